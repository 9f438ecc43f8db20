package com.kn.jni;

/**
 * Static native bridge to the CDE library: every method takes a raw native address as a long, and
 * the call has no Java body. The class is package-private, so only wrappers in com.kn.jni call it
 * directly.
 */
class CdeApiJNI {

  public final static native short KN_AuthenticateUser(long jarg1);

  /**
   * Field accessors follow the pattern Struct_field_get(ptr, owner) and Struct_field_set(ptr,
   * owner, value). The first long is the native address of the struct. The typed second argument
   * is the Java wrapper for that same struct, passed alongside the address so the wrapper stays
   * reachable while native code reads or writes through it.
   */
  public final static native String[] KN_AuthorizedUserList_authorizedUsers_get(long jarg1, KN_AuthorizedUserList jarg1_);
  /**
   * The setter takes a long where the getter returns String[], so a caller has to pass a native
   * address here, not a Java array.
   */
  public final static native void KN_AuthorizedUserList_authorizedUsers_set(long jarg1, KN_AuthorizedUserList jarg1_, long jarg2);
  /**
   * The count is returned as long because the native value may be unsigned 32-bit, which would not
   * fit in a Java int. Callers that narrow it to int need it below 2^31.
   */
  public final static native long KN_AuthorizedUserList_numberOfAuthorizedUsers_get(long jarg1, KN_AuthorizedUserList jarg1_);
  public final static native void KN_AuthorizedUserList_numberOfAuthorizedUsers_set(long jarg1, KN_AuthorizedUserList jarg1_, long jarg2);
  /**
   * Flag-like fields such as recordingStatusProvided and the is* fields come back as short, not
   * boolean. A caller compares against zero rather than expecting true or false.
   */
  public final static native short KN_BWC_TelemetryInfo_batteryLevel_get(long jarg1, KN_BWC_TelemetryInfo jarg1_);
  public final static native void KN_BWC_TelemetryInfo_batteryLevel_set(long jarg1, KN_BWC_TelemetryInfo jarg1_, short jarg2);
  public final static native String KN_BWC_TelemetryInfo_memoryRemaining_get(long jarg1, KN_BWC_TelemetryInfo jarg1_);
  public final static native void KN_BWC_TelemetryInfo_memoryRemaining_set(long jarg1, KN_BWC_TelemetryInfo jarg1_, String jarg2);
  public final static native short KN_BWC_TelemetryInfo_recordingStatusProvided_get(long jarg1, KN_BWC_TelemetryInfo jarg1_);
  public final static native void KN_BWC_TelemetryInfo_recordingStatusProvided_set(long jarg1, KN_BWC_TelemetryInfo jarg1_, short jarg2);
  public final static native short KN_BWC_TelemetryInfo_recordingStatus_get(long jarg1, KN_BWC_TelemetryInfo jarg1_);
  public final static native void KN_BWC_TelemetryInfo_recordingStatus_set(long jarg1, KN_BWC_TelemetryInfo jarg1_, short jarg2);
  /**
   * Enum-typed native fields travel as plain int. Mapping the int back to a Java enum, and
   * rejecting values no constant matches, is the caller's job.
   */
  public final static native int KN_CALL_HISTORY_DATA_ch_operation_get(long jarg1, KN_CALL_HISTORY_DATA jarg1_);
  public final static native void KN_CALL_HISTORY_DATA_ch_operation_set(long jarg1, KN_CALL_HISTORY_DATA jarg1_, int jarg2);
  public final static native int KN_CALL_HISTORY_DATA_recordId_get(long jarg1, KN_CALL_HISTORY_DATA jarg1_);
  public final static native void KN_CALL_HISTORY_DATA_recordId_set(long jarg1, KN_CALL_HISTORY_DATA jarg1_, int jarg2);
  public final static native String KN_CALL_HISTORY_DATA_threadId_get(long jarg1, KN_CALL_HISTORY_DATA jarg1_);
  public final static native void KN_CALL_HISTORY_DATA_threadId_set(long jarg1, KN_CALL_HISTORY_DATA jarg1_, String jarg2);
  public final static native String KN_CBL_Config_Info_auth_cell_uri_get(long jarg1, KN_CBL_Config_Info jarg1_);
  public final static native void KN_CBL_Config_Info_auth_cell_uri_set(long jarg1, KN_CBL_Config_Info jarg1_, String jarg2);
  public final static native String KN_CBL_Config_Info_auth_wifi_uri_get(long jarg1, KN_CBL_Config_Info jarg1_);
  public final static native void KN_CBL_Config_Info_auth_wifi_uri_set(long jarg1, KN_CBL_Config_Info jarg1_, String jarg2);
  public final static native String KN_CBL_Config_Info_map_cell_uri_get(long jarg1, KN_CBL_Config_Info jarg1_);
  public final static native void KN_CBL_Config_Info_map_cell_uri_set(long jarg1, KN_CBL_Config_Info jarg1_, String jarg2);
  public final static native String KN_CBL_Config_Info_map_gcell_uri_get(long jarg1, KN_CBL_Config_Info jarg1_);
  public final static native void KN_CBL_Config_Info_map_gcell_uri_set(long jarg1, KN_CBL_Config_Info jarg1_, String jarg2);
  public final static native String KN_CBL_Config_Info_map_gwifi_uri_get(long jarg1, KN_CBL_Config_Info jarg1_);
  public final static native void KN_CBL_Config_Info_map_gwifi_uri_set(long jarg1, KN_CBL_Config_Info jarg1_, String jarg2);
  public final static native String KN_CBL_Config_Info_map_wifi_uri_get(long jarg1, KN_CBL_Config_Info jarg1_);
  public final static native void KN_CBL_Config_Info_map_wifi_uri_set(long jarg1, KN_CBL_Config_Info jarg1_, String jarg2);
  public final static native String KN_CBL_Config_Info_sgw_root_cell_uri_get(long jarg1, KN_CBL_Config_Info jarg1_);
  public final static native void KN_CBL_Config_Info_sgw_root_cell_uri_set(long jarg1, KN_CBL_Config_Info jarg1_, String jarg2);
  public final static native String KN_CBL_Config_Info_sgw_root_wifi_uri_get(long jarg1, KN_CBL_Config_Info jarg1_);
  public final static native void KN_CBL_Config_Info_sgw_root_wifi_uri_set(long jarg1, KN_CBL_Config_Info jarg1_, String jarg2);
  public final static native String KN_CB_Bucket_Info_aBucketName_get(long jarg1, KN_CB_Bucket_Info jarg1_);
  public final static native void KN_CB_Bucket_Info_aBucketName_set(long jarg1, KN_CB_Bucket_Info jarg1_, String jarg2);
  public final static native int KN_CB_Bucket_Info_eBucket_get(long jarg1, KN_CB_Bucket_Info jarg1_);
  public final static native void KN_CB_Bucket_Info_eBucket_set(long jarg1, KN_CB_Bucket_Info jarg1_, int jarg2);
  /**
   * A long returned for a struct-typed field is the address of that embedded struct, not a copy of
   * it. A wrapper built on the address is only valid while the owning struct is alive.
   */
  public final static native long KN_CQIReqInfo_callOriginator_get(long jarg1, KN_CQIReqInfo jarg1_);
  /**
   * Struct-typed setters take both the source address and its wrapper object. The native side may
   * copy the contents or keep the pointer, and that choice decides who owns the memory afterwards.
   */
  public final static native void KN_CQIReqInfo_callOriginator_set(long jarg1, KN_CQIReqInfo jarg1_, long jarg2, KN_MemberIdentity jarg2_);
  /**
   * pMemCount is the number of entries reachable from pMemberIdentity. Keep the two consistent
   * when setting either one: a count larger than the real array would lead native code to read
   * past its end.
   */
  public final static native int KN_CQIReqInfo_pMemCount_get(long jarg1, KN_CQIReqInfo jarg1_);
  public final static native void KN_CQIReqInfo_pMemCount_set(long jarg1, KN_CQIReqInfo jarg1_, int jarg2);
  public final static native long KN_CQIReqInfo_pMemberIdentity_get(long jarg1, KN_CQIReqInfo jarg1_);
  public final static native void KN_CQIReqInfo_pMemberIdentity_set(long jarg1, KN_CQIReqInfo jarg1_, long jarg2, KN_MemberIdentity jarg2_);
  /**
   * cqiResultParam is exchanged only as a raw address with no wrapper argument. Nothing on the
   * Java side checks its type or size.
   */
  public final static native long KN_CQIResInfo_cqiResultParam_get(long jarg1, KN_CQIResInfo jarg1_);
  public final static native void KN_CQIResInfo_cqiResultParam_set(long jarg1, KN_CQIResInfo jarg1_, long jarg2);
  /**
   * remoteCount is a short, so a Java caller sees an unsigned native byte or word as signed. For
   * example, 200 stored as a signed byte reads back as -56 unless it is masked with & 0xFF.
   */
  public final static native short KN_CQIResInfo_remoteCount_get(long jarg1, KN_CQIResInfo jarg1_);
  public final static native void KN_CQIResInfo_remoteCount_set(long jarg1, KN_CQIResInfo jarg1_, short jarg2);
  public final static native short KN_CQI_CONFIG_DISPLAY_INFO_isSelfCqiIconDisp_get(long jarg1, KN_CQI_CONFIG_DISPLAY_INFO jarg1_);
  public final static native void KN_CQI_CONFIG_DISPLAY_INFO_isSelfCqiIconDisp_set(long jarg1, KN_CQI_CONFIG_DISPLAY_INFO jarg1_, short jarg2);
  public final static native short KN_CQI_CONFIG_DISPLAY_INFO_isTargetCqiIconDisp_get(long jarg1, KN_CQI_CONFIG_DISPLAY_INFO jarg1_);
  public final static native void KN_CQI_CONFIG_DISPLAY_INFO_isTargetCqiIconDisp_set(long jarg1, KN_CQI_CONFIG_DISPLAY_INFO jarg1_, short jarg2);
  public final static native int KN_CallAlertInfo_callAlertType_get(long jarg1, KN_CallAlertInfo jarg1_);
  public final static native void KN_CallAlertInfo_callAlertType_set(long jarg1, KN_CallAlertInfo jarg1_, int jarg2);
  public final static native long KN_CallAlertInfo_callOriginator_get(long jarg1, KN_CallAlertInfo jarg1_);
  public final static native void KN_CallAlertInfo_callOriginator_set(long jarg1, KN_CallAlertInfo jarg1_, long jarg2, KN_MemberIdentity jarg2_);
  public final static native int KN_CallAlertInfo_callType_get(long jarg1, KN_CallAlertInfo jarg1_);
  public final static native void KN_CallAlertInfo_callType_set(long jarg1, KN_CallAlertInfo jarg1_, int jarg2);
  /**
   * Timestamps are carried as long. Their unit and epoch are defined by the native side, and the
   * getter does no conversion.
   */
  public final static native long KN_CallAlertInfo_event_timeStamp_get(long jarg1, KN_CallAlertInfo jarg1_);
  public final static native void KN_CallAlertInfo_event_timeStamp_set(long jarg1, KN_CallAlertInfo jarg1_, long jarg2);
  public final static native long KN_CallAlertInfo_reason_get(long jarg1, KN_CallAlertInfo jarg1_);
  public final static native void KN_CallAlertInfo_reason_set(long jarg1, KN_CallAlertInfo jarg1_, long jarg2);
  public final static native String KN_CallAlertInfo_sessionId_get(long jarg1, KN_CallAlertInfo jarg1_);
  public final static native void KN_CallAlertInfo_sessionId_set(long jarg1, KN_CallAlertInfo jarg1_, String jarg2);
  public final static native long KN_CallAlertInfo_start_timeSTamp_get(long jarg1, KN_CallAlertInfo jarg1_);
  public final static native void KN_CallAlertInfo_start_timeSTamp_set(long jarg1, KN_CallAlertInfo jarg1_, long jarg2);
  /**
   * The address returned here is that of the union u inside KN_CallAlertInfo. Only the member
   * chosen by callAlertType or callType holds meaningful data, and reading the other member
   * reinterprets the same bytes.
   */
  public final static native long KN_CallAlertInfo_u_get(long jarg1, KN_CallAlertInfo jarg1_);
  public final static native long KN_CallAlertInfo_u_groupInfo_get(long jarg1, KN_CallAlertInfo_u jarg1_);
  public final static native void KN_CallAlertInfo_u_groupInfo_set(long jarg1, KN_CallAlertInfo_u jarg1_, long jarg2, KN_CallAlert_GroupInfo jarg2_);
  public final static native long KN_CallAlertInfo_u_participantsInfo_get(long jarg1, KN_CallAlertInfo_u jarg1_);
  public final static native void KN_CallAlertInfo_u_participantsInfo_set(long jarg1, KN_CallAlertInfo_u jarg1_, long jarg2, KN_CallAlert_ParticipantInfo jarg2_);
  public final static native String KN_CallAlert_GroupInfo_groupID_get(long jarg1, KN_CallAlert_GroupInfo jarg1_);
  public final static native void KN_CallAlert_GroupInfo_groupID_set(long jarg1, KN_CallAlert_GroupInfo jarg1_, String jarg2);
  public final static native String KN_CallAlert_GroupInfo_groupName_get(long jarg1, KN_CallAlert_GroupInfo jarg1_);
  public final static native void KN_CallAlert_GroupInfo_groupName_set(long jarg1, KN_CallAlert_GroupInfo jarg1_, String jarg2);
  public final static native int KN_CallAlert_ParticipantInfo_numOfParticipants_get(long jarg1, KN_CallAlert_ParticipantInfo jarg1_);
  public final static native void KN_CallAlert_ParticipantInfo_numOfParticipants_set(long jarg1, KN_CallAlert_ParticipantInfo jarg1_, int jarg2);
  public final static native long KN_CallAlert_ParticipantInfo_participantList_get(long jarg1, KN_CallAlert_ParticipantInfo jarg1_);
  public final static native void KN_CallAlert_ParticipantInfo_participantList_set(long jarg1, KN_CallAlert_ParticipantInfo jarg1_, long jarg2);
  public final static native long KN_CallDetail_call_id_get(long jarg1, KN_CallDetail jarg1_);
  public final static native void KN_CallDetail_call_id_set(long jarg1, KN_CallDetail jarg1_, long jarg2);
  public final static native int KN_CallDetail_endCallReason_get(long jarg1, KN_CallDetail jarg1_);
  public final static native void KN_CallDetail_endCallReason_set(long jarg1, KN_CallDetail jarg1_, int jarg2);
  public final static native short KN_CallDetail_releaseCall_get(long jarg1, KN_CallDetail jarg1_);
  public final static native void KN_CallDetail_releaseCall_set(long jarg1, KN_CallDetail jarg1_, short jarg2);
  public final static native String KN_CallHistCallParticipants_displayName_get(long jarg1, KN_CallHistCallParticipants jarg1_);
  public final static native void KN_CallHistCallParticipants_displayName_set(long jarg1, KN_CallHistCallParticipants jarg1_, String jarg2);
  public final static native long KN_CallHistCallParticipants_numOfAdhocParticipants_get(long jarg1, KN_CallHistCallParticipants jarg1_);
  public final static native void KN_CallHistCallParticipants_numOfAdhocParticipants_set(long jarg1, KN_CallHistCallParticipants jarg1_, long jarg2);
  public final static native int KN_CallHistCallParticipants_type_get(long jarg1, KN_CallHistCallParticipants jarg1_);
  public final static native void KN_CallHistCallParticipants_type_set(long jarg1, KN_CallHistCallParticipants jarg1_, int jarg2);
  /**
   * This getter's argument order differs from the rest: an int comes second and the union wrapper
   * third. Callers must pass exactly this order. The int sits where the owner wrapper normally
   * goes, presumably standing for the number of IDs to read, so it should match
   * numOfAdhocParticipants.
   */
  public final static native String[] KN_CallHistCallParticipants_u_adhocCallParticipantIds_get(long jarg1, int jarg1_, KN_CallHistCallParticipants_u jarg2_);
  /**
   * adhocCallParticipantIds is set from a raw address, and the getter returns String[]. The two
   * directions are not symmetric.
   */
  public final static native void KN_CallHistCallParticipants_u_adhocCallParticipantIds_set(long jarg1, KN_CallHistCallParticipants_u jarg1_, long jarg2);
  public final static native String KN_CallHistCallParticipants_u_contactId_get(long jarg1, KN_CallHistCallParticipants_u jarg1_);
  public final static native void KN_CallHistCallParticipants_u_contactId_set(long jarg1, KN_CallHistCallParticipants_u jarg1_, String jarg2);
  /**
   * Returns the address of union u. Which of contactId, groupId or adhocCallParticipantIds is
   * valid depends on the type field of the enclosing KN_CallHistCallParticipants.
   */
  public final static native long KN_CallHistCallParticipants_u_get(long jarg1, KN_CallHistCallParticipants jarg1_);
  public final static native String KN_CallHistCallParticipants_u_groupId_get(long jarg1, KN_CallHistCallParticipants_u jarg1_);
  public final static native void KN_CallHistCallParticipants_u_groupId_set(long jarg1, KN_CallHistCallParticipants_u jarg1_, String jarg2);
  /**
   * The *_Array helpers wrap a native C array. frompointer turns a raw address into an array view,
   * and cast returns the address again.
   */
  public final static native long KN_CallHistRecDetailsNew_Array_cast(long jarg1, KN_CallHistRecDetailsNew_Array jarg1_);
  public final static native long KN_CallHistRecDetailsNew_Array_frompointer(long jarg1);
  /**
   * getitem and setitem do no bounds checking in the Java layer. An index outside the native
   * allocation reads or writes arbitrary memory, so callers must track the length separately.
   */
  public final static native long KN_CallHistRecDetailsNew_Array_getitem(long jarg1, KN_CallHistRecDetailsNew_Array jarg1_, int jarg2);
  /**
   * setitem copies or points the slot at the KN_CallHistRecDetails given by its address. The
   * wrapper argument keeps that source alive for the duration of the call.
   */
  public final static native void KN_CallHistRecDetailsNew_Array_setitem(long jarg1, KN_CallHistRecDetailsNew_Array jarg1_, int jarg2, long jarg3, KN_CallHistRecDetails jarg3_);
  public final static native long KN_CallHistRecDetails_callRec_get(long jarg1, KN_CallHistRecDetails jarg1_);
  public final static native void KN_CallHistRecDetails_callRec_set(long jarg1, KN_CallHistRecDetails jarg1_, long jarg2, KN_CallHistRec jarg2_);
  public final static native long KN_CallHistRecDetails_participants_get(long jarg1, KN_CallHistRecDetails jarg1_);
  public final static native void KN_CallHistRecDetails_participants_set(long jarg1, KN_CallHistRecDetails jarg1_, long jarg2, KN_CallHistCallParticipants jarg2_);
  public final static native long KN_CallHistRecNew_Array_cast(long jarg1, KN_CallHistRecNew_Array jarg1_);
  public final static native long KN_CallHistRecNew_Array_frompointer(long jarg1);
  public final static native long KN_CallHistRecNew_Array_getitem(long jarg1, KN_CallHistRecNew_Array jarg1_, int jarg2);
  public final static native void KN_CallHistRecNew_Array_setitem(long jarg1, KN_CallHistRecNew_Array jarg1_, int jarg2, long jarg3, KN_CallHistRec jarg3_);
  public final static native int KN_CallHistRec_callDir_get(long jarg1, KN_CallHistRec jarg1_);
  public final static native void KN_CallHistRec_callDir_set(long jarg1, KN_CallHistRec jarg1_, int jarg2);
  public final static native String KN_CallHistRec_callerName_get(long jarg1, KN_CallHistRec jarg1_);
  public final static native void KN_CallHistRec_callerName_set(long jarg1, KN_CallHistRec jarg1_, String jarg2);
  public final static native String KN_CallHistRec_callingPartyId_get(long jarg1, KN_CallHistRec jarg1_);
  public final static native void KN_CallHistRec_callingPartyId_set(long jarg1, KN_CallHistRec jarg1_, String jarg2);
  /**
   * durationInSecs is a long and may hold an unsigned native 32-bit value, so a negative result is
   * not expected here.
   */
  public final static native long KN_CallHistRec_durationInSecs_get(long jarg1, KN_CallHistRec jarg1_);
  public final static native void KN_CallHistRec_durationInSecs_set(long jarg1, KN_CallHistRec jarg1_, long jarg2);
  /**
   * flags is a bit set held in an int. Test bits with masks rather than comparing for equality.
   */
  public final static native int KN_CallHistRec_flags_get(long jarg1, KN_CallHistRec jarg1_);
  public final static native void KN_CallHistRec_flags_set(long jarg1, KN_CallHistRec jarg1_, int jarg2);
  public final static native long KN_CallHistRec_id_get(long jarg1, KN_CallHistRec jarg1_);
  public final static native void KN_CallHistRec_id_set(long jarg1, KN_CallHistRec jarg1_, long jarg2);
  public final static native int KN_CallHistRec_recordType_get(long jarg1, KN_CallHistRec jarg1_);
  public final static native void KN_CallHistRec_recordType_set(long jarg1, KN_CallHistRec jarg1_, int jarg2);
  public final static native long KN_CallHistRec_statusMessageID_get(long jarg1, KN_CallHistRec jarg1_);
  public final static native void KN_CallHistRec_statusMessageID_set(long jarg1, KN_CallHistRec jarg1_, long jarg2, KN_StatusMessageIDs jarg2_);
  public final static native long KN_CallHistRec_statusMessageValue_get(long jarg1, KN_CallHistRec jarg1_);
  /**
   * This setter, unlike every other method here, is not final. It has the same static native
   * binding, so the modifier does not change which code runs.
   */
  public static native void KN_CallHistRec_statusMessageValue_set(long jarg1, KN_CallHistRec jarg1_, long jarg2, KN_StatusMessageValue jarg2_);
  public final static native String KN_CallHistRec_threadId_get(long jarg1, KN_CallHistRec jarg1_);
  public final static native void KN_CallHistRec_threadId_set(long jarg1, KN_CallHistRec jarg1_, String jarg2);
  public final static native long KN_CallHistRec_timeStamp_get(long jarg1, KN_CallHistRec jarg1_);
  public final static native void KN_CallHistRec_timeStamp_set(long jarg1, KN_CallHistRec jarg1_, long jarg2);
  public final static native long KN_CallInfo_callOriginator_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_callOriginator_set(long jarg1, KN_CallInfo jarg1_, long jarg2, KN_MemberIdentity jarg2_);
  public final static native int KN_CallInfo_calltype_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_calltype_set(long jarg1, KN_CallInfo jarg1_, int jarg2);
  public final static native String KN_CallInfo_cameraID_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_cameraID_set(long jarg1, KN_CallInfo jarg1_, String jarg2);
  public final static native String KN_CallInfo_cameraName_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_cameraName_set(long jarg1, KN_CallInfo jarg1_, String jarg2);
  public final static native String KN_CallInfo_displayName_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_displayName_set(long jarg1, KN_CallInfo jarg1_, String jarg2);
  /**
   * isFullDuplexCall is a short flag: zero means false, and any other value means true.
   */
  public final static native short KN_CallInfo_isFullDuplexCall_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_isFullDuplexCall_set(long jarg1, KN_CallInfo jarg1_, short jarg2);
  public final static native String KN_CallInfo_pActualCalledPartyId_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_pActualCalledPartyId_set(long jarg1, KN_CallInfo jarg1_, String jarg2);
  /**
   * pCallSupplInfo is a pointer field. A returned address of 0 means no supplementary info, so
   * check it before wrapping.
   */
  public final static native long KN_CallInfo_pCallSupplInfo_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_pCallSupplInfo_set(long jarg1, KN_CallInfo jarg1_, long jarg2, KN_CallSupplInfo jarg2_);
  public final static native String KN_CallInfo_pCalledPartyId_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_pCalledPartyId_set(long jarg1, KN_CallInfo jarg1_, String jarg2);
  public final static native int KN_CallInfo_pMemCount_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_pMemCount_set(long jarg1, KN_CallInfo jarg1_, int jarg2);
  public final static native long KN_CallInfo_pMemberIdentity_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_pMemberIdentity_set(long jarg1, KN_CallInfo jarg1_, long jarg2, KN_MemberIdentity jarg2_);
  public final static native String KN_CallInfo_sessionId_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_sessionId_set(long jarg1, KN_CallInfo jarg1_, String jarg2);
  public final static native int KN_CallInfo_suppServCallType_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_suppServCallType_set(long jarg1, KN_CallInfo jarg1_, int jarg2);
  /**
   * useExternalCamera has a setter only and is the one field passed as a Java boolean. No getter
   * is exposed, so its value cannot be read back from Java.
   */
  public final static native void KN_CallInfo_useExternalCamera_set(long jarg1, KN_CallInfo jarg1_, boolean jarg2);
  public final static native int KN_CallPermissionInfo_eCallInitiatePermVal_get(long jarg1, KN_CallPermissionInfo jarg1_);
  public final static native void KN_CallPermissionInfo_eCallInitiatePermVal_set(long jarg1, KN_CallPermissionInfo jarg1_, int jarg2);
  public final static native int KN_CallPermissionInfo_eCallReceivePermVal_get(long jarg1, KN_CallPermissionInfo jarg1_);
  public final static native void KN_CallPermissionInfo_eCallReceivePermVal_set(long jarg1, KN_CallPermissionInfo jarg1_, int jarg2);
  public final static native int KN_CallPermissionInfo_eInCallPermVal_get(long jarg1, KN_CallPermissionInfo jarg1_);
  public final static native void KN_CallPermissionInfo_eInCallPermVal_set(long jarg1, KN_CallPermissionInfo jarg1_, int jarg2);
  public final static native long KN_CallSupplInfo_ambientSessionTimestamp_get(long jarg1, KN_CallSupplInfo jarg1_);
  public final static native void KN_CallSupplInfo_ambientSessionTimestamp_set(long jarg1, KN_CallSupplInfo jarg1_, long jarg2);
  public final static native int KN_CallSupplInfo_eSuppServCallType_get(long jarg1, KN_CallSupplInfo jarg1_);
  public final static native void KN_CallSupplInfo_eSuppServCallType_set(long jarg1, KN_CallSupplInfo jarg1_, int jarg2);
  public final static native String KN_CallSupplInfo_emrgCancelledBy_get(long jarg1, KN_CallSupplInfo jarg1_);
  public final static native void KN_CallSupplInfo_emrgCancelledBy_set(long jarg1, KN_CallSupplInfo jarg1_, String jarg2);
  public final static native short KN_CallSupplInfo_isHotMicReq_get(long jarg1, KN_CallSupplInfo jarg1_);
  public final static native void KN_CallSupplInfo_isHotMicReq_set(long jarg1, KN_CallSupplInfo jarg1_, short jarg2);
  public final static native String KN_CallSupplInfo_qDDTargetInfo_get(long jarg1, KN_CallSupplInfo jarg1_);
  public final static native void KN_CallSupplInfo_qDDTargetInfo_set(long jarg1, KN_CallSupplInfo jarg1_, String jarg2);
  /**
   * retryEmerg is an int, which may be a count or an enum code. Its meaning is defined natively
   * and not checked here.
   */
  public final static native int KN_CallSupplInfo_retryEmerg_get(long jarg1, KN_CallSupplInfo jarg1_);
  public final static native void KN_CallSupplInfo_retryEmerg_set(long jarg1, KN_CallSupplInfo jarg1_, int jarg2);
  /**
   * sDeviceStatusInfo is an embedded struct. The returned address points inside the
   * KN_CallSupplInfo and stays valid only while that struct lives.
   */
  public final static native long KN_CallSupplInfo_sDeviceStatusInfo_get(long jarg1, KN_CallSupplInfo jarg1_);
  public final static native void KN_CallSupplInfo_sDeviceStatusInfo_set(long jarg1, KN_CallSupplInfo jarg1_, long jarg2, KN_DeviceStatusInfo jarg2_);
}
