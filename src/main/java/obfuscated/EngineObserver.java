package obfuscated;

import com.kn.jni.KN_CLIENT_MODE_UPDATE;
import com.kn.jni.KN_CallSupplInfo;
import com.kn.jni.KN_MCVDEO_PRIV_ANSWER_MODE;
import com.kn.jni.KN_RingingInfo;
import com.kn.jni.KN_UserCheckInfo;
import com.kn.jni.KN_VIDEO_TRANSMISSION_STATUS;
import com.kn.jni.KN_VIDEO_TRANSMISSION_STATUS_REASON;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives what the engine callback (CdeLifecycleManager.CdeApiCallback) and the lifecycle calls
 * report: operation status and results, calls, alerts, presence, groups, contacts, configuration
 * and accessory (KAP) events. Set with CdeInterface.setEngineObserver.
 */
public interface EngineObserver {

    /**
     * The four strings are passed by position, as in onIncomingCall and
     * onIncomingVideoPullRequest. Keep the three signatures in step.
     */
    void incomingVideoCall(String text, String text2, String text3, long callId, CallType callType, String text4, KN_MCVDEO_PRIV_ANSWER_MODE answerMode);

    void notifyCallHistoryUpdated(String text, int value, ChatEventType eventType);

    void notifyChannelListUpdated();

    void notifyContactsUpdated(JSONArray data);

    /**
     * This is overloaded with notifyEvent(int, JSONArray). Which one runs is decided at compile
     * time by the argument types.
     */
    void notifyEvent(ServiceEventType operation, ErrorCode result);

    void notifyEvent(int value, JSONArray data);

    void notifyGroupDeleted(String text, ErrorCode result);

    void notifyGroupUpdated(int value, JSONArray data);

    void notifyLocationUpdate(JSONArray data);

    /**
     * notifyOperationResult, onOperationComplete, onOperationResult and onOperationStatus take the
     * same arguments. They are distinct calls, so the engine decides which one reports a given
     * result.
     */
    void notifyOperationResult(ServiceEventType operation, ErrorCode result);

    /**
     * Both arrays arrive as the engine built them, together with a plain int.
     */
    void notifyPresenceChanged(String[] uris, int[] targetIndices, int value);

    void notifySettingChanged(boolean flag, int value, int value2);

    void notifyTgscResult(JSONObject data);

    void onAlertReceived(CallRecord alert);

    void onAmbientCallDisconnect(int value);

    void onCallAlert(CallRecord alert);

    void onCallEnded(long callId, KN_CallSupplInfo supplInfo);

    void onCallRinging(long callId, KN_RingingInfo ringingInfo);

    /**
     * The short flag is passed through as given, as in onIncomingCall.
     */
    void onCallStatusChange(long callId, SessionState callStatus, FloorStatus floorStatus, DisconnectReason reason, UserMode userMode, KN_CallSupplInfo supplInfo, short flag);

    void onClientModeUpdate(KN_CLIENT_MODE_UPDATE clientMode);

    void onClientUpgradeNotificationReceived(JSONObject data, int value);

    void onConfigFlagChanged(int value);

    void onConfigInfoRefreshed();

    void onContactsUpdated(JSONArray data);

    void onCqiDisplayConfig(JSONObject data);

    void onCqiResponseReceived(JSONArray data);

    /**
     * The three strings are passed by position, so swapping them compiles but mixes up the talker
     * details.
     */
    void onCurrentTalkerChange(long callId, String text, String text2, String text3, int value, KN_CallSupplInfo supplInfo);

    void onFeatureConfigChanged();

    /**
     * The four strings and the callId are passed by position, and the short flag comes last.
     */
    void onIncomingCall(String text, String text2, String text3, long callId, CallType callType, String text4, KN_CallSupplInfo supplInfo, short flag);

    void onIncomingVideoPullRequest(String text, String text2, String text3, long callId, CallType callType, String text4, KN_MCVDEO_PRIV_ANSWER_MODE answerMode);

    void onIpaAlertTimer(int value);

    void onIpaReceived(CallRecord alert);

    void onOperationComplete(ServiceEventType operation, ErrorCode result);

    void onOperationResult(ServiceEventType operation, ErrorCode result);

    void onOperationStatus(ServiceEventType operation, ErrorCode result);

    void onPdsResult(int value, JSONObject data);

    void onPresenceChanged(PresenceState presence, boolean flag);

    void onPrivacyOptResult(int value);

    void onServerSettingsChanged();

    void onSetDiscreteListening(int value, String text);

    void onSetUserService(int value, String text);

    void onShutdownComplete();

    void onStatusMessageConfig(JSONObject data);

    void onStatusMessageReceived(StatusMessageEvent statusMessage);

    void onTgscConfigInfo(JSONObject data);

    void onTgscOperationFailed(String text);

    void onUserCheckAlertDeliveryStatus(int value);

    void onUserCheckAlertReceived(String text, KN_UserCheckInfo userCheckInfo);

    void onVideoCallStatusChange(long callId, CallState callState, KN_VIDEO_TRANSMISSION_STATUS transmissionStatus, KN_VIDEO_TRANSMISSION_STATUS_REASON transmissionReason, UserMode userMode, int value, String text);

    /**
     * The targets arrive as an int index array.
     */
    void handleEvent(EventType event, KapCallType callType, int[] targetIndices, String text);

    void requestMapStats();
}
