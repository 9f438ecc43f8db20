package com.kn.jni;

/**
 * Static native entry points for the KN_* wrapper classes in this package. Each field accessor
 * takes the address of the native struct as a long, followed by the Java object that owns that
 * address. Passing the object keeps it reachable for the whole native call, so its memory cannot
 * be released while native code is still reading or writing it. Keep both arguments in this order
 * when adding new accessors.
 */
class CdeApiJNI {

  /**
   * The String is handed to native code by value. Later changes to the Java string do not reach
   * the struct; call the setter again to update it.
   */
  public final static native void KN_Location_Info_vAccuracy_set(long jarg1, KN_Location_Info jarg1_, String jarg2);

  /**
   * Returns the native result in a short; the meaning of its values is defined on the native side.
   * The long is the address of the argument the native call expects.
   */
  public final static native short KN_Login(long jarg1);

  /**
   * Fields returned as long here hold 32-bit unsigned native values, which a Java int would show
   * as negative above 2147483647. For example, a cell id of 4294967295 comes back as 4294967295L,
   * not -1.
   */
  public final static native long KN_MCC_MNC_Info_cellId_get(long jarg1, KN_MCC_MNC_Info jarg1_);

  /**
   * The value must fit the native field's range. Anything above the unsigned 32-bit maximum cannot
   * be stored unchanged.
   */
  public final static native void KN_MCC_MNC_Info_cellId_set(long jarg1, KN_MCC_MNC_Info jarg1_, long jarg2);

  public final static native long KN_MCC_MNC_Info_lac_get(long jarg1, KN_MCC_MNC_Info jarg1_);

  public final static native void KN_MCC_MNC_Info_lac_set(long jarg1, KN_MCC_MNC_Info jarg1_, long jarg2);

  public final static native long KN_MCC_MNC_Info_mcc_get(long jarg1, KN_MCC_MNC_Info jarg1_);

  public final static native void KN_MCC_MNC_Info_mcc_set(long jarg1, KN_MCC_MNC_Info jarg1_, long jarg2);

  public final static native long KN_MCC_MNC_Info_mnc_get(long jarg1, KN_MCC_MNC_Info jarg1_);

  public final static native void KN_MCC_MNC_Info_mnc_set(long jarg1, KN_MCC_MNC_Info jarg1_, long jarg2);

  /**
   * Enum-valued fields travel as plain int. A number outside the native enum's range is passed
   * through unchecked here.
   */
  public final static native int KN_MCVideoCallStatusChangeInfo_VideoCallDissConnectReason_get(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_);

  public final static native void KN_MCVideoCallStatusChangeInfo_VideoCallDissConnectReason_set(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_, int jarg2);

  public final static native long KN_MCVideoCallStatusChangeInfo_channel_id_get(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_);

  public final static native void KN_MCVideoCallStatusChangeInfo_channel_id_set(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_, long jarg2);

  public final static native int KN_MCVideoCallStatusChangeInfo_reason_get(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_);

  public final static native void KN_MCVideoCallStatusChangeInfo_reason_set(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_, int jarg2);

  public final static native int KN_MCVideoCallStatusChangeInfo_state_get(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_);

  public final static native void KN_MCVideoCallStatusChangeInfo_state_set(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_, int jarg2);

  /**
   * Struct-typed fields come back as the address of the embedded native struct, not as a copy. The
   * result is only valid while the outer KN_MCVideoCallStatusChangeInfo stays alive.
   */
  public final static native long KN_MCVideoCallStatusChangeInfo_talkerInfo_get(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_);

  /**
   * Takes the address of the source struct together with its owning object, so the source stays
   * reachable while native code reads from it.
   */
  public final static native void KN_MCVideoCallStatusChangeInfo_talkerInfo_set(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_, long jarg2, KN_VideoTalkerInfo jarg2_);

  public final static native int KN_MCVideoCallStatusChangeInfo_transStatus_get(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_);

  public final static native void KN_MCVideoCallStatusChangeInfo_transStatus_set(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_, int jarg2);

  public final static native int KN_MCVideoCallStatusChangeInfo_userType_e_get(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_);

  public final static native void KN_MCVideoCallStatusChangeInfo_userType_e_set(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_, int jarg2);

  public final static native long KN_MCVideoIncomingCallInfo_callInfo_get(long jarg1, KN_MCVideoIncomingCallInfo jarg1_);

  public final static native void KN_MCVideoIncomingCallInfo_callInfo_set(long jarg1, KN_MCVideoIncomingCallInfo jarg1_, long jarg2, KN_CallInfo jarg2_);

  public final static native long KN_MCVideoIncomingCallInfo_channel_id_get(long jarg1, KN_MCVideoIncomingCallInfo jarg1_);

  public final static native void KN_MCVideoIncomingCallInfo_channel_id_set(long jarg1, KN_MCVideoIncomingCallInfo jarg1_, long jarg2);

  /**
   * Flag fields travel as short. Treat 0 as false and any other value as true, matching the native
   * side's convention.
   */
  public final static native short KN_MCVideoIncomingCallInfo_isAlreadyAccepted_get(long jarg1, KN_MCVideoIncomingCallInfo jarg1_);

  public final static native void KN_MCVideoIncomingCallInfo_isAlreadyAccepted_set(long jarg1, KN_MCVideoIncomingCallInfo jarg1_, short jarg2);

  public final static native int KN_MCVideoIncomingCallInfo_mode_get(long jarg1, KN_MCVideoIncomingCallInfo jarg1_);

  public final static native void KN_MCVideoIncomingCallInfo_mode_set(long jarg1, KN_MCVideoIncomingCallInfo jarg1_, int jarg2);

  /**
   * Returns a fresh Java String read from the native buffer on each call. Repeated calls do not
   * return the same instance.
   */
  public final static native String KN_MIAttachmentInfo_chFileName_get(long jarg1, KN_MIAttachmentInfo jarg1_);

  public final static native void KN_MIAttachmentInfo_chFileName_set(long jarg1, KN_MIAttachmentInfo jarg1_, String jarg2);

  public final static native String KN_MIAttachmentInfo_chFileType_get(long jarg1, KN_MIAttachmentInfo jarg1_);

  public final static native void KN_MIAttachmentInfo_chFileType_set(long jarg1, KN_MIAttachmentInfo jarg1_, String jarg2);

  public final static native String KN_MIAttachmentInfo_sDownloadURL_get(long jarg1, KN_MIAttachmentInfo jarg1_);

  public final static native void KN_MIAttachmentInfo_sDownloadURL_set(long jarg1, KN_MIAttachmentInfo jarg1_, String jarg2);

  public final static native String KN_MIAttachmentInfo_sMessageID_get(long jarg1, KN_MIAttachmentInfo jarg1_);

  public final static native void KN_MIAttachmentInfo_sMessageID_set(long jarg1, KN_MIAttachmentInfo jarg1_, String jarg2);

  /**
   * The file size is an unsigned 32-bit native value, which is why it is widened to long.
   */
  public final static native long KN_MIAttachmentInfo_uiFileSize_get(long jarg1, KN_MIAttachmentInfo jarg1_);

  public final static native void KN_MIAttachmentInfo_uiFileSize_set(long jarg1, KN_MIAttachmentInfo jarg1_, long jarg2);

  public final static native String KN_MIFileInfo_chFileName_get(long jarg1, KN_MIFileInfo jarg1_);

  public final static native void KN_MIFileInfo_chFileName_set(long jarg1, KN_MIFileInfo jarg1_, String jarg2);

  public final static native String KN_MIFileInfo_pFilePath_get(long jarg1, KN_MIFileInfo jarg1_);

  public final static native void KN_MIFileInfo_pFilePath_set(long jarg1, KN_MIFileInfo jarg1_, String jarg2);

  public final static native String KN_MIFileInfo_sDownloadURL_get(long jarg1, KN_MIFileInfo jarg1_);

  public final static native void KN_MIFileInfo_sDownloadURL_set(long jarg1, KN_MIFileInfo jarg1_, String jarg2);

  public final static native String KN_MIMessageSessionInfo_sConversationID_get(long jarg1, KN_MIMessageSessionInfo jarg1_);

  public final static native void KN_MIMessageSessionInfo_sConversationID_set(long jarg1, KN_MIMessageSessionInfo jarg1_, String jarg2);

  public final static native String KN_MIMessageSessionInfo_sMessageID_get(long jarg1, KN_MIMessageSessionInfo jarg1_);

  public final static native void KN_MIMessageSessionInfo_sMessageID_set(long jarg1, KN_MIMessageSessionInfo jarg1_, String jarg2);

  public final static native String KN_MIMessageSessionInfo_sObjectID_get(long jarg1, KN_MIMessageSessionInfo jarg1_);

  public final static native void KN_MIMessageSessionInfo_sObjectID_set(long jarg1, KN_MIMessageSessionInfo jarg1_, String jarg2);

  /**
   * This length is stored separately from pJsonData. Setting one does not update the other, so
   * keep the two consistent when writing either.
   */
  public final static native int KN_MIString_jsonDataLen_get(long jarg1, KN_MIString jarg1_);

  public final static native void KN_MIString_jsonDataLen_set(long jarg1, KN_MIString jarg1_, int jarg2);

  public final static native String KN_MIString_pJsonData_get(long jarg1, KN_MIString jarg1_);

  public final static native void KN_MIString_pJsonData_set(long jarg1, KN_MIString jarg1_, String jarg2);

  public final static native short KN_MISyncInput_autoDownload_get(long jarg1, KN_MISyncInput jarg1_);

  public final static native void KN_MISyncInput_autoDownload_set(long jarg1, KN_MISyncInput jarg1_, short jarg2);

  /**
   * Returns a raw native address. No Java owner object is attached to it, so the caller must not
   * outlive the enclosing KN_MISyncInput.
   */
  public final static native long KN_MISyncInput_objSearchInput_get(long jarg1, KN_MISyncInput jarg1_);

  /**
   * Stores a raw address into the struct. The memory it points to must stay valid for as long as
   * the struct uses it.
   */
  public final static native void KN_MISyncInput_objSearchInput_set(long jarg1, KN_MISyncInput jarg1_, long jarg2);

  public final static native long KN_MI_Config_Info_maxSimulFdTxns_get(long jarg1, KN_MI_Config_Info jarg1_);

  public final static native void KN_MI_Config_Info_maxSimulFdTxns_set(long jarg1, KN_MI_Config_Info jarg1_, long jarg2);

  public final static native long KN_MI_Config_Info_maxSimulSdsTxns_get(long jarg1, KN_MI_Config_Info jarg1_);

  public final static native void KN_MI_Config_Info_maxSimulSdsTxns_set(long jarg1, KN_MI_Config_Info jarg1_, long jarg2);

  /**
   * Only a getter exists for aAuthKey. There is no Java-side way to write that field.
   */
  public final static native String KN_MSync_And_PTX_Config_Info_aAuthKey_get(long jarg1, KN_MSync_And_PTX_Config_Info jarg1_);

  public final static native String KN_MSync_And_PTX_Config_Info_aAuthURI_get(long jarg1, KN_MSync_And_PTX_Config_Info jarg1_);

  public final static native void KN_MSync_And_PTX_Config_Info_aAuthURI_set(long jarg1, KN_MSync_And_PTX_Config_Info jarg1_, String jarg2);

  public final static native String KN_MSync_And_PTX_Config_Info_aPTT_Data_URI_get(long jarg1, KN_MSync_And_PTX_Config_Info jarg1_);

  public final static native void KN_MSync_And_PTX_Config_Info_aPTT_Data_URI_set(long jarg1, KN_MSync_And_PTX_Config_Info jarg1_, String jarg2);

  public final static native String KN_MSync_And_PTX_Config_Info_aPTX_URI_get(long jarg1, KN_MSync_And_PTX_Config_Info jarg1_);

  public final static native void KN_MSync_And_PTX_Config_Info_aPTX_URI_set(long jarg1, KN_MSync_And_PTX_Config_Info jarg1_, String jarg2);

  public final static native String KN_MSync_And_PTX_Config_Info_aPV_get(long jarg1, KN_MSync_And_PTX_Config_Info jarg1_);

  public final static native void KN_MSync_And_PTX_Config_Info_aPV_set(long jarg1, KN_MSync_And_PTX_Config_Info jarg1_, String jarg2);

  public final static native String KN_MSync_And_PTX_Config_Info_aUserID_get(long jarg1, KN_MSync_And_PTX_Config_Info jarg1_);

  public final static native void KN_MSync_And_PTX_Config_Info_aUserID_set(long jarg1, KN_MSync_And_PTX_Config_Info jarg1_, String jarg2);

  /**
   * The first argument is the call description, given as an address plus its owner. The remaining
   * longs and int are passed to native code unchanged, and the short result comes straight from
   * it.
   */
  public final static native short KN_MakeCall(long jarg1, KN_CallInfo jarg1_, long jarg2, long jarg3, int jarg4, long jarg5);

  /**
   * Same pattern as KN_MakeCall, but with one fewer long argument before the int.
   */
  public final static native short KN_MakeVideoCall(long jarg1, KN_CallInfo jarg1_, long jarg2, int jarg3, long jarg4);

  public final static native long KN_MapStatsParams_mdnCount_get(long jarg1, KN_MapStatsParams jarg1_);

  public final static native void KN_MapStatsParams_mdnCount_set(long jarg1, KN_MapStatsParams jarg1_, long jarg2);

  public final static native long KN_MapStatsParams_numOfMapApiCall_get(long jarg1, KN_MapStatsParams jarg1_);

  public final static native void KN_MapStatsParams_numOfMapApiCall_set(long jarg1, KN_MapStatsParams jarg1_, long jarg2);

  public final static native int KN_MapStatsParams_numOfViewsSupervisor_get(long jarg1, KN_MapStatsParams jarg1_);

  public final static native void KN_MapStatsParams_numOfViewsSupervisor_set(long jarg1, KN_MapStatsParams jarg1_, int jarg2);

  public final static native int KN_MapStatsParams_numOfViewsUser_get(long jarg1, KN_MapStatsParams jarg1_);

  public final static native void KN_MapStatsParams_numOfViewsUser_set(long jarg1, KN_MapStatsParams jarg1_, int jarg2);

  /**
   * pLocatedMdnList is exchanged as a bare address. Its element count is expected to match
   * mdnCount, and nothing here enforces that.
   */
  public final static native long KN_MapStatsParams_pLocatedMdnList_get(long jarg1, KN_MapStatsParams jarg1_);

  public final static native void KN_MapStatsParams_pLocatedMdnList_set(long jarg1, KN_MapStatsParams jarg1_, long jarg2);

  public final static native String KN_Map_Provider_Info_Ex_aGoogleMapsAPIKey_get(long jarg1, KN_Map_Provider_Info_Ex jarg1_);

  public final static native void KN_Map_Provider_Info_Ex_aGoogleMapsAPIKey_set(long jarg1, KN_Map_Provider_Info_Ex jarg1_, String jarg2);

  public final static native int KN_Map_Provider_Info_Ex_authType_get(long jarg1, KN_Map_Provider_Info_Ex jarg1_);

  public final static native void KN_Map_Provider_Info_Ex_authType_set(long jarg1, KN_Map_Provider_Info_Ex jarg1_, int jarg2);

  public final static native long KN_Map_Provider_Info_Ex_baseUrl_get(long jarg1, KN_Map_Provider_Info_Ex jarg1_);

  /**
   * KN_GenericString fields are set from another native struct, identified by its address and
   * owner object. The owner must stay alive until this call returns.
   */
  public final static native void KN_Map_Provider_Info_Ex_baseUrl_set(long jarg1, KN_Map_Provider_Info_Ex jarg1_, long jarg2, KN_GenericString jarg2_);

  public final static native long KN_Map_Provider_Info_Ex_cdnScriptPath_get(long jarg1, KN_Map_Provider_Info_Ex jarg1_);

  public final static native void KN_Map_Provider_Info_Ex_cdnScriptPath_set(long jarg1, KN_Map_Provider_Info_Ex jarg1_, long jarg2, KN_GenericString jarg2_);

  public final static native long KN_Map_Provider_Info_Ex_cdnStyleSheetPath_get(long jarg1, KN_Map_Provider_Info_Ex jarg1_);

  public final static native void KN_Map_Provider_Info_Ex_cdnStyleSheetPath_set(long jarg1, KN_Map_Provider_Info_Ex jarg1_, long jarg2, KN_GenericString jarg2_);

  public final static native String KN_Map_Provider_Info_Ex_client_id_get(long jarg1, KN_Map_Provider_Info_Ex jarg1_);

  public final static native void KN_Map_Provider_Info_Ex_client_id_set(long jarg1, KN_Map_Provider_Info_Ex jarg1_, String jarg2);

  public final static native long KN_Map_Provider_Info_Ex_featureMapContext_get(long jarg1, KN_Map_Provider_Info_Ex jarg1_);

  public final static native void KN_Map_Provider_Info_Ex_featureMapContext_set(long jarg1, KN_Map_Provider_Info_Ex jarg1_, long jarg2, KN_GenericString jarg2_);

  public final static native long KN_Map_Provider_Info_Ex_geocodeContext_get(long jarg1, KN_Map_Provider_Info_Ex jarg1_);

  public final static native void KN_Map_Provider_Info_Ex_geocodeContext_set(long jarg1, KN_Map_Provider_Info_Ex jarg1_, long jarg2, KN_GenericString jarg2_);

  public final static native long KN_Map_Provider_Info_Ex_geoprocessingContext_get(long jarg1, KN_Map_Provider_Info_Ex jarg1_);

  public final static native void KN_Map_Provider_Info_Ex_geoprocessingContext_set(long jarg1, KN_Map_Provider_Info_Ex jarg1_, long jarg2, KN_GenericString jarg2_);

  public final static native int KN_Map_Provider_Info_Ex_iMapProviderId_get(long jarg1, KN_Map_Provider_Info_Ex jarg1_);

  public final static native void KN_Map_Provider_Info_Ex_iMapProviderId_set(long jarg1, KN_Map_Provider_Info_Ex jarg1_, int jarg2);

  public final static native long KN_Map_Provider_Info_Ex_imageContext_get(long jarg1, KN_Map_Provider_Info_Ex jarg1_);

  public final static native void KN_Map_Provider_Info_Ex_imageContext_set(long jarg1, KN_Map_Provider_Info_Ex jarg1_, long jarg2, KN_GenericString jarg2_);

  public final static native long KN_Map_Provider_Info_Ex_mapLayerContext_get(long jarg1, KN_Map_Provider_Info_Ex jarg1_);

  public final static native void KN_Map_Provider_Info_Ex_mapLayerContext_set(long jarg1, KN_Map_Provider_Info_Ex jarg1_, long jarg2, KN_GenericString jarg2_);

  public final static native String KN_Map_Provider_Info_Ex_secret_key_get(long jarg1, KN_Map_Provider_Info_Ex jarg1_);

  public final static native void KN_Map_Provider_Info_Ex_secret_key_set(long jarg1, KN_Map_Provider_Info_Ex jarg1_, String jarg2);

  /**
   * tokenRefreshTime is carried as long because it is an unsigned 32-bit native value.
   */
  public final static native long KN_Map_Provider_Info_Ex_tokenRefreshTime_get(long jarg1, KN_Map_Provider_Info_Ex jarg1_);

  public final static native void KN_Map_Provider_Info_Ex_tokenRefreshTime_set(long jarg1, KN_Map_Provider_Info_Ex jarg1_, long jarg2);

  public final static native long KN_Map_Provider_Info_Ex_token_get(long jarg1, KN_Map_Provider_Info_Ex jarg1_);

  public final static native void KN_Map_Provider_Info_Ex_token_set(long jarg1, KN_Map_Provider_Info_Ex jarg1_, long jarg2, KN_GenericString jarg2_);

  public final static native long KN_Map_Provider_Info_Ex_version_get(long jarg1, KN_Map_Provider_Info_Ex jarg1_);

  public final static native void KN_Map_Provider_Info_Ex_version_set(long jarg1, KN_Map_Provider_Info_Ex jarg1_, long jarg2, KN_GenericString jarg2_);

  public final static native String KN_Map_Provider_Info_client_id_get(long jarg1, KN_Map_Provider_Info jarg1_);

  public final static native void KN_Map_Provider_Info_client_id_set(long jarg1, KN_Map_Provider_Info jarg1_, String jarg2);

  public final static native String KN_Map_Provider_Info_geo_cell_uri_get(long jarg1, KN_Map_Provider_Info jarg1_);

  public final static native void KN_Map_Provider_Info_geo_cell_uri_set(long jarg1, KN_Map_Provider_Info jarg1_, String jarg2);

  public final static native String KN_Map_Provider_Info_geo_wifi_uri_get(long jarg1, KN_Map_Provider_Info jarg1_);

  public final static native void KN_Map_Provider_Info_geo_wifi_uri_set(long jarg1, KN_Map_Provider_Info jarg1_, String jarg2);

  public final static native String KN_Map_Provider_Info_pri_cell_uri_get(long jarg1, KN_Map_Provider_Info jarg1_);

  public final static native void KN_Map_Provider_Info_pri_cell_uri_set(long jarg1, KN_Map_Provider_Info jarg1_, String jarg2);

  public final static native String KN_Map_Provider_Info_pri_wifi_uri_get(long jarg1, KN_Map_Provider_Info jarg1_);

  public final static native void KN_Map_Provider_Info_pri_wifi_uri_set(long jarg1, KN_Map_Provider_Info jarg1_, String jarg2);

  public final static native String KN_Map_Provider_Info_secret_key_get(long jarg1, KN_Map_Provider_Info jarg1_);

  public final static native void KN_Map_Provider_Info_secret_key_set(long jarg1, KN_Map_Provider_Info jarg1_, String jarg2);

  /**
   * Converts an array wrapper to the address of its first element, so it can be passed where a
   * native pointer is expected.
   */
  public final static native long KN_MemberIdentity_Array_cast(long jarg1, KN_MemberIdentity_Array jarg1_);

  /**
   * Wraps an existing native address as an array view without allocating. The view is only valid
   * while that memory is.
   */
  public final static native long KN_MemberIdentity_Array_frompointer(long jarg1);

  /**
   * The index is not range-checked before the native call. Callers must keep it between 0 and the
   * native element count minus one, or the read goes outside the array.
   */
  public final static native long KN_MemberIdentity_Array_getitem(long jarg1, KN_MemberIdentity_Array jarg1_, int jarg2);

  /**
   * Writes the element at the given index from another KN_MemberIdentity. The same index rule
   * applies as for getitem.
   */
  public final static native void KN_MemberIdentity_Array_setitem(long jarg1, KN_MemberIdentity_Array jarg1_, int jarg2, long jarg3, KN_MemberIdentity jarg3_);

  public final static native long KN_MemberIdentity_Struct_Array_cast(long jarg1, KN_MemberIdentity_Struct_Array jarg1_);

  /**
   * Unlike KN_MemberIdentity_Array_frompointer, this form takes a KN_MemberIdentity owner along
   * with the address, so that object stays reachable during the call.
   */
  public final static native long KN_MemberIdentity_Struct_Array_frompointer(long jarg1, KN_MemberIdentity jarg1_);

  /**
   * Same index rule as KN_MemberIdentity_Array_getitem: nothing here checks the range.
   */
  public final static native long KN_MemberIdentity_Struct_Array_getitem(long jarg1, KN_MemberIdentity_Struct_Array jarg1_, int jarg2);

  public final static native void KN_MemberIdentity_Struct_Array_setitem(long jarg1, KN_MemberIdentity_Struct_Array jarg1_, int jarg2, long jarg3, KN_MemberIdentity jarg3_);

  public final static native String KN_MemberIdentity_dtmf_get(long jarg1, KN_MemberIdentity jarg1_);

  public final static native void KN_MemberIdentity_dtmf_set(long jarg1, KN_MemberIdentity jarg1_, String jarg2);

  public final static native String KN_MemberIdentity_name_get(long jarg1, KN_MemberIdentity jarg1_);

  public final static native void KN_MemberIdentity_name_set(long jarg1, KN_MemberIdentity jarg1_, String jarg2);

  public final static native String KN_MemberIdentity_phoneNumber_get(long jarg1, KN_MemberIdentity jarg1_);

  public final static native void KN_MemberIdentity_phoneNumber_set(long jarg1, KN_MemberIdentity jarg1_, String jarg2);

  public final static native String KN_MemberIdentity_uri_get(long jarg1, KN_MemberIdentity jarg1_);

  public final static native void KN_MemberIdentity_uri_set(long jarg1, KN_MemberIdentity jarg1_, String jarg2);

  public final static native long KN_MemberInfo_Array_cast(long jarg1, KN_MemberInfo_Array jarg1_);

  /**
   * Creates a view over existing native memory. It allocates and copies nothing.
   */
  public final static native long KN_MemberInfo_Array_frompointer(long jarg1);

  /**
   * The index must lie within the native array's bounds. This method does not check them.
   */
  public final static native long KN_MemberInfo_Array_getitem(long jarg1, KN_MemberInfo_Array jarg1_, int jarg2);

  public final static native void KN_MemberInfo_Array_setitem(long jarg1, KN_MemberInfo_Array jarg1_, int jarg2, long jarg3, KN_MemberInfo jarg3_);

  public final static native int KN_MemberInfo_cameraType_get(long jarg1, KN_MemberInfo jarg1_);

  public final static native void KN_MemberInfo_cameraType_set(long jarg1, KN_MemberInfo jarg1_, int jarg2);

  public final static native int KN_MemberInfo_clientType_get(long jarg1, KN_MemberInfo jarg1_);

  public final static native void KN_MemberInfo_clientType_set(long jarg1, KN_MemberInfo jarg1_, int jarg2);

  /**
   * Stored as short; 0 means false.
   */
  public final static native short KN_MemberInfo_isAuthorizedUser_get(long jarg1, KN_MemberInfo jarg1_);

  public final static native void KN_MemberInfo_isAuthorizedUser_set(long jarg1, KN_MemberInfo jarg1_, short jarg2);

  public final static native short KN_MemberInfo_isDiscreteListeningEnabled_get(long jarg1, KN_MemberInfo jarg1_);

  public final static native void KN_MemberInfo_isDiscreteListeningEnabled_set(long jarg1, KN_MemberInfo jarg1_, short jarg2);

  public final static native short KN_MemberInfo_isFavorite_get(long jarg1, KN_MemberInfo jarg1_);

  public final static native void KN_MemberInfo_isFavorite_set(long jarg1, KN_MemberInfo jarg1_, short jarg2);

  public final static native short KN_MemberInfo_isPBXContact_get(long jarg1, KN_MemberInfo jarg1_);

  public final static native void KN_MemberInfo_isPBXContact_set(long jarg1, KN_MemberInfo jarg1_, short jarg2);

  public final static native short KN_MemberInfo_isServiceEnabled_get(long jarg1, KN_MemberInfo jarg1_);

  public final static native void KN_MemberInfo_isServiceEnabled_set(long jarg1, KN_MemberInfo jarg1_, short jarg2);

  /**
   * The privilege level is an int enum value. It is passed through without range checks.
   */
  public final static native int KN_MemberInfo_mPrivilege_get(long jarg1, KN_MemberInfo jarg1_);

  public final static native void KN_MemberInfo_mPrivilege_set(long jarg1, KN_MemberInfo jarg1_, int jarg2);

  public final static native int KN_MemberInfo_memberCorp_get(long jarg1, KN_MemberInfo jarg1_);

  public final static native void KN_MemberInfo_memberCorp_set(long jarg1, KN_MemberInfo jarg1_, int jarg2);

}
