package com.kn.jni;

/**
 * Native entry points for the com.kn.jni wrappers, plus the static director hooks that native code
 * calls to reach Java Callback methods. The class is package-private, so only the wrapper classes
 * in this package call it. Each field accessor takes the raw native pointer (jarg1) together with
 * the Java proxy that owns it (jarg1_). Passing the proxy keeps it reachable for the length of the
 * native call, so it cannot be collected and free the struct mid-call.
 */
class CdeApiJNI {
  public final static native long KN_TGSC_Config_Info_maxNoScanLists_get(long jarg1, KN_TGSC_Config_Info jarg1_);
  public final static native void KN_TGSC_Config_Info_maxNoScanLists_set(long jarg1, KN_TGSC_Config_Info jarg1_, long jarg2);
  public final static native long KN_TGSC_Config_Info_maxNoChannels_get(long jarg1, KN_TGSC_Config_Info jarg1_);
  public final static native void KN_TGSC_Config_Info_maxNoChannels_set(long jarg1, KN_TGSC_Config_Info jarg1_, long jarg2);
  /**
   * Flag fields such as this use short on the Java side rather than boolean; zero and nonzero are
   * passed through as numbers.
   */
  public final static native short KN_TGSC_Config_Info_isEditEnable_get(long jarg1, KN_TGSC_Config_Info jarg1_);
  public final static native void KN_TGSC_Config_Info_isEditEnable_set(long jarg1, KN_TGSC_Config_Info jarg1_, short jarg2);
  public final static native short KN_TGSC_Config_Info_modeChangeCapability_get(long jarg1, KN_TGSC_Config_Info jarg1_);
  public final static native void KN_TGSC_Config_Info_modeChangeCapability_set(long jarg1, KN_TGSC_Config_Info jarg1_, short jarg2);
  public final static native long KN_TGSC_Config_Info_maxNoGrpsInScanList_get(long jarg1, KN_TGSC_Config_Info jarg1_);
  public final static native void KN_TGSC_Config_Info_maxNoGrpsInScanList_set(long jarg1, KN_TGSC_Config_Info jarg1_, long jarg2);
  public final static native void KN_TGSC_Config_Info_groupDefaultPriority_set(long jarg1, KN_TGSC_Config_Info jarg1_, long jarg2);
  public final static native long KN_TGSC_Config_Info_maxPriority_get(long jarg1, KN_TGSC_Config_Info jarg1_);
  public final static native void KN_TGSC_Config_Info_maxPriority_set(long jarg1, KN_TGSC_Config_Info jarg1_, long jarg2);
  public final static native long KN_TGSC_LIST_Change_Info_noOfLists_get(long jarg1, KN_TGSC_LIST_Change_Info jarg1_);
  public final static native void KN_TGSC_LIST_Change_Info_noOfLists_set(long jarg1, KN_TGSC_LIST_Change_Info jarg1_, long jarg2);
  /**
   * The scan list ids cross as a Java String array. The native struct also keeps noOfLists, and
   * the two are set through separate calls, so keep them consistent.
   */
  public final static native String[] KN_TGSC_LIST_Change_Info_pScanListId_get(long jarg1, KN_TGSC_LIST_Change_Info jarg1_);
  public final static native void KN_TGSC_LIST_Change_Info_pScanListId_set(long jarg1, KN_TGSC_LIST_Change_Info jarg1_, String[] jarg2);
  public final static native String KN_TGSc_Group_Info_grpID_get(long jarg1, KN_TGSc_Group_Info jarg1_);
  public final static native void KN_TGSc_Group_Info_grpID_set(long jarg1, KN_TGSc_Group_Info jarg1_, String jarg2);
  public final static native long KN_TGSc_Group_Info_priority_get(long jarg1, KN_TGSc_Group_Info jarg1_);
  public final static native void KN_TGSc_Group_Info_priority_set(long jarg1, KN_TGSc_Group_Info jarg1_, long jarg2);
  /**
   * getitem returns the address of the element inside the native array. The element stays valid
   * only while the array it came from does.
   */
  public final static native long KN_TGSc_Group_Info_Array_getitem(long jarg1, KN_TGSc_Group_Info_Array jarg1_, int jarg2);
  /**
   * setitem receives the element pointer plus its proxy, so the source object stays alive while
   * its contents are copied into slot jarg2.
   */
  public final static native void KN_TGSc_Group_Info_Array_setitem(long jarg1, KN_TGSc_Group_Info_Array jarg1_, int jarg2, long jarg3, KN_TGSc_Group_Info jarg3_);
  public final static native long KN_TGSc_Group_Info_Array_cast(long jarg1, KN_TGSc_Group_Info_Array jarg1_);
  /**
   * frompointer wraps an existing native array address without a length. Indexes passed to getitem
   * and setitem are not checked here against the element count, which for group info is kept in
   * the list's noOfGroups field.
   */
  public final static native long KN_TGSc_Group_Info_Array_frompointer(long jarg1);
  public final static native String KN_TGSc_List_Info_scanListId_get(long jarg1, KN_TGSc_List_Info jarg1_);
  public final static native void KN_TGSc_List_Info_scanListId_set(long jarg1, KN_TGSc_List_Info jarg1_, String jarg2);
  public final static native long KN_TGSc_List_Info_noOfGroups_get(long jarg1, KN_TGSc_List_Info jarg1_);
  public final static native void KN_TGSc_List_Info_noOfGroups_set(long jarg1, KN_TGSc_List_Info jarg1_, long jarg2);
  public final static native String KN_TGSc_List_Info_scanListName_get(long jarg1, KN_TGSc_List_Info jarg1_);
  public final static native void KN_TGSc_List_Info_scanListName_set(long jarg1, KN_TGSc_List_Info jarg1_, String jarg2);
  public final static native short KN_TGSc_List_Info_isActive_get(long jarg1, KN_TGSc_List_Info jarg1_);
  public final static native void KN_TGSc_List_Info_isActive_set(long jarg1, KN_TGSc_List_Info jarg1_, short jarg2);
  /**
   * Same rules as the group array: the caller keeps the index below the list count it obtained
   * separately.
   */
  public final static native long KN_TGSc_List_Info_Array_getitem(long jarg1, KN_TGSc_List_Info_Array jarg1_, int jarg2);
  public final static native void KN_TGSc_List_Info_Array_setitem(long jarg1, KN_TGSc_List_Info_Array jarg1_, int jarg2, long jarg3, KN_TGSc_List_Info jarg3_);
  public final static native long KN_TGSc_List_Info_Array_cast(long jarg1, KN_TGSc_List_Info_Array jarg1_);
  public final static native long KN_TGSc_List_Info_Array_frompointer(long jarg1);
  public final static native long KN_TalkGroups_Config_Info_maxChannels_get(long jarg1, KN_TalkGroups_Config_Info jarg1_);
  public final static native void KN_TalkGroups_Config_Info_maxChannels_set(long jarg1, KN_TalkGroups_Config_Info jarg1_, long jarg2);
  public final static native long KN_TalkGroups_Config_Info_channelsPerZone_get(long jarg1, KN_TalkGroups_Config_Info jarg1_);
  public final static native void KN_TalkGroups_Config_Info_channelsPerZone_set(long jarg1, KN_TalkGroups_Config_Info jarg1_, long jarg2);
  public final static native int KN_TalkerInfo_clientType_get(long jarg1, KN_TalkerInfo jarg1_);
  public final static native void KN_TalkerInfo_clientType_set(long jarg1, KN_TalkerInfo jarg1_, int jarg2);
  public final static native long KN_TalkerInfo_pCurrentTalker_get(long jarg1, KN_TalkerInfo jarg1_);
  /**
   * pCurrentTalker is set from another struct's pointer. The talker struct must stay alive as long
   * as this field refers to it.
   */
  public final static native void KN_TalkerInfo_pCurrentTalker_set(long jarg1, KN_TalkerInfo jarg1_, long jarg2, KN_MemberIdentity jarg2_);
  public final static native int KN_TelemetryInfo_type_get(long jarg1, KN_TelemetryInfo jarg1_);
  public final static native void KN_TelemetryInfo_type_set(long jarg1, KN_TelemetryInfo jarg1_, int jarg2);
  public final static native String KN_TelemetryInfo_sourceID_get(long jarg1, KN_TelemetryInfo jarg1_);
  public final static native void KN_TelemetryInfo_sourceID_set(long jarg1, KN_TelemetryInfo jarg1_, String jarg2);
  public final static native long KN_TelemetryInfo_encTelemetryData_telemetryBWC_get(long jarg1, KN_TelemetryInfo_encTelemetryData jarg1_);
  public final static native void KN_TelemetryInfo_encTelemetryData_telemetryBWC_set(long jarg1, KN_TelemetryInfo_encTelemetryData jarg1_, long jarg2, KN_BWC_TelemetryInfo jarg2_);
  public final static native long KN_TelemetryInfo_encTelemetryData_telemetry4RE_get(long jarg1, KN_TelemetryInfo_encTelemetryData jarg1_);
  public final static native void KN_TelemetryInfo_encTelemetryData_telemetry4RE_set(long jarg1, KN_TelemetryInfo_encTelemetryData jarg1_, long jarg2, KN_4RE_TelemetryInfo jarg2_);
  /**
   * Returns the address of the embedded data union inside the telemetry struct. Its telemetryBWC
   * and telemetry4RE members are accessed through that address, and type tells which one applies.
   */
  public final static native long KN_TelemetryInfo_encTelemetryData_get(long jarg1, KN_TelemetryInfo jarg1_);
  public final static native long KN_TelemetryInfo_Array_getitem(long jarg1, KN_TelemetryInfo_Array jarg1_, int jarg2);
  public final static native void KN_TelemetryInfo_Array_setitem(long jarg1, KN_TelemetryInfo_Array jarg1_, int jarg2, long jarg3, KN_TelemetryInfo jarg3_);
  public final static native long KN_TelemetryInfo_Array_cast(long jarg1, KN_TelemetryInfo_Array jarg1_);
  public final static native long KN_TelemetryInfo_Array_frompointer(long jarg1);
  public final static native int KN_TokenInfo_iTokenExpiry_get(long jarg1, KN_TokenInfo jarg1_);
  public final static native void KN_TokenInfo_iTokenExpiry_set(long jarg1, KN_TokenInfo jarg1_, int jarg2);
  public final static native int KN_TokenInfo_iTokenLength_get(long jarg1, KN_TokenInfo jarg1_);
  public final static native void KN_TokenInfo_iTokenLength_set(long jarg1, KN_TokenInfo jarg1_, int jarg2);
  public final static native String KN_TokenInfo_pToken_get(long jarg1, KN_TokenInfo jarg1_);
  public final static native void KN_TokenInfo_pToken_set(long jarg1, KN_TokenInfo jarg1_, String jarg2);
  /**
   * The Track and Update calls return a short result code from the native side rather than
   * throwing; callers must check it.
   */
  public final static native short KN_TrackAppEvent(int jarg1, long jarg2);
  public final static native short KN_TrackUserAction(int jarg1, int jarg2, long jarg3);
  public final static native short KN_TrackUserAction_CQI(int jarg1, int jarg2, long jarg3, long jarg4, KN_CQIReqInfo jarg4_);
  public final static native short KN_UpdateCall(long jarg1, long jarg2, KN_CallSupplInfo jarg2_, long jarg3);
  public final static native short KN_UpdateGenericData(int jarg1, int jarg2, long jarg3, long jarg4);
  public final static native short KN_UpdateGroup(String jarg1, String jarg2, int jarg3, long jarg4, long jarg5);
  public final static native short KN_UpdateGroupsInTGScList(String jarg1, long jarg2, long jarg3, long jarg4);
  public final static native short KN_UpdateInboxMessageFlags(long jarg1, KN_MIMessageSessionInfo jarg1_, long jarg2, long jarg3, long jarg4);
  public final static native short KN_UpdateMapStats(short jarg1, long jarg2);
  public final static native short KN_UpdateMember(String jarg1, long jarg2, KN_MemberIdentity jarg2_, long jarg3);
  public final static native short KN_UpdateTGScList(String jarg1, long jarg2, long jarg3, String jarg4, short jarg5, long jarg6);
  /**
   * Returns a short status. The String array is the extra argument list passed to the native
   * upload together with the details struct.
   */
  public final static native short KN_UploadCompressedLog(long jarg1, KN_UploadLogDetails jarg1_, long jarg2, String[] jarg3);
  public final static native String KN_UploadLogDetails_fileName_get(long jarg1, KN_UploadLogDetails jarg1_);
  public final static native void KN_UploadLogDetails_fileName_set(long jarg1, KN_UploadLogDetails jarg1_, long jarg2);
  public final static native String KN_UploadLogDetails_pFilePath_get(long jarg1, KN_UploadLogDetails jarg1_);
  public final static native void KN_UploadLogDetails_pFilePath_set(long jarg1, KN_UploadLogDetails jarg1_, String jarg2);
  public final static native long KN_UserCheckConfigInfo_uiUCThrottleIntvl_get(long jarg1, KN_UserCheckConfigInfo jarg1_);
  public final static native void KN_UserCheckConfigInfo_uiUCThrottleIntvl_set(long jarg1, KN_UserCheckConfigInfo jarg1_, long jarg2);
  public final static native int KN_UserCheckInfo_eUserCheckType_get(long jarg1, KN_UserCheckInfo jarg1_);
  public final static native void KN_UserCheckInfo_eUserCheckType_set(long jarg1, KN_UserCheckInfo jarg1_, int jarg2);
  public final static native short KN_UserCheckInfo_bEmergencyStatus_get(long jarg1, KN_UserCheckInfo jarg1_);
  public static native void KN_UserCheckInfo_bEmergencyStatus_set(long jarg1, KN_UserCheckInfo jarg1_, short jarg2);
  public final static native short KN_UserCheckInfo_bBatteryCharging_get(long jarg1, KN_UserCheckInfo jarg1_);
  public final static native void KN_UserCheckInfo_bBatteryCharging_set(long jarg1, KN_UserCheckInfo jarg1_, short jarg2);
  public final static native int KN_UserCheckInfo_iBatteryAvailability_get(long jarg1, KN_UserCheckInfo jarg1_);
  public final static native void KN_UserCheckInfo_iBatteryAvailability_set(long jarg1, KN_UserCheckInfo jarg1_, int jarg2);
  public final static native int KN_UserCheckInfo_iWifiSignalStrength_get(long jarg1, KN_UserCheckInfo jarg1_);
  public final static native void KN_UserCheckInfo_iWifiSignalStrength_set(long jarg1, KN_UserCheckInfo jarg1_, int jarg2);
  public final static native int KN_UserCheckInfo_iCellSignalStrength_get(long jarg1, KN_UserCheckInfo jarg1_);
  public final static native void KN_UserCheckInfo_iCellSignalStrength_set(long jarg1, KN_UserCheckInfo jarg1_, int jarg2);
  public final static native long KN_UserCheckInfo_stLocationInfo_get(long jarg1, KN_UserCheckInfo jarg1_);
  public final static native void KN_UserCheckInfo_stLocationInfo_set(long jarg1, KN_UserCheckInfo jarg1_, long jarg2, KN_LocationInfo jarg2_);
  public final static native int KN_UserCheckInfo_reqInfoBit_get(long jarg1, KN_UserCheckInfo jarg1_);
  public final static native void KN_UserCheckInfo_reqInfoBit_set(long jarg1, KN_UserCheckInfo jarg1_, int jarg2);
  public final static native long KN_UserProfileList_numberOfProfiles_get(long jarg1, KN_UserProfileList jarg1_);
  public final static native void KN_UserProfileList_numberOfProfiles_set(long jarg1, KN_UserProfileList jarg1_, long jarg2);
  /**
   * userProfiles comes back as a raw address. Use numberOfProfiles to bound any iteration over it.
   */
  public final static native long KN_UserProfileList_userProfiles_get(long jarg1, KN_UserProfileList jarg1_);
  public final static native void KN_UserProfileList_userProfiles_set(long jarg1, KN_UserProfileList jarg1_, long jarg2);
  public final static native String KN_UserProfile_profileName_get(long jarg1, KN_UserProfile jarg1_);
  public final static native void KN_UserProfile_profileName_set(long jarg1, KN_UserProfile jarg1_, String jarg2);
  public final static native short KN_UserProfile_isDefault_get(long jarg1, KN_UserProfile jarg1_);
  public final static native void KN_UserProfile_isDefault_set(long jarg1, KN_UserProfile jarg1_, short jarg2);
  public final static native short KN_UserProfile_isSelected_get(long jarg1, KN_UserProfile jarg1_);
  public final static native void KN_UserProfile_isSelected_set(long jarg1, KN_UserProfile jarg1_, short jarg2);
  public final static native long KN_UserProfile_Array_getitem(long jarg1, KN_UserProfile_Array jarg1_, int jarg2);
  public final static native void KN_UserProfile_Array_setitem(long jarg1, KN_UserProfile_Array jarg1_, int jarg2, long jarg3, KN_UserProfile jarg3_);
  public final static native long KN_UserProfile_Array_cast(long jarg1, KN_UserProfile_Array jarg1_);
  public final static native long KN_UserProfile_Array_frompointer(long jarg1);
  public final static native void KN_VideoCallSetTXOrientation(int jarg1, int jarg2);
  public final static native long KN_VideoSourceList_count_get(long jarg1, KN_VideoSourceList jarg1_);
  public final static native void KN_VideoSourceList_count_set(long jarg1, KN_VideoSourceList jarg1_, long jarg2);
  /**
   * The sources address pairs with count. Reading past count entries reaches memory outside the
   * array.
   */
  public final static native long KN_VideoSourceList_sources_get(long jarg1, KN_VideoSourceList jarg1_);
  public final static native void KN_VideoSourceList_sources_set(long jarg1, KN_VideoSourceList jarg1_, long jarg2);
  public final static native long KN_VideoSource_index_get(long jarg1, KN_VideoSource jarg1_);
  public final static native void KN_VideoSource_index_set(long jarg1, KN_VideoSource jarg1_, long jarg2);
  public final static native int KN_VideoSource_position_get(long jarg1, KN_VideoSource jarg1_);
  public final static native void KN_VideoSource_position_set(long jarg1, KN_VideoSource jarg1_, int jarg2);
  public final static native int KN_VideoSource_sorceType_get(long jarg1, KN_VideoSource jarg1_);
  public final static native void KN_VideoSource_sorceType_set(long jarg1, KN_VideoSource jarg1_, int jarg2);
  public final static native String KN_VideoSource_name_get(long jarg1, KN_VideoSource jarg1_);
  public final static native void KN_VideoSource_name_set(long jarg1, KN_VideoSource jarg1_, String jarg2);
  public final static native long KN_VideoSource_Array_getitem(long jarg1, KN_VideoSource_Array jarg1_, int jarg2);
  public final static native void KN_VideoSource_Array_setitem(long jarg1, KN_VideoSource_Array jarg1_, int jarg2, long jarg3, KN_VideoSource jarg3_);
  public final static native long KN_VideoSource_Array_cast(long jarg1, KN_VideoSource_Array jarg1_);
  public final static native long KN_VideoSource_Array_frompointer(long jarg1);
  /**
   * The window handle is passed with its proxy, so the handle object stays reachable during the
   * call.
   */
  public final static native short KN_setVideoWindow(int jarg1, int jarg2, long jarg3, WindowHandle jarg3_);
  public final static native String KN_VideoTalkerInfo_cameraID_get(long jarg1, KN_VideoTalkerInfo jarg1_);
  public final static native void KN_VideoTalkerInfo_cameraID_set(long jarg1, KN_VideoTalkerInfo jarg1_, String jarg2);
  public final static native String KN_VideoTalkerInfo_talkerURI_get(long jarg1, KN_VideoTalkerInfo jarg1_);
  public final static native void KN_VideoTalkerInfo_talkerURI_set(long jarg1, KN_VideoTalkerInfo jarg1_, String jarg2);
  public final static native int KN_VideoTalkerInfo_camSwitchStatus_get(long jarg1, KN_VideoTalkerInfo jarg1_);
  public final static native void KN_VideoTalkerInfo_camSwitchStatus_set(long jarg1, KN_VideoTalkerInfo jarg1_, int jarg2);

  /**
   * Native code calls this hook with a raw int. swigToEnum turns it into the matching enum
   * constant before the Java handler runs.
   */
  public static void SwigDirector_Callback_KN_OnAmbientCallDisconnectInfoCB(Callback jself,  int reason) {
    jself.KN_OnAmbientCallDisconnectInfoCB(KN_AMB_CALL_RELEASE_REASON.swigToEnum(reason));
  }

  public static void SwigDirector_Callback_KN_OnCallAlertRecievedCB(Callback jself,  long infoPtr) {
    // Director hooks map a native pointer of 0 to a null argument, so Callback implementations
    // must handle null for every struct parameter. Wrappers are built with the ownership flag
    // false: the native side keeps the memory. The Java object is only a view, and it is valid
    // only while the native caller keeps the struct alive. Copy any values needed after the
    // callback returns instead of storing the wrapper.
    jself.KN_OnCallAlertRecievedCB((infoPtr == 0) ? null : new KN_CallAlertInfo(infoPtr, false));
  }

  public static void SwigDirector_Callback_KN_OnCallIncomingCB(Callback jself,  long callId,  long eventType,  long info,  short isOnhook) {
    jself.KN_OnCallIncomingCB(callId,  eventType, (info == 0) ? null : new KN_CallInfo(info, false),  isOnhook);
  }

  public static void SwigDirector_Callback_KN_OnCallInfoChangeCB(Callback jself,  long callId,  long talkerInfo,  long supplInfo) {
    // Both struct pointers are checked separately, so a handler may receive a talker without suppl
    // info, or the reverse.
    jself.KN_OnCallInfoChangeCB(callId,  (talkerInfo == 0) ? null : new KN_TalkerInfo(talkerInfo, false), (supplInfo == 0 ? null : new KN_CallSupplInfo(supplInfo, false)));
  }

  public static void SwigDirector_Callback_KN_OnCallRingingCB(Callback jself,  long callId,  long info) {
    jself.KN_OnCallRingingCB(callId,  (info == 0) ? null : new KN_RingingInfo(info, false));
  }

  public static void SwigDirector_Callback_KN_OnCallStatusChangeCB(Callback jself,  long callId,  int callStatus,  int floorStatus,  int floorReason,  int callType,  long info,  short bUpdate) {
    // The four status ints are converted independently. The native side must pass values that each
    // enum defines, or the conversion for that argument does not produce a constant. bUpdate is
    // forwarded unchanged as a short.
    jself.KN_OnCallStatusChangeCB(callId,  KN_CALL_STATUS.swigToEnum(callStatus),  KN_FLOOR_STATUS.swigToEnum(floorStatus),  KN_FLOOR_STATUS_REASON.swigToEnum(floorReason),  KN_USER_TYPE.swigToEnum(callType), (info == 0) ? null : new KN_CallSupplInfo(info, false),  bUpdate);
  }

  public static void SwigDirector_Callback_KN_OnDataSessionStatusChangeCB(Callback jself,  int statusId) {
    jself.KN_OnDataSessionStatusChangeCB(KN_DATA_SESSION_STATUS.swigToEnum(statusId));
  }

  public static void SwigDirector_Callback_KN_OnDisplayMissedCallAlertCB(Callback jself,  int alertType,  long callInfo) {
    jself.KN_OnDisplayMissedCallAlertCB(KN_ALERT_TYPE.swigToEnum(alertType),  (callInfo == 0) ? null : new KN_CallInfo(callInfo, false));
  }

  public static void SwigDirector_Callback_KN_OnEmergencyAlertDeliveryStatusCB(Callback jself,  int alertId,  long alertCallId,  short isGps,  int status) {
    // alertCallId and isGps pass through unchanged; only alertId and status are mapped to enums.
    jself.KN_OnEmergencyAlertDeliveryStatusCB(KN_EMERGENCY_ALERT_TYPE.swigToEnum(alertId),  alertCallId,  isGps,  KN_ERROR.swigToEnum(status));
  }

  public static void SwigDirector_Callback_KN_OnEmergencyAlertRecievedCB(Callback jself,  long info) {
    jself.KN_OnEmergencyAlertRecievedCB((info == 0) ? null : new KN_EmergencyAlertInfo(info, false));
  }

  public static void SwigDirector_Callback_KN_OnEmergencyRejoinCB(Callback jself,  long rejoinInfo) {
    jself.KN_OnEmergencyRejoinCB((rejoinInfo == 0) ? null : new KN_EmergencyRejoinInfo(rejoinInfo, false));
  }

  /**
   * bFlag is forwarded as the raw long, with no conversion to boolean. Any nonzero meaning is left
   * to the handler.
   */
  public static void SwigDirector_Callback_KN_OnEnableLoggingCB(Callback jself,  long bFlag) {
    jself.KN_OnEnableLoggingCB(bFlag);
  }

  public static void SwigDirector_Callback_KN_OnFileDistributionSessionRequestRcvdCB(Callback jself,  long inboxMsgId,  long inboxMsgInfo,  long dataMsgInfo,  int receiptType,  long payload) {
    // Three separate native structs arrive here, each null-checked on its own. A handler must not
    // assume that metadata or payload is present just because the message info is.
    jself.KN_OnFileDistributionSessionRequestRcvdCB(inboxMsgId, (inboxMsgInfo == 0) ? null : new KN_DataMessageInfo(inboxMsgInfo, false), (dataMsgInfo == 0) ? null : new KN_FileMetadataInfo(dataMsgInfo, false), KN_DATA_MSG_RECEIPT_TYPE.swigToEnum(receiptType), (payload == 0) ? null : new KN_DataMessagePayloadContents(payload, false));
  }

  public static void SwigDirector_Callback_KN_OnFileDistributionStatusCB(Callback jself,  int opType,  int respType,  long statusType,  long sessionInfo,  long payload) {
    // Unlike every other hook here, sessionInfo is wrapped with the ownership flag true. The Java
    // proxy therefore takes charge of the native session struct and may release it when the proxy
    // is deleted. Both sides must agree on this. If the native caller also frees the struct, or
    // still uses it after the callback returns, the two sides conflict. This wrap also has no 0
    // check, so a null native pointer still yields a non-null proxy.
    jself.KN_OnFileDistributionStatusCB(KN_OPERATION_TYPE.swigToEnum(opType),  KN_SERVER_RESPONSE_CODE.swigToEnum(respType),  statusType, new KN_DataMessageSessionInfo(sessionInfo, true),  (payload == 0) ? null : new KN_DataMessagePayloadContents(payload, false));
  }

  public static void SwigDirector_Callback_KN_OnGenericInfoCB(Callback jself,  long genericEventInfo,  long error) {
    // The error arrives as a pointer, not an enum value. It is wrapped as an opaque pointer type,
    // and 0 means no error object.
    jself.KN_OnGenericInfoCB((genericEventInfo == 0) ? null : new KN_GenericEventInfo(genericEventInfo, false),  (error == 0 ? null : new SWIGTYPE_p__KN_ERROR(error, false)));
  }

  public static void SwigDirector_Callback_KN_OnGroupMgmtInfoChangeCB(Callback jself,  int status,  long groupMgmt) {
    // groupMgmt is an untyped native pointer. Java can only hold it as an opaque handle and pass
    // it back; its layout is not visible from here.
    jself.KN_OnGroupMgmtInfoChangeCB(KN_DB_STATUS.swigToEnum(status),  (groupMgmt == 0) ? null : new SWIGTYPE_p_void(groupMgmt, false));
  }

  public static void SwigDirector_Callback_KN_OnInboxMessageDeleteCallBack(Callback jself,  long inboxMsgId,  int status,  int reason) {
    // The delete status and the error reason are mapped through different enums, even though both
    // arrive as ints.
    jself.KN_OnInboxMessageDeleteCallBack(inboxMsgId, KN_MI_MSG_DELETE_STATUS.swigToEnum(status), KN_ERROR.swigToEnum(reason));
  }

  public static void SwigDirector_Callback_KN_OnInitCompleteCB(Callback jself,  int status,  int reason) {
    jself.KN_OnInitCompleteCB(KN_STATUS.swigToEnum(status), KN_ERROR.swigToEnum(reason));
  }

  public static void SwigDirector_Callback_KN_OnIpaRecievedCB(Callback jself,  long info) {
    jself.KN_OnIpaRecievedCB((info == 0) ? null : new KN_MemberIdentity(info, false));
  }

  public static void SwigDirector_Callback_KN_OnKapBtMsgReceivedCB(Callback jself,  int event,  long message,  long userData) {
    // The message and userData pointers are both opaque. userData is whatever the native side
    // supplies back to the listener, handed through without interpretation.
    jself.KN_OnKapBtMsgReceivedCB(kn_kap_bt_incoming_acc_event_enum.swigToEnum(event), (message == 0) ? null : new SWIGTYPE_p_void(message, false), (userData == 0 ? null : new SWIGTYPE_p_void(userData, false)));
  }

}
