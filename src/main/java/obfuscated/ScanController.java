/*
 * Sends group and scan-list requests to two singleton stores and plays spoken announcements
 * through one shared TextToSpeech engine held in AppState. Most methods are one-call wrappers; the
 * real logic is in onCheckBoxChanged and catoToSpeakGroupName. Both speak only when the JSON's
 * 'play' flag is true or accessibility touch exploration is on. Both create the engine lazily,
 * resume from its onInit callback, and then speak the 'str' field. The second method also updates
 * an LED display, decides through the static routeToHeadset flag whether audio goes to a Bluetooth
 * headset, and installs utterance listeners that restore audio routing after speech.
 */
package obfuscated;

import android.content.Context;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.accessibility.AccessibilityManager;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanController {
    /**
     * UIController singleton; handles group create, update and delete and the group listener.
     */
    public UIController dataStore;
    /**
     * GroupService singleton; handles scan lists, scan mode, camp info, status values and call
     * permissions.
     */
    public GroupService settingsStore;
    /**
     * Created lazily on the speaking thread and then reused. Every announcement overwrites the
     * same three keys before calling speak.
     */
    public HashMap<String, String> utteranceParams;
    // Whether the current announcement is routed to the Bluetooth headset
    public static boolean routeToHeadset;

    public ScanController() {
        this.utteranceParams = null;
        this.dataStore = null;
        this.settingsStore = null;
        // The singletons are captured once, so a later replacement of either singleton is not seen
        // by this instance.
        this.dataStore = UIController.getInstance();
        this.settingsStore = GroupService.getInstance();
    }

    /**
     * Each wrapper here forwards to exactly one store call and does no checking of its own.
     */
    public ErrorCode deleteTalkGroupScanList(String name) {
        return this.settingsStore.deleteTGScList(name);
    }

    public void scanModeSelectedGroupId(String groupId) {
        // Goes to the SettingsManager2 singleton rather than to either store field.
        SettingsManager2.getInstance().setScanModeSelectedGroupId(groupId);
    }

    public void deleteGroup(String key) {
        this.dataStore.deleteGroup(key);
    }

    public void storeScanModeState(String name) {
        this.settingsStore.storeTGSCModeState(name);
    }

    public JSONObject getStatusMessageData(String name) {
        return this.settingsStore.getGroupStatusMessageValues(name);
    }

    public void getGroupInfo(String name) {
        this.settingsStore.getGroupInfo(name);
    }

    public ErrorCode addGroupsToScanList(JSONObject json) {
        return this.settingsStore.addGroupsToTGScList(json);
    }

    public ErrorCode removeGroupsFromScanList(JSONObject json) {
        return this.settingsStore.removeGroupsFromTGScList(json);
    }

    public ErrorCode updateGroupsInScanList(JSONObject json) {
        return this.settingsStore.updateGroupsInTGScList(json);
    }

    public void createGroup(JSONObject json) {
        this.dataStore.createGroup(json);
    }

    public void updateGroup(JSONObject json) {
        this.dataStore.updateGroupInfo(json);
    }

    public void setGroupListener(GroupListener listener) {
        this.dataStore.setGroupListener(listener);
    }

    public JSONObject setCampMode(String name, boolean firstFlag, boolean secondFlag) {
        return this.settingsStore.setCampInfo(name, firstFlag, secondFlag);
    }

    public JSONArray getCallPermissions(String name) {
        return this.settingsStore.getCallPermission(name);
    }

    public ErrorCode updateScanList(JSONArray array) {
        return this.settingsStore.updateTGScList(array);
    }

    public String createTalkGroupScanList(JSONArray array) {
        return this.settingsStore.createTGScList(array);
    }

    public JSONArray getCampInfo() {
        return this.settingsStore.getCampInfo();
    }

    public ErrorCode setScanMode(boolean enabled) {
        return this.settingsStore.setTGScMode(enabled);
    }

    public void notifyAbdg(JSONObject json) {
        // With no service listener registered, the JSON is dropped silently.
        if (LifecyclePlugin.Instance.getInstance().getServiceListener() != null) {
            LifecyclePlugin.Instance.getInstance().getServiceListener().onUpdate(json);
        }
    }

    /**
     * Speaks json's 'str' through the shared engine. With 'play' true, it flushes the queue and
     * speaks only if announcements are enabled or privacy mode is 2. Otherwise it speaks only
     * under touch exploration and appends behind current speech. JSON errors are logged; other
     * exceptions are only printed.
     */
    public void onCheckBoxChanged(JSONObject json) {
        try {
            boolean forcePlay;
            // A missing or non-boolean 'play' counts as false and does not abort the announcement.
            try {
                forcePlay = json.getBoolean("play");
            }
            catch (Exception exception) {
                PocLogger.log("com.sylenor.apis.GroupAPIImpls", "TTS API called without forcePlayParam");
                forcePlay = false;
            }
            AccessibilityManager accessibilityManager = (AccessibilityManager)DroidApiManager.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
            // Without forced play, an announcement needs touch exploration to be enabled.
            if (accessibilityManager == null && !forcePlay || !accessibilityManager.isTouchExplorationEnabled() && !forcePlay) {
                return;
            }
            try {
                if (AppState.textToSpeech == null) {
                    PocLogger.log("com.sylenor.apis.GroupAPIImpls", "UPDATE_GROUP Plugin tts init");
                    // The engine is created lazily and shared through SettingsStore. Creation is
                    // asynchronous, and onInit reports status 0 later on success, so the
                    // announcement is made from onInit, once the engine is ready.
                    AppState.textToSpeech = new TextToSpeech(DroidApiManager.getContext(), new TextToSpeech.OnInitListener(){

                        @Override
                        public void onInit(int status) {
                            if (status == 0) {
                                PocLogger.log("com.sylenor.apis.GroupAPIImpls", "UPDATE_GROUP Plugin tts onInit");
                                onCheckBoxChanged(json);
                            } else {
                                PocLogger.log("TAG", "Initilization Failed!");
                            }
                            try {
                                // The 200 ms pause runs on the thread that delivers onInit, after
                                // the replayed call has returned.
                                Thread.sleep(200L);
                            }
                            catch (InterruptedException interruptedException) {
                                interruptedException.printStackTrace();
                            }
                        }
                    });
                    return;
                }
                AppState.getInstance();
                if (AppState.textToSpeech != null) {
                    PocLogger.log("com.sylenor.apis.GroupAPIImpls", "UPDATE_GROUP Plugin speak");
                    // QUEUE_FLUSH cuts off any current speech. If neither the announcement flag
                    // nor privacy mode 2 holds, nothing is spoken at all.
                    if (forcePlay) {
                        String text = json.getString("str");
                        if (AppState.getInstance().isAnnouncementEnabled()) {
                            AppState.getInstance();
                            AppState.textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                            PocLogger.log("com.sylenor.apis.GroupAPIImpls", "Played announcement for :" + text);
                        } else if (AppState.getInstance().getPrivacyMode() == 2) {
                            AppState.getInstance();
                            AppState.textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                            PocLogger.log("com.sylenor.apis.GroupAPIImpls", "Played announcement while privacy mode off Str is :" + text);
                        }
                    } else {
                        // QUEUE_ADD lets touch-exploration announcements queue up instead of
                        // interrupting each other.
                        AppState.getInstance();
                        AppState.textToSpeech.speak(json.getString("str"), TextToSpeech.QUEUE_ADD, null);
                    }
                }
            }
            catch (JSONException jsonException) {
                PocLogger.log("com.sylenor.apis.GroupAPIImpls", "Exception while playing TTS :" + jsonException.getMessage());
                jsonException.printStackTrace();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Announces the first group in the array. It is skipped during a GSM call. While the app is
     * running, a first element carrying line1, line2, grptype and eventtype also goes to the LED
     * display. Speech is prepared and spoken on a new thread, so the sleeps below never block the
     * caller. An empty array throws from getJSONObject(0) into the outer catch, which only prints
     * it.
     */
    public void catoToSpeakGroupName(JSONArray groups) {
        try {
            boolean onGsmCall = PocMisc.getInstance().isDeviceOnGsmCall();
            if (onGsmCall) {
                PocLogger.log("com.sylenor.apis.GroupAPIImpls", "catoToSpeakGroupName  returned due to active GSM. ");
                return;
            }
            PocLogger.log("com.sylenor.apis.GroupAPIImpls", " catoToSpeakGroupName jsonArray = " + groups);
            if (AppInitManager.isAppRunning) {
                JSONObject groupInfo = groups.getJSONObject(0);
                if (groupInfo.has("line1") && groupInfo.has("line2") && groupInfo.has("grptype") && groupInfo.has("eventtype")) {
                    // With no active call and no emergency state, the message is drawn. During an
                    // ambient call it is drawn as well. Any other call or emergency passes the
                    // info to setEmergencyInfo instead.
                    if (!(PocMisc.getInstance().isActiveCall() || EmrgCallsManager.emrgState)) {
                        LedDisplayController.getInstance().prepareDrawMsgText(groupInfo);
                    } else if (PocMisc.getInstance().isAmbientCallActive()) {
                        LedDisplayController.getInstance().prepareDrawMsgText(groupInfo);
                    } else {
                        LedDisplayController.getInstance().setEmergencyInfo(groupInfo);
                    }
                }
            }
            // catoCalled is true from here until after speak at the end of run(). A missing engine,
            // or an exception before that point, leaves it true, and both onDone handlers skip
            // rerouting while it is true.
            PocMisc.getInstance().setCatoCalled(true);
            // Only element 0 is used, for both display and speech; it is final so the thread below
            // can read it.
            final JSONObject firstObject = groups.getJSONObject(0);
            new Thread(new Runnable(){

                @Override
                public void run() {
                    boolean forcePlay;
                    try {
                        // As in onCheckBoxChanged, a missing 'play' defaults to false.
                        forcePlay = firstObject.getBoolean("play");
                    }
                    catch (Exception exception) {
                        PocLogger.log("com.sylenor.apis.GroupAPIImpls", "TTS API called without forcePlayParam");
                        forcePlay = false;
                    }
                    AccessibilityManager accessibilityManager = (AccessibilityManager)DroidApiManager.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
                    // Each early return clears catoCalled, which would otherwise stop both onDone
                    // handlers from rerouting audio.
                    if (!(accessibilityManager != null || forcePlay)) {
                        PocMisc.getInstance().setCatoCalled(false);
                        return;
                    }
                    if (!accessibilityManager.isTouchExplorationEnabled() && !forcePlay) {
                        PocMisc.getInstance().setCatoCalled(false);
                        return;
                    }
                    try {
                        if (AppState.textToSpeech == null) {
                            PocLogger.log("com.sylenor.apis.GroupAPIImpls", "CATO_TO_SPEAK_GROUP_NAME Plugin tts init");
                            // Captured because, inside the OnInitListener below, this would refer
                            // to the listener rather than to the announcement.
                            final Runnable announcement = this;
                            AppState.textToSpeech = new TextToSpeech(DroidApiManager.getContext(), new TextToSpeech.OnInitListener(){

                                @Override
                                public void onInit(int status) {
                                    PocLogger.log("com.sylenor.apis.GroupAPIImpls", "CATO_TO_SPEAK_GROUP_NAME Plugin tts onInit");
                                    // The new engine is ready (or has failed): the announcement runs again on it.
                                    new Thread(announcement).start();
                                }
                            });
                            return;
                        }
                        // Fixed 100 ms pause before speaking; a new engine is awaited through its
                        // onInit above.
                        Thread.sleep(100L);
                        PocLogger.log("com.sylenor.apis.GroupAPIImpls", "");
                        if (AppState.textToSpeech == null) return;
                        PocLogger.log("com.sylenor.apis.GroupAPIImpls", "CATO_TO_SPEAK_GROUP_NAME Plugin speak");
                        final BluetoothHeadsetState btHeadsetState = DroidApiManager.getInstance().getBluetoothHeadsetState();
                        final Context context = APIAgent.getInstance().getContextValue();
                        // All five conditions are needed: speaker off, Bluetooth announcements
                        // enabled, Bluetooth headset connected, and both the wired and rotary knob
                        // headsets disconnected. Because the flag is static, a later announcement
                        // overwrites it while an earlier utterance's onDone may still read it.
                        ScanController.routeToHeadset = !SpeakerSettingsManager.getInstance().isSpeakerOn()
                                && AppState.getInstance().isBtAnnouncementEnabled()
                                && btHeadsetState.equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED)
                                && DroidApiManager.getInstance().getWiredHeadsetState().equals(WiredHeadsetState.ENUM_WIRED_HEADSET_DISCONNECTED)
                                && APIAgent.getInstance().getRotaryKnobConnState().equals(RotaryKnobHeadsetState.ENUM_ROTARY_KNOB_HEADSET_DISCONNECTED);
                        PocLogger.log("com.sylenor.apis.GroupAPIImpls", "CATO_TO_SPEAK_GROUP_NAME Plugin speak = " + ScanController.routeToHeadset);
                        if (ScanController.routeToHeadset) {
                            PocLogger.log("com.sylenor.apis.GroupAPIImpls", "Entering setOnUtteranceProgressListener...");
                            AppState.textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener(){

                                @Override
                                public void onDone(String utteranceId) {
                                    AppState.getInstance();
                                    PocLogger.log("com.sylenor.apis.GroupAPIImpls", "setOnUtteranceProgressListener : onDone " + utteranceId + " ttobj.isSpeaking():" + AppState.textToSpeech.isSpeaking());
                                    AppState.getInstance();
                                    // Nothing happens while more speech is queued; only the
                                    // utterance that leaves the engine idle restores routing.
                                    // btHeadsetState is the value captured before speaking, not a
                                    // fresh read.
                                    if (!AppState.textToSpeech.isSpeaking()) {
                                        // On Rg device models, onDone waits 1.5 s and then checks
                                        // again that the engine is idle.
                                        if (ScanController.routeToHeadset && DeviceSpecificConfiguration.isRgDeviceModel() && btHeadsetState.equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED)) {
                                            PocLogger.log("com.sylenor.apis.GroupAPIImpls", "Delay added for safe routing...");
                                            try {
                                                Thread.sleep(1500L);
                                            }
                                            catch (InterruptedException interruptedException) {
                                                interruptedException.printStackTrace();
                                            }
                                        }
                                        AppState.getInstance();
                                        // Routing is restored only if, after any wait, the engine
                                        // is still idle and no announcement, call, video-free
                                        // ambient call (local or remote) or device call is active.
                                        if (!AppState.textToSpeech.isSpeaking() && !PocMisc.getInstance().isCatoCalled() && !AppState.callInProgress && !PocMisc.getInstance().isRemoteAmbientCallActive() && !PocMisc.getInstance().isAmbientCallActive() && !APIAgent.isDeviceOnCall()) {
                                            // Corona and Sonic accessories only have the speaker
                                            // disabled. Other headsets have Bluetooth routing
                                            // stopped and then reset.
                                            if (btHeadsetState.equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED)) {
                                                if (!DeviceSpecificConfiguration.isCoronaBtAccessory() && !DeviceSpecificConfiguration.isSonicBtAccessory()) {
                                                    AudioRouteController.getInstance(context).stopBluetoothRouting();
                                                    AudioRouteController.getInstance(context).resetAudioRouting();
                                                } else {
                                                    AudioRouteController.getInstance(context).disableSpeakerForAndroidP();
                                                }
                                            } else {
                                                AudioRouteController.getInstance(context).routeAlertAudioToSpeaker(false);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onError(String utteranceId) {
                                    PocLogger.log("com.sylenor.apis.GroupAPIImpls", "setOnUtteranceProgressListener : onError " + utteranceId);
                                }

                                @Override
                                public void onStart(String utteranceId) {
                                    PocLogger.log("com.sylenor.apis.GroupAPIImpls", "setOnUtteranceProgressListener : onStart " + utteranceId);
                                }

                                @Override
                                public void onStop(String utteranceId, boolean interrupted) {
                                    AppState.getInstance();
                                    PocLogger.log("com.sylenor.apis.GroupAPIImpls", "setOnUtteranceProgressListener: onStop interrupted: " + interrupted + " ttobj.isSpeaking():" + AppState.textToSpeech.isSpeaking());
                                }
                            });
                        } else {
                            PocLogger.log("com.sylenor.apis.GroupAPIImpls", "Entering setOnUtteranceProgressListener for other than BT...");
                            AppState.getInstance();
                            AppState.textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener(){

                                @Override
                                public void onDone(String utteranceId) {
                                    PocLogger.log("com.sylenor.apis.GroupAPIImpls", "setOnUtteranceProgressListener other than BT: onDone " + utteranceId);
                                    // Only acts when a USB headset is connected, routing is on the
                                    // speaker, and a call or video call is active. If the engine
                                    // is idle and no announcement is being prepared, the device
                                    // audio profile and speaker routing are restored. Otherwise
                                    // the message is logged, including when speech is still
                                    // queued.
                                    if (DroidApiManager.getInstance().getUsbHeadsetState().equals(UsbHeadsetEvent.ENUM_USB_HEADSET_CONNECTED) && AudioRouteController.getInstance(context).getActiveRoutingDevice() == AudioRouteController.AudioRoute.ENUM_ROUTE_TO_SPEAKER && (AppState.callInProgress || PocMisc.getInstance().isVideoCallActive())) {
                                        AppState.getInstance();
                                        if (!AppState.textToSpeech.isSpeaking()) {
                                            if (!PocMisc.getInstance().isCatoCalled()) {
                                                AudioRouteController.getInstance(context).setAudioMode(DeviceSpecificConfiguration.getAudioProfile());
                                                AudioRouteController.getInstance(context).routeAlertAudioToSpeaker(true);
                                                return;
                                            }
                                        }
                                        PocLogger.log("com.sylenor.apis.GroupAPIImpls", "CATO announcement is going on, hence no need of audio routing..");
                                    }
                                }

                                @Override
                                public void onError(String utteranceId) {
                                    PocLogger.log("com.sylenor.apis.GroupAPIImpls", "setOnUtteranceProgressListener other than BT: onError " + utteranceId);
                                    // A failed utterance replaces the shared engine with a new one
                                    // whose onInit only logs. The failed text is not spoken again.
                                    AppState.textToSpeech = new TextToSpeech(DroidApiManager.getContext(), new TextToSpeech.OnInitListener(){

                                        @Override
                                        public void onInit(int status) {
                                            PocLogger.log("com.sylenor.apis.GroupAPIImpls", "onError Handled CATO_TO_SPEAK_GROUP_NAME Plugin tts onInit");
                                        }
                                    });
                                }

                                @Override
                                public void onStart(String utteranceId) {
                                    PocLogger.log("com.sylenor.apis.GroupAPIImpls", "setOnUtteranceProgressListener other than BT: onStart " + utteranceId);
                                }

                                @Override
                                public void onStop(String utteranceId, boolean interrupted) {
                                    PocLogger.log("com.sylenor.apis.GroupAPIImpls", "setOnUtteranceProgressListener: onStop interrupted: ");
                                }
                            });
                        }
                        DroidApiManager.getInstance();
                        AudioManager audioManager = (AudioManager)DroidApiManager.getContext().getSystemService(Context.AUDIO_SERVICE);
                        PocLogger.log("com.sylenor.apis.GroupAPIImpls", "lAudioManager.isBluetoothScoOn()====" + audioManager.isBluetoothScoOn());
                        // When SCO is off, both the handler's routingStarted flag and AppState's
                        // SCO flag are cleared to match, so the Bluetooth branch below starts
                        // routing afresh.
                        if (!audioManager.isBluetoothScoOn()) {
                            BluetoothHeadsetHandler.getInstance(APIAgent.getInstance().getContextValue());
                            BluetoothHeadsetHandler.routingStarted = false;
                            AppState.getInstance().setBluetoothScoStarted(false);
                        }
                        if (ScanController.routeToHeadset) {
                            BluetoothHeadsetHandler.getInstance(context);
                            // Bluetooth alert routing is started only if neither the handler nor
                            // the system reports it active. The 800 ms pause gives the route time
                            // before speaking.
                            if (!BluetoothHeadsetHandler.routingStarted && !audioManager.isBluetoothScoOn()) {
                                AudioRouteController.getInstance(context).routeAlertAudioToBtHeadset();
                                PocLogger.log("com.sylenor.apis.GroupAPIImpls", "Delay added for proper CATO Speech routing...");
                                Thread.sleep(800L);
                            }
                        }
                        // On an Rg model with fresh routing, the pauses before speaking add up to
                        // 2.4 s: 100 + 800 + 1500 ms.
                        if (ScanController.routeToHeadset && DeviceSpecificConfiguration.isRgDeviceModel()) {
                            PocLogger.log("com.sylenor.apis.GroupAPIImpls", "Delay added for proper CATO Speech routing...");
                            Thread.sleep(1500L);
                        }
                        // This is the same USB, speaker and call condition as in the non-Bluetooth
                        // onDone. Audio mode 0 and wired-headset routing are set here, and that
                        // onDone sets the profile and speaker routing back.
                        if (DroidApiManager.getInstance().getUsbHeadsetState().equals(UsbHeadsetEvent.ENUM_USB_HEADSET_CONNECTED) && AudioRouteController.getInstance(context).getActiveRoutingDevice() == AudioRouteController.AudioRoute.ENUM_ROUTE_TO_SPEAKER && (AppState.callInProgress || PocMisc.getInstance().isVideoCallActive())) {
                            PocLogger.log("com.sylenor.apis.GroupAPIImpls", "Inside USB connected state");
                            AudioRouteController.getInstance(context).setAudioMode(0);
                            AudioRouteController.getInstance(context).routeAlertAudioToWiredHeadset();
                            try {
                                Thread.sleep(100L);
                            }
                            catch (InterruptedException interruptedException) {
                                PocLogger.logThrowable("com.sylenor.apis.GroupAPIImpls", interruptedException);
                            }
                        }
                        // Stream 0 (voice call) when routed to the Bluetooth headset, otherwise 3 (music)
                        int streamType = ScanController.routeToHeadset ? 0 : 3;
                        PocLogger.log("com.sylenor.apis.GroupAPIImpls", "streamParam is: " + streamType);
                        if (utteranceParams == null) {
                            utteranceParams = new HashMap<>();
                        }
                        if (utteranceParams != null) {
                            // These are the TextToSpeech parameter keys for utterance id, stream
                            // and volume. Because the id is always 'messageID', every utterance
                            // reports the same id to the listeners, and a volume of 1 is full
                            // volume.
                            utteranceParams.put("utteranceId", "messageID");
                            utteranceParams.put("streamType", String.valueOf(streamType));
                            utteranceParams.put("volume", String.valueOf(1));
                        }
                        PocLogger.log("com.sylenor.apis.GroupAPIImpls", "isForceTTSNeeded : " + forcePlay);
                        AppState.getInstance();
                        AppState.textToSpeech.setPitch(1.0f);
                        // Mode 0 is QUEUE_FLUSH and mode 1 is QUEUE_ADD. Forced play follows the
                        // same announcement-or-privacy-mode-2 rule as onCheckBoxChanged.
                        if (forcePlay) {
                            String text = firstObject.getString("str");
                            if (AppState.getInstance().isAnnouncementEnabled()) {
                                AppState.getInstance();
                                AppState.textToSpeech.speak(text, 0, ScanController.this.utteranceParams);
                                PocLogger.log("com.sylenor.apis.GroupAPIImpls", "PsetOnUtteranceProgressListener : onStart:" + ScanController.this.utteranceParams);
                            } else if (AppState.getInstance().getPrivacyMode() == 2) {
                                AppState.getInstance();
                                AppState.textToSpeech.speak(text, 0, ScanController.this.utteranceParams);
                                PocLogger.log("com.sylenor.apis.GroupAPIImpls", "Played announcement while privacy mode off Str is :" + text);
                            }
                        } else {
                            AppState.getInstance();
                            AppState.textToSpeech.speak(firstObject.getString("str"), 1, ScanController.this.utteranceParams);
                        }
                        // speak only queues the text, so catoCalled is cleared before speech ends.
                        // The onDone handlers run later and see it false.
                        PocMisc.getInstance().setCatoCalled(false);
                    }
                    catch (JSONException jsonException) {
                        PocLogger.log("com.sylenor.apis.GroupAPIImpls", "Exception while playing TTS :" + jsonException.getMessage());
                        jsonException.printStackTrace();
                    }
                    catch (InterruptedException interruptedException) {
                        PocLogger.log("com.sylenor.apis.GroupAPIImpls", "InterruptedException while playing TTS :" + interruptedException.getMessage());
                        interruptedException.printStackTrace();
                    }
                }
            }).start();
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    /**
     * Initialization-on-demand holder: INSTANCE is built when Holder is first used, under the
     * JVM's class-initialization locking.
     */
    public static class Holder {
        public static final ScanController INSTANCE = new ScanController();

        public static ScanController getInstance() {
            return INSTANCE;
        }
    }

}
