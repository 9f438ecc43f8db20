package obfuscated;
import android.os.Handler;
import com.kn.jni.CdeApi;
import com.kn.jni.KN_AUTOLOGIN_STATE;
import com.kn.jni.KN_AVAILABILITY_STATUS;
import com.kn.jni.KN_BEARER_TYPE;
import com.kn.jni.KN_CLIENT_TYPE;
import com.kn.jni.KN_CONFIG_INFO_TYPE;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_IP_FAMLY_E;
import com.kn.jni.KN_IP_PREFERENCE_E;
import com.kn.jni.KN_IP_PREF_INFO;
import com.kn.jni.KN_SUBSCRIPTION_STATUS;
import com.kn.jni.KN_TalkGroups_Config_Info;
import com.kn.jni.SWIGTYPE_p_KN_CLIENT_TYPE;
import com.kn.jni.SWIGTYPE_p_KN_SUBSCRIPTION_STATUS;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.SWIGTYPE_p_void;
import com.kn.jni.intp;
import com.kn.jni.unsigned_intp;
import java.util.concurrent.locks.Lock;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bridges the platform layer to the native CDE engine: login, configuration
 * and subscription queries.
 */
public class CdeLifecycleManager implements CdeInterface {

    public static String logTag = "com.fenmezo.cde.CdeLifecycleManager";

    public EngineListener listener = null;

    public final Lock lock;

    public final int retryLimit;
    public int engineState;

    public Handler handler;

    @Override
    public JSONObject getIpPreferences(KN_BEARER_TYPE bearerType, KN_IP_FAMLY_E kn_ip_famly_e) {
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
            EventTracker.getInstance().setState(9);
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
        EventTracker.getInstance().setState(51);
        AppState.getInstance().setTgList(new JSONArray());
        AppState.getInstance().setState(engineState);
        UIController.getInstance().getLockState().setLockState(engineState);
    }

    @Override
    public ErrorCode appLogin3() {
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
                if (listener != null) {
                    listener.onOperationStatus(OperationType.ENUM_OPERATION_APP_LOGIN, ErrorCode.ENUM_SUCCESS);
                    result = ErrorCode.ENUM_SUCCESS;
                }
            } else {
                if (listener != null) {
                    // engineState changes only when auto-login is not enabled and a listener is
                    // present.
                    engineState = 14;
                    listener.onOperationStatus(OperationType.ENUM_OPERATION_APP_AUTO_LOGIN_DISABLED, ErrorCode.ENUM_SUCCESS);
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
    public ErrorCode setSubscriberName(String mesdsn) {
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
}
