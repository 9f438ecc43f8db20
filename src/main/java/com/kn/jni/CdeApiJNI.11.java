package com.kn.jni;

/**
 * Native bindings for the C library in this package. Every method is static and implemented in
 * native code, so the matching library must already be loaded before any of them runs, or the call
 * throws UnsatisfiedLinkError. The class is package-private, so code outside this package reaches
 * these entry points only through the wrapper types named in the signatures.
 */
class CdeApiJNI {
  /**
   * Accessor pairs follow one shape: the first long is the address of the native struct and the
   * second argument is the Java wrapper that owns it. The wrapper is passed alongside the address
   * so it stays reachable for the length of the call and cannot be collected, and its struct
   * freed, while native code is still reading it.
   */
  public final static native long kn_plt_audio_device_interface_start_get(long jarg1, kn_plt_audio_device_interface jarg1_);
  /**
   * Setters for function-pointer fields take the new pointer as a raw long address. Passing zero
   * stores a null pointer in the struct; whether native code checks for that before calling
   * through it is not decided here.
   */
  public final static native void kn_plt_audio_device_interface_start_set(long jarg1, kn_plt_audio_device_interface jarg1_, long jarg2);
  public final static native long kn_plt_audio_device_interface_stop_get(long jarg1, kn_plt_audio_device_interface jarg1_);
  public final static native void kn_plt_audio_device_interface_stop_set(long jarg1, kn_plt_audio_device_interface jarg1_, long jarg2);
  /**
   * Enum-valued struct fields cross the boundary as their int value. Any int can be written back,
   * including one that matches no enum constant, because this layer does no range check.
   */
  public final static native int kn_plt_audio_resource_info_eAudioResourceMICInfo_get(long jarg1, kn_plt_audio_resource_info jarg1_);
  public final static native void kn_plt_audio_resource_info_eAudioResourceMICInfo_set(long jarg1, kn_plt_audio_resource_info jarg1_, int jarg2);
  public final static native int kn_plt_audio_resource_info_eAudioResourceSpeakerInfo_get(long jarg1, kn_plt_audio_resource_info jarg1_);
  public final static native void kn_plt_audio_resource_info_eAudioResourceSpeakerInfo_set(long jarg1, kn_plt_audio_resource_info jarg1_, int jarg2);
  public final static native long kn_plt_kap_bt_callbacks_info_on_kap_bt_conn_state_change_cb_get(long jarg1, kn_plt_kap_bt_callbacks_info jarg1_);
  public final static native void kn_plt_kap_bt_callbacks_info_on_kap_bt_conn_state_change_cb_set(long jarg1, kn_plt_kap_bt_callbacks_info jarg1_, long jarg2);
  public final static native long kn_plt_kap_bt_callbacks_info_on_kap_bt_msg_recv_cb_get(long jarg1, kn_plt_kap_bt_callbacks_info jarg1_);
  public final static native void kn_plt_kap_bt_callbacks_info_on_kap_bt_msg_recv_cb_set(long jarg1, kn_plt_kap_bt_callbacks_info jarg1_, long jarg2);
  public final static native long kn_plt_kap_bt_callbacks_info_on_kap_bt_state_change_cb_get(long jarg1, kn_plt_kap_bt_callbacks_info jarg1_);
  public final static native void kn_plt_kap_bt_callbacks_info_on_kap_bt_state_change_cb_set(long jarg1, kn_plt_kap_bt_callbacks_info jarg1_, long jarg2);
  public final static native long kn_plt_kap_bt_interface_plt_vendor_kap_bt_deregister_callbacks_get(long jarg1, kn_plt_kap_bt_interface jarg1_);
  public final static native void kn_plt_kap_bt_interface_plt_vendor_kap_bt_deregister_callbacks_set(long jarg1, kn_plt_kap_bt_interface jarg1_, long jarg2);
  public final static native long kn_plt_kap_bt_interface_plt_vendor_kap_bt_initiate_connection_get(long jarg1, kn_plt_kap_bt_interface jarg1_);
  public final static native void kn_plt_kap_bt_interface_plt_vendor_kap_bt_initiate_connection_set(long jarg1, kn_plt_kap_bt_interface jarg1_, long jarg2);
  public final static native long kn_plt_kap_bt_interface_plt_vendor_kap_bt_register_callbacks_get(long jarg1, kn_plt_kap_bt_interface jarg1_);
  public final static native void kn_plt_kap_bt_interface_plt_vendor_kap_bt_register_callbacks_set(long jarg1, kn_plt_kap_bt_interface jarg1_, long jarg2);
  public final static native long kn_plt_kap_bt_interface_plt_vendor_kap_bt_release_connection_get(long jarg1, kn_plt_kap_bt_interface jarg1_);
  public final static native void kn_plt_kap_bt_interface_plt_vendor_kap_bt_release_connection_set(long jarg1, kn_plt_kap_bt_interface jarg1_, long jarg2);
  public final static native long kn_plt_kap_bt_interface_plt_vendor_kap_bt_send_msg_get(long jarg1, kn_plt_kap_bt_interface jarg1_);
  public final static native void kn_plt_kap_bt_interface_plt_vendor_kap_bt_send_msg_set(long jarg1, kn_plt_kap_bt_interface jarg1_, long jarg2);
  public final static native long kn_plt_platform_interface_action_get(long jarg1, kn_plt_platform_interface jarg1_);
  public final static native void kn_plt_platform_interface_action_set(long jarg1, kn_plt_platform_interface jarg1_, long jarg2);
  public final static native long kn_plt_platform_interface_createLogEntry_get(long jarg1, kn_plt_platform_interface jarg1_);
  public final static native void kn_plt_platform_interface_createLogEntry_set(long jarg1, kn_plt_platform_interface jarg1_, long jarg2);
  public final static native long kn_plt_platform_interface_get_get(long jarg1, kn_plt_platform_interface jarg1_);
  public final static native void kn_plt_platform_interface_get_set(long jarg1, kn_plt_platform_interface jarg1_, long jarg2);
  public final static native long kn_plt_platform_interface_init_get(long jarg1, kn_plt_platform_interface jarg1_);
  public final static native void kn_plt_platform_interface_init_set(long jarg1, kn_plt_platform_interface jarg1_, long jarg2);
  public final static native long kn_plt_platform_interface_registerForEvents_get(long jarg1, kn_plt_platform_interface jarg1_);
  public final static native void kn_plt_platform_interface_registerForEvents_set(long jarg1, kn_plt_platform_interface jarg1_, long jarg2);
  public final static native long kn_plt_platform_interface_shutdown_get(long jarg1, kn_plt_platform_interface jarg1_);
  public final static native void kn_plt_platform_interface_shutdown_set(long jarg1, kn_plt_platform_interface jarg1_, long jarg2);
  /**
   * The flag is a short rather than a boolean, so the caller picks the value that native code
   * treats as on or off; this layer adds no mapping.
   */
  public final static native void kn_plt_set_log_to_console(short jarg1);
  public final static native void kn_plt_set_log_to_file(short jarg1);
  /**
   * String fields are converted between Java strings and native character buffers on each call. A
   * getter returns a new Java string each time, so changing it does not change the struct; only
   * the setter writes back.
   */
  public final static native String kn_plt_user_credentials_password_get(long jarg1, kn_plt_user_credentials jarg1_);
  public final static native void kn_plt_user_credentials_password_set(long jarg1, kn_plt_user_credentials jarg1_, String jarg2);
  public final static native String kn_plt_user_credentials_user_id_get(long jarg1, kn_plt_user_credentials jarg1_);
  public final static native void kn_plt_user_credentials_user_id_set(long jarg1, kn_plt_user_credentials jarg1_, String jarg2);
  /**
   * Returns a short status code. How to read it, and whether the interface struct was filled,
   * depends on native code and is not checked in Java.
   */
  public final static native short kn_plt_vendor_alarm_funcs(long jarg1, kn_vendor_alarm_interface jarg1_);
  public final static native long kn_plt_vendor_callbacks_kn_plt_vendor_alarm_funcs_get(long jarg1, kn_plt_vendor_callbacks jarg1_);
  public final static native void kn_plt_vendor_callbacks_kn_plt_vendor_alarm_funcs_set(long jarg1, kn_plt_vendor_callbacks jarg1_, long jarg2);
  public final static native long kn_plt_vendor_callbacks_kn_plt_vendor_getFactoryImpls_get(long jarg1, kn_plt_vendor_callbacks jarg1_);
  public final static native void kn_plt_vendor_callbacks_kn_plt_vendor_getFactoryImpls_set(long jarg1, kn_plt_vendor_callbacks jarg1_, long jarg2);
  public final static native long kn_plt_vendor_callbacks_kn_plt_vendor_getHookImpls_get(long jarg1, kn_plt_vendor_callbacks jarg1_);
  public final static native void kn_plt_vendor_callbacks_kn_plt_vendor_getHookImpls_set(long jarg1, kn_plt_vendor_callbacks jarg1_, long jarg2);
  public final static native long kn_plt_vendor_callbacks_kn_plt_vendor_getKapBtImpls_get(long jarg1, kn_plt_vendor_callbacks jarg1_);
  public final static native void kn_plt_vendor_callbacks_kn_plt_vendor_getKapBtImpls_set(long jarg1, kn_plt_vendor_callbacks jarg1_, long jarg2);
  /**
   * Fills both interface structs whose addresses are passed. Each address has its owning wrapper
   * next to it, so both must stay reachable until the call returns.
   */
  public final static native short kn_plt_vendor_getFactoryImpls(long jarg1, kn_plt_platform_interface jarg1_, long jarg2, kn_plt_audio_device_interface jarg2_);
  public final static native short kn_plt_vendor_getHookImpls(long jarg1, kn_plt_vendor_hook_funcs jarg1_);
  public final static native short kn_plt_vendor_getKapBtImpls(long jarg1, kn_plt_kap_bt_interface jarg1_);
  public final static native long kn_plt_vendor_hook_funcs_getHttpClientImpl_get(long jarg1, kn_plt_vendor_hook_funcs jarg1_);
  public final static native void kn_plt_vendor_hook_funcs_getHttpClientImpl_set(long jarg1, kn_plt_vendor_hook_funcs jarg1_, long jarg2);
  public final static native long kn_vendor_alarm_interface_cancel_alarm_get(long jarg1, kn_vendor_alarm_interface jarg1_);
  public final static native void kn_vendor_alarm_interface_cancel_alarm_set(long jarg1, kn_vendor_alarm_interface jarg1_, long jarg2);
  public final static native long kn_vendor_alarm_interface_deinit_alarm_get(long jarg1, kn_vendor_alarm_interface jarg1_);
  public final static native void kn_vendor_alarm_interface_deinit_alarm_set(long jarg1, kn_vendor_alarm_interface jarg1_, long jarg2);
  public final static native long kn_vendor_alarm_interface_init_alarm_get(long jarg1, kn_vendor_alarm_interface jarg1_);
  public final static native void kn_vendor_alarm_interface_init_alarm_set(long jarg1, kn_vendor_alarm_interface jarg1_, long jarg2);
  public final static native long kn_vendor_alarm_interface_set_alarm_get(long jarg1, kn_vendor_alarm_interface jarg1_);
  public final static native void kn_vendor_alarm_interface_set_alarm_set(long jarg1, kn_vendor_alarm_interface jarg1_, long jarg2);
  /**
   * Each new_ function allocates a native object and returns its address as a long. The caller
   * owns that memory and must pass it to the matching delete function exactly once; a zero return
   * means nothing was allocated and the address must not be used.
   */
  public final static native long new_Callback();
  public final static native long new_ClientLCMSInfo();
  public final static native long new_DenyStatusInfo();
  public final static native long new_KN_4RE_TelemetryInfo();
  public final static native long new_KN_ABDG_Config_Info();
  public final static native long new_KN_AUTOLOGIN_STATE();
  public final static native long new_KN_AVAILABILITY_STATUS();
  public final static native long new_KN_AuthorizedUserList();
  public final static native long new_KN_BEARER_TYPE();
  public final static native long new_KN_BWC_TelemetryInfo();
  public final static native long new_KN_CALL_HISTORY_DATA();
  public final static native long new_KN_CALL_OPR_PERMISSION();
  public final static native long new_KN_CALL_PERMISSION_TYPE();
  public final static native long new_KN_CAMPING_STATE();
  public final static native long new_KN_CARRIER_TYPE();
  public final static native long new_KN_CBL_Config_Info();
  public final static native long new_KN_CB_Bucket_Info();
  public final static native long new_KN_CLIENT_MODE_UPDATE();
  public final static native long new_KN_CLIENT_TYPE();
  public final static native long new_KN_CQIReqInfo();
  public final static native long new_KN_CQIResInfo();
  public final static native long new_KN_CQI_CONFIG_DISPLAY_INFO();
  public final static native long new_KN_CallAlertInfo();
  public final static native long new_KN_CallAlertInfo_u();
  public final static native long new_KN_CallAlert_GroupInfo();
  public final static native long new_KN_CallAlert_ParticipantInfo();
  public final static native long new_KN_CallDetail();
  public final static native long new_KN_CallHistCallParticipants();
  public final static native long new_KN_CallHistCallParticipants_u();
  public final static native long new_KN_CallHistRec();
  public final static native long new_KN_CallHistRecDetails();
  /**
   * Array constructors allocate the given number of elements as one native block. The count is an
   * int and is passed on unchecked, so a zero or negative count reaches native code as is, and
   * later indexing into the block is not bounds-checked in Java.
   */
  public final static native long new_KN_CallHistRecDetailsNew_Array(int jarg1);
  public final static native long new_KN_CallHistRecNew_Array(int jarg1);
  public final static native long new_KN_CallInfo();
  public final static native long new_KN_CallOprPermissionInfo();
  public final static native long new_KN_CallPermissionInfo();
  public final static native long new_KN_CallSupplInfo();
  public final static native long new_KN_CameraDetails();
  public final static native long new_KN_CameraDetails_Array(int jarg1);
  public final static native long new_KN_CampGroupInfo();
  public final static native long new_KN_CampInfo();
  public final static native long new_KN_ChangeInfo();
  public final static native long new_KN_ChangeInfoList();
  public final static native long new_KN_Channel_Group_Info();
  public final static native long new_KN_Channel_Group_Info_Array(int jarg1);
  public final static native long new_KN_ClientConfigInfo();
  public final static native long new_KN_DEV_ACT_STATE();
  public final static native long new_KN_DEV_LOGIN_TYPE();
  public final static native long new_KN_DataMessageInfo();
  public final static native long new_KN_DataMessagePayload();
  public final static native long new_KN_DataMessagePayloadContents();
  public final static native long new_KN_DataMessagePayloadPtr_Array(int jarg1);
  public final static native long new_KN_DataMessageSessionInfo();
  public final static native long new_KN_Delivery_Report();
  public final static native long new_KN_DeviceAdditionalCapability();
  public final static native long new_KN_DeviceCapability();
  public final static native long new_KN_DeviceCapability_Array(int jarg1);
  public final static native long new_KN_DeviceIdentityDetails();
  public final static native long new_KN_DevicePresenceAndCapability();
  public final static native long new_KN_DevicePresenceAndCapabilityList();
  public final static native long new_KN_DeviceStatusInfo();
  public final static native long new_KN_DeviceTelemetryDetailList();
  public final static native long new_KN_DeviceTelemetryDetails();
  public final static native long new_KN_EMERGENCY_KEY_STATUS();
  public final static native long new_KN_EMERGENCY_UPDATE_REASON();
  public final static native long new_KN_ERROR();
  public final static native long new_KN_EmergencyAlertInfo();
  public final static native long new_KN_EmergencyConfigInfo();
  public final static native long new_KN_EmergencyDestinationNode();
  public final static native long new_KN_EmergencyDestinationNode_Array(int jarg1);
  public final static native long new_KN_EmergencyRejoinInfo();
  public final static native long new_KN_EngineBuildInfo();
  public final static native long new_KN_ExtApplicationID();
  public final static native long new_KN_FD_Config_Info();
  public final static native long new_KN_FavoriteEntry();
  public final static native long new_KN_FavoriteEntry_Array(int jarg1);
  public final static native long new_KN_FileMetadataInfo();
  public final static native long new_KN_GPS_Info();
  public final static native long new_KN_GRP_STATUS();
  public final static native long new_KN_GenericArgStructure();
  public final static native long new_KN_GenericArgStructure_Array(int jarg1);
  public final static native long new_KN_GenericEventInfo();
  public final static native long new_KN_GenericString();
  public final static native long new_KN_GenericString_Array(int jarg1);
  public final static native long new_KN_GroupDataFromServer();
  public final static native long new_KN_GroupDeltaInfo();
  public final static native long new_KN_GroupInfo();
  public final static native long new_KN_GroupInfo_Array(int jarg1);
  public final static native long new_KN_INCALL_PERMISSION();
  public final static native long new_KN_IP_PREF_INFO();
  public final static native long new_KN_InCallPermissionInfo();
  public final static native long new_KN_LOC_SUB_T();
  public final static native long new_KN_LocationInfo();
  public final static native long new_KN_Location_ConfigInfo();
  public final static native long new_KN_Location_ConfigParams();
  public final static native long new_KN_Location_Info();
  public final static native long new_KN_MCC_MNC_Info();
  public final static native long new_KN_MCVDEO_TX_ORIENTATION();
  public final static native long new_KN_MCVideoCallStatusChangeInfo();
  public final static native long new_KN_MCVideoIncomingCallInfo();
  public final static native long new_KN_MIAttachmentInfo();
  public final static native long new_KN_MIFileInfo();
  public final static native long new_KN_MIMessageSessionInfo();
  public final static native long new_KN_MIString();
  public final static native long new_KN_MISyncInput();
  public final static native long new_KN_MI_Config_Info();
  public final static native long new_KN_MSync_And_PTX_Config_Info();
  public final static native long new_KN_MapStatsParams();
  public final static native long new_KN_Map_Provider_Info();
  public final static native long new_KN_Map_Provider_Info_Ex();
  public final static native long new_KN_MemberIdentity();
  public final static native long new_KN_MemberIdentity_Array(int jarg1);
  public final static native long new_KN_MemberIdentity_Struct_Array(int jarg1);
  public final static native long new_KN_MemberInfo();
  public final static native long new_KN_MemberInfo_Array(int jarg1);
  public final static native long new_KN_NWK_INFO();
  public final static native long new_KN_NetworkInfo();
  public final static native long new_KN_New_Loc_Info();
  public final static native long new_KN_New_Loc_Info_Array(int jarg1);
  public final static native long new_KN_Notify_Location();
  public final static native long new_KN_ObjSearchInput();
  public final static native long new_KN_ObjSearchInput_Array(int jarg1);
  public final static native long new_KN_PDS_ConfigInfo();
  public final static native long new_KN_PDS_ResultInfo();
  public final static native long new_KN_PLT_ACCESS_TOK_INFO();
  public final static native long new_KN_PLT_IP_INFO();
  public final static native long new_KN_PNS_TYPE();
  public final static native long new_KN_POC_GRP_DATA_T();
  public final static native long new_KN_POC_GRP_DATA_T_data();
  public final static native long new_KN_PRESENCE_STATUS();
  public final static native long new_KN_PTXNotificationInfo();
  public final static native long new_KN_PTX_Config_Info();
  public final static native long new_KN_PTX_Intrvl_Conf();
  public final static native long new_KN_PagerMsgInfo();
  public final static native long new_KN_ParticipantInfo();
  public final static native long new_KN_PresentityInfo_Array(int jarg1);
  public final static native long new_KN_Presentity_Info();
  public final static native long new_KN_Presentity_List();
  public final static native long new_KN_PushNotificationMessage();
  public final static native long new_KN_REQ_ODL_T();
  public final static native long new_KN_RemoteOperationPerms();
  public final static native long new_KN_RingingInfo();
  public final static native long new_KN_SDS_Config_Info();
  public final static native long new_KN_SDS_One_To_One_Config_Info();
  public final static native long new_KN_SELF_ALIAS_INFO();
  public final static native long new_KN_SM_CONFIG_INFO();
  public final static native long new_KN_SM_INFO();
  public final static native long new_KN_SM_TEXT();
  public final static native long new_KN_STATUSMESSAGE_PARTICIPANT_TYPE();
  public final static native long new_KN_STATUSMESSAGE_TYPE();
  public final static native long new_KN_STATUS_MESSAGE_ALERT_TYPE();
  public final static native long new_KN_SUBSCRIPTION_STATUS();
  public final static native long new_KN_SUBSCRIPTION_TYPE();
  public final static native long new_KN_SUPPL_SERVICE_STATE();
  public final static native long new_KN_SettingInfo();
  public final static native long new_KN_SettingInfo_Array(int jarg1);
  public final static native long new_KN_StatusMessageIDs();
  public final static native long new_KN_StatusMessageInfo();
  public final static native long new_KN_StatusMessageText();
  public final static native long new_KN_StatusMessageValue();
  public final static native long new_KN_StatusMessageValue_Array(int jarg1);
  public final static native long new_KN_SubscriberConfigInfo();
  public final static native long new_KN_SubscriberInfo_Array(int jarg1);
  public final static native long new_KN_TGSC_Config_Info();
  public final static native long new_KN_TGSC_LIST_Change_Info();
  public final static native long new_KN_TGSc_Group_Info();
  public final static native long new_KN_TGSc_Group_Info_Array(int jarg1);
  public final static native long new_KN_TGSc_List_Info();
  public final static native long new_KN_TGSc_List_Info_Array(int jarg1);
  public final static native long new_KN_TalkGroups_Config_Info();
  public final static native long new_KN_TalkerInfo();
  public final static native long new_KN_TelemetryInfo();
  public final static native long new_KN_TelemetryInfo_Array(int jarg1);
  public final static native long new_KN_TelemetryInfo_encTelemetryData();
  public final static native long new_KN_TokenInfo();
  public final static native long new_KN_UploadLogDetails();
  public final static native long new_KN_UserCheckConfigInfo();
  public final static native long new_KN_UserCheckInfo();
  public final static native long new_KN_UserProfile();
  public final static native long new_KN_UserProfileList();
  public final static native long new_KN_UserProfile_Array(int jarg1);
  public final static native long new_KN_VideoSource();
  public final static native long new_KN_VideoSourceList();
  public final static native long new_KN_VideoSource_Array(int jarg1);
  public final static native long new_KN_VideoTalkerInfo();
  public final static native long new_UpgradeStatusInfo();
  public final static native long new_VendorCallback();
  public final static native long new_WindowHandle();
  public final static native long new__kn_plt_send_authcode_req_info();
  public final static native long new_cqiInfo();
  public final static native long new_cqiInfo_Array(int jarg1);
  /**
   * Helper pointer types stand in for C out-parameters: allocate one, pass its address to a native
   * call that writes through it, then read the value back.
   */
  public final static native long new_int_Array(int jarg1);
  public final static native long new_intp();
  public final static native long new_kap_bt_accessory_info();
  public final static native long new_kap_bt_accessory_type_enum();
  public final static native long new_kap_bt_call_category_enum();
  public final static native long new_kap_bt_call_setup_param_info();
  public final static native long new_kap_bt_change_ScanMode_param_info();
  public final static native long new_kap_bt_change_sel_TG_param_info();
  public final static native long new_kap_bt_ipa_param_info();
  public final static native long new_kap_bt_message_param_info();
  public final static native long new_kap_bt_mult_func_param_info();
  public final static native long new_kap_bt_osm_count_param_info();
  public final static native long new_kap_bt_osm_list_param_info();
  public final static native long new_kap_bt_osm_list_query_param_info();
  public final static native long new_kap_bt_osm_param_info();
  public final static native long new_kap_bt_osm_send_param_info();
  public final static native long new_kap_bt_param_info();
  public final static native long new_kap_bt_param_info_value();
  public final static native long new_kap_bt_selectedTG_param_info();
  public final static native long new_kn_plt_app_config_info();
  public final static native long new_kn_plt_audio_device_interface();
  public final static native long new_kn_plt_audio_resource_info();
  public final static native long new_kn_plt_kap_bt_callbacks_info();
  public final static native long new_kn_plt_kap_bt_interface();
  public final static native long new_kn_plt_platform_interface();
  public final static native long new_kn_plt_user_credentials();
  public final static native long new_kn_plt_vendor_callbacks();
  public final static native long new_kn_plt_vendor_hook_funcs();
  public final static native long new_kn_vendor_alarm_interface();
  public final static native long new_unsigned_intp();
  public final static native long new_unsigned_shortp();
  /**
   * Registers the Java object as the native-side callback target. Native code can call back into
   * it on any thread and at any later time, so the object must stay reachable while registration
   * is active.
   */
  public final static native void setCallback(long jarg1, Callback jarg1_);
  public final static native void setVendorCallback(long jarg1, VendorCallback jarg1_);
  /**
   * One-time module setup hook, private so it can only run from inside this class, normally once
   * when the native library is bound.
   */
  private final static native void swig_module_init();
  /**
   * The unsigned int value goes in a long because Java has no unsigned 32-bit type. Values above
   * 4294967295 cannot fit the native type, and what they become is decided by native code, not
   * here.
   */
  public final static native void unsigned_intp_assign(long jarg1, unsigned_intp jarg1_, long jarg2);
  public final static native long unsigned_intp_cast(long jarg1, unsigned_intp jarg1_);
  /**
   * Wraps an existing native address with no new allocation. The returned handle does not own that
   * memory and must not be freed through it.
   */
  public final static native long unsigned_intp_frompointer(long jarg1);
  /**
   * Reads the unsigned value widened into a long, so the full 0 to 4294967295 range stays
   * non-negative in Java. For example, a native 4294967295 reads back as that value, not as -1.
   */
  public final static native long unsigned_intp_value(long jarg1, unsigned_intp jarg1_);
  /**
   * The unsigned short goes in an int for the same reason: the native range 0 to 65535 is wider
   * than Java's signed short.
   */
  public final static native void unsigned_shortp_assign(long jarg1, unsigned_shortp jarg1_, int jarg2);
  /**
   * The cast returns the address of the same storage seen as another pointer type, not a copy of
   * the value.
   */
  public final static native long unsigned_shortp_cast(long jarg1, unsigned_shortp jarg1_);
  public final static native long unsigned_shortp_frompointer(long jarg1);
  /**
   * Returns the unsigned short widened into an int, so 65535 reads back as 65535 rather than -1.
   */
  public final static native int unsigned_shortp_value(long jarg1, unsigned_shortp jarg1_);
  /**
   * Returns a short, so unsigned values above 32767 come back negative. For example, a native
   * 65535 reads as -1; mask the result with 0xFFFF to recover the unsigned value.
   */
  public final static native short unsigned_shortp_valueconvert(long jarg1, long jarg2, unsigned_shortp jarg2_);
}
