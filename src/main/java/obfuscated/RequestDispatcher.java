/*
 * Shared instance, created when InstanceHolder first loads, whose dispatch only registers the
 * given listener as UIController's notifier.
 */
package obfuscated;

public class RequestDispatcher {

    public RequestDispatcher() {
    }

    public void dispatch(final JsCallbackListener request) {
        UIController.getInstance().setNotifier(request);
    }

    public static class InstanceHolder {
        public static final RequestDispatcher INSTANCE = new RequestDispatcher();

        public static RequestDispatcher getInstance() {
            return RequestDispatcher.InstanceHolder.INSTANCE;
        }
    }

}
