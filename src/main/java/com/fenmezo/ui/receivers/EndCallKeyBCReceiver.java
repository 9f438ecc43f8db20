/*
 * Ends the active call when an end-key broadcast arrives, using call flags shared through AppState
 * and PocMisc to decide whether any call (voice, video, setup or in progress) exists. The end
 * request goes through UIController's server listener, and only when DroidApiManager reports audio
 * as unsupported.
 */
package com.fenmezo.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.UIController;
import obfuscated.DroidApiManager;
import obfuscated.PocMisc;
import obfuscated.AppState;
import obfuscated.PocLogger;

public class EndCallKeyBCReceiver extends BroadcastReceiver
{
	public final String logTag = "[EndCallKeyBCReceiver]";
	public String savedState = null ;
	@Override
	public void onReceive(Context context, Intent intent)
	{
		PocLogger.logDebug(logTag, "-------EndCallKeyBCReceiver onReceive 1---------"+intent.getAction());
		// Returns if no kind of call is active, or if the action is null, so the equals calls
		// below never see a null action.
		if((!AppState.callActive && !PocMisc.getInstance().isVideoCallActive() && !AppState.callSetupInProgress && !AppState.isCallInProgress()) || intent.getAction() == null)
		{
			PocLogger.logDebug(logTag, "-------EndCallKeyBCReceiver Returning  since call in not active---------");
			return;
		}
		
		// Any of these three end-key action names triggers the same handling.
		if(intent.getAction().equals("com.intent.action.RED_KEY_DOWN")||intent.getAction().equals("com.fenmezo.intent.action.END_KEY")||intent.getAction().equals("com.mcx.intent.action.END_KEY"))
		{
			if(!DroidApiManager.getInstance().isAudioSupported()){
			PocLogger.logDebug(logTag, "-------EndCallKeyBCReceiver onReceive 2---------");
			UIController.getInstance().getServerListener().endCall(); 
			}					
		}
	}

}
