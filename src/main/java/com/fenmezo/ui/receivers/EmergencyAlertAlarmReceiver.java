/*
 * Handles the emergency alert alarm broadcast. For the action emergencyalert.alarm.receive,
 * compared ignoring case, it calls APIAgent.manageWakeLock(0), raises AppState.lastTime by one and
 * then runs APIAgent.handleEmergencyAlarm, in that order; other actions are ignored.
 */
package com.fenmezo.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.APIAgent;
import obfuscated.AppState;
import obfuscated.PocLogger;

public class EmergencyAlertAlarmReceiver
        extends BroadcastReceiver {

    public static final String ALARM = "emergencyalert.alarm.receive";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase(ALARM)) {
            PocLogger.logVerbose("EmergencyAlertAlarmReceiver", "---- EmergencyAlertAlarmReceiver onReceive entry ---");
            APIAgent.getInstance().manageWakeLock(0);
            AppState.getInstance().lastTime += 1L;
            APIAgent.getInstance().handleEmergencyAlarm();
            PocLogger.logVerbose("EmergencyAlertAlarmReceiver", "---- EmergencyAlertAlarmReceiver onReceive exit ---");
        }
    }
}
