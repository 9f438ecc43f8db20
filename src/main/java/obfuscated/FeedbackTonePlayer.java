/*
 * Reacts to a PTT key press by deciding whether to ignore it, mark it pending, ask the server
 * listener for the floor, or bring the main activity forward. The decision rests on client type,
 * call and sync state, keyguard and screen state, foreground status and feature flags.
 * handlePttKeyEvent holds the decision tree and calls acquireFloorForLockedScreen for one branch;
 * both build the same one-object JSON request and run the floor steps on the AppState, PocMisc and
 * UIController singletons. All state lives in those singletons and static flags, so the outcome
 * depends on what they hold at the moment of the press.
 */
package obfuscated;

import android.content.Context;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackTonePlayer {
    public static FeedbackTonePlayer instance;
    public final String handlerClassName;

    public FeedbackTonePlayer() {
        this.handlerClassName = "com.fenmezo.ui.pttkeyhandler.PTTKeyAppEventHandler";
    }

    public static FeedbackTonePlayer getInstance() {
        if (instance == null) {
            instance = new FeedbackTonePlayer();
        }
        return instance;
    }

    /**
     * Any exception anywhere in the tree is caught at the bottom and only logged, so callers get
     * no signal of failure. key is only ever compared with 1, which the locked-screen branch logs
     * as a wired accessory and which lets the press through when accessory-only mode is on.
     */
    public void handlePttKeyEvent(Context context, int key) {
        try {
            // MOC clients return before any initialization or state change.
            if (AppState.getInstance().isMocClient()) {
                PocLogger.log("com.fenmezo.ui.pttkeyhandler.PTTKeyAppEventHandler", "returning without handling as this is MOC client");
                return;
            }
            // When the service state reads -1, the API and keyguard managers get the application
            // context first, since the branches below query them. The application context keeps a
            // short-lived component context from being held.
            if (ServiceState2.getInstance().getState() == -1) {
                DroidApiManager.getInstance().initialize(context.getApplicationContext());
                KeyguardStateManager.getInstance().setContext(context.getApplicationContext());
            }
            // Donor radio clients drop a press made during a call. Otherwise their only action is
            // to launch the main activity when the app is in the background and launching is not
            // disabled.
            if (AppState.getInstance().getClientType() == ClientType.ENUM_INTER_OP_DONOR_RADIO) {
                PocLogger.log("com.fenmezo.ui.pttkeyhandler.PTTKeyAppEventHandler", "-----------------PDR Client-------------");
                if (DroidApiManager.getInstance().isInCall()) {
                    return;
                }
                if (!DroidApiManager.getInstance().isAppInForeground() && !FeatureFlags2.launchDisabled) {
                    Intent launchIntent = new Intent(context, AppState.getMainActivityClass());
                    launchIntent.setAction(Intent.ACTION_MAIN);
                    // NEW_TASK is needed to start an activity from a non-activity context, and
                    // CLEAR_TOP reuses an existing instance by finishing the activities above it.
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.getApplicationContext().startActivity(launchIntent);
                    // The listener is told state 1 only when notifyOnLaunch is set, APIAgent is
                    // inactive and a listener is registered; the same guard follows every launch
                    // in this method.
                    if (FeatureFlags2.notifyOnLaunch && !APIAgent.getInstance().isActive() && LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
                        LifecyclePlugin.Instance.getInstance().getAppListener().notifyState(1);
                    }
                }
            } else {
                PocLogger.log("com.fenmezo.ui.pttkeyhandler.PTTKeyAppEventHandler", "-----------------knHandlePTTKeyEvent & Not a ENUM_INTER_OP_DONOR_RADIO-------------");
                // Any one of three conditions drops the press: a call in progress, a sync in
                // progress, or service state 5 with the call activity already open.
                if (DroidApiManager.getInstance().isInCall() || PocMisc.getInstance().isSyncInProgress() || (ServiceState2.getInstance().getState() == 5 && AppState.callActivityLaunched)) {
                    PocLogger.log("com.fenmezo.ui.pttkeyhandler.PTTKeyAppEventHandler", "Ignoring key pressed. Either device is on call or Sync is in progress or Call activity is already launched");
                    return;
                }
                // Unlocked device with the screen on: a foreground app needs no launch, while a
                // background app is launched through the app listener.
                if (!KeyguardStateManager.getInstance().isDeviceLocked() && !AppState.screenOff) {
                    if (DroidApiManager.getInstance().isAppInForeground()) {
                        PocLogger.log("com.fenmezo.ui.pttkeyhandler.PTTKeyAppEventHandler", "Keyguard is OFF. App is in Foreground");
                        if (AppState.screenOff) {
                            acquireFloorForLockedScreen();
                        }
                    } else if (!FeatureFlags2.accessoryOnlyMode || key == 1) {
                        PocLogger.log("com.fenmezo.ui.pttkeyhandler.PTTKeyAppEventHandler", "Keyguard is OFF. App is in Background");
                        // The pending flag is set even when launching is disabled, because it
                        // comes before the launchDisabled check.
                        PocMisc.getInstance().setPttKeyPending(true);
                        if (!FeatureFlags2.launchDisabled) {
                            if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
                                LifecyclePlugin.Instance.getInstance().getAppListener().launchApp(AlertUtils.getLaunchKey());
                            }
                            if (FeatureFlags2.notifyOnLaunch && !APIAgent.getInstance().isActive() && LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
                                LifecyclePlugin.Instance.getInstance().getAppListener().notifyState(1);
                            }
                        }
                    }
                } else {
                    // Locked device or screen off: with no call history the press is dropped,
                    // unless launchWithoutHistory allows going on without it.
                    if (((CallsInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CALLS_INTERFACE)).getHistoryCount() == 0 && !AppState.launchWithoutHistory) {
                        PocLogger.log("com.fenmezo.ui.pttkeyhandler.PTTKeyAppEventHandler", "---------mHeadSetPTTPressedReceiver -----------History is NULL");
                        return;
                    }
                    // Background app: the press is marked pending, and only key 1 with
                    // launchWithoutHistory set starts the activity here, with flag_activity 1.
                    // Control then still reaches the launch block after this if-else.
                    if (!DroidApiManager.getInstance().isAppInForeground()) {
                        PocLogger.log("com.fenmezo.ui.pttkeyhandler.PTTKeyAppEventHandler", "Keyguard is ON. App is in Background");
                        PocMisc.getInstance().setPttKeyPending(true);
                        if (key == 1) {
                            PocLogger.log("com.fenmezo.ui.pttkeyhandler.PTTKeyAppEventHandler", "Bring app to foreground always in case of Wired accessory");
                            if (!FeatureFlags2.launchDisabled && AppState.launchWithoutHistory) {
                                Intent startactivity2 = new Intent(context, AppState.getMainActivityClass());
                                startactivity2.setAction(Intent.ACTION_MAIN);
                                startactivity2.addCategory(Intent.CATEGORY_LAUNCHER);
                                startactivity2.putExtra("flag_activity", 1);
                                startactivity2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.getApplicationContext().startActivity(startactivity2);
                                if (FeatureFlags2.notifyOnLaunch && !APIAgent.getInstance().isActive() && LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
                                    LifecyclePlugin.Instance.getInstance().getAppListener().notifyState(1);
                                }
                            }
                        }
                    } else if (!FeatureFlags2.accessoryOnlyMode) {
                        PocLogger.log("com.fenmezo.ui.pttkeyhandler.PTTKeyAppEventHandler", "----------Inside acquireFloor()------");
                        JSONArray jArray = null;
                        try {
                            jArray = new JSONArray();
                            JSONObject obj = new JSONObject();
                            obj.put("isPhoneScreenLocked", true);
                            obj.put("accessoryType", 1);
                            if (AppState.callOptionsEnabled && AppState.shouldIgnoreMakeCall()) {
                                obj.put("ignoreMakeCall", true);
                            }
                            if (FeatureFlags2.indexSupported && AppState.indexRequired) {
                                obj.put("index", "");
                            }
                            jArray.put(obj);
                            PocLogger.log("com.fenmezo.ui.pttkeyhandler.PTTKeyAppEventHandler", " JSON array data = " + jArray);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        PocLogger.trace(PocLogger.FLOOR_CATEGORY, PocLogger.FLOOR_SUBCATEGORY, PocLogger.FLOOR_COMPONENT, "CALLED acquireFloor");
                        // AppState is told first, then the server listener gets the request, then
                        // CallHelper may be reset and PocMisc records the request.
                        // acquireFloorForLockedScreen resets CallHelper before the server call
                        // instead.
                        AppState.getInstance().onAcquireFloor();
                        UIController.getInstance().getServerListener().acquireFloor(jArray);
                        if (AppState.callOptionsEnabled && AppState.shouldResetCallHelper()) {
                            CallHelper.reset(null);
                        }
                        PocMisc.getInstance().onFloorRequested();
                    }
                    // Built for every locked or screen-off press that passed the history check,
                    // including the background and floor branches above.
                    Intent startactivity = new Intent(context, AppState.getMainActivityClass());
                    try {
                        // On devices that need init on a PTT press, prepare runs and flag_activity
                        // is set to 0; the launch below overwrites it with 1.
                        if (DeviceSpecificConfiguration.requiresInitOnPttKey()) {
                            AppInitManager.getInstance().prepare();
                            startactivity.putExtra("flag_activity", 0);
                        }
                    } catch (Exception e2) {
                        PocLogger.log("com.fenmezo.ui.pttkeyhandler.PTTKeyAppEventHandler", "----" + e2.getMessage());
                    }
                    // && binds tighter than ||, so this reads !accessoryOnlyMode || (state != 2 &&
                    // canLaunchActivity()). With accessory-only mode off it always passes; with it
                    // on, a state of 2 blocks the launch.
                    if (!FeatureFlags2.accessoryOnlyMode || ServiceState2.getInstance().getState() != 2 && DroidApiManager.getInstance().canLaunchActivity()) {
                        // Only in accessory-only mode does state -1 end the handler here.
                        if (FeatureFlags2.accessoryOnlyMode && ServiceState2.getInstance().getState() == -1) {
                            return;
                        }
                        if (!FeatureFlags2.launchDisabled) {
                            startactivity.setAction(Intent.ACTION_MAIN);
                            startactivity.putExtra("flag_activity", 1);
                            startactivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.getApplicationContext().startActivity(startactivity);
                            if (FeatureFlags2.notifyOnLaunch && !APIAgent.getInstance().isActive() && LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
                                LifecyclePlugin.Instance.getInstance().getAppListener().notifyState(1);
                            }
                        }
                    }
                }
            }
        } catch (Exception e3) {
            PocLogger.log("com.fenmezo.ui.pttkeyhandler.PTTKeyAppEventHandler", "Exception on knHandlePTTKeyEvent" + e3.getMessage());
        }
    }

    /**
     * Floor request for a foreground app. It returns at once when call history is empty, with no
     * launchWithoutHistory escape as in the handler. isPhoneScreenLocked takes the keyguard state
     * at call time, so an unlocked device sends false. Both optional keys follow the same flags as
     * the handler's floor branch.
     */
    public void acquireFloorForLockedScreen() {
        if (((CallsInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CALLS_INTERFACE)).getHistoryCount() == 0) {
            PocLogger.log("com.fenmezo.ui.pttkeyhandler.PTTKeyAppEventHandler", "---------mHeadSetPTTPressedReceiver -----------History is NULL");
            return;
        }
        PocLogger.log("com.fenmezo.ui.pttkeyhandler.PTTKeyAppEventHandler", "Keyguard is ON. App is in Foreground and Screen display is OFF");
        PocLogger.log("com.fenmezo.ui.pttkeyhandler.PTTKeyAppEventHandler", "----------Inside acquireFloor()------");
        JSONArray jArray = null;
        try {
            jArray = new JSONArray();
            JSONObject obj = new JSONObject();
            obj.put("isPhoneScreenLocked", KeyguardStateManager.getInstance().isDeviceLocked());
            obj.put("accessoryType", 1);
            if (AppState.callOptionsEnabled && AppState.shouldIgnoreMakeCall()) {
                obj.put("ignoreMakeCall", true);
            }
            if (FeatureFlags2.indexSupported && AppState.indexRequired) {
                obj.put("index", "");
            }
            jArray.put(obj);
            PocLogger.log("com.fenmezo.ui.pttkeyhandler.PTTKeyAppEventHandler", " JSON array data = " + jArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PocLogger.trace(PocLogger.FLOOR_CATEGORY, PocLogger.FLOOR_SUBCATEGORY, PocLogger.FLOOR_COMPONENT, "CALLED acquireFloor");
        AppState.getInstance().onAcquireFloor();
        if (AppState.callOptionsEnabled && AppState.shouldResetCallHelper()) {
            CallHelper.reset(null);
        }
        UIController.getInstance().getServerListener().acquireFloor(jArray);
        PocMisc.getInstance().onFloorRequested();
    }
}
