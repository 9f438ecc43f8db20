package obfuscated;

import android.os.Handler;
import android.os.Looper;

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
     * Lone-worker no-activity alarm time from the lone-worker config, in seconds.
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

    /**
     * Synchronized so that two detections racing in cannot both pass the manDownActive check and
     * declare two emergencies. stop() takes the same lock.
     */
    public synchronized void dispatchEvent(EventType event) {
        PocLogger.log(TAG, "dispatchEvent " + event + " manDownActive " + manDownActive);
        if (manDownActive) {
            return;
        }
        // Set before declaring, so a detection arriving during or after the declaration is only
        // logged.
        manDownActive = true;
        UIController.getInstance().getCallHandler().handleEmergencyEvent(EventType3.ENUM_EVENT_DECLARE.getValue());
    }

    /**
     * Bound to the main looper, so the lone-worker alarm always runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The lone-worker alarm: when noActivityAlarmTime seconds pass without a new config, an
     * emergency is declared through the call handler, as for a man-down detection.
     */
    public final Runnable noActivityAlarm = new Runnable() {
        // Unlike dispatchEvent, this does not check or set manDownActive.
        @Override
        public void run() {
            PocLogger.log(TAG, "lone worker: no activity for " + noActivityAlarmTime + " s");
            UIController.getInstance().getCallHandler().handleEmergencyEvent(EventType3.ENUM_EVENT_DECLARE.getValue());
        }
    };

    /**
     * Starts the lone-worker alarm anew while the mode is on, and stops it when the mode is off.
     */
    public void restartNoActivityAlarm(boolean loneWorkerMode) {
        // Cancel first, so that each restart replaces any pending alarm instead of queuing a
        // second one. A call with the mode off only cancels.
        handler.removeCallbacks(noActivityAlarm);
        if (loneWorkerMode && noActivityAlarmTime > 0) {
            // Converts seconds to milliseconds: 300 s fires after 300000 ms. A time of 0 or less
            // never arms the alarm.
            handler.postDelayed(noActivityAlarm, noActivityAlarmTime * 1000L);
        }
    }

    public synchronized void stop() {
        PocLogger.log(TAG, "stop manDownActive " + manDownActive);
        manDownActive = false;
    }
}
