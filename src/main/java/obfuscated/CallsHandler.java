/*
 * Places outgoing private, pre-arranged group, ad-hoc, broadcast and supplementary service calls
 * through the calls interface taken from the service registry. Each placement records the callee
 * details as element 0 of AppState.outgoingCallData, then reports success through
 * processCallSuccess or failure through handleCallError. Native callbacks enter
 * onCallStateChanged, which stores the call ID, floor status and supplementary info in fields and
 * then branches on the session state to hold or release the wake lock, play tones, post delayed
 * disconnect notices and reset the call state. Key, accessory and plugin requests resolve a call
 * ID in floorRequestOf and then reach the synchronized requestFloorWithPriority or releaseFloor.
 * The uiNotifier field starts null, so setUiNotifier must run before any placement or callback
 * reaches a branch that notifies the UI.
 */
package obfuscated;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;

import com.kn.jni.KN_CALL_COMMENCEMNT_MODE;
import com.kn.jni.KN_CALL_TYPE;
import com.kn.jni.KN_CallDetail;
import com.kn.jni.KN_CallSupplInfo;
import com.kn.jni.KN_DeviceStatusInfo;
import com.kn.jni.KN_EMERGENCY_ALERT_TYPE;
import com.kn.jni.KN_END_CALL_REASON_E;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_LOCATION_TRIGGER_IDS;
import com.kn.jni.KN_LocationInfo;
import com.kn.jni.KN_SUPPL_SERV_CALL_TYPE;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Central call handler: places one-to-one, ad-hoc, pre-arranged and broadcast calls,
 * tracks call and floor state reported by the native call stack, plays the call tones
 * and forwards call events to the UI notifier.
 */
public class CallsHandler implements CallEventListener, ServerRequestListener {

    // =========================================================================
    // STATIC FIELDS
    // =========================================================================

    /** Singleton instance reference for CallsHandler. */
    public static CallsHandler instance = null;

    /** Name of the currently active call (set when a call is placed while the app is running). */
    public static String activeGroupName = "";

    /** Call type code of the call being placed. */
    public static int callTypeCode = 0;

    /** Whether the network dropped during the call and reconnect handling is pending. */
    public static boolean networkDisconnectPending = false;

    // =========================================================================
    // INSTANCE FIELDS
    // =========================================================================

    /** Log tag used by all log calls in this class. */
    public final String logTag = "CallsHandler";

    /** The call ID of the currently active call, or -1 if no call is active. */
    public long activeCallId = -1;

    /** Current floor status as reported by the native SDK. */
    public FloorStatus floorStatus = FloorStatus.ENUM_FLOOR_IDLE;

    /** Previous floor status, used to decide which floor tone to play. */
    public FloorStatus previousFloorStatus = FloorStatus.ENUM_FLOOR_IDLE;

    /** Flag indicating whether the call is currently connected. */
    public boolean callConnected = false;

    /** The type of the currently active or most recent call. */
    public CallType callType = CallType.ENUM_INVALID_CALL_TYPE;

    /** Application context used for system services. */
    public Context context = null;

    /** Set when the floor has been revoked. */
    public boolean floorRevoked = false;

    /** Set when a floor-taken tone is pending for a call placed by this user. */
    public boolean floorTakenPending = false;

    /** AudioManager reference for speaker phone control and audio properties. */
    public AudioManager audioManager = null;

    /** Whether the current call was placed by the local user. */
    public boolean outgoingCallTriggered = false;

    public final int typeTwo = 2;
    public final int typeThree = 3;
    public final int typeFour = 4;
    public final int typeFive = 5;

    /** Result of the most recent end-call request. */
    public ErrorCode callResult = ErrorCode.ENUM_FAILURE;

    /** Flag indicating whether the active call is a full-duplex call. */
    public boolean fullDuplexCall = false;

    /** Supplementary service info from the most recent call event. */
    public KN_CallSupplInfo callSupplInfo = null;

    /** Flag indicating whether a reconnect event has occurred during this call. */
    public boolean reconnectHappened = false;

    /** Reference to the UI notification layer. */
    public UiNotifier uiNotifier = null;

    /** Handler for posting delayed disconnect notifications on the main thread. */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Handler for posting the delayed tone stop after a disconnect. */
    public Handler interruptHandler = new Handler(Looper.getMainLooper());

    /** Runnable that stops the call tones once no call is active any more. */
    public final Runnable interruptRunnable = new Runnable() {
        // Runs on the main looper after the delay set in onCallStateChanged: 600 ms after a normal
        // disconnect with a pending floor request, or 2000 ms for one hard-coded package name.
        @Override
        public void run() {
            try {
                PocLogger.debug(logTag, "---- Interruptthread ------");
                CallsInterface callsService = (CallsInterface) ServiceRegistry.getInstance()
                        .getInterface(InterfaceType.ENUM_CALLS_INTERFACE);
                // All four checks must show no call before the tones are stopped, so a call,
                // incoming call or video call that starts during the delay keeps its tones
                // playing.
                if (!AppState.callActive && !callsService.hasActiveCall()
                        && !AppState.isIncomingCallPending() && !PocMisc.getInstance().isVideoCallActive()) {
                    // Passes -1 as the tone value, the same value the disconnect path passes
                    // directly when no delayed stop is scheduled.
                    DroidApiManager.getInstance().playInCallTones(-1L);
                }
            } catch (Exception e) {
                // Any exception, for example a ClassCastException when the registered calls
                // interface is of another type, is printed and the runnable returns without
                // stopping tones.
                e.printStackTrace();
            }
        }
    };

    /** Handler for posting the delayed end-call tone. */
    public Handler endCallHandler = new Handler(Looper.getMainLooper());

    /** Runnable that plays the end-call tone. */
    public final Runnable endCallRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                PocLogger.debug(logTag, "---- EndCallThread ------");
                // Tone 25 is the same value the disconnect path plays at once when no Bluetooth
                // headset delay applies; posting it here defers it by 500 ms.
                DroidApiManager.getInstance().playInCallTones(25L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /** The disconnect reason from the most recent call-state callback. */
    public DisconnectReason disconnectReason = null;

    /**
     * BroadcastReceiver that releases the floor when a cellular call comes in while
     * the floor is granted to this user.
     */
    public final BroadcastReceiver gsmCallReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                // An intent with no action is dropped before the equals check below, which would
                // otherwise throw a NullPointerException.
                if (action == null) {
                    return;
                }

                PocLogger.debug(logTag,
                        "--- mGsmIncomingCallListener GSM Action ----" + action
                                + floorStatus.toString());

                // The ended-call action is registered too but has no branch here, so only the
                // incoming action acts. The floor is released only while it is granted to this
                // user and no ambient call is running, using the call ID stored by the latest
                // callback.
                if (action.equals("com.fenmezo.ui.action.incoming_cellular_call")
                        && floorStatus == FloorStatus.ENUM_FLOOR_GRANTED
                        && !PocMisc.getInstance().isAmbientCallActive()) {
                    PocLogger.debug(logTag, "--- mGsmIncomingCallListener Releasing Floor ----");
                    releaseFloor(activeCallId);
                }
            } catch (Exception e) {
                // Exceptions are logged and swallowed so that a failure here does not propagate
                // out of the broadcast dispatch.
                PocLogger.logThrowable(logTag, e);
            }
        }
    };

    /** Power manager for creating the wake lock. */
    public PowerManager powerManager;

    /** Wake lock that keeps the screen on while a call is connected. */
    public PowerManager.WakeLock wakeLock;

    // =========================================================================
    // CONSTRUCTOR AND SINGLETON
    // =========================================================================

    public CallsHandler() {
        // Registering this object as both the call-status observer and the server listener is what
        // routes the CallEventListener and ServerRequestListener callbacks below to it;
        // getInstance makes this happen once.
        UIController.getInstance().setCallStatusObserver(this);
        UIController.getInstance().setServerListener(this);
        // The context comes from APIAgent and must be non-null by the time the singleton is first
        // built, because both system service lookups below dereference it.
        context = APIAgent.getInstance().getContextValue();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        // Full wake lock that also turns the screen on when acquired.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, logTag);
    }

    /**
     * Returns the singleton instance of CallsHandler, creating it if necessary.
     *
     * @return The singleton CallsHandler instance.
     */
    public static CallsHandler getInstance() {
        // The first call builds the instance, which also registers it with UIController and
        // creates the wake lock; later calls return the same object.
        if (instance == null) {
            instance = new CallsHandler();
        }
        return instance;
    }

    // =========================================================================
    // CALL PLACEMENT
    // =========================================================================

    /**
     * Starts a supplementary service call from the plugin layer.
     *
     * @param callData JSON containing uri, name, callScreen, suppServCallType and callType.
     */
    public void startCallFromJson(JSONObject callData) {
        // Enable speaker if the speaker-on setting is active.
        if (SpeakerSettingsManager.getInstance().isSpeakerOn()) {
            // The speaker is switched on from a separate thread that parses suppServCallType on
            // its own, so it runs alongside the placement below and its JSON errors are only
            // logged.
            Thread speakerThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Thread.currentThread().setName("Enable speaker for Emergency call Thread");
                    try {
                        KN_SUPPL_SERV_CALL_TYPE suppServType =
                                KN_SUPPL_SERV_CALL_TYPE.swigToEnum(callData.getInt("suppServCallType"));

                        // For the two remote ambient types on one device model the speaker is left
                        // alone; every other type, or any other model, goes to enableSpeakerPhone.
                        if ((suppServType == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_REMOTE_AMBIENT_REJOIN
                                || suppServType == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_REMOTE_AMBIENT)
                                && DeviceSpecificConfiguration.isSmG889FDevice()) {
                            PocLogger.debug(logTag, "No need to call enableSpeakerPhone for Remote AL.");
                        } else {
                            AudioRouteController.getInstance(
                                    APIAgent.getInstance().getContextValue()).enableSpeakerPhone();
                        }
                    } catch (Exception e) {
                        PocLogger.debug(logTag, "Exception:" + e.getMessage());
                    }
                }
            });
            speakerThread.start();
        }

        // Declared outside the try so the parsed values stay usable after it; a JSONException for
        // any missing key prints and returns before outgoing data is built or a call is placed.
        String uri;
        String name;
        KN_SUPPL_SERV_CALL_TYPE suppServCallType;
        KN_CALL_TYPE sdkCallType;
        try {
            uri = callData.getString("uri");
            name = callData.getString("name");
            callData.getInt("callScreen");
            // Both enum values come from integer codes through swigToEnum, so the JSON must hold
            // the SDK's numeric codes, not names.
            suppServCallType = KN_SUPPL_SERV_CALL_TYPE.swigToEnum(callData.getInt("suppServCallType"));
            sdkCallType = KN_CALL_TYPE.swigToEnum(callData.getInt("callType"));

            // The plugin callback is used only when the call screen plugin is enabled both as a
            // feature and in AppState, is not suppressed and has a registered callback; the same
            // four checks guard every plugin call in this class.
            if (FeatureFlags2.callScreenPluginEnabled
                    && AppState.pluginCallScreenEnabled && !FeatureFlags2.pluginSuppressed
                    && LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
                LifecyclePlugin.Instance.getInstance().getPluginCallback()
                        .showEmergencyStatus(SupplServCallType2.toDisplayName(suppServCallType), name);
            }

            // Remote ambient calls skip the keyguard pushed-state update; every other
            // supplementary type records it before the call is placed.
            if (suppServCallType != KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_REMOTE_AMBIENT
                    && suppServCallType != KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_REMOTE_AMBIENT_REJOIN) {
                KeyguardStateManager.getInstance().updateAppPushedState();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // Keep the callee details of the outgoing call.
        try {
            AppState.outgoingCallData = new JSONArray();
            JSONObject calleeInfo = new JSONObject();

            // For a private call the part after '+' becomes the MDN and groupId stays empty, e.g.
            // "sip:+123" gives plusIndex 4 and mdn "123"; a uri with no '+' is stored whole. For
            // any other type the uri is stored as groupId.
            if (sdkCallType == KN_CALL_TYPE.KN_ONE_TO_ONE_PRIVATE_CALL) {
                int plusIndex = uri.indexOf('+');
                if (plusIndex != -1) {
                    calleeInfo.put("mdn", uri.substring(plusIndex + 1));
                } else {
                    calleeInfo.put("mdn", uri);
                }
                calleeInfo.put("groupId", "");
            } else {
                calleeInfo.put("mdn", "");
                calleeInfo.put("groupId", uri);
            }

            calleeInfo.put("displayName", name);
            calleeInfo.put("originatorName", "");
            calleeInfo.put("callType", sdkCallType.swigValue());
            calleeInfo.put("suppServCallType", suppServCallType.swigValue());

            // userInEmrg is copied only when the request carries it, so later readers of
            // outgoingCallData must allow for the key being absent.
            if (callData.has("userInEmrg")) {
                calleeInfo.put("userInEmrg", callData.getString("userInEmrg"));
            }
            // The array holds exactly one object; the CONNECTED branch, updateFloorStatus and
            // onCallEnded all read and update element 0.
            AppState.outgoingCallData.put(calleeInfo);
        } catch (Exception e) {
            // A failure while building the callee record is printed and placement still goes
            // ahead, leaving outgoingCallData empty or partly filled.
            e.printStackTrace();
        }

        // --- Invoke the SDK to place the call ---
        CallsManager sdkCallsManager = (CallsManager) ServiceRegistry.getInstance()
                .getInterface(InterfaceType.ENUM_CALLS_INTERFACE);
        // Set before the SDK call so that callbacks arriving during placement already see an
        // outgoing call; handleCallError clears it again when placement fails.
        outgoingCallTriggered = true;
        String callId = sdkCallsManager.makeSupplServiceCall(callData);

        // A null call ID means the SDK refused the call; its last error code is then mapped to a
        // disconnect reason by handleCallError.
        if (callId != null) {
            if (AppInitManager.isAppRunning) {
                // The shown name is recorded only while the app is running; updateFloorStatus logs
                // it.
                activeGroupName = name;
            }
            processCallSuccess(callId, suppServCallType);
        } else {
            handleCallError(sdkCallsManager.getLastErrorCode(), suppServCallType);

            // Turn the speaker off again after a failed call.
            AudioRouteController.getInstance(
                    APIAgent.getInstance().getContextValue()).disableSpeakerPhone();
        }

        // Set the internal call type based on the SDK call type.
        if (sdkCallType == KN_CALL_TYPE.KN_ONE_TO_ONE_PRIVATE_CALL) {
            // The internal type is set only after placement, so callbacks during placement still
            // see the previous value; any SDK type other than private, broadcast included, is
            // stored as pre-arranged group here.
            callType = CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL;
            return;
        }
        callType = CallType.ENUM_PRE_ARRANGED_GROUP_CALL;
    }

    /**
     * Places an ad-hoc group call using the supplied URIs.
     *
     * @param uris               Array of callee URIs.
     * @param callMode           The call mode.
     * @param adhocGroupAlias    Alias for the ad-hoc group.
     */
    public final void makeAdhocGroupCall(String[] uris, int callMode, String adhocGroupAlias) {
        // Ad-hoc records carry no groupId key, unlike the pre-arranged and broadcast records,
        // because the call targets a list of URIs instead of a group.
        try {
            AppState.outgoingCallData = new JSONArray();
            JSONObject groupInfo = new JSONObject();
            groupInfo.put("displayName", adhocGroupAlias);
            groupInfo.put("mdn", "");
            groupInfo.put("originatorName", "");
            groupInfo.put("callType", CallType.ENUM_ADHOC_GROUP_CALL.getCode());
            AppState.outgoingCallData.put(groupInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Here the call type is set before the SDK call, so callbacks during placement already see
        // an ad-hoc call.
        KeyguardStateManager.getInstance().updateAppPushedState();
        callType = CallType.ENUM_ADHOC_GROUP_CALL;
        CallsManager sdkCallsManager = (CallsManager) ServiceRegistry.getInstance()
                .getInterface(InterfaceType.ENUM_CALLS_INTERFACE);
        outgoingCallTriggered = true;
        String callId = sdkCallsManager.makeAdhocGroupCall(uris, callMode);

        if (callId != null) {
            if (AppInitManager.isAppRunning) {
                activeGroupName = adhocGroupAlias;
            }
            // Ad-hoc calls are always reported with supplementary type NONE, both on success and
            // on failure.
            processCallSuccess(callId, KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE);
        } else {
            handleCallError(sdkCallsManager.getLastErrorCode(),
                    KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE);
            AudioRouteController.getInstance(
                    APIAgent.getInstance().getContextValue()).disableSpeakerPhone();
        }
    }

    /**
     * Places an ad-hoc group call with participant metadata.
     *
     * @param uris            Array of callee URIs.
     * @param callMode        The call mode.
     * @param adhocGroupAlias Alias for the ad-hoc group.
     * @param participants    JSON array of participant objects.
     */
    public final void makeAdhocGroupCallWithParticipants(String[] uris, int callMode,
                                                         String adhocGroupAlias,
                                                         JSONArray participants) {
        // Same sequence as makeAdhocGroupCall; the only difference is the participants array
        // stored in the record for the UI.
        try {
            AppState.outgoingCallData = new JSONArray();
            JSONObject groupInfo = new JSONObject();
            groupInfo.put("displayName", adhocGroupAlias);
            groupInfo.put("mdn", "");
            groupInfo.put("originatorName", "");
            groupInfo.put("callType", CallType.ENUM_ADHOC_GROUP_CALL.getCode());
            groupInfo.put("participants", participants);
            AppState.outgoingCallData.put(groupInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        KeyguardStateManager.getInstance().updateAppPushedState();
        callType = CallType.ENUM_ADHOC_GROUP_CALL;
        CallsManager sdkCallsManager = (CallsManager) ServiceRegistry.getInstance()
                .getInterface(InterfaceType.ENUM_CALLS_INTERFACE);
        outgoingCallTriggered = true;
        // The participants array is not passed to the SDK; only the URIs and the call mode are.
        String callId = sdkCallsManager.makeAdhocGroupCall(uris, callMode);

        if (callId != null) {
            if (AppInitManager.isAppRunning) {
                activeGroupName = adhocGroupAlias;
            }
            processCallSuccess(callId, KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE);
        } else {
            handleCallError(sdkCallsManager.getLastErrorCode(),
                    KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE);
            AudioRouteController.getInstance(
                    APIAgent.getInstance().getContextValue()).disableSpeakerPhone();
        }
    }

    /**
     * Sends a personal alert (IPA) taken from the plugin data.
     *
     * @param IpaArr JSONArray containing IPA data with "teluri" and "alertScreen" keys.
     * @return true if the alert was handed over for sending; false otherwise.
     */
    public boolean sendIpa(JSONArray IpaArr) {
        boolean sendIpa = false;
        try {
            // Expects an array whose element 0 is itself an array whose element 0 is the alert
            // object, e.g. [[{"teluri":"sip:x","alertScreen":0}]]; any other shape throws and the
            // method returns false.
            JSONObject jObj = IpaArr.getJSONArray(0).getJSONObject(0);
            String uri = jObj.getString("teluri");
            int alertScreen = jObj.getInt("alertScreen");

            // getString throws on a missing key, so in practice only an empty teluri skips the
            // send and returns false.
            if (uri != null && !uri.equals("")) {
                CallsHandler.getInstance().sendPersonalAlert(uri, alertScreen);
                // True means only that the send was handed to the background thread in
                // sendPersonalAlert; a failed send is reported later through
                // notifyOperationResult, not through this result.
                sendIpa = true;
            }
        } catch (Exception e) {
            PocLogger.error(logTag, "processSendIPA() Exception !!!" + e.getMessage());
        }
        return sendIpa;
    }

    /**
     * Returns the active call ID of the currently running call.
     *
     * @return The active call ID, or -1 if no call is in progress.
     */
    public long getActiveCallId() {
        // -1 is the no-call value; floorRequestOf uses it to drop floor requests and endCall uses
        // it to skip ending.
        PocLogger.debug(logTag, "getActiveCallId " + activeCallId);
        return activeCallId;
    }

    /**
     * Requests the floor for the given call.
     *
     * @param callId The call ID.
     */
    public synchronized void requestFloor(long callId) {
        // The flag is set before the request, so it stays true even if the floor is denied, until
        // a floor IDLE, a release or a disconnect clears it; the disconnect path reads it to
        // choose a tone.
        AppState.floorRequested = true;
        CallsInterface callsService = (CallsInterface) ServiceRegistry.getInstance()
                .getInterface(InterfaceType.ENUM_CALLS_INTERFACE);
        // Only a too-many-requests result plays tone 5, and only when the configured call tone
        // level is above 0; other failures are silent.
        if (callsService.requestFloor(Long.toString(callId)) == ErrorCode.ENUM_TOO_MANY_FLOOR_REQUESTS
                && AppState.getInstance().getCallToneLevel() > 0) {
            DroidApiManager.getInstance().playInCallTones(5L);
        }
    }

    /**
     * Places a pre-arranged group call.
     *
     * @param groupId        The group ID to call.
     * @param groupAlias     Display alias for the group.
     * @param broadcastType  The call mode passed to the SDK.
     */
    public final void makePreArrangedGroupCall(String groupId, String groupAlias, int broadcastType) {
        try {
            AppState.outgoingCallData = new JSONArray();
            JSONObject callDetails = new JSONObject();
            callDetails.put("displayName", groupAlias);
            callDetails.put("mdn", "");
            callDetails.put("originatorName", "");
            callDetails.put("callType", CallType.ENUM_PRE_ARRANGED_GROUP_CALL.getCode());
            callDetails.put("groupId", groupId);
            AppState.outgoingCallData.put(callDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }

        KeyguardStateManager.getInstance().updateAppPushedState();
        callType = CallType.ENUM_PRE_ARRANGED_GROUP_CALL;
        outgoingCallTriggered = true;

        CallsManager sdkCallsManager = (CallsManager) ServiceRegistry.getInstance()
                .getInterface(InterfaceType.ENUM_CALLS_INTERFACE);
        // broadcastType is handed to the SDK as its call mode parameter.
        String callIdRet = sdkCallsManager.makePreArrangedGroupCall(groupId, groupAlias, broadcastType);

        // On failure the error is mapped and shown first, then the speaker is turned off; on
        // success the call ID is parsed and the UI told.
        if (callIdRet == null) {
            handleCallError(sdkCallsManager.getLastErrorCode(),
                    KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE);
            PocLogger.debug(logTag, "Unable to originate call");
            AudioRouteController.getInstance(
                    APIAgent.getInstance().getContextValue()).disableSpeakerPhone();
        } else {
            if (AppInitManager.isAppRunning) {
                activeGroupName = groupAlias;
            }
            processCallSuccess(callIdRet, KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE);
        }
    }

    /**
     * Acquires the PTT floor for a given call ID.
     *
     * @param FloorRequestData JSONObject containing "callId".
     * @return true if the floor was requested; false on error.
     */
    public boolean acquireFloor(JSONObject FloorRequestData) {
        // Starts true and turns false only on an exception, so true means the priority request was
        // sent, not that the floor was granted.
        boolean requestFloor = true;
        try {
            // A missing callId throws a JSONException, which the outer catch turns into false.
            long callId = FloorRequestData.getLong("callId");

            // The floor is requested with priority; requestFloorWithPriority also plays tone 5 on
            // a too-many-requests or invalid-privilege result.
            CallsHandler.getInstance().requestFloorWithPriority(callId);

            // With audio active on a locked device the app is brought to the foreground, unless
            // stealth mode is supported and background call mode is on; otherwise the screen is
            // only kept on.
            if (!DroidApiManager.getInstance().isAudioIdle() && KeyguardStateManager.getInstance().isDeviceLocked()) {
                if (!FeatureFlags2.stealthModeSupported) {
                    if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
                        LifecyclePlugin.Instance.getInstance().getAppListener().bringToForeground(1);
                    }
                } else if (!SettingsManager2.getInstance().isBackgroundCallMode()) {
                    if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
                        LifecyclePlugin.Instance.getInstance().getAppListener().bringToForeground(1);
                    }
                } else {
                    PocLogger.debug(logTag,
                            "Not launching app on lock screen as Stealth mode is on and BG mode is on");
                }
            } else {
                try {
                    // keepScreenOn is wrapped separately so its failure is logged without turning
                    // the result false.
                    AppInitManager.getInstance().keepScreenOn();
                } catch (Exception e) {
                    PocLogger.debug(logTag, "---" + e.getMessage());
                }
            }
        } catch (Exception e) {
            PocLogger.error(logTag, "processAcquireFloor() Exception !!!" + e.getMessage());
            requestFloor = false;
        }
        return requestFloor;
    }

    /**
     * Ends a call from the plugin layer.
     *
     * @param data JSONObject containing "callId" and "endCallReason".
     * @return The result of the end operation.
     */
    public ErrorCode endCall(JSONObject data) {
        // SUCCESS is what the method returns when the request is ignored during a call preemption
        // or when callId or endCallReason is missing.
        ErrorCode endCall = ErrorCode.ENUM_SUCCESS;
        try {
            long callId = data.getLong("callId");
            // 0 requests a normal end; any other value is sent to the SDK as a disconnect by the
            // user, per endCallInternal.
            long endCallReason = data.getLong("endCallReason");
            PocLogger.debug(logTag, "END_CALL Plugin + IS_CALL_END_DECLARE_EMRG :"
                    + AppState.endCallForEmrg);

            // The ambient state is read once, before the end request, so every check below uses
            // the state the call had when the request arrived.
            boolean isAmbRemoteAudio = PocMisc.getInstance().isAmbientCallActive();

            // Ignored while a call preemption is in progress.
            if (!AppState.callPreemptionInProgress) {
                try {
                    // The flag is only ever set here, never cleared, so once an emergency end was
                    // requested it stays set for the later checks and calls.
                    if (data.has("isEndCallForEmrg")
                            && data.getBoolean("isEndCallForEmrg")) {
                        AppState.endCallForEmrg = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The app is minimized when it was opened from the background and no video,
                // ambient or emergency end is involved: when locked only if no personal alerts are
                // queued, when unlocked in any case.
                if (!PocMisc.getInstance().isVideoCallActive()
                        && !isAmbRemoteAudio && !AppState.endCallForEmrg
                        && KeyguardStateManager.getInstance().isActivityCameFromBackground("Plugin")
                        && KeyguardStateManager.getInstance().isDeviceLocked()
                        && PoCAlertQueue.getInstance().getPersonalAlertCount() == 0) {
                    AppInitManager.getInstance().minimizeApp();
                    PocLogger.debug(logTag,
                            "------Last IPA/MCA on end call we are moving to background -----");
                } else if (!PocMisc.getInstance().isVideoCallActive()
                        && !isAmbRemoteAudio && !AppState.endCallForEmrg
                        && KeyguardStateManager.getInstance().isActivityCameFromBackground("Plugin")
                        && !KeyguardStateManager.getInstance().isDeviceLocked()) {
                    AppInitManager.getInstance().minimizeApp();
                    PocLogger.debug(logTag,
                            "----------- App move to background as its come from background-------");
                }

                // Window flags are cleared unless the device is locked with personal alerts still
                // queued, so a pending alert can still show over the lock screen.
                if (!PocMisc.getInstance().isVideoCallActive() && !isAmbRemoteAudio
                        && !AppState.endCallForEmrg
                        && (!KeyguardStateManager.getInstance().isDeviceLocked()
                        || PoCAlertQueue.getInstance().getPersonalAlertCount() == 0)) {
                    PocLogger.debug(logTag, "-----------Clear the Window Flags-------");
                    AppInitManager.getInstance().clearWindowFlags();
                }

                AppState.callScreenActive = false;
                // Setting the pending flag before ending marks the end as user-initiated:
                // handleCallError sees it, skips its UI cleanup once and clears it again.
                KeyguardStateManager.getInstance().setPendingFlag(true);
                ErrorCode result = CallsHandler.getInstance().endCallInternal(callId, endCallReason);

                // The keep-screen-on flag is left in place for emergency ends, ambient calls and
                // video calls.
                if (!AppState.endCallForEmrg && !isAmbRemoteAudio
                        && !PocMisc.getInstance().isVideoCallActive()) {
                    AppInitManager.getInstance().clearKeepScreenOn();
                }

                // The call was already gone: report the disconnect to the UI directly.
                if (result == ErrorCode.ENUM_INVALID_CALL_ID && !AppState.callPreemptionInProgress) {
                    // The payload matches notifyDisconnectToUi but with a fixed normal reason and
                    // supplementary type NONE, and without the retry and full-duplex keys.
                    try {
                        JSONObject callDisconnectedData = new JSONObject();
                        callDisconnectedData.put("callId", callId);
                        callDisconnectedData.put("reason",
                                DisconnectReason.DISCONNECT_REASON_NORMAL.getCode());
                        callDisconnectedData.put("suppServCallType",
                                KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE.swigValue());
                        uiNotifier.callDisconnected(callDisconnectedData);
                        AppState.getInstance().setCallOngoing(false);
                        PocMisc.getInstance().setDisconnectPending(false);
                    } catch (JSONException e) {
                        PocLogger.debug(logTag, "callDisconnected() Exception !!!" + e.getMessage());
                    }
                }

                // The end result is reported to the UI on every non-ignored path, including the
                // invalid-call-ID case already handled above.
                uiNotifier.endCallResult(result);
                return result;
            }
            PocLogger.debug(logTag, "END_CALL Ignored as Call Premption is in Progress... "
                    + AppState.callPreemptionInProgress);
        } catch (JSONException e) {
            PocLogger.error(logTag, "processEndCall() Exception !!!" + e.getMessage());
        }
        return endCall;
    }

    /**
     * Reports a normal disconnect of the given call to the UI.
     *
     * @param fakeCallId The call ID to report.
     */
    public void notifyFakeDisconnect(long fakeCallId) {
        // Nothing is reported until a call callback has stored supplementary info, and the stored
        // info of the latest call is reused for the reported call ID.
        if (callSupplInfo != null) {
            PocLogger.debug(logTag, "notifyFakeDisconnectToUI  => callid => " + fakeCallId);
            this.notifyDisconnectToUi(fakeCallId,
                    DisconnectReason.DISCONNECT_REASON_NORMAL.getCode(),
                    this.callSupplInfo);
        }
    }

    /**
     * Returns the current call type for the active call.
     *
     * @return The CallType enum for the active call.
     */
    public CallType getCallType() {
        PocLogger.debug(logTag, "getmCallType  mCallType=>" + callType);
        return callType;
    }

    /**
     * Releases the floor for the given call ID.
     *
     * @param callId The call ID.
     */
    public synchronized void releaseFloor(long callId) {
        // Clearing the flag before the release means a later floor TAKEN from a supervisor no
        // longer plays tone 5 and a disconnect does not play the floor-pending tone.
        AppState.floorRequested = false;
        CallsInterface callsService = (CallsInterface) ServiceRegistry.getInstance()
                .getInterface(InterfaceType.ENUM_CALLS_INTERFACE);
        // The SDK result of the release is ignored; callers learn nothing about whether it
        // succeeded.
        callsService.releaseFloor(Long.toString(callId));
    }

    /**
     * Releases the PTT floor for a given call ID.
     *
     * @param FloorRequestData JSONObject containing "callId".
     * @return true if the floor was released; false on error.
     */
    public boolean releaseFloorFromJson(JSONObject FloorRequestData) {
        // Returns true once the release has been requested, whatever the SDK answered; only a
        // missing or invalid callId leaves it false.
        boolean releaseFloor = false;
        try {
            long callId = FloorRequestData.getLong("callId");
            CallsHandler callsHandler = CallsHandler.getInstance();
            callsHandler.releaseFloor(callId);
            releaseFloor = true;
        } catch (Exception e) {
            PocLogger.error(logTag, "processReleaseFloor() Exception !!!" + e.getMessage());
        }
        return releaseFloor;
    }

    /**
     * Sets the active call ID.
     *
     * @param id The call ID to set as active.
     */
    public void setActiveCallId(long id) {
        PocLogger.debug(logTag, "setActiveCallId " + id);
        this.activeCallId = id;
    }

    /**
     * Returns whether the current call was placed by the local user.
     *
     * @return true if the call was outgoing; false otherwise.
     */
    public boolean isOutgoingCallTriggered() {
        PocLogger.debug(logTag, "isOutgoingCallTriggered:=== " + outgoingCallTriggered);
        return outgoingCallTriggered;
    }

    /**
     * Registers the BroadcastReceiver that listens for cellular call events.
     */
    public void registerGsmCallListener() {
        PocLogger.debug(logTag, "registerGsmCallListener()");
        try {
            // Both cellular actions are added to one filter; processCallSuccess registers it after
            // each successful placement and the full-reset disconnect path unregisters it.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.fenmezo.ui.action.incoming_cellular_call");
            intentFilter.addAction("com.fenmezo.ui.action.cellular_call_ended");

            BroadcastUtils.registerReceiver(context, gsmCallReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
            PocLogger.debug(logTag,
                    "unRegisterGsmCallListener() >> Error! " + e.getMessage());
        }
    }

    /**
     * Clears all call-related cached data from AppState.
     */
    public final void clearCallData() {
        // Clears every per-call JSON record in AppState; outgoing, incoming and info records must
        // then be rebuilt by the next placement or callback before they are read again.
        AppState.talkerChangedData = null;
        AppState.callInfoData = null;
        AppState.incomingCallData = null;
        AppState.outgoingCallData = null;
        AppState.pendingCallData = null;
        PocMisc.getInstance().setLastFloorData(null);
    }

    /**
     * Resets all call-state fields to their idle values after a call ends.
     */
    public void resetCallState() {
        // Runs from the full-reset disconnect path after the UI has been notified; it puts every
        // per-call field back to its idle value.
        callType = CallType.ENUM_INVALID_CALL_TYPE;
        AppState.callActive = false;
        PocMisc.getInstance().setCallConnected(false);

        // The ambient flag is cleared only when call indication is enabled, mirroring where the
        // CONNECTED branch sets it.
        if (AppState.callIndicationEnabled) {
            PocMisc.getInstance().setAmbientCall(false,
                    KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE);
        }

        // Reads callSupplInfo, so a call callback must have stored it before this runs; the
        // speaker preference is kept for video calls and ambient TU types.
        if (!PocMisc.getInstance().isVideoCallActive()
                && !PocMisc.getInstance().isAmbientCallTU(
                callSupplInfo.getESuppServCallType().swigValue())) {
            SpeakerSettingsManager.getInstance().resetSpeakerPref();
        }

        outgoingCallTriggered = false;
        activeCallId = -1;
        floorStatus = FloorStatus.ENUM_FLOOR_IDLE;
        previousFloorStatus = FloorStatus.ENUM_FLOOR_IDLE;
        callConnected = false;
        floorRevoked = false;
        callTypeCode = 0;
        floorTakenPending = false;

        // The idle tone 1 plays only when a tone was pending and no call of any kind, cellular
        // included, is active; the pending flag is cleared only when it plays.
        if (!PocMisc.getInstance().isActiveCall()
                && !PocMisc.getInstance().isVideoCallActive()
                && !PocMisc.getInstance().isDeviceOnGsmCall()
                && !PocMisc.getInstance().isAmbientCallActive()
                && !PocMisc.getInstance().isRemoteAmbientCallActive()
                && AppState.pendingIdleTone) {
            DroidApiManager.getInstance().playTone(1L);
            AppState.pendingIdleTone = false;
        }
    }

    /**
     * Unregisters the cellular call BroadcastReceiver.
     */
    public final void unregisterGsmCallListener() {
        PocLogger.debug(logTag, "unRegisterGsmCallListener()");
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is logged; this happens when a call ends without a successful placement having
            // registered it.
            BroadcastUtils.unregisterReceiver(context, gsmCallReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            PocLogger.debug(logTag,
                    "registerGsmCallListener() >> Error! " + e.getMessage());
        }
    }

    // =========================================================================
    // CALL EVENT LISTENER — onCallStateChanged
    // =========================================================================

    /**
     * Callback invoked by the SDK when the call state or floor status changes.
     */
    @Override
    public void onCallStateChanged(long callId, SessionState callState, FloorStatus floorStatus,
                                   DisconnectReason disconnectReason, UserMode userMode,
                                   KN_CallSupplInfo callSupplInfo,
                                   short getsIsFullDplxCall) {

        // ---- Per-call state tracking ----
        this.disconnectReason = disconnectReason;
        // The old status is shifted before the new one is stored, so updateFloorStatus can compare
        // them; e.g. GRANTED followed by IDLE leaves previous GRANTED and plays the idle tone.
        this.previousFloorStatus = this.floorStatus;
        this.floorStatus = floorStatus;
        // Every callback overwrites the active call ID, including a disconnect; the DISCONNECTED
        // branch later sets it back to -1 unless the call was preempted.
        this.activeCallId = callId;
        // Any callback ends a preemption; only the preemption branch of DISCONNECTED sets the flag
        // again, and endCall ignores requests while it is set.
        AppState.callPreemptionInProgress = false;
        this.callSupplInfo = callSupplInfo;

        // The flag is only set here, never cleared; notifyDisconnectToUi reports it and then
        // clears it.
        if (getsIsFullDplxCall == 1) {
            this.fullDuplexCall = true;
        }

        // Floor updates for ringing, connected and disconnected calls are not forwarded here.
        if (callState != SessionState.ENUM_RINGING
                && callState != SessionState.ENUM_CONNECTED
                && callState != SessionState.ENUM_DISCONNECTED) {
            // Floor changes are forwarded for every state other than ringing, connected and
            // disconnected, e.g. floor change and the reconnect states.
            updateFloorStatus(callId, floorStatus, userMode, disconnectReason, callSupplInfo);

            // On one device type the loudness manager follows the floor status, except for
            // unknown, denied and requested updates.
            if (DeviceSpecificConfiguration.isLexL11Device()
                    && floorStatus != FloorStatus.ENUM_UNKNOWN
                    && floorStatus != FloorStatus.ENUM_FLOOR_DENIED
                    && floorStatus != FloorStatus.ENUM_FLOOR_REQUESTED) {
                AudioLoudnessManager.getInstance().setFloorState(floorStatus);
            }
        }

        PocLogger.debug(logTag, "---- onCallStatusChange: " + callId + " ----");
        PocLogger.debug(logTag, "--- callStatus: " + callState + "\t"
                + "floorStatus: " + floorStatus + " ----");

        // Only the reconnecting branch assigns this, from the CDE interface.
        BearerType bearerType = null;

        switch (callState) {
            // -----------------------------------------------------------------
            // ENUM_RINGING
            // -----------------------------------------------------------------
            case ENUM_RINGING: {
                // Ringing is ignored unless hook signaling or full-duplex support is enabled.
                if (!AppState.getInstance().isHookSignalingEnabled()
                        && !AppState.getInstance().isFullDuplexSupported()) {
                    break;
                }

                // The mode defaults to automatic and is taken from the settings only when hook
                // signaling is on, so with full duplex alone a half-duplex call stays automatic
                // and is skipped below.
                KN_CALL_COMMENCEMNT_MODE callMode = KN_CALL_COMMENCEMNT_MODE.KN_CALL_MODE_AUTO;
                AppState.setRinging(true);
                if (AppState.getInstance().isHookSignalingEnabled()) {
                    callMode = AppState.getInstance().getCallCommencementMode();
                }

                if (AudioLoudnessManager.getInstance().isEnhanceAudioSupported()) {
                    AudioLoudnessManager
                            .getInstance().setPttCallStatus(AudioLoudnessManager.pttCallStateFlag);
                }

                PocLogger.logSignal(PocLogger.SIGNAL_SOURCE_STATE, PocLogger.SIGNAL_EVENT_CALL, PocLogger.SIGNAL_LEVEL,
                        "Before CALLED CALL_RINGING " + callType + " mode :" + callMode
                        + " isFullDuplexCall :" + getsIsFullDplxCall);

                // Only full-duplex or manually answered calls are handled here.
                if (getsIsFullDplxCall == 1
                        || callMode == KN_CALL_COMMENCEMNT_MODE.KN_CALL_MODE_MANUAL) {

                    // The dialing tone and notice apply only to plain private calls; tone 64 is
                    // used for a full-duplex call and tone 56 otherwise.
                    if (callType != null
                            && callType == CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL
                            && callSupplInfo != null
                            && callSupplInfo.getESuppServCallType()
                            == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE) {

                        if (getsIsFullDplxCall == 1) {
                            DroidApiManager.getInstance().playInCallTones(64L);
                        } else {
                            DroidApiManager.getInstance().playInCallTones(56L);
                        }

                        if (FeatureFlags2.callScreenPluginEnabled && AppState.pluginCallScreenEnabled
                                && !FeatureFlags2.pluginSuppressed
                                && LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
                            LifecyclePlugin.Instance.getInstance().getPluginCallback()
                                    .showCallStatus(fullDuplexCall, outgoingCallTriggered);
                        }

                        try {
                            JSONObject callDialingData = new JSONObject();
                            callDialingData.put("callId", callId);
                            // The UI gets a dialing notice carrying only the call ID.
                            uiNotifier.callDialing(callDialingData);
                        } catch (Exception e) {
                            PocLogger.debug(logTag, "Exception in callDialing " + e.getMessage());
                        }
                    }
                }
                break;
            }

            // -----------------------------------------------------------------
            // ENUM_DISCONNECTED
            // -----------------------------------------------------------------
            case ENUM_DISCONNECTED: {
                // Release the wake lock that was acquired when the call connected.
                if (AppInitManager.isAppRunning) {
                    // Releases the wake lock that the CONNECTED branch acquired, only while the
                    // app is running and only if it is held, since releasing an unheld lock
                    // throws.
                    PocLogger.debug(logTag, "---- ENUM_DISCONNECTED LedDisplay:");
                    PowerManager.WakeLock lock = this.wakeLock;
                    if (lock != null && lock.isHeld()) {
                        this.wakeLock.release();
                        PocLogger.debug(logTag, "---- ENUM_DISCONNECTED LedDisplay: pw.isHeld()"
                                + this.wakeLock.isHeld());
                    }
                }

                // The recent-call display name and direction are cleared before the video branch
                // below may fill them again.
                if (FeatureFlags2.recentCallTracking) {
                    UIController.recentCall.setDisplayName(null);
                    UIController.recentCall.setDirection(CallDirection.ENUM_DIR_UNKNOWN);
                    if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
                        LifecyclePlugin.Instance.getInstance().getAppListener().clearRecentCallInfo();
                    }
                }

                // Tone alarms are cancelled with false here, while CONNECTED and updateFloorStatus
                // pass true for outgoing calls.
                APIAgent.getInstance().cancelToneAlarms(false);

                AppState.setRinging(false);
                AppState.setEmergencyCallActive(false);
                AppState.ringPending = false;
                AppState.getInstance().setCallOriginating(false);

                if (LifecyclePlugin.Instance.getInstance().getServiceListener() != null) {
                    LifecyclePlugin.Instance.getInstance().getServiceListener().updateCallNotification(context);
                }

                if (FeatureFlags2.recentCallTracking) {
                    // A pending video call whose screen is not shown is recorded as a received
                    // recent call; otherwise the pending video flag is cleared.
                    if (AppState.videoCallData != null && PocMisc.getInstance().isVideoCallActive()
                            && (!APIAgent.getInstance().isCallScreenVisible()
                            || !ServiceState2.getInstance().isCallScreenShown())
                            && AppState.isVideoCallPending()) {
                        CallType videoCallType = CallType.ENUM_INVALID_CALL_TYPE;
                        int videoCallTypeCode = 0;
                        String displayName;
                        try {
                            videoCallTypeCode = AppState.videoCallData
                                    .getJSONObject(0).getInt("callType");
                            displayName = AppState.videoCallData
                                    .getJSONObject(0).getString("displayName");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            displayName = null;
                        }

                        // The call type codes 12, 13 and 14 map to the private, pre-arranged and
                        // ad-hoc video call types; any other code, including 0 after a JSON error,
                        // leaves the type invalid.
                        switch (videoCallTypeCode) {
                            case 12:
                                videoCallType = CallType.ENUM_PRIVATE_VIDEO_CALL;
                                break;
                            case 13:
                                videoCallType = CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL;
                                break;
                            case 14:
                                videoCallType = CallType.ENUM_ADHOC_GROUP_VIDOE_CALL;
                                break;
                            default:
                                break;
                        }

                        UIController.recentCall.setCallType(videoCallType);
                        UIController.recentCall.setDisplayName(displayName);
                        UIController.recentCall.setDirection(CallDirection.ENUM_RECEIVED);

                        if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
                            LifecyclePlugin.Instance.getInstance().getAppListener().showRecentCallInfo();
                        }
                    } else {
                        AppState.setVideoCallPending(false);
                    }
                }

                outgoingCallTriggered = false;
                previousFloorStatus = FloorStatus.ENUM_FLOOR_IDLE;
                AppState.launchedFromBackground = false;

                if (!PocMisc.getInstance().isVideoCallActive()) {
                    APIAgent.callInitiationToneInProgress = false;
                }

                BluetoothHeadsetState btHeadsetStatus =
                        DroidApiManager.getInstance().getBluetoothHeadsetState();

                // The speaker is turned off only when audio is supported on the device.
                if (DroidApiManager.getInstance().isAudioSupported()) {
                    audioManager.setSpeakerphoneOn(false);
                }

                boolean needToInterrupt;
                // For one hard-coded package a normal or preempting disconnect plays tone 25,
                // delayed 500 ms when a Bluetooth headset is connected with tone delay on.
                // Otherwise a normal disconnect with a pending floor request plays tone 5 (except
                // for a second package) and schedules the delayed tone stop.
                if (context.getPackageName().equals("com.blink.ptt")
                        && (disconnectReason.equals(DisconnectReason.DISCONNECT_REASON_NORMAL)
                        || disconnectReason.equals(
                        DisconnectReason.DISCONNECT_CALL_WITH_HIGH_PRIORITY_TGSC_CALL))) {

                    if (btHeadsetStatus.equals(
                            BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED)
                            && AppState.getInstance().isBluetoothToneDelayEnabled()) {
                        // Any earlier pending end tone is removed first so only one end tone
                        // plays.
                        endCallHandler.removeCallbacks(endCallRunnable);
                        endCallHandler.postDelayed(endCallRunnable, 500L);
                    } else {
                        DroidApiManager.getInstance().playInCallTones(25L);
                    }
                    needToInterrupt = false;
                } else if (disconnectReason.equals(DisconnectReason.DISCONNECT_REASON_NORMAL)
                        && AppState.floorRequested) {
                    if (!context.getPackageName().equals("com.waveisrael.ptt")) {
                        DroidApiManager.getInstance().playInCallTones(5L);
                    }
                    needToInterrupt = true;
                } else {
                    needToInterrupt = false;
                }
                // Cleared only after the choice above, which needed its value.
                AppState.floorRequested = false;

                // Clear call-specific cached data.
                clearCallData();
                PocLogger.debug(logTag, "---- EnumCallDisconnectReason: "
                        + disconnectReason.toString() + " ----");

                // The static call type code set by makeCall is reset for every disconnect,
                // preempted or not.
                callTypeCode = 0;

                // A high-priority call preempted this one; call objects are kept in that case.
                if (!disconnectReason.equals(
                        DisconnectReason.DISCONNECT_CALL_WITH_HIGH_PRIORITY_TGSC_CALL)) {

                    // The full-reset path: the call is over, so the call ID, connected flags and
                    // floor request are cleared before the UI is told.
                    callConnected = false;
                    activeCallId = -1;
                    AppState.callActive = false;
                    AppState.floorRequested = false;
                    PocMisc.getInstance().setCallConnected(false);

                    // With the emergency state still on, a camp-on is marked pending for later.
                    if (EmrgCallsManager.emrgState) {
                        AppState.getInstance().setEmergencyCampOnPending(true);
                    }

                    if (AudioLoudnessManager.getInstance().isEnhanceAudioSupported()) {
                        AudioLoudnessManager
                                .getInstance().setPttCallStatus(AudioLoudnessManager.pttCallStatusFlag);
                    }

                    if (AppState.emergencyFeatureEnabled) {
                        EmrgCallsManager.emrgCallActive = false;
                    }

                    if (AppState.callIndicationEnabled) {
                        PocMisc.getInstance().setAmbientCall(false,
                                callSupplInfo.getESuppServCallType());
                    }

                    // Floor control is told the call is disconnecting before the notices;
                    // onCallCleared follows after the state reset at the end of this path.
                    FloorControl.getInstance().onCallDisconnecting();
                    PocLogger.debug(logTag, "POCMisc.getInstance().isTonePlayed() ="
                            + PocMisc.getInstance().isTonePlayed());

                    // A reconnect that never completed leaves this flag set; the bearer handling
                    // is run now and the flag cleared so the next call starts clean.
                    if (networkDisconnectPending) {
                        updateNetworkBearer();
                        networkDisconnectPending = false;
                    }
                    reconnectHappened = false;

                    // The app event callback is told only when the call screen is not showing (or
                    // the app came from a toast while unlocked), and never for ambient TU calls.
                    if ((!APIAgent.getInstance().isCallScreenVisible()
                            || (KeyguardStateManager.getInstance().isActivityCameFromBackground("Toast")
                            && !KeyguardStateManager.getInstance().isDeviceLocked())
                            || (KeyguardStateManager.getInstance().isDeviceLocked()
                            && !APIAgent.getInstance().isCallScreenVisible()))
                            && (callSupplInfo == null || !PocMisc.getInstance().isAmbientCallTU(
                            callSupplInfo.getESuppServCallType().swigValue()))) {

                        EventCallback appEventCallBack;
                        if (LifecyclePlugin.Instance.getInstance().getEventCallback() != null) {
                            appEventCallBack = LifecyclePlugin.Instance.getInstance().getEventCallback();
                        } else {
                            appEventCallBack = null;
                        }

                        // A temporary failure is reported as a call error; any other reason as a
                        // plain disconnect.
                        if (disconnectReason
                                == DisconnectReason.DISCONNECT_REASON_TEMPORARY_FAILURE) {
                            if (appEventCallBack != null) {
                                appEventCallBack.onCallEvent(CallEvent.ENUM_PTT_CALL_ERROR);
                            }
                        } else if (appEventCallBack != null) {
                            appEventCallBack.onCallEvent(CallEvent.ENUM_CALL_DISCONNECTED);
                        }
                    }

                    // For one hard-coded package the tone stop is scheduled after 2000 ms and the
                    // UI notice is delayed 1700 ms with a Bluetooth headset and tone delay, 400 ms
                    // when no tone has played yet, or sent at once.
                    if (context.getPackageName().equals("com.blink.ptt")) {
                        interruptHandler.removeCallbacks(interruptRunnable);
                        interruptHandler.postDelayed(interruptRunnable, 2000L);

                        if (btHeadsetStatus.equals(
                                BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED)
                                && AppState.getInstance().isBluetoothToneDelayEnabled()) {
                            DisconnectNotifier disconnectNotifier =
                                    new DisconnectNotifier(callId,
                                            disconnectReason.getCode(), callSupplInfo);
                            mainHandler.removeCallbacks(disconnectNotifier);
                            mainHandler.postDelayed(disconnectNotifier, 1700L);
                        } else if (!PocMisc.getInstance().isTonePlayed()) {
                            DisconnectNotifier disconnectNotifier =
                                    new DisconnectNotifier(callId,
                                            disconnectReason.getCode(), callSupplInfo);
                            mainHandler.removeCallbacks(disconnectNotifier);
                            mainHandler.postDelayed(disconnectNotifier, 400L);
                        } else {
                            notifyDisconnectToUi(callId,
                                    disconnectReason.getCode(), callSupplInfo);
                        }
                    } else {
                        // For other packages the UI is told at once; the tones are stopped after
                        // 600 ms when a floor-pending tone was just played, else immediately
                        // unless a video call is active.
                        if (needToInterrupt) {
                            interruptHandler.postDelayed(interruptRunnable, 600L);
                        } else if (!PocMisc.getInstance().isVideoCallActive()) {
                            DroidApiManager.getInstance().playInCallTones(-1L);
                        }
                        notifyDisconnectToUi(callId, disconnectReason.getCode(), callSupplInfo);
                    }

                    try {
                        Thread.sleep(1L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // The plugin screen is put into call state 1, and when a video call is active
                    // it shows the end-call texts for that video call.
                    if (FeatureFlags2.callScreenPluginEnabled && AppState.pluginCallScreenEnabled) {
                        if (!FeatureFlags2.pluginSuppressed
                                && LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
                            LifecyclePlugin.Instance.getInstance().getPluginCallback().applyCallState(1);

                            // A video call ended: show the end-call state on the plugin screen.
                            if (PocMisc.getInstance().isVideoCallActive()
                                    && AppState.videoCallData != null
                                    && PocMisc.getInstance().isVideoCallActive()) {
                                int videoCallTypeCode = 0;
                                String displayName;
                                try {
                                    videoCallTypeCode = AppState.videoCallData
                                            .getJSONObject(0).getInt("callType");
                                    displayName = AppState.videoCallData
                                            .getJSONObject(0).getString("displayName");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    displayName = null;
                                }
                                CallType videoCallType;
                                switch (videoCallTypeCode) {
                                    case 12:
                                        videoCallType = CallType.ENUM_PRIVATE_VIDEO_CALL;
                                        break;
                                    case 13:
                                        videoCallType = CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL;
                                        break;
                                    case 14:
                                        videoCallType = CallType.ENUM_ADHOC_GROUP_VIDOE_CALL;
                                        break;
                                    default:
                                        videoCallType = null;
                                        break;
                                }

                                // The right soft key gets the end-call text and the left soft key
                                // is emptied.
                                LifecyclePlugin.Instance.getInstance().getPluginCallback().setRskText(
                                        AppState.getInstance().getString("str_sub_lcd_end_call"));
                                LifecyclePlugin.Instance.getInstance().getPluginCallback().setLskText("");

                                if (videoCallType == CallType.ENUM_ADHOC_GROUP_VIDOE_CALL) {
                                    LifecyclePlugin.Instance.getInstance().getPluginCallback().setCallType(
                                            AppState.getInstance().getString("str_quick_video_group_name"));
                                } else if (videoCallType == CallType.ENUM_PRIVATE_VIDEO_CALL) {
                                    LifecyclePlugin.Instance.getInstance().getPluginCallback().setCallType(
                                            AppState.getInstance().getString("str_pvt_video_call"));
                                } else if (videoCallType == CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL) {
                                    LifecyclePlugin.Instance.getInstance().getPluginCallback().setCallType(
                                            AppState.getInstance().getString("str_group_video_call"));
                                }

                                LifecyclePlugin.Instance.getInstance().getPluginCallback().setDisplayName(displayName);
                                LifecyclePlugin.Instance.getInstance().getPluginCallback().setTalkerName("");
                                LifecyclePlugin.Instance.getInstance().getPluginCallback().notifySubLcdDisplay(1);
                            }
                        }

                        // Show an alert that is still pending.
                        CallRecord alert = PoCAlertQueue.getInstance().getLastAlert();
                        // An alert queued during the call is shown now; an emergency alert is cast
                        // to EmergencyAlert to read its emergency type.
                        if (alert != null) {
                            if (alert.getAlertType() != AlertType.ENUM_ALERT_TYPE_EMERGENCY) {
                                APIAgent.getInstance().notifyPendingAlert();
                            } else {
                                APIAgent.getInstance().notifyEmergencyAlert(
                                        KN_EMERGENCY_ALERT_TYPE.swigToEnum(
                                                ((EmergencyAlert) alert).getEmergencyType()));
                            }
                        }
                    }

                    try {
                        // The keep-screen-on flag is kept while a video call is active.
                        if (!PocMisc.getInstance().isVideoCallActive()
                                && !PocMisc.getInstance().isVideoCallActive()) {
                            AppInitManager.getInstance().clearKeepScreenOn();
                        }
                    } catch (Exception e) {
                        PocLogger.debug(logTag, "---" + e.getMessage());
                    }

                    ((CallsInterface) ServiceRegistry.getInstance()
                            .getInterface(InterfaceType.ENUM_CALLS_INTERFACE)).setOutgoingCall(false);

                    // The reset runs last because it clears fields, callSupplInfo excepted, that
                    // the steps above still read.
                    resetCallState();
                    unregisterGsmCallListener();
                    FloorControl.getInstance().onCallCleared();
                } else {
                    // The preemption path keeps the call objects; only the emergency flag is
                    // updated from the supplementary type of the preempted call.
                    if (AppState.emergencyFeatureEnabled) {
                        if (callSupplInfo.getESuppServCallType()
                                == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_EMERGENCY) {
                            EmrgCallsManager.emrgCallActive = true;
                        } else {
                            EmrgCallsManager.emrgCallActive = false;
                        }
                    }

                    PocLogger.logSignal(PocLogger.SIGNAL_SOURCE_STATE, PocLogger.SIGNAL_EVENT_CALL, PocLogger.SIGNAL_LEVEL,
                            "CALLED CALL_DISCONNECTED With Reason ->" + disconnectReason);

                    // Turn Bluetooth SCO back on for the preempting call.
                    if (disconnectReason.equals(
                            DisconnectReason.DISCONNECT_CALL_WITH_HIGH_PRIORITY_TGSC_CALL)
                            && DroidApiManager.getInstance().getBluetoothHeadsetState()
                            == BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED
                            && !AudioRouteController.audioManager.isBluetoothScoOn()) {
                        BluetoothHeadsetHandler.getInstance(context).stopSco();
                        AudioRouteController.audioManager.setBluetoothScoOn(true);
                        PocLogger.logSignal(PocLogger.SIGNAL_SOURCE_STATE, PocLogger.SIGNAL_EVENT_CALL, PocLogger.SIGNAL_LEVEL,
                                "SCO is turned on "
                                        + AudioRouteController.audioManager.isBluetoothScoOn());
                    }

                    // The UI is told at once, with no delayed notice and no tone stop, since
                    // another call follows.
                    notifyDisconnectToUi(callId, disconnectReason.getCode(), callSupplInfo);

                    // Set after the notice so endCall ignores end requests until the next callback
                    // clears it.
                    AppState.callPreemptionInProgress = true;
                    PocLogger.debug(logTag,
                            "---- onCallStatusChange: Preemition is in Progress .. "
                                    + "No need to reset call related objects..."
                                    + AppState.callPreemptionInProgress + " ----");

                    if (AppState.callIndicationEnabled) {
                        PocMisc.getInstance().setAmbientCall(false,
                                KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE);
                    }

                    // The loudness level is reloaded from the settings and applied for the next
                    // call.
                    if (AudioLoudnessManager.getInstance().isEnhanceAudioSupported()) {
                        AudioLoudnessManager.enhanceLoudnessLevel =
                                SettingsManager2.getInstance().getAudioEnhanceMode();
                        AudioLoudnessManager
                                .getInstance().setEnhanceLoudness();
                    }
                }

                // A contacts permission request held back during the call is made now with request
                // code 2.
                if (AppState.contactsPermissionPending) {
                    try {
                        AppInitManager.getInstance().checkAndRequestPermission(
                                Manifest.permission.READ_CONTACTS, 2);
                    } catch (Exception e) {
                        PocLogger.debug(logTag, "---" + e.getMessage());
                    }
                }

                APIAgent.getInstance().logMemoryUsage();

                // The data connection is restored only when the network tone setting and the data
                // state both equal 2 and the network is up.
                if (SettingsManager2.getInstance().getCurrentNetworkTone() == 2
                        && DroidApiManager.getInstance().isNetworkUp()
                        && ServiceState2.getInstance().getDataState() == 2) {
                    APIAgent.getInstance().restoreDataConnection();
                }

                if (!KeyguardStateManager.getInstance().isDeviceLocked()
                        && KeyguardStateManager.getInstance().isDeviceLocked()
                        && !AppState.backgroundUpdateSuppressed
                        && !PocMisc.getInstance().isVideoCallActive()) {
                    UIController.getInstance().getCallbackListener().onAppVisibilityChanged(
                            true, KeyguardStateManager.getInstance().isDeviceLocked());
                }

                // Camp back on the group that was camped before the call.
                if (!AppState.getInstance().isCampedGroupLocked()
                        && !EmrgCallsManager.emrgState
                        && AppState.previousCampedGroupId.length() > 0) {

                    JSONArray enableCampOn = GroupService.getInstance().getCampInfo();
                    try {
                        JSONObject camponResp = enableCampOn.getJSONObject(0);
                        String camponGrpId = camponResp.getString("defaultgrpId");
                        boolean defaultGrpMode = camponResp.getBoolean("mode");
                        int camponGroupValidity;

                        // The comparison ignores case; e.g. "G1" and "g1" count as the same group,
                        // so no camp request is sent.
                        if (camponGrpId.equalsIgnoreCase(AppState.previousCampedGroupId)) {
                            PocLogger.debug(logTag, "Already on camped group, so no need to camp");
                            camponGroupValidity = 0;
                        } else {
                            camponGroupValidity = 1;
                        }

                        if (camponGroupValidity != 0) {
                            JSONObject response = GroupService.getInstance().setCampInfo(
                                    AppState.previousCampedGroupId, defaultGrpMode, false);
                            int rc = response.getInt("errorCode");
                            if (response.getBoolean("statusCode")) {
                                PocLogger.debug(logTag,
                                        "API success save the previous camped grp:" + rc);
                            } else {
                                PocLogger.debug(logTag, "API failed :error code:" + rc);
                            }
                        }
                        // The saved group is cleared whether the camp request succeeded or not;
                        // only a JSON error leaves it for the next disconnect.
                        AppState.previousCampedGroupId = "";
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

            // -----------------------------------------------------------------
            // ENUM_CONNECTED
            // -----------------------------------------------------------------
            case ENUM_CONNECTED: {
                // The wake lock is acquired only while the app is running and only if not already
                // held; the DISCONNECTED branch releases it.
                if (AppInitManager.isAppRunning) {
                    PocLogger.debug(logTag,
                            "---- ENUM_CONNECTED LedDisplay: " + this.wakeLock.isHeld());
                    PowerManager.WakeLock lock = this.wakeLock;
                    if (lock != null && !lock.isHeld()) {
                        this.wakeLock.acquire();
                        PocLogger.debug(logTag,
                                "---- ENUM_CONNECTED LedDisplay: pw.isHeld()" + this.wakeLock.isHeld());
                    }
                }

                FloorControl.getInstance().onCallConnected();

                AppState.setRinging(false);
                AppState.ringPending = false;

                // Tone alarms are cancelled only for calls this user placed.
                if (isOutgoingCallTriggered()) {
                    APIAgent.getInstance().cancelToneAlarms(true);
                }

                AppState.callScreenActive = true;
                AppState.callActive = true;
                AppState.callEverConnected = true;
                // The pending flag is cleared when a call connects; the check only avoids a write
                // when it was already false.
                if (AppState.callConnectPending) {
                    AppState.callConnectPending = false;
                }

                PocMisc.getInstance().setCallConnected(true);
                AppState.setRinging(false);
                AppState.ringPending = false;
                AppState.getInstance().setCallOriginating(false);

                // The ambient flag is set with this call's supplementary type; resetCallState and
                // the DISCONNECTED branch clear it.
                if (AppState.callIndicationEnabled) {
                    PocMisc.getInstance().setAmbientCall(true,
                            callSupplInfo.getESuppServCallType());
                }

                if (LifecyclePlugin.Instance.getInstance().getServiceListener() != null) {
                    LifecyclePlugin.Instance.getInstance().getServiceListener().updateCallNotification(context);
                }

                // By Java precedence this reads (hook signaling and outgoing and half duplex and
                // private) or (outgoing and local ambient type); only then tone 17 plays.
                if (AppState.getInstance().isHookSignalingEnabled()
                        && isOutgoingCallTriggered()
                        && getsIsFullDplxCall != 1
                        && callType == CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL
                        || (isOutgoingCallTriggered()
                        && callSupplInfo.getESuppServCallType()
                        == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_AMBIENT)) {
                    PocLogger.debug(logTag,
                            "Play Call connected Tone for Hook Signalling call...");
                    DroidApiManager.getInstance().playInCallTones(17L);
                } else {
                    PocLogger.debug(logTag,
                            "Do not Play Call connected Tone for other than Hook Signalling call...");
                }

                // An emergency call turns on the emergency flags and triggers a location update
                // whose ID depends on private versus group.
                if (AppState.emergencyFeatureEnabled
                        && callSupplInfo.getESuppServCallType()
                        == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_EMERGENCY) {
                    EmrgCallsManager.emrgCallActive = true;
                    AppState.setEmergencyCallActive(true);

                    if (callType == CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL) {
                        LocationInfoHolder.InstanceHolder.getInstance().triggerLocationUpdate(
                                KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_EMERG_PRIVATE_CALL);
                    } else {
                        LocationInfoHolder.InstanceHolder.getInstance().triggerLocationUpdate(
                                KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_EMERG_GROUP_CALL);
                    }
                }
                // A plain call triggers the non-emergency location update; other supplementary
                // types, emergency excepted, trigger none.
                if (callSupplInfo.getESuppServCallType()
                        == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE) {
                    if (callType == CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL) {
                        LocationInfoHolder.InstanceHolder.getInstance().triggerLocationUpdate(
                                KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_NON_EMERG_PRIVATE_CALL);
                    } else {
                        LocationInfoHolder.InstanceHolder.getInstance().triggerLocationUpdate(
                                KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_NON_EMERG_GROUP_CALL);
                    }
                }

                callConnected = true;
                AppState.callConnectedTime = System.currentTimeMillis();

                // Update the outgoing call data with the call ID and emergency state.
                JSONArray outgoingCallData = AppState.outgoingCallData;
                // The record exists only when a call was placed since the last clearCallData; it
                // then gets the call ID and the supplementary details of the connected call.
                if (outgoingCallData != null) {
                    try {
                        outgoingCallData.getJSONObject(0).put("callId", callId);

                        if (AppState.emergencyFeatureEnabled
                                && callSupplInfo.getESuppServCallType()
                                == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_EMERGENCY) {
                            AppState.outgoingCallData.getJSONObject(0)
                                    .put("userInEmrg", callSupplInfo.getUserInEmrg());
                        }

                        if (AppState.callIndicationEnabled || AppState.suppServFeatureEnabled) {
                            AppState.outgoingCallData.getJSONObject(0)
                                    .put("suppServCallType",
                                            callSupplInfo.getESuppServCallType().swigValue());
                        }
                    } catch (JSONException e) {
                        PocLogger.debug(logTag, "--- onCallStatusChange ------- " + e.getMessage());
                    }
                }

                PocLogger.logSignal(PocLogger.SIGNAL_SOURCE_STATE, PocLogger.SIGNAL_EVENT_CALL, PocLogger.SIGNAL_LEVEL,
                        "CALLED CALL_CONNECTED " + callType);
                // The connected payload carries the call ID, supplementary type and display
                // string, plus emergency details and the full-duplex value when those features are
                // enabled.
                try {
                    JSONObject callConnectedData = new JSONObject();
                    callConnectedData.put("callId", callId);
                    callConnectedData.put("suppServCallType",
                            callSupplInfo.getESuppServCallType().swigValue());
                    callConnectedData.put("displayString", callSupplInfo.getQDDTargetInfo());

                    if (AppState.emergencyFeatureEnabled
                            && callSupplInfo.getESuppServCallType()
                            == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_EMERGENCY) {
                        callConnectedData.put("userInEmrg",
                                callSupplInfo.getUserInEmrg());
                        GroupJsonParser.putEmergencyOrgInfo(callConnectedData,
                                null, callSupplInfo.getUserInEmrg());
                    }

                    if (AppState.getInstance().isFullDuplexSupported()) {
                        callConnectedData.put("isFullDuplexCall", getsIsFullDplxCall);
                    }

                    this.uiNotifier.callConnected(callConnectedData);
                } catch (Exception e) {
                    PocLogger.debug(logTag, "Exception in callConnected " + e.getMessage());
                }

                // Logs the sample rate and buffer size with the phase label "Call".
                logAudioProperties("Call");

                if (FeatureFlags2.callScreenPluginEnabled && AppState.pluginCallScreenEnabled
                        && !FeatureFlags2.pluginSuppressed
                        && LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
                    LifecyclePlugin.Instance.getInstance().getPluginCallback().showConnectedState(fullDuplexCall);
                }
                break;
            }

            // -----------------------------------------------------------------
            // ENUM_FLOOR_CHANGE
            // -----------------------------------------------------------------
            case ENUM_FLOOR_CHANGE:
                PocLogger.debug(logTag, "ENUM_FLOOR_CHANGE  Start reconnectHappened: "
                        + reconnectHappened);
                // The flag set by RECONNECTING makes exactly one reconnecting-complete notice
                // follow, whichever of this branch or CALL_RECONNECTED comes first.
                if (reconnectHappened) {
                    reconnectHappened = false;
                    try {
                        JSONObject reconnectingCompleteData = new JSONObject();
                        reconnectingCompleteData.put("callId", callId);
                        if (FeatureFlags2.bearerReportingEnabled) {
                            reconnectingCompleteData.put("bearerType",
                                    PocMisc.getInstance().getActiveBearer());
                        }
                        reconnectingCompleteData.put("suppServCallType",
                                callSupplInfo.getESuppServCallType().swigValue());
                        this.uiNotifier.reconnectingComplete(reconnectingCompleteData);
                    } catch (Exception e) {
                        PocLogger.debug(logTag,
                                "Exception in reconnectingCompleteCB " + e.getMessage());
                    }
                    PocLogger.debug(logTag, "ENUM_RECONNECTING_CALL end  reconnectHappened: "
                            + reconnectHappened);
                }

                // A network drop during the call ends here: tone 33 plays unless an ambient call
                // is active, and the bearer handling runs.
                if (networkDisconnectPending) {
                    PocMisc.getInstance().setSessionState(SessionState.ENUM_FLOOR_CHANGE);
                    PocLogger.debug(logTag, " ----ENUM_FLOOR_CHANGE Removing Dialog ----");

                    if (!PocMisc.getInstance().isAmbientCallActive()) {
                        PocLogger.debug(logTag,
                                " ----Playing N/W connecttion tone during call ----");
                        DroidApiManager.getInstance().playInCallTones(33L);
                    }
                    networkDisconnectPending = false;
                    updateNetworkBearer();
                }
                break;

            // -----------------------------------------------------------------
            // ENUM_RECONNECTING_CALL
            // -----------------------------------------------------------------
            case ENUM_RECONNECTING_CALL: {
                PocLogger.debug(logTag,
                        "ENUM_RECONNECTING_CALL  reconnectHappened: " + reconnectHappened);
                PocMisc.getInstance().setSessionState(SessionState.ENUM_RECONNECTING_CALL);

                APIAgent.getInstance().logMemoryUsage();

                // Both flags are consumed later: reconnectHappened by FLOOR_CHANGE or
                // CALL_RECONNECTED, networkDisconnectPending by those branches or by DISCONNECTED.
                networkDisconnectPending = true;
                reconnectHappened = true;

                CdeInterface cdeSvc = (CdeInterface) ServiceRegistry.getInstance()
                        .getInterface(InterfaceType.ENUM_CDE_INTERFACE);

                // On a Wi-Fi bearer that is not preferred or is down, audio is flushed; on 3G
                // while Wi-Fi is preferred and up, handleCallEnd runs. Other cases do nothing.
                if (FeatureFlags2.imsBearerSwitching && !DeviceSpecificConfiguration.isOneTouchDevice()) {
                    PocLogger.debug(logTag, "------IMS or 7.7 so do startusingNetworkFeature stuff -----");
                    if (cdeSvc != null) {
                        bearerType = cdeSvc.getBearerType();
                    }

                    PocLogger.debug(logTag, "------bearerType is -----" + bearerType);
                    if (bearerType == BearerType.ENUM_NETWORK_BEARER_WIFI
                            && (!AppState.getInstance().isWifiPreferred()
                            || (AppState.getInstance().isWifiPreferred()
                            && !DroidApiManager.getInstance().isWifiUp()))) {
                        DroidApiManager.getInstance().flushAudio();
                    } else if (bearerType == BearerType.ENUM_NETWORK_BEARER_3G
                            && AppState.getInstance().isWifiPreferred()
                            && DroidApiManager.getInstance().isWifiUp()) {
                        DroidApiManager.getInstance().handleCallEnd();
                    }
                } else {
                    PocLogger.debug(logTag, "------7.8 INTERNET APN ----------");
                }

                // Tone 4 plays when the reconnect tone setting is on and either profile switching
                // is supported with floor events enabled, or profile switching and audio are both
                // unsupported.
                if (SettingsManager2.getInstance().isCallReconnectToneEnabled()
                        && (DeviceSpecificConfiguration.isUserProfileSwitchSupported()
                        && PocMisc.getInstance().isFloorEventsEnabled()
                        || !DeviceSpecificConfiguration.isUserProfileSwitchSupported()
                        && !DroidApiManager.getInstance().isAudioSupported())) {

                    if (!DeviceSpecificConfiguration.getModel().contains("AX1030")
                            && !DeviceSpecificConfiguration.getModel().contains("AX570")
                            && !DeviceSpecificConfiguration.getModel().contains("Y360-U23")) {
                        DeviceSpecificConfiguration.getModel().contains("RG220");
                    }
                    DroidApiManager.getInstance().playInCallTones(4L);
                    AppState.reconnectTonePlayed = true;
                }
                try {
                    JSONObject reconnectingCallData = new JSONObject();
                    reconnectingCallData.put("callId", callId);
                    reconnectingCallData.put("suppServCallType",
                            callSupplInfo.getESuppServCallType().swigValue());
                    this.uiNotifier.reconnectingCall(reconnectingCallData);

                    // With bearer reporting on and offline sync allowed, the sync state is set to
                    // 3.
                    if (FeatureFlags2.bearerReportingEnabled
                            && !AppState.getInstance().isOfflineSyncDisabled()) {
                        CbLiteBridge dbMgr = (CbLiteBridge)
                                ServiceRegistry.getInstance()
                                        .getInterface(InterfaceType.ENUM_CBLITE_INTERFACE);
                        dbMgr.updateSyncState(3);
                    }
                } catch (Exception e) {
                    PocLogger.debug(logTag, "Exception in reconnectingCallCB " + e.getMessage());
                }
                break;
            }

            // -----------------------------------------------------------------
            // ENUM_RECONNECTING_CALL_PARTICIPANT
            // -----------------------------------------------------------------
            case ENUM_RECONNECTING_CALL_PARTICIPANT:
                PocMisc.getInstance().setSessionState(SessionState.ENUM_RECONNECTING_CALL_PARTICIPANT);
                try {
                    JSONObject reconnectingParticipantData = new JSONObject();
                    reconnectingParticipantData.put("callId", callId);
                    reconnectingParticipantData.put("suppServCallType",
                            callSupplInfo.getESuppServCallType().swigValue());
                    this.uiNotifier.reconnectingParticipant(reconnectingParticipantData);
                } catch (Exception e) {
                    PocLogger.debug(logTag,
                            "Exception in reconnectingParticipantCB " + e.getMessage());
                }

                APIAgent.getInstance().logMemoryUsage();

                // Participant reconnects use the sound manager with sound 0 instead of an in-call
                // tone.
                if (SettingsManager2.getInstance().isCallReconnectToneEnabled()) {
                    PlayToneManager.getInstance().playSound(0);
                }
                break;

            // -----------------------------------------------------------------
            // ENUM_CALL_RECONNECTED
            // -----------------------------------------------------------------
            case ENUM_CALL_RECONNECTED:
                PocLogger.debug(logTag, "ENUM_CALL_RECONNECTED  Start reconnectHappened: "
                        + reconnectHappened);
                // Same notice as FLOOR_CHANGE; unlike that branch, tone 33 here also plays during
                // ambient calls.
                if (reconnectHappened) {
                    reconnectHappened = false;
                    try {
                        JSONObject reconnectingCompleteData = new JSONObject();
                        reconnectingCompleteData.put("callId", callId);
                        if (FeatureFlags2.bearerReportingEnabled) {
                            reconnectingCompleteData.put("bearerType",
                                    PocMisc.getInstance().getActiveBearer());
                        }
                        reconnectingCompleteData.put("suppServCallType",
                                callSupplInfo.getESuppServCallType().swigValue());
                        this.uiNotifier.reconnectingComplete(reconnectingCompleteData);
                    } catch (Exception e) {
                        PocLogger.debug(logTag,
                                "Exception in reconnectingCompleteCB " + e.getMessage());
                    }
                    PocLogger.debug(logTag, "ENUM_CALL_RECONNECTED end  reconnectHappened: "
                            + reconnectHappened);
                }

                if (networkDisconnectPending) {
                    PocMisc.getInstance().setSessionState(SessionState.ENUM_CALL_RECONNECTED);
                    PocLogger.debug(logTag, " ----ENUM_CALL_RECONNECTED Removing Dialog ----");
                    PocLogger.debug(logTag,
                            " ----Playing N/W connecttion tone during call ----");
                    DroidApiManager.getInstance().playInCallTones(33L);
                    networkDisconnectPending = false;
                    updateNetworkBearer();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCallInfoReceived(JSONObject data) {
        // Forwards the data unchanged; the notifier must have been set or this throws.
        UiNotifier uin = this.uiNotifier;
        uin.callInfoReceived(data);
    }

    // =========================================================================
    // CALL EVENT LISTENER — talker changes
    // =========================================================================

    /**
     * Called when the talker of a call changes; stores the talker details and notifies the UI.
     */
    @Override
    public void onCallIncoming(long callId, String talkerName, String teluri,
                               String talkerMdn, int clientType,
                               KN_CallSupplInfo supplInfo) {
        // The talker record is replaced on each change and kept in AppState, so clearCallData
        // drops it at disconnect.
        JSONObject talkerData = AppState.talkerChangedData = new JSONObject();
        try {
            talkerData.put("callId", callId);
            AppState.talkerChangedData.put("talkerName", talkerName);
            AppState.talkerChangedData.put("teluri", teluri);
            AppState.talkerChangedData.put("talkerMDN", talkerMdn);
            AppState.talkerChangedData.put("clientType", clientType);
            AppState.talkerChangedData.put("suppServCallType",
                    supplInfo.getESuppServCallType().swigValue());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        // Logged after the try, so even a partly filled record is sent to the UI.
        PocLogger.debug(logTag, "onTalkerChanged = " + AppState.talkerChangedData.toString());

        uiNotifier.talkerChanged(AppState.talkerChangedData);

        if (FeatureFlags2.callScreenPluginEnabled && AppState.pluginCallScreenEnabled
                && !FeatureFlags2.pluginSuppressed
                && LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
            SubLcdDisplay pluginCallback =
                    LifecyclePlugin.Instance.getInstance().getPluginCallback();
            pluginCallback.setTalkerName(talkerName);
            // While the emergency state is on the right soft key text is cleared on the plugin
            // screen.
            if (EmrgCallsManager.emrgState) {
                pluginCallback.setRskText("");
            }
            pluginCallback.notifySubLcdDisplay(1);
        }
    }

    // =========================================================================
    // END CALL
    // =========================================================================

    /**
     * Ends the call identified by the given call ID.
     *
     * @param callId         The call ID to end.
     * @param endCallReason  0 for a normal end, anything else for a user disconnect.
     * @return The result of the end-call operation.
     */
    public ErrorCode endCallInternal(long callId, long endCallReason) {
        PocLogger.debug(logTag, "Thread.sleep got removed");

        CallsInterface sdkCallsHandler = (CallsInterface)
                ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CALLS_INTERFACE);
        if (sdkCallsHandler != null) {
            // The request carries the call ID, the reason and a release value of 0.
            KN_CallDetail pCallDetail = new KN_CallDetail();
            pCallDetail.setCall_id(callId);
            // A reason of 0 maps to a normal end and anything else to a user disconnect; endCall()
            // passes 1, so the end key counts as a user disconnect.
            if (endCallReason == 0L) {
                pCallDetail.setEndCallReason(
                        KN_END_CALL_REASON_E.KN_END_CALL_REASON_NORMAL);
            } else {
                pCallDetail.setEndCallReason(
                        KN_END_CALL_REASON_E.KN_END_CALL_REASON_DISCONNECTED_BY_USER);
            }
            pCallDetail.setReleaseCall((short) 0);
            callResult = sdkCallsHandler.endCall(pCallDetail);
        }

        // The active call ID is cleared only when it is the ended call, so ending another call
        // leaves the active call tracked.
        if (getActiveCallId() == callId) {
            activeCallId = -1;
        }

        if (callResult == ErrorCode.ENUM_SUCCESS) {
            PocLogger.debug(logTag, "End call error code is SUCCESS.");
        } else {
            PocLogger.debug(logTag, "End call error code is FAILURE.");
        }
        return callResult;
    }

    // =========================================================================
    // CALL EVENT LISTENER — call info changes
    // =========================================================================

    /**
     * Called when the supplementary info of a call changes, e.g. on an emergency upgrade.
     *
     * @param callId    The call ID.
     * @param supplInfo Call supplementary info.
     */
    @Override
    public void onCallEnded(long callId, KN_CallSupplInfo supplInfo) {
        PocLogger.debug(logTag, "---------- Entering: onCallInfoChange -------");
        try {
            // A new info record is built for each change and stored in AppState so clearCallData
            // drops it at disconnect.
            AppState.callInfoData = new JSONObject();

            if (supplInfo.getESuppServCallType()
                    == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_EMERGENCY) {
                EmrgCallsManager.emrgCallActive = true;
                AppState.getInstance();
                AppState.setEmergencyCallActive(true);

                // Bring the app to the foreground for the emergency call.
                if (FeatureFlags2.stealthModeSupported
                        && SettingsManager2.getInstance().isBackgroundCallMode()
                        || (SettingsManager2.getInstance().isBackgroundCallMode()
                        && AppState.launchedFromBackground)) {
                    PocLogger.debug(logTag,
                            "---onCallInfoChange()---Calling bringAppToForeground() on emrg call upgrade---");
                    KeyguardStateManager.getInstance().updateAppPushedState();

                    if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
                        LifecyclePlugin.Instance.getInstance().getAppListener().bringToForeground(1);
                    }
                }
            } else {
                EmrgCallsManager.emrgCallActive = false;
            }

            AppState.callInfoData.put("suppServCallType", supplInfo.getESuppServCallType().swigValue());
            AppState.callInfoData.put("userInEmrg", supplInfo.getUserInEmrg());
            AppState.callInfoData.put("auId", supplInfo.getEmrgCancelledBy());

            JSONArray outgoingCallData = AppState.outgoingCallData;
            // The outgoing record, when present, gets the new supplementary type so the UI sees
            // the upgrade.
            if (outgoingCallData != null && outgoingCallData.getJSONObject(0) != null) {
                AppState.outgoingCallData.getJSONObject(0)
                        .put("suppServCallType",
                                supplInfo.getESuppServCallType().swigValue());
            }

            // For emergency calls, pass the originator location on to the alert manager.
            if (supplInfo.getESuppServCallType() == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_EMERGENCY) {
                KN_LocationInfo sEmrgOrgLocation = supplInfo.getSEmrgOrgLocation();
                KN_DeviceStatusInfo devStInfo = supplInfo.getSDeviceStatusInfo();

                // A battery availability of 0 makes the device status be passed as null to the
                // alert queue.
                if (devStInfo.getBatteryAvailability() == 0) {
                    PocLogger.debug(logTag, "passing deviceStatusInfo as null to updateLocationInfoQ");
                    devStInfo = null;
                } else {
                    PocLogger.debug(logTag, "deviceStatusInfo is proper");
                }

                // The originator location is forwarded only when it has a non-empty latitude.
                if (sEmrgOrgLocation != null
                        && sEmrgOrgLocation.getLatitude() != null
                        && !sEmrgOrgLocation.getLatitude().equals("")) {
                    PoCAlertQueue.getInstance().updateAlert(
                            KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_START,
                            supplInfo.getUserInEmrg(),
                            null,
                            sEmrgOrgLocation,
                            devStInfo);
                }

                GroupJsonParser.putEmergencyOrgInfo(AppState.callInfoData,
                        null,
                        supplInfo.getUserInEmrg());
            }

            // Both the UI notifier and the server listener get the record; the constructor sets
            // the server listener to this object, whose onCallInfoChanged only logs it.
            uiNotifier.callInfoChanged(AppState.callInfoData);
            UIController.getInstance().getServerListener().onCallInfoChanged(AppState.callInfoData);
        } catch (Exception e) {
            PocLogger.logThrowable(logTag, e);
        }
        PocLogger.debug(logTag, "---------- Exiting: onCallInfoChange -------");
    }

    // =========================================================================
    // NETWORK BEARER
    // =========================================================================

    /**
     * Starts a thread that queries the current network bearer and updates the
     * network handling for it.
     */
    public final void updateNetworkBearer() {
        // The bearer is queried on a new thread; a Wi-Fi bearer stops ringing, 3G stops the audio
        // stream and a null or other bearer does nothing.
        Thread bearerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setName("aquireOrReleaseLockThread");
                CdeInterface cdeSvc = (CdeInterface) ServiceRegistry.getInstance()
                        .getInterface(InterfaceType.ENUM_CDE_INTERFACE);
                BearerType bearerType;
                if (cdeSvc != null) {
                    bearerType = cdeSvc.getBearerType();
                } else {
                    bearerType = null;
                }
                PocLogger.debug(logTag, "------bearerType is -----" + bearerType);

                if (bearerType == BearerType.ENUM_NETWORK_BEARER_WIFI) {
                    DroidApiManager.getInstance().stopRinging();
                } else if (bearerType == BearerType.ENUM_NETWORK_BEARER_3G) {
                    DroidApiManager.getInstance().stopAudioStream();
                }
            }
        });
        bearerThread.start();
    }

    // =========================================================================
    // MAKE CALL ENTRY POINTS
    // =========================================================================

    /**
     * Places an ad-hoc group call with participant data.
     *
     * @param type         The call type code; only 3 (ad-hoc group) is accepted.
     * @param uris         Array of participant URIs.
     * @param localUri     Local URI (unused).
     * @param name         Display name for the call.
     * @param callMode     The call mode.
     * @param participants JSON array of participant objects.
     */
    public void makeCall(int type, String[] uris, String localUri, String name,
                          int callMode, JSONArray participants) {
        // Logs the priority of the calling thread; placement itself runs on the executor thread
        // below at maximum priority.
        PocLogger.debug(logTag, "MakeCall Thread Priority:" + Thread.currentThread().getPriority());

        if (FeatureFlags2.recentCallTracking) {
            UIController.recentCall.setDisplayName(name);
            UIController.recentCall.setDirection(CallDirection.ENUM_DIALLED);
        }

        // Enable speaker if the speaker-on setting is active.
        if (SpeakerSettingsManager.getInstance().isSpeakerOn()) {
            // The speaker thread clears the forced-off flag and resets routing before enabling the
            // speaker, running alongside the placement.
            Thread adhocGroupCall = new Thread() {
                @Override
                public void run() {
                    Thread.currentThread().setName("Enable speaker for CALL_ADHOC_GROUP Thread");
                    AppState.speakerForcedOff = false;
                    AudioRouteController.getInstance(APIAgent.getInstance().getContextValue()).resetAudioRouting();
                    AudioRouteController.getInstance(APIAgent.getInstance().getContextValue()).enableSpeakerPhone();
                }
            };
            adhocGroupCall.start();
        }

        // Place the call off the calling thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The executor runs the placement off the calling thread, so this method returns before
        // the call is placed.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

                if (FeatureFlags2.callScreenPluginEnabled && AppState.pluginCallScreenEnabled
                        && !FeatureFlags2.pluginSuppressed
                        && LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
                    LifecyclePlugin.Instance.getInstance().getPluginCallback().showIncomingCall(type, name);
                }

                // The code is set to 3 for every request type, before the switch.
                callTypeCode = 3;

                // Only type 3 places a call here; any other type is logged and nothing is placed.
                switch (type) {
                    case 3:
                        // Set so that the first floor TAKEN update of this call plays tone 5;
                        // updateFloorStatus clears it on grant or taken.
                        floorTakenPending = true;
                        makeAdhocGroupCallWithParticipants(uris, callMode, name, participants);

                        if (FeatureFlags2.callScreenPluginEnabled && AppState.pluginCallScreenEnabled
                                && !FeatureFlags2.pluginSuppressed
                                && LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
                            LifecyclePlugin.Instance.getInstance().getPluginCallback()
                                    .showQuickGroupDefault();
                        }
                        break;

                    default:
                        PocLogger.debug(logTag, "makeCall() >> Invalid call type value!");
                        break;
                }
            }
        });
    }

    /**
     * Places a call of the given type.
     *
     * @param callType     1 one-to-one, 2 pre-arranged group, 3 ad-hoc group, 4 broadcast group.
     * @param uris         Participant URIs for ad-hoc calls.
     * @param localUri     Callee URI or group ID.
     * @param displayName  Display name for the call.
     * @param callMode     The call mode.
     * @param isFullDuplex Whether a one-to-one call is full duplex.
     */
    public void makeCallByType(int callType, String[] uris, String localUri, String displayName,
                               int callMode, boolean isFullDuplex) {
        if (FeatureFlags2.recentCallTracking) {
            UIController.recentCall.setDisplayName(displayName);
            UIController.recentCall.setDirection(CallDirection.ENUM_DIALLED);
        }

        // With Bluetooth optimisation and the Bluetooth route active, alert audio is routed to the
        // headset and the current sound ID reset to -1.
        AudioRouteController.AudioRoute routingDevice =
                AudioRouteController.getInstance(this.context).getActiveRoutingDevice();

        if (DeviceSpecificConfiguration.isBtOptimisationNeeded()
                && routingDevice.equals(AudioRouteController.AudioRoute.ENUM_ROUTE_TO_BT)) {
            PocLogger.debug(logTag, "Route Audio to BT Start...");
            AudioRouteController.getInstance(APIAgent.getInstance().getContextValue()).routeAlertAudioToBtHeadset();
            PocLogger.debug(logTag, "Route Audio to BT End...");

            PlayToneManager.getInstance().currentSoundId = -1;
        }

        // Enable speaker if the speaker-on setting is active.
        if (SpeakerSettingsManager.getInstance().isSpeakerOn()) {
            Thread speakerThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Thread.currentThread().setName("Enable speaker for PTT calls Thread");
                    AppState.speakerForcedOff = false;
                    AudioRouteController.getInstance(APIAgent.getInstance().getContextValue()).resetAudioRouting();
                    AudioRouteController.getInstance(APIAgent.getInstance().getContextValue()).enableSpeakerPhone();
                }
            });
            speakerThread.start();
        }

        // Place the call off the calling thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

                if (FeatureFlags2.callScreenPluginEnabled && AppState.pluginCallScreenEnabled
                        && !FeatureFlags2.pluginSuppressed
                        && LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
                    LifecyclePlugin.Instance.getInstance().getPluginCallback().showPttCall(callType, displayName);
                }
                PocLogger.debug(logTag, "MakeCall Thread Priority:" + Thread.currentThread().getPriority());

                // As in makeCall, the code is 3 whatever the call type.
                callTypeCode = 3;

                switch (callType) {
                    // Private calls do not set floorTakenPending, so a floor TAKEN in a private
                    // call plays a tone only for a supervisor with a pending request.
                    case 1:
                        makeOneToOneCall(localUri, displayName, callMode, isFullDuplex);
                        break;

                    case 2:
                        floorTakenPending = true;
                        makePreArrangedGroupCall(localUri, displayName, callMode);
                        break;

                    case 3:
                        floorTakenPending = true;
                        makeAdhocGroupCall(uris, callMode, displayName);

                        if (FeatureFlags2.callScreenPluginEnabled && AppState.pluginCallScreenEnabled
                                && !FeatureFlags2.pluginSuppressed
                                && LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
                            LifecyclePlugin.Instance.getInstance().getPluginCallback().showQuickGroupName();
                        }
                        break;

                    case 4:
                        floorTakenPending = true;
                        makeBroadcastGroupCall(localUri, displayName, callMode);
                        break;

                    default:
                        PocLogger.debug(logTag, "makeCall() >> Invalid call type value!");
                        break;
                }
            }
        });
    }

    // =========================================================================
    // FLOOR REQUEST WITH PRIORITY
    // =========================================================================

    /**
     * Requests the floor with priority for the given call.
     *
     * @param callId The call ID.
     */
    public synchronized void requestFloorWithPriority(long callId) {
        AppState.floorRequested = true;
        CallsInterface callsService = (CallsInterface) ServiceRegistry.getInstance()
                .getInterface(InterfaceType.ENUM_CALLS_INTERFACE);
        // Too-many-requests and invalid-privilege results both play tone 5 when the tone level is
        // above 0.
        ErrorCode cdeResult = callsService.requestPriorityFloor(Long.toString(callId));
        if ((cdeResult == ErrorCode.ENUM_TOO_MANY_FLOOR_REQUESTS
                || cdeResult == ErrorCode.ENUM_INVALID_PRIVILEGE)
                && AppState.getInstance().getCallToneLevel() > 0) {
            DroidApiManager.getInstance().playInCallTones(5L);
        }
    }

    // =========================================================================
    // INTERNAL UTILITY METHODS
    // =========================================================================

    /**
     * Notifies the UI layer of a call disconnection with the given details.
     *
     * @param callId   The call ID.
     * @param reason   The disconnect reason code.
     * @param suppInfo The supplementary service call info, may be null.
     */
    public final void notifyDisconnectToUi(long callId, int reason, KN_CallSupplInfo suppInfo) {
        try {
            // Without supplementary info the notice reports type NONE and retry value KN_SUCCESS,
            // as for handleCallError's synthetic failures.
            KN_SUPPL_SERV_CALL_TYPE suppServCallType =
                    KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE;
            KN_ERROR retryEmergency = KN_ERROR.KN_SUCCESS;
            if (suppInfo != null) {
                suppServCallType = suppInfo.getESuppServCallType();
                retryEmergency = suppInfo.getRetryEmerg();
            }
            JSONObject callDisconnectedData = new JSONObject();
            callDisconnectedData.put("callId", callId);
            callDisconnectedData.put("reason", reason);
            callDisconnectedData.put("suppServCallType", suppServCallType.swigValue());
            callDisconnectedData.put("retryEmerg", retryEmergency.swigValue());
            // The full-duplex flag is reported and then cleared, so the next call is half duplex
            // until makeOneToOneCall or a callback sets it.
            callDisconnectedData.put("isFullDuplexCall", fullDuplexCall);
            fullDuplexCall = false;
            uiNotifier.callDisconnected(callDisconnectedData);
            // The ongoing and disconnect-pending flags are cleared together with the notice.
            AppState.getInstance().setCallOngoing(false);
            PocMisc.getInstance().setDisconnectPending(false);
        } catch (Exception e) {
            PocLogger.debug(logTag, "notifyDisconnectToUI() Exception !!!" + e.getMessage());
        }
    }

    /**
     * Sends DTMF digits on an active call.
     *
     * @param callId The call ID.
     * @param digit  The DTMF digit(s) to send.
     */
    public void sendDtmf(long callId, String digit) {
        PocLogger.debug(logTag, "------------- Entering inCallDTMF ------------");
        try {
            ErrorCode result = ErrorCode.ENUM_FAILURE;
            // Ringing state is cleared before the digits are sent.
            AppState.setRinging(false);
            AppState.ringPending = false;
            ((CallsInterface) ServiceRegistry.getInstance()
                    .getInterface(InterfaceType.ENUM_CALLS_INTERFACE)).sendDtmf(callId, digit);
        } catch (Exception e) {
            PocLogger.debug(logTag, "-------------inCallDTMF------------" + e.getMessage());
        }
        PocLogger.debug(logTag, "------------Exiting inCallDTMF------------");
    }

    /**
     * Forwards a floor status change to the UI and plays the matching floor tone.
     */
    public final synchronized void updateFloorStatus(long callId, FloorStatus status,
                                                     UserMode userMode, DisconnectReason reason,
                                                     KN_CallSupplInfo suppInfo) {
        // The revoke warning is not forwarded to the UI.
        if (status != FloorStatus.ENUM_FLOOR_REVOKE_WARNING) {
            // The payload carries the call ID, codes for state, user type and reason, the
            // supplementary type and the hot-mic flag, plus emergency details when that feature is
            // on.
            try {
                JSONObject floorChangesData = new JSONObject();
                floorChangesData.put("callId", callId);
                floorChangesData.put("state", status.getCode());
                floorChangesData.put("userType", userMode.getCode());
                floorChangesData.put("reason", reason.getCode());
                floorChangesData.put("suppServCallType",
                        suppInfo.getESuppServCallType().swigValue());
                floorChangesData.put("isHotMic", suppInfo.getIsHotMicReq());
                if (AppState.emergencyFeatureEnabled
                        && suppInfo.getESuppServCallType()
                        == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_EMERGENCY) {
                    floorChangesData.put("userInEmrg", suppInfo.getUserInEmrg());
                    floorChangesData.put("auId", suppInfo.getEmrgCancelledBy());
                }

                PocLogger.logSignal(PocLogger.SIGNAL_SOURCE_HANDLER, PocLogger.SIGNAL_EVENT_CALL, PocLogger.SIGNAL_LEVEL,
                        "CALLED updateFloorStatus : " + status + "----userType---" + userMode
                                + "---reason---" + reason + "---id---" + callId
                                + "---- suppServCallType---" + suppInfo.getESuppServCallType());
                PocLogger.debug(logTag, "updateFloorStatus activeCallGrpName= " + activeGroupName);

                uiNotifier.floorStatusChanged(floorChangesData);

                // Tone alarms are cancelled on every forwarded floor update of an outgoing call.
                if (isOutgoingCallTriggered()) {
                    APIAgent.getInstance().cancelToneAlarms(true);
                }

                // A denied update is not stored as the last floor data, so the stored state stays
                // the last real floor state.
                if (status != FloorStatus.ENUM_FLOOR_DENIED) {
                    PocMisc.getInstance().setLastFloorData(floorChangesData);
                }

                // The incoming record's supplementary type is rewritten only when it differs,
                // while the outgoing record below is rewritten every time.
                JSONArray incomingCallData = AppState.incomingCallData;
                if (incomingCallData != null) {
                    try {
                        if (incomingCallData.getJSONObject(0)
                                .getInt("suppServCallType") != suppInfo.getESuppServCallType().swigValue()) {
                            AppState.incomingCallData.getJSONObject(0)
                                    .put("suppServCallType",
                                            suppInfo.getESuppServCallType().swigValue());
                        }
                        if (AppState.emergencyFeatureEnabled
                                && suppInfo.getESuppServCallType()
                                == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_EMERGENCY) {
                            AppState.incomingCallData.getJSONObject(0)
                                    .put("userInEmrg", suppInfo.getUserInEmrg());
                        }
                    } catch (JSONException e) {
                        PocLogger.debug(logTag, "--- updateFloorStatus: updating incomingCallData------- "
                                + e.getMessage());
                    }
                }

                JSONArray outgoingCallData = AppState.outgoingCallData;
                if (outgoingCallData != null) {
                    try {
                        outgoingCallData.getJSONObject(0)
                                .put("suppServCallType",
                                        suppInfo.getESuppServCallType().swigValue());
                        if (AppState.emergencyFeatureEnabled
                                && suppInfo.getESuppServCallType()
                                == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_EMERGENCY) {
                            AppState.outgoingCallData.getJSONObject(0)
                                    .put("userInEmrg", suppInfo.getUserInEmrg());
                        }
                    } catch (JSONException e) {
                        PocLogger.debug(logTag,
                                "--- updateFloorStatus: updating outgoingCallData ------- "
                                        + e.getMessage());
                    }
                }
            } catch (JSONException e) {
                PocLogger.debug(logTag, "---" + e.getMessage());
            }
        }

        // A grant plays tone 9, marks the floor requested, clears the queued request and
        // timestamp, and clears floorTakenPending.
        if (status == FloorStatus.ENUM_FLOOR_GRANTED) {
            floorTakenPending = false;
            DroidApiManager.getInstance().playInCallTones(9L);
            AppState.floorRequested = true;
            AppState.floorRequestQueued = false;
            AppState.floorRequestTimestamp = 0L;
            PocLogger.debug(logTag, "------ ENUM_FLOOR_GRANTED if condition in -----");

            FloorControl.getInstance().onFloorStatusChanged(FloorStatus.ENUM_FLOOR_GRANTED);

            if (FeatureFlags2.callScreenPluginEnabled && !PocMisc.getInstance().isRemoteAmbientCallActive()
                    && AppState.pluginCallScreenEnabled && !FeatureFlags2.pluginSuppressed
                    && LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
                LifecyclePlugin.Instance.getInstance().getPluginCallback().updateFloorStatus(outgoingCallTriggered);
            }
            PocLogger.debug(logTag, "------ Lock acquired  ENUM_FLOOR_GRANTED -----");
        } else if (status == FloorStatus.ENUM_FLOOR_REVOKED) {
            // The tone is played once the floor goes idle.
            floorRevoked = true;
        } else if (status == FloorStatus.ENUM_FLOOR_DENIED) {
            // A denial plays tone 5.
            DroidApiManager.getInstance().playInCallTones(5L);
        } else if (status == FloorStatus.ENUM_FLOOR_IDLE) {
            // On idle the request flag is cleared, the tone is chosen, and floorRevoked is reset
            // for the next floor cycle.
            AppState.floorRequested = false;

            PocLogger.debug(logTag, "------ mNeworkDisconnect -----" + networkDisconnectPending);

            // For one hard-coded package with no network drop pending and the network up, tone 16
            // plays, or 32 after a revoke, even when the floor was already idle.
            if (context.getPackageName().equals("com.blink.ptt")
                    && !networkDisconnectPending) {
                if (DroidApiManager.getInstance().isNetworkUp()) {
                    if (!floorRevoked) {
                        DroidApiManager.getInstance().playInCallTones(16L);
                    } else {
                        DroidApiManager.getInstance().playInCallTones(32L);
                    }
                }
            } else if (!networkDisconnectPending
                    && previousFloorStatus != FloorStatus.ENUM_FLOOR_IDLE) {
                if (!floorRevoked) {
                    DroidApiManager.getInstance().playInCallTones(16L);
                } else if (FeatureFlags2.floorRevokeToneEnabled) {
                    DroidApiManager.getInstance().playInCallTones(32L);
                }
            }

            floorRevoked = false;

            FloorControl.getInstance().onFloorStatusChanged(FloorStatus.ENUM_FLOOR_IDLE);

            if (FeatureFlags2.callScreenPluginEnabled && AppState.pluginCallScreenEnabled
                    && !FeatureFlags2.pluginSuppressed
                    && LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
                LifecyclePlugin.Instance.getInstance().getPluginCallback().showEmergencyCall(
                        SupplServCallType2.toDisplayName(suppInfo.getESuppServCallType()), EmrgCallsManager.emrgState);
            }
            PocLogger.debug(logTag, "------ Lock acquired  ENUM_FLOOR_IDLE -----");
        } else if (status == FloorStatus.ENUM_FLOOR_RELEASED) {
            // A release plays tone 16.
            DroidApiManager.getInstance().playInCallTones(16L);
            PocLogger.debug(logTag, "------ ENUM_FLOOR_RELEASED if condition in -----");
        } else if (status == FloorStatus.ENUM_FLOOR_TAKEN) {
            // Tone 5 plays on a taken floor when a supervisor holds a pending request or this user
            // just placed the call; the pending flag is cleared so it plays once.
            if ((userMode == UserMode.ENUM_USER_SUPERVISOR
                    && AppState.floorRequested)
                    || floorTakenPending) {
                PocLogger.debug(logTag, "------  UpdateFloorStatus ENUM_FLOOR_TAKEN-----");
                floorTakenPending = false;
                DroidApiManager.getInstance().playInCallTones(5L);
            }
        } else if (status == FloorStatus.ENUM_FLOOR_REVOKE_WARNING) {
            // The revoke warning is not forwarded to the UI, so this tone 65 is its only effect.
            DroidApiManager.getInstance().playInCallTones(65L);
        }
        PocLogger.debug(logTag, "------ Exiting UpdateFloorStatus -----");
    }

    /**
     * Answers an incoming call.
     *
     * @param callId The call ID.
     * @param answer Selects which of the two answer requests is sent to the SDK.
     */
    public void answerCall(long callId, boolean answer) {
        PocLogger.debug(logTag, "------------- Entering answerCallHandling ------------");
        try {
            AppState.setRinging(false);
            AppState.ringPending = false;
            APIAgent.getInstance().cancelToneAlarms(true);
            // Any ring vibration is cancelled before the SDK call.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.cancel();
            ErrorCode result = ErrorCode.ENUM_FAILURE;

            CallsInterface cdeService =
                    (CallsInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CALLS_INTERFACE);
            // true sends an answer and false a rejection; either result is returned to the UI as
            // an error code.
            ErrorCode errorcode = answer ? cdeService.answerCall(callId) : cdeService.rejectCall(callId);

            JSONObject callNotifyData = new JSONObject();
            callNotifyData.put("callId", callId);
            callNotifyData.put("error", errorcode.getCode());

            if (LifecyclePlugin.Instance.getInstance().getServiceListener() != null) {
                LifecyclePlugin.Instance.getInstance().getServiceListener().updateCallNotification(context);
            }

            PocLogger.logSignal(PocLogger.SIGNAL_SOURCE_HANDLER, PocLogger.SIGNAL_EVENT_ANSWER, PocLogger.SIGNAL_LEVEL,
                    "CALLED onAnswerCallCB");

            uiNotifier.answerCallResult(callNotifyData);
        } catch (JSONException e) {
            PocLogger.debug(logTag, "-------------answerCallHandling------------" + e.getMessage());
        }
        PocLogger.debug(logTag, "------------Exiting answerCallHandling------------");
    }

    // =========================================================================
    // ERROR HANDLING
    // =========================================================================

    /**
     * Maps an SDK error code of a failed call attempt to a disconnect reason and notifies the UI.
     *
     * @param errorcode The KN_ERROR code from SDK call placement.
     * @param suppInfo  The supplementary service call type of the failed call.
     */
    public final void handleCallError(KN_ERROR errorcode, KN_SUPPL_SERV_CALL_TYPE suppInfo) {
        // Cleared first because no call was placed, so later checks do not treat it as outgoing.
        outgoingCallTriggered = false;
        int reasonCode;

        // KN_INVALID_MEMBER and KN_INVALID_SIZE both give the non-member reason; any unlisted
        // error gives the unknown reason.
        switch (errorcode) {
            case KN_MEMBER_DND:
                reasonCode = DisconnectReason.DISCONNECT_REASON_CALL_TO_A_DND_USER.getCode();
                break;
            case KN_MEMBER_OFFLINE:
                reasonCode = DisconnectReason.DISCONNECT_REASON_CALL_TO_AN_OFFLINE_USER.getCode();
                break;
            case KN_CANNOT_CALL_TO_SELF_MDN:
                reasonCode = DisconnectReason.DISCONNECT_REASON_CANNOT_CALL_TO_SELF.getCode();
                break;
            case KN_NETWORK_ERROR:
                reasonCode = DisconnectReason.DISCONNECT_REASON_TEMPORARY_FAILURE.getCode();
                break;
            case KN_INVALID_MEMBER:
            case KN_INVALID_SIZE:
                reasonCode = DisconnectReason.DISCONNECT_REASON_CALL_TO_A_NON_FENMEZO_USER.getCode();
                break;
            case KN_HIGHER_PRIORITY_CALL_PENDING:
                reasonCode = DisconnectReason.DISCONNECT_REASON_HIGH_PRIORITY_CALL_INCOMING.getCode();
                break;
            case KN_CALL_VOICE_SERVICE_DISABLED:
                reasonCode = DisconnectReason.DISCONNECT_REASON_CALL_VOICE_SERVICE_DISABLED.getCode();
                break;
            default:
                reasonCode = DisconnectReason.DISCONNECT_REASON_UNKNOWN.getCode();
                break;
        }

        // A synthetic info object carries the call's supplementary type, and -1 is sent as the
        // call ID because no call was created.
        KN_CallSupplInfo supplInfo = new KN_CallSupplInfo();
        supplInfo.setESuppServCallType(suppInfo);
        notifyDisconnectToUi(-1L, reasonCode, supplInfo);

        // Skipped when the end was requested by this user.
        if (!KeyguardStateManager.getInstance().getPendingFlag()) {
            // Local ambient, local ambient rejoin and remote ambient rejoin failures leave the app
            // where it is; other types minimize it when it came from the background.
            if (!suppInfo.equals(KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_LOCAL_AMBIENT)
                    && !suppInfo.equals(KN_SUPPL_SERV_CALL_TYPE
                    .KN_SUPPL_SERV_CALL_TYPE_LOCAL_AMBIENT_REJOIN)
                    && !suppInfo.equals(KN_SUPPL_SERV_CALL_TYPE
                    .KN_SUPPL_SERV_CALL_TYPE_REMOTE_AMBIENT_REJOIN)) {

                if (KeyguardStateManager.getInstance().isActivityCameFromBackground("Plugin")
                        && KeyguardStateManager.getInstance().isDeviceLocked()
                        && PoCAlertQueue.getInstance().getPersonalAlertCount() == 0) {
                    try {
                        AppInitManager.getInstance().minimizeApp();
                        PocLogger.debug(logTag,
                                "------Last IPA/MCA on end call we are moving to background -----");
                    } catch (Exception e) {
                        PocLogger.debug(logTag, "---" + e.getMessage());
                    }
                } else if (KeyguardStateManager.getInstance().isActivityCameFromBackground("Plugin")
                        && !KeyguardStateManager.getInstance().isDeviceLocked()) {
                    try {
                        AppInitManager.getInstance().minimizeApp();
                    } catch (Exception e) {
                        PocLogger.debug(logTag, "---" + e.getMessage());
                    }
                    PocLogger.debug(logTag,
                            "----------- App move to background as its come from background-------");
                }
            }

            // Window flags stay set while a video call runs or while the locked device has queued
            // personal alerts.
            if (!PocMisc.getInstance().isVideoCallActive()
                    && (!KeyguardStateManager.getInstance().isDeviceLocked()
                    || PoCAlertQueue.getInstance().getPersonalAlertCount() == 0)) {

                PocLogger.logSignal(PocLogger.SIGNAL_SOURCE_HANDLER, PocLogger.SIGNAL_EVENT_DISCONNECT, PocLogger.SIGNAL_LEVEL,
                        "CALLED RECEIVER_CALL_DISCONNECTED_CB");
                PocLogger.debug(logTag, "-----------Clear the Window Flags-------");

                try {
                    AppInitManager.getInstance().clearWindowFlags();
                } catch (Exception e) {
                    PocLogger.debug(logTag, "---" + e.getMessage());
                }
            }

            AppState.callScreenActive = false;

            try {
                if (!PocMisc.getInstance().isVideoCallActive()) {
                    AppInitManager.getInstance().clearKeepScreenOn();
                }
            } catch (Exception e) {
                PocLogger.debug(logTag, "---" + e.getMessage());
            }
        } else {
            PocLogger.debug(logTag,
                    "-------------We have acted in END CALL, Server end Call/CDE DISCONNECTED_CB ignored --------");
            // The pending flag set by endCall is consumed here, so only the next failure after an
            // end request skips this cleanup.
            KeyguardStateManager.getInstance().setPendingFlag(false);
        }
    }

    // =========================================================================
    // AUDIO PROPERTY LOGGING
    // =========================================================================

    /**
     * Logs the device's audio output sample rate and frames-per-buffer.
     *
     * @param phase A label identifying when the log was taken.
     */
    public void logAudioProperties(String phase) {
        // getProperty returns a string, so an unsupported property is logged as null.
        PocLogger.debug(logTag, "SampleRate During" + phase + ": "
                + audioManager.getProperty(
                AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE));
        PocLogger.debug(logTag, "framesPerBuffer During" + phase + ": "
                + audioManager.getProperty(
                AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER));
    }

    // =========================================================================
    // PERSONAL ALERT SENDING
    // =========================================================================

    /**
     * Sends a personal alert (IPA) to the given target on a background thread.
     *
     * @param teluri      Target URI.
     * @param alertScreen Alert screen value passed to the SDK.
     */
    public void sendPersonalAlert(String teluri, int alertScreen) {
        new Thread() {
            @Override
            public void run() {
                Thread.currentThread().setName("sendPersonalAlertThread");
                try {
                    ErrorCode failure = ErrorCode.ENUM_FAILURE;
                    CallsManager callsManager = (CallsManager) ServiceRegistry.getInstance()
                            .getInterface(InterfaceType.ENUM_CALLS_INTERFACE);
                    ErrorCode result;
                    // A missing calls interface or null URI counts as failure without contacting
                    // the SDK.
                    if (callsManager != null && teluri != null) {
                        result = callsManager.sendPersonalAlert(teluri, alertScreen);
                    } else {
                        result = failure;
                    }
                    // Only failures are reported, with the ENUM_FAILURE constant instead of the
                    // returned code; a success sends no notice from here.
                    if (result != ErrorCode.ENUM_SUCCESS) {
                        UIController.getInstance().notifyOperationResult(
                                ServiceEventType.ENUM_OPERATION_IPA_SENT_STATUS, failure);
                    }
                } catch (Exception e) {
                    PocLogger.logThrowable(logTag, e);
                }
            }
        }.start();
    }

    /**
     * Stores the call ID of a successfully originated call and notifies the UI.
     *
     * @param callIdString     Call ID returned by the SDK.
     * @param suppServCallType Supplementary service type of the call.
     */
    public final void processCallSuccess(String callIdString, KN_SUPPL_SERV_CALL_TYPE suppServCallType) {
        PocLogger.debug(logTag, "processCallSuccess : " + callIdString);
        if (callIdString != null) {
            // Long.decode accepts decimal, "0x" or "#" hex and leading-zero octal, e.g. "42" gives
            // 42 and "0x1F" gives 31; a malformed string throws NumberFormatException to the
            // caller.
            activeCallId = Long.decode(callIdString);
            try {
                JSONObject callData = new JSONObject();
                callData.put("callId", activeCallId);
                uiNotifier.callInitiated(callData);
                // The originating flag is cleared again by the CONNECTED and DISCONNECTED
                // branches.
                AppState.getInstance().setCallOriginating(true);
            } catch (Exception e) {
                PocLogger.debug(logTag, "processCallSuccess() Exception !!!" + e.getMessage());
            }
            // The cellular receiver is registered only after a successful placement.
            registerGsmCallListener();
        }
    }

    /**
     * Places a broadcast group call.
     *
     * @param groupId       The group ID to call.
     * @param groupAlias    Display alias for the group.
     * @param broadcastType The call mode passed to the SDK.
     */
    public final void makeBroadcastGroupCall(String groupId, String groupAlias, int broadcastType) {
        try {
            AppState.outgoingCallData = new JSONArray();
            JSONObject callDetails = new JSONObject();
            callDetails.put("displayName", groupAlias);
            callDetails.put("mdn", "");
            // Broadcast records name the originator "You", where the other outgoing records leave
            // it empty.
            callDetails.put("originatorName", "You");
            callDetails.put("callType", CallType.ENUM_BROADCAST_GROUP_CALL.getCode());
            callDetails.put("groupId", groupId);
            AppState.outgoingCallData.put(callDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }

        KeyguardStateManager.getInstance().updateAppPushedState();
        callType = CallType.ENUM_BROADCAST_GROUP_CALL;
        outgoingCallTriggered = true;

        CallsManager sdkCallsManager = (CallsManager) ServiceRegistry.getInstance()
                .getInterface(InterfaceType.ENUM_CALLS_INTERFACE);
        String callIdRet = sdkCallsManager.makeBroadcastGroupCall(groupId, groupAlias, broadcastType);

        if (callIdRet == null) {
            handleCallError(sdkCallsManager.getLastErrorCode(),
                    KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE);
            PocLogger.debug(logTag, "Unable to originate call");
            AudioRouteController.getInstance(
                    APIAgent.getInstance().getContextValue()).disableSpeakerPhone();
        } else {
            if (AppInitManager.isAppRunning) {
                activeGroupName = groupAlias;
            }
            processCallSuccess(callIdRet, KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE);
        }
    }

    /**
     * Places a one-to-one private call.
     *
     * @param mdn          Callee URI; the part after '+' is stored as the MDN.
     * @param displayName  Display name of the callee.
     * @param callMode     The call mode passed to the SDK.
     * @param isFullDuplex Whether the call is full duplex.
     */
    public final void makeOneToOneCall(String mdn, String displayName, int callMode, boolean isFullDuplex) {
        KeyguardStateManager.getInstance().updateAppPushedState();
        // Set before placement so notifyDisconnectToUi reports the right value if placement fails.
        this.fullDuplexCall = isFullDuplex;
        try {
            int plusIndex = mdn.indexOf('+');
            AppState.outgoingCallData = new JSONArray();
            JSONObject calleeInfo = new JSONObject();
            calleeInfo.put("displayName", displayName);
            if (plusIndex != -1) {
                calleeInfo.put("mdn", mdn.substring(plusIndex + 1));
            } else {
                calleeInfo.put("mdn", mdn);
            }
            calleeInfo.put("originatorName", "");
            calleeInfo.put("callType", CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL.getCode());
            calleeInfo.put("groupId", "");
            calleeInfo.put("isFullDuplexCall", isFullDuplex);
            AppState.outgoingCallData.put(calleeInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        callType = CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL;
        CallsManager sdkCallsManager = (CallsManager) ServiceRegistry.getInstance()
                .getInterface(InterfaceType.ENUM_CALLS_INTERFACE);
        outgoingCallTriggered = true;
        // The full URI, '+' included, is sent to the SDK; only the stored MDN has the prefix
        // stripped.
        String callId = sdkCallsManager.makeOneToOneCall(mdn, callMode, isFullDuplex);

        if (callId != null) {
            if (AppInitManager.isAppRunning) {
                activeGroupName = displayName;
            }
            processCallSuccess(callId, KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE);
        } else {
            handleCallError(sdkCallsManager.getLastErrorCode(),
                    KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE);
            AudioRouteController.getInstance(
                    APIAgent.getInstance().getContextValue()).disableSpeakerPhone();
        }
    }

    /**
     * Sets the UI notifier that receives the call events.
     *
     * @param notifier The UI notifier.
     */
    public void setUiNotifier(UiNotifier notifier) {
        try {
            this.uiNotifier = notifier;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // =========================================================================
    // SERVER REQUEST LISTENER — requests of the call plugin, keys and accessories
    // =========================================================================

    /**
     * A call request {"action":n,"data":...} of the call plugin places a call: 1 private, 2 group,
     * 4 broadcast ({"uri","name","callScreen"}), 3 ad-hoc (the member list, {"uri"} each, the
     * first also naming the call), 5 a supplementary service call. A request without an action is
     * a PTT key press: it requests the floor of the active call.
     */
    @Override
    public void sendClientRequest(JSONArray data) {
        // Each element is handled on its own; a JSON error in one is logged and the loop
        // continues.
        for (int i = 0; i < data.length(); i++) {
            try {
                JSONObject request = data.getJSONObject(i);
                // A missing action gives 0, which falls to the floor request branch.
                int action = request.optInt("action", 0);
                if (action == 5) {
                    startCallFromJson(request.getJSONObject("data"));
                } else if (action == 3) {
                    // Each member gives one URI and the first member also gives the call name and
                    // mode, e.g. [{"uri":"a","name":"T"},{"uri":"b"}] gives URIs a and b and name
                    // "T"; an empty list throws and is logged.
                    JSONArray members = request.getJSONArray("data");
                    String[] uris = new String[members.length()];
                    for (int m = 0; m < members.length(); m++) {
                        uris[m] = members.getJSONObject(m).getString("uri");
                    }
                    makeCallByType(3, uris, "", members.getJSONObject(0).optString("name"),
                            members.getJSONObject(0).optInt("callScreen"), false);
                } else if (action >= 1 && action <= 4) {
                    JSONObject callData = request.getJSONObject("data");
                    makeCallByType(action, null, callData.getString("uri"), callData.getString("name"),
                            callData.optInt("callScreen"), callData.optBoolean("isFullDuplexCall"));
                } else {
                    // The whole array is passed, so the call ID comes from element 0 or else the
                    // active call.
                    acquireFloor(data);
                }
            } catch (JSONException e) {
                PocLogger.error(logTag, "sendClientRequest() Exception !!!" + e.getMessage());
            }
        }
    }

    /** The key's request names no call: it is for the given "callId" or else the active call. */
    private JSONObject floorRequestOf(JSONArray data) throws JSONException {
        // [{"callId":7}] gives 7; an empty array, a non-object element or an object without callId
        // gives the active call ID, -1 when none.
        JSONObject request = data.optJSONObject(0);
        long callId = request != null ? request.optLong("callId", getActiveCallId()) : getActiveCallId();
        return new JSONObject().put("callId", callId);
    }

    @Override
    public void acquireFloor(JSONArray data) {
        try {
            JSONObject request = floorRequestOf(data);
            // -1 means no call, so the request is dropped instead of being sent for call -1.
            if (request.getLong("callId") == -1) {
                PocLogger.debug(logTag, "acquireFloor: no active call");
                return;
            }
            acquireFloor(request);
        } catch (JSONException e) {
            PocLogger.error(logTag, "acquireFloor() Exception !!!" + e.getMessage());
        }
    }

    @Override
    public void releaseFloor(JSONArray data) {
        try {
            JSONObject request = floorRequestOf(data);
            if (request.getLong("callId") == -1) {
                PocLogger.debug(logTag, "releaseFloor: no active call");
                return;
            }
            releaseFloorFromJson(request);
        } catch (JSONException e) {
            PocLogger.error(logTag, "releaseFloor() Exception !!!" + e.getMessage());
        }
    }

    @Override
    public void requestFloor(JSONArray data) {
        // Every floor-request entry point shares the priority path of acquireFloor.
        acquireFloor(data);
    }

    @Override
    public void sendFloorRequest(JSONArray data) {
        acquireFloor(data);
    }

    @Override
    public void sendPttArray(JSONArray data) {
        acquireFloor(data);
    }

    @Override
    public void onPttKeyDown(JSONArray data) {
        acquireFloor(data);
    }

    @Override
    public void onPttKeyUp(JSONArray data) {
        // Key release and the other release entry points share releaseFloor, which also drops the
        // request when no call is active.
        releaseFloor(data);
    }

    @Override
    public void sendFloorRelease(JSONArray data) {
        releaseFloor(data);
    }

    @Override
    public void sendClientRelease(JSONArray data) {
        releaseFloor(data);
    }

    /** With an incoming request and auto release on, the headset key gives the floor back. */
    @Override
    public void sendCallArray(JSONArray data) {
        releaseFloor(data);
    }

    /** The end key ends the active call as a user disconnect. */
    @Override
    public void endCall() {
        // Ends the call directly through endCallInternal, skipping the window and keyguard steps
        // of endCall(JSONObject).
        if (getActiveCallId() != -1) {
            endCallInternal(getActiveCallId(), 1);
        }
    }

    @Override
    public void onEndCallKey() {
        endCall();
    }

    @Override
    public void notifyReconnecting(JSONObject call) {
        // The payload is forwarded unchanged; the notifier must already be set.
        uiNotifier.reconnectingCall(call);
    }

    @Override
    public void notifyReconnectingComplete(JSONObject call) {
        uiNotifier.reconnectingComplete(call);
    }

    /** The UI notifier has already been given the changed call info; this only logs it. */
    @Override
    public void onCallInfoChanged(JSONObject call) {
        PocLogger.debug(logTag, "onCallInfoChanged " + call);
    }

    /** No platform state depends on the accessory status; it is logged. */
    @Override
    public void updateAccessoryStatus(JSONArray data) {
        PocLogger.debug(logTag, "updateAccessoryStatus " + data);
    }

    /**
     * Runnable that notifies the UI about a call disconnect after a delay.
     */
    public class DisconnectNotifier implements Runnable {
        /**
         * The fields are captured when the notice is posted, so the delayed notice reports the
         * disconnected call even after resetCallState has cleared the handler's fields.
         */
        public int reasonCode;
        public long callId;
        public KN_CallSupplInfo supplInfo;

        public DisconnectNotifier(long callId, int reasonCode, KN_CallSupplInfo supplInfo) {
            this.reasonCode = reasonCode;
            this.callId = callId;
            this.supplInfo = supplInfo;
        }

        @Override
        public void run() {
            try {
                PocLogger.debug(logTag, "---- NotifyDisconnectUI ------");
                // The UI notice runs on the main looper after the delay chosen in the DISCONNECTED
                // branch.
                notifyDisconnectToUi(callId, reasonCode, supplInfo);
            } catch (Exception e) {
                PocLogger.debug(logTag, "Exception in NotifyDisconnectUI callDisconnected "
                        + e.getMessage());
            }
        }
    }
}
