package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives service events with their data messages.
 * Registered in UIController; its getStatusNotifier() gives it to the callers.
 */
public interface ServiceStatusListener {

    /**
     * One method serves every event type, and type tells the events apart.
     */
    void notifyStatus(ServiceEventType type, EmergencyUpdateResult value, JSONObject dataMessage, JSONArray payload);
}
