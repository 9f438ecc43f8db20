package obfuscated;

import org.json.JSONObject;

/**
 * Receives access token updates and the client feature set.
 * Registered in UIController; its getObserver() gives it to the callers.
 */
public interface AccessTokenObserver {

    /**
     * Called once per token update, with the whole token as one JSON object.
     */
    void onUpdateAccessTokenCB(JSONObject token);

    void setClientFsCC(String clientFs);
}
