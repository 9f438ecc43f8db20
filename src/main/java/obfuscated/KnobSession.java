package obfuscated;

/**
 * The session of the rotary knob accessory: started when the knob reports it is connected (and at
 * init when crash reporting is on); it keeps whether it runs and since when.
 */
public class KnobSession {
    private static final String TAG = "com.fenmezo.ui.KnobSession";
    private boolean started = false;
    private long startTime = 0L;

    /**
     * The holder class creates the instance on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    public static class Holder {
        private static final KnobSession INSTANCE = new KnobSession();

        public static KnobSession getInstance() {
            return INSTANCE;
        }
    }

    /**
     * A second start is ignored and keeps the first start time. Nothing in this class clears
     * started, so a started session stays started.
     */
    public synchronized void start() {
        if (started) {
            PocLogger.logVerbose(TAG, "start: already started at " + startTime);
            return;
        }
        started = true;
        startTime = System.currentTimeMillis();
        PocLogger.logVerbose(TAG, "start: session started at " + startTime);
    }

    public synchronized boolean isStarted() {
        return started;
    }
}
