/*
 * Maps five tone-alarm broadcast actions, compared case-insensitively, to fixed codes passed to
 * CallManager.handleToneAlarm; any other action only produces the entry and exit logs.
 */
package com.evdaro.sdcplus.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.CallManager;
import obfuscated.Logger;

public class ToneAlarmReceiver extends BroadcastReceiver {

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.debug("ToneAlarmReceiver", "---- ToneAlarmReceiver onReceive entry ---" + action);
        // Each action has its own code, for example ring.tone.alarm.receive passes 55, and at most
        // one branch runs per broadcast.
        if (action.equalsIgnoreCase("dial.tone.alarm.receive")) {
            CallManager.getInstance().handleToneAlarm(56);
        } else if (action.equalsIgnoreCase("ring.tone.alarm.receive")) {
            CallManager.getInstance().handleToneAlarm(55);
        } else if (action.equalsIgnoreCase("fd.dial.tone.alarm.receive")) {
            CallManager.getInstance().handleToneAlarm(64);
        } else if (action.equalsIgnoreCase("fd.ring.tone.alarm.receive")) {
            CallManager.getInstance().handleToneAlarm(57);
        } else if (action.equalsIgnoreCase("video.ring.tone.alarm.receive")) {
            CallManager.getInstance().handleToneAlarm(41);
        }
        Logger.debug("ToneAlarmReceiver", "---- ToneAlarmReceiver onReceive exit ---");
    }
}
