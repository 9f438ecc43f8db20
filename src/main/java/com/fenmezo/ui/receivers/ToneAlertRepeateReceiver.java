/*
 * Asks APIAgent to repeat the tone alert on each broadcast this receiver gets, logging any
 * exception instead of propagating it.
 */
package com.fenmezo.ui.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.APIAgent;
import obfuscated.PocLogger;

public class ToneAlertRepeateReceiver extends BroadcastReceiver {

    public AlarmManager alarmManager = null;
    public PendingIntent pendingIntent = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            PocLogger.logDebug("com.fenmezo.ui.receivers.ToneAlertRepeateReceiver", "-------onReceive()-------");
            // Neither the action nor the extras are inspected, so any intent delivered here
            // triggers a repeat.
            APIAgent.getInstance().repeatToneAlert();
        } catch (Exception ex) {
            PocLogger.logException("com.fenmezo.ui.receivers.ToneAlertRepeateReceiver", "Error!", ex);
        }
    }
}
