package obfuscated;

import org.json.JSONObject;

/**
 * Receives the result of inbox deletions.
 * Registered in UIController; its getInboxListener() gives it to the callers.
 */
public interface InboxListener {

    void onInboxDeleteStatus(MiDeleteStatus status, JSONObject data);
}
