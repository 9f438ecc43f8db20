/*
 * Routes JavaScript calls from a Cordova web UI to group, scan-list, camp-mode and zone
 * operations. execute matches the action string against the constants below, unpacks the JSON
 * argument array and calls the ScanController instance, or AmbientDisplay for zones. Some actions
 * run inline and answer OK at once, some hand work to Cordova's thread pool or a new thread and
 * answer later, and some return true without sending a result. An exception thrown on the calling
 * thread, a null argument array on a guarded action, or an unknown action ends in an ERROR result
 * and false.
 */
package com.fenmezo.jsplugin;

import java.util.HashMap;

import obfuscated.PocLogger;
import obfuscated.ScanController;
import obfuscated.AmbientDisplay;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupMgmtPlugin extends CordovaPlugin {
	private static final String TAG = "com.fenmezo.jsplugin.GroupMgmtPlugin";
	/**
	 * Each constant is an action name the JavaScript side passes to execute, so renaming one
	 * breaks the matching JS call.
	 */
	private static final String SET_TGSC_MODE = "setTGScModeFromUI";
	private static final String STORE_TGSC_MODE_STATE = "setgscModeState";
	private static final String CREATE_TALK_GROUP_SCLIST = "createNewTGScListFromUI";
	private static final String DELETE_TALK_GROUP_SCLIST = "deleteTGScListFromUI";
	private static final String ADD_GRP_TO_TALK_GRP_SCLIST = "addGroupsToTGScListFromUI";
	private static final String REMOVE_GRP_FROM_TALK_GRP_SCLIST = "removeGroupsFromTGScListFromUI";
	private static final String UPDATE_TALK_GROUP = "updateGroupsInTGScListFromUI";
	private static final String UPDATE_TALK_GROUP_LIST = "updateTGScListFromUI";
	private static final String GET_CALL_PERMISSIONS = "getCallPermissions";
	private static final String SET_CAMP_MODE = "setCampMode";
	private static final String SCAN_MODE_SELECTED_GROUPID = "scanModeSelectedGroupId";
	
	private static final String CHECK_BOX_CHANGED = "checkBoxChanged";
	
	private final String CREATE_GROUP  = "createGroup";
	private final String UPDATE_GROUP = "updateGroup";
	private final String DELETE_GROUP = "deleteGroup";
	private static final String GET_GROUP_INFO = "getGroupInfo";
	
	private static final String NOTIFY_ABDG = "notifyAbdg";
	private static final String CATO_TO_SPEAK_GROUP_NAME = "catoToSpeakGroupName";
	
	private static final String GET_GROUP_STATUS_MESSAGES = "getStatusMessageData";
	private static final String SET_ZONE_SUCCESS_TO_PLT = "setZoneSuccessToPLT";

	public HashMap<String, String> map = null;

	@Override
	public boolean execute(String action, JSONArray data, CallbackContext callbackContext) {
		try {
			// Fetched before the action is matched, so it is looked up on every call, including
			// actions that never use it.
			final ScanController agent = ScanController.Holder.getInstance();
			if (data != null) {
				PocLogger.log(TAG, "GroupMgmtPlugin UI -> Platform JSON");
			}
			// There is no null check here: a null data throws NullPointerException, which the
			// catch below turns into ERROR and false. OK is sent only after createGroup returns
			// without throwing.
			if (action.equals(CREATE_GROUP)) {
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_LEVEL_NORMAL, PocLogger.EVENT_CHANNEL, "CALLED CREATE_GROUP Plugin");
				PocLogger.log(TAG, "CREATE_GROUP Plugin");
				final JSONObject json = data.getJSONArray(0).getJSONObject(0);

				agent.createGroup(json);
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			} else if (action.equals(CHECK_BOX_CHANGED)) {
				// The JSON is read on the calling thread, so a bad shape fails into the catch
				// below. The change itself runs on the pool, and no plugin result is sent for this
				// action.
				final JSONObject json = data.getJSONArray(0).getJSONObject(0);

				cordova.getThreadPool().execute(new Runnable() {
					public void run() {
						agent.onCheckBoxChanged(json);
					}
				});
				
				
				
				return true;
			} else if (action.equals(UPDATE_GROUP)) {
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_LEVEL_NORMAL, PocLogger.EVENT_CHANNEL, "CALLED UPDATE_GROUP Plugin");
				PocLogger.log(TAG, "UPDATE_GROUP Plugin");
				// Synchronous like createGroup: OK follows a normal return of updateGroup, and a
				// throw from it or from the JSON lookup ends in ERROR.
				final JSONObject json = data.getJSONArray(0).getJSONObject(0);
				agent.updateGroup(json);
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			} else if (action.equals(DELETE_GROUP)) {
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_LEVEL_NORMAL, PocLogger.EVENT_CHANNEL, "CALLED DELETE_GROUP Plugin");
				PocLogger.log(TAG, "DELETE_GROUP Plugin");
				// When data is null this branch falls out of the if chain to the ERROR result at
				// the end, and the same holds for each later data != null guard.
				if (data != null) {
					agent.deleteGroup(data.getJSONArray(0).getJSONObject(0).getString("id"));
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals(GET_GROUP_INFO)) {
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_LEVEL_NORMAL, PocLogger.EVENT_CHANNEL, "CALLED GET_GROUP_INFO Plugin");
				if (data != null) {
					// Here data[0] is the group id string itself, not a nested object. OK only
					// confirms the request; the group info is not in the result.
					String groupId = data.getString(0);
					PocLogger.log(TAG, "GET_GROUP_INFO Plugin groupId =" + groupId);
					agent.getGroupInfo(groupId);
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;
				}
			} else if (action.equals(CREATE_TALK_GROUP_SCLIST)) {
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_LEVEL_NORMAL, PocLogger.EVENT_CHANNEL, "CALLED CREATE_TALK_GROUP_SCLIST Plugin");
				PocLogger.log(TAG, "CREATE_TALK_GROUP_SCLIST Plugin");
				if (data != null) {
					// The whole inner array is passed on. This action and the other scan-list
					// actions down to setgscModeState return true without sending a plugin result.
					agent.createTalkGroupScanList(data.getJSONArray(0));
					return true;
				}
			} else if (action.equals(DELETE_TALK_GROUP_SCLIST)) {
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_LEVEL_NORMAL, PocLogger.EVENT_CHANNEL, "CALLED DELETE_TALK_GROUP_SCLIST Plugin");
				PocLogger.log(TAG, "DELETE_TALK_GROUP_SCLIST Plugin");
				if (data != null) {
					agent.deleteTalkGroupScanList(data.getJSONArray(0).getJSONObject(0).getString("scanListID"));
					return true;
				}
			} else if (action.equals(ADD_GRP_TO_TALK_GRP_SCLIST)) {
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_LEVEL_NORMAL, PocLogger.EVENT_CHANNEL, "CALLED ADD_GRP_TO_TALK_GRP_SCLIST Plugin");
				PocLogger.log(TAG, "ADD_GRP_TO_TALK_GRP_SCLIST Plugin");
				if (data != null) {
					agent.addGroupsToScanList(data.getJSONArray(0).getJSONObject(0));

					return true;
				}
			} else if (action.equals(REMOVE_GRP_FROM_TALK_GRP_SCLIST)) {
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_LEVEL_NORMAL, PocLogger.EVENT_CHANNEL, "CALLED REMOVE_GRP_FROM_TALK_GRP_SCLIST Plugin");
				PocLogger.log(TAG, "REMOVE_GRP_FROM_TALK_GRP_SCLIST Plugin");
				if (data != null) {
					agent.removeGroupsFromScanList(data.getJSONArray(0).getJSONObject(0));
					return true;
				}
			} else if (action.equals(UPDATE_TALK_GROUP)) {
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_LEVEL_NORMAL, PocLogger.EVENT_CHANNEL, "CALLED UPDATE_TALK_GROUP Plugin");
				PocLogger.log(TAG, "UPDATE_TALK_GROUP Plugin");
				if (data != null) {
					agent.updateGroupsInScanList(data.getJSONArray(0).getJSONObject(0));
					return true;
				}
			} else if (action.equals(SET_TGSC_MODE)) {
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_LEVEL_NORMAL, PocLogger.EVENT_CHANNEL, "CALLED SET_TGSC_MODE Plugin");
				PocLogger.log(TAG, "SET_TGSC_MODE Plugin");
				if (data != null) {
					// getBoolean throws if scanModeStatus is missing or is not a boolean or the
					// string true or false, which leads to ERROR.
					agent.setScanMode(data.getJSONArray(0).getJSONObject(0).getBoolean("scanModeStatus"));
					return true;
				}
			} else if (action.equals(UPDATE_TALK_GROUP_LIST)) {
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_LEVEL_NORMAL, PocLogger.EVENT_CHANNEL, "CALLED UPDATE_TALK_GROUP_LIST Plugin");
				PocLogger.log(TAG, "UPDATE_TALK_GROUP_LIST Plugin");
				if (data != null) {
					agent.updateScanList(data.getJSONArray(0));
					return true;
				}
			} else if (action.equals(STORE_TGSC_MODE_STATE)) {
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_LEVEL_NORMAL, PocLogger.EVENT_CHANNEL, "CALLED STORE_TGSC_MODE_STATE Plugin");
				PocLogger.log(TAG, "STORE_TGSC_MODE_STATE Plugin");
				if (data != null) {
					agent.storeScanModeState(data.getString(0));
					return true;
				}

			} else if (action.equals(GET_CALL_PERMISSIONS)) {
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_LEVEL_NORMAL, PocLogger.EVENT_CHANNEL, "CALLED GET_CALL_PERMISSIONS Plugin");
				PocLogger.log(TAG, "GET_CALL_PERMISSIONS Plugin");
				if (data != null) {
					// groupId is final so the pool task can still read it after execute has
					// returned.
					final String groupId = data.getString(0);
					cordova.getThreadPool().execute(new Runnable() {
						public void run() {
							try {
								// The reply is a one-element array, e.g.
								// [{"grpId":"g7","call_permissions":...}]. If building it throws
								// JSONException, only a log line is written and the callback gets
								// no result.
								JSONArray array = new JSONArray();
								JSONObject json = new JSONObject();
								json.put("grpId", groupId);
								json.put("call_permissions", agent.getCallPermissions(groupId));
								array.put(json);
								callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, array));
							} catch (JSONException e) {

								PocLogger.log(TAG, "GET_CALL_PERMISSIONS Plugin Exception");

							}

						}
					});
					return true;
				}

			} else if (action.equals(SET_CAMP_MODE)) {
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_LEVEL_NORMAL, PocLogger.EVENT_CHANNEL, "CALLED SET_CAMP_MODE Plugin");
				PocLogger.log(TAG, "SET_CAMP_MODE Plugin");

				if (data != null) {
					final JSONObject jsonObject = data.getJSONArray(0).getJSONObject(0);
					cordova.getThreadPool().execute(new Runnable() {
						public void run() {
							// waitingPeriod stays false when the key is absent, so
							// {"mode":true,"defaultgrpId":"g7"} calls setCampMode("g7", true,
							// false). A missing mode or defaultgrpId throws JSONException inside
							// the task and setCampMode is skipped. No plugin result is sent either
							// way.
							boolean mode = false;
							boolean waitingPeriod =false;
							try {
								mode = jsonObject.getBoolean("mode");
								String defaultgrpId = jsonObject.getString("defaultgrpId");
								if(jsonObject.has("waitingPeriod"))
								{
									waitingPeriod= jsonObject.getBoolean("waitingPeriod");
								}
								
								agent.setCampMode(defaultgrpId, mode,waitingPeriod);
							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					});
					return true;
				}
			} else if(action.equals(SCAN_MODE_SELECTED_GROUPID)){
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_LEVEL_NORMAL, PocLogger.EVENT_CHANNEL, "CALLED SCAN_MODE_SELECTED_GROUPID Plugin");
				PocLogger.log(TAG, "SCAN_MODE_SELECTED_GROUPID Plugin");

				if (data != null) {
					PocLogger.log(TAG,"SCAN_MODE_SELECTED_GROUPID data != null");
					final String scanModeSelectedGroupId = data.getJSONArray(0).getJSONObject(0).getString("groupId");
					PocLogger.log(TAG, "SCAN_MODE_SELECTED_GROUPID Plugin scanModeSelectedGroupId = "+scanModeSelectedGroupId);
					agent.scanModeSelectedGroupId(scanModeSelectedGroupId);
					// OK is sent only after scanModeSelectedGroupId has returned, on the calling
					// thread.
					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
					return true;

				} else{
					// After this log the branch falls out of the chain to the shared ERROR result.
					PocLogger.log(TAG,"SCAN_MODE_SELECTED_GROUPID data == null");
				}
			}else if(action.equals(NOTIFY_ABDG)){
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_LEVEL_NORMAL, PocLogger.EVENT_CHANNEL, "CALLED NOTIFY_ABDG Plugin");
					// There is no null check: a null data, or a data[0] that is not an object,
					// throws into the catch and ends in ERROR. On success no result is sent.
					JSONObject jsonObject = data.getJSONObject(0);
					agent.notifyAbdg(jsonObject);
					return true;
					
			} else if(action.equals(CATO_TO_SPEAK_GROUP_NAME)){
				// data[0] must be an array. It is handed over whole, and no result is sent on
				// success.
				JSONArray jsonarray = data.getJSONArray(0);
				agent.catoToSpeakGroupName(jsonarray);
				return true;
			} else if (action.equals(GET_GROUP_STATUS_MESSAGES)) {
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_LEVEL_NORMAL, PocLogger.EVENT_CHANNEL, "CALLED GET_NUM_OF_GROUP_STATUS_MESSAGES Plugin");
				
				// groupId is read on the calling thread and never reassigned, which lets the
				// anonymous Runnable capture it.
				String groupId = data.getJSONObject(0).getString("groupId");
				Runnable run = new Runnable(){
					@Override
					public void run() {
						JSONObject jsonData = agent.getStatusMessageData(groupId);
						
						PocLogger.log(TAG, "Group Status Messages :" + jsonData);
						// An object with no keys counts as no messages and is reported as ERROR.
						// Otherwise the object itself is the OK payload.
						if(jsonData.length()<=0){
							callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
						}else{
							callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, jsonData));
						}
					}
				};
				// This action runs on a newly started thread rather than Cordova's pool, and
				// execute returns true before the callback is answered.
				Thread th = new Thread(run);
				th.start();		
				return true;
			}else if(action.equals(SET_ZONE_SUCCESS_TO_PLT)){
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_LEVEL_NORMAL, PocLogger.EVENT_CHANNEL, "CALLED SET_ZONE_SUCCESS_TO_PLT Plugin");
				
				// Zones bypass the ScanController and go straight to the AmbientDisplay instance.
				// No result is sent on success.
				JSONObject jsonObject = data.getJSONObject(0);
				PocLogger.log(TAG, "Zones = "+jsonObject.toString());
				AmbientDisplay.getInstance().setZones(jsonObject);
				return true;
			}
		} catch (Exception e) {
			// Only exceptions thrown on the calling thread land here. Failures inside the pool
			// tasks or the status-message thread never reach this catch.
			PocLogger.logError(TAG, "Exception in GroupMgmtPlugin execute() : " + e);
		}
		// Reached after a caught exception, a guarded branch whose data was null, or an action
		// string that matches no constant.
		callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
		return false;
	}
}
