/*
 * Handles the emergency alarm broadcast by resetting CallManager's emergency alarm state to 0,
 * incrementing the settings' alarm counter and then calling CallManager.onEmergencyAlarm; other
 * actions are ignored.
 */
package com.evdaro.sdcplus.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.CallManager;
import obfuscated.AppSettings;
import obfuscated.Logger;

public class EmergencyAlertAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equalsIgnoreCase("emergencyalert.alarm.receive")) {

            Logger.debug("EmergencyAlertAlarmReceiver","---- EmergencyAlertAlarmReceiver onReceive entry ---");

            // The state is reset before the count and the callback, so onEmergencyAlarm always
            // starts from state 0.
            CallManager.getInstance().setEmergencyAlarmState(0);
            AppSettings.getInstance().emergencyAlarmCount++;
            CallManager.getInstance().onEmergencyAlarm();

            Logger.debug("EmergencyAlertAlarmReceiver","---- EmergencyAlertAlarmReceiver onReceive exit ---");
        }
    }
}
