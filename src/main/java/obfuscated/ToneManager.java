/*
 * Loads and plays a fixed set of alert tones through a platform audio service reached by
 * reflection. setupToneApis must run first: it fills context if needed, finds the core services
 * manager class by name, obtains its audioptt service and the load and play methods, and wraps
 * ToneEventListener in a dynamic proxy for callbacks. loadSound then opens the WAV assets as file
 * descriptors and asks the service to load each one, storing the returned tone ids. playSound maps
 * a message id to one of those tone ids, adjusts speakerphone, audio mode and microphone state
 * around it, and plays it. All state lives in public fields of one lazily created shared instance.
 */
package obfuscated;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ToneManager {

    private static final String TAG = "[MotoLex11ToneManager]";

    /**
     * Used for asset access and the service lookup; setupToneApis fills it from DroidApiManager
     * when null, and openSoundFds and playSound dereference it.
     */
    public Context context = null;
    /**
     * Each tone id stays -1 until loadSound stores what loadMcTone returned, and loadMcTone itself
     * returns -1 on failure, so -1 means the tone is not loaded.
     */
    public int callSuspendToneId = -1;
    public int incomingCallToneId = -1;
    public int floorAcquiredToneId = -1;
    public int floorBusyToneId = -1;
    public int floorFreeToneId = -1;
    public int floorFreeAltToneId = -1;
    public int priorityIncomingToneId = -1;
    public int spareToneId = -1;
    public int spareToneId2 = -1;
    public int spareToneId3 = -1;
    public int emergencyIncomingToneId = -1;

    /**
     * Set true only at the end of a setupToneApis run in which every lookup succeeded; nothing in
     * this class sets it back to false.
     */
    public boolean toneApisReady = false;

    /**
     * These four ids are loaded only when DeviceSpecificConfiguration reports PTT rocker intent
     * support; otherwise they stay -1.
     */
    public int mcTone1Id = -1;
    public int mcTone2Id = -1;
    public int mcTone3Id = -1;
    public int mcTone4Id = -1;

    /**
     * Created by getInstance on first use; it starts with a null context.
     */
    public static ToneManager instance = null;

    /**
     * Descriptors opened by openSoundFds from the asset folder and handed to the service by
     * loadSound; any not reached before an IOException stays null.
     */
    public AssetFileDescriptor callSuspendFd = null;
    public AssetFileDescriptor incomingCallFd = null;
    public AssetFileDescriptor floorAcquiredFd = null;
    public AssetFileDescriptor floorBusyFd = null;
    public AssetFileDescriptor floorFreeFd = null;
    public AssetFileDescriptor floorFreeAltFd = null;
    public AssetFileDescriptor priorityIncomingFd = null;
    public AssetFileDescriptor spareFd1 = null;
    public AssetFileDescriptor spareFd2 = null;
    public AssetFileDescriptor spareFd3 = null;

    public AssetFileDescriptor mcTone1Fd = null;
    public AssetFileDescriptor mcTone3Fd = null;
    public AssetFileDescriptor mcTone2Fd = null;
    public AssetFileDescriptor mcTone4Fd = null;

    /**
     * Opened and loaded only while FeatureFlags2.emergencyToneSupported is set.
     */
    public AssetFileDescriptor emergencyIncomingFd = null;

    /**
     * Reflection handles filled by setupToneApis; loadMcTone and playMcTone null-check the method
     * and service fields and do nothing when setup stopped early.
     */
    public Class<?> coreServicesClass = null;
    public Method getInstanceMethod = null;
    public Object coreServicesManager = null;
    public Object audioPttService = null;
    public Method getCoreServiceMethod = null;
    public Method loadMissionCriticalToneMethod;
    public Method playMissionCriticalToneMethod;
    public Method spareMethod = null;
    public Class audioToneListenerClass = null;
    /**
     * toneListener receives callbacks as the invocation handler behind toneListenerProxy, which
     * implements the service's listener interface and is passed with each load request.
     */
    public ToneEventListener toneListener = null;
    public Object toneListenerProxy = null;

    /**
     * Creates the shared instance on first call and returns the same object afterwards.
     */
    public static ToneManager getInstance() {
        if (instance == null)
            instance = new ToneManager();
        return instance;
    }

    /**
     * Invokes the coreservice API to load the mission critical tone.
     * 
     * @param assetFd
     *            The tone to load.
     * 
     */
    public final int loadMcTone(AssetFileDescriptor assetFd) {
        PocLogger.logVerboseFormat(TAG, "Enetring loadMCTone() id ");
        // -1 is the failure value: returned when setup has not produced the load method or the
        // service, and kept when the call throws.
        int id = -1;
        try {
            if (loadMissionCriticalToneMethod == null || audioPttService == null) {
                PocLogger.logVerboseFormat(TAG, "loadMCTone or AudioPTTObj is null");
                return id;
            }
            // A null result from the service fails when unboxed into id, lands in the catch-all
            // and leaves id at -1.
            id = (Integer) loadMissionCriticalToneMethod.invoke(audioPttService, assetFd, toneListenerProxy);
        } catch (IllegalAccessException e) {
            PocLogger.logVerboseFormat(TAG, "Exception loadMCTone()" + e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            PocLogger.logVerboseFormat(TAG, "Exception loadMCTone()" + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            PocLogger.logVerboseFormat(TAG, "Exception loadMCTone()" + e.getMessage());
            e.printStackTrace();
        }
        PocLogger.logVerboseFormat(TAG, "Exiting loadMCTone() return id " + id);
        return id;

    }

    /**
     * Invokes the coreservice API to play the mission critical tone.
     * 
     * @param id
     *            The loaded tone id to play.
     * @return true if the playback of the tone was successful, false otherwise.
     * 
     */
    public final boolean playMcTone(int id) {
        PocLogger.logVerboseFormat(TAG, "Emtering playMCTone() id " + id);
        boolean ret = false;
        try {
            // Without setup the method returns false at once; an exception thrown inside the
            // service arrives wrapped in InvocationTargetException and also yields false.
            if (playMissionCriticalToneMethod == null || audioPttService == null)
                return ret;
            ret = (Boolean) playMissionCriticalToneMethod.invoke(audioPttService, id);
        } catch (IllegalAccessException e) {
            PocLogger.logVerboseFormat(TAG, "Exception playMCTone()" + e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            PocLogger.logVerboseFormat(TAG, "Exception playMCTone()" + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            PocLogger.logVerboseFormat(TAG, "Exception playMCTone()" + e.getMessage());
            e.printStackTrace();
        }
        PocLogger.logVerboseFormat(TAG, "Exiting playMCTone() id " + id + "state " + ret);
        return ret;
    }

    /**
     * Plays the mission critical tone that belongs to the given message id.
     * 
     * @param id
     *            The message id of the tone; -1 plays nothing.
     * 
     */
    public void playSound(final int id) {
        final AudioManager soundPoolAudioMgr;
        // Starts false on every call; only the id 9 branches set it.
        boolean micMutedForTone = false;
        PocLogger.logVerboseFormat(TAG, "playSound=" + id);

        // On Bluetooth the shared flag is cleared before anything else, even if the tone setting
        // then makes this call return early.
        if (AudioRouteController.getInstance(context).getActiveRoutingDevice().equals(AudioRouteController.AudioRoute.ENUM_ROUTE_TO_BT))
            AppState.getInstance().callInitiationTonePlayedInBT = false;

        // Returns before any routing or state change when the setting check is enabled and tone
        // play is switched off.
        if (FeatureFlags2.checkTonePlaySetting && !SettingsManager2.getInstance().isTonePlayEnabled())
            return;
        soundPoolAudioMgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Marks that an audio route was requested for a tone
        AppState.audioRoutingActive = true;
        // With id -1 the routing flag above stays set, but speakerphone, mode, routing and
        // playback are all skipped.
        if (id == -1) {
            PocLogger.logVerboseFormat(TAG, "Do not route Audio in this case..");
        } else {
            // Speakerphone is forced off only when the active route is not the speaker and
            // speakerphone is currently on.
            if (!(AudioRouteController.getInstance(context).getActiveRoutingDevice().equals(AudioRouteController.AudioRoute.ENUM_ROUTE_TO_SPEAKER))) {
                if (soundPoolAudioMgr.isSpeakerphoneOn()) {
                    PocLogger.logVerboseFormat(TAG, "setSpeakerphoneOn:false");
                    soundPoolAudioMgr.setSpeakerphoneOn(false);
                }
            }
            // Communication mode is set only while SpeakerSettingsManager reports the speaker on.
            if (SpeakerSettingsManager.getInstance().isSpeakerOn()) {
                soundPoolAudioMgr.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }
            PocLogger.logVerboseFormat(TAG, "Entering playSound with id = " + id);

            // Audio is routed for this id before the switch, so routing happens even for ids that
            // play nothing.
            PlayToneManager.getInstance().routeAudioForSoundPool(id);

            try {
                switch (id) {
                // Ids 4 and 33 share the call-suspend tone, just as 16 and 32 below share the
                // floor-free tone.
                case 4:
                case 33:
                    playMcTone(callSuspendToneId);
                    break;
                case 17:
                    PocLogger.logVerboseFormat(TAG, "GlobalSettingsAgent.callInitiationTonePlayedInBT is: " + AppState.callInitiationTonePlayedInBT);
                    // On Bluetooth the tone plays only when getWifiStrengthLevel returns 1 and
                    // the flag is still false; setting the flag first makes a repeat call play
                    // nothing until it is cleared again.
                    if ((AudioRouteController.getInstance(context).getActiveRoutingDevice().equals(AudioRouteController.AudioRoute.ENUM_ROUTE_TO_BT))) {
                        if (AppState.getInstance().getWifiStrengthLevel() == 1) {
                            if (AppState.callInitiationTonePlayedInBT == false) {
                                AppState.callInitiationTonePlayedInBT = true;
                                PocLogger.logVerboseFormat(TAG, "ID_FLOOR_INCOMINGCALL_TONE: Before MC Tone Play...");
                                playMcTone(incomingCallToneId);
                                PocLogger.logVerboseFormat(TAG, "ID_FLOOR_INCOMINGCALL_TONE: After MC Tone Play...");
                                // After the tone the audio mode is reset to the device default,
                                // using the context from APIAgent rather than this class's
                                // context.
                                AudioRouteController.getInstance(APIAgent.getInstance().getContextValue()).setAudioMode(DeviceSpecificConfiguration.getDefaultAudioMode());
                                PocLogger.logVerboseFormat(TAG, "setMode() End...");
                            }
                        }
                    } else {
                        // Off Bluetooth there is no wifi-level or flag check, so every call plays
                        // the tone and resets the mode.
                        PocLogger.logVerboseFormat(TAG, "ID_FLOOR_INCOMINGCALL_TONE: Before MC Tone Play...");
                        playMcTone(incomingCallToneId);
                        PocLogger.logVerboseFormat(TAG, "ID_FLOOR_INCOMINGCALL_TONE: After MC Tone Play...");
                        AudioRouteController.getInstance(APIAgent.getInstance().getContextValue()).setAudioMode(DeviceSpecificConfiguration.getDefaultAudioMode());
                        PocLogger.logVerboseFormat(TAG, "setMode() End...");
                    }
                    break;
                // Same Bluetooth gating as id 17, with the microphone muted around the
                // floor-acquired tone when the device configuration requires a sound-pool delay
                // for this id.
                case 9:
                    PocLogger.logVerboseFormat(TAG, "GlobalSettingsAgent.callInitiationTonePlayedInBT is: " + AppState.callInitiationTonePlayedInBT);
                    if ((AudioRouteController.getInstance(context).getActiveRoutingDevice().equals(AudioRouteController.AudioRoute.ENUM_ROUTE_TO_BT))) {
                        if (AppState.getInstance().getWifiStrengthLevel() == 1) {
                            if (AppState.callInitiationTonePlayedInBT == false) {
                                // The mic is muted only if it was unmuted, and later unmuted only
                                // if this call muted it and it is still muted.
                                if (DeviceSpecificConfiguration.isSoundPoolDelayRequired(id)) {
                                    // keep mic in mute state while the tone plays.
                                    Boolean isMicMute = soundPoolAudioMgr.isMicrophoneMute();
                                    if (isMicMute == false) {
                                        soundPoolAudioMgr.setMicrophoneMute(true);
                                        micMutedForTone = true;
                                        PocLogger.logVerboseFormat(TAG, "-----soundPoolAudioMgr------ MuteMicrophone() >> Microphone muted -----");
                                    }
                                }
                                // The flag is set after the optional mute and before the tone
                                // plays.
                                AppState.callInitiationTonePlayedInBT = true;
                                PocLogger.logVerboseFormat(TAG, "ID_FLOOR_AQUIRED_TONE: Before MC Tone Play...");
                                playMcTone(floorAcquiredToneId);
                                PocLogger.logVerboseFormat(TAG, "ID_FLOOR_AQUIRED_TONE: After MC Tone Play...");
                                AudioRouteController.getInstance(APIAgent.getInstance().getContextValue()).setAudioMode(DeviceSpecificConfiguration.getDefaultAudioMode());
                                PocLogger.logVerboseFormat(TAG, "setMode() End...");

                                if (DeviceSpecificConfiguration.isSoundPoolDelayRequired(id)) {
                                    // If mic was muted, unmute it again
                                    Boolean isMicMute = soundPoolAudioMgr.isMicrophoneMute();
                                    if (isMicMute == true && micMutedForTone) {
                                        // The delay is read twice; a value of 200 blocks this
                                        // thread for 200 ms before unmuting, while 0 or less
                                        // unmutes at once.
                                        if (DeviceSpecificConfiguration.getUnMuteMicDelay(id) > 0) {
                                            // Wait before unmuting the mic.
                                            Thread.sleep(DeviceSpecificConfiguration.getUnMuteMicDelay(id));
                                        }
                                        soundPoolAudioMgr.setMicrophoneMute(false);
                                        PocLogger.logVerboseFormat(TAG, "-----soundPoolAudioMgr------ MuteMicrophone() >> Microphone Unmuted -----");
                                    }
                                }
                            }
                        }
                    } else {
                        // Off Bluetooth the mute, play, mode reset and unmute sequence runs on
                        // every call, with no flag check.
                        if (DeviceSpecificConfiguration.isSoundPoolDelayRequired(id)) {
                            Boolean isMicMute = soundPoolAudioMgr.isMicrophoneMute();
                            if (isMicMute == false) {
                                soundPoolAudioMgr.setMicrophoneMute(true);
                                micMutedForTone = true;
                                PocLogger.logVerboseFormat(TAG, "-----soundPoolAudioMgr------ MuteMicrophone() >> Microphone muted -----");
                            }
                        }
                        PocLogger.logVerboseFormat(TAG, "ID_FLOOR_AQUIRED_TONE: Before MC Tone Play...");
                        playMcTone(floorAcquiredToneId);
                        PocLogger.logVerboseFormat(TAG, "ID_FLOOR_AQUIRED_TONE: After MC Tone Play...");
                        AudioRouteController.getInstance(APIAgent.getInstance().getContextValue()).setAudioMode(DeviceSpecificConfiguration.getDefaultAudioMode());
                        PocLogger.logVerboseFormat(TAG, "setMode() End...");
                        if (DeviceSpecificConfiguration.isSoundPoolDelayRequired(id)) {
                            // If mic was muted, unmute it again
                            Boolean isMicMute = soundPoolAudioMgr.isMicrophoneMute();
                            if (isMicMute == true && micMutedForTone) {
                                if (DeviceSpecificConfiguration.getUnMuteMicDelay(id) > 0) {
                                    // Wait before unmuting the mic.
                                    Thread.sleep(DeviceSpecificConfiguration.getUnMuteMicDelay(id));
                                }
                                soundPoolAudioMgr.setMicrophoneMute(false);
                                PocLogger.logVerboseFormat(TAG, "-----soundPoolAudioMgr------ MuteMicrophone() >> Microphone Unmuted -----");
                            }
                        }
                    }
                    break;
                case 5:
                    playMcTone(floorBusyToneId);
                    break;
                // Id 65 plays the tone loaded from floorFreeAltFd, which openSoundFds opens from
                // the same asset file as floorFreeFd as a separate descriptor.
                case 65:
                    playMcTone(floorFreeAltToneId);
                    break;
                case 16:
                case 32:
                    playMcTone(floorFreeToneId);
                    break;
                // The priority tone uses the same Bluetooth gating and mode reset as id 17.
                case 20:
                    PocLogger.logVerboseFormat(TAG, "GlobalSettingsAgent.callInitiationTonePlayedInBT is: " + AppState.callInitiationTonePlayedInBT);
                    if ((AudioRouteController.getInstance(context).getActiveRoutingDevice().equals(AudioRouteController.AudioRoute.ENUM_ROUTE_TO_BT))) {
                        if (AppState.getInstance().getWifiStrengthLevel() == 1) {
                            if (AppState.callInitiationTonePlayedInBT == false) {
                                AppState.callInitiationTonePlayedInBT = true;
                                PocLogger.logVerboseFormat(TAG, "ID_PLAY_TONE_PRIORITY: Before MC Tone Play...");
                                playMcTone(priorityIncomingToneId);
                                PocLogger.logVerboseFormat(TAG, "ID_PLAY_TONE_PRIORITY: After MC Tone Play...");
                                AudioRouteController.getInstance(APIAgent.getInstance().getContextValue()).setAudioMode(DeviceSpecificConfiguration.getDefaultAudioMode());
                                PocLogger.logVerboseFormat(TAG, "setMode() End...");
                            }
                        }
                    } else {
                        PocLogger.logVerboseFormat(TAG, "ID_PLAY_TONE_PRIORITY: Before MC Tone Play...");
                        playMcTone(priorityIncomingToneId);
                        PocLogger.logVerboseFormat(TAG, "ID_PLAY_TONE_PRIORITY: After MC Tone Play...");
                        AudioRouteController.getInstance(APIAgent.getInstance().getContextValue()).setAudioMode(DeviceSpecificConfiguration.getDefaultAudioMode());
                        PocLogger.logVerboseFormat(TAG, "setMode() End...");
                    }
                    break;
                // Ids 24, 23 and 25 map to spareToneId3, spareToneId2 and spareToneId in that
                // crossed order.
                case 24:
                    playMcTone(spareToneId3);
                    break;
                case 23:
                    playMcTone(spareToneId2);
                    break;
                case 25:
                    playMcTone(spareToneId);
                    break;
                // Holds -1 unless emergency tone support was on when loadSound ran.
                case 39:
                    playMcTone(emergencyIncomingToneId);
                    break;

                // Ids 34 to 37 play the four tones loaded only under PTT rocker support.
                case 34:
                    playMcTone(mcTone1Id);
                    break;
                case 35:
                    playMcTone(mcTone2Id);
                    break;
                case 36:
                    playMcTone(mcTone3Id);
                    break;
                case 37:
                    playMcTone(mcTone4Id);
                    break;
                // Any other id has already been routed and changed state above, but plays no tone.
                default:
                    break;

                }

            } catch (Exception e) {
                // Exceptions from the branches, such as an interrupted sleep, are logged and
                // swallowed here.
                PocLogger.logVerboseFormat(TAG, "Exception in playSound=" + e.getMessage());
            }

            PocLogger.logVerboseFormat(TAG, "Exiting playSound");

        }

    }

    /**
     * Calls the coreservice APIs to load the mission critical tones into memory.
     * 
     */
    public void loadSound() {
        PocLogger.logVerboseFormat(TAG, "Entering loadSound");
        // The descriptors are opened first because every load below passes one of them; loads made
        // before setupToneApis has finished yield -1.
        openSoundFds();
        // Each result is stored even when it is -1, replacing any id from an earlier load.
        callSuspendToneId = loadMcTone(callSuspendFd);
        incomingCallToneId = loadMcTone(incomingCallFd);
        floorAcquiredToneId = loadMcTone(floorAcquiredFd);
        floorBusyToneId = loadMcTone(floorBusyFd);
        floorFreeToneId = loadMcTone(floorFreeFd);
        floorFreeAltToneId = loadMcTone(floorFreeAltFd);
        priorityIncomingToneId = loadMcTone(priorityIncomingFd);

        if (DeviceSpecificConfiguration.isPttRockerIntentSupported()) {
            mcTone1Id = loadMcTone(mcTone1Fd);
            mcTone3Id = loadMcTone(mcTone3Fd);
            mcTone2Id = loadMcTone(mcTone2Fd);
            mcTone4Id = loadMcTone(mcTone4Fd);
        }

        if (FeatureFlags2.emergencyToneSupported) {
            emergencyIncomingToneId = loadMcTone(emergencyIncomingFd);
        }

        PocLogger.logVerboseFormat(TAG, "Exiting loadSound");
    }

    /**
     * Opens the audio files for each tone.
     * 
     */
    public void openSoundFds() {

        PocLogger.logVerboseFormat(TAG, "------ openSoundFds called ------");
        // Every path is relative to this asset subfolder.
        String subFolder = "assets_48KHz/";
        // One IOException stops the sequence: descriptors opened before it are kept, later ones
        // keep their previous values, and the error is only logged.
        try {
            callSuspendFd = context.getAssets().openFd(subFolder + "CallSuspend.wav");
            incomingCallFd = context.getAssets().openFd(subFolder + "IncomingCall.wav");
            floorAcquiredFd = context.getAssets().openFd(subFolder + "FloorAcquired.wav");
            floorBusyFd = context.getAssets().openFd(subFolder + "floorbusy.wav");
            floorFreeFd = context.getAssets().openFd(subFolder + "FloorFree.wav");
            floorFreeAltFd = context.getAssets().openFd(subFolder + "FloorFree.wav");
            priorityIncomingFd = context.getAssets().openFd(subFolder + "IncomingCall-Pri1.wav");
            if (FeatureFlags2.emergencyToneSupported) {
                // Guarded by the same flag that loadSound checks before loading this descriptor.
                emergencyIncomingFd = context.getAssets().openFd(subFolder + "emrgIncomingCall.wav");
            }
        } catch (IOException e) {
            PocLogger.logVerboseFormat(TAG, "Exception in loading Sound from Assets" + e.toString());
        }

    }

    /**
     * Sets up the tone apis by doing the getInstance, getCoreService, and getting the methods, then
     * tests for successful pointers before moving on.
     * 
     * @return true if the tone apis were set up, false otherwise.
     */
    public boolean setupToneApis() {
        PocLogger.logVerboseFormat(TAG, "Entering setupToneAPIs()");
        // Fills context only when it is still null, so a context assigned beforehand is kept.
        if (context == null)
            context = DroidApiManager.getContext();
        // Starts true; each early return below gives false directly and each caught exception sets
        // it false, so true means every step passed.
        boolean result = true;
        try {
            // Load the core services manager class
            coreServicesClass = Class.forName("com.motorolasolutions.coreservices.CoreServicesManager");
            // Get the getInstance method first.
            getInstanceMethod = coreServicesClass.getDeclaredMethod("getInstance");
            // Then, check for success

            if (getInstanceMethod == null) {
                PocLogger.logVerboseFormat(TAG, "methodGetInstance is null");
                return false;
            }
            // If successful, perform the getInstance
            coreServicesManager = getInstanceMethod.invoke(coreServicesClass);
            // Ensure coreservicemanager is valid
            if (coreServicesManager == null) {
                PocLogger.logVerboseFormat(TAG, "ICoreServiceMgrObj is null");
                return false;
            }
            // Now, get a copy of the getCoreService method.
            getCoreServiceMethod = coreServicesManager.getClass().getDeclaredMethod("getCoreService", String.class, Context.class);
            // Check for success yet again
            if (getCoreServiceMethod == null) {
                PocLogger.logVerboseFormat(TAG, "methoGetCoreServiceWContext is null");
                return false;
            }
            // Finally, get the audioptt service using the getCoreService method
            audioPttService = getCoreServiceMethod.invoke(coreServicesManager, "audioptt", context);
            // The service is requested by the name audioptt together with the context; a null
            // result ends setup with false and leaves toneApisReady unset.
            if (audioPttService == null) {
                PocLogger.logVerboseFormat(TAG, "AudioPTTObj is null");
                return false;
            }
            // Now that we have the audioptt service, get the two methods we need to invoke
            audioToneListenerClass = Class.forName("com.motorolasolutions.coreservices.audiopttservice.ICoreServiceAudioToneListener");
            // Lookups use exact parameter types: load takes an AssetFileDescriptor plus the
            // listener interface, play takes a primitive int, matching the invoke calls in
            // loadMcTone and playMcTone.
            loadMissionCriticalToneMethod = audioPttService.getClass().getDeclaredMethod("loadMissionCriticalTone", new Class[] { AssetFileDescriptor.class,
                    audioToneListenerClass });
            playMissionCriticalToneMethod = audioPttService.getClass().getDeclaredMethod("playMissionCriticalTone", new Class[] { int.class });
            // Next, get the CoreServiceAudioToneListener as a class and invoke
            // with proxy for a callback.
            // Obtain the instance of our toneEventListener.
            toneListener = ToneEventListener.getInstance();

            // The proxy uses the listener interface's own class loader and implements only that
            // interface; each call on it is passed to toneListener's invoke.
            toneListenerProxy = Proxy.newProxyInstance(audioToneListenerClass.getClassLoader(), new Class[] { audioToneListenerClass }, toneListener);
            // Marked ready only here, after all handles and the proxy exist.
            toneApisReady = true;

        } catch (IllegalAccessException e) {
            // Each failure path logs and reports false; fields assigned before the failure keep
            // their values.
            PocLogger.logVerboseFormat(TAG, "Exception setupToneAPIs()" + e.getMessage());
            e.printStackTrace();
            result = false;
        } catch (InvocationTargetException e) {
            PocLogger.logVerboseFormat(TAG, "Exception setupToneAPIs()" + e.getMessage());
            e.printStackTrace();
            result = false;
        } catch (NoSuchMethodException e) {
            PocLogger.logVerboseFormat(TAG, "Exception setupToneAPIs()" + e.getMessage());
            e.printStackTrace();
            result = false;
        } catch (ClassNotFoundException e) {
            PocLogger.logVerboseFormat(TAG, "Exception setupToneAPIs()" + e.getMessage());
            e.printStackTrace();
            result = false;
        } catch (Exception e) {
            PocLogger.logVerboseFormat(TAG, "Exception setupToneAPIs()" + e.getMessage());
            e.printStackTrace();
            result = false;
        }
        PocLogger.logVerboseFormat(TAG, "Exiting setupToneAPIs()" + result);
        return result;
    }

    public boolean isReady() {
        // Lets callers check whether setup completed, and with it whether loadSound can obtain
        // real tone ids.
        return toneApisReady;
    }
}
