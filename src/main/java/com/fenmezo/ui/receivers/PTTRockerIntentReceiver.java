/*
 * Turns rocker and channel-button broadcasts into next, previous, zone and channel commands for
 * the UI layer. onReceive first drops the event when the client is a MOC client, when
 * isLexL11Device is true and the radio service is on, when radioClientEnabled is off, or when the
 * main tab is not showing. It then picks one of three paths by device model. isLexL11Device
 * devices map the attached KeyEvent's up/down state to a press. Most other models turn each
 * broadcast into a full press-and-release, or into a zone or channel number from the "id" extra.
 * The listed excluded models read the KeyEvent, may end a current call through
 * endCallForChannelChange, and report held keys as repeats. Every command goes through
 * UIController's rocker key listener or call handler, and calls are ended through CallEndManager
 * using call data stored in AppState.
 */
package com.fenmezo.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.fenmezo.platform.MotoLexPTTDevices;

import obfuscated.AppState;
import obfuscated.CallEndManager;
import obfuscated.CallType;
import obfuscated.DeviceSpecificConfiguration;
import obfuscated.DisconnectReason2;
import obfuscated.AppInitManager;
import obfuscated.FeatureFlags2;
import obfuscated.PocLogger;
import obfuscated.PocMisc;
import obfuscated.SupplServCallType2;
import obfuscated.UIController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles Rocker/Key events
 * 
 */
public class PTTRockerIntentReceiver extends BroadcastReceiver
{
    public boolean active = false;
    public Context context = null;

    /**
     * The guard checks run in a fixed order and each one returns early, so no command reaches the
     * UI unless all of them pass. Action names are always compared case-insensitively. Any
     * exception thrown while dispatching is caught at the end and printed, so a malformed
     * broadcast never propagates out of the receiver.
     */
    @Override
    public void onReceive(Context context, Intent intent)
    {
        this.context = context;
        PocLogger.log("com.fenmezo.ui.receivers.PTTRockerIntentReceiver", "-------PTTRockerIntentReceiver " + intent.getAction());

        // MOC clients return here before any other check, so none of the later device or UI state
        // is consulted for them.
        if (AppState.getAppState().isMocClient())
        {
            PocLogger.log("com.fenmezo.ui.receivers.PTTRockerIntentReceiver", "returning without handling as this is MOC client");
            return;
        }
        /* If the radio service is on, ignore key presses */
        if (DeviceSpecificConfiguration.isLexL11Device() && MotoLexPTTDevices.getInstance().isRadioServiceOn()) {
            PocLogger.log("com.fenmezo.ui.receivers.PTTRockerIntentReceiver", "MOTO_LEX_L11 devices if Radio Service ON... key action ignored");
            return;
        }
        // The radio-client flag is a static field that is read fresh on every broadcast, so
        // changing it affects the next event.
        if (!FeatureFlags2.radioClientEnabled)
        {
            PocLogger.log("com.fenmezo.ui.receivers.PTTRockerIntentReceiver", "------- isRadioClient" + FeatureFlags2.radioClientEnabled + " Hence not handling");
            return;
        }
        /*
         * If app is not in a screen whose mode is main, then do not consider
         * any key events.
         */
        if (!UIController.getInstance().isMainTabShown())
        {
            PocLogger.log("com.fenmezo.ui.receivers.PTTRockerIntentReceiver", "------- App is not in Main screen so Returing---");
            return;
        }

        try
        {
            // A broadcast with no action skips every branch below and produces no command.
            if (intent.getAction() != null)
            {
                // On these devices the direction comes from the action name and the press state
                // comes from the KeyEvent extra. ACTION_BUTTON_NEXT means next, and any other
                // action, including ACTION_BUTTON_PREVIOUS, is treated as previous.
                if (DeviceSpecificConfiguration.isLexL11Device())
                {
                    KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                    PocLogger.log("com.fenmezo.ui.receivers.PTTRockerIntentReceiver", "------- onReceive inent.getAction=" + intent.toString());
                    PocLogger.log("com.fenmezo.ui.receivers.PTTRockerIntentReceiver", "---KeyCode:" + keyEvent.getAction());
                    if (intent.getAction().equalsIgnoreCase("com.fenmezo.intent.action.ACTION_BUTTON_NEXT"))
                    // for next action
                    {
                        // ACTION_UP is passed as "true" and every other key action as "false", so
                        // one physical press reaches the listener as "false" then "true".
                        if (keyEvent.getAction() == KeyEvent.ACTION_UP)
                        {
                            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED rockerFunctionKeyPress for Next : Action UP");
                            UIController.getInstance().getRockerKeyListener().rockerFunctionKeyPress("NEXT", "true");
                        }
                        else
                        {
                            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED rockerFunctionKeyPress for Next : Action Down");
                            UIController.getInstance().getRockerKeyListener().rockerFunctionKeyPress("NEXT", "false");
                        }
                    }
                    else
                    // for prev
                    {
                        if (keyEvent.getAction() == KeyEvent.ACTION_UP)
                        {
                            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED rockerFunctionKeyPress for PREV : Action UP");
                            UIController.getInstance().getRockerKeyListener().rockerFunctionKeyPress("PREV", "true");
                        }
                        else
                        {
                            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED rockerFunctionKeyPress for PREV : Action Down");
                            UIController.getInstance().getRockerKeyListener().rockerFunctionKeyPress("PREV", "false");
                        }
                    }
                }
                else if (!DeviceSpecificConfiguration.getModel().contains("EVOLVE") && !DeviceSpecificConfiguration.getModel().contains("IQN 5000") && !DeviceSpecificConfiguration.getModel().contains("MSLB-MKZ") &&
                        !DeviceSpecificConfiguration.getModel().equalsIgnoreCase("sq80x") && !DeviceSpecificConfiguration.getModel().contains("VanGogh"))
                {
                    // Models outside the excluded list get no KeyEvent here, so each next
                    // broadcast is turned into a complete press. The listener receives "false"
                    // then "true", in that order, which is the same sequence an L11
                    // press-and-release produces. Both the generic PTT action and the app's own
                    // action are accepted.
                    if (intent.getAction().equalsIgnoreCase("android.intent.action.PTT.CHANNEL.next") || intent.getAction().equalsIgnoreCase("com.fenmezo.intent.action.ACTION_BUTTON_NEXT"))
                    {
                        PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED rockerFunctionKeyPress for Next : false");
                        UIController.getInstance().getRockerKeyListener().rockerFunctionKeyPress("NEXT", "false");
                        PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED rockerFunctionKeyPress for Next : true");
                        UIController.getInstance().getRockerKeyListener().rockerFunctionKeyPress("NEXT", "true");
                    }
                    else if (intent.getAction().equalsIgnoreCase("android.intent.action.PTT.CHANNEL.prev") || intent.getAction().equalsIgnoreCase("com.fenmezo.intent.action.ACTION_BUTTON_PREVIOUS"))
                    {
                        // Mirrors the next branch with "PREV". The release is sent right after the
                        // press in the same call, so a held key cannot be reported on this path.
                        PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED rockerFunctionKeyPress for PREV : false");
                        UIController.getInstance().getRockerKeyListener().rockerFunctionKeyPress("PREV", "false");
                        PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED rockerFunctionKeyPress for PREV : true");
                        UIController.getInstance().getRockerKeyListener().rockerFunctionKeyPress("PREV", "true");
                    }

                    else if (intent.getAction().equalsIgnoreCase("com.fenmezo.intent.action.PTT.ZONE"))
                    {
                        // Zone and channel broadcasts carry the target number in the int extra
                        // "id". Bundle.getInt returns 0 when the key is absent, so a zone
                        // broadcast without it selects zone 0.
                        int zoneNumber = intent.getExtras().getInt("id");
                        PocLogger.log("com.fenmezo.ui.receivers.PTTRockerIntentReceiver", "zoneNumber: " + zoneNumber);
                        UIController.getInstance().getCallHandler().setZone(zoneNumber);
                    }
                    else if (intent.getAction().equalsIgnoreCase("android.intent.action.PTT.CHANNEL") || intent.getAction().equalsIgnoreCase("com.fenmezo.intent.action.PTT.CHANNEL"))
                    {
                        // The channel number is read the same way, and either action name selects
                        // a channel. For example, id 3 gives setChannel(3).
                        int channnelNumber = intent.getExtras().getInt("id");
                        PocLogger.log("com.fenmezo.ui.receivers.PTTRockerIntentReceiver", "channnelNumber: " + channnelNumber);
                        UIController.getInstance().getCallHandler().setChannel(channnelNumber);
                    }
                }
                else
                {
                    // The excluded models deliver the press state only in EXTRA_KEY_EVENT. Without
                    // that extra there is nothing to map, so the broadcast is dropped.
                    KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                    if (keyEvent == null)
                    {
                        return;
                    }
                    PocLogger.log("com.fenmezo.ui.receivers.PTTRockerIntentReceiver", "---KeyCode for device:" + keyEvent.getAction() + " downtime: " + keyEvent.getDownTime() + " eventtime: "
                            + keyEvent.getEventTime() + " longpress: " + keyEvent.isLongPress() + " keycode" + keyEvent.getKeyCode() + " repeatcount: " + keyEvent.getRepeatCount() + " canceled: "
                            + keyEvent.isCanceled());

                    // Handling incoming private/group call , if an ambient exist during next/prev events.
                    if (DeviceSpecificConfiguration.getModel().equalsIgnoreCase("sq80x") || DeviceSpecificConfiguration.getModel().contains("VanGogh"))
                    {
                        // Only these two models end or keep an ongoing call before the channel
                        // moves. The check runs on key down and key up alike, and even for actions
                        // that are neither next nor previous, because it comes before the action
                        // test.
                        PocLogger.log("com.fenmezo.ui.receivers.PTTRockerIntentReceiver", "Checking if there is ambient or any other call,during Next/Prev events");
                        endCallForChannelChange();
                    }

                    // Unlike the L11 path, an action that is neither ACTION_BUTTON_NEXT nor
                    // ACTION_BUTTON_PREVIOUS sends nothing here.
                    if (intent.getAction().equalsIgnoreCase("com.fenmezo.intent.action.ACTION_BUTTON_NEXT"))
                    {
                        if (keyEvent.getAction() == KeyEvent.ACTION_UP)
                        {
                            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED rockerFunctionKeyPress for Next : Action UP");
                            UIController.getInstance().getRockerKeyListener().rockerFunctionKeyPress("NEXT", "true");
                        }
                        else
                        {
                            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED rockerFunctionKeyPress for Next : Action Down");
                            // If the app is not running yet, repeats are not counted: every down
                            // event, first or repeated, is sent as a plain "false" press.
                            if (AppInitManager.isAppRunning) // repeatcount is > 0 if action is down and
                            // keeps incrementing until action is up , Hence
                            // counting only when action is down
                            {
                                // Holding next gives down events with repeat counts 0, 1, 2, 3.
                                // Count 0 becomes press "false" and counts 1..3 become
                                // rockerFunctionKeyRepeat("NEXT", 1..3). The final up event then
                                // sends press "true".
                                if (keyEvent.getRepeatCount() > 0)
                                {
                                    UIController.getInstance().getRockerKeyListener().rockerFunctionKeyRepeat("NEXT", keyEvent.getRepeatCount());
                                }
                                else
                                {
                                    UIController.getInstance().getRockerKeyListener().rockerFunctionKeyPress("NEXT", "false");
                                }

                            }
                            else
                            {
                                UIController.getInstance().getRockerKeyListener().rockerFunctionKeyPress("NEXT", "false");
                            }
                        }
                    }
                    else if (intent.getAction().equalsIgnoreCase("com.fenmezo.intent.action.ACTION_BUTTON_PREVIOUS"))
                    {
                        // Same up/down and repeat handling as the next branch, with "PREV" as the
                        // key name.
                        if (keyEvent.getAction() == KeyEvent.ACTION_UP)
                        {
                            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED rockerFunctionKeyPress for PREV : Action UP");
                            UIController.getInstance().getRockerKeyListener().rockerFunctionKeyPress("PREV", "true");
                        }
                        else
                        {
                            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED rockerFunctionKeyPress for PREV : Action Down");
                            if (AppInitManager.isAppRunning) // repeatcount is > 0 if action is down and
                            // keeps incrementing until action is up , Hence
                            // counting only when action is down
                            {
                                // The first down event (count 0) is a press, and later down events
                                // while held are repeats carrying the current count.
                                if (keyEvent.getRepeatCount() > 0)
                                {
                                    UIController.getInstance().getRockerKeyListener().rockerFunctionKeyRepeat("PREV", keyEvent.getRepeatCount());
                                }
                                else
                                {
                                    UIController.getInstance().getRockerKeyListener().rockerFunctionKeyPress("PREV", "false");
                                }

                            }
                            else
                            {
                                UIController.getInstance().getRockerKeyListener().rockerFunctionKeyPress("PREV", "false");
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any failure in the dispatch above, such as a missing extra, is printed and
            // swallowed, so the broadcast ends without a command.
            e.printStackTrace();
        }
    }

    /**
     * Handling incoming private/group call , if an ambient exist during next/prev events.
     */

    public void endCallForChannelChange()
    {
        // Only the first entry of each call-data array is examined. Incoming data takes priority:
        // when AppState.incomingCallData is non-null, the outgoing array is never looked at, even
        // if the incoming entry leads to no action.
        JSONArray incomingCallSessionInfo = AppState.incomingCallData;
        if (incomingCallSessionInfo != null)
        {
            try
            {
                // getJSONObject throws JSONException for an empty array or a non-object entry, and
                // the catch below prints it without ending any call.
                JSONObject json = incomingCallSessionInfo.getJSONObject(0);
                if (json != null)
                {
                    // getInt throws when any of these three keys is missing, so such an entry
                    // stops call handling for this event.
                    int supplCallType = json.getInt("suppServCallType");
                    int callType = json.getInt("callType");
                    int privateCallId = json.getInt("callId");

                    // The end request carries only the call id and a reason. The reason defaults
                    // to DISCONNECTED_BY_USER and is replaced below for emergency calls.
                    JSONObject jObject = new JSONObject();
                    jObject.put("callId", privateCallId);
                    jObject.put("endCallReason", DisconnectReason2.ENUM_DISCONNECTED_BY_USER.getValue());

                    // An active one-to-one private call is ended unless its supplementary type is
                    // one of the five ambient kinds listed. Those keep the call running while the
                    // channel changes.
                    if (PocMisc.getInstance().isActiveCall() && callType == CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL.getCode())
                    {
                        PocLogger.log("com.fenmezo.ui.receivers.PTTRockerIntentReceiver", "Private call, end call and then change channel");
                        if (supplCallType == SupplServCallType2.ENUM_SUPPL_SERV_CALL_TYPE_AMBIENT.getValue() || supplCallType == SupplServCallType2.ENUM_SUPPL_SERV_CALL_TYPE_LOCAL_AMBIENT.getValue()
                                || supplCallType == SupplServCallType2.ENUM_SUPPL_SERV_CALL_TYPE_LOCAL_AMBIENT_REJOIN.getValue()
                                || supplCallType == SupplServCallType2.ENUM_SUPPL_SERV_CALL_TYPE_REMOTE_AMBIENT.getValue()
                                || supplCallType == SupplServCallType2.ENUM_SUPPL_SERV_CALL_TYPE_REMOTE_AMBIENT_REJOIN.getValue())
                        {
                            PocLogger.log("com.fenmezo.ui.receivers.PTTRockerIntentReceiver", "Ambient call, do not end call change channel");
                        }
                        else
                        {
                            CallEndManager.getInstance().endCall(jObject);
                        }

                    }
                    else
                    {
                        // Otherwise, an active pre-arranged group call is ended only while
                        // AppState.scanOn is false. With scan on, the group call is kept.
                        if (PocMisc.getInstance().isActiveCall() && !AppState.scanOn && callType == CallType.ENUM_PRE_ARRANGED_GROUP_CALL.getCode())
                        {
                            PocLogger.log("com.fenmezo.ui.receivers.PTTRockerIntentReceiver", "scan mode on, end call and then change channel");
                            CallEndManager.getInstance().endCall(jObject);

                        }
                        else
                        {
                            // Reached only when both earlier conditions fail. An emergency
                            // supplementary type then ends the call whether or not isActiveCall is
                            // true, with reason ENUM_NORMAL instead of DISCONNECTED_BY_USER. An
                            // active private emergency call takes the first branch instead and is
                            // ended with DISCONNECTED_BY_USER.
                            if (supplCallType == SupplServCallType2.ENUM_SUPPL_SERV_CALL_TYPE_EMERGENCY.getValue())
                            {
                                PocLogger.log("com.fenmezo.ui.receivers.PTTRockerIntentReceiver", "Incoming emergency call, end and then change channel");
                                jObject.remove("endCallReason");
                                jObject.put("endCallReason", DisconnectReason2.ENUM_NORMAL.getValue());
                                CallEndManager.getInstance().endCall(jObject);
                            }
                        }
                    }
                }
                else
                {
                    PocLogger.log("com.fenmezo.ui.receivers.PTTRockerIntentReceiver", "No Private/Group with scan Incoming call data");
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            // Outgoing data is used only when there is no incoming array. The entry layout is the
            // same, but ambient and emergency types are not considered, so an active private call
            // here is always ended.
            JSONArray outgoingCallSessionInfo = AppState.outgoingCallData;
            if (outgoingCallSessionInfo != null)
            {
                try
                {
                    JSONObject json = outgoingCallSessionInfo.getJSONObject(0);
                    if (json != null)
                    {
                        // The value is not kept, but a missing suppServCallType key still throws
                        // JSONException and skips ending the call.
                        json.getInt("suppServCallType");
                        int callType = json.getInt("callType");
                        int privateCallId = json.getInt("callId");

                        JSONObject jObject = new JSONObject();
                        jObject.put("callId", privateCallId);
                        jObject.put("endCallReason", DisconnectReason2.ENUM_DISCONNECTED_BY_USER.getValue());

                        if (PocMisc.getInstance().isActiveCall() && callType == CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL.getCode())
                        {
                            PocLogger.log("com.fenmezo.ui.receivers.PTTRockerIntentReceiver", "Private call, end call and then change channel");
                            CallEndManager.getInstance().endCall(jObject);
                        }
                        else
                        {
                            // An active pre-arranged group call ends only while scan is off. Any
                            // other call type, or an inactive call, leaves the outgoing call
                            // alone.
                            if (PocMisc.getInstance().isActiveCall() && !AppState.scanOn && callType == CallType.ENUM_PRE_ARRANGED_GROUP_CALL.getCode())
                            {
                                PocLogger.log("com.fenmezo.ui.receivers.PTTRockerIntentReceiver", "scan mode on, end call and then change channel");
                                CallEndManager.getInstance().endCall(jObject);

                            }
                        }
                    }
                    else
                    {
                        PocLogger.log("com.fenmezo.ui.receivers.PTTRockerIntentReceiver", "No private/group with scan on  with outgoing call data");
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                // With neither array present, nothing is ended and the caller goes on to send the
                // next/prev command.
                PocLogger.log("com.fenmezo.ui.receivers.PTTRockerIntentReceiver", "Taurus - Next/Prev No incoming/ out going call object");
            }
        }

    }

}
