/*
 * Maps four tone-alarm broadcast actions, compared ignoring case, to fixed codes passed to
 * APIAgent.handleToneAlarm, and logs entry and exit; any other action is logged and otherwise
 * ignored.
 */
package com.fenmezo.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.APIAgent;
import obfuscated.PocLogger;

public class ToneAlarmReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        PocLogger.logDebug("ToneAlarmReceiver", "---- ToneAlarmReceiver onReceive entry ---" + action);

        // Each action maps to exactly one code; for example, "ring.tone.alarm.receive" passes 55.
        // The codes are only passed on here and are not interpreted.
        if (action.equalsIgnoreCase("dial.tone.alarm.receive")) {
            APIAgent.getInstance().handleToneAlarm(56);
        } else if (action.equalsIgnoreCase("ring.tone.alarm.receive")) {
            APIAgent.getInstance().handleToneAlarm(55);
        } else if (action.equalsIgnoreCase("fd.dial.tone.alarm.receive")) {
            APIAgent.getInstance().handleToneAlarm(64);
        } else if (action.equalsIgnoreCase("fd.ring.tone.alarm.receive")) {
            APIAgent.getInstance().handleToneAlarm(57);
        }
        PocLogger.logDebug("ToneAlarmReceiver", "---- ToneAlarmReceiver onReceive exit ---");
    }
}
