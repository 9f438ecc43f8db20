/*
 * Routes video-call actions from the Cordova web layer to the CallController singleton, passing
 * the raw argument array through for most actions. The three call-start branches send OK before
 * makeCall runs, so the web side learns only that the request was taken. If makeCall then throws,
 * the catch tries to send ERROR on a context that Cordova already treats as finished. Several
 * branches return true without sending any result from here. A failed null-data or feature check,
 * an unknown action or an exception falls to the tail, which sends ERROR and returns false.
 */
package com.fenmezo.jsplugin;

import obfuscated.PocLogger;
import obfuscated.CallController;
import obfuscated.CallMode;
import obfuscated.CallType2;
import obfuscated.SdkFacade;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;

public class VideoCallHandlerPlugin  extends CordovaPlugin{

	private final String TAG = "com.fenmezo.jsplugin.VideoCallHandlerPlugin";

	private final String VIDEO_CALL_TYPE_PRIVATE = "makePrivateVideoCall";
	private final String VIDEO_CALL_TYPE_ADHOC = "makeAdhocVideoCall";
	private final String VIDEO_CALL_TYPE_GROUP = "makeGroupVideoCall";
	private final String END_VIDEO_CALL = "endVideoCall";
	private final String RESET_VIDEO_CALL_INSTANCE = "resetVideoCallInstance";
	private final String TOGGLE_SPEAKER = "toggleSpeaker";
	private final String SET_VIDEO_CALL_PARAMS = "setVideoCallParams";
	private final String VIDEO_CAMERA_FLIP = "videoCallCameraFlip";
	private final String INCOMING_VIDEO_CALL_ACCEPTED = "videoCallAccepted";
	private final String INCOMING_VIDEO_CALL_DECLINED = "videoCallDeclined";
	private final String REQUEST_MEDIA_TRANSMISSION = "requestMediaTransmission";
	private final String SHOW_HIDE_SURFACE_VIEW = "setPlatformView";
	private final String RESET_TONE_PLAY = "resetTonePlay";
	private final String START_STOP_STREAM = "startStopStream";
	private final String MUTE_UNMUTE_MIC = "muteUnmuteVideoMic";
	private final String MUTE_UNMUTE_SPEAKER = "onOffVideoSpeaker";
	
	@Override 
	public boolean execute(String action, JSONArray data, CallbackContext callbackContext) {

		try  
		{
			CallController videoCallFacade = CallController.getInstance();

			if(null != data)
			{
				// Only notes that a payload arrived; unlike the other plugins, the JSON itself is
				// not written out.
				PocLogger.debug(TAG, "VideoCallHandlerPlugin UI -> Platform JSON ");
			}

			/*** VIDEO_CALL*/
			if (action.equals(VIDEO_CALL_TYPE_PRIVATE)) {
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_PRIORITY_HIGH, PocLogger.EVENT_TARGET,"CALLED VIDEO_CALL_TYPE_PRIVATE Plugin");
				if(data != null) {
					// OK goes out first, so a failure inside makeCall cannot change what the web
					// side has already been told.
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));	
					videoCallFacade.makeCall(CallMode.ENUM_CALL_MODE_VIDEO,CallType2.ENUM_CALL_PRIVATE, data);
					return true;
				}
				else
				{
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
					return false;
				}
			}
			else if (action.equals(VIDEO_CALL_TYPE_GROUP)) {
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_PRIORITY_HIGH, PocLogger.EVENT_TARGET,"CALLED CALL_TYPE_PRE_ARRANGED_GROUP Plugin");
				if(data != null) {
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));	
					videoCallFacade.makeCall(CallMode.ENUM_CALL_MODE_VIDEO,CallType2.ENUM_CALL_GROUP, data);
					return true;
				}
				else
				{
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
					return false;
				}
			}else if (action.equals(VIDEO_CALL_TYPE_ADHOC)) {								          
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_PRIORITY_HIGH, PocLogger.EVENT_TARGET,"CALLED VIDEO_CALL_TYPE_ADHOC Plugin");
				if(data == null) {

					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
					return false;
				}
				// throws if the user list is missing
				data.getJSONArray(0);
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));				
				videoCallFacade.makeCall(CallMode.ENUM_CALL_MODE_VIDEO,CallType2.ENUM_CALL_ADHOC_GROUP, data);
				return true;      	
			}/** * End Video Call * ***/
			else if (action.equals(END_VIDEO_CALL)) {				
				// Null data or a non-object first element throws here and ends in ERROR. On
				// success, true is returned without a result sent from this method.
				JSONObject videoCallType = data.getJSONObject(0);
				videoCallFacade.endCall(CallMode.ENUM_CALL_MODE_VIDEO,videoCallType);
				return true;

			}
			else if (action.equals(RESET_VIDEO_CALL_INSTANCE)) {
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_PRIORITY_HIGH, PocLogger.EVENT_TARGET,"CALLED RESET_VIDEO_CALL_INSTANCE Plugin");
				videoCallFacade.resetVideoCallInstance();
				return true;
			}
			/** * Toggle Speaker * ***/
			else if (action.equals(TOGGLE_SPEAKER)) {
				// With null data this if has no else, so control leaves the chain and reaches the
				// ERROR tail. The same holds for each null-checked branch below.
				if(data != null)
				{
					videoCallFacade.toggleSpeaker(CallMode.ENUM_CALL_MODE_VIDEO,data);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			}	
			else if(action.equals(SET_VIDEO_CALL_PARAMS))
			{
				if(null != data)
				{
					videoCallFacade.setVideoCallParams(data);
					return true;
				}
			}
			else if (action.equals(VIDEO_CAMERA_FLIP))
			{	
				if(data != null)
				{
					videoCallFacade.flipCamera(data);
					return true; 
				}
			}
			else if (action.equals(INCOMING_VIDEO_CALL_ACCEPTED))
			{	
				if(data != null)
				{
					// Among the incoming-call handlers, only the accept branch sends OK; the
					// decline branch just returns true.
					videoCallFacade.acceptIncomingCall(data);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));	
					return true; 
				}
			}
			else if (action.equals(INCOMING_VIDEO_CALL_DECLINED))
			{	
				if(data != null)
				{
					videoCallFacade.declineIncomingCall(data);
					return true; 
				}
			}
			else if (action.equals(SHOW_HIDE_SURFACE_VIEW))
			{	
				if(data != null)
				{
					// When the platform view is disabled the action is not forwarded and, like a
					// null payload, ends in ERROR with false.
					if (SdkFacade.getInstance().isPlatformViewEnabled()) {
						videoCallFacade.setPlatformView(data);
						return true; 
					}
				}
			}
			else if (action.equals(REQUEST_MEDIA_TRANSMISSION))
			{	
				if(data != null)
				{
					videoCallFacade.requestMediaTransmission(data);
					return true;	
				}
			}		 
			else if (action.equals(RESET_TONE_PLAY))
			{	
				if(data != null)
				{
					videoCallFacade.resetTonePlay(data);
					return true;	
				}
			}
			else if (action.equals(START_STOP_STREAM))
			{	
				if(data != null)
				{
					videoCallFacade.startStopStream(data);
					return true;
				}
			}

			else if (action.equals(MUTE_UNMUTE_MIC))
			{
				if(data != null)
				{
					videoCallFacade.muteUnmuteMic(data);
					return true;
				}
			}
			else if (action.equals(MUTE_UNMUTE_SPEAKER))
			{
				if(data != null)
				{
					videoCallFacade.toggleVideoSpeaker(data);
					return true;
				}
			}

		}catch(Exception e){PocLogger.debug(TAG, "Exception in VideoCallHandlerPlugin execute() : " + e.getMessage());} 
		// Also reached after a caught exception. If an OK was already sent for this call, Cordova
		// discards this second result.
		callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
		return false;
	}

}
