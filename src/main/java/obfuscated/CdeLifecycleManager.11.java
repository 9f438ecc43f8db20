package obfuscated;
import android.net.Uri;
import com.kn.jni.CdeApi;
import com.kn.jni.KN_CONFIG_INFO_TYPE;
import com.kn.jni.KN_CQI_CONFIG_DISPLAY_INFO;
import com.kn.jni.KN_DEV_ACT_STATE;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_EngineBuildInfo;
import com.kn.jni.KN_GRP_ATTR_TYPE;
import com.kn.jni.KN_MSync_And_PTX_Config_Info;
import com.kn.jni.KN_SHUTDOWN_REASON;
import com.kn.jni.KN_TGSc_Group_Info;
import com.kn.jni.KN_TGSc_Group_Info_Array;
import com.kn.jni.KN_TGSc_List_Info;
import com.kn.jni.KN_UserCheckConfigInfo;
import com.kn.jni.SWIGTYPE_p_KN_DEV_ACT_STATE;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.SWIGTYPE_p_void;
import com.kn.jni.intp;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.Lock;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wraps the native engine reached through CdeApi. Each call allocates a fresh native error holder,
 * reads the engine's error code from it and maps it to this app's ErrorCode, JSON or enum results.
 * Results come back as null, empty or failure codes rather than as thrown exceptions.
 */
public class CdeLifecycleManager implements CdeInterface {
    public static CdeLifecycleManager instance;
    public static String cdeManagerClassName = "com.fenmezo.cde.CdeLifecycleManager";
    public static final Uri contactsUri = Uri.parse("content://com.fenmezo.platform.PTTContentProvider/poccontacts");
    public static final Uri pocGroupsUri = Uri.parse("content://com.fenmezo.platform.PTTContentProvider/pocgroups");
    public static String cachedName = new String();
    public static String lastProfileMdn = new String();
    public static long lastUpdateTime = 0L;
    public static long lastCheckTime = 0L;
    public EngineObserver listener = null;
    public final int retryLimit;
    public final Lock lock;
    public ExecutorService executor;
    public int engineState;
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
        this.listener = observer;
    }

    /**
     * Non-zero engine flags become true in the result. Returns null on an engine error or
     * exception, otherwise {"selfCQIdisplay": bool, "targetCQIdisplay": bool}.
     */
    @Override
    public JSONObject getCqiConfigInfo() {
        JSONObject jSONObject = null;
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
            jSONObject = cqiObj;
            PocLogger.logVerboseFormat(cdeManagerClassName, "-----selfCQIdisplay ?-----" + selfCqiDisp);
            PocLogger.logVerboseFormat(cdeManagerClassName, "-----targetCQIdisplay ?-----" + targetCqiDisp);
        } catch (Exception ex) {
            PocLogger.logVerboseFormat(cdeManagerClassName, "--- getCQIConfigInfo Exception occurs!!!" + ex.getMessage());
        }
        return jSONObject;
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
    public int getEngineState() {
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
        JSONObject jSONObject = null;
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
            jSONObject = uadObj;
            PocLogger.logVerboseFormat(cdeManagerClassName, "-----throttleTimer ?-----" + kn_config.getUiUCThrottleIntvl());
        } catch (Exception ex) {
            PocLogger.logVerboseFormat(cdeManagerClassName, "--- getUADConfigInfo Exception occurs!!!" + ex.getMessage());
        }
        return jSONObject;
    }

    /**
     * Results: one of the four mapped states on success. ENUM_INVALID_DEV_ACT_STATE on a network
     * error, or on any other error when a listener is set, in which case a login failure is
     * reported to it. Null on other errors with no listener, or on an unknown state value.
     * ENUM_DEV_STATE_NOT_ACTIVATED if anything throws.
     */
    @Override
    public DeviceState getDeviceState2() {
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
            if (KN_ERROR.swigToEnum(errorCode) != KN_ERROR.KN_SUCCESS && this.listener != null) {
                this.listener.onOperationResult(OperationType.ENUM_OPERATION_LOGIN_FAILED, ErrorCode.ENUM_FAILURE);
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

    public static void handleOperationResultFor(CdeLifecycleManager manager, String operation, JSONObject result) {
        manager.handleOperationResult(operation, result);
    }

    /**
     * Returns the value just stored, so callers can use the assignment as an expression.
     */
    public static int setEngineStateFor(CdeLifecycleManager manager, int engineState) {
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

    public static EngineObserver getObserverFor(CdeLifecycleManager manager) {
        return manager.listener;
    }

    public static long getLastCheckTime() {
        return lastCheckTime;
    }
}
