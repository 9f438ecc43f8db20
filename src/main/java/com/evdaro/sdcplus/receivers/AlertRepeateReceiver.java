/*
 * Plays an alert tone on an alarm that reschedules itself every 20 seconds. Each onReceive holds a
 * partial wake lock, counts the firing in the static reapeatCount and decides whether the tone may
 * play. It then either cancels the alarm or arms the next one through reSheduleAlarm. The repeat
 * mode from AppSettings and the shared counter decide when the chain ends.
 */
package com.evdaro.sdcplus.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;

import obfuscated.CallStateTracker;
import obfuscated.AudioConfig;
import obfuscated.AppSettings;
import obfuscated.AppSessionState;
import obfuscated.Logger;
import obfuscated.CallSession;

public class AlertRepeateReceiver extends BroadcastReceiver {

    private static final String TAG = "com.evdaro.sdcplus.receivers.AlertRepeateReceiver";

    public AlarmManager alarmManager = null;

    public PendingIntent pintent = null;

    /**
     * Static, so the count survives between broadcasts; it is reset to 0 only when a mode check
     * ends the chain.
     */
    public static int reapeatCount = 0;

    /**
     * Function to recreate an alarm
     *
     * @param context The context in which the receiver is running.
     */
    public final void reSheduleAlarm(Context context)
    {
        try {
            Logger.d(TAG, "-------------reSheduleAlarm() KITKAT or higher start  ------------");
            // The same component and request code 0 are used each time, so each reschedule yields
            // the same PendingIntent and the new alarm replaces the previous one.
            Intent intent = new Intent(context, AlertRepeateReceiver.class);

            AlarmManager mAlarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);

            // From M onward, setExactAndAllowWhileIdle lets the alarm fire in Doze; earlier
            // versions use setExact. Both target 20000 ms after now on the elapsed-realtime clock
            // and wake the device.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Logger.d(TAG, "-------------reSheduleAlarm() calling with setExactAndAllowWhileIdle  ------------");
                mAlarmMgr.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + 20000L, pi);
            } else {
                mAlarmMgr.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + 20000L, pi);
            }
        }
        catch (Exception e){
            Logger.e(TAG, "reSheduleAlarm() Error!", e);
        }
    }

    /**
     * OnReceive() : Overridden function to receive alarm
     * @param context: The context in which the receiver is running.
     * @param intent: The Intent being received.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try{
                PowerManager mgr = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                // The partial wake lock keeps the CPU on while the tone and the rescheduling run;
                // each branch below releases it.
                PowerManager.WakeLock wakeLock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
                if(wakeLock != null)
                    wakeLock.acquire();

                int mode = AppSettings.getInstance().getAlertRepeatMode();

                alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                pintent = PendingIntent.getBroadcast(context, 0, intent, 0);

                // If the user is not logged in, or the network state index is anything other than
                // 2, the alarm is cancelled without resetting the counter, yet playAlertTone(1L)
                // is still called once.
                if (!AppSessionState.getInstance().isLoggedIn() || CallStateTracker.getInstance().getNetworkStateIndex() != 2) {
                    alarmManager.cancel(pintent);
                    if(wakeLock != null)
                        wakeLock.release();
                    reapeatCount++;
                    AppSessionState.getInstance().playAlertTone(1L);
                    Logger.d(TAG, "-------------Cancel repeat alert: n/w down or Device is in airplane mode or not logged in ;Count :"+reapeatCount+"------------");
                }
                else
                {
                    reapeatCount++;
                    // Any of these skips the tone but not the rescheduling: alerts suppressed,
                    // alert check enabled while the session tone is off, a call active and not
                    // idle, transmitting, or the tone blocked in settings.
                    if(AppSessionState.getInstance().isAlertSuppressed() || (AudioConfig.isAlertCheckEnabled() && !CallSession.getInstance().isAlertToneEnabled()) || (CallSession.getInstance().isCallActive() && !CallSession.getInstance().isCallIdle()) ||
                            (CallSession.getInstance().isTransmitting()) || AppSettings.isAlertToneBlocked())
                    {
                        Logger.d(TAG, "----------OnReceive: tone not played >> mRepeatCounter:"+reapeatCount+ "----------");
                    }
                    else
                    {
                        AppSessionState.getInstance().playAlertTone(1L);
                        Logger.d(TAG, "-------------Tone played >> mRepeatCounter:"+reapeatCount+ " ------------");
                    }


                    // Mode 0 ends the chain now. Mode 1 ends it when the counter reaches 30;
                    // starting from 0, the 30th firing comes about 29 × 20 s, near ten minutes,
                    // after the first. Other modes, and mode 1 below 30, reschedule.
                    if (mode == 0) {
                        alarmManager.cancel(pintent);
                        Logger.d(TAG, "-------------MODE_ONCE: Cancel repeat alert ------------");
                        reapeatCount = 0;
                        if(wakeLock != null)
                            wakeLock.release();
                    } else if (mode == 1 && reapeatCount >= 30) {
                        alarmManager.cancel(pintent);
                        Logger.d(TAG, "-------------MODE_REPEAT: Cancel repeat alert  mRepeatCounter:" + reapeatCount + "------------");
                        reapeatCount = 0;
                        if(wakeLock != null)
                            wakeLock.release();
                    } else {
                        // Below KitKat no alarm is armed here, so the chain stops after this
                        // firing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            Logger.d(TAG, "-------------KITKAT or higher: reSheduleAlarm()  ------------");
                            // set alarm again for the next 20 sec
                            reSheduleAlarm(context);
                        }

                        if(wakeLock != null)
                            wakeLock.release();
                    }
            }

        } catch (Exception e) {
            Logger.e(TAG, "Error!", e);
        }
    }

}
