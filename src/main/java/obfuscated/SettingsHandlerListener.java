package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives settings, map configuration and location info for the UI.
 * Registered in UIController; its getSettingsHandler() gives it to the callers.
 */
public interface SettingsHandlerListener {

    /**
     * Settings arrive as one JSON object, while map and location data arrive as arrays.
     */
    void applySettings(JSONObject settings);

    void onMapInfoReceived(JSONArray map);

    void sendLocationInfo(JSONArray location);

    void updateMapConfig(JSONArray config);
}
