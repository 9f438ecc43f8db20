package obfuscated;
import android.os.Handler;
import com.kn.jni.CdeApi;
import com.kn.jni.KN_ABDG_Config_Info;
import com.kn.jni.KN_CONFIG_INFO_TYPE;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_SM_CONFIG_INFO;
import com.kn.jni.KN_UserProfile;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.SWIGTYPE_p_void;
import com.kn.jni.intp;
import com.kn.jni.unsigned_intp;
import java.util.concurrent.ExecutorService;
import org.json.JSONObject;

public class CdeLifecycleManager implements CdeInterface {
    public ExecutorService executor;
    public static String cdeManagerClassName = "com.fenmezo.cde.CdeLifecycleManager";
    public Handler handler;
    public final int retryLimit;
    public int engineState;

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
            MessageSender.getInstance().setMaxLocationStaleness(locationStalenessTimer);

            // When sync is enabled the same four limits are also pushed to the alert listener as a
            // separate object, so later changes to jsonArray do not reach the listener.
            if (FeatureFlags2.isStatusMessageSyncEnabled) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("maxNumOfStatusMessages", maxNumberOfSM);
                jSONObject.put("maxStatusMessageLen", maxStatusMessageLength);
                jSONObject.put("maxNumOfSMDestinations", maxNumberOfSmPdDestinations);
                jSONObject.put("maxFormMsgLen", maxFormStatusMessageLength);
                UIController.getInstance().getAlertListener().onStatusMessageConfig(jSONObject);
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
                CallConfig.getInstance().setDefaultSettings();
            }

            SWIGTYPE_p__KN_ERROR errorSWIGTYPE_p_void = CdeApi.new_KN_ERROR();
            // Engine and tracker states are set before the native call and are only rolled back
            // through resetState on a native error, not on an exception.
            engineState = 51;
            EventTracker.getInstance().setState(54);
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
                        AppContext.getInstance().shutdownAgent();
                        AppContext.getInstance().releaseResources();
                        LocationInfoHolder.Companion.getInstance().stopLocationUpdates();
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


}
