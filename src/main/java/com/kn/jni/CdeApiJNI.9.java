package com.kn.jni;

/**
 * Bridge between Java and the native library: static methods the native side calls to reach a Java
 * Callback or VendorCallback, and native entry points for struct fields, arrays and deletion.
 */
class CdeApiJNI {

  public static void SwigDirector_Callback_KN_OnLocConfigReceivedCB(Callback jself, long jarg1) {
    // Native pointers arrive as long handles; zero becomes null so the callback sees no object
    // instead of a wrapper around a null address. The wrapper is created with ownership false, so
    // the native side keeps the struct and the Java object must not be kept past the call.
    jself.KN_OnLocConfigReceivedCB((jarg1 == 0) ? null : new KN_Location_ConfigInfo(jarg1, false));
  }

  public static void SwigDirector_Callback_KN_OnLogUploadCompletedCB(Callback jself, long jarg1, short jarg2) {
    jself.KN_OnLogUploadCompletedCB((jarg1 == 0) ? null : new KN_UploadLogDetails(jarg1, false), jarg2);
  }

  public static void SwigDirector_Callback_KN_OnMIDownloadAttStatusCallback(Callback jself, long jarg1, int jarg2, long jarg3, int jarg4) {
    // The first long is passed through as a plain number, not wrapped; only the third argument is
    // a pointer and gets the zero-to-null rule. Enum values are converted from their native int
    // with swigToEnum.
    jself.KN_OnMIDownloadAttStatusCallback(jarg1, KN_MI_FILE_DOWNLOAD_STATUS.swigToEnum(jarg2), (jarg3 == 0) ? null : new KN_MIFileInfo(jarg3, false), KN_ERROR.swigToEnum(jarg4));
  }

  public static void SwigDirector_Callback_KN_OnMISyncDataCallback(Callback jself, long jarg1) {
    jself.KN_OnMISyncDataCallback((jarg1 == 0) ? null : new KN_MIString(jarg1, false));
  }

  public static void SwigDirector_Callback_KN_OnMISyncStatusCallback(Callback jself, int jarg1, int jarg2) {
    jself.KN_OnMISyncStatusCallback(KN_MI_SYNC_STATUS.swigToEnum(jarg1), KN_ERROR.swigToEnum(jarg2));
  }

  public static void SwigDirector_Callback_KN_OnMIUpdateFlagsCallback(Callback jself, long jarg1, int jarg2, int jarg3) {
    jself.KN_OnMIUpdateFlagsCallback(jarg1, KN_MI_FLAG_UPDATE_STATUS.swigToEnum(jarg2), KN_ERROR.swigToEnum(jarg3));
  }

  public static void SwigDirector_Callback_KN_OnPTXNotificationReceivedCB(Callback jself, long jarg1) {
    jself.KN_OnPTXNotificationReceivedCB((jarg1 == 0) ? null : new KN_PTXNotificationInfo(jarg1, false));
  }

  public static void SwigDirector_Callback_KN_OnReConnectRequestCB(Callback jself, int jarg1) {
    jself.KN_OnReConnectRequestCB(KN_RECONNECT_REASON.swigToEnum(jarg1));
  }

  public static void SwigDirector_Callback_KN_OnSelfPresenceChangeCB(Callback jself, long jarg1) {
    // The presence status arrives as an opaque pointer wrapper, so the callback cannot read its
    // fields from Java; zero still maps to null.
    jself.KN_OnSelfPresenceChangeCB((jarg1 == 0) ? null : new SWIGTYPE_p_KN_PRESENCE_STATUS(jarg1, false));
  }

  public static void SwigDirector_Callback_KN_OnServerRequestSendingCB(Callback jself, int jarg1) {
    jself.KN_OnServerRequestSendingCB(KN_OPERATION_TYPE.swigToEnum(jarg1));
  }

  public static void SwigDirector_Callback_KN_OnServerResponseRecievedCB(Callback jself, int jarg1, int jarg2, long jarg3) {
    // The response payload is an untyped void pointer; its meaning depends on the operation type
    // and response code passed with it, and zero maps to null.
    jself.KN_OnServerResponseRecievedCB(KN_OPERATION_TYPE.swigToEnum(jarg1), KN_SERVER_RESPONSE_CODE.swigToEnum(jarg2), (jarg3 == 0) ? null : new SWIGTYPE_p_void(jarg3, false));
  }

  public static void SwigDirector_Callback_KN_OnShortDataRcvdCB(Callback jself, long jarg1, long jarg2, int jarg3) {
    // Both pointer arguments are checked for zero separately, so either the info or the payload
    // can be null while the other is present.
    jself.KN_OnShortDataRcvdCB((jarg1 == 0) ? null : new KN_DataMessageInfo(jarg1, false), (jarg2 == 0) ? null : new KN_DataMessagePayloadContents(jarg2, false), KN_DATA_MSG_RECEIPT_TYPE.swigToEnum(jarg3));
  }

  public static void SwigDirector_Callback_KN_OnShortDataReceiptMessageRcvdCB(Callback jself, long jarg1, int jarg2) {
    jself.KN_OnShortDataReceiptMessageRcvdCB((jarg1 == 0) ? null : new KN_DataMessageInfo(jarg1, false), KN_DATA_MSG_RECEIPT_TYPE.swigToEnum(jarg2));
  }

  public static void SwigDirector_Callback_KN_OnShortDataStatusCB(Callback jself, long jarg1, short jarg2, int jarg3) {
    // The long and short here are plain values passed unchanged; only the last int is converted to
    // an error enum.
    jself.KN_OnShortDataStatusCB(jarg1, jarg2, KN_ERROR.swigToEnum(jarg3));
  }

  public static void SwigDirector_Callback_KN_OnShutDownCompleteCB(Callback jself, int jarg1) {
    jself.KN_OnShutDownCompleteCB(KN_SHUTDOWN_REASON.swigToEnum(jarg1));
  }

  public static void SwigDirector_Callback_KN_OnStatusMessageDeliveryStatusCB(Callback jself, long jarg1, short jarg2, int jarg3) {
    jself.KN_OnStatusMessageDeliveryStatusCB(jarg1, jarg2, KN_ERROR.swigToEnum(jarg3));
  }

  public static void SwigDirector_Callback_KN_OnStatusMessageRecievedCB(Callback jself, int jarg1, long jarg2) {
    jself.KN_OnStatusMessageRecievedCB(KN_STATUS_MESSAGE_ALERT_TYPE.swigToEnum(jarg1), (jarg2 == 0) ? null : new KN_StatusMessageInfo(jarg2, false));
  }

  public static void SwigDirector_Callback_KN_OnSubscriberConfigInfoChangeCB(Callback jself, long jarg1, long jarg2) {
    // The argument is a pointer to a pointer, wrapped opaquely; the second long is passed as a
    // plain value, not a handle.
    jself.KN_OnSubscriberConfigInfoChangeCB((jarg1 == 0) ? null : new SWIGTYPE_p_p_KN_SubscriberConfigInfo(jarg1, false), jarg2);
  }

  public static void SwigDirector_Callback_KN_OnSyncStatusChangeCB(Callback jself, int jarg1, long jarg2) {
    jself.KN_OnSyncStatusChangeCB(KN_SYNC_STATUS.swigToEnum(jarg1), (jarg2 == 0) ? null : new SWIGTYPE_p_void(jarg2, false));
  }

  public static void SwigDirector_Callback_KN_OnTelemetryNotifyReceivedCB(Callback jself, long jarg1, long jarg2) {
    // The error argument is a pointer to the native error, not an enum value, so it is wrapped
    // opaquely and may be null when the handle is zero.
    jself.KN_OnTelemetryNotifyReceivedCB((jarg1 == 0) ? null : new KN_DeviceTelemetryDetailList(jarg1, false), (jarg2 == 0) ? null : new SWIGTYPE_p__KN_ERROR(jarg2, false));
  }

  public static void SwigDirector_Callback_KN_OnUserCheckAlertDeliveryStatusCB(Callback jself, long jarg1, short jarg2, int jarg3) {
    jself.KN_OnUserCheckAlertDeliveryStatusCB(jarg1, jarg2, KN_ERROR.swigToEnum(jarg3));
  }

  public static void SwigDirector_Callback_KN_OnUserCheckAlertRecievedCB(Callback jself, String jarg1, long jarg2) {
    // Unlike the other upcalls, this wrapper is built with ownership true and no zero check, so
    // the Java object takes responsibility for freeing the native struct and a zero handle is
    // still wrapped rather than turned into null.
    jself.KN_OnUserCheckAlertRecievedCB(jarg1, new KN_UserCheckInfo(jarg2, true));
  }

  public static void SwigDirector_Callback_KN_OnVideoCallIncomingCB(Callback jself, long jarg1, long jarg2, short jarg3, int jarg4) {
    jself.KN_OnVideoCallIncomingCB(jarg1, (jarg2 == 0) ? null : new KN_CallInfo(jarg2, false), jarg3, KN_MCVDEO_PRIV_ANSWER_MODE.swigToEnum(jarg4));
  }

  public static void SwigDirector_Callback_KN_OnVideoCallIncomingExtdCB(Callback jself, long jarg1, long jarg2) {
    jself.KN_OnVideoCallIncomingExtdCB(jarg1, (jarg2 == 0) ? null : new SWIGTYPE_p_void(jarg2, false));
  }

  public static void SwigDirector_Callback_KN_OnVideoCallStatsChangeCB(Callback jself, long jarg1, String jarg2, int jarg3, int jarg4) {
    // The string and the first int are passed as they are; only the last int is converted to an
    // enum.
    jself.KN_OnVideoCallStatsChangeCB(jarg1, jarg2, jarg3, VIDEO_STAT_INTO_TYPE_E.swigToEnum(jarg4));
  }

  public static void SwigDirector_Callback_KN_OnVideoCallStatusChangeCB(Callback jself, long jarg1, int jarg2, int jarg3, int jarg4, int jarg5, int jarg6, long jarg7) {
    // Five ints are passed here: four are converted to enums in order and the sixth argument stays
    // a raw int. The talker info pointer maps to null when zero.
    jself.KN_OnVideoCallStatusChangeCB(jarg1, KN_CALL_STATUS.swigToEnum(jarg2), KN_VIDEO_TRANSMISSION_STATUS.swigToEnum(jarg3), KN_VIDEO_TRANSMISSION_STATUS_REASON.swigToEnum(jarg4), KN_USER_TYPE.swigToEnum(jarg5), jarg6, (jarg7 == 0) ? null : new KN_VideoTalkerInfo(jarg7, false));
  }

  public static void SwigDirector_Callback_KN_OnVideoCallStatusChangeExtdCB(Callback jself, long jarg1, long jarg2) {
    jself.KN_OnVideoCallStatusChangeExtdCB(jarg1, (jarg2 == 0) ? null : new SWIGTYPE_p_void(jarg2, false));
  }

  public static void SwigDirector_Callback_KN_OnVideoPullRequestIncomingCB(Callback jself, long jarg1, long jarg2, int jarg3) {
    jself.KN_OnVideoPullRequestIncomingCB(jarg1, (jarg2 == 0) ? null : new KN_CallInfo(jarg2, false), KN_MCVDEO_PRIV_ANSWER_MODE.swigToEnum(jarg3));
  }

  public static void SwigDirector_Callback_KN_OnVideoPullRequestIncomingExtdCB(Callback jself, long jarg1, long jarg2) {
    jself.KN_OnVideoPullRequestIncomingExtdCB(jarg1, (jarg2 == 0) ? null : new SWIGTYPE_p_void(jarg2, false));
  }

  public static void SwigDirector_Callback_KN_OnioPresenceNotifyReceivedCB(Callback jself, long jarg1, long jarg2) {
    jself.KN_OnioPresenceNotifyReceivedCB((jarg1 == 0) ? null : new KN_DevicePresenceAndCapabilityList(jarg1, false), (jarg2 == 0) ? null : new SWIGTYPE_p__KN_ERROR(jarg2, false));
  }

  public static void SwigDirector_Callback_KN_PLTUpdateSecureKeyInfoCB(Callback jself, String jarg1, String jarg2) {
    jself.KN_PLTUpdateSecureKeyInfoCB(jarg1, jarg2);
  }

  public static void SwigDirector_Callback_KN_PltPutClientFSForCC(Callback jself, String jarg1) {
    jself.KN_PltPutClientFSForCC(jarg1);
  }

  public static void SwigDirector_Callback_KN_PltStartGetSubConfigCB(Callback jself, long jarg1) {
    jself.KN_PltStartGetSubConfigCB(jarg1);
  }

  public static void SwigDirector_Callback_KN_PltUpdateValueCB(Callback jself, int jarg1, long jarg2) {
    // The value pointer is untyped; which data it holds is selected by the update enum in the
    // first argument.
    jself.KN_PltUpdateValueCB(KN_PLTUPDATE_VAL_T.swigToEnum(jarg1), (jarg2 == 0) ? null : new SWIGTYPE_p_void(jarg2, false));
  }

  public static void SwigDirector_Callback_KN_WatchDogActionCB(Callback jself, int jarg1) {
    jself.KN_WatchDogActionCB(app_action_type_enum.swigToEnum(jarg1));
  }

  public static void SwigDirector_Callback_KN_onIpaDeliveryStatusCb(Callback jself, long jarg1, short jarg2, int jarg3) {
    jself.KN_onIpaDeliveryStatusCb(jarg1, jarg2, KN_ERROR.swigToEnum(jarg3));
  }

  public static void SwigDirector_Callback_KN_onPagerModeMsgReceivedCb(Callback jself, long jarg1) {
    jself.KN_onPagerModeMsgReceivedCb((jarg1 == 0) ? null : new KN_PagerMsgInfo(jarg1, false));
  }

  public static short SwigDirector_VendorCallback_kn_plt_vendor_alarm_funcs(VendorCallback jself, long jarg1) {
    // Vendor upcalls return a short result to the native caller; the interface struct is wrapped
    // without ownership, so native code keeps it after the call returns.
    return jself.kn_plt_vendor_alarm_funcs((jarg1 == 0) ? null : new kn_vendor_alarm_interface(jarg1, false));
  }

  public static short SwigDirector_VendorCallback_kn_plt_vendor_getFactoryImpls(VendorCallback jself, long jarg1, long jarg2) {
    // Both interface pointers are checked for zero independently, so the implementation may
    // receive one of them as null.
    return jself.kn_plt_vendor_getFactoryImpls((jarg1 == 0) ? null : new kn_plt_platform_interface(jarg1, false), (jarg2 == 0) ? null : new kn_plt_audio_device_interface(jarg2, false));
  }

  public static short SwigDirector_VendorCallback_kn_plt_vendor_getHookImpls(VendorCallback jself, long jarg1) {
    return jself.kn_plt_vendor_getHookImpls((jarg1 == 0) ? null : new kn_plt_vendor_hook_funcs(jarg1, false));
  }

  public static short SwigDirector_VendorCallback_kn_plt_vendor_getKapBtImpls(VendorCallback jself, long jarg1) {
    return jself.kn_plt_vendor_getKapBtImpls((jarg1 == 0) ? null : new kn_plt_kap_bt_interface(jarg1, false));
  }

  /**
   * Field accessors take the raw handle plus the owning Java wrapper; passing the wrapper keeps it
   * reachable so its native memory is not freed during the native call.
   */
  public final static native String UpgradeStatusInfo_dwnld_url_get(long jarg1, UpgradeStatusInfo jarg1_);
  public final static native void UpgradeStatusInfo_dwnld_url_set(long jarg1, UpgradeStatusInfo jarg1_, String jarg2);
  public final static native String UpgradeStatusInfo_level_get(long jarg1, UpgradeStatusInfo jarg1_);
  public final static native void UpgradeStatusInfo_level_set(long jarg1, UpgradeStatusInfo jarg1_, String jarg2);
  public final static native String UpgradeStatusInfo_relnotes_url_get(long jarg1, UpgradeStatusInfo jarg1_);
  public final static native void UpgradeStatusInfo_relnotes_url_set(long jarg1, UpgradeStatusInfo jarg1_, String jarg2);
  public final static native String UpgradeStatusInfo_type_get(long jarg1, UpgradeStatusInfo jarg1_);
  public final static native void UpgradeStatusInfo_type_set(long jarg1, UpgradeStatusInfo jarg1_, String jarg2);
  public final static native String UpgradeStatusInfo_version_get(long jarg1, UpgradeStatusInfo jarg1_);
  public final static native void UpgradeStatusInfo_version_set(long jarg1, UpgradeStatusInfo jarg1_, String jarg2);
  /**
   * These take no handle.
   */
  public final static native void delCallback();
  public final static native void delVendorCallback();
  /**
   * Moves responsibility for freeing the native director between Java and native code; the boolean
   * picks the direction.
   */
  public final static native void VendorCallback_change_ownership(VendorCallback jarg1, long jarg2, boolean jarg3);
  /**
   * Binds a Java VendorCallback to its native director so native calls are routed to the
   * SwigDirector methods above. The flags say whether Java owns the native object and whether the
   * Java reference is held weakly.
   */
  public final static native void VendorCallback_director_connect(VendorCallback obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native short VendorCallback_kn_plt_vendor_alarm_funcs(long jarg1, VendorCallback jarg1_, long jarg2, kn_vendor_alarm_interface jarg2_);
  /**
   * Each vendor method has two entry points. The plain one dispatches through the director and can
   * reach a Java override. The SwigExplicit one calls the base native implementation directly, so
   * a Java override can use it without calling back into itself.
   */
  public final static native short VendorCallback_kn_plt_vendor_alarm_funcsSwigExplicitVendorCallback(long jarg1, VendorCallback jarg1_, long jarg2, kn_vendor_alarm_interface jarg2_);
  public final static native short VendorCallback_kn_plt_vendor_getFactoryImpls(long jarg1, VendorCallback jarg1_, long jarg2, kn_plt_platform_interface jarg2_, long jarg3, kn_plt_audio_device_interface jarg3_);
  public final static native short VendorCallback_kn_plt_vendor_getFactoryImplsSwigExplicitVendorCallback(long jarg1, VendorCallback jarg1_, long jarg2, kn_plt_platform_interface jarg2_, long jarg3, kn_plt_audio_device_interface jarg3_);
  public final static native short VendorCallback_kn_plt_vendor_getHookImpls(long jarg1, VendorCallback jarg1_, long jarg2, kn_plt_vendor_hook_funcs jarg2_);
  public final static native short VendorCallback_kn_plt_vendor_getHookImplsSwigExplicitVendorCallback(long jarg1, VendorCallback jarg1_, long jarg2, kn_plt_vendor_hook_funcs jarg2_);
  public final static native short VendorCallback_kn_plt_vendor_getKapBtImpls(long jarg1, VendorCallback jarg1_, long jarg2, kn_plt_kap_bt_interface jarg2_);
  public final static native short VendorCallback_kn_plt_vendor_getKapBtImplsSwigExplicitVendorCallback(long jarg1, VendorCallback jarg1_, long jarg2, kn_plt_kap_bt_interface jarg2_);
  public final static native void WindowHandle_window_set(long jarg1, WindowHandle jarg1_, long jarg2);
  public final static native long WindowHandle_window_get(long jarg1, WindowHandle jarg1_);
  /**
   * Takes a Java object instead of a raw handle, so the native side fills the window field from
   * that object.
   */
  public final static native void WindowHandle_setWindow(long jarg1, WindowHandle jarg1_, Object jarg2);
  /**
   * These fields are read and written as raw long handles, not strings, so the caller works with
   * native addresses for them.
   */
  public final static native long _kn_plt_send_authcode_req_info_redirectUri_get(long jarg1, _kn_plt_send_authcode_req_info jarg1_);
  public final static native void _kn_plt_send_authcode_req_info_redirectUri_set(long jarg1, _kn_plt_send_authcode_req_info jarg1_, long jarg2);
  public final static native long _kn_plt_send_authcode_req_info_reqUriString_get(long jarg1, _kn_plt_send_authcode_req_info jarg1_);
  public final static native void _kn_plt_send_authcode_req_info_reqUriString_set(long jarg1, _kn_plt_send_authcode_req_info jarg1_, long jarg2);
  /**
   * Array helpers index raw native memory by int position; no bounds are checked on the Java side,
   * so the index must lie within the native array.
   */
  public final static native long cqiInfo_Array_getitem(long jarg1, cqiInfo_Array jarg1_, int jarg2);
  public final static native void cqiInfo_Array_setitem(long jarg1, cqiInfo_Array jarg1_, int jarg2, long jarg3, cqiInfo jarg3_);
  /**
   * Cast returns the address of the first element, and frompointer wraps an existing native
   * address as an array without copying or taking ownership.
   */
  public final static native long cqiInfo_Array_cast(long jarg1, cqiInfo_Array jarg1_);
  public final static native long cqiInfo_Array_frompointer(long jarg1);
  public final static native int cqiInfo_cqiCatagory_get(long jarg1, cqiInfo jarg1_);
  public final static native void cqiInfo_cqiCatagory_set(long jarg1, cqiInfo jarg1_, int jarg2);
  public final static native String cqiInfo_requestedMDN_get(long jarg1, cqiInfo jarg1_);
  public final static native void cqiInfo_requestedMDN_set(long jarg1, cqiInfo jarg1_, String jarg2);
  /**
   * Delete functions free the native object behind the handle. Each must be called at most once
   * per handle, and only for objects the Java wrapper owns, never for wrappers made with ownership
   * false in the upcalls above.
   */
  public final static native void delete_Callback(long jarg1);
  public final static native void delete_ClientLCMSInfo(long jarg1);
  public final static native void delete_DenyStatusInfo(long jarg1);
  public final static native void delete_KN_4RE_TelemetryInfo(long jarg1);
  public final static native void delete_KN_ABDG_Config_Info(long jarg1);
  public final static native void delete_KN_AuthorizedUserList(long jarg1);
  public final static native void delete_KN_BWC_TelemetryInfo(long jarg1);
  public final static native void delete_KN_CALL_HISTORY_DATA(long jarg1);
  public final static native void delete_KN_CBL_Config_Info(long jarg1);
  public final static native void delete_KN_CB_Bucket_Info(long jarg1);
  public final static native void delete_KN_CQIReqInfo(long jarg1);
  public final static native void delete_KN_CQIResInfo(long jarg1);
  public final static native void delete_KN_CQI_CONFIG_DISPLAY_INFO(long jarg1);
  public final static native void delete_KN_CallAlertInfo(long jarg1);
  public final static native void delete_KN_CallAlertInfo_u(long jarg1);
  public final static native void delete_KN_CallAlert_GroupInfo(long jarg1);
  public final static native void delete_KN_CallAlert_ParticipantInfo(long jarg1);
  public final static native void delete_KN_CallDetail(long jarg1);
  public final static native void delete_KN_CallHistCallParticipants(long jarg1);
  public final static native void delete_KN_CallHistCallParticipants_u(long jarg1);
  public final static native void delete_KN_CallHistRec(long jarg1);
  public final static native void delete_KN_CallHistRecDetails(long jarg1);
  public final static native void delete_KN_CallHistRecDetailsNew_Array(long jarg1);
  public final static native void delete_KN_CallHistRecNew_Array(long jarg1);
  public final static native void delete_KN_CallInfo(long jarg1);
  public final static native void delete_KN_CallOprPermissionInfo(long jarg1);
  public final static native void delete_KN_CallPermissionInfo(long jarg1);
  public final static native void delete_KN_CallSupplInfo(long jarg1);
  public final static native void delete_KN_CameraDetails(long jarg1);
  public final static native void delete_KN_CameraDetails_Array(long jarg1);
  public final static native void delete_KN_CampGroupInfo(long jarg1);
  public final static native void delete_KN_CampInfo(long jarg1);
  public final static native void delete_KN_ChangeInfo(long jarg1);
  public final static native void delete_KN_ChangeInfoList(long jarg1);
  public final static native void delete_KN_Channel_Group_Info(long jarg1);
  public final static native void delete_KN_Channel_Group_Info_Array(long jarg1);
  public final static native void delete_KN_ClientConfigInfo(long jarg1);
  public final static native void delete_KN_DataMessageInfo(long jarg1);
  public final static native void delete_KN_DataMessagePayload(long jarg1);
  public final static native void delete_KN_DataMessagePayloadContents(long jarg1);
  public final static native void delete_KN_DataMessagePayloadPtr_Array(long jarg1);
  public final static native void delete_KN_DataMessageSessionInfo(long jarg1);
  public final static native void delete_KN_Delivery_Report(long jarg1);
  public final static native void delete_KN_DeviceAdditionalCapability(long jarg1);
  public final static native void delete_KN_DeviceCapability(long jarg1);
  public final static native void delete_KN_DeviceCapability_Array(long jarg1);
  public final static native void delete_KN_DeviceIdentityDetails(long jarg1);
  public final static native void delete_KN_DevicePresenceAndCapability(long jarg1);
  public final static native void delete_KN_DevicePresenceAndCapabilityList(long jarg1);
  public final static native void delete_KN_DeviceStatusInfo(long jarg1);
  public final static native void delete_KN_DeviceTelemetryDetailList(long jarg1);
  public final static native void delete_KN_DeviceTelemetryDetails(long jarg1);
  public final static native void delete_KN_EmergencyAlertInfo(long jarg1);
  public final static native void delete_KN_EmergencyConfigInfo(long jarg1);
  public final static native void delete_KN_EmergencyDestinationNode(long jarg1);
  public final static native void delete_KN_EmergencyDestinationNode_Array(long jarg1);
  public final static native void delete_KN_EmergencyRejoinInfo(long jarg1);
  public final static native void delete_KN_EngineBuildInfo(long jarg1);
  public final static native void delete_KN_ExtApplicationID(long jarg1);
  public final static native void delete_KN_FD_Config_Info(long jarg1);
  public final static native void delete_KN_FavoriteEntry(long jarg1);
  public final static native void delete_KN_FavoriteEntry_Array(long jarg1);
  public final static native void delete_KN_FileMetadataInfo(long jarg1);
  public final static native void delete_KN_GPS_Info(long jarg1);
  public final static native void delete_KN_GenericArgStructure(long jarg1);
  public final static native void delete_KN_GenericArgStructure_Array(long jarg1);
  public final static native void delete_KN_GenericEventInfo(long jarg1);
  public final static native void delete_KN_GenericString(long jarg1);
  public final static native void delete_KN_GenericString_Array(long jarg1);
  public final static native void delete_KN_GroupDataFromServer(long jarg1);
  public final static native void delete_KN_GroupDeltaInfo(long jarg1);
  public final static native void delete_KN_GroupInfo(long jarg1);
  public final static native void delete_KN_GroupInfo_Array(long jarg1);
  public final static native void delete_KN_IP_PREF_INFO(long jarg1);
  public final static native void delete_KN_InCallPermissionInfo(long jarg1);
  public final static native void delete_KN_LOC_SUB_T(long jarg1);
  public final static native void delete_KN_LocationInfo(long jarg1);
  public final static native void delete_KN_Location_ConfigInfo(long jarg1);
  public final static native void delete_KN_Location_ConfigParams(long jarg1);
  public final static native void delete_KN_Location_Info(long jarg1);
  public final static native void delete_KN_MCC_MNC_Info(long jarg1);
  public final static native void delete_KN_MCVideoCallStatusChangeInfo(long jarg1);
  public final static native void delete_KN_MCVideoIncomingCallInfo(long jarg1);
  public final static native void delete_KN_MIAttachmentInfo(long jarg1);
  public final static native void delete_KN_MIFileInfo(long jarg1);
  public final static native void delete_KN_MIMessageSessionInfo(long jarg1);
  public final static native void delete_KN_MIString(long jarg1);
  public final static native void delete_KN_MISyncInput(long jarg1);
  public final static native void delete_KN_MI_Config_Info(long jarg1);
  public final static native void delete_KN_MSync_And_PTX_Config_Info(long jarg1);
  public final static native void delete_KN_MapStatsParams(long jarg1);
}
