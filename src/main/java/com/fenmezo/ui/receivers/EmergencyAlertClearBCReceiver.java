/*
 * Handles the emergency-clear broadcast as the counterpart of the alert receiver, with the same
 * null-action, MOC-client and active-radio guards. With handleEmergencyAlertLocally set, it resets
 * the alert flag and display and cancels the five-minute alarm. Otherwise, when the emergency key
 * is enabled and the intent is not self-initiated, it sends a cancel event to the call handler.
 * Once the clear action matches, onEmergencyAlertCleared is then called in every case.
 */
package com.fenmezo.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenmezo.platform.MotoLexPTTDevices;

import obfuscated.APIAgent;
import obfuscated.UIController;
import obfuscated.AppState;
import obfuscated.DeviceSpecificConfiguration;
import obfuscated.FeatureFlags2;
import obfuscated.PocLogger;
import obfuscated.EventType3;

public class EmergencyAlertClearBCReceiver extends BroadcastReceiver {

	public final String logTag = EmergencyAlertClearBCReceiver.class.getName();

	@Override
	public void onReceive(Context context, Intent intent)
	{
		PocLogger.logDebug(logTag,"-------EmergencyAlertClearBCReceiver onReceive---------" + intent.getAction());
		PocLogger.logSignal(PocLogger.systemPltTag, logTag, "", "RECEIVED " + intent.getAction());

		try
		{
			if(intent.getAction() == null) {
				return;
			}

			// No OIDC foreground check is made here, so a clear is processed even while that page
			// is shown.
			if(AppState.getInstance().isMocClient())
			{
				PocLogger.logDebug(logTag,"returning without handling as this is MOC client");
				return;
			}

			if(DeviceSpecificConfiguration.isLexL11Device() && MotoLexPTTDevices.getInstance().isRadioActive()){
				PocLogger.logDebug(logTag,"MOTO_LEX_L11 devices if Radio Service ON... key action ignored");
				return;
			}
			// Only the clear action is handled; other actions are ignored.
			if(intent.getAction().equals("com.motorolasolutions.intent.action.ACTION_EMERGENCY_CLEAR"))
			{
				if(FeatureFlags2.handleEmergencyAlertLocally)
				{
					PocLogger.logDebug(logTag,"-------EmergencyAlertClearBCReceiver onReceive---------" + intent.getAction());
					PocLogger.logDebug(logTag,"-------EmergencyAlertClearBCReceiver Emergency Alert Received---------");
					AppState.isEmergencyAlertActive = false;
					UIController.getInstance().getDisplayController().setEmergencyAlertState(false);
					APIAgent.getInstance().cancelEmergencyAlertAlarm();
				}
				else if(AppState.emergencyKeyEnabled)
				{
					Bundle bundle = intent.getExtras();

					boolean isSelfInitiatedIntent = false ;
					// A missing bundle or extra defaults to false, so broadcasts without
					// isSelfChange produce a cancel event.
					if(bundle !=null && bundle.getBoolean("isSelfChange", false)){

						isSelfInitiatedIntent = true ;
					}

					if(!isSelfInitiatedIntent)//Skip intents flagged as self-initiated
					{
						PocLogger.logDebug(logTag,"----Received intent calling emrgKeyPresssed()----");
						PocLogger.logSignal(PocLogger.cpltTag, (PocLogger.pluginPltTag), (PocLogger.pltUiTag), "CALLED onEmrgKeyPresssed");
						UIController.getInstance().getCallHandler().handleEmergencyEvent(EventType3.ENUM_EVENT_CANCEL.getValue());
					}
				}
				// This runs after either branch, and also when emergencyKeyEnabled is false or the
				// intent was self-initiated.
				APIAgent.getInstance().onEmergencyAlertCleared();
			}
		}
		catch (Exception e){
			// Any failure during handling ends here; the broadcast is dropped after a log entry.
			PocLogger.logError(logTag, "Exception during  EmergencyAlert Clear  onReceive");
		}
	}

}
