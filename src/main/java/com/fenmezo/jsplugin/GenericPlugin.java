/*
 * Receives named actions from the web UI through Cordova and routes each to a native handler,
 * mostly on the shared GenericApiImpls bridge, with some going to SdkFacade, LifecyclePlugin,
 * AmbientDisplay or AlertUtils directly. execute compares the action string against the constants
 * in one if-else chain; each branch reads its arguments from the JSONArray, calls the handler and
 * usually reports a status through the callback before returning true. Some branches hand work to
 * Cordova's thread pool, a new thread or a one-shot scheduler, so their effect or result comes
 * after execute returns. Exceptions that escape a branch, unmatched actions and branches that exit
 * without returning all end in the shared ERROR result and a false return.
 */
package com.fenmezo.jsplugin;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;

import com.evdaro.sdcplus.PocApplication;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import obfuscated.AmbientDisplay;
import obfuscated.PocLogger;
import obfuscated.AlertUtils;
import obfuscated.LifecyclePlugin;
import obfuscated.GenericApiImpls;
import obfuscated.SdkFacade;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cordova plugin with no state of its own; every call goes through execute, and all shared state
 * is held by the singletons it calls.
 */
public class GenericPlugin extends CordovaPlugin {
    private static final String TAG = GenericPlugin.class.getName();

    /**
     * Action names the web UI passes to execute; each is matched with String.equals, so a name
     * with different case or spacing matches no branch and falls through to the ERROR result.
     */
    private static final String OPEN_PTT_APP = "openPttApp";
    private static final String WEBUI_LOGS = "webUILogs";
    private static final String WEBUI_KPI_LOGS = "writeKpiLog";
    private static final String AUDITUI_LOGS = "auditUILogs";
    private static final String TRACK_APP_EVENT = "trackAppEvent";
    private static final String IS_TAB_SCREEN_SHOWN = "isTabScreen";
    private static final String DISMISS_SOFT_KEYBOARD = "dismissSoftKeyboard";
    private static final String HOME_MCC = "homeMCC";
    private static final String HOME_MNC = "homeMNC";
    private static final String POST_CALL_KEEP_ALIVE = "sendKeepAlive";
    private static final String GET_APP_VERSION = "getAppVersion";
    private static final String SHOW_KEYBOARD_ON_LED = "showLEDKeyboard";
    private static final String SEND_INFO_ON_LED = "sendInfoOnLED";

    private static final String SEND_CONTACTS_GROUPS_DATA = "sendContactsGroupsData";
    private static final String TAB_TRAVERSAL = "tabTraversal";
    private static final String TAB_SCREEN_TRAVERSAL = "tabScreenTraversal";
    private static final String CALL_SCREEN_TRAVERSAL = "callScreenTraversal";
    private static final String CALL_SCREEN_CONTACT_SELECTED = "callableContactSelected";
    private static final String CLEAR_IPA_QUEUE = "dismissAllAlert";
    private static final String SUB_LCD_ERROR_MSG = "setPttBusy";
    private static final String GET_NETWORK_STATE = "getNetworkState";
    private static final String OPEN_THIRD_PARTY_MAP = "openThirdpartyMapApp";
    private static final String REGISTER_FOR_WEBVIEWTOUCH = "registerforWebViewTouch";
    private static final String DE_REGISTER_FOR_WEBVIEWTOUCH = "deRegisterforWebViewTouch";
    private static final String EULA_CHANGE = "eulaChangeDetected";
    private static final String SET_CLIPBOARD_TEXT = "setClipboardText";
    private static final String GET_CLIPBOARD_TEXT = "getClipboardText";
    private static final String SHOW_NOTIFICATION = "showNotification";
    private static final String DISMISS_NOTIFICATION = "dismissNotification";
    private static final String SHOW_SYSTEM_TOAST = "showSystemToast";
    private static final String SAVE_INFO_PLT = "saveInfoAtPLT";
    private static final String UUID_NAME_BASED = "getUUIDNameBased";
    private static final String MOVE_TO_BACKGROUND = "moveToBackground";
    private static final String UPDATE_CAMPED_INFO_ON_LED = "updateCampedGroupOnLED";
    private static final String PTX_LAST_ENTRY = "ptxLastEntry";
    private static final String PLAY_TOUCH_TONE = "playTouchTone";
    private static final String SET_DEVICE_EMERGENCY_STATE = "setDeviceEmrgMode";
    private static final String SEND_EEI_EVENT_DATA = "sendEEIEventData";
    private static final String SEND_METRICO_EVENT_DATA = "sendMetricoEventData";

    /**
     * Returns true when a branch handled the action and false on a JSON error in some branches, on
     * an escaped exception, or for an unmatched action. A true return does not always mean a
     * result was sent: some branches send none, and the thread-pool branches send theirs later
     * from another thread.
     */
    @Override
    public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext) {
        try {
            // Fetched once per call and declared final so the Runnables below can capture it; the
            // same instance is used by every branch.
            final GenericApiImpls bridge = GenericApiImpls.InstanceHolder.getInstance();
            // Log-forwarding actions are skipped here so that each forwarded UI log line does not
            // also add a debug line. A null args skips only this log; branches that read args
            // would then throw and end at the outer catch.
            if (args != null && !action.equals(WEBUI_LOGS) && !action.equals(AUDITUI_LOGS) && !action.equals(WEBUI_KPI_LOGS)) {
                PocLogger.debug(TAG, "GenericPlugin UI -> Platform JSON ------action" + action);
            }
            if (action.equals(TAB_TRAVERSAL)) {
                PocLogger.trace(PocLogger.component, PocLogger.levelDefault, PocLogger.subComponent, "CALLED TAB_TRAVERSAL Plugin");
                PocLogger.debug(TAG, "TAB_TRAVERSAL Plugin");
                // Runs on Cordova's thread pool, so execute returns true before the traversal ends
                // and OK is sent from the pool thread. An exception thrown inside run is not
                // caught by the outer try, and then no result is sent.
                cordova.getThreadPool().execute(new Runnable() {
                    public void run() {
                        bridge.tabTraverse();
                        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    }
                });
                return true;
            } else if (action.equals(TAB_SCREEN_TRAVERSAL)) {
                PocLogger.trace(PocLogger.component, PocLogger.levelDefault, PocLogger.subComponent, "CALLED TAB_SCREEN_TRAVERSAL Plugin");
                PocLogger.debug(TAG, "TAB_SCREEN_TRAVERSAL Plugin");
                // Unlike the other traversal actions, this one runs on the calling thread, so OK
                // is sent only after tabScreenTraverse returns.
                bridge.tabScreenTraverse(args);
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            } else if (action.equals(CALL_SCREEN_TRAVERSAL)) {
                PocLogger.trace(PocLogger.component, PocLogger.levelDefault, PocLogger.subComponent, "CALLED CALL_SCREEN_TRAVERSAL Plugin");
                PocLogger.debug(TAG, "CALL_SCREEN_TRAVERSAL Plugin");
                cordova.getThreadPool().execute(new Runnable() {
                    public void run() {
                        bridge.callScreenTraverse();
                        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    }
                });
                return true;
            } else if (action.equals(CALL_SCREEN_CONTACT_SELECTED)) {
                PocLogger.trace(PocLogger.component, PocLogger.levelDefault, PocLogger.subComponent, "CALLED CALL_SCREEN_CONTACT_SELECTED Plugin");
                PocLogger.debug(TAG, "CALL_SCREEN_CONTACT_SELECTED Plugin");
                cordova.getThreadPool().execute(new Runnable() {
                    public void run() {
                        try {
                            JSONArray contacts = null;
                            // A missing or JSON-null first argument passes contacts as null to the
                            // bridge rather than failing.
                            if (!args.isNull(0)) {
                                contacts = args.getJSONArray(0);
                            }
                            bridge.selectCallableContact(contacts);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    }
                });
                return true;
            } else if (action.equals(POST_CALL_KEEP_ALIVE)) {
                // The logging and the keep-alive both happen on the pool thread; OK follows once
                // sendKeepAlive returns.
                cordova.getThreadPool().execute(new Runnable() {
                    public void run() {
                        PocLogger.trace(PocLogger.component, PocLogger.levelDefault, PocLogger.subComponent, "CALLED POST_CALL_KEEP_ALIVE Plugin");
                        PocLogger.debug(TAG, "POST_CALL_KEEP_ALIVE Plugin");
                        bridge.sendKeepAlive();
                        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    }
                });
                return true;
            } else if (action.equals(GET_APP_VERSION)) {
                PocLogger.trace(PocLogger.component, PocLogger.levelDefault, PocLogger.subComponent, "CALLED GET_APP_VERSION Plugin");
                PocLogger.debug(TAG, "GET_APP_VERSION Plugin");
                // The JSONObject from the bridge is sent as the OK payload unchanged.
                JSONObject appVersion = bridge.getAppVersion();
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, appVersion));
                return true;
            } else if (action.equals(IS_TAB_SCREEN_SHOWN)) {
                PocLogger.trace(PocLogger.component, PocLogger.levelDefault, PocLogger.subComponent, "CALLED IS_TAB_SCREEN_SHOWN Plugin");
                PocLogger.debug(TAG, "IS_TAB_SCREEN_SHOWN Plugin");
                // args[0] must be a boolean or a string that org.json can read as one; anything
                // else throws and ends at the ERROR result.
                bridge.setTabScreenShown(args.getBoolean(0));
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            } else if (action.equals(DISMISS_SOFT_KEYBOARD)) {
                PocLogger.trace(PocLogger.component, PocLogger.levelDefault, PocLogger.subComponent, "CALLED DISMISS_SOFT_KEYBOARD Plugin");
                PocLogger.debug(TAG, "DISMISS_SOFT_KEYBOARD Plugin");
                bridge.dismissSoftKeyboard();
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            } else if (action.equals(HOME_MCC)) {
                PocLogger.trace(PocLogger.component, PocLogger.levelDefault, PocLogger.subComponent, "CALLED HOME_MCC Plugin");
                PocLogger.debug(TAG, "HOME_MCC Plugin");
                // The string is sent as the OK payload as it stands.
                String homeMcc = bridge.getHomeMcc();
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, homeMcc));
                return true;
            } else if (action.equals(HOME_MNC)) {
                PocLogger.trace(PocLogger.component, PocLogger.levelSecondary, PocLogger.subComponent, "CALLED HOME_MNC Plugin");
                PocLogger.debug(TAG, "HOME_MNC Plugin");
                String homeMnc = bridge.getHomeMnc();
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, homeMnc));
                return true;
            } else if (action.equals(TRACK_APP_EVENT)) {
                PocLogger.trace(PocLogger.component, PocLogger.levelDefault, PocLogger.subComponent, "CALLED TRACK_APP_EVENT Plugin");
                PocLogger.debug(TAG, "TRACK_APP_EVENT plugin");
                // args[0] must be readable as an int; the value is passed straight to the bridge.
                int value = args.getInt(0);
                PocLogger.debug(TAG, "TRACK_APP_EVENT Call with Value " + value);
                bridge.trackAppEvent(value);
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;

            } else if (action.equals(WEBUI_LOGS)) {
                // Expects args shaped as [[{"logStr": "..."}]], an array nested in the first
                // element; a missing level or key throws and ends at the ERROR result.
                JSONObject LogData = args.getJSONArray(0).getJSONObject(0);
                bridge.writeUiLog(LogData.getString("logStr"));
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            } else if (action.equals(WEBUI_KPI_LOGS)) {
                JSONObject LogData = args.getJSONArray(0).getJSONObject(0);
                bridge.writeKpiLog(LogData.getString("logStr"));
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            } else if (action.equals(AUDITUI_LOGS)) {
                JSONObject LogData = args.getJSONArray(0).getJSONObject(0);
                // The whole object is passed on, not only logStr, so any extra keys reach the
                // audit log.
                bridge.auditUiLog(LogData);
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            } else if (action.equals(OPEN_PTT_APP)) {
                // The literal "TAG" is passed here, not the TAG field, so this line is logged
                // under that literal tag.
                PocLogger.debug("TAG", "Call to PLT : open PTT Application");
                bridge.openPttApp();
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            } else if (action.equals(UUID_NAME_BASED)) {
                // Same nested shape as the log actions: args[0][0] holds the key under "uuid".
                JSONObject KeyObj = args.getJSONArray(0).getJSONObject(0);
                UUID uuid = bridge.getUuidNameBased(KeyObj.getString("uuid"));
                // String.valueOf turns the UUID into its standard text form; a null UUID would be
                // sent as the text null.
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, String.valueOf(uuid)));
                return true;
            } else if (action.equals(CLEAR_IPA_QUEUE)) {
                PocLogger.debug(TAG, "-----------------called clear IPA Queue -------------");
                // With null args the queue is not cleared but OK is still sent; a non-null args
                // without an array at index 0 throws and ends at ERROR.
                if (args != null) {
                    JSONArray queueIDs = args.getJSONArray(0);
                    bridge.clearIpaQueue(queueIDs);
                }
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            } else if (action.equals(SUB_LCD_ERROR_MSG)) {
                PocLogger.debug(TAG, "-----------------called sub LCD error msg -------------" + args);
                // When no sub LCD is available this branch returns nothing here, so control leaves
                // the if-else chain and the UI gets the ERROR result with a false return.
                if (SdkFacade.isSubLcdAvailable()) {
                    // In debug mode with an active call the message is dropped, yet OK is still
                    // sent.
                    if (SdkFacade.isDebugMode() && SdkFacade.getInstance().isCallActive()) {
                        PocLogger.debug(TAG, "Not displaying any other msg to sub lcd since call is in progress");
                        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                        return true;
                    } else {
                        JSONObject subLcdObj = args.getJSONObject(0);
                        String message = subLcdObj.getString("msg");
                        // The key texts are set on the lifecycle callback before the message is
                        // shown, so the message appears with the new key texts already in place.
                        if (subLcdObj.has("eLskText")) {
                            LifecyclePlugin.Instance.getInstance().getPluginCallback().setLskText(
                                    subLcdObj.getString("eLskText"));
                        }
                        if (subLcdObj.has("eRskText")) {
                            LifecyclePlugin.Instance.getInstance().getPluginCallback().setRskText(
                                    subLcdObj.getString("eRskText"));
                        }
                        bridge.showSubLcdMessage(message);
                        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                        return true;
                    }
                }
            } else if (action.equals(GET_NETWORK_STATE)) {
                PocLogger.debug(TAG, "-----------------called GET_NETWORK_STATE-------------");
                // The network state is carried only by the status: OK when up, ERROR when down,
                // with no payload.
                if (bridge.isNetworkUp()) {
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                } else {
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
                }
                return true;
            } else if (action.equals(OPEN_THIRD_PARTY_MAP)) {
                PocLogger.debug(TAG, "-----------------called OPEN_THIRD_PARTY_MAP-------------");
                // Expects args[0] to be an object with a "mapAddr" string; a missing key throws
                // and ends at ERROR.
                String mapAddr = args.getJSONObject(0).getString("mapAddr");
                bridge.openThirdPartyMap(mapAddr);
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            } else if (action.equals(REGISTER_FOR_WEBVIEWTOUCH)) {
                bridge.registerWebViewTouch();
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            } else if (action.equals(DE_REGISTER_FOR_WEBVIEWTOUCH)) {
                bridge.deregisterWebViewTouch();
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            } else if (action.equals(SEND_CONTACTS_GROUPS_DATA)) {
                PocLogger.debug(TAG, "-----------------called SEND_CONTACTS_GROUPS_DATA-------------");
                // Nothing is done with the data; this action only logs and sends OK.
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            } else if (action.equals(EULA_CHANGE)) {
                // A bad or missing boolean is only printed here, so OK is still sent and the EULA
                // flag is left as it was.
                try {
                    bridge.setEulaChanged(args.getBoolean(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            } else if (action.equals(SET_CLIPBOARD_TEXT)) {
                PocLogger.debug(TAG, "-----------------called SET_CLIPBOARD_TEXT-------------");
                // No result is sent on success, so a JS callback waiting on this never fires. The
                // same holds for SEND_EEI_EVENT_DATA,
                // SEND_METRICO_EVENT_DATA on success, SEND_INFO_ON_LED and SHOW_KEYBOARD_ON_LED.
                bridge.setClipboardText(args.getJSONObject(0).getString("str"));
                return true;
            } else if (action.equals(GET_CLIPBOARD_TEXT)) {
                PocLogger.debug(TAG, "-----------------called GET_CLIPBOARD_TEXT-------------");
                String text = bridge.getClipboardText();
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, text));
                return true;
            } else if (action.equals(SET_DEVICE_EMERGENCY_STATE)) {
                PocLogger.debug(TAG, "-----------------called SET_DEVICE_EMERGENCY_STATE-------------");
                // args[0] must be a boolean; otherwise the exception reaches the outer catch and
                // ERROR is sent.
                bridge.setDeviceEmergencyMode(args.getBoolean(0));
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            } else if (action.equals(SHOW_NOTIFICATION)) {
                PocLogger.debug(TAG, "-----------------called SHOW_NOTIFICATION-------------");
                JSONObject elemObj;
                String id, title, message;
                // Defaults for the optional fields: -1 for a missing timestamp and 0 for a missing
                // auto-remove duration, each left as is when its key is absent.
                long timeStamp = -1;
                long autoRemoveDuration = 0;
                boolean headsUp;
                JSONObject context;
                Bundle intent;

                // Title and content are the only required fields; a missing one sends
                // JSON_EXCEPTION and returns false without showing anything.
                try {
                    elemObj = args.getJSONObject(0);
                    title = elemObj.getString("title");
                    message = elemObj.getString("content");
                } catch (JSONException e) {
                    PocLogger.error(TAG, "Exception in GenericPlugin SHOW_NOTIFICATION json error  execute() : " + e);
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.JSON_EXCEPTION));
                    return false;
                }
                // Each optional field below is read in its own try, so one missing field only logs
                // an error and keeps its default without stopping the others.
                try {
                    context = elemObj.getJSONObject("context");
                } catch (JSONException e) {
                    PocLogger.error(TAG, "Exception in GenericPlugin SHOW_NOTIFICATION json no context  execute() : " + e);
                    context = null;
                }

                try {
                    timeStamp = elemObj.getLong("timeStamp");
                } catch (JSONException e) {
                    PocLogger.error(TAG, "Exception in GenericPlugin SHOW_NOTIFICATION no timestamp passed  execute() : " + e);
                }
                try {
                    headsUp = elemObj.getBoolean("headsUp");
                } catch (JSONException e) {
                    PocLogger.error(TAG, "Exception in GenericPlugin SHOW_NOTIFICATION no headsUp passed  execute() : " + e);
                    headsUp = false;
                }
                try {
                    autoRemoveDuration = elemObj.getLong("autoRemoveDuration");
                } catch (JSONException e) {
                    PocLogger.error(TAG, "Exception in GenericPlugin SHOW_NOTIFICATION no headsUp passed  execute() : " + e);
                }
                // The intent bundle is all or nothing: if any of action, actionParam or actionData
                // is missing, the whole bundle is null and the notification has no intent.
                try {
                    JSONObject intentObj = elemObj.getJSONObject("intent");
                    intent = new Bundle();
                    intent.putString("action", intentObj.getString("action"));
                    intent.putString("actionParam", intentObj.getString("actionParam"));
                    intent.putString("actionData", intentObj.getString("actionData"));
                } catch (JSONException e) {
                    PocLogger.error(TAG, "Exception in GenericPlugin SHOW_NOTIFICATION no intent passed  execute() : " + e);
                    intent = null;
                }
                int icon;
                // If the model string contains any one of the three features the vector drawable
                // is used, otherwise the plain one. getIdentifier returns 0 when no drawable of
                // that name exists.
                if (AlertUtils.getModel().contains(AlertUtils.featureVectorIcons()) || AlertUtils.getModel().contains(AlertUtils.featureVectorPresence()) || AlertUtils.getModel().contains(AlertUtils.featureVectorStatusBar())) {
                    icon = PocApplication.appContext.getResources().getIdentifier("presence_sb_pending_vector", "drawable", PocApplication.appContext.getPackageName());
                } else {
                    icon = PocApplication.appContext.getResources().getIdentifier("presence_sb_pending", "drawable", PocApplication.appContext.getPackageName());
                }
                // The id from showNotification is wrapped in a JSON-like string with an unquoted
                // key, which org.json accepts when parsing. For example, an id of 7 with context
                // {"a":1} gives [{id:7},{context:{"a":1}}], a two-element array; with no context
                // it is [{id:7}].
                id = "[{id:" + LifecyclePlugin.Instance.getInstance().getServiceListener().showNotification(
                        icon,
                        title,
                        message,
                        timeStamp,
                        headsUp,
                        intent,
                        autoRemoveDuration,
                        AlertUtils.resolveChannel(AlertUtils.defaultChannelKey())
                ) + "}";

                if (context != null) {
                    id = id + ",{context:" + context + "}";
                }
                id = id + "]";
                // The JSONArray constructor parses the built string; if it fails to parse, the
                // JSONException is not caught by the inner tries and reaches the outer catch,
                // which sends ERROR.
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, new JSONArray(id)));
                return true;
            } else if (action.equals(DISMISS_NOTIFICATION)) {
                PocLogger.debug(TAG, "-----------------called DISMISS_NOTIFICATION-------------");
                try {
                    // Expects args[0] to hold an integer "id"; a missing or non-numeric id sends
                    // JSON_EXCEPTION and returns false.
                    bridge.dismissNotification(args.getJSONObject(0).getInt("id"));
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    return true;
                } catch (JSONException e) {
                    PocLogger.error(TAG, "Exception in GenericPlugin DISMISS_NOTIFICATION exception : " + e);
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.JSON_EXCEPTION));
                    return false;
                }
            } else if (action.equals(SAVE_INFO_PLT)) {
                PocLogger.debug(TAG, "-----------------called SAVE_INFO_PLT-------------");
                try {
                    // Each of the three keys is optional and applied in order, so if a later key
                    // has the wrong type, the setters before it have already run when
                    // JSON_EXCEPTION is sent.
                    JSONObject jsonObject = args.getJSONObject(0);
                    if (jsonObject.has("privilegeType")) {
                        bridge.setPrivilegeType(jsonObject.getInt("privilegeType"));
                    }
                    if (jsonObject.has("talkerInfo")) {
                        bridge.setTalkerInfo(jsonObject.getString("talkerInfo"));
                    }
                    if (jsonObject.has("locationWatcher")) {
                        bridge.setLocationWatcher(jsonObject.getInt("locationWatcher"));
                    }
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    return true;
                } catch (JSONException e) {
                    PocLogger.error(TAG, "Exception in GenericPlugin SAVE_INFO_PLT exception : " + e);
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.JSON_EXCEPTION));
                    return false;
                }
            } else if (action.equals(MOVE_TO_BACKGROUND)) {
                bridge.moveToBackground();
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;

            } else if (action.equals(PTX_LAST_ENTRY)) {
                // The bridge's boolean decides the status: true sends OK, false sends
                // JSON_EXCEPTION and returns false.
                boolean isPTXData = bridge.setLastPtxEntry(args.getJSONObject(0));
                if (isPTXData) {
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    return true;
                }
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.JSON_EXCEPTION));
                return false;
            } else if (action.equals(PLAY_TOUCH_TONE)) {
                // The whole args array is passed on, and the returned flag chooses OK or
                // JSON_EXCEPTION as in the branch above.
                boolean RetVal = bridge.playTouchTone(args);
                if (RetVal) {
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    return true;
                }
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.JSON_EXCEPTION));
                return false;
            } else if (action.equals(SEND_EEI_EVENT_DATA)) {
                PocLogger.trace(PocLogger.component, PocLogger.levelDefault, PocLogger.subComponent, "CALLED SEND_EEI_EVENT_DATA Plugin called...");
                // The object is read on the calling thread, so a missing args[0] throws here and
                // ends at ERROR before any thread starts.
                final JSONObject jsonObject = args.getJSONObject(0);
                // A new named thread is started for each event rather than using Cordova's pool;
                // execute returns true at once.
                Thread mThread = new Thread(new Runnable() {
                    public void run() {
                        Thread.currentThread().setName("SEND_EEI_EVENT_DATA Thread");
                        bridge.sendEeiEventData(jsonObject);
                    }
                });
                mThread.start();
                return true;
            } else if (action.equals(SEND_METRICO_EVENT_DATA)) {
                try {
                    JSONObject jsonObject = args.getJSONObject(0);
                    // Only "eventType" is sent on; the other keys of the object are ignored.
                    int event = jsonObject.getInt("eventType");
                    bridge.sendMetricoEvent(event);
                    return true;
                } catch (JSONException e) {
                    e.printStackTrace();
                    PocLogger.error(TAG, "Exception on " + SEND_METRICO_EVENT_DATA + ":" + e.getMessage());
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.JSON_EXCEPTION));
                    return false;
                }

            } else if (action.equals(SEND_INFO_ON_LED)) {
                PocLogger.trace(PocLogger.component, PocLogger.levelDefault, PocLogger.subComponent, "CALLED SEND_INFO_ON_LED Plugin called...");
                // When no ambient display is present, nothing is read or shown, and true is still
                // returned without any result.
                if (AmbientDisplay.isAvailable()) {
                    String line1;
                    String line2;
                    ArrayList<String> optionlist;
                    optionlist = new ArrayList();
                    JSONObject jsonObject1;
                    JSONObject jsonspl;
                    jsonspl = new JSONObject();
                    jsonObject1 = args.getJSONObject(0);
                    PocLogger.trace(PocLogger.component, PocLogger.levelDefault, PocLogger.subComponent, "Data received:" + jsonObject1.toString());
                    // Defaults for the built display object: timeout true, id the empty string,
                    // eventallowed 0, and grptype and eventtype -1, each kept when its key is
                    // absent.
                    boolean ans = true;
                    Object id = "";
                    int dataType = -1;
                    int evtallwd = 0;
                    if (jsonObject1.has("timeout")) {
                        ans = jsonObject1.getBoolean("timeout");
                    }
                    // Only Option_1 marks the LED options as shown; an Option_2 on its own is
                    // still listed, as the first and only entry.
                    if (jsonObject1.has("Option_1")) {
                        SdkFacade.setLedOptionsShown(true);
                        optionlist.add(jsonObject1.getString("Option_1"));
                    }
                    if (jsonObject1.has("Option_2")) {
                        optionlist.add(jsonObject1.getString("Option_2"));
                    }
                    if (jsonObject1.has("id")) {
                        id = jsonObject1.get("id");
                    }
                    if (jsonObject1.has("eventallowed")) {
                        evtallwd = jsonObject1.getInt("eventallowed");
                    }
                    if (jsonObject1.has("grptype")) {
                        dataType = jsonObject1.getInt("grptype");
                    }
                    int evtType = -1;
                    if (jsonObject1.has("eventtype")) {
                        evtType = jsonObject1.getInt("eventtype");
                    }

                    if (jsonObject1.has("line1")) {
                        line1 = jsonObject1.getString("line1");
                        // When the model has the HTML-LED-text feature, each occurrence of the
                        // entity string from AlertUtils is replaced by the text that Html.fromHtml
                        // decodes it to.
                        if (AlertUtils.getModel().contains(AlertUtils.featureHtmlLedText())) {
                            String X1 = AlertUtils.ledHtmlEntity();
                            Spanned spn = Html.fromHtml(X1);
                            String fromH = spn.toString();
                            line1 = line1.replace(X1, fromH);
                        }
                    } else {
                        // A missing line is sent as a single space rather than left out.
                        line1 = " ";
                    }
                    if (jsonObject1.has("line2")) {
                        line2 = jsonObject1.getString("line2");
                        if (AlertUtils.getModel().contains(AlertUtils.featureHtmlLedText())) {
                            String X2 = AlertUtils.ledHtmlEntity();
                            Spanned spn = Html.fromHtml(X2);
                            String fromH = spn.toString();
                            line2 = line2.replace(X2, fromH);
                        }

                    } else {
                        line2 = " ";
                    }
                    if (jsonObject1.has("mdn")) {
                        jsonspl.put("mdn", jsonObject1.getString("mdn"));
                    }
                    jsonspl.put("id", id);
                    jsonspl.put("line1", line1);
                    jsonspl.put("line2", line2);
                    jsonspl.put("timeout", ans);
                    // The option list is copied into a JSONArray and added only when at least one
                    // option was given; with none, the "optionlist" key is absent.
                    if (optionlist.size() > 0) {
                        String[] array = new String[optionlist.size()];
                        optionlist.toArray(array);
                        int len = array.length;
                        if (len > 0) {
                            JSONArray jsonArray = new JSONArray();
                            for (int i = 0; i < len; i++) {
                                jsonArray.put(array[i]);
                            }
                            jsonspl.put("optionlist", jsonArray);
                        }
                    }
                    jsonspl.put("eventallowed", evtallwd);
                    jsonspl.put("eventtype", evtType);
                    jsonspl.put("grptype", dataType);
                    // These nested objects are copied across only when present; absent keys do not
                    // appear in the display object.
                    if (jsonObject1.has("contactinfo")) {
                        jsonspl.put("contactinfo", jsonObject1.getJSONObject("contactinfo"));
                    }
                    if (jsonObject1.has("emerginfo")) {
                        jsonspl.put("emerginfo", jsonObject1.getJSONObject("emerginfo"));
                    }
                    if (jsonObject1.has("emergalertinfo")) {
                        jsonspl.put("emergalertinfo", jsonObject1.getJSONObject("emergalertinfo"));
                    }
                    // The new content is shown at once; the check below then decides whether a
                    // delayed refresh follows.
                    AmbientDisplay.getInstance().display(jsonspl);
                    // after these events the LED display is refreshed one second later
                    if (evtType == AlertUtils.callEndEventType() || evtType == AlertUtils.alertEndEventType() || evtType == AlertUtils.alertTimeoutEventType() || evtType == AlertUtils.callRejectEventType() || evtType == AlertUtils.callBusyEventType()
                            || evtType == AlertUtils.callFailEventType()) {
                        // A new single-thread executor is created for each qualifying event and is
                        // shut down once the delayed refresh has been scheduled.
                        ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);
                        // The refresh runs one second later on the scheduler thread and reads the
                        // state again at that moment. When activated: camped on a group and not in
                        // emergency shows the emergency info; not camped and not in emergency
                        // shows the alert info, but only while connected to the server; not camped
                        // and in emergency shows the event info.
                        scheduler.schedule(new Runnable() {
                            @Override
                            public void run() {
                                if (SdkFacade.getInstance().isActivated()) {
                                    JSONObject info;
                                    if (AmbientDisplay.isCampedOnGroup()) {
                                        if (AmbientDisplay.getInstance().isEmergency()) {
                                            PocLogger.debug(TAG, "Client in emergency state, not updating anything, UI to send home screen intent");
                                        } else {
                                            AmbientDisplay.getInstance().display(AmbientDisplay.getInstance().getEmergencyInfo());
                                        }
                                    } else if (!AmbientDisplay.isCampedOnGroup() && !AmbientDisplay.getInstance().isEmergency()) {
                                        if (SdkFacade.getInstance().isServerConnected()) {
                                            AmbientDisplay.getInstance().display(AmbientDisplay.getInstance().getAlertInfo());
                                        } else {
                                            PocLogger.trace(PocLogger.component, PocLogger.levelDefault, PocLogger.subComponent, "No channel update as cde is not connected to server after call disconnected");
                                        }
                                    } else if (AmbientDisplay.getInstance().isEmergency()) {
                                        info = AmbientDisplay.getInstance().getEventInfo();
                                        if (!AmbientDisplay.isCampedOnGroup()) {
                                            if (info.has("eventtype")) {
                                                try {
                                                    int evtType = info.getInt("eventtype");
                                                    // A plain call initiator or receiver event type is
                                                    // replaced by its emergency counterpart before the
                                                    // event info is shown, and only when not camped on a
                                                    // group; other event types are left as they are.
                                                    if (evtType == AlertUtils.callInitiatorEventType()) {
                                                        info.remove("eventtype");
                                                        info.put("eventtype", AlertUtils.emergencyCallInitiatorEventType());
                                                    } else if (evtType == AlertUtils.callReceiverEventType()) {
                                                        info.remove("eventtype");
                                                        info.put("eventtype", AlertUtils.emergencyCallReceiverEventType());
                                                    }
                                                } catch (JSONException e1) {
                                                    e1.printStackTrace();
                                                }
                                            }
                                        }
                                        AmbientDisplay.getInstance().display(info);
                                    }
                                } else {
                                    PocLogger.debug(TAG, "Client not in activated state hence not updating");
                                }
                            }
                        }, 1, TimeUnit.SECONDS);
                        // By default a ScheduledThreadPoolExecutor still runs a task that was
                        // already delayed when it is shut down, so the refresh still fires and the
                        // thread then ends.
                        scheduler.shutdown();
                    }

                }
                return true;
            } else if (action.equals(SHOW_KEYBOARD_ON_LED)) {
                PocLogger.trace(PocLogger.component, PocLogger.levelDefault, PocLogger.subComponent, "CALLED SEND_INFO_ON_LED Plugin called...");
                if (AmbientDisplay.isAvailable()) {
                    JSONObject jsonObject1 = args.getJSONObject(0);
                    // The raw object is saved on SdkFacade first and then passed to the ambient
                    // display, both only when a display is present.
                    SdkFacade.setInfoObject(jsonObject1);
                    AmbientDisplay.getInstance().onActivationData(jsonObject1);
                }
                return true;
            } else if (action.equals(UPDATE_CAMPED_INFO_ON_LED)) {
                if (AmbientDisplay.isAvailable()) {
                    // The display shows default info when not camped on a group and camped info
                    // otherwise.
                    if (!AmbientDisplay.isCampedOnGroup()) {
                        AmbientDisplay.getInstance().display(AmbientDisplay.getInstance().getAlertInfo());
                    } else {
                        AmbientDisplay.getInstance().display(AmbientDisplay.getInstance().getEmergencyInfo());
                    }
                }
                // OK is sent whether or not an ambient display is present.
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            } else if (action.equals(SHOW_SYSTEM_TOAST)) {
                PocLogger.debug(TAG, "show System Toast");
                // With null args no toast is shown and control falls through to the ERROR result;
                // with args, true is returned but no result is sent.
                if (args != null) {
                    PocLogger.debug(TAG, "show System Toast");
                    bridge.showSystemToast(args.getJSONObject(0));
                    return true;
                }
            }
        } catch (Exception e) {
            // Catches everything thrown on the calling thread, including JSON errors from any args
            // access, then falls through to the ERROR result below; it does not catch exceptions
            // inside the Runnables and threads started above.
            PocLogger.error(TAG, "Exception in GenericPlugin execute() : " + e);
        }
        // actions that did not finish above report an error to the UI
        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
        return false;
    }

}
