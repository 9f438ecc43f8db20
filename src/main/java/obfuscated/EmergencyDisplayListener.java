package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows emergency alerts, their acknowledgements and delivery status, and status messages.
 * Registered in UIController; its getDisplayController() gives it to the callers.
 */
public interface EmergencyDisplayListener {

    void notifyStatusMessage(JSONObject message);

    void onAllEmergencyAlerts(JSONArray alerts);

    void onEmergencyAlert(JSONObject alert);

    void onEmergencyAlertAck(JSONObject ack);

    void onEmergencyAlertDeliveryStatus(JSONObject status);

    void onEmergencyConfig(JSONObject config);

    void onEmergencyRejoinInfo(JSONObject info);

    /**
     * Unlike the other callbacks here, the result arrives as a plain int code rather than JSON.
     */
    void onUpdateEmrgCallResult(int result);

    void setEmergencyAlertState(boolean active);
}
