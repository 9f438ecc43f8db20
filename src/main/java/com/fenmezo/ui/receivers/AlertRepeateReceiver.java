/*
 * Plays an alert tone on a chain of 20-second wake-up alarms. Each delivery checks the process ID,
 * holds a partial wake lock and decides whether to play the tone. It then either cancels the chain
 * or schedules the next delivery through reScheduleAlarm. The static repeatCounter counts
 * deliveries across receiver instances, because the system creates a new instance for each
 * broadcast. Once mode and the 30-delivery limit reset it to 0, but the path for no network or a
 * service state other than 2 cancels the chain and plays the tone once more without resetting it.
 */
package com.fenmezo.ui.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.os.Process;
import android.os.SystemClock;

import obfuscated.AppState;
import obfuscated.DeviceSpecificConfiguration;
import obfuscated.DroidApiManager;
import obfuscated.ServiceState2;
import obfuscated.PocLogger;
import obfuscated.PocMisc;

/**
 * AlertRepeateReceiver plays the alert tone repeatedly, rescheduling itself every 20 seconds.
 * It gets cancelled when the network is down or the client is not logged in, after the first
 * tone in once mode, or when the counter reaches 30 in repeat mode.
 *
 */
public class AlertRepeateReceiver extends BroadcastReceiver {

    /**
     * Static so the count survives between broadcasts; the network-down branch increments it
     * without a reset, so a later chain starts counting from the leftover value.
     */
    public static int repeatCounter = 0;
    /**
     * Overwritten on every onReceive with the alarm service and a PendingIntent that matches the
     * scheduled alarm, so that cancel() can stop the chain.
     */
    public AlarmManager am = null;
    public PendingIntent pi = null;

    public final void reScheduleAlarm(Context context) {
        try {

                PocLogger.log("com.fenmezo.ui.receivers.AlertRepeateReceiver", "-------------reSheduleAlarm() KITKAT or higher start  ------------");
                Intent alertIntent = new Intent(context, AlertRepeateReceiver.class);
                // The current PID travels with the alarm so that onReceive can drop deliveries
                // scheduled by an earlier process.
                alertIntent.putExtra("PID", Process.myPid());
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                PendingIntent pi;
                // From Android 12 (S) onward a mutability flag is required, so FLAG_MUTABLE is
                // passed there; older versions pass no flags.
                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ) {
                    pi = PendingIntent.getBroadcast(context, 0, alertIntent, PendingIntent.FLAG_MUTABLE);
                } else {
                    pi = PendingIntent.getBroadcast(context, 0, alertIntent, 0);
                }
                PocLogger.log("com.fenmezo.ui.receivers.AlertRepeateReceiver", "-------------reSheduleAlarm() calling with setExactAndAllowWhileIdle  ------------");
                // setExactAndAllowWhileIdle fires even in Doze and wakes the device on elapsed
                // time; for example, an alarm scheduled at elapsedRealtime 100000 ms fires at
                // 120000 ms.
                am.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + 20*1000, pi);

        } catch (Exception ex) {
            // Failures are only logged, so the chain stops if scheduling throws.
            PocLogger.logError("com.fenmezo.ui.receivers.AlertRepeateReceiver", "reSheduleAlarm() Error!", ex);
        }
    }

    public AlertRepeateReceiver() {
        am = null;
        pi = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            //If alarm was set in earlier session, ignore
            int intentPid = intent.getIntExtra("PID",0);
            // An intent without a PID yields 0, and an alarm left over from a previous process
            // carries that process's PID; neither matches, so the delivery is dropped before any
            // wake lock is taken.
            if (intentPid != Process.myPid()){
                PocLogger.log("com.fenmezo.ui.receivers.AlertRepeateReceiver", "Looks to be alarm set in the previous session, ignore: intentPid: " + intentPid + " Current PID: "+ Process.myPid());
                return;
            }

            String strWakeLock = null;
            strWakeLock = "talkclient" + ":" + AlertRepeateReceiver.class.getName();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock = null;

            // A partial wake lock keeps the CPU running while the tone decision and rescheduling
            // complete; every later return releases it.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, strWakeLock);
            if(wakeLock!= null)
                wakeLock.acquire();

            // 0 means once and 1 means repeat; any other value keeps rescheduling without a count
            // limit.
            int repeatMode = AppState.getInstance().getRepeatMode();

            am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Built from the received intent with request code 0; PendingIntent matching
                // ignores extras, so this matches the alarm that reScheduleAlarm registered and
                // am.cancel(pi) removes it.
                pi = PendingIntent.getBroadcast(context, 0, intent,  PendingIntent.FLAG_MUTABLE);
            } else {
                pi = PendingIntent.getBroadcast(context, 0, intent, 0);
            }

            /* Cancel the repeat alert if the network is down or the client is not logged in
             */
            if( DroidApiManager.getInstance().isNetworkAvailable() && ServiceState2.getInstance().getState() == 2 ) {
                // Counted on every delivery in this branch, whether or not the tone then plays.
                ++repeatCounter;
                // RT devices also need a selected group. Both branches need the tone unmuted, no
                // call in progress, the tone not suppressed, and group notifications either off or
                // on with follow-out tone allowed.
                if(DeviceSpecificConfiguration.isRtDevice() && PocMisc.getInstance().isGroupSelected() && !DroidApiManager.getInstance().isAlertToneMuted() &&
                        (!PocMisc.getInstance().isGroupNotificationEnabled() || (PocMisc.getInstance().isGroupNotificationEnabled() && PocMisc.getInstance().isFollowOutToneAllowed())) &&
                        !PocMisc.getInstance().isCallInProgress() && !AppState.isToneSuppressed()) {
                    DroidApiManager.getInstance().handleAlertTimer(1);
                    PocLogger.log(this.getClass().getCanonicalName(), "-------------Tone played >> repeatCounter:" + repeatCounter + " ------------");
                }
                else if(!DeviceSpecificConfiguration.isRtDevice() && !DroidApiManager.getInstance().isAlertToneMuted() &&
                        (!PocMisc.getInstance().isGroupNotificationEnabled() || (PocMisc.getInstance().isGroupNotificationEnabled() && PocMisc.getInstance().isFollowOutToneAllowed())) &&
                        !PocMisc.getInstance().isCallInProgress() && !AppState.isToneSuppressed() ){

                    DroidApiManager.getInstance().handleAlertTimer(1);
                    PocLogger.log(this.getClass().getCanonicalName(), "-------------Tone played >> repeatCounter:" + repeatCounter + " ------------");
                }else {
                    PocLogger.log("com.fenmezo.ui.receivers.AlertRepeateReceiver", "----------OnReceive: tone not played >> repeatCounter:" + repeatCounter + "----------");
                }

                //In mode once, cancel the alert after the first tone.
                if(repeatMode == 0){
                    // Runs after the first delivery even if the tone conditions skipped the tone,
                    // and resets the counter for the next alert.
                    am.cancel(pi);
                    PocLogger.log(this.getClass().getCanonicalName(), "-------------MODE_ONCE: Cancel repeat alert ------------");
                    repeatCounter = 0;
                    if(wakeLock!= null)
                        wakeLock.release();
                    return;
                }// In mode repeat, keep repeating the alert until the counter reaches 30.
                else if(repeatMode == 1) {
                    // At a 20-second interval, reaching 30 takes 29 reschedules, about 580 seconds
                    // after the first delivery; the 30th delivery still tries the tone before
                    // cancelling.
                    if(repeatCounter >= 30){
                        am.cancel(pi);
                        PocLogger.log(this.getClass().getCanonicalName(), "-------------MODE_REPEAT: Cancel repeat alert " + " " + " repeatCounter:" + repeatCounter + "------------");
                        repeatCounter = 0;
                        if(wakeLock!= null)
                            wakeLock.release();
                        return;
                    }
                }
            }

            else {
                // After cancelling, this path still plays the alert once through
                // handleAlertTimer(1) and increments the counter without resetting it.
                am.cancel(pi);
                if(wakeLock!= null)
                    wakeLock.release();
                ++repeatCounter;
                DroidApiManager.getInstance().handleAlertTimer(1);
                PocLogger.log(this.getClass().getCanonicalName(), "-------------Cancel repeat alert: n/w down or Device is in airplane mode or not logged in ;Count :" + repeatCounter + "------------");
                return;
            }

                    PocLogger.log(this.getClass().getCanonicalName(), "-------------KITKAT or higher: reSheduleAlarm()  ------------");
                // Reached in repeat mode while the counter is below 30, or with any other mode
                // value; the next delivery comes 20 seconds later.
                reScheduleAlarm(context);
                if(wakeLock!= null)
                    wakeLock.release();

        } catch (Exception ex) {
            // Any exception ends this delivery without rescheduling and is only logged.
            PocLogger.logError(this.getClass().getCanonicalName(), "Error!", ex);
        }
    }
}
