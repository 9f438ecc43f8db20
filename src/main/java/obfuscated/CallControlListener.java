package obfuscated;

import org.json.JSONArray;

/**
 * UI call control that takes floor requests made outside the call screen.
 * Registered in UIController; its getCallController() gives it to the callers.
 */
public interface CallControlListener {

    void acquireFloor(JSONArray floorData);
}
