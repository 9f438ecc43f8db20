/*
 * Forwards the network update alarm to APIAgent, but only when the alarm's PID extra matches the
 * running process, so alarms scheduled by an earlier process are ignored. Exceptions are logged
 * and not rethrown.
 */
package com.fenmezo.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.APIAgent;
import obfuscated.PocLogger;

public class ForceDataAlarmReceiver extends BroadcastReceiver {

	public String logTag = ForceDataAlarmReceiver.class.getName();

	@Override
	public void onReceive(Context context, Intent intent){
		if (intent.getAction().equals("com.fenmezo.ui.action.network_update_alarm_receive")){
			try{
				// A missing PID extra reads as 0, which does not match the app's process id, so
				// such alarms are dropped.
				int intentPid = intent.getIntExtra("PID", 0);
				int currentPid = android.os.Process.myPid();
				if(intentPid != currentPid){
					PocLogger.logDebug(logTag,"Looks to be alarm set in the previous session, ignore: intentPid: " + intentPid +" Current PID: " + currentPid);
					return;
				}
				PocLogger.logDebug(logTag, "---- CdeHeartBeatAlarmReceiver onReceive entry ---");
				APIAgent.getInstance().notifyForceDataAlarm();
				PocLogger.logDebug(logTag, "---- CdeHeartBeatAlarmReceiver onReceive exit ---");
			}catch (Exception e) {
				// Failures from the forward are swallowed here so the receiver returns normally.
				e.printStackTrace();
				PocLogger.logException(logTag, e.getMessage());
			}			
		}	
	}
}
