package obfuscated;

/**
 * Receives network events for the UI.
 * Registered in UIController; its getNetworkListener() gives it to the callers.
 */
public interface NetworkEventListener {

    /**
     * Called once per network event passed to the UI.
     */
    void onNetworkEvent(CallEvent event);
}
