/*
 * Turns vendor-specific Bluetooth headset events for the keys "TALK", "SOS" and "CHAN" into
 * push-to-talk floor requests and releases, an end-call broadcast, and channel NEXT/PREV rocker
 * presses. onReceive reads an event id and an integer value from the event arguments and routes on
 * the id. For "TALK" it also routes on whether the app is in the foreground, the client type, any
 * GSM or active call, the lock screen and the key-assignment settings. handleCallFloor sends a
 * JSON payload through the UI controller's server listener and resets app state after each request
 * or release. launchAppInBackground brings the main activity forward when the PTT key is pressed
 * while the app is in the background.
 */
package com.fenmezo.ui.receivers;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import obfuscated.APIAgent;
import obfuscated.AppInitManager;
import obfuscated.AppState;
import obfuscated.CallHelper;
import obfuscated.ClientType;
import obfuscated.DroidApiManager;
import obfuscated.EmrgCallsManager;
import obfuscated.FeatureFlags2;
import obfuscated.ActionType;
import obfuscated.BroadcastUtils;
import obfuscated.LifecyclePlugin;
import obfuscated.PocLogger;
import obfuscated.PocMisc;
import obfuscated.ServiceState2;
import obfuscated.SettingsManager2;
import obfuscated.UIController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reacts only to BluetoothHeadset.ACTION_VENDOR_SPECIFIC_HEADSET_EVENT; any other action reaching
 * onReceive is ignored without a log.
 */
public class BTRSMKeyReceiver extends BroadcastReceiver {
    /**
     * Channel index put into floor payloads when indexing is enabled; the sentinel -1 is sent as
     * an empty string rather than a number.
     */
    public int channelIndex = -1;
    /**
     * Time in milliseconds of the last accepted or rejected "CHAN" press on the debounced models;
     * it is static so the value survives across receiver instances.
     */
    public static long lastChannelKeyTime;

    /**
     * Starts the main activity by sending a PendingIntent, unless launches are suppressed by a
     * flag or the app is in background call mode with no emergency call active.
     */
    public final void launchAppInBackground(Context context) {
        Intent intent;
        boolean launch = false;

        PocLogger.logInfo("BluetoothDKPTTReceiver", "-----------------Application in Backgroud Launching the app-------------");
        // Launch is skipped in two cases: the suppress flag is set, or background call mode,
        // bgCallFlag and no emergency call all hold together; every other combination launches.
        if (!FeatureFlags2.rsmKeyLaunchSuppressed) {
            if (SettingsManager2.getInstance().isBackgroundCallMode() && AppState.bgCallFlag && (EmrgCallsManager.emrgCallActive==false)){
                launch = false;
            } else {
                launch = true;
            }
        } else {
            launch = false;
        }
        if (launch) {
            // ACTION_MAIN with NEW_TASK is needed because the context may not be an activity;
            // CLEAR_TOP brings an existing main activity to the top instead of stacking a new one.
            intent = new Intent(context, AppState.getMainActivityClass());
            intent.setAction(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // On one device model the launch carries a "flag_activity" extra: 1 when the keyguard
            // is locked, 21 otherwise.
            if (Build.MODEL.contains("RG500")) {
                boolean lockScreen = isDeviceLocked(context);
                if (lockScreen) {
                    intent.putExtra("flag_activity",1);
                } else {
                    intent.putExtra("flag_activity",21);
                }
            }
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
            // refreshes its extras, so the "flag_activity" value is the one from the latest call.
            PendingIntent pendingIntent = null;
            try {
                // From Android 12 (S) on, a PendingIntent must declare its mutability, so
                // FLAG_IMMUTABLE is added there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(context.getApplicationContext(),
                            0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getActivity(context.getApplicationContext(),
                            0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                // If the PendingIntent was cancelled, send throws CanceledException; it is logged
                // and the pending-launch notification below still runs.
                pendingIntent.send();
                PocLogger.logInfo("BluetoothDKPTTReceiver", "-------Launch app using pendingIntent.send() in XP5S------");
            } catch (PendingIntent.CanceledException ex) {
                PocLogger.logInfo("BluetoothDKPTTReceiver", "-------Exception while Launch app using pendingIntent.send()-------" + ex.getMessage());
            }

            // When pending launch is enabled and the API agent is not yet ready, the app listener
            // is told state 1; with no listener registered this step is skipped.
            if(FeatureFlags2.pendingLaunch && !APIAgent.getInstance().isReady()  && LifecyclePlugin.Instance.getInstance().getAppListener()!= null) {
                LifecyclePlugin.Instance.getInstance().getAppListener().notifyState(1);
            }
        }
    }

    /**
     * Broadcasts the intent through BroadcastUtils using the current activity's application
     * context; the intent is dropped silently unless the network is up and ServiceState2 reports
     * state 2.
     */
    public final void sendEventBroadcast(final Intent intent) {
        try {
            // Null activity or null application context aborts before the intent is checked, so a
            // null intent is only logged when both exist.
            if(DroidApiManager.getInstance().getActivity() == null) {
                PocLogger.logInfo("BluetoothDKPTTReceiver", "-----sendEventActionBroadcast() >> Activity is Null; Aborting! -----");
                return;
            }
            if(DroidApiManager.getInstance().getActivity().getApplicationContext() == null) {
                PocLogger.logInfo("BluetoothDKPTTReceiver", "-----sendEventActionBroadcast() >> Context is Null; Aborting! -----");
                return;
            }

            // Any exception along the way, including one thrown by BroadcastUtils, is caught and
            // only its message is logged.
            if (intent != null) {
                if(DroidApiManager.getInstance().isNetworkUp()) {
                    if (ServiceState2.getInstance().getState() == 2) {
                        BroadcastUtils.sendBroadcast(DroidApiManager.getInstance().getActivity().getApplicationContext(), intent);
                    }
                }
            }
            else {
                PocLogger.logInfo("BluetoothDKPTTReceiver", "----- sendEventActionBroadcast() >> Warning! intent = NULL -----");
            }
        } catch (Exception e) {
            PocLogger.logInfo("BluetoothDKPTTReceiver", "---" + e.getMessage());
        }
    }

    /**
     * Builds a one-element JSON array describing the key press and sends it as a floor request
     * (requestFloor true) or a floor release (false).
     */
    public final void handleCallFloor(boolean requestFloor, boolean lockScreen) {
        try {

            PocLogger.logInfo("BluetoothDKPTTReceiver", "----------Inside handleCallFloor()------");
            JSONArray json_data = null;
            try {
                // The payload always holds isPhoneScreenLocked and accessoryType 2. A
                // JSONException here is printed and the call goes on with whatever array was
                // built, so the array may be empty.
                json_data = new JSONArray();
                JSONObject jobject = new JSONObject();
                jobject.put("isPhoneScreenLocked", lockScreen);
                jobject.put("accessoryType", 2);
                // ignoreMakeCall is added only on requests, and only when AppState reports
                // make-call as ignored; a release never carries it.
                if(requestFloor && AppState.isMakeCallIgnored()) {
                    jobject.put("ignoreMakeCall", true);
                }
                // Both the feature flag and AppState.indexFlag must be set. For example, with
                // channelIndex 3 the object gets "index": 3, and with -1 it gets "index": "".
                if (FeatureFlags2.indexEnabled && AppState.indexFlag) {
                    if (channelIndex == -1) {
                        jobject.put("index", "");
                    } else {
                        jobject.put("index", channelIndex);
                    }
                }
                json_data.put(jobject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Both branches go through UIController's server listener, so a null controller or
            // listener ends in the outer catch and nothing is sent.
            if (requestFloor) {
                PocLogger.logSignal(PocLogger.cpltTag,
                        PocLogger.pluginPltTag,
                        PocLogger.pltUiTag,
                        "CALLED acquireFloor");
                UIController.getInstance().getServerListener().sendFloorRequest(json_data);
                PocMisc.getInstance().logKodPerf();
            } else {
                PocLogger.logSignal(PocLogger.cpltTag,
                        PocLogger.pluginPltTag,
                        PocLogger.pltUiTag,
                        "CALLED releaseFloor");
                UIController.getInstance().getServerListener().sendFloorRelease(json_data);
            }
            // App state is reset after every request and every release, before the call-event
            // check below.
            AppState.getInstance().resetState();

            // isCallActive is read after resetState, so a call event is sent only if a call is
            // still active after the reset, and only on requests.
            if (requestFloor && AppState.isCallActive()) {
                CallHelper.sendCallEvent(null);
            }
        } catch (Exception e) {
            PocLogger.logThrowable("BluetoothDKPTTReceiver", e);
        }
    }

    /**
     * True when the keyguard is currently locked, as reported by KeyguardManager.isKeyguardLocked;
     * the value is used to fill isPhoneScreenLocked and to decide whether to launch or to request
     * the floor.
     */
    public final boolean isDeviceLocked(Context context) {
        boolean isLocked = false;
        boolean isOnKeyGuard = false;
        KeyguardManager keyGuardMgr = (KeyguardManager) context
                .getSystemService(Context.KEYGUARD_SERVICE);
        isOnKeyGuard = keyGuardMgr.isKeyguardLocked();
        isLocked = isOnKeyGuard;

        PocLogger.logInfo("BluetoothDKPTTReceiver", "----------------isDeviceLock ::---------------"+isLocked);

        return isLocked;
    }

    /**
     * Entry point for each headset broadcast; every failure inside the vendor event block, such as
     * missing extras, a wrong argument type or a null value, is caught and printed.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        String event = intent.getAction();
        // MOC clients return before the action is even checked, so none of the keys do anything
        // for them.
        if(AppState.getInstance().isMocClient()) {
            PocLogger.logInfo("BluetoothDKPTTReceiver","returning without handling as this is MOC client");
            return;
        }

        if (BluetoothHeadset.ACTION_VENDOR_SPECIFIC_HEADSET_EVENT.equals(event)) {
            Bundle mBundle;
            Object[] argsObj;
            String VENDOR_RSM_ID;
            Integer VALUE;

            try {
                mBundle = intent.getExtras();
                // Argument 0 must be the event id String and argument 1 an Integer. A shorter
                // array or other types throw and end in the catch below, as does a null VALUE once
                // it is compared with an int.
                argsObj = (Object[]) mBundle.get(BluetoothHeadset.EXTRA_VENDOR_SPECIFIC_HEADSET_EVENT_ARGS);
                VENDOR_RSM_ID = (String) argsObj[0];
                VALUE = (Integer) argsObj[1];
                PocLogger.logInfo("BluetoothDKPTTReceiver", "-----------------BT RSM Event Name-------------"+VENDOR_RSM_ID);
                PocLogger.logInfo("BluetoothDKPTTReceiver", "-----------------BT RSM Event Value-------------"+VALUE);

                // The timestamp is stored for every recognised event before dispatch, whatever the
                // id turns out to be.
                PocMisc.storeTimestamp();
                if (VENDOR_RSM_ID.equals("TALK")) {

                    // These values are read once per event and used by every TALK branch below.
                    boolean lockScreen = isDeviceLocked(context);
                    boolean isForegound = DroidApiManager.getInstance().isAppInForeground();
                    boolean gsmCallType = PocMisc.getInstance().isDeviceOnGsmCall();
                    boolean isPdrClient = false;
                    if (AppState.getInstance().getClientType() == ClientType.ENUM_INTER_OP_DONOR_RADIO)
                        isPdrClient = true;
                    PocLogger.logInfo("BluetoothDKPTTReceiver", "is in Foreground=" + isForegound + " is GSM Call active " + gsmCallType + " Is PDR client " + isPdrClient);
                    PocLogger.logInfo("BluetoothDKPTTReceiver", "--------- GlobalSettingsAgent.IS_SCREEN_DISPLAY_OFF -----------" + AppState.screenDisplayOff);
                    // screenDisplayOff is only raised here, from false to true when the screen is
                    // not interactive; this receiver never lowers it back to false.
                    if (!AppState.screenDisplayOff) {
                        AppState.screenDisplayOff = !AppInitManager.getInstance().isScreenInteractive();
                    }
                    PocLogger.logInfo("BluetoothDKPTTReceiver", "is LockScreen state=" + lockScreen);

                    // In the foreground only values 1 (logged as Action_Down) and 0 act, as
                    // request and release; PDR clients do nothing at all.
                    if (isForegound) {
                        PocLogger.logInfo("BluetoothDKPTTReceiver", "App is in Foreground");

                        if (isPdrClient) {
                            return;
                        }

                        if (VALUE == 1) {
                            PocLogger.logInfo("BluetoothDKPTTReceiver", PocLogger.kodPerfTag + " " + "Action_Down " + VALUE);
                            PocLogger.logSignal(PocLogger.systemPltTag,
                                    "BluetoothDKPTTReceiver",
                                    PocLogger.kodPerfTag,
                                    " " + "Action_Down " + VALUE);
                            handleCallFloor(true, lockScreen);
                        } else if (VALUE == 0) {
                            handleCallFloor(false, lockScreen);
                        }
                    } else {
                        //Handle the key press in background
                        PocLogger.logInfo("BluetoothDKPTTReceiver", "App is in Background");
                        // Background handling: value -1 ends here, and a GSM call or a PDR client
                        // also leads to no action.
                        if(VALUE == -1)
                            return;
                        if (gsmCallType) {
                            //Nothing to do
                        } else {
                            if(isPdrClient) {
                                //Nothing to do
                            } else {
                                // With a POC call active, the key maps straight to the floor: 1
                                // requests it, 0 releases it, and any other value is ignored.
                                if (PocMisc.getInstance().isActiveCall()) {
                                    PocLogger.logInfo("BluetoothDKPTTReceiver", "POC call is active Key action is " + VALUE);
                                    if (VALUE == 1) {
                                        PocLogger.logInfo("BluetoothDKPTTReceiver", PocLogger.kodPerfTag + " " + "Action_Down " + VALUE);
                                        PocLogger.logSignal(PocLogger.systemPltTag,
                                                "BluetoothDKPTTReceiver",
                                                PocLogger.kodPerfTag,
                                                " " + "Action_Down " + VALUE);
                                        handleCallFloor(true, lockScreen);
                                        PocLogger.logInfo("BluetoothDKPTTReceiver", "Floor acquired from RGRSM");
                                    } else if (VALUE == 0) {
                                        handleCallFloor(false, lockScreen);
                                        PocLogger.logInfo("BluetoothDKPTTReceiver", "Floor released from RGRSM");
                                    }
                                } else {
                                    // With no active call, only value 1 does work; any other
                                    // value, except -1 which returned earlier, falls to the
                                    // release in the else branch.
                                    if (VALUE == 1) {
                                        PocLogger.logInfo("BluetoothDKPTTReceiver", PocLogger.kodPerfTag + " " +
                                                "POC call is not active  and PTT key down " + "Key action is " + VALUE);
                                        PocLogger.logSignal(PocLogger.systemPltTag,
                                                "BluetoothDKPTTReceiver",
                                                PocLogger.kodPerfTag,
                                                " " + "POC call is not active  and PTT key down " + "Key action is " + VALUE);
                                        // Non-normal PTT actions are handled here when either PKA
                                        // mode or PTT key assignment is on. ServiceState2 state -1
                                        // with the screen unlocked launches the app; state -1 with
                                        // the screen locked does nothing; any other state requests
                                        // the floor.
                                        if ((PocMisc.getInstance().isPkaModeSet() && AppState.pttAction != ActionType.ENUM_ACTION_NORMAL) ||
                                                (FeatureFlags2.pttKeyAssignment && AppState.pttAction != ActionType.ENUM_ACTION_NORMAL)) {
                                            PocLogger.logInfo("BluetoothDKPTTReceiver", "----- pttKeyAssignmentSupported ---");
                                            if (ServiceState2.getInstance().getState() == -1) {
                                                PocLogger.logInfo("BluetoothDKPTTReceiver", "----- RGRSM Logged out state bring app to foreground ---");
                                                if (!lockScreen) {
                                                    launchAppInBackground(DroidApiManager.getContext());
                                                }
                                            } else {
                                                handleCallFloor(true, lockScreen);
                                            }
                                            return;
                                        }

                                        // Only handset, Wi-Fi-only and cross-carrier clients pass
                                        // this check for the normal-action path below.
                                        boolean isValidate = false;
                                        ClientType clientType = AppState.getInstance().getClientType();
                                        if (clientType == ClientType.ENUM_HANDSET_CLIENT ||
                                                clientType == ClientType.ENUM_WIFI_ONLY_CLIENT ||
                                                clientType == ClientType.ENUM_CROSS_CARRIER_CLIENT) {
                                            isValidate = true;
                                        }

                                        // All five conditions must hold: key assignment on, a
                                        // validated client type, PTT not blocked, normal action,
                                        // and ServiceState2 not at -1. This path always returns
                                        // and never launches the app.
                                        if (FeatureFlags2.pttKeyAssignment && isValidate && !AppState.pttBlocked && AppState.pttAction == ActionType.ENUM_ACTION_NORMAL && (ServiceState2.getInstance().getState() != -1)) {
                                            // Tone play is reset and deferred UI tasks run only
                                            // when the alert repeat counter is non-zero, either
                                            // tone play mode is 1, and the screen is locked.
                                            if ((AlertRepeateReceiver.repeatCounter != 0) &&
                                                    (SettingsManager2.getInstance().getIpaTonePlayMode() == 1 ||
                                                            SettingsManager2.getInstance().getMcaTonePlayMode() == 1))  {
                                                if (lockScreen) {
                                                    APIAgent.resetTonePlay();
                                                    UIController.getInstance().runDeferredTasks();
                                                }
                                            }
                                            // When isDrxUnavailable is true, the floor is
                                            // requested only while locked or with the display off;
                                            // otherwise tone 3 is played and no floor is
                                            // requested.
                                            if (AppInitManager.getInstance().isDrxUnavailable()) {
                                                if (lockScreen || AppState.screenDisplayOff) {
                                                    handleCallFloor(true, lockScreen);
                                                }
                                                PocLogger.logInfo("BluetoothDKPTTReceiver", "---Non DRX device: Handling None button action, Just provide PTTKeyPressed() to UI ----");
                                            } else {
                                                PocLogger.logInfo("BluetoothDKPTTReceiver", "---Ignoring key pressed : Handling None button action----");

                                                DroidApiManager.getInstance().playTone(3L);
                                                PocLogger.logInfo("BluetoothDKPTTReceiver", "ErrorTone played for OTC " + "ACTION: NONE");
                                            }
                                            return;
                                        }

                                        PocLogger.logInfo("BluetoothDKPTTReceiver", "--------- GlobalSettingsAgent.IS_SCREEN_DISPLAY_OFF -----------" + AppState.screenDisplayOff);
                                        // Fallback path: the floor is requested immediately only
                                        // when the screen is locked or off. The app is then marked
                                        // PTT-ready and brought forward.
                                        if (lockScreen || AppState.screenDisplayOff) {
                                            handleCallFloor(true, lockScreen);
                                        }

                                        PocMisc.getInstance().setPttReady(true);
                                        // This is the same background-call-mode test that
                                        // launchAppInBackground applies, so the launch is skipped
                                        // on the same terms; launchAppInBackground also checks its
                                        // suppress flag.
                                        if (SettingsManager2.getInstance().isBackgroundCallMode() && AppState.bgCallFlag && (EmrgCallsManager.emrgCallActive==false)) {
                                            // The app is in background call mode, so do not bring it to front on PTT.
                                        } else {
                                            launchAppInBackground(DroidApiManager.getContext());
                                            PocLogger.logInfo("BluetoothDKPTTReceiver", "App brings to foreground ");
                                        }
                                    } else {
                                        // Release reaches here for any value other than 1 and -1
                                        // when no call is active, even if the earlier press took a
                                        // path that did not request the floor.
                                        handleCallFloor(false, lockScreen);
                                    }
                                }
                            }
                        }
                    }
                } else if (VENDOR_RSM_ID.equals("SOS")) {
                    // When SOS is enabled, an SOS event sends the "poc.kap.action.ptt_end_call"
                    // broadcast whatever its value; the sendEventBroadcast conditions still apply.
                    if (AppState.sosEnabled) {
                        final Intent localIntent = new Intent();
                        localIntent.setAction("poc.kap.action.ptt_end_call");
                        sendEventBroadcast(localIntent);

                    }
                } else if (VENDOR_RSM_ID.equals("CHAN")) {

                    String model = Build.MODEL;
                    // On two models, presses closer than 400 ms are rejected with tone 3. Each
                    // rejected press also moves the timestamp forward. Example: presses at 1000,
                    // 1300 and 1750 ms give a 300 ms gap, which is rejected, then a 450 ms gap,
                    // which is accepted.
                    if (model.contains("sq80x") || model.contains("VanGogh")) {
                        long now = System.currentTimeMillis();
                        long TIME_DIFF = 400;
                        if (now - lastChannelKeyTime < TIME_DIFF) {
                            lastChannelKeyTime = now;
                            DroidApiManager.getInstance().playTone(3L);
                            return;
                        }
                        lastChannelKeyTime = now;
                    }
                    // Value 0 moves to NEXT and value 1 to PREV; other values do nothing but still
                    // count toward the debounce.
                    if (VALUE == 0) {
                        PocLogger.logSignal(PocLogger.cpltTag,
                                PocLogger.pluginPltTag,
                                PocLogger.pltUiTag,
                                "CALLED rockerFunctionKeyPress for Next");
                        // Each move is sent as a pair of calls, with "false" first and then
                        // "true", to the rocker key listener.
                        UIController.getInstance().getRockerKeyListener().rockerFunctionKeyPress("NEXT", "false");

                        PocLogger.logSignal(PocLogger.cpltTag,
                                PocLogger.pluginPltTag,
                                PocLogger.pltUiTag,
                                "CALLED rockerFunctionKeyPress for Next");
                        UIController.getInstance().getRockerKeyListener().rockerFunctionKeyPress("NEXT", "true");
                    } else if (VALUE == 1) {
                        PocLogger.logSignal(PocLogger.cpltTag,
                                PocLogger.pluginPltTag,
                                PocLogger.pltUiTag,
                                "CALLED rockerFunctionKeyPress for PREV");
                        UIController.getInstance().getRockerKeyListener().rockerFunctionKeyPress("PREV", "false");

                        PocLogger.logSignal(PocLogger.cpltTag,
                                PocLogger.pluginPltTag,
                                PocLogger.pltUiTag,
                                "CALLED rockerFunctionKeyPress for PREV");
                        UIController.getInstance().getRockerKeyListener().rockerFunctionKeyPress("PREV", "true");
                    }
                }
            } catch (Exception e) {
                // Exceptions are only printed, so a malformed event is dropped without a PocLogger
                // entry.
                e.printStackTrace();
            }
        }
    }

}
