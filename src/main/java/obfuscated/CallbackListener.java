package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * UI callback that UIController.getCallbackListener() returns: key, lock-state, screen and
 * server-response events for the web UI.
 */
public interface CallbackListener {

    void clearSettings();

    void endCall();

    void handleCallRequest(JSONArray data);

    void handleGenericInfo(JSONObject data);

    void handleKeyPress();

    void launchCallScreen();

    void notifyCopyDone();

    void notifyPttDown();

    void onApiFailure(JSONObject data);

    void onApiSuccess(JSONObject data);

    /**
     * The paired boolean flags here, in onLockStateChanged and in updateDisplayState have no names
     * at this interface. Keep the argument order when calling.
     */
    void onAppVisibilityChanged(boolean flag, boolean flag2);

    void onCallData(String value);

    void onEvent(String value);

    void onGenericResult(JSONObject data);

    /**
     * Both key and user events take two separate objects, in a fixed order.
     */
    void onKeyEvent(JSONObject data, JSONObject data2);

    void onLockStateChanged(boolean flag, boolean flag2);

    void onOverlayPermissionResult(boolean flag, JSONArray data);

    void onPttKeyPressed();

    void onSelectedIndexChanged(String value);

    void onServerResponse(JSONObject data);

    void onUserEvent(JSONObject data, JSONObject data2);

    void pushSettings(JSONArray data);

    void refreshMainScreen();

    void setLockStatus(String value);

    void showEngineeringMenu();

    void showNotificationHistory();

    void updateDisplayState(boolean flag, boolean flag2);

    void updateLoggerState(JSONArray data);

    void sendInitConfig(JSONArray data);
}
