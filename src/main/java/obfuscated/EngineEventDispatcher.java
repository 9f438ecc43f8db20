package obfuscated;

import com.kn.jni.KN_CLIENT_MODE_UPDATE;
import com.kn.jni.KN_CallSupplInfo;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_MCVDEO_PRIV_ANSWER_MODE;
import com.kn.jni.KN_OPERATION_TYPE;
import com.kn.jni.KN_RingingInfo;
import com.kn.jni.KN_USER_CHECK_TYPE;
import com.kn.jni.KN_UserCheckInfo;
import com.kn.jni.KN_VIDEO_TRANSMISSION_STATUS;
import com.kn.jni.KN_VIDEO_TRANSMISSION_STATUS_REASON;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The engine observer CdeLifecycleManager registers on itself: hands each engine event to the part
 * of the app that takes it (UI lifecycle relay, call and video call status observers, alert queue,
 * accessory handler, notification listener, group, contacts and history relays, user check
 * manager). Events no part takes are only logged.
 */
public class EngineEventDispatcher implements EngineObserver {

    public static final String TAG = "EngineEventDispatcher";

    public final CdeLifecycleManager manager;

    public EngineEventDispatcher(CdeLifecycleManager manager) {
        this.manager = manager;
    }

    public void notHandled(String event) {
        PocLogger.logVerboseFormat(TAG, "----- " + event + " received; no handler -----");
    }

    // ---------------------------------------------------------------- operation results

    @Override
    public void onOperationStatus(ServiceEventType operation, ErrorCode result) {
        UIController.getInstance().onOperationStatus(operation, result);
    }

    @Override
    public void notifyOperationResult(ServiceEventType operation, ErrorCode result) {
        UIController.getInstance().notifyOperationResult(operation, result);
    }

    @Override
    public void onOperationResult(ServiceEventType operation, ErrorCode result) {
        UIController.getInstance().notifyOperationResult(operation, result);
    }

    @Override
    public void onOperationComplete(ServiceEventType operation, ErrorCode result) {
        CallbackRelay.getInstance().onLifecycleOperations(operation, result, null);
    }

    @Override
    public void notifyEvent(ServiceEventType operation, ErrorCode result) {
        CallbackRelay.getInstance().onLifecycleOperations(operation, result, null);
    }

    /** Event 101 carries a group read again from the engine (its info or permissions changed). */
    @Override
    public void notifyEvent(int value, JSONArray data) {
        if (value != 101) {
            notHandled("notifyEvent " + value);
            return;
        }
        GroupCallbackDispatcher.getInstance().onUpdateSingleGroup(data);
    }

    @Override
    public void onShutdownComplete() {
        CallbackRelay.getInstance().onShutDownComplete();
    }

    @Override
    public void onPrivacyOptResult(int value) {
        CallbackRelay.getInstance().relayCode(value);
    }

    @Override
    public void onClientUpgradeNotificationReceived(JSONObject data, int value) {
        CallbackRelay.getInstance().relayNotice(data);
    }

    @Override
    public void onCqiDisplayConfig(JSONObject data) {
        CallbackRelay.getInstance().relayOptions(data);
    }

    @Override
    public void onPresenceChanged(PresenceState presence, boolean flag) {
        CallbackRelay.getInstance().onSelfPresenceChange(presence);
        EngineListener serviceListener = LifecyclePlugin.Instance.getInstance().getServiceListener();
        if (serviceListener != null) {
            serviceListener.updatePresence(PlatformApiDelegator.getContext(), presence, flag);
        }
    }

    // ---------------------------------------------------------------- calls

    @Override
    public void onCallStatusChange(long callId, SessionState callStatus, FloorStatus floorStatus, DisconnectReason reason, UserMode userMode, KN_CallSupplInfo supplInfo, short flag) {
        CallsHandler observer = UIController.getInstance().callStatusObserver;
        if (observer == null) {
            notHandled("onCallStatusChange " + callId);
            return;
        }
        observer.onCallStateChanged(callId, callStatus, floorStatus, reason, userMode, supplInfo, flag);
    }

    @Override
    public void onCallEnded(long callId, KN_CallSupplInfo supplInfo) {
        CallsHandler observer = UIController.getInstance().callStatusObserver;
        if (observer == null) {
            notHandled("onCallEnded " + callId);
            return;
        }
        observer.onCallEnded(callId, supplInfo);
    }

    @Override
    public void onCurrentTalkerChange(long callId, String text, String text2, String text3, int value, KN_CallSupplInfo supplInfo) {
        CallsHandler observer = UIController.getInstance().callStatusObserver;
        if (observer == null) {
            notHandled("onCurrentTalkerChange " + callId);
            return;
        }
        observer.onCallIncoming(callId, text, text2, text3, value, supplInfo);
    }

    /**
     * An incoming call (display name, number, originator, id, type, group id) becomes the calls
     * handler's current call, with the call info it keeps up to date; the incoming-call
     * notification shows it and the page is told.
     */
    @Override
    public void onIncomingCall(String text, String text2, String text3, long callId, CallType callType, String text4, KN_CallSupplInfo supplInfo, short flag) {
        CallsHandler calls = CallsHandler.getInstance();
        calls.setActiveCallId(callId);
        calls.callType = callType;
        AppState.incomingCallData = GroupJsonParser.buildIncomingCallJson(text, text2, text3, callId, callType.getCode(), text4, supplInfo, flag);
        CallData call = UIController.appState;
        call.setCallType(callType);
        call.setDisplayName(text);
        call.callNumber = text2;
        call.setCallId(String.valueOf(callId));
        call.setDirection(CallDirection.ENUM_RECEIVED);
        AlertUtils.setCallData(call);
        AppNotificationMgr.showIncomingCallNotification(PlatformApiDelegator.getContext(), true);
        UIController.getInstance().getNotificationState().notifyIncomingCall(AppState.incomingCallData);
    }

    /** A call rings for a manual answer (the calls handler has taken it, the ring tone plays): the page is told. */
    @Override
    public void onCallRinging(long callId, KN_RingingInfo ringingInfo) {
        UIController.getInstance().getNotificationState().notifyRinging(GroupJsonParser.buildRingingCallJson(callId,
                ringingInfo.getDisplayName(), ringingInfo.getCallOriginator(), ringingInfo.getCalltype().swigValue(), ringingInfo.getIsFullDuplexCall()));
    }

    /** The ambient listening call was released: the page is told why (KN_AMB_CALL_RELEASE_REASON). */
    @Override
    public void onAmbientCallDisconnect(int value) {
        UIController.getInstance().getNotificationState().onAmbientCallDisconnect(value);
    }

    @Override
    public void onVideoCallStatusChange(long callId, CallState callState, KN_VIDEO_TRANSMISSION_STATUS transmissionStatus, KN_VIDEO_TRANSMISSION_STATUS_REASON transmissionReason, UserMode userMode, int value, String text) {
        VideoCallHandler observer = UIController.getInstance().videoCallStatusObserver;
        if (observer == null) {
            notHandled("onVideoCallStatusChange " + callId);
            return;
        }
        observer.onVideoCallStatusChange(callId, callState, transmissionStatus, transmissionReason, userMode, value, text);
    }

    @Override
    public void incomingVideoCall(String text, String text2, String text3, long callId, CallType callType, String text4, KN_MCVDEO_PRIV_ANSWER_MODE answerMode) {
        VideoCallHandler observer = UIController.getInstance().videoCallStatusObserver;
        if (observer == null) {
            notHandled("incomingVideoCall " + callId);
            return;
        }
        observer.onIncomingVideoCall(text, text2, text3, callId, callType, text4, answerMode);
    }

    @Override
    public void onIncomingVideoPullRequest(String text, String text2, String text3, long callId, CallType callType, String text4, KN_MCVDEO_PRIV_ANSWER_MODE answerMode) {
        VideoCallHandler observer = UIController.getInstance().videoCallStatusObserver;
        if (observer == null) {
            notHandled("onIncomingVideoPullRequest " + callId);
            return;
        }
        observer.onVideoPullRequest(text, text2, text3, callId, callType, text4, answerMode);
    }

    // ---------------------------------------------------------------- alerts and messages

    /** An alert (missed call, IPA) is queued, shown in the notification area and shown on the page. */
    @Override
    public void onAlertReceived(CallRecord alert) {
        PoCAlertQueue.getInstance().onReceive(alert);
        PoCAlertQueue.getInstance().showLatestAlert();
        AppInitManager.getInstance().sendLockStateAlert();
    }

    @Override
    public void onCallAlert(CallRecord alert) {
        onAlertReceived(alert);
    }

    @Override
    public void onIpaReceived(CallRecord alert) {
        onAlertReceived(alert);
    }

    /** The IPA alert timer the server configures: the page dismisses IPAs after it. */
    @Override
    public void onIpaAlertTimer(int value) {
        EmergencyCallbackRelay.getInstance().setIpaDismissalTimer(value);
    }

    @Override
    public void onStatusMessageConfig(JSONObject data) {
        AlertCallbackListener listener = UIController.getInstance().getAlertListener();
        if (listener == null) {
            notHandled("onStatusMessageConfig");
            return;
        }
        listener.onStatusMessageConfig(data);
    }

    @Override
    public void onStatusMessageReceived(StatusMessageEvent statusMessage) {
        PoCAlertQueue.getInstance().onReceive(statusMessage);
    }

    /** A user check that could not be delivered is reported to the page as a contact error. */
    @Override
    public void onUserCheckAlertDeliveryStatus(int value) {
        if (value != KN_ERROR.KN_SUCCESS.swigValue()) {
            ContactsCallbackReceiver.getInstance().onContactError(String.valueOf(value));
        }
    }

    /**
     * A user check request is answered with this device's check info (ConnectionManager); a
     * member's check info goes to the page.
     */
    @Override
    public void onUserCheckAlertReceived(String text, KN_UserCheckInfo userCheckInfo) {
        if (userCheckInfo.getEUserCheckType() == KN_USER_CHECK_TYPE.KN_USER_CHECK_TYPE_REQ) {
            ConnectionManager.getInstance().sendUserCheckInfo(text, null, false);
        } else if (UIController.getInstance().getDataHandler() != null) {
            UIController.getInstance().getDataHandler().onUserCheckInfo(GroupJsonParser.buildUserCheckJson(text, userCheckInfo));
        }
    }

    // ---------------------------------------------------------------- accessory (KAP) events

    @Override
    public void handleEvent(EventType event, KapCallType callType, int[] targetIndices, String text) {
        KapEventHandler.INSTANCE.onKapBtMsgReceived(event, callType, targetIndices, text);
    }

    // ---------------------------------------------------------------- map statistics

    /**
     * getMapStats waits for the map statistics once this returns: the page keeps them and sends
     * them (PTXMgmtPlugin setMapsStatsData), which wakes the waiter.
     */
    @Override
    public void requestMapStats() {
        UIController.getInstance().getMultimediaHandler().requestMapStats();
    }

    // ---------------------------------------------------------------- lists, presence, settings

    @Override
    public void notifyCallHistoryUpdated(String text, int value, ChatEventType eventType) {
        CallHistoryManager.getInstance().refresh();
    }

    @Override
    public void notifyChannelListUpdated() {
        GroupCallbackDispatcher.getInstance().onChannelGroupList(GroupService.getInstance().getChannelGroupList());
    }

    @Override
    public void notifyContactsUpdated(JSONArray data) {
        ContactsCallbackReceiver.getInstance().onUpdateContactDeltaSuccessCallback(data);
    }

    @Override
    public void onContactsUpdated(JSONArray data) {
        ContactsCallbackReceiver.getInstance().onUpdateContactDeltaSuccessCallback(data);
    }

    @Override
    public void notifyGroupDeleted(String text, ErrorCode result) {
        GroupCallbackDispatcher.getInstance().onDeleteGroupSuccess(new JSONObject(Collections.singletonMap("id", text)));
    }

    @Override
    public void notifyGroupUpdated(int value, JSONArray data) {
        GroupCallbackDispatcher.getInstance().onUpdateSingleGroup(data);
    }

    /** Members' locations ("uri", "latitude", "longitude", "receivedTime" ...) go to the page. */
    @Override
    public void notifyLocationUpdate(JSONArray data) {
        if (UIController.getInstance().getDataHandler() != null) {
            UIController.getInstance().getDataHandler().notifyLocationUpdate(data);
        }
    }

    /** Contacts' presence changed: the page gets the contacts' uris and presence ("uri", "prs"). */
    @Override
    public void notifyPresenceChanged(String[] uris, int[] targetIndices, int value) {
        JSONArray presence = new JSONArray();
        for (int i = 0; i < uris.length; i++) {
            Map<String, Object> contact = new HashMap<String, Object>();
            contact.put("uri", uris[i]);
            contact.put("prs", targetIndices[i]);
            presence.put(new JSONObject(contact));
        }
        ContactsCallbackReceiver.getInstance().onUpdateContactPresence(presence);
    }

    /** The camp setting changed (value2 0) or the group was selected by an authorized user (value2 1). */
    @Override
    public void notifySettingChanged(boolean flag, int value, int value2) {
        UIController.getInstance().onSetCampInfo(flag, value, value2);
    }

    @Override
    public void notifyTgscResult(JSONObject data) {
        GroupCallbackDispatcher.getInstance().onTgscListOperation(data);
    }

    @Override
    public void onTgscConfigInfo(JSONObject data) {
        GroupCallbackDispatcher.getInstance().onTgscListOperation(data);
    }

    /** A refused scan list operation, in the form of the scan list results ("opStatus", "opType"). */
    @Override
    public void onTgscOperationFailed(String text) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("opStatus", TgscAction.TGSC_FAILURE.getLabel());
        result.put("opType", text);
        GroupCallbackDispatcher.getInstance().onTgscListOperation(new JSONObject(result));
    }

    /** The client mode changed (hybrid or LMR): the page is told the new client type. */
    @Override
    public void onClientModeUpdate(KN_CLIENT_MODE_UPDATE clientMode) {
        CallbackRelay.getInstance().relayNetworkCheck(clientMode.swigValue());
    }

    /** Whether the privacy opt-in is needed (1) or not (0): the page shows or drops its privacy dialog. */
    @Override
    public void onConfigFlagChanged(int value) {
        CallbackRelay.getInstance().relayCount(value);
    }

    /** The hook signalling or the user check timer configuration changed: the page is told, as for other configuration changes. */
    @Override
    public void onConfigInfoRefreshed() {
        CallbackRelay.getInstance().relayStop();
    }

    @Override
    public void onFeatureConfigChanged() {
        CallbackRelay.getInstance().relayStop();
    }

    /** The PDS configuration changed: the page gets it as the engine now holds it. */
    @Override
    public void onServerSettingsChanged() {
        CallbackRelay.getInstance().relayConfig(manager.getPdsConfigInfo());
    }

    /** The call quality of the requested users ("mdn", "catagory") goes to the page. */
    @Override
    public void onCqiResponseReceived(JSONArray data) {
        CallbackRelay.getInstance().relayLists(data);
    }

    @Override
    public void onPdsResult(int value, JSONObject data) {
        onServerResponse(KN_OPERATION_TYPE.KN_OPTYPE_PDS, value, "data", data);
    }

    @Override
    public void onSetDiscreteListening(int value, String text) {
        onServerResponse(KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_DISCRETE_LISTENING_STATE, value, "uri", text);
    }

    @Override
    public void onSetUserService(int value, String text) {
        onServerResponse(KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_TARGET_USER_SERVICE_STATE, value, "uri", text);
    }

    /** The server's answer to a request the page made, as the page's server responses carry it ("operationType", "responseCode"). */
    public void onServerResponse(KN_OPERATION_TYPE operation, int responseCode, String key, Object value) {
        Map<String, Object> response = new HashMap<String, Object>();
        response.put("operationType", operation.swigValue());
        response.put("responseCode", responseCode);
        response.put(key, value);
        UIController.getInstance().getCallbackListener().onServerResponse(new JSONObject(response));
    }
}
