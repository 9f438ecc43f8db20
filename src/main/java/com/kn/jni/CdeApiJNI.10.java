package com.kn.jni;

/**
 * JNI bridge declaring native methods that release native objects, read and
 * write fields of native structs, and access pointer-backed arrays and integer
 * wrappers.
 */
class CdeApiJNI {

	/**
	 * Releases the native object at the given address. Call it exactly once per object and drop
	 * every copy of the address afterwards, because a second release or a later field access uses
	 * freed memory.
	 */
	public final static native void delete_VendorCallback(long jarg1);

	public final static native void delete_kn_plt_vendor_hook_funcs(long jarg1);

	public final static native void delete_kn_plt_platform_interface(long jarg1);

	public final static native void delete_kn_plt_buf_info(long jarg1);

	public final static native void delete_kn_plt_app_config_info(long jarg1);

	public final static native void delete_kn_plt_user_credentials(long jarg1);

	public final static native void delete_KN_NWK_INFO(long jarg1);

	public final static native void delete_KN_SM_CONFIG_INFO(long jarg1);

	public final static native void delete_KN_SM_TEXT(long jarg1);

	public final static native void delete_KN_SM_INFO(long jarg1);

	public final static native void delete_UpgradeStatusInfo(long jarg1);

	public final static native void delete_KN_Map_Provider_Info(long jarg1);

	public final static native void delete_kap_bt_param_info_value(long jarg1);

	public final static native void delete_kap_bt_param_info(long jarg1);

	public final static native void delete_kap_bt_change_ScanMode_param_info(long jarg1);

	public final static native void delete_kap_bt_call_setup_param_info(long jarg1);

	public final static native void delete_kap_bt_message_param_info(long jarg1);

	public final static native void delete_kap_bt_osm_send_param_info(long jarg1);

	public final static native void delete_kap_bt_osm_list_param_info(long jarg1);

	public final static native void delete_kap_bt_osm_param_info(long jarg1);

	public final static native void delete_kap_bt_osm_list_query_param_info(long jarg1);

	public final static native void delete_kap_bt_osm_count_param_info(long jarg1);

	public final static native void delete_kap_bt_selectedTG_param_info(long jarg1);

	public final static native void delete_kap_bt_mult_func_param_info(long jarg1);

	public final static native void delete_kap_bt_change_sel_TG_param_info(long jarg1);

	public final static native void delete_kap_bt_ipa_param_info(long jarg1);

	public final static native void delete_kap_bt_accessory_info(long jarg1);

	public final static native void delete_kn_vendor_alarm_interface(long jarg1);

	public final static native void delete_kn_plt_vendor_callbacks(long jarg1);

	public final static native void delete_kn_plt_kap_bt_interface(long jarg1);

	public final static native void delete_kn_plt_kap_bt_callbacks_info(long jarg1);

	public final static native void delete_kn_plt_audio_device_interface(long jarg1);

	public final static native void delete_kn_plt_audio_resource_info(long jarg1);

	public final static native void delete__kn_plt_send_authcode_req_info(long jarg1);

	/**
	 * Enum lookups take a native address and return the enum's integer code, so the result must be
	 * compared against the native numbering, not Java ordinals.
	 */
	public final static native int get_enum_kap_bt_accessory_type_enum(long jarg1);

	public final static native int get_enum_KN_MCVDEO_TX_ORIENTATION(long jarg1);

	/**
	 * Callback entries are exchanged as raw native addresses in a long. A value written here must
	 * be a native function address, because the struct field is called as code from the native
	 * side.
	 */
	public final static native void kn_plt_audio_device_interface_init_set(long jarg1,
			kn_plt_audio_device_interface jarg1_, long jarg2);

	/**
	 * Returns the stored callback address as a long. The value is meaningful only to native code
	 * and is not a Java object.
	 */
	public final static native long kn_plt_audio_device_interface_init_get(long jarg1,
			kn_plt_audio_device_interface jarg1_);

	public final static native void kn_plt_audio_device_interface_open_set(long jarg1,
			kn_plt_audio_device_interface jarg1_, long jarg2);

	public final static native long kn_plt_audio_device_interface_open_get(long jarg1,
			kn_plt_audio_device_interface jarg1_);

	public final static native void kn_plt_audio_device_interface_close_set(long jarg1,
			kn_plt_audio_device_interface jarg1_, long jarg2);

	public final static native long kn_plt_audio_device_interface_close_get(long jarg1,
			kn_plt_audio_device_interface jarg1_);

	public final static native void kn_plt_audio_device_interface_shutdown_set(long jarg1,
			kn_plt_audio_device_interface jarg1_, long jarg2);

	public final static native long kn_plt_audio_device_interface_shutdown_get(long jarg1,
			kn_plt_audio_device_interface jarg1_);

	/**
	 * Directory paths are passed as native addresses rather than Java Strings, so the character
	 * data must stay allocated for as long as the struct refers to it.
	 */
	public final static native void kn_plt_app_config_info_dbFilesDirPath_set(long jarg1,
			kn_plt_app_config_info jarg1_, long jarg2);

	/**
	 * Returns the address stored in the path field, not a copy of the text.
	 */
	public final static native long kn_plt_app_config_info_dbFilesDirPath_get(long jarg1,
			kn_plt_app_config_info jarg1_);

	public final static native void kn_plt_app_config_info_logFilesDirPath_set(long jarg1,
			kn_plt_app_config_info jarg1_, long jarg2);

	public final static native long kn_plt_app_config_info_logFilesDirPath_get(long jarg1,
			kn_plt_app_config_info jarg1_);

	public final static native void kn_plt_app_config_info_toneFilesDirPath_set(long jarg1,
			kn_plt_app_config_info jarg1_, long jarg2);

	public final static native long kn_plt_app_config_info_toneFilesDirPath_get(long jarg1,
			kn_plt_app_config_info jarg1_);

	public final static native void kn_plt_app_config_info_securityCertFilesDirPath_set(long jarg1,
			kn_plt_app_config_info jarg1_, long jarg2);

	public final static native long kn_plt_app_config_info_securityCertFilesDirPath_get(long jarg1,
			kn_plt_app_config_info jarg1_);

	public final static native void kn_plt_app_config_info_defaultConfigFileDirPath_set(long jarg1,
			kn_plt_app_config_info jarg1_, long jarg2);

	public final static native long kn_plt_app_config_info_defaultConfigFileDirPath_get(long jarg1,
			kn_plt_app_config_info jarg1_);

	public final static native void kap_bt_param_info_eValueType_set(long jarg1, kap_bt_param_info jarg1_, int jarg2);

	public final static native int kap_bt_param_info_eValueType_get(long jarg1, kap_bt_param_info jarg1_);

	/**
	 * Nested structs are passed as both a native address and their Java proxy. Passing the proxy
	 * keeps it reachable for the duration of the call, so its native memory is not released
	 * mid-call.
	 */
	public final static native void kap_bt_param_info_value_set(long jarg1, kap_bt_param_info jarg1_, long jarg2,
			kap_bt_param_info_value jarg2_);

	/**
	 * Returns the address of the nested value inside the parent struct. That address is valid only
	 * while the parent is alive, and it must not be passed to a delete_ method on its own.
	 */
	public final static native long kap_bt_param_info_value_get(long jarg1, kap_bt_param_info jarg1_);

	/**
	 * Text fields cross as Java Strings and are converted at the JNI boundary.
	 */
	public final static native void kap_bt_param_info_value_pContactIndex_set(long jarg1,
			kap_bt_param_info_value jarg1_, String jarg2);

	public final static native String kap_bt_param_info_value_pContactIndex_get(long jarg1,
			kap_bt_param_info_value jarg1_);

	public final static native void kap_bt_param_info_value_pContactURI_set(long jarg1,
			kap_bt_param_info_value jarg1_, String jarg2);

	public final static native String kap_bt_param_info_value_pContactURI_get(long jarg1,
			kap_bt_param_info_value jarg1_);

	public final static native void kap_bt_change_ScanMode_param_info_eScanMode_set(long jarg1,
			kap_bt_change_ScanMode_param_info jarg1_, int jarg2);

	public final static native int kap_bt_change_ScanMode_param_info_eScanMode_get(long jarg1,
			kap_bt_change_ScanMode_param_info jarg1_);

	public final static native void kap_bt_call_setup_param_info_eCallType_set(long jarg1,
			kap_bt_call_setup_param_info jarg1_, int jarg2);

	public final static native int kap_bt_call_setup_param_info_eCallType_get(long jarg1,
			kap_bt_call_setup_param_info jarg1_);

	public final static native void kap_bt_call_setup_param_info_eCallcategory_set(long jarg1,
			kap_bt_call_setup_param_info jarg1_, int jarg2);

	public final static native int kap_bt_call_setup_param_info_eCallcategory_get(long jarg1,
			kap_bt_call_setup_param_info jarg1_);

	/**
	 * Nested param info is written by address plus proxy, with the same reachability reason as the
	 * value setter.
	 */
	public final static native void kap_bt_call_setup_param_info_paramInfo_set(long jarg1,
			kap_bt_call_setup_param_info jarg1_, long jarg2, kap_bt_param_info jarg2_);

	/**
	 * The returned address points inside the parent struct and lives only as long as the parent.
	 */
	public final static native long kap_bt_call_setup_param_info_paramInfo_get(long jarg1,
			kap_bt_call_setup_param_info jarg1_);

	public final static native void kap_bt_message_param_info_pTextMsg_set(long jarg1,
			kap_bt_message_param_info jarg1_, String jarg2);

	public final static native String kap_bt_message_param_info_pTextMsg_get(long jarg1,
			kap_bt_message_param_info jarg1_);

	public final static native void kap_bt_message_param_info_eCallType_set(long jarg1,
			kap_bt_message_param_info jarg1_, int jarg2);

	public final static native int kap_bt_message_param_info_eCallType_get(long jarg1,
			kap_bt_message_param_info jarg1_);

	public final static native void kap_bt_message_param_info_paramInfo_set(long jarg1,
			kap_bt_message_param_info jarg1_, long jarg2, kap_bt_param_info jarg2_);

	public final static native long kap_bt_message_param_info_paramInfo_get(long jarg1,
			kap_bt_message_param_info jarg1_);

	public final static native void kap_bt_osm_send_param_info_pShortDescTxt_set(long jarg1,
			kap_bt_osm_send_param_info jarg1_, String jarg2);

	public final static native String kap_bt_osm_send_param_info_pShortDescTxt_get(long jarg1,
			kap_bt_osm_send_param_info jarg1_);

	public final static native void kap_bt_osm_send_param_info_pLongDescTxt_set(long jarg1,
			kap_bt_osm_send_param_info jarg1_, String jarg2);

	public final static native String kap_bt_osm_send_param_info_pLongDescTxt_get(long jarg1,
			kap_bt_osm_send_param_info jarg1_);

	public final static native void kap_bt_osm_send_param_info_statusCode_set(long jarg1,
			kap_bt_osm_send_param_info jarg1_, int jarg2);

	public final static native int kap_bt_osm_send_param_info_statusCode_get(long jarg1,
			kap_bt_osm_send_param_info jarg1_);

	public final static native void kap_bt_osm_send_param_info_paramInfo_set(long jarg1,
			kap_bt_osm_send_param_info jarg1_, long jarg2, kap_bt_param_info jarg2_);

	public final static native long kap_bt_osm_send_param_info_paramInfo_get(long jarg1,
			kap_bt_osm_send_param_info jarg1_);

	public final static native void kap_bt_osm_list_param_info_StatusMsgType_set(long jarg1,
			kap_bt_osm_list_param_info jarg1_, int jarg2);

	public final static native int kap_bt_osm_list_param_info_StatusMsgType_get(long jarg1,
			kap_bt_osm_list_param_info jarg1_);

	public final static native void kap_bt_osm_list_param_info_pGroupName_set(long jarg1,
			kap_bt_osm_list_param_info jarg1_, String jarg2);

	public final static native String kap_bt_osm_list_param_info_pGroupName_get(long jarg1,
			kap_bt_osm_list_param_info jarg1_);

	public final static native void kap_bt_osm_list_param_info_pShortDescTxt_set(long jarg1,
			kap_bt_osm_list_param_info jarg1_, String jarg2);

	public final static native String kap_bt_osm_list_param_info_pShortDescTxt_get(long jarg1,
			kap_bt_osm_list_param_info jarg1_);

	public final static native void kap_bt_osm_list_param_info_pLongDescTxt_set(long jarg1,
			kap_bt_osm_list_param_info jarg1_, String jarg2);

	public final static native String kap_bt_osm_list_param_info_pLongDescTxt_get(long jarg1,
			kap_bt_osm_list_param_info jarg1_);

	public final static native void kap_bt_osm_list_param_info_pStatusCode_set(long jarg1,
			kap_bt_osm_list_param_info jarg1_, String jarg2);

	public final static native String kap_bt_osm_list_param_info_pStatusCode_get(long jarg1,
			kap_bt_osm_list_param_info jarg1_);

	public final static native void kap_bt_osm_list_param_info_paramInfo_set(long jarg1,
			kap_bt_osm_list_param_info jarg1_, long jarg2, kap_bt_param_info jarg2_);

	public final static native long kap_bt_osm_list_param_info_paramInfo_get(long jarg1,
			kap_bt_osm_list_param_info jarg1_);

	public final static native void kap_bt_osm_param_info_pOsmIndex_set(long jarg1,
			kap_bt_osm_param_info jarg1_, String jarg2);

	public final static native String kap_bt_osm_param_info_pOsmIndex_get(long jarg1,
			kap_bt_osm_param_info jarg1_);

	public final static native void kap_bt_osm_list_query_param_info_paramInfo_set(long jarg1,
			kap_bt_osm_list_query_param_info jarg1_, long jarg2, kap_bt_param_info jarg2_);

	public final static native long kap_bt_osm_list_query_param_info_paramInfo_get(long jarg1,
			kap_bt_osm_list_query_param_info jarg1_);

	public final static native void kap_bt_osm_count_param_info_pGroupName_set(long jarg1,
			kap_bt_osm_count_param_info jarg1_, String jarg2);

	public final static native String kap_bt_osm_count_param_info_pGroupName_get(long jarg1,
			kap_bt_osm_count_param_info jarg1_);

	/**
	 * The count crosses as a long in both directions, so the getter and setter keep the same
	 * width.
	 */
	public final static native void kap_bt_osm_count_param_info_count_set(long jarg1,
			kap_bt_osm_count_param_info jarg1_, long jarg2);

	public final static native long kap_bt_osm_count_param_info_count_get(long jarg1,
			kap_bt_osm_count_param_info jarg1_);

	public final static native void kap_bt_osm_count_param_info_paramInfo_set(long jarg1,
			kap_bt_osm_count_param_info jarg1_, long jarg2, kap_bt_param_info jarg2_);

	public final static native long kap_bt_osm_count_param_info_paramInfo_get(long jarg1,
			kap_bt_osm_count_param_info jarg1_);

	public final static native void kap_bt_selectedTG_param_info_paramInfo_set(long jarg1,
			kap_bt_selectedTG_param_info jarg1_, long jarg2, kap_bt_param_info jarg2_);

	public final static native long kap_bt_selectedTG_param_info_paramInfo_get(long jarg1,
			kap_bt_selectedTG_param_info jarg1_);

	public final static native void kap_bt_selectedTG_param_info_pGroupName_set(long jarg1,
			kap_bt_selectedTG_param_info jarg1_, String jarg2);

	public final static native String kap_bt_selectedTG_param_info_pGroupName_get(long jarg1,
			kap_bt_selectedTG_param_info jarg1_);

	public final static native void kap_bt_mult_func_param_info_uEntry_set(long jarg1,
			kap_bt_mult_func_param_info jarg1_, int jarg2);

	public final static native int kap_bt_mult_func_param_info_uEntry_get(long jarg1,
			kap_bt_mult_func_param_info jarg1_);

	public final static native void kap_bt_change_sel_TG_param_info_iChannelId_set(long jarg1,
			kap_bt_change_sel_TG_param_info jarg1_, int jarg2);

	public final static native int kap_bt_change_sel_TG_param_info_iChannelId_get(long jarg1,
			kap_bt_change_sel_TG_param_info jarg1_);

	public final static native void kap_bt_change_sel_TG_param_info_pGroupUri_set(long jarg1,
			kap_bt_change_sel_TG_param_info jarg1_, String jarg2);

	public final static native String kap_bt_change_sel_TG_param_info_pGroupUri_get(long jarg1,
			kap_bt_change_sel_TG_param_info jarg1_);

	public final static native void kap_bt_change_sel_TG_param_info_iZoneId_set(long jarg1,
			kap_bt_change_sel_TG_param_info jarg1_, int jarg2);

	public final static native int kap_bt_change_sel_TG_param_info_iZoneId_get(long jarg1,
			kap_bt_change_sel_TG_param_info jarg1_);

	public final static native void kap_bt_change_sel_TG_param_info_eValueType_set(long jarg1,
			kap_bt_change_sel_TG_param_info jarg1_, int jarg2);

	public final static native int kap_bt_change_sel_TG_param_info_eValueType_get(long jarg1,
			kap_bt_change_sel_TG_param_info jarg1_);

	public final static native void kap_bt_ipa_param_info_paramInfo_set(long jarg1, kap_bt_ipa_param_info jarg1_,
			long jarg2, kap_bt_param_info jarg2_);

	public final static native long kap_bt_ipa_param_info_paramInfo_get(long jarg1, kap_bt_ipa_param_info jarg1_);

	public final static native void kap_bt_accessory_info_chModelName_set(long jarg1, kap_bt_accessory_info jarg1_,
			String jarg2);

	public final static native String kap_bt_accessory_info_chModelName_get(long jarg1, kap_bt_accessory_info jarg1_);

	/**
	 * Capability flags cross as short in both the setter and the getter, so callers pass and
	 * compare short values.
	 */
	public final static native void kap_bt_accessory_info_isMultifuncCapable_set(long jarg1, kap_bt_accessory_info jarg1_,
			short jarg2);

	public final static native short kap_bt_accessory_info_isMultifuncCapable_get(long jarg1,
			kap_bt_accessory_info jarg1_);

	public final static native void kap_bt_accessory_info_isBtScoCapable_set(long jarg1, kap_bt_accessory_info jarg1_,
			short jarg2);

	public final static native short kap_bt_accessory_info_isBtScoCapable_get(long jarg1, kap_bt_accessory_info jarg1_);

	public final static native void kap_bt_accessory_info_isOSMCapable_set(long jarg1, kap_bt_accessory_info jarg1_,
			short jarg2);

	public final static native short kap_bt_accessory_info_isOSMCapable_get(long jarg1, kap_bt_accessory_info jarg1_);

	/**
	 * The accessory type is stored as its integer enum code.
	 */
	public final static native void kap_bt_accessory_info_eAccType_set(long jarg1, kap_bt_accessory_info jarg1_,
			int jarg2);

	public final static native int kap_bt_accessory_info_eAccType_get(long jarg1, kap_bt_accessory_info jarg1_);

	public final static native void delete_KN_SDS_Config_Info(long jarg1);

	public final static native int get_enum_KN_STATUSMESSAGE_PARTICIPANT_TYPE(long jarg1);

	public final static native int get_enum_KN_STATUS_MESSAGE_ALERT_TYPE(long jarg1);

	public final static native int get_enum_KN_STATUSMESSAGE_TYPE(long jarg1);

	/**
	 * Returns the native address of the array's first element, so the result stays valid only
	 * while this array object has not been deleted.
	 */
	public final static native long int_Array_cast(long jarg1, int_Array jarg1_);

	/**
	 * Wraps an existing native address as an int array without a length. Nothing here records who
	 * releases that memory, so a caller that also calls delete_int_Array on the result must own
	 * the block.
	 */
	public final static native long int_Array_frompointer(long jarg1);

	/**
	 * Only the base address and an index cross into native code, with no length, so the caller
	 * must keep the index between zero and the allocated size minus one. For example, a
	 * four-element array accepts indexes 0 through 3, and index 4 reads past the end.
	 */
	public final static native int int_Array_getitem(long jarg1, int_Array jarg1_, int jarg2);

	/**
	 * Writes one element at the given index. It has the same bounds rule as getitem, since no size
	 * is passed.
	 */
	public final static native void int_Array_setitem(long jarg1, int_Array jarg1_, int jarg2, int jarg3);

	public final static native void delete_int_Array(long jarg1);

	/**
	 * Returns the address of the single int held by this wrapper. That address is only usable
	 * until delete_intp releases the wrapper.
	 */
	public final static native long intp_cast(long jarg1, intp jarg1_);

	/**
	 * Wraps an existing int address. Deleting the result frees memory that the original owner may
	 * still use, so only the owner should delete it.
	 */
	public final static native long intp_frompointer(long jarg1);

	public final static native void delete_intp(long jarg1);

	/**
	 * Stores one int through the wrapper's pointer, so the change is visible to native code that
	 * holds the same address.
	 */
	public final static native void intp_assign(long jarg1, intp jarg1_, int jarg2);

	/**
	 * Reads the int currently stored at the wrapper's pointer, which reflects any change native
	 * code made since it was last assigned.
	 */
	public final static native int intp_value(long jarg1, intp jarg1_);

	public final static native void delete_KN_StatusMessageIDs(long jarg1);

	public final static native void delete_KN_PushNotificationMessage(long jarg1);

	public final static native void delete_KN_StatusMessageInfo(long jarg1);

	public final static native void delete_KN_StatusMessageValue(long jarg1);

	/**
	 * Array-typed structs have their own release method, distinct from the one for the element
	 * type, so each must be released through the matching delete_ method.
	 */
	public final static native void delete_KN_StatusMessageValue_Array(long jarg1);

	public final static native void delete_KN_ParticipantInfo(long jarg1);

	public final static native void delete_KN_PTXNotificationInfo(long jarg1);

	public final static native void delete_KN_StatusMessageText(long jarg1);

	public final static native void delete_KN_MemberIdentity(long jarg1);

	public final static native void delete_KN_MemberIdentity_Array(long jarg1);

	public final static native void delete_KN_MemberIdentity_Struct_Array(long jarg1);

	public final static native void delete_KN_MemberInfo(long jarg1);

	public final static native void delete_KN_MemberInfo_Array(long jarg1);

	public final static native void delete_KN_New_Loc_Info(long jarg1);

	public final static native void delete_KN_New_Loc_Info_Array(long jarg1);

	public final static native int get_enum_KN_GRP_STATUS(long jarg1);

	public final static native int get_enum_KN_CALL_PERMISSION_TYPE(long jarg1);

	public final static native int get_enum_KN_INCALL_PERMISSION(long jarg1);

	public final static native void delete_KN_RemoteOperationPerms(long jarg1);

	public final static native void delete_KN_Map_Provider_Info_Ex(long jarg1);

	public final static native void delete_KN_NetworkInfo(long jarg1);

	public final static native void delete_KN_Notify_Location(long jarg1);

	public final static native void delete_KN_ObjSearchInput(long jarg1);

	public final static native void delete_KN_ObjSearchInput_Array(long jarg1);

	public final static native void delete_KN_PDS_ConfigInfo(long jarg1);

	public final static native void delete_KN_PDS_ResultInfo(long jarg1);

	public final static native void delete_KN_PLT_ACCESS_TOK_INFO(long jarg1);

	public final static native void delete_KN_PLT_IP_INFO(long jarg1);

	public final static native void delete_KN_POC_GRP_DATA_T(long jarg1);

	/**
	 * The nested data part has its own release entry, separate from delete_KN_POC_GRP_DATA_T.
	 */
	public final static native void delete_KN_POC_GRP_DATA_T_data(long jarg1);

	public final static native void delete_KN_PTX_Config_Info(long jarg1);

	public final static native void delete_KN_PTX_Intrvl_Conf(long jarg1);

	public final static native void delete_KN_PagerMsgInfo(long jarg1);

	public final static native void delete_KN_PresentityInfo_Array(long jarg1);

	public final static native void delete_KN_Presentity_Info(long jarg1);

	public final static native void delete_KN_Presentity_List(long jarg1);

	public final static native void delete_KN_REQ_ODL_T(long jarg1);

	public final static native void delete_KN_RingingInfo(long jarg1);

	public final static native void delete_KN_SDS_One_To_One_Config_Info(long jarg1);

	public final static native void delete_KN_SELF_ALIAS_INFO(long jarg1);

	public final static native void delete_KN_SettingInfo(long jarg1);

	public final static native void delete_KN_SettingInfo_Array(long jarg1);

	public final static native void delete_KN_SubscriberConfigInfo(long jarg1);

	public final static native void delete_KN_SubscriberInfo_Array(long jarg1);

	public final static native void delete_KN_TGSC_Config_Info(long jarg1);

	public final static native void delete_KN_TGSC_LIST_Change_Info(long jarg1);

	public final static native void delete_KN_TGSc_Group_Info(long jarg1);

	public final static native void delete_KN_TGSc_Group_Info_Array(long jarg1);

	public final static native void delete_KN_TGSc_List_Info(long jarg1);

	public final static native void delete_KN_TGSc_List_Info_Array(long jarg1);

	public final static native void delete_KN_TalkGroups_Config_Info(long jarg1);

	public final static native void delete_KN_TalkerInfo(long jarg1);

	public final static native void delete_KN_TelemetryInfo(long jarg1);

	public final static native void delete_KN_TelemetryInfo_Array(long jarg1);

	/**
	 * The encoded telemetry data part has its own release entry, separate from
	 * delete_KN_TelemetryInfo.
	 */
	public final static native void delete_KN_TelemetryInfo_encTelemetryData(long jarg1);

	public final static native void delete_KN_TokenInfo(long jarg1);

	public final static native void delete_KN_UploadLogDetails(long jarg1);

	public final static native void delete_KN_UserCheckConfigInfo(long jarg1);

	public final static native void delete_KN_UserCheckInfo(long jarg1);

	public final static native void delete_KN_UserProfile(long jarg1);

	public final static native void delete_KN_UserProfileList(long jarg1);

	public final static native void delete_KN_UserProfile_Array(long jarg1);

	public final static native void delete_KN_VideoSource(long jarg1);

	public final static native void delete_KN_VideoSourceList(long jarg1);

	public final static native void delete_KN_VideoSource_Array(long jarg1);

	public final static native void delete_KN_VideoTalkerInfo(long jarg1);

	public final static native void delete_WindowHandle(long jarg1);

	public final static native void delete_cqiInfo(long jarg1);

	public final static native void delete_cqiInfo_Array(long jarg1);

	/**
	 * Releases a native unsigned int holder. Use it only on addresses created for that holder
	 * type.
	 */
	public final static native void delete_unsigned_intp(long jarg1);

	/**
	 * Releases a native unsigned short holder. Use it only on addresses created for that holder
	 * type.
	 */
	public final static native void delete_unsigned_shortp(long jarg1);

	/**
	 * Releases a raw native block by address rather than a typed struct. Give it only an address
	 * that has not already been passed to a delete_ method, or the same block is released twice.
	 */
	public final static native void free(long jarg1);

	public final static native int get_enum_KN_AUTOLOGIN_STATE(long jarg1);

	public final static native int get_enum_KN_AVAILABILITY_STATUS(long jarg1);

	public final static native int get_enum_KN_BEARER_TYPE(long jarg1);

	public final static native int get_enum_KN_CALL_OPR_PERMISSION(long jarg1);

	public final static native int get_enum_KN_CAMPING_STATE(long jarg1);

	public final static native int get_enum_KN_CARRIER_TYPE(long jarg1);

	public final static native int get_enum_KN_CLIENT_MODE_UPDATE(long jarg1);

	public final static native int get_enum_KN_CLIENT_TYPE(long jarg1);

	public final static native int get_enum_KN_DEV_ACT_STATE(long jarg1);

	public final static native int get_enum_KN_DEV_LOGIN_TYPE(long jarg1);

	public final static native int get_enum_KN_EMERGENCY_KEY_STATUS(long jarg1);

	public final static native int get_enum_KN_EMERGENCY_UPDATE_REASON(long jarg1);

	public final static native int get_enum_KN_ERROR(long jarg1);

	public final static native int get_enum_KN_PNS_TYPE(long jarg1);

	public final static native int get_enum_KN_PRESENCE_STATUS(long jarg1);

	public final static native int get_enum_KN_SUBSCRIPTION_STATUS(long jarg1);

	public final static native int get_enum_KN_SUBSCRIPTION_TYPE(long jarg1);

	public final static native int get_enum_KN_SUPPL_SERVICE_STATE(long jarg1);

	public final static native int get_enum_kap_bt_call_category_enum(long jarg1);
}
