package obfuscated;

/**
 * Turns the man-down detections of ManDownDetectionService (no motion, tilt, free fall) into an
 * emergency declaration through the call handler, once per activation until stop().
 */
public class ActionDispatcher {
    public static final String TAG = "ActionDispatcher";

    /**
     * True from the first dispatched detection until stop(); later detections are only logged.
     */
    public static boolean manDownActive = false;

    /**
     * Lone-worker no-activity alarm time from the lone-worker config.
     */
    public static long noActivityAlarmTime = 0L;

    public enum EventType {
        ENUM_EVENT_NO_MOTION,
        ENUM_EVENT_ANGLE_ALERT,
        ENUM_EVENT_FREE_FALL
    }

    public static class Companion {
        public static final ActionDispatcher INSTANCE = new ActionDispatcher();

        public static ActionDispatcher getInstance() {
            return INSTANCE;
        }
    }

    public synchronized void dispatchEvent(EventType event) {
        PocLogger.log(TAG, "dispatchEvent " + event + " manDownActive " + manDownActive);
        if (manDownActive) {
            return;
        }
        manDownActive = true;
        UIController.getInstance().getCallHandler().handleEmergencyEvent(EventType3.ENUM_EVENT_DECLARE.getValue());
    }

    public synchronized void stop() {
        PocLogger.log(TAG, "stop manDownActive " + manDownActive);
        manDownActive = false;
    }
}
