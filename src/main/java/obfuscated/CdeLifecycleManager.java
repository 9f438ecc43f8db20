package obfuscated;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import com.kn.jni.CdeApi;
import com.kn.jni.SWIGTYPE_p_KN_PNS_TYPE;
import com.kn.jni.KN_APP_STATE;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_GENERIC_API_ID;
import com.kn.jni.KN_GENERIC_DATA_TYPE;
import com.kn.jni.KN_GenericArgStructure;
import com.kn.jni.KN_GenericArgStructure_Array;
import com.kn.jni.KN_GenericString;
import com.kn.jni.KN_GenericString_Array;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.SWIGTYPE_p_p_KN_GenericString;
import com.kn.jni.SWIGTYPE_p_void;
import com.kn.jni.intp;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import com.fenmezo.jni.JNIBridge;
import com.fenmezo.platform.LcmsDeviceSpecificConfiguration;
import com.kn.jni.ClientLCMSInfo;
import com.kn.jni.DenyStatusInfo;
import com.kn.jni.IP_family_e;
import com.kn.jni.KN_ABDG_Config_Info;
import com.kn.jni.KN_ALERT_TYPE;
import com.kn.jni.KN_AMB_CALL_RELEASE_REASON;
import com.kn.jni.KN_APP_EVENT;
import com.kn.jni.KN_AUTOLOGIN_STATE;
import com.kn.jni.KN_AVAILABILITY_STATUS;
import com.kn.jni.KN_AuthorizedUserList;
import com.kn.jni.KN_BEARER_TYPE;
import com.kn.jni.KN_CALL_ALERT_TYPE;
import com.kn.jni.KN_CALL_HISTORY_DATA;
import com.kn.jni.KN_CALL_STATUS;
import com.kn.jni.KN_CALL_TYPE;
import com.kn.jni.KN_CAMPING_STATE;
import com.kn.jni.KN_CARRIER_TYPE;
import com.kn.jni.KN_CBL_Config_Info;
import com.kn.jni.KN_CB_Bucket_Info;
import com.kn.jni.KN_CDE_CHANGE_TYPE_E;
import com.kn.jni.KN_CH_Operation;
import com.kn.jni.KN_CLIENT_MODE_UPDATE;
import com.kn.jni.KN_CLIENT_TYPE;
import com.kn.jni.KN_CONFIG_INFO_TYPE;
import com.kn.jni.KN_CQIReqInfo;
import com.kn.jni.KN_CQIResInfo;
import com.kn.jni.KN_CQI_CONFIG_DISPLAY_INFO;
import com.kn.jni.KN_CQI_Catagory_e;
import com.kn.jni.KN_CallAlertInfo;
import com.kn.jni.KN_CallAlertInfo_u;
import com.kn.jni.KN_CallAlert_GroupInfo;
import com.kn.jni.KN_CallDetail;
import com.kn.jni.KN_CallInfo;
import com.kn.jni.KN_CallSupplInfo;
import com.kn.jni.KN_CampGroupInfo;
import com.kn.jni.KN_ChangeInfo;
import com.kn.jni.KN_ChangeInfoList;
import com.kn.jni.KN_ClientConfigInfo;
import com.kn.jni.KN_DATA_MSG_COMM_TYPE;
import com.kn.jni.KN_DATA_MSG_PAYLOAD_TYPE;
import com.kn.jni.KN_DATA_MSG_RECEIPT_TYPE;
import com.kn.jni.KN_DATA_SESSION_STATUS;
import com.kn.jni.KN_DB_STATUS;
import com.kn.jni.KN_DEV_ACT_STATE;
import com.kn.jni.KN_DEV_LOGIN_TYPE;
import com.kn.jni.KN_DataMessageInfo;
import com.kn.jni.KN_DataMessagePayload;
import com.kn.jni.KN_DataMessagePayloadContents;
import com.kn.jni.KN_DataMessagePayloadPtr_Array;
import com.kn.jni.KN_DataMessageSessionInfo;
import com.kn.jni.KN_EMERGENCY_ALERT_TYPE;
import com.kn.jni.KN_EMERGENCY_DESTINATION_TYPE;
import com.kn.jni.KN_END_CALL_REASON_E;
import com.kn.jni.KN_EXT_APP_ID_TYPE;
import com.kn.jni.KN_EmergencyAlertInfo;
import com.kn.jni.KN_EmergencyConfigInfo;
import com.kn.jni.KN_EmergencyDestinationNode;
import com.kn.jni.KN_EmergencyDestinationNode_Array;
import com.kn.jni.KN_EmergencyRejoinInfo;
import com.kn.jni.KN_EngineBuildInfo;
import com.kn.jni.KN_ExtApplicationID;
import com.kn.jni.KN_FAVORITE_TYPE;
import com.kn.jni.KN_FEATURE_SET_BITS;
import com.kn.jni.KN_FLOOR_STATUS;
import com.kn.jni.KN_FLOOR_STATUS_REASON;
import com.kn.jni.KN_FileMetadataInfo;
import com.kn.jni.KN_GPS_Info;
import com.kn.jni.KN_GRP_ATTR_TYPE;
import com.kn.jni.KN_GRP_TYPE;
import com.kn.jni.KN_GenericEventInfo;
import com.kn.jni.KN_GroupDataFromServer;
import com.kn.jni.KN_GroupDeltaInfo;
import com.kn.jni.KN_IP_FAMLY_E;
import com.kn.jni.KN_IP_PREFERENCE_E;
import com.kn.jni.KN_IP_PREF_INFO;
import com.kn.jni.KN_LOC_SUB_T;
import com.kn.jni.KN_LOC_SUB_TYPE_E;
import com.kn.jni.KN_LocationInfo;
import com.kn.jni.KN_Location_ConfigInfo;
import com.kn.jni.KN_Location_Info;
import com.kn.jni.KN_MAP_API_TYPE;
import com.kn.jni.KN_MCVDEO_PRIV_ANSWER_MODE;
import com.kn.jni.KN_MCVideoCallStatusChangeInfo;
import com.kn.jni.KN_MCVideoIncomingCallInfo;
import com.kn.jni.KN_MIFileInfo;
import com.kn.jni.KN_MIString;
import com.kn.jni.KN_MI_Config_Info;
import com.kn.jni.KN_MI_FILE_DOWNLOAD_STATUS;
import com.kn.jni.KN_MI_FLAG_UPDATE_STATUS;
import com.kn.jni.KN_MI_MSG_DELETE_STATUS;
import com.kn.jni.KN_MI_SYNC_STATUS;
import com.kn.jni.KN_MSync_And_PTX_Config_Info;
import com.kn.jni.KN_MapStatsParams;
import com.kn.jni.KN_Map_Provider_Info_Ex;
import com.kn.jni.KN_MemberIdentity;
import com.kn.jni.KN_MemberIdentity_Struct_Array;
import com.kn.jni.KN_New_Loc_Info;
import com.kn.jni.KN_New_Loc_Info_Array;
import com.kn.jni.KN_Notify_Location;
import com.kn.jni.KN_OPERATION_TYPE;
import com.kn.jni.KN_PDS_ConfigInfo;
import com.kn.jni.KN_PDS_ResultInfo;
import com.kn.jni.KN_PLTUPDATE_VAL_T;
import com.kn.jni.KN_PLT_ACCESS_TOK_INFO;
import com.kn.jni.KN_PLT_IP_INFO;
import com.kn.jni.KN_POC_GRP_DATA_T;
import com.kn.jni.KN_PRESENCE_STATUS;
import com.kn.jni.KN_PTXNotificationInfo;
import com.kn.jni.KN_PTX_Config_Info;
import com.kn.jni.KN_PTX_Intrvl_Conf;
import com.kn.jni.KN_PTX_NOTIFICATION_TYPE;
import com.kn.jni.KN_PagerMsgInfo;
import com.kn.jni.KN_PresentityInfo_Array;
import com.kn.jni.KN_Presentity_Info;
import com.kn.jni.KN_Presentity_List;
import com.kn.jni.KN_PushNotificationMessage;
import com.kn.jni.KN_RECONNECT_REASON;
import com.kn.jni.KN_RingingInfo;
import com.kn.jni.KN_SERVER_RESPONSE_CODE;
import com.kn.jni.KN_SETTING_TYPE;
import com.kn.jni.KN_SHUTDOWN_REASON;
import com.kn.jni.KN_SM_CONFIG_INFO;
import com.kn.jni.KN_STATUS;
import com.kn.jni.KN_STATUSMESSAGE_TYPE;
import com.kn.jni.KN_STATUS_MESSAGE_ALERT_TYPE;
import com.kn.jni.KN_SUBSCRIPTION_STATUS;
import com.kn.jni.KN_SUBSCRIPTION_TYPE;
import com.kn.jni.KN_SUB_CONFIG_INFO_TYPE;
import com.kn.jni.KN_SUB_PRIVACY_OPT_STAUS;
import com.kn.jni.KN_SUPPL_SERV_CALL_TYPE;
import com.kn.jni.KN_SYNC_STATUS;
import com.kn.jni.KN_SettingInfo;
import com.kn.jni.KN_SettingInfo_Array;
import com.kn.jni.KN_StatusMessageIDs;
import com.kn.jni.KN_StatusMessageInfo;
import com.kn.jni.KN_SubscriberConfigInfo;
import com.kn.jni.KN_SubscriberInfo_Array;
import com.kn.jni.KN_TAB_INFO;
import com.kn.jni.KN_TGSC_Config_Info;
import com.kn.jni.KN_TGSC_LIST_Change_Info;
import com.kn.jni.KN_TGSc_Group_Info;
import com.kn.jni.KN_TGSc_Group_Info_Array;
import com.kn.jni.KN_TGSc_List_Info;
import com.kn.jni.KN_TGSc_List_Info_Array;
import com.kn.jni.KN_TalkGroups_Config_Info;
import com.kn.jni.KN_TalkerInfo;
import com.kn.jni.KN_TokenInfo;
import com.kn.jni.KN_UI_COMPONENT;
import com.kn.jni.KN_UI_EVENT;
import com.kn.jni.KN_USER_TYPE;
import com.kn.jni.KN_UploadLogDetails;
import com.kn.jni.KN_UserCheckConfigInfo;
import com.kn.jni.KN_UserCheckInfo;
import com.kn.jni.KN_UserProfile;
import com.kn.jni.KN_UserProfileList;
import com.kn.jni.KN_UserProfile_Array;
import com.kn.jni.KN_VIDEO_TRANSMISSION_STATUS;
import com.kn.jni.KN_VIDEO_TRANSMISSION_STATUS_REASON;
import com.kn.jni.KN_VideoTalkerInfo;
import com.kn.jni.SWIGTYPE_p_KN_AUTOLOGIN_STATE;
import com.kn.jni.SWIGTYPE_p_KN_BEARER_TYPE;
import com.kn.jni.SWIGTYPE_p_KN_CARRIER_TYPE;
import com.kn.jni.SWIGTYPE_p_KN_CLIENT_TYPE;
import com.kn.jni.SWIGTYPE_p_KN_DEV_ACT_STATE;
import com.kn.jni.SWIGTYPE_p_KN_DEV_LOGIN_TYPE;
import com.kn.jni.SWIGTYPE_p_KN_PRESENCE_STATUS;
import com.kn.jni.SWIGTYPE_p_KN_SUBSCRIPTION_STATUS;
import com.kn.jni.SWIGTYPE_p_KN_SUBSCRIPTION_TYPE;
import com.kn.jni.SWIGTYPE_p_p_KN_SubscriberConfigInfo;
import com.kn.jni.UpgradeStatusInfo;
import com.kn.jni.VIDEO_STAT_INTO_TYPE_E;
import com.kn.jni.VendorCallback;
import com.kn.jni.app_action_type_enum;
import com.kn.jni.cqiInfo;
import com.kn.jni.cqiInfo_Array;
import com.kn.jni.int_Array;
import com.kn.jni.kap_bt_accessory_info;
import com.kn.jni.kap_bt_accessory_type_enum;
import com.kn.jni.kap_bt_call_category_enum;
import com.kn.jni.kap_bt_call_setup_param_info;
import com.kn.jni.kap_bt_call_type_enum;
import com.kn.jni.kap_bt_change_ScanMode_enum;
import com.kn.jni.kap_bt_change_ScanMode_param_info;
import com.kn.jni.kap_bt_change_sel_TG_param_info;
import com.kn.jni.kap_bt_change_sel_TG_param_type_enum;
import com.kn.jni.kap_bt_ipa_param_info;
import com.kn.jni.kap_bt_message_param_info;
import com.kn.jni.kap_bt_mult_func_param_info;
import com.kn.jni.kap_bt_osm_count_param_info;
import com.kn.jni.kap_bt_osm_list_param_info;
import com.kn.jni.kap_bt_osm_list_query_param_info;
import com.kn.jni.kap_bt_osm_param_info;
import com.kn.jni.kap_bt_osm_send_param_info;
import com.kn.jni.kap_bt_param_info;
import com.kn.jni.kap_bt_param_info_enum;
import com.kn.jni.kap_bt_param_info_value;
import com.kn.jni.kap_bt_selectedTG_param_info;
import com.kn.jni.kn_json_status_value;
import com.kn.jni.kn_kap_bt_incoming_acc_event_enum;
import com.kn.jni.kn_kap_bt_outgoing_acc_event_enum;
import com.kn.jni.kn_plt_audio_device_interface;
import com.kn.jni.kn_plt_kap_bt_interface;
import com.kn.jni.kn_plt_platform_interface;
import com.kn.jni.kn_plt_vendor_hook_funcs;
import com.kn.jni.kn_vendor_alarm_interface;
import com.kn.jni.unsigned_intp;
import com.kn.jni.unsigned_shortp;
import com.sylenor.apis.CCFThirdPartyGenericData;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class CdeLifecycleManager implements CdeInterface {

    public static CdeLifecycleManager instance;
    public static String logTag = "com.fenmezo.cde.CdeLifecycleManager";
    public static final Uri contactsUri = Uri.parse("content://com.fenmezo.platform.PTTContentProvider/poccontacts");
    public static final Uri pocGroupsUri = Uri.parse("content://com.fenmezo.platform.PTTContentProvider/pocgroups");
    public EngineObserver mEngineObserver = null;
    public static String cachedName = new String();

    public final int retryLimit = 101;

    public final int flagTwo = 102;

    public final int stateThree = 103;

    public final int pollIntervalMs = 104;

    public final int configVersionI = 105;
    public static String lastProfileMdn = new String();

    public static long lastUpdateTime = 0L;
    public static long lastCheckTime = 0L;

    public PowerManager.WakeLock wakeLock = null;

    public HandlerThread handlerThread = null;

    public Handler handler;

    public final CdeApiCallback cdeCallback = new CdeApiCallback();
    public final CdeCallback vendorCallback = new CdeCallback();

    public final Lock lock = new ReentrantLock();
    public final Condition condition = lock.newCondition();
    public boolean awaitingMapStats = false;
    public int engineState = 1;

    public JSONObject mapStatsData = null;

    /**
     * Daemon threads so pending tasks do not keep the process alive.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = Executors.defaultThreadFactory().newThread(r);
            t.setDaemon(true);
            return t;
        }
    });

    public CdeLifecycleManager() {
        handlerThread = new HandlerThread("group_update_thread");
        handlerThread.start();
        initHandler();
        CdeApi.setCallback(cdeCallback);
        CdeApi.setVendorCallback(vendorCallback);
        setEngineObserver(new EngineEventDispatcher(this));
    }

    /**
     * Lazily creates one shared instance; the constructor starts a handler thread and registers
     * native callbacks, so it must run once only.
     */
    public static synchronized CdeLifecycleManager getInstance() {
        if (instance == null) {
            instance = new CdeLifecycleManager();
        }
        return instance;
    }

    @Override
    public void setMapStatsData(JSONObject mapstatsData) {
        PocLogger.logVerbose(logTag, "setMapstatsData Entering");
        lock.lock();
        try {
            this.mapStatsData = mapstatsData;
            // A waiting reader takes this data and is woken instead of a native update being
            // triggered; only one waiter is signalled.
            if (awaitingMapStats) {
                awaitingMapStats = false;
                condition.signal();
                return;
            }
            // Null data is stored but does not trigger a native update.
            if (this.mapStatsData != null) {
                SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
                CdeApi.KN_UpdateMapStats((short) 0, error);
                int errorCode = CdeApi.get_enum_KN_ERROR(error);
                PocLogger.logVerbose(logTag, "KN_UpdateMapStats:" + errorCode);
                if (KN_ERROR.swigToEnum(errorCode) != KN_ERROR.KN_SUCCESS) {
                    PocLogger.logVerbose(logTag, "Failed to update mapstats");
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    public final void handleSipNotification(String type, JSONObject payLoadObject) {
        try {
            // A null payload is only logged. A missing "dest_mdn" throws, and the exception is
            // swallowed by the catch below.
            if(payLoadObject != null) {
                // compare selfMDN with target MDN
                String selfMdn = payLoadObject.getString("dest_mdn");
                PocLogger.logVerbose(logTag, "--------------selfMdn: " + selfMdn);
                String profileMdn = "";
                // A profile without "profileMDN" leaves profileMdn empty, so only the base MDN can
                // match.
                JSONObject profileObject = AppState.getInstance().getProfileObject();
                if (profileObject.has("profileMDN")) {
                    profileMdn = profileObject.getString("profileMDN");
                }
                PocLogger.logVerbose(logTag, "--------------profileMDN: " + profileMdn);
                // Check for base or profile MDN
                if((selfMdn != null && selfMdn.equals(AppState.getInstance().getBaseMdn()))
                        || (selfMdn != null && selfMdn.equals(profileMdn))) {
                    PocLogger.logVerbose(logTag, "--------------SIP notification dest_mdn is matched for BASE MDN or PROFILE MDN: ");
                    // Other notification types addressed to this device are ignored without a log.
                    if (type != null && (type.equals("ptx_notify_req") || type.equals("exdm_notify_req") || type.equals("geo_fence_cross_notify_req"))) {
                        JSONObject gcmPayLoadObject = new JSONObject();
                        gcmPayLoadObject.put("type", type);
                        try {
                            // A missing sub-object for the type is logged and skipped; the payload
                            // is still forwarded with type and dest_mdn.
                            gcmPayLoadObject.put(type, payLoadObject.getJSONObject(type));
                        } catch (Exception e) {
                            PocLogger.logVerbose(logTag, "gcm payload exception: " + e.getMessage());
                        }
                        gcmPayLoadObject.put("dest_mdn", payLoadObject.getString("dest_mdn"));
                        JSONArray gcmPayLoadArray = new JSONArray();
                        gcmPayLoadArray.put(gcmPayLoadObject);
                        PocLogger.logVerbose(logTag, "Received GCM payload" + JsonSanitizer.flattenArray(gcmPayLoadArray));
                        SettingsState settingsState = UIController.getInstance().getSettingsState();
                        settingsState.handleGcmPayload(gcmPayLoadObject);
                    } else if (type != null && type.equals("geo_on_demand_loc_req")) {
                        // Location is requested on a new thread for each notification so the
                        // caller is not blocked.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Thread.currentThread().setName("parseXMPPGCMPayLoad Thread");
                                GeolocationService geoLocServ = (GeolocationService)ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_GEOLOCATION_INTERFACE);
                                geoLocServ.requestLocation();
                            }
                        }).start();
                    }
                } else {
                    PocLogger.logVerbose(logTag, "--------------SIP notification dest_mdn is not matched  for BASE MDN or PROFILE MDN: ");
                }
            } else {
                PocLogger.logVerbose(logTag, "--------------payLoadObject is NULL");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String[] getCdeDialPlan() {
        String[] retval = null;
        try {
            SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
            // Each field gets a 10-byte buffer; the returned lengths decide how many bytes become
            // text, using the platform default charset.
            short maxLen = 10;
            byte[] contryCode = new byte[maxLen];
            intp retlen1 = new intp();
            byte[] IDCode = new byte[maxLen];
            intp retlen2 = new intp();
            byte[] NDCode = new byte[maxLen];
            intp retlen3 = new intp();
            CdeApi.KN_GetCDEDialPlan(contryCode, maxLen, retlen1.cast(), IDCode, maxLen, retlen2.cast(), NDCode, maxLen, retlen3.cast(), error);
            int errorCode = CdeApi.get_enum_KN_ERROR(error);
            // On failure null is returned, not an empty array; callers must check it.
            if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
                retval = new String[3];
                retval[0] = new String(contryCode, 0, retlen1.value());
                retval[1] = new String(IDCode, 0, retlen2.value());
                retval[2] = new String(NDCode, 0, retlen3.value());
                PocLogger.logVerbose(logTag, "--KN_GetCDEDialPlan: CC = " + retval[0] + "IDC = " + retval[1] + "NDC = " + retval[2]);
            }
        } catch (Exception e) {
            PocLogger.logThrowable(logTag, e);
        }
        return retval;
    }

    /**
     * Hands an encrypted push payload (cust_payload, type and encrypt_payload, as JSON text) to
     * the engine, which decrypts and processes it and reports the result through its callbacks.
     * Errors are only logged.
     */
    @Override
    public void handleEncryptedPayload(JSONObject payload) {
        try {
            SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
            KN_PushNotificationMessage pushMessage = new KN_PushNotificationMessage();
            String jsonMessage = payload.toString();
            pushMessage.setPJsonMsg(jsonMessage);
            pushMessage.setIJsonMsgLen(jsonMessage.length());
            byte[] callerId = new byte[100];
            intp callerIdLen = new intp();
            SWIGTYPE_p_KN_PNS_TYPE pnsType = CdeApi.new_KN_PNS_TYPE();
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED KN_ProcessPushNotificationMsg");
            CdeApi.KN_ProcessPushNotificationMsg(pushMessage, callerId, callerIdLen.cast(), pnsType, error);
            int errorCode = CdeApi.get_enum_KN_ERROR(error);
            PocLogger.logVerbose(logTag, "KN_ProcessPushNotificationMsg: " + errorCode);
            CdeApi.free(new SWIGTYPE_p_void(SWIGTYPE_p_KN_PNS_TYPE.getCPtr(pnsType), false));
        } catch (Exception e) {
            PocLogger.logThrowable(logTag, e);
        }
    }

    @Override
    public JSONObject requestGenericApi(JSONObject jsonData, boolean isNotifyApp) {
        JSONObject genericDataResult = new JSONObject();
        JSONArray argDataArray = new JSONArray();
        JSONArray argTypeArray = new JSONArray();
        boolean isPluginSignalable = true;
        int genericCallStatus = KN_ERROR.KN_FAILURE.swigValue();
        int knApiId = -1;
        try {
            PocLogger.logVerbose(logTag, " getCDEGenericAPI Start");
            knApiId = jsonData.getInt("apiId");
            int argCount = jsonData.getInt("argCount");
            JSONArray argTypes = jsonData.getJSONArray("argType");
            JSONArray argDatas = jsonData.getJSONArray("argData");
            genericDataResult.put("apiId", knApiId);
            genericDataResult.put("argCount", argCount);
            KN_GenericArgStructure[] genericArgArray = new KN_GenericArgStructure[argCount];
            KN_GenericArgStructure_Array knGenericArgStructure_Array = new KN_GenericArgStructure_Array(argCount);
            // Types 0 and 1 both allocate a zeroed int slot tagged BOOL_P; the native call may
            // retag it, and the read-back switch after the call goes by the returned data type,
            // not by the requested argType.
            for (int index = 0; index < argCount; index++) {
                int argType = argTypes.getInt(index);
                genericArgArray[index] = new KN_GenericArgStructure();
                // An argType other than 0 to 3 leaves this slot with a default structure that has
                // no data pointer, and it is still passed to the native call.
                switch (argType) {
                    case 0: /*bool*/
                    case 1: /*int*/
                        intp boolValue = new intp();
                        SWIGTYPE_p_void ptrVoid = new SWIGTYPE_p_void(intp.getCPtr(boolValue), false);
                        genericArgArray[index].setData(ptrVoid);
                        genericArgArray[index].setDataType(KN_GENERIC_DATA_TYPE.KN_GENERIC_DATA_TYPE_BOOL_P.ordinal());
                        break;
                    case 2: /*unsigned int*/
                        boolValue = new intp();
                        // Only the PDS result API sends an input value here; for every other API
                        // the unsigned slot goes in as an empty out-parameter. The long is
                        // narrowed to int, so a value of 4294967295 arrives as -1, keeping the
                        // same 32 bits.
                        if (knApiId == KN_GENERIC_API_ID.KN_GENERIC_API_ID_PDS_RESULT.swigValue()) {
                            JSONObject jObject = argDatas.getJSONObject(index);
                            long argValue = jObject.getLong("value");
                            boolValue.assign((int)argValue);
                        }
                        ptrVoid = new SWIGTYPE_p_void(intp.getCPtr(boolValue), false);
                        genericArgArray[index].setData(ptrVoid);
                        genericArgArray[index].setDataType(KN_GENERIC_DATA_TYPE.KN_GENERIC_DATA_TYPE_UINT_P.ordinal());
                        break;
                    case 3: /*KN_GenericString_Array*/
                        JSONObject strObject = argDatas.getJSONObject(index);
                        int strSize = strObject.getInt("length");
                        JSONArray countArray = null;
                        // "count" is optional; when absent or not an array, every string buffer
                        // falls back to 1024 chars.
                        try {
                            countArray = strObject.getJSONArray("count");
                        } catch (JSONException jsonException) {
                        }
                        genericArgArray[index].setGenericStringArrayLen(strSize);
                        KN_GenericString_Array knGenericString_Array = new KN_GenericString_Array(strSize);
                        for (int strIndex = 0; strIndex < strSize; strIndex++) {
                            KN_GenericString knGenericString = new KN_GenericString();
                            PocLogger.logVerbose(logTag, "ptrValue of knGenericString: " + KN_GenericString.getCPtr(knGenericString));
                            // A missing or short "count" entry for this index also falls back to
                            // 1024, so "count":[64] with length 3 gives buffers of 64, 1024 and
                            // 1024.
                            int buffSize = 1024; /*default size*/
                            try {
                                if (countArray != null) {
                                    buffSize = countArray.getInt(strIndex);
                                }
                            } catch (Exception e) {
                            }
                            // The buffer is a string of buffSize NUL chars; buffSize doubles as
                            // the reported length and capacity the native side may fill. A
                            // negative count throws and aborts the whole call into the catch
                            // below.
                            char[] valuePbuf = new char[buffSize];
                            knGenericString.setPbuf(new String(valuePbuf));
                            knGenericString.setBufLen(buffSize);
                            knGenericString.setBufSize(buffSize);
                            knGenericString_Array.setitem(strIndex, knGenericString);
                        }
                        // Only the raw address of the string array is handed over as a void
                        // pointer with ownership false, so the Java array object must stay
                        // reachable until the read-back below has finished.
                        long ptrValue = SWIGTYPE_p_p_KN_GenericString.getCPtr(knGenericString_Array.cast());
                        PocLogger.logVerbose(logTag, "ptrValue while alloc : " + ptrValue);
                        ptrVoid = new SWIGTYPE_p_void(ptrValue, false);
                        genericArgArray[index].setData(ptrVoid);
                        genericArgArray[index].setDataType(KN_GENERIC_DATA_TYPE.KN_GENERIC_DATA_TYPE_GEN_STRING_ARRAY.ordinal());
                        break;
                }
            }
            // Elements are copied into the native array only after all of them are built, so each
            // slot holds its final data pointer.
            for (int index = 0; index < argCount; index++) {
                knGenericArgStructure_Array.setitem(index, genericArgArray[index]);
            }
            SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();

            PocLogger.logSignal(PocLogger.uiTag, PocLogger.uiTag, PocLogger.cdeTag, "CALLED KN_FetchGenericData");
            CdeApi.KN_FetchGenericData(knApiId, argCount, knGenericArgStructure_Array.cast(), error);
            genericCallStatus = CdeApi.get_enum_KN_ERROR(error);
            // A failed PDS result call skips the read-back and later reports the failure to the
            // listener; failures of any other API still have their arguments read back as if they
            // succeeded.
            if (KN_GENERIC_API_ID.KN_GENERIC_API_ID_PDS_RESULT.swigValue() == knApiId && KN_ERROR.swigToEnum(genericCallStatus) != KN_ERROR.KN_SUCCESS) {
                PocLogger.logVerbose(logTag, " getCDEGenericAPI CDE errorCode: " + genericCallStatus);
                PocLogger.logSignal(PocLogger.uiTag, PocLogger.errTag, PocLogger.returnTag, "RETURNED KN_FetchGenericData--> errorCode : " + genericCallStatus);
                isPluginSignalable = false;
            } else {
                PocLogger.logSignal(PocLogger.uiTag, PocLogger.successTag, PocLogger.returnTag, "RETURNED KN_FetchGenericData--> errorCode : " + genericCallStatus);

                for (int index = 0; index < argCount; index++) {
                    JSONObject fetchData = new JSONObject();
                    KN_GenericArgStructure genericArgStructure = knGenericArgStructure_Array.getitem(index);
                    KN_GENERIC_DATA_TYPE dataType = genericArgStructure.getDataType();
                    // The switch goes by the ordinal of the returned type, so these cases depend
                    // on the order of KN_GENERIC_DATA_TYPE constants. An unknown type still adds
                    // an empty object to the data array but nothing to the type array, so the two
                    // arrays can differ in length.
                    switch (dataType.ordinal()) {
                        case 0: /*bool*/
                            intp boolValue = new intp();
                            long value = SWIGTYPE_p_void.getCPtr(genericArgStructure.getData());
                            boolValue = new intp(value, false);
                            // Only exactly 1 reads as true; any other nonzero value is false.
                            boolean boolPValue = boolValue.value() == 1;
                            argTypeArray.put(KN_GENERIC_DATA_TYPE.KN_GENERIC_DATA_TYPE_BOOL_P.ordinal());
                            fetchData.put("value", boolPValue);
                            break;
                        case 1: /*int*/
                            boolValue = new intp();
                            value = SWIGTYPE_p_void.getCPtr(genericArgStructure.getData());
                            boolValue = new intp(value, false);
                            int intPValue = boolValue.value();
                            argTypeArray.put(KN_GENERIC_DATA_TYPE.KN_GENERIC_DATA_TYPE_INT_P.ordinal());
                            fetchData.put("value", intPValue);
                            break;
                        case 2: /*unsigned int*/
                            boolValue = new intp();
                            value = SWIGTYPE_p_void.getCPtr(genericArgStructure.getData());
                            boolValue = new intp(value, false);
                            // The unsigned value is read back into a signed int, so values above
                            // 2147483647 come out negative.
                            intPValue = boolValue.value();
                            argTypeArray.put(KN_GENERIC_DATA_TYPE.KN_GENERIC_DATA_TYPE_UINT_P.ordinal());
                            fetchData.put("value", intPValue);
                            break;
                        case 3: /*KN_GenericString_Array*/
                            int strArraySize = genericArgStructure.getGenericStringArrayLen();
                            long ptrValueAfterAlloc = SWIGTYPE_p_void.getCPtr(genericArgStructure.getData());
                            PocLogger.logVerbose(logTag, "ptrValue while fetch : " + ptrValueAfterAlloc);
                            // The address is rewrapped without ownership; the strings are read
                            // from the same buffers allocated before the call.
                            KN_GenericString_Array fecthedKNGenericString_Array = KN_GenericString_Array.frompointer(new SWIGTYPE_p_p_KN_GenericString(ptrValueAfterAlloc, false));
                            JSONArray strArray = new JSONArray();
                            for (int strIndx = 0; strIndx < strArraySize; strIndx++) {
                                KN_GenericString strPtr = fecthedKNGenericString_Array.getitem(strIndx);
                                strArray.put(strPtr.getPbuf());
                            }
                            argTypeArray.put(KN_GENERIC_DATA_TYPE.KN_GENERIC_DATA_TYPE_GEN_STRING_ARRAY.ordinal());
                            fetchData.put("value", strArray);
                            break;
                    }
                    argDataArray.put(fetchData);
                }
                // These key spellings are what callers read; they differ from the
                // "argType"/"argData" input keys.
                genericDataResult.put("argumenType", argTypeArray);
                genericDataResult.put("argumenData", argDataArray);
            }
            PocLogger.logVerbose(logTag, " getCDEGenericAPI End genericDataResult: " + genericDataResult.toString());
        } catch (Exception e) {
            isPluginSignalable = false;
            PocLogger.logVerbose(logTag, " getCDEGenericAPI  Exception" + e.getMessage());
        }
        // For a PDS failure, from the native status or from any exception, the listener receives
        // the status and the app is not notified, even when isNotifyApp is set. With no listener,
        // flow falls through to the normal notification.
        if (KN_GENERIC_API_ID.KN_GENERIC_API_ID_PDS_RESULT.swigValue() == knApiId && !isPluginSignalable && null != mEngineObserver) {
            PocLogger.logVerbose(logTag, " getCDEGenericAPI KN_GENERIC_API_ID_PDS_RESULT : " + genericCallStatus);
            mEngineObserver.onPdsResult(genericCallStatus, null);
            return genericDataResult;
        } else if (KN_GENERIC_API_ID.KN_GENERIC_API_ID_KPI_LOGS.swigValue() == knApiId && isPluginSignalable) {
            PocLogger.logVerbose(logTag, " getCDEGenericAPI KN_GENERIC_API_ID_KPI_LOGS : " + genericDataResult);
        }
        // Reached on success and on failure alike; an exception leaves the result holding only the
        // fields put before it was thrown.
        if (isNotifyApp) {
            CallbackListener cda = UIController.getInstance().getCallbackListener();
            cda.onGenericResult(genericDataResult);
        }
        return genericDataResult;
    }

    @Override
    public ErrorCode setAppState(KN_APP_STATE state) {
        try{
            SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
            PocLogger.logVerbose(logTag, "KN_CurrentAppState: calling with App state ->  "+state);
            PocLogger.logSignal(PocLogger.uiTag, PocLogger.cdePluginTag, PocLogger.cdeTag, "CALLED KN_CurrentAppState");
            CdeApi.KN_CurrentAppState(state, error);
            int errorCode = CdeApi.get_enum_KN_ERROR(error);
            PocLogger.logVerbose(logTag, "KN_CurrentAppState: "+errorCode);
            // Any non-success code maps to ENUM_FAILURE; the specific code only reaches the log.
            if(KN_ERROR.swigToEnum(errorCode) != KN_ERROR.KN_SUCCESS) {
                PocLogger.logSignal(PocLogger.uiTag, PocLogger.errTag, PocLogger.returnTag, "RETURNED KN_CurrentAppState--> errorCode : " + errorCode);
                return ErrorCode.ENUM_FAILURE;
            }
            PocLogger.logSignal(PocLogger.uiTag, PocLogger.successTag, PocLogger.returnTag, "RETURNED KN_CurrentAppState--> errorCode : " + errorCode);
            return ErrorCode.ENUM_SUCCESS;
        } catch (Exception e) {
            PocLogger.logThrowable(logTag, e);
        }
        return ErrorCode.ENUM_FAILURE;
    }


    public static String cdeManagerClassName = "com.fenmezo.cde.CdeLifecycleManager";

    /**
     * Obtain TG SC Data from CDE
     * @param tgScArray
     */
    public final void fillTgscListsData(JSONArray tgScArray)
    {
        try
        {
            SWIGTYPE_p__KN_ERROR errCode = CdeApi.new_KN_ERROR();
            int tgScListCount = getTgScListCount();
            // With no lists, tgScArray is left unchanged and no native array is allocated.
            if (tgScListCount == 0)
            {
                PocLogger.log(cdeManagerClassName, "fillTGscListsData:No lists Present...");
                return;
            }
            KN_TGSc_List_Info_Array tgScListInfoArray = new KN_TGSc_List_Info_Array(tgScListCount);
            // Each slot is given a fresh struct before the engine call, so the native array holds
            // valid memory for every element.
            for (int tgScListInfoNum = 0; tgScListInfoNum < tgScListCount; tgScListInfoNum++)
            {
                tgScListInfoArray.setitem(tgScListInfoNum, new KN_TGSc_List_Info());
            }
            PocLogger.logFlow(PocLogger.uiTag, PocLogger.pluginUiTag, PocLogger.uiCdeTag, "CALLED KN_GetAllTGScLists");
            CdeApi.KN_GetAllTGScLists(tgScListCount, tgScListInfoArray.cast(), errCode);
            int errorCode = CdeApi.get_enum_KN_ERROR(errCode);
            PocLogger.log(cdeManagerClassName, "KN_GetAllTGScLists: " + errorCode);
            if (KN_ERROR.swigToEnum(errorCode) != KN_ERROR.KN_SUCCESS)
            {
                PocLogger.log(cdeManagerClassName, "Error in fetching TGSc lists " + KN_ERROR.swigToEnum(errorCode));
                PocLogger.logFlow(PocLogger.ccdeTag, PocLogger.errTag, PocLogger.cdeUiTag, "RETURNED -> KN_GetAllTGScLists Error : " + errorCode);
            }
            else
            {
                PocLogger.logFlow(PocLogger.ccdeTag, PocLogger.pluginCdeTag, PocLogger.cdeUiTag, "RETURNED -> KN_GetAllTGScLists : " + errorCode);

                for (int index = 0; index < tgScListCount; index++)
                {
                    KN_TGSc_List_Info tgScDetails = tgScListInfoArray.getitem(index);
                    int grpCount = (int) tgScDetails.getNoOfGroups();
                    String scListID = tgScDetails.getScanListId();
                    String scListName = tgScDetails.getScanListName();
                    PocLogger.log(cdeManagerClassName, "Fetching TGSc lists details:-" + "grpCount :- " + grpCount + "scListID :- " + scListID + "scListName :-" + scListName);
                    JSONObject jsonTGSc = new JSONObject();
                    jsonTGSc.put("scanListID", scListID);
                    jsonTGSc.put("scanListName", scListName);
                    // The native flag is an integer, and any non-zero value means active.
                    jsonTGSc.put("isActive", (tgScDetails.getIsActive() != 0));
                    KN_TGSc_Group_Info_Array tgScGroupListInfoArray = new KN_TGSc_Group_Info_Array(grpCount);
                    for (int tgScGroupListInfoNum = 0; tgScGroupListInfoNum < grpCount; tgScGroupListInfoNum++)
                    {
                        tgScGroupListInfoArray.setitem(tgScGroupListInfoNum, new KN_TGSc_Group_Info());
                    }
                    // Reuses errCode for each list. A list whose group fetch fails is left out of
                    // tgScArray, and the loop moves on to the next list.
                    CdeApi.KN_GetTGScList(scListID, new KN_TGSc_List_Info(), tgScGroupListInfoArray.cast(), grpCount, errCode);
                    if (KN_ERROR.swigToEnum(CdeApi.get_enum_KN_ERROR(errCode)) == KN_ERROR.KN_SUCCESS)
                    {
                        JSONArray tgGrpArray = new JSONArray();
                        for (int tgScGroupListInfoNum = 0; tgScGroupListInfoNum < grpCount; tgScGroupListInfoNum++)
                        {
                            KN_TGSc_Group_Info group_info = tgScGroupListInfoArray.getitem(tgScGroupListInfoNum);

                            JSONObject jsonGroup = new JSONObject();
                            jsonGroup.put("groupID", group_info.getGrpID());
                            jsonGroup.put("priority", group_info.getPriority());
                            tgGrpArray.put(jsonGroup);
                        }
                        jsonTGSc.put("scanListGroups", tgGrpArray);
                        tgScArray.put(jsonTGSc);
                    }
                }
            }


        }
        catch (Exception e)
        {
            // Any failure, including a JSON error, is only printed. Entries already added to
            // tgScArray stay in place.
            e.printStackTrace();
        }
    }

    /**
     * Obtain the active bearer type from CDE.
     * @return
     */
    @Override
    public BearerType getBearerType()
    {

        SWIGTYPE_p__KN_ERROR errCode = CdeApi.new_KN_ERROR();
        SWIGTYPE_p_KN_BEARER_TYPE curBearerType = CdeApi.new_KN_BEARER_TYPE();
        PocLogger.logFlow(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED KN_GetActiveBearerType");
        CdeApi.KN_GetActiveBearerType(curBearerType, errCode);
        int errorCode = CdeApi.get_enum_KN_ERROR(errCode);
        PocLogger.log(cdeManagerClassName, "KN_GetActiveBearerType:" + CdeApi.get_enum_KN_ERROR(errCode));
        if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS)
        {
            PocLogger.logFlow(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED KN_GetActiveBearerType--> errorCode : " + errorCode);
        }
        else
        {
            PocLogger.logFlow(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED KN_GetActiveBearerType--> errorCode : " + errorCode);
        }
        PocLogger.log(cdeManagerClassName, "KN_GetActiveBearerType:" + CdeApi.get_enum_KN_BEARER_TYPE(curBearerType));
        // The bearer is read even when the engine call failed, so the result may reflect an unset
        // value.
        KN_BEARER_TYPE type = KN_BEARER_TYPE.swigToEnum(CdeApi.get_enum_KN_BEARER_TYPE(curBearerType));

        if (type == KN_BEARER_TYPE.KN_NETWORK_BEARER_3G)
        {
            return BearerType.ENUM_NETWORK_BEARER_3G;
        }
        else if (type == KN_BEARER_TYPE.KN_NETWORK_BEARER_WIFI)
        {
            return BearerType.ENUM_NETWORK_BEARER_WIFI;
        }
        else if (type == KN_BEARER_TYPE.KN_NETWORK_BEARER_OTHERS)
        {
            return BearerType.ENUM_NETWORK_BEARER_OTHERS;
        }
        else if (type == KN_BEARER_TYPE.KN_NETWORK_BEARER_INVALID)
        {
            return BearerType.ENUM_NETWORK_BEARER_INVALID;
        }
        else
        {
            return BearerType.ENUM_NETWORK_BEARER_3G;
        }
    }


    public final void fillTgscConfigInfo(JSONObject schedulingObj)
    {
        try
        {
            SWIGTYPE_p__KN_ERROR errCode = CdeApi.new_KN_ERROR();
            KN_TGSC_Config_Info tgscConfigInfo = new KN_TGSC_Config_Info();
            // Wraps the struct's address without taking ownership. The engine fills tgscConfigInfo
            // in place through this void pointer.
            SWIGTYPE_p_void data = (new SWIGTYPE_p_void(KN_TGSC_Config_Info.getCPtr(tgscConfigInfo), false));
            PocLogger.logFlow(PocLogger.uiTag, PocLogger.pluginUiTag, PocLogger.uiCdeTag, "CALLED KN_GetConfigInfo");
            CdeApi.KN_GetConfigInfo(KN_CONFIG_INFO_TYPE.KN_TGSC_CONFIG_INFO, data, errCode);
            int errorCode = CdeApi.get_enum_KN_ERROR(errCode);
            PocLogger.log(cdeManagerClassName, "--- KN_GetConfigInfo error code:" + errorCode);
            if (KN_ERROR.swigToEnum(errorCode) != KN_ERROR.KN_SUCCESS)
            {
                PocLogger.log(cdeManagerClassName, "Error in Config data " + KN_ERROR.swigToEnum(errorCode));
                PocLogger.logFlow(PocLogger.uiTag, PocLogger.errTag, PocLogger.cdeUiTag, "RETURNED KN_GetConfigInfo--> errorCode : " + errorCode);
            }
            else
            {
                PocLogger.logFlow(PocLogger.uiTag, PocLogger.pluginCdeTag, PocLogger.cdeUiTag, "RETURNED KN_GetConfigInfo--> errorCode : " + errorCode);
                long cPtr = SWIGTYPE_p_void.getCPtr(data);
                // Re-wraps the same address as non-owning. The fields are read from the
                // engine-filled memory, while the original tgscConfigInfo object still owns that
                // memory.
                tgscConfigInfo = new KN_TGSC_Config_Info(cPtr, false);
                schedulingObj.put("opStatus", "SUCCESS");
                schedulingObj.put("opType", "TGSC_INFO");
                schedulingObj.put("maxtgscgroups", tgscConfigInfo.getMaxNoGrpsInScanList());
                schedulingObj.put("maxtgscpriority", tgscConfigInfo.getMaxPriority());
                schedulingObj.put("tgscmaxscanlistcount", tgscConfigInfo.getMaxNoScanLists());
                schedulingObj.put("tgscgroupdefaultpriority", tgscConfigInfo.getGroupDefaultPriority());
                if (FeatureFlags2.channelModeEnabled)
                {
                    schedulingObj.put("channelgrpcount", tgscConfigInfo.getMaxNoChannels());
                    schedulingObj.put("modechangecapability", tgscConfigInfo.getModeChangeCapability());
                }
                // Stored on every successful fetch, even when channel mode is disabled and the
                // value is left out of the JSON.
                AppState.modeChangeCapability = tgscConfigInfo.getModeChangeCapability();
                PocLogger.log(cdeManagerClassName, "--- KN_GetConfigInfo " +
                        "maxtgscgroups :-" + tgscConfigInfo.getMaxNoGrpsInScanList() +
                        " maxtgscpriority :- " + tgscConfigInfo.getMaxPriority() +
                        " tgscmaxscanlistcount :- " + tgscConfigInfo.getMaxNoScanLists() +
                        " modechangecapability :- " + (int) tgscConfigInfo.getModeChangeCapability()+" editMode From CDE :"+(int) tgscConfigInfo.getIsEditEnable()
                        );

                schedulingObj.put("tgsceditmode", (tgscConfigInfo.getIsEditEnable() != 0));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /* Forward a generic API request with its typed arguments to CDE */
    @Override
    public synchronized void setGenericApi(JSONObject dataObj)
    {
        // These defaults survive an early exception. The trailing callback block then sees either
        // the INVALID id, which matches no branch, or the parsed id together with KN_FAILURE.
        int apiId = KN_GENERIC_API_ID.KN_GENERIC_API_ID_INVALID.swigValue();
        int errorCode = KN_ERROR.KN_FAILURE.swigValue();
        int txnId = -1;
        boolean kpiLogState = false;
        try
        {
            PocLogger.log(cdeManagerClassName, " setCDEGenricAPI Start ");
            apiId = dataObj.getInt("apiId");
            int argCount = dataObj.getInt("argCount");
            // argStructure keeps one slot per declared argument. An argType outside 0..3 falls
            // into the default case and leaves its slot null, and that null is still copied into
            // the native array below.
            KN_GenericArgStructure argStructure[] = new KN_GenericArgStructure[argCount];
            JSONArray argTypeArray = dataObj.getJSONArray("argType");
            JSONArray argDataArray = dataObj.getJSONArray("argData");

            for (int argCountIndex = 0; argCountIndex < argCount; argCountIndex++)
            {

                int typeData = argTypeArray.getInt(argCountIndex);
                switch (typeData)
                {

                    case 0:
                    {
                        argStructure[argCountIndex] = new KN_GenericArgStructure();
                        JSONObject data = argDataArray.getJSONObject(argCountIndex);
                        // The engine expects booleans as an int pointer: true becomes 1 and false
                        // becomes 0.
                        int actualBoolean = data.getBoolean("value") ? 1 : 0;

                        intp actualBooleanData = new intp();
                        actualBooleanData.assign(actualBoolean);

                        // The native pointer borrows the memory owned by actualBooleanData
                        // (cMemoryOwn is false). The engine reads that memory during
                        // KN_UpdateGenericData, so the intp must stay reachable until the call
                        // returns.
                        SWIGTYPE_p_void actualData = new SWIGTYPE_p_void(intp.getCPtr(actualBooleanData), false);

                        // The data type is taken from the Java enum's ordinal(), not its
                        // swigValue(). This only matches the engine if the enum constants are
                        // declared in the same order as the native values.
                        argStructure[argCountIndex].setDataType(KN_GENERIC_DATA_TYPE.KN_GENERIC_DATA_TYPE_BOOL_P.ordinal());
                        argStructure[argCountIndex].setData(actualData);
                    }
                    break;

                    case 1:
                    {
                        argStructure[argCountIndex] = new KN_GenericArgStructure();
                        JSONObject data = argDataArray.getJSONObject(argCountIndex);
                        int actualInt = data.getInt("value");

                        intp actualIntegere = new intp();
                        actualIntegere.assign(actualInt);

                        SWIGTYPE_p_void actualData = new SWIGTYPE_p_void(intp.getCPtr(actualIntegere), false);

                        argStructure[argCountIndex].setDataType(KN_GENERIC_DATA_TYPE.KN_GENERIC_DATA_TYPE_INT_P.ordinal());
                        argStructure[argCountIndex].setData(actualData);

                    }


                    break;

                    case 2:
                    {
                        argStructure[argCountIndex] = new KN_GenericArgStructure();
                        JSONObject data = argDataArray.getJSONObject(argCountIndex);
                        int actualInt = data.getInt("value");

                        intp actualIntegere = new intp();
                        actualIntegere.assign(actualInt);

                        SWIGTYPE_p_void actualData = new SWIGTYPE_p_void(intp.getCPtr(actualIntegere), false);

                        argStructure[argCountIndex].setDataType(KN_GENERIC_DATA_TYPE.KN_GENERIC_DATA_TYPE_UINT_P.ordinal());
                        argStructure[argCountIndex].setData(actualData);
                    }
                    break;

                    case 3:
                    {
                        JSONObject stringData = argDataArray.getJSONObject(argCountIndex);
                        // "length" sets the native array size and the loop count. If it is larger
                        // than the "value" array, getString throws and the whole request is
                        // abandoned.
                        int arrayLen = stringData.getInt("length");
                        JSONArray actualStringDataLst = stringData.getJSONArray("value");
                        KN_GenericString_Array actualStringDataArr = new KN_GenericString_Array(arrayLen);

                        for (int i = 0; i < arrayLen; i++)
                        {
                            String actualStringData = actualStringDataLst.getString(i);
                            PocLogger.log(cdeManagerClassName, "actualStringData :   " + actualStringData);
                            PocLogger.log(cdeManagerClassName, "actualStringData:=" + actualStringData.getBytes().length);
                            KN_GenericString actualStringDataItem = new KN_GenericString();

                            actualStringDataItem.setPbuf(actualStringData);
                            // BufLen is the byte count in the platform default charset, and
                            // BufSize adds one byte for a terminating NUL. For example, "abc"
                            // gives BufLen 3 and BufSize 4. A multi-byte character counts as more
                            // than one byte.
                            actualStringDataItem.setBufLen(actualStringData.getBytes().length);
                            actualStringDataItem.setBufSize(actualStringData.getBytes().length + 1);

                            actualStringDataArr.setitem(i, actualStringDataItem);
                        }
                        argStructure[argCountIndex] = new KN_GenericArgStructure();
                        argStructure[argCountIndex].setDataType(KN_GENERIC_DATA_TYPE.KN_GENERIC_DATA_TYPE_GEN_STRING_ARRAY.ordinal());
                        argStructure[argCountIndex].setGenericStringArrayLen(arrayLen);
                        SWIGTYPE_p_p_KN_GenericString cast = actualStringDataArr.cast();

                        SWIGTYPE_p_void actualStringData = new SWIGTYPE_p_void(SWIGTYPE_p_p_KN_GenericString.getCPtr(cast), false);
                        argStructure[argCountIndex].setData(actualStringData);
                    }
                    break;

                    default:
                    {

                    }
                    break;
                }
            }

            KN_GenericArgStructure_Array setArgStructure = new KN_GenericArgStructure_Array(argCount);

            for (int i = 0; i < argCount; i++)
            {
                setArgStructure.setitem(i, argStructure[i]);
            }

            SWIGTYPE_p__KN_ERROR errCode = CdeApi.new_KN_ERROR();
            PocLogger.logFlow(PocLogger.cpltTag, PocLogger.cpltTag, PocLogger.pltCdeTag, "CALLED KN_UpdateGenericData");
            CdeApi.KN_UpdateGenericData(apiId, argCount, setArgStructure.cast(), errCode);
            errorCode = CdeApi.get_enum_KN_ERROR(errCode);
            if ((KN_GENERIC_API_ID.KN_GENERIC_API_ID_START_PDS.swigValue() == apiId) && KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS)
            {
                PocLogger.logFlow(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED KN_UpdateGenericData--> errorCode:" + errorCode);

                // Reads the START_PDS transaction id from argument index 2 after the engine has
                // written into it. This assumes the caller sent at least three arguments and that
                // the third one is an int pointer. If the array is shorter or the third slot is a
                // string array, the result is wrong or the call throws.
                KN_GenericArgStructure arg = setArgStructure.getitem(2);

                SWIGTYPE_p_void data = arg.getData();
                long cPtr = SWIGTYPE_p_void.getCPtr(data);
                intp integer = new intp(cPtr, false);
                txnId = integer.value();
                PocLogger.log(cdeManagerClassName, "txnId " + txnId);

            }
            else
            {
                PocLogger.logFlow(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED KN_UpdateGenericData--> errorCode:" + errorCode);
            }

            if (KN_GENERIC_API_ID.KN_GENERIC_API_ID_KPI_LOGS.swigValue() == apiId &&
                    KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS)
            {
                // kpiLogState is re-read from the first argument only after success. This keeps
                // the stored flag and the callback's "state" unchanged when the engine rejects the
                // request.
                kpiLogState = dataObj.getJSONArray("argData").getJSONObject(0).getBoolean("value");
                AppState.getAppState().setKpiLogsEnabled(kpiLogState);
            }

            if ((31 == apiId) && KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS)
            {
                PocLogger.log(cdeManagerClassName, "Successfully set activation mode");


            }
            if ((40 == apiId) && KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS)
            {
                PocLogger.log(cdeManagerClassName, "Successfully set idm type: " + apiId);


            }

            boolean updateEnableStatus = AppState.getAppState().isEnggMenuUpdating();

            // Saves the first edited setting to shared preferences only when it was not part of a
            // menu refresh. Settings are matched by "text", ignoring case, and only the first
            // match is updated.
            if (!updateEnableStatus && (KN_GENERIC_API_ID.KN_GENERIC_API_ID_UPDATE_ENGG_MENU_SETTINGS_INFO.swigValue() == apiId)
                    && KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS)
            {
                PocLogger.log(cdeManagerClassName, "Updating engg menu settings in shared prefs" + apiId);
                JSONArray enggMenuSettings = AppState.getAppState().getEnggMenuSettings();
                // Expects argData[0].value to be an array whose first element is an array of
                // setting objects. Only element 0 of that inner array is used.
                JSONArray actualDataItem = dataObj.getJSONArray("argData").getJSONObject(0).getJSONArray("value").getJSONArray(0);

                if (enggMenuSettings.length() > 0)
                {
                    for (int i = 0; i < enggMenuSettings.length(); i++)
                    {
                        if (actualDataItem.getJSONObject(0).getString("text").equalsIgnoreCase(enggMenuSettings.getJSONObject(i).getString("text")))
                        {

                            PocLogger.log(cdeManagerClassName, "Save setting key matched with shared preference key");
                            enggMenuSettings.getJSONObject(i).put("keyid", actualDataItem.getJSONObject(0).getInt("keyid"));
                            enggMenuSettings.getJSONObject(i).put("value", actualDataItem.getJSONObject(0).getString("value"));
                            enggMenuSettings.getJSONObject(i).put("restartReq", actualDataItem.getJSONObject(0).getBoolean("restartReq"));

                            AppState.getAppState().saveEnggMenuSettings(enggMenuSettings.toString());
                            AppState.getAppState().applySettings();
                            // Restarts the app only for settings that declare they need a restart.
                            if (actualDataItem.getJSONObject(0).getBoolean("restartReq"))
                            {
                                UIController.getInstance().restartApp();
                            }
                            break;
                        }
                        else
                        {
                            PocLogger.log(cdeManagerClassName, "Save setting key not matched with shared preference key");

                        }

                    }
                }
                else
                {
                    PocLogger.log(cdeManagerClassName, "shared preference array size is 0");

                }
            }
            else
            {
                PocLogger.log(cdeManagerClassName, "Not Updating engg menu settings.");
            }

            PocLogger.log(cdeManagerClassName, " setCDEGenricAPI End errorCode: " + errorCode);

        } catch (Exception e)
        {
            PocLogger.log(cdeManagerClassName, " setCDEGenricAPI Exception: " + e.getMessage());

        }

        // Java binds && tighter than ||, so the engg-menu-updating check applies only to the
        // UPDATE_ENGG_MENU_SETTINGS_INFO id. START_PDS, STOP_PDS and KPI_LOGS always report a
        // result to the callback listener, even after an exception left errorCode at KN_FAILURE.
        if (KN_GENERIC_API_ID.KN_GENERIC_API_ID_START_PDS.swigValue() == apiId ||
                KN_GENERIC_API_ID.KN_GENERIC_API_ID_STOP_PDS.swigValue() == apiId ||
                KN_GENERIC_API_ID.KN_GENERIC_API_ID_KPI_LOGS.swigValue() == apiId ||
                KN_GENERIC_API_ID.KN_GENERIC_API_ID_UPDATE_ENGG_MENU_SETTINGS_INFO.swigValue() == apiId
                && !AppState.getAppState().isEnggMenuUpdating())
        {
            try
            {
                JSONObject messageObj = new JSONObject();
                messageObj.put("apiId", apiId);
                messageObj.put("errorCode", errorCode);
                if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS)
                {
                    if (KN_GENERIC_API_ID.KN_GENERIC_API_ID_START_PDS.swigValue() == apiId)
                    {
                        messageObj.put("txnId", txnId);
                    }
                    if (KN_GENERIC_API_ID.KN_GENERIC_API_ID_KPI_LOGS.swigValue() == apiId)
                    {
                        messageObj.put("state", kpiLogState);
                    }
                    UIController.getInstance().getCallbackListener().onApiSuccess(messageObj);

                }
                else
                {

                    UIController.getInstance().getCallbackListener().onApiFailure(messageObj);

                }


            }
            catch (JSONException e)
            {
                PocLogger.log(cdeManagerClassName, " setCDEGenricAPI Exception PDS " + e.getMessage());
            }
        }

        // This flag is cleared only after the callback block above has read it. That order makes
        // an update made while the menu was refreshing skip both the shared-preference save and
        // the listener notification, exactly once.
        if (KN_GENERIC_API_ID.KN_GENERIC_API_ID_UPDATE_ENGG_MENU_SETTINGS_INFO.swigValue() == apiId)
        {
            if (AppState.getAppState().isEnggMenuUpdating())
            {
                AppState.getAppState().setEnggMenuUpdating(false);
            }
        }


    }


    /**
     * Notify the engine whether the low battery mode tone play completed successfully.
     */
    public void resetCallState(boolean emergencyFlag , boolean result) {
        PocLogger.log(cdeManagerClassName, "sendEmrgTonePlayOnCompletionCB() Entry..." + result + emergencyFlag);

        // Event 50 reports that the tone played successfully and 51 that it failed. emergencyFlag
        // is only logged here.
        if (result) {
            JNIBridge.receivedEventString(50, "", "", AppState.sourceId);
        } else {
            JNIBridge.receivedEventString(51, "", "", AppState.sourceId);
        }
    }

/**
 * Bridges the platform layer to the native CDE engine: login, configuration
 * and subscription queries.
 */

    @Override
    public JSONObject getIpPreference(KN_BEARER_TYPE bearerType, KN_IP_FAMLY_E kn_ip_famly_e) {
        //get Ip preferences from CDE
        try {
            PocLogger.logVerbose(logTag, "getIpPrefFromCde");
            JSONObject jObject = new JSONObject();
            SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
            KN_IP_PREF_INFO knIpPrefInfo = new KN_IP_PREF_INFO();
            knIpPrefInfo.getSAvailNwkInfo().setEBearerType(bearerType);
            knIpPrefInfo.getSAvailNwkInfo().setEAvailIpfamily(kn_ip_famly_e);
            // The wrapper is created with ownership false, so the native call fills the struct
            // owned by knIpPrefInfo in place and this wrapper never frees it.
            SWIGTYPE_p_void ipPrefInfo = new SWIGTYPE_p_void(KN_IP_PREF_INFO.getCPtr(knIpPrefInfo),false);
            PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginUiTag, PocLogger.uiCdeTag, "KN_IP_PREF_INFO");
            CdeApi.KN_GetConfigInfo(KN_CONFIG_INFO_TYPE.KN_IP_CAP_PREF_CONFIG_INFO, ipPrefInfo, errorCode);
            int errorcodeEnum = CdeApi.get_enum_KN_ERROR(errorCode);
            PocLogger.logVerbose(logTag, "--- KN_IP_PREF_INFO error code:" + errorcodeEnum);
            PocLogger.logSignal(PocLogger.cdeTag, PocLogger.pluginCdeTag, PocLogger.cdeUiTag, "RETURNED KN_IP_PREF_INFO -->" + errorcodeEnum);

            KN_ERROR errorRsp = KN_ERROR.swigToEnum(errorcodeEnum);
            // Any error returns null, and so does an exception below, so callers cannot tell an
            // engine error from a Java failure.
            if (errorRsp != KN_ERROR.KN_SUCCESS) {
                PocLogger.logVerbose(logTag, "Error in KN_IP_PREF_INFO data " + errorRsp);
                return null;
            }

            long cPtr = SWIGTYPE_p_void.getCPtr(ipPrefInfo);
            // Re-wraps the same pointer without ownership to read the values the engine wrote
            // back; freeing stays with knIpPrefInfo.
            KN_IP_PREF_INFO knIpPrefInfoOp = new KN_IP_PREF_INFO(cPtr, false);
            KN_BEARER_TYPE bearType = knIpPrefInfoOp.getSAvailNwkInfo().getEBearerType();
            KN_IP_PREFERENCE_E ipPrefConcluded = knIpPrefInfoOp.getEConcludedIpPref();
            KN_IP_PREFERENCE_E ipPrefFallback = knIpPrefInfoOp.getEFallbackIpPref();
            PocLogger.logVerbose(logTag, "KN_IP_PREF_INFO bearType: " + bearType +
                    " ipPrefConcluded: " + ipPrefConcluded + " ipPrefFallback: " + ipPrefFallback);
            // Enum ordinals are stored, not swig values, so readers of this JSON depend on the
            // Java declaration order of these enums.
            jObject.put("bearType", bearType.ordinal());
            jObject.put("ipPrefConcluded", ipPrefConcluded.ordinal());
            jObject.put("ipPrefFallback", ipPrefFallback.ordinal());
            PocLogger.logVerbose(logTag, "getIpPrefFromCde end");
            return jObject;
        } catch (Exception e) {
            PocLogger.logVerbose(logTag, "getIpPrefFromCde Exception: " + e.getMessage());
        }
        return null;
    }

    public final int getGroupCount(String talkGroup) {
        int nogrps =0;
        try {
            SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
            unsigned_intp numOfGrps = new unsigned_intp();
            PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginUiTag, PocLogger.uiCdeTag, "CALLED KN_GetNoOfGroupsInTGScList");
            // The count comes back as unsigned; the cast to int turns values above
            // Integer.MAX_VALUE negative.
            CdeApi.KN_GetNoOfGroupsInTGScList(talkGroup, numOfGrps.cast(), errorCode);
            int errorcodeEnum = CdeApi.get_enum_KN_ERROR(errorCode);
            PocLogger.logVerbose(logTag, "--- KN_GetNoOfGroupsInTGScList error code:" + errorcodeEnum);
            PocLogger.logSignal(PocLogger.cdeTag, PocLogger.pluginCdeTag, PocLogger.cdeUiTag, "RETURNED KN_GetNoOfGroupsInTGScList -->" + errorcodeEnum);
            KN_ERROR errorRsp = KN_ERROR.swigToEnum(errorcodeEnum);
            // On any error or exception the method returns 0, the same value as an empty talk
            // group.
            if (errorRsp == KN_ERROR.KN_SUCCESS) {
                nogrps = (int)numOfGrps.value();
                PocLogger.logVerbose(logTag, "--- KN_GetNoOfGroupsInTGScList error code:" + errorcodeEnum +  "numOfGrps" + nogrps);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return nogrps;
    }

    @Override
    public ErrorCode setSelfPresence(PresenceState2 presenceState) {
        try {
            SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
            // Every state other than ENUM_DND, including null, is reported as available.
            KN_AVAILABILITY_STATUS availability = KN_AVAILABILITY_STATUS.KN_AVAILABLE;

            if (presenceState == PresenceState2.ENUM_DND)
                availability = KN_AVAILABILITY_STATUS.KN_DND;

            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED setSelfPresence");
            CdeApi.KN_SetSubscriberAvailabilityStatus(availability, errorCode);

            int errorcodeEnum = CdeApi.get_enum_KN_ERROR(errorCode);
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED setSelfPresence--> errorCode: " + errorcodeEnum);
            PocLogger.logVerbose(logTag, "KN_UpdateSubscriberPresenceStatus:" + errorcodeEnum);
            KN_ERROR errorRsp = KN_ERROR.swigToEnum(errorcodeEnum);
            if (errorRsp == KN_ERROR.KN_SUCCESS) {
                return ErrorCode.ENUM_SUCCESS;
            }
        } catch(final Exception e) {
            PocLogger.logThrowable(logTag, e);
        }

        return ErrorCode.ENUM_FAILURE;
    }

    @Override
    public int getConfigInfo(ConfigInfoType configInfoType) {

        int result = 0;
        try {
            SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
            PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginUiTag, PocLogger.uiCdeTag, "CALLED KN_GetConfigInfo");
            intp signallingInfoVersion = new intp();
            // The engine writes a single int into this buffer for every config type handled below.
            SWIGTYPE_p_void signallingInfo = new SWIGTYPE_p_void(intp.getCPtr(signallingInfoVersion), false);

            // A type with no case here makes no native call, and the result then depends only on
            // the error value left in errorCode.
            switch (configInfoType) {

                case ENUM_UFMI_STATUS:
                    CdeApi.KN_GetConfigInfo(KN_CONFIG_INFO_TYPE.KN_UFMI_STATUS, signallingInfo, errorCode);
                    break;

                case ENUM_IPA_ALERT_TIMER_CONFIG_INFO:
                    CdeApi.KN_GetConfigInfo(KN_CONFIG_INFO_TYPE.KN_IPA_ALERT_TIMER_CONFIG_INFO, signallingInfo, errorCode);
                    break;

                case ENUM_NETWORK_DOWN_WAIT_TIMER_INFO:
                    CdeApi.KN_GetConfigInfo(KN_CONFIG_INFO_TYPE.KN_NETWORK_DOWN_WAIT_TIMER_INFO, signallingInfo, errorCode);
                    break;

                case ENUM_DISPATCH_SW_UPGRADE_INFO:
                    CdeApi.KN_GetConfigInfo(KN_CONFIG_INFO_TYPE.KN_DISPATCH_SW_UPGRADE_INFO, signallingInfo, errorCode);
                    break;

                case ENUM_HOOK_SIGNALING_CONFIG_INFO:
                    CdeApi.KN_GetConfigInfo(KN_CONFIG_INFO_TYPE.KN_CONFIG_HOOK_SIGNALLING_INFO, signallingInfo, errorCode);
                    break;
            }

            int errorcodeEnum = CdeApi.get_enum_KN_ERROR(errorCode);
            PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginCdeTag, PocLogger.cdeUiTag, "RETURNED KN_GetConfigInfo--> errorCode : " + errorcodeEnum);
            KN_ERROR rsp = KN_ERROR.swigToEnum(errorcodeEnum);
            // Returns 0 on every non-success path, including KN_SUBSCRIBER_INFO_UNAVAILABLE, so 0
            // is also the "unknown" value.
            if (rsp == KN_ERROR.KN_SUCCESS) {
                int jSignallingInfo = signallingInfoVersion.value() ;
                result = jSignallingInfo;
                PocLogger.logVerbose(logTag, "----KN_GetConfigInfo: " + jSignallingInfo);
            } else if (rsp == KN_ERROR.KN_SUBSCRIBER_INFO_UNAVAILABLE) {
                PocLogger.logVerbose(logTag, "----KN_GetConfigInfo: KN_ERROR.KN_SUBSCRIBER_INFO_UNAVAILABLE");
            } else {
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.errTag, PocLogger.cdeUiTag, "RETURNED KN_GetConfigInfo--> errorCode : " + errorcodeEnum);
            }
        } catch (Exception e) {
            PocLogger.logThrowable(logTag, e);
        }

        return result;
    }

    @Override
    public ClientType getClientType() {
        ClientType clientType = ClientType.ENUM_INVALID_CLIENT_TYPE;
        try {
            SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
            // This value is allocated natively and released below with CdeApi.free on both the
            // success and the error path.
            SWIGTYPE_p_KN_CLIENT_TYPE knClientType = CdeApi.new_KN_CLIENT_TYPE();
            CdeApi.KN_GetClientType(knClientType, errorCode);
            int errorcodeEnum = CdeApi.get_enum_KN_ERROR(errorCode);
            PocLogger.logVerbose(logTag, "KN_GetClientType: " + errorcodeEnum);
            KN_ERROR errorRsp = KN_ERROR.swigToEnum(errorcodeEnum);

            if (errorRsp == KN_ERROR.KN_SUCCESS) {
                KN_CLIENT_TYPE cdeClientType = KN_CLIENT_TYPE.swigToEnum(CdeApi.get_enum_KN_CLIENT_TYPE(knClientType));
                PocLogger.logVerbose(logTag,"CDE KN_CLIENT_TYPE: " + cdeClientType);
                // The conversion goes by swig value, so ClientType must keep values that match
                // KN_CLIENT_TYPE.
                clientType = ClientType.fromSwigValue(cdeClientType.swigValue());
                PocLogger.logVerbose(logTag," PLT EnumClientType Converted: " + clientType);
            }
            SWIGTYPE_p_void pVoid = new SWIGTYPE_p_void(SWIGTYPE_p_KN_CLIENT_TYPE.getCPtr(knClientType), false);
            CdeApi.free(pVoid);
        } catch (Exception e) {
            PocLogger.logThrowable(logTag, e);
        }
        PocLogger.logVerbose(logTag,"PLT KN_CLIENT_TYPE: " + clientType.getDisplayName());
        return clientType;
    }

    @Override
    public JSONObject getTalkGroupsConfig() {
        JSONObject talkGroupConfig = new JSONObject();
        try {
            SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
            KN_TalkGroups_Config_Info talkGroupsRf = new KN_TalkGroups_Config_Info();
            SWIGTYPE_p_void talkGroupsRfConfigInfo = new SWIGTYPE_p_void(KN_TalkGroups_Config_Info.getCPtr(talkGroupsRf), false);
            PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginUiTag, PocLogger.uiCdeTag, "CALLED KN_GetConfigInfo KN_TALKGROUPS_CONFIG_INFO");
            CdeApi.KN_GetConfigInfo(KN_CONFIG_INFO_TYPE.KN_TALKGROUPS_CONFIG_INFO, talkGroupsRfConfigInfo, errorCode);
            int errorcodeEnum = CdeApi.get_enum_KN_ERROR(errorCode);
            PocLogger.logVerbose(logTag, "--- KN_GetConfigInfo error code:" + errorcodeEnum);
            KN_ERROR errorRsp = KN_ERROR.swigToEnum(errorcodeEnum);
            // An engine error returns null, while an exception returns the empty object created
            // above, possibly with only some keys filled in.
            if (errorRsp != KN_ERROR.KN_SUCCESS) {
                PocLogger.logVerbose(logTag, "Error in Config data " + errorRsp);
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.errTag, PocLogger.cdeUiTag, "RETURNED KN_GetConfigInfo KN_TALKGROUPS_CONFIG_INFO--> errorCode : " + errorcodeEnum);
                return null;
            }

            PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginCdeTag, PocLogger.cdeUiTag, "RETURNED KN_GetConfigInfo KN_TALKGROUPS_CONFIG_INFO--> errorCode : " + errorcodeEnum);
            long cPtr = SWIGTYPE_p_void.getCPtr(talkGroupsRfConfigInfo);
            // Non-owning view over talkGroupsRf's memory, which the engine filled in place.
            KN_TalkGroups_Config_Info talkGroupsConfigInfo = new KN_TalkGroups_Config_Info(cPtr, false);
            talkGroupConfig.put("maxChannels", talkGroupsConfigInfo.getMaxChannels());
            talkGroupConfig.put("channelsPerZone", talkGroupsConfigInfo.getChannelsPerZone());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return talkGroupConfig;
    }

    @Override
    public void cancelUserProfileSelection() {
        try {
            // Local state is cleared before the native cancel, so it stays cleared even if the
            // engine reports an error.
            AppState.getInstance().setTgList(new JSONArray());
            engineState = 3;
            AppRestartStateMachine.getInstance().setState(9);
            PocLogger.logVerbose(logTag, "Cancel user profile selection");
            PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginUiTag,
                    PocLogger.uiCdeTag, "Called Cancel user profile selection");
            SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
            CdeApi.KN_CancelUserProfileSelection(errorCode);
            int errorcodeEnum = CdeApi.get_enum_KN_ERROR(errorCode);
            PocLogger.logVerbose(logTag, "KN_CancelUserProfileSelection: " + errorcodeEnum);
            PocLogger.logSignal(PocLogger.cdeTag, PocLogger.pluginCdeTag, PocLogger.cdeUiTag, "RETURNED ->KN_CancelUserProfileSelection: " + errorcodeEnum);
            UIController.getInstance().getLockState().clearState();
        } catch (Exception e) {
            PocLogger.logThrowable(logTag, e);
        }
    }

    /**
     * The parameter shadows the field; this updates the store and lock state but leaves the
     * engineState field unchanged.
     */
    public final void applyEngineState(int engineState) {
        AppRestartStateMachine.getInstance().setState(51);
        AppState.getInstance().setTgList(new JSONArray());
        AppState.getInstance().setState(engineState);
        UIController.getInstance().getLockState().setLockState(engineState);
    }

    @Override
    public ErrorCode continueAppLogin() {
        try {
            // Leaving one of the auto-login init states (50, 51, 52)
            if (engineState == 50 ||
                    engineState == 51 ||
                    engineState == 52) {
                PocLogger.logVerbose(logTag, "mEngineState : " + engineState);

                if (ServiceState2.getInstance().getState() == 2) {
                    PocLogger.logVerbose(logTag, "Setting state as ENUM_STATE_APP_LOGGED_IN");
                    engineState = 3;
                } else {
                    PocLogger.logVerbose(logTag, "Setting state as ENUM_STATE_APP_LOGIN_IN_PROGRESS");
                    engineState = 18;
                }
            }

            SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
            PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginUiTag, PocLogger.uiCdeTag, "CALLED knLogin()");
            CdeApi.KN_Login(errorCode);

            int errorcodeEnum = CdeApi.get_enum_KN_ERROR(errorCode);
            PocLogger.logVerbose(logTag, "KN_Login: " + errorcodeEnum);

            // This block only logs; the checks below decide the result.
            if (KN_ERROR.swigToEnum(errorcodeEnum) != KN_ERROR.KN_SUCCESS) {
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED appLogin--> errorCode : " + errorcodeEnum);

            }

            // On success engineState is left as it stood after the remapping above.
            if (KN_ERROR.swigToEnum(errorcodeEnum) == KN_ERROR.KN_SUCCESS) {
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginCdeTag, PocLogger.cdeUiTag, "RETURNED appLogin--> errorCode : " + errorcodeEnum);
                LocationInfoHolder.InstanceHolder.getInstance().setLoggedIn(true);
                return ErrorCode.ENUM_SUCCESS;
            }

            // Every non-success outcome, including an exception, ends with engineState set to 9;
            // this one also records the pending flag in the settings.
            if (KN_ERROR.swigToEnum(errorcodeEnum) == KN_ERROR.KN_PUT_CLIENT_FS_PENDING) {
                AppState.getInstance().setClientFsPending(true);
                engineState = 9;
                return ErrorCode.ENUM_UPDATE_CLIENT_FS_PENDING;
            }

            if (KN_ERROR.swigToEnum(errorcodeEnum) == KN_ERROR.KN_SUBCRIBER_CONFIG_INVALID) {
                engineState = 9;
                return ErrorCode.ENUM_SERV_FEATURE_NOT_SUPPORTED;
            }
        } catch (Exception e) {
            PocLogger.logThrowable(logTag, e);
        }

        // Reached for any other error code and after an exception.
        engineState = 9;
        return ErrorCode.ENUM_FAILURE;
    }

    @Override
    public ErrorCode autoLogin() {
        ErrorCode result = ErrorCode.ENUM_FAILURE;
        try {
            // The result depends on the listener: with no listener the method returns ENUM_FAILURE
            // even though the state was read.
            KN_AUTOLOGIN_STATE autologinState = getAutologinState();
            if (autologinState == KN_AUTOLOGIN_STATE.KN_AUTOLOGIN_STATE_ENABLED) {
                if (mEngineObserver != null) {
                    mEngineObserver.onOperationStatus(ServiceEventType.ENUM_OPERATION_APP_LOGIN, ErrorCode.ENUM_SUCCESS);
                    result = ErrorCode.ENUM_SUCCESS;
                }
            } else {
                if (mEngineObserver != null) {
                    // engineState changes only when auto-login is not enabled and a listener is
                    // present.
                    engineState = 14;
                    mEngineObserver.onOperationStatus(ServiceEventType.ENUM_OPERATION_APP_AUTO_LOGIN_DISABLED, ErrorCode.ENUM_SUCCESS);
                    result = ErrorCode.ENUM_SUCCESS;
                }
            }
        } catch (final Exception e) {
            PocLogger.logThrowable(logTag, e);
        }

        return result;
    }

    @Override
    public SubscriptionState getSubscriptionStatus() {
        // There is no try block here, so exceptions from the native layer reach the caller.
        SWIGTYPE_p_KN_SUBSCRIPTION_STATUS subscriptionStatus = CdeApi.new_KN_SUBSCRIPTION_STATUS();
        SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
        PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED checkSubscriptionStatus");
        CdeApi.KN_GetSubscriptionStatus(subscriptionStatus, errorCode);
        int errorcodeEnum = CdeApi.get_enum_KN_ERROR(errorCode);
        PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED checkSubscriptionStatus--> errorCode: " + errorcodeEnum);
        // This error code is checked before the status is read; any other error still goes on to
        // read and map the status value.
        if (errorcodeEnum == 1046) {
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED checkSubscriptionStatus--> errorCode: " + errorcodeEnum);
            return SubscriptionState.ENUM_NETWORK_ERROR;
        }
        PocLogger.logVerbose(logTag, "KN_GetSubscriptionStatus: " + errorcodeEnum);
        KN_SUBSCRIPTION_STATUS kn_subscription_status = KN_SUBSCRIPTION_STATUS.swigToEnum(CdeApi.get_enum_KN_SUBSCRIPTION_STATUS(subscriptionStatus));
        PocLogger.logVerbose(logTag, "--- Subcription Status : " + kn_subscription_status);
        // Values not listed in the switch keep ENUM_SUBSCRIPTION_NOT_CONFIGURED.
        SubscriptionState subState = SubscriptionState.ENUM_SUBSCRIPTION_NOT_CONFIGURED;
        switch (kn_subscription_status) {
            case KN_SUBSCRIPTION_SIM_SWAP:
                subState = SubscriptionState.ENUM_SUBSCRIPTION_SIM_SWAP;
                break;
            case KN_SUBSCRIPTION_CANCELLED:
                subState = SubscriptionState.ENUM_SUBSCRIPTION_CANCELLED;
                break;
            case KN_SUBSCRIPTION_DELETED:
                subState = SubscriptionState.ENUM_SUBSCRIPTION_DELETED;
                break;
            case KN_SUBSCRIPTION_DATA_RESET:
                subState = SubscriptionState.ENUM_SUBSCRIPTION_DATA_RESET;
                break;
            case KN_SUBSCRIPTION_ENABLED:
                subState = SubscriptionState.ENUM_SUBSCRIPTION_ENABLED;
                break;
            case KN_INVALID_SUBSCRIPTION_STATE:
                subState = SubscriptionState.ENUM_INVALID_SUBSCRIPTION_STATE;
                break;
            default:
                break;
        }
        return subState;
    }

    @Override
    public ErrorCode setDisplayName(String mesdsn) {
        try {
            SWIGTYPE_p__KN_ERROR errorCode = CdeApi.new_KN_ERROR();
            // The name is passed to the engine as is; the result is only success or failure, and
            // exceptions count as failure.
            CdeApi.KN_SetSubscriberName(mesdsn, errorCode);
            int errorcodeEnum = CdeApi.get_enum_KN_ERROR(errorCode);
            PocLogger.logVerbose(logTag, "KN_SetSubscriberName: " + errorcodeEnum);
            if (KN_ERROR.swigToEnum(errorcodeEnum) == KN_ERROR.KN_SUCCESS) {
                return ErrorCode.ENUM_SUCCESS;
            }
        } catch (final Exception e) {
            PocLogger.logThrowable(logTag, e);
        }
        return ErrorCode.ENUM_FAILURE;
    }

	@Override
	public JSONObject getEmrgConfig(){

			JSONObject json = null;

			try {



				PocLogger.logMessage(logTag, "------Entering getEMRConfigInfo() ------");

				json = new JSONObject();

				SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();

				// Exactly two destination nodes are allocated, and the read loop further down
				// indexes 0 and 1 with no bound check, so both counts must change together.
				KN_EmergencyDestinationNode_Array emrgDstArr = new KN_EmergencyDestinationNode_Array(2);


				KN_EmergencyConfigInfo emrgConfigInfo = new KN_EmergencyConfigInfo();

				// Every slot gets a node before the array is attached, so the native side has a
				// destination node in both entries to write into.
				for (int i = 0; i < 2; i++) {
					emrgDstArr.setitem(i, new KN_EmergencyDestinationNode());
				}


				emrgConfigInfo.setEmrgDstNodeList(emrgDstArr.cast());

				// The wrapper is built with ownership false, so it only borrows the native address
				// of emrgConfigInfo and frees nothing; emrgConfigInfo must stay reachable until
				// the received copy below has been read.
				SWIGTYPE_p_void swigTypePVoid = new SWIGTYPE_p_void(KN_EmergencyConfigInfo.getCPtr(emrgConfigInfo), false);


				PocLogger.logSignal(PocLogger.uiTag, PocLogger.pluginUiTag, PocLogger.uiCdeTag, "CALLED KN_GetConfigInfo");


				CdeApi.KN_GetConfigInfo(KN_CONFIG_INFO_TYPE.KN_EMERGENCY_CONFIG_INFO, swigTypePVoid, error);


				int errorCode = CdeApi.get_enum_KN_ERROR(error);

				PocLogger.logMessage(logTag, "--- KN_GetConfigInfo error code:"+errorCode);

				// On any code other than success the method returns null; if an exception is
				// thrown instead, the partly filled or empty json is returned, so callers cannot
				// treat a non-null result as complete.
				if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {


					PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginCdeTag, PocLogger.cdeUiTag, "RETURNED KN_GetConfigInfo --> " + errorCode);



					// Reads the same native address that was passed in, so emrgConfigInfoReceived
					// views the struct the call filled in place rather than a new allocation; it
					// is also non-owning.
					long  cPtrEmrgencyConfigInfo = SWIGTYPE_p_void.getCPtr(swigTypePVoid);


					KN_EmergencyConfigInfo emrgConfigInfoReceived = new KN_EmergencyConfigInfo(cPtrEmrgencyConfigInfo,false);


					// The location timer is pushed to the emergency calls manager before the JSON
					// is built, so that side effect has already happened if a later put throws.
					EmrgCallsManager.InstanceHolder.getInstance().setLocUpdateTime(emrgConfigInfoReceived.getEmrLocTimer());

					json.put("emrLocTimer", emrgConfigInfoReceived.getEmrLocTimer());
					json.put("selfEmrgInitFlag", emrgConfigInfoReceived.getSelfEmrgStartFlag());
					json.put("selfEmrgCancelFlag",emrgConfigInfoReceived.getSelfEmrgCancelFlag());
					json.put("orgEmrgNotificationConfig", emrgConfigInfoReceived.getOutgoingEmrgAlertConfig());
					json.put("rcvEmrgNotificationConfig", emrgConfigInfoReceived.getIncomingEmrgAlertConfig());
					json.put("emrgTalkGrpSteeringMode",emrgConfigInfoReceived.getEmrgTalkGrpSteeringMode());
					json.put("emrgDstType",emrgConfigInfoReceived.getEmrgDstType().swigValue());
					json.put("emrgCallMode",emrgConfigInfoReceived.getEmrgCallMode().swigValue());
					// The call mode is also kept in shared app state, not just returned, so other
					// readers see it without calling this method.
					AppState.emrgCallMode = emrgConfigInfoReceived.getEmrgCallMode().swigValue();
					json.put("emrgHardPTTMode",emrgConfigInfoReceived.getEmrgHardPTTMode().swigValue());
					json.put("emrgCancelReaonPopup",emrgConfigInfoReceived.getEmrgCancelReaonPopup());

					// Get Emergency Data Nodes
					emrgDstArr = KN_EmergencyDestinationNode_Array.frompointer(emrgConfigInfoReceived.getEmrgDstNodeList());
					JSONArray emrgDstNodeJArr = new JSONArray();

					// Destination nodes are only reported for the pre-defined destination type;
					// for any other type emrgDstNodeList is still written, but as an empty array.
					if(emrgConfigInfoReceived.getEmrgDstType() == KN_EMERGENCY_DESTINATION_TYPE.KN_ED_TYPE_PRE_DEFINED){


						for(int i=0; i < 2; i++) {


							String uri = emrgDstArr.getitem(i).getEntryUri();
							int entryPriority = emrgDstArr.getitem(i).getEntryPriority();

							int entryType = emrgDstArr.getitem(i).getEntryType().swigValue();

							JSONObject emrgDstNodeJObj = new JSONObject();
							emrgDstNodeJObj.put("uri", uri);
							emrgDstNodeJObj.put("priority", entryPriority);
							emrgDstNodeJObj.put("entryType", entryType);

							emrgDstNodeJArr.put(emrgDstNodeJObj);

						}



					}

					json.put("emrgDstNodeList",emrgDstNodeJArr);

				}else {

					PocLogger.logMessage(logTag, "Error in Emrg Config data "+KN_ERROR.swigToEnum(errorCode));

					PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.errTag, PocLogger.cdeUiTag, "RETURNED KN_GetConfigInfo Error Code -->" + errorCode);

					return null;
				}

				PocLogger.logMessage(logTag, "------Exiting getEMRConfigInfo() ------");



				return json;



			}  catch (Exception e) {
				PocLogger.logMessage(logTag, "---Error in getEMRConfigInfo()---" + e.getMessage());
			}



		return json;

	}


	/**
	 * Picks the next step after initialisation and reports it to the listener. Order matters:
	 * cross-carrier support is set first, the SSO branch returns early, and only then is
	 * activation or subscription state checked.
	 */
	public void checkActivationStatus() {


		PocLogger.logMessage(logTag,"-------- checkActivationStatus---------");

		if(DeviceSpecificConfiguration.isCcForIpv6Enabled()) {

			// The carrier type is read before enableCrossCarrierSupport so a change made by that
			// call can be detected by comparing it with the value afterwards.
			CarrierType fromCarrierType = AppState.getInstance().getCarrierType();

			enableCrossCarrierSupport();

					PocLogger.logMessage(logTag, "checkActivationStatus - Previous CarrierType =" + fromCarrierType + " Current CarrierType =" + AppState.getInstance().getCarrierType());

					if (fromCarrierType != AppState.getInstance().getCarrierType()) {

						// The network event is sent from a new thread so this method does not wait
						// for it; the thread only starts when the carrier type actually changed.
						new Thread(new Runnable() {
							@Override
							public void run() {
								Thread.currentThread().setName("checkActivationStatusThread");
								if (AppState.getInstance().isCellularUp()
										&& DroidApiManager.getInstance().isWifiUp()) {
									JNIBridge.receivedEventString(34, "", "", -1L);
									if (AppState.pttOverDefaultEnabled && !AppState.getInstance().ptxOverDefault) {
										PocLogger.logMessage(getLifecycleClassName(), "Send PTX over Default Network...");
										PocMisc.getInstance().setDefaultNetwork(null);
										APIAgent.getInstance().setPttOverDefaultNetwork(true);
									}
								} else {
									JNIBridge.receivedEventString(29, "", "", -1L);
								}
							}
						}).start();
					}

		}else {
			enableCrossCarrierSupport();
		}



		if (FeatureFlags2.ssoSupported && AppState.getInstance().getLoginType() == LoginType2.ENUM_LOGIN_TYPE_COMMAND_CENTRAL) {
			PocLogger.logMessage(logTag, "SSO Relogin called  onAccessTokenInfoCallback() ENUM_GET_ACCESS_TOKEN");
			// The SSO path sets the same engine state as the activation paths and returns, so no
			// device or subscription state is read for it.
			engineState = 4;
			UIController.getInstance().getEventState().onAccessTokenInfo(AccessTokenEvent.ENUM_GET_ACCESS_TOKEN);
			return;
		}

		if (!FeatureFlags2.externalIdmSupported && !AppState.externalIdmClient) {

       			 	DeviceState  deviceState = null;
					SubscriptionState  subscriptionStatus = null;

                 // Only one of the two states is fetched, depending on the flag; the other stays
                 // null and the flag is checked again below to pick the matching branch.
                 if(FeatureFlags2.deviceStateSupported){

					 deviceState = getDeviceState();

				 } else {

					 subscriptionStatus = getSubscriptionStatus();
				 }

				if(FeatureFlags2.deviceStateSupported){

					if (deviceState == DeviceState.ENUM_DEV_STATE_ACTIVATED) {

						PocLogger.logMessage(logTag,"KN_OnInitCompleteCB: Proceed to login " + deviceState);

						PocLogger.logMessage(logTag,"DroidApiManager.getInstance().getStoredVersionName() " + DroidApiManager.getInstance().getVolumeScale());
						DeviceLoginType loginTypeValue = getDeviceLoginType();

						PocLogger.logMessage(logTag,"---- checkActivationStatus() loginType-----" + loginTypeValue);

						if (FeatureFlags2.deviceLoginTypeSupported) {

							SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();

							PocLogger.logMessage(logTag,"KN_SetDeviceLoginType: calling with App state ->  " + loginTypeValue);
							PocLogger.logSignal(PocLogger.uiTag, PocLogger.pluginUiTag, PocLogger.uiCdeTag, "CALLED KN_SetDeviceLoginType");


							// Only explicit and implicit are passed on; any other login type value
							// makes no native call.
							if (loginTypeValue == DeviceLoginType.ENUM_DEV_LOGIN_EXPLICIT) {

								CdeApi.KN_SetDeviceLoginType(KN_DEV_LOGIN_TYPE.KN_DEV_LOGIN_EXPLICIT, error);
							} else if (loginTypeValue == DeviceLoginType.ENUM_DEV_LOGIN_IMPLICIT) {

								CdeApi.KN_SetDeviceLoginType(KN_DEV_LOGIN_TYPE.KN_DEV_LOGIN_IMPLICIT, error);
							}
						}



						// Both upgrade branches require a non-explicit login; which one applies
						// depends on isPttAppPackage(2). Only the second one also flushes the
						// queue and marks the client feature set as pending.
						if (loginTypeValue != DeviceLoginType.ENUM_DEV_LOGIN_EXPLICIT && APIAgent.getInstance().isPttAppPackage(2) && DroidApiManager.getInstance().getStoredVersion() < 150) {

							PocLogger.logMessage(logTag,"Upgrade detected in CheckActivationStatus ");
							PocMisc.getInstance().callSetCdeGenericApi(9);



						}else if (loginTypeValue != DeviceLoginType.ENUM_DEV_LOGIN_EXPLICIT && DroidApiManager.getInstance().getVolumeScale() == 0.0f && !APIAgent.getInstance().isPttAppPackage(2)) {

							PocLogger.logMessage(logTag,"Upgrade detected in CheckActivationStatus ");
							PocMisc.getInstance().callSetCdeGenericApi(9);

							DroidApiManager.getInstance().flushQueue();
							AppState.getInstance().setClientFsPending(true);

						} else {

							// Reached when no upgrade branch matched, and reports a plain app
							// start.
							if (mEngineObserver != null) {
								mEngineObserver.onOperationStatus(ServiceEventType.ENUM_OPERATION_APP_START, ErrorCode.ENUM_SUCCESS);
							}


						}

					} else if (deviceState == DeviceState.ENUM_DEV_STATE_NOT_ACTIVATED) {

						PocLogger.logMessage(logTag,"KN_OnInitCompleteCB: Confirm Activation " + deviceState);

						engineState = 4;
						if (mEngineObserver != null) {
							mEngineObserver.onOperationStatus(ServiceEventType.ENUM_OPERATION_APP_SERVICE_ACTIVATE, ErrorCode.ENUM_SUCCESS);
						}

					} else if (deviceState == DeviceState.ENUM_DEV_STATE_SIM_SWAP) {
						PocLogger.logMessage(logTag,"KN_OnInitCompleteCB: Confirm Activation SIM SWAP " + deviceState);

						engineState = 4;
						if (mEngineObserver != null) {
							mEngineObserver.onOperationStatus(ServiceEventType.ENUM_OPERATION_SIM_SWAP, ErrorCode.ENUM_SUCCESS);
						}
					} else if (deviceState == DeviceState.ENUM_DEV_STATE_DATA_RESET) {
						PocLogger.logMessage(logTag,"--------- Data Got Reset since it got Corrupted -------");

						if (mEngineObserver != null) {
							mEngineObserver.onOperationStatus(ServiceEventType.ENUM_OPERATION_DATA_RESET, ErrorCode.ENUM_SUCCESS);
						}
					} else if (deviceState == DeviceState.ENUM_NETWORK_ERROR) {

						PocLogger.logMessage(logTag,"------- CDE Returned N/W Error ----------");

						DroidApiManager droidApiManager = DroidApiManager.getInstance();

						if (AppState.getInstance().isCellularUp() && droidApiManager.isWifiUp()) {

							droidApiManager.sendWifiUp();

						} else {

							droidApiManager.send3GUp();
						}


						// This blocks the calling thread for four seconds after the network-up
						// event, before the network is checked again. An interrupt is only
						// printed, and the wait simply ends early.
						try {
							Thread.sleep(4000);
						} catch (InterruptedException e) {

							e.printStackTrace();
						}


						// If the network is still not valid, nothing is reported to the listener.
						// Unlike the other branches, this call does not check listener for null.
						if (DroidApiManager.getInstance().isNetworkValid()) {

							if (AppState.getInstance().hasPriorLogin()) {


								mEngineObserver.onOperationStatus(ServiceEventType
										.ENUM_OPERATION_APP_START, ErrorCode.ENUM_SUCCESS);

							} else {

								mEngineObserver.onOperationStatus(ServiceEventType
										.ENUM_OPERATION_APP_SERVICE_ACTIVATE, ErrorCode.ENUM_SUCCESS);
							}
						}
					} else {
						UIController.appLaunched =true;

						PocLogger.logMessage(logTag,"Received DeviceState" + deviceState);
					}

				} else {

						if (subscriptionStatus == SubscriptionState.ENUM_SUBSCRIPTION_NOT_CONFIGURED) {

							PocLogger.logMessage(logTag,"KN_OnInitCompleteCB: Confirm Activation " + subscriptionStatus);

							engineState = 4;
							if (mEngineObserver != null) {
								mEngineObserver.onOperationStatus(ServiceEventType.ENUM_OPERATION_APP_SERVICE_ACTIVATE, ErrorCode.ENUM_SUCCESS);
							}

						} else if (subscriptionStatus == SubscriptionState.ENUM_SUBSCRIPTION_SIM_SWAP) {
							PocLogger.logMessage(logTag,"KN_OnInitCompleteCB: Confirm Activation SIM SWAP " + subscriptionStatus);

							engineState = 4;
							if (mEngineObserver != null) {
								mEngineObserver.onOperationStatus(ServiceEventType.ENUM_OPERATION_SIM_SWAP, ErrorCode.ENUM_SUCCESS);
							}
						} else if (subscriptionStatus == SubscriptionState.ENUM_SUBSCRIPTION_DATA_RESET) {
							PocLogger.logMessage(logTag,"--------- Data Got Reset since it got Corrupted -------");

							if (mEngineObserver != null) {
								mEngineObserver.onOperationStatus(ServiceEventType.ENUM_OPERATION_DATA_RESET, ErrorCode.ENUM_SUCCESS);
							}
						} else if (subscriptionStatus == SubscriptionState.ENUM_NETWORK_ERROR) {

							PocLogger.logMessage(logTag,"------- CDE Returned N/W Error ----------");

							DroidApiManager droidApiManager = DroidApiManager.getInstance();

							// Unlike the device-state branch above, the subscription path only
							// checks Wi-Fi here and does not require cellular to be up too.
							if (droidApiManager.isWifiUp()) {

								droidApiManager.sendWifiUp();

							} else {

								droidApiManager.send3GUp();
							}


							try {
								Thread.sleep(4000);
							} catch (InterruptedException e) {

								e.printStackTrace();
							}


							if (DroidApiManager.getInstance().isNetworkValid()) {

								if (AppState.getInstance().hasPriorLogin()) {


									mEngineObserver.onOperationStatus(ServiceEventType.ENUM_OPERATION_APP_START, ErrorCode.ENUM_SUCCESS);

								} else {

									mEngineObserver.onOperationStatus(ServiceEventType.ENUM_OPERATION_APP_SERVICE_ACTIVATE, ErrorCode.ENUM_SUCCESS);
								}
							}
						} else {

							if (mEngineObserver != null) {
								mEngineObserver.onOperationStatus(ServiceEventType
										.ENUM_OPERATION_APP_START, ErrorCode.ENUM_SUCCESS);
							}
						}


				}


		} else {

			PocLogger.logMessage(logTag,"isExternalIDMSupported Client, Provide Serial no to CDE");
			engineState = 4;
			if(mEngineObserver != null) {
				mEngineObserver.onOperationStatus (ServiceEventType.ENUM_OPERATION_APP_SERVICE_ACTIVATE, ErrorCode.ENUM_SUCCESS);
			}
		}
	}

	@Override
	public OperationResult getSelfSubscription() {
		try {


			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			SWIGTYPE_p_KN_SUBSCRIPTION_TYPE subType = CdeApi.new_KN_SUBSCRIPTION_TYPE();

			PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pltTag, PocLogger.pltCdeTag, "CALLED getSelfSubscription");

			CdeApi.KN_GetSubscriptionType(subType, error);

			int errorCode = CdeApi.get_enum_KN_ERROR(error);

			PocLogger.logMessage(logTag,"KN_GetSubscriptionType: "+errorCode);

			if(KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {

				PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED getSelfSubscription--> errorCode : "+errorCode);

				int subscriptionType = CdeApi.get_enum_KN_SUBSCRIPTION_TYPE(subType);
				KN_SUBSCRIPTION_TYPE sub = KN_SUBSCRIPTION_TYPE.swigToEnum(subscriptionType);
				PocLogger.logMessage(logTag,"KN_SUBSCRIPTION_TYPE: "+sub);

				if(sub == KN_SUBSCRIPTION_TYPE.KN_SUB_TYPE_CORPORATE ) {

					return OperationResult.ENUM_SUBCRIPTION_TYPE_CORPORATE;

				} else if (sub == KN_SUBSCRIPTION_TYPE.KN_SUB_TYPE_CORPORATE_PUBLIC) {


					return OperationResult.ENUM_SUBCRIPTION_TYPE_CORPORATE_PUBLIC;


				}
			}else{

				PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED getSelfSubscription--> errorCode : "+errorCode);

			}
		}catch(Exception e)
		{
			PocLogger.logThrowable(logTag,e);
		}
		return OperationResult.ENUM_SUBCRIPTION_TYPE_PUBLIC;
	}
	/**
	 * Starts the alarm engine with state 1. The error code is only logged, and failures never
	 * reach the caller.
	 */
	public void initAlarmEngine() {
		try {

			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			short state = 1;

			PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pltTag, PocLogger.pltCdeTag, "CALLED KN_InitAlarmEngine with value" +state);

			CdeApi.KN_InitAlarmEngine(state, error);

			int errorcode = CdeApi.get_enum_KN_ERROR(error);

			PocLogger.logMessage(logTag,"KN_InitAlarmEngine: "+errorcode);

			PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED KN_InitAlarmEngine--> errorCode:" +errorcode);


		}catch(Exception e)
		{
			PocLogger.logThrowable(logTag,e);
		}

	}



	/**
	 * The state is returned even when the native call fails, so the caller gets whatever the
	 * unwritten out-value holds; the error is only logged.
	 */
	public final KN_AUTOLOGIN_STATE getAutologinState()
	{
		SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
		PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pltTag, PocLogger.pltCdeTag,"CALLED getAutologinState");
		SWIGTYPE_p_KN_AUTOLOGIN_STATE autoLoginState=CdeApi.new_KN_AUTOLOGIN_STATE();
		CdeApi.KN_GetAutoLoginState(autoLoginState, error);
		int errorcode = CdeApi.get_enum_KN_ERROR( error );
		if(KN_ERROR.swigToEnum(errorcode) == KN_ERROR.KN_SUCCESS) {

			PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED getAutologinState--> errorCode: "+ errorcode);
		}else
		{
			PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag,"RETURNED getAutologinState--> errorCode : " +errorcode);

		}
		PocLogger.logMessage(logTag,"KN_GetAutoLoginState: "+errorcode);
		PocLogger.logMessage(logTag,"autoLoginState:"+CdeApi.get_enum_KN_AUTOLOGIN_STATE(autoLoginState));
		return KN_AUTOLOGIN_STATE.swigToEnum(CdeApi.get_enum_KN_AUTOLOGIN_STATE(autoLoginState));

	}

	@Override
	public ErrorCode setWifiOnlyClient () {




		try {


			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();

			PocLogger.logSignal(PocLogger.uiTag,PocLogger.pluginUiTag, PocLogger.uiCdeTag,
					"CALLED KN_SetWifiOnlyClient");
			CdeApi.KN_SetWifiOnlyClient(error);
			int errorCode = CdeApi.get_enum_KN_ERROR(error);
			PocLogger.logMessage(logTag,"KN_SetWifiOnlyClient: "+errorCode);

			if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
				PocLogger.logSignal(PocLogger.uiTag, PocLogger.pluginCdeTag, PocLogger.cdeUiTag,
						"RETURNED KN_SetWifiOnlyClient--> errorCode : " + errorCode);

				return ErrorCode.ENUM_SUCCESS;
			} else {

				PocLogger.logSignal(PocLogger.uiTag, PocLogger.errTag, PocLogger.cdeUiTag,
						"RETURNED KN_SetWifiOnlyClient--> errorCode : " + errorCode);
			}

		} catch(Exception e) {

			PocLogger.logThrowable(logTag, e);

		}






			return ErrorCode.ENUM_FAILURE;

		}


		@Override
		public ErrorCode appLoginWithFeatureSetCheck() {
			try {
				engineState = 18;
								DroidApiManager droidApiManager = DroidApiManager.getInstance();

				boolean isInstaDrxActiveFS = PocMisc.getInstance().isDrxActiveInFeatureSet();

				PocLogger.logMessage(logTag, "appLogin isInstaDrxActiveFS=" + isInstaDrxActiveFS);

				int batteryLevel = droidApiManager.getStoredVersion();

				// The two values from droidApiManager are compared as stored and current versions.
				// A lower stored value marks an upgrade, and the settings enabled here only apply
				// when getScale() is at least 8.3.
				if (batteryLevel < droidApiManager.getCurrentVersionCode()) {

					if (droidApiManager.getScale() >= 8.3 ) {

						PocLogger.logMessage(logTag, "droidApiManager.getAppVersionName() >= 8.3 ===== ");
						SettingsManager2.getInstance().setIpaEnabled(true);
						SettingsManager2.getInstance().setMissCallAlertEnabled(true);
						SettingsManager2.getInstance().setAudioAlertEnabled(true);
						SettingsManager2.getInstance().setGroupColorEnabled(true);

					}

					AppState.getInstance().setVersionUpgraded(true);


				}

				PocLogger.logMessage(logTag, "------------ appLogin() Current Version is " + droidApiManager.getCurrentVersionCode() +
						"and Stored Version is " + droidApiManager.getStoredVersion());

				// An upgrade, or a pending upgrade, skips login and goes to the feature-set update
				// in the else branch.
				if (batteryLevel >= droidApiManager.getCurrentVersionCode() && !AppState.getInstance().isUpgradePending()) {
					// The feature set is sent first when it is not yet set and the subscription is
					// not cancelled, and exactly one of network-ready and InstaDRX-active holds.
					// For example, network ready with InstaDRX inactive qualifies, but both true
					// does not.
					if (getSubscriptionStatus() != SubscriptionState.ENUM_SUBSCRIPTION_CANCELLED &&

							((AppInitManager.getInstance().isNetworkReady() && !isInstaDrxActiveFS && !AppState.getInstance().isFeatureBitSet())
									|| (!AppInitManager.getInstance().isNetworkReady()
									&& isInstaDrxActiveFS && !AppState.getInstance().isFeatureBitSet()))) {

						PocLogger.logMessage(logTag, "appLogin setClientFeatureSet to update InstaDRX featurebit");
						// The flag is set before the call and cleared if the call fails, so it is
						// only left set after a successful update.
						AppState.getInstance().setClientFeatureSetFlag(true);

						if (setClientFeatureSet()) {

							return ErrorCode.ENUM_SUCCESS;

						} else {
							AppState.getInstance().setClientFeatureSetFlag(false);
						}

					} else {

						SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();

						PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pltTag, PocLogger.pltCdeTag,
								"CALLED appLogin");

						CdeApi.KN_Login(error);
						int errorCode = CdeApi.get_enum_KN_ERROR(error);
						PocLogger.logMessage(logTag, "KN_Login: " + errorCode);

						if (KN_ERROR.swigToEnum(errorCode) != KN_ERROR.KN_SUCCESS) {
							PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag,
									"RETURNED appLogin--> errorCode: "+ error);

						}
						if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {

							PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag,
									"RETURNED appLogin--> errorCode:"+ errorCode);


							return ErrorCode.ENUM_SUCCESS;

						} else if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_PUT_CLIENT_FS_PENDING) {

							AppState.getInstance().setClientFsPending(true);
							engineState = 9;
							return ErrorCode.ENUM_UPDATE_CLIENT_FS_PENDING;


						} else if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUBCRIBER_CONFIG_INVALID) {

							engineState = 9;
							return ErrorCode.ENUM_SERV_FEATURE_NOT_SUPPORTED;

						}

					}


				} else {

					PocLogger.logMessage(logTag, "------------ appLogin() the New Version is Detected ------- Version is " + droidApiManager.getCurrentVersionCode());
					if (setClientFeatureSet()) {

						return ErrorCode.ENUM_SUCCESS;

					}
				}
			} catch (Exception e) {

				PocLogger.logThrowable(logTag, e);

			}

			engineState = 9;
			return ErrorCode.ENUM_FAILURE;
		}

/**
 * Bridges the app to the CDE native layer through the SWIG-generated CdeApi. Each call creates a
 * native error holder and checks it against KN_SUCCESS before reading any output.
 */

  /*
   * Get the Client Config Data
   */
  public String getClientConfigInfo() {
    try {
      SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();

      KN_ClientConfigInfo configData = new KN_ClientConfigInfo();
      // Sizes the content field to 8192 characters before the call, so the field has room for the
      // native side to fill. The returned text is read back from this same field.
      char[] chars = new char[8192];
      configData.setPFileContent(new String(chars));
      // The wrapper is built with ownership false, so it never frees the struct; configData keeps
      // ownership of the native memory.
      SWIGTYPE_p_void configInfo = new SWIGTYPE_p_void(
          KN_ClientConfigInfo.getCPtr(configData), false);

      CdeApi.KN_GetConfigInfo(
          KN_CONFIG_INFO_TYPE.KN_CLIENT_CONFIG_INFO,
          configInfo, error);

      int hello = CdeApi.get_enum_KN_ERROR(error);

      // Only KN_SUCCESS returns the file content. Every other result, and any exception, ends in
      // the null return below.
      if (KN_ERROR.swigToEnum(hello) == KN_ERROR.KN_SUCCESS) {

        configData.getFileLen();

        return configData.getPFileContent();
      } else if (KN_ERROR.swigToEnum(hello) == KN_ERROR.KN_SUBSCRIBER_INFO_UNAVAILABLE) {
        PocLogger.logMessage(cdeManagerClassName,
            "----KN_GetConfigInfo: KN_ERROR.KN_SUBSCRIBER_INFO_UNAVAILABLE");
      }
    } catch (Exception e) {
      PocLogger.logMessage(cdeManagerClassName,
          "--- getClientConfigInfo Exception occurs!!!" + e.getMessage());
      e.printStackTrace();
    }

    return null;
  }

  /*
   * Get PTX Config Info from CDE and fill it into the given object
   */

  @Override
  public void fillPtxConfigInfo(JSONObject jsonObject) {

    // Kept outside the try so the error code read from the native call is in scope for the failure
    // branch.
    int hello = 0;

    try {

      KN_PTX_Config_Info configData;
      JSONObject data = new JSONObject();
      SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();

      configData = new KN_PTX_Config_Info();
      SWIGTYPE_p_void configInfo = new SWIGTYPE_p_void(
          KN_PTX_Config_Info.getCPtr(configData), false);

      // Signals the outgoing call to the UI log before the native request is made.
      PocLogger.logSignal(PocLogger.uiTag, PocLogger.pluginUiTag, PocLogger.uiCdeTag,
          "CALLED getPTXConfigInfoData");

      CdeApi.KN_GetConfigInfo(KN_CONFIG_INFO_TYPE.KN_PTX_CONFIG_INFO,
          configInfo, error);

      hello = CdeApi.get_enum_KN_ERROR(error);
      // The raw numeric code is logged before it is mapped, so unexpected values are still
      // recorded.
      PocLogger.logMessage(cdeManagerClassName, "--- KN_PTX_Config_Info error code:"
          + hello);

      if (KN_ERROR.swigToEnum(hello) == KN_ERROR.KN_SUCCESS) {

        PocLogger.logSignal(PocLogger.uiTag, PocLogger.pluginCdeTag,
            PocLogger.cdeUiTag,
            "RETURNED KN_PTX_Config_Info--> errorCode : " + hello);

        // Re-wraps the same native pointer that was handed to KN_GetConfigInfo, without ownership,
        // so the getters below read what the native call wrote.
        long infoPtr = SWIGTYPE_p_void.getCPtr(configInfo);
        configData = new KN_PTX_Config_Info(infoPtr, false);

        String aUserID = configData.getAUserID();

        String aPV = configData.getAPV();

        String aAuthKey = configData.getAAuthKey();

        short isOnCallLocUpdateEnabled = configData
            .getBIsOnCallLocUpdateEnabled();

        int onCallLocUpdateIntrvl = configData.getIOnCallLocUpdateIntrvl();

        short isPTX_Msg_DRecp_Enabled = configData.getBIsPTX_Msg_DRecp_Enabled();

        short isPTX_Msg_FMem_GTag = configData.getBIsPTX_Msg_FMem_GTag();

        configData.getIBucketListCount();

        int iGeoFence_Dist_MUnit = configData.getIGeoFence_Dist_MUnit();

        short isPTX_Msg_RRecp_Enabled = configData.getBIsPTX_Msg_RRecp_Enabled();

        int iMax_Cell_MM_Msg_Size = configData.getIMax_Cell_MM_Msg_Size();

        int iMax_TextMsg_Size = configData.getIMax_TextMsg_Size();

        int iMax_User_PreDef_Msg = configData.getIMax_User_PreDef_Msg();

        int iMax_Wifi_MM_Msg_Size = configData.getIMax_Wifi_MM_Msg_Size();

        int iOnCallLocUpdateIntrvl = configData.getIOnCallLocUpdateIntrvl();

        int isgw_AuthMech = configData.getISGW_AuthMech();

        int iMapStatsReportIntrvl = configData.getIMapStatsReportIntrvl();

        int iMapProviderId = configData.getIMapProviderId();

        String aGoogleMapsAPIKey = configData.getAGoogleMapsAPIKey();
        int isgw_HearBeat_Intrvl = configData.getISGW_HearBeat_Intrvl();
        int iMin_VoiceMsg_FBK_Len = configData.getIMin_VoiceMsg_FBK_Len();

        String asgw_loc_cell_uri = configData.getASGW_loc_cell_uri();

        String asgw_loc_wifi_uri = configData.getASGW_loc_wifi_uri();

        KN_CB_Bucket_Info bucketListInfo = configData.getSBucketListInfo();

        String sBucketName = bucketListInfo.getABucketName();

        bucketListInfo.getEBucket();

        KN_CBL_Config_Info cblURLInfo = configData.getSCBL_URL_Info();

        String sgw_root_cell_uri = cblURLInfo.getSgw_root_cell_uri();
        String sgw_root_wifi_uri = cblURLInfo.getSgw_root_wifi_uri();
        String cMapCellUri = cblURLInfo.getMap_cell_uri();

        String gcell_uri = cblURLInfo.getMap_gcell_uri();
        String gwifi_uri = cblURLInfo.getMap_gwifi_uri();

        String cMapWifiUri = cblURLInfo.getMap_wifi_uri();
        String cAuthCellUri = cblURLInfo.getAuth_cell_uri();
        String cAuthWifiUri = cblURLInfo.getAuth_wifi_uri();
        KN_PTX_Intrvl_Conf fenceNotifInterval = configData
            .getSGFence_Notif_Intrvl();
        configData.getSGFence_Notif_Threshold();
        KN_PTX_Intrvl_Conf fenceDistance = configData.getSGFence_Distance();
        KN_PTX_Intrvl_Conf fencePeriodicInterval = configData
            .getSGFence_Period_Intrvl();
        KN_PTX_Intrvl_Conf fenceLocUpdateInterval = configData
            .getSGFence_PLoc_Update_Intrvl();

        // Writes into the caller's object, not a new one. Keys already present are overwritten
        // with the CDE values.
        JSONObject configJSONData = jsonObject;

        configJSONData.put("cbMdn", aUserID);

        configJSONData.put("cbPV", aPV);

        configJSONData.put("mmMsgSizeCell", iMax_Cell_MM_Msg_Size);

        configJSONData.put("mmMsgSizeWiFi", iMax_Wifi_MM_Msg_Size);

        configJSONData.put("maxTextMsgSize", iMax_TextMsg_Size);

        configJSONData.put("msgDREnable", isPTX_Msg_DRecp_Enabled);

        configJSONData.put("fenceUnit", iGeoFence_Dist_MUnit);

        configJSONData.put("msgRREnable", isPTX_Msg_RRecp_Enabled);

        configJSONData.put("fleetMemGeoTag", isPTX_Msg_FMem_GTag);

        configJSONData.put("maxUsrDefinedMsg", iMax_User_PreDef_Msg);

        configJSONData.put("sgUriCell", sgw_root_cell_uri);

        configJSONData.put("sgUriWiFi", sgw_root_wifi_uri);

        configJSONData.put("authUriCell", cAuthCellUri);

        configJSONData.put("authUriWiFi", cAuthWifiUri);

        configJSONData.put("sgAuthType", isgw_AuthMech);

        configJSONData.put("mapUriCell", cMapCellUri);

        configJSONData.put("mapUriWiFi", cMapWifiUri);

        configJSONData.put("cbPtxDb", sBucketName);

        configJSONData.put("fenceDefaultLocIntvl",
            fenceLocUpdateInterval.getIDefault_Val());
        configJSONData.put("fenceMaxLocIntvl",
            fenceLocUpdateInterval.getIMax_Val());
        configJSONData.put("fenceMinLocIntvl",
            fenceLocUpdateInterval.getIMin_Val());

        configJSONData.put("fenceDefaultDistance",
            fenceDistance.getIDefault_Val());
        configJSONData.put("fenceMaxDistance", fenceDistance.getIMax_Val());
        configJSONData.put("fenceMinDistance", fenceDistance.getIMin_Val());

        configJSONData.put("fenceDefaultPeriod",
            fencePeriodicInterval.getIDefault_Val());
        configJSONData
            .put("fenceMaxPeriod", fencePeriodicInterval.getIMax_Val());
        configJSONData
            .put("fenceMinPeriod", fencePeriodicInterval.getIMin_Val());

        configJSONData.put("fenceDefaultNotifIntval",
            fenceNotifInterval.getIDefault_Val());
        configJSONData
            .put("fenceMaxNotifIntval", fenceNotifInterval.getIMax_Val());
        configJSONData
            .put("fenceMinNotifIntval", fenceNotifInterval.getIMin_Val());

        // The notification-count keys take the same getters as the notification-interval keys
        // above.
        configJSONData.put("fenceDefaultNotifCount",
            fenceNotifInterval.getIDefault_Val());
        configJSONData.put("fenceMaxNotifCount", fenceNotifInterval.getIMax_Val());
        configJSONData.put("fenceMinNotifCount", fenceNotifInterval.getIMin_Val());

        configJSONData.put("bearerType", PocMisc.getInstance().getActiveBearer());

        configJSONData.put("onCallLocEnabled", isOnCallLocUpdateEnabled);

        configJSONData.put("onCallLocInterval", onCallLocUpdateIntrvl);

        configJSONData.put("iMapStatsreportInterval", iMapStatsReportIntrvl);
        configJSONData.put("iMapProviderId", iMapProviderId);

        configJSONData.put("sgwHeartBeatInterval", isgw_HearBeat_Intrvl);
        configJSONData.put("minVoiceMsgFBKLen", iMin_VoiceMsg_FBK_Len);

        configJSONData.put("asgwCellLocationUri", asgw_loc_cell_uri);
        configJSONData.put("asgwWifiLocationUri", asgw_loc_wifi_uri);

        configJSONData.put("cbPassword", aAuthKey);

        configJSONData.put("mapsApiKey", aGoogleMapsAPIKey);

        configJSONData.put("aCorpId", configData.getACropId());
        configJSONData.put("aXcapCellUrl", configData.getAXcapCellUrl());
        configJSONData.put("aXcapWifiUrl", configData.getAXcapWifiUrl());

        PocLogger.logMessage(cdeManagerClassName, "--- configData.getACorpId():"
            + configData.getACropId());

        configJSONData.put("mapInfoClientID", configData.getSMapProviderInfo()
            .getClient_id());
        configJSONData.put("mapInfoSecretKey", configData.getSMapProviderInfo()
            .getSecret_key());
        configJSONData.put("mapInfoPriWifiURI", configData.getSMapProviderInfo()
            .getPri_wifi_uri());
        configJSONData.put("mapInfoGeoWifiURI", configData.getSMapProviderInfo()
            .getGeo_wifi_uri());
        configJSONData.put("mapInfoPriCellURI", configData.getSMapProviderInfo()
            .getPri_cell_uri());
        configJSONData.put("mapInfoGeoCellURI", configData.getSMapProviderInfo()
            .getGeo_cell_uri());

        PocLogger.logMessage(cdeManagerClassName, "--- configData.getACorpId():"
            + configData.getACropId());

        // copy without secrets, for logging only
        JSONArray uiReqInfo = new JSONArray();
        // Rebuilds the object from its JSON text, so removing keys here leaves the caller's
        // jsonObject untouched.
        JSONObject cloneObj = new JSONObject(configJSONData.toString());

        // The password, map secret key and maps API key are stripped, so only the remaining fields
        // reach the log.
        cloneObj.remove("cbPassword");
        cloneObj.remove("mapInfoSecretKey");
        cloneObj.remove("mapsApiKey");
        uiReqInfo.put(cloneObj);
        PocLogger.logMessage(cdeManagerClassName, "jsonObject getPTXConfigInfoData = "
            + JsonSanitizer.flattenArray(uiReqInfo));

        // Config sizes are in kilobytes and are stored as bytes, for example 300 * 1024L = 307200.
        // The long literal keeps the product from overflowing int.
        AppState.getInstance().setCellMmMsgSize(iMax_Cell_MM_Msg_Size * 1024L);

        AppState.getInstance().setWifiMmMsgSize(iMax_Wifi_MM_Msg_Size * 1024L);

        AppState.getInstance().setHeartbeatInterval(isgw_HearBeat_Intrvl);

        AppState.setAuthKey(aAuthKey);

        // The heartbeat timer is refreshed with the new interval only while the pending count is
        // above zero.
        if (AppState.getInstance().getPendingCount() > 0) {
          updateHeartbeatTimer();
        }
        WebAccessPolicy policy = WebAccessPolicy.getInstance();

        // cell uri
        policy.addCellUri(sgw_root_cell_uri);
        policy.trustCellUri(sgw_root_cell_uri);

        // pattern covering every host under the same parent domain
        URL note = new URL(sgw_root_cell_uri);
        String whitelistContact = ("*://*" + note.getHost().substring(
            note.getHost().indexOf('.')) + "/*");
        UIController.getInstance().whitelistContact(whitelistContact);

        // wifi uri
        policy.addWifiUri(sgw_root_wifi_uri);

        // Same wildcard derivation for the Wi-Fi gateway host.
        note = new URL(sgw_root_wifi_uri);
        whitelistContact = ("*://*" + note.getHost().substring(
            note.getHost().indexOf('.')) + "/*");
        UIController.getInstance().whitelistContact(whitelistContact);

        // The audio route is reset only before the app has started or while a login is still
        // pending.
        if (!AppState.appStarted || AppState.getInstance().loginPending) {
          DroidApiManager.getInstance().resetAudioRoute();
        }
      } else {
        PocLogger.logSignal(PocLogger.uiTag, PocLogger.errTag, PocLogger.cdeUiTag,
            "RETURNED KN_PTX_Config_Info--> errorCode : " + hello);
        PocLogger.logMessage(cdeManagerClassName, "Error in Config data "
            + KN_ERROR.swigToEnum(hello));
      }
    } catch (Exception e) {
      // Any exception inside, including a malformed URI or a failing JSON put, abandons the rest
      // of the update. Keys already written to jsonObject stay in place.
      PocLogger.logMessage(cdeManagerClassName,
          "Exception in getPTXConfigInfoData");
      e.printStackTrace();
    }
  }

  /*
   * KN_GetCarrierType API is used to get the different Carrier Types using JNI.
   */

  public CarrierType getCarrierType() {

    // Stays ENUM_INVALID_CARRIER when the call fails, throws, or returns a carrier type other than
    // off or on.
    CarrierType carrierType = CarrierType.ENUM_INVALID_CARRIER;

    try {

      SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
      SWIGTYPE_p_KN_CARRIER_TYPE carrierTypeError = CdeApi.new_KN_CARRIER_TYPE();

      CdeApi.KN_GetCarrierType(carrierTypeError, error);

      PocLogger.logSignal(PocLogger.pltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag,
          "CALLED KN_GetCarrierType");

      int errorCode = CdeApi.get_enum_KN_ERROR(error);

      PocLogger.logMessage(cdeManagerClassName,
          "-----------KN_GetCarrierType---------------: " + errorCode);

      if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {

        PocLogger.logSignal(PocLogger.pltTag, PocLogger.pluginCdeTag,
            PocLogger.cdePltTag,
            "RETURNED KN_GetCarrierType--> errorCode: " + errorCode);

        // The carrier type is read only after KN_SUCCESS; on error it is never inspected.
        KN_CARRIER_TYPE KN_CARRIER_TYPE_int = KN_CARRIER_TYPE
            .swigToEnum(CdeApi.get_enum_KN_CARRIER_TYPE(carrierTypeError));

        PocLogger.logMessage(cdeManagerClassName,
            "-----------KN_CARRIER_TYPE-------------: " + KN_CARRIER_TYPE_int);

        switch (KN_CARRIER_TYPE_int) {

          case KN_OFF_CARRIER:
            carrierType = CarrierType.ENUM_OFF_CARRIER;
            break;

          case KN_ON_CARRIER:
            carrierType = CarrierType.ENUM_ON_CARRIER;
            break;

          default:
            break;
        }

      } else {
        PocLogger.logSignal(PocLogger.pltTag, PocLogger.errTag, PocLogger.cdePltTag,
            "RETURNED KN_GetCarrierType--> errorCode : " + errorCode);
      }

      // Frees the native carrier-type holder on both the success and error paths. An exception
      // thrown before this line skips the free.
      CdeApi.free(new SWIGTYPE_p_void(
          SWIGTYPE_p_KN_CARRIER_TYPE.getCPtr(carrierTypeError),
          false));

    } catch (Exception e) {
      // Errors are logged and the default carrier type is returned, so callers always get a
      // non-null value.
      PocLogger.logThrowable(cdeManagerClassName, e);
    }
    return carrierType;
  }

  /*
   * Reports the callable contact selection, with the caller and the
   * requestors, through KN_TrackUserAction_CQI.
   */

  @Override
  public void trackCallableContactSelected(ActivityEvent activityId,
      JSONArray data) {

    try {
      SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();

      // Only ENUM_CALLABLE_CONTACT_SELECTED is reported, and only while callable contacts are
      // enabled and data is non-null. Every other case returns without any native call.
      if (activityId == ActivityEvent.ENUM_CALLABLE_CONTACT_SELECTED) {

        if (AppState.callableContactsEnabled) {

          if (data == null) {
            return;
          }

        } else {
          return;
        }

        PocLogger.logMessage(cdeManagerClassName, "------array length"+data.length());
        // Only the first element of data is used. An empty array makes getJSONObject throw, and
        // the catch below logs it.
        JSONObject obj = data.getJSONObject(0);

        KN_CQIReqInfo req = new KN_CQIReqInfo();
        // The member count comes from "requestorCount", not from the length of the "requestors"
        // array used below.
        req.setPMemCount(obj.getInt("requestorCount"));


        JSONObject objCallOrtr = obj.getJSONObject("self");

        String selfMdnStr = objCallOrtr.getString("selfMdn");
        String selfNameStr = objCallOrtr.getString("selfName");
        String uriStr = objCallOrtr.getString("telUri");


        // The originator is passed to the native side as a one-element member array.
        KN_MemberIdentity_Struct_Array callOrtr = new KN_MemberIdentity_Struct_Array(1);
        KN_MemberIdentity st1 = new KN_MemberIdentity();
        st1.setUri(uriStr);
        st1.setPhoneNumber(selfMdnStr);
        st1.setName(selfNameStr);

        callOrtr.setitem(0,st1);

        req.setCallOriginator(callOrtr.cast());

        JSONArray memberArry = obj.getJSONArray("requestors");

        int count = memberArry.length();
        // Sized to the actual number of requestors, so each index filled in the loop is in range.
        KN_MemberIdentity_Struct_Array KnMmbrLst = new KN_MemberIdentity_Struct_Array(count);

        for(int i = 0 ; i < count; i++) {
          // Every requestor must carry requestorMdn, requestorName and telUri. A missing key
          // throws, and nothing is sent.
          JSONObject member = memberArry.getJSONObject(i);
          String  mdnStr = member.getString("requestorMdn");
          String   nameStr = member.getString("requestorName");
          String    uri = member.getString("telUri");

          KN_MemberIdentity st = new KN_MemberIdentity();
          st.setUri(uri);
          st.setPhoneNumber(mdnStr);
          st.setName(nameStr);
          KnMmbrLst.setitem(i,st);
        }

        req.setPMemberIdentity(KnMmbrLst.cast());

        // The request is tagged as a contact-selected, in-focus UI event.
        CdeApi.KN_TrackUserAction_CQI(KN_UI_COMPONENT.KN_UI_CONTACT_SELECTED,
                KN_UI_EVENT.KN_UI_IN_FOCUS, error, req);
      }
    } catch (Exception e) {
      e.printStackTrace();
      PocLogger.logMessage(cdeManagerClassName, "-----------------------error in recordActivityTraversal_CQI");
    }
  }

  /*
   * KN_GetDeviceLoginType API is used to get the different Device Login Types
   * using JNI KN_DEV_LOGIN_TYPE can be KN_DEV_LOGIN_EXPLICIT,
   * KN_DEV_LOGIN_IMPLICIT or KN_DEV_LOGIN_INVALID
   */

  public DeviceLoginType getDeviceLoginType() {
    PocLogger.logMessage(cdeManagerClassName, "Entering ---- enumGetDeviceLoginType() -----");

    // Stays null only if an exception occurs before the switch assigns a value.
    DeviceLoginType deviceLoginTypeValues = null;

    try {

      SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
      SWIGTYPE_p_KN_DEV_LOGIN_TYPE deviceLoginType = CdeApi.new_KN_DEV_LOGIN_TYPE();

      PocLogger.logSignal(PocLogger.pltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag,
          "CALLED KN_GetDeviceLoginType");

      CdeApi.KN_GetDeviceLoginType(deviceLoginType, error);

      int hello = CdeApi.get_enum_KN_ERROR(error);

      PocLogger.logMessage(cdeManagerClassName,
          "-----------getDeviceLoginType---------------: " + hello);

      if (KN_ERROR.swigToEnum(hello) == KN_ERROR.KN_SUCCESS) {
        PocLogger.logSignal(PocLogger.pltTag, PocLogger.pluginCdeTag,
            PocLogger.cdePltTag,
            "RETURNED KN_GetDeviceLoginType--> errorCode : " + hello);
      } else {
        PocLogger.logSignal(PocLogger.pltTag, PocLogger.errTag, PocLogger.cdePltTag,
            "RETURNED KN_GetDeviceLoginType--> errorCode : " + hello);
      }

      // The login type is read whether or not the call returned KN_SUCCESS. The error code only
      // changes which signal is logged.
      KN_DEV_LOGIN_TYPE KN_DEV_LOGIN_TYPE_int = KN_DEV_LOGIN_TYPE
          .swigToEnum(CdeApi.get_enum_KN_DEV_LOGIN_TYPE(deviceLoginType));

      PocLogger.logMessage(cdeManagerClassName,
          "-----------KN_DEV_LOGIN_TYPE-------------: " + KN_DEV_LOGIN_TYPE_int);

      switch (KN_DEV_LOGIN_TYPE_int) {

        case KN_DEV_LOGIN_EXPLICIT:
          deviceLoginTypeValues = DeviceLoginType.ENUM_DEV_LOGIN_EXPLICIT;

          // The explicit/implicit state is updated only when loginFlagEnabled is set; the returned
          // value does not depend on the flag.
          if (FeatureFlags2.loginFlagEnabled) {
            AppState.getInstance().setLoginExplicit(true);
          }
          break;

        case KN_DEV_LOGIN_IMPLICIT:
          deviceLoginTypeValues = DeviceLoginType.ENUM_DEV_LOGIN_IMPLICIT;

          if (FeatureFlags2.loginFlagEnabled) {
            AppState.getInstance().setLoginExplicit(false);
          }
          break;

        case KN_DEV_LOGIN_INVALID:
          deviceLoginTypeValues = DeviceLoginType.ENUM_DEV_LOGIN_INVALID;

          // An invalid login type always clears the explicit flag, whatever loginFlagEnabled is.
          AppState.getInstance().setLoginExplicit(
            false);

          break;

        // Any other value is treated as implicit, but app state is left unchanged.
        default:
          deviceLoginTypeValues = DeviceLoginType.ENUM_DEV_LOGIN_IMPLICIT;
          break;
      }

      // Frees the native login-type holder once its value has been read.
      CdeApi.free(new SWIGTYPE_p_void(
          SWIGTYPE_p_KN_DEV_LOGIN_TYPE.getCPtr(deviceLoginType),
          false));

    } catch (Exception e) {
      PocLogger.logThrowable(cdeManagerClassName, e);
    }
    PocLogger.logMessage(cdeManagerClassName, "Exiting ---- getDeviceLoginType() -----");
    return deviceLoginTypeValues;
  }

    @Override
    public void fillStatusMessageConfig(JSONObject jsonArray) {
        try {
            PocLogger.logSignal(PocLogger.uiTag,PocLogger.pluginUiTag,PocLogger.uiCdeTag,"CALLED getStatusMessageConfigInfo");
            SWIGTYPE_p__KN_ERROR errorSWIGTYPE_p_void = CdeApi.new_KN_ERROR();
            KN_SM_CONFIG_INFO kn_sm_config_info = new KN_SM_CONFIG_INFO();
            // The void pointer wraps the native memory of kn_sm_config_info without taking
            // ownership (false), so the Java object must stay reachable until KN_GetConfigInfo
            // returns and the fields are read back.
            SWIGTYPE_p_void swigtype_p_void = new SWIGTYPE_p_void(KN_SM_CONFIG_INFO.getCPtr(kn_sm_config_info), false);
            CdeApi.KN_GetConfigInfo(KN_CONFIG_INFO_TYPE.KN_CONFIG_INFO_TYPE_SM, swigtype_p_void, errorSWIGTYPE_p_void);
            int errorCode = CdeApi.get_enum_KN_ERROR(errorSWIGTYPE_p_void);
            if(KN_ERROR.swigToEnum(errorCode)==KN_ERROR.KN_SUCCESS){
                PocLogger.logSignal(PocLogger.uiTag,PocLogger.pluginCdeTag,PocLogger.cdeUiTag,"RETURNED getStatusMessageConfigInfo--> errorCode : "+errorCode);
            long maxNumberOfSM = kn_sm_config_info.getMaxNumOfMessages();
            long maxStatusMessageLength = kn_sm_config_info.getMaxMessageLen();
            long maxNumberOfSmPdDestinations = kn_sm_config_info.getMaxNumOfDestinations();
            long maxFormStatusMessageLength = kn_sm_config_info.getMaxFormMsgLen();
            long locationStalenessTimer = kn_sm_config_info.getLocationStalenessTimer();
            jsonArray.put("maxNumOfStatusMessages", maxNumberOfSM);
            jsonArray.put("maxStatusMessageLen", maxStatusMessageLength);
            jsonArray.put("maxNumOfSMDestinations", maxNumberOfSmPdDestinations);
            jsonArray.put("maxFormMsgLen", maxFormStatusMessageLength);
            // The staleness timer goes to MessageSender, not into the JSON, so callers only see
            // the four size limits.
            StatusMessageManager.getInstance().setMaxLocationStaleness(locationStalenessTimer);

            // When sync is enabled the same four limits are also pushed to the alert listener as a
            // separate object, so later changes to jsonArray do not reach the listener.
            if (FeatureFlags2.isStatusMessageSyncEnabled) {
                JSONObject smConfig = new JSONObject();
                smConfig.put("maxNumOfStatusMessages", maxNumberOfSM);
                smConfig.put("maxStatusMessageLen", maxStatusMessageLength);
                smConfig.put("maxNumOfSMDestinations", maxNumberOfSmPdDestinations);
                smConfig.put("maxFormMsgLen", maxFormStatusMessageLength);
                UIController.getInstance().getAlertListener().onStatusMessageConfig(smConfig);
            }

                PocLogger.logVerboseFormat(cdeManagerClassName, "------Exiting getStatusMessageConfigInfo() ------"
                        + "maxNumOfStatusMessages: " + maxNumberOfSM +
                        "maxStatusMessageLen:" + maxStatusMessageLength + "maxNumOfSMDestinations: " + maxNumberOfSmPdDestinations +
                        "maxFormMsgLen: " + maxFormStatusMessageLength +"LocationStalenessTimer" + locationStalenessTimer);
            }else{
                PocLogger.logSignal(PocLogger.uiTag,PocLogger.errTag,PocLogger.cdeUiTag,"RETURNED getStatusMessageConfigInfo--> errorCode : "+errorCode);
            }
        } catch (Exception exception) {
            // Any exception, including a JSON error, is logged and swallowed; jsonArray may then
            // hold only some of the keys.
            PocLogger.logVerboseFormat(cdeManagerClassName, "---Error in getStatusMessageConfigInfo()---" + exception.getMessage());
        }
    }

    /*
     * Returns MDN of the currently logged in user.
     */
    public String getProfileMdn() {
        try {
            SWIGTYPE_p__KN_ERROR errorSWIGTYPE_p_void = CdeApi.new_KN_ERROR();
            // The native call writes at most into this 25-byte buffer and reports the real length
            // in pst_len; only that many bytes become the string.
            byte[] bytes = new byte[25];
            intp pst_len = new intp();
            PocLogger.logSignal(PocLogger.uiTag,PocLogger.pluginUiTag,PocLogger.uiCdeTag,"CALLED KN_GetProfileMDN");
            CdeApi.KN_GetProfileMDN(bytes, pst_len.cast(), errorSWIGTYPE_p_void);
            int errorCode = CdeApi.get_enum_KN_ERROR(errorSWIGTYPE_p_void);
            PocLogger.logVerboseFormat(cdeManagerClassName, "KN_GetProfileMDN: " + errorCode);
            if(KN_ERROR.swigToEnum(errorCode)==KN_ERROR.KN_SUCCESS) {
                PocLogger.logSignal(PocLogger.uiTag, PocLogger.pluginCdeTag, PocLogger.cdeUiTag, "RETURNED KN_GetProfileMDN--> errorCode : " + errorCode);
                // Uses the platform default charset; a length above 25 would throw and fall
                // through to the empty result.
                String profileMDN = new String(bytes, 0, pst_len.value());
                PocLogger.logVerboseFormat(cdeManagerClassName, "ProfileMdn: " + profileMDN);
                return profileMDN;
            }else{
                PocLogger.logSignal(PocLogger.uiTag,PocLogger.errTag,PocLogger.cdeUiTag,"RETURNED KN_GetProfileMDN--> errorCode : "+errorCode);
            }
        } catch (Exception exception) {
            PocLogger.logThrowable(cdeManagerClassName, exception);
        }
        // An empty string signals failure or an exception; callers cannot tell these apart from an
        // empty MDN.
        return "";
    }

    /*
     * Method to set current user profile.
     */
    @Override
    public void setUserProfile(JSONObject jsonArray) {
        try {
            // The profile is marked as not set before anything else, so it stays false if any
            // later step throws.
            AppState.getInstance().setUserProfileSet(false);
            // getBoolean throws if "isDefault" is missing, which skips the whole profile update.
            boolean setDefaultCallConfig = jsonArray.getBoolean("isDefault");
            // Default settings are applied only when not upgrading with a default profile and all settings checks pass
            if ((AppState.getInstance().isAppUpgraded() && setDefaultCallConfig) || !AppState.getInstance().isCallConfigLoaded() || !AppState.getInstance().isLoginConfigLoaded() || !AppState.getInstance().isUserConfigLoaded() || !AppState.getInstance().isGroupConfigLoaded()) {
                PocLogger.logVerboseFormat(cdeManagerClassName, "Only if upgrade happen and default value is true");
            } else {
                PocLogger.logVerboseFormat(cdeManagerClassName, "Neither upgrade happen not default value is true");
                SettingsManager2.getInstance().setDefaultSettings();
            }

            SWIGTYPE_p__KN_ERROR errorSWIGTYPE_p_void = CdeApi.new_KN_ERROR();
            // Engine and tracker states are set before the native call and are only rolled back
            // through resetState on a native error, not on an exception.
            engineState = 51;
            AppRestartStateMachine.getInstance().setState(54);
            PocLogger.logVerboseFormat(cdeManagerClassName, "setUserProfile KN_SetSelectedProfile ");
            PocLogger.logSignal(PocLogger.uiTag,PocLogger.pluginUiTag,PocLogger.uiCdeTag,"CALLED KN_SetSelectedProfile");
            //Create the KN_UserProfile and populates from the JSONArguement
            KN_UserProfile knUserProfile = new KN_UserProfile();
            // The native struct takes flags as shorts: true becomes 1, false becomes 0.
            short selectedShort = (short) (jsonArray.getBoolean("isDefault")? 1 : 0);
            knUserProfile.setIsDefault(selectedShort);
            selectedShort = (short) (jsonArray.getBoolean("isSelected")? 1 : 0);
            knUserProfile.setIsSelected(selectedShort);
            knUserProfile.setProfileName(jsonArray.getString("profileName"));
            CdeApi.KN_SetSelectedProfile(knUserProfile, errorSWIGTYPE_p_void);
            int error = CdeApi.get_enum_KN_ERROR(errorSWIGTYPE_p_void);
            PocLogger.logVerboseFormat(cdeManagerClassName, "KN_SetSelectedProfileerror :-" + error);
            if(KN_ERROR.swigToEnum(error)==KN_ERROR.KN_SUCCESS) {
                PocLogger.logSignal(PocLogger.uiTag, PocLogger.pluginCdeTag, PocLogger.cdeUiTag, "RETURNED KN_SetSelectedProfile--> errorCode : " + error);
                // On success the agent shutdown, resource release and stopping of location updates
                // run off the calling thread; as a daemon it will not keep the process alive.
                Thread logoutThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Thread.currentThread().setName("StopLocThread");
                        DroidApiManager.getInstance().shutdownAgent();
                        DroidApiManager.getInstance().releaseResources();
                        LocationInfoHolder.InstanceHolder.getInstance().stopLocationUpdates();
                    }
                });
                logoutThread.setDaemon(true);
                logoutThread.start();

            }else{
                PocLogger.logSignal(PocLogger.uiTag,PocLogger.errTag,PocLogger.cdeUiTag,"RETURNED KN_SetSelectedProfile--> errorCode : "+error);
                resetState(error);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /* Gets the number of TGSc lists which is exists currently */
    public final int getTgScListCount() {
        int scListCount = 0;
        try {
            SWIGTYPE_p__KN_ERROR errorSWIGTYPE_p_void = CdeApi.new_KN_ERROR();
            unsigned_intp tot_tgsc_list = new unsigned_intp();
            // The count is written through an unsigned pointer; the int cast at the read turns
            // values above Integer.MAX_VALUE negative.
            CdeApi.KN_GetNoOfTGScLists(tot_tgsc_list.cast(), errorSWIGTYPE_p_void);
            PocLogger.logSignal(PocLogger.uiTag,PocLogger.pluginUiTag,PocLogger.uiCdeTag,"CALLED KN_GetNoOfTGScLists");
            int errorCode = CdeApi.get_enum_KN_ERROR(errorSWIGTYPE_p_void);
            PocLogger.logVerboseFormat(cdeManagerClassName, "--- KN_GetNoOfTGScLists error code:" + errorCode);
            if(KN_ERROR.swigToEnum(errorCode)==KN_ERROR.KN_SUCCESS) {
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginCdeTag, PocLogger.cdeUiTag, "RETURNED -> KN_GetNoOfTGScLists " + errorCode);
                        scListCount = (int) tot_tgsc_list.value();
                        PocLogger.logVerboseFormat(cdeManagerClassName, "--- KN_GetNoOfTGScLists error code:" + errorCode + "No Of TGSc Lists" + scListCount);
                }else{
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.errTag, PocLogger.cdeUiTag, "RETURNED -> KN_GetNoOfTGScLists Error : " + errorCode);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns 0 on a native error or exception, the same as a real count of zero.
        return scListCount;
    }

    @Override
    public void fillAbdgConfigInfo(JSONObject jsonArray){
        try{
           PocLogger.logSignal(PocLogger.uiTag,PocLogger.pluginUiTag,PocLogger.uiCdeTag,"CALLED getABDGConfigInfo KN_GetConfigInfo");
            SWIGTYPE_p__KN_ERROR errorSWIGTYPE_p_void = CdeApi.new_KN_ERROR();
            KN_ABDG_Config_Info knConfigInfo = new KN_ABDG_Config_Info();
            // Same wrapping as for the status message config: the native call fills knConfigInfo
            // in place through this non-owning pointer.
            SWIGTYPE_p_void swigtype_p_void = new SWIGTYPE_p_void(KN_ABDG_Config_Info.getCPtr(knConfigInfo), false);
            CdeApi.KN_GetConfigInfo(KN_CONFIG_INFO_TYPE.KN_ABDG_CONFIG_INFO, swigtype_p_void, errorSWIGTYPE_p_void);
            int errorCode = CdeApi.get_enum_KN_ERROR(errorSWIGTYPE_p_void);
            if(KN_ERROR.swigToEnum(errorCode)==KN_ERROR.KN_SUCCESS){
                PocLogger.logSignal(PocLogger.uiTag,PocLogger.pluginCdeTag,PocLogger.cdeUiTag,"RETURNED getADBGConfigInfo KN_GetConfigInfo--> errorCode : "+errorCode);
                // The native limits are cast to int before being stored, so values beyond int
                // range wrap.
                jsonArray.put("maxABDGGroups", (int)knConfigInfo.getMaxABDG());
                jsonArray.put("maxLargeABDGTalkGroups", (int)knConfigInfo.getMaxLargeABDGInCorp());
                jsonArray.put("maxUsersInLargeABDGTalkGroup", (int)knConfigInfo.getMaxUsersInLargeABDG());
            }
            else if(KN_ERROR.swigToEnum(errorCode)==KN_ERROR.KN_SUBSCRIBER_INFO_UNAVAILABLE){
                PocLogger.logVerboseFormat(cdeManagerClassName, "----KN_GetConfigInfo: error KN_ERROR.KN_ABDG_CONFIG_INFO");
                PocLogger.logSignal(PocLogger.uiTag,PocLogger.errTag,PocLogger.cdeUiTag,"RETURNED getADBGConfigInfo KN_GetConfigInfo--> errorCode : "+errorCode);
            }else{
                PocLogger.logSignal(PocLogger.uiTag,PocLogger.errTag,PocLogger.cdeUiTag,"RETURNED getADBGConfigInfo KN_GetConfigInfo--> errorCode : "+errorCode);
            }
        }
        catch(Exception exp){
            PocLogger.logVerboseFormat(cdeManagerClassName, "--- getADBGConfigInfo Exception occurs!!!" + exp.getMessage());
            exp.printStackTrace();
        }
    }


    /**
     * Play / Stop dynamic tones.
     *
     * @param playDynamicTones
     *            boolean.
     * @return ErrorCode object.
     */
    @Override
    public ErrorCode setDynamicTonePlayMode(boolean playDynamicTones){
        try{
            SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
            // True maps to 1 and false to 0 for the native flag.
            short dynamicTone=(short) (playDynamicTones ? 1 : 0);
            PocLogger.logSignal(PocLogger.uiTag,PocLogger.pluginUiTag,PocLogger.uiCdeTag,"CALLED SetDynamicTonePlayMode"+dynamicTone);
            CdeApi.KN_SetDynamicTonePlayMode(dynamicTone, error);
            int errorCode = CdeApi.get_enum_KN_ERROR(error);
            PocLogger.logVerboseFormat(cdeManagerClassName, "--- SetDynamicTonePlayMode error code:" + errorCode);
            PocLogger.logSignal(PocLogger.ccdeTag,PocLogger.pluginCdeTag,PocLogger.cdeUiTag,"RETURNED SetDynamicTonePlayMode"+errorCode);
            if(KN_ERROR.swigToEnum(errorCode)==KN_ERROR.KN_SUCCESS){
                return ErrorCode.ENUM_SUCCESS;
            }
        }
        catch(Exception exp){
            PocLogger.logVerboseFormat(cdeManagerClassName, "--- SetDynamicTonePlayMode Exception occurs!!!" + exp.getMessage());
            exp.printStackTrace();
        }
        // Reached on any non-success error code and on any exception.
        return ErrorCode.ENUM_FAILURE;
    }

	/**
	 * This builds the client feature-set bit string from flags, lite mode and device model, then
	 * passes it to the native layer. It returns true only when the native layer reports success.
	 */
	public boolean setClientFeatureSet()
	{
		boolean status = false;
		try
		{
			PocLogger.debug(cdeManagerClassName, "--------KN_FEATURE_SET_BITS.FEATURE_PTX_TEXT.ordinal():"+KN_FEATURE_SET_BITS.FEATURE_PTX_TEXT.ordinal()+"----KN_FEATURE_SET_BITS.valueOf FEATURE_PTX_TEXT:"+KN_FEATURE_SET_BITS.FEATURE_SCAN_LIST_SUPPORT.swigValue());
			// Every feature position starts as '0', so any bit that no branch below sets is
			// reported as off. The swig values of the features must stay below this length, or
			// setCharAt throws and the method returns false.
			char[] initialBitArray = new char[KN_FEATURE_SET_BITS.KN_MAX_CLIENT_FS_LEN.swigValue()];
			Arrays.fill(initialBitArray, '0');

			// Any bit not set will be treated as OFF and note that the first
			// character
			// in the string is most significant bit
			String bitArray = new String(initialBitArray);
			StringBuffer bits = new StringBuffer(bitArray);
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PREDICTIVE_WAKEUP.swigValue(), '1');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_SUPERVISORY_OVERRIDE.swigValue(), '1');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_MISSED_CALL_ALERT.swigValue(), '1');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_XCAP_DIFF.swigValue(), '1');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_DECOUPLE_PRES_SUPPORT.swigValue(), '1');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_SCAN_LIST_SUPPORT.swigValue(), '1');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_BROADCAST_GROUP.swigValue(), '1');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_LOCATION_SUBSCRIPTION.swigValue(), '1');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_IN_CALL_CQI_SUPPORT.swigValue(), '1');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PRE_CALL_CQI_SUPPORT.swigValue(), '1');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_RADIO_CLIENT.swigValue(), '1');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_LOCATION_PUBLISH.swigValue(), '1');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_QOS_CALL.swigValue(), '1');
			if(FeatureFlags2.ptxFeatureEnabled)
			{
				if(UIController.liteMode){
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PTX_TEXT.swigValue(), '0');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PTX_MULTIMEDIA.swigValue(), '0');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PTX_LOCATION.swigValue(), '0');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PTX_URGENT_MESSAGE.swigValue(), '0');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_CBMS.swigValue(), '0');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_GROUP_MEMBER_LOCATION.swigValue(), '0');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_GEO_FENCE.swigValue(), '0');
					// Lite mode clears most messaging bits, but XCAP CGP and presence robustness
					// are still reported as on.
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_XCAP_CGP.swigValue(), '1');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_VMF.swigValue(), '0');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PUSH_NOTIFICATION.swigValue(), '0');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_QOS_PTX.swigValue(), '0');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PRESENCE_ROBUSTNESS.swigValue(), '1');
				}
				else
				{
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PTX_TEXT.swigValue(), '1');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PTX_MULTIMEDIA.swigValue(), '1');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PTX_LOCATION.swigValue(), '1');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PTX_URGENT_MESSAGE.swigValue(), '1');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_CBMS.swigValue(), '1');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_GROUP_MEMBER_LOCATION.swigValue(), '1');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_GEO_FENCE.swigValue(), '1');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_XCAP_CGP.swigValue(), '1');
					// Build.MODEL is checked here, while the UAD block checks
					// DeviceSpecificConfiguration.getModel() for the same model name, so the two
					// checks can disagree.
					if(Build.MODEL.contains("VanGogh")){
						bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_VMF.swigValue(), '0');
					}else
						bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_VMF.swigValue(), '1');
					if(DeviceSpecificConfiguration.isTouchScreenSupported()){
						bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PUSH_NOTIFICATION.swigValue(), '1');
					}
					if(DeviceSpecificConfiguration.getPhoneType() != 0){
						bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PRESENCE_ROBUSTNESS.swigValue(), '1');
					}
				}

			}
			if (UIController.getInstance().isDrxLibraryAvailable())
			{
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_INSTADRX_SUPPORT.swigValue(), '1');
			}
			else
			{
				PocLogger.debug(cdeManagerClassName, "----- setClientBit : DRX library does not exist");
			}
			if(FeatureFlags2.uadFeatureEnabled)
			{
				PocLogger.debug(cdeManagerClassName, "--------KN_FEATURE_SET_BITS for UAD feature ----");
				// In lite mode, ambient listening is set only for the two listed models. For any
				// other model the bit stays at whatever it already held, which is normally '0'.
				if(UIController.liteMode){
					if (DeviceSpecificConfiguration.getModel().equals("toronto_sd7"))
						bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_AMBIENT_LISTENING.swigValue(), '0');
					else if(DeviceSpecificConfiguration.getModel().equals("sq80x"))
						bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_AMBIENT_LISTENING.swigValue(), '1');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_REM_DISCRETE_LISTENING.swigValue(), '0');

				}else if(DeviceSpecificConfiguration.getModel().contains("VanGogh")){
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_AMBIENT_LISTENING.swigValue(), '1');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_REM_DISCRETE_LISTENING.swigValue(), '0');
				} else {
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_AMBIENT_LISTENING.swigValue(), '1');
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_REM_DISCRETE_LISTENING.swigValue(), '1');
				}
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_REM_USER_CHECK.swigValue(), '1');
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_REM_USER_SERVICE_CHANGE.swigValue(), '1');
			}
			// The same lite-mode model rule applies to ABDG: toronto_sd7 is off, sq80x is on, and
			// any other lite model keeps '0'.
			if(UIController.liteMode){
				if (DeviceSpecificConfiguration.getModel().equals("toronto_sd7"))
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_ABDG_SUPPORT.swigValue(), '0');
				else if(DeviceSpecificConfiguration.getModel().equals("sq80x"))
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_ABDG_SUPPORT.swigValue(), '1');
			}else {
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_ABDG_SUPPORT.swigValue(), '1');
			}
			if(FeatureFlags2.emergencyAlertsEnabled)
			{
				PocLogger.debug(cdeManagerClassName, "----- setClientBit : FEATURE_EMRG_CALLS_ALERTS" +KN_FEATURE_SET_BITS.FEATURE_EMRG_CALLS_ALERTS.swigValue());
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_EMRG_CALLS_ALERTS.swigValue(), '1');
			}
			if(FeatureFlags2.statusMessageEnabled)
			{
				if(!UIController.liteMode){
					PocLogger.debug(cdeManagerClassName, "----- setClientBit : FEATURE_STATUS_MESSAGE " +KN_FEATURE_SET_BITS.FEATURE_STATUS_MESSAGE.swigValue());
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_STATUS_MESSAGE.swigValue(), '1');
				}
			}
			if(FeatureFlags2.sipPushEnabled)
			{
				PocLogger.debug(cdeManagerClassName, "----- setClientBit : FEATURE_SIP_PUSH_NOTIFICATION " +KN_FEATURE_SET_BITS.FEATURE_SIP_PUSH_NOTIFICATION.swigValue());
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_SIP_PUSH_NOTIFICATION.swigValue(), '1');
			}
			PocLogger.debug(cdeManagerClassName, "----- setClientBit : FEATURE_PRESENCE_OVER_BG_FG " +KN_FEATURE_SET_BITS.FEATURE_PRESENCE_OVER_BG_FG.swigValue());
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_PRESENCE_OVER_BG_FG.swigValue(), '1');

			if(!UIController.liteMode){
				PocLogger.debug(cdeManagerClassName, "----- setClientBit : FEATURE_ENHANCED_STATUS_MESSAGE "+KN_FEATURE_SET_BITS.FEATURE_ENHANCED_STATUS_MESSAGE.swigValue());
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_ENHANCED_STATUS_MESSAGE.swigValue(), '1');
			}

			//video pull call feature bits
			if(UIController.liteMode){
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_MC_VIDEO_RX_SUPPORT.swigValue(), '0');
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_MC_VIDEO_GRP_RX_SUPPORT.swigValue(), '0');
			}else{
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_MC_VIDEO_RX_SUPPORT.swigValue(), '1');
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_MC_VIDEO_GRP_RX_SUPPORT.swigValue(), '1');
			}
			PocLogger.debug(cdeManagerClassName, "----- setClientBit : FEATURE_MC_VIDEO_RX_SUPPORT " + KN_FEATURE_SET_BITS.FEATURE_MC_VIDEO_RX_SUPPORT.swigValue());
			PocLogger.debug(cdeManagerClassName, "----- setClientBit : FEATURE_MC_VIDEO_GRP_RX_SUPPORT "+KN_FEATURE_SET_BITS.FEATURE_MC_VIDEO_GRP_RX_SUPPORT.swigValue());
			if (APIAgent.getInstance().isVideoTxSupported()){
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_MC_VIDEO_TX_SUPPORT.swigValue(), '1');
				PocLogger.debug(cdeManagerClassName, "----- setClientBit : FEATURE_MC_VIDEO_TX_SUPPORT "+KN_FEATURE_SET_BITS.FEATURE_MC_VIDEO_TX_SUPPORT.swigValue());
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_MC_VIDEO_CONFIRMED_VIDEO_PULL_SUPPORT.swigValue(), '1');
				PocLogger.debug(cdeManagerClassName, "----- setClientBit : FEATURE_MC_VIDEO_CONFIRMED_VIDEO_PULL_SUPPORT "+KN_FEATURE_SET_BITS.FEATURE_MC_VIDEO_CONFIRMED_VIDEO_PULL_SUPPORT.swigValue());
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_MC_VIDEO_UNCONFIRMED_VIDEO_PULL_SUPPORT.swigValue(), '1');
				PocLogger.debug(cdeManagerClassName, "----- setClientBit : FEATURE_MC_VIDEO_UNCONFIRMED_VIDEO_PULL_SUPPORT "+KN_FEATURE_SET_BITS.FEATURE_MC_VIDEO_UNCONFIRMED_VIDEO_PULL_SUPPORT.swigValue());
			}
			//set client bit for BWC feature
			ClientBootstrap.setBwcClientBit(SettingsManager2.getInstance().getBwcSelection());

			// These three bits are always cleared, even when an earlier branch set them.
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_EXTERNAL_CAM_CAPABLE.swigValue(), '0');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_TELEMETRY_PUBLISH.swigValue(), '0');
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_IO_PRESENCE_PUBLISH.swigValue(), '0');

			if(FeatureFlags2.mcdataEnabled)
			{
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_MCDATA_SDS.swigValue(), '1');
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_MCDATA_FD.swigValue(), '1');
			}
			bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_USER_PROFILE_MANAGMENT.swigValue(), '1');

			if(UIController.liteMode){
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_HOOK_SIGNALLING.swigValue(), '0');
			}else{
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_HOOK_SIGNALLING.swigValue(), '1');
			}

            if(FeatureFlags2.mcdataEnabled){
                if(DeviceSpecificConfiguration.isH55tgOrH35ucDeviceModel()){
                    bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_POC_CALL_CONTROL_VIA_GATEWAY.swigValue(), '1');
                }
                if (DeviceSpecificConfiguration.isH55tgOrH35ucDevice()) {
                    bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_MCPTT_LOCATION_TRIGGER_VIA_GATEWAY.swigValue(), '1');
                }
            }
			
			if(FeatureFlags2.userlessModeEnabled) {
				// Userless mode is advertised only while no Bluetooth headset is connected, so the
				// bit depends on the state at the time of the call.
				if(!AppState.getInstance().isBluetoothHeadsetConnected()){
					bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_USERLESS_MODE_SUPPORT.swigValue(), '1');
				}
			}
			
			if(UIController.liteMode){
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_FULL_DUPLEX.swigValue(), '0');
			}else{
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_FULL_DUPLEX.swigValue(), '1');
			}
			
			// Device Specific Features.
			if (Build.MODEL.contains("MSLB-MKZ")) {
				PocLogger.debug(cdeManagerClassName, "setClientBit FEATURE_DUAL_MODE_SUPPORT: " + KN_FEATURE_SET_BITS.FEATURE_DUAL_MODE_SUPPORT.swigValue());
				bits.setCharAt(KN_FEATURE_SET_BITS.FEATURE_DUAL_MODE_SUPPORT.swigValue(), '1');
			}

			// The buffer is built with index 0 as the lowest bit, but the native side reads the
			// first character as the most significant, so the reversal is required. With a length
			// of 8 and only bit 2 set, "00100000" becomes "00000100".
			String versionChar = bits.reverse().toString(); // It is very
			// important to
			// reverse the
			// string
			// Do not delete reverse
			SWIGTYPE_p__KN_ERROR errorP = CdeApi.new_KN_ERROR();
			PocLogger.trace(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag, "CALLED setClientFeatureSet");
			PocLogger.debug(cdeManagerClassName, "--Feature Bits : " +versionChar);
			CdeApi.KN_SetClientFeatureSet(versionChar, errorP);
			// The native call reports failure through errorP, not by throwing. Only KN_SUCCESS
			// makes the method return true.
			int errorCode = CdeApi.get_enum_KN_ERROR(errorP);
			KN_ERROR error = KN_ERROR.swigToEnum(errorCode);
			if (error == KN_ERROR.KN_SUCCESS)
			{
				PocLogger.trace(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED setClientFeatureSet--> errorCode:" + errorCode);
				status = true;
			}
			else
			{
				PocLogger.trace(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED setClientFeatureSet--> errorCode:" + errorCode);
				PocLogger.debug(cdeManagerClassName, "--KN_SetClientFeatureSet: " + errorCode);
				status = false;
			}
		}
		catch (Exception e)
		{
			PocLogger.logException(cdeManagerClassName, e);
		}
		return status;
		
	}

	@Override
	public JSONArray getAllTgScLists() {
		JSONArray favTgScArray = null;
		try{
			PocLogger.debug(cdeManagerClassName,"------ getAllTGScLists() ------");
			favTgScArray = new JSONArray();
			fillTgscListsData(favTgScArray);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return favTgScArray;
	}

	@Override
	public int getMaxFavouriteCount(FavouriteType favouriteType) {
		int maxCount = 0;
		try{
			SWIGTYPE_p__KN_ERROR err = CdeApi.new_KN_ERROR();
			intp msgCountint = new intp();
			// For the default case no native call is made, so err holds whatever new_KN_ERROR put
			// there, and that value decides whether msgCountint is read.
			switch(favouriteType){
				case ENUM_FAVOURITE_CONTACT:{
					CdeApi.KN_GetMaxFavoriteCount(KN_FAVORITE_TYPE.KN_FAVORITE_TYPE_CONTACT, msgCountint.cast(),err);
					break;
				}
				case ENUM_FAVOURITE_GROUP:{
					CdeApi.KN_GetMaxFavoriteCount(KN_FAVORITE_TYPE.KN_FAVORITE_TYPE_GROUP, msgCountint.cast(),err);
					break;
				}
				default:
					break;
			}
			int errCode = CdeApi.get_enum_KN_ERROR(err);
			if (KN_ERROR.swigToEnum(errCode) == KN_ERROR.KN_SUCCESS){
				maxCount = msgCountint.value();
			}
		}catch(Exception e){
			PocLogger.logException(cdeManagerClassName,e);
		}
		return maxCount;
	}

	/**
	 * This builds the configuration JSON from login type, user identity and flags, resets per-user
	 * state when the user changes, and may start the login. Exceptions are logged and not
	 * rethrown, so any keys placed before the failure are lost.
	 */
	public void setConfigData() {
		JSONObject configObj = new JSONObject();
		
		DeviceLoginType loginType = getDeviceLoginType();
		PocLogger.debug(cdeManagerClassName, "---- setConfigData() -----"+loginType);
		// The login type is stored before the try block, so it stays in place even if building the
		// configuration fails later.
		AppState.getInstance().setDeviceLoginType(loginType);
		try {

			PocLogger.debug(cdeManagerClassName, "---- GlobalSettingsAgent.isPrivateUserLogin -----"+AppState.getInstance().isPrivateUserLogin());
			if (AppState.getInstance().isPrivateUserLogin()) {
				AppState.getInstance().setPrivateUserLogin(true);
				configObj.put("isPrivateUserLogin", true);				
			} else if((FeatureFlags2.userlessModeEnabled) && (loginType == DeviceLoginType.ENUM_DEV_LOGIN_IMPLICIT)){
				configObj.put("isPrivateUserLogin", false);				
			} else if (AppState.getInstance().isPrivateUserLogin()) {
				configObj.put("isPrivateUserLogin", true);				
			} else {
				configObj.put("isPrivateUserLogin", false);				
			}
			
			if (loginType == DeviceLoginType.ENUM_DEV_LOGIN_EXPLICIT) {
				if(FeatureFlags2.userLicensedClient){
					configObj.put("isUserLicensedClient", true);
				} else {
					configObj.put("isUserLicensedClient", false);	
				}
			} else {
				configObj.put("isUserLicensedClient", false);
			}
			if(FeatureFlags2.userlessModeEnabled){
				if (SettingsManager2.getInstance().getCurrentActiveUser() == 1) {
					configObj.put("isExplicitViaUserLess", false);
				}else{
					configObj.put("isExplicitViaUserLess", true);
				}
			}
			String savedSelfMobileNumber = AppState.getInstance().getSelfMobileNumber();
			PocLogger.debug(cdeManagerClassName,"GlobalSettingsAgent.getSingletonObject().getSelfMobileNumber() = "+savedSelfMobileNumber);
			CdeInterface lDeviceApi = (CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);
			String selfNumber = lDeviceApi.getSelfMobileNumber();
			
			PocLogger.debug(cdeManagerClassName, "selfNumber :: "+selfNumber+"---savedSelfMobileNumber---"+savedSelfMobileNumber);
			
			// A new login in userless mode always counts as a new user and resets settings and the
			// EULA version, whatever number is saved.
			if(FeatureFlags2.userlessModeEnabled && AppState.getInstance().isNewUserLogin()){
				configObj.put("isReturningUser", false);
				AppState.settingsReset = true;
				SettingsManager2.getInstance().setDefaultSettings();
				SettingsManager2.getInstance().setUserLevelDefaultSettings();
				UIController.getInstance().setEulaVersion("");
			} else if (!savedSelfMobileNumber.equals("") && savedSelfMobileNumber.equals(selfNumber)) {
				PocLogger.debug(cdeManagerClassName, "Is a Returing User");
				configObj.put("isReturningUser", true);
				AppState.getInstance().setReturningUser(true);
			} else {
				if(!savedSelfMobileNumber.equals("")) {
					AppState.settingsReset = true;
					SettingsManager2.getInstance().setDefaultSettings();
					SettingsManager2.getInstance().setUserLevelDefaultSettings();
					try{
						// A non-numeric shutdown code throws, is caught here, and the EULA version
						// is kept. Code 13 also keeps it.
						int mShutdownCode = Integer.parseInt(UIController.getInstance().getShutdownCode());
						if( mShutdownCode != 13){
							UIController.getInstance().setEulaVersion("");
						}
					} catch (Exception e) {
						PocLogger.debug(cdeManagerClassName, "--------Exception while resetting eula version--------");
					}
					if(FeatureFlags2.couchbaseEnabled) {
						PocLogger.debug(cdeManagerClassName, "--------clean all database.--------");
						CbLiteBridge lCouchBaseBridge = (CbLiteBridge) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CBLITE_INTERFACE);
						lCouchBaseBridge.cleanAllDatabases();
					}
				}
				AppState.getInstance().setReturningUser(false);
				configObj.put("isReturningUser", false);
			}
			if (FeatureFlags2.lmrClient) {
				configObj.put("isLmrClient", true);
			} else {
				configObj.put("isLmrClient", false);
			}
			configObj.put("isMOCClient", AppState.getInstance().isMocClient());
			// This reads back the isReturningUser flag that every branch above has set, so
			// getBoolean does not throw here.
			if (!configObj.getBoolean("isReturningUser")) {
				AppState.getInstance().setNewUser(true);
				PocLogger.debug(cdeManagerClassName, "User is not a returning user");
				// A new user gets an empty profile before the userprofile key is added below, so
				// the configuration never carries the previous user's profile.
				AppState.getInstance().setUserProfile(new JSONObject());
			} else {
				AppState.getInstance().setNewUser(false);
				PocLogger.debug(cdeManagerClassName, "User is a returning user");
			}

			configObj.put("isActivityRestarted", AppState.activityRestarted);

			configObj.put("userprofile", AppState.getInstance().getUserProfile());
			String activeFeatureSet = lDeviceApi.getActiveFeatureSet();
			configObj.put("activefs1", activeFeatureSet);
			PocLogger.debug(cdeManagerClassName, "Setconfigdata() = " + configObj.toString());
			// The configuration is handed over before the login decision, so it is in place when
			// startUserLogin runs.
			UIController.getInstance().getLockState().setConfigData(configObj);
			if(!ServiceState2.getInstance().isUiInitialized()){
				PocLogger.debug(cdeManagerClassName,"setConfigData() UI not init call KN_USER_LOGIN from PLT ");
				// When the UI is not initialized, login starts unless the call state is 2 or 5. A
				// pending login or forceLogin overrides that check.
				if((ServiceState2.getInstance().getCallState() != 2 && ServiceState2.getInstance().getCallState() != 5) || PocMisc.getInstance().isLoginPending() || AppState.forceLogin){
					UIController.getInstance().startUserLogin();
				}
			}
		} catch (Exception e) {
			PocLogger.error(cdeManagerClassName, "Error in Setconfigdata() :: " + e.getMessage());
		}
	}

    
    @Override
    public void setMapStatsInfo(JSONObject mapstatsInfo) {
    	PocLogger.debug(logTag, "SetMapStatsInfo Entering");        
        // The lock guards mapStatsData and awaitingMapStats together with the condition handoff,
        // and it is released in the finally block on every path, including a rethrown Error.
        lock.lock();
         	
        KN_MapStatsParams mapstatsDetails= null;
                
        try
        {
        	mapStatsData = mapstatsInfo;
            
            // A caller is waiting on condition for fresh map stats, so this call only stores the
            // data in mapStatsData and wakes that caller; nothing is sent to the engine and the
            // flag is cleared so the next call does send.
            if (awaitingMapStats == true) { 

                awaitingMapStats = false;  // reset
                condition.signal();
                 
                return;
            }
        	
            mapstatsDetails = new KN_MapStatsParams();  
            // There is one slot per KN_MAP_API_TYPE, indexed by its ordinal. All five counters are
            // required, and a missing key throws JSONException before anything is sent.
            int_Array numOfMapApiCall = new int_Array(5);              	
            // Map API counters
            numOfMapApiCall.setitem(KN_MAP_API_TYPE.KN_MAP_WEB_SERVICE_API.ordinal(), mapstatsInfo.getInt("Place-Counter"));
            numOfMapApiCall.setitem(KN_MAP_API_TYPE.KN_MAP_ANDROID_API.ordinal(), mapstatsInfo.getInt("Android-API-Counter"));
            numOfMapApiCall.setitem(KN_MAP_API_TYPE.KN_MAP_JAVA_SCRIPT_API.ordinal(), mapstatsInfo.getInt("Javascript-API-Counter"));
            numOfMapApiCall.setitem(KN_MAP_API_TYPE.KN_MAP_DIRECTION_API.ordinal(), mapstatsInfo.getInt("GEO_DIRECTION_COUNTER"));
            numOfMapApiCall.setitem(KN_MAP_API_TYPE.KN_MAP_GEO_CODING_API.ordinal(), mapstatsInfo.getInt("Reverse-Geocode-Counter"));
            mapstatsDetails.setNumOfMapApiCall(numOfMapApiCall.cast());
            
            JSONArray mdnListJson = mapstatsInfo.getJSONArray("MDN_LIST");
                       
            ArrayList<String> mdnlist = new ArrayList<String>(); 
        	String mdnval;	
        	// Duplicate MDNs are dropped in first-seen order, so the count passed to the engine
        	// equals the number of distinct entries. For example, ["a","b","a"] gives a count of 2
        	// and sends ["a","b"].
        	for (int loop = 0; loop < mdnListJson.length(); loop++) {
          		mdnval = mdnListJson.getString(loop);
          		if (!mdnlist.contains(mdnval))
          			mdnlist.add(mdnval);
        	}
            
            mapstatsDetails.setMdnCount(mdnlist.size());

            String[] mdnValues = mdnlist.toArray(new String[0]);  
            
            SWIGTYPE_p__KN_ERROR eMapStatsErrorVal = CdeApi.new_KN_ERROR();
			PocLogger.trace(PocLogger.cpltTag, PocLogger.pluginPltTag,
					PocLogger.pltCdeTag, "CALLED KN_SetMapStatsInfo");
            short result = CdeApi.KN_SetMapStatsInfo(mapstatsDetails, eMapStatsErrorVal, mdnValues); 
            PocLogger.debug(logTag, "Return value of KN_SetMapStatsInfo: " + result + " Error code: " + CdeApi.get_enum_KN_ERROR(eMapStatsErrorVal));

			int errorCode = CdeApi
					.get_enum_KN_ERROR(eMapStatsErrorVal);
			if (KN_ERROR.swigToEnum(CdeApi
					.get_enum_KN_ERROR(eMapStatsErrorVal)) != KN_ERROR.KN_SUCCESS) {
                PocLogger.debug(logTag, "Failed to update mapstatsInfo");
				PocLogger.trace(PocLogger.cpltTag, PocLogger.errTag,
						PocLogger.cdePltTag,
						"RETURNED KN_SetMapStatsInfo--> errorCode : "
								+ errorCode);
			}else {
				PocLogger.trace(PocLogger.cpltTag, PocLogger.pluginCdeTag,
						PocLogger.cdePltTag,
						"RETURNED KN_SetMapStatsInfo--> errorCode : "
								+ errorCode);
			}
			// The stored data is cleared after a send attempt whether the engine accepted it or
			// not. A failed send is only logged.
			mapStatsData = null;
        }
        catch(JSONException e)
        {
        	mapStatsData = null;
        	PocLogger.debug(logTag, "Exception in SetMapStatsInfo: " + e.getMessage());
            e.printStackTrace();
            if(mapstatsDetails!=null) mapstatsDetails.delete();
		}
        catch(Exception e)
        {
        	mapStatsData = null;
        	PocLogger.debug(logTag, "Exception in SetMapStatsInfo: " + e.getMessage());
            e.printStackTrace();
            if(mapstatsDetails!=null) mapstatsDetails.delete();
		}
        catch(Error e)
        {
        	// An Error frees the native params and then propagates, while an Exception is logged
        	// and swallowed.
        	if(mapstatsDetails!=null) mapstatsDetails.delete();
        	throw e;
		} finally {
        	lock.unlock();
        }
    }
    
    @Override
    public JSONObject getPdsConfigInfo()
    {   
    	JSONObject mapPdsData = null;
    	
        try{
        	PocLogger.debug(logTag, "------Entering getPDSConfigInfo() ------");
            int errorCode=0;            
            mapPdsData = new JSONObject();
            SWIGTYPE_p__KN_ERROR eErrorVal = CdeApi.new_KN_ERROR();
            KN_PDS_ConfigInfo pds_configdata = new KN_PDS_ConfigInfo();
            // The void pointer wraps the same native struct without taking ownership, so the
            // engine fills pds_configdata in place. The view at line 178 also reads that same
            // memory.
            SWIGTYPE_p_void pds_void = new SWIGTYPE_p_void(KN_PDS_ConfigInfo.getCPtr(pds_configdata), false);
			PocLogger.trace(PocLogger.appTag, PocLogger.callTag,
					PocLogger.callTargetTag, "CALLED KN_GetConfigInfo");
            CdeApi.KN_GetConfigInfo(KN_CONFIG_INFO_TYPE.KN_PDS_CONFIG_INFO, 
                      pds_void, eErrorVal);
            errorCode = CdeApi.get_enum_KN_ERROR(eErrorVal);
            PocLogger.debug(logTag, "--- KN_GetConfigInfo error code:" +  errorCode);
			if (KN_ERROR.swigToEnum(errorCode) != KN_ERROR.KN_SUCCESS) {
				PocLogger.trace(PocLogger.appTag, PocLogger.errTag,
						PocLogger.returnTargetTag, "RETURNED KN_GetConfigInfo--> errorCode : "
								+ errorCode);
                PocLogger.debug(logTag, "Error in PDS Config data " + KN_ERROR.swigToEnum(errorCode));               
                // A failed engine call returns null, but an exception returns the JSONObject
                // partly filled up to that point.
                return null;
            }
			else {
				PocLogger.trace(PocLogger.appTag, PocLogger.pluginCdeTag,
						PocLogger.returnTargetTag, "RETURNED KN_GetConfigInfo--> errorCode : "
						+ errorCode);
			}
            KN_PDS_ConfigInfo pds_configInfo = new KN_PDS_ConfigInfo(SWIGTYPE_p_void.getCPtr(pds_void), false);  
            
            mapPdsData.put("maxPageSize", pds_configInfo.getMaxPageSize());
            mapPdsData.put("minCharPDS", pds_configInfo.getMinCharForPDS());
            mapPdsData.put("isPDSEnabled", pds_configInfo.getIsPDSEnabled());

            PocLogger.debug(logTag,  "------Exiting getPDSConfigInfo() ------");
            
           }            
        catch(Exception e){
             PocLogger.debug(logTag, "---Error in getPDSConfigInfo()---" + e.getMessage());
            }  
        return mapPdsData;
    }

    public final void initHandler()
    {
        Looper looper = handlerThread.getLooper();
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message message) {
                PocLogger.debug(CdeLifecycleManager.getLifecycleClassName(), " --- mHandler --- msg.what :-" + message.what);
                switch (message.what) {
                    // group info changed
                    case 101:
                    {
                        String obj = (String) message.obj;
                        PocLogger.debug(CdeLifecycleManager.getLifecycleClassName(), "-----KN_OnGroupMgmtInfoChangeCB() grpFetchthread Start-----" + obj);
                        JSONArray array = GroupJsonParser.buildGroupJson(((GroupsInterface) ServiceRegistry.getInstance()
                                .getInterface(InterfaceType.ENUM_GROUPS_INTERFACE)).getGroupFromCDE2(obj));
                        // Listeners are notified only for a non-empty group list, and an empty or
                        // null result is only logged.
                        if (array != null && array.length() > 0) {
                            CdeLifecycleManager.getEngineObserver(CdeLifecycleManager.this).notifyEvent(101, array);
                            PocLogger.debug(CdeLifecycleManager.getLifecycleClassName(), "----- KN_OnGroupMgmtInfoChangeCB() grpFetchthread  End-----");
                            break;
                        }
                        PocLogger.debug(CdeLifecycleManager.getLifecycleClassName(),
                                "----- KN_OnGroupMgmtInfoChangeCB() grpFetchthread  End Data Null/empty-----");
                        break;
                    }
                    // address book entries removed
                    case 103:
                        PocLogger.debug(CdeLifecycleManager.getLifecycleClassName(), "-----Entering ADDRESSBOOK_DELETE-----");
                        // This flag is raised for the whole loop so other code can tell a bulk
                        // delete is running. If a delete throws, the flag stays set.
                        AppState.addressBookDeleteInProgress = true;
                        for (Object key : ((ConcurrentHashMap<?, ?>) message.obj).keySet()) {
                            String contactKey = (String) key;
                            AddressBook.InstanceHolder.getInstance().deleteContact(contactKey);
                            ContactsManager2.getInstance().removeFromCache(contactKey);
                        }
                        AppState.addressBookDeleteInProgress = false;
                        PocLogger.debug(CdeLifecycleManager.getLifecycleClassName(), "-----Exiting ADDRESSBOOK_DELETE-----");
                        break;
                    // address book entries added
                    case 104:
                    {
                        PocLogger.debug(CdeLifecycleManager.getLifecycleClassName(), "-----Entering ADDRESSBOOK_ADD-----");
                        ConcurrentHashMap obj = (ConcurrentHashMap) message.obj;
                        AddressBook.InstanceHolder.getInstance().addOrDeleteContacts(obj, false);
                        PocLogger.debug(CdeLifecycleManager.getLifecycleClassName(), "-----Exiting ADDRESSBOOK_ADD-----");
                        break;
                    }
                    // single contact modified
                    case 105:
                        if (CdeLifecycleManager.getEngineObserver(CdeLifecycleManager.this) != null) {
                            String obj = (String) message.obj;
                            PocLogger.debug(CdeLifecycleManager.getLifecycleClassName(),
                                    "----- KN_OnGroupMgmtInfoChangeCB UPDATE_COMPLETE_CONTACT_CB Start-----" + obj);
                            JSONObject object = ((ContactsService) ServiceRegistry.getInstance()
                                    .getInterface(InterfaceType.ENUM_CONTACTS_INTERFACE))
                                    .getContactFromCde(obj, KN_CDE_CHANGE_TYPE_E.KN_CDE_EVENT_MODIFY.swigValue());
                            JSONArray array = new JSONArray();
                            // The listener is still called with an empty array when the contact
                            // lookup returns null.
                            if (object != null) {
                                array.put(object);
                            }
                            CdeLifecycleManager.getEngineObserver(CdeLifecycleManager.this).onContactsUpdated(array);
                            PocLogger.debug(CdeLifecycleManager.getLifecycleClassName(), "----- KN_OnGroupMgmtInfoChangeCB() UPDATE_COMPLETE_CONTACT_CB  End-----");
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }
    
    
    @Override
    public int sendPrivacyOptStatus(KN_SUB_PRIVACY_OPT_STAUS privacyOptStatus)
    {
        int errorCode = 0;
        try
        {
            SWIGTYPE_p__KN_ERROR eErrorVal = CdeApi.new_KN_ERROR();
            CdeApi.KN_SendPrivacyOptStatus(privacyOptStatus, eErrorVal);
            errorCode = CdeApi.get_enum_KN_ERROR(eErrorVal);
            PocLogger.debug(logTag, "Calling KN_SendPrivacyOptStatus : " + errorCode);
        }
        catch(Exception e)
        {
            PocLogger.debug(logTag, "---Error in SendPrivacyOptStatus()---" + e.getMessage());
        }   
        return errorCode;
        
    }
    
    @Override
    public int getMaxGroupCount(OperationResult type)
    {
        int totalGrpLimit = 0;
        int publicGrpLimit = 0;
        int corpGrpLimit = 0;

        try
        {
            SWIGTYPE_p__KN_ERROR eErrorVal = CdeApi.new_KN_ERROR();
            intp pGroupsCount = new intp();
            // Only the limits matching the subscription type are queried. Corporate-public sums
            // both kinds, for example 10 public plus 20 corporate gives 30.
            if(type == OperationResult.ENUM_SUBCRIPTION_TYPE_PUBLIC)
            {
                CdeApi.KN_GetMaxGroupsLimit(KN_GRP_TYPE.KN_SELF_CREATED_PRE_ARRANGED_GROUP, pGroupsCount.cast(), eErrorVal);
                publicGrpLimit = pGroupsCount.value();

            }
            else if(type == OperationResult.ENUM_SUBCRIPTION_TYPE_CORPORATE)
            {
                CdeApi.KN_GetMaxGroupsLimit(KN_GRP_TYPE.KN_CORPORATE_PRE_ARRANGED_GROUP, pGroupsCount.cast(), eErrorVal);
                corpGrpLimit = pGroupsCount.value();

            }
            else if(type == OperationResult.ENUM_SUBCRIPTION_TYPE_CORPORATE_PUBLIC)
            {
                CdeApi.KN_GetMaxGroupsLimit(KN_GRP_TYPE.KN_SELF_CREATED_PRE_ARRANGED_GROUP, pGroupsCount.cast(), eErrorVal);
                publicGrpLimit = pGroupsCount.value();
                CdeApi.KN_GetMaxGroupsLimit(KN_GRP_TYPE.KN_CORPORATE_PRE_ARRANGED_GROUP, pGroupsCount.cast(), eErrorVal);
                corpGrpLimit = pGroupsCount.value();
            }
            // Only the error from the last engine call is checked. In the corporate-public case a
            // failure on the first query is overwritten by the second. Any failure, or an
            // unmatched type, returns 0.
            if(KN_ERROR.swigToEnum(CdeApi.get_enum_KN_ERROR(eErrorVal)) == KN_ERROR.KN_SUCCESS)
            {
                totalGrpLimit = publicGrpLimit + corpGrpLimit;
                return totalGrpLimit;
            }
        }
        catch(Exception e)
        {
            PocLogger.logException(logTag, e);
        }
        return 0;
    }

	public int setAutoLoginState(boolean isEnableLogin) {
		
		KN_AUTOLOGIN_STATE loginState = KN_AUTOLOGIN_STATE.KN_AUTOLOGIN_STATE_DISABLED;
    	SWIGTYPE_p__KN_ERROR eError = CdeApi.new_KN_ERROR();
    	if(isEnableLogin){
    		loginState = KN_AUTOLOGIN_STATE.KN_AUTOLOGIN_STATE_ENABLED;
    	}

    	CdeApi.KN_SetAutoLoginState(loginState, eError);    
    	int errorCode = CdeApi.get_enum_KN_ERROR(eError);
    	// The raw engine error code is returned; it is not mapped to CdeResult.
    	PocLogger.debug(logTag, "KN_SetAutoLoginState:"+ CdeApi.get_enum_KN_ERROR(eError));
    	return errorCode;
	}

    
    
    @Override
    public ErrorCode activateService()
    {
        try
        {
            AppState.getInstance().setDeactivated(false);
            // The client feature set is applied once before the first activation.
            if(!FeatureFlags2.clientFeatureSetApplied)
            {
                setClientFeatureSet();
            }
            
            // The engine state is set before activation is called and changes to 8 on any failure
            // or exception. It stays 17 on success.
            engineState = 17;
            
            SWIGTYPE_p__KN_ERROR eErrorVal = CdeApi.new_KN_ERROR();
			PocLogger.trace(PocLogger.cpltTag, PocLogger.pluginPltTag,
					PocLogger.pltCdeTag, "CALLED KN_ActivateService");
            CdeApi.KN_ActivateService(eErrorVal);

            int errorCode = CdeApi.get_enum_KN_ERROR(eErrorVal);
            PocLogger.debug(logTag, "KN_ActivateService: "+ errorCode);
			if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
				PocLogger.trace(PocLogger.cpltTag, PocLogger.pluginCdeTag,
						PocLogger.cdePltTag,
						"RETURNED KN_ActivateService--> errorCode : "
								+ errorCode);
				return ErrorCode.ENUM_SUCCESS;
			}
			else PocLogger.trace(PocLogger.cpltTag, PocLogger.errTag,
					PocLogger.cdePltTag,
					"RETURNED KN_ActivateService--> errorCode : " + errorCode);
        }
        catch (Exception e)
        {
            PocLogger.logException(logTag, e);
        }
        
        engineState = 8;        
        return ErrorCode.ENUM_FAILURE;
    }
    
    
    @Override
    public String getActiveFeatureSet()
    {
        String retVal = null;
        SWIGTYPE_p__KN_ERROR eErrorVal = CdeApi.new_KN_ERROR();
        byte[] byteBuffer = new byte[1024];
        intp pBuffLen = new intp();
        PocLogger.debug(logTag, "getActiveFeatureSetBinary:");
        int errorCode;

        CdeApi.KN_GetActiveFeatureSet(byteBuffer, pBuffLen.cast(), eErrorVal);
		PocLogger.trace(PocLogger.appTag, PocLogger.callTag, PocLogger.callTargetTag,
				"CALLED KN_GetActiveFeatureSet");
        errorCode = CdeApi.get_enum_KN_ERROR(eErrorVal);
		if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
			PocLogger.trace(PocLogger.appTag, PocLogger.pluginCdeTag, PocLogger.returnTargetTag,
					"RETURNED KN_GetActiveFeatureSet--> errorCode : "
							+ errorCode);
            // The engine reports the real length through pBuffLen, and only that many bytes of the
            // 1024-byte buffer are decoded with the platform charset.
            retVal = new String(byteBuffer, 0, pBuffLen.value());
            PocLogger.debug(logTag, "getActiveFeatureSetBinary: value" + retVal);
        }
        else {
        	PocLogger.trace(PocLogger.appTag, PocLogger.errTag,
					PocLogger.returnTargetTag, "RETURNED KN_GetActiveFeatureSet--> errorCode : "
							+ errorCode);
        }
        return retVal;
    }
    
    public ErrorCode setTokenInfo(String tokenInfo, String tokeExpiryTime)
    {
    	
    	
        KN_TokenInfo tokenInput;
        try
        {
            if(tokenInfo == null || tokenInfo.length() < 0)
            {
                return ErrorCode.ENUM_FAILURE;
            }
            SWIGTYPE_p__KN_ERROR eErrorVal = CdeApi.new_KN_ERROR();
            
			PocLogger.trace(PocLogger.appTag, PocLogger.callTag, PocLogger.callTargetTag,
					"CALLED setTokenInfo");


         // TokenExpiry cal start
            long tokenExpiryValue = Long.valueOf(tokeExpiryTime);
            long apocGTMTime = System.currentTimeMillis() ;
            long apocToSeconds = apocGTMTime / 1000L;
            long tokenExpiryValInSeconds = tokenExpiryValue - apocToSeconds;
            PocLogger.debug(logTag, "tokenExpiryValue: "+tokenExpiryValue+" apocToSeconds:"+tokenExpiryValInSeconds);
            if(FeatureFlags2.tokenRefreshEnabled || AppState.getInstance().getLoginType() == LoginType2.ENUM_LOGIN_TYPE_COMMAND_CENTRAL){
                // Convert seconds to millis
                long expiryTryInMillis = (tokenExpiryValInSeconds - 240) * 1000L ;
                PocLogger.debug(logTag, "expiryInMillis: "+expiryTryInMillis);
         
                // Schedule token refresh
                APIAgent.getInstance().scheduleTokenRefresh(expiryTryInMillis);
            }
            // TokenExpiry cal end
            
            tokenInput = new KN_TokenInfo();
            tokenInput.setPToken(tokenInfo);
            tokenInput.setITokenLength(tokenInfo.length());
            // The absolute expiry must fit in an int or parsing throws. Under refresh or
            // command-central login it is replaced by the remaining seconds from line 432.
            tokenInput.setITokenExpiry(Integer.parseInt(tokeExpiryTime));
         
             if(FeatureFlags2.tokenRefreshEnabled || AppState.getInstance().getLoginType() == LoginType2.ENUM_LOGIN_TYPE_COMMAND_CENTRAL){
                 
                 tokenInput.setITokenExpiry(Integer.parseInt(String.valueOf(tokenExpiryValInSeconds)));
             }
            CdeApi.KN_SetTokenInfo(tokenInput, eErrorVal);
            int errorCode = CdeApi.get_enum_KN_ERROR(eErrorVal);
            PocLogger.debug(logTag, "--- setTokenInfo error code:" +  errorCode);
    		PocLogger.trace(PocLogger.authTag, PocLogger.pluginCdeTag,
					PocLogger.returnTargetTag, "RETURNED setTokenInfo"+errorCode);
            if(KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS)
            {
                return ErrorCode.ENUM_SUCCESS;
            }
            else if(KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_TOKEN_ALREADY_PROCESSED)
            {
                return ErrorCode.ENUM_TOKEN_ALREADY_PROCESSED;
            }
        }
        catch(Exception e)
        {
            PocLogger.debug(logTag, "--- setTokenInfo Exception " + e.getMessage());
        }
        return ErrorCode.ENUM_FAILURE;
    }
    
    @Override
    public String toCallUri(String ph)
    {   
    	if (ph== null)
    		return null;

    	try
    	{
    		SWIGTYPE_p__KN_ERROR eErrorVal = CdeApi.new_KN_ERROR();
    		byte[] phNumber = new byte[100];
    		intp formattedPhone = new intp();
    		// The output is capped at 100 bytes, and formattedPhone receives the used length. An
    		// unformattable number yields null, while an exception returns the input unchanged.
    		CdeApi.KN_Format_PhoneNumber(ph, (short)'^', phNumber, 100, formattedPhone.cast(), eErrorVal);
    		if(KN_ERROR.swigToEnum(CdeApi.get_enum_KN_ERROR(eErrorVal)) == KN_ERROR.KN_SUCCESS)
    		{
    			int length = formattedPhone.value();
    			String s = new String(phNumber, 0, length);
    			PocLogger.debug(logTag, "--KN_Formatted_PhoneNumber: "+s);
    			if(s != null)
    				ph = s;
    		}
    		else
    		{
    			PocLogger.debug(logTag, "--KN_Formatted_PhoneNumber: Invalid number");
    			ph = null;
    		}
    	}
    	catch(Exception e)
    	{
    		PocLogger.logException(logTag, e);
    	}
    	return ph;
    }

    
    @Override
    public String getDisplayName()
    {
        SWIGTYPE_p__KN_ERROR eErrorVal = CdeApi.new_KN_ERROR();
        String strName="";
        int errorCode=0;
        try{
            byte[] subscriberDisplayName = new byte[60];
            
            intp actualDisplayNameLen = new intp();
            // The display name buffer holds at most 60 bytes. Engine failure returns an empty
            // string, not null.
            CdeApi.KN_GetSubscriberName(subscriberDisplayName, 60, actualDisplayNameLen.cast(),eErrorVal);
			PocLogger.trace(PocLogger.appTag, PocLogger.callTag,
					PocLogger.callTargetTag, "CALLED KN_GetSubscriberName");
            errorCode = CdeApi.get_enum_KN_ERROR(eErrorVal);

            PocLogger.debug(logTag, "KN_GetSubscriberName: " + errorCode);
			if (KN_ERROR.swigToEnum(errorCode) != KN_ERROR.KN_SUCCESS) {
				PocLogger.trace(PocLogger.appTag, PocLogger.errTag,
						PocLogger.returnTargetTag, "RETURNED KN_GetSubscriberName--> errorCode : "
								+ errorCode);
                return "";   
            }
			else {			
				PocLogger.trace(PocLogger.appTag, PocLogger.pluginCdeTag,
						PocLogger.returnTargetTag, "RETURNED KN_GetSubscriberName--> errorCode : "
						+ errorCode);
			}
            strName = new String(subscriberDisplayName, 0, actualDisplayNameLen.value());
            PocLogger.debug(logTag, "Fetched Subscriber Name from CDE is : Tag-NAME:(" + strName + ")" );
        }
        catch(Exception e){
             PocLogger.logException(logTag, e);
            }
        return strName;
    }

/**
 * Implements {@link CdeInterface} to do native layer related operations.
 */





    @Override
    public void recordActivityTraversal(ActivityEvent activity) {
        try {
            SWIGTYPE_p__KN_ERROR  error =  CdeApi.new_KN_ERROR();
            if (activity == ActivityEvent.ENUM_CALLABLE_SCREEN_TRAVERSAL) {
                CdeApi.KN_TrackUserAction(KN_UI_COMPONENT.KN_UI_CALLABLE_SCREEN, KN_UI_EVENT.KN_UI_IN_FOCUS, error);
            } else {
                CdeApi.KN_TrackUserAction(KN_UI_COMPONENT.KN_UI_APP, KN_UI_EVENT.KN_UI_IN_FOCUS, error);
            }
            PocLogger.debug(cdeManagerClassName, "-------- recordActivityTraversal Error code:" + CdeApi.get_enum_KN_ERROR(error));
        } catch (Exception exception) {
            PocLogger.error(cdeManagerClassName, exception);
        }
    }


    @Override
    public ErrorCode startDeviceLogin(KN_DEV_LOGIN_TYPE lType, boolean showLoginView) {
        try {

            SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
            PocLogger.debug(cdeManagerClassName, "KN_SetDeviceLoginType: calling with App state ->  " + lType);
            PocLogger.trace(PocLogger.uiTag, PocLogger.pluginUiTag, PocLogger.uiCdeTag,
                    "CALLED KN_SetDeviceLoginType");
            CdeApi.KN_SetDeviceLoginType(lType, error);
            int errorCode = CdeApi.get_enum_KN_ERROR(error);

            PocLogger.debug(cdeManagerClassName, "KN_SetDeviceLoginType: " + errorCode);
            KN_ERROR errCodeEnum = KN_ERROR.swigToEnum(errorCode);
            if (errCodeEnum == KN_ERROR.KN_SUCCESS) {
                PocLogger.trace(PocLogger.uiTag, PocLogger.pluginCdeTag, PocLogger.cdeUiTag,
                        "RETURNED KN_SetDeviceLoginType--> errorCode : " + errorCode);
                // The app-start completion is sent only when the caller asks for the login view
                // and an observer is set; the command-central path also notifies the login
                // controller.
                if(showLoginView && mEngineObserver != null) {
                    if(FeatureFlags2.commandCentralOnly ||
                            (FeatureFlags2.commandCentralEnabled && AppState.getInstance().getLoginType() == LoginType2.ENUM_LOGIN_TYPE_COMMAND_CENTRAL)) {
                        mEngineObserver.onOperationComplete(ServiceEventType.ENUM_OPERATION_APP_START, ErrorCode.ENUM_SUCCESS);
                        UIController.getInstance().getAppStartListener().onAppStarted();
                    } else {
                        mEngineObserver.onOperationComplete(ServiceEventType.ENUM_OPERATION_APP_START,
                                ErrorCode.ENUM_SUCCESS);
                    }
                }
                return ErrorCode.ENUM_SUCCESS;
            } else {
                PocLogger.trace(PocLogger.uiTag, PocLogger.errTag, PocLogger.cdeUiTag,
                        "RETURNED KN_SetDeviceLoginType--> errorCode : " + errorCode);
            }
        } catch (Exception exception) {
            PocLogger.error(cdeManagerClassName, exception);
        }
        // Reached on a native error or an exception; a failed native call still returns normally
        // without notifying the observer.
        return ErrorCode.ENUM_FAILURE;
    }


    @Override
    public String getMapStats() {

        PocLogger.debug(cdeManagerClassName, "KN_getMapStatsCB Entering");
        if (FeatureFlags2.platformIntegrated || (AppInitManager.isAppRunning && DeviceSpecificConfiguration.getDeviceModel().equals("sq80x"))) {
            // Short-circuits the native stats request entirely on these configurations and returns
            // a fixed string shaped like the normal output.
            return " 0:-1:0:-1:0;0;";
        }
        // Output format is five counters joined by ':' then ';', then the count of distinct MDNs
        // and ';', then each MDN followed by ':'. For example counters 3,1,0,2,5 and MDNs [a,b,a]
        // give "3:1:0:2:5;2;a:b:".
        StringBuffer buffer = new StringBuffer();
        lock.lock();
        try {
            // Stats already delivered are consumed once and cleared below, so the next call
            // requests fresh data.
            if(mapStatsData != null) {
                PocLogger.debug(cdeManagerClassName, "KN_getMapStatsCB mapStatsData not null");
                buffer.append(mapStatsData.getInt("Place-Counter"));
                buffer.append(":");
                buffer.append(mapStatsData.getInt("Android-API-Counter"));
                buffer.append(":");
                buffer.append(mapStatsData.getInt("Javascript-API-Counter"));
                buffer.append(":");
                buffer.append(mapStatsData.getInt("GEO_DIRECTION_COUNTER"));
                buffer.append(":");
                buffer.append(mapStatsData.getInt("Reverse-Geocode-Counter"));
                buffer.append(";");

                JSONArray mdnnumbersArray = mapStatsData.getJSONArray("MDN_LIST");
                StringBuffer mdnBuffer = new StringBuffer();
                List<String> sList = new ArrayList<String>();
                for(int i = 0; i < mdnnumbersArray.length(); i++) {

                    String mdnNo  = mdnnumbersArray.getString(i);
                    // Duplicates are dropped while keeping first-seen order; the count appended
                    // below is the number of distinct entries, not the array length.
                    if(!sList.contains(mdnNo)) {
                        sList.add(mdnNo);
                        mdnBuffer.append(mdnNo);
                        mdnBuffer.append(":");
                    }
                }
                buffer.append(sList.size());
                buffer.append(";");
                buffer.append(mdnBuffer);
                // Clearing here makes each delivered snapshot readable only once.
                mapStatsData = null;
            } else {
                // Ask for fresh stats and wait until they are delivered
                mEngineObserver.requestMapStats();
                awaitingMapStats = true;
                // Blocks with the lock released until another thread signals condition;
                // the signaller is expected to fill mapStatsData first, otherwise the getInt below
                // throws and the catch returns whatever was appended so far. There is no timeout,
                // so the calling thread waits indefinitely if no signal arrives.
                condition.await();
                PocLogger.debug(cdeManagerClassName, "KN_getMapStatsCB got signal from Condition");
                buffer.append(mapStatsData.getInt("Place-Counter"));
                buffer.append(":");
                buffer.append(mapStatsData.getInt("Android-API-Counter"));
                buffer.append(":");
                buffer.append(mapStatsData.getInt("Javascript-API-Counter"));
                buffer.append(":");
                buffer.append(mapStatsData.getInt("GEO_DIRECTION_COUNTER"));
                buffer.append(":");
                buffer.append(mapStatsData.getInt("Reverse-Geocode-Counter"));
                buffer.append(";");

                JSONArray mdnnumbersArray = mapStatsData.getJSONArray("MDN_LIST");
                StringBuffer mdnBuffer = new StringBuffer();
                List<String> sList = new ArrayList<String>();
                for(int i = 0; i < mdnnumbersArray.length(); i++) {

                    String mdnNo  = mdnnumbersArray.getString(i);
                    if(!sList.contains(mdnNo)) {
                        sList.add(mdnNo);
                        mdnBuffer.append(mdnNo);
                        mdnBuffer.append(":");
                    }
                }
                buffer.append(sList.size());
                buffer.append(";");
                buffer.append(mdnBuffer);
                awaitingMapStats = false;
                mapStatsData = null;

            }
        } catch (Exception e) {
            PocLogger.error(cdeManagerClassName, e);
            PocLogger.debug(cdeManagerClassName, "Exception in KN_getMapStatsCB" + e.getMessage());
        } finally {
            // Released in finally so an exception from the JSON reads or an interrupted await
            // never leaves the lock held.
            lock.unlock();
        }
        return buffer.toString();
    }

    @Override
    public void enableCrossCarrierSupport() {
        SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();

        PocLogger.trace(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag,
                "CALLED crossCarrierSupport enabled");
        CarrierType carrierType = getCarrierType();
        AppState.getInstance().setCarrierType(carrierType);
        // Nothing is passed to native here, so this reads back the untouched error holder and only
        // logs it.
        int errorCode = CdeApi.get_enum_KN_ERROR(error);
        PocLogger.trace(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag,
                "RETURNED crossCarrierSupport enabled--> errorCode : " + errorCode);
    }


    @Override
    public void setSettingInfo(final JSONArray jsonArray) {
        // Runs the native call on its own thread so the caller returns immediately; failures are
        // only printed, never reported back.
        Thread apiCallThread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {

                    int count = jsonArray.length();

                    SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
                    PocLogger.debug(getLifecycleClassName(), "jsonArray Info:" + jsonArray.toString());
                    PocLogger.trace(PocLogger.uiTag, PocLogger.pluginUiTag, PocLogger.uiCdeTag,
                            "CALLED KN_SetSettingInfo");

                    // Sized one past the highest setting type value, so the array can hold one
                    // slot per possible type; more JSON entries than that would overrun it.
                    KN_SettingInfo_Array settingsInfoArray= new KN_SettingInfo_Array(KN_SETTING_TYPE.KN_SET_MAX.swigValue()+1);



                    for (int i = 0; i < count; i++) {
                        JSONObject dataObj = jsonArray.getJSONObject(i);

                        int type = dataObj.getInt("SettingsType");
                        int value = dataObj.getInt("SettingsValue");
                        PocLogger.debug(getLifecycleClassName(), "SettingsType:" + type);
                        PocLogger.debug(getLifecycleClassName(), "SettingsValue:" + value);
                        KN_SettingInfo settingInfoElement = new KN_SettingInfo();
                        settingInfoElement.setSettingType(KN_SETTING_TYPE.swigToEnum(type));
                        settingInfoElement.setCount(value);
                        // Entries are stored in JSON order at index i, not at the index of their
                        // setting type.
                        settingsInfoArray.setitem(i, settingInfoElement);
                        PocLogger.debug(getLifecycleClassName(),
                                "Stored PLT SettingsType:" + settingInfoElement.getSettingType());
                        PocLogger.debug(getLifecycleClassName(),
                                "Stored PLT SettingsValue:" + settingInfoElement.getCount());
                    }


                    // Only the first count entries are passed to native, matching the number
                    // filled above.
                    CdeApi.KN_SetSettingInfo(settingsInfoArray.cast(), count, error);
                    int errorCode = CdeApi.get_enum_KN_ERROR(error);
                    PocLogger.trace(PocLogger.ccdeTag, PocLogger.pluginCdeTag, PocLogger.cdeUiTag,
                            "RETURNED ->KN_SetSettingInfo");
                    PocLogger.debug(getLifecycleClassName(), "KN_SetSettingInfoerror :-" + errorCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        apiCallThread.start();
    }
    @Override
    public void subscribeLocation(JSONObject locationSubDataJson) {
        PocLogger.debug(cdeManagerClassName, "locationSubscribeInfo Entering");
        KN_LOC_SUB_T locInfo  = null;
        try {
            // Despite the name, true means subscribe (isSub 1) and false unsubscribe (isSub 0).
            boolean ignore = locationSubDataJson.getBoolean("subscribe");
            String mdn = locationSubDataJson.getString("uri");
            locInfo = new KN_LOC_SUB_T();
            List<String> mdnList = new ArrayList<String>();
            mdnList.add(mdn);
            // Always a single-element array holding the one uri, so the count set below is always
            // 1.
            String[] locSubArray = mdnList.toArray(new String[0]);
            locInfo.setCountList(mdnList.size());

            locInfo.setIsSub((short) 0);
            if (ignore)
                locInfo.setIsSub((short) 1);
            locInfo.setSubType(KN_LOC_SUB_TYPE_E.KN_LOC_SUB_TYPE_GROUP);
            SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
            short ret = CdeApi.KN_SubscribeLocation(locInfo, error, locSubArray);
            PocLogger.debug(cdeManagerClassName, "Return value of KN_SubscribeLocation: " + ret
                    + " Error code: " + CdeApi.get_enum_KN_ERROR(error));

            if (KN_ERROR.swigToEnum(CdeApi.get_enum_KN_ERROR(error)) != KN_ERROR.KN_SUCCESS) {
                PocLogger.debug(cdeManagerClassName, "LocationSubscription Info Failed...");
            } else {
                PocLogger.debug(cdeManagerClassName, "LocationSubscription Info Succeed...");
            }
            // locInfo is released only when the subscription fails
            mapStatsData = null;
        } catch (JSONException e) {
            mapStatsData = null;
            PocLogger.debug(cdeManagerClassName, "Exception in SetMapStatsInfo: " + e.getMessage());
            e.printStackTrace();
            if (locInfo != null) {
                locInfo.delete();
            }
        } catch (Exception e) {
            mapStatsData = null;
            PocLogger.debug(cdeManagerClassName, "Exception in SetMapStatsInfo: " + e.getMessage());
            e.printStackTrace();
            if (locInfo != null) {
                locInfo.delete();
            }
        } catch (Error e) {
            if (locInfo != null) {
                locInfo.delete();
            }
            throw e;
        }
    }

    @Override
    public String getSelfMobileNumber() {
        try {
            SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
            // Native writes at most 25 bytes; size reports how many of them are valid and bounds
            // the String built on success.
            byte[] pttNumberArray = new byte[25];
            intp size = new intp();
            CdeApi.KN_GetSelfMobileNumber(pttNumberArray, size.cast(), error);
            PocLogger.trace(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag,
                    "CALLED KN_GetSelfMobileNumber");
            int errorCode = CdeApi.get_enum_KN_ERROR(error);
            PocLogger.debug(cdeManagerClassName, "KN_GetSelfMobileNumber: " + errorCode);
            KN_ERROR errCodeEnum = KN_ERROR.swigToEnum(errorCode);
            if (errCodeEnum == KN_ERROR.KN_SUCCESS) {
                PocLogger.trace(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag,
                        "RETURNED KN_GetSelfMobileNumber--> errorCode : " + errorCode);
                String selfPttNumber = new String(pttNumberArray, 0, size.value());
                PocLogger.debug(cdeManagerClassName, "Self pttNumber: " + selfPttNumber);
                return selfPttNumber;
            } else {
                PocLogger.trace(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag,
                        "RETURNED KN_GetSelfMobileNumber--> errorCode : " + errorCode);
            }
        } catch (Exception exception) {
            PocLogger.error(cdeManagerClassName, exception);
        }
        // An empty string signals any failure, including a native error or an exception.
        return "";
    }

    @Override
    public String getTuSmsAddress() {
        try {
            SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
            byte[] tuSmsAddress = new byte[25];
            intp size = new intp();
            CdeApi.KN_GetTUSMSAddress(tuSmsAddress, size.cast(), error);
            int errorCode = CdeApi.get_enum_KN_ERROR(error);
            String selfMobileNumber = new String();
            KN_ERROR errCodeEnum = KN_ERROR.swigToEnum(errorCode);
            if (errCodeEnum == KN_ERROR.KN_SUCCESS) {
                String tuSmsAddress1 = new String(tuSmsAddress, 0, size.value());
                PocLogger.debug(cdeManagerClassName, "--KN_GetTUSMSAddress: " + tuSmsAddress1);
                return tuSmsAddress1;
            }
        } catch (Exception exception) {
            PocLogger.error(cdeManagerClassName, exception);
        }
        // Unlike getSelfMobileNumber, failure here returns null rather than an empty string.
        return null;
    }

    @Override
    public JSONObject getSelectedProfile() {
        JSONObject profile = new JSONObject();
        try {
            SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
            PocLogger.debug(cdeManagerClassName, "getSelectedProfile KN_GetSelectedProfile ");

            PocLogger.trace(PocLogger.uiTag, PocLogger.pluginUiTag, PocLogger.uiCdeTag,
                    "CALLED KN_GetSelectedProfile");
            KN_UserProfile p = new KN_UserProfile();


            // Pre-fills the profile name with 61 '0' characters, giving the native call a name
            // field of that length to overwrite.
            char[] c = new char[61];
            Arrays.fill(c, '0');
            String proName = new String(c);


            p.setProfileName(proName);

            CdeApi.KN_GetSelectedProfile(p, error);
            int errorCode = CdeApi.get_enum_KN_ERROR(error);
            PocLogger.debug(cdeManagerClassName, "KN_GetSelectedProfileerror :-" + errorCode);

            KN_ERROR errCodeEnum = KN_ERROR.swigToEnum(errorCode);

            if (errCodeEnum == KN_ERROR.KN_SUCCESS) {
                PocLogger.trace(PocLogger.ccdeTag, PocLogger.pluginCdeTag, PocLogger.cdeUiTag,
                        "RETURNED ->KN_GetSelectedProfile " + errorCode);

                profile.put("profileName", p.getProfileName());
                // Native flags are numeric; any nonzero value is treated as true.
                profile.put("isDefault", p.getIsDefault() != 0);
                profile.put("isSelected", p.getIsSelected() != 0);
                profile.put("profileMDN", getProfileMdn());

                PocLogger.debug(cdeManagerClassName, "profile data :" + profile);

                AppState.getInstance().setSelectedProfile(profile);

            } else {
                PocLogger.trace(PocLogger.ccdeTag, PocLogger.errTag, PocLogger.cdeUiTag,
                        "RETURNED ->KN_GetSelectedProfile " + "Error Code ---> " + errorCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure the returned object is empty and AppState is left unchanged.
        return profile;
    }

    @Override
    public ErrorCode appStop() {
        try {
            // States 14 and 8 are answered without calling native, mapping 14 to 2 and 8 to 4.
            if (this.engineState == 14) {
                this.engineState = 2;
                return ErrorCode.ENUM_SUCCESS;
            }

            if(this.engineState == 8) {
                this.engineState = 4;
                return ErrorCode.ENUM_SUCCESS;
            }

            SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
            PocLogger.trace(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag,
                    "CALLED appStop");
            CdeApi.KN_StopEngine(error);
            int errorCode = CdeApi.get_enum_KN_ERROR(error);
            PocLogger.debug(cdeManagerClassName, "appStop error Code: " + errorCode);
            PocLogger.trace(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag,
                    "RETURNED appStop--> errorCode: " + errorCode);
            if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
                this.engineState = 2;
                return ErrorCode.ENUM_SUCCESS;
            }
            // A logged-out result counts as a successful stop only once on a platform-integrated
            // build; the first time it marks AppState logged out, later calls report
            // ENUM_CLIENT_LOGGED_OUT.
            if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_LOGGED_OUT) {
                if (FeatureFlags2.platformIntegrated  && !AppState.getInstance().isLoggedOut()) {
                    this.engineState = 2;
                    AppState.getInstance().setLoggedOut(true);
                    return ErrorCode.ENUM_SUCCESS;
                }
                return ErrorCode.ENUM_CLIENT_LOGGED_OUT;
            }
            // On platform-integrated builds an internal error is also treated as a completed stop.
            if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_INTERNAL_ERROR &&
                    (FeatureFlags2.platformIntegrated )) {
                PocLogger.debug(cdeManagerClassName, "appStop()  KN_ERROR.KN_INTERNAL_ERROR");
                this.engineState = 2;
                if (!AppState.getInstance().isLoggedOut()) AppState.getInstance().setLoggedOut(true);
                return ErrorCode.ENUM_SUCCESS;
            }
        } catch (Exception exception) {
            PocLogger.error(cdeManagerClassName, exception);
        }
        // Any other native error leaves engineState unchanged.
        return ErrorCode.ENUM_FAILURE;
    }

    @Override
    public void onNetworkAvailable() {
        try {
            SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
            CdeApi.KN_ReConnect(error);
            int errorcode = CdeApi.get_enum_KN_ERROR(error);
            PocLogger.debug(cdeManagerClassName, "---KN_ReConnect: " + errorcode);
        } catch (Exception exception) {
            PocLogger.error(cdeManagerClassName, exception);
        }

    }

    @Override
    public ErrorCode appInit() {
        try {
            // State 15 marks init in progress; it becomes 1 on any failure, while success leaves
            // it at 15.
            this.engineState = 15;
            SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
            PocLogger.trace(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltCdeTag,
                    "CALLED appInit");
            CdeApi.KN_InitEngine(error);
            int errorCode = CdeApi.get_enum_KN_ERROR(error);

            PocLogger.trace(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag,
                    "RETURNED appInit--> errorCode: " + errorCode);

            PocLogger.debug(cdeManagerClassName, "KN_AppInit: " + errorCode);
            KN_ERROR errCodeEnum = KN_ERROR.swigToEnum(errorCode);
            if (errCodeEnum == KN_ERROR.KN_SUCCESS) {
                PocLogger
                        .debug(cdeManagerClassName, "----------appInit()->callingSetCDEGenericAPI()-----------");
                // With IDM enabled, generic API 40 is set before 8, so both are applied in that
                // order.
                if (AppState.idmEnabled )
                {
                    PocLogger
                            .debug(cdeManagerClassName,
                                    "----------appInit()->callingSetCDEGenericAPI() type IDM-----------");
                    PocMisc.getInstance().setGenericApi(40);
                }
                PocMisc.getInstance().setGenericApi(8);
                return ErrorCode.ENUM_SUCCESS;
            }
        } catch (Exception exception) {
            PocLogger.error(cdeManagerClassName, exception);
        }
        this.engineState = 1;
        return ErrorCode.ENUM_FAILURE;
    }


    @Override
    public void updateHeartbeatTimer() {
        int updateTime = 0;
        try {
            CbLiteBridge nativeLib = (CbLiteBridge) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CBLITE_INTERFACE);
            BearerType bearerType = getBearerType();
            int wifiTimer = AppState.getInstance().getWifiHeartbeatTimer();
            int carrierTimer = AppState.getInstance().getCarrierHeartbeatTimer();
            // On WiFi the WiFi timer is used only when it is shorter than the carrier timer;
            // otherwise 75% of the carrier timer is used. For example a carrier timer of 120 gives
            // 90.
            if (bearerType == BearerType.ENUM_NETWORK_BEARER_WIFI) {
                if (wifiTimer < carrierTimer) {
                    updateTime = wifiTimer;
                    nativeLib.setHeartbeatInterval(updateTime);
                } else {
                    updateTime = (int) (carrierTimer * .75);
                    nativeLib.setHeartbeatInterval(updateTime);
                }
            } else {
                // Bearers other than WiFi and 3G leave updateTime at 0 and skip the native
                // interval update, but 0 is still reported to the UI below.
                if (bearerType == BearerType.ENUM_NETWORK_BEARER_3G) {
                    updateTime = (int) (carrierTimer * .75);
                    nativeLib.setHeartbeatInterval(updateTime);
                }
            }
            JSONArray jsonArray = new JSONArray();
            JSONObject timerValue = new JSONObject();
            timerValue.put("value", updateTime);
            jsonArray.put(timerValue);

            PocLogger.debug(cdeManagerClassName, "heartbeatTimer: " + updateTime);

            PocLogger.trace(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag,
                    "CALLED onSGWHATimerChanged");
            UIController.getInstance().getSyncTimeListener().onSGWHATimerChanged(jsonArray);
        } catch (JSONException exception) {
            PocLogger.debug(cdeManagerClassName, exception.getMessage());
        }
    }

    public static String TAG = "com.fenmezo.cde.CdeLifecycleManager";

    public static final Uri POC_GROUPS_URI = Uri.parse("content://com.fenmezo.platform.PTTContentProvider/pocgroups");

    public static long lastEventTime = 0L;


    @Override
    public void sendEvent(AppEventType appEvent) {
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
    public int[] getMaxContactCounts() {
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
            engineState = 18;
            DroidApiManager droidManager = DroidApiManager.getInstance();
            SubscriptionState subscriptionState = getSubscriptionStatus();
            boolean isInstaDrxActiveFS = false;
            if (subscriptionState == SubscriptionState.ENUM_SUBSCRIPTION_ENABLED) {
                isInstaDrxActiveFS = PocMisc.getInstance().isDrxActiveInFeatureSet();
                PocLogger.log(TAG, "appLogin isInstaDrxActiveFS=" + isInstaDrxActiveFS);
            }
            AppState.storedVersion = String.valueOf(droidManager.getStoredVersion());

            // The upgrade is flagged only while the subscription is enabled and getStoredVersion is
            // below getCurrentVersionCode.
            if (subscriptionState == SubscriptionState.ENUM_SUBSCRIPTION_ENABLED &&
                    droidManager.getStoredVersion() < droidManager.getCurrentVersionCode()) {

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
            if (droidManager.getCurrentVersionCode() > droidManager.getStoredVersion())
                AppState.getInstance().setVersionUpgraded(true);

            PocLogger.log(TAG, "------------ KN_StartEngine() Current Version is " + droidManager.getCurrentVersionCode() + "and Stored Version is " + droidManager.getStoredVersion());

            // Because && binds tighter than ||, a pending client feature set enters this branch on
            // its own, whatever the subscription state or the stored and current values.
            if (subscriptionState == SubscriptionState.ENUM_SUBSCRIPTION_ENABLED &&
                    droidManager.getStoredVersion() < droidManager.getCurrentVersionCode() ||
                    AppState.getInstance().isClientFsPending()) {

                PocLogger.log(TAG, "------------ KN_StartEngine() the New Version is Detected ------- Version is "
                        + droidManager.getCurrentVersionCode());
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
                engineState = 9;
                return ErrorCode.ENUM_UPDATE_CLIENT_FS_PENDING;
            }

            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag,
                    "RETURNED KN_StartEngine--> errorCode : " + returnedError);
        } catch (Exception e) {
            PocLogger.logException(TAG, e);
        }

        // Reached on any other native error and on any exception. Both paths leave state at 9, the
        // same value the pending path sets.
        engineState = 9;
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
    public PresenceState getPresenceState() {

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

/**
 * Wraps the native engine reached through CdeApi. Each call allocates a fresh native error holder,
 * reads the engine's error code from it and maps it to this app's ErrorCode, JSON or enum results.
 * Results come back as null, empty or failure codes rather than as thrown exceptions.
 */
    public JSONObject configObject;

    /**
     * Returns null when the engine reports anything other than KN_SUCCESS or when any step throws.
     * On success it returns an object with mdn, authURL, pttURL, ptxURL, pv and authKey.
     */
    @Override
    public JSONObject getServerConfig() {
        try {
            JSONObject serverConfig = new JSONObject();
            SWIGTYPE_p__KN_ERROR ke = CdeApi.new_KN_ERROR();
            KN_MSync_And_PTX_Config_Info info = new KN_MSync_And_PTX_Config_Info();
            // The void pointer wrapper is built with ownership false, so the engine writes into
            // the memory still owned by "info". "info" must therefore stay reachable until the
            // fields are read below.
            SWIGTYPE_p_void configInfo = new SWIGTYPE_p_void(KN_MSync_And_PTX_Config_Info.getCPtr(info), false);
            PocLogger.logSignal(PocLogger.CONFIG_CALLER, PocLogger.CALL_EVENT, PocLogger.CONFIG_CALL_STAGE, "CALLED KN_MSync_And_PTX_Config_Info");
            CdeApi.KN_GetConfigInfo(KN_CONFIG_INFO_TYPE.KN_MSYNC_AND_PTX_CONFIG_INFO, configInfo, ke);
            int errorCode = CdeApi.get_enum_KN_ERROR(ke);
            PocLogger.logVerboseFormat(cdeManagerClassName, "--- KN_MSync_And_PTX_Config_Info error code:" + errorCode);
            PocLogger.logSignal(PocLogger.CONFIG_RESPONDER, PocLogger.SUCCESS_EVENT, PocLogger.CONFIG_RETURN_STAGE, "RETURNED KN_MSync_And_PTX_Config_Info -->" + errorCode);
            if (KN_ERROR.swigToEnum(errorCode) != KN_ERROR.KN_SUCCESS) {
                PocLogger.logVerboseFormat(cdeManagerClassName, "Error in Config data " + KN_ERROR.swigToEnum(errorCode));
                return null;
            }
            // Re-wraps the same native memory that the engine filled, again without taking
            // ownership, so the block is not released twice.
            KN_MSync_And_PTX_Config_Info kn_config = new KN_MSync_And_PTX_Config_Info(SWIGTYPE_p_void.getCPtr(configInfo), false);
            serverConfig.put("mdn", kn_config.getAUserID());
            serverConfig.put("authURL", kn_config.getAAuthURI());
            serverConfig.put("pttURL", kn_config.getAPTT_Data_URI());
            serverConfig.put("ptxURL", kn_config.getAPTX_URI());
            serverConfig.put("pv", kn_config.getAPV());
            serverConfig.put("authKey", kn_config.getAAuthKey());
            return serverConfig;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Always returns a "major.minor.patch" string, for example 4, 2 and 11 give "4.2.11". On an
     * engine error the fields come from the freshly constructed struct, not from the engine.
     */
    @Override
    public String getEngineBuildVersion() {
        KN_EngineBuildInfo build;
        SWIGTYPE_p__KN_ERROR ke = CdeApi.new_KN_ERROR();
        KN_EngineBuildInfo build2 = new KN_EngineBuildInfo();
        PocLogger.logSignal(PocLogger.ENGINE_MODULE, PocLogger.ENGINE_CALL_EVENT, PocLogger.ENGINE_CALL_STAGE, "CALLED KN_GetEngineBuildInfo");
        CdeApi.KN_GetEngineBuildInfo(build2, ke);
        PocLogger.logVerboseFormat(cdeManagerClassName, "--- KN_GetEngineBuildInfo: ---" + CdeApi.get_enum_KN_ERROR(ke));
        int res = CdeApi.get_enum_KN_ERROR(ke);
        if (KN_ERROR.swigToEnum(res) == KN_ERROR.KN_SUCCESS) {
            PocLogger.logSignal(PocLogger.ENGINE_MODULE, PocLogger.SUCCESS_EVENT, PocLogger.ENGINE_RETURN_STAGE, "RETURNED KN_GetEngineBuildInfo--> errorCode : " + res);
            build = build2;
        } else {
            build = build2;
            PocLogger.logSignal(PocLogger.ENGINE_MODULE, PocLogger.FAILURE_EVENT, PocLogger.ENGINE_RETURN_STAGE, "RETURNED KN_GetEngineBuildInfo--> errorCode : " + res);
        }
        return build.getMajorVersion() + "." + build.getMinorVersion() + "." + build.getPatchNum();
    }

    /**
     * Both KN_SUCCESS and KN_NETWORK_ERROR map to ENUM_SUCCESS here. Every other code, and any
     * exception, leaves ENUM_FAILURE.
     */
    @Override
    public ErrorCode authenticateUser() {
        ErrorCode result = ErrorCode.ENUM_FAILURE;
        PocLogger.logVerboseFormat(cdeManagerClassName, "Entering ---- userAuthentication() -----");
        try {
            SWIGTYPE_p__KN_ERROR holder = CdeApi.new_KN_ERROR();
            PocLogger.logSignal(PocLogger.ENGINE_MODULE, PocLogger.ENGINE_CALL_EVENT, PocLogger.ENGINE_CALL_STAGE, "CALLED KN_AuthenticateUser");
            CdeApi.KN_AuthenticateUser(holder);
            int errorCode = CdeApi.get_enum_KN_ERROR(holder);
            PocLogger.logVerboseFormat(cdeManagerClassName, "userAuthentication: " + errorCode);
            PocLogger.logVerboseFormat(cdeManagerClassName, "Exiting ---- userAuthentication() -----");
            if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS || KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_NETWORK_ERROR) {
                PocLogger.logSignal(PocLogger.ENGINE_MODULE, PocLogger.SUCCESS_EVENT, PocLogger.ENGINE_RETURN_STAGE, "RETURNED KN_AuthenticateUser--> errorCode : " + errorCode);
                result = ErrorCode.ENUM_SUCCESS;
            } else {
                PocLogger.logSignal(PocLogger.ENGINE_MODULE, PocLogger.FAILURE_EVENT, PocLogger.ENGINE_RETURN_STAGE, "RETURNED KN_AuthenticateUser--> errorCode : " + errorCode);
            }
        } catch (Exception e) {
            PocLogger.logThrowable(cdeManagerClassName, e);
        }
        return result;
    }

    @Override
    public ErrorCode shutdown(KN_SHUTDOWN_REASON kn_shutdown_reason) {
        ErrorCode result = ErrorCode.ENUM_FAILURE;
        try {
            SWIGTYPE_p__KN_ERROR holder = CdeApi.new_KN_ERROR();
            PocLogger.logSignal(PocLogger.ENGINE_MODULE, PocLogger.ENGINE_CALL_EVENT, PocLogger.ENGINE_CALL_STAGE, "CALLED appShutdown: " + kn_shutdown_reason);
            CdeApi.KN_ShutdownEngine(holder, kn_shutdown_reason);
            int errorCode = CdeApi.get_enum_KN_ERROR(holder);
            PocLogger.logVerboseFormat(cdeManagerClassName, "KN_AppShutdown error Codr: " + errorCode);
            PocLogger.logSignal(PocLogger.ENGINE_MODULE, PocLogger.SUCCESS_EVENT, PocLogger.ENGINE_RETURN_STAGE, "RETURNED appShutdown--> errorCode:" + errorCode);
            if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
                result = ErrorCode.ENUM_SUCCESS;
            }
        } catch (Exception e) {
            PocLogger.logThrowable(cdeManagerClassName, e);
        }
        return result;
    }

    /**
     * Any count of 1 or more means blocking is on. Zero, negative values or an exception all yield
     * false.
     */
    @Override
    public boolean isSelfNameBlocking() {
        try {
            SWIGTYPE_p__KN_ERROR holder = CdeApi.new_KN_ERROR();
            boolean result = false;
            if (CdeApi.KN_GetSelfNameBlockingStatus(holder) >= 1) {
                result = true;
            }
            PocLogger.logVerboseFormat(cdeManagerClassName, "getSelfNameBlockingStatus: " + result);
            return result;
        } catch (Exception e) {
            PocLogger.logVerboseFormat(cdeManagerClassName, "Exception in getSelfNameBlockingStatus");
            PocLogger.logVerboseFormat(cdeManagerClassName, "getSelfNameBlockingStatus: " + false);
            return false;
        }
    }

    /**
     * Returns an empty string on any engine error or exception, never null.
     */
    @Override
    public String getKuidPrefix() {
        SWIGTYPE_p__KN_ERROR holder;
        String result = "";
        try {
            holder = CdeApi.new_KN_ERROR();
            // The engine writes at most into this 10-byte buffer and reports the used length
            // through "index". Only that many bytes become the string, using the platform default
            // charset.
            byte[] buf = new byte[10];
            intp index = new intp();
            CdeApi.KN_GetKUIDPrefix(buf, index.cast(), holder);
            int errorCode = CdeApi.get_enum_KN_ERROR(holder);
            PocLogger.logVerboseFormat(cdeManagerClassName, "KN_GetKUIDPrefix: " + errorCode);
            if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
                result = new String(buf, 0, index.value());
                PocLogger.logVerboseFormat(cdeManagerClassName, "Fetched KUIDPrefix from CDE is : " + result);
            }
        } catch (Exception e) {
            PocLogger.logThrowable(cdeManagerClassName, e);
        }
        return result;
    }

    /**
     * Maps the three known engine attribute types one to one. Any other value, including null,
     * gives ENUM_GRP_ATTR_INVALID.
     */
    public final int getGroupAttrCode(KN_GRP_ATTR_TYPE groupAttrType) {
        int attrType = GroupAttrType.ENUM_GRP_ATTR_INVALID.getValue();
        if (groupAttrType == KN_GRP_ATTR_TYPE.KN_GRP_ATTR_NORMAL) {
            int attrType2 = GroupAttrType.ENUM_GRP_ATTR_NORMAL.getValue();
            attrType = attrType2;
        } else if (groupAttrType == KN_GRP_ATTR_TYPE.KN_GRP_ATTR_BROADCAST) {
            int attrType3 = GroupAttrType.ENUM_GRP_ATTR_BROADCAST.getValue();
            attrType = attrType3;
        } else if (groupAttrType == KN_GRP_ATTR_TYPE.KN_GRP_ATTR_ABDG) {
            int attrType4 = GroupAttrType.ENUM_GRP_ATTR_ABDG.getValue();
            attrType = attrType4;
        }
        return attrType;
    }

    @Override
    public ErrorCode setActivationKey(String activationKey) {
        ErrorCode pocRetCode = ErrorCode.ENUM_FAILURE;
        try {
            SWIGTYPE_p__KN_ERROR portErr = CdeApi.new_KN_ERROR();
            CdeApi.KN_SetActivationKey(activationKey, portErr);
            int successCode = CdeApi.get_enum_KN_ERROR(portErr);
            PocLogger.logVerboseFormat(cdeManagerClassName, "WiFi Client KN_SetActivationKey : " + successCode);
            if (KN_ERROR.swigToEnum(successCode) == KN_ERROR.KN_SUCCESS) {
                pocRetCode = ErrorCode.ENUM_SUCCESS;
            }
        } catch (Exception e) {
            PocLogger.logThrowable(cdeManagerClassName, e);
        }
        return pocRetCode;
    }

    @Override
    public JSONObject getTgscConfig() {
        JSONObject tgscConfig = null;
        try {
            PocLogger.logVerboseFormat(cdeManagerClassName, "------ getConfigTGScInfo() ------");
            tgscConfig = new JSONObject();
            fillTgscConfigInfo(tgscConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tgscConfig;
    }

    @Override
    public void setEngineObserver(EngineObserver observer) {
        PocLogger.logVerboseFormat(cdeManagerClassName, "setEngineObserver: " + observer);
        this.mEngineObserver = observer;
    }

    /**
     * Non-zero engine flags become true in the result. Returns null on an engine error or
     * exception, otherwise {"selfCQIdisplay": bool, "targetCQIdisplay": bool}.
     */
    @Override
    public JSONObject getCqiConfigInfo() {
        JSONObject result = null;
        boolean isSelfCqiDisp = false;
        boolean isTgtCqiDisp = false;
        try {
            SWIGTYPE_p__KN_ERROR ke = CdeApi.new_KN_ERROR();
            KN_CQI_CONFIG_DISPLAY_INFO info = new KN_CQI_CONFIG_DISPLAY_INFO();
            SWIGTYPE_p_void configInfo = new SWIGTYPE_p_void(KN_CQI_CONFIG_DISPLAY_INFO.getCPtr(info), false);
            PocLogger.logSignal(PocLogger.CONFIG_CALLER, PocLogger.CALL_EVENT, PocLogger.CONFIG_CALL_STAGE, "CALLED KN_GetConfigInfo");
            CdeApi.KN_GetConfigInfo(KN_CONFIG_INFO_TYPE.KN_CQI_CONFIG_INFO, configInfo, ke);
            int errorCode = CdeApi.get_enum_KN_ERROR(ke);
            PocLogger.logVerboseFormat(cdeManagerClassName, "--- KN_GetConfigInfo KN_CQI_CONFIG_INFO error code:" + errorCode);
            PocLogger.logSignal(PocLogger.CONFIG_RESPONDER, PocLogger.SUCCESS_EVENT, PocLogger.CONFIG_RETURN_STAGE, "RETURNED KN_GetConfigInfo -->" + errorCode);
            if (KN_ERROR.swigToEnum(errorCode) != KN_ERROR.KN_SUCCESS) {
                PocLogger.logVerboseFormat(cdeManagerClassName, "Error in KN_CQI_CONFIG_INFO Config data " + KN_ERROR.swigToEnum(errorCode));
                return null;
            }
            KN_CQI_CONFIG_DISPLAY_INFO kn_config = new KN_CQI_CONFIG_DISPLAY_INFO(SWIGTYPE_p_void.getCPtr(configInfo), false);
            if (kn_config.getIsSelfCqiIconDisp() != 0) {
                isSelfCqiDisp = true;
            }
            boolean selfCqiDisp = isSelfCqiDisp;
            if (kn_config.getIsTargetCqiIconDisp() != 0) {
                isTgtCqiDisp = true;
            }
            boolean targetCqiDisp = isTgtCqiDisp;
            JSONObject cqiObj = new JSONObject();
            cqiObj.put("selfCQIdisplay", selfCqiDisp);
            cqiObj.put("targetCQIdisplay", targetCqiDisp);
            result = cqiObj;
            PocLogger.logVerboseFormat(cdeManagerClassName, "-----selfCQIdisplay ?-----" + selfCqiDisp);
            PocLogger.logVerboseFormat(cdeManagerClassName, "-----targetCQIdisplay ?-----" + targetCqiDisp);
        } catch (Exception ex) {
            PocLogger.logVerboseFormat(cdeManagerClassName, "--- getCQIConfigInfo Exception occurs!!!" + ex.getMessage());
        }
        return result;
    }

    /**
     * Does nothing unless the subscription is enabled. On an engine failure, the raw error code is
     * handed to applyEngineState. Exceptions are printed and swallowed.
     */
    @Override
    public void fetchUserProfiles() {
        try {
            if (getSubscriptionStatus() != SubscriptionState.ENUM_SUBSCRIPTION_ENABLED) {
                PocLogger.logVerboseFormat(cdeManagerClassName, "Not calling fetch profiles as SUBSCRIPTION is not ENABLED");
                return;
            }
            PocLogger.logVerboseFormat(cdeManagerClassName, "SUBSCRIPTION is ENABLED calling fetch profiles");
            SWIGTYPE_p__KN_ERROR ke = CdeApi.new_KN_ERROR();
            PocLogger.logVerboseFormat(cdeManagerClassName, "fetchUserProfiles KN_FetchUserProfiles ");
            PocLogger.logSignal(PocLogger.CONFIG_CALLER, PocLogger.CALL_EVENT, PocLogger.CONFIG_CALL_STAGE, "CALLED KN_FetchUserProfiles");
            CdeApi.KN_FetchUserProfiles(ke);
            int errorCode = CdeApi.get_enum_KN_ERROR(ke);
            PocLogger.logVerboseFormat(cdeManagerClassName, "KN_FetchUserProfileserror :-" + errorCode);
            if (KN_ERROR.swigToEnum(errorCode) != KN_ERROR.KN_SUCCESS) {
                PocLogger.logSignal(PocLogger.CONFIG_CALLER, PocLogger.FAILURE_EVENT, PocLogger.CONFIG_RETURN_STAGE, "RETURNED KN_FetchUserProfiles--> errorCode : " + errorCode);
                applyEngineState(errorCode);
                return;
            }
            PocLogger.logSignal(PocLogger.CONFIG_CALLER, PocLogger.SUCCESS_EVENT, PocLogger.CONFIG_RETURN_STAGE, "RETURNED KN_FetchUserProfiles--> errorCode : " + errorCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getState() {
        PocLogger.logVerboseFormat(cdeManagerClassName, "---------getEngineState------ " + this.engineState);
        return this.engineState;
    }

    /**
     * Returns null when listCount is 0, when the id array is null, or on any exception. This
     * includes an id array shorter than listCount, which triggers an index error inside the try. A
     * list whose engine call fails is left out of "scanListData", while opStatus stays "SUCCESS".
     * For example, 3 ids where the second fails give a two-element array.
     */
    public final JSONObject getTgscLists(String whichList, int listCount, String[] tgscListIdArray) {
        JSONObject tgscListObject;
        try {
            // One error holder is shared by every KN_GetTGScList call in the loop. Each call's
            // code is read right after that call, before the next call reuses the holder.
            SWIGTYPE_p__KN_ERROR ke = CdeApi.new_KN_ERROR();
            if (listCount == 0) {
                PocLogger.logVerboseFormat(cdeManagerClassName, "getTGScLists: No lists Present...");
                return null;
            } else if (tgscListIdArray == null) {
                PocLogger.logVerboseFormat(cdeManagerClassName, "getTGScLists: scanlistIds array = null...");
                return null;
            } else {
                JSONObject tgscObject = new JSONObject();
                try {
                    JSONArray jsonArray = new JSONArray();
                    tgscObject.put("opStatus", "SUCCESS");
                    tgscObject.put("opType", whichList);
                    int i = 0;
                    // Despite its shape, this loop runs i from 0 to listCount - 1 and re-reads
                    // listCount on each pass.
                    for (int i2 = listCount; i < i2; i2 = listCount) {
                        String listId = tgscListIdArray[i].toString();
                        int grpCnt = getGroupCount(listId);
                        // Every slot is filled with a new struct before the call, so the engine
                        // writes group data into allocated entries. The array is sized by grpCnt,
                        // and grpCnt is also passed as the capacity.
                        KN_TGSc_Group_Info_Array grpListArray = new KN_TGSc_Group_Info_Array(grpCnt);
                        for (int j = 0; j < grpCnt; j++) {
                            grpListArray.setitem(j, new KN_TGSc_Group_Info());
                        }
                        KN_TGSc_List_Info tgscListInfo = new KN_TGSc_List_Info();
                        PocLogger.logSignal(PocLogger.CONFIG_CALLER, PocLogger.CALL_EVENT, PocLogger.CONFIG_CALL_STAGE, "CALLED KN_GetTGScList");
                        CdeApi.KN_GetTGScList(listId, tgscListInfo, grpListArray.cast(), grpCnt, ke);
                        int errorCode = CdeApi.get_enum_KN_ERROR(ke);
                        PocLogger.logSignal(PocLogger.CONFIG_RESPONDER, PocLogger.SUCCESS_EVENT, PocLogger.CONFIG_RETURN_STAGE, "RETURNED KN_GetTGScList -->" + errorCode);
                        if (KN_ERROR.swigToEnum(errorCode) != KN_ERROR.KN_SUCCESS) {
                            tgscListObject = tgscObject;
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("scanListID", tgscListInfo.getScanListId());
                            jsonObject.put("scanListName", tgscListInfo.getScanListName());
                            jsonObject.put("isActive", tgscListInfo.getIsActive() == 0 ? false : true);
                            JSONArray grpArray = new JSONArray();
                            for (int k = 0; k < grpCnt; k++) {
                                KN_TGSc_Group_Info grpInfo = grpListArray.getitem(k);
                                JSONObject group = new JSONObject();
                                group.put("groupID", grpInfo.getGrpID());
                                group.put("priority", grpInfo.getPriority());
                                grpArray.put(group);
                            }
                            jsonObject.put("scanListGroups", grpArray);
                            jsonArray.put(jsonObject);
                            tgscListObject = tgscObject;
                        }
                        i++;
                        tgscObject = tgscListObject;
                    }
                    tgscObject.put("scanListData", jsonArray);
                    return tgscObject;
                } catch (Exception in) {
                    in.printStackTrace();
                    return null;
                }
            }
        } catch (Exception in2) {
            in2.printStackTrace();
            return null;
        }
    }

    /**
     * Returns {"throttleTimer": value} on success. It returns null on an engine error or
     * exception.
     */
    @Override
    public JSONObject getUadConfigInfo() {
        JSONObject result = null;
        try {
            SWIGTYPE_p__KN_ERROR ke = CdeApi.new_KN_ERROR();
            PocLogger.logSignal(PocLogger.CONFIG_CALLER, PocLogger.CALL_EVENT, PocLogger.CONFIG_CALL_STAGE, "CALLED KN_GetConfigInfo");
            KN_UserCheckConfigInfo info = new KN_UserCheckConfigInfo();
            SWIGTYPE_p_void configInfo = new SWIGTYPE_p_void(KN_UserCheckConfigInfo.getCPtr(info), false);
            CdeApi.KN_GetConfigInfo(KN_CONFIG_INFO_TYPE.KN_CONFIG_INFO_TYPE_USER_CHECK, configInfo, ke);
            int errorCode = CdeApi.get_enum_KN_ERROR(ke);
            PocLogger.logSignal(PocLogger.CONFIG_RESPONDER, PocLogger.SUCCESS_EVENT, PocLogger.CONFIG_RETURN_STAGE, "RETURNED KN_GetConfigInfo -->" + errorCode);
            if (KN_ERROR.swigToEnum(errorCode) != KN_ERROR.KN_SUCCESS) {
                PocLogger.logVerboseFormat(cdeManagerClassName, "Error in KN_CONFIG_INFO_TYPE_USER_CHECK Config data " + KN_ERROR.swigToEnum(errorCode));
                return null;
            }
            KN_UserCheckConfigInfo kn_config = new KN_UserCheckConfigInfo(SWIGTYPE_p_void.getCPtr(configInfo), false);
            JSONObject uadObj = new JSONObject();
            uadObj.put("throttleTimer", kn_config.getUiUCThrottleIntvl());
            result = uadObj;
            PocLogger.logVerboseFormat(cdeManagerClassName, "-----throttleTimer ?-----" + kn_config.getUiUCThrottleIntvl());
        } catch (Exception ex) {
            PocLogger.logVerboseFormat(cdeManagerClassName, "--- getUADConfigInfo Exception occurs!!!" + ex.getMessage());
        }
        return result;
    }

    /**
     * Results: one of the four mapped states on success. ENUM_INVALID_DEV_ACT_STATE on a network
     * error, or on any other error when a listener is set, in which case a login failure is
     * reported to it. Null on other errors with no listener, or on an unknown state value.
     * ENUM_DEV_STATE_NOT_ACTIVATED if anything throws.
     */
    @Override
    public DeviceState getDeviceState() {
        DeviceState result = null;
        PocLogger.logVerboseFormat(cdeManagerClassName, "Entering ---- getDeviceState() -----");
        try {
            SWIGTYPE_p__KN_ERROR holder = CdeApi.new_KN_ERROR();
            // This native enum cell is allocated by the engine API and must be released with
            // CdeApi.free once it has been read.
            SWIGTYPE_p_KN_DEV_ACT_STATE devActState = CdeApi.new_KN_DEV_ACT_STATE();
            PocLogger.logSignal(PocLogger.ENGINE_MODULE, PocLogger.ENGINE_CALL_EVENT, PocLogger.ENGINE_CALL_STAGE, "CALLED KN_GetDeviceActState");
            CdeApi.KN_GetDeviceActState(devActState, holder);
            int errorCode = CdeApi.get_enum_KN_ERROR(holder);
            PocLogger.logVerboseFormat(cdeManagerClassName, "-----------getDeviceState---------------: " + errorCode);
            if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
                PocLogger.logSignal(PocLogger.ENGINE_MODULE, PocLogger.SUCCESS_EVENT, PocLogger.ENGINE_RETURN_STAGE, "RETURNED KN_GetDeviceActState--> errorCode : " + errorCode);
                KN_DEV_ACT_STATE kn_dev_act_state = KN_DEV_ACT_STATE.swigToEnum(CdeApi.get_enum_KN_DEV_ACT_STATE(devActState));
                PocLogger.logVerboseFormat(cdeManagerClassName, "-----------KN_DEV_ACT_STATE-------------: " + kn_dev_act_state);
                switch (kn_dev_act_state) {
                    case KN_DEV_STATE_NOT_ACTIVATED:
                        result = DeviceState.ENUM_DEV_STATE_NOT_ACTIVATED;
                        break;
                    case KN_DEV_STATE_ACTIVATED:
                        result = DeviceState.ENUM_DEV_STATE_ACTIVATED;
                        break;
                    case KN_DEV_STATE_SIM_SWAP:
                        result = DeviceState.ENUM_DEV_STATE_SIM_SWAP;
                        break;
                    case KN_DEV_STATE_DATA_RESET:
                        result = DeviceState.ENUM_DEV_STATE_DATA_RESET;
                        break;
                    default:
                        result = null;
                        break;
                }
            } else {
                PocLogger.logSignal(PocLogger.ENGINE_MODULE, PocLogger.FAILURE_EVENT, PocLogger.ENGINE_RETURN_STAGE, "RETURNED KN_GetDeviceActState--> errorCode : " + errorCode);
            }
            // The cell is freed on both the success and error paths. The free happens after the
            // state value has already been copied out above.
            CdeApi.free(new SWIGTYPE_p_void(SWIGTYPE_p_KN_DEV_ACT_STATE.getCPtr(devActState), false));
            // A network error returns before the listener check, so no login failure is reported
            // for it.
            if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_NETWORK_ERROR) {
                return DeviceState.ENUM_INVALID_DEV_ACT_STATE;
            }
            if (KN_ERROR.swigToEnum(errorCode) != KN_ERROR.KN_SUCCESS && this.mEngineObserver != null) {
                this.mEngineObserver.onOperationResult(ServiceEventType.ENUM_OPERATION_LOGIN_FAILED, ErrorCode.ENUM_FAILURE);
                return DeviceState.ENUM_INVALID_DEV_ACT_STATE;
            }
        } catch (Exception e) {
            result = DeviceState.ENUM_DEV_STATE_NOT_ACTIVATED;
        }
        PocLogger.logVerboseFormat(cdeManagerClassName, "Exiting ---- getDeviceState() -----");
        return result;
    }

    /**
     * Pushes the same reset code into AppState and the UI lock state, and clears the shared JSON
     * data. The service and restart state machines are set to fixed values first.
     */
    public final void resetState(int resetState) {
        ServiceState2.getInstance().setState(1);
        AppRestartStateMachine.getInstance().setState(53);
        AppState.getInstance().setArrayData(new JSONArray());
        AppState.getInstance().setObjectData(new JSONObject());
        AppState.getInstance().setStateCode(resetState);
        UIController.getInstance().getLockState().updateState(resetState);
    }

    // Static accessors for code outside this class body.
    public static void applyEngineStateFor(CdeLifecycleManager manager, int errorCode) {
        manager.applyEngineState(errorCode);
    }

    public static void handleResult(CdeLifecycleManager manager, String operation, JSONObject result) {
        manager.handleSipNotification(operation, result);
    }

    /**
     * Returns the value just stored, so callers can use the assignment as an expression.
     */
    public static int setEngineState(CdeLifecycleManager manager, int engineState) {
        manager.engineState = engineState;
        return engineState;
    }

    public static long getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * Returns the stored time in the same way, for use inside expressions.
     */
    public static long setLastCheckTime(long lastCheckTime) {
        CdeLifecycleManager.lastCheckTime = lastCheckTime;
        return lastCheckTime;
    }

    public static EngineObserver getEngineObserver(CdeLifecycleManager manager) {
        return manager.mEngineObserver;
    }

    public static long getLastCheckTime() {
        return lastCheckTime;
    }

    /** When the last accepted jog-up and jog-down key events of a KAP accessory arrived (ms). */
    public static long jogUpReceivedTime = 0L;
    public static long jogDownReceivedTime = 0L;

    public static long getJogUpReceivedTime() {
        return jogUpReceivedTime;
    }

    public static void setJogUpReceivedTime(long time) {
        jogUpReceivedTime = time;
    }

    public static long getJogDownReceivedTime() {
        return jogDownReceivedTime;
    }

    public static void setJogDownReceivedTime(long time) {
        jogDownReceivedTime = time;
    }

    static public String getLifecycleClassName(){
        return logTag;
    }

    public static PowerManager.WakeLock getWakeLock(CdeLifecycleManager manager) {
        return manager.wakeLock;
    }

    public static void invokeHandleStatus(CdeLifecycleManager manager, int status) {
        manager.resetState(status);
    }

    public static int getEngineState(CdeLifecycleManager manager) {
        return manager.engineState;
    }

    public static int getGroupAttrValue(CdeLifecycleManager manager, KN_GRP_ATTR_TYPE type) {
        return manager.getGroupAttrCode(type);
    }

    public static long setLastUpdateTime(long time) {
        CdeLifecycleManager.lastUpdateTime = time;
        return time;
    }

    public static Handler getHandler(CdeLifecycleManager manager) {
        return manager.handler;
    }

    public static PowerManager.WakeLock setWakeLock(CdeLifecycleManager manager, PowerManager.WakeLock lock) {
        manager.wakeLock = lock;
        return lock;
    }

    public static JSONObject getScanListJson(CdeLifecycleManager manager, String name, int code, String[] values) {
        return manager.getTgscLists(name, code, values);
    }

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

/**
 * Bridges native engine callbacks to the engine observer. Every translated event is routed through
 * getEngineObserver for this instance, so callbacks arriving before an observer is set are logged
 * and dropped.
 */
    /**
     * Shared across all instances because it is static; it starts as an empty string rather than
     * null.
     */
    public static String cachedValue = new String();

/**
 * This is the core class which manages the communication with the CDE core engine
 * it defines methods for listening to engine callbacks and passing user driven events
 */

/**
 * CDE Lifecycle Management.
 * - CDE Call back class {@link CdeLifecycleManager.Callback}
 */

/**
 * Lifecycle side of the CDE interface. Holds the native-engine callback that turns server
 * responses into engine-state changes, settings updates and observer notifications. The engine
 * state is a plain int, and the codes written here (2, 3, 4, 5, 8, 9, 18, 19, 25, 50) are compared
 * elsewhere as raw numbers.
 */
    public static final Uri pocContactsUri = Uri.parse("content://com.fenmezo.platform.PTTContentProvider/poccontacts");
    public static String lifecycleManagerClassName = "com.fenmezo.cde.CdeLifecycleManager";
    public static final Uri POC_CONTACTS_URI = Uri.parse("content://com.fenmezo.platform.PTTContentProvider/poccontacts");
    public static String sharedText = new String();

/**
 * Holds the native callback bridge, together with the retry, poll, lock and wake-lock state used
 * for the engine lifecycle.
 */

    /**
     * Vendor callback that passes the platform interface tables through to CdeApi. It logs each
     * call and its result.
     */
    public class CdeCallback extends VendorCallback
    {

        public CdeCallback()
        {
        }

        @Override
        public short kn_plt_vendor_alarm_funcs(kn_vendor_alarm_interface cde_alarm_gather)
        {
            PocLogger.logMessage(getLifecycleClassName(), "---------kn_plt_vendor_alarm_funcs ----- ");

            if (cde_alarm_gather == null)
                return 0;

            short ret = CdeApi.kn_plt_vendor_alarm_funcs(cde_alarm_gather);
            PocLogger.logMessage(getLifecycleClassName(), "---------CdeApi.kn_plt_vendor_alarm_funcs return value  ----- " + (int) ret);

            return ret;
        }

        @Override
        public short kn_plt_vendor_getFactoryImpls(kn_plt_platform_interface cde_app_platform_interface,
                                                   kn_plt_audio_device_interface cde_audio_device_interface)
        {

            PocLogger.logMessage(getLifecycleClassName(), "---------kn_plt_vendor_getFactoryImpls ----- ");

            // Both interfaces are required. If either one is null, 0 is returned and nothing is
            // registered.
            if (cde_app_platform_interface == null || cde_audio_device_interface == null)
                return 0;

            // ret stays 0 when the native call throws, so the caller sees 0 in that case as well.
            short ret = 0;
            try
            {
                ret = CdeApi.kn_plt_vendor_getFactoryImpls(cde_app_platform_interface, cde_audio_device_interface);
                PocLogger.logMessage(getLifecycleClassName(), "---------CdeApi.kn_plt_vendor_getFactoryImpls return value  ----- " + (int) ret);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            return ret;
        }

        @Override
        public short kn_plt_vendor_getHookImpls(kn_plt_vendor_hook_funcs cde_hook_fucs_interface)
        {
            PocLogger.logMessage(getLifecycleClassName(), "---------kn_plt_vendor_getHookImpls ----- ");

            if (cde_hook_fucs_interface == null)
                return 0;

            // As with the factory implementations, 0 is returned both for a null argument and for
            // a failed native call.
            short ret = 0;
            try
            {
                ret = CdeApi.kn_plt_vendor_getHookImpls(cde_hook_fucs_interface);

                PocLogger.logMessage(getLifecycleClassName(), "---------CdeApi.kn_plt_vendor_getHookImpls return value  ----- " + (int) ret);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            return ret;

        }

        @Override
        public short kn_plt_vendor_getKapBtImpls(kn_plt_kap_bt_interface bt_interface)
        {
            PocLogger.logMessage(getLifecycleClassName(), "---------kn_plt_vendor_getKapBtImpls ----- ");

            if (bt_interface == null)
                return 0;

            // A null Bluetooth interface, or an exception from the native call, gives a return
            // value of 0.
            short ret = 0;
            try
            {
                ret = CdeApi.kn_plt_vendor_getKapBtImpls(bt_interface);
                PocLogger.logMessage(getLifecycleClassName(), "---------CdeApi.kn_plt_vendor_getKapBtImpls return value  ----- " + (int) ret);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            return ret;

        }


    }

    public static String lifecycleClassName = "com.fenmezo.cde.CdeLifecycleManager";
    /**
     * Both keys start out empty and are replaced only by KN_PLTUpdateSecureKeyInfoCB.
     */
    public static String couchDbNewKey = new String();
    public static String couchDbOldKey = new String();

    // JNI call event callbacks, forwarded to the engine observer
    public class CdeApiCallback extends com.kn.jni.Callback {
        public CdeApiCallback() {
        }

        @Override
        public void KN_OnAmbientCallDisconnectInfoCB(KN_AMB_CALL_RELEASE_REASON call_release_reason) {
            PocLogger.logDebug(getLifecycleClassName(), "---------KN_OnAmbientCallDisconnectInfoCB ----- Reason " +call_release_reason);
            // The observer is fetched again for the call, so a change between the check and the
            // call is not covered by the check.
            if (getEngineObserver(CdeLifecycleManager.this) != null)
                getEngineObserver(CdeLifecycleManager.this).onAmbientCallDisconnect(call_release_reason.swigValue());
        }

        @Override
        public void KN_OnCallAlertRecievedCB(KN_CallAlertInfo pCallAlertInfo){
            try {
                PocLogger.logDebug(getLifecycleClassName(), "----------- KN_OnCallAlertRecievedCB ------- ");
                if(pCallAlertInfo == null)
                    return;

                KN_CALL_ALERT_TYPE callAlertType = pCallAlertInfo.getCallAlertType();

                PocLogger.logDebug(getLifecycleClassName(), "----------- callAlertType ------- " + callAlertType);
                switch (callAlertType)
                {
                    case KN_CALL_ALERT_TYPE_MISSED:
                    {
                        KN_CALL_TYPE callType = pCallAlertInfo.getCallType();
                        KN_MemberIdentity lastCaller = pCallAlertInfo.getCallOriginator();
                        // An alert with no originator is dropped silently, for every call type,
                        // before any record is built.
                        if (lastCaller == null)
                        {
                            return;
                        }
                        // A null observer is only logged here; each case below checks again and
                        // then skips the record.
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            PocLogger.logDebug(getLifecycleClassName(), "----------- mEngineObserver is NULL----------------- ");
                        }

                        String telUri = lastCaller.getUri();
                        String Tag_NAME = lastCaller.getName();

                        PocLogger.logDebug(getLifecycleClassName(), "---" + "callType : - " + callType + "--- " + "telUri : -" + telUri + "---- " + "name : -" + "Tag-NAME:(" + Tag_NAME + ")");
                        // Call types not listed fall to default, so no record is sent for them.
                        switch (callType) {
                            case KN_ONE_TO_ONE_PRIVATE_CALL:
                                if(getEngineObserver(CdeLifecycleManager.this)!=null) {
                                    // For private and ad hoc calls the originator's name fills
                                    // both name fields and its URI is the address.
                                    CallRecord callRecord = new CallRecord(Tag_NAME, null, telUri, Tag_NAME, AlertType.ENUM_CALL_ALERT_TYPE_MISSED, CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL, null);
                                    getEngineObserver(CdeLifecycleManager.this).onCallAlert(callRecord);
                                }
                                break;
                            case KN_ADHOC_GROUP_CALL:
                                if(getEngineObserver(CdeLifecycleManager.this)!=null) {
                                    CallRecord callRecord = new CallRecord(Tag_NAME, null, telUri, Tag_NAME, AlertType.ENUM_CALL_ALERT_TYPE_MISSED, CallType.ENUM_ADHOC_GROUP_CALL, null);
                                    getEngineObserver(CdeLifecycleManager.this).onCallAlert(callRecord);
                                }
                                break;
                            case KN_PRE_ARRANGED_GROUP_CALL:
                            case KN_BROADCAST_GROUP_CALL:
                            {
                                KN_CallAlertInfo_u callAlertUnion = pCallAlertInfo.getU();
                                if (callAlertUnion == null) {
                                    PocLogger.logDebug(getLifecycleClassName(), "----------- callAlertUnion is null: ");
                                    return;
                                }

                                KN_CallAlert_GroupInfo callAlertDetails = callAlertUnion.getGroupInfo();

                                CallType eCallType = CallType.ENUM_INVALID_CALL_TYPE;

                                String groupId = callAlertDetails.getGroupID();
                                String name = callAlertDetails.getGroupName();

                                if (groupId != null)
                                {
                                    PocLogger.logDebug(getLifecycleClassName(), "----------- Pre Arranged Group Call; Uri: " + groupId + " -- Group Name --- " + name );
                                }
                                else
                                {
                                    PocLogger.logDebug(getLifecycleClassName(), "----------- Pre Arranged Group Call; Uri: NULL");
                                }

                                // Only two types reach this block, so anything not pre-arranged is
                                // taken as broadcast.
                                if (callType == KN_CALL_TYPE.KN_PRE_ARRANGED_GROUP_CALL)
                                {
                                    eCallType = CallType.ENUM_PRE_ARRANGED_GROUP_CALL;
                                }
                                else
                                {
                                    eCallType = CallType.ENUM_BROADCAST_GROUP_CALL;
                                }

                                PocLogger.logDebug(getLifecycleClassName(), "Missed Call Alert:- " + " TelURI: " + telUri + "Call Type: " + eCallType + "Name: " + "Tag_NAME:(" + Tag_NAME + ")");
                                if(getEngineObserver(CdeLifecycleManager.this)!=null) {
                                    // For group calls the record is keyed by group ID and group
                                    // name rather than by the caller.
                                    CallRecord callRecord = new CallRecord(name, null, groupId, name, AlertType.ENUM_CALL_ALERT_TYPE_MISSED, eCallType, null);
                                    getEngineObserver(CdeLifecycleManager.this).onCallAlert(callRecord);
                                }
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }

                    case KN_CALL_ALERT_TYPE_END:
                        PocLogger.logDebug(getLifecycleClassName(), "----------- KN_CALL_ALERT_TYPE_END UI is Not HAndling this: ");
                        break;

                    case KN_CALL_ALERT_TYPE_VIDEO_MISSED:
                    {
                        KN_CALL_TYPE callType = pCallAlertInfo.getCallType();
                        KN_MemberIdentity lastCaller = pCallAlertInfo.getCallOriginator();
                        if (null == lastCaller)
                        {
                            return;
                        }
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            PocLogger.logDebug(getLifecycleClassName(), "----------- mEngineObserver is NULL----------------- ");
                        }

                        String telUri = lastCaller.getUri();
                        String Tag_NAME = lastCaller.getName();
                        // Reads the same originator as lastCaller, so this equals Tag_NAME; it is
                        // passed as the display name of the record.
                        String _Display_NAME = pCallAlertInfo.getCallOriginator().getName();

                        PocLogger.logDebug(getLifecycleClassName(), "---" + "callType : - " + callType + "--- " + "telUri : -" + telUri + "---- " + "name : -" + "Tag-NAME:(" + Tag_NAME + ")");
                        // Stays null when no record is built, which also skips the pending-alert
                        // step below.
                        CallRecord callRecord = null;
                        switch (callType) {
                            case KN_ONE_TO_ONE_PRIVATE_VIDEO_CALL:
                                if (getEngineObserver(CdeLifecycleManager.this) != null) {
                                    callRecord = new CallRecord(Tag_NAME, _Display_NAME, telUri, Tag_NAME, AlertType.ENUM_CALL_ALERT_TYPE_MCVIDEO, CallType.ENUM_PRIVATE_VIDEO_CALL, null);
                                    getEngineObserver(CdeLifecycleManager.this).onCallAlert(callRecord);
                                }
                                break;
                            case KN_ADHOC_GROUP_VIDOE_CALL:
                                if (getEngineObserver(CdeLifecycleManager.this) != null) {
                                    callRecord = new CallRecord(Tag_NAME, _Display_NAME, telUri, Tag_NAME, AlertType.ENUM_CALL_ALERT_TYPE_MCVIDEO, CallType.ENUM_ADHOC_GROUP_VIDOE_CALL, null);
                                    getEngineObserver(CdeLifecycleManager.this).onCallAlert(callRecord);
                                }
                                break;
                            case KN_PRE_ARRANGED_GROUP_VIDEO_CALL:
                            {
                                KN_CallAlertInfo_u callAlertUnion = pCallAlertInfo.getU();
                                if (callAlertUnion == null) {
                                    PocLogger.logDebug(getLifecycleClassName(), "----------- callAlertUnion is null: ");
                                    return;
                                }

                                KN_CallAlert_GroupInfo callAlertDetails = callAlertUnion.getGroupInfo();

                                // For a group video alert the address becomes the group ID,
                                // replacing the caller's URI.
                                telUri = callAlertDetails.getGroupID();
                                String name = callAlertDetails.getGroupName();

                                if (telUri != null)
                                {
                                    PocLogger.logDebug(getLifecycleClassName(), "----------- Pre Arranged Group Video Call; Uri: " + telUri + " -- Group Name --- " + name );
                                }
                                else
                                {
                                    PocLogger.logDebug(getLifecycleClassName(), "----------- Pre Arranged Group Video Call; Uri: NULL");
                                }

                                if (getEngineObserver(CdeLifecycleManager.this) != null) {
                                    callRecord = new CallRecord(name, _Display_NAME, telUri, name, AlertType.ENUM_CALL_ALERT_TYPE_MCVIDEO, CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL, null);
                                    getEngineObserver(CdeLifecycleManager.this).onCallAlert(callRecord);
                                }

                                break;
                            }
                            default:
                                break;
                        }

                        // The video alert only reaches the API agent when both video flags are on
                        // and a record was built.
                        if (FeatureFlags2.videoFeature && AppState.mcVideoEnabled && null != callRecord) {
                            // Records built above are always MCVIDEO alerts, so only the
                            // pending-alert branch is taken from here; the cast below needs the
                            // record to be an EmergencyAlert.
                            if (callRecord.getAlertType() != AlertType.ENUM_ALERT_TYPE_EMERGENCY) {
                                APIAgent.getInstance().notifyPendingAlert();
                            } else {
                                EmergencyAlert emergencyAlert = (EmergencyAlert) callRecord;
                                APIAgent.getInstance().notifyEmergencyAlert(KN_EMERGENCY_ALERT_TYPE.swigToEnum(emergencyAlert.getEmergencyType()));
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            } catch (Exception e) {
                PocLogger.logThrowable(getLifecycleClassName(), e);
            }
        }

        @Override
        public void KN_OnCallIncomingCB(long call_id, long call_id_for_en60, KN_CallInfo pCallInfo, short full_duplex_call) {
            try {
                // Set before anything else, so it is true even when the call is ended at once
                // below.
                AppState.incomingCallSeen = true;
                CallType eCallType = CallType.ENUM_INVALID_CALL_TYPE;
                // an ambient call is ended at once on devices without a touch screen
                if (AppState.ambientCallHandlingEnabled && pCallInfo.getPCallSupplInfo() != null) {
                    KN_SUPPL_SERV_CALL_TYPE ambientCallType = pCallInfo.getPCallSupplInfo().getESuppServCallType();

                    // The ambient marker is set for any call with supplementary info while
                    // ambientCallHandlingEnabled is on, not only ambient calls.
                    PocMisc.getInstance().setAmbientCall(true, ambientCallType);
                    if (ambientCallType.equals(KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_AMBIENT)
                            && !DeviceSpecificConfiguration.isTouchScreenSupported()) {
                        // The call is ended on a new thread so the native callback returns first;
                        // the observer is never told of the call.
                        new Thread() {
                            @Override
                            public void run() {
                                Thread.currentThread().setName("endCall Thread");
                                CallsInterface callsHandler = (CallsInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CALLS_INTERFACE);
                                if (callsHandler != null) {
                                    KN_CallDetail callDetails = new KN_CallDetail();
                                    callDetails.setCall_id(call_id);
                                    callDetails.setEndCallReason(KN_END_CALL_REASON_E.KN_END_CALL_REASON_NORMAL);
                                    // 0 is passed as the release flag of the call detail.
                                    callDetails.setReleaseCall((short) 0);
                                    callsHandler.endCall(callDetails);
                                }
                            }
                        }.start();
                        return;
                    }
                }

                PocLogger.logDebug(getLifecycleClassName(), "------- CallHandler.isIncomingTonePlayInProgress -----" + CallsHandler.callTypeCode);
                // Reset on every incoming call; it is set to 1 below only when the normal incoming
                // tone plays.
                CallsHandler.callTypeCode = 0;

                // Tones are skipped for the legacy mode unless blink is on, and always for the
                // package named here.
                if ((!FeatureFlags2.legacyPtt || FeatureFlags2.blinkEnabled) && (!DroidApiManager.getContext().getPackageName().equals("com.blink.ptt"))) {
                    if (pCallInfo.getCalltype() != KN_CALL_TYPE.KN_BROADCAST_GROUP_CALL) {
                        // Broadcast calls get no tone; emergency calls get tone 39, all others
                        // tone 17.
                        if (pCallInfo.getPCallSupplInfo()!=null && pCallInfo.getPCallSupplInfo().getESuppServCallType() == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_EMERGENCY) {  // emergency call
                            DroidApiManager.getInstance().playInCallTones(39L);
                        } else {
                            CallsHandler.callTypeCode = 1;
                            DroidApiManager.getInstance().playInCallTones(17L);
                        }
                    }
                }

                if (pCallInfo.getCalltype() == KN_CALL_TYPE.KN_BROADCAST_GROUP_CALL) {
                    AppState.broadcastCall = true;
                }

                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED KN_OnCallIncomingCB");
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.csk2Tag, PocLogger.cdePltTag, "RETURNED KN_OnCallIncomingCB" + " : callId " + call_id + " CId :" + call_id_for_en60);

                // Without an observer nothing more happens, though tones and flags above have
                // already taken effect.
                if (getEngineObserver(CdeLifecycleManager.this) == null) {
                    return;
                }

                String calledPartyId = null;
                // Only group calls carry a called party ID; a type not listed keeps
                // ENUM_INVALID_CALL_TYPE.
                if (pCallInfo.getCalltype() == KN_CALL_TYPE.KN_ADHOC_GROUP_CALL) {
                    eCallType = CallType.ENUM_ADHOC_GROUP_CALL;
                } else if (pCallInfo.getCalltype() == KN_CALL_TYPE.KN_ONE_TO_ONE_PRIVATE_CALL) {
                    eCallType = CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL;
                } else if (pCallInfo.getCalltype() == KN_CALL_TYPE.KN_PRE_ARRANGED_GROUP_CALL) {
                    eCallType = CallType.ENUM_PRE_ARRANGED_GROUP_CALL;
                    calledPartyId = pCallInfo.getPCalledPartyId();//get called party id from call info
                } else if (pCallInfo.getCalltype() == KN_CALL_TYPE.KN_BROADCAST_GROUP_CALL) {
                    eCallType = CallType.ENUM_BROADCAST_GROUP_CALL;
                    calledPartyId = pCallInfo.getPCalledPartyId();//get called party id from call info
                }

                KN_MemberIdentity callOriginator = pCallInfo.getCallOriginator();
                String displayName = pCallInfo.getDisplayName();

                String name = null;
                KN_MemberIdentity member = pCallInfo.getCallOriginator();
                if (member != null) {
                    name = member.getName();
                }

                // Assumes an originator is present; a null one throws here and is caught below, so
                // the observer is not called.
                PocLogger.logDebug(getLifecycleClassName(), "Incoming call number = " + callOriginator.getPhoneNumber());
                // incoming call
                KN_CallSupplInfo callSupplInfo = pCallInfo.getPCallSupplInfo();
                short isFullDuplex = pCallInfo.getIsFullDuplexCall();

                // Clears the display state and ends the previous call on the listener before
                // rebuilding from the video call data.
                if (FeatureFlags2.oneToOneEnabled) {
                    UIController.appState.setDisplayName(null);
                    UIController.appState.setDirection(CallDirection.ENUM_DIR_UNKNOWN);

                    if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
                        LifecyclePlugin.Instance.getInstance().getAppListener().onCallEnd();
                    }

                    if (AppState.videoCallData != null) {
                        // While a call is in progress and the service state is idle, the UI state
                        // is left as cleared above.
                        if (APIAgent.getInstance().isCallInProgress() && ServiceState2.getInstance().isCallStateIdle()){
                            // the call info is left unchanged
                        }else{
                            int type = 0; String displayname = null;
                            CallType videoCallType = CallType.ENUM_INVALID_CALL_TYPE;
                            try {
                                // Reads the first entry only; a parse failure leaves type 0 and a
                                // null name, which maps to an invalid call type.
                                type = AppState.videoCallData.getJSONObject(0).getInt("callType");
                                displayname = AppState.videoCallData.getJSONObject(0).getString("displayName");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // 12, 13 and 14 are mapped to the three video call types; any other
                            // code keeps the invalid type.
                            switch (type){
                                case 12:
                                    videoCallType = CallType.ENUM_PRIVATE_VIDEO_CALL;
                                    break;
                                case 13:
                                    videoCallType = CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL;
                                    break;
                                case 14:
                                    videoCallType = CallType.ENUM_ADHOC_GROUP_VIDOE_CALL;
                                    break;
                            }
                            UIController.appState.setCallType(videoCallType);
                            UIController.appState.setDisplayName(displayname);
                            UIController.appState.setDirection(CallDirection.ENUM_RECEIVED);
                            if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
                                LifecyclePlugin.Instance.getInstance().getAppListener().onCallStart();
                            }
                        }
                    }
                }

                // The observer is told of the call only when a display name is present; the log
                // text below refers to the originator though it is the display name that was null.
                if (displayName != null) {

                    if (eCallType == CallType.ENUM_ADHOC_GROUP_CALL) {
                        // For ad hoc calls the text after the first '+' is passed; with no '+',
                        // indexOf gives -1 and the whole URI is kept, e.g. "sip:+1555" gives
                        // "1555".
                        int index = callOriginator.getUri().indexOf('+');
                        String telUri = callOriginator.getUri().substring(index + 1);
                        getEngineObserver(CdeLifecycleManager.this).onIncomingCall(displayName, telUri, name, call_id, eCallType, calledPartyId, callSupplInfo, isFullDuplex);
                    } else {
                        getEngineObserver(CdeLifecycleManager.this).onIncomingCall(displayName, callOriginator.getPhoneNumber(), name, call_id, eCallType, calledPartyId, callSupplInfo, isFullDuplex);
                    }
                } else {
                    PocLogger.logDebug(getLifecycleClassName(), "--- callOriginator = null ----------");
                }
            } catch (Exception e) {
                PocLogger.logThrowable(getLifecycleClassName(), e);
            }
        }

        @Override
        public void KN_OnCallInfoChangeCB(long call_id, KN_TalkerInfo pTalkerInfo,
                KN_CallSupplInfo pCallSupplInfo) {

            try {
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED KN_OnCallInfoChangeCB");
                String talkerName = null;
                String talkerTagId = null;
                String talkerTelUri = null;

                KN_CLIENT_TYPE clientType = KN_CLIENT_TYPE.KN_INVALID_CLIENT_TYPE;
                if (pTalkerInfo != null) {
                    KN_MemberIdentity member = pTalkerInfo.getPCurrentTalker();
                    // A talker info with no current talker throws here and is logged below.
                    talkerName = member.getName();
                    talkerTagId = member.getPhoneNumber();
                    talkerTelUri = member.getUri();
                    clientType = pTalkerInfo.getClientType();
                }

                // A talker with a null name is neither reported nor treated as call end.
                if (talkerName != null) {
                    PocLogger.logDebug(getLifecycleClassName(), "Current Talker:" + " Tag-NAME:(" + talkerName + ")");
                    if (getEngineObserver(CdeLifecycleManager.this) != null) {
                        getEngineObserver(CdeLifecycleManager.this).onCurrentTalkerChange(call_id, talkerName, talkerTelUri, talkerTagId,clientType.ordinal(),pCallSupplInfo);
                    }
                } else if (pTalkerInfo == null
                        && pCallSupplInfo != null) {

                    if (getEngineObserver(CdeLifecycleManager.this) != null) {
                        getEngineObserver(CdeLifecycleManager.this).onCallEnded(call_id, pCallSupplInfo);
                    }

                }
            } catch (Exception e) {
                PocLogger.logThrowable(getLifecycleClassName(), e);
            }
        }

        @Override
        public void KN_OnCallRingingCB(long call_id, KN_RingingInfo ringing_info) {
            // Nothing is recorded or played without both an observer and ringing info.
            if (getEngineObserver(CdeLifecycleManager.this) == null || ringing_info == null) {
                return;
            }
            PocLogger.logDebug(getLifecycleClassName(), "------- KN_OnCallRingingCB -----" + call_id);
            PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "CALLED KN_OnCallRingingCB");

            CallsHandler.getInstance().setActiveCallId(call_id);
            AppState.ringingFlag = true;
            // Ringing is always treated as a private one-to-one call here.
            CallsHandler.getInstance().callType = CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL;

            // request audio focus before playing the ringing tone
            int result = AudioRouteController.audioManager.requestAudioFocus(AudioRouteController.getInstance(DroidApiManager.getContext()).audioFocusListener, DeviceSpecificConfiguration.getAudioProfileAlt(), AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            PocLogger.logDebug(getLifecycleClassName(),"establishedAudioChannel() >> Audio Focus request result in call ringing= "+result);
            // Resets the tone player before the ringing tone, so a tone still playing does not
            // block it.
            APIAgent.resetPlayToneTaskMediaPlayer();

            // Full duplex (1) plays tone 57; any other value plays tone 55 and clears the
            // full-duplex flag.
            if (1 == ringing_info.getIsFullDuplexCall()) {
                AppState.fullDuplexActive = true;
                DroidApiManager.getInstance().playInCallTones(57L);
            } else {
                AppState.fullDuplexActive = false;
                DroidApiManager.getInstance().playInCallTones(55L);
            }
            getEngineObserver(CdeLifecycleManager.this).onCallRinging(call_id, ringing_info);
        }
    
    // The native Engine Callback implementation
        
        // Call

        @Override
        public void KN_OnCallStatusChangeCB(long callId,
                                            KN_CALL_STATUS callStatus,
                                            KN_FLOOR_STATUS floorStatus,
                                            KN_FLOOR_STATUS_REASON floorStatusReason,
                                            KN_USER_TYPE userType,
                                            KN_CallSupplInfo callSupplInfo,
                                            short isFullDuplexCall) {
            // Every step runs inside this try so that a failed mapping or observer call is logged
            // here and never thrown back into the native callback thread.
            try {
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginCdeTag,
                                                 PocLogger.cdePltTag,"RETURNED KN_OnCallStatusChangeCB");

                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.csk2Tag, PocLogger.cdePltTag, "RETURNED callId = " + callId +
                                                                                       " callStatus " + callStatus +
                                                                                       " Floor Status = " + floorStatus +
                                                                                       " User Type = " + userType +
                                                                                       " ---floorStatusReason--- " + floorStatusReason +
                                                                                       " ---isFullDuplexCall--- " + isFullDuplexCall);

                // With no observer the status change is logged and discarded. The floor-taken
                // update and the revoke tone in the switches below are also skipped, because they
                // only run in the else branch.
                if(getEngineObserver(CdeLifecycleManager.this) == null) {
                    PocLogger.logVerboseFormat(getLifecycleClassName(), "-----  mEngineObserver = null --------");
                } else {
                    // These defaults are what the observer receives for any native value that no
                    // case below handles. Unknown call states, reasons, floor states and user
                    // types therefore arrive as UNKNOWN or INVALID rather than failing.
                    SessionState callStatus2 =SessionState.ENUM_UNKNOWN;
                    FloorStatus floorStatus2 = FloorStatus.ENUM_UNKNOWN;
                    DisconnectReason floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_UNKNOWN;
                    UserMode userType2 = UserMode.ENUM_USER_INVALID;

                    switch (callStatus) {

                    case KN_ANSWERING:
                        callStatus2 = SessionState.ENUM_ANSWERING;
                        break;

                    case KN_CONNECTED:
                        callStatus2 = SessionState.ENUM_CONNECTED;
                        break;

                    case KN_DISCONNECTED:
                        callStatus2 = SessionState.ENUM_DISCONNECTED;
                        break;

                    case KN_DIALING:
                        callStatus2 = SessionState.ENUM_DIALING;
                        break;

                    case KN_HANGINGUP:
                        callStatus2 = SessionState.ENUM_HANGINGUP;
                        break;

                    case KN_RINGING:
                        callStatus2 = SessionState.ENUM_RINGING;
                        break;

                    case KN_FLOOR_CHANGE:
                        callStatus2 = SessionState.ENUM_FLOOR_CHANGE;
                        break;

                    case KN_RECONNECTING_CALL:
                        // Besides mapping the state, a reconnect sets the shared
                        // networkDisconnectPending flag. It is the only case here with a side
                        // effect outside the observer call, and this callback never clears the
                        // flag.
                        CallsHandler.networkDisconnectPending = true;
                        callStatus2 = SessionState.ENUM_RECONNECTING_CALL;
                        break;

                    case KN_RECONNECTING_CALL_PARTICIPANT:
                        callStatus2 = SessionState.ENUM_RECONNECTING_CALL_PARTICIPANT;
                        break;

                    case KN_CALL_RECONNECTED :
                        callStatus2 = SessionState.ENUM_CALL_RECONNECTED;
                        break;
                    }

                    // Despite its name, this value carries both disconnect reasons and floor
                    // revoke reasons, so the mapping covers both families in one switch.
                    switch (floorStatusReason) {

                    case KN_DISCONNECT_REASON_NORMAL:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_NORMAL;
                        break;

                    case KN_DISCONNECT_REASON_CALL_TO_A_NON_FENMEZO_USER:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_CALL_TO_A_NON_FENMEZO_USER;
                        break;

                    case KN_DISCONNECT_CALL_TO_A_DELETED_GROUP:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_CALL_TO_A_DELETED_GROUP;
                        break;

                    case KN_DISCONNECT_REASON_CALL_TO_A_DND_USER:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_CALL_TO_A_DND_USER;
                        break;

                    case KN_DISCONNECT_REASON_USER_TEMPORARY_UNAVAILABLE:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_USER_TEMPORARY_UNAVAILABLE;
                        break;

                    case KN_DISCONNECT_REASON_USER_OUT_OF_COVERAGE_AREA:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_USER_OUT_OF_COVERAGE_AREA;
                        break;

                    // Caller-out-of-coverage deliberately collapses onto the same reason as
                    // user-out-of-coverage. The observer cannot tell which side lost coverage.
                    case KN_DISCONNECT_CALLER_OUT_OF_COVERAGE_AREA:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_USER_OUT_OF_COVERAGE_AREA;
                        break;

                    case KN_DISCONNECT_REASON_ALL_GROUP_MEMEBERS_ARE_UNAVAILABLE:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_ALL_GROUP_MEMEBERS_ARE_UNAVAILABLE;
                        break;

                    case KN_DISCONNECT_REASON_USER_BUSY:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_USER_BUSY;
                        break;

                    case KN_DISCONNECT_REASON_CALL_TO_A_ZERO_MEMBER_GROUP:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_CALL_TO_A_ZERO_MEMBER_GROUP;
                        break;

                    case KN_DISCONNECT_CALL_FROM_CORPORATE_TO_A_PUBLIC_SUBSCRIBER_TYPE_ONE_TO_ONE:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_CALL_FROM_CORPORATE_TO_A_PUBLIC_SUBSCRIBER_TYPE_ONE_TO_ONE;
                        break;

                    case KN_DISCONNECT_CALL_FROM_PUBLIC_TO_A_CORPORATE_SUBSCRIBER_TYPE_ONE_TO_ONE:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_CALL_FROM_PUBLIC_TO_A_CORPORATE_SUBSCRIBER_TYPE_ONE_TO_ONE;
                        break;

                    case KN_DISCONNECT_CALL_FROM_CORPORATE_TO_A_PUBLIC_SUBSCRIBER_TYPE_PRE_ARRANGED:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_CALL_FROM_CORPORATE_TO_A_PUBLIC_SUBSCRIBER_TYPE_PRE_ARRANGED;
                        break;

                    case KN_DISCONNECT_CALL_FROM_PUBLIC_TO_A_CORPORATE_SUBSCRIBER_TYPE_PRE_ARRANGED:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_CALL_FROM_PUBLIC_TO_A_CORPORATE_SUBSCRIBER_TYPE_PRE_ARRANGED;
                        break;

                    case KN_DISCONNECT_CALL_FROM_CORPORATE_TO_A_PUBLIC_SUBSCRIBER_TYPE_ADHOC:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_CALL_FROM_CORPORATE_TO_A_PUBLIC_SUBSCRIBER_TYPE_ADHOC;
                        break;

                    case KN_DISCONNECT_CALL_FROM_PUBLIC_TO_A_CORPORATE_SUBSCRIBER_TYPE_ADHOC:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_CALL_FROM_PUBLIC_TO_A_CORPORATE_SUBSCRIBER_TYPE_ADHOC;
                        break;

                    case KN_DISCONNECT_REASON_CALL_TO_AN_OFFLINE_USER:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_CALL_TO_AN_OFFLINE_USER;
                        break;

                    case KN_DISCONNECT_REASON_CALL_TO_A_DEACTIVATED_USER:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_CALL_TO_A_DEACTIVATED_USER;
                        break;

                    case KN_DISCONNECT_FLEET_MEMBER_MADE_1_1_CALL_TO_DISPATCHER:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_FLEET_MEMBER_MADE_1_1_CALL_TO_DISPATCHER;
                        break;

                    case KN_DISCONNECT_REASON_TEMPORARY_FAILURE:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_TEMPORARY_FAILURE;
                        break;

                    case KN_REASON_INVALID:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_INVALID;
                        break;

                    // Revoke code 0 is the only reason that also plays an in-call tone. The tone
                    // plays before the observer is notified, on this callback thread.
                    case KN_REVOKE_REASON_CODE_0:
                        floorStatusReason2 = (DisconnectReason.REVOKE_REASON_CODE_0);
                        DroidApiManager.getInstance().playInCallTones(5L);
                        break;

                    case KN_REVOKE_REASON_CODE_1:
                        floorStatusReason2 = (DisconnectReason.REVOKE_REASON_CODE_1);
                        break;
                    case KN_REVOKE_REASON_CODE_2:
                        floorStatusReason2 = (DisconnectReason.REVOKE_REASON_CODE_2);
                        break;
                    case KN_REVOKE_REASON_CODE_3:
                        floorStatusReason2 = (DisconnectReason.REVOKE_REASON_CODE_3);
                        break;
                    case KN_REVOKE_REASON_CODE_4:
                        floorStatusReason2 = (DisconnectReason.REVOKE_REASON_CODE_4);
                        break;

                    case KN_DISCONNECT_CALL_FROM_PUB_OR_CP_TO_OTH_CORP:
                        floorStatusReason2 = (DisconnectReason.DISCONNECT_CALL_FROM_PUB_OR_CP_TO_OTH_CORP);
                        break;
                    case KN_DISCONNECT_CALL_FROM_CORP_TO_OTH_PUB_OR_CP:
                        floorStatusReason2 = (DisconnectReason.DISCONNECT_CALL_FROM_CORP_TO_OTH_PUB_OR_CP);
                        break;
                    // Preemption by either BGC or TGSC calls is reported with the single TGSC
                    // reason. Downstream code sees no difference between the two.
                    case KN_PREEMPT_CALL_WITH_HIGH_PRIORITY_BGC_CALL:
                    case KN_PREEMPT_CALL_WITH_HIGH_PRIORITY_TGSC_CALL:
                        floorStatusReason2 = (DisconnectReason.DISCONNECT_CALL_WITH_HIGH_PRIORITY_TGSC_CALL);
                        break;
                    case KN_DISCONNECT_REASON_HIGH_PRIORITY_CALL_INCOMING:
                        floorStatusReason2 = (DisconnectReason.DISCONNECT_REASON_HIGH_PRIORITY_CALL_INCOMING);
                        break;
                    case KN_DISCONNECT_REASON_RECEIVE_ONLY_TALKGROUP:
                        floorStatusReason2 = (DisconnectReason.DISCONNECT_REASON_RECEIVE_ONLY_TALKGROUP);
                        break;
                    case KN_DISCONNECT_REASON_LISTEN_ONLY_TALKGROUP:
                        floorStatusReason2 = (DisconnectReason.DISCONNECT_REASON_LISTEN_ONLY_TALKGROUP);
                        break;
                    case KN_DISCONNECT_REASON_CONSENT_REQUIRED:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_CONSENT_REQUIRED;
                        break;
                    case KN_DISCONNECT_REASON_PRIVACY_OPT_IN_NEEDED:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_PRIVACY_OPT_IN_NEEDED;
                        break;
                    case KN_DISCONNECT_REASON_CALL_CANCELLED_BY_ORIGINATOR:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_CALL_CANCELLED_BY_ORIGINATOR;
                        break;
                    case KN_DISCONNECT_REASON_CALL_UNANSWERED:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_CALL_UNANSWERED;
                        break;
                    case KN_DISCONNECT_REASON_CALL_DECLINED_BY_USER:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_CALL_DECLINED_BY_USER;
                        break;
                    case KN_DISCONNECT_REASON_CALL_RINGING_PREEMPTED:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_CALL_RINGING_PREEMPTED;
                        break;
                    case KN_DISCONNECT_REASON_USER_BUSY_IN_ANOTHER_EMRG_CALL:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_USER_BUSY_IN_ANOTHER_EMRG_CALL;
                        break;
                    }

                    // Floor states are mapped after the reason, but all four mappings finish
                    // before the single observer call below. Reordering the switches has no
                    // visible effect.
                    switch (floorStatus) {

                    case KN_FLOOR_DENIED:
                        floorStatus2 = FloorStatus.ENUM_FLOOR_DENIED;
                        break;

                    case KN_FLOOR_GRANTED:
                        floorStatus2 = FloorStatus.ENUM_FLOOR_GRANTED;
                        break;

                    case KN_FLOOR_IDLE:
                        floorStatus2 =  FloorStatus.ENUM_FLOOR_IDLE;
                        break;

                    case KN_FLOOR_RELEASED:
                        floorStatus2 =  FloorStatus.ENUM_FLOOR_RELEASED;
                        break;

                    case KN_FLOOR_REQUESTED:
                        floorStatus2 =  FloorStatus.ENUM_FLOOR_REQUESTED;
                        break;

                    case KN_FLOOR_REVOKED:
                        floorStatus2 = FloorStatus.ENUM_FLOOR_REVOKED;
                        break;

                    // Only FLOOR_TAKEN is also written into the FloorControl singleton. No other
                    // floor state updates it here, so it keeps the last taken state until other
                    // code changes it.
                    case KN_FLOOR_TAKEN:
                        floorStatus2 = FloorStatus.ENUM_FLOOR_TAKEN;
                        FloorControl.getInstance().onFloorStatusChanged(floorStatus2);
                        break;

                    case KN_FLOOR_REVOKE_WARNING:
                        floorStatus2 = FloorStatus.ENUM_FLOOR_REVOKE_WARNING;
                        break;

                    // A failed floor request is reported as a plain denial. The observer has no
                    // separate failed state.
                    case KN_FLOOR_REQUEST_FAILED:
                        floorStatus2 =  FloorStatus.ENUM_FLOOR_DENIED;
                        break;
                    }

                    // User types not listed here, if the native enum has any, stay
                    // ENUM_USER_INVALID.
                    switch (userType) {
                    case KN_USER_NORMAL:
                        userType2 = UserMode.ENUM_USER_NORMAL;
                        break;

                    case KN_USER_DISPATCHER:
                        userType2 = UserMode.ENUM_USER_DISPATCHER;
                        break;

                    case KN_USER_SUPERVISOR:
                        userType2 = UserMode.ENUM_USER_SUPERVISOR;
                        break;

                    case KN_USER_PDR:
                        userType2 = UserMode.ENUM_USER_PDR;
                        break;
                    }

                    (getEngineObserver(CdeLifecycleManager.this)).onCallStatusChange(callId,
                                                                                     callStatus2,floorStatus2,
                                                                                     floorStatusReason2,
                                                                                     userType2,
                                                                                     callSupplInfo,
                                                                                     isFullDuplexCall);
                }

                // This exit log is written whether or not an observer was present, but not when an
                // exception was thrown above.
                PocLogger.logVerboseFormat(getLifecycleClassName(),
                                         "------ Exiting KN_OnCallStatusChangeCB--------------");
            } catch (Exception e) {
                PocLogger.logThrowable(getLifecycleClassName(), e);
            }
        }

        @Override
        public void KN_OnDataSessionStatusChangeCB(KN_DATA_SESSION_STATUS dataSessionStatus) {
            try {
                PocLogger.logVerboseFormat(getLifecycleClassName(), "KN_OnDataSessionStatusChangeCB status = "+ dataSessionStatus +
                                                                  "mEngineObserver is " + getEngineObserver(CdeLifecycleManager.this));

                if(getEngineObserver(CdeLifecycleManager.this) == null) {
                    PocLogger.logVerboseFormat(getLifecycleClassName(), "Observer is NULL");
                } else {
                    // Memory usage is logged only when an observer exists.
                    APIAgent.getInstance().logMemoryUsage();

                    if(dataSessionStatus == KN_DATA_SESSION_STATUS.KN_DATA_SESSION_DOWN) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                                 "------- Received KN_DATA_SESSION_DOWN from CDE -----");
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_CALLBACK_NETWORK_DOWN,
                                                                                      ErrorCode.ENUM_SUCCESS);
                    } else if(dataSessionStatus == KN_DATA_SESSION_STATUS.KN_DATA_SESSION_RESET) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                                 "------- Received KN_DATA_SESSION_RESET from CDE -----");
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_CALLBACK_NETWORK_UP,
                                                                                      ErrorCode.ENUM_SUCCESS);
                    } else if(dataSessionStatus == KN_DATA_SESSION_STATUS.KN_DATA_SESSION_UP) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                                 "------- Received KN_DATA_SESSION_UP from CDE -----");
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_CALLBACK_NETWORK_UP_NO_IP_CHANGE,
                                                                                      ErrorCode.ENUM_SUCCESS);

                    } else if (dataSessionStatus == KN_DATA_SESSION_STATUS.KN_DATA_SESSION_WAIT_TIMER_EXPIRY)
                    {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                                 "------- Received KN_DATA_SESSION_WAIT_TIMER_EXPIRY from CDE -----");
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_OPERATION_DATA_SESSION_WAIT_TIMER_EXPIRY,
                                                                                      ErrorCode.ENUM_SUCCESS);
                    }
                }
            } catch (Exception e) {
                PocLogger.logThrowable(getLifecycleClassName(), e);
            }
        }

        @Override
        public void KN_OnDisplayMissedCallAlertCB(KN_ALERT_TYPE alertType, KN_CallInfo callInfo) {
            try {
                PocLogger.logVerboseFormat(getLifecycleClassName(), "----------- KN_OnDisplayMissedCallAlertCB ------- ");

                if(callInfo != null && alertType == KN_ALERT_TYPE.KN_ALERT_TYPE_MISSED_CALL) {
                    KN_MemberIdentity memberInfo = callInfo.getCallOriginator();
                    KN_CALL_TYPE callType = callInfo.getCalltype();
                    String displayName = callInfo.getDisplayName();
                    // Call types other than the three handled below, including when callType is
                    // null, are reported as a one-to-one private call.
                    CallType kType = CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL;

                    if(null != memberInfo) {
                        String telURI = memberInfo.getUri();
                        String memberName =  memberInfo.getName();

                        if (callType == KN_CALL_TYPE.KN_ONE_TO_ONE_PRIVATE_CALL) {
                            kType = CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL;
                        } else if(callType == KN_CALL_TYPE.KN_PRE_ARRANGED_GROUP_CALL) {
                            kType = CallType.ENUM_PRE_ARRANGED_GROUP_CALL;
                        } else if (callType == KN_CALL_TYPE.KN_ADHOC_GROUP_CALL) {
                            kType = CallType.ENUM_ADHOC_GROUP_CALL;
                        }

                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "Missed Call Alert:-  TelURI: "+telURI+"Call Type: "+kType+"Name: Tag_NAME:("+ memberName + ")");

                        CallRecord alertEvent;

                        // The alert is built only when an observer exists. The member details
                        // above are read even when it is absent.
                        if(null != getEngineObserver(CdeLifecycleManager.this)) {
                            // For pre-arranged group calls the alert address is the called party
                            // id, which is the group, rather than the originator's URI. That id
                            // may be null; the alert is still sent with a null address.
                            if(callType == KN_CALL_TYPE.KN_PRE_ARRANGED_GROUP_CALL) {
                                String telUri = callInfo.getPCalledPartyId();

                                if(null != telUri) {
                                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                                            "----------- Pre Arranged Group Call; Uri: "+telUri+displayName + "Tag_NAME:(" + memberName + ")");
                                } else {
                                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                                                             "----------- Pre Arranged Group Call; Uri: NULL");
                                }

                                alertEvent = new CallRecord(displayName,
                                                       null,
                                                       telUri,
                                                       memberName,
                                                       AlertType.ENUM_MISSED_CALL_ALERT,
                                                       kType,
                                                       null);
                                getEngineObserver(CdeLifecycleManager.this).onAlertReceived(alertEvent);
                            } else {
                                alertEvent = new CallRecord(displayName,
                                                       null,
                                                       telURI,
                                                       memberName,
                                                       AlertType.ENUM_MISSED_CALL_ALERT,
                                                       kType,
                                                       null);
                                getEngineObserver(CdeLifecycleManager.this).onAlertReceived(alertEvent);
                            }
                        }
                    }
                }
          } catch (Exception e) {
              PocLogger.logThrowable(getLifecycleClassName(), e);
          }
        }

        // Emergency

        @Override
        public void KN_OnEmergencyAlertDeliveryStatusCB(KN_EMERGENCY_ALERT_TYPE emergencyAlertType,
                                                        long emergencyId,
                                                        short isDeliverySuccess,
                                                        KN_ERROR e_result) {
            // This log line and the signal below sit outside the try, so an exception from logging
            // propagates to the native caller. The handoff to the emergency handler is the only
            // part that is caught.
            PocLogger.logVerboseFormat(getLifecycleClassName(),
                                     "---KN_OnEmergencyAlertDeliveryStatusCB ----EmrgAlertType : " + emergencyAlertType +
                                                                                "isDeliverySuccess: " + isDeliverySuccess + "ERROR : " +
                                                                                e_result);

            // A non-success result is logged under the error tag; success goes to the plugin tag.
            // Both cases are still forwarded below.
            if(e_result != KN_ERROR.KN_SUCCESS) {
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.errTag, PocLogger.cdePltTag, "CALLED KN_OnEmergencyAlertDeliveryStatusCB Error : " + e_result);
            } else {
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "CALLED KN_OnEmergencyAlertDeliveryStatusCB Error : " + e_result);
            }

            // Delivery status is forwarded unchanged with the native types. Translation, if any,
            // is left to the emergency handler.
            try {
                (EmrgCallsManager.InstanceHolder.getInstance()).onEmrgAlertDeliveryStatus(emergencyAlertType, emergencyId, isDeliverySuccess, e_result);
            } catch (Exception e) {
                PocLogger.logVerboseFormat(getLifecycleClassName(), "--Error in KN_OnEmergencyAlertDeliveryStatusCB()--" + e.getMessage());
            }
        }

        @Override
        public void KN_OnEmergencyAlertRecievedCB(KN_EmergencyAlertInfo emergencyInfo) {
            try {
                PocLogger.logVerboseFormat(getLifecycleClassName(), "---Received KN_OnEmergencyAlertReceivedCB---");
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "CALLED KN_OnEmergencyAlertReceivedCB");

                (EmrgCallsManager.InstanceHolder.getInstance()).onEmergencyAlertReceived(emergencyInfo);
            } catch(Exception e) {
                PocLogger.logVerboseFormat(getLifecycleClassName(), "---Error in KN_OnEmergencyAlertRecievedCB()---"+ e.getMessage());
            }
        }

        @Override
        public void KN_OnEmergencyRejoinCB(KN_EmergencyRejoinInfo emergencyInfo) {
            try {
                PocLogger.logVerboseFormat(getLifecycleClassName(), "----Entering KN_OnEmergencyRejoinCB ----");
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "CALLED KN_OnEmergencyRejoinCB");

                (EmrgCallsManager.InstanceHolder.getInstance()).onEmergencyRejoin(emergencyInfo);

                PocLogger.logVerboseFormat(getLifecycleClassName(), "----Exiting KN_OnEmergencyRejoinCB -----");
            } catch (Exception e) {
                // The exit log above is skipped when onEmergencyRejoin throws.
                e.printStackTrace();
            }
        }

        // Misc

        @Override
        public void KN_OnEnableLoggingCB(long ulDuration) {
            // Turns logging on for ulDuration. The logger state is only switched and announced
            // when it is currently off, but the timer below is restarted on every call.
            PocLogger.logVerboseFormat(getLifecycleClassName(), "----- CdeObserver:KN_OnEnableLoggingCB() >> Duration = "+ulDuration);

            if(!EngOptionManager.getInstance().isLoggerEnabled()) {
                // The shared settings flag is set before the UI is told, so a listener reading
                // SettingsStore during updateLoggerState already sees it enabled.
                AppState.loggerEnabled = true;

                // If building the JSON fails, updateLoggerState still runs with an empty or
                // partial array.
                JSONArray jsonArray = null;

                try {
                    jsonArray= new JSONArray();
                    JSONObject cResultKJSONObject = new JSONObject();
                    cResultKJSONObject.put("loggerenable",true);
                    jsonArray.put(cResultKJSONObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Per the log text, this reaches the UI side through updateLoggerStateCB, not the
                // engine observer.
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag,
                                                 PocLogger.pltUiTag, "CALLED updateLoggerStateCB");


                // The callback listener is looked up on each call; this callback does not guard
                // against its absence.
                UIController.getInstance().getCallbackListener().updateLoggerState(jsonArray);

                // The option manager is updated last. Until this line, isLoggerEnabled still
                // reports false, so a second callback arriving before here would repeat the
                // announcement.
                EngOptionManager.getInstance().setLoggerEnabled(true);
            }

            // duration arrives in seconds; the timer takes milliseconds
            OnDemandLogger.startLoggingTimer(ulDuration*1000);
        }

    /**
     * Inner class so its callbacks can reach the enclosing manager. It overrides the JNI callback
     * base and is invoked from native code.
     */

        /**
         * JNI callback for an incoming file distribution session request. Collects the message info,
         * the file metadata and the message payloads into JSON and hands them to the file callback.
         *
         * @param message                  data message id
         * @param m_Info                   message and session info
         * @param fileMetadata             metadata of the offered file
         * @param type                     receipt type of the message
         * @param dataMessagePayloadArrays payloads sent with the message, may be null
         */
        @Override
        public void KN_OnFileDistributionSessionRequestRcvdCB(long message, KN_DataMessageInfo m_Info,
                                                              KN_FileMetadataInfo fileMetadata, KN_DATA_MSG_RECEIPT_TYPE type, KN_DataMessagePayloadContents dataMessagePayloadArrays) {
            // Every failure below is caught at the end of this method, so nothing propagates back
            // into the native caller.
            try {
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.csk2Tag, PocLogger.cdePltTag, "RETURNED KN_OnFileDistributionSessionRequestRcvdCB");
                JSONObject dataMessageObject = new JSONObject();
                JSONObject fileDataObject = new JSONObject();

                DataMsgReceiptType dataMsgReceiptTypeJSONValue;
                // Receipt types with no listed case map to the INVALID value, so the callback
                // always gets a non-null receipt type.
                switch (type) {
                    case KN_DATA_MSG_RECEIPT_NONE:
                        dataMsgReceiptTypeJSONValue = DataMsgReceiptType.DATA_MSG_RECEIPT_NONE;
                        break;
                    case KN_DATA_MSG_RECEIPT_DELIVERED:
                        dataMsgReceiptTypeJSONValue = DataMsgReceiptType.DATA_MSG_RECEIPT_DELIVERED;
                        break;
                    case KN_DATA_MSG_RECEIPT_READ:
                        dataMsgReceiptTypeJSONValue = DataMsgReceiptType.DATA_MSG_RECEIPT_READ;
                        break;
                    case KN_DATA_MSG_RECEIPT_DELIVERED_READ:
                        dataMsgReceiptTypeJSONValue = DataMsgReceiptType.DATA_MSG_RECEIPT_DELIVERED_READ;
                        break;
                    case KN_DATA_MSG_RECEIPT_FILE_DOWNLOAD_COMPLETE:
                        dataMsgReceiptTypeJSONValue = DataMsgReceiptType.DATA_MSG_RECEIPT_FILE_DOWNLOAD_COMPLETE;

                        break;
                    default:
                        dataMsgReceiptTypeJSONValue = DataMsgReceiptType.DATA_MSG_RECEIPT_INVALID;
                        break;
                }
                JSONArray dataMessagePayloadArraysJSONObject = new JSONArray();
                PocLogger.logVerboseFormat(getLifecycleClassName(), "knDataMsgReceiptType: " + type + "enumDataMsgReceiptType:" + dataMsgReceiptTypeJSONValue);
                dataMessageObject.put("uiDataMessageID", message);
                dataMessageObject.put("displayName", m_Info.getDisplayName());
                dataMessageObject.put("messageID", m_Info.getStSessionInfo().getSMessageID());
                dataMessageObject.put("conversationID", m_Info.getStSessionInfo().getSConversationID());


                KN_ExtApplicationID m_ExtApplicationID = m_Info.getStSessionInfo().getSExtApplicationID();
                // A non-zero numeric application id takes precedence. The extended id is consulted
                // only when the numeric id is zero.
                if (m_Info.getStSessionInfo().getApplicationID() != 0) {
                    dataMessageObject.put("sApplicationID", m_Info.getStSessionInfo().getApplicationID());
                } else {
                    m_ExtApplicationID = m_Info.getStSessionInfo().getSExtApplicationID();
                    if (KN_EXT_APP_ID_TYPE.KN_EXT_APP_ID_TYPE_INVALID != m_ExtApplicationID.getEExtAppIDType()) {
                        String extAppIdContent = m_ExtApplicationID.getPExtAppIDContent();
                        // Null or empty extended id content is skipped, so "sApplicationID" may be
                        // absent from the message object.
                        if ((extAppIdContent != null) &&
                                (!extAppIdContent.equals(""))) {
                            dataMessageObject.put("sApplicationID", m_ExtApplicationID.getPExtAppIDContent());
                        }
                        dataMessageObject.put("uiContentLen", m_ExtApplicationID.getUiContentLen());
                        dataMessageObject.put("eExtAppIDType", m_ExtApplicationID.getEExtAppIDType());
                    }
                }

                // These two keys are written for every message, whichever id branch ran. The
                // values always come from the extended id, and a put on an existing key replaces
                // it.
                dataMessageObject.put("uiContentLen", m_ExtApplicationID.getUiContentLen());
                dataMessageObject.put("eExtAppIDType", m_ExtApplicationID.getEExtAppIDType());
                DataMsgCommType eDataMsgCommType;
                KN_DATA_MSG_COMM_TYPE knDataMsgCommType = m_Info.getEDataMsgCommType();
                // Communication types with no listed case map to DATA_MSG_COMM_INVALID.
                // KN_DATA_MSG_COMM_MAX is passed through as its own value.
                switch (knDataMsgCommType) {
                    case KN_DATA_MSG_COMM_ONE_TO_ONE: {
                        eDataMsgCommType = DataMsgCommType.DATA_MSG_COMM_ONE_TO_ONE;
                        break;
                    }
                    case KN_DATA_MSG_COMM_PRE_ARRANGED_GROUP: {
                        eDataMsgCommType = DataMsgCommType.DATA_MSG_COMM_PRE_ARRANGED_GROUP;
                        break;
                    }
                    case KN_DATA_MSG_COMM_ADHOC_GROUP: {
                        eDataMsgCommType = DataMsgCommType.DATA_MSG_COMM_ADHOC_GROUP;
                        break;
                    }
                    case KN_DATA_MSG_COMM_MAX: {
                        eDataMsgCommType = DataMsgCommType.DATA_MSG_COMM_MAX;
                        break;
                    }
                    default: {
                        eDataMsgCommType = DataMsgCommType.DATA_MSG_COMM_INVALID;
                        break;
                    }
                }
                PocLogger.logVerboseFormat(getLifecycleClassName(), "knDataMsgCommType: " + knDataMsgCommType + "enumDataMsgCommType:" + eDataMsgCommType);
                dataMessageObject.put("eDataMsgCommType", eDataMsgCommType);

                JSONObject originatorObject = new JSONObject();
                new JSONObject();

                originatorObject.put("uri", m_Info.getPOriginator().getUri());
                originatorObject.put("name", m_Info.getPOriginator().getName());
                originatorObject.put("phoneNumber", m_Info.getPOriginator().getPhoneNumber());

                dataMessageObject.put("originatorInfo", originatorObject);

                dataMessageObject.put("pTerminatorPartyId", m_Info.getPTerminatorPartyId());
                dataMessageObject.put("pIsDgroup", m_Info.getPIsDgroup());
                dataMessageObject.put("subject", m_Info.getSubject());
                dataMessageObject.put("callingGroupNAME", m_Info.getCallingGroupNAME());
                dataMessageObject.put("uiTimeStamp", m_Info.getUiTimeStamp());
                // filePath is the app's files directory with a trailing separator, e.g.
                // "<filesDir>/". The receiver appends fileName to it.
                File file = new File(PlatformApiDelegator.getContext().getFilesDir().getAbsolutePath());
                String filePath = file.getAbsolutePath() + File.separator;
                fileDataObject.put("fileName", fileMetadata.getChFileName());
                fileDataObject.put("filePath", filePath);
                fileDataObject.put("fileType", fileMetadata.getChFileType());
                fileDataObject.put("fileSize", fileMetadata.getUiFileSize());
                fileDataObject.put("downloadURL", fileMetadata.getSDownloadURL());
                fileDataObject.put("fileAutoDownload", fileMetadata.getBAutoDownload());
                fileDataObject.put("fileCreationDate", fileMetadata.getChFileCreationDate());
                fileDataObject.put("fileReadDate", fileMetadata.getChFileReadDate());
                fileDataObject.put("fileLastModifiedDate", fileMetadata.getChFileModifiedDate());
                fileDataObject.put("fileAvailableUntil", fileMetadata.getChFileAvailableUntil());
                fileDataObject.put("contentDuration", fileMetadata.getChContentDuration());
                fileDataObject.put("fileHash", fileMetadata.getChFileHash());
                // Null payload contents send a null array to the callback rather than an empty
                // one. Non-null contents with zero payloads send an empty array.
                if (dataMessagePayloadArrays != null) {
                    // Wraps the native payload pointer array for indexed access. Indexes must stay
                    // below uiNumPayload, which the loop bound enforces.
                    KN_DataMessagePayloadPtr_Array payload_arr = KN_DataMessagePayloadPtr_Array.frompointer(dataMessagePayloadArrays.getStPayload());
                    int uiNumPayload = dataMessagePayloadArrays.getUiNumPayload();
                    try {
                        for (int i = 0; i < uiNumPayload; ++i) {
                            KN_DataMessagePayload dataMessagePayload = payload_arr.getitem(i);
                            KN_DATA_MSG_PAYLOAD_TYPE eType = dataMessagePayload.getEType();
                            // Dispatch is on the enum ordinal, so these case numbers depend on the
                            // declaration order of KN_DATA_MSG_PAYLOAD_TYPE. Reordering that enum
                            // changes which branch runs.
                            switch (eType.ordinal()) {
                                // text payload
                                case 1: {
                                    String data = dataMessagePayload.getPData1();
                                    long length = dataMessagePayload.getUiLength();
                                    JSONObject payload = new JSONObject();
                                    payload.put("eType", DataPayloadType.DATA_MSG_PAYLOAD_TEXT);
                                    payload.put("pData", data);
                                    payload.put("UiLength", length);
                                    dataMessagePayloadArraysJSONObject.put(payload);
                                    break;
                                }
                                // location payload
                                case 4: {
                                    // The false flag leaves ownership of the native location
                                    // struct with native code, so the Java wrapper never frees it.
                                    // The wrapper is only valid during this callback.
                                    KN_LocationInfo locationInfo = new KN_LocationInfo(SWIGTYPE_p_void.getCPtr(dataMessagePayload.getPData()), false);
                                    JSONObject payload = new JSONObject();
                                    payload.put("eType", DataPayloadType.DATA_MSG_PAYLOAD_LOCATION);
                                    payload.put("mcc", locationInfo.getMcc());
                                    payload.put("mnc", locationInfo.getMnc());
                                    payload.put("lac", locationInfo.getLac());
                                    payload.put("cellId", locationInfo.getCellId());
                                    payload.put("latitude", locationInfo.getLatitude());
                                    payload.put("longitude", locationInfo.getLongitude());
                                    payload.put("horiztlAccuracy", locationInfo.getHoriztlAccuracy());
                                    dataMessagePayloadArraysJSONObject.put(payload);
                                    break;
                                }
                                default: {
                                    PocLogger.logVerboseFormat(getLifecycleClassName(), "payload:" + eType + " not supported");
                                    // This returns from the whole callback, not just the loop. One
                                    // unsupported payload means onFileReceived is never called for
                                    // this message.
                                    return;
                                }
                            }

                        }

                    } catch (Exception e) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(), "---KN_OnFileDistributionSessionRequestRcvdCB() From Exception: " + e.getStackTrace());
                        e.printStackTrace();
                    }
                } else {
                    dataMessagePayloadArraysJSONObject = null;
                }
                // The JSON is built regardless, but it is only delivered when the feature flag is
                // on. Otherwise the request is dropped after logging.
                if (FeatureFlags2.enabled) {
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.sendTag, "SEND onFileReceivedCallBack");
                    PocLogger.logVerboseFormat(getLifecycleClassName(), "onFileReceivedCallBack" + dataMessageObject);
                    PocLogger.logVerboseFormat(getLifecycleClassName(), "onFileReceivedCallBack" + fileDataObject);
                    PocLogger.logVerboseFormat(getLifecycleClassName(), "onFileReceivedCallBack dataMessagePayloadArrays:" + dataMessagePayloadArraysJSONObject);
                    // Arguments are message info, file metadata, receipt type, and the payload
                    // array. The payload array may be null.
                    UIController.getInstance().getFileCallback().onFileReceived(dataMessageObject, fileDataObject, dataMsgReceiptTypeJSONValue, dataMessagePayloadArraysJSONObject);
                }
            } catch (Exception e) {
                PocLogger.logVerboseFormat(getLifecycleClassName(), "KN_OnFileDistributionSessionRequestRcvdCB() Exception: " + e.getMessage());
                e.printStackTrace();
            }

        }

    // Native callback that receives file distribution status and generic info events.
    
        @Override
        public void KN_OnFileDistributionStatusCB(KN_OPERATION_TYPE operationType, KN_SERVER_RESPONSE_CODE responseCode, long uiDataMessageID, KN_DataMessageSessionInfo stDataMsgSessionInfo, KN_DataMessagePayloadContents stDataMsgContent)
        {
            // Any exception is swallowed and logged so it never propagates back into the native
            // caller thread.
            try
            {
                PocLogger.logSignal(PocLogger.SOURCE_NATIVE, PocLogger.MODULE_FILE_DISTRIBUTION, PocLogger.MODULE_CALLBACK, "RETURNED KN_OnFileDistributionStatusCB");
                JSONObject dataMessageInfo = new JSONObject();
                // Only the file distribution service operation is handled; every other operation
                // type is ignored without logging.
                switch (operationType)
                {
                    case KN_OPTYPE_FILEDISTRIBUTION_SERVICE:
                        ServiceEventType serviceEventType = ServiceEventType.ENUM_OPERATION_FILEDISTRIBUTION_SERVICE;
                        // Map the native server response code to the app's event value
                        EmergencyUpdateResult eventValue = null;
                        if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_STORAGE_DISCOVERY_INPROGRESS == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_STORAGE_DISCOVERY_INPROGRESS;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_STORAGE_DISCOVERY_FAILED == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_STORAGE_DISCOVERY_FAILED;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_STORAGE_DISCOVERED == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_STORAGE_DISCOVERED;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_UPLOAD_INPROGRESS == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_UPLOAD_INPROGRESS;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_UPLOAD_SUCCESS == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_UPLOAD_SUCCESS;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_UPLOAD_FAILED == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_UPLOAD_FAILED;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_ESTABLISHED == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_ESTABLISHED;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_REQUEST == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_REQUEST;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_ANSWER_SUCCESS == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_ANSWER_SUCCESS;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_ANSWER_FAILED == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_ANSWER_FAILED;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_ANSWER == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_ANSWER;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DOWNLOAD_INPROGRESS == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DOWNLOAD_INPROGRESS;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DOWNLOAD_SUCCESS == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DOWNLOAD_SUCCESS;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DOWNLOAD_FAILED == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DOWNLOAD_FAILED;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_DISPOSITION_NOTIFICATION_SUCCESS == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_DISPOSITION_NOTIFICATION_SUCCESS;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_DISPOSITION_NOTIFICATION_FAILED == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_DISPOSITION_NOTIFICATION_FAILED;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_DISPOSITION_NOTIFICATION == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_DISPOSITION_NOTIFICATION;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DOWNLOAD_FAILED_WRITE_ERROR == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DOWNLOAD_FAILED_WRITE_ERROR;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DATA_CONTENT == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DATA_CONTENT;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_UNSUPRTD_FILETYPE == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_UNSUPRTD_FILETYPE;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_POC_TEMP_UNAVAILABLE == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_POC_TEMP_UNAVAILABLE;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_POC_SERVICE_UNAVAILABLE == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_POC_SERVICE_UNAVAILABLE;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_POC_CONTACT_NOT_FOUND == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_POC_CONTACT_NOT_FOUND;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_POC_USER_UNKOWN_TO_SERVER == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_POC_USER_UNKOWN_TO_SERVER;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_USER_NOT_AUTH_TO_TX_DATA == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_USER_NOT_AUTH_TO_TX_DATA;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_USER_NOT_AUTH_FOR_1TO1_MCDATA_COMM == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_USER_NOT_AUTH_FOR_1TO1_MCDATA_COMM;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_TOO_MANY_SIGNALLING_PAYLOADS_IN_REQ == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_TOO_MANY_SIGNALLING_PAYLOADS_IN_REQ;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_TOO_MANY_FD_URLS_IN_REQ == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_TOO_MANY_FD_URLS_IN_REQ;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_TOO_FILEURL_INVALID == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_TOO_FILEURL_INVALID;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_FILEURL_DOES_NOT_EXIST == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_FILEURL_DOES_NOT_EXIST;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_POC_TIMEOUT == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_POC_TIMEOUT;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_REQ_SIZE_TOO_LARGE == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_REQ_SIZE_TOO_LARGE;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_USER_NOT_AUTH_TO_TX_DATA_IN_GRP_ID == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_USER_NOT_AUTH_TO_TX_DATA_IN_GRP_ID;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_NOT_ALLOWED_IN_GRP == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_NOT_ALLOWED_IN_GRP;
                        }

                        // Response codes outside the mapped set are dropped here, so no status is
                        // sent and no JSON is built for them.
                        if (null == eventValue)
                        {
                            break;
                        }

                        PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnFileDistributionStatusCB() responseCode: " + eventValue);
                        PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnFileDistributionStatusCB() uiDataMessageID: " + uiDataMessageID);
                        PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnFileDistributionStatusCB() ConversationID: " + stDataMsgSessionInfo.getSConversationID());
                        PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnFileDistributionStatusCB() SMessageID: " + stDataMsgSessionInfo.getSMessageID());

                        // These four fields are filled for every mapped response, before the
                        // payload branch, so both notify paths carry the same session info.
                        dataMessageInfo.put("uiDataMessageID", uiDataMessageID);
                        dataMessageInfo.put("conversationID", stDataMsgSessionInfo.getSConversationID());
                        dataMessageInfo.put("messageID", stDataMsgSessionInfo.getSMessageID());
                        dataMessageInfo.put("inReplyToMessageID", stDataMsgSessionInfo.getSInReplyToMessageID());
                        // With no content the notifier still fires, but with a null payload array
                        // rather than an empty one, so listeners must handle both.
                        if (stDataMsgContent != null)
                        {
                            KN_DataMessagePayloadPtr_Array stPayload = KN_DataMessagePayloadPtr_Array.frompointer(stDataMsgContent.getStPayload());
                            int uiNumPayload = stDataMsgContent.getUiNumPayload();
                            JSONObject dataMessagePayload = null;
                            JSONArray dataMessagePayloadArrays = new JSONArray();
                            // Failures while reading payloads or sending the status are caught
                            // here, so one bad message only logs and the outer handler never sees
                            // it.
                            try
                            {
                                // The count comes from the native struct and is trusted as the
                                // array length; getitem does no bounds check against the real
                                // allocation.
                                for (int i = 0; i < uiNumPayload; i++)
                                {
                                    KN_DataMessagePayload stDataMsgPayload = stPayload.getitem(i);
                                    KN_DATA_MSG_PAYLOAD_TYPE eType = stDataMsgPayload.getEType();
                                    switch (eType)
                                    {
                                        case KN_DATA_MSG_PAYLOAD_TEXT:
                                            String pData = stDataMsgPayload.getPData1();
                                            long pUiLength = stDataMsgPayload.getUiLength();
                                            // Each payload gets a fresh object, so entries in the
                                            // array never share state even though the variable is
                                            // reused across iterations.
                                            dataMessagePayload = new JSONObject();
                                            dataMessagePayload.put("eType", DataPayloadType.DATA_MSG_PAYLOAD_TEXT);
                                            dataMessagePayload.put("pData", pData);
                                            dataMessagePayload.put("UiLength", pUiLength);
                                            dataMessagePayloadArrays.put(dataMessagePayload);
                                            break;
                                        case KN_DATA_MSG_PAYLOAD_LOCATION:
                                            // The wrapper is built with ownership false, so Java
                                            // never frees the native location struct; it is only
                                            // valid while the native side keeps the payload alive.
                                            KN_LocationInfo stLocationInfoPtr = new KN_LocationInfo(SWIGTYPE_p_void.getCPtr(stDataMsgPayload.getPData()), false);
                                            dataMessagePayload = new JSONObject();
                                            dataMessagePayload.put("eType", DataPayloadType.DATA_MSG_PAYLOAD_LOCATION);
                                            dataMessagePayload.put("mcc", stLocationInfoPtr.getMcc());
                                            dataMessagePayload.put("mnc", stLocationInfoPtr.getMnc());
                                            dataMessagePayload.put("lac", stLocationInfoPtr.getLac());
                                            dataMessagePayload.put("cellId", stLocationInfoPtr.getCellId());
                                            dataMessagePayload.put("latitude", stLocationInfoPtr.getLatitude());
                                            dataMessagePayload.put("longitude", stLocationInfoPtr.getLongitude());
                                            dataMessagePayload.put("horiztlAccuracy", stLocationInfoPtr.getHoriztlAccuracy());
                                            dataMessagePayloadArrays.put(dataMessagePayload);
                                            break;
                                        default:
                                            PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "payload:" + eType + " not supported");
                                            // An unsupported payload type abandons the whole
                                            // callback: nothing is notified for this message, even
                                            // if earlier payloads were already collected.
                                            return;
                                    }
                                }

                                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "onFileDistributionStatusCallback dataMessageInfo:" + dataMessageInfo);
                                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "onFileDistributionStatusCallback dataMessagePayloadArrays:" + dataMessagePayloadArrays);
                                PocLogger.logSignal(PocLogger.SOURCE_APP, PocLogger.MODULE_MESSAGING, PocLogger.MODULE_REPORT, "SEND onFileDistributionStatusCallback");
                                // Notification happens only after every payload converted, so
                                // listeners never get a partial array.
                                UIController.getInstance().getStatusNotifier().notifyStatus(serviceEventType, eventValue, dataMessageInfo, dataMessagePayloadArrays);
                            }
                            catch (Exception ex)
                            {
                                // getStackTrace returns an array, so this log line prints the
                                // array reference rather than the frames; the full trace comes
                                // from printStackTrace below.
                                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "---KN_OnFileDistributionStatusCB() From Exception: " + ex.getStackTrace());
                                ex.printStackTrace();
                            }
                        } else
                        {
                            UIController.getInstance().getStatusNotifier().notifyStatus(serviceEventType, eventValue, dataMessageInfo, null);
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception ex)
            {
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnFileDistributionStatusCB() Exception: " + ex.getMessage());
                ex.printStackTrace();
            }
        }

        @Override
        public void KN_OnGenericInfoCB(KN_GenericEventInfo kn_genericeventinfo, SWIGTYPE_p__KN_ERROR errorMessage)
        {
            PocLogger.logSignal(PocLogger.SOURCE_NATIVE, PocLogger.MODULE_CALLBACK, PocLogger.MODULE_GENERIC_INFO, "KN_OnGenericInfoCB : ");
            KN_ERROR kn_error = KN_ERROR.swigToEnum(CdeApi.get_enum_KN_ERROR(errorMessage));
            // Only a success code produces a JSON event; any other error is just logged and the
            // listener is not called.
            if (kn_error == KN_ERROR.KN_SUCCESS)
            {
                try
                {
                    JSONObject json = new JSONObject();
                    // The event ID's numeric SWIG value is sent, not its name, so the receiver
                    // must use the same numbering.
                    int apiId = kn_genericeventinfo.getEventID().swigValue();
                    json.put("apiId", apiId);
                    JSONArray valueJsonData = new JSONArray();
                    // With the flag on, the event text must parse as a JSON object after literal
                    // backslash-n sequences are removed; a parse failure lands in the
                    // JSONException handler and the event is dropped. With the flag off the raw
                    // string is passed through unparsed.
                    if(FeatureFlags2.stripNewlines) {
                        // The regex matches a backslash followed by n, the two characters, not a
                        // real newline.
                        valueJsonData.put(new JSONObject(kn_genericeventinfo.getJsonData().replaceAll("\\\\n", "")));
                    } else {
                        valueJsonData.put(kn_genericeventinfo.getJsonData());
                    }
                    JSONArray data = new JSONArray();
                    JSONObject item = new JSONObject();
                    item.put("value", valueJsonData);
                    data.put(item);
                    // The key is spelled argumenData; consumers read it under this exact name, so
                    // it must not be corrected here alone.
                    json.put("argumenData", data);
                    PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnGenericInfoCB: ---->" + json);
                    UIController.getInstance().getCallbackListener().handleGenericInfo(json);
                } catch (JSONException e)
                {
                    PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "Exception in KN_OnGenericInfoCB " + e.getMessage());
                }
            } else
            {
                // This concatenates the SWIG pointer wrapper, not the decoded kn_error value.
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "Error code" + errorMessage);
            }
        }

    /**
     * Receives the group management callbacks of the CDE engine.
     */
    
        @Override
        public void KN_OnGroupMgmtInfoChangeCB(KN_DB_STATUS eKN_DB_STATUS, SWIGTYPE_p_void pvDeltaInfo)
        {
            // Engine callback for database changes. pvDeltaInfo is read as a different native
            // struct for each status, and every wrapper is built with ownership false, so the
            // engine keeps ownership of that memory.
            PocLogger.logVerbose(getLifecycleClassName(), "--- KN_OnGroupMgmtInfoChangeCB: --- " + eKN_DB_STATUS.toString());

            // Nothing is dispatched while no engine observer is registered; the event is dropped.
            if(getEngineObserver(CdeLifecycleManager.this) == null)
                return;
            switch (eKN_DB_STATUS)
            {
                case KN_DB_GROUP_LIST_UPDATED: {
                    PocLogger.logVerbose(getLifecycleClassName(), "------ KN_DB_GROUP_LIST_UPDATED ------");
                    // With refreshStateOnDbChange set, the shared state is refreshed before the
                    // observer is told, so listeners see the new state.
                    if(FeatureFlags2.refreshStateOnDbChange) {
                        if (FeatureFlags2.refreshStateOnDbChange) {
                            AppState.getInstance().refreshState();
                            getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_GROUP_LIST_UPDATED, ErrorCode.ENUM_SUCCESS);
                        }
                    }else {
                        getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_GROUP_LIST_UPDATED, ErrorCode.ENUM_SUCCESS);
                    }
                    // The group id is read after the observer has been told, and the group is then
                    // refreshed through the groups interface.
                    KN_POC_GRP_DATA_T tmpGrpData = new KN_POC_GRP_DATA_T(SWIGTYPE_p_void.getCPtr(pvDeltaInfo), false);
                    String grpId = tmpGrpData.getGrpId();
                    PocLogger.logVerbose(getLifecycleClassName(),"---------Group id = " + grpId);
                    ((GroupsInterface)ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_GROUPS_INTERFACE)).getGroupInfo(grpId);
                    break;
                }
                case KN_DB_GROUP_CREATED: {
                    if(FeatureFlags2.refreshStateOnDbChange){
                        if (FeatureFlags2.refreshStateOnDbChange) {
                            AppState.getInstance().refreshState();
                            getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_ADD_GROUP, ErrorCode.ENUM_SUCCESS);
                        }
                    } else {
                        getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_ADD_GROUP, ErrorCode.ENUM_SUCCESS);
                    }
                    break;
                }
                case KN_DB_GROUP_DELETED: {
                    // Deleted groups are reported by id only; the state is not refreshed for this
                    // event.
                    KN_POC_GRP_DATA_T tmpGrpData = new KN_POC_GRP_DATA_T(SWIGTYPE_p_void.getCPtr(pvDeltaInfo), false);
                    String grpId = tmpGrpData.getGrpId();
                    PocLogger.logVerbose(getLifecycleClassName(),"---------Group id = " + grpId);
                    getEngineObserver(CdeLifecycleManager.this).notifyGroupDeleted(grpId, ErrorCode.ENUM_SUCCESS);

                    break;
                }


                case KN_DB_GROUP_MODIFIED: {
                    if(FeatureFlags2.refreshStateOnDbChange){
                        if (FeatureFlags2.refreshStateOnDbChange) {
                            AppState.getInstance().refreshState();
                            getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_UPDATE_GROUP, ErrorCode.ENUM_SUCCESS);
                        }
                    }else {
                        getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_UPDATE_GROUP, ErrorCode.ENUM_SUCCESS);
                    }
                    break;
                }


                case KN_DB_MEMBER_NAME_CHANGED: {
                    if(FeatureFlags2.refreshStateOnDbChange) {
                    if (FeatureFlags2.refreshStateOnDbChange) {
                        AppState.getInstance().refreshState();
                        getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_GROUP_MEMBER_NAME_UPDATE, ErrorCode.ENUM_SUCCESS);
                    }
                    }else {
                        getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_GROUP_MEMBER_NAME_UPDATE, ErrorCode.ENUM_SUCCESS);
                    }
                    break;
                }

                case KN_DB_SUBSCRIBER_NAME_UPDATED:
                    getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_SELF_NAME_UPDATED, ErrorCode.ENUM_SUCCESS);
                    break;

                case KN_DB_GROUP_UPDATED: {
                    if(FeatureFlags2.refreshStateOnDbChange) {
                        if (FeatureFlags2.refreshStateOnDbChange) {
                           AppState.getInstance().refreshState();
                        }
                    }
                    try {
                        PocLogger.logVerbose(getLifecycleClassName(), "------ KN_OnGroupMgmtInfoChangeCB():KN_DB_GROUP_UPDATED --------");
                        final JSONArray jsonGroupDataArray = new JSONArray();
                        final JSONArray jsonMemDataArray = new JSONArray();
                        final JSONObject jsonGroupData = new JSONObject();
                        KN_GroupDeltaInfo grp = new KN_GroupDeltaInfo(SWIGTYPE_p_void.getCPtr(pvDeltaInfo), false);
						/* Get group data */
                        int changeType = grp.getChangeType();
                        int priviledge = (int) grp.getPrivilegeBitSet();
                        int numOfElements = grp.getNumberOfElemet();
                        String grpId = grp.getGroupId();
                        String grpName = grp.getGroupName();
                        PocLogger.logVerbose(getLifecycleClassName(),
                                "----- KN_OnGroupMgmtInfoChangeCB():KN_DB_GROUP_UPDATED >> ChangeType=" + changeType +
                                        "; Group priviledge=" + priviledge +
                                        "; Number of element=" + numOfElements +
                                        "; group Id=" + grpId +
                                        "; group Name=" + grpName +
                                        "; grpAttrType");
                        // The privilege bit set is stored as the string built by
                        // getReversedBinaryString, not as a number.
                        jsonGroupData.put("groupPriviledge", PocMisc.getInstance().getReversedBinaryString(priviledge));
                        jsonGroupData.put("NumberOfElemet", numOfElements);
                        jsonGroupData.put("groupId", grpId);

                        jsonGroupData.put("groupName", grpName);
                        if(AppState.groupAttributesEnabled || AppState.groupMemberCountEnabled) {
                            KN_GRP_ATTR_TYPE grpAttrType = grp.getGrpAttr();
                            int memberCnt = grp.getGroupMemberCount();
                            jsonGroupData.put("grpAttrType", getGroupAttrValue(CdeLifecycleManager.this, grpAttrType));
                            jsonGroupData.put("memb", memberCnt);
                            PocLogger.logVerbose(getLifecycleClassName(),
                                    "----- KN_OnGroupMgmtInfoChangeCB():KN_DB_GROUP_UPDATED >> ChangeType=" + changeType +
                                            "; Group priviledge=" + priviledge +
                                            "; Number of element=" + numOfElements +
                                            "; group Id=" + grpId +
                                            "; group Name=" + grpName +
                                            "; grpAttrType" + grpAttrType+
                                            "memberCount" + memberCnt);
                        }else {
                            // Without group attributes or member counts, the member-count change
                            // bit is cleared so that observers never see a count change they
                            // cannot read.
                            changeType = changeType & ~GroupChangeBit.ENUM_XCAP_DIFF_GROUP_COUNT_CHANGE.getValue();
                        }

                        jsonGroupData.put("ChangeType", changeType);
                        /* Get member delta list */
                        SWIGTYPE_p_void deltaPtr = grp.getDeltaList();
						/* If no member data, then return */
                        if ( null == deltaPtr){
                            PocLogger.logVerbose(getLifecycleClassName(), "----- KN_OnGroupMgmtInfoChangeCB():KN_DB_GROUP_UPDATED >> Delta list is NULL -----");
                            jsonGroupDataArray.put(jsonGroupData);
                            getEngineObserver(CdeLifecycleManager.this).notifyGroupUpdated(102,jsonGroupDataArray);
                            return;
                        }

                        int nSize = grp.getSizeOfDeltaInfoStruct();
                        /* Loop through member data */
                        long ptr = SWIGTYPE_p_void.getCPtr(deltaPtr);
                        // No members are read when numOfElements is 249 or more; the group is
                        // still sent, with an empty deltaList and the change type kept as computed
                        // above.
                        for(int i=0; numOfElements < 249 && i < numOfElements; i++)
                        {
                            final JSONObject jsonMemData = new JSONObject();
                            // Delta entries sit back to back in native memory nSize bytes apart:
                            // with nSize 40, entry 2 starts at ptr + 80. The wrapper is built with
                            // ownership false, so Java never frees this memory.
                            KN_GroupDataFromServer delta = new KN_GroupDataFromServer(ptr + i*nSize, false);
                            /* Only member additions are handled here, anything else refreshes the group */
                            changeType = delta.getChangeBit();
                            // One non-add entry abandons the whole delta. Members gathered so far
                            // are dropped, and only message 101 with the group id goes to the
                            // handler; no notifyGroupUpdated is sent for this callback.
                            if(changeType != GroupChangeBit.ENUM_XCAP_DIFF_MEMBER_ADD.getValue()){
                                PocLogger.logVerbose(getLifecycleClassName(),"----- KN_OnGroupMgmtInfoChangeCB():KN_DB_GROUP_UPDATED >> Change bit is other than add member; i.e. changeBit="+
                                        changeType+"-----groupId--"+grpId);
                                Message msg = new Message();
                                msg.what = 101;
                                msg.obj = grpId;
                                getHandler(CdeLifecycleManager.this).sendMessage(msg);
                                PocLogger.logVerbose(getLifecycleClassName(), "-------------KN_OnGroupMgmtInfoChangeCB Control back to CDE thread---------- " );
                                return;
                            }
							/* Get member data */
                            jsonMemData.put("mUri", delta.getMUri());
                            jsonMemData.put("mName", delta.getMName());
                            jsonMemData.put("mSupervisorStr", delta.getMSupervisor());
                            jsonMemData.put("changeBit", changeType);
                            jsonMemData.put("clientType", delta.getMClientType().ordinal());
                            jsonMemDataArray.put(jsonMemData);
                        }
                        jsonGroupData.put("deltaList", jsonMemDataArray);
                        jsonGroupDataArray.put(jsonGroupData);
                        getEngineObserver(CdeLifecycleManager.this).notifyGroupUpdated(102,jsonGroupDataArray);
                    } catch (Exception e) {
                        PocLogger.logVerbose(getLifecycleClassName(),"----- KN_OnGroupMgmtInfoChangeCB():KN_DB_GROUP_UPDATED >> Error" + e.getMessage());
                        e.printStackTrace();
                    }
                    break;
                }

                case KN_DB_TGSC_LIST_MODE_UPDATED: {
                    if(FeatureFlags2.refreshStateOnDbChange) {
                        if (FeatureFlags2.refreshStateOnDbChange) {
                            AppState.getInstance().refreshState();
                        }
                    }
                    long ptr = SWIGTYPE_p_void.getCPtr(pvDeltaInfo);
                    intp scanModeStatus = new intp(ptr, false);
                    boolean scanModeStatusON = true;
					/* Zero is off */
                    if(scanModeStatus.value() < 1){
                        scanModeStatusON = false;
                    }
                    JSONObject resultJson = new JSONObject();
                    try {
                        resultJson.put("opStatus", "SUCCESS");
                        resultJson.put("opType","TGSC_MODE");
                        resultJson.put("scanModeStatus", scanModeStatusON);
                        getEngineObserver(CdeLifecycleManager.this).notifyTgscResult(resultJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case KN_DB_TGSC_LIST_ACTIVE_STATUS_UPDATED:
                case KN_DB_TGSC_LIST_CREATED:
                case KN_DB_TGSC_LIST_UPDATED:
                case KN_DB_TGSC_LIST_GROUP_ADDED:
                case KN_DB_TGSC_LIST_GROUP_UPDATED:
                // While refreshStateOnDbChange is set the state is refreshed first. With the flag
                // clear the event is still reported.
                case KN_DB_TGSC_LIST_GROUP_DELETED: {
                    if(FeatureFlags2.refreshStateOnDbChange) {
                        if (FeatureFlags2.refreshStateOnDbChange) {
                            AppState.getInstance().refreshState();
                        } else {
                            PocLogger.logVerbose(getLifecycleClassName(), "KN_OnGroupMgmtInfoChangeCB() >> Ignore! Client is CBL lite client.");
                            return;
                        }
                    }
                    long ptr = SWIGTYPE_p_void.getCPtr(pvDeltaInfo);
                    KN_TGSC_LIST_Change_Info tgscChangeInfo = new KN_TGSC_LIST_Change_Info(ptr, false);
                    int nTGSCListCnt = (int) tgscChangeInfo.getNoOfLists();
                    String[] pScanListID = tgscChangeInfo.getPScanListId();
                    String scanListEvent = "";
                    // KN_DB_TGSC_LIST_ACTIVE_STATUS_UPDATED matches none of these branches, so it
                    // is passed on with an empty event name.
                    if(eKN_DB_STATUS.equals(KN_DB_STATUS.KN_DB_TGSC_LIST_CREATED)){
                        scanListEvent = "CREATE";
                    } else if(eKN_DB_STATUS.equals(KN_DB_STATUS.KN_DB_TGSC_LIST_GROUP_ADDED)){
                        scanListEvent = "ADD";
                    } else if(eKN_DB_STATUS.equals(KN_DB_STATUS.KN_DB_TGSC_LIST_GROUP_UPDATED) || eKN_DB_STATUS.equals(KN_DB_STATUS.KN_DB_TGSC_LIST_UPDATED)) {
                        scanListEvent = "UPDATE";
                    } else if(eKN_DB_STATUS.equals(KN_DB_STATUS.KN_DB_TGSC_LIST_GROUP_DELETED)){
                        scanListEvent = "REMOVE";
                    }
                    JSONObject resultJson = getScanListJson(CdeLifecycleManager.this, scanListEvent,nTGSCListCnt, pScanListID);
                    getEngineObserver(CdeLifecycleManager.this).notifyTgscResult(resultJson);
                    break;
                }
                case KN_DB_TGSC_LIST_DELETED: {

                    if(FeatureFlags2.refreshStateOnDbChange) {
                        if (FeatureFlags2.refreshStateOnDbChange) {
                            AppState.getInstance().refreshState();
                        } else {
                            PocLogger.logVerbose(getLifecycleClassName(), "KN_OnGroupMgmtInfoChangeCB():KN_DB_TGSC_LIST_DELETED>> Ignore! Client is CBL lite client.");
                            return;
                        }
                    }
                    long ptr = SWIGTYPE_p_void.getCPtr(pvDeltaInfo);
                    KN_TGSC_LIST_Change_Info tgscChangeInfo = new KN_TGSC_LIST_Change_Info(ptr, false);
                    String[] pScanListID = tgscChangeInfo.getPScanListId();
                    JSONObject resultJson = new JSONObject();
                    JSONArray scanListDataArray = new JSONArray();
                    try {
                        // Deleted lists are reported by id only, with one {"scanListID"} object
                        // per id.
                        for (int i = 0; i < pScanListID.length; i++) {
                            JSONObject scanListInfoJson = new JSONObject();
                            scanListInfoJson.put("scanListID", pScanListID[i]);
                            scanListDataArray.put(scanListInfoJson);
                        }
                        resultJson.put("scanListData", scanListDataArray);
                        resultJson.put("opStatus", "SUCCESS");
                        resultJson.put("opType", "DELETE");
                        getEngineObserver(CdeLifecycleManager.this).notifyTgscResult(resultJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case KN_DB_CHANNEL_LIST_UPDATED: {
                    if(getEngineObserver(CdeLifecycleManager.this) != null)
                        getEngineObserver(CdeLifecycleManager.this).notifyChannelListUpdated();
                    break;
                }
                case KN_DB_CAMP_SETTING_UPDATED: {
                    if(getEngineObserver(CdeLifecycleManager.this) != null)
                        getEngineObserver(CdeLifecycleManager.this).notifySettingChanged(true, 1000, 0);
                    break;
                }
                case KN_DB_SELECTED_GROUP_CHANGE_BY_AU:
                    if(getEngineObserver(CdeLifecycleManager.this) != null)
                        getEngineObserver(CdeLifecycleManager.this).notifySettingChanged(true, 1000, 1);
                    break;
                case KN_DB_GROUP_CALL_PERMISSION_UPDATED: {
                    // Permission changes are not sent straight to the observer. Message 101 with
                    // the group id goes to the handler instead, as for non-add member deltas.
                    KN_POC_GRP_DATA_T tmpGrpData = new KN_POC_GRP_DATA_T(SWIGTYPE_p_void.getCPtr(pvDeltaInfo), false);
                    String grpId = tmpGrpData.getGrpId();
                    PocLogger.logVerbose(getLifecycleClassName(),"---------Group id = " + grpId);
                    Message msg = new Message();
                    msg.what = 101;
                    msg.obj = grpId;
                    getHandler(CdeLifecycleManager.this).sendMessage(msg);
                    break;
                }
                case KN_DB_TARGET_USER_SERVICE_UPDATED: {
                    // The changed contact's URI goes to the handler as message 105.
                    KN_MemberIdentity pUriIdentity = new KN_MemberIdentity(SWIGTYPE_p_void.getCPtr(pvDeltaInfo),false);
                    String contactId = pUriIdentity.getUri();
                    PocLogger.logVerbose(getLifecycleClassName(),"---------Contact id = " + contactId);
                    Message msg = new Message();
                    msg.what = 105;
                    msg.obj = contactId;
                    getHandler(CdeLifecycleManager.this).sendMessage(msg);
                    break;
                }
                case KN_DB_CONTACT_DELETED:
                {
                    if(FeatureFlags2.refreshStateOnDbChange) {
                        if (FeatureFlags2.refreshStateOnDbChange) {
                            AppState.getInstance().refreshState();
                            getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_DELETE_CONTACTS, ErrorCode.ENUM_SUCCESS);
                        }
                    }else {
                        getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_DELETE_CONTACTS, ErrorCode.ENUM_SUCCESS);
                    }
                }
                break;

                case KN_DB_CONTACT_RENAMED: {
                    if(FeatureFlags2.refreshStateOnDbChange) {
                        if (FeatureFlags2.refreshStateOnDbChange) {
                            AppState.getInstance().refreshState();
                            getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_EDIT_CONTACT, ErrorCode.ENUM_SUCCESS);
                        }
                    } else{
                        getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_EDIT_CONTACT, ErrorCode.ENUM_SUCCESS);
                    }
                    break;
                }

                case KN_DB_CONTACT_ADDED:{
                    if(FeatureFlags2.refreshStateOnDbChange) {
                        if (FeatureFlags2.refreshStateOnDbChange) {
                            AppState.getInstance().refreshState();
                            getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_ADD_CONTACTS, ErrorCode.ENUM_SUCCESS);
                        }
                    }else {
                        getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_OPERATION_ADD_CONTACTS, ErrorCode.ENUM_SUCCESS);
                    }
                    break;
                }

                // The contact list update is always reported; the refresh before it runs only
                // while the flag is set.
                case KN_DB_CONTACT_LIST_UPDATED: {
                    if(FeatureFlags2.refreshStateOnDbChange) {
                        if (FeatureFlags2.refreshStateOnDbChange) {
                            AppState.getInstance().refreshState();
                        }
                    }
                    getEngineObserver(CdeLifecycleManager.this).notifyOperationResult(ServiceEventType.ENUM_CONTACT_LIST_UPDATED, ErrorCode.ENUM_SUCCESS);
                    break;
                }

                case KN_DB_CONTACT_PRESENCE_CHANGE:
                {
                    if(FeatureFlags2.refreshStateOnDbChange) {
                        if (FeatureFlags2.refreshStateOnDbChange) {
                            AppState.getInstance().refreshState();
                        }
                    }
                    // A null delta gives no presence or location notification at all, though the
                    // state refresh above has already run.
                    if(pvDeltaInfo != null)
                    {
                        try
                        {
                            long contactsNativePointer = SWIGTYPE_p_void.getCPtr(pvDeltaInfo);
                            KN_Presentity_List presenceList = new KN_Presentity_List(contactsNativePointer,false);
                            KN_PresentityInfo_Array presenceInfoArray = KN_PresentityInfo_Array.frompointer(presenceList.getPresentityList());

                            long listCount = presenceList.getCount();
                            PocLogger.logVerbose(getLifecycleClassName(),"presenceListCount : "+listCount+" Default Pres Bit : "+presenceList.getDefaultPresenceStatus().ordinal());
                            // Arrays are sized from the native count, and items past that count
                            // are never read.
                            String[] uris = new String[(int)listCount];
                            int[] presBits = new int[(int)listCount];
                            JSONArray locInfoArray = new JSONArray();
                            for(int i = 0; i < (int)listCount; i++){
                                KN_Presentity_Info presInfo = presenceInfoArray.getitem(i);
                                KN_PRESENCE_STATUS prsStatus = presInfo.getPresenceStatus();
                                uris[i] = presInfo.getUri();
                                presBits[i] = prsStatus.ordinal();
                                KN_GPS_Info gpsInfo = presInfo.getGps_Info();
                                JSONObject locJSONObject = null;
                                // A location entry is built only when latitude and longitude are
                                // both present; a missing timestamp is sent as an empty string.
                                if(gpsInfo != null && gpsInfo.getLatitude() != null && gpsInfo.getLongitude() != null){
                                    locJSONObject = new JSONObject();
                                    locJSONObject.put("telUri", presInfo.getUri());
                                    if(presInfo.getTimeStamp() != null)
                                        locJSONObject.put("receivedTime", presInfo.getTimeStamp());
                                    else
                                        locJSONObject.put("receivedTime", "");
                                    locJSONObject.put("latitude", gpsInfo.getLatitude());
                                    locJSONObject.put("longitude", gpsInfo.getLongitude());
                                }
                                if(locJSONObject != null)
                                    locInfoArray.put(locJSONObject);
                            }
                            JSONObject uriPresListJson = new JSONObject();
                            uriPresListJson.put("uri", uris);
                            uriPresListJson.put("prs", presBits);
                            boolean serviceClientMode = FeatureFlags2.serviceClientMode;
                            // Presence is reported before locations, and both use the same batch.
                            // An exception anywhere in the batch skips both notifications.
                            getEngineObserver(CdeLifecycleManager.this).notifyPresenceChanged(uris, presBits, presenceList.getDefaultPresenceStatus().ordinal());

                            PocLogger.logVerbose(getLifecycleClassName(),"----Successfully Updated PrresenceChange-----");
                            PocLogger.logVerbose(getLifecycleClassName(),"locInfoArray length ="+locInfoArray.length());
                            getEngineObserver(CdeLifecycleManager.this).notifyLocationUpdate(locInfoArray);

                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    break;
                }

                case KN_DB_CALL_HISTORY_UPDATED:
                {
                    // The wrapper reads the engine's call-history struct in place, so operation,
                    // thread id and record id are copied into finals before the thread starts.
                    long memberId = SWIGTYPE_p_void.getCPtr(pvDeltaInfo);
                    KN_CALL_HISTORY_DATA callHistoryTmp = new KN_CALL_HISTORY_DATA(memberId,false);
                    final KN_CH_Operation operation = callHistoryTmp.getCh_operation();
                    final String threadId = callHistoryTmp.getThreadId();
                    final int recordId = callHistoryTmp.getRecordId();
                    PocLogger.logVerbose(getLifecycleClassName(),"------------KN_DB_CALL_HISTORY_UPDATED" + " ----kn_CH_Operation" + operation + "--threadId--"+ threadId + "---recId --" + recordId);
                    // Record loading runs on a new thread so that the engine callback returns at
                    // once; the observer is notified only after loadRecordDetails finishes.
                    Thread cdeProcessingThread = new Thread (new Runnable(){
                        @Override
                        public void run() {
                            Thread.currentThread().setName("KN_DB_CALL_HISTORY_UPDATEDThread");
                            // Add, thread update and record update all report Enum_CH_REC_ADD;
                            // every other operation is ignored.
                            switch (operation) {
                                case KN_CH_REC_ADD:
                                case KN_CH_THREAD_UPDATE:
                                case KN_CH_REC_UPDATE:
                                    CallsManager.getInstance().loadRecordDetails(recordId);
                                    getEngineObserver(CdeLifecycleManager.this).notifyCallHistoryUpdated(threadId, recordId, ChatEventType.Enum_CH_REC_ADD);
                                    break;
                                default:break;
                            }
                        }
                    });
                    cdeProcessingThread.start();
                }
                break;

                case KN_DB_CONTACT_UPDATED:
                {
                    if(FeatureFlags2.refreshStateOnDbChange) {
                        if (FeatureFlags2.refreshStateOnDbChange) {
                            AppState.getInstance().refreshState();
                        }
                    }
                    JSONArray receivedContactArray = new JSONArray();
                    ConcurrentHashMap<String, String> concurrentHashMapId = null;
                    ConcurrentHashMap<String, String> concurrentHashMapForCache = null;
                    long ptr = SWIGTYPE_p_void.getCPtr(pvDeltaInfo);

                    PocLogger.logVerbose(getLifecycleClassName(),"KN_DB_CONTACT_UPDATED : Pointer Value"+ptr );
                    // A zero native pointer ends the callback early, so no contacts notification
                    // is sent for it.
                    if(ptr == 0)
                        return;
                    KN_ChangeInfoList contctList = new KN_ChangeInfoList(ptr, false);

                    int nCount = contctList.getCount();
                    int nSize = contctList.getSizeOfDeltaInfoStruct();
                    PocLogger.logVerbose(getLifecycleClassName(),"------------KN_DB_CONTACT_UPDATED----------" + "Count:" + nCount);


                    for (int iCount = 0; iCount < nCount; iCount++) {
                        try {
                            JSONObject jsonObject = null;
                            // The base pointer is read again on every pass; each entry sits at
                            // base + iCount * nSize, so with nSize 24 the entry at iCount 3 is at
                            // base + 72.
                            ptr = contctList.getPChangeInfo();
                            long currentPtr = ptr + (iCount * nSize);
                            KN_ChangeInfo delta = new KN_ChangeInfo(currentPtr, false);

                            String teleUri = delta.getUri();
                            // The id is the text after the first ':' of the URI. A URI with no ':'
                            // gives indexOf -1, so the whole URI is used.
                            String id = teleUri.substring(teleUri.indexOf(":") + 1);
                            // Non-delete changes re-read the contact from the engine and queue it
                            // for caching; deletes send only the URI and change type and queue the
                            // id for removal.
                            if (delta.getChangeType() != KN_CDE_CHANGE_TYPE_E.KN_CDE_EVENT_DELETE) {
                                jsonObject = ContactsManager2.getInstance().getContactFromCde(teleUri, delta.getChangeType().ordinal());
                                if (concurrentHashMapForCache == null) {
                                    concurrentHashMapForCache = new ConcurrentHashMap<String, String>();
                                }
                                String localMdn1 = teleUri.substring(teleUri.indexOf(":") + 1);
                                concurrentHashMapForCache.put(localMdn1, localMdn1);
                                ContactsManager2.getInstance().cacheContact(localMdn1);

                            } else {
                                jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("teluri", delta.getUri());
                                    jsonObject.put("ChangeType", delta.getChangeType().ordinal());
                                    String localMdn = teleUri.substring(teleUri.indexOf(":") + 1);
                                    if (concurrentHashMapId == null) {
                                        concurrentHashMapId = new ConcurrentHashMap<String, String>();
                                    }
                                    concurrentHashMapId.put(localMdn, localMdn);
                                    // The local avatar image and its colour entry are removed
                                    // unless skipLocalAvatarCleanup is set; a failure to clear the
                                    // image is logged and cleanup continues.
                                    if(!FeatureFlags2.skipLocalAvatarCleanup){
                                        long tempImageId = ImageColorDb.getInstance().getAvatar(delta.getUri());
                                        try {
                                            AppInitManager.getInstance().clearTempImage("" + tempImageId);
                                        } catch (Exception e) {
                                            PocLogger.logVerbose(getLifecycleClassName(), "---" + e.getMessage());
                                        }
                                        ImageColorDb.getInstance().deleteEntry(delta.getUri());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Each entry is handled in its own try, so one bad contact is logged
                            // and skipped without dropping the rest of the batch.
                            if (jsonObject != null)
                                receivedContactArray.put(jsonObject);
                        } catch (Exception e) {
                            PocLogger.logVerbose(getLifecycleClassName(),"KN_DB_CONTACT_UPDATED Exception " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    boolean serviceClientMode = FeatureFlags2.serviceClientMode;
                    // The maps are created only when their kind of change occurred, so message 104
                    // or 103 is sent only when it has ids to carry. Both go out before the
                    // observer receives the contact array.
                    if (concurrentHashMapForCache != null) {
                        Message msg = new Message();
                        msg.what = 104;
                        msg.obj = concurrentHashMapForCache;
                        getHandler(CdeLifecycleManager.this).sendMessage(msg);
                    }
                    if (concurrentHashMapId != null) {
                        Message msg = new Message();
                        msg.what = 103;
                        msg.obj = concurrentHashMapId;
                        getHandler(CdeLifecycleManager.this).sendMessage(msg);
                    }
                    getEngineObserver(CdeLifecycleManager.this).notifyContactsUpdated(receivedContactArray);
                    break;
                }

                case KN_DB_LOCATION_UPDATE: {
                    if(pvDeltaInfo != null)
                    {
                        try
                        {
                            long contactsNativePointer = SWIGTYPE_p_void.getCPtr(pvDeltaInfo);
                            KN_Notify_Location locInfoList = new KN_Notify_Location(contactsNativePointer,false);
                            KN_New_Loc_Info_Array newLocInfoArray = KN_New_Loc_Info_Array.frompointer(locInfoList.getLocInfo());
                            int count = locInfoList.getCount();
                            String[] uris = new String[count];
                            JSONArray locInfoArray = new JSONArray();
                            for(int i = 0; i < count; i++){
                                KN_New_Loc_Info newLocInfo = newLocInfoArray.getitem(i);
                                uris[i] = newLocInfo.getUri();
                                KN_GPS_Info gpsInfo = newLocInfo.getGpsInfo();
                                KN_Location_Info locInfo = newLocInfo.getLocInfo();
                                JSONObject locJSONObject = null;
                                // Members without both coordinates are left out of the location
                                // list, though their URI is still recorded in uris.
                                if(gpsInfo != null && gpsInfo.getLatitude() != null && gpsInfo.getLongitude() != null){
                                    locJSONObject = new JSONObject();
                                    locJSONObject.put("telUri", newLocInfo.getUri());
                                    if(locInfo != null && locInfo.getTimeStamp() != null)
                                        locJSONObject.put("receivedTime", locInfo.getTimeStamp());
                                    else
                                        locJSONObject.put("receivedTime", "");
                                    locJSONObject.put("latitude", gpsInfo.getLatitude());
                                    locJSONObject.put("longitude", gpsInfo.getLongitude());
                                    String name = newLocInfo.getName();
                                    PocLogger.logVerbose(getLifecycleClassName(),"memberNameTag-NAME:("+name+")");
                                    // A null member name is sent as an empty string so that the
                                    // key is always present.
                                    if(name == null)
                                        locJSONObject.put("memberName","");
                                    else
                                        locJSONObject.put("memberName",name);
                                    String strArr[] = newLocInfo.getGroupIDList();
                                    JSONArray groupIDList = new JSONArray();
                                    for(int j =0 ;j <strArr.length ; j++)
                                        groupIDList.put(strArr[j]);
                                    locJSONObject.put("memberGrpIDs",groupIDList);
                                }
                                if(locJSONObject != null)
                                    locInfoArray.put(locJSONObject);
                            }
                            PocLogger.logVerbose(getLifecycleClassName(),"locDBInfoArray length ="+locInfoArray.length());
                            getEngineObserver(CdeLifecycleManager.this).notifyLocationUpdate(locInfoArray);

                        } catch (Exception e)
                        {
                            // Any failure while reading the batch is logged and the whole location
                            // notification is dropped.
                            PocLogger.logVerbose(getLifecycleClassName(),"KN_OPTYPE_LOCATION_DATA: " + "Exception...!");
                        }
                    }
                    break;
                }

                // Statuses not listed here are ignored.
                default:
                    break;
            }
        }
//------------------------------------------------------------------------------
//-----Call back classes-------------------------------------------------------
//------------------------------------------------------------------------------

        @Override
        public void KN_OnInitCompleteCB(KN_STATUS kn_status, KN_ERROR error){

            // All post-init setup runs only on KN_SUCCESS; any other error only reports
            // ENUM_FAILURE for ENUM_OPERATION_APP_INIT to the engine observer, if one is set.
            if (error == KN_ERROR.KN_SUCCESS){
                if (FeatureFlags2.eetActivationMode == true) {
                    PocLogger.logVerboseFormat(getLifecycleClassName(),"For framework eet activation mode type once CDE init complete");
                    UIController.getInstance().initEetActivation();
                    UIController.getInstance().enableEetActivation();
                    UIController.getInstance().applyEetActivation();
                }
                // Mark the custom file as encrypted
                Context context = PlatformApiDelegator.getContext();
                if (null != context) {
                    // This flag is written with commit, which blocks until it is stored, and only
                    // when an application context is available; with no context the flag stays
                    // unchanged.
                    SharedPreferences userPreferences = PreferenceStore.getPreferences(context, context.getPackageName() + "_preferences_new");
                    SharedPreferences.Editor editor = userPreferences.edit();
                    editor.putBoolean("IS_CUSTOM_FILE_ENCRYPTED", true);
                    editor.commit();
                }

                // The ready flag is set before the app state thread and the battery event, so
                // those steps run with the phone already marked ready.
                ServiceState2.getInstance().setReady(true);

                // The app state is worked out and pushed on a separate thread so this callback can
                // return without waiting on setCurrentAppState; the initial pocAppState value is
                // never used.
                new Thread() {
                    @Override
                    public void run() {
                        Thread.currentThread().setName("pocAppState Thread");

                        KN_APP_STATE pocAppState = KN_APP_STATE.KN_APP_STATE_INVALID, plmnAppState;

                        if (DroidApiManager.getInstance().isAudioIdle()) {
                            plmnAppState = KN_APP_STATE.KN_APP_NON_CALL_STATE_FOREGROUND;
                        } else {
                            plmnAppState = KN_APP_STATE.KN_APP_NON_CALL_STATE_BACKGROUND;
                        }

                        CdeLifecycleManager.this.setAppState(plmnAppState);
                    }
                }.start();

                // Battery errors are caught and logged here so a failure in preferences or the
                // battery level read does not stop the rest of the init-complete steps below.
                try {
                    SharedPreferences userPreferences = PreferenceStore.getPreferences(APIAgent.getInstance().getContextValue(), APIAgent.getInstance().getContextValue().getPackageName() + "_preferences_new");
                    int savedBattStatus = userPreferences.getInt("battery_status", 1);
                    int currentBattStatus = APIAgent.getInstance().getBatteryLevel();

                    /* ******************* Battery ********************************/
                    if (currentBattStatus >= 20) {
                        if (savedBattStatus != 1) {

                            SharedPreferences.Editor editor = userPreferences.edit();
                            editor.putInt("battery_status", 1);
                            boolean result = editor.commit();
                            PocLogger.logVerboseFormat(getLifecycleClassName(), "-------------appInitComplete set battery_okay preference : -----------" + result);
                        }

                    } else {

                        if (savedBattStatus != 0) {

                            SharedPreferences.Editor editor = userPreferences.edit();
                            editor.putInt("battery_status", 0);
                            boolean result = editor.commit();
                            PocLogger.logVerboseFormat(getLifecycleClassName(), "-------------appInitComplete set battery_low preference : -----------" + result);

                        }
                    }


                    // The value is read back from preferences rather than taken from the branch
                    // above, so the event carries whatever is stored: 1 when the level is at least
                    // 20, 0 below it, and 1 if nothing was stored and the level is 20 or more.
                    int batteryStatus = userPreferences.getInt("battery_status", 1);
                    APIAgent.getInstance().sendBatteryStatusEvent(batteryStatus);
                    /* ******************* Battery ********************************/
                }
                catch(Exception e) {
                    PocLogger.logVerboseFormat(getLifecycleClassName(), "------------- appInitComplete Exception while setting battery_status preference : -----------");

                    e.printStackTrace();
                }

                PocMisc.getInstance().parseCustomFileXml(false);

                AppState.cdeTagName = getEngineBuildVersion();
                PocLogger.writeHeader(false);
                PocLogger.writeHeader(true);

                PocLogger.logVerboseFormat(getLifecycleClassName(), "----------------------- KN_OnInitCompleteCB Starting mActivationStatusCheckTimer ----------- ");

                PocLogger.logVerboseFormat(getLifecycleClassName(), "---------DeviceSpecificConfiguration.getPhoneType():" + DeviceSpecificConfiguration.getPhoneType());

                // Configure Wifi-Only device
                if (!AppState.getSettings().isWifiOnlyClient() &&
                        DeviceSpecificConfiguration.isCcForTabletEnabled() == false &&
                        DeviceSpecificConfiguration.getPhoneType() == 0) {
                    PocLogger.logVerboseFormat(getLifecycleClassName(), "------- KN_OnInitCompleteCB Non Tablet device: setting WifiOnlyClient ------");
                    CdeLifecycleManager.this.setWifiOnlyClient();
                }


                // The alarm engine is started here only while the mobile API is not ready and the
                // alarm feature flag is on.
                if(!FeatureFlags2.mobileApiReady) {
                    if (FeatureFlags2.alarmEngineEnabled) {
                        CdeLifecycleManager.this.initAlarmEngine();
                    }
                }

                // Start the network timer
                DroidApiManager.getInstance().networkTimer.start();


                AppState.getSettings().applySetting(AppState.getSettings().getSettingValue(KN_GENERIC_API_ID.KN_GENERIC_API_ID_KPI_LOGS.swigValue()));

            }
            else {
                PocLogger.logVerboseFormat(getLifecycleClassName(), "----------------------- KN_OnInitCompleteCB :- ENUM_FAILURE with error ----------- " + error);
                // The observer is looked up again for the call; it is assumed to stay non-null
                // between the check and the use.
                if(getEngineObserver(CdeLifecycleManager.this) != null) {
                    getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_OPERATION_APP_INIT, ErrorCode.ENUM_FAILURE);
                }
            }
        }

        @Override
        public void KN_OnIpaRecievedCB(KN_MemberIdentity ipa){

            // Any exception from reading the identity or building the alert is logged and dropped,
            // so it never reaches the caller of this callback.
            try {
                final String senderUri = ipa.getUri();
                String senderDisplayName = ipa.getName();

                PocLogger.logVerboseFormat(getLifecycleClassName(), "IPA Recvd: " + senderUri);

                if(getEngineObserver(CdeLifecycleManager.this) != null) {
                    CallRecord alert = new CallRecord(null, null, senderUri, senderDisplayName,
                            AlertType.ENUM_INSTANT_PERSONAL_ALERT, CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL, null);
                    getEngineObserver(CdeLifecycleManager.this).onIpaReceived(alert);
                }
            }
            catch(Exception e) {
                PocLogger.logThrowable(getLifecycleClassName(), e);
            }
        }

        @Override
        public void KN_OnInboxMessageDeleteCallBack(long uiUserCbParam, KN_MI_MSG_DELETE_STATUS deleteSts, KN_ERROR failureReason) {
            try {
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.csk2Tag, PocLogger.cdePltTag, "RETURNED KN_OnInboxMessageDeleteCallBack");
                PocLogger.logVerboseFormat(getLifecycleClassName(), "KN_OnInboxMessageDeleteCallBack: ");

                JSONObject data = new JSONObject();
                data.put("deleteSts", deleteSts);
                data.put("uiCbID", uiUserCbParam);
                // failureReason is added to the payload only for KN_MI_DELETE_FAILURE; for the
                // other statuses that argument is left out.
                if(deleteSts== KN_MI_MSG_DELETE_STATUS.KN_MI_DELETE_FAILURE)
                {
                    data.put("failureReason",failureReason);
                }

                // A status that matches none of the four known values leaves miDeleteResult null,
                // and null is still passed on to onInboxDeleteStatus.
                MiDeleteStatus miDeleteResult = null;
                if(KN_MI_MSG_DELETE_STATUS.KN_MI_DELETE_INVALID == deleteSts) {
                    miDeleteResult = MiDeleteStatus.KN_MI_DELETE_INVALID;
                }
                else if(KN_MI_MSG_DELETE_STATUS.KN_MI_DELETE_INPROGRESS == deleteSts) {
                    miDeleteResult = MiDeleteStatus.KN_MI_DELETE_INPROGRESS;
                }
                else if(KN_MI_MSG_DELETE_STATUS.KN_MI_DELETE_FAILURE == deleteSts) {
                    miDeleteResult = MiDeleteStatus.KN_MI_DELETE_FAILURE;
                }
                else if(KN_MI_MSG_DELETE_STATUS.KN_MI_DELETE_SUCCESS == deleteSts) {
                    miDeleteResult = MiDeleteStatus.KN_MI_DELETE_SUCCESS;
                }

                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.sendTag, "SEND KN_OnInboxMessageDeleteCallBack");
                PocLogger.logVerboseFormat(getLifecycleClassName(), "KN_OnInboxMessageDeleteCallBack: " + data.toString());
                UIController.getInstance().getInboxListener().onInboxDeleteStatus(miDeleteResult,data);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    /**
     * This receives accessory events from the native layer and sends each one either to the engine
     * observer or, as a JSON event, to the UI call handler.
     */

        /**
         * Handler for all kap related events
         */
        @Override
        public void KN_OnKapBtMsgReceivedCB(
                kn_kap_bt_incoming_acc_event_enum type, SWIGTYPE_p_void pData,
                SWIGTYPE_p_void objData) {
            try {
                PocLogger.logVerboseFormat(getLifecycleClassName(),
                        "-----KN_OnKapBtMsgReceivedCB() >> IncomingEvent = "
                                + type.toString() + "-------");
                // No event can be forwarded without an observer, so the event is discarded rather
                // than queued.
                if (mEngineObserver == null) {
                    PocLogger
                            .logVerboseFormat(getLifecycleClassName(),
                                    "-----KN_OnKapBtMsgReceivedCB() >> mEngineObserver; Aborting!!-------");
                    return;
                }
                // While fake power-off mode is on, every accessory event is dropped here,
                // including disconnect, so the init-done and SCO flags are not updated until the
                // mode is cleared.
                if (APIAgent.fakePowerOffMode) {
                    PocLogger.logVerboseFormat(getLifecycleClassName(), "FPO is enabled. No KAP event is processed");
                    return;
                }
                switch (type) {
                case KN_KAP_BT_INCOMING_ACC_EVENT_CONNECTED:
                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                            "....Bluetooth Connected to Device...");
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_INIT:
                    try {
                        // Accessory details are read and EVENT_INIT is sent only when a payload is
                        // present and PKA mode is set.
                        if (pData != null && PocMisc.getInstance().isPkaModeSet()) {
                            long ptr = SWIGTYPE_p_void.getCPtr(pData);
                            // The false flag means this wrapper does not own the native struct, so
                            // it never frees it. The data belongs to the native side.
                            kap_bt_accessory_info accInfo = new kap_bt_accessory_info(
                                    ptr, false);
                            kap_bt_accessory_type_enum eAccType = accInfo
                                    .getEAccType();
                            String chModelName = accInfo.getChModelName();
                            PocLogger
                                    .logVerboseFormat(
                                            getLifecycleClassName(),
                                            "Connected Blutooth Accessory Name : "
                                                    + chModelName);
                            AppState.getSettings().setAccessoryName(chModelName);
                            // Only the value 1 counts as capable. Any other value, including 0,
                            // gives false.
                            boolean isQt30 = accInfo.getIsMultifuncCapable() == 1 ? true
                                    : false;
                            AppState.isMultifuncCapable = isQt30;
                            // An app-to-app accessory marks the init as coming from the mobile API
                            // and clears the BT and USB sources. Its SCO capability is not read,
                            // so isKapBtScoEnabled keeps its previous value.
                            if (eAccType == kap_bt_accessory_type_enum.KAP_APP_TO_APP) {
                                PocMisc.getInstance().setInitEventFromMobileApi(true);
                                PocMisc.getInstance().setInitEventFromBt(false);
                                PocMisc.getInstance().setIntentFromUsb(false);
                            } else {
                                PocLogger.logVerboseFormat(getLifecycleClassName(),
                                        "Connected  Accessory type is  : "
                                                + eAccType);
                                PocMisc.getInstance().setInitEventFromMobileApi(false);
								// As with multifunction capability, only 1 enables SCO.
								int isBtScoCapable = accInfo.getIsBtScoCapable ();
                                AppState.isKapBtScoEnabled = isBtScoCapable == 1 ? true : false;
                            }
                            PocLogger
                                    .logVerboseFormat(
                                            getLifecycleClassName(),
                                            "----------KN_OnKapBtMsgReceivedCB() >>  KN_KAP_BT_INCOMING_ACC_EVENT_INIT data----- "
                                                    + eAccType
                                                    + chModelName + AppState.isMultifuncCapable);
                            PocLogger.logVerboseFormat(
                                    getLifecycleClassName(),
                                    "GlobalSettingsAgent.IS_KAP_BT_SCO_ENABLED ="+AppState.isKapBtScoEnabled);
							 mEngineObserver.handleEvent(EventType.EVENT_INIT,
                                    KapCallType.CALL_TYPE_INVALID, null, null);
                        }
                        // This runs whenever the block above finishes without an exception, even
                        // when pData is null or PKA mode is off. In those cases init is marked
                        // done without reading accessory info or sending EVENT_INIT.
                        PocMisc.getInstance().setKapInitDone(true);
                    } catch (Exception ex) {
                        PocLogger
                                .logVerboseFormat(getLifecycleClassName(),
                                        "----------KN_OnKapBtMsgReceivedCB() >>  CALL SET UP >> Error! ----- "
                                                + ex.getMessage());
                        ex.printStackTrace();
                    }
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_DISCONNECTED:
                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                            "....Bluetooth disconnected from Device...");
                    // Both flags are cleared before the observer is notified, so handlers see the
                    // disconnected state.
                    AppState.isKapBtScoEnabled = false;
                    PocMisc.getInstance().setKapInitDone(false);
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_DISCONNECTED,
                            KapCallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_PTT_END_CALL:
                    if (pData != null) {
                        try {
                            CallCategory category = null;
                            long callInfoPtr = SWIGTYPE_p_void
                                    .getCPtr(pData);
                            kap_bt_call_setup_param_info mCallInfo = new kap_bt_call_setup_param_info(
                                    callInfoPtr, false);
                            kap_bt_call_category_enum paramType = mCallInfo
                                    .getECallcategory();
                            PocLogger
                                    .logVerboseFormat(
                                            getLifecycleClassName(),
                                            " ----------KN_OnKapBtMsgReceivedCB() >>  KN_KAP_BT_INCOMING_ACC_EVENT_PTT_END_CALL "
                                                    + mCallInfo
                                                            .getECallcategory());
                            // This maps the native call category to the app's CallCategory one
                            // value at a time.
                            if (paramType == kap_bt_call_category_enum.KAP_BT_CALL_CATEGORY_PTT_CALL) {
                                category = CallCategory.CALL_CATEGORY_PTT_CALL;
                            } else {
                                if (paramType == kap_bt_call_category_enum.KAP_BT_CALL_CATEGORY_FD_CALL) {
                                    category = CallCategory.CALL_CATEGORY_FD_CALL;
                                } else {
                                    if (paramType == kap_bt_call_category_enum.KAP_BT_CALL_CATEGORY_VIDEO_CALL) {
                                        category = CallCategory.CALL_CATEGORY_VIDEO_CALL;
                                    } else {
                                        if (paramType == kap_bt_call_category_enum.KAP_BT_CALL_CATEGORY_VIDEO_PULL) {
                                            category = CallCategory.CALL_CATEGORY_VIDEO_PULL;
                                        } else {
                                            if (paramType == kap_bt_call_category_enum.KAP_BT_CALL_CATEGORY_AMBIENT_CALL_TU) {
                                                category = CallCategory.CALL_CATEGORY_AMBIENT_CALL_TU;
                                            } else {
                                                if (paramType == kap_bt_call_category_enum.KAP_BT_CALL_CATEGORY_AMBIENT_CALL_AU) {
                                                    category = CallCategory.CALL_CATEGORY_AMBIENT_CALL_AU;
                                                } else {
                                                    if (paramType == kap_bt_call_category_enum.KAP_BT_CALL_CATEGORY_DISCREET_CALL_AU) {
                                                        category = CallCategory.CALL_CATEGORY_DISCREET_CALL_AU;
                                                    } else {
                                                        if (paramType == kap_bt_call_category_enum.KAP_BT_CALL_CATEGORY_INVALID) {
                                                            category = CallCategory.CALL_CATEGORY_INVALID;
                                                        }
                                                    }

                                                }
                                            }

                                        }
                                    }

                                }
                            }
                            // The phone counts as locked if audio focus is held or the app-wide
                            // screen-locked flag is set.
                            boolean isPhoneScreenLocked = KeyguardStateManager
                                    .getInstance().isDeviceLocked()
                                    || AppState.phoneScreenLocked;
                            JSONObject obj = new JSONObject();
							obj.put("accessoryType", 2);
                            obj.put("isPhoneScreenLocked",
                                    isPhoneScreenLocked);
                            // The native event's numeric swig value is sent as eventType, so the
                            // UI side must use the same numbering.
                            obj.put(
                                    "eventType",
                                    kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_PTT_END_CALL
                                            .swigValue());
                            JSONObject dataObj = new JSONObject();
                            dataObj.put(
                                    "callCategory",
                                    category.getName());

                            obj.put("eventData",
                                    dataObj);
                            PocLogger.logVerboseFormat(
                                    getLifecycleClassName(),
                                    "----- handleBTEvents() >>"
                                            + "ACCESSORY_ACTION_PTT_END_CALL! ---"
                                            + obj);
                            UIController.getInstance().getCallHandler()
                                    .sendAccessoryEvent(obj);

                        } catch (Exception ex) {
                            PocLogger
                                    .logVerboseFormat(
                                            getLifecycleClassName(),
                                            "----------KN_OnKapBtMsgReceivedCB() >>  PTT_END_CALL >> Error! ----- "
                                                    + ex.getMessage());
                        }
                    }
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_SEND_IPA:
                    if (pData != null) {
                        try {

                            long cPtr = SWIGTYPE_p_void.getCPtr(pData);
                            kap_bt_ipa_param_info param = new kap_bt_ipa_param_info(
                                    cPtr, false);
                            kap_bt_param_info parampInfo = param.getParamInfo();
                            kap_bt_param_info_enum sendIPAPttvalueType = parampInfo
                                    .getEValueType();
                            kap_bt_param_info_value ipaPttValue = parampInfo
                                    .getValue();
                            if (sendIPAPttvalueType == kap_bt_param_info_enum.KAP_BT_PARAM_INDEX) {

                                String ipaPttIdxList = ipaPttValue
                                        .getPContactIndex();
                                if (ipaPttIdxList != null) {
                                    String[] msgIpaPttIndexArray = ipaPttIdxList
                                            .split(",");
                                    // The accessory sends 1-based, comma-separated indexes. For
                                    // example, "3,1" becomes [2,0]. Values of 0 or below are kept
                                    // as they are. An entry that Integer.parseInt rejects, such as
                                    // one with a leading space, throws, and the catch below drops
                                    // the whole event.
                                    int[] msgIpaPttRecvList = new int[msgIpaPttIndexArray.length];
                                    for (int i = 0; i < msgIpaPttIndexArray.length; i++) {
                                        if (msgIpaPttIndexArray[i] != null
                                                || !msgIpaPttIndexArray[i]
                                                        .equals(" ")) {
                                            msgIpaPttRecvList[i] = Integer
                                                    .parseInt(msgIpaPttIndexArray[i]);
                                            if (msgIpaPttRecvList[i] > 0)
                                                msgIpaPttRecvList[i] = msgIpaPttRecvList[i] - 1; // converting from 1 based to 0 based
                                        }
                                    }

                                    // The observer gets the index array and no URI. The URI branch
                                    // below does the reverse.
                                    mEngineObserver.handleEvent(
                                            EventType.EVENT_SEND_IPA,
                                            KapCallType.CALL_TYPE_INVALID,
                                            msgIpaPttRecvList, null);
                                }
                            } else if (sendIPAPttvalueType == kap_bt_param_info_enum.KAP_BT_PARAM_URI) {

                                String uri = ipaPttValue.getPContactURI();
                                mEngineObserver.handleEvent(
                                        EventType.EVENT_SEND_IPA,
                                        KapCallType.CALL_TYPE_INVALID, null, uri);
                            }
                        } catch (Exception ex) {
                            PocLogger
                                    .logVerboseFormat(
                                            getLifecycleClassName(),
                                            "----------KN_OnKapBtMsgReceivedCB() >> SEND IPA >> Error! ----- "
                                                    + ex.getMessage());
                            ex.printStackTrace();
                        }
                    }
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_PTT_CALL_SETUP:
                    if (pData != null) {
                        try {
                            long cPtr = SWIGTYPE_p_void.getCPtr(pData);
                            kap_bt_call_setup_param_info mCallInfo = new kap_bt_call_setup_param_info(
                                    cPtr, false);
                            kap_bt_param_info paramInfo = mCallInfo
                                    .getParamInfo();
                            kap_bt_param_info_enum valueType = paramInfo
                                    .getEValueType();
                            kap_bt_param_info_value paramInfoValue = paramInfo
                                    .getValue();
                            kap_bt_call_type_enum callType = mCallInfo
                                    .getECallType();
                            if (valueType == kap_bt_param_info_enum.KAP_BT_PARAM_INDEX) {

                                String pttIndexList = paramInfoValue
                                        .getPContactIndex();
                                if (pttIndexList != null) {
                                    String[] pttIndexArray = pttIndexList
                                            .split(",");
                                    // The indexes are converted from 1-based to 0-based the same
                                    // way as for SEND_IPA. For example, "2,5" becomes [1,4].
                                    int[] intList = new int[pttIndexArray.length];
                                    for (int i = 0; i < pttIndexArray.length; i++) {
                                        if (pttIndexArray[i] != null
                                                || !pttIndexArray[i].equals(" ")) {
                                            intList[i] = Integer
                                                    .parseInt(pttIndexArray[i]);
                                            if (intList[i] > 0)
                                                intList[i] = intList[i] - 1;
                                        }
                                    }
                                    // For call types other than these three, the list is parsed
                                    // but no event is sent.
                                    if (callType == kap_bt_call_type_enum.KAP_BT_CALL_TYPE_URI_ONE2ONE) {
                                        mEngineObserver
                                                .handleEvent(
                                                        EventType.EVENT_PTT_CALL_SETUP,
                                                        KapCallType.CALL_TYPE_URI_ONE2ONE,
                                                        intList, null);
                                    } else if (callType == kap_bt_call_type_enum.KAP_BT_CALL_TYPE_URI_ONE2MANY) {
                                        mEngineObserver
                                                .handleEvent(
                                                        EventType.EVENT_PTT_CALL_SETUP,
                                                        KapCallType.CALL_TYPE_URI_ONE2MANY,
                                                        intList, null);
                                    } else if (callType == kap_bt_call_type_enum.KAP_BT_CALL_TYPE_URI_GROUPCALL) {
                                        mEngineObserver
                                                .handleEvent(
                                                        EventType.EVENT_PTT_CALL_SETUP,
                                                        KapCallType.CALL_TYPE_URI_GROUPCALL,
                                                        intList, null);
                                    }
                                }
                            } else if (valueType == kap_bt_param_info_enum.KAP_BT_PARAM_URI) {
                                String uri = paramInfoValue.getPContactURI();  
                                // A null URI, or a call type outside the three below, sends
                                // nothing.
                                if (uri != null) {
                                    if (callType == kap_bt_call_type_enum.KAP_BT_CALL_TYPE_URI_ONE2ONE) {
                                        mEngineObserver
                                                .handleEvent(
                                                        EventType.EVENT_PTT_CALL_SETUP,
                                                        KapCallType.CALL_TYPE_URI_ONE2ONE,
                                                        null, uri);
                                    } else if (callType == kap_bt_call_type_enum.KAP_BT_CALL_TYPE_URI_ONE2MANY) {
                                        mEngineObserver
                                                .handleEvent(
                                                        EventType.EVENT_PTT_CALL_SETUP,
                                                        KapCallType.CALL_TYPE_URI_ONE2MANY,
                                                        null, uri);
                                    } else if (callType == kap_bt_call_type_enum.KAP_BT_CALL_TYPE_URI_GROUPCALL) {

                                        mEngineObserver
                                                .handleEvent(
                                                        EventType.EVENT_PTT_CALL_SETUP,
                                                        KapCallType.CALL_TYPE_URI_GROUPCALL,
                                                        null, uri);
                                    }
                                }
                            }

                        } catch (Exception ex) {
                            PocLogger
                                    .logVerboseFormat(
                                            getLifecycleClassName(),
                                            "----------KN_OnKapBtMsgReceivedCB() >>  CALL SET UP >> Error! ----- "
                                                    + ex.getMessage());
                            ex.printStackTrace();
                        }
                    }
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_DOWN:
                    PocLogger
                            .logVerboseFormat(
                                    getLifecycleClassName(),
                                    PocLogger.kodPerfTag
                                            + " ----------KN_OnKapBtMsgReceivedCB() >>  PTT key down from Kap ");
                    PocLogger.logSignal(PocLogger.ccdeTag,
                            PocLogger.pluginCdeTag, PocLogger.cdePltTag,
                            PocLogger.kodPerfTag
                                    + " ----------KN_OnKapBtMsgReceivedCB() >>  PTT key down from Kap ");
                    PocMisc.setStartPttToneTime();
                    mEngineObserver.handleEvent(EventType.EVENT_PTT_KEY_DOWN,
                            KapCallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_UP:
                    mEngineObserver.handleEvent(EventType.EVENT_PTT_KEY_UP,
                            KapCallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_FUN_ASSGN_NEXT_KEY:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_PTT_KEY_FUN_ASSGN_NEXT_KEY,
                            KapCallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_FUN_ASSGN_PREV_KEY:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_PTT_KEY_FUN_ASSGN_PREV_KEY,
                            KapCallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_HOT_FUN_ASSGN_KEY:
                    mEngineObserver
                            .handleEvent(
                                    EventType.EVENT_KAP_PTT_KEY_HOT_FUN_ASSGN_KEY,
                                    KapCallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DIAL_UP: {
                    // This throttle applies only when the device model contains one of these
                    // names. On other models every jog event goes to the UI.
                    String model = Build.MODEL;
                    // On these devices, jog events arriving less than a second apart are dropped
                    if (model.contains("sq80x") || model.contains("VanGogh")) {
                        long currentTimeMillis = System.currentTimeMillis();
                        PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                                PocLogger.keyTag, "time in ms:" + currentTimeMillis);
                        PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                                PocLogger.keyTag, "timeWhenReceived:"
                                        + CdeLifecycleManager.getJogUpReceivedTime());
                        long diff = currentTimeMillis
                                - CdeLifecycleManager.getJogUpReceivedTime();
                        PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                                PocLogger.keyTag, "time diff :" + diff);
                        if (diff < 1000L) {
                            PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                                    PocLogger.keyTag, "too quick");
                            // The stored time is refreshed even when the event is dropped, so
                            // spacing is measured from the last event received, not the last one
                            // sent. With events at 0, 600 and 1200 ms, the 600 and 1200 events are
                            // both dropped because each gap is 600 ms. A steady stream faster than
                            // one per second is dropped until a pause of at least 1000 ms.
                            CdeLifecycleManager.setJogUpReceivedTime(currentTimeMillis);
                            PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                                    PocLogger.keyTag, "saved timeWhenReceived:"
                                            + CdeLifecycleManager.getJogUpReceivedTime());
                            break;
                        }
                        CdeLifecycleManager.setJogUpReceivedTime(currentTimeMillis);
                        PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                                PocLogger.keyTag, "Send event to UI");
                    }
                    PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                            PocLogger.keyTag, "CALLED rockerFunctionKeyPress for Next");
                    // The call is made twice, first with false and then with true, in that order,
                    // for each accepted jog-up.
                    UIController.getInstance().getCallHandler()
                            .rockerFunctionKeyPress("NEXT", "false");
                    PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                            PocLogger.keyTag, "CALLED rockerFunctionKeyPress for Next");
                    UIController.getInstance().getCallHandler()
                            .rockerFunctionKeyPress("NEXT", "true");
                    break;
                }
                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DIAL_DOWN: {
                    String model = Build.MODEL;
                    // On these devices, jog events arriving less than a second apart are dropped
                    if (model.contains("sq80x") || model.contains("VanGogh")) {
                        long currentTimeMillis = System.currentTimeMillis();
                        PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                                PocLogger.keyTag, "time in ms:" + currentTimeMillis);
                        PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                                PocLogger.keyTag, "timeWhenReceived:"
                                        + CdeLifecycleManager.getJogDownReceivedTime());
                        long diff = currentTimeMillis
                                - CdeLifecycleManager.getJogDownReceivedTime();
                        PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                                PocLogger.keyTag, "time diff :" + diff);
                        if (diff < 1000L) {
                            PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                                    PocLogger.keyTag, "too quick");
                            // This is the same refresh-on-drop rule as jog-up, with its own
                            // timestamp. Up and down events do not throttle each other.
                            CdeLifecycleManager.setJogDownReceivedTime(currentTimeMillis);
                            PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                                    PocLogger.keyTag, "don't send to UI, saved timeWhenReceived:"
                                            + CdeLifecycleManager.getJogDownReceivedTime());
                            break;
                        }
                        CdeLifecycleManager.setJogDownReceivedTime(currentTimeMillis);
                        PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                                PocLogger.keyTag, "Send event to UI");
                    }
                    PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                            PocLogger.keyTag, "CALLED rockerFunctionKeyPress for PREV");
                    // The call is made twice, with false and then true, as for NEXT.
                    UIController.getInstance().getCallHandler()
                            .rockerFunctionKeyPress("PREV", "false");
                    PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                            PocLogger.keyTag, "CALLED rockerFunctionKeyPress for PREV");
                    UIController.getInstance().getCallHandler()
                            .rockerFunctionKeyPress("PREV", "true");
                    break;
                }
                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DIAL_RIGHT:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_JOG_DIAL_RIGHT,
                            KapCallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DIAL_LEFT:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_JOG_DIAL_LEFT,
                            KapCallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_UP_KEY_PRESS:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_JOG_UP_KEY_PRESS,
                            KapCallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DOWN_KEY_PRESS:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_JOG_DOWN_KEY_PRESS,
                            KapCallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_RIGHT_KEY_PRESS:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_JOG_RIGHT_KEY_PRESS,
                            KapCallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_LEFT_KEY_PRESS:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_JOG_LEFT_KEY_PRESS,
                            KapCallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_UP_KEY_RELEASE:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_JOG_UP_KEY_RELEASE,
                            KapCallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DOWN_KEY_RELEASE:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_JOG_DOWN_KEY_RELEASE,
                            KapCallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_RIGHT_KEY_RELEASE:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_JOG_RIGHT_KEY_RELEASE,
                            KapCallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_LEFT_KEY_RELEASE:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_JOG_LEFT_KEY_RELEASE,
                            KapCallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_EMERGENCY_KEY_DOWN:
                    PocLogger
                            .logSignal(PocLogger.ccdeTag,
                                    PocLogger.pluginCdeTag,
                                    PocLogger.cdePltTag,
                                    "CALLED KN_KAP_BT_INCOMING_ACC_EVENT_EMERGENCY_KEY_DOWN");
                    mEngineObserver
                            .handleEvent(
                                    EventType.EVENT_KAP_EMERGENCY_KEY_DOWN,
                                    KapCallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_EMERGENCY_KEY_UP:
                    PocLogger
                            .logSignal(PocLogger.ccdeTag,
                                    PocLogger.pluginCdeTag,
                                    PocLogger.cdePltTag,
                                    "CALLED KN_KAP_BT_INCOMING_ACC_EVENT_EMERGENCY_KEY_UP");
                    mEngineObserver
                            .handleEvent(
                                    EventType.EVENT_KAP_EMERGENCY_KEY_UP,
                                    KapCallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_EMERGENCY:
                    mEngineObserver
                            .handleEvent(EventType.EVENT_EMERGENCY,
                                    KapCallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_SPEAKER_ON:
                    mEngineObserver.handleEvent(EventType.EVENT_SPEAKER_ON,
                            KapCallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_SPEAKER_OFF:
                    mEngineObserver.handleEvent(EventType.EVENT_SPEAKER_OFF,
                            KapCallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_PRESENCE_DND:
                	// Presence is forwarded unless restrictPresence is set on a non-VanGogh
                	// device. When presence is restricted, VanGogh devices still forward it.
                	if(!(FeatureFlags2.restrictPresence && !DeviceSpecificConfiguration.isVanGoghDevice())) {
                        mEngineObserver.handleEvent(EventType.EVENT_PRESENCE_DND,
                                KapCallType.CALL_TYPE_INVALID, null, null);
	            }
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_PRESENCE_AVAILABLE:
                	if(!(FeatureFlags2.restrictPresence && !DeviceSpecificConfiguration.isVanGoghDevice())) {
                        mEngineObserver.handleEvent(
                                EventType.EVENT_PRESENCE_AVAILABLE,
                                KapCallType.CALL_TYPE_INVALID, null, null);
	            }
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_LOGOUT:
                    mEngineObserver.handleEvent(EventType.EVENT_LOGOUT,
                            KapCallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_PROGRAMMABLE_KEY_DOWN:
                    if (pData != null) {
                        try {

                            long cPtr = SWIGTYPE_p_void.getCPtr(pData);
                            kap_bt_osm_param_info param = new kap_bt_osm_param_info(
                                    cPtr, false);

                            int msgIpaPttRecvList[] = new int[1];
                            // The programmable key index is parsed and passed unchanged, without
                            // the 1-based to 0-based shift used for contact indexes. A non-numeric
                            // value throws and the event is dropped.
                            msgIpaPttRecvList[0] = Integer.parseInt(param
                                    .getPOsmIndex());

                            mEngineObserver.handleEvent(
                                    EventType.EVENT_KAP_PROGRAMMABLE_KEY_DOWN,
                                    KapCallType.CALL_TYPE_INVALID,
                                    msgIpaPttRecvList, null);
                        } catch (Exception ex) {
                            PocLogger
                                    .logVerboseFormat(
                                            getLifecycleClassName(),
                                            "----------KN_OnKapBtMsgReceivedCB() >> PROGRAMMABLE_KEY_DOWN >> Error! ----- "
                                                    + ex.getMessage());
                            ex.printStackTrace();
                        }
                    }
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_PROGRAMMABLE_KEY_UP:
                    if (pData != null) {
                        try {
                            long cPtr = SWIGTYPE_p_void.getCPtr(pData);
                            kap_bt_osm_param_info param = new kap_bt_osm_param_info(
                                    cPtr, false);

                            int msgIpaPttRecvList[] = new int[1];
                            msgIpaPttRecvList[0] = Integer.parseInt(param
                                    .getPOsmIndex());

                            mEngineObserver.handleEvent(
                                    EventType.EVENT_KAP_PROGRAMMABLE_KEY_UP,
                                    KapCallType.CALL_TYPE_INVALID,
                                    msgIpaPttRecvList, null);
                        } catch (Exception ex) {
                            PocLogger
                                    .logVerboseFormat(
                                            getLifecycleClassName(),
                                            "----------KN_OnKapBtMsgReceivedCB() >> PROGRAMMABLE_KEY_UP >> Error! ----- "
                                                    + ex.getMessage());
                            ex.printStackTrace();
                        }
                    }
                    break;

                case KN_KAP_BT_ACCEPT_PTT_CALL:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_ACCEPT_PTT_CALL,
                            KapCallType.CALL_TYPE_INVALID, null, null);
                    break;

                case KN_KAP_BT_REJECT_PTT_CALL:
                    // use for rejecting individual/group Ptt calls.

                    mEngineObserver.handleEvent(
                            EventType.EVENT_REJECT_PTT_CALL,
                            KapCallType.CALL_TYPE_INVALID, null, null);
                    break;

                case KN_KAP_BT_ACCEPT_VIDEO_CALL:
                    // Use for accepting video push call
                    mEngineObserver.handleEvent(
                            EventType.EVENT_ACCEPT_VIDEO_CALL,
                            KapCallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_REJECT_VIDEO_CALL:
                    // Use for rejecting the call
                    mEngineObserver.handleEvent(
                            EventType.EVENT_REJECT_VIDEO_CALL,
                            KapCallType.CALL_TYPE_INVALID, null, null);
                    break;

                case KN_KAP_BT_SELECTED_TALKGROUP:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_SELECTED_TALKGROUP,
                            KapCallType.CALL_TYPE_INVALID, null, null);
                    break;

                // With a null payload, or no param info or value, EVENT_QUERY_OSM is still sent,
                // but with a null string.
                case KN_KAP_BT_QUERY_OSM:
                    String kapBTParamInfoValue = null;
                    String osmQueryUri = null;
                    if (pData != null) {
                        long ptr = SWIGTYPE_p_void.getCPtr(pData);
                        kap_bt_osm_list_query_param_info param = new kap_bt_osm_list_query_param_info(
                                ptr, false);
                        kap_bt_param_info parampInfo = param.getParamInfo();
                        kap_bt_param_info_value value = null;
                        if (parampInfo != null) {
                            value = parampInfo.getValue();
                        }
                        if (value != null) {
                            kapBTParamInfoValue = value.getPContactURI();
                            osmQueryUri = value.getPContactIndex();
                        }
                    }
                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                            "kapBTParamInfoValue is:== " + kapBTParamInfoValue);
                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                            "osmQueryUri is:== " + osmQueryUri);

                    // Only the contact URI reaches the observer. The index is read just for the
                    // log line above.
                    mEngineObserver.handleEvent(EventType.EVENT_QUERY_OSM,
                            KapCallType.CALL_TYPE_INVALID, null,
                            kapBTParamInfoValue);
                    break;

                case KN_KAP_BT_INCOMING_ACC_EVENT_SEND_MESSAGE:
                    if (pData != null) {
                        long ptr = SWIGTYPE_p_void.getCPtr(pData);
                        kap_bt_message_param_info paramMessage = new kap_bt_message_param_info(
                                ptr, false);
                        kap_bt_param_info parampInfo = paramMessage
                                .getParamInfo();
                        String pMsgTextMsg = paramMessage.getPTextMsg();
                        String pMsgContactUrl = parampInfo.getValue()
                                .getPContactURI();
                        kap_bt_call_type_enum mCallType = paramMessage
                                .getECallType();
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put(
                                    "eventType",
                                    kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_SEND_MESSAGE
                                            .swigValue());

                            JSONObject dataObj = new JSONObject();
                            dataObj.put("keyUri",
                                    pMsgContactUrl);
                            dataObj.put("msg",
                                    pMsgTextMsg);

                            // If the call type is not one of these three, callType is left out of
                            // eventData.
                            if (mCallType == kap_bt_call_type_enum.KAP_BT_CALL_TYPE_URI_ONE2ONE) {
                                dataObj.put("callType", KapCallType.CALL_TYPE_URI_ONE2ONE.getValue());
                            }
                            if (mCallType == kap_bt_call_type_enum.KAP_BT_CALL_TYPE_URI_GROUPCALL) {
                                dataObj.put("callType", KapCallType.CALL_TYPE_URI_GROUPCALL.getValue());
                            }
                            if (mCallType == kap_bt_call_type_enum.KAP_BT_CALL_TYPE_URI_ONE2MANY) {
                                dataObj.put("callType", KapCallType.CALL_TYPE_URI_ONE2MANY.getValue());
                            }
                            obj.put("eventData",
                                    dataObj);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            PocLogger
                                    .logVerboseFormat(
                                            getLifecycleClassName(),
                                            "KN_KAP_BT_INCOMING_ACC_EVENT_SEND_MESSAGE Exception: "
                                                    + ex.getMessage());
                        }
                        // The event is sent even if building the JSON failed partway, so the UI
                        // may receive an object without eventData.
                        UIController.getInstance().getCallHandler()
                                .sendAccessoryEvent(obj);
                    } else {
                        PocLogger
                                .logVerboseFormat(getLifecycleClassName(),
                                        "KN_KAP_BT_INCOMING_ACC_EVENT_SEND_MESSAGE pData null");
                    }
                    break;

                case KN_KAP_BT_INCOMING_ACC_EVENT_SEND_OSM:
                    if (pData != null) {
                        JSONObject obj = new JSONObject();
                        long ptr = SWIGTYPE_p_void.getCPtr(pData);
                        kap_bt_osm_send_param_info paramMessage = new kap_bt_osm_send_param_info(
                                ptr, false);
                        kap_bt_param_info parampInfo = paramMessage
                                .getParamInfo();
                        kap_bt_param_info_value name = parampInfo.getValue();
                        String pMsgContactUrl = name.getPContactURI();

                        String pMsgPOsmIndex = name.getPContactIndex();
                        int statusCode = paramMessage.getStatusCode();
                        String shortDesc = paramMessage.getPShortDescTxt();
                        String longDesc = paramMessage.getPLongDescTxt();
                        try {
                            obj.put(
                                    "eventType",
                                    kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_SEND_OSM
                                            .swigValue());
                            JSONObject dataObj = new JSONObject();
                            dataObj.put("keyUri",
                                    pMsgContactUrl);
                            dataObj.put("osmIndex",
                                    pMsgPOsmIndex);
                            dataObj.put("statusMsgID",
                                    statusCode);
                            dataObj.put("osmShortText",
                                    shortDesc);
                            dataObj.put("osmLongText",
                                    longDesc);
                            obj.put("eventData",
                                    dataObj);
                        } catch (Exception ex) {
                            PocLogger
                                    .logVerboseFormat(
                                            getLifecycleClassName(),
                                            "KN_KAP_BT_INCOMING_ACC_EVENT_SEND_OSM Exception: "
                                                    + ex.getMessage());
                            ex.printStackTrace();
                        }

                        // As with SEND_MESSAGE, a partly built object is still sent if a put
                        // threw.
                        UIController.getInstance().getCallHandler()
                                .sendAccessoryEvent(obj);
                    } else {
                        PocLogger
                                .logVerboseFormat(getLifecycleClassName(),
                                        "KN_KAP_BT_INCOMING_ACC_EVENT_SEND_OSM pData null");
                    }
                    break;

                case KN_KAP_BT_INCOMING_ACC_EVENT_SELECT_TALKGROUP:
                    PocLogger
                            .logVerboseFormat(getLifecycleClassName(),
                                    "---onKAPBTMsgReceivedCB() KN_KAP_BT_INCOMING_ACC_EVENT_SELECT_TALKGROUP Entry---");
                    if (pData != null) {
                        JSONObject obj = new JSONObject();
                        long ptr = SWIGTYPE_p_void.getCPtr(pData);
                        kap_bt_change_sel_TG_param_info paramTalkGrp = new kap_bt_change_sel_TG_param_info(
                                ptr, false);
                        kap_bt_change_sel_TG_param_type_enum paramType = paramTalkGrp
                                .getEValueType();
                        String pTgGroupUri = paramTalkGrp.getPGroupUri();
                        int iTgZoneId = paramTalkGrp.getIZoneId();
                        int iTgChannelId = paramTalkGrp.getIChannelId();
                        try {
                            obj.put(
                                    "eventType",
                                    kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_SELECT_TALKGROUP
                                            .swigValue());
                            JSONObject dataObj = new JSONObject();
                            // Only the fields that match the selection type are put into
                            // eventData. For example, a zone-only selection carries zoneID and no
                            // channelIndex.
                            if (paramType == kap_bt_change_sel_TG_param_type_enum.KAP_BT_CHANGE_SEL_TG_ZONE_CHANNEL_ID) {
                                dataObj.put("zoneID",
                                        iTgZoneId);
                                dataObj.put("channelIndex",
                                        iTgChannelId);
                            } else if (paramType == kap_bt_change_sel_TG_param_type_enum.KAP_BT_CHANGE_SEL_TG_CHANNEL_ID) {
                                dataObj.put("channelIndex",
                                        iTgChannelId);
                            } else if (paramType == kap_bt_change_sel_TG_param_type_enum.KAP_BT_CHANGE_SEL_TG_ZONE_ID) {
                                dataObj.put("zoneID",
                                        iTgZoneId);
                            } else if (paramType == kap_bt_change_sel_TG_param_type_enum.KAP_BT_CHANGE_SEL_TG_GROUPURI) {
                                dataObj.put("keyUri",
                                        pTgGroupUri);
                            }
                            obj.put("eventData",
                                    dataObj);
                            // This array exists only to format the log line. The object itself is
                            // what gets sent.
                            JSONArray mJSONArray = new JSONArray();
                            mJSONArray.put(obj);
                            PocLogger
                                    .logVerboseFormat(
                                            getLifecycleClassName(),
                                            "KN_KAP_BT_INCOMING_ACC_EVENT_SELECT_TALKGROUP data to UI:--- "
                                                    + JsonSanitizer.flattenArray(mJSONArray));
                        } catch (Exception ex) {
                            PocLogger
                                    .logVerboseFormat(
                                            getLifecycleClassName(),
                                            "KN_KAP_BT_INCOMING_ACC_EVENT_SELECT_TALKGROUP Exception: "
                                                    + ex.getMessage());
                            ex.printStackTrace();
                        }
                        UIController.getInstance().getCallHandler()
                                .sendAccessoryEvent(obj);
                    } else {
                        PocLogger
                                .logVerboseFormat(getLifecycleClassName(),
                                        "KN_KAP_BT_INCOMING_ACC_EVENT_SELECT_TALKGROUP pData null");
                    }
                    break;

                case KN_KAP_BT_INCOMING_ACC_EVENT_CHANGE_SCAN_MODE:
                    PocLogger
                            .logVerboseFormat(getLifecycleClassName(),
                                    "---onKAPBTMsgReceivedCB() KN_KAP_BT_INCOMING_ACC_EVENT_CHANGE_SCAN_MODE Entry---");
                    if (pData != null) {
                        try {
                            JSONObject obj = new JSONObject();
                            JSONObject dataObj = new JSONObject();
                            obj.put(
                                    "eventType",
                                    kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_CHANGE_SCAN_MODE
                                            .swigValue());

                            long ptr = SWIGTYPE_p_void.getCPtr(pData);
                            kap_bt_change_ScanMode_param_info paramScanMode = new kap_bt_change_ScanMode_param_info(
                                    ptr, false);
                            kap_bt_change_ScanMode_enum eScanMode = paramScanMode
                                    .getEScanMode();
                            PocLogger
                                    .logVerboseFormat(getLifecycleClassName(),
                                            "scanMode value received is:=== "
                                                    + eScanMode);
                            // The value defaults to false and becomes true only for SCAN_MODE_ON,
                            // so any other mode value reads as off.
                            dataObj.put("scanModeChange", false);
                            if (eScanMode == kap_bt_change_ScanMode_enum.KAP_BT_SCAN_MODE_ON)
                                dataObj.put("scanModeChange", true);
                            obj.put("eventData",
                                    dataObj);
                            UIController.getInstance().getCallHandler()
                                    .sendAccessoryEvent(obj);
                        } catch (Exception ex) {
                            PocLogger
                                    .logVerboseFormat(getLifecycleClassName(),
                                            "onKAPBTMsgReceivedCB(): KN_KAP_BT_INCOMING_ACC_EVENT_CHANGE_SCAN_MODE Exception...");
                        }
                    } else {
                        PocLogger
                                .logVerboseFormat(getLifecycleClassName(),
                                        "KN_KAP_BT_INCOMING_ACC_EVENT_CHANGE_SCAN_MODE pData null");
                    }
                    break;

                case KN_KAP_BT_INCOMING_ACC_EVENT_VOLUME_UP:
                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                            "BT volume event received KN_KAP_BT_VOLUME_UP");
                    if (pData != null) {
                        int eventType = kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_VOLUME_UP
                                .swigValue();
                        long ptr = SWIGTYPE_p_void.getCPtr(pData);
                        kap_bt_mult_func_param_info amplParamInfo = new kap_bt_mult_func_param_info(
                                ptr, false);
                        // The accessory's entry value is passed as the tone volume without any
                        // range check.
                        int volume = amplParamInfo.getUEntry();
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "KN_KAP_BT_VOLUME_UPeventType: " + eventType
                                        + " volume: " + volume);
                        SoundPlayer
                                .getInstance(DroidApiManager.getContext()).playTone(1000, true, volume);
                    }
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_VOLUME_DOWN:
                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                            "BT volume event received KN_KAP_BT_VOLUME_DOWN");
                    if (pData != null) {
                        int eventType = kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_VOLUME_DOWN
                                .swigValue();
                        long ptr = SWIGTYPE_p_void.getCPtr(pData);
                        kap_bt_mult_func_param_info amplParamInfo = new kap_bt_mult_func_param_info(
                                ptr, false);
                        int volume = amplParamInfo.getUEntry();
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "KN_KAP_BT_VOLUME_DOWNeventType: " + eventType
                                        + " volume: " + volume);
                        SoundPlayer
                                .getInstance(DroidApiManager.getContext()).playTone(1001, true, volume);
                    }
                    break;

                // This event is only logged. Nothing is forwarded.
                case KN_KAP_BT_GET_EMERGENCY_STATE:
                    PocLogger
                            .logVerboseFormat(getLifecycleClassName(),
                                    "---onKAPBTMsgReceivedCB() KN_KAP_BT_GET_EMERGENCY_STATE Entry---");
                    break;

                case KN_KAP_BT_DECLARE_EMERGENCY:
                    PocLogger
                            .logVerboseFormat(getLifecycleClassName(),
                                    "---onKAPBTMsgReceivedCB() KN_KAP_BT_DECLARE_EMERGENCY Entry---");

                    PocLogger
                            .logSignal(PocLogger.ccdeTag,
                                    PocLogger.pluginCdeTag,
                                    PocLogger.cdePltTag,
                                    "CALLED KN_KAP_BT_DECLARE_EMERGENCY");
                    mEngineObserver.handleEvent(
                            EventType.EVENT_DECLARE_EMERGENCY,
                            KapCallType.CALL_TYPE_INVALID, null, null);
                    break;

                case KN_KAP_BT_CANCEL_EMERGENCY:
                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                            "---onKAPBTMsgReceivedCB() KN_KAP_BT_CANCEL_EMERGENCY Entry---");

                    PocLogger
                            .logSignal(PocLogger.ccdeTag,
                                    PocLogger.pluginCdeTag,
                                    PocLogger.cdePltTag,
                                    "CALLED KN_KAP_BT_CANCEL_EMERGENCY");

                    // Without a payload the cancel is only logged, and the UI gets no event.
                    if (pData != null) {
                        long ptr = SWIGTYPE_p_void.getCPtr(pData);
                        kap_bt_mult_func_param_info ampParaminfo = new kap_bt_mult_func_param_info(
                                ptr, false);
                        int cancelReason = ampParaminfo.getUEntry();
                        PocLogger
                                .logVerboseFormat(
                                        getLifecycleClassName(),
                                        "---onKAPBTMsgReceivedCB() KN_KAP_BT_CANCEL_EMERGENCY cancelReason---"
                                                + cancelReason);
                        JSONObject obj = new JSONObject();
                        JSONObject dataObj = new JSONObject();
                        obj.put(
                                "eventType",
                                kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_CANCEL_EMERGENCY
                                        .swigValue());
                        dataObj.put("cancelReason",
                                cancelReason);
                        obj.put("eventData",
                                dataObj);
                        UIController.getInstance().getCallHandler()
                                .sendAccessoryEvent(obj);

                    }

                    break;
                // Any event type not listed above is forwarded as EVENT_INVALID, so the observer
                // is told of unknown events.
                default:
                    mEngineObserver.handleEvent(EventType.EVENT_INVALID,
                            KapCallType.CALL_TYPE_INVALID, null, null);
                    break;
                }
            } catch (Exception ex) {
                // Every exception from the handling above ends here, so a failure in one event
                // never reaches the native caller.
                PocLogger
                        .logVerboseFormat(getLifecycleClassName(),
                                "----------KN_OnKapBtMsgReceivedCB() >>  Error! ----- "
                                        + ex.getMessage());
            }
        }

    // Native callback receiver that turns engine notifications (configuration, log upload, media and
    // sync status, push-to-talk notices, reconnect requests and presence changes) into calls on the
    // event router and engine observer.
        @Override
        public void KN_OnLocConfigReceivedCB(KN_Location_ConfigInfo pCfgInfo) {
            try {
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "---Rcvd " + "KN_OnLocConfigReceivedCB()" + "---");

                // Location configuration is handed to the shared holder. Failures are logged and
                // swallowed so they never propagate back into the native caller.
                LocationInfoHolder.InstanceHolder.getInstance().onConfigReceived(pCfgInfo);
            } catch (final Exception e) {
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), e.getMessage());
            }
        }

        @Override
        public void KN_OnLogUploadCompletedCB(KN_UploadLogDetails pUploadLogDetails, short is_success) {
            try{
                // A null details object aborts before anything is reported to the on-demand
                // logger.
                if(pUploadLogDetails == null){
                    PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(),"----- CdeObserver:KN_OnLogUploadCompletedCB() >> pUploadLogDetails is NULL; Aborting!");

                    return;
                }
                String fileName = pUploadLogDetails.getFileName();
                String filePath = pUploadLogDetails.getPFilePath();
                // Only the value 1 counts as success; any other short is treated as failure.
                boolean isSuccess = (is_success == 1);
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(),"----- CdeObserver:KN_OnLogUploadCompletedCB() >> FilePath=" + filePath + " FileName =" + fileName + " >> IsSuccess=" + isSuccess);
                OnDemandLogger.onLogUploadCompleted(filePath,fileName,isSuccess);
            }catch (Exception ex){
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(),"----- CdeObserver:KN_OnLogUploadCompletedCB() >> Error! " + ex.getMessage());
                ex.printStackTrace();
            }
        }

        @Override
        public void KN_OnMIDownloadAttStatusCallback(long ui_cb_id, KN_MI_FILE_DOWNLOAD_STATUS downloadStatus, KN_MIFileInfo miFile, KN_ERROR failureReason)
        {
            try {

                PocLogger.logSignal(PocLogger.ccdeTag,PocLogger.csk2Tag,PocLogger.cdePltTag,"RETURNED KN_OnShortDataStatusCB");
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnMIDownloadAttStatusCallback: ");
                JSONObject resultObj = new JSONObject();
                // The native enums are put straight into the JSON, so the UI receives their string
                // form.
                resultObj.put("dwnldSts", downloadStatus);
                resultObj.put("uiCbID", ui_cb_id);
                // miFile is dereferenced unchecked. A null value throws here, and the catch below
                // only prints the trace, so nothing is routed.
                resultObj.put("psFilePath", miFile.getPFilePath());
                resultObj.put("fileName", miFile.getChFileName());

                // The failure reason and download URL are added only for failed downloads.
                if (downloadStatus == KN_MI_FILE_DOWNLOAD_STATUS.MI_SERV_FDS_FILE_DOWNLOAD_FAILED) {
                    resultObj.put("enumFailureReason", failureReason);
                    resultObj.put("downloadURL", miFile.getSDownloadURL());
                }

                // A status that matches none of the known values leaves event null, and null is
                // still routed.
                MiDownloadStatus event = null;
                if (KN_MI_FILE_DOWNLOAD_STATUS.MI_SERV_FDS_FILE_DOWNLOAD_INVALID == downloadStatus) {
                    event = MiDownloadStatus.MI_SERV_FDS_FILE_DOWNLOAD_INVALID;
                } else if (KN_MI_FILE_DOWNLOAD_STATUS.MI_SERV_FDS_FILE_DOWNLOAD_INPROGRESS == downloadStatus) {
                    event = MiDownloadStatus.MI_SERV_FDS_FILE_DOWNLOAD_INPROGRESS;
                } else if (KN_MI_FILE_DOWNLOAD_STATUS.MI_SERV_FDS_FILE_DOWNLOAD_FAILED == downloadStatus) {
                    event = MiDownloadStatus.MI_SERV_FDS_FILE_DOWNLOAD_FAILED;
                } else if (KN_MI_FILE_DOWNLOAD_STATUS.MI_SERV_FDS_FILE_DOWNLOAD_SUCCESS == downloadStatus) {
                    event = MiDownloadStatus.MI_SERV_FDS_FILE_DOWNLOAD_SUCCESS;
                } else if (KN_MI_FILE_DOWNLOAD_STATUS.MI_SERV_FDS_FILE_NOT_DOWNLOAD == downloadStatus) {
                    event = MiDownloadStatus.MI_SERV_FDS_FILE_NOT_DOWNLOAD;
                }

                PocLogger.logSignal(PocLogger.cpltTag,PocLogger.pluginPltTag,PocLogger.cdeUiTag,"SEND KN_OnMIDownloadAttStatusCallback");
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnMIDownloadAttStatusCallback: " + resultObj.toString());
                UIController.getInstance().getMiSyncListener().onMiDownloadStatus(event, resultObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void KN_OnMIUpdateFlagsCallback(long ui_cb_id, KN_MI_FLAG_UPDATE_STATUS miFlagStatus, KN_ERROR failureReason) {
            try {

                PocLogger.logSignal(PocLogger.ccdeTag,PocLogger.csk2Tag,PocLogger.cdePltTag,"RETURNED KN_OnMIUpdateFlagsCallbackk");
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnMIUpdateFlagsCallback: ");
                JSONObject resultObj = new JSONObject();
                resultObj.put("updateSts", miFlagStatus);
                resultObj.put("uiCbID", ui_cb_id);

                // The failure reason is included only when the update failed.
                if (miFlagStatus == KN_MI_FLAG_UPDATE_STATUS.KN_MI_UPDATE_FAILURE) {
                    resultObj.put("failureReason", failureReason);
                }

                // An unknown flag status routes a null event.
                MiUpdateStatus event = null;
                if (KN_MI_FLAG_UPDATE_STATUS.KN_MI_UPDATE_INVALID == miFlagStatus) {
                    event = MiUpdateStatus.KN_MI_UPDATE_INVALID;
                } else if (KN_MI_FLAG_UPDATE_STATUS.KN_MI_UPDATE_INPROGRESS == miFlagStatus) {
                    event = MiUpdateStatus.KN_MI_UPDATE_INPROGRESS;
                } else if (KN_MI_FLAG_UPDATE_STATUS.KN_MI_UPDATE_FAILURE == miFlagStatus) {
                    event = MiUpdateStatus.KN_MI_UPDATE_FAILURE;
                } else if (KN_MI_FLAG_UPDATE_STATUS.KN_MI_UPDATE_SUCCESS == miFlagStatus) {
                    event = MiUpdateStatus.KN_MI_UPDATE_SUCCESS;
                }

                PocLogger.logSignal(PocLogger.cpltTag,PocLogger.pluginPltTag,PocLogger.cdeUiTag,"SEND KN_OnMIUpdateFlagsCallback");
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnMIUpdateFlagsCallback: " + resultObj.toString());
                UIController.getInstance().getMiSyncListener().onMiUpdateFlags(event, resultObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void KN_OnMISyncStatusCallback(KN_MI_SYNC_STATUS syncStatus, KN_ERROR failureReason) {
            try {
                PocLogger.logSignal(PocLogger.ccdeTag,PocLogger.csk2Tag,PocLogger.cdePltTag,"RETURNED KN_OnMISyncStatusCallback");
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnMISyncStatusCallback()");
                JSONObject resultObj = new JSONObject();
                resultObj.put("enumSyncStatus", syncStatus);
                // The failure reason is always included for sync status, whatever the outcome.
                resultObj.put("enumFailureReason", failureReason);

                // An unrecognised sync status routes a null event.
                MiSyncState event = null;
                if (KN_MI_SYNC_STATUS.KN_MI_SYNC_INVALID == syncStatus) {
                    event = MiSyncState.KN_MI_SYNC_INVALID;
                } else if (KN_MI_SYNC_STATUS.KN_MI_SYNC_BEGUN == syncStatus) {
                    event = MiSyncState.KN_MI_SYNC_BEGUN;
                } else if (KN_MI_SYNC_STATUS.KN_MI_SYNC_FAILURE == syncStatus) {
                    event = MiSyncState.KN_MI_SYNC_FAILURE;
                } else if (KN_MI_SYNC_STATUS.KN_MI_SYNC_ABORTED == syncStatus) {
                    event = MiSyncState.KN_MI_SYNC_ABORTED;
                } else if (KN_MI_SYNC_STATUS.KN_MI_SYNC_ENDED == syncStatus) {
                    event = MiSyncState.KN_MI_SYNC_ENDED;
                }

                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "SEND KN_OnMISyncStatusCallback: " + resultObj.toString());
                UIController.getInstance().getMiSyncListener().onMiSyncStatus(event, resultObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void KN_OnMISyncDataCallback(final KN_MIString synDataStr)
        {
            PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnMISyncDataCallback()");
            try {

                PocLogger.logSignal(PocLogger.ccdeTag,PocLogger.csk2Tag,PocLogger.cdePltTag,"KN_OnMISyncStatusCallback");
                // A payload that is not valid JSON, or a null synDataStr, ends in the catch and
                // nothing is forwarded.
                JSONObject syncDataStrJson = new JSONObject(synDataStr.getPJsonData());
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "SEND KN_OnMISyncStatusCallback: " + syncDataStrJson.toString());
                UIController.getInstance().getMiSyncListener().onMiSyncData(syncDataStrJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void KN_OnPTXNotificationReceivedCB(final KN_PTXNotificationInfo pushNotification) {
            // pushNotification is dereferenced before any try block, so a null argument throws out
            // of the callback.
            KN_PTX_NOTIFICATION_TYPE notificationType = pushNotification.getNotificationType();
            KN_PushNotificationMessage notificationMessage = pushNotification.getNotificationMessage();

            PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "[KN-PTX]---------KN_OnPTXNotificationReceivedCB -------- Type:" + notificationType);

            // Both notification paths being disabled drops the notice before any wake lock or
            // request work is done.
            if (AppState.qppPtxEnabled == false && AppState.ptxSipPushEnabled == false) {
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "[KN-PTX] KN_OnPTXNotificationReceivedCB() >> QPP-PTX and PTX SIP Push Notification not supported. QPP: " + AppState.qppPtxEnabled + "\t SIP Push Not:" + AppState.ptxSipPushEnabled);
                return;
            }

            try {
                CdeInterface ci = (CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);

                // The wake lock is taken only when the active bearer is Wi-Fi and the SDK level is
                // above 29. Any other bearer, older platform or null interface skips it.
                if (ci != null && ci.getBearerType() == BearerType.ENUM_NETWORK_BEARER_WIFI && Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    final PowerManager pm = (PowerManager) DroidApiManager.getContext().getSystemService(Context.POWER_SERVICE);
                    // The wake lock is created lazily and reused on later notifications. It is
                    // never replaced once set.
                    if (CdeLifecycleManager.getWakeLock(CdeLifecycleManager.this) == null) {
                        CdeLifecycleManager.setWakeLock(CdeLifecycleManager.this, pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "pttclient:POC SIP NOTIFY PARTIAL_WAKE_LOCK"));
                    }

                    if (!CdeLifecycleManager.getWakeLock(CdeLifecycleManager.this).isHeld()) {
                        // The acquire is bounded at 20000 ms, so the lock releases itself after 20
                        // seconds even though nothing here calls release. Checking isHeld first
                        // keeps repeated notifications from stacking acquisitions.
                        CdeLifecycleManager.getWakeLock(CdeLifecycleManager.this).acquire(20000L);
                        PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "---------KN_OnPTXNotificationReceivedCB ----- wakelock acquired for PTX ");
                    }
                }
            } catch (Exception e) {
                PocLogger.logError(CdeLifecycleManager.getLifecycleClassName(), "---------KN_OnPTXNotificationReceivedCB ----- Exception acquiring wakelock ");
            }

            String service;

            if (notificationType == KN_PTX_NOTIFICATION_TYPE.KN_PTX_NOTIFICATION_TYPE_PTX_NOTIFY)
                service = "ptx_notify_req";
            else if (notificationType == KN_PTX_NOTIFICATION_TYPE.KN_PTX_NOTIFICATION_TYPE_GEO_FENCE_CROSS_NOTIFY)
                service = "geo_fence_cross_notify_req";
            else {
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "[KN-PTX] KN_OnPTXNotificationReceivedCB Invalide Notification Type, So Returning!!!");
                return;
            }

            JSONObject sipNotifyRequest = new JSONObject();
            JSONObject request = new JSONObject();

            try {
                // A non-empty JSON payload is handled directly as the service result. An empty
                // one, with a length of zero, falls back to a notify request that carries only the
                // meta document id.
                if (notificationMessage.getIJsonMsgLen() > 0) {
                    JSONObject jsonRfy = new JSONObject(notificationMessage.getPJsonMsg());
                    CdeLifecycleManager.handleResult(CdeLifecycleManager.this, service, jsonRfy);
                } else {
                    request.put("ptx_msg_ref_id", pushNotification.getPtxMetaDocID());

                    // The fallback request always uses the "ptx_notify_req" type, even when the
                    // notification was a geo-fence crossing.
                    sipNotifyRequest.put("type", "ptx_notify_req");
                    sipNotifyRequest.put("ptx_notify_req", request);

                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED PushToXCBInterface.sipNotify");
                    UIController.getInstance().getSettingsState().sendNotification(sipNotifyRequest);
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void KN_OnServerRequestSendingCB(KN_OPERATION_TYPE kopType) {
            PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(),"------------- KN_OnServerRequestSendingCB: " + kopType);
            // This only logs a missing observer and does not return. The MSISDN branch below
            // checks again before using it.
            if (CdeLifecycleManager.getEngineObserver(CdeLifecycleManager.this) == null) {
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(),"------------- mEngineObserver is null: ");
            }
            switch (kopType) {
                case KN_OPTYPE_LOGIN: {
                    // Log uploads are allowed from the first login request onward.
                    OnDemandLogger.setUploadLogsAllowed(true);

                    // A call count of exactly 25 reports roaming-enabled instead of the usual
                    // fallback. Both branches set engine state 18 first, so observers see the same
                    // state either way.
                    if (CdeLifecycleManager.getEngineState(CdeLifecycleManager.this) == 25) {
                        PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "------------- Roaming Retry --------------------");
                        CdeLifecycleManager.setEngineState(CdeLifecycleManager.this, 18);
                        // The engine observer is dereferenced without a null check here. The check
                        // above only logs, so a null observer throws on login.
                        CdeLifecycleManager.getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_CALLBACK_ROAMING_ENABLED, ErrorCode.ENUM_SUCCESS);
                    } else {
                        CdeLifecycleManager.setEngineState(CdeLifecycleManager.this, 18);
                        CdeLifecycleManager.getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_OPERATION_FALLBACK_TO_CONTACTING_SERVER, ErrorCode.ENUM_SUCCESS);
                    }
                }
                break;
                case KN_OPTYPE_MSISDN_CHANGE_ACTIVATION:
                    // All MSISDN-change work, including the reset and settings reapply, is skipped
                    // when no observer is set.
                    if (CdeLifecycleManager.getEngineObserver(CdeLifecycleManager.this) != null) {
                        // The lite interface is reset before settings are reapplied and the state
                        // changes, so the reapply runs against reset state.
                        if (FeatureFlags2.couchbaseEnabled) {
                            ((CbLiteBridge) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CBLITE_INTERFACE)).reset();
                        }
                        UIController.getInstance().getLockState().applySettings(AppState.getInstance().getSettings());
                        CdeLifecycleManager.setEngineState(CdeLifecycleManager.this, 18);
                        CdeLifecycleManager.getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_OPERATION_FALLBACK_TO_CONTACTING_SERVER, ErrorCode.ENUM_SUCCESS);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void KN_OnReConnectRequestCB(KN_RECONNECT_REASON reconnectReason) {
            PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(),"------------- KN_OnReConnectRequestCB: " + reconnectReason);
            if (CdeLifecycleManager.getEngineObserver(CdeLifecycleManager.this) != null) {
                switch (reconnectReason) {
                    case KN_REASON_CONFIG_INFO_CHANGE: {
                        // State 19 is set before notifying the observer of the config change, so a
                        // state read inside the callback already sees 19.
                        CdeLifecycleManager.setEngineState(CdeLifecycleManager.this, 19);
                        CdeLifecycleManager.getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_OPERATION_CONFIG_CHANGE, ErrorCode.ENUM_SUCCESS);
                    }
                    break;

                    default:
                        break;
                }

            }
        }

        @Override
        public void KN_OnSelfPresenceChangeCB(SWIGTYPE_p_KN_PRESENCE_STATUS presence_state)
        {
            try {
                // Presence defaults to available. Only DND and offline map to anything else; every
                // other native status reports as available.
                PresenceState pmPresence = PresenceState.ENUM_PRESENCE_AVAILABLE;
                // The native status arrives as an opaque pointer type, so it is converted to its
                // integer value before being matched against the Java enum.
                int presenceValue = CdeApi.get_enum_KN_PRESENCE_STATUS(presence_state);

                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnSelfPresenceChangeCB; presenceValue =  " + presenceValue);

                if (KN_PRESENCE_STATUS.swigToEnum(presenceValue) == KN_PRESENCE_STATUS.KN_ICON_DND)
                    pmPresence = PresenceState.ENUM_PRESENCE_DND;
                else if (KN_PRESENCE_STATUS.swigToEnum(presenceValue) == KN_PRESENCE_STATUS.KN_ICON_OFFLINE)
                    pmPresence = PresenceState.ENUM_PRESENCE_OFFLINE;

                // A presence change is dropped silently when no observer is registered.
                if (CdeLifecycleManager.getEngineObserver(CdeLifecycleManager.this) != null)
                    CdeLifecycleManager.getEngineObserver(CdeLifecycleManager.this).onPresenceChanged(pmPresence, UIController.getInstance().isManualLoginRequired());
            } catch (final Exception e) {
                PocLogger.logThrowable(CdeLifecycleManager.getLifecycleClassName(), e);
            }
        }

    /**
     * Receives server responses from the native layer. Every branch reads the observer through
     * getEngineObserver at the moment of use, so a missing observer is checked per branch and not
     * once up front.
     */

        /**
         * Dispatches on operation type and then on response code. In many branches the engine
         * state and the settings are written before the observer null check, so they change even
         * when nobody is listening. Operation types not listed fall to the default branch and
         * return without any effect.
         */
        @Override
        public void KN_OnServerResponseRecievedCB(KN_OPERATION_TYPE errorcode, KN_SERVER_RESPONSE_CODE responseCode, SWIGTYPE_p_void pData){
            PocLogger.logVerboseFormat(getLifecycleClassName(),"KN_OnServerResponseRecievedCB: " +
                    "errorcode " + errorcode + "responseCode : "
                    + responseCode + " mEngineObserver is " + getEngineObserver(CdeLifecycleManager.this));
            // Only the client-upgrade branch assigns this, from the deny info's status code. It is
            // passed to onClientUpgradeNotificationReceived and is not read anywhere else.
            int status;
            // Placeholder member URI, reported as "0" when the native layer sends no payload for
            // the member-state operations.
            String memberUri = "0";
            switch (errorcode) {
                case KN_OPTYPE_LOGIN: {
                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                            "--- KN_OnServerResponseRecievedCB: KN_LOGIN_RESPONSE ---");

                    // Every login response first moves the state to 3. The success,
                    // user-login-success, version-not-supported and feature-not-supported codes
                    // leave it at 3. Every other code overwrites it in its own branch below.
                    setEngineState(CdeLifecycleManager.this, 3);
                    DroidApiManager.getInstance().onLoginResponse();
                    // Connection reset happens before the response code is examined, so it runs
                    // for failed logins as well as successful ones.
                    if (FeatureFlags2.resetConnectionOnLogin)
                        ConnectionManager.getInstance().reset();
                    if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                        // With no observer, a successful login returns here. The service state and
                        // the explicit-login flag below are then left unchanged, so they are only
                        // updated when an observer is present.
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        ServiceState2.getInstance().setServiceState(2);
                        SettingsManager2.getInstance().setExplicitLinkCalled(false);
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                ServiceEventType.ENUM_OPERATION_LOGIN_SUCCESS, ErrorCode.ENUM_SUCCESS);

                    } else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_ROAMING_DISABLED) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "-------------- KN_SERV_ROAMING_DISABLED ----------");
                        // State 25 is what the logout-success branch checks to suppress its normal
                        // handling while roaming is disabled.
                        setEngineState(CdeLifecycleManager.this, 25);
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(
                                            ServiceEventType.ENUM_CALLBACK_ROAMING_DISABLED, ErrorCode.ENUM_SUCCESS);
                        }
                    }
                    else if(responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_LOGIN_IN_PROGRESS) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "---------------------- KN_SERV_LOGIN_IN_PROGRESS --------------");
                        // Auto-start is armed before the observer is notified, so the fallback to
                        // contacting the server is retried even without an observer.
                        AppState.getInstance().setAutoStart(true);
                        setEngineState(CdeLifecycleManager.this, 18);
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(ServiceEventType.ENUM_OPERATION_FALLBACK_TO_CONTACTING_SERVER, ErrorCode.ENUM_SUCCESS);
                        }
                    } else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_LOGIN_AUTH_FAILED) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "---------------------- KN_SERV_LOGIN_AUTH_FAILED --------------");
                        setEngineState(CdeLifecycleManager.this, 4);
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(ServiceEventType.ENUM_OPERATION_APP_SERVICE_ACTIVATE, ErrorCode.ENUM_SUCCESS);
                        }
                    } else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_CONFIG_URI_UPDATED) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "---------------------- KN_SERV_CONFIG_URI_UPDATED --------------");
                        setEngineState(CdeLifecycleManager.this, 4);
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(ServiceEventType.ENUM_OPERATION_CONFIG_URI_UPDATED, ErrorCode.ENUM_SUCCESS);
                        }
                    } else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_SERVER_FORCED_LOGOUT) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "---------------------- KN_SERV_SERVER_FORCED_LOGOUT --------------");
                        setEngineState(CdeLifecycleManager.this, 19);
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(ServiceEventType.ENUM_OPERATION_SERVER_FORCED_LOGOUT, ErrorCode.ENUM_SUCCESS);
                        }
                    }  else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_PARTIAL_SVC_OCCURED) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "---------------------- KN_SERV_PARTIAL_SVC_OCCURED --------------");
                        setEngineState(CdeLifecycleManager.this, 18);
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(ServiceEventType.ENUM_OPERATION_PARTIAL_SERVICE_OCCURED, ErrorCode.ENUM_SUCCESS);
                        }
                    } else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_VERSION_NOT_SUPPORTED) {
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(ServiceEventType.ENUM_OPERATION_LOGIN_FAILED, ErrorCode.ENUM_VERSION_NOT_SUPPORTED);
                        }
                    } else if(responseCode == KN_SERVER_RESPONSE_CODE.KN_SER_USER_LOGIN_SUCCESS) {
                    }
                    else if ( responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_FEATURE_NOT_SUPPORTED ) {
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(ServiceEventType.ENUM_OPERATION_LOGIN_FAILED, ErrorCode.ENUM_SERV_FEATURE_NOT_SUPPORTED);
                        }
                    }
                    else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_DEVICE_NOT_SUPPORTED) {
                        setEngineState(CdeLifecycleManager.this, 8);
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                    ServiceEventType.ENUM_OPERATION_APP_SERVICE_ACTIVATE, ErrorCode.ENUM_DEVICE_NOT_SUPPORTED);
                        }
                    } else {
                        // Any unlisted login response code counts as a failure: state 9, and the
                        // location cache is cleared before the observer is told.
                        setEngineState(CdeLifecycleManager.this, 9);
                        LocationInfoHolder.InstanceHolder.getInstance().clearCache();

                        SubscriptionState subscriptionStatus = getSubscriptionStatus();
                        if (subscriptionStatus == SubscriptionState.ENUM_SUBSCRIPTION_CANCELLED
                                && subscriptionStatus == SubscriptionState.ENUM_SUBSCRIPTION_DELETED) {
                            return;
                        }
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                    ServiceEventType.ENUM_OPERATION_LOGIN_FAILED, ErrorCode.ENUM_FAILURE);
                        }
                    }
                }
                break;
                case KN_OPTYPE_UPDATE_FEATURE_SET: {
                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                            "---------------------- KN_OPTYPE_UPDATE_FEATURE_SET --------------");
                    if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            // This comparison alone chooses between an app login and the
                            // pending-user-switch / InstaDrx handling below. When neither of those
                            // flags is set in the else branch, the observer gets no status at all.
                            if (DroidApiManager.getInstance().getScale() < DroidApiManager.getInstance().getCurrentVersionCode()) {
                                PocLogger.logVerboseFormat(getLifecycleClassName(),
                                        "------------ In KN_OPTYPE_UPDATE_FEATURE_SET------ ");
                                if(!AppState.getInstance().isRegistrationMode()){
                                    // The registration flag is only raised when registration mode
                                    // is off. An existing registration mode is left as it is.
                                    AppState.getInstance().setRegistrationFlag(true);
                                }
                                PocLogger.logVerboseFormat(getLifecycleClassName(),
                                        "------------ In KN_OPTYPE_UPDATE_FEATURE_SET ENUM_OPERATION_USER_LOGIN------ "
                                                + ((DroidApiManager.getInstance().getProtocolVersion() >= 8.3) ? true : false));
                                getEngineObserver(CdeLifecycleManager.this)
                                        .onOperationStatus(ServiceEventType.ENUM_OPERATION_APP_LOGIN, ErrorCode.ENUM_SUCCESS);
                            } else {
                                // The pending user switch is consumed here before notifying, so a
                                // repeated feature-set response does not trigger a second login.
                                if (AppState.getInstance().isPendingUserSwitch()) {
                                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                                            "------------ In KN_OPTYPE_UPDATE_FEATURE_SET------ ");
                                    AppState.getInstance().setPendingUserSwitch(false);
                                    if (FeatureFlags2.userLoginOnFeatureUpdate) {
                                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                                "------------ In KN_OPTYPE_UPDATE_FEATURE_SET ENUM_OPERATION_USER_LOGIN------ ");
                                        getEngineObserver(CdeLifecycleManager.this)
                                                .onOperationStatus(ServiceEventType.ENUM_OPERATION_USER_LOGIN, ErrorCode.ENUM_SUCCESS);
                                    } else {
                                        getEngineObserver(CdeLifecycleManager.this)
                                                .onOperationStatus(ServiceEventType.ENUM_OPERATION_APP_LOGIN, ErrorCode.ENUM_SUCCESS);
                                    }
                                } else if (AppState.getInstance().isInstaDrxPending()) {
                                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                                            "------------ In KN_OPTYPE_UPDATE_FEATURE_SET  for InstaDrx featureBit update------ ");
                                    AppState.getInstance().setInstaDrxPending(false);
                                    AppState.getInstance().setDrxEnabledFlag(true);
                                    if (FeatureFlags2.userLoginOnFeatureUpdate) {
                                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                                "------------ In KN_OPTYPE_UPDATE_FEATURE_SET ENUM_OPERATION_USER_LOGIN------ ");
                                        getEngineObserver(CdeLifecycleManager.this)
                                                .onOperationStatus(ServiceEventType.ENUM_OPERATION_USER_LOGIN, ErrorCode.ENUM_SUCCESS);
                                    } else {
                                        getEngineObserver(CdeLifecycleManager.this)
                                                .onOperationStatus(ServiceEventType.ENUM_OPERATION_APP_LOGIN, ErrorCode.ENUM_SUCCESS);
                                    }
                                }
                            }
                            // Clears InstaDrx pending on every successful feature-set path that
                            // has an observer, including the app-login path above. A flag left set
                            // is never acted on by a later success.
                            if(AppState.getInstance().isInstaDrxPending()){
                                AppState.getInstance().setInstaDrxPending(false);
                            }
                        }
                    } else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_AUTH_FAILED) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "---------------------- KN_SERV_AUTH_FAILED going for reactivation--------------");
                        // Auth failure leads to reactivation (state 4). Both pending flags are
                        // dropped so they do not fire after the device is re-activated.
                        setEngineState(CdeLifecycleManager.this, 4);
                        AppState.getInstance().setPendingUserSwitch(false);
                        if(AppState.getInstance().isInstaDrxPending()){
                            AppState.getInstance().setInstaDrxPending(false);
                        }
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                    ServiceEventType.ENUM_OPERATION_APP_SERVICE_ACTIVATE, ErrorCode.ENUM_SUCCESS);
                        }
                    } else {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "---------------------- ENUM_STATE_LOGIN_FAILED --------------");
                        // Any other feature-set response is a login failure (state 9). InstaDrx
                        // pending is cleared here as on every other outcome.
                        setEngineState(CdeLifecycleManager.this, 9);
                        if(AppState.getInstance().isInstaDrxPending()){
                            AppState.getInstance().setInstaDrxPending(false);
                        }
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(ServiceEventType.ENUM_OPERATION_LOGIN_FAILED, ErrorCode.ENUM_SUCCESS);
                        }
                    }
                }
                break;
                case KN_OPTYPE_LOGOUT: {
                    if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_LOGOUT_SUCCESS) {
                        // Logout while roaming is disabled keeps state 25 and skips the auto-start
                        // and the app-stop notification. Otherwise state 2 would hide the roaming
                        // condition.
                        if(getEngineState(CdeLifecycleManager.this) == 25 /* ENUM_STATE_ROAMING_DISABLED */) {
                            PocLogger.logVerboseFormat(getLifecycleClassName(),"----------- Roaming Disabled ---------");
                            return;
                        }
                        // State 2 is set before the observer check, so a successful logout is
                        // recorded even with no observer.
                        setEngineState(CdeLifecycleManager.this, 2);
                        if (FeatureFlags2.autoStartEnabled) {
                            // Auto-start is not re-armed while a network recovery is pending. This
                            // avoids starting a second start-up path alongside the recovery.
                            if (!AppState.getInstance().isNetworkRecoveryPending())
                                AppState.getInstance().setAutoStart(true);
                        }
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this)
                                .onOperationStatus(
                                        ServiceEventType.ENUM_OPERATION_APP_STOP, ErrorCode.ENUM_SUCCESS);
                    } else if ( responseCode == KN_SERVER_RESPONSE_CODE.KN_SER_ACCESS_TOKEN_INVALID){
                        // Queued requests are dropped first, so nothing is sent with the invalid
                        // token after this point.
                        PoCAlertQueue.getInstance().clearQueue();
                        AppInitManager.getInstance().setResumed(false);
                        EngineListener alertNotifier = null;
                        if(LifecyclePlugin.Instance.getInstance().getServiceListener() != null){
                            alertNotifier = LifecyclePlugin.Instance.getInstance().getServiceListener();
                            alertNotifier.onContactInfoRequest(UIController.getInstance().getContext());
                        }

                        if(FeatureFlags2.nonIpaAlertsEnabled && alertNotifier != null){
                            alertNotifier.onLoginRefresh(UIController.getInstance().getContext(), false);
                        }
                        JSONObject callbackData1 = new JSONObject();
                        // The static flag is set before the callback listener is invoked below, so
                        // the listener can already observe it.
                        AppState.accessTokenInvalid = true;
                        AppRestartStateMachine.getInstance().setState(57);
                        try {
                            callbackData1.put("operationType", KN_OPERATION_TYPE.KN_OPTYPE_LOGOUT.swigValue());
                            callbackData1.put("responseCode", KN_SERVER_RESPONSE_CODE.KN_SER_ACCESS_TOKEN_INVALID.swigValue());
                            // The user-less marker is only added when user-less login is enabled
                            // and the ring path is 2. Otherwise the payload carries just the two
                            // codes.
                            if(FeatureFlags2.userlessLoginEnabled){
                                if (SettingsManager2.getInstance().getCurrentActiveUser() == 2) {
                                    callbackData1.put("isExplicitViaUserLess", true);
                                    PocLogger.logVerboseFormat(getLifecycleClassName(), " STATE_LOGOUT_ACCESS_TOKEN_INVALID ?, switch back to implicit login");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        PocLogger.logVerboseFormat(getLifecycleClassName(),"KN_SER_ACCESS_TOKEN_INVALID: ");
                        PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED onServerResponseRecievedCB");
                        // The callback listener is always notified of an invalid token. The
                        // observer and the state change further down depend on the auto-start
                        // flag.
                        UIController.getInstance().getCallbackListener().onServerResponse(callbackData1);
                        LocationInfoHolder.InstanceHolder.getInstance().clearCache();
                        // Without auto-start, the engine state is left as it was and the observer
                        // is not told. Only the listener notification above reports the event.
                        if (FeatureFlags2.autoStartEnabled) {
                            if (getEngineObserver(CdeLifecycleManager.this) == null) {
                                return;
                            }
                            // State 5 and auto-start are set only after the observer check, so
                            // both require an observer.
                            setEngineState(CdeLifecycleManager.this, 5);
                            AppState.getInstance().setAutoStart(true);
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(ServiceEventType.ENUM_OPERATION_APP_STOP, ErrorCode.ENUM_ACCESS_TOKEN_INVALID);
                         }
                    }
                }
                break;
                case KN_OPTYPE_VOICECALL_FLAG:
                    if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS)
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                ServiceEventType.ENUM_OPERATION_VOICECALL_FLAG, ErrorCode.ENUM_SUCCESS);
                    else
                        getEngineObserver(CdeLifecycleManager.this)
                                .onOperationStatus(
                                        ServiceEventType.ENUM_OPERATION_VOICECALL_FLAG, ErrorCode.ENUM_FAILURE);
                    break;
                case KN_OPTYPE_ALL_REG_SUCCESS:
                    if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                        // All registrations completing sets state 3 and the static success flag.
                        // Other response codes for this operation are ignored.
                        setEngineState(CdeLifecycleManager.this, 3);
                        // Only instance creation matters here. The flag itself is static.
                        AppState.getInstance();
                        AppState.allRegSuccess = true;
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(ServiceEventType.ENUM_OPERATION_ALL_REG_SUCCESS, ErrorCode.ENUM_SUCCESS);
                        }
                    }
                    break;
                case KN_OPTYPE_ADD_CONTACT: {
                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                            "KN_OnServerResponseRecievedCB: KN_ADD_CONTACT_RESPONSE");
                    // Success is silent. Only failures reach the observer, and the contact result
                    // arrives through other callbacks.
                    if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                    } else {
                        if (FeatureFlags2.nonIpaAlertsEnabled) {
                            if (!FeatureFlags2.nonIpaAlertsEnabled) {
                                return;
                            } else {
                                AppState.getInstance().clearNonIpaAlerts();
                            }
                        }
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this)
                                .onOperationStatus(
                                        ServiceEventType.ENUM_OPERATION_ADD_CONTACTS, ErrorCode.ENUM_FAILURE);
                    }
                }
                break;
                case KN_OPTYPE_DELETE_CONTACT:
                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                            "KN_OnServerResponseRecievedCB: KN_DELETE_CONTACT_RESPONSE");
                    if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                    } else {
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }

                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                ServiceEventType.ENUM_OPERATION_DELETE_CONTACTS, ErrorCode.ENUM_FAILURE);

                    }
                    break;

                case KN_OPTYPE_RENAME_CONTACT: {
                    // Same pattern for the edit, name, group and member operations below: only a
                    // non-success code is reported, as ENUM_FAILURE.
                    if (responseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                ServiceEventType.ENUM_OPERATION_EDIT_CONTACT, ErrorCode.ENUM_FAILURE);
                    }
                }
                break;
                case KN_OPTYPE_UPDATE_SUBSCRIBER_NAME: {
                    if (responseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                ServiceEventType.ENUM_OPERATION_SELF_NAME_UPDATED, ErrorCode.ENUM_FAILURE);
                    }
                }
                break;
                case KN_OPTYPE_CREATE_GROUP: {
                    if (responseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this)
                                .onOperationStatus(ServiceEventType.ENUM_OPERATION_ADD_GROUP, ErrorCode.ENUM_FAILURE);
                    }
                }
                break;
                case KN_OPTYPE_CAMPED_GROUP_UPDATE: {
                    // With the camped-group feature off, both success and failure are only logged,
                    // and the observer hears nothing.
                    if(AppState.campedGroupUpdateEnabled) {
                        if (responseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                            if (getEngineObserver(CdeLifecycleManager.this) == null) {
                                return;
                            }
                            getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                    ServiceEventType.ENUM_OPERATION_CAMPED_GROUP_UPDATE, ErrorCode.ENUM_FAILURE);
                        } else {
                            if (getEngineObserver(CdeLifecycleManager.this) == null) {
                                return;
                            }
                            getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                    ServiceEventType.ENUM_OPERATION_CAMPED_GROUP_UPDATE, ErrorCode.ENUM_SUCCESS);

                        }
                    }
                    else {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "----------- KN_OPTYPE_CAMPED_GROUP_UPDATE : Feature disabled ---------");
                    }
                }
                break;

                    case KN_OPTYPE_DELETE_GROUP: {
                    if (responseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                ServiceEventType.ENUM_OPERATION_DELETE_GROUP, ErrorCode.ENUM_FAILURE);
                    }
                }
                break;
                case KN_OPTYPE_UPDATE_GROUP: {
                    if (responseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                ServiceEventType.ENUM_OPERATION_UPDATE_GROUP, ErrorCode.ENUM_FAILURE);
                    }
                }
                break;
                case KN_OPTYPE_ACTIVATION: {
                    if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_ACT_HTTP_FAILED) {
                        // HTTP failure, SMS failure and unsupported device all set state 8.
                        // Version-not-supported leaves the state untouched.
                        setEngineState(CdeLifecycleManager.this, 8);
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this)
                                .onOperationStatus(
                                        ServiceEventType.ENUM_OPERATION_APP_SERVICE_ACTIVATE,
                                        ErrorCode.ENUM_FAILURE);
                    } else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_ACT_SMS_FAILED) {
                        setEngineState(CdeLifecycleManager.this, 8);
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this)
                                .onOperationStatus(
                                        ServiceEventType.ENUM_OPERATION_APP_SERVICE_ACTIVATE,
                                        ErrorCode.ENUM_ACTIVATION_SMS_DELIVERY_FAILED);
                    }else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_DEVICE_NOT_SUPPORTED) {
                        setEngineState(CdeLifecycleManager.this, 8);
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this)
                                .onOperationStatus(
                                        ServiceEventType.ENUM_OPERATION_APP_SERVICE_ACTIVATE,
                                        ErrorCode.ENUM_DEVICE_NOT_SUPPORTED);
                    }else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_VERSION_NOT_SUPPORTED) {
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this)
                                .onOperationStatus(
                                        ServiceEventType.ENUM_OPERATION_APP_SERVICE_ACTIVATE,
                                        ErrorCode.ENUM_VERSION_NOT_SUPPORTED);
                    } else if(responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {

                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "KN_OnServerResponseRecievedCB: KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS");
                        // A fresh call object is installed before activation is announced, so no
                        // call data from before activation remains.
                        PocMisc.getInstance().setCallObject(new JSONObject());
                        DroidApiManager.getInstance().onActivationSuccess();
                        if(DeviceSpecificConfiguration.isCcForIpv6Enabled()){
                            // The old carrier type must be read before updateCarrierType. The
                            // comparison below is the only way the change is detected.
                            CarrierType oldCarrierType = AppState.getInstance()
                                    .getCarrierType();
                            enableCrossCarrierSupport();

                            PocLogger.logVerboseFormat(getLifecycleClassName(), "KN_SERV_STATUS_SUCCESS - Previous CarrierType ="
                                    + oldCarrierType + " Current CarrierType ="
                                    + AppState.getInstance().getCarrierType());
                            if (oldCarrierType != AppState.getInstance().getCarrierType()) {
                                // Runs on its own thread so the native callback thread is not
                                // blocked by the network check. Event 34 is raised when a carrier
                                // check is needed and Wi-Fi is up. Otherwise event 29 is raised.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Thread.currentThread().setName("KN_SERV_STATUS_SUCCESSThread");
                                        if (AppState.getInstance().isCarrierCheckNeeded()
                                                && DroidApiManager.getInstance().isWifiUp()) {
                                            JNIBridge.receivedEventString(
                                                    34, "",
                                                    "", -1L);
                                            AppState.getInstance();
                                            // Only inside the Wi-Fi branch: when PTX over the
                                            // default network is enabled but that network is
                                            // inactive, the default network is cleared and a PTT
                                            // release task is scheduled.
                                            if (AppState.ptxOverDefaultNetworkEnabled
                                                    && !AppState.getInstance().defaultNetworkActive) {
                                                PocLogger.logVerboseFormat(getLifecycleClassName(),
                                                        "Send PTX over Default Network...");
                                                PocMisc.getInstance().setDefaultNetwork(null);
                                                APIAgent.getInstance().setPttReleaseTask(true);
                                            }
                                        } else {
                                            JNIBridge.receivedEventString(
                                                    29, "",
                                                    "", -1L);
                                        }
                                    }
                                }).start();

                            }
                        }

                        // The activated flag and state 18 are set before the observer check, so
                        // they persist even when the observer is missing.
                        AppState.subscriberActivated = true;
                        setEngineState(CdeLifecycleManager.this, 18);
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this)
                                .onOperationStatus(
                                        ServiceEventType.ENUM_CALLBACK_SUBSCRIBER_ACTIVATED, ErrorCode.ENUM_SUCCESS);
                        // Explicit login and external IDM both push the client feature set before
                        // announcing a user login. Otherwise an app login is announced and no
                        // feature set is sent from here.
                        if (AppState.explicitLoginEnabled) {
                            setClientFeatureSet();
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(
                                            ServiceEventType.ENUM_OPERATION_USER_LOGIN, ErrorCode.ENUM_SUCCESS);
                        } else {
                            if (FeatureFlags2.externalIdmEnabled) {
                                PocLogger.logVerboseFormat(getLifecycleClassName(),
                                        "called setClientFeatureSet() for External IDM");
                                setClientFeatureSet();
                                getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_OPERATION_USER_LOGIN,
                                        ErrorCode.ENUM_SUCCESS);
                            } else {
                                getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_OPERATION_APP_LOGIN,
                                        ErrorCode.ENUM_SUCCESS);
                            }
                        }
                    }
                }
                break;

                case KN_OPTYPE_UPDATE_SELF_PRESENCE:
                    // The LED controller always gets a status with reqid 0 for a presence update:
                    // result 1 on success, 0 for any other code. Exceptions from that path are
                    // only logged.
                    if (FeatureFlags2.ledDisplaySupported) {
                        JSONObject reqStatusJSON;
                        try {
                            reqStatusJSON = new JSONObject();
                            reqStatusJSON.put("reqid", 0);
                            reqStatusJSON.put("result",
                                    responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS ? 1 : 0);
                            LedDisplayController.getInstance().requestStatus(reqStatusJSON);
                        } catch (JSONException | NullPointerException ex) {
                            PocLogger.logVerboseFormat(getLifecycleClassName(), "Exception on reqStatusJSON :" + ex.getMessage());
                        }

                    }
                    // Only a publish failure reaches the observer. Other presence response codes
                    // end after the LED update.
                    if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_PUBLISH_FAILED) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "---------------------- KN_SERV_PUBLISH_FAILED --------------");
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this)
                                .onOperationStatus(ServiceEventType.ENUM_OPERATION_PUBLISH_FAILURE,
                                        ErrorCode.ENUM_FAILURE);
                    }

                    break;

                case KN_OPTYPE_UPDATE_MEMBER_NAME: {
                    if (responseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this)
                                .onOperationStatus(
                                        ServiceEventType.ENUM_OPERATION_GROUP_MEMBER_NAME_UPDATE,
                                        ErrorCode.ENUM_FAILURE);

                    }
                }
                break;
                case KN_OPTYPE_TRANSPORT: {
                    PocLogger.logVerboseFormat(getLifecycleClassName(),"Operation type = " + "KN_OPTYPE_TRANSPORT" + ", ResponseCode = " + responseCode);
                    // The PTT rocker intent is reset for every transport response, before the
                    // observer check.
                    APIAgent.getInstance().resetPttRockerIntent();
                    if (getEngineObserver(CdeLifecycleManager.this) == null) {
                        return;
                    }
                    switch (responseCode) {
                        case KN_SERV_TRANSPORT_INPROGRESS: {
                            // In-progress is reported from a new thread so this callback returns
                            // first. The observer is fetched again inside the thread and can be
                            // null by then, even though it was checked above.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    PocLogger.logVerboseFormat(getLifecycleClassName(),"------Thread Spwan---Rls the CDE thread??");
                                    Thread.currentThread().setName("KN_SERV_TRANSPORT_INPROGRESSThread");
                                    getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                            ServiceEventType.ENUM_OPERATION_TRANSPORT_INPROGRESS, ErrorCode.ENUM_SUCCESS);
                                }
                            }).start();
                        }
                        break;
                        // Success and failure are reported on the callback thread. Both use
                        // ENUM_SUCCESS as the result, and the operation type carries the outcome.
                        case KN_SERV_TRANSPORT_SUCCESS:
                            getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                    ServiceEventType.ENUM_OPERATION_TRANSPORT_SUCCESS, ErrorCode.ENUM_SUCCESS);
                            break;
                        case KN_SERV_TRANSPORT_FAILED:
                            getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                    ServiceEventType.ENUM_OPERATION_TRANSPORT_FAILURE, ErrorCode.ENUM_SUCCESS);
                            break;
                    }
                    break;
                }
                case KN_OPTYPE_CREATE_TGSC_LIST:
                case KN_OPTYPE_DELETE_TGSC_LIST:
                case KN_OPTYPE_UPDATE_TGSC_LIST:
                case KN_OPTYPE_ADD_GRP_TGSC_LIST:
                case KN_OPTYPE_DEL_GRP_TGSC_LIST:
                case KN_OPTYPE_UPDATE_GRP_TGSC_LIST:
                case KN_OPTYPE_UPDATE_TGSC_MODE:
                case KN_OPTYPE_UPDATE_TGSC_LIST_NAME: {
                    PocLogger.logVerboseFormat(getLifecycleClassName(), "Operation type " + errorcode, " ResponseCode = " + responseCode);
                    if (FeatureFlags2.nonIpaAlertsEnabled) {
                        if (!FeatureFlags2.nonIpaAlertsEnabled) {
                            PocLogger.logVerboseFormat(getLifecycleClassName(),
                                    "KN_OnServerResponseRecievedCB():KN_OPTYPE_UPDATE_TGSC_LIST_NAME >> Ignore! Client is CBL lite client.");
                            return;
                        } else {
                            AppState.getInstance().clearNonIpaAlerts();
                        }
                    }
                    if (responseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {

                        // Maps the failing operation to the reason passed to the observer.
                        // UPDATE_TGSC_LIST and UPDATE_GRP_TGSC_LIST both map to "UPDATE".
                        // UPDATE_TGSC_LIST_NAME matches none of these and is reported with an
                        // empty reason.
                        String failureReason = "";
                        if (errorcode.equals(KN_OPERATION_TYPE.KN_OPTYPE_CREATE_TGSC_LIST))
                            failureReason = "CREATE";
                        else if (errorcode.equals(KN_OPERATION_TYPE.KN_OPTYPE_ADD_GRP_TGSC_LIST))
                            failureReason = "ADD";
                        else if (errorcode.equals(KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_TGSC_LIST))
                            failureReason = "UPDATE";
                        else if (errorcode.equals(KN_OPERATION_TYPE.KN_OPTYPE_DEL_GRP_TGSC_LIST))
                            failureReason = "REMOVE";
                        else if (errorcode.equals(KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_GRP_TGSC_LIST))
                            failureReason = "UPDATE";
                        else if (errorcode.equals(KN_OPERATION_TYPE.KN_OPTYPE_DELETE_TGSC_LIST))
                            failureReason = "DELETE";
                        else if (errorcode.equals(KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_TGSC_MODE))
                            failureReason = "TGSC_MODE";

                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this).onTgscOperationFailed(failureReason);
                    }
                }
                break;

                case KN_OPTYPE_CLIENT_UPGRADE_QUERY:
                    PocLogger.logVerboseFormat(getLifecycleClassName(),"Operation type " + errorcode, " ResponseCode = " + responseCode);

                    ClientLCMSInfo lcmsInfo = new ClientLCMSInfo(
                            SWIGTYPE_p_void.getCPtr(pData), false);
                    JSONObject response = new JSONObject();
                    PocLogger.logVerboseFormat(getLifecycleClassName(),"Upgrade Status" + lcmsInfo.getStatus());
                    // Only the notify-upgrade, notify-deny and ok statuses are handled. For any
                    // other status nothing is parsed and the observer is not called.
                    if (lcmsInfo.getStatus() == kn_json_status_value.kn_json_status_notify_upgrd
                            || lcmsInfo.getStatus() == kn_json_status_value.kn_json_status_notify_deny
                            || lcmsInfo.getStatus() == kn_json_status_value.kn_json_status_ok) {
                        UpgradeStatusInfo data = lcmsInfo.getUpgrade_info();
                        DenyStatusInfo data1 = lcmsInfo.getDeny_info();
                        // The status reported to the observer comes from the deny info even when
                        // the overall status is an upgrade notice or ok.
                        status = data1.getStatus_code();
                        try {
                            response.put("statusCode", data1.getStatus_code());
                            response.put("statusText", data1.getStatus_txt());
                            response.put("statusUserNotifyMand",
                                    data1.getUser_notify_mand());
                            response.put("statusStartDate", data1.getStart_date());
                            response.put("statusUrl", data1.getStatus_url());

                            response.put("downloadUrl", data.getDwnld_url());
                            response.put("relNotesUrl", data.getRelnotes_url());
                            response.put("level", data.getLevel());
                            response.put("type", data.getType());
                            response.put("version", data.getVersion());

                            PocLogger.logVerboseFormat(getLifecycleClassName(),"Upgrade Status" + lcmsInfo.getStatus()
                                    + "Data recved from CDE :-" + "Status Code"
                                    + data1.getStatus_code() + "Stauts text"
                                    + data1.getStatus_txt() + "downloadUrl"
                                    + data.getDwnld_url() + "Rel Note url"
                                    + data.getRelnotes_url() + "Level"
                                    + data.getLevel() + "type" + data.getType()
                                    + "version" + data.getVersion()
                                    + "User Notify Mand"
                                    + data1.getUser_notify_mand());
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                            // If the response JSON cannot be built, the handler returns before the
                            // device parameters are parsed and the observer gets nothing.
                            return;
                        }
                        //DeviceSpecificeParameters from LCMS server
                        String stringFromBase = null;
                        try {
                            KN_GenericString Param = new KN_GenericString(SWIGTYPE_p_void.getCPtr(lcmsInfo.getDeviceDetails()),false);
                            // The device details are Base64 text holding JSON. It is unwrapped
                            // through params, then device_details, then dc_parameters. Each level
                            // is turned back into text with String.valueOf and parsed again, so a
                            // level may be either a nested object or a string containing JSON.
                            stringFromBase = new String(Base64.decode(Param.getPbuf(),Base64.DEFAULT));

                            JSONObject deviceJSON = new JSONObject(stringFromBase);
                            Object params_objet = deviceJSON.get("params");
                            stringFromBase = String.valueOf(params_objet);
                            JSONObject jsonobj2 = new JSONObject(stringFromBase);
                            Object deviceSpecific = jsonobj2.get("device_details");
                            stringFromBase = String.valueOf(deviceSpecific);
                            JSONObject jsonobj3 = new JSONObject(stringFromBase);
                            Object osSpecificParams = jsonobj3.get("dc_parameters");
                            stringFromBase = String.valueOf(osSpecificParams);
                            // At this point stringFromBase holds only the dc_parameters value.
                            // That is the text given to the configuration parser and stored as the
                            // LCMS parameters.
                            PocLogger.logVerboseFormat(getLifecycleClassName(), "DevSpecific Parameter from LCMS Server stringFromBase:" + stringFromBase);
                            // The custom configuration is reloaded only after the generic parser
                            // has consumed the new parameters. The received flag is set last, so
                            // it only becomes true when every step above succeeded.
                            LcmsDeviceSpecificConfiguration.getInstance().jsonParserGeneric(stringFromBase);
                            AppInitManager.getInstance().loadCustomConfig();
                            PocMisc.getInstance().setLcmsParameters(stringFromBase);
                            PocMisc.getInstance().parseFingerPrint(stringFromBase);
                            PocMisc.getInstance().setLcmsReceived(true);
                        }
                        catch (Exception e2) {
                            // A failure at any step lands here. stringFromBase then holds the last
                            // level that was reached, or null if decoding failed before any level
                            // was read. That value is what gets exported.
                            try {
                                PocLogger.logVerboseFormat(getLifecycleClassName(), "Not Getting proper LCMS Server respone:" + stringFromBase);
                                LcmsDeviceSpecificConfiguration.getInstance().exportLcmsParameterToCSVAll(stringFromBase);
                                e2.printStackTrace();
                            } catch ( Exception e ) {
                                e.printStackTrace();
                                return;
                            }
                        }
                        // The observer is notified after the device-parameter handling whether
                        // that handling succeeded or not, unless the export itself threw a
                        // JSONException.
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onClientUpgradeNotificationReceived(
                                            response, status);
                        }

                    }

                    break;

                case KN_OPTYPE_CQI_RESPONSE:
                    if(responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_CQI_RESULT) {
                        try {
                            // This wrapper does not own the native memory either. The array is
                            // indexed up to remoteCount without a bounds check, so the native
                            // count must match the array.
                            KN_CQIResInfo cqiResInfo = new KN_CQIResInfo(SWIGTYPE_p_void.getCPtr(pData), false);
                            cqiInfo_Array cqiResultParamArray = cqiInfo_Array.frompointer(cqiResInfo.getCqiResultParam());
                            short remoteCount= cqiResInfo.getRemoteCount();
                            PocLogger.logVerboseFormat(getLifecycleClassName(), "-------cqiResInfo count" + remoteCount);
                            JSONArray cqi_data_array = new JSONArray();
                            for(int i = 0; i<remoteCount; i++)
                            {
                                cqiInfo cqiResult = cqiResultParamArray.getitem(i);
                                String MDN = cqiResult.getRequestedMDN();
                                KN_CQI_Catagory_e catagory_e = cqiResult.getCqiCatagory();
                                PocLogger.logVerboseFormat(getLifecycleClassName(),"-------MDN:"+MDN+"catagory_e:"+catagory_e);
                                JSONObject object = new JSONObject();
                                object.put("mdn",MDN);
                                // The category is sent as its ordinal in string form. Reordering
                                // the enum constants changes the values that receivers see.
                                object.put("catagory", ""+catagory_e.ordinal());
                                cqi_data_array.put(object);
                            }
                            if(getEngineObserver(CdeLifecycleManager.this) != null) {
                                getEngineObserver(CdeLifecycleManager.this).onCqiResponseReceived(cqi_data_array);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case KN_OPTYPE_UPDATE_CAMP_SETTINGS: {
                    PocLogger.logVerboseFormat(getLifecycleClassName(), "KN_OPTYPE_UPDATE_CAMP_SETTINGS DO nothing");
                    // Only a failed camp-settings update during scan mode is reported. It goes to
                    // the LED controller as reqid 9 with result 0, and scan mode is then switched
                    // off.
                    if(FeatureFlags2.ledDisplaySupported && LedDisplayController.getInstance().getScanModeFlag() && responseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS){
                        PocLogger.logVerboseFormat(getLifecycleClassName(), "KN_OPTYPE_UPDATE_CAMP_SETTINGS Failure ");
                        JSONObject reqStatusJSON;
                        try {
                            reqStatusJSON = new JSONObject();
                            reqStatusJSON.put("reqid", 9);
                            reqStatusJSON.put("result", 0);
                            LedDisplayController.getInstance().requestStatus(reqStatusJSON);
                            LedDisplayController.getInstance().setScanModeFlag(false);
                        } catch (JSONException | NullPointerException ex) {
                            PocLogger.logVerboseFormat(getLifecycleClassName(), "Exception on reqStatusJSON :" + ex.getMessage());
                        }

                    }
                }
                break;

                case KN_OPTYPE_DEV_IDENTIFICATION_RESPONSE: {
                    if(responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_NOT_FOUND){

                    }
                }
                break;

                case KN_OPTYPE_USER_AUTHENTICATION_RESPONSE: {
                    if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SER_USER_AUTHENTICATION_SUCCESS) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "---- KN_SER_USER_AUTHENTICATION_SUCCESS -----" );
                        // Central login paths: external IDM, explicit login, or a command-central
                        // login type. The next step depends on the device state fetched from the
                        // component registry.
                        if (FeatureFlags2.externalIdmEnabled || AppState.explicitLoginEnabled
                                || ((FeatureFlags2.commandCentralEnabled) && (AppState
                                        .getInstance().getLoginType() == LoginType2.ENUM_LOGIN_TYPE_COMMAND_CENTRAL))) {
                            DeviceState deviceStatus = ((CdeInterface) ServiceRegistry.getInstance()
                                    .getInterface(InterfaceType.ENUM_CDE_INTERFACE)).getDeviceState();
                            PocLogger.logVerboseFormat(getLifecycleClassName(),
                                    "KN_SER_USER_AUTHENTICATION_SUCCESS getDeviceState:"
                                            + deviceStatus);
                            // Command-central login goes straight to a user login without checking
                            // the device state.
                            if ((FeatureFlags2.commandCentralEnabled) && (AppState
                                    .getInstance().getLoginType() == LoginType2.ENUM_LOGIN_TYPE_COMMAND_CENTRAL)) {
                                PocLogger.logVerboseFormat(getLifecycleClassName(),
                                        "KN_SER_USER_AUTHENTICATION_SUCCESS Login type: "
                                                + AppState
                                                .getInstance().getLoginType());
                                setClientFeatureSet();
                                getEngineObserver(CdeLifecycleManager.this)
                                        .onOperationStatus(
                                                ServiceEventType.ENUM_OPERATION_USER_LOGIN,
                                                ErrorCode.ENUM_SUCCESS);
                            } else if (deviceStatus == DeviceState.ENUM_DEV_STATE_NOT_ACTIVATED) {
                                String deviceSerialNo = FeatureFlags2.externalIdmEnabled
                                        ? CCFThirdPartyGenericData.getInstance().getDeviceSerialNo() : "";
                                UIController.getInstance().activateDevice(deviceSerialNo);
                            } else if (deviceStatus == DeviceState.ENUM_DEV_STATE_ACTIVATED) {
                                setClientFeatureSet();
                                getEngineObserver(CdeLifecycleManager.this)
                                        .onOperationStatus(
                                                ServiceEventType.ENUM_OPERATION_USER_LOGIN,
                                                ErrorCode.ENUM_SUCCESS);
                            }
                        } else {
                            // The feature set is skipped only when the login-type check is on,
                            // user-less login and auto-start are both off, the login type is
                            // neither explicit nor implicit, and the subscription is enabled. A
                            // user login is announced in every case.
                            if (FeatureFlags2.loginTypeCheckEnabled) {
                                DeviceLoginType logintype = getDeviceLoginType();
                                PocLogger.logVerboseFormat(getLifecycleClassName(),
                                        "---- KN_SER_USER_AUTHENTICATION_SUCCESS -----"
                                                + logintype);
                                if (FeatureFlags2.userlessLoginEnabled) {
                                    setClientFeatureSet();
                                } else {
                                    if (FeatureFlags2.autoStartEnabled) {
                                        setClientFeatureSet();
                                    } else {
                                        if (logintype == DeviceLoginType.ENUM_DEV_LOGIN_EXPLICIT
                                                || logintype == DeviceLoginType.ENUM_DEV_LOGIN_IMPLICIT) {
                                            setClientFeatureSet();
                                        } else if (getSubscriptionStatus() != SubscriptionState.ENUM_SUBSCRIPTION_ENABLED) {
                                            setClientFeatureSet();
                                        }
                                    }
                                }
                            } else {
                                setClientFeatureSet();
                            }
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(
                                            ServiceEventType.ENUM_OPERATION_USER_LOGIN,
                                            ErrorCode.ENUM_SUCCESS);

                        }
                    } else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SER_USER_AUTHENTICATION_FAILED) {
                        // State 9 and the cleared session flag are applied before the observer
                        // check, so both hold even with no observer.
                        setEngineState(CdeLifecycleManager.this, 9);
                        AppState.getInstance().setSessionFlag(false);
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "---- KN_SER_USER_AUTHENTICATION_FAILED -----" );
                        DeviceState deviceStatus = getDeviceState();
                        if (deviceStatus == DeviceState.ENUM_DEV_STATE_CANCELLED
                                && deviceStatus == DeviceState.ENUM_DEV_STATE_DELETED) {
                            return;
                        }
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                ServiceEventType.ENUM_OPERATION_LOGIN_FAILED,
                                ErrorCode.ENUM_FAILURE);
                    } else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SER_USER_AUTH_SESSION_EXPIRED){
                        PocLogger.logVerboseFormat(getLifecycleClassName(),"---- KN_SER_USER_AUTH_SESSION_EXPIRED -----");
                        if(AppState.explicitLoginEnabled) {
                            // Explicit login handles session expiry directly on the callback
                            // thread. All other cases use the background thread below.
                            UIController.getInstance().handleSessionExpiry();
                        }else{
                            // The expiry handling runs on a new thread, so state 9 and the token
                            // events are applied asynchronously relative to this callback.
                            new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (FeatureFlags2.externalIdmEnabled
                                        || (FeatureFlags2.commandCentralEnabled)
                                        && (AppState.getInstance().getLoginType() == LoginType2.ENUM_LOGIN_TYPE_COMMAND_CENTRAL)) {
                                    setEngineState(CdeLifecycleManager.this, 9);
                                    // Auto-start is re-armed only when the service state is 4, the
                                    // tracker state is 8 or 2, and presence is offline.
                                    if(ServiceState2.getInstance().getServiceState() == 4 &&
                                            ((AppRestartStateMachine.getInstance().getState() == 8
                                                    || AppRestartStateMachine.getInstance().getState() == 2)
                                            && AppState.presenceState == PresenceState.ENUM_PRESENCE_OFFLINE )){
                                        PocLogger.logVerboseFormat(getLifecycleClassName(), "Token expired during transition");
                                        AppState.getInstance().setAutoStart(true);
                                    }

                                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                                            "KN_OnServerResponseRecievedCB() "+
                                                    "KN_SER_USER_AUTH_SESSION_EXPIRED"
                                            +" ====>onAccessTokenInfoCallback()");
                                    LifecyclePlugin.Instance.getInstance()
                                            .resetTokens();

                                    // Command-central login requests a new access token. External
                                    // IDM instead reports session expiry and hands off to
                                    // handleSessionExpiry.
                                    if ((FeatureFlags2.commandCentralEnabled) && (AppState
                                            .getInstance().getLoginType() == LoginType2.ENUM_LOGIN_TYPE_COMMAND_CENTRAL)) {
                                        UIController.getInstance().getEventState()
                                                .onAccessTokenInfo(AccessTokenEvent.ENUM_GET_ACCESS_TOKEN);

                                    }
                                    else {
                                        UIController.getInstance().getEventState()
                                                .onAccessTokenInfo(AccessTokenEvent.ENUM_ACCESS_TOKEN_SESSION_EXPIRED);
                                        UIController.getInstance().handleSessionExpiry();
                                    }
                                } else {
                                    EngineListener alertNotifier = null;
                                    if (LifecyclePlugin.Instance.getInstance().getServiceListener() != null) {
                                        alertNotifier = LifecyclePlugin.Instance.getInstance().getServiceListener();
                                        alertNotifier.onAccessTokenExpired(PlatformApiDelegator.getContext());
                                    }
                                    // The token retry count is set to 3 between the token-expired
                                    // and auth-failed notifications.
                                    DroidApiManager.getInstance().setTokenRetryCount(3L);
                                    if (alertNotifier != null) {
                                        alertNotifier.onAuthFailed(PlatformApiDelegator.getContext());
                                    }
                                    JSONObject callbackData2 = new JSONObject();
                                    try {
                                        callbackData2.put("operationType", KN_OPERATION_TYPE.KN_OPTYPE_USER_AUTHENTICATION_RESPONSE.swigValue());
                                        callbackData2.put("responseCode", KN_SERVER_RESPONSE_CODE.KN_SER_USER_AUTH_SESSION_EXPIRED.swigValue());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED onServerResponseRecievedCB");
                                    UIController.getInstance().getCallbackListener().onServerResponse(callbackData2);
                                    LocationInfoHolder.InstanceHolder.getInstance().clearCache();
                                }
                            }
                        }).start();
                    }
                    }
                }
                break;
                case KN_OPTYPE_UPDATE_TARGET_USER_SERVICE_STATE :
                    if (getEngineObserver(CdeLifecycleManager.this) == null) {
                        return;
                    }
                    // Without a payload the placeholder "0" is reported as the member URI. The
                    // observer still gets the response code.
                    if(pData != null){
                        memberUri = new KN_MemberIdentity(SWIGTYPE_p_void.getCPtr(pData), false).getUri();
                    }
                    PocLogger.logVerboseFormat(getLifecycleClassName(), "---------KN_OPTYPE_UPDATE_TARGET_USER_SERVICE_STATE id = " + memberUri);
                    getEngineObserver(CdeLifecycleManager.this).onSetUserService(responseCode.swigValue(), memberUri);
                    break;
                case KN_OPTYPE_UPDATE_DISCRETE_LISTENING_STATE :
                    if (getEngineObserver(CdeLifecycleManager.this) == null) {
                        return;
                    }
                    if(pData != null){
                        memberUri = new KN_MemberIdentity(SWIGTYPE_p_void.getCPtr(pData), false).getUri();
                    }
                    PocLogger.logVerboseFormat(getLifecycleClassName(), "---------KN_OPTYPE_UPDATE_DISCRETE_LISTENING_STATE id = " + memberUri);
                    getEngineObserver(CdeLifecycleManager.this).onSetDiscreteListening(responseCode.swigValue(), memberUri);
                    break;
                case KN_OPTYPE_EMERGENCY_UPDATE_CALL_RESPONSE:
                    EmrgCallsManager.InstanceHolder.getInstance().onUpdateEmrgCallResult(responseCode.swigValue());
                    break;
                case KN_OPTYPE_PDS :
                    if (getEngineObserver(CdeLifecycleManager.this) == null) {
                        return;
                    }
                    JSONObject pdsObj = null;
                    try{
                        if(pData != null){
                             // With no payload, or when JSON construction fails, the observer
                             // receives a null or partial object. The length field is only present
                             // on success.
                             KN_PDS_ResultInfo pdsResult = new KN_PDS_ResultInfo(SWIGTYPE_p_void.getCPtr(pData), false);
                             pdsObj = new JSONObject();
                             pdsObj.put("searchTxnId", pdsResult.getSearchTxnId());
                             if(responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS){
                                pdsObj.put("length", pdsResult.getSearchResponseStrLen());
                             }
                        }
                    }catch(JSONException ex){
                        PocLogger.logVerboseFormat(getLifecycleClassName(), "---------KN_OPTYPE_PDS Exception !!! " + ex.getMessage());
                    }
                    getEngineObserver(CdeLifecycleManager.this).onPdsResult(responseCode.swigValue(), pdsObj);
                    break;
                case KN_OPTYPE_SEND_PRIVACY_OPT_STATUS :
                    if (getEngineObserver(CdeLifecycleManager.this) == null) {
                        return;
                    }
                    try{
                        // Privacy mode becomes 1 only on opt-in success. Other codes leave the
                        // stored mode unchanged but are still passed to the observer.
                        if(responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_PRIV_OPT_IN_STATUS_SUCCESS){
                            AppState.getInstance().setPrivacyMode(1);
                        }
                        getEngineObserver(CdeLifecycleManager.this).onPrivacyOptResult(responseCode.swigValue());
                    }catch(Exception ex){
                        PocLogger.logVerboseFormat(getLifecycleClassName(), "---KN_OPTYPE_SEND_PRIVACY_OPT_STATUS Exception !!! " + ex.getMessage());
                    }
                    break;
                case KN_OPTYPE_CALL_NOTIFICATION :
                    try{
                        PocLogger.logVerboseFormat(getLifecycleClassName(), "KN_OnServerResponseRecievedCB: KN_SERV_PTT_GROUP_CALL_REJECTED");
                        if(responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_PTT_GROUP_CALL_REJECTED){
                            if (LifecyclePlugin.Instance.getInstance().getServiceListener() != null) {
                                LifecyclePlugin.Instance.getInstance().getServiceListener().onCallRejected(PlatformApiDelegator.getContext(), true);
                            }
                        }

                    }catch(Exception ex){
                        PocLogger.logVerboseFormat(getLifecycleClassName(), "---------KN_SERV_PTT_GROUP_CALL_REJECTED Exception !!! " + ex.getMessage());
                    }
                    break;
                case KN_OPTYPE_USER_PROFILE_FETCH_REQUEST:
                    PocLogger.logVerboseFormat(getLifecycleClassName(),"KN_OPTYPE_USER_PROFILE_FETCH_REQUEST");
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "Returned KN_OPTYPE_USER_PROFILE_FETCH_REQUEST");

                    // A successful single-profile fetch is not handled here. Only errors are
                    // forwarded.
                    if (responseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                        PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag," Returned KN_OPTYPE_USER_PROFILE_FETCH_REQUEST->errorCode"+responseCode.swigValue());
                        applyEngineStateFor(CdeLifecycleManager.this, responseCode.swigValue());
                    }
                    break;
                case KN_OPTYPE_USER_PROFILE_LIST_FETCH_REQUEST:
                    try {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "KN_OPTYPE_USER_PROFILE_LIST_FETCH_REQUEST");
                        // State 50 is set before the response is checked, so it applies on
                        // failure, on a missing payload and on exceptions as well.
                        setEngineState(CdeLifecycleManager.this, 50);
                        if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                            if (pData != null) {
                                AppRestartStateMachine.getInstance().setState(50);
                                KN_UserProfileList userProfileList = new KN_UserProfileList(
                                        SWIGTYPE_p_void.getCPtr(pData), false);
                                long numberOfProfiles = userProfileList
                                        .getNumberOfProfiles();
                                PocLogger.logVerboseFormat(getLifecycleClassName(),
                                        "number of profiles : " + numberOfProfiles);
                                PocLogger.logSignal(PocLogger.cpltTag, getLifecycleClassName(), PocLogger.cdePltTag, "number of profiles" + numberOfProfiles);
                                KN_UserProfile_Array userProfiles = KN_UserProfile_Array
                                        .frompointer(userProfileList.getUserProfiles());
                                JSONArray profiles = new JSONArray();
                                // The loop trusts the native profile count, cast to int, and reads
                                // items without a bounds check. The array order becomes the JSON
                                // index order.
                                for (int profileCount = 0; profileCount < (int) numberOfProfiles; profileCount++) {
                                    JSONObject profile = new JSONObject();
                                    KN_UserProfile currProfile = userProfiles
                                            .getitem(profileCount);
                                    String profileName = currProfile.getProfileName();
                                    profile.put("profileName", profileName);
                                    // Any nonzero native value counts as true for both flags.
                                    profile.put("isDefault",
                                            currProfile.getIsDefault() == 0 ? false
                                                    : true);
                                    profile.put("isSelected",
                                            currProfile.getIsSelected() == 0 ? false
                                                    : true);
                                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                                            "profile details, name : " + profileName);
                                    profiles.put(profileCount,profile);
                                }
                                // The profile list is stored before the store is notified, so the
                                // receiver can read it from settings.
                                AppState.getInstance().setUserProfileList(profiles);
                                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "Returned KN_OPTYPE_USER_PROFILE_FETCH_REQUEST");
                                UIController.getInstance().getAuthorizedUserStore().onUserProfilesReceived(profiles);
                            }
                        } else {
                            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag," Returned KN_OPTYPE_USER_PROFILE_FETCH_REQUEST->errorCode"+responseCode.swigValue());
                            applyEngineStateFor(CdeLifecycleManager.this, responseCode.swigValue());
                        }
                    } catch (Exception e) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "KN_OPTYPE_USER_PROFILE_FETCH_REQUEST Exception:"+e.getMessage());
                    }
                    break;
                case KN_OPTYPE_LOCATION_SUBSCRIPTION_REQUEST :
                    try{
                        if(getEngineObserver(CdeLifecycleManager.this) != null){
                            if(pData != null){
                                    if(responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS){
                                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                                ServiceEventType.ENUM_OPERATION_LOCATION_SUBSCRIPTION_REQUEST, ErrorCode.ENUM_SUCCESS);
                                    }else{
                                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                                ServiceEventType.ENUM_OPERATION_LOCATION_SUBSCRIPTION_REQUEST, ErrorCode.ENUM_FAILURE);
                                    }
                            }
                        }
                    }catch(Exception e){
                        PocLogger.logVerboseFormat(getLifecycleClassName(),"KN_OPTYPE_LOCATION_SUBSCRIPTION_REQUEST: Exception...");
                        e.printStackTrace();
                    }
                    break;
                case KN_OPTYPE_AUTORIZED_USERS_FETCH_REQUEST:
                    PocLogger.logVerboseFormat(getLifecycleClassName(),"KN_OPTYPE_AUTORIZED_USERS_FETCH_REQUEST");
                    PocLogger.logVerboseFormat(getLifecycleClassName(),"Response Code "+responseCode);
                    try {
                        if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                            // A success with no payload is silently ignored, and neither callback
                            // on the authorized-user store fires.
                            if (pData != null) {
                                KN_AuthorizedUserList authorizedUserList = new KN_AuthorizedUserList(
                                        SWIGTYPE_p_void.getCPtr(pData), false);
                                long tempNumberOfAuthUsers = authorizedUserList.getNumberOfAuthorizedUsers();
                                int numberOfAuthUsers = (int) tempNumberOfAuthUsers;
                                PocLogger.logVerboseFormat(getLifecycleClassName(), "number of authorized users : " + numberOfAuthUsers);
                                String[] users = authorizedUserList.getAuthorizedUsers();
                                JSONArray authorizedUsers = new JSONArray();
                                // Iterates the returned array's length. The native count above is
                                // only logged.
                                for (int authorizedUserCount = 0; authorizedUserCount < users.length; authorizedUserCount++) {
                                    JSONObject authorizedUser = new JSONObject();
                                    String currentAuthorizedUser = users[authorizedUserCount];
                                    authorizedUser.put("teluri", String.valueOf(currentAuthorizedUser));
                                    authorizedUsers.put(authorizedUser);
                                }
                                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "Returned KN_OPTYPE_AUTORIZED_USERS_FETCH_REQUEST");
                                UIController.getInstance().getAuthorizedUserStore().onAuthorizedUsersReceived(authorizedUsers);
                            }
                        } else {
                            PocLogger.logVerboseFormat(getLifecycleClassName(),"Response Code value"+ responseCode.swigValue());
                            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "Response Code value"+responseCode.swigValue());
                            UIController.getInstance().getAuthorizedUserStore().onAuthorizedUsersFetchFailed(responseCode.swigValue());
                        }
                    } catch (Exception exp){
                        PocLogger.logVerboseFormat(getLifecycleClassName(),"Exception in KN_OPTYPE_AUTORIZED_USERS_FETCH_REQUEST : "+exp.getMessage());
                    exp.printStackTrace();
                    }
                    break;
                case KN_OPTYPE_MAP_CONFIG_INFO_FETCH_REQUEST:
                    PocLogger.logVerboseFormat(getLifecycleClassName(),"KN_OPTYPE_MAP_CONFIG_INFO_FETCH_REQUEST");
                    JSONArray mapData = null;
                    JSONObject statusObj = null;
                    try {
                        mapData = new JSONArray();
                        statusObj = new JSONObject();
                        statusObj.put("opType", "MAP_CONFIG_INFO_FETCH");
                        statusObj.put("errorCode", responseCode.swigValue());
                        mapData.put(statusObj);
                        // The configuration result carries the actual response code. Execution
                        // then continues into the token case.
                        UIController.getInstance().getSettingsHandler().onMapInfoReceived(mapData);
                    }catch(JSONException ex){
                        PocLogger.logVerboseFormat(getLifecycleClassName(),"KN_OPTYPE_MAP_CONFIG_INFO_FETCH_REQUEST Exception:"+ex.getMessage());
                    }
                    // no break: the map token status below is reported as well
                case KN_OPTYPE_MAP_TOKEN_FETCH_REQUEST:
                    // The token status always reports the map-service-fetch-failed code, whatever
                    // the response code was. The configuration case above therefore produces two
                    // reports.
                    JSONObject statusObj1 = new JSONObject();
                    JSONArray mapData1 = new JSONArray();
                    try {
                        statusObj1.put("opType", "MAP_TOKEN_FETCH");
                        statusObj1.put("errorCode", KN_SERVER_RESPONSE_CODE.KN_SERV_MAP_SERVICE_INFO_FETCH_FAILED.swigValue());
                        mapData1.put(statusObj1);
                    }
                    catch (JSONException ex){
                        PocLogger.logVerboseFormat(getLifecycleClassName(),"KN_OPTYPE_MAP_TOKEN_FETCH_REQUEST Exception:"+ex.getMessage());
                    }
                    UIController.getInstance().getSettingsHandler().onMapInfoReceived(mapData1);
                    break;
                // Unlisted operation types are ignored without logging.
                default:
                    return;
            }

        }

        @Override
        public void KN_OnStatusMessageRecievedCB(KN_STATUS_MESSAGE_ALERT_TYPE smAlertType, KN_StatusMessageInfo kn_StatusMessageInfo) {
            PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "SM >> ---------KN_OnStatusMessageRecievedCB Entry----- ");
            try {
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "SM >> ---------KN_OnStatusMessageRecievedCB Thread Entry----- " + "smAlertType: " + smAlertType);
                // Update alerts are ignored entirely; only other alert types are converted and
                // passed to the observer.
                if (smAlertType == KN_STATUS_MESSAGE_ALERT_TYPE.KN_STATUS_MESSAGE_ALERT_TYPE_UPDATE) {
                    return;
                }
                KN_STATUSMESSAGE_TYPE statusMsgType = KN_STATUSMESSAGE_TYPE.KN_STATUSMESSAGE_TYPE_INVALID;
                if (null != kn_StatusMessageInfo) {
                    Originator objOriginator = null;
                    if (null != kn_StatusMessageInfo.getOriginator()) {
                        if (null != kn_StatusMessageInfo.getOriginator().getName() && null != kn_StatusMessageInfo.getOriginator().getPhoneNumber()) {
                            // The originator constructor is chosen by which optional fields are
                            // present: name and number, name only, or URI only.
                            objOriginator = new Originator(kn_StatusMessageInfo.getOriginator().getUri(), kn_StatusMessageInfo.getOriginator().getName(), kn_StatusMessageInfo.getOriginator().getPhoneNumber());
                        } else if (null != kn_StatusMessageInfo.getOriginator().getName()) {
                            objOriginator = new Originator(kn_StatusMessageInfo.getOriginator().getUri(), kn_StatusMessageInfo.getOriginator().getName());
                        } else {
                            objOriginator = new Originator(kn_StatusMessageInfo.getOriginator().getUri());
                        }
                    }
                    LinkedList<Originator> objSmParticipantList = null;
                    if (null != kn_StatusMessageInfo.getSmParticipantInfo()) {
                        Originator objSmParticipant = null;
                        // Only one-to-one and group participant types yield a participant; any
                        // other type leaves the list null, which blocks delivery of the message.
                        switch (kn_StatusMessageInfo.getSmParticipantType()) {
                            case KN_STATUSMESSAGE_PARTICIPANT_TYPE_ONE_TO_ONE:
                                objSmParticipant = new Originator(kn_StatusMessageInfo.getSmParticipantInfo().getContactID(), kn_StatusMessageInfo.getSmParticipantType());
                                break;
                            case KN_STATUSMESSAGE_PARTICIPANT_TYPE_GROUP:
                                objSmParticipant = new Originator(kn_StatusMessageInfo.getSmParticipantInfo().getGroupID(), kn_StatusMessageInfo.getSmParticipantType());
                                break;
                        }
                        if (null != objSmParticipant) {
                            objSmParticipantList = new LinkedList<Originator>();
                            objSmParticipantList.add(objSmParticipant);
                        }
                    }
                    StatusMessageBody objStatusMessageBody = null;
                    int sOriginatorId = 0;
                    int messageId = -1;
                    String longDesc = null;
                    String shortDesc = null;
                    String formContents = null;
                    if (null != kn_StatusMessageInfo.getSmValue()) {
                        if (null != kn_StatusMessageInfo.getSmValue().getStatusMsgText()) {
                            if (null != kn_StatusMessageInfo.getSmValue().getStatusMsgText().getLongDescText()) {
                                // The text is encoded to UTF-8 and decoded straight back, so the
                                // result equals the original string; the step only adds an
                                // encoding exception that the catch block absorbs.
                                byte[] longBuffer = kn_StatusMessageInfo.getSmValue().getStatusMsgText().getLongDescText().getPbuf().getBytes("UTF-8");
                                longDesc = new String(longBuffer, "UTF-8");
                            }
                            if (null != kn_StatusMessageInfo.getSmValue().getStatusMsgText().getShortDescText()) {
                                byte[] shortBuffer = kn_StatusMessageInfo.getSmValue().getStatusMsgText().getShortDescText().getPbuf().getBytes("UTF-8");
                                shortDesc = new String(shortBuffer, "UTF-8");
                            }
                        }
                        statusMsgType = kn_StatusMessageInfo.getSmValue().getStatusMsgType();
                        messageId = kn_StatusMessageInfo.getSmValue().getStatusMsgID();
                        sOriginatorId = kn_StatusMessageInfo.getSmValue().getOrderID();
                        // A status message body is built only when the ID, both description texts
                        // and a valid type are all present; missing any one leaves the body null,
                        // and the message is then dropped without notification further down.
                        if (-1 != messageId && null != longDesc && null != shortDesc
                                && statusMsgType != KN_STATUSMESSAGE_TYPE.KN_STATUSMESSAGE_TYPE_INVALID) {
                            if (statusMsgType == KN_STATUSMESSAGE_TYPE.KN_STATUSMESSAGE_TYPE_FORM) {
                                // Form text is read without a null check on the form text or its
                                // buffer, so a FORM message lacking form text throws here and the
                                // catch block drops the whole message.
                                byte[] formBuffer = kn_StatusMessageInfo.getSmValue().getStatusMsgText().getFormText().getPbuf().getBytes("UTF-8");
                                formContents = new String(formBuffer, "UTF-8");
                            }
                            if (null == kn_StatusMessageInfo.getSmLocationInfo()) {
                                objStatusMessageBody = new StatusMessageBody(messageId, sOriginatorId, statusMsgType, longDesc, shortDesc, formContents);
                            } else {
                                KN_LocationInfo kn_smLocInfo = kn_StatusMessageInfo.getSmLocationInfo();
                                CellLocationRecord objCellLocationRecord = new CellLocationRecord(kn_smLocInfo);
                                objStatusMessageBody = new StatusMessageBody(messageId, sOriginatorId, statusMsgType, longDesc, shortDesc, formContents, objCellLocationRecord);
                            }
                        }
                    }

                    MessageIds objMessageIds = null;
                    if (null != kn_StatusMessageInfo.getSmID()) {
                        KN_StatusMessageIDs kn_smID = kn_StatusMessageInfo.getSmID();
                        // The in-reply-to ID is passed as given and may be null; only the
                        // conversation and message IDs are required.
                        if (null != kn_smID.getConversationID() && null != kn_smID.getMessageID()) {
                            objMessageIds = new MessageIds(kn_smID.getConversationID(), kn_smID.getMessageID(), kn_smID.getInReplyToMessageID());
                        }
                    }
                    // All four parts are required; if any is missing the callback returns silently
                    // with only verbose logging, so partial status messages never reach the
                    // observer.
                    if (null != objOriginator && null != objSmParticipantList &&	null != objMessageIds && null != objStatusMessageBody
                    ) {
                        StatusMessage objStatusMessage = new StatusMessage(objOriginator, objSmParticipantList, objMessageIds, kn_StatusMessageInfo.getEvent_timeStamp(), objStatusMessageBody);

                        StatusMessageEvent objStatusMessageEvent = new StatusMessageEvent(objStatusMessage);

                        CdeLifecycleManager.getEngineObserver(CdeLifecycleManager.this).onStatusMessageReceived(objStatusMessageEvent);
                    }
                }
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "SM >> ---------KN_OnStatusMessageRecievedCB Thread Exit----- ");
            } catch (Exception e) {
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "----------KN_OnStatusMessageRecievedCB() >>  " + "Error! ----- " + e.getMessage());
            }
            PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "SM >> ---------KN_OnStatusMessageRecievedCB Exit----- ");
        }

        @Override
        public void KN_OnStatusMessageDeliveryStatusCB(long messageId, short isDeliverySuccess, KN_ERROR kn_ERROR) {
            PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "SM >>---------KN_OnStatusMessageDeliveryStatusCB -----ID " + messageId + "isDeliverySuccess  " + isDeliverySuccess + "ERROR  " + kn_ERROR);
            try {
                StatusMessageManager.getInstance().onStatusMessageDeliveryStatus(messageId, isDeliverySuccess, kn_ERROR);

            } catch (Exception e) {
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "----------KN_OnStatusMessageDeliveryStatusCB() >> " + " Error! ----- " + e.getMessage());
            }
        }

        @Override
        public void KN_OnShutDownCompleteCB(KN_SHUTDOWN_REASON kn_SHUTDOWN_REASON) {
            try {
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnShutDownCompleteCB: " + kn_SHUTDOWN_REASON);
                // The engine state is set before the observer is told of shutdown, so the observer
                // already sees the new state when onShutdownComplete runs.
                CdeLifecycleManager.setEngineState(CdeLifecycleManager.this, 1);

                CdeLifecycleManager.getEngineObserver(CdeLifecycleManager.this).onShutdownComplete();
            } catch (Exception e) {
                PocLogger.logThrowable(CdeLifecycleManager.getLifecycleClassName(), e);
            }

        }

        @Override
        public void KN_OnShortDataRcvdCB(KN_DataMessageInfo stMessageInfo, KN_DataMessagePayloadContents kn_DataMsgPayLoadCnt, KN_DATA_MSG_RECEIPT_TYPE kn_DATA_MSG_RECEPT_TYPE) {

            PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.csk2Tag, PocLogger.cdePltTag, "RETURNED KN_OnShortDataRcvdCB");

            // The payload pointer and count are read before the try block, so a null payload
            // container throws out of the callback uncaught.
            KN_DataMessagePayloadPtr_Array arrayDataMsgPayLoadPtr = KN_DataMessagePayloadPtr_Array.frompointer(kn_DataMsgPayLoadCnt.getStPayload());
            int uiNumPayload = kn_DataMsgPayLoadCnt.getUiNumPayload();
            JSONObject jsnObjctDataMsgInfo = new JSONObject();
            JSONArray jsonArrayPayload = new JSONArray();

            JSONObject jsonObjMemberIdentityInfo = new JSONObject();
            JSONObject jsonDataMsgPayLoad = new JSONObject();

            try {
                jsonObjMemberIdentityInfo.put("pOriginator", stMessageInfo.getPOriginator().getUri());
                jsonObjMemberIdentityInfo.put("name", stMessageInfo.getPOriginator().getName());
                jsonObjMemberIdentityInfo.put("phoneNumber", stMessageInfo.getPOriginator().getPhoneNumber());
                jsnObjctDataMsgInfo.put("displayName", stMessageInfo.getDisplayName());
                jsnObjctDataMsgInfo.put("uiTimeStamp", stMessageInfo.getUiTimeStamp());
                jsnObjctDataMsgInfo.put("conversationID", stMessageInfo.getStSessionInfo().getSConversationID());
                KN_ExtApplicationID extAppID = new KN_ExtApplicationID();
                // A non-zero numeric application ID takes precedence; the extended ID is consulted
                // only when the numeric ID is zero.
                if (stMessageInfo.getStSessionInfo().getApplicationID() != 0) {
                    jsnObjctDataMsgInfo.put("sApplicationID", stMessageInfo.getStSessionInfo().getApplicationID());
                } else {
                    extAppID = stMessageInfo.getStSessionInfo().getSExtApplicationID();
                    if (KN_EXT_APP_ID_TYPE.KN_EXT_APP_ID_TYPE_INVALID != extAppID.getEExtAppIDType()) {
                        String pExtApplnID = extAppID.getPExtAppIDContent();
                        // An empty or null extended ID string is left out of the JSON, but its
                        // length and type are still recorded as long as the type is valid.
                        if (null != pExtApplnID && !pExtApplnID.equals("")) {
                            jsnObjctDataMsgInfo.put("sApplicationID", extAppID.getPExtAppIDContent());
                        }
                        jsnObjctDataMsgInfo.put("uiContentLen", extAppID.getUiContentLen());
                        jsnObjctDataMsgInfo.put("eExtAppIDType", extAppID.getEExtAppIDType());
                    }
                }
                jsnObjctDataMsgInfo.put("messageID", stMessageInfo.getStSessionInfo().getSMessageID());
                jsnObjctDataMsgInfo.put("originatorInfo", jsonObjMemberIdentityInfo);
                jsnObjctDataMsgInfo.put("pTerminatorPartyId", stMessageInfo.getPTerminatorPartyId());
                jsnObjctDataMsgInfo.put("pIsDgroup", stMessageInfo.getPIsDgroup());
                jsnObjctDataMsgInfo.put("subject", stMessageInfo.getSubject());
                jsnObjctDataMsgInfo.put("callingGroupNAME", stMessageInfo.getCallingGroupNAME());

                // An unmatched receipt type leaves this null, and null is then passed on to the
                // interface.
                DataMsgReceiptType objReceiptType = null;
                if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_INVALID == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_INVALID;
                } else if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_NONE == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_NONE;
                } else if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_DELIVERED == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_DELIVERED;
                } else if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_READ == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_READ;
                } else if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_DELIVERED_READ == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_DELIVERED_READ;
                } else if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_FILE_DOWNLOAD_COMPLETE == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_FILE_DOWNLOAD_COMPLETE;
                } else if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_MAX == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_MAX;
                }

                // An unmatched communication type leaves this null, and null is passed on as with
                // the receipt type.
                DataMsgCommType objCommType = null;
                KN_DATA_MSG_COMM_TYPE commTyp = stMessageInfo.getEDataMsgCommType();

                if (KN_DATA_MSG_COMM_TYPE.KN_DATA_MSG_COMM_INVALID == commTyp) {
                    objCommType = DataMsgCommType.DATA_MSG_COMM_INVALID;
                } else if (KN_DATA_MSG_COMM_TYPE.KN_DATA_MSG_COMM_ONE_TO_ONE == commTyp) {
                    objCommType = DataMsgCommType.DATA_MSG_COMM_ONE_TO_ONE;
                } else if (KN_DATA_MSG_COMM_TYPE.KN_DATA_MSG_COMM_PRE_ARRANGED_GROUP == commTyp) {
                    objCommType = DataMsgCommType.DATA_MSG_COMM_PRE_ARRANGED_GROUP;
                } else if (KN_DATA_MSG_COMM_TYPE.KN_DATA_MSG_COMM_ADHOC_GROUP == commTyp) {
                    objCommType = DataMsgCommType.DATA_MSG_COMM_ADHOC_GROUP;
                } else if (KN_DATA_MSG_COMM_TYPE.KN_DATA_MSG_COMM_MAX == commTyp) {
                    objCommType = DataMsgCommType.DATA_MSG_COMM_MAX;
                }

                for (int i = 0; i < uiNumPayload; i++) {

                    // The native array is read by index up to uiNumPayload with no bounds check on
                    // the Java side, so the count must match the array the native layer supplied.
                    KN_DataMessagePayload kn_DataMsgPayLoad = arrayDataMsgPayLoadPtr.getitem(i);
                    KN_DATA_MSG_PAYLOAD_TYPE kn_DATA_MSG_PAYLOAD_TYPE = kn_DataMsgPayLoad.getEType();

                    switch (kn_DATA_MSG_PAYLOAD_TYPE) {
                        case KN_DATA_MSG_PAYLOAD_TEXT:
                            String sData1 = kn_DataMsgPayLoad.getPData1();
                            long uiLength = kn_DataMsgPayLoad.getUiLength();
                            // Each payload gets a fresh JSON object, so array entries never share
                            // state.
                            jsonDataMsgPayLoad = new JSONObject();
                            jsonDataMsgPayLoad.put("eType", DataPayloadType.DATA_MSG_PAYLOAD_TEXT);
                            jsonDataMsgPayLoad.put("pData", sData1);
                            jsonDataMsgPayLoad.put("UiLength", uiLength);
                            jsonArrayPayload.put(jsonDataMsgPayLoad);
                            break;

                        case KN_DATA_MSG_PAYLOAD_LOCATION:
                            // the payload's raw data pointer refers to a native location record
                            long kn_DataMsgPayLoadPtr = SWIGTYPE_p_void.getCPtr(kn_DataMsgPayLoad.getPData());
                            // The false ownership flag makes this wrapper a view over native
                            // memory, so Java never frees the location record; it stays valid only
                            // while the native payload does.
                            KN_LocationInfo kn_LocationInfo = new KN_LocationInfo(kn_DataMsgPayLoadPtr, false);
                            jsonDataMsgPayLoad = new JSONObject();
                            jsonDataMsgPayLoad.put("eType", DataPayloadType.DATA_MSG_PAYLOAD_LOCATION);
                            jsonDataMsgPayLoad.put("mcc", kn_LocationInfo.getMcc());
                            jsonDataMsgPayLoad.put("mnc", kn_LocationInfo.getMnc());
                            jsonDataMsgPayLoad.put("lac", kn_LocationInfo.getLac());
                            jsonDataMsgPayLoad.put("cellId", kn_LocationInfo.getCellId());
                            jsonDataMsgPayLoad.put("latitude", kn_LocationInfo.getLatitude());
                            jsonDataMsgPayLoad.put("longitude", kn_LocationInfo.getLongitude());
                            jsonDataMsgPayLoad.put("horiztlAccuracy", kn_LocationInfo.getHoriztlAccuracy());
                            jsonArrayPayload.put(jsonDataMsgPayLoad);
                            break;

                        default:
                            PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "payload:" + kn_DATA_MSG_PAYLOAD_TYPE + " not supported");
                            // An unsupported payload type aborts the whole callback, not just that
                            // entry: payloads already converted are discarded and
                            // onShortDataReceived is never called for this message.
                            return;
                    }

                }

                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "onShortDataReceivedCallback dataMessageInfo:" + jsnObjctDataMsgInfo);
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "onShortDataReceivedCallback dataMessagePayloadArrays:" + jsonArrayPayload);

                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.sendSignalTag, "SEND onShortDataReceivedCallback");
                UIController.getInstance().getShortDataListener().onShortDataReceived(jsnObjctDataMsgInfo, jsonArrayPayload, objReceiptType, objCommType);
            } catch (Exception e) {
                // The stack trace array is concatenated as an object reference, so this log line
                // shows no frames; the full trace comes from printStackTrace below.
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "---KN_OnShortDataRcvdCB() From Exception: " + e.getStackTrace());
                e.printStackTrace();
            }
        }

        @Override
        public void KN_OnShortDataReceiptMessageRcvdCB(KN_DataMessageInfo stDataMessageInfo, KN_DATA_MSG_RECEIPT_TYPE kn_DATA_MSG_RECEPT_TYPE) {
            try {
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.csk2Tag, PocLogger.cdePltTag, "RETURNED KN_OnShortDataReceiptMessageRcvdCB");
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "---KN_OnShortDataReceiptMessageRcvdCB()");
                JSONObject jsonObjReciptMsg = new JSONObject();
                jsonObjReciptMsg.put("displayName", stDataMessageInfo.getDisplayName());
                jsonObjReciptMsg.put("pTerminatorPartyId", stDataMessageInfo.getPTerminatorPartyId());
                jsonObjReciptMsg.put("pIsDgroup", stDataMessageInfo.getPIsDgroup());
                jsonObjReciptMsg.put("subject", stDataMessageInfo.getSubject());
                jsonObjReciptMsg.put("callingGroupNAME", stDataMessageInfo.getCallingGroupNAME());
                jsonObjReciptMsg.put("conversationID", stDataMessageInfo.getStSessionInfo().getSConversationID());
                KN_ExtApplicationID pExtApplnIDContent = stDataMessageInfo.getStSessionInfo().getSExtApplicationID();

                // The same precedence as in the data callback applies: a non-zero numeric
                // application ID wins over the extended one.
                if (stDataMessageInfo.getStSessionInfo().getApplicationID() != 0) {
                    jsonObjReciptMsg.put("sApplicationID", stDataMessageInfo.getStSessionInfo().getApplicationID());
                    PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "onShortDataReceiptMsgReceivedCallback1 objReceiptMsg:" + jsonObjReciptMsg);
                } else {
                    pExtApplnIDContent = stDataMessageInfo.getStSessionInfo().getSExtApplicationID();
                    if (KN_EXT_APP_ID_TYPE.KN_EXT_APP_ID_TYPE_INVALID != pExtApplnIDContent.getEExtAppIDType()) {
                        String pExtApplnID = pExtApplnIDContent.getPExtAppIDContent();
                        if (null != pExtApplnID && !pExtApplnID.equals("")) {
                            jsonObjReciptMsg.put("sApplicationID", pExtApplnIDContent.getPExtAppIDContent());
                            PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "onShortDataReceiptMsgReceivedCallback2 objReceiptMsg:" + jsonObjReciptMsg);
                        }
                        jsonObjReciptMsg.put("uiContentLen", pExtApplnIDContent.getUiContentLen());
                        jsonObjReciptMsg.put("eExtAppIDType", pExtApplnIDContent.getEExtAppIDType());
                    }
                }
                jsonObjReciptMsg.put("messageID", stDataMessageInfo.getStSessionInfo().getSMessageID());
                jsonObjReciptMsg.put("inReplyToMessageID", stDataMessageInfo.getStSessionInfo().getSInReplyToMessageID());
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "onShortDataReceiptMsgReceivedCallback objReceiptMsg:" + jsonObjReciptMsg);

                DataMsgReceiptType objReceiptType = null;
                if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_INVALID == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_INVALID;
                } else if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_NONE == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_NONE;
                } else if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_DELIVERED == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_DELIVERED;
                } else if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_READ == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_READ;
                } else if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_DELIVERED_READ == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_DELIVERED_READ;
                } else if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_FILE_DOWNLOAD_COMPLETE == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_FILE_DOWNLOAD_COMPLETE;
                } else if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_MAX == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_MAX;
                }

                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.sendSignalTag, "SEND onShortDataReceiptMsgReceivedCallback");
                UIController.getInstance().getShortDataListener().onShortDataReceiptReceived(jsonObjReciptMsg, objReceiptType);
            } catch (Exception e) {
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "---KN_OnShortDataReceiptMessageRcvdCB() From exception" + e.getMessage());
                e.printStackTrace();
            }
        }

        @Override
        public void KN_OnShortDataStatusCB(long uiDataMessageID, short deliveryStatus, KN_ERROR kn_ERROR) {
            try {
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.csk2Tag, PocLogger.cdePltTag, "RETURNED KN_OnShortDataStatusCB");
                JSONObject jsonObjStatus = new JSONObject();
                // The error argument is not forwarded; only the message ID and delivery status
                // reach the interface.
                jsonObjStatus.put("uiDataMessageID", uiDataMessageID);
                jsonObjStatus.put("deliveryStatus", deliveryStatus);
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.sendSignalTag, "SEND onShortDataStatusCallback");
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "onShortDataStatusCallback: " + jsonObjStatus);
                UIController.getInstance().getShortDataListener().onShortDataStatus(jsonObjStatus);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

	/**
	 * METHOD: KN_OnSubscriberConfigInfoChangeCB DESCRIPTION: CALLBACK
	 * Function for the KN_OnSubscriberConfigInfoChangeCB exported functionality
	 * of CDE
	 */

		@Override
		public void KN_OnSubscriberConfigInfoChangeCB(SWIGTYPE_p_p_KN_SubscriberConfigInfo args, long subscriberInfoCount) {
			PocLogger.log(getLifecycleClassName(), "----KN_OnSubscriberConfigInfoChangeCB " + subscriberInfoCount );
			if ( args == null )
				return;
			try {
				KN_SubscriberInfo_Array subscriber = KN_SubscriberInfo_Array.frompointer(args);
				if ( subscriber == null )
					return;


				// The count comes from native code as a long and is cast to int; null entries are
				// skipped.
				for (int count = 0; count < (int) subscriberInfoCount; count++) {
					KN_SubscriberConfigInfo subConfig = subscriber.getitem(count);

					if ( subConfig != null ) {
							KN_SUB_CONFIG_INFO_TYPE subInfoType = subConfig.getConfigInfoType();
							PocLogger.log(getLifecycleClassName(), "----KN_OnSubscriberConfigInfoChangeCB  configInfoType " + subInfoType);

							// cases are ordinals of KN_SUB_CONFIG_INFO_TYPE
							switch (subInfoType.ordinal()) {

								// Status changes: each subscription status maps to an engine state
								// and an observer event; statuses not listed fall through to
								// default and are ignored.
								case 0: {

									// The payload is read as a native int at the address held by
									// getData(); the false flag leaves that memory owned by the
									// native side, so it must not be kept past this callback.
									int subState = new intp(SWIGTYPE_p_void.getCPtr(subConfig.getData()), false).value();
									PocLogger.log(getLifecycleClassName(), "----KN_CONFIG_INFO_TYPE_SUB_STATUS " + subState );
									KN_SUBSCRIPTION_STATUS kn_subscribe = KN_SUBSCRIPTION_STATUS.swigToEnum(subState);
									PocLogger.log(getLifecycleClassName(), "----KN_OnSubscriberConfigInfoChangeCB " + kn_subscribe);

									switch (kn_subscribe) {
										case KN_SUBSCRIPTION_ENABLED: {
											PocLogger.log(getLifecycleClassName(), "KN_OnServerResponseRecievedCB: KN_ACTIVATION_RESPONSE");
											ServiceState2.getInstance().setServiceMode(1);
                                            DroidApiManager.getInstance().reset();
                                            DroidApiManager.getInstance().flushQueue();
                                            AppState.statusText = "";
                                            AppState.statusTextShown = false;
											if (DeviceSpecificConfiguration.isCcForIpv6Enabled()) {
												CarrierType previousCarrierType = AppState.getInstance().getCarrierType();
												enableCrossCarrierSupport();

												PocLogger.log(getLifecycleClassName(),"KN_SUBSCRIPTION_ENABLED - Previous CarrierType =" +
														previousCarrierType + " Current CarrierType =" + AppState.getInstance().getCarrierType());
												// The network event is sent only when
												// enableCrossCarrierSupport actually changed the
												// carrier type, so a repeated enable with the same
												// carrier sends nothing.
												if ( previousCarrierType != AppState.getInstance().getCarrierType()) {

													// The event goes out on a new thread so the native
													// callback thread is not held while the bridge call
													// runs.
													Thread threadCalendarCall = new Thread(new Runnable() {
														@Override
														public void run() {
															Thread.currentThread().setName("KN_SUBSCRIPTION_ENABLEDThread");
															// Event 34 is sent when Wi-Fi is preferred and up,
															// and 29 otherwise; the default-network switch runs
															// only if it is enabled and not already in use.
															if ( AppState.getInstance().isWifiPreferred() && DroidApiManager.getInstance().isWifiUp()) {
																JNIBridge.receivedEventString( 34, "", "", -1L);
																if(AppState.defaultNetworkPtxEnabled && !AppState.getInstance().usingDefaultNetwork) {
																	PocLogger.log(getLifecycleClassName(),
																					"Send PTX over Default Network...");
																	PocMisc.getInstance().setDefaultNetwork(null);
																	APIAgent.getInstance().setPtxOverDefaultNetwork(true);
																}
															}else
																JNIBridge.receivedEventString( 29, "", "", -1L);
														}
													});
													threadCalendarCall.start();
												}
											}
											
											// The subscription flag and engine state 18 are set
											// before observers are notified, so a listener that
											// reads them during notifyEvent sees the activated
											// state.
											AppState.subscriptionEnabled = true;
											setEngineState(CdeLifecycleManager.this, 18);
											if (getEngineObserver(CdeLifecycleManager.this) != null) {
														getEngineObserver(CdeLifecycleManager.this)
																.notifyEvent(ServiceEventType.ENUM_CALLBACK_SUBSCRIBER_ACTIVATED, ErrorCode.ENUM_SUCCESS);
												}

											// A pending refresh is treated as satisfied by this
											// activation.
											if (AppState.getInstance().isRefreshPending()) {
												AppState.getInstance().setRefreshPending(false);
											}


											// With device sharing phase 2, feature set, config
											// data, services and settings are applied off the
											// callback thread; otherwise the same steps run inline
											// below, with the self-number check.
											if (FeatureFlags2.deviceSharingPhase2 ) {
												Thread threadCalendarCall = new Thread(new Runnable() {
													@Override
													public void run() {
														Thread.currentThread().setName("deviceSharingPhase2 Thread");
														PocMisc.getInstance().applyActiveFeatureSet();
														setConfigData();
														UIController.getInstance().startCbliteServices();
														AppState.getInstance().setPendingRequest(null);
														JSONArray json = SettingsManager2.getInstance().buildSettingsData();
														UIController.getInstance().getLockState().updateSettings(json);
													}
												});
												threadCalendarCall.start();

											} else {
												String strSavedSelfMobileNumber = AppState.getInstance().getSavedSelfMobileNumber();
												CdeInterface vendorInterface = (CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);
												String strSelf = vendorInterface.getSelfMobileNumber();
												PocLogger.log(getLifecycleClassName(),"selfNumber :: " + strSelf +"---savedSelfMobileNumber---"+strSavedSelfMobileNumber);
												// An empty saved number counts as a change, as does
												// any mismatch; only an exact match clears the flag.
												if(strSavedSelfMobileNumber.equals("")){
													AppState.getInstance().setSelfNumberChanged(true);
												}else{
													if(strSavedSelfMobileNumber.equals(strSelf))
														AppState.getInstance().setSelfNumberChanged(false);
													else
														AppState.getInstance().setSelfNumberChanged(true);
												}
												AppState.getInstance().setSelfMdn(strSelf);
												CallbackRelay.getInstance().relayName(strSelf);

												PocMisc.getInstance().applyActiveFeatureSet();
												UIController.getInstance().startCbliteServices();
												JSONArray json = SettingsManager2.getInstance().buildSettingsData();
												UIController.getInstance().getLockState().updateSettings(json);
												JSONObject selectedProfile = new JSONObject();
												selectedProfile.put("userprofile",AppState.getInstance().getUserProfile());
												UIController.getInstance().getLockState().updateUserProfile(selectedProfile);

												if(ServiceState2.getInstance().isUiInitialized())
												{

												}
												else
												{
													PocLogger.log(getLifecycleClassName(), "KN_SUBSCRIPTION_ENABLED called"+" UI not init call KN_USER_LOGIN from PLT ");
													// Login starts unless the service mode is 2 or 5; a
													// forced login or a fetched user profile starts it
													// in those modes as well.
													if (ServiceState2.getInstance().getServiceMode() != 2 && ServiceState2.getInstance().getServiceMode() != 5 || (PocMisc.getInstance().isForcedLogin() || AppState.userProfileFetched)) {
														UIController.getInstance().startUserLogin();
													}
												}
											}
										}
										break;

										case KN_SUBSCRIPTION_NOT_CONFIGURED: {
											// Both not configured and invalid state put the engine
											// in state 8 but report different error codes to the
											// observer.
											setEngineState(CdeLifecycleManager.this, 8);
											if (getEngineObserver(CdeLifecycleManager.this) != null) {
												getEngineObserver(CdeLifecycleManager.this)
														.notifyEvent(ServiceEventType.ENUM_OPERATION_APP_SERVICE_ACTIVATE,
																ErrorCode.ENUM_INVALID_PTT_SUBSCRIBER);
											}
										}
										break;

										case KN_INVALID_SUBSCRIPTION_STATE: {
											setEngineState(CdeLifecycleManager.this, 8);
											if (getEngineObserver(CdeLifecycleManager.this) != null) {
												getEngineObserver(CdeLifecycleManager.this)
														.notifyEvent(ServiceEventType.ENUM_OPERATION_APP_SERVICE_ACTIVATE,
																ErrorCode.ENUM_FAILURE);
											}
										}
										break;

										case KN_SUBSCRIPTION_CANCELLED: {
											// Cancellation by the user and by an admin share
											// engine state 23 but raise different events.
											setEngineState(CdeLifecycleManager.this, 23);
											if (getEngineObserver(CdeLifecycleManager.this) != null) {
												getEngineObserver(CdeLifecycleManager.this)
														.notifyEvent(ServiceEventType.ENUM_OPERATION_APP_SERVICE_DEACTIVATED,
																ErrorCode.ENUM_SUCCESS);
											}
										}
										break;

										case KN_SUBSCRIPTION_ADMIN_CANCELLED: {
											setEngineState(CdeLifecycleManager.this, 23);
											if (getEngineObserver(CdeLifecycleManager.this) != null) {
												getEngineObserver(CdeLifecycleManager.this)
														.notifyEvent(ServiceEventType.ENUM_OPERATION_APP_SERVICE_ADMIN_DEACTIVATED,
																ErrorCode.ENUM_SUCCESS);
											}
										}
										break;

										case KN_SUBSCRIPTION_DELETED: {
											setEngineState(CdeLifecycleManager.this, 24);
											if (getEngineObserver(CdeLifecycleManager.this) != null) {
												getEngineObserver(CdeLifecycleManager.this)
														.notifyEvent(ServiceEventType.ENUM_OPERATION_APP_SERVICE_DEPROVISIONED,
																ErrorCode.ENUM_SUCCESS);
											}
										}
										break;
										case KN_SUBSCRIPTION_CRED_CHANGED: 
										{ 
											if (getEngineObserver(CdeLifecycleManager.this) != null) {
												getEngineObserver(CdeLifecycleManager.this).notifyEvent(
														ServiceEventType.ENUM_OPERATION_SUBSCRIPTION_CRED_CHANGED, 
														ErrorCode.ENUM_SUCCESS);	 
											}
										}
										break;
										case KN_SUBSCRIPTION_MSISDN_CHANGED: 
										{ 
											if (getEngineObserver(CdeLifecycleManager.this) != null) {
												getEngineObserver(CdeLifecycleManager.this).notifyEvent(
														ServiceEventType.ENUM_OPERATION_SUBSCRIPTION_MSISDN_CHANGED, 
														ErrorCode.ENUM_SUCCESS);	 
											}
										}
										break;
										// Carrier handling matches the enabled case, but here the
										// observer is told of the client type change even when the
										// carrier type stays the same.
										case KN_SUBSCRIPTION_CLIENT_TYPE_CHANGED: 
										{
											if (DeviceSpecificConfiguration.isCcForIpv6Enabled()) {
												CarrierType previousCarrierType = AppState.getInstance().getCarrierType();
												enableCrossCarrierSupport();

												PocLogger.log(getLifecycleClassName(),"KN_SUBSCRIPTION_CLIENT_TYPE_CHANGED - Previous CarrierType =" +
														previousCarrierType + " Current CarrierType =" + AppState.getInstance().getCarrierType());
												if ( previousCarrierType != AppState.getInstance().getCarrierType()) {
													Thread threadCalendarCall = new Thread(new Runnable() {
														@Override
														public void run() {
															Thread.currentThread().setName("KN_SUBSCRIPTION_CLIENT_TYPE_CHANGEDThread");
															if ( AppState.getInstance().isWifiPreferred() && DroidApiManager.getInstance().isWifiUp()) {
																JNIBridge.receivedEventString( 34, "", "", -1L);
																if(AppState.defaultNetworkPtxEnabled && !AppState.getInstance().usingDefaultNetwork) {
																	PocLogger.log(getLifecycleClassName(),
																					"Send PTX over Default Network...");
																	PocMisc.getInstance().setDefaultNetwork(null);
																	APIAgent.getInstance().setPtxOverDefaultNetwork(true);
																}
															}else
																JNIBridge.receivedEventString( 29, "", "", -1L);
														}
													});
													threadCalendarCall.start();
												}
											}
											if (getEngineObserver(CdeLifecycleManager.this) != null) {
												getEngineObserver(CdeLifecycleManager.this).notifyEvent(
														ServiceEventType.ENUM_OPERATION_SUBSCRIPTION_CLIENT_TYPE_CHANGED,
														ErrorCode.ENUM_SUCCESS);
											}
										}
										break;
										default:
											break;
									}
								}
								break;

								// Subscription type: the new type is always stored, but transition
								// events are raised only when an observer exists and the old type
								// differs from the new one.
								case 1: {

									int subType = new intp(SWIGTYPE_p_void.getCPtr(subConfig.getData()), false).value();
									PocLogger.log(getLifecycleClassName(), "----KN_CONFIG_INFO_TYPE_SUB_TYPE " + subType);
									KN_SUBSCRIPTION_TYPE currentSubScriptionType = KN_SUBSCRIPTION_TYPE.swigToEnum(subType);
									OperationResult existingSubscription = AppState.getInstance().getSubscriptionType();
									PocLogger.log(getLifecycleClassName(), "----KN_SUBSCRIPTION_TYPE  " + currentSubScriptionType
											         + ", oldSubscriptionType = " + existingSubscription);

									// With no observer, the new type is not stored either, so the
									// old type stays in AppState.
									if (getEngineObserver(CdeLifecycleManager.this) != null) {
										switch (currentSubScriptionType) {
											case KN_SUB_TYPE_CORPORATE:
												AppState.getInstance().setSubscriptionType(OperationResult.ENUM_SUBCRIPTION_TYPE_CORPORATE);
												// The inner break leaves the switch once the public
												// to corporate event is sent, so at most one
												// transition event is raised per change.
												if (existingSubscription == OperationResult.ENUM_SUBCRIPTION_TYPE_PUBLIC) {
													getEngineObserver(CdeLifecycleManager.this)
														.notifyEvent(ServiceEventType.ENUM_OPERATION_TYPE_P_TO_C_SUBSCRIPTION_TRANSITION, ErrorCode.ENUM_SUCCESS);
													break;
												}
												if (existingSubscription == OperationResult.ENUM_SUBCRIPTION_TYPE_CORPORATE_PUBLIC) {
													getEngineObserver(CdeLifecycleManager.this)
														.notifyEvent(ServiceEventType.ENUM_OPERATION_TYPE_CP_TO_C_SUBSCRIPTION_TRANSITION, ErrorCode.ENUM_SUCCESS);
												}
												break;

											case KN_SUB_TYPE_PUBLIC:
												AppState.getInstance().setSubscriptionType(OperationResult.ENUM_SUBCRIPTION_TYPE_PUBLIC);
												if (existingSubscription == OperationResult.ENUM_SUBCRIPTION_TYPE_CORPORATE_PUBLIC) {
													getEngineObserver(CdeLifecycleManager.this)
														.notifyEvent(ServiceEventType.ENUM_OPERATION_TYPE_CP_TO_P_SUBSCRIPTION_TRANSITION, ErrorCode.ENUM_SUCCESS);
												}
												if (existingSubscription == OperationResult.ENUM_SUBCRIPTION_TYPE_CORPORATE) {
													getEngineObserver(CdeLifecycleManager.this)
														.notifyEvent(ServiceEventType.ENUM_OPERATION_TYPE_C_TO_P_SUBSCRIPTION_TRANSITION, ErrorCode.ENUM_SUCCESS);
												}
												break;

											case KN_SUB_TYPE_CORPORATE_PUBLIC:
												AppState.getInstance().setSubscriptionType(OperationResult.ENUM_SUBCRIPTION_TYPE_CORPORATE_PUBLIC);
												if (existingSubscription == OperationResult.ENUM_SUBCRIPTION_TYPE_PUBLIC) {
													getEngineObserver(CdeLifecycleManager.this)
														.notifyEvent(ServiceEventType.ENUM_OPERATION_TYPE_P_TO_CP_SUBSCRIPTION_TRANSITION, ErrorCode.ENUM_SUCCESS);
													break;
												}
												if (existingSubscription == OperationResult.ENUM_SUBCRIPTION_TYPE_CORPORATE) {
													getEngineObserver(CdeLifecycleManager.this)
														.notifyEvent(ServiceEventType.ENUM_OPERATION_TYPE_C_TO_CP_SUBSCRIPTION_TRANSITION, ErrorCode.ENUM_SUCCESS);
												}
												break;

											default:
											    break;
										}
									}
								}
								break;

								case 11: {
									int preferenceValue = new intp(SWIGTYPE_p_void.getCPtr(subConfig.getData()), false).value();
									PocLogger.log(getLifecycleClassName(), "----KN_CONFIG_INFO_IPA_ALERT_TIMER " + preferenceValue);
									if (getEngineObserver(CdeLifecycleManager.this) != null) {
										getEngineObserver(CdeLifecycleManager.this).onIpaAlertTimer(preferenceValue);
									}
								}
								break;

								// A failure reading the display info is logged and the remaining
								// entries are still processed.
								case 13: {
									
									PocLogger.log(getLifecycleClassName(), "----------- KN_CONFIG_INFO_TYPE_CQI_INFO----------- ");
								
									try {

										JSONObject json = new JSONObject();
										
										KN_CQI_CONFIG_DISPLAY_INFO cQIDisplayInfo = new KN_CQI_CONFIG_DISPLAY_INFO(SWIGTYPE_p_void.getCPtr(subConfig.getData()),false);
									
									/*select data from CDE-Config via JNI */
										short selfCqi = cQIDisplayInfo.getIsSelfCqiIconDisp();
										short targetCqi = cQIDisplayInfo.getIsTargetCqiIconDisp();
										
										// Any non-zero native flag means display; only 0 hides the
										// icon.
										boolean displaySelfCQI = (selfCqi != 0) ? true : false; 
										boolean displayTargetCQI =  (targetCqi != 0) ? true : false; 
										
										json.put("selfCQIdisplay",(displaySelfCQI));
										json.put("targetCQIdisplay",(displayTargetCQI));

										PocLogger.log(getLifecycleClassName(),"-----selfCQIdisplay ?-----" +displaySelfCQI);
										PocLogger.log(getLifecycleClassName(),"-----targetCQIdisplay ?-----" +displayTargetCQI);
										
										if (getEngineObserver(CdeLifecycleManager.this) != null) {
											getEngineObserver(CdeLifecycleManager.this).onCqiDisplayConfig(json);
										}
										
									} catch (Exception e) {
										PocLogger.log(getLifecycleClassName(), "----------- KN_CONFIG_INFO_TYPE_CQI_INFO----------- " + e.getMessage());
									}
								}
								break;

								// The emergency config fetch runs on its own thread, and only
								// while an observer is present when that thread runs.
								case 16:
									PocLogger.log(getLifecycleClassName(), "----------- KN_CONFIG_INFO_TYPE_EMRG_INFO----------- ");
									Thread EmrgConfigThread = new Thread(new Runnable() {
										public void run() {
											if(getEngineObserver(CdeLifecycleManager.this) != null) {
												EmrgCallsManager.InstanceHolder.getInstance().getEmrgConfigInfo();
											}
										}
									},"Thread-EmrgConfig");
									EmrgConfigThread.start();
									break;

								case 6: {
									// Camp group updates are dropped while the talk group feature
									// is off; when on, only the ON and NOT_ALLOWED states notify
									// the observer.
									if(AppState.talkGroupFeatureEnabled) {
										PocLogger.log(getLifecycleClassName(), "----------- KN_CONFIG_INFO_TYPE_CAMP_GROUP----------- ");

										KN_CampGroupInfo configdispInfo = new KN_CampGroupInfo(SWIGTYPE_p_void.getCPtr(subConfig.getData()), false);
										KN_CAMPING_STATE displayCampGroup = configdispInfo.getCampState();

										if (displayCampGroup == KN_CAMPING_STATE.KN_CAMPING_STATE_ON || displayCampGroup == KN_CAMPING_STATE.KN_CAMPING_STATE_NOT_ALLOWED) {
											if (getEngineObserver(CdeLifecycleManager.this) != null) {
												getEngineObserver(CdeLifecycleManager.this)
														.notifyEvent(ServiceEventType.ENUM_OPERATION_CAMPED_GROUP_UPDATE, ErrorCode.ENUM_SUCCESS);
											}
										}
									}else{
										PocLogger.log(getLifecycleClassName(), "KN_CONFIG_INFO_TYPE_CAMP_GROUP : Talk Group Feature is disabled ... ");
									}
								}
								break;

								case 9: {
									PocLogger.log(getLifecycleClassName(), "----------- KN_CONFIG_INFO_TYPE_TGSC_INFO----------- ");
									KN_TGSC_Config_Info tgscConfigDispInfo = new KN_TGSC_Config_Info(SWIGTYPE_p_void.getCPtr(subConfig.getData()),false );
									JSONObject json = new JSONObject();

									
										json.put("opStatus","SUCCESS");
										json.put("opType","TGSC_INFO");
										json.put("maxtgscgroups", tgscConfigDispInfo.getMaxNoGrpsInScanList());
										json.put("maxtgscpriority", tgscConfigDispInfo.getMaxPriority());
										json.put("tgscmaxscanlistcount", tgscConfigDispInfo.getMaxNoScanLists());
										json.put("tgscgroupdefaultpriority",tgscConfigDispInfo.getGroupDefaultPriority());
										// Channel counts are sent only with channel groups
										// enabled, but the mode change capability is always stored
										// in AppState.
										if(FeatureFlags2.channelGroupsEnabled){
											json.put("channelgrpcount", tgscConfigDispInfo.getMaxNoChannels());
											json.put("modechangecapability",tgscConfigDispInfo.getModeChangeCapability());
										}
										AppState.modeChangeCapability=tgscConfigDispInfo.getModeChangeCapability();
										boolean isedit = tgscConfigDispInfo.getIsEditEnable() == 0 ? false : true;
										json.put("tgsceditmode",isedit);
									

									if (getEngineObserver(CdeLifecycleManager.this) != null) {
										getEngineObserver(CdeLifecycleManager.this).onTgscConfigInfo(json);
									}
								}
								break;

								case 17:{
									PocLogger.log(getLifecycleClassName(), "----------- KN_CONFIG_INFO_TYPE_SM_INFO----------- ");
									KN_SM_CONFIG_INFO smConfigDispInfo = new KN_SM_CONFIG_INFO( SWIGTYPE_p_void.getCPtr( subConfig.getData()),false);
									long maxSMCount = smConfigDispInfo.getMaxNumOfMessages();
									long maxSMLen = smConfigDispInfo.getMaxMessageLen();
									long maxNumOfSmDestinations = smConfigDispInfo.getMaxNumOfDestinations();
									long maxFormMessgLen = smConfigDispInfo.getMaxFormMsgLen();
									long locationStalenessTimer = smConfigDispInfo.getLocationStalenessTimer();

									JSONObject json = new JSONObject();
									json.put("maxNumOfStatusMessages",maxSMCount);
									json.put("maxStatusMessageLen",maxSMLen);
									json.put("maxNumOfSMDestinations",maxNumOfSmDestinations);
									json.put("maxFormMsgLen",maxFormMessgLen);
									StatusMessageManager.getInstance().setMaxLocationStaleness(locationStalenessTimer);
									if (getEngineObserver(CdeLifecycleManager.this) != null) {
										getEngineObserver(CdeLifecycleManager.this).onStatusMessageConfig(json);
									}
								}
								break;

								case 19: {
									SWIGTYPE_p_void hndl = subConfig.getData();

									PocLogger.log(getLifecycleClassName(), "KN_CONFIG_INFO_TYPE_MAP_PROVIDER_INFO: ");

									KN_Map_Provider_Info_Ex mpStruct = new KN_Map_Provider_Info_Ex(SWIGTYPE_p_void.getCPtr(hndl),false);
									JSONObject mpData = new JSONObject();
									JSONArray mpArray = new JSONArray();
									try{
										// A null style sheet path skips only the style URL and its
										// whitelist entry; the other map fields are still
										// collected.
										if ( mpStruct.getCdnStyleSheetPath().getPbuf() != null ) {
											URL url = new URL(mpStruct.getCdnStyleSheetPath().getPbuf());
											mpData.put("styleUrl", url);

											// white list
											String us1 = url.getHost();
											int dotIndex = us1.indexOf('.');
											us1 = us1.substring(dotIndex);
											String tt = "*://*"+ us1 +"/*";

											UIController.getInstance().whitelistContact(tt);

										}

										mpData.put("tokenId",mpStruct.getToken().getPbuf());
										mpData.put("aGoogleMapsAPIKey",mpStruct.getAGoogleMapsAPIKey());
										mpData.put("geocodeContext",mpStruct.getGeocodeContext().getPbuf());
										mpData.put("geoprocessingContext",mpStruct.getGeoprocessingContext().getPbuf());
										mpData.put("imageContext",mpStruct.getImageContext().getPbuf());

										String  bUrl= mpStruct.getBaseUrl().getPbuf();

										mpData.put("baseUrl",bUrl);

										if ( bUrl != null ) {
											PocLogger.log(getLifecycleClassName(), "Entering Whitelisting of baseUrl");
											URL url = new URL(bUrl);
											String us1 = url.getHost();
											int dotIndex = us1.indexOf('.');
											us1 = us1.substring(dotIndex);
											String tt = "*://*"+ us1 +"/*";
											UIController.getInstance().whitelistContact(tt);
										}

										PocLogger.log(getLifecycleClassName(), "Adding mapLayerContext");

										mpData.put("mapLayerContext",mpStruct.getMapLayerContext().getPbuf());
										mpData.put("featureMapContext",mpStruct.getFeatureMapContext().getPbuf());

										mpData.put("scriptUrl",mpStruct.getCdnScriptPath().getPbuf());
										mpData.put("authType",mpStruct.getAuthType());
										mpData.put("tokenRefreshTime",mpStruct.getTokenRefreshTime());
										mpData.put("secret_key",mpStruct.getSecret_key());
										mpData.put("client_id",mpStruct.getClient_id());
										mpData.put("iMapProviderId",mpStruct.getIMapProviderId());
										mpData.put("version",mpStruct.getVersion().getPbuf());

										// only the keys are logged, the values hold tokens and keys
										PocLogger.log(getLifecycleClassName(), "KN_CONFIG_INFO_TYPE_MAP_PROVIDER_INFO: " + mpData.names());
										mpArray.put(mpData);

										UIController.getInstance().setMapConfigInfo(mpArray);
										UIController.getInstance().getSettingsHandler().updateMapConfig(mpArray);
									} catch (JSONException e) {
										PocLogger.log(getLifecycleClassName(), "KN_CONFIG_INFO_TYPE_MAP_PROVIDER_INFO: exception" +e.getMessage() );
										e.printStackTrace();
									}
								}
								break;
								case 25 :
								{
									try {
										PocLogger.log(getLifecycleClassName(), "KN_CONFIG_INFO_SELECTED_USER_PROFILE_FETCHED");
										// Marking the profile as fetched also allows the login
										// path above to start in service modes 2 and 5.
										AppState.userProfileFetched = true;
										KN_UserProfile uProfile = new KN_UserProfile(SWIGTYPE_p_void.getCPtr(subConfig.getData()),false);
										JSONObject json = new JSONObject();
										String profileName =  uProfile.getProfileName();
										json.put("profileName", profileName);
										json.put("isDefault", uProfile.getIsDefault()==0?false:true);
										json.put("isSelected", uProfile.getIsSelected()==0?false:true);
										json.put("profileMDN", getProfileMdn());

										PocLogger.log(getLifecycleClassName(), "KN_CONFIG_INFO_SELECTED_USER_PROFILE_FETCHED Name : "+profileName );

										AppState.getInstance().setSelectedProfile(json);
										// The profile list is cleared and the alert queue emptied
										// whenever a selected profile arrives.
										AppState.getInstance().setProfileList(new JSONArray());

										PoCAlertQueue.getInstance().clearQueue();

										if(LifecyclePlugin.Instance.getInstance().getServiceListener() != null)
										{
											LifecyclePlugin.Instance.getInstance().getServiceListener().updateProfile(DroidApiManager.getContext());
											LifecyclePlugin.Instance.getInstance().getServiceListener().refreshProfile(DroidApiManager.getContext());
										}

										if(AppState.emergencyEnabled)
										{
										    EmrgCallsManager.InstanceHolder.getInstance().getEmrgConfigInfo();
										}

										UIController.getInstance().getLockState().onSelectedProfile(json);

									} catch (Exception excp) {
										PocLogger.log(getLifecycleClassName(), "KN_CONFIG_INFO_SELECTED_USER_PROFILE_FETCHED Exception: "+excp.getMessage() );
									}
								}
								break;
								case 31 :
							    {
									PocLogger.log(getLifecycleClassName(), "----------- KN_CONFIG_INFO_TYPE_MI_URL_CONFIG_STATUS----------- ");
									long cPtr = SWIGTYPE_p_void.getCPtr(subConfig.getData());
									unsigned_shortp configData = new unsigned_shortp(cPtr, false);
									JSONObject json = new JSONObject();
									// The value is read through valueconvert with the raw pointer,
									// not value().
									short value=configData.valueconvert(cPtr);
									PocLogger.log(getLifecycleClassName(), "----------- KN_CONFIG_INFO_TYPE_MI_URL_CONFIG_STATUS-----------After getting configData.value() "+value);

									json.put("miUrlConfigStatus",value);
									UIController.getInstance().getMultimediaHandler().setMiUrlConfigStatus(json);
								}
								break;
                                case 30 :
                                {
                                    PocLogger.log(getLifecycleClassName(), "----------- KN_CONFIG_INFO_TYPE_TGSC_INFO----------- ");
                                    KN_MI_Config_Info miConfigDispInfo = new KN_MI_Config_Info(SWIGTYPE_p_void.getCPtr(subConfig.getData()),false );
                                    JSONObject json = new JSONObject();
                                    json.put("maxSimulFdTxns", miConfigDispInfo.getMaxSimulFdTxns());
                                    json.put("maxSimulSdsTxns", miConfigDispInfo.getMaxSimulSdsTxns());
                                    UIController.getInstance().getMultimediaHandler().setMiConfigInfo(json);
                                }
								break;
							    case 26 :
                                {
                                    // Profile cleared: service mode 1, engine state 52 and restart
                                    // state 55 are set before the UI is told, so it sees the reset
                                    // state.
                                    AppState.getInstance().setProfileSelected(false);
                                    ServiceState2.getInstance().setServiceMode(1);
                                    setEngineState(CdeLifecycleManager.this, 52);
                                    AppRestartStateMachine.getInstance().setState(55);
                                    AppState.getInstance().setProfileList(new JSONArray());

                                    AppState.getInstance().setSelectedProfile(new JSONObject());
                                    UIController.getInstance().getLockState().onProfileCleared();
                                }
								break;

								case 28:
									if (getEngineObserver(CdeLifecycleManager.this) != null) {
										getEngineObserver(CdeLifecycleManager.this).onConfigInfoRefreshed();
									}
									break;

								case 20:
									if (getEngineObserver(CdeLifecycleManager.this) != null) {
										getEngineObserver(CdeLifecycleManager.this).onServerSettingsChanged();
									}
									break;

								case 14:
									if (getEngineObserver(CdeLifecycleManager.this) != null) {
										getEngineObserver(CdeLifecycleManager.this).onFeatureConfigChanged();
									}
									break;

								case 12: {
									// The client mode is decoded only when an observer exists; the
									// inner check repeats the outer one.
									if (getEngineObserver(CdeLifecycleManager.this) != null) {
										int clientMode = new intp(SWIGTYPE_p_void.getCPtr(subConfig.getData()), false).value();
										PocLogger.log(getLifecycleClassName(), "----KN_CONFIG_INFO_CLIENT_MODE_CHANGE " + clientMode);
										KN_CLIENT_MODE_UPDATE modeUpdate = KN_CLIENT_MODE_UPDATE.swigToEnum(clientMode);
										PocLogger.log(getLifecycleClassName(), "----KN_CONFIG_INFO_CLIENT_MODE_CHANGE mode is " + modeUpdate);
										if (getEngineObserver(CdeLifecycleManager.this) != null) {
											getEngineObserver(CdeLifecycleManager.this).onClientModeUpdate(modeUpdate);
										}
									}
								}
								break;

								case 8:
									if (getEngineObserver(CdeLifecycleManager.this) != null) {
										getEngineObserver(CdeLifecycleManager.this)
												.notifyEvent(ServiceEventType.ENUM_OPERATION_SET_SELF_NAME_BLOCK_STATUS, ErrorCode.ENUM_SUCCESS);
									}
									break;

								case 3:
									if (getEngineObserver(CdeLifecycleManager.this) != null) {
										getEngineObserver(CdeLifecycleManager.this)
												.notifyEvent(ServiceEventType.ENUM_SERVER_INITIATED_FEATURE_SET, ErrorCode.ENUM_SUCCESS);
									}
									break;

								case 2:
									if (getEngineObserver(CdeLifecycleManager.this) != null) {
										getEngineObserver(CdeLifecycleManager.this)
												.notifyEvent(ServiceEventType.ENUM_OPERATION_SELF_NAME_UPDATED, ErrorCode.ENUM_SUCCESS);
									}
									break;

								case 5:
									UIController.getInstance().getEventState().onConfigChange();
									break;

								case 22: {
									if (getEngineObserver(CdeLifecycleManager.this) != null) {
										int flagValue = new intp(SWIGTYPE_p_void.getCPtr(subConfig.getData()), false).value();
										// A value of 1 sets the flag in AppState; a value of 0
										// clears the stored config flag only when the UI does not
										// hold it locked. Other values change neither, but the
										// observer always gets the raw value.
										if (flagValue == 1) {
											AppState.configFlagEnabled = true;
										}
										if (!UIController.getInstance().isConfigFlagLocked() && flagValue == 0) {
											AppState.getInstance().setConfigFlag(0);
										}
										getEngineObserver(CdeLifecycleManager.this).onConfigFlagChanged(flagValue);
									}
								}
								break;

								default:
									break;
								
							}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}


	 /**
	  * Native engine callbacks are bridged to the engine observer here. Each handler returns
	  * without doing anything when no observer is registered. Most handlers catch exceptions so
	  * they do not propagate back across JNI.
	  */
	 
		@Override
		public void KN_OnSyncStatusChangeCB(KN_SYNC_STATUS syncStatus, SWIGTYPE_p_void userData)
		{
			PocLogger.logVerboseFormat(getLifecycleClassName(),"KN_OnSyncStatusChangeCB " + syncStatus);
			// With no observer the flag is not touched either. A sync that runs with no observer
			// leaves the flag as it was.
			if(getEngineObserver(CdeLifecycleManager.this) == null)
			{
				return;
			}
			// the delta change flag is cleared when a sync begins and set again when it ends, fails or aborts
			switch(syncStatus)
			{
				// Begun clears the delta change flag to 0. The FORCE_SYNC_BEGUN result is reported
				// even when the native call returns an error.
				case KN_SYNC_BEGUN:
				{
					SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
					CdeApi.KN_SetDeltaChangeFlag((short) 0, error);
					int errorCode = CdeApi.get_enum_KN_ERROR(error);
					if(KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS)
					{
						PocLogger.logVerboseFormat(getLifecycleClassName(),"-----KN_SetDeltaChangeFlag is Successs---- ");
						PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.cdeInfoTag, PocLogger.cdePltTag, "CALLED KN_SetDeltaChangeFlag " + errorCode);
					}
					else
					{
						PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.cdeErrorTag, PocLogger.cdePltTag,
								"CALLED KN_SetDeltaChangeFlag Error Code ---> " + errorCode);
					}
					getEngineObserver(CdeLifecycleManager.this).onOperationResult(ServiceEventType.ENUM_OPERATION_FORCE_SYNC_BEGUN, ErrorCode.ENUM_SUCCESS);
					break;
				}

				// Ended, failure and aborted all set the flag back to 1, so any sync that begins
				// is followed by the flag being restored, whatever the outcome.
				case KN_SYNC_ENDED:
				{
					SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
					CdeApi.KN_SetDeltaChangeFlag((short) 1, error);
					int errorCode = CdeApi.get_enum_KN_ERROR(error);
					if(KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS)
					{
						PocLogger.logVerboseFormat(getLifecycleClassName(),"-----KN_SetDeltaChangeFlag is Successs---- ");
						PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.cdeInfoTag, PocLogger.cdePltTag, "CALLED KN_SetDeltaChangeFlag " + errorCode);
					}
					else
					{
						PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.cdeErrorTag, PocLogger.cdePltTag,
								"CALLED KN_SetDeltaChangeFlag Error Code ---> " + errorCode);
					}
					boolean generalFlag = FeatureFlags2.generalFlag;
					getEngineObserver(CdeLifecycleManager.this).onOperationResult(ServiceEventType.ENUM_OPERATION_FORCE_SYNC_END, ErrorCode.ENUM_SUCCESS);
					break;
				}

				case KN_SYNC_FAILURE:
				{
					SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
					CdeApi.KN_SetDeltaChangeFlag((short) 1, error);
					if(KN_ERROR.swigToEnum(CdeApi.get_enum_KN_ERROR(error)) == KN_ERROR.KN_SUCCESS)
					{
						PocLogger.logVerboseFormat(getLifecycleClassName(),"-----KN_SetDeltaChangeFlag is Successs---- ");
					}
					// A failed KN_SetDeltaChangeFlag is ignored here; the observer is still told
					// the sync ended, and the end is always reported as ENUM_SUCCESS.
					EngineObserver observer = getEngineObserver(CdeLifecycleManager.this);
					ServiceEventType operation = ServiceEventType.ENUM_OPERATION_FORCE_SYNC_END;
					ErrorCode result = ErrorCode.ENUM_SUCCESS;
					observer.onOperationResult(operation, result);
					// On failure the observer gets two results in order: FORCE_SYNC_END first,
					// then FORCE_SYNC_FAILURE, both carrying ENUM_SUCCESS as the result code.
					getEngineObserver(CdeLifecycleManager.this).onOperationResult(ServiceEventType.ENUM_OPERATION_FORCE_SYNC_FAILURE, result);
					break;
				}

				case KN_SYNC_ABORTED:
				{
					SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
					CdeApi.KN_SetDeltaChangeFlag((short) 1, error);
					if(KN_ERROR.swigToEnum(CdeApi.get_enum_KN_ERROR(error)) == KN_ERROR.KN_SUCCESS)
					{
						PocLogger.logVerboseFormat(getLifecycleClassName(),"-----KN_SetDeltaChangeFlag is Successs---- ");
					}
					// Aborted is handled the same as failure: the flag is set back to 1, then
					// FORCE_SYNC_END and FORCE_SYNC_FAILURE are reported in that order.
					EngineObserver observer = getEngineObserver(CdeLifecycleManager.this);
					ServiceEventType operation = ServiceEventType.ENUM_OPERATION_FORCE_SYNC_END;
					ErrorCode result = ErrorCode.ENUM_SUCCESS;
					observer.onOperationResult(operation, result);
					getEngineObserver(CdeLifecycleManager.this).onOperationResult(ServiceEventType.ENUM_OPERATION_FORCE_SYNC_FAILURE, result);
					break;
				}

				// Other sync statuses change neither the flag nor the observer.
				default:
					break;
			}
		}

		@Override
		public void KN_OnUserCheckAlertDeliveryStatusCB(long alertId, short isDeliverySuccess, KN_ERROR error)
		{
			PocLogger.logVerboseFormat(getLifecycleClassName(),
					"---------KN_OnUserCheckAlertDeliveryStatusCB ----- ID " + alertId + "isDeliverySuccess  " + (int) isDeliverySuccess
					+ "ERROR  " + error);
			PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.cdeInfoTag, PocLogger.cdePltTag, "CALLED KN_OnUserCheckAlertDeliveryStatusCB Error : " + error);
			if(getEngineObserver(CdeLifecycleManager.this) != null)
			{
				// The native error is passed on as its raw SWIG integer value. A null error here
				// would throw, since there is no catch in this method.
				getEngineObserver(CdeLifecycleManager.this).onUserCheckAlertDeliveryStatus(error.swigValue());
			}
		}

		@Override
		public void KN_OnUserCheckAlertRecievedCB(String senderUri, KN_UserCheckInfo checkInfo)
		{
			PocLogger.logVerboseFormat(getLifecycleClassName(),"KN_OnUserCheckAlertRecievedCB " + senderUri);
			PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.cdeInfoTag, PocLogger.cdePltTag, "CALLED KN_OnUserCheckAlertRecievedCB ");
			// Exceptions thrown by the observer are logged and swallowed, so they never return
			// into the native callback.
			try
			{
				if(getEngineObserver(CdeLifecycleManager.this) != null)
				{
					getEngineObserver(CdeLifecycleManager.this).onUserCheckAlertReceived(senderUri, checkInfo);
				}
			}
			catch(Exception exc)
			{
				PocLogger.logThrowable(getLifecycleClassName(),exc);
			}
		}

		@Override
		public void KN_OnVideoCallStatusChangeCB(long i_lConvId, KN_CALL_STATUS i_eCallStatus, KN_VIDEO_TRANSMISSION_STATUS i_eVideoStatus,
												 KN_VIDEO_TRANSMISSION_STATUS_REASON i_eVideoReason, KN_USER_TYPE i_eUsertype, int dissConnectReason, KN_VideoTalkerInfo talkerInfo)
		{
			try
			{
				if(getEngineObserver(CdeLifecycleManager.this) != null)
				{
					CallState callState = CallState.ENUM_UNKNOWN;
					FloorStatus floorState = FloorStatus.ENUM_UNKNOWN;
					DisconnectReason endReason = DisconnectReason.DISCONNECT_REASON_INVALID;
					UserMode userType = UserMode.ENUM_USER_INVALID;

					switch(i_eCallStatus)
					{
						case KN_ANSWERING:
							callState = CallState.ENUM_ANSWERING;
							break;

						case KN_CONNECTED:
							callState = CallState.ENUM_CONNECTED;
							break;

						case KN_DISCONNECTED:
							callState = CallState.ENUM_DISCONNECTED;
							break;

						case KN_DIALING:
							callState = CallState.ENUM_DIALING;
							break;

						case KN_HANGINGUP:
							callState = CallState.ENUM_HANGINGUP;
							break;

						case KN_RINGING:
							callState = CallState.ENUM_RINGING;
							break;

						case KN_FLOOR_CHANGE:
							callState = CallState.ENUM_FLOOR_CHANGE;
							break;

						// Entering reconnect sets the global networkDisconnectPending flag. This
						// happens only when an observer is registered, because the switch sits
						// inside that check.
						case KN_RECONNECTING_CALL:
							CallsHandler.networkDisconnectPending = true;
							callState = CallState.ENUM_RECONNECTING_CALL;
							break;
						case KN_RECONNECTING_CALL_PARTICIPANT:
							callState = CallState.ENUM_RECONNECTING_CALL_PARTICIPANT;
							break;
						case KN_CONNECTION_RESTORED:
							callState = CallState.ENUM_CONNECTION_RESTORED;
							break;
						// Unmapped call statuses are still reported to the observer, as
						// ENUM_UNKNOWN.
						default:
							break;
					}



					switch(i_eUsertype)
					{
						case KN_USER_NORMAL:
							userType = UserMode.ENUM_USER_NORMAL;
							break;

						case KN_USER_DISPATCHER:
							userType = UserMode.ENUM_USER_DISPATCHER;
							break;

						case KN_USER_SUPERVISOR:
							userType = UserMode.ENUM_USER_SUPERVISOR;
							break;

						case KN_USER_PDR:
							userType = UserMode.ENUM_USER_PDR;
							break;

						// Unmapped user types are reported as ENUM_USER_INVALID.
						default:
							break;
					}

					String talkerID=null;
					// A missing talker info or talker URI results in a null contact URI being
					// passed to the observer.
					if(talkerInfo != null)
					{
						talkerID=talkerInfo.getTalkerURI();
					}
					String uriConatctL = null;
					if(talkerID != null)
					{
						uriConatctL = talkerID;
					}

					getEngineObserver(CdeLifecycleManager.this).onVideoCallStatusChange(i_lConvId,callState,i_eVideoStatus,i_eVideoReason,userType,dissConnectReason,uriConatctL);
				}
				else
				{
					PocLogger.logVerboseFormat(getLifecycleClassName(),"-----  mEngineObserver = null --------");
				}
				PocLogger.logVerboseFormat(getLifecycleClassName(),"------ Exiting KN_OnVideoCallStatusChangeCB--------------");

			}
			catch(Exception exc)
			{
				PocLogger.logThrowable(getLifecycleClassName(),exc);
				return;
			}

		}
		@Override
		public void KN_OnVideoPullRequestIncomingCB(long lConvId, KN_CallInfo cinfo, KN_MCVDEO_PRIV_ANSWER_MODE kn_mcvdeo_priv_answer_mode)
		{
			try
			{
				PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.csk2Tag, PocLogger.cdePltTag, "RETURNED KN_OnVideoCallIncomingCB : " + lConvId);
				if(getEngineObserver(CdeLifecycleManager.this) != null)
				{
					String uri = null;
					String displayName=null;
					String userName=null;
					CallType callType = CallType.ENUM_INVALID_CALL_TYPE;
					if(cinfo.getCalltype() == KN_CALL_TYPE.KN_ADHOC_GROUP_CALL)
					{
						callType = CallType.ENUM_ADHOC_GROUP_CALL;
					}
					else if (cinfo.getCalltype() == KN_CALL_TYPE.KN_ONE_TO_ONE_PRIVATE_CALL)
					{
						callType = CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL;
					}
					else if(cinfo.getCalltype() == KN_CALL_TYPE.KN_PRE_ARRANGED_GROUP_CALL)
					{
						callType = CallType.ENUM_PRE_ARRANGED_GROUP_CALL;
						// Only pre-arranged and broadcast group calls carry a called-party URI.
						// For every other type, uri stays null.
						uri=cinfo.getPCalledPartyId();
					}
					else if(cinfo.getCalltype() == KN_CALL_TYPE.KN_BROADCAST_GROUP_CALL)
					{
						callType = CallType.ENUM_BROADCAST_GROUP_CALL;
						uri=cinfo.getPCalledPartyId();
					}
					KN_MemberIdentity originator = cinfo.getCallOriginator();
					displayName = cinfo.getDisplayName();
					KN_MemberIdentity nameSource = cinfo.getCallOriginator();
					if(nameSource!=null)userName= nameSource.getName();
					// The originator is dereferenced without a null check, even though the name
					// lookup above checks it. A null originator throws here, the catch logs it,
					// and the observer is never told about the request.
					String phonenumber = originator.getPhoneNumber();
					PocLogger.logVerboseFormat(getLifecycleClassName(),"Incoming call number = " + phonenumber);
					PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.csk2Tag, PocLogger.cdePltTag, "RETURNED callOriginator.getPhoneNumber "+originator.getPhoneNumber());

					// When a voice call is active but the client is unregistered or offline, the
					// app's pending incoming-call state is cleared before the video pull request
					// is passed on.
					if (FeatureFlags2.voiceCallFlag && PocMisc.getInstance().isActiveCall()) {
						if (!APIAgent.getInstance().isRegistered() || !ServiceState2.getInstance().isOnline()) {
							UIController.appState.setCallName(null);
							UIController.appState.setCallType(CallType.ENUM_INVALID_CALL_TYPE);
							UIController.appState.setCallDirection(CallDirection.ENUM_DIR_UNKNOWN);
							if (LifecyclePlugin.Instance.getInstance().getAppListener() != null)
								LifecyclePlugin.Instance.getInstance().getAppListener()
										.notifyIncomingCallCleared();
						}
					}
					// The observer is only notified when a display name is present. Without one,
					// the request is logged and dropped.
					if ((displayName != null))
					{
						if(callType==CallType.ENUM_ADHOC_GROUP_CALL)
						{
							// Adhoc group calls pass on the part of the originator URI after the
							// first '+'. When there is no '+', indexOf gives -1, so substring(0)
							// returns the whole URI. For example, a URI with "+15551234" yields
							// "15551234". A null URI throws, and the catch below logs it and drops
							// the request.
							int plusIndex = originator.getUri().indexOf('+');
							String originatorNumber = originator.getUri().substring(plusIndex + 1);
							getEngineObserver(CdeLifecycleManager.this).onIncomingVideoPullRequest(displayName, originatorNumber, userName, lConvId, callType,
									uri, kn_mcvdeo_priv_answer_mode);
						}
						else {
							getEngineObserver(CdeLifecycleManager.this).onIncomingVideoPullRequest(displayName, originator.getPhoneNumber(), userName, lConvId, callType,
									uri, kn_mcvdeo_priv_answer_mode);
						}
					}
					else
					{
						PocLogger.logVerboseFormat(getLifecycleClassName(),"--- callOriginator = null ----------");
					}
				}
			}
			catch(Exception exc)
			{
				PocLogger.logThrowable(getLifecycleClassName(),exc);
				return;
			}

		}

		@Override
		public void KN_OnVideoCallIncomingCB(long lConvId, KN_CallInfo cinfo, short i_iVideoCapable, KN_MCVDEO_PRIV_ANSWER_MODE i_eMode/*answer mode*/)
		{
			try
			{
				PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.csk2Tag, PocLogger.cdePltTag, "RETURNED KN_OnVideoCallIncomingCB : " + lConvId);
				// When a voice call is active or the app is in use, any pending incoming-call
				// state in the UI is cleared first. The video call then takes its place.
				if (FeatureFlags2.voiceCallFlag && (PocMisc.getInstance().isActiveCall() || AppState.isAppActive())) {
					UIController.appState.setCallType(CallType.ENUM_INVALID_CALL_TYPE);
					UIController.appState.setCallName(null);
					UIController.appState.setCallDirection(CallDirection.ENUM_DIR_UNKNOWN);
					if (LifecyclePlugin.Instance.getInstance().getAppListener() != null)
						LifecyclePlugin.Instance.getInstance().getAppListener().notifyIncomingCallCleared();
				}

				if(getEngineObserver(CdeLifecycleManager.this) != null)
				{
					String uri = null;
					CallType callType = CallType.ENUM_INVALID_CALL_TYPE;
					// Call types other than these three stay ENUM_INVALID_CALL_TYPE, yet they are
					// still passed on to the observer if a display name is present.
					if(cinfo.getCalltype() == KN_CALL_TYPE.KN_ADHOC_GROUP_VIDOE_CALL)
					{
						callType = CallType.ENUM_ADHOC_GROUP_VIDOE_CALL;
					}
					else if (cinfo.getCalltype() == KN_CALL_TYPE.KN_ONE_TO_ONE_PRIVATE_VIDEO_CALL)
					{
						callType = CallType.ENUM_PRIVATE_VIDEO_CALL;
					}
					else if(cinfo.getCalltype() == KN_CALL_TYPE.KN_PRE_ARRANGED_GROUP_VIDEO_CALL)
					{
						callType = CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL;
						uri=cinfo.getPCalledPartyId();
					}
					KN_MemberIdentity originator = cinfo.getCallOriginator();
					String displayName = cinfo.getDisplayName();
					String username=null;
					KN_MemberIdentity nameSource = cinfo.getCallOriginator();
					if(nameSource!=null)username= nameSource.getName();
					// A null originator throws here, and the catch logs it and drops the call.
					String phonenumber = originator.getPhoneNumber();
					PocLogger.logVerboseFormat(getLifecycleClassName(),"Incoming call number = " + phonenumber);

					// The return value is discarded, so this call has no effect on what is passed
					// on.
					cinfo.getPCallSupplInfo();
					if ((displayName != null))
					{
						if(callType==CallType.ENUM_ADHOC_GROUP_VIDOE_CALL)
						{
							int plusIndex = originator.getUri().indexOf('+');
							String originatorNumber = originator.getUri().substring(plusIndex + 1);
							getEngineObserver(CdeLifecycleManager.this).incomingVideoCall(displayName, originatorNumber, username, lConvId, callType,
									uri, i_eMode);
						}
						else {
							getEngineObserver(CdeLifecycleManager.this).incomingVideoCall(displayName, originator.getPhoneNumber(), username, lConvId, callType,
									uri, i_eMode);
						}
					}
					else
					{
						PocLogger.logVerboseFormat(getLifecycleClassName(),"--- callOriginator = null ----------");
					}
				}
			}
			catch(Exception exc)
			{
				PocLogger.logThrowable(getLifecycleClassName(),exc);
				return;
			}

		}

		@Override
		public void KN_OnVideoCallStatsChangeCB(long i_lConvId, String pI_sStatsChange, int iSize, VIDEO_STAT_INTO_TYPE_E i_statType)
		{
			PocLogger.logVerboseFormat(getLifecycleClassName(),"Entering KN_OnVideoCallStatsChangeCB");
			PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.csk2Tag,PocLogger.cdePltTag,"RETURNED KN_OnVideoCallStatsChangeCB : ");
			// Stats are only forwarded when the video stats setting is enabled and an app listener
			// exists. Otherwise they are dropped silently.
			if(  AppState.getSettingsStore().isVideoStatsEnabled() && LifecyclePlugin.Instance.getInstance().getAppListener() != null )
				LifecyclePlugin.Instance.getInstance().getAppListener().onVideoCallStats(pI_sStatsChange);
		}

		@Override
		public void KN_OnVideoCallIncomingExtdCB(long i_lConvId, SWIGTYPE_p_void i_hCallInfo)
		{
			// The wrapper is built with ownership false, so the Java object does not free the
			// native call info. That memory stays owned by the native side, and this wrapper must
			// not be kept past the callback.
			KN_MCVideoIncomingCallInfo kn=new KN_MCVideoIncomingCallInfo(SWIGTYPE_p_void.getCPtr(i_hCallInfo), false);
			// This runs outside the try, so an exception while wrapping the handle or reading the
			// call info reaches the native caller instead of being logged.
			KN_CallInfo cinfo=kn.getCallInfo();


			try
			{
				PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.csk2Tag, PocLogger.cdePltTag, "RETURNED KN_OnVideoCallIncomingExtdCB : " + i_lConvId);
				if (FeatureFlags2.voiceCallFlag && (PocMisc.getInstance().isActiveCall() || AppState.isAppActive())) {
					UIController.appState.setCallType(CallType.ENUM_INVALID_CALL_TYPE);
					UIController.appState.setCallName(null);
					UIController.appState.setCallDirection(CallDirection.ENUM_DIR_UNKNOWN);
					if (LifecyclePlugin.Instance.getInstance().getAppListener() != null)
						LifecyclePlugin.Instance.getInstance().getAppListener().notifyIncomingCallCleared();
				}
				if(getEngineObserver(CdeLifecycleManager.this) != null)
				{
					String uri = null;
					CallType callType = CallType.ENUM_INVALID_CALL_TYPE;
					if(cinfo.getCalltype() == KN_CALL_TYPE.KN_ADHOC_GROUP_VIDOE_CALL)
					{
						callType = CallType.ENUM_ADHOC_GROUP_VIDOE_CALL;
					}
					else if (cinfo.getCalltype() == KN_CALL_TYPE.KN_ONE_TO_ONE_PRIVATE_VIDEO_CALL)
					{
						callType = CallType.ENUM_PRIVATE_VIDEO_CALL;
					}
					else if(cinfo.getCalltype() == KN_CALL_TYPE.KN_PRE_ARRANGED_GROUP_VIDEO_CALL)
					{
						callType = CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL;
						uri=cinfo.getPCalledPartyId();
					}
					KN_MemberIdentity originator = cinfo.getCallOriginator();
					String displayName = cinfo.getDisplayName();
					String username = null;
					KN_MemberIdentity nameSource = cinfo.getCallOriginator();
					if (nameSource != null) username = nameSource.getName();
					String phonenumber = originator.getPhoneNumber();
					PocLogger.logVerboseFormat(getLifecycleClassName(), "Incoming call number = " + phonenumber);

					cinfo.getPCallSupplInfo();
					if ((displayName != null)){
						if (callType == CallType.ENUM_ADHOC_GROUP_VIDOE_CALL) {
							int plusIndex = originator.getUri().indexOf('+');
							String originatorNumber = originator.getUri().substring(plusIndex + 1);
							getEngineObserver(CdeLifecycleManager.this).incomingVideoCall(displayName, originatorNumber, username, i_lConvId, callType,
									uri, kn.getMode());
						} else {
							getEngineObserver(CdeLifecycleManager.this).incomingVideoCall(displayName, originator.getPhoneNumber(), username, i_lConvId, callType,
									uri, kn.getMode());
						}
					}
					else
					{
						PocLogger.logVerboseFormat(getLifecycleClassName(),"--- callOriginator = null ----------");
					}
				}
			}
			catch(Exception exc)
			{
				PocLogger.logThrowable(getLifecycleClassName(),exc);
				return;
			}


		}

		@Override
		public void KN_OnVideoCallStatusChangeExtdCB(long i_lConvId, SWIGTYPE_p_void i_hCallInfo)
		{
			// As above, this wrapper does not own the native memory and is only valid for the
			// duration of this callback.
			KN_MCVideoCallStatusChangeInfo kn=new KN_MCVideoCallStatusChangeInfo(SWIGTYPE_p_void.getCPtr(i_hCallInfo),false);

			try
			{
				if(getEngineObserver(CdeLifecycleManager.this) != null)
				{
					CallState callState = CallState.ENUM_UNKNOWN;
					FloorStatus floorState = FloorStatus.ENUM_UNKNOWN;
					DisconnectReason endReason = DisconnectReason.DISCONNECT_REASON_INVALID;
					UserMode userType = UserMode.ENUM_USER_INVALID;

					switch(kn.getState())
					{
						case KN_ANSWERING:
							callState = CallState.ENUM_ANSWERING;
							break;

						case KN_CONNECTED:
							callState = CallState.ENUM_CONNECTED;
							break;

						case KN_DISCONNECTED:
							callState = CallState.ENUM_DISCONNECTED;
							break;

						case KN_DIALING:
							callState = CallState.ENUM_DIALING;
							break;

						case KN_HANGINGUP:
							callState = CallState.ENUM_HANGINGUP;
							break;

						case KN_RINGING:
							callState = CallState.ENUM_RINGING;
							break;

						case KN_FLOOR_CHANGE:
							callState = CallState.ENUM_FLOOR_CHANGE;
							break;

						case KN_RECONNECTING_CALL:
							CallsHandler.networkDisconnectPending = true;
							callState = CallState.ENUM_RECONNECTING_CALL;
							break;
						case KN_RECONNECTING_CALL_PARTICIPANT:
							callState = CallState.ENUM_RECONNECTING_CALL_PARTICIPANT;
							break;
						case KN_CONNECTION_RESTORED:
							callState = CallState.ENUM_CONNECTION_RESTORED;
							break;
						default:
							break;
					}

					switch(kn.getUserType_e())
					{
						case KN_USER_NORMAL:
							userType = UserMode.ENUM_USER_NORMAL;
							break;

						case KN_USER_DISPATCHER:
							userType = UserMode.ENUM_USER_DISPATCHER;
							break;

						case KN_USER_SUPERVISOR:
							userType = UserMode.ENUM_USER_SUPERVISOR;
							break;

						case KN_USER_PDR:
							userType = UserMode.ENUM_USER_PDR;
							break;

						default:
							break;
					}

					 KN_VideoTalkerInfo talkerInfo = kn.getTalkerInfo();
					String talkerID=null;
					if(talkerInfo != null)
					{
						talkerID=talkerInfo.getTalkerURI();
					}
					String uriConatctL = null;
					if(talkerID != null)
					{
						uriConatctL = talkerID;
					}

					// Transmission status, reason and disconnect reason come from the extended
					// info. Apart from that, this mirrors KN_OnVideoCallStatusChangeCB.
					getEngineObserver(CdeLifecycleManager.this).onVideoCallStatusChange(i_lConvId,callState,kn.getTransStatus(),kn.getReason(),userType,kn.getVideoCallDissConnectReason(),uriConatctL);
				}
				else
				{
					PocLogger.logVerboseFormat(getLifecycleClassName(),"-----  mEngineObserver = null --------");
				}
				PocLogger.logVerboseFormat(getLifecycleClassName(),"------ Exiting KN_OnVideoCallStatusChangeExtdCB--------------");

			}
			catch(Exception exc)
			{
				PocLogger.logThrowable(getLifecycleClassName(),exc);
				return;
			}
		}

    /**
     * Receives engine events from native code and turns them into observer notifications or
     * settings updates. Exceptions are caught in most handlers so they do not travel back into the
     * native caller.
     */
    

        /**
         * Once the instant message is reached to the remote client, its status will be returned in this CB.
         */
        @Override
        public void KN_onIpaDeliveryStatusCb(long messageId, short isDeliverySuccess, KN_ERROR errorCode)
        {
            PocLogger.logMessage(getLifecycleClassName(), "---------KN_OnIpaDeliveryStatusCB -----ID "
                    + messageId + "isDeliverySuccess  " + isDeliverySuccess + "ERROR  " + errorCode);
            // If no observer is registered, the delivery status is dropped without any report.
            if (getEngineObserver(CdeLifecycleManager.this) != null)
            {
                // A delivery status of 1 reports success whatever errorCode holds. Any other value
                // maps the error code, and codes not listed here become ENUM_FAILURE.
                if (isDeliverySuccess == 1)
                {
                    getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_OPERATION_IPA_SENT_STATUS, ErrorCode.ENUM_SUCCESS);
                    return;
                }

                switch (errorCode)
                {
                    case KN_CDF_SUBSCRIBER_DEACTIVATED:
                    {
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_OPERATION_IPA_SENT_STATUS,
                                                          ErrorCode.ENUM_CDF_SUBSCRIBER_DEACTIVATED);
                    } break;
                    case KN_MEMBER_NOT_EXISTS:
                    {
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_OPERATION_IPA_SENT_STATUS,
                                                          ErrorCode.ENUM_MEMBER_NOT_EXISTS);
                    } break;
                    case KN_MEMBER_OFFLINE:
                    {
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_OPERATION_IPA_SENT_STATUS,
                                                          ErrorCode.ENUM_MEMBER_OFFLINE);
                    } break;
                    case KN_USER_NON_POC_SUBSCRIBER:
                    {
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_OPERATION_IPA_SENT_STATUS,
                                                          ErrorCode.ENUM_USER_NON_POC_SUBSCRIBER);

                    } break;
                    case KN_USER_PRIVACY_OPT_IN_NEEDED:
                    {
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_OPERATION_IPA_SENT_STATUS,
                                                          ErrorCode.ENUM_USER_PRIVACY_OPT_IN_NEEDED);
                    } break;
                    case KN_USER_TEMPORARY_UNAVAILABLE:
                    {
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_OPERATION_IPA_SENT_STATUS,
                                                          ErrorCode.ENUM_USER_TEMPORARY_UNAVAILABLE);
                    } break;
                    case KN_USER_OUT_OF_COVERAGE_AREA:
                    {
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_OPERATION_IPA_SENT_STATUS,
                                                          ErrorCode.ENUM_USER_OUT_OF_COVERAGE_AREA);
                    } break;
                    default:
                    {
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_OPERATION_IPA_SENT_STATUS,
                                                          ErrorCode.ENUM_FAILURE);
                    } break;
                }
            }
        }


        @Override
        public void KN_onPagerModeMsgReceivedCb(KN_PagerMsgInfo msgInfo)
        {
            PocLogger.logMessage(getLifecycleClassName(), "------ KN_onPagerModeMsgReceivedCb -------" );
        }

        @Override
        public void KN_PLTUpdateSecureKeyInfoCB(String CouchDBNewKey, String CouchDBOldKey)
        {
            int keylen = 0;
            try
            {
                PocLogger.logMessage(getLifecycleClassName(), "KN_PLTUpdateSecureKeyInfoCB()--> Android DB  keys");

                // Keep the new and old DB keys
                couchDbNewKey = CouchDBNewKey;
                couchDbOldKey = CouchDBOldKey;
                keylen = couchDbNewKey.length();
                PocLogger.logMessage(getLifecycleClassName() ,"couchDbNewKey is length " + keylen );
                keylen = couchDbOldKey.length();
                PocLogger.logMessage(getLifecycleClassName() , "couchDbOldKey is length " + keylen );

            }
            catch (Exception e)
            {
                PocLogger.logMessage(getLifecycleClassName(), "KN_PLTUpdateSecureKeyInfoCB()--> Exception" + e.getMessage());
                e.printStackTrace();
            }
        }

        @Override
        public void KN_OnVideoPullRequestIncomingExtdCB(long callId ,SWIGTYPE_p_void callInfo)
        {
            CallType callType = CallType.ENUM_INVALID_CALL_TYPE;
            String dcn = null;

            // Invoked by the CDE plugin layer for an incoming video pull request;
            // forwards it to the engine observer
            long cPtr = SWIGTYPE_p_void.getCPtr(callInfo);
            // The wrapper is built with ownership set to false, so Java never frees the native
            // struct. The native side owns it, and this object and the KN_CallInfo taken from it
            // are only used inside this callback.
            KN_MCVideoIncomingCallInfo VideoCallInfo = new KN_MCVideoIncomingCallInfo(cPtr, false);
            KN_CallInfo basicCallInfo = VideoCallInfo.getCallInfo();

            try
            {
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.csk2Tag, PocLogger.cdePltTag,
                                  "RETURNED KN_OnVideoCallIncomingCB : " + callId);

                if (getEngineObserver(CdeLifecycleManager.this) != null)
                {
                    // Call types not listed here stay ENUM_INVALID_CALL_TYPE. The called party id
                    // is set only for pre-arranged and broadcast group calls, and it stays null
                    // for the others.
                    if (basicCallInfo.getCalltype() == KN_CALL_TYPE.KN_ADHOC_GROUP_CALL)
                    {
                        callType = CallType.ENUM_ADHOC_GROUP_CALL;
                    }
                    else if (basicCallInfo.getCalltype() == KN_CALL_TYPE.KN_ONE_TO_ONE_PRIVATE_CALL)
                    {
                        callType = CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL;
                    }
                    else if (basicCallInfo.getCalltype() == KN_CALL_TYPE.KN_PRE_ARRANGED_GROUP_CALL)
                    {
                        callType = CallType.ENUM_PRE_ARRANGED_GROUP_CALL;
                        dcn = basicCallInfo.getPCalledPartyId();
                    }
                    else if (basicCallInfo.getCalltype() == KN_CALL_TYPE.KN_BROADCAST_GROUP_CALL)
                    {
                        callType = CallType.ENUM_BROADCAST_GROUP_CALL;
                        dcn = basicCallInfo.getPCalledPartyId();
                    }

                    KN_MemberIdentity callerInfo = basicCallInfo.getCallOriginator();
                    String callerAlias = basicCallInfo.getDisplayName();

                    KN_MemberIdentity callOriginator = basicCallInfo.getCallOriginator();
                    String callerId = null;
                    if (callOriginator != null)
                    {
                        callerId = callOriginator.getName();
                    }

                    // callerInfo is not checked for null before this use. A null value throws, is
                    // caught below and is logged, and the observer is then not notified.
                    PocLogger.logMessage(getLifecycleClassName(),"Incoming call number = "+callerInfo.getPhoneNumber());

                    // With auto-accept on, and a call already in progress that cannot take video,
                    // the tracked call state is cleared before the request is forwarded.
                    if (FeatureFlags2.VIDEO_CALL_AUTO_ACCEPT && APIAgent.getInstance().isCallInProgress()
                            && (!APIAgent.getInstance().isVideoCallSupported() || !AppState.getInstance().isVideoEnabled()))
                    {
                        UIController.appState.setCallId(null);
                        UIController.appState.setCallType(CallType.ENUM_INVALID_CALL_TYPE);
                        UIController.appState.setCallDirection(CallDirection.ENUM_DIR_UNKNOWN);

                        if (LifecyclePlugin.Instance.getInstance().getAppListener() != null)
                        {
                            LifecyclePlugin.Instance.getInstance().getAppListener().getWebView();
                        }
                    }

                    // A pull request with no display name is only logged and never reaches the
                    // observer.
                    if (callerAlias != null)
                    {
                        if (callType == CallType.ENUM_ADHOC_GROUP_CALL)
                        {
                            // The participant URI is the part after the first '+'. For example,
                            // "tel:+15550100" gives "15550100". When there is no '+', indexOf
                            // returns -1 and the whole URI is kept.
                            int ind = callerInfo.getUri().indexOf('+');
                            String nwParticipantUri = callerInfo.getUri().substring(ind + 1);
                            getEngineObserver(CdeLifecycleManager.this).onIncomingVideoPullRequest(callerAlias, nwParticipantUri, callerId, callId, callType, dcn ,
                                                                       VideoCallInfo.getMode());
                        }
                        else
                        {
                            getEngineObserver(CdeLifecycleManager.this).onIncomingVideoPullRequest(callerAlias, callerInfo.getPhoneNumber(), callerId , callId, callType, dcn ,
                                                                       VideoCallInfo.getMode());
                        }
                    }
                    else
                    {
                        PocLogger.logMessage(getLifecycleClassName(),"--- callOriginator = null ----------");
                    }
                }

            }
            catch (Exception e)
            {
                PocLogger.logThrowable(getLifecycleClassName(), e);
            }

        }

        @Override
        public void KN_PltStartGetSubConfigCB(long RequestId)
        {
            PocLogger.logMessage(getLifecycleClassName(), "--------KN_PltStartGetSubConfigCB Send UI the get Sub config request-----------");
            // Unlike the other callbacks, this one does not check the observer for null first.
            getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_OPERATION_GET_CONFIG, ErrorCode.ENUM_SUCCESS);

        }


        @Override
        public void KN_PltPutClientFSForCC(String clientFs)
        {
            try
            {
                PocLogger.logMessage(getLifecycleClassName(), "-----KN_PltPutClientFSForCC Send to UI the get new cleintFS -----------" + clientFs);
                // Any failure in handing the new client FS to the observer is caught and printed,
                // so it does not travel back into the native caller.
                UIController.getInstance().getObserver().setClientFsCC(clientFs);

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }


        @Override
        public void KN_PltUpdateValueCB(KN_PLTUPDATE_VAL_T field, SWIGTYPE_p_void data)
        {
            // Shared by the cases that read a native int through a non-owning intp wrapper.
            intp  intObj  = null;
            PocLogger.logMessage(getLifecycleClassName(),
                               "Entering KN_PltUpdateValueCB KN_PLTUPDATE_VAL_T:" + field.toString());

            switch (field)
            {
                case KN_UPDATE_HA_VALUE:{
                    try
                    {
                        long cPtr = SWIGTYPE_p_void.getCPtr(data);
                        // The value is read and logged only. Nothing else is done with it, and the
                        // early return skips the break.
                        intObj  =  new intp(cPtr, false);
                        int receivedValue = intObj.value();
                        PocLogger.logMessage(getLifecycleClassName(), "Entering KN_PltUpdateValueCB KN_UPDATE_HA_VALUE :" + receivedValue);
                        PocLogger.logMessage(getLifecycleClassName(), "-------NO HA LOGIC FOR CBL");
                        return;
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        PocLogger.logMessage(getLifecycleClassName(), "Exception: " + e.getMessage());
                    }
                }break;

                case KN_UPDATE_ACCESS_TOKEN_VALUE:
                {
                    try
                    {

                        String token;
                        long cPtr = SWIGTYPE_p_void.getCPtr(data);
                        // The token buffer is read from a non-owning view of native memory, so it
                        // is copied into the JSON object before the callback returns.
                        KN_PLT_ACCESS_TOK_INFO TokenInfo = new KN_PLT_ACCESS_TOK_INFO(cPtr, false);
                        token = TokenInfo.getPAccessTokenBuf();
                        // Only the token length is logged, never the token itself.
                        PocLogger.logMessage(getLifecycleClassName(),
                                           "Entering KN_PltUpdateValueCB KN_UPDATE_ACCESS_TOKEN_VALUE :"
                                           + (token != null ? "length " + token.length() : "null"));
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("accessToken", token);
                        PocLogger.logMessage(getLifecycleClassName(), "Entering KN_PltUpdateValueCB onUpdateAccessTokenCB calling");
                        PocLogger.logMessage(getLifecycleClassName(), "Entering KN_PltUpdateValueCB onUpdateAccessTokenCB calling: " + UIController.getInstance().getObserver());
                        UIController.getInstance().getObserver().onUpdateAccessTokenCB(jsonObject);
                        PocLogger.logMessage(getLifecycleClassName(), "Entering KN_PltUpdateValueCB onUpdateAccessTokenCB called");
                        PocLogger.logMessage(getLifecycleClassName(), "Entering KN_PltUpdateValueCB onUpdateAccessTokenCB called: " + UIController.getInstance().getObserver());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        PocLogger.logMessage(getLifecycleClassName(),
                                           "Exception: " + e.getMessage());
                    }

                }
                    break;

                case KN_UPDATE_PREF_IP:
                {
                    // When this flag is off, preferred IP updates are ignored completely.
                    if (FeatureFlags2.prefIpEnabled)
                    {
                        try
                        {
                            long cPtr = SWIGTYPE_p_void.getCPtr(data);
                            KN_PLT_IP_INFO IpInfo = new KN_PLT_IP_INFO(cPtr, false);
                            IP_family_e addressFamily = IpInfo.getAddress_family();
                            String ipAddress = IpInfo.getDataIpAddress();
                            PocLogger.logMessage(getLifecycleClassName(), "KN_PltUpdateValueCB active ipAddress from CDE := " + ipAddress);

                            // A ClassCastException here, or a null registry entry, falls into the
                            // catch below. The IP update is then only logged.
                            CbLiteBridge cb = (CbLiteBridge) ServiceRegistry.getInstance()
                                                                                  .getInterface(InterfaceType.ENUM_CBLITE_INTERFACE);
                            PocLogger.logMessage(getLifecycleClassName() , "KN_PltUpdateValueCB IMS: "+ AppState.getInstance().getImsStatus());
                            AppState.getInstance();
                            // Without IMS, or when this device handles IMS itself, the address
                            // goes to the CbLite interface. Otherwise it is stored as IMS data,
                            // but only while IMS is registered and Wi-Fi is up. In every other
                            // case it is dropped.
                            if (!AppState.imsEnabled || AppState.getInstance().handlesIms)
                            {
                                PocLogger.logMessage(getLifecycleClassName() , "KN_PltUpdateValueCB NOT IMS ");
                                cb.setAddressFamily(addressFamily);
                                cb.setDataIpAddress(ipAddress);

                            } else {
                                if(AppState.getInstance().isImsRegistered() && APIAgent.getInstance().isWifiUp()){
                                    AppState.getInstance().setImsAddressFamily(addressFamily);
                                    AppState.getInstance().setImsDataIp(ipAddress);
                                }
                                PocLogger.logMessage(getLifecycleClassName() , "KN_PltUpdateValueCB IMS device not handling here ");
                            }
                            PocLogger.logMessage(getLifecycleClassName(),
                                               "KN_PltUpdateValueCB KN_UPDATE_PREF_IP ipAddress:" + ipAddress +
                                               " address_family.ordinal():" + addressFamily.ordinal());
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            PocLogger.logMessage(getLifecycleClassName(),
                                               "Exception:KN_UPDATE_PREF_IP " + e.getMessage());
                        }
                    }
                }
                break;
                case KN_UPDATE_APN_SWITCH:{
                    try
                    {
                        long cPtr = SWIGTYPE_p_void.getCPtr(data);
                        // The int is read through a non-owning wrapper around the native pointer,
                        // so the value must be read here, while the callback runs.
                        intObj  =  new intp(cPtr, false);
                        int receivedValue = intObj.value();
                        PocLogger.logMessage(getLifecycleClassName(),"Entering KN_PltUpdateValueCB KN_UPDATE_APN_SWITCH :" + receivedValue);
                        // Negative values are ignored and the stored APN switch state stays as it
                        // was. Exactly 1 turns the switch on, and any other non-negative value
                        // turns it off.
                        if(receivedValue < 0){
                            return;
                        }
                        if(receivedValue == 1) {
                            AppState.getInstance().setApnSwitch(true);
                        }else{
                            AppState.getInstance().setApnSwitch(false);
                        }
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                        PocLogger.logMessage(getLifecycleClassName(), "Exception: " + e.getMessage());
                    }

                }break;

                case KN_UPDATE_WAKELOCK_RELEASE_EVNT:
                {
                    try
                    {
                        PocLogger.logMessage(getLifecycleClassName(),
                                           "Entering KN_PltUpdateValueCB KN_UPDATE_WAKELOCK_RELEASE_EVNT... ");
                        long cPtr = SWIGTYPE_p_void.getCPtr(data);
                        intObj  =  new intp(cPtr, false);
                        int receivedValue = intObj.value();
                        PocLogger.logMessage(getLifecycleClassName(), "receivedValue is:=== " + receivedValue);
                        // A value of -1 releases the wake lock without touching lastTime. Every
                        // other value, zero included, changes lastTime before the release.
                        if(receivedValue == -1) {
                            APIAgent.getInstance().releaseWakeLock();
                        }else{
                            PocLogger.logMessage(getLifecycleClassName(), "Before :: releaseWLCounter is:=== " + AppState.getInstance().lastTime);
                            // The counter becomes lastTime - receivedValue + 1. For example,
                            // lastTime 5 with receivedValue 3 gives 3. A value of -1 skips this
                            // adjustment and only releases the wake lock.
                            AppState.getInstance().lastTime= AppState.getInstance().lastTime-receivedValue;
                            AppState.getInstance().lastTime++;
                            PocLogger.logMessage(getLifecycleClassName(), "After :: releaseWLCounter is:=== " + AppState.getInstance().lastTime);
                            APIAgent.getInstance().releaseWakeLock();
                        }
                    }
                    catch (Exception e)
                    {
                        // If reading the value or releasing fails, the wake lock is reset instead
                        // of released, so the counter and lock state are not left half updated.
                        APIAgent.getInstance().resetWakeLock();
                        PocLogger.logMessage(getLifecycleClassName(),
                                           "Exception :: KN_PltUpdateValueCB KN_UPDATE_WAKELOCK_RELEASE_EVNT... ");
                        e.printStackTrace();

                    }

                }
                break;

                default:
                    break;
            }

        }

        @Override
        public void KN_WatchDogActionCB(app_action_type_enum app_action)
        {
            PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginPltTag, PocLogger.cdePltTag,
                              "RETURNED KN_WatchDogActionCB : " + app_action.toString());
            // Without an observer, no watchdog action can be reported, so the event is dropped.
            if (getEngineObserver(CdeLifecycleManager.this) == null)
            {
                PocLogger.logMessage(getLifecycleClassName(),
                                   "KN_WatchDogActionCB() >> mEngineObserver is NULL; Aborting!");
                return;
            }

            switch (app_action)
            {
                // Both restart actions ask the observer to restart the application in the same
                // way.
                case APP_ACTION_RESTART:
                case APP_ACTION_RESTART_ON_BAD_STATE:
                    PocLogger.logMessage(getLifecycleClassName(), "KN_WatchDogActionCB() >> APP_ACTION_RESTART");
                    getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_OPERATION_RESTART_APPLICATION, ErrorCode.ENUM_SUCCESS);
                    break;

                default:
                    PocLogger.logMessage(getLifecycleClassName(), "KN_WatchDogActionCB() >> Invalid event received, No action taken!");
                    break;
            }
        }

        /**
         * Returns null when the CDE interface is not registered, or when the lookup or the call
         * throws.
         */
        public final String getSelfMobileNumber()
        {
            try
            {
                CdeInterface interObj = (CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);
                if (interObj != null)
                    return interObj.getSelfMobileNumber();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }
    }

}
