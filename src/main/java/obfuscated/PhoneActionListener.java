package obfuscated;

import org.json.JSONObject;

/**
 * Processes actions and reloads the configuration for the UI.
 * Registered in UIController; its getPhoneActionListener() gives it to the callers.
 */
public interface PhoneActionListener {

    void processAction(JSONObject action);

    void refreshState();

    void reloadConfig();
}
