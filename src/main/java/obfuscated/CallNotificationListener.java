package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives the call notifications: incoming, ringing, accepted, floor, mute and speaker changes, video status, disconnect.
 * Registered in UIController; its getNotificationState() gives it to the callers.
 */
public interface CallNotificationListener {

    void notifyAccepted(JSONObject call);

    void notifyCallSuccess(JSONObject call);

    void notifyDisconnect(JSONObject call);

    void notifyFloorChange(JSONObject call);

    /**
     * Incoming calls and pull requests arrive as arrays; every other notification carries one call
     * object.
     */
    void notifyIncomingCall(JSONArray callInfo);

    void notifyMediaFailed(JSONObject call);

    void notifyMuteFailed(JSONObject call);

    void notifyMuted(JSONObject call);

    void notifyPullRequest(JSONArray callInfo);

    void notifyRinging(JSONObject call);

    /**
     * Only a reason code is given here, no call object.
     */
    void onAmbientCallDisconnect(int reason);

    void notifySpeakerPauseFailed(JSONObject call);

    void notifySpeakerPaused(JSONObject call);

    void notifyVideoCallStatus(JSONObject call);
}
