package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The alert operations behind AlertFacade: alert tones, alert dismissal, generic API calls,
 * emergency alerts and status messages.
 */
public interface AlertDelegate {
    void alertDismissed(boolean first, boolean second);

    void callGenericApi(JSONObject request);

    void displayToastMsg(String message);

    void fetchGenericApi(JSONObject request);

    boolean isAlertTonePlayed();

    boolean isDeviceOnGSMCall();

    void playAlertTone(int type);

    void ptxAlertDismissed(boolean first, boolean second);

    void resetTonePlay();

    void sendEmergencyAlert(JSONObject alert);

    long sendStatusMessage(JSONArray message);

    void setCCFAlertCallbackListener(AlertCallbackListener listener);

    void setTonePlayed(boolean played);

    /**
     * Hands out the one implementation.
     */
    class Provider {
        public static AlertDelegate getInstance() {
            // Every call returns the same PoCAlertManager singleton, so state and listeners set
            // through one caller are seen by all of them.
            return PoCAlertManager.SingletonHolder.getInstance();
        }
    }
}
