/*
 * Handles timer alarm broadcasts for location updates, location thresholds, the UI and UC location
 * timers, and DRX reset. An alarm is accepted only when its PID extra matches the running process,
 * which throws away alarms scheduled by an earlier process. Most branches call manageWakeLock(0),
 * increment AppState lastTime and then run the matching timer callback.
 */
package com.fenmezo.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.APIAgent;
import obfuscated.AppState;
import obfuscated.PocLogger;
import obfuscated.AccessoryTransport;

public class LocationUpdateAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
		// An alarm without a PID extra reads as 0 and never matches a real process id, so it is
		// ignored.
		int intentPid = intent.getIntExtra("PID", 0);
		int curPid = android.os.Process.myPid();

		if (intentPid != curPid) {
			PocLogger.logVerbose("LocationUpdateAlarmReceiver",
					"Looks to be alarm set in the previous session, ignore: intentPid: " + intentPid + " Current PID: "+curPid);
			return;
		}
		
		// Actions are matched case-insensitively. An action that matches no branch is ignored
		// without logging.
		if (action.equalsIgnoreCase("location.update.alarm.receive")) {
    

			PocLogger.logVerbose("LocationUpdateAlarmReceiver", "---- LocationUpdateAlarmReceiver onReceive entry ---");
			APIAgent.getInstance().manageWakeLock(0);
			AppState.getInstance().lastTime++;
			APIAgent.getInstance().onLocationTimerElapsed();
		 PocLogger.logVerbose("LocationUpdateAlarmReceiver", "---- LocationUpdateAlarmReceiver onReceive exit ---");
            
		} else if (action.equalsIgnoreCase("location.update.alarm.threshold")) {
			
	         PocLogger.logVerbose("LocationUpdateAlarmReceiver", "---- LocationUpdateAlarmReceiver ACTION_THRESHOLD_LOCATION_ALARM onReceive entry ---");
	          APIAgent.getInstance().manageWakeLock(0);
	          AppState.getInstance().lastTime++;
			
				 APIAgent.getInstance().onThresholdAlarm();
				 // After the threshold callback, the notification is cleared through
				 // clearOptNotification.
				 APIAgent.getInstance().clearOptNotification();
	        
	         PocLogger.logVerbose("LocationUpdateAlarmReceiver", "---- LocationUpdateAlarmReceiver ACTION_THRESHOLD_LOCATION_ALARM onReceive exit ---");
	            
		} else if (action.equalsIgnoreCase(
				"ui.location.update.alarm.receive")) {
		
                PocLogger.logVerbose("LocationUpdateAlarmReceiver", "---- UI LocationUpdateAlarmReceiver onReceive entry ---");
		
                // The UI timer branch only posts an empty handler message. It neither calls
                // manageWakeLock nor touches lastTime.
                APIAgent.getInstance().sendEmptyHandlerMessage();

			PocLogger.logVerbose("LocationUpdateAlarmReceiver", "---- UI LocationUpdateAlarmReceiver onReceive exit ---");
		} else if (action.equalsIgnoreCase("uc.location.update.alarm.receive")) {

			PocLogger.logVerbose("LocationUpdateAlarmReceiver", "---- UC LocationUpdateAlarmReceiver onReceive entry ---");
			APIAgent.getInstance().manageWakeLock(0);
			AppState.getInstance().lastTime++;
			// The UC location timer is handed to AccessoryTransport instead of APIAgent, then the
			// notification is cleared as in the threshold branch.
			AccessoryTransport.getInstance().handleLocationAlarm();
			APIAgent.getInstance().clearOptNotification();
			PocLogger.logVerbose("LocationUpdateAlarmReceiver", "---- UC LocationUpdateAlarmReceiver onReceive exit ---");
					
		} else if (action.equalsIgnoreCase("reset.drx.alarm.receive")) {

			PocLogger.logVerbose("LocationUpdateAlarmReceiver", "---- LocationUpdateAlarmReceiver for ResetDrx action onReceive entry ---");
			APIAgent.getInstance().manageWakeLock(0);
			AppState.getInstance().lastTime++;
			APIAgent.getInstance().onResetDrxTimerElapsed();
			PocLogger.logVerbose("LocationUpdateAlarmReceiver", "---- LocationUpdateAlarmReceiver for ResetDrx action onReceive exit ---");
		}
	}
}
