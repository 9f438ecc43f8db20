package obfuscated;

import org.json.JSONArray;

/**
 * Receives the speed dial entries.
 * Registered in UIController; its getSpeedDialHandler() gives it to the callers.
 */
public interface SpeedDialUpdateListener {

    /**
     * The plural and singular forms both take a JSON array of entries.
     */
    void updateSpeedDials(JSONArray entries);

    void updateSpeedDial(JSONArray entries);
}
