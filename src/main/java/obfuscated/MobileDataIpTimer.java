package obfuscated;

import android.os.CountDownTimer;

/**
 * Polls network validity each tick and calls send3GUp() at most once per run: on the first valid
 * tick, or on finish if no tick found one.
 */
public class MobileDataIpTimer extends CountDownTimer {
    public static String logTag = "com.fenmezo.ui.util.MobileDataIpTimer";
    /**
     * Set when a tick has already sent, so onFinish knows not to send again; it is reset to false
     * once the sending tick has cancelled the timer, so the timer can be restarted.
     */
    public boolean stopped = false;
    public MobileDataIpTimer(long startTime, long interval) {
        super(startTime, interval);
    }
    @Override
    public void onFinish() {
        PocLogger.logVerboseFormat(logTag, "--------- onFinish ---------");
        if( ! stopped ){
            PocLogger.logVerboseFormat(logTag, "--------- Call send3GUp() ---------");
            // The network never became valid during the countdown, yet the update is still sent
            // when time runs out.
            DroidApiManager.getInstance().send3GUp();
        }else{
            // Clears the flag so a later start() of this timer behaves like a fresh run.
            stopped = false;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if( stopped ) {
            PocLogger.logVerboseFormat(logTag, "--------- Timer is Stopped --------");
            return;
        }
        if (DroidApiManager.getInstance().isNetworkValid()) {
            // The flag is set before cancel() so any tick or finish still delivered afterwards
            // takes the stopped branch instead of sending twice.
            stopped = true;
            cancel();
            PocLogger.logVerboseFormat(logTag, "--------- POC has valid network --------");
            DroidApiManager.getInstance().send3GUp();
            // onFinish does not run after cancel(), so clear the flag here for a later start().
            stopped = false;
        } else {
            PocLogger.logVerboseFormat(logTag, "------- POC does not have valid network ----------");
        }
    }
}
