/*
 * Passes alarm broadcasts that carry extras on to APIAgent.onAlarmTimerElapsed with their timer ID
 * and process ID; broadcasts without extras are only logged.
 */
package com.fenmezo.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.APIAgent;
import obfuscated.PocLogger;

/*
 * This class receives the timer alarm broadcasts and forwards them to the APIAgent.
 */

public class AlarmReceiver extends BroadcastReceiver
{
	public final String logTag = "[AlarmReceiver]";

	@Override
	public void onReceive(Context context, Intent intent) 
	{
		if(intent == null)
		{
			PocLogger.log(logTag,"Null Intent ");
			return;
		}

		int mPid = 0;
		long timerId = 0;

		String action = intent.getAction();

		// Both extras default to 0 when absent, so a bundle holding only one of them still
		// forwards the call with 0 for the other.
		if(!intent.getExtras().isEmpty()) {
			timerId = intent.getExtras().getLong("timer_id",0);
			mPid = intent.getExtras().getInt("PID", 0);
			PocLogger.log(logTag,"Timer ID = " + timerId + "action = " + action);
			APIAgent.getInstance().onAlarmTimerElapsed(timerId, mPid);
		}

		PocLogger.log(logTag,"Exiting onReceive");
	}
}
