package com.fenmezo.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.APIAgent;
import obfuscated.AppState;
import obfuscated.PocLogger;
import obfuscated.UIController;

/**
 * ActivationTimeOutReceiver for ActivationAlertTimerTask
 */
public class ActivationTimeOutReceiver extends BroadcastReceiver {

	public ActivationTimeOutReceiver() {
		super();
	}

	@Override
	/**
	 * onReceive will execute when the ActivationAlertTimerTask alarm broadcast by the
	 * alarm manager expires. Unless the client is already activated, all network
	 * requests are stopped.
	 */
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
		// Only this action is handled; any other action is ignored. A null action would throw
		// here, since equals is called on it.
		if (action.equals("activation.timeout.alarm.receive")) {
			PocLogger.log(this.getClass().getCanonicalName(), "---  ActivationAlertTimerTask Expired calling stop all network request ---");
			// Network requests are stopped only when both flags are false; either one being set
			// counts as activated.
			if(!AppState.getInstance().isActivated() && !AppState.getInstance().isActivationCompleted()){
				APIAgent.getInstance().unregisterHighPriorityNetwork();
				UIController.getInstance().postRefreshMessage();
			}else{
				PocLogger.log(this.getClass().getCanonicalName(), "---  ActivationAlertTimerTask Expired client activated ---");	
			}
		}
	}

}
