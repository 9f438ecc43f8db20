package obfuscated;
import com.kn.jni.CdeApi;
import com.kn.jni.KN_CARRIER_TYPE;
import com.kn.jni.KN_CBL_Config_Info;
import com.kn.jni.KN_CB_Bucket_Info;
import com.kn.jni.KN_CONFIG_INFO_TYPE;
import com.kn.jni.KN_CQIReqInfo;
import com.kn.jni.KN_ClientConfigInfo;
import com.kn.jni.KN_DEV_LOGIN_TYPE;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_MemberIdentity;
import com.kn.jni.KN_MemberIdentity_Struct_Array;
import com.kn.jni.KN_PTX_Config_Info;
import com.kn.jni.KN_PTX_Intrvl_Conf;
import com.kn.jni.KN_UI_COMPONENT;
import com.kn.jni.KN_UI_EVENT;
import com.kn.jni.SWIGTYPE_p_KN_CARRIER_TYPE;
import com.kn.jni.SWIGTYPE_p_KN_DEV_LOGIN_TYPE;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.SWIGTYPE_p_void;
import java.net.URL;
import java.util.concurrent.locks.Lock;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bridges the app to the CDE native layer through the SWIG-generated CdeApi. Each call creates a
 * native error holder and checks it against KN_SUCCESS before reading any output.
 */
public class CdeLifecycleManager implements CdeInterface {

  public static String cdeManagerClassName = "com.fenmezo.cde.CdeLifecycleManager";

  public final VendorCallbackAdapter vendorCallback = new VendorCallbackAdapter(null);

  public final int retryLimit;
  public final int pollIntervalMs;

  public final Lock lock;

  public int engineState;

  public JSONObject mapStatsData;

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
            + JsonUtil.flattenArray(uiReqInfo));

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

  public DeviceLoginType getDeviceLoginType2() {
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

}
