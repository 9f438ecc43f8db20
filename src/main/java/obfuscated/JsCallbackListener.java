package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Media, PTX message and database results handed to the web layer; AudioPlayerManager implements
 * it and UIController keeps it as its notifier.
 */
public interface JsCallbackListener {

    void showToast(int id);

    void notifyUpdateHistoryText(String value);

    void notifySipNotify(JSONObject object);

    void notifyStopRecordingAudioSuccess(JSONArray array);

    void notifyStartRecordingAudioFailure(int errorId);

    void notifyDeliveryReportArray(JSONArray array);

    void notifyAttachmentDownloadSuccess(String value);

    void notifyCblResponse(JSONArray array);

    void notifyStopRecordingAudioFailure(int errorCode);

    void notifyAttachmentDownloadSuccessArray(JSONArray array);

    void notifyResetSgwConnection(JSONObject object);

    void notifyStopPlayingAudioSuccess();

    void evaluateJs(String script);

    void notifyCblPltDbChanged(String value);

    void notifyPerformDbCompaction();

    void notifyOpenPublicGalleryFailure(int errorId);

    void notifyGetCompressedVideo(JSONArray array);

    void notifyGetCompressedVideoFailure(JSONArray array);

    void notifyDeletePtxMessageSuccess(JSONArray array);

    void notifyUpdateHistory(JSONArray array);

    void notifyRecordVoiceMsgFallbackFailure(int errorId);

    void notifyPushNotify(JSONObject object);

    void notifyDeliveryReport(String report);

    void notifyDownloadDocNd(String value);
}
