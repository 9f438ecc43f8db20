package obfuscated;

import org.json.JSONArray;

/**
 * Audio events for the web UI: speaker, GSM call, headset, stream, volume and announcement mode; JsCallbackBridge2 implements it.
 */
public interface AudioEventListener {

    void onToggleSpeakerSuccess(boolean speakerOn);

    void onGsmCallStateChanged(boolean onGsmCall);

    void onHeadsetConnected(int volumeLevel);

    void onUnableToDisableSpeaker();

    void onStreamType(int streamType);

    void onVolumeLevels(JSONArray volumeLevels);

    void onEnhancedLoudnessFailure(int loudnessLevel);

    void onAnnouncementMode(int mode);
}
