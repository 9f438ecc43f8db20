/*
 * Reacts to emergency-alert and SOS-key broadcasts in one of two ways: it raises a local emergency
 * alert state, or it forwards declare, key-down and key-up events to the call handler. A broadcast
 * is dropped early when its action is null, when isLexL11Device() holds and the radio is active,
 * when the OIDC page is in the foreground, or when this is an MOC client. With
 * handleEmergencyAlertLocally set, all three actions only mark AppState and the display as in
 * alert and arm a five-minute alarm. Otherwise the action string chooses the path, gated by
 * emergencyKeyEnabled. Exceptions during handling are caught and logged.
 */
package com.fenmezo.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.fenmezo.platform.MotoLexPTTDevices;

import obfuscated.APIAgent;
import obfuscated.DeviceSpecificConfiguration;
import obfuscated.EventType3;
import obfuscated.AppState;
import obfuscated.PocLogger;
import obfuscated.ServiceState2;
import obfuscated.SettingsManager2;
import obfuscated.FeatureFlags2;
import obfuscated.UIController;

public class EmergencyAlertBCReceiver extends BroadcastReceiver {

	public final String logTag = EmergencyAlertBCReceiver.class.getName();

	@Override
	public void onReceive(Context context, Intent intent)
	{
		PocLogger.logDebug(logTag,"-------EmergencyAlertBCReceiver onReceive---------" + intent.getAction());
		PocLogger.logSignal(PocLogger.systemPltTag, logTag, "", "RECEIVED " + intent.getAction());

		try
		{
			
			// Without an action there is nothing to match, and the equals calls below need a
			// non-null string.
			if(intent.getAction() == null) {
				return;
			}
			
			if(DeviceSpecificConfiguration.isLexL11Device() && MotoLexPTTDevices.getInstance().isRadioActive()){
				PocLogger.logDebug(logTag,"MOTO_LEX_L11 devices if Radio Service ON... key action ignored");
				return;
			}
			
			String incomingIntentStr = intent.getAction();

			if(AppState.isOidcPageInForeground)
			{
				PocLogger.logDebug(logTag,"OIDC Page in FG, returning without handling");
				return;
			}
			if(AppState.getInstance().isMocClient())
			{
				PocLogger.logDebug(logTag,"returning without handling as this is MOC client");
				return;
			}

			// Only these three actions are handled; any other action falls through with no effect.
			if(incomingIntentStr.equals("com.motorolasolutions.intent.action.ACTION_EMERGENCY_ALERT") 
					|| incomingIntentStr.equals("com.fenmezo.intent.action.KEYCODE_SOS")
					|| incomingIntentStr.equals("com.mcx.intent.action.CRITICAL_COMMUNICATION_SOS_KEY"))
			{
				// Local handling applies to all three actions alike and takes priority over the
				// key paths below, so emergencyKeyEnabled is not consulted here.
				if(FeatureFlags2.handleEmergencyAlertLocally)
				{
					PocLogger.logDebug(logTag,"-------EmergencyAlertBCReceiver Emergency Alert Received---------");
					AppState.isEmergencyAlertActive = true;
					UIController.getInstance().getDisplayController().setEmergencyAlertState(true);

					// The device parameter is set only for the listed model substrings, and for
					// RG650 only when ServiceState2 reports state 2.
					if (DeviceSpecificConfiguration.getModel().contains("RG720") || DeviceSpecificConfiguration.getModel().contains("IS520_1")
							|| DeviceSpecificConfiguration.getModel().contains("RG725") || DeviceSpecificConfiguration.getModel().contains("PSM01E")
							|| DeviceSpecificConfiguration.getModel().contains("RG760")
							|| (DeviceSpecificConfiguration.getModel().contains("RG650") && ServiceState2.getInstance().getState() == 2)) 
					{
						APIAgent.getInstance().setDeviceParameter(38, true);
					}
					// 5*60*1000 = 300000 ms; the clear receiver cancels this alarm through
					// cancelEmergencyAlertAlarm.
					APIAgent.getInstance().setAlarmForEmergencyAlert(5*60*1000);//5 mins
				}
				else if(AppState.emergencyKeyEnabled && incomingIntentStr.equals("com.motorolasolutions.intent.action.ACTION_EMERGENCY_ALERT"))
				{ 
					Bundle bundle = intent.getExtras();
					
					boolean isSelfInitiatedIntent = false ;
					// A missing bundle or a missing isSelfChange extra both count as false, so
					// ordinary broadcasts are handled.
					if(bundle !=null && bundle.getBoolean("isSelfChange", false))
					{
						isSelfInitiatedIntent = true ;
					}
					
					if(!isSelfInitiatedIntent)//Skip intents flagged as self-initiated
					{
						PocLogger.logDebug(logTag,"----Received intent calling emrgKeyPresssed()----");
						PocLogger.logSignal(PocLogger.cpltTag, (PocLogger.pluginPltTag), (PocLogger.pltUiTag), "CALLED onEmrgKeyPresssed");
						UIController.getInstance().getCallHandler().handleEmergencyEvent(EventType3.ENUM_EVENT_DECLARE.getValue());
					}
				} else if(AppState.emergencyKeyEnabled && (incomingIntentStr.equals("com.fenmezo.intent.action.KEYCODE_SOS") || incomingIntentStr.equals("com.mcx.intent.action.CRITICAL_COMMUNICATION_SOS_KEY"))) {
					// The two SOS key actions carry the raw KeyEvent; if it is absent, nothing is
					// dispatched.
					KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
					
					PocLogger.logDebug(logTag,"keyEvent is: " + keyEvent);
					
					if(keyEvent != null){
						
						PocLogger.logSignal(PocLogger.systemPltTag, logTag, "", "RECEIVED " + keyEvent.getAction());
						
                        PocLogger.logDebug(logTag,"ACTION_EMERGENCY_SOS with KeyEvent action : " + keyEvent.getAction());
                        
                        // For that one device string this only adds logging of repeat count,
                        // cancel state and key code; it does not change the flow.
                        if(APIAgent.getInstance().getDeviceInfo().contains("SM-G889F"))
                        {
                            PocLogger.logDebug(logTag," ACTION_EMERGENCY_ALERT_MCX keyEvent.getRepeatCount() ----" + keyEvent.getRepeatCount());
                            PocLogger.logDebug(logTag,"ACTION_EMERGENCY_ALERT_MCX keyEvent.getRepeatCount() ----" + keyEvent.isCanceled());
                            PocLogger.logDebug(logTag,"ACTION_EMERGENCY_ALERT_MCX keyEvent.getKeyCode() ----" + keyEvent.getKeyCode());
                        }
						
						if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
							
							// Flag the request when background call mode is set and the app runs in background
							if(SettingsManager2.getInstance().isBackgroundCallMode() && AppState.isRunningInBackground)
							{
								AppState.isRunning4Request = true;
							}
							
							PocLogger.logSignal(PocLogger.cpltTag, (PocLogger.pluginPltTag), (PocLogger.pltUiTag), "Emergency Keydown event with repeatcount:"+keyEvent.getRepeatCount());
							
							// A held key sends repeated ACTION_DOWN broadcasts with rising repeat
							// counts; only the first one (count 0) raises a key-down event, so
							// each press yields one key-down.
							if(keyEvent.getRepeatCount() == 0)
							{
								PocLogger.logSignal(PocLogger.cpltTag, (PocLogger.pluginPltTag), (PocLogger.pltUiTag), "CALLED onEmrgKeyPresssed");
								UIController.getInstance().getCallHandler().handleEmergencyEvent(EventType3.ENUM_EVENT_KEYDOWN.getValue());
							}
						} else if (keyEvent.getAction() == KeyEvent.ACTION_UP){
							PocLogger.logSignal(PocLogger.cpltTag, (PocLogger.pluginPltTag), (PocLogger.pltUiTag), "CALLED onEmrgKeyPresssed");
							PocLogger.logSignal(PocLogger.cpltTag, (PocLogger.pluginPltTag), (PocLogger.pltUiTag), "Emergency KeyUp event with repeatcount:"+keyEvent.getRepeatCount());
							UIController.getInstance().getCallHandler().handleEmergencyEvent(EventType3.ENUM_EVENT_KEYUP.getValue());
						}
					}
				}
			}
		}
		catch (Exception e){
			e.printStackTrace();
			PocLogger.logError(logTag, "Exception during  EmergencyAlert  onReceive : " + e.getMessage());
		}
	}

}
