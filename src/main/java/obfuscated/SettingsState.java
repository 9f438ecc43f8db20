package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * UI-side receiver that UIController.getSettingsState() returns: Couchbase, recording and
 * notification events for the web UI.
 */
public interface SettingsState {

    void handleGcmPayload(JSONObject data);

    void notifyPlaybackComplete();

    /**
     * A recording failure has a plain notice and a fallback notice, and each takes the failure
     * code.
     */
    void notifyRecordingFailed(int code);

    void notifyRecordingFailedFallback(int code);

    void notifyStopRecordFailed(int code);

    void onAttachmentReady(JSONArray data);

    void onAudioRecorded(JSONArray data);

    void onCblReset(JSONObject data);

    /**
     * The document-update callbacks pass their value as a single String.
     */
    void onContentDocsUpdate(String value);

    void onDbCompacted();

    void onDbUpdate(String value);

    void onDrDocsUpdate(String value);

    void onGalleryError(int code);

    void onMetaDocsUpdate(String value);

    void onNondeliverableUpdate(String value);

    void onOpenDocumentError(int code);

    void onPurgeDocs(JSONArray data);

    void onVideoTooLarge(JSONArray data);

    void reportEvent(int code);

    void sendNotification(JSONObject data);

    void setNotificationData(String value);

    void showToast(int code);

    void registerDevices(JSONArray devices);
}
