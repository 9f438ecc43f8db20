package obfuscated;

/**
 * Refreshes the network state (PlatformApiDelegator: the network is checked again and its up/down
 * change handed on). Registered in UIController at start; its getNetworkHandler() gives it to the callers.
 */
public interface NetworkRefreshListener {

    /**
     * Returns nothing; any up/down change is passed on separately.
     */
    void refresh();
}
