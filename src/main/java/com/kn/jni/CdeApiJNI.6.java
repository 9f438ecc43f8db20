package com.kn.jni;

/**
 * Static native entry points for a set of native structs. Each accessor takes the struct's native
 * address as a long, followed by the Java object that wraps it. Callers pass both, so the wrapper
 * stays reachable while the native call runs. The class is package-private, so only the wrapper
 * classes in com.kn.jni reach these methods.
 */
class CdeApiJNI {


  /**
   * Returns the address of the nested identity struct as a long, not a Java object. The caller
   * must wrap it, and the result is only as valid as the KN_MemberInfo it came from.
   */
  public final static native long KN_MemberInfo_memberIdentity_get(long jarg1, KN_MemberInfo jarg1_);

  /**
   * Struct-valued setters take the source as an address plus its wrapper. The native side decides
   * whether the struct is copied or referenced, so keep the wrapper alive until this returns.
   */
  public final static native void KN_MemberInfo_memberIdentity_set(long jarg1, KN_MemberInfo jarg1_, long jarg2, KN_MemberIdentity jarg2_);

  public final static native String KN_MemberInfo_memberUA_get(long jarg1, KN_MemberInfo jarg1_);

  public final static native void KN_MemberInfo_memberUA_set(long jarg1, KN_MemberInfo jarg1_, String jarg2);

  public final static native int KN_MemberInfo_membericontype_get(long jarg1, KN_MemberInfo jarg1_);

  public final static native void KN_MemberInfo_membericontype_set(long jarg1, KN_MemberInfo jarg1_, int jarg2);

  public final static native int KN_MemberInfo_membertype_get(long jarg1, KN_MemberInfo jarg1_);

  public final static native void KN_MemberInfo_membertype_set(long jarg1, KN_MemberInfo jarg1_, int jarg2);

  public final static native long KN_MemberInfo_remoteOperationPerms_get(long jarg1, KN_MemberInfo jarg1_);

  public final static native void KN_MemberInfo_remoteOperationPerms_set(long jarg1, KN_MemberInfo jarg1_, long jarg2, KN_RemoteOperationPerms jarg2_);

  /**
   * Takes three raw native addresses beside the call info and returns a short status. Each address
   * must point to native memory of the type the native side expects, since nothing on the Java
   * side checks it.
   */
  public final static native short KN_MidCallAdd(long jarg1, KN_CallInfo jarg1_, long jarg2, long jarg3, long jarg4);

  /**
   * The short flag and the two long arguments go to native code unchanged.
   */
  public final static native short KN_MuteMicForVideo(long jarg1, short jarg2, long jarg3);

  public final static native int KN_NWK_INFO_eAvailIpfamily_get(long jarg1, KN_NWK_INFO jarg1_);

  public final static native void KN_NWK_INFO_eAvailIpfamily_set(long jarg1, KN_NWK_INFO jarg1_, int jarg2);

  public final static native int KN_NWK_INFO_eBearerType_get(long jarg1, KN_NWK_INFO jarg1_);

  public final static native void KN_NWK_INFO_eBearerType_set(long jarg1, KN_NWK_INFO jarg1_, int jarg2);

  public final static native int KN_NetworkInfo_lac_get(long jarg1, KN_NetworkInfo jarg1_);

  public final static native void KN_NetworkInfo_lac_set(long jarg1, KN_NetworkInfo jarg1_, int jarg2);

  public final static native int KN_NetworkInfo_mcc_get(long jarg1, KN_NetworkInfo jarg1_);

  public final static native void KN_NetworkInfo_mcc_set(long jarg1, KN_NetworkInfo jarg1_, int jarg2);

  public final static native int KN_NetworkInfo_mnc_get(long jarg1, KN_NetworkInfo jarg1_);

  public final static native void KN_NetworkInfo_mnc_set(long jarg1, KN_NetworkInfo jarg1_, int jarg2);

  /**
   * Gives the address of the array's first element, for passing the array where a plain element
   * pointer is wanted.
   */
  public final static native long KN_New_Loc_Info_Array_cast(long jarg1, KN_New_Loc_Info_Array jarg1_);

  /**
   * Treats an existing native address as an array of KN_New_Loc_Info, allocating nothing. The
   * length is not known here, so the caller bounds every later index.
   */
  public final static native long KN_New_Loc_Info_Array_frompointer(long jarg1);

  /**
   * Returns the element's address at the given index, with no bounds check on this side. Indices
   * must stay below the count held by the owning struct.
   */
  public final static native long KN_New_Loc_Info_Array_getitem(long jarg1, KN_New_Loc_Info_Array jarg1_, int jarg2);

  /**
   * Writes the struct at that index from the given wrapper. The same bounds rule as getitem
   * applies.
   */
  public final static native void KN_New_Loc_Info_Array_setitem(long jarg1, KN_New_Loc_Info_Array jarg1_, int jarg2, long jarg3, KN_New_Loc_Info jarg3_);

  public final static native long KN_New_Loc_Info_gpsInfo_get(long jarg1, KN_New_Loc_Info jarg1_);

  public final static native void KN_New_Loc_Info_gpsInfo_set(long jarg1, KN_New_Loc_Info jarg1_, long jarg2, KN_GPS_Info jarg2_);

  /**
   * This count is kept beside groupIDList. If one is changed without the other, readers can walk
   * past the list's real length.
   */
  public final static native int KN_New_Loc_Info_groupIDCount_get(long jarg1, KN_New_Loc_Info jarg1_);

  public final static native void KN_New_Loc_Info_groupIDCount_set(long jarg1, KN_New_Loc_Info jarg1_, int jarg2);

  /**
   * The getter hands back a Java String[], but the setter below takes a raw address. A list read
   * here cannot be written back directly; it has to be rebuilt in native memory first.
   */
  public final static native String[] KN_New_Loc_Info_groupIDList_get(long jarg1, KN_New_Loc_Info jarg1_);

  public final static native void KN_New_Loc_Info_groupIDList_set(long jarg1, KN_New_Loc_Info jarg1_, long jarg2);

  public final static native long KN_New_Loc_Info_locInfo_get(long jarg1, KN_New_Loc_Info jarg1_);

  public final static native void KN_New_Loc_Info_locInfo_set(long jarg1, KN_New_Loc_Info jarg1_, long jarg2, KN_Location_Info jarg2_);

  public final static native String KN_New_Loc_Info_name_get(long jarg1, KN_New_Loc_Info jarg1_);

  public final static native void KN_New_Loc_Info_name_set(long jarg1, KN_New_Loc_Info jarg1_, String jarg2);

  /**
   * Stored as a long, so the full range of a native unsigned 32-bit value fits without going
   * negative.
   */
  public final static native long KN_New_Loc_Info_reportType_get(long jarg1, KN_New_Loc_Info jarg1_);

  public final static native void KN_New_Loc_Info_reportType_set(long jarg1, KN_New_Loc_Info jarg1_, long jarg2);

  /**
   * Hands back an address, not an object. The value is meaningful only while the owning struct
   * lives.
   */
  public final static native long KN_New_Loc_Info_triggerInfo_get(long jarg1, KN_New_Loc_Info jarg1_);

  public final static native void KN_New_Loc_Info_triggerInfo_set(long jarg1, KN_New_Loc_Info jarg1_, long jarg2);

  public final static native String KN_New_Loc_Info_uri_get(long jarg1, KN_New_Loc_Info jarg1_);

  public final static native void KN_New_Loc_Info_uri_set(long jarg1, KN_New_Loc_Info jarg1_, String jarg2);

  /**
   * The number of entries reachable from locInfo. Keep it in step when locInfo is replaced.
   */
  public final static native int KN_Notify_Location_count_get(long jarg1, KN_Notify_Location jarg1_);

  public final static native void KN_Notify_Location_count_set(long jarg1, KN_Notify_Location jarg1_, int jarg2);

  /**
   * Returns a raw address to the first location entry. Wrap it with
   * KN_New_Loc_Info_Array_frompointer to index it, and stay below count.
   */
  public final static native long KN_Notify_Location_locInfo_get(long jarg1, KN_Notify_Location jarg1_);

  public final static native void KN_Notify_Location_locInfo_set(long jarg1, KN_Notify_Location jarg1_, long jarg2);

  /**
   * Same array pattern as KN_New_Loc_Info_Array: cast yields the element pointer, frompointer
   * wraps an existing address, and getitem and setitem are not bounds-checked.
   */
  public final static native long KN_ObjSearchInput_Array_cast(long jarg1, KN_ObjSearchInput_Array jarg1_);

  public final static native long KN_ObjSearchInput_Array_frompointer(long jarg1);

  public final static native long KN_ObjSearchInput_Array_getitem(long jarg1, KN_ObjSearchInput_Array jarg1_, int jarg2);

  public final static native void KN_ObjSearchInput_Array_setitem(long jarg1, KN_ObjSearchInput_Array jarg1_, int jarg2, long jarg3, KN_ObjSearchInput jarg3_);

  public final static native String KN_ObjSearchInput_globalChkpnt_get(long jarg1, KN_ObjSearchInput jarg1_);

  public final static native void KN_ObjSearchInput_globalChkpnt_set(long jarg1, KN_ObjSearchInput jarg1_, String jarg2);

  public final static native String KN_ObjSearchInput_intermediateChkpnt_get(long jarg1, KN_ObjSearchInput jarg1_);

  public final static native void KN_ObjSearchInput_intermediateChkpnt_set(long jarg1, KN_ObjSearchInput jarg1_, String jarg2);

  public final static native String KN_ObjSearchInput_lastSyncTime_get(long jarg1, KN_ObjSearchInput jarg1_);

  public final static native void KN_ObjSearchInput_lastSyncTime_set(long jarg1, KN_ObjSearchInput jarg1_, String jarg2);

  /**
   * The object type is carried as a plain int code. Values outside the native enum are not
   * rejected here.
   */
  public final static native int KN_ObjSearchInput_objectType_get(long jarg1, KN_ObjSearchInput jarg1_);

  public final static native void KN_ObjSearchInput_objectType_set(long jarg1, KN_ObjSearchInput jarg1_, int jarg2);

  /**
   * Flags across these structs travel as short. Zero is false and any other value is true on the
   * native side, so compare against zero rather than 1.
   */
  public final static native short KN_PDS_ConfigInfo_isPDSEnabled_get(long jarg1, KN_PDS_ConfigInfo jarg1_);

  public final static native void KN_PDS_ConfigInfo_isPDSEnabled_set(long jarg1, KN_PDS_ConfigInfo jarg1_, short jarg2);

  /**
   * Unsigned native sizes are widened to long to keep values above the signed int maximum
   * positive.
   */
  public final static native long KN_PDS_ConfigInfo_maxPageSize_get(long jarg1, KN_PDS_ConfigInfo jarg1_);

  public final static native void KN_PDS_ConfigInfo_maxPageSize_set(long jarg1, KN_PDS_ConfigInfo jarg1_, long jarg2);

  public final static native int KN_PDS_ConfigInfo_minCharForPDS_get(long jarg1, KN_PDS_ConfigInfo jarg1_);

  public final static native void KN_PDS_ConfigInfo_minCharForPDS_set(long jarg1, KN_PDS_ConfigInfo jarg1_, int jarg2);

  public final static native int KN_PDS_ResultInfo_errorCode_get(long jarg1, KN_PDS_ResultInfo jarg1_);

  public final static native void KN_PDS_ResultInfo_errorCode_set(long jarg1, KN_PDS_ResultInfo jarg1_, int jarg2);

  /**
   * This length is the one the native side reports for the search response. It is separate from
   * any Java string length, so do not recompute it from a decoded String.
   */
  public final static native long KN_PDS_ResultInfo_searchResponseStrLen_get(long jarg1, KN_PDS_ResultInfo jarg1_);

  public final static native void KN_PDS_ResultInfo_searchResponseStrLen_set(long jarg1, KN_PDS_ResultInfo jarg1_, long jarg2);

  public final static native long KN_PDS_ResultInfo_searchTxnId_get(long jarg1, KN_PDS_ResultInfo jarg1_);

  public final static native void KN_PDS_ResultInfo_searchTxnId_set(long jarg1, KN_PDS_ResultInfo jarg1_, long jarg2);

  /**
   * iBufLen describes the native buffer behind pAccessTokenBuf. Setting the string does not update
   * this length, so set both together.
   */
  public final static native long KN_PLT_ACCESS_TOK_INFO_iBufLen_get(long jarg1, KN_PLT_ACCESS_TOK_INFO jarg1_);

  public final static native void KN_PLT_ACCESS_TOK_INFO_iBufLen_set(long jarg1, KN_PLT_ACCESS_TOK_INFO jarg1_, long jarg2);

  public final static native String KN_PLT_ACCESS_TOK_INFO_pAccessTokenBuf_get(long jarg1, KN_PLT_ACCESS_TOK_INFO jarg1_);

  public final static native void KN_PLT_ACCESS_TOK_INFO_pAccessTokenBuf_set(long jarg1, KN_PLT_ACCESS_TOK_INFO jarg1_, String jarg2);

  /**
   * Read as a String but written from a raw address. Writing needs native memory holding the
   * address text, not a Java String.
   */
  public final static native String KN_PLT_IP_INFO_DataIpAddress_get(long jarg1, KN_PLT_IP_INFO jarg1_);

  public final static native void KN_PLT_IP_INFO_DataIpAddress_set(long jarg1, KN_PLT_IP_INFO jarg1_, long jarg2);

  /**
   * The address family is an int code that must agree with eAvailIpfamily-style codes used
   * elsewhere in this set.
   */
  public final static native int KN_PLT_IP_INFO_address_family_get(long jarg1, KN_PLT_IP_INFO jarg1_);

  public final static native void KN_PLT_IP_INFO_address_family_set(long jarg1, KN_PLT_IP_INFO jarg1_, int jarg2);

  /**
   * Returns the address of the nested data member. Its fields are reached through the
   * KN_POC_GRP_DATA_T_data accessors below, and it lives only as long as the outer struct.
   */
  public final static native long KN_POC_GRP_DATA_T_data_get(long jarg1, KN_POC_GRP_DATA_T jarg1_);

  /**
   * These accessors belong to the nested type KN_POC_GRP_DATA_T_data, not to KN_POC_GRP_DATA_T.
   * Passing the outer wrapper's address here reads the wrong layout.
   */
  public final static native String KN_POC_GRP_DATA_T_data_memberUri_get(long jarg1, KN_POC_GRP_DATA_T_data jarg1_);

  public final static native void KN_POC_GRP_DATA_T_data_memberUri_set(long jarg1, KN_POC_GRP_DATA_T_data jarg1_, String jarg2);

  public final static native String KN_POC_GRP_DATA_T_data_newGrpId_get(long jarg1, KN_POC_GRP_DATA_T_data jarg1_);

  public final static native void KN_POC_GRP_DATA_T_data_newGrpId_set(long jarg1, KN_POC_GRP_DATA_T_data jarg1_, String jarg2);

  public final static native String KN_POC_GRP_DATA_T_grpId_get(long jarg1, KN_POC_GRP_DATA_T jarg1_);

  public final static native void KN_POC_GRP_DATA_T_grpId_set(long jarg1, KN_POC_GRP_DATA_T jarg1_, String jarg2);

  /**
   * Returns the address of the embedded push message, valid only while the notification info
   * lives.
   */
  public final static native long KN_PTXNotificationInfo_notificationMessage_get(long jarg1, KN_PTXNotificationInfo jarg1_);

  public final static native void KN_PTXNotificationInfo_notificationMessage_set(long jarg1, KN_PTXNotificationInfo jarg1_, long jarg2, KN_PushNotificationMessage jarg2_);

  public final static native int KN_PTXNotificationInfo_notificationType_get(long jarg1, KN_PTXNotificationInfo jarg1_);

  public final static native void KN_PTXNotificationInfo_notificationType_set(long jarg1, KN_PTXNotificationInfo jarg1_, int jarg2);

  public final static native String KN_PTXNotificationInfo_ptxMetaDocID_get(long jarg1, KN_PTXNotificationInfo jarg1_);

  public final static native void KN_PTXNotificationInfo_ptxMetaDocID_set(long jarg1, KN_PTXNotificationInfo jarg1_, String jarg2);

  /**
   * Configuration strings are handed across as Java Strings on read and write. Each read returns a
   * new String, so changes to it are not seen natively until passed back through the setter.
   */
  public final static native String KN_PTX_Config_Info_aAuthKey_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_aAuthKey_set(long jarg1, KN_PTX_Config_Info jarg1_, String jarg2);

  public final static native String KN_PTX_Config_Info_aCropId_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_aCropId_set(long jarg1, KN_PTX_Config_Info jarg1_, String jarg2);

  public final static native String KN_PTX_Config_Info_aGoogleMapsAPIKey_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_aGoogleMapsAPIKey_set(long jarg1, KN_PTX_Config_Info jarg1_, String jarg2);

  public final static native String KN_PTX_Config_Info_aPV_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_aPV_set(long jarg1, KN_PTX_Config_Info jarg1_, String jarg2);

  public final static native String KN_PTX_Config_Info_aSGW_loc_cell_uri_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_aSGW_loc_cell_uri_set(long jarg1, KN_PTX_Config_Info jarg1_, String jarg2);

  public final static native String KN_PTX_Config_Info_aSGW_loc_wifi_uri_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_aSGW_loc_wifi_uri_set(long jarg1, KN_PTX_Config_Info jarg1_, String jarg2);

  public final static native String KN_PTX_Config_Info_aUserID_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_aUserID_set(long jarg1, KN_PTX_Config_Info jarg1_, String jarg2);

  public final static native String KN_PTX_Config_Info_aXcapCellUrl_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_aXcapCellUrl_set(long jarg1, KN_PTX_Config_Info jarg1_, String jarg2);

  public final static native String KN_PTX_Config_Info_aXcapWifiUrl_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_aXcapWifiUrl_set(long jarg1, KN_PTX_Config_Info jarg1_, String jarg2);

  /**
   * The bIs fields are flags carried as short. Treat zero as off and anything else as on.
   */
  public final static native short KN_PTX_Config_Info_bIsOnCallLocUpdateEnabled_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_bIsOnCallLocUpdateEnabled_set(long jarg1, KN_PTX_Config_Info jarg1_, short jarg2);

  public final static native short KN_PTX_Config_Info_bIsPTX_Msg_DRecp_Enabled_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_bIsPTX_Msg_DRecp_Enabled_set(long jarg1, KN_PTX_Config_Info jarg1_, short jarg2);

  public final static native short KN_PTX_Config_Info_bIsPTX_Msg_FMem_GTag_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_bIsPTX_Msg_FMem_GTag_set(long jarg1, KN_PTX_Config_Info jarg1_, short jarg2);

  public final static native short KN_PTX_Config_Info_bIsPTX_Msg_RRecp_Enabled_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_bIsPTX_Msg_RRecp_Enabled_set(long jarg1, KN_PTX_Config_Info jarg1_, short jarg2);

  /**
   * This count goes with sBucketListInfo. Keep them in step so the native side does not read past
   * the bucket entries.
   */
  public final static native int KN_PTX_Config_Info_iBucketListCount_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_iBucketListCount_set(long jarg1, KN_PTX_Config_Info jarg1_, int jarg2);

  public final static native int KN_PTX_Config_Info_iGeoFence_Dist_MUnit_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_iGeoFence_Dist_MUnit_set(long jarg1, KN_PTX_Config_Info jarg1_, int jarg2);

  public final static native int KN_PTX_Config_Info_iMapProviderId_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_iMapProviderId_set(long jarg1, KN_PTX_Config_Info jarg1_, int jarg2);

  public final static native int KN_PTX_Config_Info_iMapStatsReportIntrvl_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_iMapStatsReportIntrvl_set(long jarg1, KN_PTX_Config_Info jarg1_, int jarg2);

  public final static native int KN_PTX_Config_Info_iMax_Cell_MM_Msg_Size_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_iMax_Cell_MM_Msg_Size_set(long jarg1, KN_PTX_Config_Info jarg1_, int jarg2);

  public final static native int KN_PTX_Config_Info_iMax_TextMsg_Size_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_iMax_TextMsg_Size_set(long jarg1, KN_PTX_Config_Info jarg1_, int jarg2);

  public final static native int KN_PTX_Config_Info_iMax_User_PreDef_Msg_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_iMax_User_PreDef_Msg_set(long jarg1, KN_PTX_Config_Info jarg1_, int jarg2);

  public final static native int KN_PTX_Config_Info_iMax_Wifi_MM_Msg_Size_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_iMax_Wifi_MM_Msg_Size_set(long jarg1, KN_PTX_Config_Info jarg1_, int jarg2);

  public final static native int KN_PTX_Config_Info_iMin_VoiceMsg_FBK_Len_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_iMin_VoiceMsg_FBK_Len_set(long jarg1, KN_PTX_Config_Info jarg1_, int jarg2);

  public final static native int KN_PTX_Config_Info_iOnCallLocUpdateIntrvl_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_iOnCallLocUpdateIntrvl_set(long jarg1, KN_PTX_Config_Info jarg1_, int jarg2);

  public final static native int KN_PTX_Config_Info_iSGW_AuthMech_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_iSGW_AuthMech_set(long jarg1, KN_PTX_Config_Info jarg1_, int jarg2);

  public final static native int KN_PTX_Config_Info_iSGW_HearBeat_Intrvl_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_iSGW_HearBeat_Intrvl_set(long jarg1, KN_PTX_Config_Info jarg1_, int jarg2);

  /**
   * Returns the address of the bucket info, not a copy. Writes through a wrapper on it change the
   * config struct itself.
   */
  public final static native long KN_PTX_Config_Info_sBucketListInfo_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_sBucketListInfo_set(long jarg1, KN_PTX_Config_Info jarg1_, long jarg2, KN_CB_Bucket_Info jarg2_);

  public final static native long KN_PTX_Config_Info_sCBL_URL_Info_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_sCBL_URL_Info_set(long jarg1, KN_PTX_Config_Info jarg1_, long jarg2, KN_CBL_Config_Info jarg2_);

  /**
   * Each geofence setting is an interval struct holding default, max and min values. It is read as
   * an address and written from a KN_PTX_Intrvl_Conf wrapper.
   */
  public final static native long KN_PTX_Config_Info_sGFence_Distance_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_sGFence_Distance_set(long jarg1, KN_PTX_Config_Info jarg1_, long jarg2, KN_PTX_Intrvl_Conf jarg2_);

  public final static native long KN_PTX_Config_Info_sGFence_Notif_Intrvl_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_sGFence_Notif_Intrvl_set(long jarg1, KN_PTX_Config_Info jarg1_, long jarg2, KN_PTX_Intrvl_Conf jarg2_);

  public final static native long KN_PTX_Config_Info_sGFence_Notif_Threshold_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_sGFence_Notif_Threshold_set(long jarg1, KN_PTX_Config_Info jarg1_, long jarg2, KN_PTX_Intrvl_Conf jarg2_);

  public final static native long KN_PTX_Config_Info_sGFence_PLoc_Update_Intrvl_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_sGFence_PLoc_Update_Intrvl_set(long jarg1, KN_PTX_Config_Info jarg1_, long jarg2, KN_PTX_Intrvl_Conf jarg2_);

  public final static native long KN_PTX_Config_Info_sGFence_Period_Intrvl_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_sGFence_Period_Intrvl_set(long jarg1, KN_PTX_Config_Info jarg1_, long jarg2, KN_PTX_Intrvl_Conf jarg2_);

  public final static native long KN_PTX_Config_Info_sMapProviderInfo_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_sMapProviderInfo_set(long jarg1, KN_PTX_Config_Info jarg1_, long jarg2, KN_Map_Provider_Info jarg2_);

  /**
   * The default is expected to lie between iMin_Val and iMax_Val. These setters do not enforce
   * that order, so set all three consistently.
   */
  public final static native int KN_PTX_Intrvl_Conf_iDefault_Val_get(long jarg1, KN_PTX_Intrvl_Conf jarg1_);

  public final static native void KN_PTX_Intrvl_Conf_iDefault_Val_set(long jarg1, KN_PTX_Intrvl_Conf jarg1_, int jarg2);

  public final static native int KN_PTX_Intrvl_Conf_iMax_Val_get(long jarg1, KN_PTX_Intrvl_Conf jarg1_);

  public final static native void KN_PTX_Intrvl_Conf_iMax_Val_set(long jarg1, KN_PTX_Intrvl_Conf jarg1_, int jarg2);

  public final static native int KN_PTX_Intrvl_Conf_iMin_Val_get(long jarg1, KN_PTX_Intrvl_Conf jarg1_);

  public final static native void KN_PTX_Intrvl_Conf_iMin_Val_set(long jarg1, KN_PTX_Intrvl_Conf jarg1_, int jarg2);

  /**
   * Message content crosses as a Java String. Any native length limit is applied on the native
   * side, not here.
   */
  public final static native String KN_PagerMsgInfo_messageContent_get(long jarg1, KN_PagerMsgInfo jarg1_);

  public final static native void KN_PagerMsgInfo_messageContent_set(long jarg1, KN_PagerMsgInfo jarg1_, String jarg2);

  public final static native String KN_PagerMsgInfo_pSenderId_get(long jarg1, KN_PagerMsgInfo jarg1_);

  public final static native void KN_PagerMsgInfo_pSenderId_set(long jarg1, KN_PagerMsgInfo jarg1_, String jarg2);

  /**
   * contactID and groupID are independent string fields; setting one leaves the other as it was.
   */
  public final static native String KN_ParticipantInfo_contactID_get(long jarg1, KN_ParticipantInfo jarg1_);

  public final static native void KN_ParticipantInfo_contactID_set(long jarg1, KN_ParticipantInfo jarg1_, String jarg2);

  public final static native String KN_ParticipantInfo_groupID_get(long jarg1, KN_ParticipantInfo jarg1_);

  public final static native void KN_ParticipantInfo_groupID_set(long jarg1, KN_ParticipantInfo jarg1_, String jarg2);

}
