/*
 * Handles call-history requests from the web UI by dispatching on the action string to the
 * CallHistoryManager instance. The delete actions run on Cordova's thread pool and answer through
 * the callback once the manager's ErrorCode is known: OK on ENUM_SUCCESS, otherwise ERROR carrying
 * errorType.getCode(). Sorting runs inline and answers OK. Listing threads returns true without a
 * result. Thread-detail requests, unknown actions and exceptions on the calling thread end in
 * ERROR and false.
 */
package com.fenmezo.jsplugin;

import obfuscated.ErrorCode;
import obfuscated.PocLogger;
import obfuscated.CallHistoryManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryMgmtPlugin extends CordovaPlugin {
	private static final String TAG = "com.fenmezo.jsplugin.HistoryMgmtPlugin";
	private static final String GET_HISTORY_THREADS = "getHistoryThreads";
	private static final String GET_HISTORY_THREAD_DETAIL = "getHistoryThreadDetail";

	public static final String DELETE_HISTORY_THREAD = "deleteHistoryThread";
	public static final String DELETE_HISTORY_THREAD_RECORD = "deleteHistoryThreadRecord";
	public static final String DELETE_ALL_HISTORY_THREADS = "deleteAllThreads";
	public static final String HISTORY_DATA = "historyData";


	/**
	 * This field is shared by every pool task; each delete task keeps its own result in a local
	 * variable instead.
	 */
	public ErrorCode errorType = null;

	@Override
	public boolean execute(String action, JSONArray data, CallbackContext callbackContext) {
		// Obtained outside the try, so a failure here is not turned into an ERROR result.
		final CallHistoryManager historyManager = CallHistoryManager.getInstance();
		try {
			if (data != null) {
				PocLogger.log(TAG, "HistoryMgmtPlugin UI -> Platform JSON ");
			}

			if (action.equals(GET_HISTORY_THREADS)) {
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_LEVEL_NORMAL, PocLogger.EVENT_CHANNEL, "CALLED GET_HISTORY_THREADS Plugin");
				PocLogger.log(TAG, "GET_HISTORY_THREADS Plugin");
				// Returns true without sending any result on this callback.
				return true;
			} else if (action.equals(GET_HISTORY_THREAD_DETAIL)) {
				// not handled; falls through to the error result
			} else if (action.equals(DELETE_HISTORY_THREAD)) {
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_LEVEL_HIGH, PocLogger.EVENT_CHANNEL, "CALLED DELETE_HISTORY_THREAD Plugin");
				PocLogger.log(TAG, "DELETE_HISTORY_THREAD Plugin");
				if (data != null) {
					// data[0] is the thread id as a string, and on success the same id is echoed
					// back as the OK payload.
					final String threadId = data.getString(0);
					cordova.getThreadPool().execute(new Runnable() {
						public void run() {
							ErrorCode errorType = historyManager.deleteCallHistoryThread(threadId);
							if (errorType == ErrorCode.ENUM_SUCCESS) {
								callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, threadId));

							} else {
								callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, errorType.getCode()));
							}
						}
					});

				}
				// This return sits outside the null check, so a null data still returns true and
				// no result is sent. The two delete actions below use the same layout.
				return true;
			} else if (action.equals(DELETE_HISTORY_THREAD_RECORD)) {
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_LEVEL_NORMAL, PocLogger.EVENT_CHANNEL, "CALLED DELETE_HISTORY_THREAD_RECORD Plugin");
				PocLogger.log(TAG, "DELETE_HISTORY_THREAD_RECORD Plugin");
				if (data != null) {
					// The record to delete is expected as data[0][0], e.g.
					// [[{"threadId":"t1","threadRecId":"r4"}]]. On success that same object is
					// echoed back as the OK payload.
					final JSONArray jsonArray = data.getJSONArray(0);
					cordova.getThreadPool().execute(new Runnable() {
						public void run() {
							JSONObject jsonObject = null;
							try {
								// Each field is read in its own try block. If index 0 is not an
								// object or has no threadId, an ERROR result is sent and the
								// delete is skipped; a missing threadRecId stays null, which
								// deleteThreadRecord refuses with its failure code.
								jsonObject = jsonArray.getJSONObject(0);
							} catch (JSONException e) {

								e.printStackTrace();
								callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
								return;
							}

							String threadId = null;
							String threadRecId = null;
							try {
								threadId = jsonObject.getString("threadId");
							} catch (JSONException e) {

								e.printStackTrace();
								callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
								return;
							}

							try {
								threadRecId = jsonObject.getString("threadRecId");
							} catch (JSONException e) {

								e.printStackTrace();
							}

							ErrorCode errorType = historyManager.deleteThreadRecord(threadId, threadRecId);
							if (errorType == ErrorCode.ENUM_SUCCESS) {
								callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, jsonObject));
							} else {
								callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, errorType.getCode()));
							}

						}
					});

				}
				return true;
			} else if (action.equals(DELETE_ALL_HISTORY_THREADS)) {
				PocLogger.logEvent(PocLogger.EVENT_CATEGORY, PocLogger.EVENT_LEVEL_NORMAL, PocLogger.EVENT_CHANNEL, "CALLED DELETE_ALL_HISTORY_THREADS Plugin");
				PocLogger.log(TAG, "DELETE_ALL_HISTORY_THREADS Plugin");
				// data itself is never read; it only has to be non-null for the delete to be
				// scheduled.
				if (data != null) {
					cordova.getThreadPool().execute(new Runnable() {
						public void run() {
							ErrorCode errorType = historyManager.deleteCallHistory();
							if (errorType == ErrorCode.ENUM_SUCCESS) {
								// The OK result goes out before refresh is called, so the UI hears
								// of success before the manager has refreshed.
								callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
								CallHistoryManager.getInstance().refresh();
							} else {
								callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, errorType.getCode()));
							}

						}
					});

				}
				return true;
			} else if(action.equals(HISTORY_DATA)){
				// Runs on the calling thread. data[0] must be an array, and a null data or any
				// other shape throws into the catch and yields ERROR.
				historyManager.sortHistoryData(data.getJSONArray(0));
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
				return true;
			}

		} catch (Exception e) {
			PocLogger.logError(TAG, "Exception in HistoryMgmtPlugin execute() : " + e);
		}
		// Also reached by getHistoryThreadDetail and by any action string that matches none of the
		// constants.
		callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
		return false;
	}


}
