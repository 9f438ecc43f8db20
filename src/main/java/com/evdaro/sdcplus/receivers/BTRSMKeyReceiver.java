/*
 * Reacts to vendor-specific Bluetooth headset events from an accessory. TALK presses and releases
 * become floor acquire and release requests, SOS becomes an end-call broadcast, and CHAN values
 * become NEXT or PREV rocker key calls. onReceive reads the event name and value, refreshes call
 * session state, then picks a path from foreground state, lock screen, client mode, active calls
 * and settings. handleCallFloor3 wraps the lock state and accessory details in a one-element JSON
 * array for the floor controller. When the app is in the background, launchApp brings
 * StartupActivity up through a PendingIntent.
 */
package com.evdaro.sdcplus.receivers;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.evdaro.sdcplus.StartupActivity;

import obfuscated.AlertStatus;
import obfuscated.AppController;
import obfuscated.AppSessionState;
import obfuscated.AppSettings;
import obfuscated.CallControl;
import obfuscated.CallManager;
import obfuscated.CallManager2;
import obfuscated.CallSession;
import obfuscated.CallStateTracker;
import obfuscated.ClientMode;
import obfuscated.EventBroadcaster;
import obfuscated.FeatureFlags;
import obfuscated.Logger;
import obfuscated.RuntimeFlags;
import obfuscated.ActionMode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BTRSMKeyReceiver extends BroadcastReceiver {
    /**
     * Accessory index sent with floor requests; -1 means unset and is sent as an empty string
     * rather than a number.
     */
    public int index = -1;

    /**
     * Brings StartupActivity to the front unless background launch is suppressed or an active
     * alert forbids it; the TALK path runs the same alert check before it calls here.
     */
    public final void launchApp(Context context) {
        Logger.logDebug("BluetoothDKPTTReceiver", "-----------------Application in Backgroud Launching the app-------------");

        if (FeatureFlags.suppressBackgroundLaunch) {
            return;
        }
        if ((AlertStatus.getInstance().isAlertActive()) && (AppSettings.restrictLaunchDuringAlert) && !RuntimeFlags.alertLaunchAllowed) {
            return;
        }
        Intent local1 = new Intent(context, StartupActivity.class);

        local1.setAction("android.intent.action.MAIN");
        // setFlags replaces the whole flag set rather than adding to it, so only the value set on
        // the next line is in effect when the intent is sent.
        local1.setFlags(67108864);
        local1.setFlags(335544320);

        // Only on models whose name contains RG500 does the activity get a flag_activity extra: 1
        // when the keyguard is locked, 21 otherwise.
        if (Build.MODEL.contains("RG500")) {
            if (isDeviceLocked(context))
                local1.putExtra("flag_activity", 1);
            else
                local1.putExtra("flag_activity", 21);
        }
        PendingIntent localPendingIntent = null;
        try {
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across launches
            // while replacing its extras, so a later launch carries the current flag_activity
            // value rather than an earlier one.
            localPendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, local1,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            localPendingIntent.send();
            Logger.logDebug("BluetoothDKPTTReceiver", "-------Launch app using pendingIntent.send() in XP5S------");
        } catch (PendingIntent.CanceledException e) {
            Logger.logDebug("BluetoothDKPTTReceiver", "-------Exception while Launch app using pendingIntent.send()-------" + e.getMessage());
        }
        // After the launch request, records launch state 1 only when the feature flag is on and
        // the device is not awake.
        if (FeatureFlags.notifyLaunchState) {
            if (!CallManager.getInstance().isDeviceAwake()) {
                AppController.getInstance().setLaunchState(1);
            }
        }
    }

    /**
     * Builds the floor request and hands it to the floor controller: fetchButtonValue true
     * acquires the floor, false releases it, and value is reported as the lock screen state. Any
     * exception is logged here, so callers never see a failure.
     */
    public final void handleCallFloor3(boolean fetchButtonValue, boolean value) {
        try {
            Logger.logDebug("BluetoothDKPTTReceiver", "----------Inside handleCallFloor()------");
            JSONArray jsonArray = null;
            try {
                // The array is created before the object is filled and the object is added last,
                // so on a JSONException the controller still gets a non-null but empty array.
                jsonArray = new JSONArray();
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("isPhoneScreenLocked", value);
                jsonObj.put("accessoryType", 2);
                // ignoreMakeCall is only added on a press, never on a release.
                if (fetchButtonValue && AppSettings.shouldIgnoreMakeCall()) {
                    jsonObj.put("ignoreMakeCall", true);
                }
                // Example: with both index settings on and index at -1, the object gets index as
                // an empty string; with index 3 it gets the number 3. With either setting off the
                // key is absent.
                if (FeatureFlags.accessoryIndexSupported && AppSettings.sendAccessoryIndex) {
                    if (this.index == -1) {
                        jsonObj.put("index", "");
                    } else {
                        jsonObj.put("index", this.index);
                    }
                }
                jsonArray.put(jsonObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (fetchButtonValue) {
                Logger.logTrace(Logger.TRACE_MODULE, Logger.TRACE_CATEGORY, Logger.TRACE_LEVEL,
                        "CALLED acquireFloor");
                AppController.getInstance().getFloorController().acquireFloor(jsonArray);
            } else {
                Logger.logTrace(Logger.TRACE_MODULE, Logger.TRACE_CATEGORY, Logger.TRACE_LEVEL,
                        "CALLED releaseFloor");
                AppController.getInstance().getFloorController().releaseFloor(jsonArray);
            }
            // The acquired-floor callback fires only after a press, right after acquireFloor, and
            // never after a release.
            if (fetchButtonValue && AppSettings.isFloorAcquireCallbackEnabled()) {
                CallControl.onFloorAcquired(null);
            }
        } catch (Exception e1) {
            Logger.logException("BluetoothDKPTTReceiver", e1);
        }
    }

    /**
     * Reports the keyguard lock state; onReceive reads it once per event and passes it to every
     * floor request and to the launch decisions.
     */
    public final boolean isDeviceLocked(Context context) {
        KeyguardManager kgMgr = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        boolean locked = kgMgr.isKeyguardLocked();
        Logger.logDebug("BluetoothDKPTTReceiver", "----------------isDeviceLock ::---------------" + locked);
        return locked;
    }

    /**
     * Send event action broadcast with intent populated with the provided data.
     */
    public final void sendEventActionBroadcast2(Intent intent) {
        // Returns after only a log line unless there is a current activity with an application
        // context, the intent is non-null, event broadcasting is enabled and the call state
        // tracker reports state 2; all must hold before EventBroadcaster is used.
        try {
            if (AppSessionState.getInstance().getActivity() == null) {
                Logger.logDebug("BluetoothDKPTTReceiver", "-----sendEventActionBroadcast() >> Activity is Null; Aborting! -----");
                return;
            }
            Context eventAppContext = AppSessionState.getInstance().getActivity().getApplicationContext();

            if (eventAppContext == null) {
                Logger.logDebug("BluetoothDKPTTReceiver", "-----sendEventActionBroadcast() >> Context is Null; Aborting! -----");
                return;
            }
            if (intent != null) {
                if (AppSessionState.getInstance().isEventBroadcastEnabled()) {
                    if (CallStateTracker.getInstance().getState() == 2) {
                        EventBroadcaster.sendBroadcast(eventAppContext, intent);
                    }
                }
            } else {
                Logger.logDebug("BluetoothDKPTTReceiver", "----- sendEventActionBroadcast() >> Warning! intent = NULL -----");
            }
        } catch (Exception e) {
            Logger.logDebug("BluetoothDKPTTReceiver", "---" + e.getMessage());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only vendor-specific headset events are handled; any other action does nothing.
        String extra = BluetoothHeadset.ACTION_VENDOR_SPECIFIC_HEADSET_EVENT;

        if (extra.equals(intent.getAction()))
            try {
                Bundle bundle = intent.getExtras();
                // The first argument is the event name and the second its Integer value; a missing
                // bundle, a short array or a wrong type throws into the catch at the bottom, so
                // the event is dropped.
                Object[] args = (Object[]) bundle.get(BluetoothHeadset.EXTRA_VENDOR_SPECIFIC_HEADSET_EVENT_ARGS);
                String name = (String) args[0];
                Integer buttonPress = (Integer) args[1];

                Logger.logDebug("BluetoothDKPTTReceiver", "-----------------BT RSM Event Name-------------" + name);
                Logger.logDebug("BluetoothDKPTTReceiver", "-----------------BT RSM Event Value-------------" + buttonPress);
                // Runs before the CallSession checks below, which read GSM and POC call state.
                CallSession.refreshState();
                if (name.equals("TALK")) {
                    boolean isLockScreen = isDeviceLocked(context);
                    boolean isAppInForeground = AppSessionState.getInstance().isAppInForeground();
                    boolean isGSMCallActive = CallSession.getInstance().isGsmCallActive();
                    boolean isPDRClient = AppSettings.getInstance().getClientMode() == ClientMode.ENUM_INTER_OP_DONOR_RADIO;

                    Logger.logDebug("BluetoothDKPTTReceiver", "is in Foreground=" + isAppInForeground + " is GSM Call active " + isGSMCallActive + " Is PDR client " + isPDRClient);
                    Logger.logDebug("BluetoothDKPTTReceiver", "--------- GlobalSettingsAgent.IS_SCREEN_DISPLAY_OFF -----------" + AppSettings.isScreenDisplayOff);

                    // This receiver only moves the flag from false to true; once true it is left
                    // as is, and later branches use it to decide whether a background press
                    // acquires the floor.
                    if (!AppSettings.isScreenDisplayOff) {
                        AppSettings.isScreenDisplayOff = !CallManager2.getInstance().isScreenOn();
                    }
                    Logger.logDebug("BluetoothDKPTTReceiver", "is LockScreen state=" + isLockScreen);

                    // In the foreground, value 1 acquires and 0 releases the floor; any other
                    // value, and every event in the ENUM_INTER_OP_DONOR_RADIO client mode, is
                    // ignored.
                    if (isAppInForeground) {
                        Logger.logDebug("BluetoothDKPTTReceiver", "App is in Foreground");

                        if (isPDRClient)
                            return;
                        int isKEYPRESSED = 1;
                        int isKEYRELEASED = 0;

                        if (buttonPress.intValue() == isKEYPRESSED) {
                            Logger.logDebug("BluetoothDKPTTReceiver", Logger.PTT_TAG + " Action_Down " + buttonPress);
                            handleCallFloor3(true, isLockScreen);
                            return;
                        } else if (buttonPress.intValue() == isKEYRELEASED) {
                            handleCallFloor3(false, isLockScreen);
                            return;
                        }
                    } else {
                        Logger.logDebug("BluetoothDKPTTReceiver", "App is in Background");
                        // In the background, a value of -1, an active GSM call or the
                        // ENUM_INTER_OP_DONOR_RADIO client mode ends handling with nothing done.
                        if (buttonPress == -1) {
                            return;
                        }

                        if (isGSMCallActive) {
                            return;
                        }

                        if (isPDRClient) {
                            return;
                        }

                        // With a POC call already running, the key acquires on 1 and releases on
                        // 0, with no app launch.
                        if (CallSession.getInstance().isPocCallActive()) {
                            Logger.logDebug("BluetoothDKPTTReceiver", "POC call is active Key action is " + buttonPress);
                            if (buttonPress == 1) {
                                Logger.logDebug("BluetoothDKPTTReceiver", Logger.PTT_TAG + " Action_Down " + buttonPress);
                                handleCallFloor3(true, isLockScreen);
                                Logger.logDebug("BluetoothDKPTTReceiver", "Floor acquired from RGRSM");
                            } else if (buttonPress == 0) {
                                handleCallFloor3(false, isLockScreen);
                                Logger.logDebug("BluetoothDKPTTReceiver", "Floor released from RGRSM");
                            }
                        } else {
                            // Without a POC call, only value 1 goes through the launch logic and
                            // every other value reaches the release at the end; a value of 2 here
                            // releases the floor, whereas in the foreground it would be ignored.
                            if (buttonPress == 1) {
                                Logger.logDebug("BluetoothDKPTTReceiver", Logger.PTT_TAG + " POC call is not active  and PTT key down Key action is " + buttonPress);
                                // Key assignment applies when the session supports it or the
                                // device is flagged as a PTT key device, and in both cases only if
                                // pttKeyAction is not ENUM_ACTION_NORMAL.
                                boolean isPttKeyAssignmentSupported = ((CallSession.getInstance().isPttKeyAssignmentSupported()) && (AppSettings.pttKeyAction != ActionMode.ENUM_ACTION_NORMAL))
                                        || ((FeatureFlags.pttKeyDevice) && (AppSettings.pttKeyAction != ActionMode.ENUM_ACTION_NORMAL));

                                if (isPttKeyAssignmentSupported) {
                                    Logger.logDebug("BluetoothDKPTTReceiver", "----- pttKeyAssignmentSupported ---");
                                    int state = CallStateTracker.getInstance().getState();

                                    // -1 is the logged out state
                                    if (state == -1) {
                                        Logger.logDebug("BluetoothDKPTTReceiver", "----- RGRSM Logged out state bring app to foreground ---");

                                        // When logged out, the app is launched instead of
                                        // requesting the floor, but only if the screen is not
                                        // locked; either way handling ends here.
                                        if (!isLockScreen) {
                                            launchApp(AppSessionState.getInstance().getAppContext());
                                        }
                                        return;
                                    }
                                    // Logged in with key assignment, the floor is requested
                                    // directly without launching the app.
                                    handleCallFloor3(true, isLockScreen);
                                } else {
                                    boolean isR2Client = AppSettings.getInstance().getClientMode() == ClientMode.ENUM_HANDSET_CLIENT;
                                    boolean isSupportedDevice = (FeatureFlags.pttKeyDevice) && (isR2Client);

                                    // Handles an ENUM_HANDSET_CLIENT PTT key device set to
                                    // ENUM_ACTION_NORMAL while logged in, unless
                                    // skipNoneActionHandling is set; this branch always returns,
                                    // so it never launches the app.
                                    if ((isSupportedDevice) && (!AppSettings.skipNoneActionHandling)
                                            && (AppSettings.pttKeyAction == ActionMode.ENUM_ACTION_NORMAL) && (CallStateTracker.getInstance().getState() != -1)) {
                                        // A press on the locked screen while the alert repeat
                                        // counter is non-zero and either alert state is 1 stops
                                        // the repeat and dismisses the alert before the floor
                                        // logic below.
                                        if ((AlertRepeateReceiver.repeatCounter != 0) &&
                                                ((AlertStatus.getInstance().getAlertState() == 1) || (AlertStatus.getInstance().getSecondaryAlertState() == 1)) && isLockScreen) {
                                            CallManager.stopAlertRepeat();
                                            AppController.getInstance().dismissAlert();
                                        }
                                        // Devices reporting isNonDrxDevice acquire the floor only
                                        // when locked or with the screen off; other devices get
                                        // tone 3 and no floor request.
                                        if (CallManager2.getInstance().isNonDrxDevice()) {
                                            if ((isLockScreen) || AppSettings.isScreenDisplayOff) {
                                                handleCallFloor3(true, isLockScreen);
                                            }
                                            Logger.logDebug("BluetoothDKPTTReceiver", "---Non DRX device: Handling None button action, Just provide PTTKeyPressed() to UI ----");
                                        } else {
                                            Logger.logDebug("BluetoothDKPTTReceiver", "---Ignoring key pressed : Handling None button action----");
                                            AppSessionState.getInstance().playTone(3L);
                                            Logger.logDebug("BluetoothDKPTTReceiver", "ErrorTone played for OTC ACTION: NONE");
                                        }
                                        return;
                                    }
                                    Logger.logDebug("BluetoothDKPTTReceiver", "--------- GlobalSettingsAgent.IS_SCREEN_DISPLAY_OFF -----------" + AppSettings.isScreenDisplayOff);

                                    // Remaining case: the floor is acquired first when locked or
                                    // with the screen off, then the launch is marked as
                                    // PTT-triggered and the app is brought up. If an active alert
                                    // forbids launching, the floor request has already been sent
                                    // by then.
                                    if ((isLockScreen) || (AppSettings.isScreenDisplayOff)) {
                                        handleCallFloor3(true, isLockScreen);
                                    }
                                    CallSession.getInstance().setLaunchedByPttKey(true);

                                    if ((AlertStatus.getInstance().isAlertActive()) && (AppSettings.restrictLaunchDuringAlert) && !RuntimeFlags.alertLaunchAllowed) {
                                        return;
                                    }
                                    launchApp(AppSessionState.getInstance().getAppContext());
                                    Logger.logDebug("BluetoothDKPTTReceiver", "App brings to foreground ");
                                }
                            } else {
                                handleCallFloor3(false, isLockScreen);
                            }
                        }
                    }

                } else if (name.equals("SOS")) {
                    // SOS ignores the value; when enabled, it sends the end-call action through
                    // sendEventActionBroadcast2, which applies its own state checks.
                    if (AppSettings.sosEndCallEnabled) {
                        Intent localIntent = new Intent();
                        localIntent.setAction("poc.kap.action.ptt_end_call");
                        sendEventActionBroadcast2(localIntent);
                    }
                } else if (name.equals("CHAN")) {
                    // CHAN value 0 maps to NEXT and 1 to PREV; each sends two rocker calls in
                    // order, with false and then true as the second argument. Other values do
                    // nothing.
                    if (buttonPress == 0) {
                        Logger.logTrace(Logger.TRACE_MODULE, Logger.TRACE_CATEGORY, Logger.TRACE_LEVEL,
                                "CALLED rockerFunctionKeyPress for Next");
                        AppController.getInstance().getRockerKeyHandler().rockerFunctionKeyPress("NEXT", "false");
                        Logger.logTrace(Logger.TRACE_MODULE, Logger.TRACE_CATEGORY, Logger.TRACE_LEVEL,
                                "CALLED rockerFunctionKeyPress for Next");
                        AppController.getInstance().getRockerKeyHandler().rockerFunctionKeyPress("NEXT", "true");
                    } else if (buttonPress == 1) {
                        Logger.logTrace(Logger.TRACE_MODULE, Logger.TRACE_CATEGORY, Logger.TRACE_LEVEL,
                                "CALLED rockerFunctionKeyPress for PREV");
                        AppController.getInstance().getRockerKeyHandler().rockerFunctionKeyPress("PREV", "false");
                        Logger.logTrace(Logger.TRACE_MODULE, Logger.TRACE_CATEGORY, Logger.TRACE_LEVEL,
                                "CALLED rockerFunctionKeyPress for PREV");
                        AppController.getInstance().getRockerKeyHandler().rockerFunctionKeyPress("PREV", "true");
                    }
                }
            } catch (Exception e) {
                // Every failure while parsing or handling the event is printed and swallowed, so
                // the broadcast never throws.
                e.printStackTrace();
            }
    }
}
