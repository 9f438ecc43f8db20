/*
 * Keeps a static ActivityBridge locator and one shared holder. freshInit refreshes both, and send
 * forwards an activity event to the bridge's dispatch.
 */
package obfuscated;

public class InstanceHolder {
    public static ActivityBridge instanceLocator;

    public static InstanceHolder instance = new InstanceHolder();

    public static InstanceHolder freshInit() {
        InstanceHolder.instanceLocator = ((ActivityBridge.Holder) null).getInstance();
        return InstanceHolder.instance = new InstanceHolder();
    }

    public void send(final ActivityEvent req) {
        ((ActivityBridge.Holder) null).getInstance().dispatch(req);
    }
}
