package obfuscated;

import org.json.JSONObject;

/**
 * Media (MI) network and transport events for the UI, registered in UIController through
 * EventDispatcher.
 */
public interface MediaHandler {

    void onNetworkUp();

    /**
     * Unlike onNetworkUp, the down event carries a JSON detail.
     */
    void onNetworkDown(JSONObject json);

    void onTransportInProgress(JSONObject json);

    void onTransportSuccess(JSONObject json);

    void setMiConfigInfo(JSONObject json);

    void setMiUrlConfigStatus(JSONObject json);

    /**
     * This asks the UI for map stats instead of reporting an event.
     */
    void requestMapStats();
}
