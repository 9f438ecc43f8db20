package obfuscated;

/**
 * Refreshes the network view.
 * Registered in UIController; its getNetworkHandler() gives it to the callers.
 */
public interface NetworkRefreshListener {

    void refresh();
}
