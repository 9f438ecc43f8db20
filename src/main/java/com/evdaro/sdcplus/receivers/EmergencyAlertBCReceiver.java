/*
 * Turns emergency alert and SOS key broadcasts into emergency actions. It first drops the
 * broadcast when the action is null, when the radio service reports on for one device family, or
 * when the OIDC page is in the foreground. For the three accepted actions, local emergency alerts,
 * when enabled, mark the emergency active, send an adapter key event on listed models and start a
 * five-minute timer. Otherwise, with data emergency enabled, the alert action declares an
 * emergency unless it is a self change, and the two SOS actions forward key down and up to the
 * emergency key handler.
 */
package com.evdaro.sdcplus.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.fenmezo.platform.MotoLexPTTDevices;

import obfuscated.AlertStatus;
import obfuscated.CallManager;
import obfuscated.CallStateTracker;
import obfuscated.FeatureFlags;
import obfuscated.AppController;
import obfuscated.AudioConfig;
import obfuscated.AppSettings;
import obfuscated.KeyEventType;
import obfuscated.Logger;

public class EmergencyAlertBCReceiver extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		Logger.debug("com.evdaro.sdcplus.receivers.EmergencyAlertBCReceiver", "-------EmergencyAlertBCReceiver onReceive---------"+ intent.getAction());
		// Any failure is caught and only a fixed warning is logged, without the exception, so the
		// broadcast is dropped.
		try{
			if(intent.getAction() == null)
                return;

            // When the radio service reports on, the key is not handled here at all.
            if (AudioConfig.isMotoLexDevice()) {
                MotoLexPTTDevices mMotoLexList = MotoLexPTTDevices.getInstance();
                if (mMotoLexList.isRadioServiceOn()) {
                    Logger.debug("com.evdaro.sdcplus.receivers.EmergencyAlertBCReceiver",
                            "MOTO_LEX_L11 devices if Radio Service ON... key action ignored"
                    );
                    return;
                }
            }

            String action = intent.getAction();

            // While the OIDC page is in the foreground, emergency broadcasts are ignored, even
            // when local alerts are enabled.
            if (AppSettings.oidcPageInForeground) {
                Logger.debug("com.evdaro.sdcplus.receivers.EmergencyAlertBCReceiver","OIDC Page in FG, returning without handling");
                return;
            }

			if (action.equals("com.motorolasolutions.intent.action.ACTION_EMERGENCY_ALERT") ||
					action.equals("com.fenmezo.intent.action.KEYCODE_SOS") ||
					action.equals("com.mcx.intent.action.CRITICAL_COMMUNICATION_SOS_KEY")){

                // Local alerts take precedence: with this flag set, the data-emergency branches
                // never run. Each broadcast of any of the three actions, key down or key up alike,
                // runs this branch again.
                if(FeatureFlags.localEmergencyAlertEnabled){
						
						Logger.debug("com.evdaro.sdcplus.receivers.EmergencyAlertBCReceiver", "-------EmergencyAlertBCReceiver Emergency Alert Received---------");
						AppSettings.emergencyAlertActive = true;
                        AppController.getInstance().getEmergencyStatusNotifier().setEmergencyActive(true);

						// A fixed set of models, plus one more model only while CallStateTracker
						// reports state 2, also get adapter key event 38 with true.
						if (AudioConfig.getDeviceModel().contains("RG720")
							|| AudioConfig.getDeviceModel().contains("IS520_1")
							|| AudioConfig.getDeviceModel().contains("RG725")
							|| AudioConfig.getDeviceModel().contains("PSM01E")
							|| AudioConfig.getDeviceModel().contains("RG760")
							|| (AudioConfig.getDeviceModel().contains("RG650") && CallStateTracker.getInstance().getState() == 2)){

                            CallManager.getInstance().sendAdapterKeyEvent(38L, true);
						}
                        // 300000 ms is five minutes.
                        CallManager.getInstance().startEmergencyAlertTimer(300000);

                }	
				// MOT specific broadcast ACTION_EMERGENCY_ALERT is received
				else if (AppSettings.mcDataEmergencyEnabled
						&& action
								.equals("com.motorolasolutions.intent.action.ACTION_EMERGENCY_ALERT")) {
					Bundle data = intent.getExtras();
					// isSelfChange defaults to false, so an alert with no extras, or without that
					// key, is treated as external and declares an emergency; a self change is
					// ignored.
					boolean isSelfChange = false;
					if (data != null) {
						isSelfChange = data.getBoolean("isSelfChange", false);
					} 
					if (!isSelfChange) {
						Logger.debug("com.evdaro.sdcplus.receivers.EmergencyAlertBCReceiver",
								"----Received intent calling emrgKeyPresssed()----");
                        AppController.getInstance().getEmergencyKeyHandler().onKeyEvent(KeyEventType.ENUM_EVENT_DECLARE.getValue());
					}
				} 
				else if (AppSettings.mcDataEmergencyEnabled && (action.equals("com.fenmezo.intent.action.KEYCODE_SOS") || action.equals("com.mcx.intent.action.CRITICAL_COMMUNICATION_SOS_KEY")))  {
					// Only ACTION_DOWN and ACTION_UP are mapped. A missing key event, or any other
					// key action, is ignored.
					KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
					Logger.debug("com.evdaro.sdcplus.receivers.EmergencyAlertBCReceiver","keyEvent is: "+keyEvent);
					if(keyEvent != null){ 
						int keyType = keyEvent.getAction();
						Logger.debug("com.evdaro.sdcplus.receivers.EmergencyAlertBCReceiver","ACTION_EMERGENCY_SOS with KeyEvent action : "+ keyType);
                        // The extra key details are only logged, for one device name, and change
                        // no behaviour.
                        if (CallManager.getInstance().getDeviceName().contains("SM-G889F")) {
                            Logger.debug(
                                    "com.evdaro.sdcplus.receivers.EmergencyAlertBCReceiver",
                                    " ACTION_EMERGENCY_ALERT_MCX keyEvent.getRepeatCount() ----"
                                            +keyEvent.getRepeatCount());
                            Logger.debug(
                                    "com.evdaro.sdcplus.receivers.EmergencyAlertBCReceiver",
                                    "ACTION_EMERGENCY_ALERT_MCX keyEvent.getRepeatCount() ----"
                                            + keyEvent.isCanceled());
                            Logger.debug(
                                    "com.evdaro.sdcplus.receivers.EmergencyAlertBCReceiver",
                                    "ACTION_EMERGENCY_ALERT_MCX keyEvent.getKeyCode() ----"
                                            + keyEvent.getKeyCode());
                        }
						if (keyType == KeyEvent.ACTION_DOWN)
						{
							// The flag is set only when an alert is already active and the
							// emergency dialog is shown. It is set before the key-down is
							// forwarded to the handler.
							if (AlertStatus.getInstance().isActive() && AppSettings.emergencyDialogShown) {
								AppSettings.emergencyKeyDownReceived = true;
							}
							
                            AppController.getInstance().getEmergencyKeyHandler().onKeyEvent(KeyEventType.ENUM_EVENT_KEYDOWN.getValue());
						}
						else if (keyType == KeyEvent.ACTION_UP){
                            AppController.getInstance().getEmergencyKeyHandler().onKeyEvent(KeyEventType.ENUM_EVENT_KEYUP.getValue());
						}
					}
				}
			}
		} 
		catch(Exception e){
			Logger.warn("com.evdaro.sdcplus.receivers.EmergencyAlertBCReceiver", "Exception during  EmergencyAlert " + " "+"onReceive");
		}
		
		
		
	}
	
	

}
