package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives files sent in data messages.
 * Registered in UIController; its getFileCallback() gives it to the callers.
 */
public interface FileReceivedListener {

    /**
     * The whole data message, its file part and the payload array are passed together.
     */
    void onFileReceived(JSONObject dataMessage, JSONObject fileData, DataMsgReceiptType receiptType, JSONArray payload);
}
