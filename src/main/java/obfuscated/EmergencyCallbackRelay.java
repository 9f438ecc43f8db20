/*
 * Forwards alert and emergency callbacks to the alert listener held by UIController, logging each
 * arrival with PocLogger.logSignal first. Every method drops the call when no listener is set.
 * Methods for emergency-specific events also drop it when FeatureFlags2.emergencyDisabled is true,
 * and they cast the listener to EmergencyAlertHandler, so the listener must be of that type for
 * them to work. The single instance comes from getInstance and keeps the UIController it fetched
 * when constructed.
 */
package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

public class EmergencyCallbackRelay {

    /**
     * UIController captured once in the constructor; every method except onEmergencyRejoin reads
     * the listener through it, so the listener itself is looked up again on each call.
     */
    public UIController serviceManager = null;
    public static EmergencyCallbackRelay obj = null;

    public EmergencyCallbackRelay() {
        serviceManager = UIController.getInstance();
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static EmergencyCallbackRelay getInstance() {
        if (obj == null) {

            obj = new EmergencyCallbackRelay();
        }
        return obj;
    }

    /**
     * Forwards the failure reason code unchanged, with no emergency flag check; onSendIpaSuccess
     * is its success counterpart.
     */
    public void onSendIpaFailure(int reasonCode) {

        PocLogger.logSignal(PocLogger.PLUGIN_PLT_TAG, PocLogger.CPLT_TAG, PocLogger.CORE_TAG, "RECEIVED sendIpaFailureCB");

        if (serviceManager.getAlertListener() != null) {
            serviceManager.getAlertListener().onSendIpaFailure(reasonCode);
        }
    }

    /**
     * Flag-gated: while emergency features are disabled nothing is forwarded, even when a listener
     * is set.
     */
    public void onEmergencyAllAlert(JSONArray eIPAData) {
        PocLogger.logSignal(PocLogger.PLUGIN_PLT_TAG, PocLogger.CPLT_TAG, PocLogger.CORE_TAG, "onEmergencyAllAlertCB");
        if (!FeatureFlags2.emergencyDisabled) {

            if (serviceManager.getAlertListener() != null) {
                ((EmergencyAlertHandler) serviceManager.getAlertListener()).onEmergencyAllAlert(eIPAData);
            }
        }
    }

    /**
     * Forwards the delivery-status JSON exactly as received; no feature flag applies to this call.
     */
    public void onStatusMessageDeliveryStatus(JSONObject sdsDeliveryStatus) {

        PocLogger.logSignal(PocLogger.PLUGIN_PLT_TAG, PocLogger.CPLT_TAG, PocLogger.CORE_TAG, "OnStatusMessageDeliveryStatusCB");
        if (serviceManager.getAlertListener() != null) {
            serviceManager.getAlertListener().onStatusMessageDeliveryStatus(sdsDeliveryStatus);
        }
    }

    /**
     * The enabled state is forwarded only with emergency features on, and only to an
     * EmergencyAlertHandler listener.
     */
    public void onEmergencyAlertStatus(boolean isEnabled) {
        PocLogger.logSignal(PocLogger.PLUGIN_PLT_TAG, PocLogger.CPLT_TAG, PocLogger.CORE_TAG, "getEmergencyAlertStatus");
        if (!FeatureFlags2.emergencyDisabled) {

            if (serviceManager.getAlertListener() != null) {
                ((EmergencyAlertHandler) serviceManager.getAlertListener()).onEmergencyAlertStatus(isEnabled);
            }
        }
    }

    public void onSendIpaSuccess() {
        PocLogger.logSignal(PocLogger.PLUGIN_PLT_TAG, PocLogger.CPLT_TAG, PocLogger.CORE_TAG, "RECEIVED sendIpaSuccessCB");

        if (serviceManager.getAlertListener() != null) {
            serviceManager.getAlertListener().onSendIpaSuccess();
        }
    }

    /**
     * The minutes value reaches the handler unchanged; no range check is made here.
     */
    public void setIpaDismissalTimer(int minutes) {
        PocLogger.logSignal(PocLogger.PLUGIN_PLT_TAG, PocLogger.CPLT_TAG, PocLogger.CORE_TAG, "setIPADismissalTimerCB");
        if (!FeatureFlags2.emergencyDisabled) {

            if (serviceManager.getAlertListener() != null) {
                ((EmergencyAlertHandler) serviceManager.getAlertListener()).setIpaDismissalTimer(minutes);
            }
        }
    }

    /**
     * Forwards alert tone data only with emergency features on; setGeoFenceAlertToneData and
     * setMessageAlertToneData follow the same path for their own tone sets.
     */
    public void setAlertToneData(JSONArray alertToneData) {
        PocLogger.logSignal(PocLogger.PLUGIN_PLT_TAG, PocLogger.CPLT_TAG, PocLogger.CORE_TAG, "setAlertToneData");
        if (!FeatureFlags2.emergencyDisabled) {

            if (serviceManager.getAlertListener() != null) {
                ((EmergencyAlertHandler) serviceManager.getAlertListener()).setAlertToneData(alertToneData);

            }
        }
    }

    /**
     * Forwarded whatever the emergency flag says, like every other call made on the base listener
     * type.
     */
    public void displayPocAlert(JSONObject alertInfo) {

        PocLogger.logSignal(PocLogger.PLUGIN_PLT_TAG, PocLogger.CPLT_TAG, PocLogger.CORE_TAG, "RECEIVED displayPocAlert");

        if (serviceManager.getAlertListener() != null) {
            serviceManager.getAlertListener().displayPocAlert(alertInfo);
        }

    }

    /**
     * Reports whether the alert tone was played, gated by the emergency flag like the other
     * handler-specific calls.
     */
    public void setAlertTonePlayed(boolean alertTonePlayed) {
        PocLogger.logSignal(PocLogger.PLUGIN_PLT_TAG, PocLogger.CPLT_TAG, PocLogger.CORE_TAG, "setAlertTonePlayed");
        if (!FeatureFlags2.emergencyDisabled) {

            if (serviceManager.getAlertListener() != null) {
                ((EmergencyAlertHandler) serviceManager.getAlertListener()).setAlertTonePlayed(alertTonePlayed);
            }
        }
    }

    /**
     * Only the success and failure codes are forwarded; any other code is ignored. Like the
     * other relays, this one does nothing when no listener is set.
     */
    public void onUpdateEmrgCallReceived(int isCallSuccess) {
        PocLogger.logSignal(PocLogger.PLUGIN_PLT_TAG, PocLogger.CPLT_TAG, PocLogger.CORE_TAG, "RECEIVED onUpdateEmrgCallReceivedCallback");

        if (serviceManager.getAlertListener() == null)
            return;
        // Matches the integer against each EmergencyUpdateResult constant's code; for example, a
        // value equal to the success code is forwarded as ENUM_SERV_EMERGENCY_UPDATE_CALL_SUCCESS.
        if (isCallSuccess == EmergencyUpdateResult.ENUM_SERV_EMERGENCY_UPDATE_CALL_SUCCESS.getCode())
            serviceManager.getAlertListener().onUpdateEmrgCallReceived(EmergencyUpdateResult.ENUM_SERV_EMERGENCY_UPDATE_CALL_SUCCESS);
        else if (isCallSuccess == EmergencyUpdateResult.ENUM_SERV_EMERGENCY_UPDATE_CALL_FAILURE.getCode())
            serviceManager.getAlertListener().onUpdateEmrgCallReceived(EmergencyUpdateResult.ENUM_SERV_EMERGENCY_UPDATE_CALL_FAILURE);
    }

    public void setGeoFenceAlertToneData(JSONArray alertToneData) {
        PocLogger.logSignal(PocLogger.PLUGIN_PLT_TAG, PocLogger.CPLT_TAG, PocLogger.CORE_TAG, "setGeoFenceAlertToneData");
        if (!FeatureFlags2.emergencyDisabled) {

            if (serviceManager.getAlertListener() != null) {
                ((EmergencyAlertHandler) serviceManager.getAlertListener()).setGeoFenceAlertToneData(alertToneData);
            }
        }
    }

    /**
     * Received alerts are forwarded even while emergency features are disabled, since this path
     * has no flag check.
     */
    public void onEmergencyAlertReceived(JSONObject emergencyAlertData) {
        PocLogger.logSignal(PocLogger.PLUGIN_PLT_TAG, PocLogger.CPLT_TAG, PocLogger.CORE_TAG, "RECEIVED onEmergencyAlertReceivedCallBack");

        if (serviceManager.getAlertListener() != null) {
            serviceManager.getAlertListener().onEmergencyAlertReceived(emergencyAlertData);
        }
    }

    public void setMessageAlertToneData(JSONArray alertToneData) {
        PocLogger.logSignal(PocLogger.PLUGIN_PLT_TAG, PocLogger.CPLT_TAG, PocLogger.CORE_TAG, "setMessageAlertToneData");
        if (!FeatureFlags2.emergencyDisabled) {

            if (serviceManager.getAlertListener() != null) {
                ((EmergencyAlertHandler) serviceManager.getAlertListener()).setMessageAlertToneData(alertToneData);
            }
        }
    }

    /**
     * Passes the configuration JSON through unchanged; like other base-listener calls it ignores
     * the emergency flag.
     */
    public void onEmergencyConfig(JSONObject emergencyConfigObj) {

        PocLogger.logSignal(PocLogger.PLUGIN_PLT_TAG, PocLogger.CPLT_TAG, PocLogger.CORE_TAG, "RECEIVED onEmergencyConfigCallback");
        if (serviceManager.getAlertListener() != null) {
            serviceManager.getAlertListener().onEmergencyConfig(emergencyConfigObj);
        }
    }

    /**
     * Looks the listener up through UIController.getInstance() on each call instead of the cached
     * field, and, unlike the other EmergencyAlertHandler calls, has no emergency flag check.
     */
    public void onEmergencyRejoin(JSONObject options) {
        PocLogger.logSignal(PocLogger.PLUGIN_PLT_TAG, PocLogger.CPLT_TAG, PocLogger.CORE_TAG, "RECEIVED onEmergencyRejoinCallBack");

        if (UIController.getInstance().getAlertListener() != null) {
            ((EmergencyAlertHandler) UIController.getInstance().getAlertListener()).onEmergencyRejoin(options);
        }
    }

    /**
     * Acknowledgements are forwarded as received, regardless of the emergency flag.
     */
    public void onEmrgAlertAckReceived(JSONObject Obj) {
        PocLogger.logSignal(PocLogger.PLUGIN_PLT_TAG, PocLogger.CPLT_TAG, PocLogger.CORE_TAG, "RECEIVED onEmrgAlertAckReceivedCallback");
        if (serviceManager.getAlertListener() != null) {
            serviceManager.getAlertListener().onEmrgAlertAckReceived(Obj);
        }
    }


    /**
     * Status message configuration changes pass straight to the listener without a flag check.
     */
    public void onStatusMessageConfigInfoChange(JSONObject Obj) {
        PocLogger.logSignal(PocLogger.PLUGIN_PLT_TAG, PocLogger.CPLT_TAG, PocLogger.CORE_TAG, "onStatusMessageConfigInfoChangeCB");
        if (serviceManager.getAlertListener() != null) {
            serviceManager.getAlertListener().onStatusMessageConfigInfoChange(Obj);
        }
    }


    /**
     * Sent-alert status JSON is forwarded unchanged whenever a listener is set.
     */
    public void onSendEmrgAlertStatus(JSONObject statusJSONObj) {
        PocLogger.logSignal(PocLogger.PLUGIN_PLT_TAG, PocLogger.CPLT_TAG, PocLogger.CORE_TAG, "RECEIVED sendEmrgAlertStatusCallback");
        if (serviceManager.getAlertListener() != null) {
            serviceManager.getAlertListener().onSendEmrgAlertStatus(statusJSONObj);
        }
    }


}
