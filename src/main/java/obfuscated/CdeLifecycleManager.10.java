package obfuscated;
import android.net.Uri;
import com.kn.jni.CdeApi;
import com.kn.jni.KN_APP_EVENT;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_PRESENCE_STATUS;
import com.kn.jni.KN_TAB_INFO;
import com.kn.jni.SWIGTYPE_p_KN_PRESENCE_STATUS;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.SWIGTYPE_p_void;
import com.kn.jni.intp;
import com.kn.jni.kap_bt_call_type_enum;
import com.kn.jni.kap_bt_message_param_info;
import com.kn.jni.kap_bt_osm_count_param_info;
import com.kn.jni.kap_bt_osm_list_param_info;
import com.kn.jni.kap_bt_param_info;
import com.kn.jni.kap_bt_param_info_enum;
import com.kn.jni.kap_bt_param_info_value;
import com.kn.jni.kap_bt_selectedTG_param_info;
import com.kn.jni.kn_kap_bt_incoming_acc_event_enum;
import com.kn.jni.kn_kap_bt_outgoing_acc_event_enum;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CdeLifecycleManager implements IServiceLifecycle {

    public static String TAG = "com.fenmezo.cde.CdeLifecycleManager";

    public static final Uri POC_GROUPS_URI = Uri.parse("content://com.fenmezo.platform.PTTContentProvider/pocgroups");

    public static long lastEventTime = 0L;

    public final VendorCallbackAdapter vendorCallback = new VendorCallbackAdapter();

    public final int mode;

    public final Lock lock;

    public final Condition condition;

    public int state;

    @Override
    public void trackAppEvent(AppEventType appEvent) {
        try {
            final SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();

            // Event types not listed here make no native call. The error read below then comes
            // from a freshly created holder.
            switch (appEvent) {
                case ENUM_EVENT_APP_DATA_INIT:
                    KN_APP_EVENT dataInit = KN_APP_EVENT.KN_EVT_APP_DATA_INIT;
                    CdeApi.KN_TrackAppEvent(dataInit, error);
                    break;
                case ENUM_EVENT_APP_NTWK_WAIT:
                    KN_APP_EVENT ntwkWait = KN_APP_EVENT.KN_EVT_APP_NTWK_WAIT;
                    CdeApi.KN_TrackAppEvent(ntwkWait, error);
                    break;
                case ENUM_EVENT_APP_UI_READY:
                    KN_APP_EVENT uiReady = KN_APP_EVENT.KN_EVT_APP_UI_READY;
                    CdeApi.KN_TrackAppEvent(uiReady, error);
                    break;
                case ENUM_EVENT_APP_UI_RESET:
                    KN_APP_EVENT uiReset = KN_APP_EVENT.KN_EVT_APP_UI_RESET;
                    CdeApi.KN_TrackAppEvent(uiReset, error);
                    break;
            }

            // The native result is only logged. This method reports nothing back to its caller.
            int returnedError = CdeApi.get_enum_KN_ERROR(error);
            PocLogger.log(TAG, "KN_TrackAppEvent: " + returnedError);
            KN_ERROR.swigToEnum(returnedError);

        } catch (Exception e) {
            PocLogger.logException(TAG, e);
        }
    }

    @Override
    public int[] getContactCounts() {
        try {
            SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
            // Index 0 holds the public contact count and index 1 the corporate count.
            int[] contacts = new int[2];
            intp publicContacts = new intp();
            intp corporateContacts = new intp();
            CdeApi.KN_GetNumOfContactByType(publicContacts.cast(), corporateContacts.cast(), errorCode);
            KN_ERROR returnedError = KN_ERROR.swigToEnum(CdeApi.get_enum_KN_ERROR(errorCode));
            if (returnedError == KN_ERROR.KN_SUCCESS) {
                contacts[0] = publicContacts.value();
                contacts[1] = corporateContacts.value();

                PocLogger.log(TAG, "---------CDE Returned getMaxContactsCount public contacts = " + contacts[0]
                        + "corp contacts = " + contacts[1]);
                return contacts;
            }
        } catch (Exception e) {
            PocLogger.logException(TAG, e);
        }
        // Callers get null, not an array, when the native call does not succeed or when it throws.
        return null;
    }

    @Override
    public ErrorCode startEngine() {
        try {
            PocLogger.log(TAG, "startEngine()");
            DeviceLoginType loginType = getDeviceLoginType();

            PocLogger.log(TAG, "---- startEngine() loginType-----" + loginType);

            // state stays 18 only if the native start succeeds. Every other exit sets it to 9.
            state = 18;
            DroidApiManager droidManager = DroidApiManager.getInstance();
            SubscriptionState subscriptionState = getSubscriptionStatus();
            boolean isInstaDrxActiveFS = false;
            if (subscriptionState == SubscriptionState.ENUM_SUBSCRIPTION_ENABLED) {
                isInstaDrxActiveFS = PocMisc.getInstance().isDrxActiveInFeatureSet();
                PocLogger.log(TAG, "appLogin isInstaDrxActiveFS=" + isInstaDrxActiveFS);
            }
            AppState.storedVersion = String.valueOf(droidManager.getBatteryLevel());

            // The upgrade is flagged only while the subscription is enabled and getBatteryLevel is
            // below getVolume.
            if (subscriptionState == SubscriptionState.ENUM_SUBSCRIPTION_ENABLED &&
                    droidManager.getBatteryLevel() < droidManager.getVolume()) {

                // getScale is compared against the double 8.3, so 8.3 itself enables the settings
                // below.
                if (droidManager.getScale() >= 8.3) {
                    PocLogger.log(TAG, "droidApiManager.getAppVersionName() >= 8.3 ===== ");
                    SettingsManager2.getInstance().setIpaEnabled(true);
                    SettingsManager2.getInstance().setMissCallAlertEnabled(true);
                    SettingsManager2.getInstance().setAudioAlertEnabled(true);
                    SettingsManager2.getInstance().setGroupColorEnabled(true);
                }
                AppState.getInstance().setUpgradeDetected(true);
            }
            if (droidManager.getVolume() > droidManager.getBatteryLevel())
                AppState.getInstance().setVersionUpgraded(true);

            PocLogger.log(TAG, "------------ KN_StartEngine() Current Version is " + droidManager.getVolume() + "and Stored Version is " + droidManager.getBatteryLevel());

            // Because && binds tighter than ||, a pending client feature set enters this branch on
            // its own, whatever the subscription state or the stored and current values.
            if (subscriptionState == SubscriptionState.ENUM_SUBSCRIPTION_ENABLED &&
                    droidManager.getBatteryLevel() < droidManager.getVolume() ||
                    AppState.getInstance().isClientFsPending()) {

                PocLogger.log(TAG, "------------ KN_StartEngine() the New Version is Detected ------- Version is "
                        + droidManager.getVolume());
                if (AppState.getInstance().isClientFsPending()) {
                    setClientFeatureSet();
                }
            } else if ((subscriptionState == SubscriptionState.ENUM_SUBSCRIPTION_ENABLED &&
                    ((AppInitManager.getInstance().isNetworkReady() && !isInstaDrxActiveFS && !AppState.getInstance().isInstaDrxUpdateInProgress()) ||
                            (!AppInitManager.getInstance().isNetworkReady() && isInstaDrxActiveFS && !AppState.getInstance().isInstaDrxUpdateInProgress())))) {
                PocLogger.log(TAG, "KN_StartEngine setClientFeatureSet to update InstaDRX featurebit");
                // The flag is raised before the call so this branch cannot run again while an
                // update is under way. It stays raised on success and is cleared only when
                // setClientFeatureSet returns false.
                AppState.getInstance().setInstaDrxUpdateInProgress(true);
                if (setClientFeatureSet()) {
                    PocLogger.log(TAG, "Not returning for Implicit user as StartEngine is to be called by PLT");
                } else {
                    AppState.getInstance().setInstaDrxUpdateInProgress(false);
                }
            }

            PocLogger.log(TAG, "Entering ---- KN_StartEngine() -----");

            // The manager is reset and its queue flushed before the native engine starts.
            DroidApiManager.getInstance().reset();
            DroidApiManager.getInstance().flushQueue();

            SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED KN_StartEngine");
            CdeApi.KN_StartEngine(errorCode);
            int returnedError = CdeApi.get_enum_KN_ERROR(errorCode);
            PocLogger.log(TAG, " Exiting KN_StartEngine(): " + returnedError);

            if (KN_ERROR.swigToEnum(returnedError) == KN_ERROR.KN_SUCCESS) {
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag,
                        "RETURNED KN_StartEngine--> errorCode:" + returnedError);
                return ErrorCode.ENUM_SUCCESS;
            } else if (KN_ERROR.swigToEnum(returnedError) == KN_ERROR.KN_PUT_CLIENT_FS_PENDING) {
                AppState.getInstance().setClientFsPending(true);
                state = 9;
                return ErrorCode.ENUM_UPDATE_CLIENT_FS_PENDING;
            }

            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag,
                    "RETURNED KN_StartEngine--> errorCode : " + returnedError);
        } catch (Exception e) {
            PocLogger.logException(TAG, e);
        }

        // Reached on any other native error and on any exception. Both paths leave state at 9, the
        // same value the pending path sets.
        state = 9;
        return ErrorCode.ENUM_FAILURE;
    }

    @Override
    public void handleKapEvent(JSONObject jsonObject) {

        // One error holder and one param_info pair serve every branch. Each event fills them once
        // before sending.
        SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
        kap_bt_param_info param_info = new kap_bt_param_info();
        kap_bt_param_info_value param_info_value = new kap_bt_param_info_value();

        try {

            int eventType = jsonObject.getInt("eventType");
            JSONObject eventData = jsonObject.getJSONObject("eventData");
            // An absent "groupName" gets an empty group name, not a failure.
            String value = "";
            PocLogger.log(TAG, "kapEvent Type is: " + eventType);

            if (eventType ==
                    kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_SELECTED_TALKGROUP.swigValue()) {

                try {
                    // A missing "groupUri" throws. The inner handler catches it, and no
                    // notification is sent.
                    String tgURI = eventData.getString("groupUri");
                    if (eventData.has("groupName"))
                        value = eventData.getString("groupName");

                    param_info_value.setPContactURI(tgURI);
                    param_info.setValue(param_info_value);

                    param_info.setEValueType(kap_bt_param_info_enum.KAP_BT_PARAM_URI);
                    kap_bt_selectedTG_param_info grpUriInfo = new kap_bt_selectedTG_param_info();
                    grpUriInfo.setParamInfo(param_info);
                    grpUriInfo.setPGroupName(value);
                    // In SWIG the false argument means this wrapper does not own the native
                    // memory. The memory stays tied to grpUriInfo, which must remain reachable
                    // until the native call returns.
                    SWIGTYPE_p_void swigVoidPtr = new SWIGTYPE_p_void(kap_bt_selectedTG_param_info.getCPtr(grpUriInfo), false);
                    CdeApi.KN_KAPBtSendMsgWithParam(kn_kap_bt_outgoing_acc_event_enum.KN_KAP_BT_OUTGOING_ACC_EVENT_SELECTED_TALKGROUP_NOTIFICATION
                            , swigVoidPtr, errorCode);

                    int returnedError = CdeApi.get_enum_KN_ERROR(errorCode);

                    if (KN_ERROR.swigToEnum(returnedError) != KN_ERROR.KN_SUCCESS) {
                        PocLogger.log(TAG, "sendKAPBTMsgToCDE(): KN_KAP_BT_OUTGOING_ACC_EVENT_SELECTED_TALKGROUP_NOTIFICATION Failed...");
                    } else {
                        PocLogger.log(TAG, "sendKAPBTMsgToCDE(): KN_KAP_BT_OUTGOING_ACC_EVENT_SELECTED_TALKGROUP_NOTIFICATION Succeed...");
                    }
                } catch (Exception e) {
                    PocLogger.log(TAG, "sendKAPBTMsgToCDE(): KN_KAP_BT_OUTGOING_ACC_EVENT_OSM_LIST_COUNT: Exception...! " + e.getMessage());
                    e.printStackTrace();
                }
            } else if (eventType ==
                    kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_QUERY_OSM.swigValue()) {

                // This event reads "grpUri", while the selected-talkgroup event reads "groupUri".
                String grpUri = eventData.getString("grpUri");
                if (eventData.has("groupName"))
                    value = eventData.getString("groupName");
                // org.json throws when "smValue" is missing, and the outer JSONException handler
                // catches it. An empty array reaches the else branch, and nothing is sent.
                JSONArray groupStatusMsgData = eventData.getJSONArray("smValue");

                if (null != groupStatusMsgData && groupStatusMsgData.length() != 0) {

                    PocLogger.log(TAG, "groupStatusMsgData is:=== " +
                            groupStatusMsgData.toString());
                    long groupStatusMsgCount = groupStatusMsgData.length();

                    try {
                        param_info_value.setPContactURI(grpUri);
                        param_info.setValue(param_info_value);
                        param_info.setEValueType(kap_bt_param_info_enum.KAP_BT_PARAM_URI);
                        kap_bt_osm_count_param_info grpCountInfo = new kap_bt_osm_count_param_info();
                        grpCountInfo.setCount(groupStatusMsgCount);
                        grpCountInfo.setParamInfo(param_info);
                        grpCountInfo.setPGroupName(value);
                        // This wrapper does not own the native memory either. grpCountInfo must
                        // stay reachable through the call.
                        SWIGTYPE_p_void swigVoidPtr = new SWIGTYPE_p_void(kap_bt_osm_count_param_info.getCPtr(grpCountInfo), false);
                        CdeApi.KN_KAPBtSendMsgWithParam(kn_kap_bt_outgoing_acc_event_enum.KN_KAP_BT_OUTGOING_ACC_EVENT_OSM_LIST_COUNT
                                , swigVoidPtr, errorCode);
                        int returnedError = CdeApi.get_enum_KN_ERROR(errorCode);

                        if (KN_ERROR.swigToEnum(returnedError) != KN_ERROR.KN_SUCCESS) {
                            PocLogger.log(TAG, "sendKAPBTMsgToCDE(): KN_KAP_BT_OUTGOING_ACC_EVENT_OSM_LIST_COUNT Failed...");
                        } else {
                            PocLogger.log(TAG, "sendKAPBTMsgToCDE(): KN_KAP_BT_OUTGOING_ACC_EVENT_OSM_LIST_COUNT Succeed...");
                        }

                        // The count message goes out first, then one OSM_LIST message per entry.
                        // All of them reuse the same param_info and group URI. For example, 3
                        // entries send one count message carrying 3, then 3 list messages. A
                        // failed send is only logged and the loop goes on. A missing field throws
                        // and skips the remaining entries.
                        for (int i = 0; i < groupStatusMsgCount; i++) {

                            String shortDescText = groupStatusMsgData.getJSONObject(i).getString("shortDescText");
                            String longDescText = groupStatusMsgData.getJSONObject(i).getString("longDescText");
                            String statusMsgID = groupStatusMsgData.getJSONObject(i).getString("statusMsgID");
                            int statusMsgType = groupStatusMsgData.getJSONObject(i).getInt("statusMsgType");
                            kap_bt_osm_list_param_info grpInfo = new kap_bt_osm_list_param_info();
                            grpInfo.setPShortDescTxt(shortDescText);
                            grpInfo.setPLongDescTxt(longDescText);
                            grpInfo.setParamInfo(param_info);
                            grpInfo.setPGroupName(value);
                            grpInfo.setPStatusCode(statusMsgID);
                            grpInfo.setStatusMsgType(statusMsgType);
                            // swigVoidPtr is reassigned for each entry. grpInfo owns the native
                            // memory for that single send.
                            swigVoidPtr = new SWIGTYPE_p_void(kap_bt_osm_list_param_info.getCPtr(grpInfo), false);
                            CdeApi.KN_KAPBtSendMsgWithParam(kn_kap_bt_outgoing_acc_event_enum.KN_KAP_BT_OUTGOING_ACC_EVENT_OSM_LIST
                                    , swigVoidPtr, errorCode);

                            returnedError = CdeApi.get_enum_KN_ERROR(errorCode);
                            if (KN_ERROR.swigToEnum(returnedError) != KN_ERROR.KN_SUCCESS) {
                                PocLogger.log(TAG, "sendKAPBTMsgToCDE(): KN_KAP_BT_OUTGOING_ACC_EVENT_OSM_LIST Failed...");
                            } else {
                                PocLogger.log(TAG, "sendKAPBTMsgToCDE(): KN_KAP_BT_OUTGOING_ACC_EVENT_OSM_LIST Succeed...");
                            }
                        }
                    } catch (Exception e) {
                        PocLogger.log(TAG, "sendKAPBTMsgToCDE(): KN_KAP_BT_QUERY_OSM: Exception...! " + e.getMessage());
                        e.printStackTrace();
                    }

                } else {
                    PocLogger.log(TAG, "groupStatusMsgData is null. So return from here...");
                }
            } else if (eventType ==
                    kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_OUTGOING_ACC_EVENT_RECEIVE_MESSAGE.swigValue() &&
                    // send-message events are not forwarded
                    eventType !=
                            kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_SEND_MESSAGE.swigValue()) {
                String keyUri = eventData.getString("keyUri");
                String textMsg = eventData.getString("msg");
                // The integer is mapped through swigToEnum. An unmapped value throws, and the
                // outer handler catches it, so no message is sent.
                kap_bt_call_type_enum callType = kap_bt_call_type_enum.swigToEnum(eventData.getInt("callType"));
                param_info_value.setPContactURI(keyUri);
                param_info.setValue(param_info_value);
                param_info.setEValueType(kap_bt_param_info_enum.KAP_BT_PARAM_URI);
                kap_bt_message_param_info textMsgParamInfo = new kap_bt_message_param_info();
                textMsgParamInfo.setPTextMsg(textMsg);
                textMsgParamInfo.setParamInfo(param_info);
                textMsgParamInfo.setECallType(callType);
                // The message wrapper does not own the memory. textMsgParamInfo must outlive the
                // send.
                SWIGTYPE_p_void swigVoidPtr = new SWIGTYPE_p_void(kap_bt_message_param_info.getCPtr(textMsgParamInfo), false);
                CdeApi.KN_KAPBtSendMsgWithParam(kn_kap_bt_outgoing_acc_event_enum.KN_KAP_BT_OUTGOING_ACC_EVENT_RECEIVE_MESSAGE
                        , swigVoidPtr, errorCode);

                int returnedError = CdeApi.get_enum_KN_ERROR(errorCode);

                if (KN_ERROR.swigToEnum(returnedError) != KN_ERROR.KN_SUCCESS) {
                    PocLogger.log(TAG, "sendKAPBTMsgToCDE(): KN_KAP_BT_OUTGOING_ACC_EVENT_RECEIVE_MESSAGE Failed...");
                } else {
                    PocLogger.log(TAG, "sendKAPBTMsgToCDE(): KN_KAP_BT_OUTGOING_ACC_EVENT_RECEIVE_MESSAGE Succeed...");
                }
            }

        } catch (JSONException je) {
            PocLogger.log(TAG, "sendKAPBTMsgToCDE(): JSONException...! " + je.getMessage());
            je.printStackTrace();
        } catch (Exception e) {
            PocLogger.log(TAG, "sendKAPBTMsgToCDE(): JSONException...! " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void setTabInfo(int value) {
        try {
            SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
            PocLogger.log(TAG, "KN_SetTabInfo: calling with Tab Info ->  " + value);
            PocLogger.logSignal(PocLogger.uiTag, PocLogger.pluginUiTag, PocLogger.uiCdeTag,
                    "CALLED KN_SetTabInfo");
            // An integer with no KN_TAB_INFO mapping throws before the native call. The exception
            // is only printed.
            CdeApi.KN_SetTabInfo(KN_TAB_INFO.swigToEnum(value), errorCode);
            int returnedError = CdeApi.get_enum_KN_ERROR(errorCode);
            PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginCdeTag, PocLogger.cdeUiTag,
                    "RETURNED ->KN_SetTabInfo");
            PocLogger.log(TAG, "KN_SetTabInfoerror :-" + returnedError);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public PresenceState getPresenceStatus() {

        try {
            SWIGTYPE_p__KN_ERROR errorReturned = CdeApi.new_KN_ERROR();

            // Offline is the default, used whenever the native query reports an error.
            KN_PRESENCE_STATUS presenceStatus = KN_PRESENCE_STATUS.KN_ICON_OFFLINE;

            SWIGTYPE_p_KN_PRESENCE_STATUS ppKN_PRESENCE_STATUS = CdeApi.new_KN_PRESENCE_STATUS();
            CdeApi.KN_GetSubscriberPresenceStatus(ppKN_PRESENCE_STATUS, errorReturned);

            PocLogger.log(TAG, "KN_GetSubscriberPresenceStatus:" + CdeApi.get_enum_KN_ERROR(errorReturned));
            PocLogger.log(TAG, "KN_GetSubscriberPresenceStatus:" + CdeApi.get_enum_KN_PRESENCE_STATUS(ppKN_PRESENCE_STATUS));

            if (KN_ERROR.swigToEnum(CdeApi.get_enum_KN_ERROR(errorReturned)) == KN_ERROR.KN_SUCCESS) { //If no error then use the reported status
                presenceStatus = KN_PRESENCE_STATUS.swigToEnum(CdeApi.get_enum_KN_PRESENCE_STATUS(ppKN_PRESENCE_STATUS));
            }

            // Any status other than available or DND, including offline, maps to
            // ENUM_PRESENCE_OFFLINE.
            if (presenceStatus == KN_PRESENCE_STATUS.KN_ICON_AVAILABLE) {
                return PresenceState.ENUM_PRESENCE_AVAILABLE;
            } else if (presenceStatus == KN_PRESENCE_STATUS.KN_ICON_DND) {
                return PresenceState.ENUM_PRESENCE_DND;
            } else {
                return PresenceState.ENUM_PRESENCE_OFFLINE;
            }
        } catch (Exception e) {
            PocLogger.logException(TAG, e);
        }

        // An exception also yields offline, so callers always receive a non-null state.
        return PresenceState.ENUM_PRESENCE_OFFLINE;
    }
}
