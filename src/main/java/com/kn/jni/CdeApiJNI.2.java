package com.kn.jni;

/**
 * Native JNI accessors and bridge declarations for the KN_CallSupplInfo, KN_CameraDetails,
 * KN_CampGroupInfo, KN_CampInfo, KN_ChangeInfo, KN_Channel_Group_Info, KN_ClientConfigInfo,
 * KN_DataMessage, KN_Delivery_Report, KN_DeviceAdditionalCapability, KN_DeviceCapability,
 * KN_DeviceIdentityDetails, KN_DevicePresenceAndCapability, KN_DeviceStatusInfo and
 * KN_DeviceTelemetryDetails types, plus a few group and device functions.
 */
class CdeApiJNI {
  /**
   * Every accessor takes the native address as a long and the Java wrapper that owns it as the
   * next argument. Passing the wrapper keeps it reachable for the whole call, so it cannot be
   * collected and its native memory freed while native code still reads that address.
   */
  public final static native long KN_CallSupplInfo_sEmrgOrgLocation_get(long jarg1, KN_CallSupplInfo jarg1_);
  /**
   * The struct-typed setter takes both the address of the source struct and its Java wrapper, for
   * the same reachability reason as the receiver.
   */
  public final static native void KN_CallSupplInfo_sEmrgOrgLocation_set(long jarg1, KN_CallSupplInfo jarg1_, long jarg2, KN_LocationInfo jarg2_);
  /**
   * String getters return a Java string built from the native field. Changing the returned string
   * does not write back; call the matching setter for that.
   */
  public final static native String KN_CallSupplInfo_userInEmrg_get(long jarg1, KN_CallSupplInfo jarg1_);
  public final static native void KN_CallSupplInfo_userInEmrg_set(long jarg1, KN_CallSupplInfo jarg1_, String jarg2);
  /**
   * This returns the array's base address as a plain pointer, so it can be stored in a struct
   * field that holds a pointer rather than a wrapper.
   */
  public final static native long KN_CameraDetails_Array_cast(long jarg1, KN_CameraDetails_Array jarg1_);
  /**
   * This wraps an existing native address without copying it. The signature carries no length, so
   * the caller must keep indexes within the block that address points to.
   */
  public final static native long KN_CameraDetails_Array_frompointer(long jarg1);
  /**
   * The index goes straight to native code with no length alongside it. An index outside the
   * underlying block is the caller's responsibility.
   */
  public final static native long KN_CameraDetails_Array_getitem(long jarg1, KN_CameraDetails_Array jarg1_, int jarg2);
  /**
   * The element is set from the source struct's address. The source wrapper is passed so it stays
   * alive until the call returns.
   */
  public final static native void KN_CameraDetails_Array_setitem(long jarg1, KN_CameraDetails_Array jarg1_, int jarg2, long jarg3, KN_CameraDetails jarg3_);
  /**
   * This returns the address of the embedded struct, not a copy. Writes through a wrapper built on
   * it change this record, and that wrapper must not outlive this record.
   */
  public final static native long KN_CameraDetails_addInfo_get(long jarg1, KN_CameraDetails jarg1_);
  public final static native void KN_CameraDetails_addInfo_set(long jarg1, KN_CameraDetails jarg1_, long jarg2, KN_DeviceAdditionalCapability jarg2_);
  public final static native String KN_CameraDetails_id_get(long jarg1, KN_CameraDetails jarg1_);
  public final static native void KN_CameraDetails_id_set(long jarg1, KN_CameraDetails jarg1_, String jarg2);
  public final static native String KN_CameraDetails_name_get(long jarg1, KN_CameraDetails jarg1_);
  public final static native void KN_CameraDetails_name_set(long jarg1, KN_CameraDetails jarg1_, String jarg2);
  public final static native int KN_CameraDetails_status_get(long jarg1, KN_CameraDetails jarg1_);
  public final static native void KN_CameraDetails_status_set(long jarg1, KN_CameraDetails jarg1_, int jarg2);
  public final static native int KN_CameraDetails_type_get(long jarg1, KN_CameraDetails jarg1_);
  public final static native void KN_CameraDetails_type_set(long jarg1, KN_CameraDetails jarg1_, int jarg2);
  public final static native int KN_CampGroupInfo_campState_get(long jarg1, KN_CampGroupInfo jarg1_);
  public final static native void KN_CampGroupInfo_campState_set(long jarg1, KN_CampGroupInfo jarg1_, int jarg2);
  public final static native String KN_CampGroupInfo_groupID_get(long jarg1, KN_CampGroupInfo jarg1_);
  public final static native void KN_CampGroupInfo_groupID_set(long jarg1, KN_CampGroupInfo jarg1_, String jarg2);
  public final static native String KN_CampInfo_groupId_get(long jarg1, KN_CampInfo jarg1_);
  public final static native void KN_CampInfo_groupId_set(long jarg1, KN_CampInfo jarg1_, String jarg2);
  public final static native String KN_CampInfo_groupName_get(long jarg1, KN_CampInfo jarg1_);
  public final static native void KN_CampInfo_groupName_set(long jarg1, KN_CampInfo jarg1_, String jarg2);
  /**
   * Flag-like fields use short, where a C boolean or unsigned char arrives widened.
   */
  public final static native short KN_CampInfo_modeEnabled_get(long jarg1, KN_CampInfo jarg1_);
  public final static native void KN_CampInfo_modeEnabled_set(long jarg1, KN_CampInfo jarg1_, short jarg2);
  public final static native short KN_CampInfo_waitingPeriod_get(long jarg1, KN_CampInfo jarg1_);
  public final static native void KN_CampInfo_waitingPeriod_set(long jarg1, KN_CampInfo jarg1_, short jarg2);
  /**
   * Bridge functions return a short status code. The long argument, here and in the other
   * functions, is a native address passed through unchanged.
   */
  public final static native short KN_CancelUserProfileSelection(long jarg1);
  public final static native short KN_ChangeCallState(long jarg1, int jarg2, long jarg3);
  /**
   * This field has only a getter, so it is read-only from Java.
   */
  public final static native int KN_ChangeInfoList_SizeOfDeltaStruct_get(long jarg1, KN_ChangeInfoList jarg1_);
  /**
   * The count pairs with pChangeInfo. Keep both consistent when changing either, because readers
   * index the pointed-to block up to count.
   */
  public final static native int KN_ChangeInfoList_count_get(long jarg1, KN_ChangeInfoList jarg1_);
  public final static native void KN_ChangeInfoList_count_set(long jarg1, KN_ChangeInfoList jarg1_, int jarg2);
  /**
   * This returns the raw address of the first element. Wrap it in an array type to reach later
   * entries.
   */
  public final static native long KN_ChangeInfoList_pChangeInfo_get(long jarg1, KN_ChangeInfoList jarg1_);
  public final static native void KN_ChangeInfoList_pChangeInfo_set(long jarg1, KN_ChangeInfoList jarg1_, long jarg2, KN_ChangeInfo jarg2_);
  public final static native int KN_ChangeInfo_changeType_get(long jarg1, KN_ChangeInfo jarg1_);
  public final static native void KN_ChangeInfo_changeType_set(long jarg1, KN_ChangeInfo jarg1_, int jarg2);
  public final static native String KN_ChangeInfo_uri_get(long jarg1, KN_ChangeInfo jarg1_);
  public final static native void KN_ChangeInfo_uri_set(long jarg1, KN_ChangeInfo jarg1_, String jarg2);
  public final static native long KN_Channel_Group_Info_Array_cast(long jarg1, KN_Channel_Group_Info_Array jarg1_);
  public final static native long KN_Channel_Group_Info_Array_frompointer(long jarg1);
  public final static native long KN_Channel_Group_Info_Array_getitem(long jarg1, KN_Channel_Group_Info_Array jarg1_, int jarg2);
  public final static native void KN_Channel_Group_Info_Array_setitem(long jarg1, KN_Channel_Group_Info_Array jarg1_, int jarg2, long jarg3, KN_Channel_Group_Info jarg3_);
  public final static native String KN_Channel_Group_Info_avatarID_get(long jarg1, KN_Channel_Group_Info jarg1_);
  public final static native void KN_Channel_Group_Info_avatarID_set(long jarg1, KN_Channel_Group_Info jarg1_, String jarg2);
  public final static native String KN_Channel_Group_Info_channelIndex_get(long jarg1, KN_Channel_Group_Info jarg1_);
  public final static native void KN_Channel_Group_Info_channelIndex_set(long jarg1, KN_Channel_Group_Info jarg1_, String jarg2);
  public final static native String KN_Channel_Group_Info_groupName_get(long jarg1, KN_Channel_Group_Info jarg1_);
  public final static native void KN_Channel_Group_Info_groupName_set(long jarg1, KN_Channel_Group_Info jarg1_, String jarg2);
  public final static native String KN_Channel_Group_Info_grpID_get(long jarg1, KN_Channel_Group_Info jarg1_);
  public final static native void KN_Channel_Group_Info_grpID_set(long jarg1, KN_Channel_Group_Info jarg1_, String jarg2);
  /**
   * Priority is widened to long, which fits an unsigned 32-bit native value without going
   * negative.
   */
  public final static native long KN_Channel_Group_Info_priority_get(long jarg1, KN_Channel_Group_Info jarg1_);
  public final static native void KN_Channel_Group_Info_priority_set(long jarg1, KN_Channel_Group_Info jarg1_, long jarg2);
  public final static native String KN_Channel_Group_Info_zoneID_get(long jarg1, KN_Channel_Group_Info jarg1_);
  public final static native void KN_Channel_Group_Info_zoneID_set(long jarg1, KN_Channel_Group_Info jarg1_, String jarg2);
  public final static native String KN_Channel_Group_Info_zoneName_get(long jarg1, KN_Channel_Group_Info jarg1_);
  public final static native void KN_Channel_Group_Info_zoneName_set(long jarg1, KN_Channel_Group_Info jarg1_, String jarg2);
  /**
   * String arguments are handed to native code for the duration of the call only.
   */
  public final static native short KN_ClearAllCallHistRecs(String jarg1, long jarg2, long jarg3);
  public final static native int KN_ClientConfigInfo_fileLen_get(long jarg1, KN_ClientConfigInfo jarg1_);
  public final static native void KN_ClientConfigInfo_fileLen_set(long jarg1, KN_ClientConfigInfo jarg1_, int jarg2);
  public final static native String KN_ClientConfigInfo_pFileContent_get(long jarg1, KN_ClientConfigInfo jarg1_);
  public final static native void KN_ClientConfigInfo_pFileContent_set(long jarg1, KN_ClientConfigInfo jarg1_, String jarg2);
  /**
   * The byte[] argument is passed as a Java array, and its contents are read on the native side
   * during the call.
   */
  public final static native short KN_CreateGroup(int jarg1, String jarg2, int jarg3, long jarg4, byte[] jarg5, long jarg6, long jarg7);
  /**
   * This takes a byte[] together with separate long and short arguments. Any length must be
   * supplied explicitly, because the native side gets no length from the signature.
   */
  public final static native short KN_CreateNewTGScList(String jarg1, long jarg2, long jarg3, byte[] jarg4, long jarg5, short jarg6, long jarg7);
  public final static native short KN_CurrentAppState(int jarg1, long jarg2);
  public final static native String KN_DataMessageInfo_callingGroupNAME_get(long jarg1, KN_DataMessageInfo jarg1_);
  public final static native void KN_DataMessageInfo_callingGroupNAME_set(long jarg1, KN_DataMessageInfo jarg1_, String jarg2);
  public final static native String KN_DataMessageInfo_displayName_get(long jarg1, KN_DataMessageInfo jarg1_);
  public final static native void KN_DataMessageInfo_displayName_set(long jarg1, KN_DataMessageInfo jarg1_, String jarg2);
  public final static native int KN_DataMessageInfo_eDataMsgCommType_get(long jarg1, KN_DataMessageInfo jarg1_);
  public final static native void KN_DataMessageInfo_eDataMsgCommType_set(long jarg1, KN_DataMessageInfo jarg1_, int jarg2);
  /**
   * memIdCount states how many entries pMemberIdentities points to. Keep both in step.
   */
  public final static native int KN_DataMessageInfo_memIdCount_get(long jarg1, KN_DataMessageInfo jarg1_);
  public final static native void KN_DataMessageInfo_memIdCount_set(long jarg1, KN_DataMessageInfo jarg1_, int jarg2);
  public final static native short KN_DataMessageInfo_pIsDgroup_get(long jarg1, KN_DataMessageInfo jarg1_);
  public final static native void KN_DataMessageInfo_pIsDgroup_set(long jarg1, KN_DataMessageInfo jarg1_, short jarg2);
  /**
   * This returns the address of the member identity block, or of its first entry when memIdCount
   * is greater than one.
   */
  public final static native long KN_DataMessageInfo_pMemberIdentities_get(long jarg1, KN_DataMessageInfo jarg1_);
  public final static native void KN_DataMessageInfo_pMemberIdentities_set(long jarg1, KN_DataMessageInfo jarg1_, long jarg2, KN_MemberIdentity jarg2_);
  public final static native long KN_DataMessageInfo_pOriginator_get(long jarg1, KN_DataMessageInfo jarg1_);
  public final static native void KN_DataMessageInfo_pOriginator_set(long jarg1, KN_DataMessageInfo jarg1_, long jarg2, KN_MemberIdentity jarg2_);
  public final static native String KN_DataMessageInfo_pTerminatorPartyId_get(long jarg1, KN_DataMessageInfo jarg1_);
  public final static native void KN_DataMessageInfo_pTerminatorPartyId_set(long jarg1, KN_DataMessageInfo jarg1_, String jarg2);
  public final static native String KN_DataMessageInfo_sDownloadURL_get(long jarg1, KN_DataMessageInfo jarg1_);
  public final static native void KN_DataMessageInfo_sDownloadURL_set(long jarg1, KN_DataMessageInfo jarg1_, String jarg2);
  /**
   * This returns the address of the embedded session info, not a copy. It is valid only while this
   * message struct lives.
   */
  public final static native long KN_DataMessageInfo_stSessionInfo_get(long jarg1, KN_DataMessageInfo jarg1_);
  public final static native void KN_DataMessageInfo_stSessionInfo_set(long jarg1, KN_DataMessageInfo jarg1_, long jarg2, KN_DataMessageSessionInfo jarg2_);
  public final static native String KN_DataMessageInfo_subject_get(long jarg1, KN_DataMessageInfo jarg1_);
  public final static native void KN_DataMessageInfo_subject_set(long jarg1, KN_DataMessageInfo jarg1_, String jarg2);
  /**
   * The timestamp is held in a long, so an unsigned 32-bit native value stays non-negative.
   */
  public final static native long KN_DataMessageInfo_uiTimeStamp_get(long jarg1, KN_DataMessageInfo jarg1_);
  public final static native void KN_DataMessageInfo_uiTimeStamp_set(long jarg1, KN_DataMessageInfo jarg1_, long jarg2);
  public final static native long KN_DataMessagePayloadContents_stPayload_get(long jarg1, KN_DataMessagePayloadContents jarg1_);
  // Java-side overload without the payload object; does nothing.
  public static void KN_DataMessagePayloadContents_stPayload_set(long jarg1, KN_DataMessagePayloadContents jarg1_, long jarg2) {}
  /**
   * Only this four-argument form reaches native code. The source payload wrapper is passed so it
   * stays reachable for the call.
   */
  public final static native void KN_DataMessagePayloadContents_stPayload_set(long jarg1, KN_DataMessagePayloadContents jarg1_, long jarg2, KN_DataMessagePayload jarg2_);
  /**
   * uiNumPayload states how many payloads stPayload refers to. Readers rely on the two agreeing.
   */
  public final static native int KN_DataMessagePayloadContents_uiNumPayload_get(long jarg1, KN_DataMessagePayloadContents jarg1_);
  public final static native void KN_DataMessagePayloadContents_uiNumPayload_set(long jarg1, KN_DataMessagePayloadContents jarg1_, int jarg2);
  /**
   * This works like the other array types, but each element is a pointer to a payload rather than
   * a payload by value.
   */
  public final static native long KN_DataMessagePayloadPtr_Array_cast(long jarg1, KN_DataMessagePayloadPtr_Array jarg1_);
  public final static native long KN_DataMessagePayloadPtr_Array_frompointer(long jarg1);
  public final static native long KN_DataMessagePayloadPtr_Array_getitem(long jarg1, KN_DataMessagePayloadPtr_Array jarg1_, int jarg2);
  public final static native void KN_DataMessagePayloadPtr_Array_setitem(long jarg1, KN_DataMessagePayloadPtr_Array jarg1_, int jarg2, long jarg3, KN_DataMessagePayload jarg3_);
  public final static native int KN_DataMessagePayload_eType_get(long jarg1, KN_DataMessagePayload jarg1_);
  public final static native void KN_DataMessagePayload_eType_set(long jarg1, KN_DataMessagePayload jarg1_, int jarg2);
  /**
   * This returns the raw data address. Read it together with uiLength, since the address alone has
   * no size.
   */
  public final static native long KN_DataMessagePayload_pData_get(long jarg1, KN_DataMessagePayload jarg1_);
  /**
   * This reads the same pData field as a Java string instead of a raw address.
   */
  public final static native String KN_DataMessagePayload_pData_getString(long jarg1, KN_DataMessagePayload jarg1_);
  public final static native void KN_DataMessagePayload_pData_set(long jarg1, KN_DataMessagePayload jarg1_, long jarg2);
  /**
   * The bytes are passed together with an explicit int length, so the native side does not need to
   * infer the size from the content.
   */
  public final static native void KN_DataMessagePayload_pData_set_string(long jarg1, KN_DataMessagePayload jarg1_, byte[] jarg2, int jarg3);
  /**
   * The length is a long so that an unsigned 32-bit size reads as non-negative.
   */
  public final static native long KN_DataMessagePayload_uiLength_get(long jarg1, KN_DataMessagePayload jarg1_);
  public final static native void KN_DataMessagePayload_uiLength_set(long jarg1, KN_DataMessagePayload jarg1_, long jarg2);
  public final static native short KN_DataMessageSessionInfo_ApplicationID_get(long jarg1, KN_DataMessageSessionInfo jarg1_);
  public final static native void KN_DataMessageSessionInfo_ApplicationID_set(long jarg1, KN_DataMessageSessionInfo jarg1_, short jarg2);
  public final static native String KN_DataMessageSessionInfo_sConversationID_get(long jarg1, KN_DataMessageSessionInfo jarg1_);
  public final static native void KN_DataMessageSessionInfo_sConversationID_set(long jarg1, KN_DataMessageSessionInfo jarg1_, String jarg2);
  /**
   * This returns the address of the embedded external application id, valid only while this
   * session info lives.
   */
  public final static native long KN_DataMessageSessionInfo_sExtApplicationID_get(long jarg1, KN_DataMessageSessionInfo jarg1_);
  public final static native void KN_DataMessageSessionInfo_sExtApplicationID_set(long jarg1, KN_DataMessageSessionInfo jarg1_, long jarg2, KN_ExtApplicationID jarg2_);
  public final static native String KN_DataMessageSessionInfo_sInReplyToMessageID_get(long jarg1, KN_DataMessageSessionInfo jarg1_);
  public final static native void KN_DataMessageSessionInfo_sInReplyToMessageID_set(long jarg1, KN_DataMessageSessionInfo jarg1_, String jarg2);
  public final static native String KN_DataMessageSessionInfo_sMessageID_get(long jarg1, KN_DataMessageSessionInfo jarg1_);
  public final static native void KN_DataMessageSessionInfo_sMessageID_set(long jarg1, KN_DataMessageSessionInfo jarg1_, String jarg2);
  public final static native short KN_DeleteGroup(String jarg1, long jarg2);
  /**
   * The message session info is passed as an address plus its wrapper, so the wrapper stays
   * reachable during the delete.
   */
  public final static native short KN_DeleteInboxMessage(long jarg1, KN_MIMessageSessionInfo jarg1_, long jarg2, long jarg3);
  /**
   * The int argument is passed alongside the String[] member list. Any count carried by it is
   * given separately from the array length.
   */
  public final static native short KN_DeleteMembers(String jarg1, int jarg2, String[] jarg3, long jarg4);
  public final static native short KN_DeleteTGScList(String jarg1, long jarg2);
  /**
   * The failure counters and noOfSuccessfulCalls are separate fields. totalCount is stored on its
   * own and is not computed here from the others.
   */
  public final static native int KN_Delivery_Report_noOfFailCntMissed_get(long jarg1, KN_Delivery_Report jarg1_);
  public final static native void KN_Delivery_Report_noOfFailCntMissed_set(long jarg1, KN_Delivery_Report jarg1_, int jarg2);
  public final static native int KN_Delivery_Report_noOfFailCntOffline_get(long jarg1, KN_Delivery_Report jarg1_);
  public final static native void KN_Delivery_Report_noOfFailCntOffline_set(long jarg1, KN_Delivery_Report jarg1_, int jarg2);
  public final static native int KN_Delivery_Report_noOfFailCntRejected_get(long jarg1, KN_Delivery_Report jarg1_);
  public final static native void KN_Delivery_Report_noOfFailCntRejected_set(long jarg1, KN_Delivery_Report jarg1_, int jarg2);
  public final static native int KN_Delivery_Report_noOfFailCntUnavailable_get(long jarg1, KN_Delivery_Report jarg1_);
  public final static native void KN_Delivery_Report_noOfFailCntUnavailable_set(long jarg1, KN_Delivery_Report jarg1_, int jarg2);
  public final static native int KN_Delivery_Report_noOfSuccessfulCalls_get(long jarg1, KN_Delivery_Report jarg1_);
  public final static native void KN_Delivery_Report_noOfSuccessfulCalls_set(long jarg1, KN_Delivery_Report jarg1_, int jarg2);
  public final static native int KN_Delivery_Report_totalCount_get(long jarg1, KN_Delivery_Report jarg1_);
  public final static native void KN_Delivery_Report_totalCount_set(long jarg1, KN_Delivery_Report jarg1_, int jarg2);
  public final static native String KN_DeviceAdditionalCapability_codec_get(long jarg1, KN_DeviceAdditionalCapability jarg1_);
  public final static native void KN_DeviceAdditionalCapability_codec_set(long jarg1, KN_DeviceAdditionalCapability jarg1_, String jarg2);
  public final static native String KN_DeviceAdditionalCapability_makeModel_get(long jarg1, KN_DeviceAdditionalCapability jarg1_);
  public final static native void KN_DeviceAdditionalCapability_makeModel_set(long jarg1, KN_DeviceAdditionalCapability jarg1_, String jarg2);
  public final static native String KN_DeviceAdditionalCapability_resolution_get(long jarg1, KN_DeviceAdditionalCapability jarg1_);
  public final static native void KN_DeviceAdditionalCapability_resolution_set(long jarg1, KN_DeviceAdditionalCapability jarg1_, String jarg2);
  public final static native long KN_DeviceCapability_Array_cast(long jarg1, KN_DeviceCapability_Array jarg1_);
  public final static native long KN_DeviceCapability_Array_frompointer(long jarg1);
  public final static native long KN_DeviceCapability_Array_getitem(long jarg1, KN_DeviceCapability_Array jarg1_, int jarg2);
  public final static native void KN_DeviceCapability_Array_setitem(long jarg1, KN_DeviceCapability_Array jarg1_, int jarg2, long jarg3, KN_DeviceCapability jarg3_);
  /**
   * cameraDetailCount states how many entries cameraDetails points to.
   */
  public final static native short KN_DeviceCapability_cameraDetailCount_get(long jarg1, KN_DeviceCapability jarg1_);
  public final static native void KN_DeviceCapability_cameraDetailCount_set(long jarg1, KN_DeviceCapability jarg1_, short jarg2);
  /**
   * The getter and setter deal only in a raw address. Setting it stores the pointer without
   * copying the entries, so the block must outlive this struct.
   */
  public final static native long KN_DeviceCapability_cameraDetails_get(long jarg1, KN_DeviceCapability jarg1_);
  /**
   * No wrapper is passed with the address here, so nothing on the Java side keeps the source block
   * alive after the call.
   */
  public final static native void KN_DeviceCapability_cameraDetails_set(long jarg1, KN_DeviceCapability jarg1_, long jarg2);
  public final static native String KN_DeviceCapability_capabilityType_get(long jarg1, KN_DeviceCapability jarg1_);
  public final static native void KN_DeviceCapability_capabilityType_set(long jarg1, KN_DeviceCapability jarg1_, String jarg2);
  public final static native short KN_DeviceIdentification(long jarg1);
  public final static native String KN_DeviceIdentityDetails_agencyID_get(long jarg1, KN_DeviceIdentityDetails jarg1_);
  public final static native void KN_DeviceIdentityDetails_agencyID_set(long jarg1, KN_DeviceIdentityDetails jarg1_, String jarg2);
  public final static native String KN_DeviceIdentityDetails_officerID_get(long jarg1, KN_DeviceIdentityDetails jarg1_);
  public final static native void KN_DeviceIdentityDetails_officerID_set(long jarg1, KN_DeviceIdentityDetails jarg1_, String jarg2);
  public final static native String KN_DeviceIdentityDetails_officerName_get(long jarg1, KN_DeviceIdentityDetails jarg1_);
  public final static native void KN_DeviceIdentityDetails_officerName_set(long jarg1, KN_DeviceIdentityDetails jarg1_, String jarg2);
  /**
   * itemCount states how many entries list points to. Keep it consistent with that pointer.
   */
  public final static native int KN_DevicePresenceAndCapabilityList_itemCount_get(long jarg1, KN_DevicePresenceAndCapabilityList jarg1_);
  public final static native void KN_DevicePresenceAndCapabilityList_itemCount_set(long jarg1, KN_DevicePresenceAndCapabilityList jarg1_, int jarg2);
  public final static native long KN_DevicePresenceAndCapabilityList_list_get(long jarg1, KN_DevicePresenceAndCapabilityList jarg1_);
  public final static native void KN_DevicePresenceAndCapabilityList_list_set(long jarg1, KN_DevicePresenceAndCapabilityList jarg1_, long jarg2);
  /**
   * capabilities is a raw address whose entry count is held in capabilityCount.
   */
  public final static native long KN_DevicePresenceAndCapability_capabilities_get(long jarg1, KN_DevicePresenceAndCapability jarg1_);
  public final static native void KN_DevicePresenceAndCapability_capabilities_set(long jarg1, KN_DevicePresenceAndCapability jarg1_, long jarg2);
  public final static native short KN_DevicePresenceAndCapability_capabilityCount_get(long jarg1, KN_DevicePresenceAndCapability jarg1_);
  public final static native void KN_DevicePresenceAndCapability_capabilityCount_set(long jarg1, KN_DevicePresenceAndCapability jarg1_, short jarg2);
  /**
   * This returns the address of the embedded identity details, not a copy.
   */
  public final static native long KN_DevicePresenceAndCapability_identityDetails_get(long jarg1, KN_DevicePresenceAndCapability jarg1_);
  public final static native void KN_DevicePresenceAndCapability_identityDetails_set(long jarg1, KN_DevicePresenceAndCapability jarg1_, long jarg2, KN_DeviceIdentityDetails jarg2_);
  public final static native String KN_DevicePresenceAndCapability_mdn_get(long jarg1, KN_DevicePresenceAndCapability jarg1_);
  public final static native void KN_DevicePresenceAndCapability_mdn_set(long jarg1, KN_DevicePresenceAndCapability jarg1_, String jarg2);
  public final static native int KN_DeviceStatusInfo_batteryAvailability_get(long jarg1, KN_DeviceStatusInfo jarg1_);
  public final static native void KN_DeviceStatusInfo_batteryAvailability_set(long jarg1, KN_DeviceStatusInfo jarg1_, int jarg2);
  /**
   * batteryCharging is a short flag, like the other widened boolean-style fields.
   */
  public final static native short KN_DeviceStatusInfo_batteryCharging_get(long jarg1, KN_DeviceStatusInfo jarg1_);
  public final static native void KN_DeviceStatusInfo_batteryCharging_set(long jarg1, KN_DeviceStatusInfo jarg1_, short jarg2);
  public final static native int KN_DeviceStatusInfo_cellSignalStrength_get(long jarg1, KN_DeviceStatusInfo jarg1_);
  public final static native void KN_DeviceStatusInfo_cellSignalStrength_set(long jarg1, KN_DeviceStatusInfo jarg1_, int jarg2);
  public final static native int KN_DeviceStatusInfo_wifiSignalStrength_get(long jarg1, KN_DeviceStatusInfo jarg1_);
  public final static native void KN_DeviceStatusInfo_wifiSignalStrength_set(long jarg1, KN_DeviceStatusInfo jarg1_, int jarg2);
  /**
   * itemCount states how many entries telemetryList points to.
   */
  public final static native int KN_DeviceTelemetryDetailList_itemCount_get(long jarg1, KN_DeviceTelemetryDetailList jarg1_);
  public final static native void KN_DeviceTelemetryDetailList_itemCount_set(long jarg1, KN_DeviceTelemetryDetailList jarg1_, int jarg2);
  /**
   * This returns the raw address of the telemetry entries. Wrap it in an array type to index past
   * the first entry.
   */
  public final static native long KN_DeviceTelemetryDetailList_telemetryList_get(long jarg1, KN_DeviceTelemetryDetailList jarg1_);
  public final static native void KN_DeviceTelemetryDetailList_telemetryList_set(long jarg1, KN_DeviceTelemetryDetailList jarg1_, long jarg2);
  public final static native String KN_DeviceTelemetryDetails_mdn_get(long jarg1, KN_DeviceTelemetryDetails jarg1_);
  public final static native void KN_DeviceTelemetryDetails_mdn_set(long jarg1, KN_DeviceTelemetryDetails jarg1_, String jarg2);
  /**
   * telemetryInfoCount is a short, so values come back in the signed 16-bit range.
   */
  public final static native short KN_DeviceTelemetryDetails_telemetryInfoCount_get(long jarg1, KN_DeviceTelemetryDetails jarg1_);

}
