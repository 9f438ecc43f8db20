/*
 * Handles the emergency clear broadcast, using the same null-action and radio-service guards as
 * the alert receiver but with no check for the OIDC page. With local emergency alerts enabled, it
 * clears the active flag, updates the status notifier and stops the alert. Otherwise, with data
 * emergency enabled, it sends a cancel key event unless the broadcast marks a self change.
 * CallManager.onEmergencyAlertCleared then runs for every clear action that passes the guards.
 */
package com.evdaro.sdcplus.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenmezo.platform.MotoLexPTTDevices;

import obfuscated.CallManager;
import obfuscated.FeatureFlags;
import obfuscated.AppController;
import obfuscated.AudioConfig;
import obfuscated.AppSettings;
import obfuscated.KeyEventType;
import obfuscated.Logger;

public class EmergencyAlertClearBCReceiver extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		Logger.debug("com.evdaro.sdcplus.receivers.EmergencyAlertClearBCReceiver", "-------EmergencyAlertClearBCReceiver onReceive---------"+ intent.getAction());
		try{
			if(intent.getAction() == null)
                return;

            if (AudioConfig.isMotoLexDevice()) {
                MotoLexPTTDevices mMotoLexList = MotoLexPTTDevices.getInstance();
                if (mMotoLexList.isRadioServiceOn()) {
                    Logger.debug(
                            "com.evdaro.sdcplus.receivers.EmergencyAlertClearBCReceiver",
                            "MOTO_LEX_L11 devices if Radio Service ON... key action ignored"
                    );
                    return;
                }
            }

			if(intent.getAction().equals("com.motorolasolutions.intent.action.ACTION_EMERGENCY_CLEAR")){
				// Local alerts take precedence, so the cancel key event is not sent when they are
				// enabled.
				if(FeatureFlags.localEmergencyAlertEnabled){

                    Logger.debug(
                            "com.evdaro.sdcplus.receivers.EmergencyAlertClearBCReceiver",
                            "-------EmergencyAlertClearBCReceiver onReceive---------"
                                    + intent.getAction());

					Logger.debug("com.evdaro.sdcplus.receivers.EmergencyAlertClearBCReceiver", "-------EmergencyAlertClearBCReceiver Emergency Alert Received---------");
					AppSettings.emergencyAlertActive = false;
                    AppController.getInstance().getEmergencyStatusNotifier().setEmergencyActive(false);
                    CallManager.getInstance().stopEmergencyAlert();

				}
				else if(AppSettings.mcDataEmergencyEnabled){
					Bundle data = intent.getExtras();
					boolean isSelfChange = false;
					// Missing extras count as not a self change, so a cancel event is sent.
					if(data != null){
						isSelfChange = data.getBoolean("isSelfChange",false);
					}
					if(!isSelfChange){
						Logger.debug ("com.evdaro.sdcplus.receivers.EmergencyAlertClearBCReceiver","----Received intent calling emrgKeyPresssed()----");
                        AppController.getInstance().getEmergencyKeyHandler().onKeyEvent(KeyEventType.ENUM_EVENT_CANCEL.getValue());
					}
				}

				// This runs after either branch, and also when neither flag is enabled.
				CallManager.getInstance().onEmergencyAlertCleared();
			}

		} 
		catch(Exception e){
			// An exception in either branch skips onEmergencyAlertCleared, and the exception
			// itself is not logged.
			Logger.warn("com.evdaro.sdcplus.receivers.EmergencyAlertClearBCReceiver", "Exception during  EmergencyAlert Clear " + " "+"onReceive");
		}

	}
}
