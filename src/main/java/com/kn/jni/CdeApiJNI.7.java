package com.kn.jni;

/**
 * Package-private table of static native entry points; every method resolves to a native library
 * symbol at call time, so a renamed method or changed parameter list here throws
 * UnsatisfiedLinkError on first use unless the native side changes in step.
 */
class CdeApiJNI {
	
	public final static native short KN_PauseSpeakerForVideo(long jarg1, short jarg2, long jarg3);
	public final static native void KN_PauseVideoOnAppBG(int jarg1);
	
	
	/**
	 * The long passed with a wrapper object is that object's native address; the object itself is
	 * passed alongside it, so it stays reachable while native code uses the address and the memory
	 * is not released mid-call.
	 */
	public final static native long KN_PresentityInfo_Array_cast(long jarg1, KN_PresentityInfo_Array jarg1_);
	/**
	 * Takes a bare native address with no owning Java object, so nothing on this side keeps that
	 * memory alive; the caller has to guarantee the source outlives any wrapper built from the
	 * result.
	 */
	public final static native long KN_PresentityInfo_Array_frompointer(long jarg1);
	/**
	 * The index is a plain int and no bounds check happens on this side; an index past the native
	 * array's length reads outside it.
	 */
	public final static native long KN_PresentityInfo_Array_getitem(long jarg1, KN_PresentityInfo_Array jarg1_,
			int jarg2);

	/**
	 * Copies the struct at jarg3 into slot jarg2; the same missing bounds check as getitem
	 * applies, and jarg3_ is passed so the source stays reachable during the copy.
	 */
	public final static native void KN_PresentityInfo_Array_setitem(long jarg1, KN_PresentityInfo_Array jarg1_,
			int jarg2, long jarg3, KN_Presentity_Info jarg3_);
	/**
	 * Returns the address of a member inside the parent struct rather than a separate allocation,
	 * so the result is only valid while the parent KN_Presentity_Info is alive.
	 */
	public final static native long KN_Presentity_Info_gps_Info_get(long jarg1, KN_Presentity_Info jarg1_);

	public final static native void KN_Presentity_Info_gps_Info_set(long jarg1, KN_Presentity_Info jarg1_,
			long jarg2, KN_GPS_Info jarg2_);

	public final static native long KN_Presentity_Info_mcc_mnc_Info_get(long jarg1, KN_Presentity_Info jarg1_);

	public final static native void KN_Presentity_Info_mcc_mnc_Info_set(long jarg1, KN_Presentity_Info jarg1_,
			long jarg2, KN_MCC_MNC_Info jarg2_);

	public final static native int KN_Presentity_Info_presenceStatus_get(long jarg1, KN_Presentity_Info jarg1_);

	public final static native void KN_Presentity_Info_presenceStatus_set(long jarg1, KN_Presentity_Info jarg1_,
			int jarg2);

	public final static native String KN_Presentity_Info_timeStamp_get(long jarg1, KN_Presentity_Info jarg1_);

	public final static native void KN_Presentity_Info_timeStamp_set(long jarg1, KN_Presentity_Info jarg1_,
			String jarg2);

	public final static native String KN_Presentity_Info_uri_get(long jarg1, KN_Presentity_Info jarg1_);

	public final static native void KN_Presentity_Info_uri_set(long jarg1, KN_Presentity_Info jarg1_,
			String jarg2);

	/**
	 * count is a native unsigned or wide integer carried in a Java long, and the list at
	 * presentityList is read through a bare address; the two have to be kept consistent by whoever
	 * sets them.
	 */
	public final static native long KN_Presentity_List_count_get(long jarg1, KN_Presentity_List jarg1_);

	public final static native void KN_Presentity_List_count_set(long jarg1, KN_Presentity_List jarg1_,
			long jarg2);

	public final static native int KN_Presentity_List_defaultPresenceStatus_get(long jarg1,
			KN_Presentity_List jarg1_);

	public final static native void KN_Presentity_List_defaultPresenceStatus_set(long jarg1,
			KN_Presentity_List jarg1_, int jarg2);

	/**
	 * Returns and accepts a raw address; setting it replaces the pointer only, with no copy or
	 * release of the old or new array on this side.
	 */
	public final static native long KN_Presentity_List_presentityList_get(long jarg1, KN_Presentity_List jarg1_);

	public final static native void KN_Presentity_List_presentityList_set(long jarg1, KN_Presentity_List jarg1_,
			long jarg2);
	/**
	 * Callers pass the payload as a byte array, and iJsonMsgLen on the message struct carries a
	 * separate length; the two have to agree, because native code cannot tell a shorter meaningful
	 * length from the array alone.
	 */
	public final static native short KN_ProcessPushNotificationMsg(long jarg1, KN_PushNotificationMessage jarg1_,
			byte[] jarg2, long jarg3, long jarg4, long jarg5);
	public final static native int KN_PushNotificationMessage_iJsonMsgLen_get(long jarg1,
			KN_PushNotificationMessage jarg1_);

	public final static native void KN_PushNotificationMessage_iJsonMsgLen_set(long jarg1,
			KN_PushNotificationMessage jarg1_, int jarg2);

	public final static native String KN_PushNotificationMessage_pJsonMsg_get(long jarg1,
			KN_PushNotificationMessage jarg1_);

	public final static native void KN_PushNotificationMessage_pJsonMsg_set(long jarg1,
			KN_PushNotificationMessage jarg1_, String jarg2);
	public final static native int KN_REQ_ODL_T_notifyInterval_get(long jarg1, KN_REQ_ODL_T jarg1_);

	public final static native void KN_REQ_ODL_T_notifyInterval_set(long jarg1, KN_REQ_ODL_T jarg1_,
			int jarg2);

	public final static native String KN_REQ_ODL_T_uri_get(long jarg1, KN_REQ_ODL_T jarg1_);

	public final static native void KN_REQ_ODL_T_uri_set(long jarg1, KN_REQ_ODL_T jarg1_,
			String jarg2);
	/**
	 * Operation calls return a short status code and take a trailing long that is passed straight
	 * through to native code; callers must check the status, since none of these methods throw on
	 * failure.
	 */
	public final static native short KN_ReConnect(long jarg1);
	public final static native short KN_ReceiveMediaTransmission(long jarg1, long jarg2);
	public final static native short KN_RejectCall(long jarg1, long jarg2);
	public final static native short KN_RejectVideoCall(long jarg1, long jarg2);
	public final static native short KN_ReleaseFloor(long jarg1, long jarg2);
	/**
	 * Boolean flags in these structs travel as short, so any nonzero value reads as set on the
	 * native side; write 0 or 1 to keep comparisons predictable.
	 */
	public final static native short KN_RemoteOperationPerms_bAmbientListeningAllowed_get(long jarg1,
			KN_RemoteOperationPerms jarg1_);

	public final static native void KN_RemoteOperationPerms_bAmbientListeningAllowed_set(long jarg1,
			KN_RemoteOperationPerms jarg1_, short jarg2);

	public final static native short KN_RemoteOperationPerms_bDiscreteListeningAllowed_get(long jarg1,
			KN_RemoteOperationPerms jarg1_);

	public final static native void KN_RemoteOperationPerms_bDiscreteListeningAllowed_set(long jarg1,
			KN_RemoteOperationPerms jarg1_, short jarg2);

	public final static native short KN_RemoteOperationPerms_bIsEmrgOprAllowed_get(long jarg1,
			KN_RemoteOperationPerms jarg1_);

	public final static native void KN_RemoteOperationPerms_bIsEmrgOprAllowed_set(long jarg1,
			KN_RemoteOperationPerms jarg1_, short jarg2);

	public final static native short KN_RemoteOperationPerms_bServiceChangeAllowed_get(long jarg1,
			KN_RemoteOperationPerms jarg1_);

	public final static native void KN_RemoteOperationPerms_bServiceChangeAllowed_set(long jarg1,
			KN_RemoteOperationPerms jarg1_, short jarg2);

	public final static native short KN_RemoteOperationPerms_bUserCheckAllowed_get(long jarg1,
			KN_RemoteOperationPerms jarg1_);

	public final static native void KN_RemoteOperationPerms_bUserCheckAllowed_set(long jarg1,
			KN_RemoteOperationPerms jarg1_, short jarg2);
	/**
	 * Group identifiers cross as Java strings and are converted on the native side; passing null
	 * reaches native code unchecked.
	 */
	public final static native short KN_RemoveCampedGroup(String jarg1, long jarg2);
	public final static native short KN_RemoveFromFavorites(String jarg1, long jarg2);
	/**
	 * The String array and the following long are passed separately; the long is expected to
	 * describe the array, so a mismatched value lets native code walk past the end.
	 */
	public final static native short KN_RemoveGroupsFromTGScList(String jarg1, long jarg2, String[] jarg3,
			long jarg4);
	
	public final static native void KN_ResumeVideoOnAppFG(int jarg1);
	
	public final static native String KN_RingingInfo_callOriginator_get(long jarg1, KN_RingingInfo jarg1_);

	public final static native void KN_RingingInfo_callOriginator_set(long jarg1, KN_RingingInfo jarg1_,
			String jarg2);

	public final static native int KN_RingingInfo_calltype_get(long jarg1, KN_RingingInfo jarg1_);

	public final static native void KN_RingingInfo_calltype_set(long jarg1, KN_RingingInfo jarg1_, int jarg2);

	public final static native String KN_RingingInfo_displayName_get(long jarg1, KN_RingingInfo jarg1_);

	public final static native void KN_RingingInfo_displayName_set(long jarg1, KN_RingingInfo jarg1_,
			String jarg2);

	public final static native short KN_RingingInfo_isFullDuplexCall_get(long jarg1, KN_RingingInfo jarg1_);

	public final static native void KN_RingingInfo_isFullDuplexCall_set(long jarg1, KN_RingingInfo jarg1_,
			short jarg2);
	public final static native short KN_SDS_Config_Info_bIsAllowedToTransmitData_get(long jarg1,
			KN_SDS_Config_Info jarg1_);

	public final static native void KN_SDS_Config_Info_bIsAllowedToTransmitData_set(long jarg1,
			KN_SDS_Config_Info jarg1_, short jarg2);

	public final static native int KN_SDS_Config_Info_maxPayloadSizeCplane_get(long jarg1,
			KN_SDS_Config_Info jarg1_);

	public final static native void KN_SDS_Config_Info_maxPayloadSizeCplane_set(long jarg1,
			KN_SDS_Config_Info jarg1_, int jarg2);

	public final static native int KN_SDS_One_To_One_Config_Info_maxDataSizeSingleReq_get(long jarg1,
			KN_SDS_One_To_One_Config_Info jarg1_);

	public final static native void KN_SDS_One_To_One_Config_Info_maxDataSizeSingleReq_set(long jarg1,
			KN_SDS_One_To_One_Config_Info jarg1_, int jarg2);

	public final static native int KN_SDS_One_To_One_Config_Info_maxDataSize_get(long jarg1,
			KN_SDS_One_To_One_Config_Info jarg1_);

	public final static native void KN_SDS_One_To_One_Config_Info_maxDataSize_set(long jarg1,
			KN_SDS_One_To_One_Config_Info jarg1_, int jarg2);

	public final static native int KN_SDS_One_To_One_Config_Info_tReadDeliveredDispNotifTimerVal_get(long jarg1,
			KN_SDS_One_To_One_Config_Info jarg1_);

	public final static native void KN_SDS_One_To_One_Config_Info_tReadDeliveredDispNotifTimerVal_set(long jarg1,
			KN_SDS_One_To_One_Config_Info jarg1_, int jarg2);
	public final static native String KN_SELF_ALIAS_INFO_alias_id_get(long jarg1, KN_SELF_ALIAS_INFO jarg1_);

	public final static native void KN_SELF_ALIAS_INFO_alias_id_set(long jarg1, KN_SELF_ALIAS_INFO jarg1_,
			String jarg2);

	public final static native int KN_SELF_ALIAS_INFO_alias_type_get(long jarg1, KN_SELF_ALIAS_INFO jarg1_);

	public final static native void KN_SELF_ALIAS_INFO_alias_type_set(long jarg1, KN_SELF_ALIAS_INFO jarg1_,
			int jarg2);
	public final static native long KN_SM_CONFIG_INFO_locationStalenessTimer_get(long jarg1,
			KN_SM_CONFIG_INFO jarg1_);

	public final static native void KN_SM_CONFIG_INFO_locationStalenessTimer_set(long jarg1,
			KN_SM_CONFIG_INFO jarg1_, long jarg2);

	public final static native long KN_SM_CONFIG_INFO_maxFormMsgLen_get(long jarg1, KN_SM_CONFIG_INFO jarg1_);

	public final static native void KN_SM_CONFIG_INFO_maxFormMsgLen_set(long jarg1, KN_SM_CONFIG_INFO jarg1_,
			long jarg2);

	public final static native long KN_SM_CONFIG_INFO_maxMessageLen_get(long jarg1, KN_SM_CONFIG_INFO jarg1_);

	public final static native void KN_SM_CONFIG_INFO_maxMessageLen_set(long jarg1, KN_SM_CONFIG_INFO jarg1_,
			long jarg2);

	public final static native long KN_SM_CONFIG_INFO_maxNumOfDestinations_get(long jarg1,
			KN_SM_CONFIG_INFO jarg1_);

	public final static native void KN_SM_CONFIG_INFO_maxNumOfDestinations_set(long jarg1,
			KN_SM_CONFIG_INFO jarg1_, long jarg2);

	public final static native long KN_SM_CONFIG_INFO_maxNumOfMessages_get(long jarg1, KN_SM_CONFIG_INFO jarg1_);

	public final static native void KN_SM_CONFIG_INFO_maxNumOfMessages_set(long jarg1, KN_SM_CONFIG_INFO jarg1_,
			long jarg2);
	public final static native long KN_SM_INFO_originator_get(long jarg1, KN_SM_INFO jarg1_);

	public final static native void KN_SM_INFO_originator_set(long jarg1, KN_SM_INFO jarg1_, long jarg2,
			KN_MemberIdentity jarg2_);

	public final static native long KN_SM_INFO_statusMsgDestinationInfo_get(long jarg1, KN_SM_INFO jarg1_);

	public final static native void KN_SM_INFO_statusMsgDestinationInfo_set(long jarg1, KN_SM_INFO jarg1_,
			long jarg2, KN_CallAlert_ParticipantInfo jarg2_);

	public final static native long KN_SM_INFO_statusMsgText_get(long jarg1, KN_SM_INFO jarg1_);

	public final static native void KN_SM_INFO_statusMsgText_set(long jarg1, KN_SM_INFO jarg1_, long jarg2,
			KN_SM_TEXT jarg2_);

	public final static native int KN_SM_INFO_statusMsgType_get(long jarg1, KN_SM_INFO jarg1_);

	public final static native void KN_SM_INFO_statusMsgType_set(long jarg1, KN_SM_INFO jarg1_, int jarg2);
	public final static native long KN_SM_TEXT_statusMsgData_get(long jarg1, KN_SM_TEXT jarg1_);

	public final static native void KN_SM_TEXT_statusMsgData_set(long jarg1, KN_SM_TEXT jarg1_, long jarg2,
			KN_GenericString jarg2_);

	public final static native long KN_SM_TEXT_statusMsgID_get(long jarg1, KN_SM_TEXT jarg1_);

	public final static native void KN_SM_TEXT_statusMsgID_set(long jarg1, KN_SM_TEXT jarg1_, long jarg2);
	public final static native short KN_SendDevicePresenceAndCapability(long jarg1,
			KN_DevicePresenceAndCapability jarg1_, long jarg2);
	public final static native short KN_SendDeviceTelemetryDetails(long jarg1, KN_DeviceTelemetryDetails jarg1_,
			long jarg2);
	/**
	 * Overloaded with different arity; the native library must export both signatures, because JNI
	 * mangles overloaded names with the parameter types.
	 */
	public final static native short KN_SendEmergencyAlert(String jarg1, long jarg2, long jarg3,
			KN_EmergencyAlertInfo jarg3_, long jarg4);
	public final static native short KN_SendInstantPersonalAlert(String jarg1, long jarg2, int jarg3,
			long jarg4);

	/**
	 * Second overload of KN_SendInstantPersonalAlert without the int argument; keep both native
	 * symbols exported, or one of them fails to link.
	 */
	public final static native short KN_SendInstantPersonalAlert(String jarg1, long jarg2, long jarg3);
	public final static native short KN_SendPrivacyOptStatus(int jarg1, long jarg2);
	/**
	 * Two struct parameters each appear as an address plus its owning wrapper; passing a wrapper
	 * whose native memory was already released gives native code a dangling pointer.
	 */
	public final static native short KN_SendShortDataMessage(long jarg1, KN_DataMessageInfo jarg1_, long jarg2,
			KN_DataMessagePayloadContents jarg2_, int jarg3, long jarg4, long jarg5, long jarg6);
	public final static native short KN_SendShortDataReceiptRespMessage(long jarg1, KN_DataMessageInfo jarg1_,
			int jarg2, long jarg3, long jarg4);
	public final static native short KN_SendStatusMessage(long jarg1, KN_StatusMessageInfo jarg1_, int jarg2,
			long jarg3, long jarg4);
	public final static native short KN_SendSwitchCameraRequest(int jarg1, String jarg2, long jarg3);
	public final static native short KN_SendUserCheckAlert(String jarg1, long jarg2, long jarg3,
			KN_UserCheckInfo jarg3_, long jarg4);
	public final static native short KN_SetActivationKey(String jarg1, long jarg2);
	public final static native short KN_SetActiveTGScList(String jarg1, long jarg2);
	public final static native short KN_SetAutoLoginState(int jarg1, long jarg2);
	public final static native short KN_SetCallHistRecFlags(long jarg1, int jarg2, long jarg3);
	public final static native short KN_SetCampInfo(long jarg1, KN_CampInfo jarg1_, long jarg2);
	public final static native short KN_SetCampedGroup(String jarg1, long jarg2);
	public final static native short KN_SetCampingState(int jarg1, long jarg2);
	public final static native short KN_SetClientFeatureSet(String jarg1, long jarg2);
	public final static native short KN_SetDeltaChangeFlag(short jarg1, long jarg2);
	public final static native short KN_SetDeviceLoginType(int jarg1, long jarg2);
	public final static native short KN_SetDiscreteListeningState(String jarg1, int jarg2, long jarg3);
	public final static native short KN_SetDynamicTonePlayMode(short jarg1, long jarg2);
	/**
	 * The trailing String array is an extra argument after the usual trailing long, unlike most
	 * setters here; keep the order matched to the native signature.
	 */
	public final static native short KN_SetMapStatsInfo(long jarg1, KN_MapStatsParams jarg1_, long jarg2,
			String[] jarg3);

	public final static native short KN_SetMemberName(String jarg1, String jarg2, String jarg3, long jarg4);
	public final static native short KN_SetPreEmergencyStatus(int jarg1, long jarg2);
	public final static native short KN_SetSelectedProfile(long jarg1, KN_UserProfile jarg1_, long jarg2);
	/**
	 * Takes a raw address for the settings array rather than a wrapper object, so no Java
	 * reference keeps that memory alive during the call.
	 */
	public final static native short KN_SetSettingInfo(long jarg1, long jarg2, long jarg3);
	public final static native short KN_SetSubscriberAvailabilityStatus(int jarg1, long jarg2);
	public final static native short KN_SetSubscriberName(String jarg1, long jarg2);
	public final static native short KN_SetTGScMode(short jarg1, long jarg2);
	public final static native short KN_SetTabInfo(long jarg1, long jarg2);
	public final static native short KN_SetTargetUserServiceState(String jarg1, int jarg2, long jarg3);
	public final static native short KN_SetTokenInfo(long jarg1, KN_TokenInfo jarg1_, long jarg2);
	public final static native short KN_SetWifiOnlyClient(long jarg1);
	/**
	 * Cast returns the underlying element pointer of the array wrapper, so the result is only
	 * valid while that wrapper is alive.
	 */
	public final static native long KN_SettingInfo_Array_cast(long jarg1, KN_SettingInfo_Array jarg1_);
	public final static native long KN_SettingInfo_Array_frompointer(long jarg1);
	public final static native long KN_SettingInfo_Array_getitem(long jarg1, KN_SettingInfo_Array jarg1_,
			int jarg2);
	public final static native void KN_SettingInfo_Array_setitem(long jarg1, KN_SettingInfo_Array jarg1_,
			int jarg2, long jarg3, KN_SettingInfo jarg3_);
	public final static native long KN_SettingInfo_count_get(long jarg1, KN_SettingInfo jarg1_);
	public final static native void KN_SettingInfo_count_set(long jarg1, KN_SettingInfo jarg1_, long jarg2);
	public final static native int KN_SettingInfo_settingType_get(long jarg1, KN_SettingInfo jarg1_);
	public final static native void KN_SettingInfo_settingType_set(long jarg1, KN_SettingInfo jarg1_, int jarg2);
	/**
	 * Shutdown takes an int mode in addition to the common trailing long; the start, stop and
	 * shutdown calls share native state, so their order of calls matters to the native engine.
	 */
	public final static native short KN_ShutdownEngine(long jarg1, int jarg2);
	public final static native short KN_StartEngine(long jarg1);
	/**
	 * Longest signature in this table; each struct argument is an address followed by its wrapper,
	 * so the order of longs and objects must match the native declaration exactly or arguments
	 * land in the wrong slots.
	 */
	public final static native short KN_StartFileDistribution(long jarg1, KN_DataMessageInfo jarg1_, long jarg2,
			KN_FileMetadataInfo jarg2_, int jarg3, long jarg4, long jarg5, long jarg6,
			KN_DataMessagePayloadContents jarg6_, long jarg7);
	public final static native short KN_StartMediaTransmissionReq(long jarg1, long jarg2);
	public final static native short KN_StartMessageInboxSync(long jarg1, KN_MISyncInput jarg1_, long jarg2);
	/**
	 * The int after the String array is expected to match the array's length, as it is passed
	 * separately to native code.
	 */
	public final static native short KN_StartMonitoringDeviceTelemetryDetails(String[] jarg1, int jarg2,
			long jarg3);
	public final static native String KN_StatusMessageIDs_conversationID_get(long jarg1, KN_StatusMessageIDs jarg1_);
	public final static native void KN_StatusMessageIDs_conversationID_set(long jarg1, KN_StatusMessageIDs jarg1_,
			String jarg2);
	public final static native String KN_StatusMessageIDs_inReplyToMessageID_get(long jarg1,
			KN_StatusMessageIDs jarg1_);

	public final static native void KN_StatusMessageIDs_inReplyToMessageID_set(long jarg1,
			KN_StatusMessageIDs jarg1_, String jarg2);

	public final static native String KN_StatusMessageIDs_messageID_get(long jarg1, KN_StatusMessageIDs jarg1_);

	public final static native void KN_StatusMessageIDs_messageID_set(long jarg1, KN_StatusMessageIDs jarg1_,
			String jarg2);
	/**
	 * event_timeStamp is a native integer in a Java long, while presence timeStamp is a String;
	 * the two are not interchangeable formats.
	 */
	public final static native long KN_StatusMessageInfo_event_timeStamp_get(long jarg1,
			KN_StatusMessageInfo jarg1_);
	public final static native void KN_StatusMessageInfo_event_timeStamp_set(long jarg1,
			KN_StatusMessageInfo jarg1_, long jarg2);
	public final static native long KN_StatusMessageInfo_originator_get(long jarg1, KN_StatusMessageInfo jarg1_);
	public final static native void KN_StatusMessageInfo_originator_set(long jarg1, KN_StatusMessageInfo jarg1_,
			long jarg2, KN_MemberIdentity jarg2_);
	public final static native long KN_StatusMessageInfo_smID_get(long jarg1, KN_StatusMessageInfo jarg1_);
	public final static native void KN_StatusMessageInfo_smID_set(long jarg1, KN_StatusMessageInfo jarg1_,
			long jarg2, KN_StatusMessageIDs jarg2_);
	public final static native long KN_StatusMessageInfo_smLocationInfo_get(long jarg1, KN_StatusMessageInfo jarg1_);
	public final static native void KN_StatusMessageInfo_smLocationInfo_set(long jarg1, KN_StatusMessageInfo jarg1_,
			long jarg2, KN_LocationInfo jarg2_);
	public final static native long KN_StatusMessageInfo_smParticipantInfo_get(long jarg1,
			KN_StatusMessageInfo jarg1_);

	public final static native void KN_StatusMessageInfo_smParticipantInfo_set(long jarg1,
			KN_StatusMessageInfo jarg1_, long jarg2, KN_ParticipantInfo jarg2_);

	public final static native int KN_StatusMessageInfo_smParticipantType_get(long jarg1, KN_StatusMessageInfo jarg1_);

	public final static native void KN_StatusMessageInfo_smParticipantType_set(long jarg1,
			KN_StatusMessageInfo jarg1_, int jarg2);

	/**
	 * smValue is an address into the parent struct; KN_StatusMessageValue_Array_frompointer can
	 * wrap it for indexed access, with the same lifetime rule as the parent.
	 */
	public final static native long KN_StatusMessageInfo_smValue_get(long jarg1, KN_StatusMessageInfo jarg1_);

	public final static native void KN_StatusMessageInfo_smValue_set(long jarg1, KN_StatusMessageInfo jarg1_,
			long jarg2, KN_StatusMessageValue jarg2_);
	public final static native long KN_StatusMessageText_formText_get(long jarg1, KN_StatusMessageText jarg1_);
	public final static native void KN_StatusMessageText_formText_set(long jarg1, KN_StatusMessageText jarg1_,
			long jarg2, KN_GenericString jarg2_);
	public final static native long KN_StatusMessageText_longDescText_get(long jarg1, KN_StatusMessageText jarg1_);
	public final static native void KN_StatusMessageText_longDescText_set(long jarg1, KN_StatusMessageText jarg1_,
			long jarg2, KN_GenericString jarg2_);
	public final static native long KN_StatusMessageText_shortDescText_get(long jarg1, KN_StatusMessageText jarg1_);
	public final static native void KN_StatusMessageText_shortDescText_set(long jarg1, KN_StatusMessageText jarg1_,
			long jarg2, KN_GenericString jarg2_);
	public final static native long KN_StatusMessageValue_Array_cast(long jarg1, KN_StatusMessageValue_Array jarg1_);

	public final static native long KN_StatusMessageValue_Array_frompointer(long jarg1);

	public final static native long KN_StatusMessageValue_Array_getitem(long jarg1, KN_StatusMessageValue_Array jarg1_,
			int jarg2);

	public final static native void KN_StatusMessageValue_Array_setitem(long jarg1, KN_StatusMessageValue_Array jarg1_,
			int jarg2, long jarg3, KN_StatusMessageValue jarg3_);

	public final static native int KN_StatusMessageValue_orderID_get(long jarg1, KN_StatusMessageValue jarg1_);

	public final static native void KN_StatusMessageValue_orderID_set(long jarg1, KN_StatusMessageValue jarg1_,
			int jarg2);

	public final static native int KN_StatusMessageValue_statusMsgID_get(long jarg1, KN_StatusMessageValue jarg1_);

	public final static native void KN_StatusMessageValue_statusMsgID_set(long jarg1, KN_StatusMessageValue jarg1_,
			int jarg2);

	public final static native long KN_StatusMessageValue_statusMsgText_get(long jarg1, KN_StatusMessageValue jarg1_);

	public final static native void KN_StatusMessageValue_statusMsgText_set(long jarg1, KN_StatusMessageValue jarg1_,
			long jarg2, KN_StatusMessageText jarg2_);

	public final static native int KN_StatusMessageValue_statusMsgType_get(long jarg1, KN_StatusMessageValue jarg1_);

	public final static native void KN_StatusMessageValue_statusMsgType_set(long jarg1, KN_StatusMessageValue jarg1_,
			int jarg2);
	public final static native short KN_StopEngine(long jarg1);
	public final static native short KN_StopMonitoringDeviceTelemetryDetails(long jarg1);
	/**
	 * The second parameter is a KN_LOC_SUB_T object passed by itself rather than as an address
	 * plus wrapper, unlike the other structs here, so native code receives it in a different form.
	 */
	public final static native short KN_SubscribeLocation(long jarg1, KN_LOC_SUB_T jarg2, long jarg3,
			String[] jarg4);

	public final static native int KN_SubscriberConfigInfo_configInfoType_get(long jarg1,
			KN_SubscriberConfigInfo jarg1_);

	public final static native void KN_SubscriberConfigInfo_configInfoType_set(long jarg1,
			KN_SubscriberConfigInfo jarg1_, int jarg2);

	public final static native long KN_SubscriberConfigInfo_data_get(long jarg1, KN_SubscriberConfigInfo jarg1_);

	public final static native void KN_SubscriberConfigInfo_data_set(long jarg1, KN_SubscriberConfigInfo jarg1_,
			long jarg2);

	public final static native long KN_SubscriberInfo_Array_cast(long jarg1, KN_SubscriberInfo_Array jarg1_);
	public final static native long KN_SubscriberInfo_Array_frompointer(long jarg1);
	public final static native long KN_SubscriberInfo_Array_getitem(long jarg1, KN_SubscriberInfo_Array jarg1_,
			int jarg2);
	public final static native void KN_SubscriberInfo_Array_setitem(long jarg1, KN_SubscriberInfo_Array jarg1_,
			int jarg2, long jarg3, KN_SubscriberConfigInfo jarg3_);
	/**
	 * Camera switch returns a status but takes no trailing long, unlike
	 * KN_SendSwitchCameraRequest; the two are separate native entry points.
	 */
	public final static native short KN_SwitchCamera(int jarg1, int jarg2);
	public final static native long KN_TGSC_Config_Info_groupDefaultPriority_get(long jarg1,
			KN_TGSC_Config_Info jarg1_);
	

}
