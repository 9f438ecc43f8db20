/*
 * Routes alert-related actions from the Cordova web layer to the AlertFacade singleton, with one
 * branch per action name in the execute chain. Each branch reads its arguments from the JSON array
 * and calls the facade, and some also set static SdkFacade flags. It then answers the callback
 * with OK, ERROR, or OK carrying a boolean or number. Unknown actions, caught exceptions and the
 * one branch that can fall out of the chain all reach the shared tail, which sends ERROR and
 * returns false. Only the emergency alert runs on a new thread, so its OK reply goes out before
 * the facade call.
 */
package com.fenmezo.jsplugin;

import obfuscated.AlertFacade;
import obfuscated.PocLogger;
import obfuscated.SdkFacade;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;

public class PoCAlertPlugin extends CordovaPlugin{
        /**
         * Each name is compared with equals against the action string, so the web layer must pass
         * it exactly, including case.
         */
        private static final String SEND_EMR_ALERT = "sendEmergencyAlert";
		private static final String PTX_ALERT_DISMISSED = "PTXAlertDismissed";
		private static final String SET_ALERT_TONE_PLAYED = "SetAlertTonePlayed";
		private static final String PLAY_ALERT_TONE = "PlayAlertTone";
		private static final String IS_ALERT_TONE_PLAYED = "isAlertTonePlayed";
		private static final String ALERT_DISMISSED = "alertDismissed";
		private static final String DISPLAY_TOAST_MSG = "displayToastMsg";
		private static final String SEND_STATUS_MESSAGE = "sendStatusMessage";
		private static final String IS_GSM_CALL_ACTIVE = "isGsmCallActive";
		private static final String RESET_TONE_PLAY = "resetTonePlay";
		private static final String GENRIC_API_CALL = "genericApiCall";
		private static final String GENRIC_API_FETCH = "genericApiFetch";
        private static final String TAG = "com.fenmezo.jsplugin.PoCAlertPlugin";
        
        @Override
    	public boolean execute(String action, JSONArray data, CallbackContext callbackContext) {
        	// Fetched once per call, so every branch, the emergency thread included, works on the
        	// same instance.
        	AlertFacade poCAlertFacade = AlertFacade.getInstance();
        try  
        {
        	if(null != data)
        	{
        		PocLogger.debug(TAG, "PoCAlertPlugin UI -> Platform JSON = " + data.toString());
        	}

            /** * Reset tone play * ***/
            if (action.equals(RESET_TONE_PLAY)) {
            	// The static tone-playing flag is cleared before the facade reset. This branch
            	// sends no plugin result, only the true return.
            	SdkFacade.setAlertTonePlaying(false);
            	PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_PRIORITY_NORMAL, PocLogger.EVENT_TARGET, "CALLED RESET_TONE_PLAY Plugin");
    			PocLogger.debug(TAG, "RESET_TONE_PLAY Plugin");
            	poCAlertFacade.resetTonePlay();
            	
            	return true;
            } 
            
            else if (action.equals(PTX_ALERT_DISMISSED)) {
				if (data != null) {
					// Expects data shaped like [[{"tone":"true","lock":"false"}]]. If element 0 is
					// missing or not an array, the exception is swallowed, jsonAlert stays null
					// and control falls to the ERROR tail.
					JSONArray jsonAlert = null;
					try {
						jsonAlert = data.getJSONArray(0);
					} catch (Exception e) {}
					if (jsonAlert != null) {
						JSONObject item = jsonAlert.getJSONObject(0);
						String isTone = item.getString("tone");
						String isLock = item.getString("lock");
						// Boolean.parseBoolean yields true only for "true" in any case, so "TRUE"
						// gives true while "yes" or "1" give false.
						boolean tone = Boolean.parseBoolean(isTone);
						boolean lock = Boolean.parseBoolean(isLock);
						// A failure inside the facade is logged and ignored.
						try {
							poCAlertFacade.ptxAlertDismissed(tone,lock);
						} catch (Exception e) {
							PocLogger.debug(TAG, "---" + e.getMessage()); }
						PocLogger.debug(TAG, "----------PTX_ALERT_DISMISSED isTone---" + tone + "isLock:" + lock);
						callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
						return true;
					}
				}
			}else if(action.equals(ALERT_DISMISSED)){
            	PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_PRIORITY_NORMAL, PocLogger.EVENT_TARGET, "CALLED ALERT_DISMISSED Plugin");
    			PocLogger.debug(TAG, "ALERT_DISMISSED Plugin");
            	// Defaults to false, so the dismissal still goes through with OK when no alert
            	// array is supplied. An array whose object lacks a "call" key throws instead and
            	// ends in ERROR, without alertDismissed being called.
            	boolean isCall = false;
            	if (data != null) {
					JSONArray jsonAlert = null;
					try {jsonAlert = data.getJSONArray(0);} catch (Exception e) {}
					if (jsonAlert != null) {
						JSONObject item = jsonAlert.getJSONObject(0);
						String isCallAlert= item.getString("call");
						isCall = Boolean.parseBoolean(isCallAlert);
						PocLogger.debug(TAG, "----------ALERT_DISMISSED isCall---" + isCall);
					}
				}
            	
            	poCAlertFacade.alertDismissed(isCall,false);
    			callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
    			return true;
           }else if (action.equals(SET_ALERT_TONE_PLAYED)) {
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_PRIORITY_NORMAL, PocLogger.EVENT_TARGET, "CALLED SET_ALERT_TONE_PLAYED Plugin");
				PocLogger.debug(TAG, "SET_ALERT_TONE_PLAYED Plugin");
				if(data != null) 
				{
					// getBoolean accepts a JSON boolean or the strings "true" and "false"; any
					// other value throws and the catch turns it into ERROR.
					boolean isRequest = data.getBoolean(0); 
					poCAlertFacade.setTonePlayed(isRequest);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));	
					return true;
				}
				else
				{
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
					return false;
				}
			}else if (action.equals(PLAY_ALERT_TONE)) {
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_PRIORITY_NORMAL, PocLogger.EVENT_TARGET, "CALLED PLAY_ALERT_TONE Plugin");
				// With null data or a non-numeric first element, getInt throws before
				// playAlertTone runs and the tail sends ERROR. A numeric string such as "2" is
				// read as 2.
				PocLogger.debug(TAG, "PLAY_ALERT_TONE Plugin data.getInt(0) :: " + data.getInt(0));
				poCAlertFacade.playAlertTone(data.getInt(0));
	    		callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			}
            else if (action.equals(IS_ALERT_TONE_PLAYED)) {
            	
	    		PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_PRIORITY_NORMAL, PocLogger.EVENT_TARGET, "CALLED IS_ALERT_TONE_PLAYED Plugin");
	    		PocLogger.debug(TAG, "IS_ALERT_TONE_PLAYED Plugin");
				boolean toneStatus = poCAlertFacade.isAlertTonePlayed();
	    		// The tone state travels back as the result payload rather than as a bare OK.
	    		callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, toneStatus));
	    		return true;
            }
            else if (action.equals(IS_GSM_CALL_ACTIVE)) {
	        	            	
	        	PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_PRIORITY_NORMAL, PocLogger.EVENT_TARGET, "CALLED IS_GSM_CALL_ACTIVE Plugin");
	    		PocLogger.debug(TAG, "IS_GSM_CALL_ACTIVE Plugin");
	    		boolean isGsmCallActive = poCAlertFacade.isDeviceOnGSMCall();
	    		callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, isGsmCallActive));
	    		return true;
            }
            else if (action.equals(DISPLAY_TOAST_MSG)) {
        		PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_PRIORITY_NORMAL, PocLogger.EVENT_TARGET, "CALLED DISPLAY_TOAST_MSG Plugin");
        		PocLogger.debug(TAG, "DISPLAY_TOAST_MSG");
        		// Payload shape is [[{"toastMsgStr":"..."}]]; wrong nesting or a missing key
        		// throws and ends in ERROR.
        		JSONObject reqData = data.getJSONArray(0).getJSONObject(0);
        		String toastMsg = reqData.getString("toastMsgStr");
        		poCAlertFacade.displayToastMsg(toastMsg);
            	callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
	            return true;
            }
            else if(action.equals(GENRIC_API_CALL)){
        		// Element 0 must be a JSON object; the branch returns true without sending a
        		// result from execute.
        		poCAlertFacade.callGenericApi(data.getJSONObject(0));
            	return true;
            }
            else if(action.equals(GENRIC_API_FETCH)){
        		// Same argument rule as the call branch: a non-object element 0 throws and the
        		// tail sends ERROR.
        		poCAlertFacade.fetchGenericApi(data.getJSONObject(0));
            	return true;
            }
            else if(action.equals(SEND_EMR_ALERT))
            {
					// The work runs on a named background thread, so execute returns and OK is
					// sent before sendEmergencyAlert runs. A failure on that thread is only logged
					// and never reaches the callback. The emergency state flag is cleared at the
					// start of the thread, before the payload is read.
					new Thread(new Runnable() {
	                    @Override
	                    public void run() {
	                           try  
	                           {
	                        		PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_PRIORITY_HIGH, PocLogger.EVENT_TARGET,"CALLED SEND_EMR_ALERT Plugin");
	                				PocLogger.debug(TAG, "SEND_EMR_ALERT Plugin");
	                				SdkFacade.setEmergencyAlertState(false);
	                				JSONObject emrPayload = data.getJSONObject(0);
	                				poCAlertFacade.sendEmergencyAlert(emrPayload);
	                            } catch (Exception e) {
	                				PocLogger.debug(TAG, "SEND_EMR_ALERT Exception: " + e.getMessage()); 
	                            }
	                       }
	                 }, "Thread-sendEmrgAlert").start();
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;  
            }
            else if (action.equals(SEND_STATUS_MESSAGE)) {
            	
            	// A return of -1 from the facade is answered with ERROR; any other value is sent
            	// back with OK. Either way the branch returns true.
            	long res = poCAlertFacade.sendStatusMessage(data);
				if (res != -1) {
					PocLogger.debug(TAG,
							"PoCAlertPlugin ------"+SEND_STATUS_MESSAGE+" success Exit");
					callbackContext.sendPluginResult(new PluginResult(
							PluginResult.Status.OK, res));
				} else {
					callbackContext
							.sendPluginResult(new PluginResult(
									PluginResult.Status.ERROR));
				}
				return true;
			}
              
           }catch(Exception e){
        		PocLogger.debug(TAG, "Exception in PoCAlertPlugin execute():"+e);
    
		   }
            // Reached for unknown actions, for exceptions, and for PTXAlertDismissed without its alert array.
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
            return false;
         }
        
		
        
}
