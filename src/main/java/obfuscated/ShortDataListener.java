package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives short data messages, their receipts and status, and gives the presence state.
 * Registered in UIController; its getShortDataListener() gives it to the callers.
 */
public interface ShortDataListener {

    void onShortDataReceived(JSONObject messageInfo, JSONArray payload, DataMsgReceiptType receiptType, DataMsgCommType commType);

    void onShortDataReceiptReceived(JSONObject receipt, DataMsgReceiptType receiptType);

    void onShortDataStatus(JSONObject status);
}
