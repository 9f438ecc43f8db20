/*
 * Plays short alert tones, keyed by integer tone ids, through an Android SoundPool in one of two
 * modes that the constructor fixes once. In preload mode, loadSound opens every asset descriptor
 * through openSoundFds and loads each sample into one long-lived pool; playSound then maps a tone
 * id to a preloaded sample and plays it at once. Otherwise, playSound hands off to
 * loadAndPlaySound, which rebuilds the pool, loads the single sample and plays it from the
 * load-complete callback. Both paths run routeAudioForSoundPool before reading the volume from
 * getToneVolumeLevel. Floor-acquired (9) and incoming-call (17) tones on a Bluetooth headset can
 * be held back; AppState.scoTonePlayed and currentSoundId let onScoAudioStateUpdated play them
 * once SCO audio arrives.
 */
package obfuscated;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import java.io.IOException;

/**
 * Singleton that plays short alert tones through a SoundPool. In preload mode, set when
 * DeviceSpecificConfiguration.isSoundpoolEnabledDevice() holds, every tone is loaded once in loadSound(). Otherwise a
 * fresh SoundPool is built for each tone in loadAndPlaySound(). Sound-id fields start at -1 and
 * file descriptors at null until loaded or opened.
 */
public class PlayToneManager {
    /**
     * Filled lazily by getInstance and then kept for the life of the process. It is public, so
     * other code can read or replace it directly.
     */
    public static PlayToneManager instance = null;
    /**
     * Used for asset access, system services and AudioRouteController lookups. It stays null until
     * setContext runs, so loadSound, openSoundFds, playSound, routing and volume lookups all need
     * setContext to be called first.
     */
    public Context context = null;
    /**
     * In preload mode loadSound builds this once. In per-tone mode loadAndPlaySound replaces it on
     * every tone after releasing the previous pool. releaseSoundResources sets it back to null.
     */
    public SoundPool soundPool = null;
    public int spareSoundId1 = -1;
    public int spareSoundId2 = -1;
    public int spareSoundId3 = -1;
    /**
     * Sample ids that SoundPool.load returns in loadSound; -1 means never loaded. The channel and
     * error ids load only when PTT rocker intents are supported, and the emergency id loads only
     * when its feature flag is on.
     */
    public int networkUpSoundId = -1;
    public int networkDownSoundId = -1;
    public int incomingCallSoundId = -1;
    public int floorAcquiredSoundId = -1;
    public int floorBusySoundId = -1;
    public int floorFreeSoundId = -1;
    public int floorFreeAltSoundId = -1;
    public int priorityIncomingCallSoundId = -1;
    public int case25SoundId = -1;
    public int case23SoundId = -1;
    public int case24SoundId = -1;
    public int emergencyIncomingCallSoundId = -1;
    public int firstChannelSoundId = -1;
    public int midChannelSoundId = -1;
    public int lastChannelSoundId = -1;
    public int errorSoundId = -1;
    public int incomingVideoToneSoundId = -1;
    public int videoSuccessToneSoundId = -1;
    public int incomingConfirmPullVideoToneSoundId = -1;
    public int floorAcquiredAltSoundId = -1;
    public int vmPermitSoundId = -1;
    /**
     * Descriptors opened by openSoundFds and read by both load paths, so they must be opened
     * before any load. The channel, error and emergency descriptors stay null unless the same
     * device or feature condition holds.
     */
    public AssetFileDescriptor spareSoundFd1 = null;
    public AssetFileDescriptor spareSoundFd2 = null;
    public AssetFileDescriptor spareSoundFd3 = null;
    public AssetFileDescriptor networkUpFd = null;
    public AssetFileDescriptor networkDownFd = null;
    public AssetFileDescriptor incomingCallFd = null;
    public AssetFileDescriptor floorAcquiredFd = null;
    public AssetFileDescriptor floorBusyFd = null;
    public AssetFileDescriptor floorFreeFd = null;
    public AssetFileDescriptor floorFreeAltFd = null;
    public AssetFileDescriptor priorityIncomingCallFd = null;
    public AssetFileDescriptor case25Fd = null;
    public AssetFileDescriptor case23Fd = null;
    public AssetFileDescriptor case24Fd = null;
    public AssetFileDescriptor firstChannelFd = null;
    public AssetFileDescriptor lastChannelFd = null;
    public AssetFileDescriptor midChannelFd = null;
    public AssetFileDescriptor errorFd = null;
    public AssetFileDescriptor emergencyIncomingCallFd = null;
    public AssetFileDescriptor incomingVideoToneFd = null;
    public AssetFileDescriptor videoSuccessToneFd = null;
    public AssetFileDescriptor incomingConfirmPullVideoToneFd = null;
    public AssetFileDescriptor floorAcquiredAltFd = null;
    public AssetFileDescriptor vmPermitFd = null;
    /**
     * True selects preload mode. Only the constructor sets it, so the mode cannot change for the
     * singleton's lifetime.
     */
    public boolean useSoundPool = false;
    /**
     * The last tone id handed to playSound or loadAndPlaySound. onScoAudioStateUpdated reads it to
     * decide which held-back tone, 9 or 17, to play.
     */
    public int currentSoundId = -1;
    /**
     * Left and right volume passed to SoundPool.play, in the range 0 to 1. The play paths
     * recompute it on each tone; onScoAudioStateUpdated reuses whatever value the last playSound
     * left here.
     */
    public float toneVolume = 1.0f;
    /**
     * Passed as the rate argument of SoundPool.play, so a value below 1.0 slows playback rather
     * than lowering loudness. playSound resets it to 1.0 and sets 0.9 for one model.
     */
    public float deviceVolumeScale = 1.0f;
    /**
     * Fetched lazily, and only by onScoAudioStateUpdated, through the APIAgent context.
     */
    public AudioManager audioManager = null;
    /**
     * Sample id from the single load in loadAndPlaySound. It stays -1 when the tone id has no case
     * there or when the load throws.
     */
    public int loadedSoundId = -1;

    /**
     * The device check runs only here, so a configuration change after the singleton exists does
     * not switch modes.
     */
    public PlayToneManager() {
        if (DeviceSpecificConfiguration.isSoundpoolEnabledDevice()) {
            this.useSoundPool = true;
        }
    }

    /**
     * Creates the object on the first call and returns the same one afterwards. The context is not
     * set here, so a new instance holds a null context until setContext is called.
     */
    public static PlayToneManager getInstance() {
        if (instance == null) {
            instance = new PlayToneManager();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * In per-tone mode this only opens the descriptors, because samples are loaded one at a time
     * later. In preload mode SoundPool.load returns an id immediately and decodes in the
     * background. The listener set at the end only logs, so nothing here waits for decoding to
     * finish.
     */
    public void loadSound() {
        PocLogger.log("[PlayToneManager]", "Entering loadSound");
        if (!this.useSoundPool) {
            openSoundFds();
            return;
        }
        SoundPool.Builder spbuilder = new SoundPool.Builder();
        String model = Build.MODEL;
        // These models get a pool capped at 2 concurrent streams; all other devices use the
        // builder's default stream limit.
        if (model.contains("sq80x") || model.contains("VanGogh")) {
            PocLogger.log("[PlayToneManager]", "Soundpool builder specific to taurus");
            spbuilder.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
            spbuilder.setMaxStreams(2);
        } else {
            // Uses the same voice-communication and speech attributes that loadAndPlaySound gives
            // its per-tone pools.
            spbuilder.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        }
        this.soundPool = spbuilder.build();
        PocLogger.log("[PlayToneManager]", "mSoundPool created using builder for API 21 and above");
        // Must run before the loads below, because each load reads a descriptor field. If
        // openSoundFds hits an IOException partway through, the fields after the failing asset
        // keep their earlier values.
        openSoundFds();
        this.networkUpSoundId = this.soundPool.load(this.networkUpFd, 1);
        this.networkDownSoundId = this.soundPool.load(this.networkDownFd, 1);
        this.incomingCallSoundId = this.soundPool.load(this.incomingCallFd, 1);
        this.floorAcquiredSoundId = this.soundPool.load(this.floorAcquiredFd, 1);
        this.floorBusySoundId = this.soundPool.load(this.floorBusyFd, 1);
        this.floorFreeSoundId = this.soundPool.load(this.floorFreeFd, 1);
        this.floorFreeAltSoundId = this.soundPool.load(this.floorFreeAltFd, 1);
        this.priorityIncomingCallSoundId = this.soundPool.load(this.priorityIncomingCallFd, 1);
        this.incomingVideoToneSoundId = this.soundPool.load(this.incomingVideoToneFd, 1);
        this.incomingConfirmPullVideoToneSoundId = this.soundPool.load(this.incomingConfirmPullVideoToneFd, 1);
        this.floorAcquiredAltSoundId = this.soundPool.load(this.floorAcquiredAltFd, 1);
        this.videoSuccessToneSoundId = this.soundPool.load(this.videoSuccessToneFd, 1);
        this.vmPermitSoundId = this.soundPool.load(this.vmPermitFd, 1);
        // These conditions mirror the ones in openSoundFds, so a sample is loaded only when its
        // descriptor was opened.
        if (DeviceSpecificConfiguration.isPttRockerIntentSupported()) {
            this.firstChannelSoundId = this.soundPool.load(this.firstChannelFd, 1);
            this.lastChannelSoundId = this.soundPool.load(this.lastChannelFd, 1);
            this.midChannelSoundId = this.soundPool.load(this.midChannelFd, 1);
            this.errorSoundId = this.soundPool.load(this.errorFd, 1);
        }
        if (FeatureFlags.emergencyCallEnabled) {
            this.emergencyIncomingCallSoundId = this.soundPool.load(this.emergencyIncomingCallFd, 1);
        }
        // Logs each sample's load status; a non-zero status in this log marks a sample that failed
        // to decode.
        this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                PocLogger.log("[PlayToneManager]", "onLoadComplete sampleId :: " + sampleId + " status :" + status);
            }
        });
        PocLogger.log("[PlayToneManager]", "Exiting loadSound");
    }

    /**
     * Opens the assets in a fixed order inside one try block. The first IOException stops the
     * remaining opens and is logged, not rethrown. Each call overwrites the descriptor fields with
     * new ones.
     */
    public void openSoundFds() {
        PocLogger.log("[PlayToneManager]", "------ openSoundFds called ------");
        try {
            this.networkUpFd = this.context.getAssets().openFd("Network_Up.wav");
            this.networkDownFd = this.context.getAssets().openFd("Network_Down.wav");
            this.incomingCallFd = this.context.getAssets().openFd("IncomingCall.wav");
            this.floorAcquiredFd = this.context.getAssets().openFd("FloorAcquired.wav");
            this.floorBusyFd = this.context.getAssets().openFd("floorbusy.wav");
            this.floorFreeFd = this.context.getAssets().openFd("FloorFree.wav");
            // Opens the same asset as floorFreeFd, so tones 16, 32 and 65 all play the same sound
            // file.
            this.floorFreeAltFd = this.context.getAssets().openFd("FloorFree.wav");
            this.priorityIncomingCallFd = this.context.getAssets().openFd("IncomingCall-Pri1.wav");
            this.incomingVideoToneFd = this.context.getAssets().openFd("IncomingVideoTone.wav");
            this.videoSuccessToneFd = this.context.getAssets().openFd("Video_success_tone.wav");
            this.incomingConfirmPullVideoToneFd = this.context.getAssets().openFd("IncomingConfirmPullVideoTone.wav");
            // Opens the same asset as floorAcquiredFd, so tones 52 and 9 play the same sound file.
            this.floorAcquiredAltFd = this.context.getAssets().openFd("FloorAcquired.wav");
            this.vmPermitFd = this.context.getAssets().openFd("vm_permit.wav");
            if (DeviceSpecificConfiguration.isPttRockerIntentSupported()) {
                this.firstChannelFd = this.context.getAssets().openFd("first_channel.wav");
                this.lastChannelFd = this.context.getAssets().openFd("last_channel.wav");
                this.midChannelFd = this.context.getAssets().openFd("mid_channel.wav");
                this.errorFd = this.context.getAssets().openFd("error.wav");
            }
            if (FeatureFlags.emergencyCallEnabled) {
                this.emergencyIncomingCallFd = this.context.getAssets().openFd("emrgIncomingCall.wav");
            }
        } catch (IOException e) {
            PocLogger.log("[PlayToneManager]", "Exception in loading Sound from Assets" + e.toString());
        }
    }

    /**
     * Checks run in this order: tones disabled, the tone-play setting, per-tone mode hand-off, the
     * -1 id and a null pool. Because currentSoundId is recorded before the setting check, a tone
     * the setting suppresses still becomes the pending id that onScoAudioStateUpdated reads.
     */
    public void playSound(final int SoundId) {
        if (FeatureFlags.tonesDisabled) {
            return;
        }
        this.currentSoundId = SoundId;
        PocLogger.log("[PlayToneManager]", "playSound=" + SoundId);
        // When audio currently routes to Bluetooth, clearing scoTonePlayed re-arms the one-shot
        // playback of tones 9 and 17, both here and in onScoAudioStateUpdated. The null check
        // keeps equals from being called on a missing route.
        if (AudioRouteController.getInstance(this.context).getActiveRoutingDevice() != null
                && AudioRouteController.getInstance(this.context).getActiveRoutingDevice().equals(AudioRouteController.AudioRoute.ENUM_ROUTE_TO_BT)) {
            AppState.getInstance();
            AppState.scoTonePlayed = false;
        }
        if (FeatureFlags.checkTonePlaySetting && !SettingsManager2.getInstance().isTonePlayEnabled()) {
            return;
        }
        final AudioManager audioMgr = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        boolean micMutedForTone = false;
        // This is set before the mode and id checks, so it is true even when the request later
        // exits without playing.
        AppState.tonePlayRequested = true;
        // loadAndPlaySound does its own -1 check, so the hand-off comes before the check below.
        if (!this.useSoundPool) {
            loadAndPlaySound(SoundId);
            return;
        }
        // -1 is the no-tone value, and nothing is routed for it.
        if (SoundId == -1) {
            PocLogger.log("[PlayToneManager]", "Do not route Audio in this case..");
            return;
        }
        // The pool is null in preload mode when loadSound has not run, or after
        // releaseSoundResources.
        if (this.soundPool == null) {
            return;
        }
        // Routing happens before volume is read. getToneVolumeLevel picks its stream from the
        // active route, so swapping these steps would measure the wrong stream.
        routeAudioForSoundPool(SoundId);
        PocLogger.log("[PlayToneManager]", "Entering playSound with id = " + SoundId);
        this.toneVolume = getToneVolumeLevel();
        PocLogger.log("[PlayToneManager]", "----- toneVolumeLevel From FW-----" + this.toneVolume);
        // A fixed 0.1 level overrides the measured one. Otherwise a reading of 0 becomes full
        // volume, so the tone is heard even with the stream muted. For example, a stream at 3 of
        // 15 gives 0.2, which is used as is, while 0 of 15 gives 0.0, which becomes 1.0.
        if (DeviceSpecificConfiguration.isFixTnVolumeRequired()) {
            PocLogger.log("[PlayToneManager]", "----- toneVolumeLevel reduced to 0.1f-----");
            this.toneVolume = 0.1f;
        } else if (((double) this.toneVolume) == 0.0d) {
            this.toneVolume = 1.0f;
        } else if (this.toneVolume == 0.0f) {
            this.toneVolume = 1.0f;
        }
        // Reset on every call, so the reduced rate applies only while the model matches.
        this.deviceVolumeScale = 1.0f;
        if (Build.MODEL.equals("LEX F10")) {
            this.deviceVolumeScale = 0.9f;
        }
        // This try block covers every play call and the unmute delay. Any exception, including an
        // interrupted sleep, is logged and swallowed.
        try {
            // Each tone id maps to one preloaded sample. An id with no branch, which falls to the
            // switch default, plays nothing.
            if (SoundId == 4) {
                this.soundPool.play(this.networkDownSoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
            } else if (SoundId == 5) {
                this.soundPool.play(this.floorBusySoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
            } else if (SoundId == 9) {
                // The microphone is muted while the floor-acquired tone plays, but only when the
                // device asks for a delay for this id and the mic is not already muted.
                // micMutedForTone records that this call owns the mute.
                if (DeviceSpecificConfiguration.isSoundPoolDelayRequired(SoundId) && !audioMgr.isMicrophoneMute()) {
                    audioMgr.setMicrophoneMute(true);
                    micMutedForTone = true;
                    PocLogger.log("[PlayToneManager]", "-----soundPoolAudioMgr------ MuteMicrophone() >> Microphone muted -----");
                }
                // The tone plays at once unless audio fully goes through the Bluetooth headset:
                // headset connected, Bluetooth enabled in settings, speaker off and wired headset
                // disconnected. On that path it plays only when the call state is 1 and no SCO
                // tone has played yet.
                if (!DroidApiManager.getInstance().getBluetoothHeadsetState().equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED) || !SettingsManager2.getInstance().isBluetoothEnabled() || SpeakerSettingsManager.getInstance().isSpeakerOn() || DroidApiManager.getInstance().getWiredHeadsetState() != WiredHeadsetState.ENUM_WIRED_HEADSET_DISCONNECTED) {
                    PocLogger.log("[PlayToneManager]", "ID_FLOOR_AQUIRED_TONE: Before SoundPool Tone Play...");
                    this.soundPool.play(this.floorAcquiredSoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
                    PocLogger.log("[PlayToneManager]", "ID_FLOOR_AQUIRED_TONE: After SoundPool Tone Play...");
                    // After playing, the audio mode is put back to the device default through
                    // AudioRouteController.
                    AudioRouteController.getInstance(APIAgent.getInstance().getContextValue()).setAudioMode(DeviceSpecificConfiguration.getDefaultAudioMode());
                    PocLogger.log("[PlayToneManager]", "setMode() End...");
                } else if (AppState.getInstance().getCallState() == 1) {
                    AppState.getInstance();
                    if (!AppState.scoTonePlayed) {
                        PocLogger.log("[PlayToneManager]", "ID_FLOOR_AQUIRED_TONE: Before SoundPool Tone Play...");
                        this.soundPool.play(this.floorAcquiredSoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
                        PocLogger.log("[PlayToneManager]", "ID_FLOOR_AQUIRED_TONE: After SoundPool Tone Play...");
                        AudioRouteController.getInstance(APIAgent.getInstance().getContextValue()).setAudioMode(DeviceSpecificConfiguration.getDefaultAudioMode());
                        PocLogger.log("[PlayToneManager]", "setMode() End...");
                        // Marks the SCO tone as played, so onScoAudioStateUpdated will not play it
                        // a second time.
                        AppState.scoTonePlayed = true;
                    }
                }
            } else if (SoundId == 65) {
                this.soundPool.play(this.floorFreeAltSoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
            } else if (SoundId == 16) {
                this.soundPool.play(this.floorFreeSoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
            } else if (SoundId == 17) {
                // Uses the same Bluetooth gating as tone 9, applied to the incoming-call sample,
                // but without muting the microphone.
                if (!DroidApiManager.getInstance().getBluetoothHeadsetState().equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED) || !SettingsManager2.getInstance().isBluetoothEnabled() || SpeakerSettingsManager.getInstance().isSpeakerOn() || !DroidApiManager.getInstance().getWiredHeadsetState().equals(WiredHeadsetState.ENUM_WIRED_HEADSET_DISCONNECTED)) {
                    PocLogger.log("[PlayToneManager]", "ID_FLOOR_AQUIRED_TONE: Before SoundPool Tone Play...");
                    this.soundPool.play(this.incomingCallSoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
                    PocLogger.log("[PlayToneManager]", "ID_FLOOR_AQUIRED_TONE: After SoundPool Tone Play...");
                    AudioRouteController.getInstance(APIAgent.getInstance().getContextValue()).setAudioMode(DeviceSpecificConfiguration.getDefaultAudioMode());
                    PocLogger.log("[PlayToneManager]", "setMode() End...");
                } else if (AppState.getInstance().getCallState() == 1) {
                    AppState.getInstance();
                    if (!AppState.scoTonePlayed) {
                        PocLogger.log("[PlayToneManager]", "ID_FLOOR_AQUIRED_TONE: Before SoundPool Tone Play...");
                        this.soundPool.play(this.incomingCallSoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
                        PocLogger.log("[PlayToneManager]", "ID_FLOOR_AQUIRED_TONE: After SoundPool Tone Play...");
                        AudioRouteController.getInstance(APIAgent.getInstance().getContextValue()).setAudioMode(DeviceSpecificConfiguration.getDefaultAudioMode());
                        PocLogger.log("[PlayToneManager]", "setMode() End...");
                        AppState.scoTonePlayed = true;
                    }
                }
            } else if (SoundId == 20) {
                this.soundPool.play(this.priorityIncomingCallSoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
            } else if (SoundId == 21) {
                this.soundPool.play(this.vmPermitSoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
            } else if (SoundId == 51) {
                this.soundPool.play(this.incomingConfirmPullVideoToneSoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
            } else if (SoundId == 52) {
                this.soundPool.play(this.floorAcquiredAltSoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
            } else {
                // Ids 34 to 37 and 39 use samples that loadSound loads only under their device or
                // feature condition; otherwise their fields are still -1.
                switch (SoundId) {
                    case 23:
                        this.soundPool.play(this.case23SoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
                        break;
                    case 24:
                        this.soundPool.play(this.case24SoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
                        break;
                    case 25:
                        this.soundPool.play(this.case25SoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
                        break;
                    case 32:
                        this.soundPool.play(this.floorFreeSoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
                        break;
                    case 33:
                        this.soundPool.play(this.networkUpSoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
                        break;
                    case 34:
                        this.soundPool.play(this.firstChannelSoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
                        break;
                    case 35:
                        this.soundPool.play(this.midChannelSoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
                        break;
                    case 36:
                        this.soundPool.play(this.lastChannelSoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
                        break;
                    case 37:
                        this.soundPool.play(this.errorSoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
                        break;
                    case 39:
                        this.soundPool.play(this.emergencyIncomingCallSoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
                        break;
                    case 40:
                        this.soundPool.play(this.videoSuccessToneSoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
                        break;
                    case 41:
                        this.soundPool.play(this.incomingVideoToneSoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
                        break;
                    default:
                        break;
                }
            }
            // Unmutes, after the per-id delay, only a mute that this call set for tone 9; a mute
            // set before the tone stays. This sleep blocks the calling thread.
            if (DeviceSpecificConfiguration.isSoundPoolDelayRequired(SoundId) && audioMgr.isMicrophoneMute() && micMutedForTone) {
                if (DeviceSpecificConfiguration.getUnMuteMicDelay(SoundId) > 0) {
                    Thread.sleep(DeviceSpecificConfiguration.getUnMuteMicDelay(SoundId));
                }
                audioMgr.setMicrophoneMute(false);
                PocLogger.log("[PlayToneManager]", "-----soundPoolAudioMgr------ MuteMicrophone() >> Microphone Unmuted -----");
            }
        } catch (Exception e2) {
            PocLogger.log("[PlayToneManager]", "Exception in playSound=" + e2.getMessage());
        }
        PocLogger.log("[PlayToneManager]", "Exiting playSound");
    }

    /**
     * Chooses one output in priority order. Speaker on goes to the speaker, a wired headset goes
     * to the wired route, and a Bluetooth headset enabled in settings goes to Bluetooth, but only
     * when SCO is off. An ambient call with a normal ringer, an audio event and an earpiece route
     * goes to the speaker. The last two branches then choose between speaker and no speaker.
     */
    public void routeAudioForSoundPool(int SoundId) {
        try {
            AudioManager audioMgr = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
            PocLogger.log("[PlayToneManager]", "audioRoutingForSoundPool Entering...");
            WiredHeadsetState currentWiredHeadsetState = DroidApiManager.getInstance().getWiredHeadsetState();
            BluetoothHeadsetState currentBTHeadsetState = DroidApiManager.getInstance().getBluetoothHeadsetState();
            if (SpeakerSettingsManager.getInstance().isSpeakerOn()) {
                PocLogger.log("[PlayToneManager]", "audioRoutingForSoundPool Route to Speaker");
                AudioRouteController.getInstance(APIAgent.getInstance().getContextValue()).routeAlertAudioToSpeaker(true);
            } else if (currentWiredHeadsetState.equals(WiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED)) {
                PocLogger.log("[PlayToneManager]", "audioRoutingForSoundPool Route to Headset");
                AudioRouteController.getInstance(APIAgent.getInstance().getContextValue()).routeAlertAudioToWiredHeadset();
            } else if (currentBTHeadsetState.equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED) && SettingsManager2.getInstance().isBluetoothEnabled()) {
                PocLogger.log("[PlayToneManager]", "audioMgr.isBluetoothScoOn() is :" + audioMgr.isBluetoothScoOn());
                if (!audioMgr.isBluetoothScoOn()) {
                    AudioRouteController.getInstance(APIAgent.getInstance().getContextValue()).routeAlertAudioToBtHeadset();
                    // When SCO had to be started for tone 41, the calling thread waits one second
                    // so the Bluetooth route can settle before the tone plays.
                    if (SoundId == 41) {
                        PocLogger.log("[PlayToneManager]", "audioRoutingForSoundPool Delay added for Safe Audio routing...");
                        Thread.sleep(1000L);
                    }
                }
            } else if (PocMisc.getInstance().isAmbientCallActive() && audioMgr.getRingerMode() == AudioManager.RINGER_MODE_NORMAL && APIAgent.getInstance().isAudioEvent(SoundId) && AudioRouteController.getInstance(this.context).getActiveRoutingDevice().equals(AudioRouteController.AudioRoute.ENUM_ROUTE_TO_EARPICE)) {
                AudioRouteController.getInstance(this.context).routeAlertAudioToSpeaker(true);
            } else if (!APIAgent.getInstance().isCallEvent(SoundId) && SoundId != 21 || audioMgr.getRingerMode() != AudioManager.RINGER_MODE_NORMAL || !AudioRouteController.getInstance(this.context).getActiveRoutingDevice().equals(AudioRouteController.AudioRoute.ENUM_ROUTE_TO_EARPICE)) {
                // Both arms call routeAlertAudioToSpeaker(false); they differ only in which
                // context fetches the controller and in the log line.
                if (!audioMgr.isBluetoothScoOn()) {
                    AudioRouteController.getInstance(this.context).routeAlertAudioToSpeaker(false);
                } else {
                    PocLogger.log("[PlayToneManager]", "audioRoutingForSoundPool Route to earpice");
                    AudioRouteController.getInstance(APIAgent.getInstance().getContextValue()).routeAlertAudioToSpeaker(false);
                }
            } else {
                AudioRouteController.getInstance(this.context).routeAlertAudioToSpeaker(true);
            }
            PocLogger.log("[PlayToneManager]", "audioRoutingForSoundPool Exit...");
        } catch (Exception e) {
            PocLogger.log("[PlayToneManager]", "Excpetion in audioRoutingForSoundPool");
            e.printStackTrace();
        }
    }

    // Plays a floor tone that was held back until Bluetooth SCO audio became available.
    public void onScoAudioStateUpdated() {
        // Acts only when a tone 9 or 17 is pending and scoTonePlayed is still false. If the device
        // reports that these tones are played elsewhere, the id is handed to ToneManager and
        // nothing below runs.
        if (FeatureFlags.tonesDisabled) {
            return;
        }
        AppState.getInstance();
        if (!AppState.scoTonePlayed) {
            int pendingSoundId = this.currentSoundId;
            if (pendingSoundId == 9 || pendingSoundId == 17) {
                PocLogger.log("[PlayToneManager]", "Received ACTION_SCO_AUDIO_STATE_UPDATED...");
                if (DeviceSpecificConfiguration.isMcTonesPlayed(this.context)) {
                    ToneManager.getInstance().playSound(this.currentSoundId);
                    return;
                }
                if (this.audioManager == null) {
                    // Cached after the first lookup and reused by later SCO updates.
                    this.audioManager = (AudioManager) APIAgent.getInstance().getContextValue().getSystemService(Context.AUDIO_SERVICE);
                }
                int soundId = this.currentSoundId;
                if (soundId == 17) {
                    PocLogger.log("[PlayToneManager]", "scoReceiver: ID_FLOOR_INCOMINGCALL_TONE: mSoundPool.play() start...");
                    // Reuses the toneVolume and deviceVolumeScale left by the last playSound,
                    // without measuring the stream again.
                    this.soundPool.play(this.incomingCallSoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
                    PocLogger.log("[PlayToneManager]", "scoReceiver: ID_FLOOR_INCOMINGCALL_TONE: mSoundPool.play() end...");
                    AppState.getInstance();
                    AppState.scoTonePlayed = true;
                } else if (soundId == 9) {
                    // Mirrors the mute handling in playSound. Here an interrupted sleep is caught
                    // locally, so the unmute below still runs.
                    boolean micMutedForTone = false;
                    if (DeviceSpecificConfiguration.isSoundPoolDelayRequired(soundId) && !this.audioManager.isMicrophoneMute()) {
                        this.audioManager.setMicrophoneMute(true);
                        micMutedForTone = true;
                        PocLogger.log("[PlayToneManager]", "-----soundPoolAudioMgr------ MuteMicrophone() >> Microphone muted -----");
                    }
                    PocLogger.log("[PlayToneManager]", "scoReceiver: ID_FLOOR_AQUIRED_TONE: mSoundPool.play() start...");
                    this.soundPool.play(this.floorAcquiredSoundId, this.toneVolume, this.toneVolume, 1, 0, this.deviceVolumeScale);
                    PocLogger.log("[PlayToneManager]", "scoReceiver: ID_FLOOR_AQUIRED_TONE: mSoundPool.play() end...");
                    AppState.getInstance();
                    AppState.scoTonePlayed = true;
                    if (DeviceSpecificConfiguration.isSoundPoolDelayRequired(this.currentSoundId) && this.audioManager.isMicrophoneMute() && micMutedForTone) {
                        if (DeviceSpecificConfiguration.getUnMuteMicDelay(this.currentSoundId) > 0) {
                            try {
                                Thread.sleep(DeviceSpecificConfiguration.getUnMuteMicDelay(this.currentSoundId));
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        this.audioManager.setMicrophoneMute(false);
                        PocLogger.log("[PlayToneManager]", "-----soundPoolAudioMgr------ MuteMicrophone() >> Microphone Unmuted -----");
                    }
                }
                PocLogger.log("[PlayToneManager]", "setMode() start...");
                // Unlike playSound, which resets the mode through AudioRouteController with the
                // default mode, this sets the mode directly on AudioManager from getAudioProfile.
                this.audioManager.setMode(DeviceSpecificConfiguration.getAudioProfile());
                PocLogger.log("[PlayToneManager]", "setMode() end...");
            }
        }
    }

    /**
     * Repeated calls do nothing once the pool is null. In preload mode this discards every
     * preloaded sample, and playSound returns early until loadSound builds a new pool.
     */
    public void releaseSoundResources() {
        PocLogger.log("[PlayToneManager]", "Entering releaseSoundResources");
        if (this.soundPool == null) {
            return;
        }
        this.soundPool.release();
        this.soundPool = null;
        PocLogger.log("[PlayToneManager]", "Exiting releaseSoundResources");
    }

    /**
     * Per-tone path: clears loadedSoundId, records the tone, discards the previous pool with its
     * samples, builds a fresh one and routes audio before loading. The method returns before the
     * sound plays, because playback happens in the load-complete callback.
     */
    public void loadAndPlaySound(final int SoundId) {
        PocLogger.log("[PlayToneManager]", "Entering loadAndPlaySound");
        if (SoundId == -1) {
            PocLogger.log("[PlayToneManager]", "Do not route Audio in this case..");
            return;
        }
        this.loadedSoundId = -1;
        this.currentSoundId = SoundId;
        releaseSoundResources();
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        this.soundPool = builder.build();
        PocLogger.log("[PlayToneManager]", "mSoundPool created using builder for API 21 and above");
        routeAudioForSoundPool(SoundId);
        try {
            // Reads the descriptors that openSoundFds opened earlier. An id with no case loads
            // nothing, so no load-complete callback fires and no tone plays.
            switch (SoundId) {
                case 4:
                    this.loadedSoundId = this.soundPool.load(this.networkDownFd, 1);
                    break;
                case 5:
                    this.loadedSoundId = this.soundPool.load(this.floorBusyFd, 1);
                    break;
                case 9:
                    this.loadedSoundId = this.soundPool.load(this.floorAcquiredFd, 1);
                    break;
                case 16:
                    this.loadedSoundId = this.soundPool.load(this.floorFreeFd, 1);
                    break;
                case 17:
                    this.loadedSoundId = this.soundPool.load(this.incomingCallFd, 1);
                    break;
                case 20:
                    this.loadedSoundId = this.soundPool.load(this.priorityIncomingCallFd, 1);
                    break;
                case 21:
                    this.loadedSoundId = this.soundPool.load(this.vmPermitFd, 1);
                    break;
                case 23:
                    this.loadedSoundId = this.soundPool.load(this.case23Fd, 1);
                    break;
                case 24:
                    this.loadedSoundId = this.soundPool.load(this.case24Fd, 1);
                    break;
                case 25:
                    this.loadedSoundId = this.soundPool.load(this.case25Fd, 1);
                    break;
                case 32:
                    this.loadedSoundId = this.soundPool.load(this.floorFreeFd, 1);
                    break;
                case 33:
                    this.loadedSoundId = this.soundPool.load(this.networkUpFd, 1);
                    break;
                case 34:
                    this.loadedSoundId = this.soundPool.load(this.firstChannelFd, 1);
                    break;
                case 35:
                    this.loadedSoundId = this.soundPool.load(this.midChannelFd, 1);
                    break;
                case 36:
                    this.loadedSoundId = this.soundPool.load(this.lastChannelFd, 1);
                    break;
                case 37:
                    this.loadedSoundId = this.soundPool.load(this.errorFd, 1);
                    break;
                case 39:
                    this.loadedSoundId = this.soundPool.load(this.emergencyIncomingCallFd, 1);
                    break;
                case 40:
                    this.loadedSoundId = this.soundPool.load(this.videoSuccessToneFd, 1);
                    break;
                case 41:
                    this.loadedSoundId = this.soundPool.load(this.incomingVideoToneFd, 1);
                    break;
                case 51:
                    this.loadedSoundId = this.soundPool.load(this.incomingConfirmPullVideoToneFd, 1);
                    break;
                case 52:
                    this.loadedSoundId = this.soundPool.load(this.floorAcquiredAltFd, 1);
                    break;
                case 65:
                    this.loadedSoundId = this.soundPool.load(this.floorFreeAltFd, 1);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            PocLogger.log("[PlayToneManager]", "Exception in loading Sound from Assets fd" + e.toString());
        }
        // The volume is read when loading completes, after routing, so it reflects the stream for
        // the chosen route. Playback here uses rate 1.0, so the model-specific rate from playSound
        // does not apply.
        this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                PocLogger.log("[PlayToneManager]", "onLoadComplete sampleId :: " + sampleId + " status :" + status);
                PlayToneManager.this.toneVolume = PlayToneManager.this.getToneVolumeLevel();
                PocLogger.log("[PlayToneManager]", "-----loadAndPlaySound toneVolumeLevel From FW-----" + PlayToneManager.this.toneVolume);
                if (DeviceSpecificConfiguration.isFixTnVolumeRequired()) {
                    PocLogger.log("[PlayToneManager]", "-----loadAndPlaySound toneVolumeLevel reduced to 0.1f-----");
                    PlayToneManager.this.toneVolume = 0.1f;
                } else if (((double) PlayToneManager.this.toneVolume) == 0.0d) {
                    PlayToneManager.this.toneVolume = 1.0f;
                } else if (PlayToneManager.this.toneVolume == 0.0f) {
                    PlayToneManager.this.toneVolume = 1.0f;
                }

                // The same Bluetooth-headset test as in playSound. On that path, when
                // loadedSoundId is 9 or 17, the sample plays only when the call state is 1 and no
                // SCO tone has played; otherwise the callback returns without playing.
                if (DroidApiManager.getInstance().getBluetoothHeadsetState().equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED) && SettingsManager2.getInstance().isBluetoothEnabled() && !SpeakerSettingsManager.getInstance().isSpeakerOn() && DroidApiManager.getInstance().getWiredHeadsetState() == WiredHeadsetState.ENUM_WIRED_HEADSET_DISCONNECTED) {
                    int loadedId = PlayToneManager.this.loadedSoundId;
                    if (loadedId == 9 || loadedId == 17) {
                        if (AppState.getInstance().getCallState() == 1) {
                            AppState.getInstance();
                            if (!AppState.scoTonePlayed) {
                                PocLogger.log("[PlayToneManager]", "ID_FLOOR_AQUIRED_TONE: Before SoundPool Tone Play...");
                                PlayToneManager.getSoundPool(PlayToneManager.this).play(PlayToneManager.this.loadedSoundId, PlayToneManager.this.toneVolume, PlayToneManager.this.toneVolume, 1, 0, 1.0f);
                                PocLogger.log("[PlayToneManager]", "ID_FLOOR_AQUIRED_TONE: After SoundPool Tone Play...");
                                AudioRouteController.getInstance(APIAgent.getInstance().getContextValue()).setAudioMode(DeviceSpecificConfiguration.getDefaultAudioMode());
                                PocLogger.log("[PlayToneManager]", "setMode() End...");
                                AppState.scoTonePlayed = true;
                                return;
                            }
                        }
                        return;
                    }
                }
                PocLogger.log("[PlayToneManager]", "ID_FLOOR_AQUIRED_TONE: Before SoundPool Tone Play...");
                // Plays the single loaded sample and then restores the default audio mode through
                // AudioRouteController.
                PlayToneManager.getSoundPool(PlayToneManager.this).play(PlayToneManager.this.loadedSoundId, PlayToneManager.this.toneVolume, PlayToneManager.this.toneVolume, 1, 0, 1.0f);
                PocLogger.log("[PlayToneManager]", "ID_FLOOR_AQUIRED_TONE: After SoundPool Tone Play...");
                AudioRouteController.getInstance(APIAgent.getInstance().getContextValue()).setAudioMode(DeviceSpecificConfiguration.getDefaultAudioMode());
                PocLogger.log("[PlayToneManager]", "setMode() End...");
            }
        });
        PocLogger.log("[PlayToneManager]", "Exiting loadReconnectSound");
    }

    /**
     * Lets the anonymous listener reach the current pool. It returns null after
     * releaseSoundResources.
     */
    public static SoundPool getSoundPool(PlayToneManager manager) {
        return manager.soundPool;
    }

    /**
     * Divides the current volume by the maximum volume of the stream matching the active route:
     * stream 6 when routed to Bluetooth with Bluetooth enabled, otherwise the device default
     * stream. For example, 7 of 15 gives about 0.467. Any exception, such as a null route or
     * context, gives 0.5.
     */
    public synchronized float getToneVolumeLevel() {
        float toneLevel;
        try {
            AudioManager audioMgr = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
            int audioStream =
                    AudioRouteController.getInstance(this.context).getActiveRoutingDevice().equals(AudioRouteController.AudioRoute.ENUM_ROUTE_TO_BT) &&
                            SettingsManager2.getInstance().isBluetoothEnabled() ? 6
                            : DeviceSpecificConfiguration.getDefaultAudioStream();
            toneLevel = (float) audioMgr.getStreamVolume(audioStream) / audioMgr.getStreamMaxVolume(audioStream);
        } catch (Exception e) {
            PocLogger.log("[PlayToneManager]", "----- getToneVolumeLevel() >> Error! " + e.getMessage());
            e.printStackTrace();
            toneLevel = 0.5f;
        }
        PocLogger.log("[PlayToneManager]", "----- getToneVolumeLevel() >> Alert tone volume = " + toneLevel + "-----");
        return toneLevel;
    }
}
