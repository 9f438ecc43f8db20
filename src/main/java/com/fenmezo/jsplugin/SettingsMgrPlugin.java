/*
 * Bridges JavaScript calls from a Cordova page to the app's native settings layer. Cordova calls
 * execute with an action string, which is compared in turn against the action-name constants
 * below. The matching branch reads its arguments from the JSON array by position, then calls a
 * SettingsManager method fetched once per call, or one of SettingsDelegator, PlatformApiDelegator,
 * SdkFacade, AlertUtils or CdeApiFacade. It then reports a PluginResult through the callback
 * context. The plugin keeps no mutable fields, so calls do not depend on each other's order.
 * Exceptions and unmatched actions end with an ERROR result and a false return.
 */
package com.fenmezo.jsplugin;

import obfuscated.CdeApiFacade;
import obfuscated.FeatureFlags;
import obfuscated.AlertUtils;
import obfuscated.PocLogger;
import obfuscated.PlatformApiDelegator;
import obfuscated.SdkFacade;
import obfuscated.SettingsDelegator;
import obfuscated.SettingsManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Settings layer's java class is defined as SettingsManager. Will support requests
 * and functionality specific to Settings layer in local java code.
 * 
 */
public class SettingsMgrPlugin extends CordovaPlugin {
    /**
     * Tag passed to every PocLogger call in this class, so all plugin log lines can be filtered by
     * the fully qualified class name.
     */
    private static final String TAG = "com.fenmezo.jsplugin.SettingsMgrPlugin";

    /**
     * Action names the JavaScript side passes to exec. Matching uses String.equals, so it is exact
     * and case-sensitive, and only the string value counts, not the constant's name. For example,
     * the page must send "setDrxMode" to reach the battery-saver branch, and "bltdiscoonect"
     * (spelled as shown) to reach the BLE tone branch.
     */
    private static final String GET_SETTINGS_DATA = "getSettingsData";
    private static final String SAVE_SETTINGS = "saveSettings";
    private static final String GET_MODIFIED_SETTINGS_DATA = "getModifiedSettingsData";
    private static final String SET_RESTORESETTINGS = "restoreSettings";
    private static final String SET_DISPLAYNAME = "setDisplayName";
    private static final String GET_DISPLAYNAME = "getDisplayName";
    private static final String GET_USAGE_INFO = "getUsageInfo";
    private static final String SET_SPEAKER_ENABLE = "speakerenabled";
    private static final String SET_SCAN_TALKBACK = "scantalkback";
    private static final String SET_VOL_KEY_AS_PTT_KEY = "volkeyaspptkeyenabled";
    private static final String IS_GRPCNT_COLOR_ENABLED = "isGrpCntColorEnabled";
    private static final String IS_SPEAKER_ENABLED = "isSpeakerEnabled";
    private static final String IS_VIBRATEALERT_ENABLED = "isVibrateAlertEnabled";
    private static final String IS_AUDIBLEALERT_ENABLED = "isAudibleAlertEnabled";
    private static final String IS_IPAALERT_ENABLED = "isIpaAlertEnabled";
    private static final String IS_MISSCALLALERT_ENABLED = "isMissCallAlertEnabled";
    private static final String IS_AVATAR_ENABLED = "isAvatarEnabled";
    private static final String IS_BLUETOOTH_ENABLED = "isBluetoothEnabled";
    private static final String IS_Vol_KEY_AS_PTT_KEY_ENABLED = "isVolKeyAsPttKeyEnabled";
    private static final String START_UI_TIMER = "startUITimer";
    private static final String STOP_UI_TIMER = "stopUITimer";
    private static final String SET_CONTACT_SORT_TYPE = "contactsorttype";
    private static final String SET_HISTORY_SORT_TYPE = "historysorttype";
    private static final String SET_HIDE_OFFLINE_CONTACT = "hideofflinecontactenabled";
    private static final String GET_CONTACT_SORT_TYPE = "getContactSortType";
    private static final String GET_ALERTREPEAT_MODE = "getAlertRepeatMode";
    private static final String IS_HIDE_OFFLINE_CONTACT_ENABLED = "isHideOfflineContactEnabled";
    private static final String SHOW_TUTORIAL = "showTutorial";
    private static final String SET_PRIVACYMODE = "privacymode";
    private static final String GET_PRIVACY_MODE = "getPrivacyMode";
    private static final String SET_USE_WIFI = "usewifienabled";
    private static final String IS_USE_WIFI_ENABLED = "isUseWiFiEnabled";
    private static final String SET_USE_WIFI_FROM_DIALOG = "setUseWiFiFromDialog";
    private static final String SET_CALL_RECONNECT_TONE_ENABLED = "callreconnectenabled";
    private static final String UPDATE_TALK_GROUP = "updateTalkGroup";
    private static final String SELECT_AVATAR_IMAGE_VIA = "selectAvatarImageVia";
    private static final String IS_AUTOSTART_ENABLED = "isAutoStartEnabled";
    private static final String CLEAR_TEMP_AVATAR = "clearTempAvatar";
    private static final String GET_NATIVE_CONTACT_AVATAR = "getNativeContactAvatar";
    /**
     * The value "setDrxMode" is what selects the SET_BATTERY_SAVER_ENABLED branch, which calls
     * setBatterySaverOn.
     */
    private static final String SET_BATTERY_SAVER_ENABLED = "setDrxMode";
    private static final String SET_VIBRATE_CALL_ENABLED ="callVibrate";
    private static final String SEND_SETTING_UI_STAT ="sendSettingUIStat";
    private static final String SET_BGC_CONFIRM_POPUP = "bgcdialogenabled";
    private static final String SET_VMF_ENABLED = "vmfsupportenabled";
    private static final String SET_PTT_KEY  = "pttkeyuserassign";
    private static final String SET_PTT_KEY_CURRENT_ACTION  = "setCurrentslotAction";
    private static final String ACCESSORY_COMPATIBILITY_MODE    = "accessorycompatibility";
    private static final String GSM_CALL_PRIORITY = "callpriority";
    private static final String PLAY_BLE_DISCONNECT_TONE  = "bltdiscoonect";
    private static final String GET_SPEED_DIAL_DATA = "getSpeedDialData";
    private static final String SET_DEFAULT_SPEED_DIAL = "setDefaultSpeedDial";
    private static final String GET_IPA_TONEPLAY_MODE = "getIpaTonePlayMode";
    /**
     * The setter actions "IpaTonePlayMode" and "McaTonePlayMode" start with a capital letter,
     * while their getters start with "get". A page that sends the lowercase form matches no branch
     * and gets ERROR.
     */
    private static final String SET_IPA_TONEPLAY_MODE = "IpaTonePlayMode";
    private static final String GET_MCA_TONEPLAY_MODE = "getMcaTonePlayMode";
    private static final String SET_MCA_TONEPLAY_MODE = "McaTonePlayMode";
    private static final String GET_BWC_SELECTION = "getBwcSelection";
    private static final String OPEN_UPGRADE_URL = "openUpgradeURL";
    private static final String SELF_MDN_TO_PLT = "selfMDNToPLT";
    private static final String SET_BACKGROUND_CALL_MODE = "backgroundcallmode";
    private static final String RESET_CLIENT_SPECIFIC_SETTING = "resetClientSpecificSettings";
    private static final String SET_IN_CALL_TONES = "setInCallTones";
    private static final String SET_NETWORK_TONES = "networkTones";
    private static final String SET_NETWORK_LOSS_TIMER = "networkTonesTimer";
    private static final String SET_SPEED_DIAL_CODE = "speedDialData";
    private static final String SET_SEARCH_BY = "setSearchBy";
    private static final String SET_CURRENT_LANGUAGE = "setCurrentLanguage";
    private static final String SET_AUDIO_PROFILE       = "audioprofile";
    private static final String SET_ENHANCE_LOUDNESS    = "enhancedLoudness";
    private static final String SET_EMERGENCY_ALERT     = "emergencyAlertTelUri";
    private static final String SET_CALL_AUDIO_BAND     = "callAudioBand";
    private static final String SET_CALL_AUDIO_CHANNEL  = "callAudioChannel";
    private static final String CHNL_ANN_TYPE           = "chnlAnnouncement";
    private static final String SET_DISCRETE_MDN        = "discreteMdn";
    private static final String GET_GCM_INFO = "getGCMInfo";
    private static final String SET_VMF_TONE_PLAY_MODE  = "vmfToneMode";
    private static final String SET_UNCONFIRMED_VIDEO_PULL  = "unconfirmedVideoPull";
    private static final String GET_IN_CALL_TONE_VOLUME = "getInCallToneVolume";
    private static final String SET_AUTO_ANSWER_VIDEO_CALL = "autoAnswerVideoCall";
    private static final String SET_AUDIO_INTERACTION_TYPE = "audioInteractionPTTVideo";
    private static final String HIDE_ENG_MENU = "hidingEngineeringMenu";
    /**
     * GET_OSM_DISPLAY_TYPE and GET_OSM_ALERT_OPTION_MODE share a single branch in execute, which
     * passes the raw action string on to getOSMDisplayType.
     */
    private static final String GET_OSM_DISPLAY_TYPE = "smDisplayType";
    private static final String GET_OSM_ALERT_OPTION_MODE = "smAlertMode";
    private static final String LOCK_SCREEN_STATE = "lockScreenAction";
    private static final String SET_LOCK_SCREEN_OPTION = "lockScreenOptEnabled";
    private static final String GET_NETWORK_TIME_STAMP = "getNetworkTimeStamp";

    /**
     * Receives calls from JavaScript. To handle the action, message or exec, and optionally pass
     * arguments back into JavaScript callbacks. Plugin developers may choose to throw
     * Java exceptions, rather than calling back with an error. Any exceptions
     * are automatically caught and forwarded back to JavaScript as errors. It is
     * possible to perform an operation asynchronously, then reply at a later time with (a)
     * success or error notification. This is acheived by obtaining a reference to
     * the CallbackContext on this method, storing it somewhere, then replying to JavaScript
     * as described above.
     *
     * @param action The action to execute.
     * @param args The exec() arguments.
     * @param cbc  The callback id used when calling back into JavaScript either successfully
     * or with an error.
     * @return Whether the action was valid.
    */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext cbc) {
        // Both timer locals start at -1 and are only read inside the START_UI_TIMER and
        // STOP_UI_TIMER branches, after those branches have overwritten them from args.
        int timerValue = -1;
        int ttTimerID = -1;

        // Holds the boolean result of setSearchBy; no other branch uses it.
        boolean bVaule = false;

        // The singleton is fetched before the try block, so an exception thrown by getInstance is
        // not handled by the catch below and propagates to Cordova.
        SettingsManager sMgr = SettingsManager.getInstance();
        try {
            // Logs the raw arguments of every call before dispatch. Display-name calls get a
            // separate "Tag-NAME:(...)" label so they can be picked out. When args is null nothing
            // is logged, but most branches below still index into args.
            if(args != null) {
                if(action.equals(SET_DISPLAYNAME)) {
                    PocLogger.logInfo(TAG, "SettingsMgrPlugin UI -> Platform JSON = Tag-NAME:("+args.toString()+")");
                } else {
                    PocLogger.logInfo(TAG, "SettingsMgrPlugin UI -> Platform JSON = "+args.toString());
                }
            }

            // args[0] must be a JSON object; it is handed whole to saveSettings. A missing or
            // non-object element makes getJSONObject throw, and the catch then sends ERROR.
            if(action.equals(SAVE_SETTINGS)) {
                JSONObject data = null;

                if(args.getJSONObject(0) != null) {
                    data =  args.getJSONObject(0);
                    sMgr.saveSettings(data);
                }
                // The success payload is the full incoming args array, not only the saved object.
                cbc.success(args);
            } else if(action.equals(SET_DISPLAYNAME)) {
                // When args is null this branch sends nothing and leaves the if-else chain, so the
                // final ERROR result and false return apply.
                if(args != null) {
                    PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_DISPLAYNAME Plugin");
                    PocLogger.logInfo(TAG, "SET_DISPLAYNAME Plugin");
                    sMgr.setDisplayName(args.getString(0));
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    return true;
                }
            } else if(action.equals(GET_NETWORK_TIME_STAMP)) {
                // Only when args is non-null does the branch send anything. In either case it
                // returns true, so Cordova treats the action as handled.
                if(args != null) {
                    PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED GET_NETWORK_TIME_STAMP Plugin");
                    PocLogger.logInfo(TAG, "GET_NETWORK_TIME_STAMP Plugin");

                    JSONArray jata = null;
                    JSONArray array = new JSONArray();
                    // getNetworkTimeStamp supplies the array sent to the page unchanged. A null
                    // return produces an error callback with an empty message.
                    jata = sMgr.getNetworkTimeStamp();
                    if(jata != null) {
                        cbc.success(jata);
                    } else {
                        cbc.error("");
                    }
                }
                return true;
            } else if(action.equals(START_UI_TIMER)) {
                // args[0] must be an object with integer fields "value" and "id". A missing field
                // throws, and the catch sends ERROR without starting any timer.
                JSONObject data = args.getJSONObject(0);
                timerValue = data.getInt("value");
                ttTimerID = data.getInt("id");
                PocLogger.logInfo(TAG, "timerId is: "+ttTimerID+" timerValue is: "+timerValue);
                // Timer ids reserved in AlertUtils are routed to PlatformApiDelegator methods
                // instead of starting a UI timer. For the first reserved id, this happens only
                // when the value also equals AlertUtils.getPriorityTimerValue(). The same id with any other
                // value falls through the remaining checks and, unless it matches a later id,
                // reaches sMgr.startTimer.
                if((ttTimerID == AlertUtils.getPriorityTimerId()) && (timerValue == AlertUtils.getPriorityTimerValue())) {
                    PlatformApiDelegator.getInstance().setPriority(timerValue);
                } else if((ttTimerID == AlertUtils.getThresholdTimerId())){
                    PlatformApiDelegator.getInstance().setThreshold(timerValue);
                } else if(ttTimerID == AlertUtils.getMaxRetriesTimerId()) {
                    PlatformApiDelegator.getInstance().setMaxRetries(timerValue);
                } else if(ttTimerID == AlertUtils.getSampleRateTimerId()) {
                    PlatformApiDelegator.getInstance().setSampleRate(timerValue);
                } else if(ttTimerID == AlertUtils.getBufferSizeTimerId()) {
                    PlatformApiDelegator.getInstance().setBufferSize(timerValue);
                } else if(ttTimerID == AlertUtils.getEmergencyTimerId()) {
                    PlatformApiDelegator.getInstance().startEmergencyTimer(timerValue);
                }
                else {
                    // Only ids that match none of the AlertUtils reserved ids reach startTimer.
                    // The same goes for the priority id paired with a non-priority value. For
                    // example, id 7 with value 30 starts a normal UI timer of value 30, provided 7
                    // is not a reserved id.
                    sMgr.startTimer(timerValue, ttTimerID);
                }
                // No result is sent on cbc for any start-timer path; the branch only returns true.
                return true;
            } else if(action.equals(STOP_UI_TIMER)) {
                // Stop requests carry the timer id directly as args[0], not wrapped in an object
                // as in START_UI_TIMER.
                ttTimerID = args.getInt(0);
                if(ttTimerID == AlertUtils.getEmergencyTimerId()) {
                    PocLogger.logInfo(TAG, "resetting the emergency timer on STOP_UI_TIMER");
                    PlatformApiDelegator.getInstance().resetHardKeyTimer();
                }
                // stopTimer runs for every id, including the emergency id after resetHardKeyTimer.
                // A reserved id whose start went to PlatformApiDelegator is therefore still passed
                // to stopTimer.
                sMgr.stopTimer(ttTimerID);
                return true;
            } else if(action.equals(SET_RESTORESETTINGS)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_RESTORESETTINGS Plugin");
                PocLogger.logInfo(TAG, "SET_RESTORESETTINGS Plugin");

                SdkFacade sdkFacade = SdkFacade.getInstance();
                // The engineering-menu counter is reset before settings are restored.
                sdkFacade.resetEngMenuCounter();
                // Both restore steps always run, because each result is stored in its own variable
                // before the two are combined; a false from restoreSettings does not skip
                // setUserLevelDefaultSettings.
                boolean ret1 = sMgr.restoreSettings();
                boolean ret2 = sMgr.setUserLevelDefaultSettings();
                // OK requires both steps to succeed. The payload in both cases is ret1 alone. For
                // example, ret1 true and ret2 false gives an ERROR result carrying true, and the
                // method returns false.
                if(ret1 == true && ret2 == true) {
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK,  ret1));
                } else {
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, ret1));
                }

                return ret1 && ret2;
            } else if(action.equals(SET_SPEAKER_ENABLE)) {
                if(args != null) {
                    PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_SPEAKER_ENABLE Plugin");
                    PocLogger.logInfo(TAG, "SET_SPEAKER Plugin");
                    // org.json getBoolean accepts a JSON boolean or the strings "true" and "false"
                    // in any case. Any other value throws and ends in the catch's ERROR result.
                    sMgr.setSpeakerEnabled(args.getBoolean(0));
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    return true;
                }
            } else if(action.equals(SET_VOL_KEY_AS_PTT_KEY)) {
                if(args != null) {
                    PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_VOL_KEY_AS_PTT_KEY Plugin");
                    PocLogger.logInfo(TAG, "SET_VOL_KEY_AS_PTT_KEY Plugin");
                    sMgr.setVolKeyAsPttKeyEnabled(args.getBoolean(0));
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    return true;
                }
            } else if(action.equals(IS_BLUETOOTH_ENABLED)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED IS_BLUETOOTH_ENABLED Plugin");
                PocLogger.logInfo(TAG, "IS_BLUETOOTH_ENABLED Plugin");

                // Read-only queries like this one need no arguments and send the current value as
                // the OK payload: a boolean here, an int or string in the similar branches below.
                boolean rec = sMgr.isBluetoothEnabled();
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK,  rec));
                return true;
            } else if(action.equals(IS_VIBRATEALERT_ENABLED)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED IS_VIBRATEALERT_ENABLED Plugin");
                PocLogger.logInfo(TAG, "IS_VIBRATEALERT_ENABLED Plugin");
                boolean rec =  sMgr.isVibrateEnabled();
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK,  rec));
                return true;
            } else if(action.equals(IS_AUDIBLEALERT_ENABLED)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED IS_AUDIBLEALERT_ENABLED Plugin");
                PocLogger.logInfo(TAG, "IS_AUDIBLEALERT_ENABLED Plugin");
                boolean rec =  sMgr.isAudioAlertEnabled();
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK,  rec));
                return true;
            } else if(action.equals(GET_ALERTREPEAT_MODE)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED GET_ALERTREPEAT_MODE Plugin");
                PocLogger.logInfo(TAG, "GET_ALERTREPEAT_MODE Plugin");
                // The alert repeat mode is sent as an int; the page must know how the numbers map
                // to modes.
                int rec =  sMgr.getAlertRepeatMode();
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK,  rec));
                return true;
            } else if(action.equals(IS_IPAALERT_ENABLED)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED IS_IPAALERT_ENABLED Plugin");
                PocLogger.logInfo(TAG, "IS_IPAALERT_ENABLED Plugin");
                boolean rec =  sMgr.isIPANotificationEnabled();
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK,  rec));
                return true;
            } else if(action.equals(IS_MISSCALLALERT_ENABLED)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED IS_MISSCALLALERT_ENABLED Plugin");
                PocLogger.logInfo(TAG, "IS_MISSCALLALERT_ENABLED Plugin");
                boolean rec =  sMgr.isMissedCallNotificationEnabled();
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK,  rec));
                return true;
            } else if(action.equals(IS_AVATAR_ENABLED)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED IS_AVATAR_ENABLED Plugin");
                PocLogger.logInfo(TAG, "IS_AVATAR_ENABLED Plugin");
                boolean rec =  sMgr.isAvatarEnabled();
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK,  rec));
                return true;
            } else if(action.equals(IS_GRPCNT_COLOR_ENABLED)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED IS_GRPCNT_COLOR_ENABLED Plugin");
                PocLogger.logInfo(TAG, "IS_GRPCNT_COLOR_ENABLED Plugin");
                boolean rec =  sMgr.isColorEnabled();
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK,  rec));
                return true;
            } else if(action.equals(GET_DISPLAYNAME)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED GET_DISPLAYNAME Plugin");
                PocLogger.logInfo(TAG, "GET_DISPLAYNAME Plugin");
                String rec =  sMgr.getDisplayName();
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK,  rec));
                return true;
            } else if(action.equals(IS_AUTOSTART_ENABLED)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED IS_AUTOSTART_ENABLED Plugin");
                PocLogger.logInfo(TAG, "IS_AUTOSTART_ENABLED Plugin");
                // Auto-start is read from SettingsDelegator rather than SettingsManager, unlike
                // the other is-enabled queries around it.
                boolean rec =  SettingsDelegator.getInstance().isAutoStartEnabled();
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK,  rec));
                return true;
            } else if(action.equals(IS_SPEAKER_ENABLED)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED IS_SPEAKER_ENABLED Plugin");
                PocLogger.logInfo(TAG, "IS_SPEAKER_ENABLED Plugin");
                boolean rec =  sMgr.isSpeakerEnabled();
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK,  rec));
                return true;
            } else if(action.equals(IS_Vol_KEY_AS_PTT_KEY_ENABLED)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED IS_Vol_KEY_AS_PTT_KEY_ENABLED Plugin");
                PocLogger.logInfo(TAG, "IS_Vol_KEY_AS_PTT_KEY_ENABLED Plugin");
                boolean rec =  sMgr.isVolKeyAsPttKeyEnabled();
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK,  rec));
                return true;
            } else if(action.equals(GET_SETTINGS_DATA)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED GET_SETTINGS_DATA Plugin");
                PocLogger.logInfo(TAG, "GET_SETTINGS_DATA Plugin");
                // The array from getSettingsData is sent as is. A null array yields ERROR with an
                // empty-string payload and a false return.
                JSONArray data = null;
                data = sMgr.getSettingsData();
                PocLogger.logInfo(TAG, "array : "+data);
                if(data != null) {
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK,  data));
                } else {
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.ERROR,  ""));
                    return false;
                }
                return true;
            } else if(action.equals(GET_USAGE_INFO)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED GET_USAGE_INFO Plugin");
                PocLogger.logInfo(TAG, "GET_USAGE_INFO Plugin");
                JSONArray data = null;
                // Same pattern as the settings-data query: a non-null array becomes the OK
                // payload, while null gives ERROR with an empty string and a false return.
                data = sMgr.getUsageInfo();
                PocLogger.logInfo(TAG, "array : "+data);
                if(data != null) {
                    PocLogger.logInfo(TAG, "getUsageInfo data NOT NULL.");
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK,  data));
                } else {
                    PocLogger.logInfo(TAG, "getUsageInfo data is NULL, sending error.");
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.ERROR,  ""));
                    return false;
                }
                return true;
            } else if(action.equals(SET_CONTACT_SORT_TYPE)) {
                if(args != null) {
                    PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_CONTACT_SORT_TYPE Plugin");
                    PocLogger.logInfo(TAG, "SET_CONTACT_SORT_TYPE Plugin");
                    // The sort type arrives as a string and is echoed back in the OK payload.
                    // GET_CONTACT_SORT_TYPE returns it as an int.
                    sMgr.setContactSortType(args.getString(0));
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK,  args.getString(0)));
                    return true;
                }
            } else if(action.equals(SET_HISTORY_SORT_TYPE)) {
                if(args != null) {
                    PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_HISTORY_SORT_TYPE Plugin");
                    PocLogger.logInfo(TAG, "SET_HISTORY_SORT_TYPE Plugin");
                    // The history sort type is stored through SettingsDelegator.setHistorySortType, not
                    // through SettingsManager.
                    SettingsDelegator.getInstance().setHistorySortType(args.getString(0));
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK,  args.getString(0)));
                    return true;
                }
            } else if(action.equals(SET_HIDE_OFFLINE_CONTACT)) {
                if(args != null) {
                    PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_HIDE_OFFLINE_CONTACT Plugin");
                    PocLogger.logInfo(TAG, "SET_HIDE_OFFLINE_CONTACT Plugin");
                    // Like the other boolean setters here, this sends OK with no payload once the
                    // setter returns, without checking any result from it.
                    sMgr.setHideOfflineContactEnabled(args.getBoolean(0));
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    return true;
                }
            } else if(action.equals(GET_CONTACT_SORT_TYPE)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED GET_CONTACT_SORT_TYPE Plugin");
                PocLogger.logInfo(TAG, "GET_CONTACT_SORT_TYPE Plugin");
                // The contact sort type comes back from SettingsManager as an int, even though
                // SET_CONTACT_SORT_TYPE stores it from a string.
                int rec =  sMgr.getContactSortType();
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK,  rec));
                return true;
            } else if(action.equals(IS_HIDE_OFFLINE_CONTACT_ENABLED)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED IS_HIDE_OFFLINE_CONTACT_ENABLED Plugin");
                PocLogger.logInfo(TAG, "IS_HIDE_OFFLINE_CONTACT_ENABLED Plugin");
                boolean rec =  sMgr.isHideOfflineContactEnabled();
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK,  rec));
                return true;
            } else if(action.equals(SHOW_TUTORIAL)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SHOW_TUTORIAL Plugin");
                PocLogger.logInfo(TAG, "SHOW_TUTORIAL Plugin");
                if(args != null) {
                    // The expected argument is nested: args[0] is itself an array whose first
                    // element is an object with a string "tutorialLink". A flat object at args[0]
                    // makes getJSONArray throw, ending in ERROR.
                    JSONArray arr = args.getJSONArray(0);
                    JSONObject data = arr.getJSONObject(0) ;
                    String link = data.getString("tutorialLink");

                    sMgr.showTutorialScreen(link);
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    return true;
                }
            } else if(action.equals(SET_PRIVACYMODE)) {
                if(args != null) {
                    PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_PRIVACYMODE Plugin");
                    PocLogger.logInfo(TAG, "SET_PRIVACYMODE Plugin");
                    // The privacy mode is written as a string and echoed back; GET_PRIVACY_MODE
                    // later returns it as an int.
                    sMgr.setPrivacyMode(args.getString(0));
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK,  args.getString(0)));
                    return true;
                }
            } else if(action.equals(GET_PRIVACY_MODE)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED GET_PRIVACY_MODE Plugin");
                PocLogger.logInfo(TAG, "GET_PRIVACY_MODE Plugin");
                int rec =  sMgr.getPrivacyMode();
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK,  rec));
                return true;
            } else if(action.equals(SET_USE_WIFI)) {
                if(args != null) {
                    PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_USE_WIFI Plugin");
                    // The boolean is read into a local first so that the same value is both logged
                    // and stored.
                    boolean b = args.getBoolean(0);
                    PocLogger.logInfo(TAG, "-----SET_USEWIFI Plugin"+b);
                    sMgr.setUseWifiPref(b);
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    return true;
                }
            } else if(action.equals(IS_USE_WIFI_ENABLED)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED IS_USE_WIFI_ENABLED Plugin");
                PocLogger.logInfo(TAG, "-------------IS_USE_WIFI_ENABLED Plugin");
                boolean rec =  sMgr.isUseWiFiEnabled();
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK,  rec));
                return true;
            } else if(action.equals(SET_USE_WIFI_FROM_DIALOG)) {
                if(args != null) {
                    PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_USE_WIFI_FROM_DIALOG Plugin");
                    // This dialog path uses its own setter, setUseWifiFromDialog, instead of
                    // setUseWifiPref, although the argument has the same boolean form.
                    boolean b = args.getBoolean(0);
                    PocLogger.logInfo(TAG, "----------SET_USE_WIFI_FROM_DIALOG Plugin ="+b);
                    sMgr.setUseWifiFromDialog(b);
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    return true;
                }
            } else if(action.equals(SET_CALL_RECONNECT_TONE_ENABLED)) {
                if(args != null) {
                    PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_CALL_RECONNECT_TONE_ENABLED Plugin");
                    PocLogger.logInfo(TAG, "-----------SET_CALL_RECONNECT_TONE_ENABLED----------");
                    boolean send = args.getBoolean(0);
                    // OK is sent only when the setter returns true. A false return, or a null
                    // args, leaves the chain, and the caller receives the final ERROR result.
                    if(sMgr.setCallReconnectToneEnable(send)) {
                        cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                        return true;
                    }
                }
            } else if(action.equals(UPDATE_TALK_GROUP)) {
                if(args != null) {
                    PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED UPDATE_TALK_GROUP Plugin");
                    PocLogger.logInfo(TAG, "-----------UPDATE_TALK_GROUP----------"+args.toString());
                    // The talk-group data uses the same nested shape as the tutorial call: an
                    // array at args[0] whose first element is the object passed to
                    // updateTalkGroup.
                    JSONArray arr = args.getJSONArray(0);
                    JSONObject data = arr.getJSONObject(0) ;
                    sMgr.updateTalkGroup(data);
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    return true;
                }
            } else if(action.equals(SELECT_AVATAR_IMAGE_VIA)) {
                if(args != null) {
                    PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SELECT_AVATAR_IMAGE_VIA Plugin");
                    // The source selector is an int at args[0]. org.json getInt accepts a number
                    // or a numeric string, so "2" is read as 2.
                    sMgr.selectAvatarImageFrom(args.getInt(0));
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    return true;
                }
            } else if(action.equals(CLEAR_TEMP_AVATAR)) {
                if(args != null) {
                    PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED CLEAR_TEMP_AVATAR Plugin");
                    sMgr.clearTempAvatar(args.getString(0));
                }
                // OK is sent even when args is null and nothing was cleared.
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            } else if(action.equals(GET_NATIVE_CONTACT_AVATAR)) {
                if(args != null) {
                    // The contact string is first passed through
                    // AlertUtils.getImagePath. OK is sent without waiting for any
                    // avatar result.
                    String cont = AlertUtils.getImagePath(args.getString(0));
                    sMgr.getNativeContactAvatar(cont);
                }
                // As with clearing the temp avatar, OK is sent even when args is null and no
                // lookup was made.
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            } else if(action.equals(SET_BATTERY_SAVER_ENABLED)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED BATTERY_SAVER Plugin");
                if(sMgr.setBatterySaverOn(args.getBoolean(0))) {
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                }
            } else if(action.equals(SET_VIBRATE_CALL_ENABLED)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED VIBRATE_CALL Plugin");
                // OK and a true return happen only when setVibrateCallOn reports success;
                // otherwise the final ERROR result applies.
                if(sMgr.setVibrateCallOn(args.getBoolean(0))) {
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    return true;
                }
            } else if(action.equals(LOCK_SCREEN_STATE)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED LOCK_SCREEN_STATE Plugin");
                // No null check on args here; a null args or a non-boolean first element throws,
                // and the catch sends ERROR.
                sMgr.setLockScreenState(args.getBoolean(0));
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            } else if(action.equals(SEND_SETTING_UI_STAT)) {
                // When FeatureFlags.isSettingUIStatSupported() is false, nothing is sent to
                // SettingsManager and the caller receives the final ERROR result.
                if(FeatureFlags.isSettingUIStatSupported()) {
                    PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SEND_SETTING_UI_STAT Plugin");
                    sMgr.sendSettingsInfo(args.getJSONArray(0));
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    return true;
                }
            } else if(action.equals(SET_BGC_CONFIRM_POPUP)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED BGC_CONFIRM Plugin");
                // The background-call confirm popup setting is acknowledged only when the setter
                // returns true; a false return falls through to the final ERROR result.
                if(sMgr.setBGCConfirmPopup(args.getBoolean(0))) {
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    return true;
                }
            } else if(action.equals(SET_VMF_ENABLED)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED VMF_ENABLED Plugin");
                // The VMF setting follows the same rule: OK and true only on a true return from
                // setVMFConfirmPopup.
                if(sMgr.setVMFConfirmPopup(args.getBoolean(0))) {
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    return true;
                }
            } else if(action.equals(SET_PTT_KEY_CURRENT_ACTION)) {
                // args[0] must be an object holding string fields "selectedAction" and "uri". Both
                // fields are read before the setter runs, so a missing key throws and no setting
                // is changed.
                if(sMgr.setPTTKeyCurrentAction(args.getJSONObject(0).getString("selectedAction"), args.getJSONObject(0).getString("uri"))) {
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                }
                return true;
            } else if(action.equals(ACCESSORY_COMPATIBILITY_MODE)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED ACCESSORY_COMPATIBILITY_MODE Plugin");
                // The mode string is stored and echoed back unchanged in the OK payload, the same
                // pattern used by the call-priority, PTT-key and audio-profile branches.
                sMgr.setAccessoryCompatibilityMode(args.getString(0));
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK, args.getString(0)));
                return true;
            } else if(action.equals(GSM_CALL_PRIORITY)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED GSM_CALL_PRIORITY Plugin");
                sMgr.setGsmCallAsPriority(args.getString(0));
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK, args.getString(0)));
                return true;
            } else if(action.equals(SET_PTT_KEY)) {
                // There is no FLOW log for this action; the only log line is the generic one at
                // the top of execute.
                sMgr.setPTTKey(args.getString(0));
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK, args.getString(0)));
                return true;
            } else if(action.equals(SET_AUDIO_PROFILE)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_AUDIO_PROFILE Plugin");
                sMgr.setAudioProfile(args.getString(0));
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK, args.getString(0)));
                return true;
            } else if(action.equals(PLAY_BLE_DISCONNECT_TONE)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED BLE_DISCONNECT_STATE Plugin");
                sMgr.setBleTonePlayState(args.getBoolean(0));
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            }
            else if(action.equals(GET_SPEED_DIAL_DATA)) {
                // This branch only triggers getSpeedDialData; no PluginResult is sent on cbc here.
                sMgr.getSpeedDialData();
                return true;
            } else if(action.equals(SET_DEFAULT_SPEED_DIAL)) {
                // args[0] is read as a string and passed to setDefaultSpeedial; the OK result
                // carries no payload.
                sMgr.setDefaultSpeedial(args.getString(0));
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            } else if(action.equals(OPEN_UPGRADE_URL)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED OPEN_UPGRADE_URL Plugin");
                PocLogger.logInfo(TAG, "OPEN_UPGRADE_URL Plugin");
                if(args != null) {
                    // The download URL uses the nested shape: args[0] is an array whose first
                    // element is an object with a string "downloadUrl".
                    JSONArray arr = args.getJSONArray(0);
                    JSONObject data = arr.getJSONObject(0);
                    String downloadURL = data.getString("downloadUrl");
                    sMgr.upgradeRequest(downloadURL);
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    return true;
                }
            } else if(action.equals(SELF_MDN_TO_PLT) ) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SELF_MDN_TO_PLT Plugin");
                PocLogger.logInfo(TAG, "GET_SELF_MDN Plugin");
                if(args != null) {

                    // args[0] must be an object with a string "selfmdn". If the key is missing,
                    // getString throws and the catch sends ERROR instead of OK.
                    JSONObject data = args.getJSONObject(0);
                    String smdn = data.getString("selfmdn");
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                }
                return true;
            } else if(action.equals(SET_IPA_TONEPLAY_MODE)) {
                if(args != null) {
                    PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED IPA_TONEPLAY_MODE Plugin");
                    PocLogger.logInfo(TAG, "IPA_TONEPLAY_MODE Plugin");
                    // The IPA tone mode is written as a string and echoed; GET_IPA_TONEPLAY_MODE
                    // returns it as an int read from SettingsManager.
                    sMgr.setIpaTonePlayMode(args.getString(0));
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK, args.getString(0)));
                    return true;
                }
            } else if(action.equals(GET_IPA_TONEPLAY_MODE)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED GET_IPA_TONEPLAY_MODE Plugin");
                PocLogger.logInfo(TAG, "GET_IPA_TONEPLAY_MODE Plugin");
                int rec = sMgr.getIpaTonePlayMode();
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK,  rec));
                return true;
            } else if(action.equals(SET_MCA_TONEPLAY_MODE)) {
                if(args != null) {
                    PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_MCA_TONEPLAY_MODE Plugin");
                    PocLogger.logInfo(TAG, "SET_MCA_TONEPLAY_MODE Plugin");
                    // Written through SettingsManager here, while GET_MCA_TONEPLAY_MODE reads it
                    // back through SettingsDelegator.
                    sMgr.setMcaTonePlayMode(args.getString(0));
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK, args.getString(0)));
                    return true;
                }
            } else if(action.equals(GET_MCA_TONEPLAY_MODE)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED GET_MCA_TONEPLAY_MODE Plugin");
                PocLogger.logInfo(TAG, "GET_MCA_TONEPLAY_MODE Plugin");
                // The MCA tone mode is read from SettingsDelegator.getMcaTonePlayMode, while its setter goes
                // through SettingsManager.
                int rec = SettingsDelegator.getInstance().getMcaTonePlayMode();
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK,  rec));
                return true;
            } else if(action.equals(GET_BWC_SELECTION)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED GET_BWC_SELECTION Plugin");
                PocLogger.logInfo(TAG, "GET_BWC_SELECTION Plugin");
                // The BWC selection comes from SettingsDelegator.getBwcSelection as an int.
                int rec = SettingsDelegator.getInstance().getBwcSelection();
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK,  rec));
                return true;
            } else if(action.equals(SET_CURRENT_LANGUAGE)) {
                if(args != null) {
                    PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_CURRENT_LANGUAGE Plugin");
                    PocLogger.logInfo(TAG, "SET_CURRENT_LANGUAGE Plugin");
                    // The language string is stored first and echoed in the OK payload.
                    sMgr.setCurrentLanguage(args.getString(0));
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK, args.getString(0)));
                    // flushQueue runs only after the OK result has been sent, so the page's
                    // callback does not depend on the flush.
                    CdeApiFacade.getInstance().flushQueue();
                    return true;
                }
            } else if(action.equals(SET_BACKGROUND_CALL_MODE)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_BACKGROUND_CALL_MODE Plugin");
                // The mode is applied only when the feature flag is set and args is non-null. The
                // OK at the end of the branch is sent in every case, so the page cannot tell
                // whether the mode changed.
                if(FeatureFlags.isBackgroundCallModeSupported()) {
                    if(args != null) {
                        PocLogger.logInfo(TAG, "SET_BACKGROUND_CALL_MODE Plugin");
                        boolean recBgcMode = args.getBoolean(0);
                        sMgr.setBackgroundCallMode(recBgcMode);
                    }
                } else {
                    PocLogger.logInfo(TAG, "BACKGROUND_CALL_MODE not supported");
                }
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            } else if(action.equals(GET_GCM_INFO)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED GET_GCM_INFO Plugin");
                // getGCMInfo returns a boolean, and OK is sent only when it is true.
                boolean rec = sMgr.getGCMInfo();
                if(rec) {
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                }
            } else if(action.equals(RESET_CLIENT_SPECIFIC_SETTING)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED RESET_CLIENT_SPECIFIC_SETTING Plugin");
                PocLogger.logInfo(TAG, "RESET_CLIENT_SPECIFIC_SETTING Plugin");
                // The boolean from resetClientSpecificSettings is both the payload and the return
                // value: true gives OK and true, false gives ERROR and false.
                boolean ret = sMgr.resetClientSpecificSettings();
                if(ret) {
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK, ret));
                    return true;
                } else {
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, ret));
                    return false;
                }
            }
            else if(action.equals(SET_IN_CALL_TONES)) {
                if(args != null) {
                    PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_IN_CALL_TONES Plugin");
                    // args[0] must be an object with a string "callToneType" and a boolean
                    // "value". The same object is read again for the OK payload, so the page gets
                    // back exactly what it sent.
                    JSONObject data = args.getJSONObject(0);
                    sMgr.setInCallTonesSettings(data.getString("callToneType"), data.getBoolean("value"));
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK, args.getJSONObject(0)));
                    return true;
                }
            } else if(action.equals(SET_NETWORK_TONES)) {
                if(args != null) {
                    PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_NETWORK_TONES Plugin---"+args.getString(0));
                    // The tone setting string is passed with a fixed false second argument and
                    // echoed back in the OK payload.
                    sMgr.setNetworkTones(args.getString(0), false);
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK, args.getString(0)));
                    return true;
                }
            }
            else if(action.equals(SET_NETWORK_LOSS_TIMER)) {
                if(args != null) {
                    PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_NETWORK_LOSS_TIMER Plugin");
                    // Like the network-tones branch, this passes the string with a fixed false
                    // second argument and echoes it.
                    sMgr.setNetworkLossTimer(args.getString(0), false);
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK, args.getString(0)));
                    return true;
                }
            }
            else if(action.equals(SET_SEARCH_BY)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_SEARCH_BY Plugin");
                PocLogger.logInfo(TAG, "SET_SEARCH_BY Plugin");
                // The boolean result is sent as the payload of either status and is also the
                // return value. For example, a false from setSearchBy sends ERROR carrying false
                // and returns false.
                bVaule = sMgr.setSearchBy(args.getString(0));
                if(bVaule) {
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK, bVaule));
                    return true;
                } else {
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, bVaule));
                    return false;
                }
            }
           else if(action.equals(SET_SPEED_DIAL_CODE)) {

                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_SPEED_DIAL_CODE Plugin");
                if(args != null) {
                    // The speed-dial entries arrive as a JSON array at args[0]. OK is sent even
                    // when args is null and nothing was stored.
                    sMgr.setSpeedDailCode(args.getJSONArray(0));
                }
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;

            }
            else if(action.equals(SET_ENHANCE_LOUDNESS)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY, PocLogger.FLOW_LEVEL, PocLogger.FLOW_SOURCE, "CALLED SET_ENHANCE_LOUDNESS Plugin");
                if(args != null) {
                    // The loudness setting is applied only when
                    // AlertUtils.isEnhanceAudioSupported() is true. OK is sent either way.
                    // args[0] must hold the ints "fromScreen" and "value".
                    if(AlertUtils.isEnhanceAudioSupported()) {
                        sMgr.setAudioEnhanceMode(args.getJSONObject(0).getInt("fromScreen"), args.getJSONObject(0).getInt("value"));
                    }
                }
                // OK is sent whether or not the loudness was applied, including when args is null.
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            }
            else if(action.equals(SET_SCAN_TALKBACK)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY, PocLogger.FLOW_LEVEL, PocLogger.FLOW_SOURCE, "CALLED SET_SCAN_TALKBACK Plugin");
                if(args != null) {
                    PocLogger.logInfo(TAG, "SET_SCAN_TALKBACK Plugin");
                    // The scan talk-back mode is set only for non-null args, but OK is sent in
                    // either case.
                    sMgr.setScanTalkBackMode(args.getBoolean(0));
                }
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            }
            else if(action.equals(SET_CALL_AUDIO_BAND)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_CALL_AUDIO_BAND Plugin");
                String bAudioBand = args.getString(0);
                PocLogger.logInfo(TAG, "----------SET_CALL_AUDIO_BAND ="+bAudioBand);
                // The band string is stored first, then setPreferredAudioInfo is called. The
                // audio-channel branch uses the same pair of calls in the same order.
                sMgr.setCallAudioBand(bAudioBand);
                sMgr.setPreferredAudioInfo();
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK, args.getString(0)));
                return true;
            }
            else if(action.equals(SET_EMERGENCY_ALERT)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY, PocLogger.FLOW_LEVEL, PocLogger.FLOW_SOURCE, "CALLED SET_EMERGENCY_ALERT Plugin");
                if(args != null) {
                    // The emergency alert data is a JSON array at args[0]. OK is sent regardless
                    // of whether args was present.
                    sMgr.setEmergencyAlert(args.getJSONArray(0));
                }
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            } 
            else if(action.equals(SET_CALL_AUDIO_CHANNEL)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_CALL_AUDIO_CHANNEL Plugin");
                String bAudioChannel = args.getString(0);
                PocLogger.logInfo(TAG, "----------SET_CALL_AUDIO_CHANNEL ="+bAudioChannel);
                // Mirrors the audio-band branch: the channel is stored, then setPreferredAudioInfo
                // is called, then the string is echoed.
                sMgr.setCallAudioChannel(bAudioChannel);
                sMgr.setPreferredAudioInfo();
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK, args.getString(0)));
                return true;
            }
            else if(action.equals(CHNL_ANN_TYPE)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED CHNL_ANN_TYPE Plugin");
                String chnlAnnType = args.getString(0);
                PocLogger.logInfo(TAG, "----------CHNL_ANN_TYPE ="+chnlAnnType);
                // The announcement type string is passed unchanged to setAnnouncementType and
                // echoed in the OK payload.
                sMgr.setAnnouncementType(chnlAnnType);
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK, args.getString(0)));
                return true;
            }
            else if(action.equals(SET_DISCRETE_MDN)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_DISCRETE_MDN Plugin");
                String sDiscreteMDN = args.getString(0);
                PocLogger.logInfo(TAG, "----------SET_DISCRETE_MDN ="+sDiscreteMDN);
                // The MDN string is read once into a local, which is logged and stored; the
                // payload re-reads args[0].
                sMgr.setDiscreteMDN(sDiscreteMDN);
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK, args.getString(0)));
                return true;
            }
            else if(action.equals(SET_VMF_TONE_PLAY_MODE)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_VMF_TONE_PLAY_MODE Plugin");
                // The flag is read as a boolean for the setter, while the OK payload re-reads
                // args[0] with getString.
                boolean isVMFTonePlay = args.getBoolean(0);
                PocLogger.logInfo(TAG, "-----SET_VMF_TONE_PLAY_MODE -----isVMFTonePlay ?"+isVMFTonePlay);
                sMgr.setVMFTonePlayMode(isVMFTonePlay);
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK, args.getString(0)));
                return true;
            }
            else if(action.equals(SET_AUTO_ANSWER_VIDEO_CALL)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_AUTO_ANSWER_VIDEO_CALL Plugin");
                // Auto-answer for video calls takes a boolean at args[0]; the OK result has no
                // payload.
                sMgr.setPtxAutoAnswerVideoEnabled(args.getBoolean(0));
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            }
            else if(action.equals(SET_AUDIO_INTERACTION_TYPE)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_AUDIO_INTERACTION_TYPE Plugin");
                // The interaction type is an int at args[0], while the payload echoes the same
                // element read as a string.
                sMgr.setDualAudioModeForSameTalker(args.getInt(0));
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK, args.getString(0)));
                return true;
            }
            else if(action.equals(SET_UNCONFIRMED_VIDEO_PULL)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_UNCONFIRMED_VIDEO_PULL Plugin");
                // A boolean at args[0] is stored through setUnconfirmedVideoPull; the payload
                // echoes args[0] as a string.
                sMgr.setUnconfirmedVideoPull(args.getBoolean(0));
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK, args.getString(0)));
                return true;
            }
            else if(action.equals(HIDE_ENG_MENU) )
            {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED HIDE_ENG_MENU Plugin");
                // No arguments are read; hideEngMenu is called and OK is sent unconditionally.
                sMgr.hideEngMenu();
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            }
            else if(action.equals(GET_OSM_DISPLAY_TYPE) || action.equals(GET_OSM_ALERT_OPTION_MODE) )
            {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED "+action+" Plugin");
                // The action name itself selects which value getOSMDisplayType looks up, so both
                // OSM actions share this branch.
                int value = sMgr.getOSMDisplayType(action);
                // -1 is treated as failure and gives ERROR; any other value gives OK. Neither
                // result carries the value, and both return true. For example, a lookup returning
                // 2 sends a bare OK.
                if(value != (-1))
                {
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    return true;
                }
                else
                {
                    cbc.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
                    return true;
                }
            }
            else if(action.equals(GET_MODIFIED_SETTINGS_DATA))
            {
                // The settings themselves reach the page through the UI listener.
                sMgr.getModifiedSettingsData();
                // The OK result has no payload and is sent right after getModifiedSettingsData
                // returns.
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            }
            else if(action.equals(GET_IN_CALL_TONE_VOLUME))
            {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED GET_IN_CALL_TONE_VOLUME Plugin");
                // The volume level is an int from SettingsManager.
                int inCallToneVolume = sMgr.getInCallToneVolume();
                JSONArray arra = new JSONArray();
                // The level is wrapped in a one-element array of objects. For example, a level of
                // 5 is sent as [{"ictVolumeLevel":5}].
                arra.put(new JSONObject().put("ictVolumeLevel", inCallToneVolume));

                PocLogger.logInfo(TAG, "GET_IN_CALL_TONE_VOLUME Plugin--VALUE--"+arra);
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK, arra));
                return true;
            }
            else if(action.equals(SET_LOCK_SCREEN_OPTION)) {
                PocLogger.logFlow(PocLogger.FLOW_CATEGORY,PocLogger.FLOW_LEVEL,PocLogger.FLOW_SOURCE,"CALLED SET_LOCK_SCREEN_OPTION Plugin");
                // Same gating as the background-call branch: the option is stored only when the
                // feature flag is set and args is non-null, but OK is always sent.
                if(FeatureFlags.isLockScreenOptionSupported()) {
                    if(args != null) {
                        PocLogger.logInfo(TAG, "SET_LOCK_SCREEN_OPTION Plugin");
                        boolean lockScreenState = args.getBoolean(0);
                        sMgr.setLockScreenOption(lockScreenState);
                    }
                } else {
                    PocLogger.logInfo(TAG, "SET_LOCK_SCREEN_OPTION is not supported");
                }
                cbc.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
            }
        } catch(Exception e) {
            // Catches anything thrown inside the dispatch, most often a JSON exception from a
            // missing or mistyped argument. It logs the exception, sends a bare ERROR and returns
            // false.
            PocLogger.logError(TAG, "Exception in SettingsMgrPlugin execute() : "+e);
            cbc.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
            return false;
        }

        // Reached for action names that match no constant, and for branches whose inner condition
        // failed without returning, such as null args or a false setter result. Returning false
        // tells Cordova the action was not handled.
        cbc.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
        return false;
    }
}
