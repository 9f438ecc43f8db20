package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * UI side of the device lock, user profile and settings state.
 * Registered in UIController; its getLockState() gives it to the callers.
 */
public interface LockStateListener {

    /**
     * Applies a whole AppState, while updateSettings takes a JSON array of settings.
     */
    void applySettings(AppState settings);

    void clearState();

    void handleRootDetected();

    void onProfileCleared();

    void onSelectedProfile(JSONObject profile);

    void refresh();

    void releaseLock();

    void sendLockState(JSONObject state);

    void setConfigData(JSONObject config);

    /**
     * Overloaded with setLockState(int). The JSON form carries a state object, and the int form
     * carries a bare state value.
     */
    void setLockState(JSONObject state);

    void setLockState(int state);

    void showErrorCode(int errorCode);

    void updateSettings(JSONArray settings);

    void updateState(int state);

    void updateUserProfile(JSONObject profile);

    void updateFeatureStatus(JSONArray status);
}
