package obfuscated;
import android.net.Uri;
import android.os.HandlerThread;
import android.os.PowerManager;
import com.kn.jni.CdeApi;
import com.kn.jni.KN_DEV_LOGIN_TYPE;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_LOC_SUB_T;
import com.kn.jni.KN_LOC_SUB_TYPE_E;
import com.kn.jni.KN_SETTING_TYPE;
import com.kn.jni.KN_SettingInfo;
import com.kn.jni.KN_SettingInfo_Array;
import com.kn.jni.KN_UI_COMPONENT;
import com.kn.jni.KN_UI_EVENT;
import com.kn.jni.KN_UserProfile;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.intp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements {@link CdeInterface} to do native layer related operations.
 */

public class CdeLifecycleManager implements CdeInterface {
    public final Lock lock;

    public EngineObserver engineObserver = null;
    public final int ICON_HEIGHT;
    public final int ICON_WIDTH;
    public final int PTMP_FILE_SERVER_PORT_NUMBER;
    public static final Uri contactsUri = Uri.parse("content://com.fenmezo.platform.PTTContentProvider/poccontacts");

    public int lifecycleState;

    public final Condition mapStatsCondition;

    public boolean waitingForMapStats;
    public JSONObject mapStatsData;

    public static String cdeManagerClassName = "com.fenmezo.cde.CdeLifecycleManager";
    public PowerManager.WakeLock wakeLock;

    public HandlerThread handlerThread;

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
    public ErrorCode setDeviceLoginType(KN_DEV_LOGIN_TYPE lType, boolean showLoginView) {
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
                if(showLoginView && engineObserver != null) {
                    if(FeatureFlags2.commandCentralOnly ||
                            (FeatureFlags2.commandCentralEnabled && AppState.getInstance().getLoginType() == LoginType.ENUM_LOGIN_TYPE_COMMAND_CENTRAL)) {
                        engineObserver.onOperationComplete(OperationType.ENUM_OPERATION_APP_START, ErrorCode.ENUM_SUCCESS);
                        UIController.getInstance().getLoginController().onAppStarted();
                    } else {
                        engineObserver.onOperationComplete(OperationType.ENUM_OPERATION_APP_START,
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
                engineObserver.requestMapStats();
                waitingForMapStats = true;
                // Blocks with the lock released until another thread signals mapStatsCondition;
                // the signaller is expected to fill mapStatsData first, otherwise the getInt below
                // throws and the catch returns whatever was appended so far. There is no timeout,
                // so the calling thread waits indefinitely if no signal arrives.
                mapStatsCondition.await();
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
                waitingForMapStats = false;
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
    public String getSelfMobileNumber2() {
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
        // Unlike getSelfMobileNumber2, failure here returns null rather than an empty string.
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
    public ErrorCode appStop2() {
        try {
            // States 14 and 8 are answered without calling native, mapping 14 to 2 and 8 to 4.
            if (this.lifecycleState == 14) {
                this.lifecycleState = 2;
                return ErrorCode.ENUM_SUCCESS;
            }

            if(this.lifecycleState == 8) {
                this.lifecycleState = 4;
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
                this.lifecycleState = 2;
                return ErrorCode.ENUM_SUCCESS;
            }
            // A logged-out result counts as a successful stop only once on a platform-integrated
            // build; the first time it marks AppState logged out, later calls report
            // ENUM_CLIENT_LOGGED_OUT.
            if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_LOGGED_OUT) {
                if (FeatureFlags2.platformIntegrated  && !AppState.getInstance().isLoggedOut()) {
                    this.lifecycleState = 2;
                    AppState.getInstance().setLoggedOut(true);
                    return ErrorCode.ENUM_SUCCESS;
                }
                return ErrorCode.ENUM_CLIENT_LOGGED_OUT;
            }
            // On platform-integrated builds an internal error is also treated as a completed stop.
            if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_INTERNAL_ERROR &&
                    (FeatureFlags2.platformIntegrated )) {
                PocLogger.debug(cdeManagerClassName, "appStop()  KN_ERROR.KN_INTERNAL_ERROR");
                this.lifecycleState = 2;
                if (!AppState.getInstance().isLoggedOut()) AppState.getInstance().setLoggedOut(true);
                return ErrorCode.ENUM_SUCCESS;
            }
        } catch (Exception exception) {
            PocLogger.error(cdeManagerClassName, exception);
        }
        // Any other native error leaves lifecycleState unchanged.
        return ErrorCode.ENUM_FAILURE;
    }

    @Override
    public void reConnect() {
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
    public ErrorCode appInit2() {
        try {
            // State 15 marks init in progress; it becomes 1 on any failure, while success leaves
            // it at 15.
            this.lifecycleState = 15;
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
                    PocMisc.getInstance().setCdeGenericApi(40);
                }
                PocMisc.getInstance().setCdeGenericApi(8);
                return ErrorCode.ENUM_SUCCESS;
            }
        } catch (Exception exception) {
            PocLogger.error(cdeManagerClassName, exception);
        }
        this.lifecycleState = 1;
        return ErrorCode.ENUM_FAILURE;
    }


    @Override
    public void updateHeartbeatTimer() {
        int updateTime = 0;
        try {
            CbLiteBridge nativeLib = (CbLiteBridge) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CBLITE_INTERFACE);
            BearerType bearerType = getActiveBearerType();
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
            UIController.getInstance().getCallStatus().onSGWHATimerChanged(jsonArray);
        } catch (JSONException exception) {
            PocLogger.debug(cdeManagerClassName, exception.getMessage());
        }
    }
}
