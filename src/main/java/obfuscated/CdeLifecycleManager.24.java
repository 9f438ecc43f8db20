package obfuscated;
import android.os.Handler;
import android.os.PowerManager;
import com.kn.jni.CdeApi;
import com.kn.jni.IP_family_e;
import com.kn.jni.KN_CALL_TYPE;
import com.kn.jni.KN_CallInfo;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_MCVideoIncomingCallInfo;
import com.kn.jni.KN_MemberIdentity;
import com.kn.jni.KN_PLTUPDATE_VAL_T;
import com.kn.jni.KN_PLT_ACCESS_TOK_INFO;
import com.kn.jni.KN_PLT_IP_INFO;
import com.kn.jni.KN_PagerMsgInfo;
import com.kn.jni.SWIGTYPE_p_void;
import com.kn.jni.VendorCallback;
import com.kn.jni.app_action_type_enum;
import com.kn.jni.intp;
import com.kn.jni.kn_plt_audio_device_interface;
import com.kn.jni.kn_plt_kap_bt_interface;
import com.kn.jni.kn_plt_platform_interface;
import com.kn.jni.kn_plt_vendor_hook_funcs;
import com.kn.jni.kn_vendor_alarm_interface;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import org.json.JSONObject;

public class CdeLifecycleManager implements CdeInterface
{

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

    /**
     * Receives engine events from native code and turns them into observer notifications or
     * settings updates. Exceptions are caught in most handlers so they do not travel back into the
     * native caller.
     */
    public class Callback extends com.kn.jni.Callback
    {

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
                    getEngineObserver(CdeLifecycleManager.this).onOperationStatus(OperationType.ENUM_OPERATION_IPA_SENT_STATUS, ErrorCode.ENUM_SUCCESS);
                    return;
                }

                switch (errorCode)
                {
                    case KN_CDF_SUBSCRIBER_DEACTIVATED:
                    {
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(OperationType.ENUM_OPERATION_IPA_SENT_STATUS,
                                                          ErrorCode.ENUM_CDF_SUBSCRIBER_DEACTIVATED);
                    } break;
                    case KN_MEMBER_NOT_EXISTS:
                    {
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(OperationType.ENUM_OPERATION_IPA_SENT_STATUS,
                                                          ErrorCode.ENUM_MEMBER_NOT_EXISTS);
                    } break;
                    case KN_MEMBER_OFFLINE:
                    {
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(OperationType.ENUM_OPERATION_IPA_SENT_STATUS,
                                                          ErrorCode.ENUM_MEMBER_OFFLINE);
                    } break;
                    case KN_USER_NON_POC_SUBSCRIBER:
                    {
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(OperationType.ENUM_OPERATION_IPA_SENT_STATUS,
                                                          ErrorCode.ENUM_USER_NON_POC_SUBSCRIBER);

                    } break;
                    case KN_USER_PRIVACY_OPT_IN_NEEDED:
                    {
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(OperationType.ENUM_OPERATION_IPA_SENT_STATUS,
                                                          ErrorCode.ENUM_USER_PRIVACY_OPT_IN_NEEDED);
                    } break;
                    case KN_USER_TEMPORARY_UNAVAILABLE:
                    {
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(OperationType.ENUM_OPERATION_IPA_SENT_STATUS,
                                                          ErrorCode.ENUM_USER_TEMPORARY_UNAVAILABLE);
                    } break;
                    case KN_USER_OUT_OF_COVERAGE_AREA:
                    {
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(OperationType.ENUM_OPERATION_IPA_SENT_STATUS,
                                                          ErrorCode.ENUM_USER_OUT_OF_COVERAGE_AREA);
                    } break;
                    default:
                    {
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(OperationType.ENUM_OPERATION_IPA_SENT_STATUS,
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
            CallType2 callType = CallType2.ENUM_INVALID_CALL_TYPE;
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
                        callType = CallType2.ENUM_ADHOC_GROUP_CALL;
                    }
                    else if (basicCallInfo.getCalltype() == KN_CALL_TYPE.KN_ONE_TO_ONE_PRIVATE_CALL)
                    {
                        callType = CallType2.ENUM_ONE_TO_ONE_PRIVATE_CALL;
                    }
                    else if (basicCallInfo.getCalltype() == KN_CALL_TYPE.KN_PRE_ARRANGED_GROUP_CALL)
                    {
                        callType = CallType2.ENUM_PRE_ARRANGED_GROUP_CALL;
                        dcn = basicCallInfo.getPCalledPartyId();
                    }
                    else if (basicCallInfo.getCalltype() == KN_CALL_TYPE.KN_BROADCAST_GROUP_CALL)
                    {
                        callType = CallType2.ENUM_BROADCAST_GROUP_CALL;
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
                            && (!APIAgent.getInstance().isVideoCallSupported() || !VideoCallManager.getInstance().isVideoEnabled()))
                    {
                        UIController.appState.setCallId(null);
                        UIController.appState.setCallType(CallType2.ENUM_INVALID_CALL_TYPE);
                        UIController.appState.setCallDirection(CallDirection.ENUM_DIR_UNKNOWN);

                        if (PocSdk.Companion.getInstance().getAppListener() != null)
                        {
                            PocSdk.Companion.getInstance().getAppListener().getWebView();
                        }
                    }

                    // A pull request with no display name is only logged and never reaches the
                    // observer.
                    if (callerAlias != null)
                    {
                        if (callType == CallType2.ENUM_ADHOC_GROUP_CALL)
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
            getEngineObserver(CdeLifecycleManager.this).onOperationStatus(OperationType.ENUM_OPERATION_GET_CONFIG, ErrorCode.ENUM_SUCCESS);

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
                            CbLiteInterface cb = (CbLiteInterface) ServiceRegistry2.getInstance()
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
                    getEngineObserver(CdeLifecycleManager.this).onOperationStatus(OperationType.ENUM_OPERATION_RESTART_APPLICATION, ErrorCode.ENUM_SUCCESS);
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
                CdeInterface interObj = (CdeInterface) ServiceRegistry2.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);
                if (interObj != null)
                    return interObj.selfMobileNumber();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }

    }

    public static String lifecycleClassName = "com.fenmezo.cde.CdeLifecycleManager";
    /**
     * Both keys start out empty and are replaced only by KN_PLTUpdateSecureKeyInfoCB.
     */
    public static String couchDbNewKey = new String();
    public static String couchDbOldKey = new String();

    public final Lock lock;
    public final Condition condition;
    public PowerManager.WakeLock wakeLock;

    public final int retryLimit;
    public final int pollIntervalMs;
    public final int configVersionI;
    public Handler handler;

    /**
     * Created together with the manager. It is an inner instance, so it holds a reference to this
     * manager.
     */
    public final CdeCallback vendorCallback = new CdeCallback();



}
