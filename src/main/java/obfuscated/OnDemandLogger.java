/*
 * Runs timed on-demand log capture and the upload of the resulting archives. startLoggingTimer
 * arms either an alarm through TimerAlarmManager or a java.util.Timer held under a partial wake
 * lock. When the Timer fires, stopLoggingTimer starts the publisher service that compresses the
 * logs. uploadCompressedFile hands archives to the native CDE layer and blocks further uploads
 * until onLogUploadCompleted deletes the file and reopens the gate. All state is static and
 * shared: timerActive stops a second timer being armed, and uploadLogsAllowed stops overlapping
 * uploads. cancelTimer resets both flags and tears down any pending timer or alarm.
 */
package obfuscated;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import com.kn.jni.CdeApi;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_UploadLogDetails;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.fenmezo.ui.receivers.TimerExpiryReceiver;
import com.fenmezo.ui.util.logger.AutoLogPublisherIntentService;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class OnDemandLogger {
    private static final String TAG = "com.fenmezo.ui.util.logger.OnDemandLoggingHandler";
    /**
     * Set when a timer is armed; cleared by cancelTimer and stopLoggingTimer.
     */
    public static boolean timerActive = false;
    /**
     * Cleared when an upload is handed to CDE; set again by onLogUploadCompleted or cancelTimer.
     */
    public static boolean uploadLogsAllowed = true;
    /**
     * Only the non-alarm path of startLoggingTimer sets this and the task below.
     */
    public static Timer loggingTimer = null;
    public static LoggingTimerTask loggingTimerTask = null;
    /**
     * Created once on first use of the Timer path and reused afterwards.
     */
    public static PowerManager.WakeLock wakeLock = null;

    public static void cancelTimer() {
        Context context = DroidApiManager.getContext();
        // With no context nothing is reset, so both flags keep their current values.
        if (context == null) {
            PocLogger.log(TAG, "----- cancleTimer() >> context os NULL; Aborting!-----");
        } else {
            PocLogger.log(TAG, "----- cancleTimer() >> Cancelling currently running on-demand logging timer -----");
            setTimerActive(false);
            setUploadLogsAllowed(true);
            if (loggingTimerTask != null) {
                loggingTimerTask.cancel();
                loggingTimerTask = null;
            }
            if (loggingTimer != null) {
                loggingTimer.cancel();
                loggingTimer = null;
            }
            int flags;
            // The PendingIntent is rebuilt with the same receiver, action and request code 0.
            // PendingIntent matching ignores extras, so alarm.cancel removes only an alarm whose
            // PendingIntent has that receiver, action and request code.
            Intent intent = new Intent(context.getApplicationContext(), TimerExpiryReceiver.class);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                intent.setAction("action.timer.expired");
                intent.putExtra("extra.timer.expired", "data.ondemand");
                // From Android 12 on, a PendingIntent must declare its mutability; apart from that
                // flag, the two branches are identical.
                flags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE;
                PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, intent, flags);
                AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                alarm.cancel(pIntent);
            } else {
                intent.setAction("action.timer.expired");
                intent.putExtra("extra.timer.expired", "data.ondemand");
                flags = PendingIntent.FLAG_CANCEL_CURRENT;
                PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, intent, flags);
                AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                alarm.cancel(pIntent);
            }
        }
    }

    public static void compressLogFiles() {
        PocLogger.log(TAG, "----- compressLogFiles() -----");
        Context context = DroidApiManager.getContext();
        if (context == null) {
            PocLogger.log(TAG, "----- compressLogFiles() >> mContext is NULL; Aborting!-----");
        } else {
            // The action "OD" is set on the request handed to the publisher service.
            Intent intent = new Intent(context, AutoLogPublisherIntentService.class);
            intent.setAction("OD");
            AutoLogPublisherIntentService.startPublish(context, intent);
        }
    }

    /**
     * fileName is the directory and compressedFileName the entry inside it, so ("/logs", "a.zip")
     * removes /logs/a.zip. Every failure, including exceptions, is only logged.
     */
    public static void deleteFile(String fileName, String compressedFileName) {
        try {
            if (fileName == null) {
                PocLogger.log(TAG, "----- deleteFile() >> File path is NULL; Aborting!-----");
            } else if (compressedFileName == null) {
                PocLogger.log(TAG, "----- deleteFile() >> File name is NULL; Aborting!-----");
            } else {
                File file = new File(fileName, compressedFileName);
                if (file.exists()) {
                    if (file.delete()) {
                        PocLogger.log(TAG, "----- deleteFile() >> " + fileName + compressedFileName + " deleted -----");
                    } else {
                        PocLogger.log(TAG, "----- deleteFile() >> Unable to delete " + fileName + compressedFileName + " -----");
                    }
                } else {
                    PocLogger.log(TAG, "----- deleteFile() >> " + fileName + compressedFileName + " does not exist -----");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PocLogger.log(TAG, "----- deleteFile() >> Error! " + e.getMessage());
        }

    }

    public static void onLogUploadCompleted(String paramString, String compressedFileName, boolean statusCode) {
        // Failure adds a log line only; both outcomes delete the archive, reopen uploads and
        // notify APIAgent.
        if (!statusCode) {
            PocLogger.log(TAG, "----- onLogUploadCompletedCb() >> CDE failed to upload compressed logs; FileName = " + compressedFileName + "-----");

            deleteFile(paramString, compressedFileName);
        } else {
            deleteFile(paramString, compressedFileName);
        }
        setUploadLogsAllowed(true);
        APIAgent.getInstance().notifyLogUploadCompleted();
    }

    public static void setTimerActive(boolean isTimerActive) {
        // Logs the old value next to the new one before replacing it.
        PocLogger.log(TAG, "----- setIsTimerActive() >>  mIsTimerActive = " + timerActive + "; isTimerActive = " + isTimerActive);

        timerActive = isTimerActive;
    }

    public static void setUploadLogsAllowed(boolean allowed) {
        PocLogger.log(TAG, "----- setIsUploadLogsAllowed() >> Is log upload allowed = " + allowed + "-----");

        uploadLogsAllowed = allowed;
    }

    /**
     * Synchronized on the class. A positive duration arms a timer unless one is already active,
     * zero compresses immediately without arming anything, and a negative duration only logs. For
     * example, 60000 arms a timer that fires in 60 s, and 0 starts compression straight away.
     */
    public static synchronized void startLoggingTimer(long duration) {
        Context context = DroidApiManager.getContext();
        if (context == null) {
            PocLogger.log(TAG, "----- startLoggingTimer() >> context os NULL; Aborting!-----");
        } else {
            PocLogger.log(TAG, "----- startLoggingTimer() >> On-demand logging timer duration = " + duration + " -----");

            if (duration > 0) {
                if (isTimerActive()) {
                    PocLogger.log(TAG, "----- startLoggingTimer() >> On-demand logging timer is already running; Aborting!-----");
                } else {
                    // Marked active before arming, so a repeat call during the countdown aborts on
                    // the check above.
                    setTimerActive(true);
                    if (FeatureFlags2.useAlarmTimer) {
                        // In the alarm path, the expiry handling belongs to TimerAlarmManager; no
                        // Timer, task or wake lock is set up here.
                        TimerAlarmManager.getInstance().setAlarmOrTimer(context, duration, 12345L);

                        PocLogger.log(TAG, "----- startLoggingTimer() >> setAlarmorTimer() -----" + duration);
                    } else {
                        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

                        if (wakeLock == null) {
                            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "pttclient:Andoid M wakelock");
                        }
                        // The lock is acquired with a timeout of the duration plus 3000 ms: for
                        // 60000 it is held for 63000 ms, just past the task firing. A lock that is
                        // already held is not extended.
                        if (!wakeLock.isHeld()) {
                            long wakeLockDuration = 3000 + duration;
                            wakeLock.acquire(wakeLockDuration);
                        }
                        // A fresh Timer, and with it a new background thread, is created for each
                        // arming; cancelTimer is what cancels and drops the previous one.
                        loggingTimer = new Timer();
                        loggingTimerTask = new LoggingTimerTask();
                        loggingTimer.schedule(loggingTimerTask, duration);

                        PocLogger.log(TAG, "----- startLoggingTimer() >> On-demand logging timer scheduled in Android M -----" + duration);
                    }
                }
            } else if (duration == 0) {
                compressLogFiles();
            }
        }
    }

    /**
     * Called on Timer expiry and directly. It clears timerActive but leaves the Timer fields as
     * they are, and the wake lock is left to end on its timeout.
     */
    public static void stopLoggingTimer() {
        PocLogger.log(TAG, "----- stopLoggingTimer() -----");
        setTimerActive(false);
        compressLogFiles();
    }

    /**
     * Synchronized on the class. zipFiles must be non-null and non-empty, and an upload already in
     * flight makes this call abort.
     */
    public static synchronized void uploadCompressedFile(String path, String[] zipFiles) {
        PocLogger.log(TAG, "----- uploadCompressedFile() -----");
        if (path == null) {
            PocLogger.log(TAG, "----- uploadCompressedFile() >> PATH is null; Aborting!-----");
        } else if (zipFiles.length <= 0) {
            PocLogger.log(TAG, "----- uploadCompressedFile() >> zipfiles length is 0; Aborting!-----");
        } else if (!isUploadLogsAllowed()) {
            PocLogger.log(TAG, "----- uploadCompressedFile() >> Upload-complete-callback not received from CDE; Aborting!-----");
        } else {
            // The gate closes before the native call, so any further upload waits for
            // onLogUploadCompleted.
            setUploadLogsAllowed(false);
            SWIGTYPE_p__KN_ERROR errorPtr = CdeApi.new_KN_ERROR();
            KN_UploadLogDetails uploadDetails = new KN_UploadLogDetails();
            uploadDetails.setPFilePath(path);
            CdeApi.KN_UploadCompressedLog(uploadDetails, errorPtr, zipFiles);
            // The error is read back from the native error object. On a non-success result only a
            // log line is written, and uploads stay blocked until onLogUploadCompleted or
            // cancelTimer sets uploadLogsAllowed to true again.
            KN_ERROR error = KN_ERROR.swigToEnum(CdeApi.get_enum_KN_ERROR(errorPtr));
            if (error != KN_ERROR.KN_SUCCESS) {
                PocLogger.log(TAG, "----- uploadCompressedFile() >> KN_ERROR != success -----");
            }
        }
    }

    public static boolean isUploadLogsAllowed() {
        // Every query is logged together with the current value.
        PocLogger.log(TAG, "----- isUploadLogsAllowed() >> Is log upload allowed = " + uploadLogsAllowed + "-----");

        return uploadLogsAllowed;
    }

    public static boolean isTimerActive() {
        return timerActive;
    }

    /**
     * Pushes out whatever the PLT, UI and CBL logs still hold, for a process that is about to end.
     */
    public static void flush() {
        // Each stream is checked for null on its own, so a log that was never opened is skipped.
        if (PocLogger.pltStream != null) {
            PocLogger.pltStream.flush();
        }
        if (PocLogger.uiStream != null) {
            PocLogger.uiStream.flush();
        }
        if (PocLogger.cblStream != null) {
            PocLogger.cblStream.flush();
        }
    }

    /**
     * Runs on the Timer's thread once the scheduled duration passes, and ends the capture through
     * stopLoggingTimer.
     */
    public static class LoggingTimerTask extends TimerTask {

        @Override
        public void run() {
            PocLogger.log(TAG, "-----Android M OndemandLog Timer expired! -----");

            OnDemandLogger.stopLoggingTimer();
        }
    }
}
