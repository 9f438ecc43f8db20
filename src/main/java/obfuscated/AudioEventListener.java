package obfuscated;

import org.json.JSONArray;

/**
 * Audio events for the web UI: speaker, GSM call, headset, stream, volume and announcement mode; JsCallbackBridge2 implements it.
 */
public interface AudioEventListener {

    void onToggleSpeakerSuccess(boolean z);

    void onGsmCallStateChanged(boolean z);

    void onHeadsetConnected(int i);

    void onUnableToDisableSpeaker();

    void onStreamType(int i);

    void onVolumeLevels(JSONArray jSONArray);

    void onEnhancedLoudnessFailure(int i);

    void onAnnouncementMode(int i);
}
