/*
 * Turns media-button broadcasts from headset and hardware keys into push-to-talk actions.
 * onReceive drops ignored cases, then handles down and up presses of a small set of key codes.
 * Depending on the case it sends a JSON floor request through acquireFloor, hands the event to a
 * background thread that picks a key action and calls handleCallFloor, plays a feedback tone, or
 * passes a headset key intent to AppInitManager. Other keys bring the app to the front through
 * launchAppInBackground when audio is not idle. The public fields carry per-event state from
 * onReceive into these helpers, so onReceive must set them before a helper reads them.
 */
package com.fenmezo.ui;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.view.KeyEvent;

import com.kn.jni.KN_EMERGENCY_ALERT_TYPE;
import com.fenmezo.platform.MotoLexPTTDevices;
import com.fenmezo.ui.receivers.AlertRepeateReceiver;

import obfuscated.APIAgent;
import obfuscated.CallRecord;
import obfuscated.CallHelper;
import obfuscated.EmrgCallsManager;
import obfuscated.ServiceRegistry;
import obfuscated.InterfaceType;
import obfuscated.UIController;
import obfuscated.DroidApiManager;
import obfuscated.PocMisc;
import obfuscated.PoCAlertQueue;
import obfuscated.FeedbackTonePlayer;
import obfuscated.LifecyclePlugin;
import obfuscated.ServiceState2;
import obfuscated.AppState;
import obfuscated.AppInitManager;
import obfuscated.ClientType;
import obfuscated.EmergencyAlert;
import obfuscated.DeviceSpecificConfiguration;
import obfuscated.SettingsManager2;
import obfuscated.FeatureFlags2;
import obfuscated.PocLogger;
import obfuscated.ActionType;
import obfuscated.KeyguardStateManager;
import obfuscated.AlertType;
import obfuscated.CallsInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HeadsetControlEventReceiver extends BroadcastReceiver {
    /**
     * Set true on a handled ACTION_DOWN and false on ACTION_UP. acquireFloor reads it to decide
     * whether to send the PTT array, add ignoreMakeCall and start the call helper, so it must be
     * updated before acquireFloor runs.
     */
    public boolean pttKeyDown = false;
    /**
     * Holds the EXTRA_KEY_EVENT of the most recent media-button intent, or null when the extra is
     * absent. The background handler takes its action from this field rather than from its own
     * copy of the event.
     */
    public KeyEvent keyEvent = null;
    /**
     * -1 means no index is selected. The background handler overwrites it only when the intent
     * carries EXTRA_PTT_SELECTED_INDEX, so otherwise an earlier value stays. handleCallFloor sends
     * -1 as an empty string.
     */
    public int selectedIndex = -1;

    /**
     * Only ACTION_MEDIA_BUTTON intents get any handling; every other action falls through without
     * work. Any exception in the main body is logged and swallowed, so a malformed key event never
     * escapes the receiver.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        if(intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) {
            // This global switch is checked before the timestamp is stored or the key is parsed,
            // so ignored presses leave no trace besides the log line.
            if (AppState.ignoreMediaButtons) {
                PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver", "returning without handling");
                return;
            }
            if(AppState.getClientSettings().isMocClient())
            {
                PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver", "returning without handling as this is MOC client");
                return;
            }
                try {
                    PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver","-----------HeadsetControlEventReceiver--------------- " + intent.getAction());
                    // The timestamp is stored before the event is parsed, so it is recorded even
                    // for presses dropped by the device checks below.
                    PocMisc.storeTimestamp();
                    keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                    if (null != keyEvent) {
                        PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver","---------------event.getKeyCode()----------- " + keyEvent.getKeyCode());
                    }
                    // On this device model, every key action is dropped while its radio service is
                    // active, before the key code is looked at.
                    if (DeviceSpecificConfiguration.isLexL11Device() && MotoLexPTTDevices.getInstance().isRadioActive()) {
                        PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver", "MOTO_LEX_L11 devices if Radio Service ON... key action ignored");
                        return;
                    }

                    // On the same model, a headset-hook event with device id -1 and scan code 0 is
                    // treated as not coming from real hardware and is dropped.
                    if (null != keyEvent && keyEvent.getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK && DeviceSpecificConfiguration.isLexL11Device()
                            && keyEvent.getDeviceId() == -1 && keyEvent.getScanCode() == 0) {
                        PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver", "Fake event received in LEX L11e device.");
                        return;
                    }

                    // Only these four key codes reach the PTT path. A null event or any other key
                    // goes to the final else branch, which only launches the app when audio is not
                    // idle.
                    if (null != keyEvent && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK
                            || keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                            || keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_NEXT || keyEvent.getKeyCode() == 290)) {
                        PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver","-----------HeadsetControlEventReceiver-------2-------- ");
                        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                            // Set before any branch, so acquireFloor called further down sees this
                            // as a down press.
                            pttKeyDown = true;
                            PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver",PocLogger.kodPerfTag + " -----------HeadsetControlEventReceiver------ACTION_DOWN-------- ");
                            PocLogger.logSignal(PocLogger.systemPltTag,"com.fenmezo.demo.HeadsetControlEventReceiver",PocLogger.kodPerfTag," -----------HeadsetControlEventReceiver------ACTION_DOWN-------- ");
                            // The outer test passes when audio is idle, when an incoming request
                            // is active while audio is busy, for key 290, or for the hook key when
                            // headsetKeyEndsCall is false.
                            if (FeatureFlags2.extendedKeySupport && DeviceSpecificConfiguration.isSpecialKeyDevice()) {
                                // On these devices the headset hook and extended key acquire the floor
                                if ((DroidApiManager.getInstance().isAudioIdle()) || ((AppState.incomingRequestActive) && (!DroidApiManager.getInstance().isAudioIdle())) || (keyEvent.getKeyCode() == 290) || ((keyEvent.getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK) && (!AppState.headsetKeyEndsCall))) {
                                    // Applies to key 290 or the hook key when either an incoming
                                    // request is active with busy audio or headsetKeyEndsCall is
                                    // false. Without an incoming request the event goes to the
                                    // background thread and onReceive returns. With one,
                                    // acquireFloor sends the floor request here. Example: hook
                                    // key, headsetKeyEndsCall false, no incoming request leads to
                                    // the background thread.
                                    if (((keyEvent.getKeyCode() == 290) || (keyEvent.getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK)) && (((AppState.incomingRequestActive) && (!DroidApiManager.getInstance().isAudioIdle())) || (!AppState.headsetKeyEndsCall))) {
                                        PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver", "-----------HeadsetControlEventReceiver-------3-------- ");
                                        if(!AppState.incomingRequestActive) {
                                            handleKyoceraNonTouchDevice(context, intent);
                                            return;
                                        }
                                        else
                                        {
                                            acquireFloor();
                                        }
                                    }
                                    // Most presses inside the special-device block stop here.
                                    // Example: key 290 with busy audio, no incoming request and
                                    // headsetKeyEndsCall set skips both returns and reaches the
                                    // generic handling below.
                                    if (DroidApiManager.getInstance().isAudioIdle() || ((AppState.incomingRequestActive) && (!DroidApiManager.getInstance().isAudioIdle()))) {
                                        return;
                                    }

                                }
                            }
                            // Handset, Wi-Fi-only and cross-carrier client types count as touch
                            // clients for the refusal check that follows.
                            boolean isTouchPipeClient = false;
                            ClientType clientType = AppState.getClientSettings().getDeviceClientType();
                            if ((clientType == ClientType.ENUM_HANDSET_CLIENT) || (clientType == ClientType.ENUM_WIFI_ONLY_CLIENT) || (clientType == ClientType.ENUM_CROSS_CARRIER_CLIENT)) {
                                isTouchPipeClient = true;
                            } else {
                                isTouchPipeClient = false;
                            }
                            // The press is refused with a tone only when all of these hold: OTC
                            // mode, touch client, audio not idle, no active call, key not blocked,
                            // normal key mode and a service state other than -1.
                            if (FeatureFlags2.otcModeEnabled && isTouchPipeClient && !DroidApiManager.getInstance().isAudioIdle() && !PocMisc.getInstance().isActiveCall() && !AppState.pttKeyBlocked && AppState.pttKeyCurrentMode == ActionType.ENUM_ACTION_NORMAL && ServiceState2.getInstance().getState() != -1) {
                                // check keyguard locked or not
                                KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                                boolean deviceLock = false;
                                // The app's own lock screen counts as locked, in addition to the
                                // system keyguard.
                                if (km.isKeyguardLocked() || AppState.lockScreenShown) {
                                    deviceLock = true;
                                }
                                // While an alert repeat is pending with either tone play mode
                                // equal to 1 on a locked device, the repeating tone is reset and
                                // deferred UI tasks run before the press is refused.
                                if (FeatureFlags2.otcModeEnabled && AlertRepeateReceiver.repeatCounter != 0 && (SettingsManager2.getInstance().getIpaTonePlayMode() == 1 || SettingsManager2.getInstance().getMcaTonePlayMode() == 1) && deviceLock) {
                                    APIAgent.resetTonePlay();
                                    UIController.getInstance().runDeferredTasks();
                                }
                                // When isDrxUnavailable is true, the locked-screen floor tone
                                // replaces the error tone and the press ends here.
                                if (AppInitManager.getInstance().isDrxUnavailable()) {
                                // For non DRX device, play tone for any pressing of handsfree key
                                FeedbackTonePlayer.getInstance().acquireFloorForLockedScreen();
                                    PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver", "---Non DRX device: Handling None button action----");
                                    return;
                                }
                                PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver", "---Ignoring key pressed : Handling None button action----");
                                // playTone is called with 3L, which the log line that follows
                                // reports as the error tone.
                                DroidApiManager.getInstance().playTone(3L);
                                PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver", "ErrorTone played for OTC ACTION: NONE");
                                return;
                            } else if (!PocMisc.getInstance().isPkaModeSet() || FeatureFlags2.otcModeEnabled) {
                                FeedbackTonePlayer.getInstance().handlePttKeyEvent(context, 1);
                            }
                            // The down intent is built only in OTC mode or service state 2. It is
                            // passed straight to AppInitManager.handleMediaButtonEvent, and only
                            // while an activity exists.
                            if (FeatureFlags2.otcModeEnabled || ServiceState2.getInstance().getState() == 2) {
                                Intent i = new Intent();
                                i.setAction("com.fenmezo.ui.action.headset_down_key_pressed");
                                PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver","-----------sendLocalBroadcast ACTION_HEADSET_DOWN_KEYPRESSED--------------- ");
                                if (DroidApiManager.getInstance().getActivity() != null) {
                                    AppInitManager.getInstance().handleMediaButtonEvent(i);
                                }

                            } else {
                                PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver","-----------UIEventStateMachine getState()--------------- " + ServiceState2.getInstance().getState());
                            }
                        } else if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                            // Cleared first so that acquireFloor below neither sends the PTT array
                            // nor starts the call helper; it can still send the call array.
                            pttKeyDown = false;
                            if (FeatureFlags2.otcModeEnabled || ServiceState2.getInstance().getState() == 2) {
                                // On special key devices a headset hook release with no incoming
                                // request is handed to the background thread, like the down press,
                                // so the release is handled there.
                                if (FeatureFlags2.extendedKeySupport && DeviceSpecificConfiguration.isSpecialKeyDevice() && keyEvent.getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK && !AppState.headsetKeyEndsCall && !(AppState.incomingRequestActive)) {
                                    handleKyoceraNonTouchDevice(context, intent);
                                    return;
                                }
                                // Only first releases, with repeat count 0, act here. Key 290
                                // releases the floor only during an incoming request; any other
                                // code always does. Both return before the up intent. Example: key
                                // 290 with no incoming request and headsetKeyEndsCall false falls
                                // through to the up intent.
                                if (FeatureFlags2.extendedKeySupport && DeviceSpecificConfiguration.isSpecialKeyDevice() && (((AppState.incomingRequestActive) && (!DroidApiManager.getInstance().isAudioIdle())) || (!AppState.headsetKeyEndsCall))) {

                                    if (keyEvent.getRepeatCount() == 0) {
                                        if ((keyEvent.getKeyCode() == 290) && ((AppState.incomingRequestActive))) {
                                            acquireFloor();
                                            return;
                                        }
                                        if (!(keyEvent.getKeyCode() == 290)) {
                                            acquireFloor();
                                            return;
                                        }
                                    }

                                }
                                // Like the down intent, it reaches AppInitManager only while an
                                // activity exists.
                                Intent i = new Intent();
                                i.setAction("com.fenmezo.ui.action.headset_up_key_pressed");
                                PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver","-----------sendLocalBroadcast ACTION_HEADSET_UP_KEYPRESSED--------------- ");
                                if (DroidApiManager.getInstance().getActivity() != null) {
                                    AppInitManager.getInstance().handleMediaButtonEvent(i);
                                }
                            }
                        } else {
                            // Key actions other than down and up, such as ACTION_MULTIPLE, are
                            // only logged.
                            PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver","-----------UIEventStateMachine getState()--------------- " + ServiceState2.getInstance().getState());
                        }
                    } else if (!DroidApiManager.getInstance().isAudioIdle()) {
                        // Non-PTT keys do nothing while audio is idle.
                        launchAppInBackground(context);
                    }

                } catch (Exception e) {
                    // Logging instead of rethrowing keeps one bad event from ending the receiver
                    // call with an exception.
                    PocLogger.logThrowable("com.fenmezo.demo.HeadsetControlEventReceiver", e);
                }
            }
    }

    /**
     * Returns without sending anything when the calls interface reports zero history entries.
     * Otherwise it builds a one-element JSON array with the lock state and accessoryType 1. On a
     * down press it sends that array as the PTT array. During an incoming request with
     * autoReleaseFloor set it also sends it as the call array, so a down press can produce both.
     */
    public final void acquireFloor() {
        if(((CallsInterface)ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CALLS_INTERFACE)).getHistoryCount()==0)
        {
            PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver", "---------accuqireOrRelaseFloor -----------History is NULL");
            return;
        }
        PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver", "---------accuqireOrRelaseFloor PTT press or release events to UI -----------");
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray();
            JSONObject jsonobj = new JSONObject();
            jsonobj.put("isPhoneScreenLocked", KeyguardStateManager.getInstance().isDeviceLocked());
            jsonobj.put("accessoryType", 1);
            // ignoreMakeCall is added only for a down press with the call helper enabled and
            // shouldIgnoreMakeCall true; otherwise the key is left out.
            if (pttKeyDown && AppState.callHelperEnabled && AppState.shouldIgnoreMakeCall()) {
                jsonobj.put("ignoreMakeCall", true);
            }
            // The index defaults to 0 when plugins are disabled or no callback exists, unlike
            // handleCallFloor, which uses selectedIndex.
            if (FeatureFlags2.extendedKeySupport && AppState.indexSelectionEnabled) {
                int index = 0;
                if(!FeatureFlags2.pluginDisabled) {
                    if (LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
                        index = LifecyclePlugin.Instance.getInstance().getPluginCallback().querySelectedIndex();
                    }
                }
                PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver", "Selected Index Value is " + index);
                jsonobj.put("index", index);
            }

            jsonArray.put(jsonobj);
            PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver", " JSON array data = " + jsonArray);
            // An up press sends no PTT array here; the release goes out only through the
            // call-array branch below.
            if (pttKeyDown) {
                UIController.getInstance().getServerListener().sendPttArray(jsonArray);
            }
            PocMisc.getInstance().logKodPerf();
            if (AppState.incomingRequestActive && AppState.autoReleaseFloor) {
                UIController.getInstance().getServerListener().sendCallArray(jsonArray);
            }

            // The call helper starts only on a down press, so releases never trigger it.
            if (pttKeyDown && AppState.callHelperEnabled && AppState.isCallHelperNeeded())
                CallHelper.startCallHelper(null);
        } catch (JSONException e) {
            // A failing put skips the sends that follow it, but the closing signal log still runs.
            e.printStackTrace();
        }
        PocLogger.logSignal (PocLogger.cpltTag,PocLogger.pluginPltTag,PocLogger.pltUiTag,"CALLED acquireFloor");
    }

    /**
     * Brings the launch activity to the front by sending a PendingIntent. It returns early when
     * background launch is disabled, or in background call mode with suppression set and no
     * emergency call active.
     */
    @SuppressLint("WrongConstant")
    public final void launchAppInBackground(Context context){
        PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver", "-----------------Application in Backgroud Launching the app-------------");

        if (FeatureFlags2.backgroundLaunchDisabled) {
            return;
        }

        if (SettingsManager2.getInstance().isBackgroundCallMode()
                && AppState.suppressBackgroundLaunch && !EmrgCallsManager.emrgCallActive) {
            return;
        }
        Intent launchActvity = new Intent(context, AppState.getLaunchActivityClass());
        // Both branches below replace this flag with setFlags, so it has no effect of its own.
        launchActvity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchActvity.setAction(Intent.ACTION_MAIN);
        // With service state -1 and permissions missing, the intent gets the launcher category and
        // reset-task flags, as for a fresh start. Otherwise it only adds NEW_TASK to CLEAR_TOP,
        // which a receiver context needs to start an activity.
        if (ServiceState2.getInstance().getState() == -1 && !AppInitManager.getInstance().hasAllPermissions()) {
            PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver", "perm length is not 0");
            launchActvity.addCategory(Intent.CATEGORY_LAUNCHER);
            launchActvity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        } else {
            launchActvity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // For models whose name contains any of these substrings, the extra flag_activity is set
        // to 1 when the keyguard is locked and to 21 otherwise.
        if (Build.MODEL.contains("RG500") ||
                Build.MODEL.contains("RG310") ||
                Build.MODEL.contains("RG160") ||
                Build.MODEL.contains("DH-B310K") ||
                Build.MODEL.contains("XP5800") ||
                Build.MODEL.contains("XP3800") ||
                Build.MODEL.contains("XP3900") ||
                Build.MODEL.contains("XP5900") ||
                Build.MODEL.contains("XP9900") ||
                Build.MODEL.contains("XP7700")

        ) {
            boolean isDeviceLocked = isDeviceLocked(context);

            if (isDeviceLocked) {
                launchActvity.putExtra("flag_activity", 1);
            } else {
                launchActvity.putExtra("flag_activity", 21);
            }
        }
        try {


            // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
            // only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls
                // and refreshes its extras to the latest values.
                PendingIntent.getActivity(context.getApplicationContext(), 0, launchActvity,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).send();
            }else
            {
                PendingIntent.getActivity(context.getApplicationContext(), 0, launchActvity,
                        PendingIntent.FLAG_UPDATE_CURRENT).send();
            }


            PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver", "------Launch app using pendingIntent.send() in XP5S-------");
        } catch (PendingIntent.CanceledException e) {
            // A cancelled PendingIntent is only logged, and the app-state update below still runs.
            PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver", "-------Exception while Launch app using pendingIntent.send()-------" + e.getMessage());
        }

        // App state 1 is pushed to the app listener only when state tracking is on and the API
        // session is not ready.
        if (FeatureFlags2.appStateTracking && !APIAgent.getInstance().isSessionReady()) {
            if(LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
                LifecyclePlugin.Instance.getInstance().getAppListener().setAppState(1);
            }
        }
    }

    // Function is handled in separate Thread for other PTT key press.
    public final void handleKyoceraNonTouchDevice(final Context context, final Intent intent) {
        // Each call starts a new thread, so onReceive returns at once while the key is decided off
        // the broadcast thread. The thread reads both the intent and the receiver's shared fields.
        PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver","------handleKyoceraNonTouchDevice-------"+keyEvent.getAction());
        Thread launchAppThread = new Thread(new Runnable() {
            @Override
            public void run() {
                PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver","------Start Thread handleKyoceraNonTouchDevice-------");
                Thread.currentThread().setName("handleKyoceraNonTouchDevice Thread");
                try {
                    // The repeat count comes from the intent's own event, while the action is read
                    // from the receiver's keyEvent field.
                    KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                    BaseBundle b = intent.getExtras();
                    // Only a present extra changes selectedIndex; absent, the previous value
                    // carries over into case 3 and handleCallFloor.
                    if (b.containsKey("EXTRA_PTT_SELECTED_INDEX")) {
                        selectedIndex = b.getInt("EXTRA_PTT_SELECTED_INDEX");
                    }
                    boolean isDeviceLock = isDeviceLocked(context);
                    int repeatCount = keyEvent.getRepeatCount();
                    int action = HeadsetControlEventReceiver.this.keyEvent.getAction();
                    // A non-null last alert combined with service state 2 selects the alert action
                    // further down.
                    CallRecord mca = PoCAlertQueue.getInstance().getLastAlert();
                    int phoneState = ServiceState2.getInstance().getState();

                    String callParticipants = null;
                    // callParticipants stays null when plugins are disabled or no callback is
                    // registered, which counts the same as empty text below.
                    if (!FeatureFlags2.pluginDisabled) {
                        callParticipants = LifecyclePlugin.Instance.getInstance().getPluginCallback() != null ? LifecyclePlugin.Instance.getInstance().getPluginCallback().getErrorMsg() : null;
                    }
                    // Decide which key action applies: 0 none, 1 floor control, 2 alert,
                    // 3 call to selected index, 4 touch device call, 5 tap
                    int mediaKeyAction;
                    // Example: no incoming request, no emergency, non-empty text, state 2 and
                    // unlocked gives 4. Empty text with a queued alert and state 2 gives 2.
                    if (!AppState.incomingRequestActive && !EmrgCallsManager.emrgState) {
                        if (callParticipants == null || callParticipants.length() <= 0 || phoneState != 2 || isDeviceLock) {
                            if (null != mca && phoneState == 2) {
                                mediaKeyAction = 2;
                            } else {
                                // A locked device ends the thread with no action and no setSubId
                                // when the lock screen is disabled, the key mode is normal, or
                                // landing-page mode is set without the fleet landing-page flag.
                                if (isDeviceLock && (!SettingsManager2.getInstance().isLockScreenEnabled() || AppState.pttKeyCurrentMode == ActionType.ENUM_ACTION_NORMAL || (AppState.pttKeyCurrentMode == ActionType.ENUM_ACTION_LANDING_PAGE && !FeatureFlags2.MANAGE_FLEET_LANDING_PAGE))) {
                                    return;
                                }
                                // State 2 with key actions enabled and a mode other than normal
                                // gives 1 under OTC mode when the mode is also not landing page,
                                // and 3 otherwise. Failing both, 5 is chosen if the app is
                                // initialised, else 0.
                                if ((phoneState == 2) && (phoneState != 5) && AppState.pttKeyActionEnabled && FeatureFlags2.otcModeEnabled && (AppState.pttKeyCurrentMode != ActionType.ENUM_ACTION_NORMAL) && (AppState.pttKeyCurrentMode != ActionType.ENUM_ACTION_LANDING_PAGE)) {
                                    PocLogger.logDebug("[SUB-LCD]com.fenmezo.demo.HeadsetControlEventReceiver", "...GlobalSettingsAgent.PTT_KEY_CURRENTMODE...." + AppState.pttKeyCurrentMode);
                                    mediaKeyAction = 1;
                                } else if ((phoneState == 2) && (phoneState != 5) && AppState.pttKeyActionEnabled && (AppState.pttKeyCurrentMode != ActionType.ENUM_ACTION_NORMAL)) {
                                    PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver", "----------------History Notification ::---------------");
                                    mediaKeyAction = 3;
                                } else if (PocMisc.getInstance().isAppInit()) {
                                    mediaKeyAction = 5;
                                } else {
                                    mediaKeyAction = 0;
                                }
                            }
                        } else {
                            mediaKeyAction = 4;
                        }
                    } else if (callParticipants == null || callParticipants.length() <= 0 || APIAgent.getInstance().isPocCallActive()) {
                        mediaKeyAction = 1;
                    } else {
                        mediaKeyAction = 4;
                    }
                    switch (mediaKeyAction) {
                        case 1:
                            PocLogger.logDebug("[SUB-LCD]com.fenmezo.demo.HeadsetControlEventReceiver", "...POC Call Active....");
                            // Only first presses and first releases, with repeat count 0, move the
                            // floor; repeated key events are ignored.
                            if (action == KeyEvent.ACTION_DOWN && repeatCount == 0) {
                                handleCallFloor(true, isDeviceLock);
                            } else if (action == KeyEvent.ACTION_UP && repeatCount == 0) {
                                handleCallFloor(false, isDeviceLock);
                            }
                            break;

                        case 2:
                            // Unless alwaysRespondToAlert is set, the pending or emergency alert
                            // is notified and the thread returns, skipping the release step and
                            // setSubId. The emergency path casts the last alert to EmergencyAlert.
                            if(!AppState.alwaysRespondToAlert){
                                if(PoCAlertQueue.getInstance().getLastAlert().getAlertType() != AlertType.ENUM_ALERT_TYPE_EMERGENCY) {
                                    APIAgent.getInstance().notifyPendingAlert();
                                }
                                else
                                {
                                    APIAgent.getInstance().notifyEmergencyAlert(KN_EMERGENCY_ALERT_TYPE.swigToEnum(((EmergencyAlert) mca).getEmergencyType()));
                                }
                            return;
                            }
                            else
                            {
                                if(action == KeyEvent.ACTION_DOWN && repeatCount == 0) {
                                    PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver", ".....Intiating PTT call to  Posted Alert....");
                                    // floorRequestedByKey is set so that the matching release,
                                    // after the switch, sends the floor release.
                                    acquireFloor();
                                    AppState.floorRequestedByKey = true;
                                }
                            }
                            break;

                        case 3:
                            int position;
                            position = selectedIndex;
                            // With no index, a first down press shows history, launches the app if
                            // audio is not idle and notifies the PTT press. With an index of 0 or
                            // more, it requests the floor instead. Releases do nothing in this
                            // case.
                            if ((position) == -1 && action == KeyEvent.ACTION_DOWN && repeatCount == 0) {
                                if (!EmrgCallsManager.emrgState && !FeatureFlags2.pluginDisabled) {
                                    if (LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
                                        LifecyclePlugin.Instance.getInstance().getPluginCallback().showHistory();
                                    }
                                }
                                if (!DroidApiManager.getInstance().isAudioIdle()) {
                                    launchAppInBackground(context);
                                }
                                UIController.getInstance().getCallbackListener().notifyPttDown();
                            } else if ((position) >= 0 && action == KeyEvent.ACTION_DOWN && repeatCount == 0) {
                                PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver", ".....Intiate PTT call to selected index ...." + selectedIndex);
                                if (action == KeyEvent.ACTION_DOWN && repeatCount == 0) {
                                    handleCallFloor(true, isDeviceLock);
                                    AppState.floorRequestedByKey = true;
                                }
                            }
                            break;
                        case 4:
                            // Only a first down press notifies the sub display, with the fixed
                            // value 4.
                            if (action == KeyEvent.ACTION_DOWN && repeatCount == 0) {
                                if (!(FeatureFlags2.pluginDisabled)) {
                                    if (LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
                                        LifecyclePlugin.Instance.getInstance().getPluginCallback().notifySubLcdDisplay(4);
                                    }
                                }
                            }
                            break;
                        case 5:
                            // postPttBusy runs for any action, down or up, unlike the other cases.
                            if (!(FeatureFlags2.pluginDisabled)) {
                                if (LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
                                    LifecyclePlugin.Instance.getInstance().getPluginCallback().postPttBusy();
                                }
                            }
                            break;
                    }
                    // Release the floor that was requested on key down
                    if (AppState.floorRequestedByKey && (action == KeyEvent.ACTION_UP) && repeatCount == 0) {
                        AppState.floorRequestedByKey = false;
                        handleCallFloor(false, isDeviceLock);
                    }
                    if(!(FeatureFlags2.pluginDisabled)) {
                        if (LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
                            // The chosen action, including 0, is passed to the plugin after every
                            // decision that does not return early.
                            LifecyclePlugin.Instance.getInstance().getPluginCallback().setSubId(mediaKeyAction);
                        }
                    }
                } catch (Exception e) {
                    // Errors are logged and not rethrown, since nothing on this thread could catch
                    // them.
                    PocLogger.logError("com.fenmezo.demo.HeadsetControlEventReceiver","...Exception in handling PTT key in flip closed state...."+e.toString());
                }
            }
        });
        launchAppThread.start();
    }

    /**
     * Unlike acquireFloor, this method does not check call history. A down press sends the PTT
     * array and logs the perf marker; an up press sends the call array. The lock flag comes from
     * the caller rather than KeyguardStateManager.
     */
    public final void handleCallFloor(boolean isDown,boolean screenLock) {
        try {
            PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver","----------Inside handleCallFloor()------");
            JSONArray jsonArray = null;

            try {
                jsonArray = new JSONArray();
                JSONObject jsonobj = new JSONObject();
                jsonobj.put("isPhoneScreenLocked", screenLock);
                jsonobj.put("accessoryType", 1);
                if (isDown && AppState.callHelperEnabled && AppState.shouldIgnoreMakeCall()) {
                    jsonobj.put("ignoreMakeCall", true);
                }
                if (FeatureFlags2.extendedKeySupport && AppState.indexSelectionEnabled) {
                    // Example: selectedIndex 3 gives "index":3, while -1 gives an empty string.
                    if (selectedIndex == -1) {
                        jsonobj.put("index", "");
                    } else {
                        jsonobj.put("index", selectedIndex);
                    }
                }

                jsonArray.put(jsonobj);
            } catch (JSONException e) {
                // A put failure leaves the array partly built, and the partial array is still sent
                // below.
                e.printStackTrace();
            }

            if (isDown) {
                UIController.getInstance().getServerListener().sendPttArray(jsonArray);
                PocMisc.getInstance().logKodPerf();
            } else {
                UIController.getInstance().getServerListener().sendCallArray(jsonArray);
            }
            if (isDown && AppState.callHelperEnabled && AppState.isCallHelperNeeded())
                CallHelper.startCallHelper(null);
            // This repeats the tone reset from onReceive but without the OTC mode check, and uses
            // the caller's lock flag.
            if (AlertRepeateReceiver.repeatCounter != 0 && (SettingsManager2.getInstance().getIpaTonePlayMode() == 1 || SettingsManager2.getInstance().getMcaTonePlayMode() == 1) && screenLock) {
                APIAgent.resetTonePlay();
                UIController.getInstance().runDeferredTasks();
            }
        } catch (Exception e) {
            // Failures in the sends are logged and swallowed, so the key thread continues to the
            // release step and setSubId.
            PocLogger.logThrowable("com.fenmezo.demo.HeadsetControlEventReceiver", e);
        }

    }

    /**
     * Checks only the system keyguard, not AppState.lockScreenShown, so it can return false where
     * the OTC check in onReceive counts the device as locked.
     */
    public final boolean isDeviceLocked(Context context){
        boolean isDeviceLocked = false;
        KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        isDeviceLocked = myKM.isKeyguardLocked();
        PocLogger.logDebug("com.fenmezo.demo.HeadsetControlEventReceiver", "----------------isDeviceLock ::---------------" + isDeviceLocked);
        return isDeviceLocked;
    }


}
