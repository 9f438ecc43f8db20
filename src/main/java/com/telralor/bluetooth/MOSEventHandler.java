/*
 * Receives broadcast intents carrying MOS Bluetooth accessory events and turns each recognised
 * event type into calls on the UI, floor-control and API singletons. Only the action
 * com.fenmezo.mos.event.actions is handled; the event name is then read from an extra and matched
 * exactly against a fixed set of poc.btevent strings. Call and floor events send a one-element
 * JSONArray of accessory parameters to a UI listener, while contact, text and channel events send
 * a single eventType/eventData object to the call handler. Each failure is logged and ends the
 * handler without rethrowing.
 */
package com.telralor.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.CallType;
import obfuscated.DroidApiManager;
import obfuscated.FloorControl;
import obfuscated.MosEventStatus;
import obfuscated.PocLogger;
import obfuscated.UIController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields; everything it touches is reached through getInstance() singletons, so those
 * must be set up before a broadcast arrives.
 */
public class MOSEventHandler extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // The action is checked first; an intent with no action is logged and ignored.
        String eventString = intent.getAction();
        if (eventString == null) {
            PocLogger.log("com.telralor.bluetooth.MOSEventHandler", "----- handleIncomingMosEvent() >> event string is NULL; Aborting!----");
            return;
        }
        // Wraps all dispatch so that any runtime exception from the UI or floor-control calls,
        // including one from a null listener, is logged instead of escaping the receiver.
        try {

            // The action is compared case-insensitively, but the event names below use exact,
            // case-sensitive equals.
            if (eventString.equalsIgnoreCase("com.fenmezo.mos.event.actions")) {
                // eventString is reused: from here on it holds the event type extra rather than
                // the action.
                eventString = intent.getStringExtra("com.fenmezo.extra.mos.event.type");
                if (eventString == null) {
                    PocLogger.log("com.telralor.bluetooth.MOSEventHandler", "----- handleIncomingMosEvent() >> extras string is NULL; Aborting!----");
                    return;
                }
                // Across the call requests, indexVal is 0 and accessoryType is 3 each time, and
                // callType is 1 here, 2 for a group call and 0 for a floor request.
                if (eventString.equals("poc.btevent.private_call")) {
                    PocLogger.log("com.telralor.bluetooth.MOSEventHandler", "----- handleIncomingMosEvent() >> PRIVATE_CALL----");
                    // FloorControl is notified before the JSON is built, so if building fails the
                    // notification has already been sent while the UI request is dropped.
                    FloorControl.getInstance().notifyCallEvent(CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL,
                            MosEventStatus.MOS_EVENT_SUCCESS);

                    // The callback takes a JSONArray, so the single parameter object is wrapped in
                    // a one-element array.
                    JSONArray argument = new JSONArray();
                    JSONObject accessoryObj = new JSONObject();
                    try {
                        accessoryObj.put("indexVal", 0);
                        accessoryObj.put("callType", 1);
                        accessoryObj.put("accessoryType", 3);
                        argument.put(accessoryObj);
                    } catch (JSONException e) {
                        PocLogger.log("com.telralor.bluetooth.MOSEventHandler", "----- handleIncomingMosEvent() >> Error! While creating JSONarray; " + e.getMessage());
                        e.printStackTrace();
                        return;
                    }

                    UIController.getInstance().getCallbackListener().handleCallRequest(argument);

                } else if (eventString.equals("poc.btevent.group_call")) {
                    PocLogger.log("com.telralor.bluetooth.MOSEventHandler", "----- handleIncomingMosEvent() >> GROUP_CALL----");

                    JSONArray argument = new JSONArray();
                    JSONObject accessoryObj = new JSONObject();
                    try {
                        accessoryObj.put("indexVal", 0);
                        accessoryObj.put("callType", 2);
                        accessoryObj.put("accessoryType", 3);
                        argument.put(accessoryObj);
                    } catch (JSONException e) {
                        PocLogger.log("com.telralor.bluetooth.MOSEventHandler", "----- handleIncomingMosEvent() >> Error! While creating JSONarray; " + e.getMessage());
                        e.printStackTrace();
                        return;
                    }



                    UIController.getInstance().getCallbackListener().handleCallRequest(argument);

                } else if (eventString.equals("poc.btevent.floor_release")) {
                    // Release carries only accessoryType and goes to the server listener, not the
                    // callback listener.
                    PocLogger.log("com.telralor.bluetooth.MOSEventHandler", "----- handleIncomingMosEvent() >> FLOOR_RELEASE----");

                    JSONArray argument = new JSONArray();
                    JSONObject accessoryObj = new JSONObject();
                    try {
                        accessoryObj.put("accessoryType", 3);
                        argument.put(accessoryObj);
                    } catch (JSONException e) {
                        PocLogger.log("com.telralor.bluetooth.MOSEventHandler", "----- handleIncomingMosEvent() >> Error! While creating JSONarray; " + e.getMessage());
                        e.printStackTrace();
                        return;
                    }



                    UIController.getInstance().getServerListener().releaseFloor(argument);

                    // Runs after releaseFloor, so it is skipped when releaseFloor throws and the
                    // outer catch takes over.
                    FloorControl.getInstance().onFloorRelease();
                } else if (eventString.equals("poc.btevent.floor_requested")) {
                    // Mirrors release in order: the UI request with callType 0 first, then
                    // FloorControl.onFloorRequest.
                    PocLogger.log("com.telralor.bluetooth.MOSEventHandler", "----- handleIncomingMosEvent() >> FLOOR_REQUESTED----");

                    JSONArray argument = new JSONArray();
                    JSONObject accessoryObj = new JSONObject();
                    try {
                        accessoryObj.put("indexVal", 0);
                        accessoryObj.put("callType", 0);
                        accessoryObj.put("accessoryType", 3);
                        argument.put(accessoryObj);
                    } catch (JSONException e) {
                        PocLogger.log("com.telralor.bluetooth.MOSEventHandler", "----- handleIncomingMosEvent() >> Error! While creating JSONarray; " + e.getMessage());
                        e.printStackTrace();
                        return;
                    }



                    UIController.getInstance().getCallbackListener().handleCallRequest(argument);

                    FloorControl.getInstance().onFloorRequest();
                } else if (eventString.equals("poc.btevent.end_call")) {
                    PocLogger.log("com.telralor.bluetooth.MOSEventHandler", "----- handleIncomingMosEvent() >> END_CALL----");

                    // Ends the call directly, with no JSON argument and no FloorControl update.
                    UIController.getInstance().getCallbackListener().endCall();

                } else if (eventString.equals("poc.btevent.network_round_trip")) {
                    PocLogger.log("com.telralor.bluetooth.MOSEventHandler", "----- handleIncomingMosEvent() >> EVENT_NETWORK_ROUND_TRIP----TODO");

                    // No UI listener is involved; FloorControl is told first, then DroidApiManager
                    // handles the round-trip event.
                    FloorControl.getInstance().onNetworkRoundTrip();

                    DroidApiManager.getInstance().handleBtNetworkRtt();
                } else if (eventString.equals("poc.btevent.select_first_ptx_contact")) {
                    PocLogger.log("com.telralor.bluetooth.MOSEventHandler", "----- handleIncomingMosEvent() >> EVENT_SELECT_FIRST_PTX_CONTACT----TODO");

                    // Button-style events use one JSONObject instead of an array: eventType
                    // selects the action (19 here) and eventData carries its value (1 here, 0 for
                    // the two events below).
                    JSONObject accessoryObj = new JSONObject();
                    try {
                        accessoryObj.put("eventType", 19);
                        accessoryObj.put("eventData", 1);
                    } catch (JSONException e) {
                        PocLogger.log("com.telralor.bluetooth.MOSEventHandler", "----- handleIncomingMosEvent() >> Error! While creating JSONarray; " + e.getMessage());
                        e.printStackTrace();
                        return;
                    }

                    // The UI handler runs before FloorControl, so an exception in
                    // handleButtonEvent skips onSelectFirstPtxContact.
                    UIController.getInstance().getCallHandler().handleButtonEvent(accessoryObj);
                    FloorControl.getInstance().onSelectFirstPtxContact();
                } else if (eventString.equals("poc.btevent.send_ptx_text")) {
                    PocLogger.log("com.telralor.bluetooth.MOSEventHandler", "----- handleIncomingMosEvent() >> EVENT_SEND_PTX_TEXT----TODO");

                    JSONObject accessoryObj = new JSONObject();
                    try {
                        // Same shape as contact selection, with eventType 20 and eventData 0.
                        accessoryObj.put("eventType", 20);
                        accessoryObj.put("eventData", 0);
                    } catch (JSONException e) {
                        PocLogger.log("com.telralor.bluetooth.MOSEventHandler", "----- handleIncomingMosEvent() >> Error! While creating JSONarray; " + e.getMessage());
                        e.printStackTrace();
                        return;
                    }

                    UIController.getInstance().getCallHandler().handleButtonEvent(accessoryObj);

                    FloorControl.getInstance().onSendPtxText();
                } else if (eventString.equals("poc.btevent.channel_switch_request")) {
                    PocLogger.log("com.telralor.bluetooth.MOSEventHandler", "----- handleIncomingMosEvent() >> EVENT_CHANNEL_SWITCH_REQUEST----TODO");

                    JSONObject accessoryObj = new JSONObject();
                    try {
                        // Same shape again, with eventType 24 and eventData 0;
                        // onChannelSwitchRequest follows the UI call.
                        accessoryObj.put("eventType", 24);
                        accessoryObj.put("eventData", 0);
                    } catch (JSONException e) {
                        PocLogger.log("com.telralor.bluetooth.MOSEventHandler", "----- handleIncomingMosEvent() >> Error! While creating JSONarray; " + e.getMessage());
                        e.printStackTrace();
                        return;
                    }

                    UIController.getInstance().getCallHandler().handleButtonEvent(accessoryObj);

                    FloorControl.getInstance().onChannelSwitchRequest();
                } else {
                    // Unrecognised types, including case variants of known names, are only logged.
                    PocLogger.log("com.telralor.bluetooth.MOSEventHandler", "----- handleIncomingMosEvent() >> Unknown event string; Aborting!----");
                }
            } else {
                // Reached for any action other than the MOS event action; nothing is dispatched.
                PocLogger.log("com.telralor.bluetooth.MOSEventHandler", "----- handleIncomingMosEvent() >> MOS event has invalid extras; Aborting!----");
            }
        } catch (Exception e1) {
            PocLogger.log("com.telralor.bluetooth.MOSEventHandler", "----- handleIncomingMosEvent() >> Error! While calling UI function; " + e1.getMessage());
            e1.printStackTrace();
            return;
        }
    }
}
