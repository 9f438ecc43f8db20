package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Emergency-alert side of the alert listener UIController holds; EmergencyCallbackRelay casts the
 * listener to it.
 */
public interface EmergencyAlertHandler {

    void onEmergencyAllAlert(JSONArray eIPAData);

    void onEmergencyAlertStatus(boolean isEnabled);

    /**
     * EngineEventDispatcher.onIpaAlertTimer passes the server's value here through
     * EmergencyCallbackRelay without changing it.
     */
    void setIpaDismissalTimer(int minutes);

    void setAlertToneData(JSONArray alertToneData);

    void setAlertTonePlayed(boolean alertTonePlayed);

    void setGeoFenceAlertToneData(JSONArray alertToneData);

    void setMessageAlertToneData(JSONArray alertToneData);

    void onEmergencyRejoin(JSONObject options);
}
