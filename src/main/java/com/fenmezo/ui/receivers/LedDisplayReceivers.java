/*
 * Turns broadcasts from the LED display side into app actions, choosing a handler by intent
 * action. Screen notices update the static currentScreen, push a screenstate config through the
 * lock state and refresh the ambient display. Settings broadcasts apply and persist single
 * options. SEND_IPA starts a personal alert. EMERGENCY_EXTRA arms, starts or stops man-down and
 * lone-worker emergencies and answers with a reqid/result status. Two engineering actions copy
 * logs or switch log output. The static flags set by the arm requests are read by later start/stop
 * requests, so arming normally comes before starting.
 */
package com.fenmezo.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.AmbientDisplay;
import obfuscated.AppState;
import obfuscated.SettingsManager2;
import obfuscated.CallsHandler;
import obfuscated.EngOptionManager;
import obfuscated.EmrgCallsManager;
import obfuscated.EventType3;
import obfuscated.LedDisplayController;
import obfuscated.PocLogger;
import obfuscated.PocMisc;
import obfuscated.PresenceState2;
import obfuscated.ScanController;
import obfuscated.UIController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LedDisplayReceivers extends BroadcastReceiver {

    // variable to indicate whether manDown is active or not
    public static boolean mandownActive = false;

    // variable to indicate whether loneworker is active or not
    public static boolean loneWorkerActive = false;

    // mcx support screens
    public enum ScreenState {
        /**
         * The ordinals double as the integer screen codes sent in EXTRA_CURRENT_SCREEN:
         * invalid_screen is 0, Camped_Group_Screen 1, Contact_list 2, IPA_list 3 and
         * Emergency_list 4, which is why the code compares extras against ordinal().
         */
        invalid_screen,
        Camped_Group_Screen,
        Contact_list,
        IPA_list,
        Emergency_list
    }

    // holds current screen information
    public static ScreenState currentScreen = ScreenState.invalid_screen;

    @Override
    public void onReceive (Context context , Intent intent) {
        // A broadcast with no action cannot be routed to any branch below, so it is logged and
        // dropped.
        if(intent == null || intent.getAction() == null) {
            PocLogger.logVerbose("LedDisplayReceivers","Invalid Intent/Action received: ");
            return;
        }

        PocLogger.logVerbose("LedDisplayReceivers","Intent received: " + intent);
        PocLogger.logVerbose("LedDisplayReceivers","Action" + intent.getAction());

        if ("com.mcx.intent.action.CURRENT_SCREEN_INFO".equals(intent.getAction())) {

            if (intent.hasExtra("EXTRA_CURRENT_SCREEN")) {
                PocLogger.logVerbose("LedDisplayReceivers","Extra current screen:" + intent.getIntExtra("EXTRA_CURRENT_SCREEN", -1));

                // While offline, no lock state or display update is sent. Only a camped group
                // screen (code 1) is remembered in currentScreen, so later readers of
                // getCurrentScreen still see it. Any other screen code is dropped and leaves
                // currentScreen as it was.
                if(!AppState.getInstance().isNetworkConnected()) {
                    PocLogger.logVerbose("LedDisplayReceivers", "Not connected to network so ignoring");

                    if (ScreenState.Camped_Group_Screen.ordinal() == intent.getIntExtra("EXTRA_CURRENT_SCREEN", 0)) {
                        PocLogger.logVerbose("LedDisplayReceivers", "Storing the camped group screen, in case if needed");
                        currentScreen = LedDisplayReceivers.ScreenState.Camped_Group_Screen;
                    }

                    return;
                }

                // During an emergency, only the camped group screen is refused, so the emergency
                // display is not replaced. Other screen codes still go through the switch.
                if (EmrgCallsManager.emrgState &&
                        ScreenState.Camped_Group_Screen.ordinal() == intent.getIntExtra("EXTRA_CURRENT_SCREEN", 0)) {
                    PocLogger.logVerbose("LedDisplayReceivers", "During emergency, no screen updates entertained from OEM");
                    return;
                }

                try {
                    JSONObject lockCfg = new JSONObject();

                    // Codes 1 to 4 set currentScreen and put the same number under screenstate.
                    // Code 6 has no ScreenState and is handled apart. Every other value, including
                    // 0 and 5, falls to default.
                    switch(intent.getIntExtra("EXTRA_CURRENT_SCREEN", 0)) {
                        case 1:
                            currentScreen = ScreenState.Camped_Group_Screen;
                            lockCfg.put("screenstate",1);
                            break;
                        case 2:
                            currentScreen = ScreenState.Contact_list;
                            lockCfg.put("screenstate",2);
                            break;
                        case 3:
                            currentScreen = ScreenState.IPA_list;
                            lockCfg.put("screenstate",3);
                            break;
                        case 4:
                            currentScreen = ScreenState.Emergency_list;
                            lockCfg.put("screenstate",4);
                            break;
                        // Code 6 only redraws the ambient contact text when an ambient call is
                        // running. It returns early, so currentScreen is left unchanged and no
                        // lock state is sent.
                        case 6:
                            if (PocMisc.getInstance().isAmbientCallActive()) {
                                PocLogger.logVerbose("LedDisplayReceivers", "Ambient call active, show the ambient string");
                                AmbientDisplay.getInstance().display(AmbientDisplay.getInstance().getContactInfo());
                            } else {
                                PocLogger.logVerbose("LedDisplayReceivers", "Ambient call not active, nothing to show");
                            }
                            return;
                        // An unknown code keeps the previous currentScreen, and the still-empty
                        // lockCfg is sent on below. If the earlier screen was the camped group
                        // screen, the ambient display refresh also runs.
                        default:
                            PocLogger.logVerbose("LedDisplayReceivers","Invalid screen state received: ");
                            break;
                    }

                    // Send notification about screen state change
                    UIController.getInstance().getLockState().sendLockState(lockCfg);

                    // Display priority on the camped group screen: an ambient call shows contact
                    // info; any other active call shows event info; with no call the emergency
                    // info is shown.
                    if (currentScreen == ScreenState.Camped_Group_Screen) {

                        if (PocMisc.getInstance().isActiveCall()) {
                            if (PocMisc.getInstance().isAmbientCallActive()) {
                                PocLogger.logVerbose("LedDisplayReceivers", "Ambient call active, show the ambient string");
                                AmbientDisplay.getInstance().display(AmbientDisplay.getInstance().getContactInfo());
                            } else {
                                AmbientDisplay.getInstance().display(AmbientDisplay.getInstance().getEventInfo());
                            }
                        } else {
                            AmbientDisplay.getInstance().display(AmbientDisplay.getInstance().getEmergencyInfo());
                        }
                    }
                }
                catch(Exception e) {
                    // Any exception from the JSON build, the lock state or the display is only
                    // logged, so the sender gets no error back.
                    PocLogger.logVerbose("LedDisplayReceivers", "Exception on LED_CURRENT_SCREEN_INFO " + e.getMessage());
                }
            }
            else {
                PocLogger.logVerbose("LedDisplayReceivers","EXTRA_CURRENT_SCREEN is not passed ");
            }
        }
        else if ("com.mcx.intent.action.PTT_SETTINGS".equals(intent.getAction()) ||
                "com.mcx.intent.action.PORTAL_CONFIG_INFO".equals(intent.getAction())) {

            // opcode is reused later for the in-call tone extra. bFlag turns true only when a
            // known Wi-Fi/LTE value was put into lockCfg, so unknown values apply nothing.
            int opcode = -1;
            boolean bFlag = false;

            // handle the wifi/lte setting
            if (intent.hasExtra("EXTRA_WIFI_LTE_SETTING")) {

                // A missing or non-integer value reads as -1 and skips the block. Values other
                // than 1 or 2 reach the switch but match no case, so bFlag stays false.
                opcode = intent.getIntExtra("EXTRA_WIFI_LTE_SETTING", -1);
                if (opcode != -1) {
                    JSONObject lockCfg = new JSONObject();

                    switch (opcode) {
                        case 1:
                            // LTE + Wifi ON
                            try {
                                lockCfg.put("usewifienabled", true);
                                bFlag = true;

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;

                        case 2:
                            // LTE + Wifi OFF
                            try {
                                lockCfg.put("usewifienabled", false);
                                bFlag = true;

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                    }

                    // The config is applied to the lock state first and then persisted through
                    // SettingsManager2, so listeners and stored settings get the same object.
                    if (bFlag) {
                        // Apply the setting and notify the listeners
                        UIController.getInstance().getLockState().setLockState(lockCfg);
                        SettingsManager2.getInstance().saveSettings(lockCfg);
                    }
                }
            }

            // handle presence change
            if (intent.hasExtra("EXTRA_PRESENCE_CHANGE")) {
                // Several extras can come in one broadcast. Each is handled in its own try, so a
                // failure in one does not stop the others.
                try {
                    // default to invalid state for unknown values
                    PresenceState2 CurrentPresence = PresenceState2.ENUM_INVALID_AVAIL_STS;

                    // map the received value to a presence state
                    int presence = intent.getIntExtra("EXTRA_PRESENCE_CHANGE",
                            PresenceState2.ENUM_AVAILABLE.ordinal());
                    // Only the AVAILABLE and DND ordinals are mapped. Any other number is still
                    // passed on as ENUM_INVALID_AVAIL_STS rather than being dropped.
                    if (presence == PresenceState2.ENUM_AVAILABLE.ordinal()) {
                        CurrentPresence = PresenceState2.ENUM_AVAILABLE;
                    } else if (presence == PresenceState2.ENUM_DND.ordinal()) {
                        CurrentPresence = PresenceState2.ENUM_DND;
                    }
                    UIController.getInstance().setSelfPresence(CurrentPresence);
                }
                catch(Exception e) {
                    PocLogger.logVerbose("LedDisplayReceivers","Exception on LED_PRESENCE_CHANGE " + e.getMessage());
                }
            }

            if (intent.hasExtra("EXTRA_SCAN_CHANGE")) {

                try {
                    PocLogger.logVerbose("LedDisplayReceivers",
                            "TGSC_FEATURE: " + AppState.tgscFeature +
                            "scane mode change capability: " + AppState.scanCapability);

                    // Scan mode can only change when the TGSC feature is on and scanCapability is
                    // exactly 1. Otherwise the display gets reqid 9 with result 0.
                    if (AppState.tgscFeature == true && AppState.scanCapability == 1) {
                        boolean isScanEnabled = false;

                        // Only 0 turns scanning off. Any other number turns it on, including the
                        // -1 returned when the extra is not an integer.
                        if (intent.getIntExtra("EXTRA_SCAN_CHANGE", -1) == 0) {
                            isScanEnabled = false;
                        } else {
                            isScanEnabled = true;
                        }

                        // get default host group
                        JSONArray scanjson = ScanController.Holder.getInstance().getCampInfo();
                        // The first entry of the camp info holds the default group. An empty array
                        // makes getJSONObject throw, which is caught below, so no reqid 9 reply is
                        // sent.
                        JSONObject defaultgrp = scanjson.getJSONObject(0);
                        String defaultgrpId = null;
                        boolean waitingPeriod = false;

                        // When a key is absent, defaultgrpId stays null and waitingPeriod stays
                        // false before setCampMode is called.
                        if (defaultgrp.has("defaultgrpId")) {
                            defaultgrpId = defaultgrp.getString("defaultgrpId");
                        }

                        if (defaultgrp.has("waitingPeriod")) {
                            waitingPeriod = defaultgrp.getBoolean("waitingPeriod");
                        }

                        JSONObject callMgrRsp = ScanController.Holder.getInstance().setCampMode(defaultgrpId, isScanEnabled, waitingPeriod);
                        boolean status = false;

                        // getBoolean throws if statusCode is missing from the response. That path
                        // ends in the catch and sends no reply.
                        status = callMgrRsp.getBoolean("statusCode");
                        // On success the new mode is stored in AppState.scanModeEnabled and the
                        // scan flag is set on LedDisplayController. No reqid 9 status is sent from
                        // this branch.
                        if (status) {
                            AppState.scanModeEnabled = isScanEnabled;
                            LedDisplayController.getInstance().setScanModeFlag(true);
                        } else {
                            // Error code 1147 is answered with result 1 and every other failure
                            // code with result 0, both under reqid 9.
                            if (callMgrRsp.getInt("errorCode") == 1147) {

                                JSONObject reqOutMsg = new JSONObject();
                                reqOutMsg.put("reqid", 9);
                                reqOutMsg.put("result", 1);
                                LedDisplayController.getInstance().requestStatus(reqOutMsg);

                            } else {
                                JSONObject reqOutMsg = new JSONObject();
                                reqOutMsg.put("reqid", 9);
                                reqOutMsg.put("result", 0);
                                LedDisplayController.getInstance().requestStatus(reqOutMsg);
                            }
                        }
                    } else {
                        JSONObject reqOutMsg = new JSONObject();
                        reqOutMsg.put("reqid", 9);
                        reqOutMsg.put("result", 0);
                        LedDisplayController.getInstance().requestStatus(reqOutMsg);
                    }
                } catch (Exception e) {
                    PocLogger.logVerbose("LedDisplayReceivers", "Exception on LED_SCAN_CHANGE " + e.getMessage());
                }
            }

            if (intent.hasExtra("EXTRA_ALERT_TONE")) {
                try {
                    JSONObject suiCfg = new JSONObject();
                    // Any nonzero value turns the alert tone on and 0 turns it off. The value is
                    // applied and also persisted.
                    suiCfg.put("SUITonePlay",(0 != intent.getIntExtra("EXTRA_ALERT_TONE",0)));
                    UIController.getInstance().getLockState().setLockState(suiCfg);
                    SettingsManager2.getInstance().saveSettings(suiCfg);
                }
                catch(Exception e) {
                    PocLogger.logVerbose("LedDisplayReceivers","Exception on EXTRA_ALERT_TONE " + e.getMessage());
                }
            }

            if (intent.hasExtra("EXTRA_VOICE_ANNOUNCEMENT")) {
                try {
                    JSONObject suiCfg = new JSONObject();

                    // Only 1 maps chnlAnnouncement to 3; every other value maps it to 0. Unlike
                    // the other settings, this one goes to the lock state only and is not saved
                    // through SettingsManager2.
                    if (1 == intent.getIntExtra("EXTRA_VOICE_ANNOUNCEMENT", 0)) {
                        suiCfg.put("chnlAnnouncement",3);
                    }
                    else {
                        suiCfg.put("chnlAnnouncement",0);
                    }

                    UIController.getInstance().getLockState().setLockState(suiCfg);
                }
                catch(Exception e) {
                    PocLogger.logVerbose("LedDisplayReceivers","Exception on EXTRA_VOICE_ANNOUNCEMENT " + e.getMessage());
                }
            }

            if (intent.hasExtra("EXTRA_IN_CALL_TONE")) {
                try {
                    JSONObject suiCfg = new JSONObject();
                    // A missing or non-integer value reads as -1 and is logged without changing
                    // anything.
                    opcode = intent.getIntExtra("EXTRA_IN_CALL_TONE", -1);

                    if (opcode == -1)
                        PocLogger.logVerbose("LedDisplayReceivers", "No value received in EXTRA_IN_CALL_TONE");
                    else {
                        // set the incall tone property
                        suiCfg.put("SUIInCallTonePlay", opcode);
                        // The raw value goes to the lock state first. The key is then removed so
                        // the object saved below holds only the decoded flags.
                        UIController.getInstance().getLockState().setLockState(suiCfg);
                        suiCfg.remove("SUIInCallTonePlay");

                        // read the bit positions
                        boolean incoming = 		isBitSet(opcode, 1);
                        boolean grantAcquired = isBitSet(opcode, 2);
                        boolean free = 			isBitSet(opcode, 3);
                        boolean release = 		isBitSet(opcode, 4);
                        boolean errorbusy = 	isBitSet(opcode, 5);

                        // notify the listeners
                        suiCfg.put("incoming", 		incoming);
                        suiCfg.put("grantAcquired", grantAcquired);
                        suiCfg.put("free",			free);
                        suiCfg.put("release", 		release);
                        suiCfg.put("errorbusy",		errorbusy);
                        SettingsManager2.getInstance().saveSettings(suiCfg);
                    }
                }
                catch(Exception e) {
                    PocLogger.logVerbose("LedDisplayReceivers","Exception on EXTRA_INCALL_TONE " + e.getMessage());
                }
            }
        }
        // request from the LED display to send ipa
        else if ("com.mcx.intent.action.SEND_IPA".equals(intent.getAction())) {
            if (intent.hasExtra("EXTRA_PTT_URI")) {
                try {
                    // get the uri and make ipa call request
                    String uri = intent.getStringExtra("EXTRA_PTT_URI");
                    // getStringExtra returns null when the extra is not a String. Calling isEmpty
                    // on null then throws and is logged by the catch. A non-empty uri is sent as a
                    // personal alert with the argument 2.
                    if (uri.isEmpty())
                        PocLogger.logVerbose("LedDisplayReceivers", "SEND_IPA received empty uri ");
                    else
                        CallsHandler.getInstance().sendPersonalAlert(uri, 2);
                }
                catch(Exception e) {
                    PocLogger.logVerbose("LedDisplayReceivers","Exception on SEND_IPA " + e.getMessage());
                }
            }
        }
        // handle the emergency extra actions
        else if ("com.mcx.intent.action.EMERGENCY_EXTRA".equals(intent.getAction())) {
            // The four extras are tried in a fixed order and only the first one present is
            // handled. A broadcast carrying several handles only the earliest in this chain.
            try {
                // create a response json
                JSONObject reqOutMsg = new JSONObject();

                // check for actionID for led call to mandown
                if (intent.hasExtra("EXTRA_MANDOWN_SETTING")) {

                    // Arming man-down (value 1) replies reqid 1 and sets mandownActive only when
                    // emergencies are enabled; otherwise result is 0. Any other value disarms with
                    // reqid 2 and always succeeds.
                    if (intent.getIntExtra("EXTRA_MANDOWN_SETTING", 0) == 1) {
                        // create mandown request
                        reqOutMsg.put("reqid", 1);
                        if (!AppState.emergencyEnabled) {
                            reqOutMsg.put("result", 0);
                        } else {
                            mandownActive = true;
                            // send success
                            reqOutMsg.put("result", 1);
                        }
                    } else {
                        mandownActive = false;
                        reqOutMsg.put("reqid", 2);
                        reqOutMsg.put("result", 1);
                    }
                    LedDisplayController.getInstance().requestStatus(reqOutMsg);
                }
                // check for actionID for lone worker
                else if (intent.hasExtra("EXTRA_LONEWORKER_SETTING")) {
                    // Lone worker uses the same pattern: arming replies reqid 5 and depends on
                    // AppState.emergencyEnabled, while disarming replies reqid 6 and always
                    // succeeds.
                    if (intent.getIntExtra("EXTRA_LONEWORKER_SETTING", 0) == 1) {
                        // create lone worker request
                        reqOutMsg.put("reqid", 5);
                        if (!AppState.emergencyEnabled) {
                            reqOutMsg.put("result", 0);
                        } else {
                            loneWorkerActive = true;
                            // send success
                            reqOutMsg.put("result", 1);
                        }
                    } else {
                        loneWorkerActive = false;
                        reqOutMsg.put("reqid", 6);
                        reqOutMsg.put("result", 1);
                    }
                    LedDisplayController.getInstance().requestStatus(reqOutMsg);
                }
                // check for actionID const for led - to start/stop mandown
                else if (intent.hasExtra("EXTRA_MANDOWN_STATE")) {

                    // Starting (value 1, reqid 3) or stopping (reqid 4) man-down is allowed when
                    // it was armed or emergencies are enabled. A success declares or cancels an
                    // emergency event before the status is sent.
                    if (intent.getIntExtra("EXTRA_MANDOWN_STATE", 0) == 1) {
                        reqOutMsg.put("reqid", 3);
                        if (mandownActive || AppState.emergencyEnabled) {
                            // send success
                            reqOutMsg.put("result", 1);
                            UIController.getInstance().getCallHandler().handleEmergencyEvent(EventType3.ENUM_EVENT_DECLARE.getValue());
                        } else {
                            // send failure
                            reqOutMsg.put("result", 0);
                        }
                    } else {
                        // create mandown de-request
                        reqOutMsg.put("reqid", 4);
                        if (mandownActive || AppState.emergencyEnabled) {
                            // send success
                            reqOutMsg.put("result", 1);
                            UIController.getInstance().getCallHandler().handleEmergencyEvent(EventType3.ENUM_EVENT_CANCEL.getValue());
                        } else {
                            // send failure
                            reqOutMsg.put("result", 0);
                        }
                    }
                    LedDisplayController.getInstance().requestStatus(reqOutMsg);
                }
                // check for actionID to start/stop lone worker
                else if (intent.hasExtra("EXTRA_LONEWORKER_STATE")) {

                    // Lone-worker start (reqid 7) and stop (reqid 8) follow the man-down rules,
                    // using loneWorkerActive in place of mandownActive. The status is sent inside
                    // each branch instead of after them.
                    if (intent.getIntExtra("EXTRA_LONEWORKER_STATE", 0) == 1) {
                        reqOutMsg.put("reqid", 7);
                        if (loneWorkerActive || AppState.emergencyEnabled) {
                            // send success
                            reqOutMsg.put("result", 1);
                            UIController.getInstance().getCallHandler().handleEmergencyEvent(EventType3.ENUM_EVENT_DECLARE.getValue());
                        } else {
                            // send failure
                            reqOutMsg.put("result", 0);
                        }

                        LedDisplayController.getInstance().requestStatus(reqOutMsg);
                    } else {
                        // create lone worker de-request
                        reqOutMsg.put("reqid", 8);
                        if (loneWorkerActive || AppState.emergencyEnabled) {
                            // send success
                            reqOutMsg.put("result", 1);
                            UIController.getInstance().getCallHandler().handleEmergencyEvent(EventType3.ENUM_EVENT_CANCEL.getValue());
                        } else {
                            // send failure
                            reqOutMsg.put("result", 0);
                        }

                        LedDisplayController.getInstance().requestStatus(reqOutMsg);
                    }
                }
                else
                    PocLogger.logVerbose("LedDisplayReceivers", "No Extra's on ACTION_EMERGENCY_EXTRA ");
            }
            catch (Exception e) {
                // Any exception, including a failure while sending the status, is only logged, so
                // the display may receive no reply.
                PocLogger.logVerbose("LedDisplayReceivers","Exception on ACTION_EMERGENCY_EXTRA " + e.getMessage());
            }
        }
        // check for intent for copying logs
        else if ("com.mcx.intent.action.COLLECT_PTT_LOGS".equals(intent.getAction())) {

            // call the copy logs to internal sdcard
            PocLogger.logVerbose("LedDisplayReceivers","Calling function to copy logs to sdcard");
            // No extras are read; the broadcast only triggers the log copy.
            EngOptionManager.getInstance().copyLogsToSdcard();
            PocLogger.logVerbose("LedDisplayReceivers","Done Calling function to copy logs to sdcard. Now waiting to complete.");

        }
        // check for intent for turn on console
        else if ("com.mcx.intent.action.CONSOLE_LOGGING".equals(intent.getAction())) {

            if (intent.hasExtra("EXTRA_CONSOLE_LOG_SETTING")) {
                // toggle console logging and file logging
                boolean status;
                // Any nonzero value turns console logging on and file logging off; 0 does the
                // opposite. The two outputs are never set to the same state here.
                if (intent.getIntExtra("EXTRA_CONSOLE_LOG_SETTING",0) != 0)
                    status = true;
                else
                    status = false;
                PocLogger.logVerbose("LedDisplayReceivers",
                        "Calling function to turn console on/off and file logging off/on: status:" + status);
                EngOptionManager debugSettings = EngOptionManager.getInstance();
                debugSettings.setLogPrintConsole(status);
                debugSettings.setLogPrintLogfile(!status);
            }
        }
    }

    /**
     * bit is one-based, so bit 1 tests the lowest bit. For example, isBitSet(6, 2) computes 6 & 2
     * = 2 and returns true, while isBitSet(6, 1) computes 6 & 1 = 0 and returns false.
     */
    public static boolean isBitSet(int value, int bit) {
        return (value & (1 << (bit-1))) > 0;
    }

    /**
     * Returns the last screen stored by onReceive. It is invalid_screen until a valid screen code
     * has arrived.
     */
    public static ScreenState getCurrentScreen() {
        return currentScreen;
    }
}
