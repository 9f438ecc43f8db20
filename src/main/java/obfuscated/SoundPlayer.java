/*
 * Controls the volume and mute state of the app's audio stream and reports volume levels to the
 * UI. The static originalVolume holds a remembered level, filled by setStreamNativeVolumeLevel or
 * readStreamVolume and written back by setStreamMute, resetVolumeLevel and routeToEarpiece.
 * getStreamType chooses which stream most calls act on, from the speaker setting and Bluetooth
 * state. Volume keys and accessory events enter through playTone, which steps the stream, records
 * the result as the app slider level and sends min, max and current level to the UI event
 * controller. With the slider feature flag on, mute changes post updateNativeVolumeToUi after 500
 * ms, which aligns the speaker and pushes the slider level back into the stream through
 * handleSliderVolume.
 */
package obfuscated;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SoundPlayer {
    /**
     * Set by the first getInstance call; later calls return it unchanged whatever context they
     * pass.
     */
    public static SoundPlayer instance;
    /**
     * Stays null when built with a null context; methods that use it then throw, and only
     * evaluateEeiVolumeLevel catches that, returning 0.
     */
    public AudioManager audioManager = null;
    public Context context;
    /**
     * True after setStreamMute muted a non-voice stream; setStreamMute and playTone clear it.
     */
    public boolean muted = false;
    /**
     * Static, so it is shared by every instance; it is the level restored on unmute, reset and
     * earpiece routing.
     */
    public static int originalVolume;

    public SoundPlayer(Context context) {
        this.context = context;
        if (context != null) {
            this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        }
    }

    public static SoundPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPlayer(context);
        }
        return instance;
    }

    /**
     * With wired-headset volume mode 1 and a headset connected, the device-specific headset level
     * is returned and originalVolume is left alone. Otherwise originalVolume may first be
     * refreshed from the device, then returned.
     */
    public final int getVolumeLevel(int stream) {
        if (AppState.getSettings().getWiredHeadsetVolumeMode() == 1 && isWiredHeadsetConnected()) {
            return DeviceSpecificConfiguration.getWiredHeadsetVolume(stream);
        }
        if (DeviceSpecificConfiguration.shouldReadNativeVolume()) {
            setStreamNativeVolumeLevel();
        }
        PocLogger.log("com.fenmezo.audio.VolumeController", "getVolumeLevel." + originalVolume);
        return originalVolume;
    }

    // keyEvent: 1000 = volume up, 1001 = volume down; level: level requested by the EEI accessory
    public int evaluateEeiVolumeLevel(int keyEvent, int level) {
        // Turns the accessory request into an absolute level on the current stream. Example with
        // current 5 and max 15: up with level 0 or 1 gives 6; up with level 20 gives 15; up with
        // level 7 keeps 7; down with level 1 gives 4. Any other key event gives 0, and so does any
        // exception, such as a null audio manager.
        try {
            PocLogger.log("com.fenmezo.audio.VolumeController", "Inside evaluateEeiVolumeLevel()");
            int streamMaxVolume = this.audioManager.getStreamMaxVolume(getStreamType());
            int streamVolume = this.audioManager.getStreamVolume(getStreamType());
            if (keyEvent == 1000) {
                if (level == 0 || level == 1) {
                    level = streamVolume + 1;
                } else if (level >= streamMaxVolume) {
                    level = streamMaxVolume;
                }
            } else if (keyEvent != 1001) {
                level = 0;
            } else if (level == 0 || level == 1) {
                level = streamVolume - 1;
            } else if (level >= streamMaxVolume) {
                level = streamMaxVolume;
            }
        } catch (Exception e) {
            PocLogger.log("com.fenmezo.audio.VolumeController", "Exception from evaluateEeiVolumeLevel(): " + e.getMessage());
            e.printStackTrace();
            level = 0;
        }
        PocLogger.log("com.fenmezo.audio.VolumeController", "evaluateEeiVolumeLevel() EEI volume level to be set:" + level);
        return level;
    }

    /**
     * Applies the stored speaker choice through the route controller each time native volume is
     * reported.
     */
    public final void updateAudioRoute() {
        if (SpeakerSettingsManager.getInstance().isSpeakerOn()) {
            AudioRouteController.getInstance(APIAgent.getInstance().getContextValue()).enableSpeakerPhone();
        } else {
            AudioRouteController.getInstance(APIAgent.getInstance().getContextValue()).disableSpeakerPhone();
        }
    }

    public final void setStreamMute(int stream, boolean mute) {
        // Non-voice streams are muted with adjust flags; the voice-call stream is instead driven
        // to level 0 below.
        if (stream != AudioManager.STREAM_VOICE_CALL) {
            // XOR acts only when the request differs from the muted flag. Example: muted false and
            // mute true mutes the stream and sets the flag. When they match, a nonzero
            // originalVolume is written back instead, and 0 leaves the stream alone.
            if (this.muted ^ mute) {
                PocLogger.log("com.fenmezo.audio.VolumeController", "setStreamMute() >> setStreamMute set to " + mute);
                if (mute) {
                    this.audioManager.adjustStreamVolume(stream, AudioManager.ADJUST_MUTE, 0);
                } else {
                    this.audioManager.adjustStreamVolume(stream, AudioManager.ADJUST_UNMUTE, 0);
                }
                this.muted = mute;
                if (FeatureFlags2.sliderVolumeEnabled) {
                    scheduleVolumeUiUpdate();
                    return;
                }
                return;
            } else if (originalVolume != 0) {
                if (FeatureFlags2.sliderVolumeEnabled) {
                    // During a call or video call the slider level is restored; otherwise the
                    // remembered original level.
                    if (PocMisc.getInstance().isActiveCall() || PocMisc.getInstance().isVideoCallActive()) {
                        this.audioManager.setStreamVolume(stream, SpeakerSettingsManager.getInstance().getAppSliderVolume(this.audioManager), 0);
                    } else {
                        this.audioManager.setStreamVolume(stream, originalVolume, 0);
                    }
                    scheduleVolumeUiUpdate();
                    return;
                }
                // The log calls getVolumeLevel, which may refresh originalVolume from the device
                // before the lines below read it, so moving this log changes the restored level.
                PocLogger.log("com.fenmezo.audio.VolumeController", "MUSIC setStreamMute() >> Set Voice stream volume level to original level = " + getVolumeLevel(stream));
                if (PocMisc.getInstance().isActiveCall() || PocMisc.getInstance().isVideoCallActive()) {
                    this.audioManager.setStreamVolume(stream, SpeakerSettingsManager.getInstance().getAppSliderVolume(this.audioManager), 0);
                    return;
                } else {
                    this.audioManager.setStreamVolume(stream, originalVolume, 0);
                    return;
                }
            } else {
                return;
            }
        }
        if (mute) {
            PocLogger.log("com.fenmezo.audio.VolumeController", "setStreamMute() >> Set Voice stream volume level to Minimum possible");
            // Muting the voice stream also turns the speakerphone off; the speaker setting is
            // saved as off only if the device then reports it off.
            if (this.audioManager.isSpeakerphoneOn()) {
                this.audioManager.setSpeakerphoneOn(false);
            }
            if (!this.audioManager.isSpeakerphoneOn()) {
                SpeakerSettingsManager.getInstance().setSpeakerSetting(false);
            }
            // Level 0 here is the stream's minimum, not a mute flag, so the muted field is not
            // changed.
            this.audioManager.setStreamVolume(stream, 0, 0);
            if (FeatureFlags2.sliderVolumeEnabled) {
                scheduleVolumeUiUpdate();
                return;
            }
            return;
        } else if (FeatureFlags2.sliderVolumeEnabled) {
            // Unmuting with the slider feature restores the slider level whatever the call state.
            this.audioManager.setStreamVolume(stream, SpeakerSettingsManager.getInstance().getAppSliderVolume(this.audioManager), 0);
            scheduleVolumeUiUpdate();
            return;
        } else {
            // Same as above: getVolumeLevel in the log may refresh originalVolume first.
            PocLogger.log("com.fenmezo.audio.VolumeController", "setStreamMute() >> Set Voice stream volume level to original level = " + getVolumeLevel(stream));
            if (PocMisc.getInstance().isActiveCall() || PocMisc.getInstance().isVideoCallActive()) {
                this.audioManager.setStreamVolume(stream, SpeakerSettingsManager.getInstance().getAppSliderVolume(this.audioManager), 0);
                return;
            } else {
                this.audioManager.setStreamVolume(stream, originalVolume, 0);
                return;
            }
        }
    }

    // keyEvent: 1000 = volume up, 1001 = volume down; fromAccessory: event comes from an EEI accessory
    public void playTone(int keyEvent, boolean fromAccessory, int level) {
        // Applies one key step to the current stream, then pushes min, max and the current slider
        // level to the UI. For accessory events, level is the level the accessory asks for.
        int eeiLevel = 0;
        // Accessory events are dropped unless a call, video call, audio session, speech or tone is
        // active; otherwise the tone state is reset, a playing tone stopped and the target level
        // computed before the key step.
        if (fromAccessory) {
            if (!AppState.callActive && !PocMisc.getInstance().isVideoCallActive() && !AppState.isAudioSessionActive() && !AppState.textToSpeech.isSpeaking() && !AppState.tonePlaying) {
                PocLogger.log("com.fenmezo.audio.VolumeController", "---------ignore Volume event from EEI");
                return;
            }
            APIAgent.getInstance().resetToneState();
            if (AppState.tonePlaying) {
                APIAgent.getInstance().stopTone();
            }
            PocLogger.log("com.fenmezo.audio.VolumeController", "---------Volume increased/Decreasing----aUpDownEveny: " + keyEvent + "volumeLevel: " + level);
            eeiLevel = evaluateEeiVolumeLevel(keyEvent, level);
        }
        // Any key event clears a mute made by this class, on the music stream.
        if (this.muted) {
            PocLogger.log("com.fenmezo.audio.VolumeController", "handleVolumeKeyEvent() >> Setting POC call to unmute");
            this.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
            this.muted = false;
        }
        // The system volume panel is shown only when the app slider
        // feature is off.
        int showUiFlag = !FeatureFlags2.sliderVolumeEnabled ? AudioManager.FLAG_SHOW_UI : 0;
        // A key event other than 1000 or 1001 adjusts nothing but still sends levels to the UI
        // below.
        if (keyEvent != 1000) {
            if (keyEvent == 1001) {
                // With wired-headset volume mode 1 and a headset connected, ADJUST_SAME keeps the
                // level while still passing the show-UI flag.
                if (AppState.getSettings().getWiredHeadsetVolumeMode() != 1 || !isWiredHeadsetConnected()) {
                    PocLogger.log("com.fenmezo.audio.VolumeController", "handleVolumeKeyEvent() >> Decreasing volume level");
                    this.audioManager.adjustStreamVolume(getStreamType(), AudioManager.ADJUST_LOWER, showUiFlag);
                    // The one-step lower is then overwritten with the computed accessory level, so
                    // that level is what remains.
                    if (fromAccessory) {
                        this.audioManager.setStreamVolume(getStreamType(), eeiLevel, 0);
                    }
                    // On one device model, reaching 0 with the speaker on toggles the speakerphone
                    // off and on.
                    if (DeviceSpecificConfiguration.getDeviceModel().contains("RG310") && SpeakerSettingsManager.getInstance().isSpeakerOn() && this.audioManager.getStreamVolume(getStreamType()) == 0) {
                        PocLogger.log("com.fenmezo.audio.VolumeController", "mOriginalVoiceStreamVolume is 0");
                        this.audioManager.setSpeakerphoneOn(false);
                        this.audioManager.setSpeakerphoneOn(true);
                    }
                } else {
                    PocLogger.log("com.fenmezo.audio.VolumeController", "handleVolumeKeyEvent() >> Retaining  same volume level");
                    this.audioManager.adjustStreamVolume(getStreamType(), AudioManager.ADJUST_SAME, showUiFlag);
                }
                PocLogger.log("com.fenmezo.audio.VolumeController", "handleVolumeKeyEvent() >> volume level " + this.audioManager.getStreamVolume(getStreamType()));
                // The slider level follows the stream's real level after the step, for both
                // branches above.
                SpeakerSettingsManager.getInstance().updateAppSliderVolume(this.audioManager.getStreamVolume(getStreamType()));
                // While speech is playing, its stream also moves one step: the music stream
                // normally, the voice-call stream when the route is Bluetooth.
                if (AppState.textToSpeech.isSpeaking()) {
                    if (!AudioRouteController.getInstance(this.context).getActiveRoutingDevice().equals(AudioRouteController.AudioRoute.ENUM_ROUTE_TO_BT)) {
                        this.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                    } else {
                        this.audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                    }
                }
            }
        } else {
            if (AppState.getSettings().getWiredHeadsetVolumeMode() == 1 && isWiredHeadsetConnected()) {
                PocLogger.log("com.fenmezo.audio.VolumeController", "handleVolumeKeyEvent() >> Retaining  same volume level");
                this.audioManager.adjustStreamVolume(getStreamType(), AudioManager.ADJUST_SAME, showUiFlag);
            } else {
                PocLogger.log("com.fenmezo.audio.VolumeController", "handleVolumeKeyEvent() >> Increasing volume level");
                this.audioManager.adjustStreamVolume(getStreamType(), AudioManager.ADJUST_RAISE, showUiFlag);
                if (fromAccessory) {
                    // Same overwrite as for lowering: the accessory level replaces the one-step
                    // raise.
                    this.audioManager.setStreamVolume(getStreamType(), eeiLevel, 0);
                }
                PocLogger.log("com.fenmezo.audio.VolumeController", "handleVolumeKeyEvent() >> volume level " + this.audioManager.getStreamVolume(getStreamType()));
                SpeakerSettingsManager.getInstance().updateAppSliderVolume(this.audioManager.getStreamVolume(getStreamType()));
            }
            if (AppState.textToSpeech.isSpeaking()) {
                if (!AudioRouteController.getInstance(this.context).getActiveRoutingDevice().equals(AudioRouteController.AudioRoute.ENUM_ROUTE_TO_BT)) {
                    this.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                } else {
                    this.audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                }
            }
        }
        // Sends a one-element array holding minVolume 0, the stream maximum and the slider level;
        // any failure is only logged.
        try {
            JSONArray volumeLevels = new JSONArray();
            JSONObject volumeInfo = new JSONObject();
            volumeInfo.put("minVolume", 0);
            volumeInfo.put("maxVolume", this.audioManager.getStreamMaxVolume(getInstance(this.context).getStreamType()));
            volumeInfo.put("currentVolume", SpeakerSettingsManager.getInstance().getAppSliderVolume(this.audioManager));
            volumeLevels.put(volumeInfo);
            UIController.getInstance().getEventController().onVolumeLevels(volumeLevels);
        } catch (Exception e) {
            PocLogger.log("com.fenmezo.audio.VolumeController", "Exception in updateVolumeChangeToUI()...");
            e.printStackTrace();
        }
    }

    public int getStreamType() {
        int streamType;
        // The default stream is used unless the speaker is off, Bluetooth SCO or A2DP is on and
        // Bluetooth is enabled in settings; one device model keeps the default even then.
        if (SpeakerSettingsManager.getInstance().isSpeakerOn() || !(this.audioManager.isBluetoothScoOn() || this.audioManager.isBluetoothA2dpOn())) {
            streamType = DeviceSpecificConfiguration.getStreamType();
        } else if (!SettingsManager2.getInstance().isBluetoothEnabled()) {
            streamType = DeviceSpecificConfiguration.getStreamType();
        } else {
            // 6 is the Bluetooth SCO stream
            streamType = Build.MODEL.contains("E6820") ? DeviceSpecificConfiguration.getStreamType() : 6;
            PocLogger.log("com.fenmezo.audio.VolumeController", "getStreamType() isBluetoothScoOn or isBluetoothA2dpOn");
        }
        PocLogger.log("com.fenmezo.audio.VolumeController", "getStreamType() >> Stream Type = " + streamType);
        return streamType;
    }

    /**
     * Always stores level as the slider level; the stream itself is written only with the slider
     * flag on and a call running.
     */
    public void handleSliderVolume(int level) {
        PocLogger.log("com.fenmezo.audio.VolumeController", "handleSliderVolume() >> volume level " + level);
        SpeakerSettingsManager.getInstance().updateAppSliderVolume(level);
        if (!FeatureFlags2.sliderVolumeEnabled) {
            return;
        }
        PocLogger.log("com.fenmezo.audio.VolumeController", "Slider Volume " + level);
        SpeakerSettingsManager.getInstance().getAppSliderVolume(this.audioManager);
        // Same Bluetooth test as getStreamType, repeated so the Bluetooth stream is written
        // directly.
        if (!SpeakerSettingsManager.getInstance().isSpeakerOn() && (this.audioManager.isBluetoothScoOn() || this.audioManager.isBluetoothA2dpOn()) && SettingsManager2.getInstance().isBluetoothEnabled()) {
            int streamType = Build.MODEL.contains("E6820") ? DeviceSpecificConfiguration.getStreamType() : 6;
            // On Bluetooth the slider level is written only during a call or video call; the
            // pending flag is cleared only when it was set.
            if (AppState.sliderVolumePending && (PocMisc.getInstance().isActiveCall() || PocMisc.getInstance().isVideoCallActive())) {
                this.audioManager.setStreamVolume(streamType, SpeakerSettingsManager.getInstance().getAppSliderVolume(this.audioManager), 0);
                AppState.sliderVolumePending = false;
            } else if (PocMisc.getInstance().isActiveCall() || PocMisc.getInstance().isVideoCallActive()) {
                this.audioManager.setStreamVolume(streamType, SpeakerSettingsManager.getInstance().getAppSliderVolume(this.audioManager), 0);
            }
            PocLogger.log("com.fenmezo.audio.VolumeController", "getStreamType() isBluetoothScoOn or isBluetoothA2dpOn");
        } else if (PocMisc.getInstance().isActiveCall() || PocMisc.getInstance().isVideoCallActive() || AppState.audioInCall) {
            this.audioManager.setStreamVolume(getStreamType(), SpeakerSettingsManager.getInstance().getAppSliderVolume(this.audioManager), 0);
            AppState.sliderVolumePending = false;
        }
    }

    public final boolean isBluetoothHeadsetActive() {
        // True only when the Bluetooth headset reports connected and Bluetooth audio is enabled in
        // settings.
        return DroidApiManager.getInstance().getBluetoothHeadsetState().equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED) && AppState.getSettings().isBluetoothAudioEnabled();
    }

    public final boolean isWiredHeadsetConnected() {
        return DroidApiManager.getInstance().getWiredHeadsetState().equals(WiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED);
    }

    /**
     * The route is updated even when the slider flag is off; the rest runs only with the flag on.
     */
    public void updateNativeVolumeToUi() {
        updateAudioRoute();
        if (!FeatureFlags2.sliderVolumeEnabled) {
            return;
        }
        try {
            JSONArray volumeLevels = new JSONArray();
            JSONObject volumeInfo = new JSONObject();
            updateSpeakerStatus();
            // With sync mode 0 and the stream at 0, the slider level is pushed into the stream
            // before reporting.
            if (DeviceSpecificConfiguration.getVolumeSyncMode() == 0 && this.audioManager.getStreamVolume(getStreamType()) == 0) {
                handleSliderVolume(SpeakerSettingsManager.getInstance().getAppSliderVolume(this.audioManager));
            }
            volumeInfo.put("minVolume", 0);
            volumeInfo.put("maxVolume", this.audioManager.getStreamMaxVolume(getStreamType()));
            volumeInfo.put("currentVolume", SpeakerSettingsManager.getInstance().getAppSliderVolume(this.audioManager));
            volumeLevels.put(volumeInfo);
            // Without an event controller nothing is sent and the slider level is not re-applied.
            if (UIController.getInstance().getEventController() != null) {
                UIController.getInstance().getEventController().onVolumeLevels(volumeLevels);
                handleSliderVolume(SpeakerSettingsManager.getInstance().getAppSliderVolume(this.audioManager));
            }
        } catch (JSONException e) {
            PocLogger.log("com.fenmezo.audio.VolumeController", "Exception in nativeVolumeleveltoUI " + e.toString());
        }
    }

    /**
     * With the slider flag, marks a reset as requested and writes originalVolume twice: once after
     * turning the speaker on and once after turning it off, each after a 200 ms pause that blocks
     * the calling thread. The speaker is left as it is while busy, in a call, on a GSM call or
     * speaking. Without the flag it unmutes the default stream through setStreamMute.
     */
    public void resetVolumeLevel() {
        if (FeatureFlags2.sliderVolumeEnabled) {
            PocLogger.log("resetVolumeLevel", "resetVolumeLevel > " + SpeakerSettingsManager.getInstance().getDeviceVolumeLevel());
            AppState.volumeResetRequested = true;
            if (APIAgent.getInstance().busy || AppState.audioInCall || PocMisc.getInstance().isDeviceOnGsmCall() || AppState.textToSpeech.isSpeaking() || PocMisc.getInstance().isCatoCalled()) {
                PocLogger.log("com.fenmezo.audio.VolumeController", "Not doing speaker setting ON as setAudioInCall called");
            } else {
                this.audioManager.setSpeakerphoneOn(true);
            }
            try {
                // An interrupt only prints its stack trace and the reset carries on.
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            PocLogger.log("resetVolumeLevel", "resetVolumeLevel > speaker " + SpeakerSettingsManager.getInstance().getDeviceVolumeLevel());
            PocLogger.log("resetVolumeLevel", "resetVolumeLevel > speaker " + this.audioManager.isSpeakerphoneOn());
            this.audioManager.setStreamVolume(getStreamType(), originalVolume, 0);
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The same busy checks are made again, since a call may have begun during the pauses.
            if (APIAgent.getInstance().busy || AppState.audioInCall || PocMisc.getInstance().isDeviceOnGsmCall() || AppState.textToSpeech.isSpeaking() || PocMisc.getInstance().isCatoCalled()) {
                PocLogger.log("com.fenmezo.audio.VolumeController", "Not doing speaker setting OFF as setAudioInCall called");
                return;
            }
            this.audioManager.setSpeakerphoneOn(false);
            PocLogger.log("resetVolumeLevel", "resetVolumeLevel > earpeice " + SpeakerSettingsManager.getInstance().getDeviceVolumeLevel());
            PocLogger.log("resetVolumeLevel", "resetVolumeLevel > earpeice (speaker ):" + this.audioManager.isSpeakerphoneOn());
            this.audioManager.setStreamVolume(getStreamType(), originalVolume, 0);
            return;
        }
        setStreamMute(DeviceSpecificConfiguration.getStreamType(), false);
    }

    public void routeToEarpiece() {
        this.audioManager.setSpeakerphoneOn(false);
        // Restores the remembered level on whichever stream getStreamType now picks.
        this.audioManager.setStreamVolume(getStreamType(), originalVolume, 0);
    }

    /**
     * Reads the default stream type, not this class's getStreamType, so a Bluetooth route does not
     * change the stored level.
     */
    public void setStreamNativeVolumeLevel() {
        originalVolume = this.audioManager.getStreamVolume(DeviceSpecificConfiguration.getStreamType());
        PocLogger.log("com.fenmezo.audio.VolumeController", "setStreamNativeVolumelevel() >> Audio stream volume set to " + originalVolume);
    }

    public void readStreamVolume() {
        // With the speaker on, it is turned off for the read so the level is the non-speaker one,
        // then turned back on.
        if (this.audioManager.isSpeakerphoneOn()) {
            this.audioManager.setSpeakerphoneOn(false);
            originalVolume = this.audioManager.getStreamVolume(getStreamType());
            this.audioManager.setSpeakerphoneOn(true);
            return;
        }
        originalVolume = this.audioManager.getStreamVolume(getStreamType());
    }

    public void updateInCallVolume() {
        // Volume is not changed while an ambient call is active.
        if (!PocMisc.getInstance().isAmbientCallActive()) {
            updateVolumeStream();
        } else {
            PocLogger.log("com.fenmezo.audio.VolumeController", "updateInCallVolume() >> Ignoring! as there's Ambient Call Active...");
        }
    }

    public final void scheduleVolumeUiUpdate() {
        // Each call posts a new runnable on the main looper, so quick repeated changes lead to
        // several UI updates.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                SoundPlayer.this.updateNativeVolumeToUi();
            }
        }, 500L);
    }

    public final void updateSpeakerStatus() {
        // On the listed device models with a Bluetooth headset connected, the speaker state is
        // left untouched.
        if ((DeviceSpecificConfiguration.getDeviceModel().contains("SGH-I547") || DeviceSpecificConfiguration.getDeviceModel().contains("C811") || DeviceSpecificConfiguration.getDeviceModel().contains("SGH-I547C") || DeviceSpecificConfiguration.getDeviceModel().contains("ONE TOUCH 4033X") || DeviceSpecificConfiguration.getDeviceModel().contains("cp200_row") || DeviceSpecificConfiguration.getDeviceModel().contains("5050A")) && DroidApiManager.getInstance().getBluetoothHeadsetState() == BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED) {
            return;
        }
        // Only during a call or video call is the speaker aligned with the stored setting; it is
        // not turned on during a GSM call.
        if (AppState.callActive || PocMisc.getInstance().isVideoCallActive()) {
            if (SpeakerSettingsManager.getInstance().isSpeakerOn()) {
                PocLogger.log("com.fenmezo.audio.VolumeController", " speaker status in call ready screen " + this.audioManager.isSpeakerphoneOn());
                if (this.audioManager.isSpeakerphoneOn() || PocMisc.getInstance().isDeviceOnGsmCall()) {
                    return;
                }
                PocLogger.log("com.fenmezo.audio.VolumeController", "--------updateSpeakerStatus Not in GSM call so updating --------");
                this.audioManager.setSpeakerphoneOn(true);
            } else if (this.audioManager.isSpeakerphoneOn()) {
                PocLogger.log("com.fenmezo.audio.VolumeController", "updateSpeakerStatus turn off speaker on checking device speaker state.");
                this.audioManager.setSpeakerphoneOn(false);
            } else {
                PocLogger.log("com.fenmezo.audio.VolumeController", "updateSpeakerStatus Not required.");
            }
        }
    }

    public void updateStreamNativeVolume() {
        // Turns the speaker on when the setting asks for it, then re-applies the slider level.
        if (SpeakerSettingsManager.getInstance().isSpeakerOn()) {
            AudioRouteController.getInstance(APIAgent.getInstance().getContextValue()).enableSpeakerPhone();
            PocLogger.log("updateStreamNativeVolumelevel", "set speaker on");
        }
        handleSliderVolume(SpeakerSettingsManager.getInstance().getAppSliderVolume(this.audioManager));
    }

    public void updateVolumeStream() {
        PocLogger.log("com.fenmezo.audio.VolumeController", "updateVolumeStream()");
        int ringerMode = this.audioManager.getRingerMode();
        int streamType = DeviceSpecificConfiguration.getStreamType();
        // Ringer modes 0 and 1 (silent and vibrate) and 3 mute the stream only when silent
        // behaviour is 0, no wired headset or active Bluetooth headset is present and the device
        // supports muting; any other setting unmutes. Mode 2 (normal) unmutes, and other values do
        // nothing.
        if (ringerMode == 0 || ringerMode == 1 || ringerMode == 3) {
            if (AppState.getSettings().getSilentModeBehavior() == 2 || AppState.getSettings().getSilentModeBehavior() == 1 || isWiredHeadsetConnected() || !DeviceSpecificConfiguration.isMuteInSilentModeSupported() || isBluetoothHeadsetActive()) {
                setStreamMute(streamType, false);
            } else if (AppState.getSettings().getSilentModeBehavior() == 0) {
                setStreamMute(streamType, true);
            } else {
                setStreamMute(streamType, false);
            }
        } else if (ringerMode == 2) {
            setStreamMute(streamType, false);
        }
    }
}
