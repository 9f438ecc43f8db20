/*
 * Forwards the network update alarm broadcast to CallManager.onNetworkUpdateAlarm and ignores
 * other actions.
 */
package com.evdaro.sdcplus.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.CallManager;
import obfuscated.Logger;

public class ForceDataAlarmReceiver extends BroadcastReceiver {

    public String logTag = "com.evdaro.sdcplus.receivers.ForceDataAlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        if(intent.getAction().equals("com.evdaro.sdcplus.action.network_update_alarm_receive"))
        {
            // An exception from CallManager is caught here, printed and logged with its message
            // only, so it does not leave onReceive.
            try
            {
            Logger.debug(logTag, "---- CdeHeartBeatAlarmReceiver onReceive entry ---");

                CallManager.getInstance().onNetworkUpdateAlarm();
            Logger.debug(logTag, "---- CdeHeartBeatAlarmReceiver onReceive exit ---");
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Logger.error(logTag, e.getMessage());
            }
        }
    }
}
