package obfuscated;

import org.json.JSONObject;

/**
 * The UI's listener for alert, emergency and status message events.
 */
public interface AlertCallbackListener {
    /**
     * reasonCode says why the IPA send failed. Success comes through onSendIpaSuccess, which has
     * no arguments.
     */
    void onSendIpaFailure(int reasonCode);

    void onSendIpaSuccess();

    void onStatusMessageDeliveryStatus(JSONObject sdsDeliveryStatus);

    void displayPocAlert(JSONObject alertInfo);

    /**
     * The only callback here that takes a typed result instead of JSON.
     */
    void onUpdateEmrgCallReceived(EmergencyUpdateResult result);

    void onEmergencyAlertReceived(JSONObject emergencyAlertData);

    void onEmergencyConfig(JSONObject emergencyConfigObj);

    void onEmrgAlertAckReceived(JSONObject ackInfo);

    void onStatusMessageConfigInfoChange(JSONObject configInfo);

    void onSendEmrgAlertStatus(JSONObject statusInfo);

    void onStatusMessageConfig(JSONObject configInfo);
}
