/*
 * Serves the debug-menu actions that the web UI sends through Cordova. execute matches the action
 * string against the constants. For most actions it reads argument 0 from data, forwards it to the
 * shared SecretOptionApi instance, and answers the CallbackContext with OK, sometimes carrying a
 * value the API returned. Copying config during a pending startup goes instead through SdkFacade
 * and a StartupActivity dialog. An exception inside the dispatch is logged and turned into an
 * ERROR result with false returned, and unknown actions end the same way.
 */
package com.fenmezo.jsplugin;

import com.evdaro.sdcplus.StartupActivity;

import obfuscated.PlatformApiDelegator;
import obfuscated.PocLogger;
import obfuscated.SecretOptionApi;
import obfuscated.FeatureFlags;
import obfuscated.SdkFacade;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.apache.cordova.PluginResult.Status;
import org.json.JSONArray;
import org.json.JSONObject;

public class AppDebgMnuPlugin extends CordovaPlugin {

    /**
     * Each constant is an action name that execute compares with equals, so the match is exact and
     * case-sensitive; the strings must agree with the names the web side passes.
     */
    private static final String LOG_LEVEL = "logLevel";
    private static final String LOG_ENABLE = "logEnable";
    private static final String LOG_PRINT_CONSOLE = "logPrintConsole";
    private static final String LOG_PRINT_LOGFILE = "logPrintLogfile";
    private static final String FAKE_MENU_SETTINGS = "fakeMenuSettings";
    private static final String FAKE_CROSS_CARRIER_SETTINGS = "fakeCrossCarrierSettings";
    private static final String SET_CROSS_CARRIER_INFO = "setCrossCarrierInfo";
    private static final String FAKE_LTE = "fakelte";
    private static final String LAUNCHER_ENABLE = "enablePttLauncher";
    private static final String WIFI_ACTIVATION_SETTINGS = "allowWifiActivation";
    private final static String TAG = "com.fenmezo.jsplugin.AppDebgMnuPlugin";
    private static final String COPY_PTT_FILES_TO_SDCARD = "copyLogs";
    private static final String COPY_CONFIG_FILES_FROM_SDCARD = "copyConfigfromsdcard";
    private static final String SET_MCC_MNC = "mccmnc";
    private static final String CHANGE_CONFIGURATION = "configuration";
    private static final String CSTD_TOOL_SUPPORT = "cstdToolSetting";
    private static final String AUTO_PUBLISH_LOG = "autopublish";
    private static final String SEND_MAIL = "sendmail";
    private static final String SHARE_PTT_LOGS = "sharePttLogs";
    private static final String SAVE_MAIL_CONFIG = "savemailconfig";
    private static final String GET_SECRET_DEFAULT_DATA = "getSecretDefaultData";
    private static final String IMS_RESTRICTION = "imsRestriction";
    private static final String WEB_CONTENT_DEBUG = "webContentDebugEnabled";
    private static final String SET_VIDEO_STATS_ENABLED = "setVideoStatsEnabled";
    private static final String SET_ROOT_DETECT_MACRO = "setRootDetectMacro";
    /**
     * The action string reads setScreenShotEnabled, but its argument is a not-allowed flag, which
     * execute inverts before storing.
     */
    private static final String SET_SCREEN_SHOT_NOT_ALLOWED_MACRO = "setScreenShotEnabled";
    private static final String AUDIO_DEBUG = "audiodebug";
    private static final String DUMP_PLT_CB = "dumpPltCB";
    private static final String SET_MAP_TYPE = "setMapType";
    private static final String GET_MAP_TYPE = "getMapType";
    private static final String GET_CELLTOWERINFOANDLOCATION_TYPE = "getCellTowerInfoAndLocation";
    private static final String AUDIO_MODE = "audiomode"; // audio mode start
    private static final String AUDIO_STREAM = "audiostream";
    private static final String AUDIO_SOURCE = "audiosource"; // audio mode end //
    private static final String GET_HASH_VALUE = "getHsh256";
    private static final String PROCESS_ENG_CODE = "processAppDebgMnuCode";
    private static final String GET_GENERIC_SETTINGS = "getGenericSettings";

    /**
     * Returning true tells Cordova the action was handled. On false, Cordova itself reports an
     * invalid action, after the ERROR result this method has already sent.
     */
    @Override
    public boolean execute(String action, JSONArray data, CallbackContext callbackContext) {

        // Holds whichever array a branch gets back from SecretOptionApi and sends as the OK
        // payload.
        JSONArray jsonArray = null;
        // One SecretOptionApi instance from its InstanceHolder serves every action in this call.
        SecretOptionApi debugSettings = SecretOptionApi.InstanceHolder.getInstance();

        try {
            // The mail configuration payload is kept out of the debug log; every other non-null
            // argument array is logged in full.
            if (data != null && !action.equals(AppDebgMnuPlugin.SAVE_MAIL_CONFIG))
                PocLogger.debug(TAG, "AppDebgMnuPlugin UI -> Platform JSON = " + data.toString());

            if (action.equals(LOG_LEVEL)) {
                PocLogger.debug(TAG, "LOG_LEVEL Plugin");
                if (data != null) {
                    // Arguments are read by index with org.json getters. A missing element or one
                    // of the wrong type throws JSONException, which the outer catch turns into
                    // ERROR and false.
                    debugSettings.setLogLevel(data.getInt(0));
                    // The level is echoed back as the OK payload.
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, data.getInt(0)));
                    return true;
                }
            } else if (action.equals(LOG_ENABLE)) {
                PocLogger.debug(TAG, "LOG_ENABLE Plugin");

                if (data != null) {
                    // org.json getBoolean also accepts the strings "true" and "false" at index 0.
                    debugSettings.setLogEnabled(data.getBoolean(0));
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    return true;
                }
            } else if (action.equals(LOG_PRINT_CONSOLE)) {
                PocLogger.debug(TAG, "LOG_PRINT_CONSOLE Plugin");
                if (data != null) {
                    debugSettings.setLogPrintConsole(data.getBoolean(0));
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    return true;
                }
            } else if (action.equals(LOG_PRINT_LOGFILE)) {
                PocLogger.debug(TAG, "LOG_PRINT_LOGFILE Plugin");
                if (data != null) {
                    debugSettings.setLogPrintLogfile(data.getBoolean(0));
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    return true;
                }
            } else if (action.equals(FAKE_MENU_SETTINGS)) {
                PocLogger.debug(TAG, "FAKE_MENU_SETTINGS Plugin");
                if (data != null) {
                    debugSettings.setFakeMenuSettings(data.getBoolean(0));
                    callbackContext.sendPluginResult(new PluginResult(Status.OK));
                    return true;
                }
            } else if (action.equals(LAUNCHER_ENABLE)) {
                PocLogger.debug(TAG, "LAUNCHER_ENABLE Plugin");
                if (data != null) {
                    // When the setter returns false, true is returned and the callback gets no
                    // result at all.
                    if (!debugSettings.setPttLauncherEnabled(data.getBoolean(0)))
                        return true; // without sending any status.
                    callbackContext.sendPluginResult(new PluginResult(Status.OK));
                    return true;
                }
            } else if (action.equals(WIFI_ACTIVATION_SETTINGS)) {
                PocLogger.debug(TAG, "WIFI_ACTIVATION_SETTINGS Plugin");
                if (data != null) {
                    debugSettings.setAllowWifiActivation(data.getBoolean(0));
                    callbackContext.sendPluginResult(new PluginResult(Status.OK));
                    return true;
                }
            } else if (action.equals(COPY_PTT_FILES_TO_SDCARD)) {
                PocLogger.debug(TAG, "COPY_PTT_FILES_TO_SDCARD Plugin");
                if (data != null) {
                    // OK is sent whether the copy returns true or false, so the UI cannot tell the
                    // two outcomes apart.
                    if (debugSettings.copyLogsToSdcard() == false) {
                        callbackContext.sendPluginResult(new PluginResult(Status.OK));
                        return true;
                    } else {
                        callbackContext.sendPluginResult(new PluginResult(Status.OK));
                        return true;
                    }
                }
            } else if (action.equals(COPY_CONFIG_FILES_FROM_SDCARD)) {
                PocLogger.debug(TAG, "COPY_CONFIG_FILES_FROM_SDCARD Plugin");
                if (data != null) {

                    // While startup is pending and FeatureFlags allows it, the copy goes through a
                    // dialog on the startup screen instead of SecretOptionApi, and no result is
                    // sent to the callback.
                    if ((SdkFacade.getInstance().isStartupPending()) && (FeatureFlags.isConfigCopyAllowed())) {
                        // The marker string is stored on SdkFacade before the dialog is opened.
                        SdkFacade.getInstance().setG3Value("copy_From_Eng_menu");
                        // The cast requires the current activity to be a StartupActivity. Any
                        // other activity throws ClassCastException, which the outer catch reports
                        // as ERROR.
                        StartupActivity activity = ((StartupActivity) PlatformApiDelegator.getInstance().getActivity());
                        activity.showCopyConfigDialog();
                        return true;
                    } else {
                        // Outside that startup case the copy runs directly and, as with copyLogs,
                        // OK is sent for either outcome.
                        if (debugSettings.copyConfigFromSdcard() == false) {
                            callbackContext.sendPluginResult(new PluginResult(Status.OK));
                            return true;
                        } else {
                            callbackContext.sendPluginResult(new PluginResult(Status.OK));
                            return true;
                        }
                    }
                }
            } else if (action.equals(SET_MCC_MNC)) {
                PocLogger.debug(TAG, "----- execute() >> SET_MCC_MNC Plugin -----");

                if (data != null) {
                    // Argument 0 is itself an array whose first element holds the settings object,
                    // as in [[{...}]]. A missing or non-object element throws JSONException and
                    // ends in the outer catch.
                    JSONArray poljsonArray = data.getJSONArray(0);
                    JSONObject json = poljsonArray.getJSONObject(0);

                    if (json == null) {
                        PocLogger.debug(TAG, "----- execute() >> SET_MCC_MNC Plugin; json object is null-----");

                        callbackContext.sendPluginResult(new PluginResult(Status.ERROR));
                        return false;
                    } else {
                        debugSettings.setMccMnc(json);

                        callbackContext.sendPluginResult(new PluginResult(Status.OK));

                        return true;
                    }

                }
            } else if (action.equals(CHANGE_CONFIGURATION)) {
                PocLogger.debug(TAG, "CHANGE_CONFIGURATION Plugin");

                if (data != null) {
                    JSONArray poljsonArray = data.getJSONArray(0);
                    // Uses the same nested [[{...}]] shape as SET_MCC_MNC.
                    JSONObject urlJson = poljsonArray.getJSONObject(0);
                    debugSettings.changeConfiguration(urlJson);
                    callbackContext.sendPluginResult(new PluginResult(Status.OK));
                    return true;
                }
            } else if (action.equals(AUTO_PUBLISH_LOG)) {
                PocLogger.debug(TAG, "AUTO_PUBLISH_LOG Plugin");

                if (data != null) {
                    debugSettings.setAutoPublishLog(data.getString(0));
                    // The same element is read again as an int for the reply. A numeric string
                    // such as "5" stores "5" and echoes 5. A non-numeric string throws here after
                    // the setting is already stored, so the outer catch answers ERROR and false.
                    callbackContext.sendPluginResult(new PluginResult(Status.OK, data.getInt(0)));
                    return true;
                }
            } else if (action.equals(SEND_MAIL)) {
                PocLogger.debug(TAG, "SEND_MAIL Plugin");
                if (data != null) {

                    // The first argument is read as a string for sendMail; OK follows once that
                    // call returns without throwing.
                    debugSettings.sendMail(data.getString(0));

                    callbackContext.sendPluginResult(new PluginResult(Status.OK));
                    return true;
                }
            } else if (action.equals(SHARE_PTT_LOGS)) {
                PocLogger.debug(TAG, "SHARE_PTT_LOGS Plugin");
                if (data != null) {
                    // data must be non-null, but its contents are not read.
                    debugSettings.sharePttLogs();
                    callbackContext.sendPluginResult(new PluginResult(Status.OK));
                    return true;
                }

            } else if (action.equals(SAVE_MAIL_CONFIG)) {
                PocLogger.debug(TAG, "SAVE_MAIL_CONFIG Plugin");
                // This branch also requires at least one element; an empty array falls through to
                // the ERROR at the end.
                if (data != null && data.length() > 0) {

                    JSONArray poljsonArray = data.getJSONArray(0);
                    JSONObject jsonObj = poljsonArray.getJSONObject(0);

                    jsonArray = new JSONArray();

                    // Whatever array saveMailConfig returns is what the UI receives as the OK
                    // payload.
                    jsonArray = debugSettings.saveMailConfig(jsonObj);

                    callbackContext.sendPluginResult(new PluginResult(Status.OK, jsonArray));

                    return true;
                }

            } else if (action.equals(GET_SECRET_DEFAULT_DATA)) {
                PocLogger.debug(TAG, "GET_SECRET_DEFAULT_DATA Plugin");
                if (data != null) {

                    // Only the non-null check applies; the argument values are ignored.
                    jsonArray = debugSettings.getSecretDefaultData();
                    callbackContext.sendPluginResult(new PluginResult(Status.OK, jsonArray));
                    return true;

                }

            } else if (action.equals(FAKE_LTE)) {
                if (data != null) {
                    PocLogger.debug(TAG, "FAKE_LTE Plugin");
                    // Logged only after the null check, unlike most branches.
                    debugSettings.setFakeLte(data.getBoolean(0));
                    callbackContext.sendPluginResult(new PluginResult(Status.OK));
                    return true;
                }
            } else if (action.equals(  IMS_RESTRICTION )) {
                if (data != null) {
                    PocLogger.debug(TAG, "IMS_RESTRICTION Plugin");
                    // Read as an int; org.json getInt also accepts a numeric string such as "2".
                    debugSettings.setImsRestriction(data.getInt(0));
                    callbackContext.sendPluginResult(new PluginResult(Status.OK));
                    return true;
                }
            } else if (action.equals(CSTD_TOOL_SUPPORT)) {
                if(data!=null){
                    // The int returned by setCstdToolSupport is passed back as the OK payload;
                    // this branch logs nothing.
                    int serviceWorker  = debugSettings.setCstdToolSupport(data.getBoolean(0));
                    callbackContext.sendPluginResult(new PluginResult(Status.OK, serviceWorker));
                    return true; 
                }
            } else if (action.equals(AppDebgMnuPlugin.AUDIO_DEBUG)) {

                PocLogger.debug(TAG, "AUDIO_DEBUG Plugin");

                if (data != null) {

                    boolean audio = data.getBoolean(0);

                    jsonArray = new JSONArray();
                    // The array returned by setAudioDebug goes to the UI as the OK payload.
                    jsonArray = debugSettings.setAudioDebug(audio);
                    callbackContext.sendPluginResult(new PluginResult(Status.OK, jsonArray));
                    return true;

                }
            } else if (action.equals(AUDIO_MODE)) // audio mode start
            {
                PocLogger.debug(TAG, "AUDIO_MODE Plugin");

                if (data != null) {

                    // The mode, stream and source actions return true without sending any result,
                    // so the UI callback is never answered.
                    debugSettings.setAudioMode(data.getInt(0));

                    return true;

                }
            } else if (action.equals(AUDIO_STREAM)) {
                PocLogger.debug(TAG, "AUDIO_STREAM Plugin");

                if (data != null) {

                    debugSettings.setAudioStream(data.getInt(0));
                    return true;

                }

            } else if (action.equals(AUDIO_SOURCE)) // audio mode end //
            {
                PocLogger.debug(TAG, "AUDIO_SOURCE Plugin");

                if (data != null) {

                    debugSettings.setAudioSource(data.getInt(0));
                    return true;

                }

            } else if (action.equals(FAKE_CROSS_CARRIER_SETTINGS)) {
                PocLogger.debug(TAG, "FAKE_CROSS_CARRIER_SETTINGS Plugin");

                if (data != null) {
                    debugSettings.setFakeCrossCarrierSettings(data.getBoolean(0));
                    callbackContext.sendPluginResult(new PluginResult(Status.OK));
                    return true;
                }

            } 
            else if (action.equals(DUMP_PLT_CB)) {
                // Runs even when data is null.
                debugSettings.dumpPltCallbacks() ;
                callbackContext.sendPluginResult(new PluginResult(Status.OK));
                return true;
            }
            else if (action.equals(SET_CROSS_CARRIER_INFO)) {

                PocLogger.debug(TAG, "SET_CROSS_CARRIER_INFO Plugin");

                if (data != null) {
                    // Same nested shape as SET_MCC_MNC; the object goes to setCrossCarrierInfo.
                    JSONArray poljsonArray = data.getJSONArray(0);
                    JSONObject json = poljsonArray.getJSONObject(0);

                    if (json == null) {
                        PocLogger.debug(TAG,
                                "----- execute() >> SET_CROSS_CARRIER_INFO Plugin; json object is null-----");

                        callbackContext.sendPluginResult(new PluginResult(Status.ERROR));
                        return false;
                    } else {
                        debugSettings.setCrossCarrierInfo(json);

                        callbackContext.sendPluginResult(new PluginResult(Status.OK));

                        return true;
                    }
                }
            }

            else if (action.equals(SET_MAP_TYPE)) {

                // This branch has its own try. Null data (a NullPointerException) or a bad
                // argument therefore sends ERROR and returns false here, instead of reaching the
                // outer catch.
                try {

                    debugSettings.setMapType(data.getInt(0));
                    callbackContext.sendPluginResult(new PluginResult(Status.OK));
                    return true;

                } catch (Exception e) {
                    PocLogger.error(TAG, "Exception in SET_MAP_TYPE: " + e);
                    callbackContext.sendPluginResult(new PluginResult(Status.ERROR));
                    return false;
                }

            }

            else if (action.equals(GET_MAP_TYPE)) {

                try {
                    // data is not read, so GET_MAP_TYPE works with null arguments.
                    int maptype = debugSettings.getMapType();
                    callbackContext.sendPluginResult(new PluginResult(Status.OK, maptype));
                    return true;

                } catch (Exception e) {
                    PocLogger.error(TAG, "Exception in GET_MAP_TYPE: " + e);
                    callbackContext.sendPluginResult(new PluginResult(Status.ERROR));
                    return false;
                }

            }else if (action.equals(GET_CELLTOWERINFOANDLOCATION_TYPE)) {

                try { 
                    PocLogger.debug(TAG, "GET_CELLTOWERINFOANDLOCATION_TYPE Plugin");

                    // Also ignores data; failures in the lookup are caught locally and sent as
                    // ERROR.
                    jsonArray = debugSettings.getCellTowerInfoAndLocation();
                    callbackContext.sendPluginResult(new PluginResult(Status.OK, jsonArray));
                    return true;

                } catch (Exception e) {
                    PocLogger.error(TAG, "Exception in GET_CELLTOWERINFOANDLOCATION_TYPE: " + e);
                    callbackContext.sendPluginResult(new PluginResult(Status.ERROR));
                    return false;
                }

            } else if (action.equals(WEB_CONTENT_DEBUG)) {
                PocLogger.debug(TAG, "WEB_CONTENT_DEBUG Plugin");
                if (data != null) {
                    // This toggle and the next two each read one boolean and store it through
                    // SecretOptionApi before answering OK.
                    debugSettings.setWebContentDebugEnabled(data.getBoolean(0));
                    callbackContext.sendPluginResult(new PluginResult(Status.OK));
                    return true;
                }
            } else if (action.equals(SET_VIDEO_STATS_ENABLED)) {
                PocLogger.debug(TAG, "SET_VIDEO_STATS_ENABLED Plugin");
                if (data != null) {
                    boolean enabled = data.getBoolean(0);
                    debugSettings.setVideoStatsEnabled(enabled);
                    callbackContext.sendPluginResult(new PluginResult(Status.OK));
                    return true;
                }
            } else if (action.equals(SET_ROOT_DETECT_MACRO)) {
                PocLogger.debug(TAG, "SET_ROOT_DETECT_MACRO Plugin");
                if (data != null) {
                    boolean value = data.getBoolean(0);
                    debugSettings.setRootDetectEnabled(value);
                    callbackContext.sendPluginResult(new PluginResult(Status.OK));
                    return true;
                }
            } else if (action.equals(SET_SCREEN_SHOT_NOT_ALLOWED_MACRO)) {
                PocLogger.debug(TAG, "SET_SCREEN_SHOT_NOT_ALLOWED_MACRO Plugin");
                if (data != null) {
                    boolean notAllowed = data.getBoolean(0);
                    // Inverted: true (not allowed) stores false, and false stores true.
                    debugSettings.setScreenShotEnabled(!notAllowed);
                    callbackContext.sendPluginResult(new PluginResult(Status.OK));
                    return true;
                }
            } else if (action.equals(GET_HASH_VALUE)) {
                PocLogger.debug(TAG, "GET_HASH_VALUE Plugin");
                if (data != null) {
                    // getHash256 returns an object with a boolean status and a string hashedValue.
                    // Both keys must exist, or getString and getBoolean throw into the outer
                    // catch.
                    JSONObject jsonObject = debugSettings.getHash256(data.getString(0));
                    if(jsonObject != null ){
                        String hashValue = jsonObject.getString("hashedValue");
                        // When status is false, hashedValue is still sent, but as an ERROR
                        // payload.
                        if(jsonObject.getBoolean("status")){
                            callbackContext.sendPluginResult(new PluginResult(Status.OK, hashValue));    
                        }else{
                            callbackContext.sendPluginResult(new PluginResult(Status.ERROR, hashValue));
                        }
 
                    }else {
                        // The cast to String selects the PluginResult(Status, String) constructor,
                        // since a bare null would match several overloads and not compile.
                        callbackContext.sendPluginResult(new PluginResult(Status.ERROR, (String)null));
                    }
                } else {
                    PocLogger.debug(TAG, "GET_HASH_VALUE data is NULL. giving ERROR callback to UI");
                    callbackContext.sendPluginResult(new PluginResult(Status.ERROR, (String)null));
                }
                // Returns true even after sending ERROR, so Cordova adds no invalid-action report
                // of its own.
                return true;
            } else if (action.equals(PROCESS_ENG_CODE)) {
                PocLogger.debug(TAG, "PROCESS_ENG_CODE Plugin");
                if (data != null) {
                    // Here argument 0 is the object itself, not an array wrapping it as in
                    // SET_MCC_MNC.
                    JSONObject jsonObject = debugSettings.processAppDebgMnuCode(data.getJSONObject(0));
                    if(jsonObject != null ){
                        callbackContext.sendPluginResult(new PluginResult(Status.OK, jsonObject));      
                    }else {
                        callbackContext.sendPluginResult(new PluginResult(Status.ERROR, jsonObject));
                    }
                } else {
                    PocLogger.debug(TAG, "PROCESS_ENG_CODE data is NULL. giving ERROR callback to UI");
                    callbackContext.sendPluginResult(new PluginResult(Status.ERROR, (String)null));
                }
                return true;
            }else if (action.equals(GET_GENERIC_SETTINGS)) {
                // OK is sent before the request is made, so the UI is acknowledged first. If
                // requestGenericSettings throws, the outer catch then sends a second result,
                // ERROR.
                callbackContext.sendPluginResult(new PluginResult(Status.OK));
                debugSettings.requestGenericSettings();
                return true;
            }
        } catch (Exception e) {
            // Execution continues to the final ERROR result, so any exception thrown inside a
            // branch without its own catch gives false.
            PocLogger.error(TAG, "Exception in AppDebgMnuPlugin execute : " + e);
        }
        // Reached by unknown actions and by null data in most branches.
        callbackContext.sendPluginResult(new PluginResult(Status.ERROR));
        return false;
    }
}
