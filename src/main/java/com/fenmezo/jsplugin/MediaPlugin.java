/*
 * Forwards tone requests from the web UI to the JsonMessageSender singleton and answers through
 * Cordova. playTone needs data whose first element is an array, sends that inner array, and
 * replies OK. stopPlayTone flushes the sender and replies OK. A missing payload, an unknown action
 * or any exception ends in an ERROR reply with false returned.
 */
package com.fenmezo.jsplugin;

import obfuscated.PocLogger;
import obfuscated.JsonMessageSender;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;

public class MediaPlugin extends CordovaPlugin
{
    private static final String TAG = "com.fenmezo.jsplugin.MediaPlugin";
    
    private static final String PLAY_TONE = "playTone";
    private static final String STOP_TONE = "stopPlayTone";
    
    @Override
    public boolean execute(String action, JSONArray data, CallbackContext callbackContext)
    {        
        JSONArray dataArr = null;
    	PocLogger.debug(TAG,"----- MediaPlugin UI -> Platform -----");
        JsonMessageSender sender  = JsonMessageSender.getInstance();
        try {
        	if (action.equals(PLAY_TONE)){
        		if (data == null){
        			PluginResult result = new PluginResult(PluginResult.Status.ERROR);
        	        callbackContext.sendPluginResult(result);
        	        return false;
        	    }
        		
            	// Only data[0] is sent, so [[1,2]] sends [1,2]. getJSONArray throws into the catch
            	// when data[0] is not an array.
            	dataArr = data.getJSONArray(0);
            	sender.sendJsonArray(dataArr);
            		
            	PocLogger.debug(TAG,"--------- PLAY_TONE toneType done returing control to UI --------");
            	PluginResult result = new PluginResult(PluginResult.Status.OK);
            	callbackContext.sendPluginResult(result);
            		
            	return true;
            } else if (action.equals(STOP_TONE)){
            	sender.flush();
            	PluginResult result = new PluginResult(PluginResult.Status.OK);
            	callbackContext.sendPluginResult(result);
            	return true;
            }
        }catch(Exception e){
        	PocLogger.debug(TAG,"Exception in MediaPlugin execute() : "+e);
        }
        PluginResult result = new PluginResult(PluginResult.Status.ERROR);
        callbackContext.sendPluginResult(result);
        
        return false;
    }   
}
