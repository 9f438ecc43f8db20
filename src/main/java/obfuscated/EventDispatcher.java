/*
 * Forwards a MediaHandler to UIController's instance. The one shared EventDispatcher lives in a
 * nested holder class and is built when that class is first initialized.
 */
package obfuscated;

public class EventDispatcher {

    public EventDispatcher() { }

    public void dispatch(MediaHandler eventType) {
        UIController.getInstance().setMediaHandler(eventType);
    }

    public static class SingletonHolder {
        public static final EventDispatcher instance = new EventDispatcher();
        public static EventDispatcher getInstance() {
            return SingletonHolder.instance;
        }
    }
}
