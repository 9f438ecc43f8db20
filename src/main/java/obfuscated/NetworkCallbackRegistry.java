/*
 * Lazily created singleton that hands a network alert listener on to the UIController instance
 * captured when it was constructed.
 */
package obfuscated;

public class NetworkCallbackRegistry
{
    public static NetworkCallbackRegistry instance = null;
    public UIController callbackRegistry = null;
    
    /**
     * Synchronized so that concurrent first calls share one instance, though the public
     * constructor can still build others.
     */
    public static synchronized NetworkCallbackRegistry getInstance() {
        if (NetworkCallbackRegistry.instance == null) {
            NetworkCallbackRegistry.instance = new NetworkCallbackRegistry();
        }
        return NetworkCallbackRegistry.instance;
    }
    
    public NetworkCallbackRegistry() {
        this.callbackRegistry = UIController.Companion.getInstance();
    }
    
    /**
     * Logs the call and passes the listener straight through, storing nothing here.
     */
    public void setNetworkCallbackListener(final AlertListener alertListener) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setNetworkCallbackListener");
        this.callbackRegistry.setNetworkCallbackListener(alertListener);
    }
}
