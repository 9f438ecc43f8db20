/*
 * Routes call-related actions from the JavaScript side to the CallController singleton,
 * CallEndManager and SdkFacade, then answers through the Cordova callback. One switch on the
 * action string picks the case. Most cases do their work synchronously, send OK and return true.
 * END_CALL instead hands its work to Cordova's thread pool and answers later from there. An
 * unmatched action, a case that breaks out of the switch, or any exception inside the try (for
 * example reading index 0 of a null or too-short array) reaches the shared tail, which sends ERROR
 * and returns false. A few cases return true without sending any result.
 */
package com.fenmezo.jsplugin;

import obfuscated.PocLogger;
import obfuscated.CallController;
import obfuscated.CallEndManager;
import obfuscated.CallMode;
import obfuscated.CallType2;
import obfuscated.SdkFacade;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;

public class CallHandlerPlugin extends CordovaPlugin {
	private static final String TAG = CallHandlerPlugin.class.getName();
	/**
	 * These strings must equal the action names the JavaScript side passes to execute; an action
	 * with no matching case takes the default branch and gets ERROR.
	 */
	private static final String CALL_TYPE_PRIVATE = "makePrivateCall";
	private static final String CALL_TYPE_GROUP = "groupCall";
	private static final String CALL_TYPE_HISTORY = "historyCall";
	private static final String CALL_TYPE_ADHOC = "adhocCall";
	private static final String CALL_TYPE_CELLULAR = "cellularCall";
	private static final String CALL_TYPE_BROADCAST_GROUP = "makeBroadCastGroupCall";
	private static final String ACQUIRE_FLOOR = "acquireFloor";
	private static final String RELEASE_FLOOR = "releaseFloor";
	private static final String END_CALL = "endCall";
	private static final String TOGGLE_SPEAKER = "toggleSpeaker";
	private static final String ANSWER_CALL = "answerCall";
	private static final String IN_CALL_DTMF = "inCallDTMF";
	private static final String SYNC_CALL_RECORD = "syncCallRecordWithPLT";
	private static final String RESET_CALL_INSTANCE = "resetCallInstance";
	private static final String SEND_IPA = "sendIpa";

	private static final String SET_SUI_LOCKSCREEN = "setSUILockScreen";
	private static final String HISTORY_DATA_EMPTY = "noDataInHistoryAndScreenLocked";
	private static final String CALL_READY_SCREEN_LAUNCH = "callReadyScreenLaunch";
	private static final String ASSIGN_CONTACT = "assignContact";
	private static final String CALL_VOLUME_CHANGE = "setVolumeChange";
	private static final String ACQUIRE_HOT_MIC = "acquireHotMic";
	private static final String SET_SUBLCD_CALLTYPE = "setSubLCDCallType";
	private static final String MAKE_SUPPL_SRVC_CALL = "makeSupplServiceCall";
	private static final String UPDATE_CALL = "updateCall";
	private static final String SET_VM_NOTIFICATION = "setVMNotification";
	private static final String MOVING_TO_CALL_SCREEN = "movingToCallScr";

	/**
	 * Cordova calls this with the action name and its argument array. The boolean return tells
	 * Cordova whether the action was handled, separately from the PluginResult sent through
	 * callbackContext.
	 */
	@Override
	public boolean execute(String action, JSONArray data, CallbackContext callbackContext) {
		try {
			// Fetched before the switch so every case shares one controller; if getInstance
			// throws, the catch routes the request to ERROR.
			CallController callController = CallController.getInstance();
			if (data != null) {
				PocLogger.debug(TAG, "CallHandlerPlugin UI -> Platform JSON ");
			}
			switch (action) {
			case CALL_TYPE_PRIVATE:
				PocLogger.trace(PocLogger.appModule, PocLogger.callModule, PocLogger.pluginLayer, "CALLED CALL_TYPE_PRIVATE Plugin");
				// prepareCall runs before the null check, so it happens even when the request is
				// then rejected for missing data.
				SdkFacade.prepareCall();
				// A null request is answered with ERROR here and returns false at once, so only
				// one result is sent for it.
				if (null == data) {
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
					return false;
				}
				callController.makeCall(CallMode.ENUM_CALL_MODE_AUDIO, CallType2.ENUM_CALL_PRIVATE, data);
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				// Returns after OK so the shared ERROR result is not reached.
				return true;
			case CALL_TYPE_GROUP:
				PocLogger.trace(PocLogger.appModule, PocLogger.callModule, PocLogger.pluginLayer,
						PocLogger.logPrefix + " CALLED CALL_TYPE_PRE_ARRANGED_GROUP Plugin");

				SdkFacade.prepareCall();
				if (null == data) {
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
					return false;
				}
				callController.makeCall(CallMode.ENUM_CALL_MODE_AUDIO, CallType2.ENUM_CALL_GROUP, data);
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			case CALL_TYPE_BROADCAST_GROUP:
				PocLogger.trace(PocLogger.appModule, PocLogger.callModule, PocLogger.pluginLayer, "CALLED CALL_TYPE_BROADCAST_GROUP Plugin");

				if (null == data) {
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
					return false;
				}
				// Unlike the private and group cases, no SdkFacade.prepareCall runs before this
				// call.
				callController.makeCall(CallMode.ENUM_CALL_MODE_AUDIO, CallType2.ENUM_CALL_BROADCAST_GROUP, data);
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			case CALL_TYPE_ADHOC:
				PocLogger.trace(PocLogger.appModule, PocLogger.callModule, PocLogger.pluginLayer, "CALLED CALL_TYPE_ADHOC Plugin");
				if (null == data) {
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
					return false;
				}
				callController.makeCall(CallMode.ENUM_CALL_MODE_AUDIO, CallType2.ENUM_CALL_ADHOC_GROUP, data);
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			case CALL_TYPE_HISTORY:
				PocLogger.trace(PocLogger.appModule, PocLogger.callModule, PocLogger.pluginLayer, "CALLED CALL_TYPE_ADHOC Plugin");
				// Answers OK without calling the controller or reading data.
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			case ACQUIRE_FLOOR:
				PocLogger.trace(PocLogger.appModule, PocLogger.callModule, PocLogger.pluginLayer, "CALLED ACQUIRE_FLOOR Plugin");
				PocLogger.debug(TAG, "ACQUIRE_FLOOR Plugin");
				boolean acquireFlorStatus = false;
				// With null data this line throws; the catch turns it into ERROR. If acquireFloor
				// returns false, no result is sent, yet the method still returns true.
				acquireFlorStatus = callController.acquireFloor(data.getJSONObject(0));
				if (true == acquireFlorStatus)
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			case RELEASE_FLOOR:
				PocLogger.trace(PocLogger.appModule, PocLogger.callModule, PocLogger.pluginLayer, "CALLED RELEASE_FLOOR Plugin");
				PocLogger.debug(TAG, "RELEASE_FLOOR Plugin");
				boolean releaseFlorStatus = false;
				// Same shape as acquire: a false status sends nothing but still returns true.
				releaseFlorStatus = callController.releaseFloor(data.getJSONObject(0));
				if (true == releaseFlorStatus)
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			case END_CALL:
				final JSONObject jsonObject = data.getJSONObject(0);
				// The value is discarded, but getLong throws when "callId" is missing or not
				// numeric. A malformed request therefore gets ERROR synchronously, before any
				// background work is queued.
				jsonObject.getLong("callId");

				// The end-call work runs on Cordova's thread pool, so execute returns true
				// immediately. The OK result carrying the status from CallEndManager arrives later
				// from the pool thread; jsonObject is final so the Runnable can capture it.
				cordova.getThreadPool().execute(new Runnable() {
					@Override
					public void run() {
						int  endCallStatus = 1;
						PocLogger.trace(PocLogger.appModule, PocLogger.callModule, PocLogger.pluginLayer, "CALLED END_CALL Plugin");
						PocLogger.debug(TAG, "END_CALL Plugin");

						// The pending setup flag is cleared before the preemption check, so it is
						// reset even when this end request is then ignored.
						if (SdkFacade.isCallSetupPending()) {
							SdkFacade.setCallSetupPending(false);
						}

						if (!SdkFacade.isPreemptionInProgress()) { // Ignore end call while call preemption is in progress
							endCallStatus = CallEndManager.getInstance().endCall(jsonObject);

							callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, endCallStatus));
						} else {
							// No PluginResult is sent on this path, so the JavaScript callback for
							// this request receives nothing.
							PocLogger.debug(TAG, "END_CALL Ignored as Call Premption is in Progress... "
									+ SdkFacade.isPreemptionInProgress());
						}
					}
				});
				return true;
			case RESET_CALL_INSTANCE:
				PocLogger.debug(TAG, "RESET_CALL_INSTANCE Plugin");
				// No result is sent for this action; it only returns true.
				callController.resetCallInstance();
				return true;
			case TOGGLE_SPEAKER:
				// data is passed unchecked and may be null here.
				callController.toggleSpeaker(CallMode.ENUM_CALL_MODE_AUDIO, data);
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			case CALL_TYPE_CELLULAR:
				PocLogger.trace(PocLogger.appModule, PocLogger.callModule, PocLogger.pluginLayer, "CALLED CALL_TYPE_CELLULAR Plugin");
				PocLogger.debug(TAG, "CALL_TYPE_CELLULAR Plugin");
				// Expects a nested shape, e.g. [[{"teluri":"..."}]]: the first element must itself
				// be an array whose first element is an object with "teluri". Any other shape
				// throws and ends in ERROR.
				String phoneNumer = data.getJSONArray(0).getJSONObject(0).getString("teluri");
				callController.makeCellularCall(phoneNumer);
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			case SEND_IPA:

				PocLogger.trace(PocLogger.appModule, PocLogger.callModule, PocLogger.pluginLayer, "CALLED SEND_IPA Plugin");
				PocLogger.debug(TAG, "SEND_IPA Plugin");
				if (null == data) {
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
					return false;
				}
				// When sendIpa returns false, nothing is sent but the method still returns true.
				boolean sendIpaStatus = callController.sendIpa(data);
				if (sendIpaStatus == true)
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;

			case HISTORY_DATA_EMPTY:
				PocLogger.trace(PocLogger.appModule, PocLogger.callModule, PocLogger.pluginLayer, "CALLED HISTORY_DATA_EMPTY Plugin");
				PocLogger.debug(TAG, "HISTORY_DATA_EMPTY plugin");
				if (data != null) {
					// JSONArray.getBoolean accepts a Boolean or the strings "true"/"false";
					// anything else throws and ends in ERROR.
					boolean historyEmptyStatus = data.getBoolean(0);
					callController.setHistoryDataEmpty(historyEmptyStatus);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
				// Reached only when data is null; the break leads to the shared ERROR tail.
				break;
			case CALL_READY_SCREEN_LAUNCH:
				PocLogger.trace(PocLogger.appModule, PocLogger.callModule, PocLogger.pluginLayer, "CALLED CALL_READY_SCREEN_LAUNCH Plugin");
				callController.onCallReadyScreenLaunch();
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			case MOVING_TO_CALL_SCREEN:
				PocLogger.trace(PocLogger.appModule, PocLogger.callModule, PocLogger.pluginLayer, "CALLED MOVING_TO_CALL_SCREEN Plugin");
				PocLogger.debug(TAG, "-----MOVING_TO_CALL_SCREEN plugin");
				callController.onMovingToCallScreen();
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			case ASSIGN_CONTACT:
				// The first element must be an object holding "teluri", "channelIndex" and
				// "showToast"; a missing key or wrong type throws and ends in ERROR.
				JSONObject callCore = data.getJSONObject(0);
				String contactId = callCore.getString("teluri");
				String channelId = callCore.getString("channelIndex");
				boolean showToast = callCore.getBoolean("showToast");

				callController.assignContact(contactId, channelId, showToast);
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;

			case CALL_VOLUME_CHANGE:
				JSONObject jsonObjects = data.getJSONObject(0);

				int volValue = jsonObjects.getInt("volume");
				// A volume of -1 skips setVolume and sends no result, though the method still
				// returns true.
				if (volValue != -1){
				 callController.setVolume(volValue);
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				}
				return true;

			case SET_SUI_LOCKSCREEN:
				boolean suiLockScreenState = data.getBoolean(0);
				callController.setSuiLockScreen(suiLockScreenState);
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			case SET_SUBLCD_CALLTYPE:
				// Uses the same nested [[{...}]] shape as the cellular case and hands the inner
				// object to the controller.
				JSONObject subLcdCallContact = data.getJSONArray(0).getJSONObject(0);
				callController.setSubLcdCallType(subLcdCallContact);
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			case MAKE_SUPPL_SRVC_CALL:
				PocLogger.trace(PocLogger.appModule, PocLogger.callModule, PocLogger.pluginLayer, "CALLED MAKE_SUPPL_SRVC_CALL Plugin");

				SdkFacade.getInstance();
				SdkFacade.prepareCall();
				if (null == data) {
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
					return false;
				}
				callController.makeSupplServiceCall(data);
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				// OK has already been sent; return so the shared ERROR result is not reached.
				return true;

			case UPDATE_CALL:
				PocLogger.trace(PocLogger.appModule, PocLogger.callModule, PocLogger.pluginLayer, "CALLED UPDATE_CALL Plugin");

				JSONObject json = data.getJSONObject(0);
				PocLogger.debug(TAG, "UPDATE_CALL jsonObject = " + json.toString());
				// The four combinations, traced: local false and requested true sets true; local
				// true and requested false sets false through the first branch; equal values take
				// the else and set false. So the hot mic ends up on only in the first case. The
				// key is optional; without it, only updateCall runs.
				if (json.has("isHotMic")) {
					final boolean islocalHotMic = SdkFacade.getInstance().isHotMic();
					final boolean isHotMic = json.getBoolean("isHotMic");
					// Apply the requested hot-mic state only when it differs from the local one, otherwise clear it
					if (islocalHotMic ^ isHotMic) {
						SdkFacade.getInstance().setHotMic(isHotMic);
					} else
						SdkFacade.getInstance().setHotMic(false);
				}

				callController.updateCall(json);
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;

			case ACQUIRE_HOT_MIC:
				PocLogger.trace(PocLogger.appModule, PocLogger.callModule, PocLogger.pluginLayer, "CALLED ACQUIRE_HOT_MIC Plugin");

				PocLogger.debug(TAG, "ACQUIRE_HOT_MIC Plugin");
				callController.acquireHotMic(data.getJSONObject(0));
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
				
			case SET_VM_NOTIFICATION:
				// Same nested [[{...}]] shape; only the inner object reaches the controller.
				JSONObject callVMCoreContact =  data.getJSONArray(0).getJSONObject(0);
				callController.setVmNotification(callVMCoreContact);
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;

			case ANSWER_CALL:
				PocLogger.trace(PocLogger.appModule, PocLogger.callModule, PocLogger.pluginLayer, "CALLED ANSWER_CALL Plugin");
				// The whole argument array goes to the controller unchecked and is logged after
				// the call.
				callController.answerCall(data);
				PocLogger.debug(TAG, "ANSWER_CALL Plugin data : " + data);
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;

			case IN_CALL_DTMF:
				PocLogger.trace(PocLogger.appModule, PocLogger.callModule, PocLogger.pluginLayer, "CALLED IN_CALL_DTMF Plugin");
				callController.sendInCallDtmf(data.getJSONObject(0));
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;

			case SYNC_CALL_RECORD:
				PocLogger.trace(PocLogger.appModule, PocLogger.callModule, PocLogger.pluginLayer, "CALLED SYNC_CALL_RECORD Plugin");
				// The raw argument array is passed as-is, possibly null.
				callController.syncCallRecord(data);
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			// Unknown actions break to the shared tail and receive ERROR.
			default:
				break;
			}

		} catch (Exception e) {
			// The exception is only logged; control continues to the tail below, so the caller
			// still gets ERROR.
			PocLogger.error(TAG, "Exception in CallHandlerPlugin execute() : " + e);
		}
		// Reached only by a break or after an exception, since every successful case returns
		// earlier.
		callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
		return false;

	}
}
