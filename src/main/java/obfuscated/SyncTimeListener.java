package obfuscated;

import org.json.JSONArray;

/**
 * Receives changes of the sync and gateway timers.
 * Registered in UIController; its getSyncTimeListener() gives it to the callers.
 */
public interface SyncTimeListener {

    void onSGWHATimerChanged(JSONArray timers);

    void onSyncTimeChanged(JSONArray timers);
}
