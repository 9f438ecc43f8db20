package obfuscated;

import org.json.JSONArray;

/**
 * Media session data and transport results; NetworkEventDispatcher casts the UIController media
 * handler to it.
 */
public interface MediaCallbackHandler extends MediaHandler {

    /**
     * As a MediaHandler, an implementation also receives the network and transport events.
     */
    void onDataReceived(JSONArray data);

    void onSessionClosed();

    void onResponseReceived(JSONArray json);

    void onTransportStopped();
}
