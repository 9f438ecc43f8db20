/*
 * Forwards three user-check actions from the Cordova web layer to the UcServiceManager singleton.
 * Each passes the first element of the argument array as a JSON object and answers OK once the
 * manager call returns. Every branch returns on its own, so the separate if statements behave as
 * one chain. Unknown actions, and any exception from reading the arguments or from the manager,
 * fall to the tail, which sends ERROR and returns false.
 */
package com.fenmezo.jsplugin;

import obfuscated.PocLogger;
import obfuscated.UcServiceManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;

public class UserCheckPlugin  extends CordovaPlugin{
	
	private static final String FETCH_UC_INFO = "fetchUCInfo"; 
	private static final String SET_TU_SERVICE_STATE = "setTargetUserState";
	private static final String SET_TU_DISCRETE_LISTENING = "setDiscreteListening";
	
	

	private static final String TAG = "com.fenmezo.jsplugin.UserCheckPlugin";
	
	@Override 
    public boolean execute(String action, JSONArray data, CallbackContext callbackContext) {
		UcServiceManager ucServiceMdrResp = UcServiceManager.getInstance();
	try  {
		
		   if(null != data)
           {
            
           	// The action and the raw payload are both logged, so the arguments appear in debug
           	// output.
           	PocLogger.debug(TAG, "UserCheckPlugin UI -> Platform JSON = " + data.toString() +" ACTION: "+action);
           }
		
		/*** SET_TU_SERVICE_STATE  ***/
	        if (action.equals(SET_TU_SERVICE_STATE)) {                       
	        	
        		PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_PRIORITY_NORMAL, PocLogger.EVENT_TARGET,"CALLED SET_TU_SERVICE_STATE Plugin");
				PocLogger.debug(TAG, "SET_TU_SERVICE_STATE Plugin");
				// Expects data like [{...}]. A null array or a non-object first element throws
				// here, the manager is not called and the tail sends ERROR.
				ucServiceMdrResp.setServiceState(data.getJSONObject(0));		
        		callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
	            return true;
	        }
	        
	     /*** SET_TU_DISCRETE_LISTENING  ***/
	        if (action.equals(SET_TU_DISCRETE_LISTENING)) {                       
	        	
        		PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_PRIORITY_NORMAL, PocLogger.EVENT_TARGET,"CALLED SET_TU_DISCRETE_LISTENING Plugin");
				PocLogger.debug(TAG, "SET_TU_DISCRETE_LISTENING Plugin");
				ucServiceMdrResp.setTuDiscreteListening(data.getJSONObject(0));		
        		callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
	            return true;
	        }
	        
	  /*** FETCH_UC_INFO  ***/
	        if (action.equals(FETCH_UC_INFO)) {                       
	        	
        		PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_PRIORITY_NORMAL, PocLogger.EVENT_TARGET,"CALLED FETCH_UC_INFO Plugin");
				PocLogger.debug(TAG, "FETCH_UC_INFO Plugin");
				ucServiceMdrResp.fetchUCInfo(data.getJSONObject(0));		
        		callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
	            return true;
	        }
	        
	 } catch(Exception e) { PocLogger.debug(TAG, "Exception in UserCheckPlugin execute() : " + e);  } 
	        // Returning false also tells Cordova the action was not handled.
	        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
	        return false;
	}
}
