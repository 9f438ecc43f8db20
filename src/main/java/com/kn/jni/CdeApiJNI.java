/*
 * Exposes a native engine to Java through static native entry points: calls that allocate and free
 * native structs and arrays, read or write one struct field at a time, and run engine operations,
 * most of which return a short result. It also holds static Java bridge methods that turn raw
 * callback arguments into typed wrappers and enum constants before calling a Callback or
 * VendorCallback object. Native structs travel as long addresses, usually paired with the Java
 * wrapper for the same struct. The static initializer runs swig_module_init once, so the native
 * library must be loaded before this class is first used.
 */
package com.kn.jni;

/**
 * Every member is static and the class declares no fields, so it keeps nothing between calls on
 * the Java side; whatever a sequence of calls builds up lives behind the long addresses the caller
 * holds or inside the wrapper objects passed in. Being package-private, it is reached only from
 * classes in com.kn.jni, which can put friendlier methods in front of these raw signatures.
 */
class CdeApiJNI {

  /**
   * Takes one long and returns the native short unchanged; this class neither checks nor maps the
   * value, so the caller decides what each result means. Among the declarations whose parameters
   * keep readable names, a lone trailing long is called userData. KN_Login, KN_InitEngine,
   * KN_StartEngine, KN_StopEngine, KN_ReConnect and KN_ActivateService share this same one-long,
   * short-result shape, so code wrapping them can treat them alike.
   */
  public final static native short KN_AuthenticateUser(long jarg1);

  /**
   * The getter hands back the native list already turned into a Java String array, while the
   * setter takes a raw long address, so a String[] read here cannot be written back through the
   * setter; writing needs an address of native memory instead. The first two parameters follow the
   * layout used by nearly every field accessor in this class: the struct's address, then the Java
   * wrapper for that struct, which stays strongly reachable while the native call runs.
   */
  public final static native String[] KN_AuthorizedUserList_authorizedUsers_get(long jarg1, KN_AuthorizedUserList jarg1_);
  public final static native void KN_AuthorizedUserList_authorizedUsers_set(long jarg1, KN_AuthorizedUserList jarg1_, long jarg2);
  /**
   * The count and the list are separate native fields with separate setters, and nothing on this
   * side keeps them in step; a caller that changes the list with authorizedUsers_set writes
   * numberOfAuthorizedUsers itself if the two are to agree, for example 3 after writing three
   * entries. The count crosses as a Java long, which holds any 32-bit unsigned value without
   * turning negative.
   */
  public final static native long KN_AuthorizedUserList_numberOfAuthorizedUsers_get(long jarg1, KN_AuthorizedUserList jarg1_);
  public final static native void KN_AuthorizedUserList_numberOfAuthorizedUsers_set(long jarg1, KN_AuthorizedUserList jarg1_, long jarg2);
  /**
   * batteryLevel, recordingStatusProvided and recordingStatus all cross as Java short, a signed
   * 16-bit type covering -32768 to 32767. A caller converting from an int must cast, and the cast
   * wraps silently: (short) 40000 becomes -25536. Each setter writes only its own field, so
   * setting recordingStatus leaves recordingStatusProvided as it was, and the reverse.
   */
  public final static native short KN_BWC_TelemetryInfo_batteryLevel_get(long jarg1, KN_BWC_TelemetryInfo jarg1_);
  public final static native void KN_BWC_TelemetryInfo_batteryLevel_set(long jarg1, KN_BWC_TelemetryInfo jarg1_, short jarg2);
  /**
   * memoryRemaining travels as text rather than a number, so any unit or format is carried inside
   * the String itself; arithmetic or comparison on it needs parsing first, and these accessors do
   * none. A null handed to the setter goes to native code as null, since no check stands in
   * between.
   */
  public final static native String KN_BWC_TelemetryInfo_memoryRemaining_get(long jarg1, KN_BWC_TelemetryInfo jarg1_);
  public final static native void KN_BWC_TelemetryInfo_memoryRemaining_set(long jarg1, KN_BWC_TelemetryInfo jarg1_, String jarg2);
  public final static native short KN_BWC_TelemetryInfo_recordingStatusProvided_get(long jarg1, KN_BWC_TelemetryInfo jarg1_);
  public final static native void KN_BWC_TelemetryInfo_recordingStatusProvided_set(long jarg1, KN_BWC_TelemetryInfo jarg1_, short jarg2);
  public final static native short KN_BWC_TelemetryInfo_recordingStatus_get(long jarg1, KN_BWC_TelemetryInfo jarg1_);
  public final static native void KN_BWC_TelemetryInfo_recordingStatus_set(long jarg1, KN_BWC_TelemetryInfo jarg1_, short jarg2);
  /**
   * ch_operation and recordId are plain ints here. Only the callback bridge methods further down
   * convert ints into enum constants with swigToEnum; ordinary field accessors like these leave
   * that step to the caller, so code that wants ch_operation as an enum has to convert it itself.
   */
  public final static native int KN_CALL_HISTORY_DATA_ch_operation_get(long jarg1, KN_CALL_HISTORY_DATA jarg1_);
  public final static native void KN_CALL_HISTORY_DATA_ch_operation_set(long jarg1, KN_CALL_HISTORY_DATA jarg1_, int jarg2);
  public final static native int KN_CALL_HISTORY_DATA_recordId_get(long jarg1, KN_CALL_HISTORY_DATA jarg1_);
  public final static native void KN_CALL_HISTORY_DATA_recordId_set(long jarg1, KN_CALL_HISTORY_DATA jarg1_, int jarg2);
  public final static native String KN_CALL_HISTORY_DATA_threadId_get(long jarg1, KN_CALL_HISTORY_DATA jarg1_);
  public final static native void KN_CALL_HISTORY_DATA_threadId_set(long jarg1, KN_CALL_HISTORY_DATA jarg1_, String jarg2);
  /**
   * The URI fields come in _cell_ and _wifi_ variants for the auth, map, map_g and sgw_root
   * groups, one getter and one setter each, sixteen methods in all. Each setter writes a single
   * field, so updating one endpoint in both variants takes two separate calls, and a caller
   * reading the struct back gets each field only through its own getter.
   */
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
  /**
   * Pairs the String aBucketName with the int eBucket. KN_PTX_Config_Info refers to this type
   * through sBucketListInfo and counts entries in iBucketListCount, and no engine call in this
   * class takes a KN_CB_Bucket_Info directly, so it is filled in as part of that configuration.
   */
  public final static native String KN_CB_Bucket_Info_aBucketName_get(long jarg1, KN_CB_Bucket_Info jarg1_);
  public final static native void KN_CB_Bucket_Info_aBucketName_set(long jarg1, KN_CB_Bucket_Info jarg1_, String jarg2);
  public final static native int KN_CB_Bucket_Info_eBucket_get(long jarg1, KN_CB_Bucket_Info jarg1_);
  public final static native void KN_CB_Bucket_Info_eBucket_set(long jarg1, KN_CB_Bucket_Info jarg1_, int jarg2);
  /**
   * Struct-valued members such as callOriginator return only an address from the getter. To read
   * the originator's name or uri, the caller wraps that long in a KN_MemberIdentity and uses the
   * KN_MemberIdentity accessors. The setter takes the source identity as address and wrapper
   * together, the same two-part form used for the owning struct, so a KN_MemberIdentity has to
   * exist before it can be attached here.
   */
  public final static native long KN_CQIReqInfo_callOriginator_get(long jarg1, KN_CQIReqInfo jarg1_);
  public final static native void KN_CQIReqInfo_callOriginator_set(long jarg1, KN_CQIReqInfo jarg1_, long jarg2, KN_MemberIdentity jarg2_);
  /**
   * pMemCount is an int while pMemberIdentity is an address of KN_MemberIdentity data, so
   * describing three members means writing both: the address of a three-element block and the
   * count 3. One way to get such a block is new_KN_MemberIdentity_Struct_Array(3), filled with
   * setitem at indexes 0 to 2; setting only one of the two fields leaves the other at whatever it
   * held before.
   */
  public final static native int KN_CQIReqInfo_pMemCount_get(long jarg1, KN_CQIReqInfo jarg1_);
  public final static native void KN_CQIReqInfo_pMemCount_set(long jarg1, KN_CQIReqInfo jarg1_, int jarg2);
  public final static native long KN_CQIReqInfo_pMemberIdentity_get(long jarg1, KN_CQIReqInfo jarg1_);
  public final static native void KN_CQIReqInfo_pMemberIdentity_set(long jarg1, KN_CQIReqInfo jarg1_, long jarg2, KN_MemberIdentity jarg2_);
  /**
   * cqiResultParam is written as a bare long with no wrapper argument, unlike callOriginator in
   * KN_CQIReqInfo; the type behind that address is fixed natively and nothing here checks it.
   * remoteCount is a short, so values above 32767 cannot be written without wrapping negative.
   */
  public final static native long KN_CQIResInfo_cqiResultParam_get(long jarg1, KN_CQIResInfo jarg1_);
  public final static native void KN_CQIResInfo_cqiResultParam_set(long jarg1, KN_CQIResInfo jarg1_, long jarg2);
  public final static native short KN_CQIResInfo_remoteCount_get(long jarg1, KN_CQIResInfo jarg1_);
  public final static native void KN_CQIResInfo_remoteCount_set(long jarg1, KN_CQIResInfo jarg1_, short jarg2);
  /**
   * Both display flags are shorts rather than booleans. A short can hold values other than 0 and
   * 1, so a test written as flag != 0 accepts every nonzero setting, while flag == 1 would treat a
   * stored 2 as off.
   */
  public final static native short KN_CQI_CONFIG_DISPLAY_INFO_isSelfCqiIconDisp_get(long jarg1, KN_CQI_CONFIG_DISPLAY_INFO jarg1_);
  public final static native void KN_CQI_CONFIG_DISPLAY_INFO_isSelfCqiIconDisp_set(long jarg1, KN_CQI_CONFIG_DISPLAY_INFO jarg1_, short jarg2);
  public final static native short KN_CQI_CONFIG_DISPLAY_INFO_isTargetCqiIconDisp_get(long jarg1, KN_CQI_CONFIG_DISPLAY_INFO jarg1_);
  public final static native void KN_CQI_CONFIG_DISPLAY_INFO_isTargetCqiIconDisp_set(long jarg1, KN_CQI_CONFIG_DISPLAY_INFO jarg1_, short jarg2);
  /**
   * callAlertType and callType are ints where the callback bridges use enum constants, and reason
   * is a long. event_timeStamp and start_timeSTamp are both longs whose names differ in
   * capitalisation; callers must use the method names exactly as declared, since JNI binds each
   * native method by its name.
   */
  public final static native int KN_CallAlertInfo_callAlertType_get(long jarg1, KN_CallAlertInfo jarg1_);
  public final static native void KN_CallAlertInfo_callAlertType_set(long jarg1, KN_CallAlertInfo jarg1_, int jarg2);
  public final static native long KN_CallAlertInfo_callOriginator_get(long jarg1, KN_CallAlertInfo jarg1_);
  public final static native void KN_CallAlertInfo_callOriginator_set(long jarg1, KN_CallAlertInfo jarg1_, long jarg2, KN_MemberIdentity jarg2_);
  public final static native int KN_CallAlertInfo_callType_get(long jarg1, KN_CallAlertInfo jarg1_);
  public final static native void KN_CallAlertInfo_callType_set(long jarg1, KN_CallAlertInfo jarg1_, int jarg2);
  public final static native long KN_CallAlertInfo_event_timeStamp_get(long jarg1, KN_CallAlertInfo jarg1_);
  public final static native void KN_CallAlertInfo_event_timeStamp_set(long jarg1, KN_CallAlertInfo jarg1_, long jarg2);
  public final static native long KN_CallAlertInfo_reason_get(long jarg1, KN_CallAlertInfo jarg1_);
  public final static native void KN_CallAlertInfo_reason_set(long jarg1, KN_CallAlertInfo jarg1_, long jarg2);
  public final static native String KN_CallAlertInfo_sessionId_get(long jarg1, KN_CallAlertInfo jarg1_);
  public final static native void KN_CallAlertInfo_sessionId_set(long jarg1, KN_CallAlertInfo jarg1_, String jarg2);
  public final static native long KN_CallAlertInfo_start_timeSTamp_get(long jarg1, KN_CallAlertInfo jarg1_);
  public final static native void KN_CallAlertInfo_start_timeSTamp_set(long jarg1, KN_CallAlertInfo jarg1_, long jarg2);
  public final static native long KN_CallAlertInfo_u_get(long jarg1, KN_CallAlertInfo jarg1_);
  public final static native long KN_CallAlertInfo_u_groupInfo_get(long jarg1, KN_CallAlertInfo_u jarg1_);
  public final static native void KN_CallAlertInfo_u_groupInfo_set(long jarg1, KN_CallAlertInfo_u jarg1_, long jarg2, KN_CallAlert_GroupInfo jarg2_);
  public final static native long KN_CallAlertInfo_u_participantsInfo_get(long jarg1, KN_CallAlertInfo_u jarg1_);
  public final static native void KN_CallAlertInfo_u_participantsInfo_set(long jarg1, KN_CallAlertInfo_u jarg1_, long jarg2, KN_CallAlert_ParticipantInfo jarg2_);
  public final static native String KN_CallAlert_GroupInfo_groupID_get(long jarg1, KN_CallAlert_GroupInfo jarg1_);
  public final static native void KN_CallAlert_GroupInfo_groupID_set(long jarg1, KN_CallAlert_GroupInfo jarg1_, String jarg2);
  public final static native String KN_CallAlert_GroupInfo_groupName_get(long jarg1, KN_CallAlert_GroupInfo jarg1_);
  public final static native void KN_CallAlert_GroupInfo_groupName_set(long jarg1, KN_CallAlert_GroupInfo jarg1_, String jarg2);
  /**
   * numOfParticipants is an int and participantList a bare long, so the element type behind the
   * list is not visible in these signatures. KN_SM_INFO reuses this struct for its
   * statusMsgDestinationInfo member, so the same count-and-list pair also describes status message
   * destinations.
   */
  public final static native int KN_CallAlert_ParticipantInfo_numOfParticipants_get(long jarg1, KN_CallAlert_ParticipantInfo jarg1_);
  public final static native void KN_CallAlert_ParticipantInfo_numOfParticipants_set(long jarg1, KN_CallAlert_ParticipantInfo jarg1_, int jarg2);
  public final static native long KN_CallAlert_ParticipantInfo_participantList_get(long jarg1, KN_CallAlert_ParticipantInfo jarg1_);
  public final static native void KN_CallAlert_ParticipantInfo_participantList_set(long jarg1, KN_CallAlert_ParticipantInfo jarg1_, long jarg2);
  /**
   * KN_EndCall takes a struct of this type by address and wrapper plus a trailing long, so one is
   * created and filled before that call. call_id is a long, matching the long call ids that the
   * call callback bridges pass through, while endCallReason is an int and releaseCall a short
   * flag.
   */
  public final static native long KN_CallDetail_call_id_get(long jarg1, KN_CallDetail jarg1_);
  public final static native void KN_CallDetail_call_id_set(long jarg1, KN_CallDetail jarg1_, long jarg2);
  public final static native int KN_CallDetail_endCallReason_get(long jarg1, KN_CallDetail jarg1_);
  public final static native void KN_CallDetail_endCallReason_set(long jarg1, KN_CallDetail jarg1_, int jarg2);
  public final static native short KN_CallDetail_releaseCall_get(long jarg1, KN_CallDetail jarg1_);
  public final static native void KN_CallDetail_releaseCall_set(long jarg1, KN_CallDetail jarg1_, short jarg2);
  /**
   * displayName is a String, numOfAdhocParticipants a long and type an int.
   * KN_GetCallHistThreadParticipants takes a wrapper of this type after a String call id and a
   * long search index; a struct created for that call with new_KN_CallHistCallParticipants is
   * released afterwards with delete_KN_CallHistCallParticipants.
   */
  public final static native String KN_CallHistCallParticipants_displayName_get(long jarg1, KN_CallHistCallParticipants jarg1_);
  public final static native void KN_CallHistCallParticipants_displayName_set(long jarg1, KN_CallHistCallParticipants jarg1_, String jarg2);
  public final static native long KN_CallHistCallParticipants_numOfAdhocParticipants_get(long jarg1, KN_CallHistCallParticipants jarg1_);
  public final static native void KN_CallHistCallParticipants_numOfAdhocParticipants_set(long jarg1, KN_CallHistCallParticipants jarg1_, long jarg2);
  public final static native int KN_CallHistCallParticipants_type_get(long jarg1, KN_CallHistCallParticipants jarg1_);
  public final static native void KN_CallHistCallParticipants_type_set(long jarg1, KN_CallHistCallParticipants jarg1_, int jarg2);
  public final static native String[] KN_CallHistCallParticipants_u_adhocCallParticipantIds_get(long jarg1, int jarg1_, KN_CallHistCallParticipants_u jarg2_);
  public final static native void KN_CallHistCallParticipants_u_adhocCallParticipantIds_set(long jarg1, KN_CallHistCallParticipants_u jarg1_, long jarg2);
  public final static native String KN_CallHistCallParticipants_u_contactId_get(long jarg1, KN_CallHistCallParticipants_u jarg1_);
  public final static native void KN_CallHistCallParticipants_u_contactId_set(long jarg1, KN_CallHistCallParticipants_u jarg1_, String jarg2);
  public final static native long KN_CallHistCallParticipants_u_get(long jarg1, KN_CallHistCallParticipants jarg1_);
  public final static native String KN_CallHistCallParticipants_u_groupId_get(long jarg1, KN_CallHistCallParticipants_u jarg1_);
  public final static native void KN_CallHistCallParticipants_u_groupId_set(long jarg1, KN_CallHistCallParticipants_u jarg1_, String jarg2);
  /**
   * These four calls manage a native block of KN_CallHistRecDetails elements.
   * new_KN_CallHistRecDetailsNew_Array(n) gives the block's address; getitem and setitem take an
   * element index, so for n = 4 the indexes run 0 through 3; cast returns the address in the form
   * a plain element pointer takes; frompointer goes the other way and treats an existing address
   * as such an array. Elements come back from getitem as addresses to wrap as
   * KN_CallHistRecDetails.
   */
  public final static native long KN_CallHistRecDetailsNew_Array_cast(long jarg1, KN_CallHistRecDetailsNew_Array jarg1_);
  public final static native long KN_CallHistRecDetailsNew_Array_frompointer(long jarg1);
  public final static native long KN_CallHistRecDetailsNew_Array_getitem(long jarg1, KN_CallHistRecDetailsNew_Array jarg1_, int jarg2);
  public final static native void KN_CallHistRecDetailsNew_Array_setitem(long jarg1, KN_CallHistRecDetailsNew_Array jarg1_, int jarg2, long jarg3, KN_CallHistRecDetails jarg3_);
  /**
   * callRec and participants are nested structs, read by address and wrapped as KN_CallHistRec and
   * KN_CallHistCallParticipants. KN_GetCallHistRecDetails takes a search index, a record id, a
   * wrapper of this type and a trailing long; the first two are both longs, so swapping them still
   * compiles and only the native result reveals the mistake.
   */
  public final static native long KN_CallHistRecDetails_callRec_get(long jarg1, KN_CallHistRecDetails jarg1_);
  public final static native void KN_CallHistRecDetails_callRec_set(long jarg1, KN_CallHistRecDetails jarg1_, long jarg2, KN_CallHistRec jarg2_);
  public final static native long KN_CallHistRecDetails_participants_get(long jarg1, KN_CallHistRecDetails jarg1_);
  public final static native void KN_CallHistRecDetails_participants_set(long jarg1, KN_CallHistRecDetails jarg1_, long jarg2, KN_CallHistCallParticipants jarg2_);
  /**
   * Same four-call shape as the details array, but over KN_CallHistRec elements. setitem takes the
   * element in the usual address-plus-wrapper form, and getitem returns an address that has to be
   * wrapped as KN_CallHistRec before its fields can be read.
   */
  public final static native long KN_CallHistRecNew_Array_cast(long jarg1, KN_CallHistRecNew_Array jarg1_);
  public final static native long KN_CallHistRecNew_Array_frompointer(long jarg1);
  public final static native long KN_CallHistRecNew_Array_getitem(long jarg1, KN_CallHistRecNew_Array jarg1_, int jarg2);
  public final static native void KN_CallHistRecNew_Array_setitem(long jarg1, KN_CallHistRecNew_Array jarg1_, int jarg2, long jarg3, KN_CallHistRec jarg3_);
  /**
   * callDir, flags and recordType are ints; id, durationInSecs and timeStamp are longs.
   * KN_SetCallHistRecFlags takes a long, an int and a trailing long, the same Java types as id and
   * flags, so values read through id_get and flags_get can be passed straight on without casts.
   */
  public final static native int KN_CallHistRec_callDir_get(long jarg1, KN_CallHistRec jarg1_);
  public final static native void KN_CallHistRec_callDir_set(long jarg1, KN_CallHistRec jarg1_, int jarg2);
  public final static native String KN_CallHistRec_callerName_get(long jarg1, KN_CallHistRec jarg1_);
  public final static native void KN_CallHistRec_callerName_set(long jarg1, KN_CallHistRec jarg1_, String jarg2);
  public final static native String KN_CallHistRec_callingPartyId_get(long jarg1, KN_CallHistRec jarg1_);
  public final static native void KN_CallHistRec_callingPartyId_set(long jarg1, KN_CallHistRec jarg1_, String jarg2);
  public final static native long KN_CallHistRec_durationInSecs_get(long jarg1, KN_CallHistRec jarg1_);
  public final static native void KN_CallHistRec_durationInSecs_set(long jarg1, KN_CallHistRec jarg1_, long jarg2);
  /**
   * flags is an int, so if it is used as a set of bits, Java's bit operators apply directly: flags
   * | 4 turns bit 2 on, flags & ~4 turns it off, and (flags & 4) != 0 tests it. What each bit
   * stands for is decided on the native side.
   */
  public final static native int KN_CallHistRec_flags_get(long jarg1, KN_CallHistRec jarg1_);
  public final static native void KN_CallHistRec_flags_set(long jarg1, KN_CallHistRec jarg1_, int jarg2);
  public final static native long KN_CallHistRec_id_get(long jarg1, KN_CallHistRec jarg1_);
  public final static native void KN_CallHistRec_id_set(long jarg1, KN_CallHistRec jarg1_, long jarg2);
  public final static native int KN_CallHistRec_recordType_get(long jarg1, KN_CallHistRec jarg1_);
  public final static native void KN_CallHistRec_recordType_set(long jarg1, KN_CallHistRec jarg1_, int jarg2);
  /**
   * statusMessageID and statusMessageValue are nested structs, wrapped as KN_StatusMessageIDs and
   * KN_StatusMessageValue. Their setters take the source struct's address and wrapper; because the
   * wrapper is an argument, a temporary object created inline in the call stays reachable until
   * the native method returns.
   */
  public final static native long KN_CallHistRec_statusMessageID_get(long jarg1, KN_CallHistRec jarg1_);
  public final static native void KN_CallHistRec_statusMessageID_set(long jarg1, KN_CallHistRec jarg1_, long jarg2, KN_StatusMessageIDs jarg2_);
  public final static native long KN_CallHistRec_statusMessageValue_get(long jarg1, KN_CallHistRec jarg1_);
  public static native void KN_CallHistRec_statusMessageValue_set(long jarg1, KN_CallHistRec jarg1_, long jarg2, KN_StatusMessageValue jarg2_);
  public final static native String KN_CallHistRec_threadId_get(long jarg1, KN_CallHistRec jarg1_);
  public final static native void KN_CallHistRec_threadId_set(long jarg1, KN_CallHistRec jarg1_, String jarg2);
  public final static native long KN_CallHistRec_timeStamp_get(long jarg1, KN_CallHistRec jarg1_);
  public final static native void KN_CallHistRec_timeStamp_set(long jarg1, KN_CallHistRec jarg1_, long jarg2);
  /**
   * KN_CallInfo is taken by KN_MakeCall, KN_MakeVideoCall, KN_MidCallAdd and KN_GetCallInfo, and
   * several callback bridges wrap incoming addresses as this type. callOriginator is nested, read
   * by address and wrapped as KN_MemberIdentity; calltype and suppServCallType are ints that the
   * caller converts itself if an enum constant is wanted.
   */
  public final static native long KN_CallInfo_callOriginator_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_callOriginator_set(long jarg1, KN_CallInfo jarg1_, long jarg2, KN_MemberIdentity jarg2_);
  public final static native int KN_CallInfo_calltype_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_calltype_set(long jarg1, KN_CallInfo jarg1_, int jarg2);
  /**
   * cameraID and cameraName are separate Strings, and KN_CameraDetails keeps its id and name in
   * the same two forms, so values from a KN_CameraDetails entry can be carried over here with two
   * setter calls and no conversion.
   */
  public final static native String KN_CallInfo_cameraID_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_cameraID_set(long jarg1, KN_CallInfo jarg1_, String jarg2);
  public final static native String KN_CallInfo_cameraName_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_cameraName_set(long jarg1, KN_CallInfo jarg1_, String jarg2);
  public final static native String KN_CallInfo_displayName_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_displayName_set(long jarg1, KN_CallInfo jarg1_, String jarg2);
  /**
   * isFullDuplexCall is a short flag; KN_RingingInfo has a field of the same name and type, so a
   * value read from a ringing event can be written to this setter unchanged.
   */
  public final static native short KN_CallInfo_isFullDuplexCall_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_isFullDuplexCall_set(long jarg1, KN_CallInfo jarg1_, short jarg2);
  public final static native String KN_CallInfo_pActualCalledPartyId_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_pActualCalledPartyId_set(long jarg1, KN_CallInfo jarg1_, String jarg2);
  /**
   * pCallSupplInfo is a nested KN_CallSupplInfo, read as an address and wrapped before use. Its
   * setter needs the source struct's address and wrapper, so a KN_CallSupplInfo has to be created
   * and filled before it can be attached to a call.
   */
  public final static native long KN_CallInfo_pCallSupplInfo_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_pCallSupplInfo_set(long jarg1, KN_CallInfo jarg1_, long jarg2, KN_CallSupplInfo jarg2_);
  public final static native String KN_CallInfo_pCalledPartyId_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_pCalledPartyId_set(long jarg1, KN_CallInfo jarg1_, String jarg2);
  /**
   * pMemCount and pMemberIdentity form a count-and-list pair, just as in KN_CQIReqInfo; each
   * setter writes one field, so setting the list alone leaves the count at its previous value.
   */
  public final static native int KN_CallInfo_pMemCount_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_pMemCount_set(long jarg1, KN_CallInfo jarg1_, int jarg2);
  public final static native long KN_CallInfo_pMemberIdentity_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_pMemberIdentity_set(long jarg1, KN_CallInfo jarg1_, long jarg2, KN_MemberIdentity jarg2_);
  public final static native String KN_CallInfo_sessionId_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_sessionId_set(long jarg1, KN_CallInfo jarg1_, String jarg2);
  /**
   * suppServCallType here and eSuppServCallType in KN_CallSupplInfo are both ints, so the same
   * value can be written to either field without conversion.
   */
  public final static native int KN_CallInfo_suppServCallType_get(long jarg1, KN_CallInfo jarg1_);
  public final static native void KN_CallInfo_suppServCallType_set(long jarg1, KN_CallInfo jarg1_, int jarg2);
  /**
   * The only setter in this block that takes a Java boolean; JNI passes it as a jboolean, so
   * callers hand in true or false directly, unlike the short-valued flags elsewhere, which are
   * written as numbers.
   */
  public final static native void KN_CallInfo_useExternalCamera_set(long jarg1, KN_CallInfo jarg1_, boolean jarg2);
  /**
   * Three int permission values. This struct is embedded in KN_GroupInfo as sCallPermInfo and in
   * KN_GroupDataFromServer as mCallPermInfo, and KN_GetSubscriberGroupCallPermission takes a
   * wrapper of it, so the same three accessors read permissions whichever route supplied them.
   */
  public final static native int KN_CallPermissionInfo_eCallInitiatePermVal_get(long jarg1, KN_CallPermissionInfo jarg1_);
  public final static native void KN_CallPermissionInfo_eCallInitiatePermVal_set(long jarg1, KN_CallPermissionInfo jarg1_, int jarg2);
  public final static native int KN_CallPermissionInfo_eCallReceivePermVal_get(long jarg1, KN_CallPermissionInfo jarg1_);
  public final static native void KN_CallPermissionInfo_eCallReceivePermVal_set(long jarg1, KN_CallPermissionInfo jarg1_, int jarg2);
  public final static native int KN_CallPermissionInfo_eInCallPermVal_get(long jarg1, KN_CallPermissionInfo jarg1_);
  public final static native void KN_CallPermissionInfo_eInCallPermVal_set(long jarg1, KN_CallPermissionInfo jarg1_, int jarg2);
  /**
   * KN_CallSupplInfo is taken by KN_UpdateCall and handed to Java by the call status and call info
   * change bridges, which wrap a nonzero address as this type and pass null for zero.
   * ambientSessionTimestamp is a long; emrgCancelledBy, qDDTargetInfo and userInEmrg are Strings.
   */
  public final static native long KN_CallSupplInfo_ambientSessionTimestamp_get(long jarg1, KN_CallSupplInfo jarg1_);
  public final static native void KN_CallSupplInfo_ambientSessionTimestamp_set(long jarg1, KN_CallSupplInfo jarg1_, long jarg2);
  public final static native int KN_CallSupplInfo_eSuppServCallType_get(long jarg1, KN_CallSupplInfo jarg1_);
  public final static native void KN_CallSupplInfo_eSuppServCallType_set(long jarg1, KN_CallSupplInfo jarg1_, int jarg2);
  public final static native String KN_CallSupplInfo_emrgCancelledBy_get(long jarg1, KN_CallSupplInfo jarg1_);
  public final static native void KN_CallSupplInfo_emrgCancelledBy_set(long jarg1, KN_CallSupplInfo jarg1_, String jarg2);
  /**
   * isHotMicReq is a short flag and retryEmerg an int; like every accessor here, each writes one
   * field per call.
   */
  public final static native short KN_CallSupplInfo_isHotMicReq_get(long jarg1, KN_CallSupplInfo jarg1_);
  public final static native void KN_CallSupplInfo_isHotMicReq_set(long jarg1, KN_CallSupplInfo jarg1_, short jarg2);
  public final static native String KN_CallSupplInfo_qDDTargetInfo_get(long jarg1, KN_CallSupplInfo jarg1_);
  public final static native void KN_CallSupplInfo_qDDTargetInfo_set(long jarg1, KN_CallSupplInfo jarg1_, String jarg2);
  public final static native int KN_CallSupplInfo_retryEmerg_get(long jarg1, KN_CallSupplInfo jarg1_);
  public final static native void KN_CallSupplInfo_retryEmerg_set(long jarg1, KN_CallSupplInfo jarg1_, int jarg2);
  /**
   * sDeviceStatusInfo is a nested KN_DeviceStatusInfo, the same type KN_EmergencyAlertInfo embeds,
   * so one filled status struct can be set into either parent through its address and wrapper.
   */
  public final static native long KN_CallSupplInfo_sDeviceStatusInfo_get(long jarg1, KN_CallSupplInfo jarg1_);
  public final static native void KN_CallSupplInfo_sDeviceStatusInfo_set(long jarg1, KN_CallSupplInfo jarg1_, long jarg2, KN_DeviceStatusInfo jarg2_);

  /**
   * Native JNI accessors and bridge declarations for the KN_CallSupplInfo, KN_CameraDetails,
   * KN_CampGroupInfo, KN_CampInfo, KN_ChangeInfo, KN_Channel_Group_Info, KN_ClientConfigInfo,
   * KN_DataMessage, KN_Delivery_Report, KN_DeviceAdditionalCapability, KN_DeviceCapability,
   * KN_DeviceIdentityDetails, KN_DevicePresenceAndCapability, KN_DeviceStatusInfo and
   * KN_DeviceTelemetryDetails types, plus a few group and device functions.
   */
  public final static native long KN_CallSupplInfo_sEmrgOrgLocation_get(long jarg1, KN_CallSupplInfo jarg1_);
  /**
   * KN_EmergencyAlertInfo, KN_StatusMessageInfo and KN_UserCheckInfo embed the same
   * KN_LocationInfo type, so a single filled location can be passed to the location setter of any
   * of these parents.
   */
  public final static native void KN_CallSupplInfo_sEmrgOrgLocation_set(long jarg1, KN_CallSupplInfo jarg1_, long jarg2, KN_LocationInfo jarg2_);
  public final static native String KN_CallSupplInfo_userInEmrg_get(long jarg1, KN_CallSupplInfo jarg1_);
  public final static native void KN_CallSupplInfo_userInEmrg_set(long jarg1, KN_CallSupplInfo jarg1_, String jarg2);
  /**
   * The types here fit the DeviceCapability fields: new_KN_CameraDetails_Array(2), setitem at 0
   * and 1, then cast yields a long that KN_DeviceCapability_cameraDetails_set accepts, while
   * cameraDetailCount_set takes the short 2. The block and the capability struct are freed by
   * separate calls, delete_KN_CameraDetails_Array and delete_KN_DeviceCapability, since nothing on
   * this side links their lifetimes.
   */
  public final static native long KN_CameraDetails_Array_cast(long jarg1, KN_CameraDetails_Array jarg1_);
  public final static native long KN_CameraDetails_Array_frompointer(long jarg1);
  public final static native long KN_CameraDetails_Array_getitem(long jarg1, KN_CameraDetails_Array jarg1_, int jarg2);
  public final static native void KN_CameraDetails_Array_setitem(long jarg1, KN_CameraDetails_Array jarg1_, int jarg2, long jarg3, KN_CameraDetails jarg3_);
  /**
   * addInfo is a nested KN_DeviceAdditionalCapability holding codec, makeModel and resolution as
   * Strings; status and type are ints that stay raw numbers here.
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
  /**
   * campState is an int and groupID a String; KN_CampInfo, declared next, spells its group id
   * field groupId, and callers must use each spelling exactly.
   */
  public final static native int KN_CampGroupInfo_campState_get(long jarg1, KN_CampGroupInfo jarg1_);
  public final static native void KN_CampGroupInfo_campState_set(long jarg1, KN_CampGroupInfo jarg1_, int jarg2);
  public final static native String KN_CampGroupInfo_groupID_get(long jarg1, KN_CampGroupInfo jarg1_);
  public final static native void KN_CampGroupInfo_groupID_set(long jarg1, KN_CampGroupInfo jarg1_, String jarg2);
  /**
   * KN_GetCampInfo and KN_SetCampInfo both take a wrapper of this struct. waitingPeriod is a
   * short, so its largest value is 32767; modeEnabled is a short flag, best tested with != 0.
   */
  public final static native String KN_CampInfo_groupId_get(long jarg1, KN_CampInfo jarg1_);
  public final static native void KN_CampInfo_groupId_set(long jarg1, KN_CampInfo jarg1_, String jarg2);
  public final static native String KN_CampInfo_groupName_get(long jarg1, KN_CampInfo jarg1_);
  public final static native void KN_CampInfo_groupName_set(long jarg1, KN_CampInfo jarg1_, String jarg2);
  public final static native short KN_CampInfo_modeEnabled_get(long jarg1, KN_CampInfo jarg1_);
  public final static native void KN_CampInfo_modeEnabled_set(long jarg1, KN_CampInfo jarg1_, short jarg2);
  public final static native short KN_CampInfo_waitingPeriod_get(long jarg1, KN_CampInfo jarg1_);
  public final static native void KN_CampInfo_waitingPeriod_set(long jarg1, KN_CampInfo jarg1_, short jarg2);
  /**
   * Takes a single long, like KN_FetchUserProfiles; together with KN_GetSelectedProfile and
   * KN_SetSelectedProfile these make up the profile calls, and this class puts no order among
   * them.
   */
  public final static native short KN_CancelUserProfileSelection(long jarg1);
  /**
   * KN_ChangeCallState takes a long, an int and a trailing long. The int is a raw value, so an
   * enum constant has to be turned into its int form by the caller before the call.
   */
  public final static native short KN_ChangeCallState(long jarg1, int jarg2, long jarg3);
  /**
   * Only a getter is declared for SizeOfDeltaStruct, so Java can read it but never write it;
   * KN_GroupDeltaInfo has a field of the same name declared the same way.
   */
  public final static native int KN_ChangeInfoList_SizeOfDeltaStruct_get(long jarg1, KN_ChangeInfoList jarg1_);
  public final static native int KN_ChangeInfoList_count_get(long jarg1, KN_ChangeInfoList jarg1_);
  public final static native void KN_ChangeInfoList_count_set(long jarg1, KN_ChangeInfoList jarg1_, int jarg2);
  public final static native long KN_ChangeInfoList_pChangeInfo_get(long jarg1, KN_ChangeInfoList jarg1_);
  public final static native void KN_ChangeInfoList_pChangeInfo_set(long jarg1, KN_ChangeInfoList jarg1_, long jarg2, KN_ChangeInfo jarg2_);
  public final static native int KN_ChangeInfo_changeType_get(long jarg1, KN_ChangeInfo jarg1_);
  public final static native void KN_ChangeInfo_changeType_set(long jarg1, KN_ChangeInfo jarg1_, int jarg2);
  public final static native String KN_ChangeInfo_uri_get(long jarg1, KN_ChangeInfo jarg1_);
  public final static native void KN_ChangeInfo_uri_set(long jarg1, KN_ChangeInfo jarg1_, String jarg2);
  /**
   * Array helpers for KN_Channel_Group_Info elements. KN_GetChannelGroupList and
   * KN_GetChannelGroupCount take plain long addresses, so a block made with
   * new_KN_Channel_Group_Info_Array reaches native calls only through its cast address.
   */
  public final static native long KN_Channel_Group_Info_Array_cast(long jarg1, KN_Channel_Group_Info_Array jarg1_);
  public final static native long KN_Channel_Group_Info_Array_frompointer(long jarg1);
  public final static native long KN_Channel_Group_Info_Array_getitem(long jarg1, KN_Channel_Group_Info_Array jarg1_, int jarg2);
  public final static native void KN_Channel_Group_Info_Array_setitem(long jarg1, KN_Channel_Group_Info_Array jarg1_, int jarg2, long jarg3, KN_Channel_Group_Info jarg3_);
  public final static native String KN_Channel_Group_Info_avatarID_get(long jarg1, KN_Channel_Group_Info jarg1_);
  public final static native void KN_Channel_Group_Info_avatarID_set(long jarg1, KN_Channel_Group_Info jarg1_, String jarg2);
  /**
   * channelIndex is a String, not a number, so sorting channels with String.compareTo puts "10"
   * before "9"; parse with Integer.parseInt first when numeric order is wanted, and expect
   * NumberFormatException if the text holds anything but digits.
   */
  public final static native String KN_Channel_Group_Info_channelIndex_get(long jarg1, KN_Channel_Group_Info jarg1_);
  public final static native void KN_Channel_Group_Info_channelIndex_set(long jarg1, KN_Channel_Group_Info jarg1_, String jarg2);
  public final static native String KN_Channel_Group_Info_groupName_get(long jarg1, KN_Channel_Group_Info jarg1_);
  public final static native void KN_Channel_Group_Info_groupName_set(long jarg1, KN_Channel_Group_Info jarg1_, String jarg2);
  public final static native String KN_Channel_Group_Info_grpID_get(long jarg1, KN_Channel_Group_Info jarg1_);
  public final static native void KN_Channel_Group_Info_grpID_set(long jarg1, KN_Channel_Group_Info jarg1_, String jarg2);
  /**
   * priority is a long, as is priority in KN_TGSc_Group_Info, so values move between the two
   * structs without casts.
   */
  public final static native long KN_Channel_Group_Info_priority_get(long jarg1, KN_Channel_Group_Info jarg1_);
  public final static native void KN_Channel_Group_Info_priority_set(long jarg1, KN_Channel_Group_Info jarg1_, long jarg2);
  public final static native String KN_Channel_Group_Info_zoneID_get(long jarg1, KN_Channel_Group_Info jarg1_);
  public final static native void KN_Channel_Group_Info_zoneID_set(long jarg1, KN_Channel_Group_Info jarg1_, String jarg2);
  public final static native String KN_Channel_Group_Info_zoneName_get(long jarg1, KN_Channel_Group_Info jarg1_);
  public final static native void KN_Channel_Group_Info_zoneName_set(long jarg1, KN_Channel_Group_Info jarg1_, String jarg2);
  /**
   * KN_ClearAllCallHistRecs takes a String and two longs; a null String goes to native code as
   * null, with no check on this side.
   */
  public final static native short KN_ClearAllCallHistRecs(String jarg1, long jarg2, long jarg3);
  /**
   * fileLen and pFileContent are written separately and neither is derived from the other. A Java
   * String's length() counts UTF-16 units, not bytes: "é" has length 1 but takes 2 bytes in UTF-8,
   * so a byte length meant for fileLen has to come from the encoded bytes.
   */
  public final static native int KN_ClientConfigInfo_fileLen_get(long jarg1, KN_ClientConfigInfo jarg1_);
  public final static native void KN_ClientConfigInfo_fileLen_set(long jarg1, KN_ClientConfigInfo jarg1_, int jarg2);
  public final static native String KN_ClientConfigInfo_pFileContent_get(long jarg1, KN_ClientConfigInfo jarg1_);
  public final static native void KN_ClientConfigInfo_pFileContent_set(long jarg1, KN_ClientConfigInfo jarg1_, String jarg2);
  /**
   * KN_CreateGroup mixes raw forms: ints for values that are enums elsewhere, a String, a long,
   * and a byte[] that JNI hands to native code as a Java array it can read or fill, then two more
   * longs. The compiler checks only these Java types, so the ints can be swapped without an error.
   */
  public final static native short KN_CreateGroup(int jarg1, String jarg2, int jarg3, long jarg4, byte[] jarg5, long jarg6, long jarg7);
  /**
   * KN_CreateNewTGScList also takes a byte[] between its longs, with a short before the final
   * long. A byte array lets native code work on caller-provided bytes in place, which an immutable
   * Java String cannot offer.
   */
  public final static native short KN_CreateNewTGScList(String jarg1, long jarg2, long jarg3, byte[] jarg4, long jarg5, short jarg6, long jarg7);
  /**
   * KN_CurrentAppState takes the application state as a raw int and a trailing long.
   */
  public final static native short KN_CurrentAppState(int jarg1, long jarg2);
  /**
   * KN_DataMessageInfo is taken by KN_SendShortDataMessage, KN_SendShortDataReceiptRespMessage and
   * KN_StartFileDistribution, and the short data and file distribution bridges wrap incoming
   * addresses as this type. Its Strings, ints, flags and nested structs are each read and written
   * through their own accessor.
   */
  public final static native String KN_DataMessageInfo_callingGroupNAME_get(long jarg1, KN_DataMessageInfo jarg1_);
  public final static native void KN_DataMessageInfo_callingGroupNAME_set(long jarg1, KN_DataMessageInfo jarg1_, String jarg2);
  public final static native String KN_DataMessageInfo_displayName_get(long jarg1, KN_DataMessageInfo jarg1_);
  public final static native void KN_DataMessageInfo_displayName_set(long jarg1, KN_DataMessageInfo jarg1_, String jarg2);
  public final static native int KN_DataMessageInfo_eDataMsgCommType_get(long jarg1, KN_DataMessageInfo jarg1_);
  public final static native void KN_DataMessageInfo_eDataMsgCommType_set(long jarg1, KN_DataMessageInfo jarg1_, int jarg2);
  /**
   * memIdCount and pMemberIdentities describe the member list together; each setter writes one
   * field, so both are written when the list changes.
   */
  public final static native int KN_DataMessageInfo_memIdCount_get(long jarg1, KN_DataMessageInfo jarg1_);
  public final static native void KN_DataMessageInfo_memIdCount_set(long jarg1, KN_DataMessageInfo jarg1_, int jarg2);
  public final static native short KN_DataMessageInfo_pIsDgroup_get(long jarg1, KN_DataMessageInfo jarg1_);
  public final static native void KN_DataMessageInfo_pIsDgroup_set(long jarg1, KN_DataMessageInfo jarg1_, short jarg2);
  public final static native long KN_DataMessageInfo_pMemberIdentities_get(long jarg1, KN_DataMessageInfo jarg1_);
  public final static native void KN_DataMessageInfo_pMemberIdentities_set(long jarg1, KN_DataMessageInfo jarg1_, long jarg2, KN_MemberIdentity jarg2_);
  /**
   * pOriginator is a nested KN_MemberIdentity, and pMemberIdentities points at KN_MemberIdentity
   * data as well, so the same KN_MemberIdentity accessors read both sender and recipients.
   */
  public final static native long KN_DataMessageInfo_pOriginator_get(long jarg1, KN_DataMessageInfo jarg1_);
  public final static native void KN_DataMessageInfo_pOriginator_set(long jarg1, KN_DataMessageInfo jarg1_, long jarg2, KN_MemberIdentity jarg2_);
  public final static native String KN_DataMessageInfo_pTerminatorPartyId_get(long jarg1, KN_DataMessageInfo jarg1_);
  public final static native void KN_DataMessageInfo_pTerminatorPartyId_set(long jarg1, KN_DataMessageInfo jarg1_, String jarg2);
  public final static native String KN_DataMessageInfo_sDownloadURL_get(long jarg1, KN_DataMessageInfo jarg1_);
  public final static native void KN_DataMessageInfo_sDownloadURL_set(long jarg1, KN_DataMessageInfo jarg1_, String jarg2);
  /**
   * stSessionInfo is a nested KN_DataMessageSessionInfo carrying message and conversation ids; the
   * file distribution status bridge builds a wrapper of this same type from its own argument.
   */
  public final static native long KN_DataMessageInfo_stSessionInfo_get(long jarg1, KN_DataMessageInfo jarg1_);
  public final static native void KN_DataMessageInfo_stSessionInfo_set(long jarg1, KN_DataMessageInfo jarg1_, long jarg2, KN_DataMessageSessionInfo jarg2_);
  public final static native String KN_DataMessageInfo_subject_get(long jarg1, KN_DataMessageInfo jarg1_);
  public final static native void KN_DataMessageInfo_subject_set(long jarg1, KN_DataMessageInfo jarg1_, String jarg2);
  public final static native long KN_DataMessageInfo_uiTimeStamp_get(long jarg1, KN_DataMessageInfo jarg1_);
  public final static native void KN_DataMessageInfo_uiTimeStamp_set(long jarg1, KN_DataMessageInfo jarg1_, long jarg2);
  /**
   * stPayload is read as an address of KN_DataMessagePayload data and uiNumPayload says how many
   * entries there are; KN_DataMessagePayloadPtr_Array is the array helper whose element type
   * matches.
   */
  public final static native long KN_DataMessagePayloadContents_stPayload_get(long jarg1, KN_DataMessagePayloadContents jarg1_);
  // Java-side overload without the payload object; does nothing.
  public static void KN_DataMessagePayloadContents_stPayload_set(long jarg1, KN_DataMessagePayloadContents jarg1_, long jarg2) {}
  /**
   * Overload resolution picks between this native method and the Java method just above by
   * argument count: three arguments reach the empty Java body, four reach native code, and a null
   * fourth argument still selects this native version.
   */
  public final static native void KN_DataMessagePayloadContents_stPayload_set(long jarg1, KN_DataMessagePayloadContents jarg1_, long jarg2, KN_DataMessagePayload jarg2_);
  public final static native int KN_DataMessagePayloadContents_uiNumPayload_get(long jarg1, KN_DataMessagePayloadContents jarg1_);
  public final static native void KN_DataMessagePayloadContents_uiNumPayload_set(long jarg1, KN_DataMessagePayloadContents jarg1_, int jarg2);
  /**
   * Array helper whose setitem takes KN_DataMessagePayload elements; a block built here and
   * exposed through cast is an address of the form stPayload holds.
   */
  public final static native long KN_DataMessagePayloadPtr_Array_cast(long jarg1, KN_DataMessagePayloadPtr_Array jarg1_);
  public final static native long KN_DataMessagePayloadPtr_Array_frompointer(long jarg1);
  public final static native long KN_DataMessagePayloadPtr_Array_getitem(long jarg1, KN_DataMessagePayloadPtr_Array jarg1_, int jarg2);
  public final static native void KN_DataMessagePayloadPtr_Array_setitem(long jarg1, KN_DataMessagePayloadPtr_Array jarg1_, int jarg2, long jarg3, KN_DataMessagePayload jarg3_);
  /**
   * eType is an int. pData can be read two ways, as an address through pData_get or as text
   * through pData_getString, and written two ways, as an address through pData_set or from bytes
   * through pData_set_string.
   */
  public final static native int KN_DataMessagePayload_eType_get(long jarg1, KN_DataMessagePayload jarg1_);
  public final static native void KN_DataMessagePayload_eType_set(long jarg1, KN_DataMessagePayload jarg1_, int jarg2);
  public final static native long KN_DataMessagePayload_pData_get(long jarg1, KN_DataMessagePayload jarg1_);
  public final static native String KN_DataMessagePayload_pData_getString(long jarg1, KN_DataMessagePayload jarg1_);
  public final static native void KN_DataMessagePayload_pData_set(long jarg1, KN_DataMessagePayload jarg1_, long jarg2);
  /**
   * pData_set_string takes a byte array and an int. The byte count depends on the charset: "é" is
   * 2 bytes in UTF-8 but 1 in ISO-8859-1, so any length passed beside the array, and any value
   * written to uiLength, is taken from the array's length, not the String's.
   */
  public final static native void KN_DataMessagePayload_pData_set_string(long jarg1, KN_DataMessagePayload jarg1_, byte[] jarg2, int jarg3);
  /**
   * uiLength is a long, so lengths above 2147483647 fit without turning negative; it is written
   * separately from pData and does not follow it.
   */
  public final static native long KN_DataMessagePayload_uiLength_get(long jarg1, KN_DataMessagePayload jarg1_);
  public final static native void KN_DataMessagePayload_uiLength_set(long jarg1, KN_DataMessagePayload jarg1_, long jarg2);
  /**
   * ApplicationID is a short while sExtApplicationID is a nested KN_ExtApplicationID;
   * sConversationID, sInReplyToMessageID and sMessageID are Strings. The file distribution status
   * bridge hands its session info to Java as this type.
   */
  public final static native short KN_DataMessageSessionInfo_ApplicationID_get(long jarg1, KN_DataMessageSessionInfo jarg1_);
  public final static native void KN_DataMessageSessionInfo_ApplicationID_set(long jarg1, KN_DataMessageSessionInfo jarg1_, short jarg2);
  public final static native String KN_DataMessageSessionInfo_sConversationID_get(long jarg1, KN_DataMessageSessionInfo jarg1_);
  public final static native void KN_DataMessageSessionInfo_sConversationID_set(long jarg1, KN_DataMessageSessionInfo jarg1_, String jarg2);
  public final static native long KN_DataMessageSessionInfo_sExtApplicationID_get(long jarg1, KN_DataMessageSessionInfo jarg1_);
  public final static native void KN_DataMessageSessionInfo_sExtApplicationID_set(long jarg1, KN_DataMessageSessionInfo jarg1_, long jarg2, KN_ExtApplicationID jarg2_);
  public final static native String KN_DataMessageSessionInfo_sInReplyToMessageID_get(long jarg1, KN_DataMessageSessionInfo jarg1_);
  public final static native void KN_DataMessageSessionInfo_sInReplyToMessageID_set(long jarg1, KN_DataMessageSessionInfo jarg1_, String jarg2);
  public final static native String KN_DataMessageSessionInfo_sMessageID_get(long jarg1, KN_DataMessageSessionInfo jarg1_);
  public final static native void KN_DataMessageSessionInfo_sMessageID_set(long jarg1, KN_DataMessageSessionInfo jarg1_, String jarg2);
  public final static native short KN_DeleteGroup(String jarg1, long jarg2);
  /**
   * KN_DeleteInboxMessage takes a KN_MIMessageSessionInfo by address and wrapper, then two longs.
   * The inbox delete bridge further down carries a long message id, a KN_MI_MSG_DELETE_STATUS
   * constant and a KN_ERROR constant.
   */
  public final static native short KN_DeleteInboxMessage(long jarg1, KN_MIMessageSessionInfo jarg1_, long jarg2, long jarg3);
  /**
   * KN_DeleteMembers takes the member ids as a String[] beside an int. A Java array carries its
   * own length, so if the int is meant as a count it can disagree with the array; passing
   * ids.length keeps them equal, e.g. 2 for {"a", "b"}.
   */
  public final static native short KN_DeleteMembers(String jarg1, int jarg2, String[] jarg3, long jarg4);
  public final static native short KN_DeleteTGScList(String jarg1, long jarg2);
  /**
   * Six int counters make up a delivery report. KN_GetDeliveryReport takes a String message id, a
   * search index, a long limit, a wrapper of this struct and a trailing long. Each counter has its
   * own setter, and nothing here checks that the failure counts plus noOfSuccessfulCalls add up to
   * totalCount.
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
  /**
   * Three String fields describing one capability; KN_CameraDetails embeds this struct as addInfo,
   * so a camera's codec, makeModel and resolution are read through it.
   */
  public final static native String KN_DeviceAdditionalCapability_codec_get(long jarg1, KN_DeviceAdditionalCapability jarg1_);
  public final static native void KN_DeviceAdditionalCapability_codec_set(long jarg1, KN_DeviceAdditionalCapability jarg1_, String jarg2);
  public final static native String KN_DeviceAdditionalCapability_makeModel_get(long jarg1, KN_DeviceAdditionalCapability jarg1_);
  public final static native void KN_DeviceAdditionalCapability_makeModel_set(long jarg1, KN_DeviceAdditionalCapability jarg1_, String jarg2);
  public final static native String KN_DeviceAdditionalCapability_resolution_get(long jarg1, KN_DeviceAdditionalCapability jarg1_);
  public final static native void KN_DeviceAdditionalCapability_resolution_set(long jarg1, KN_DeviceAdditionalCapability jarg1_, String jarg2);
  /**
   * Array helper over KN_DeviceCapability elements; KN_DevicePresenceAndCapability takes such a
   * list through capabilities_set as a bare long, with capabilityCount as a short beside it.
   */
  public final static native long KN_DeviceCapability_Array_cast(long jarg1, KN_DeviceCapability_Array jarg1_);
  public final static native long KN_DeviceCapability_Array_frompointer(long jarg1);
  public final static native long KN_DeviceCapability_Array_getitem(long jarg1, KN_DeviceCapability_Array jarg1_, int jarg2);
  public final static native void KN_DeviceCapability_Array_setitem(long jarg1, KN_DeviceCapability_Array jarg1_, int jarg2, long jarg3, KN_DeviceCapability jarg3_);
  /**
   * cameraDetailCount is a short and cameraDetails a bare address; capabilityType is a String, so
   * capability kinds are compared with equals, since == on Strings compares object identity, not
   * text.
   */
  public final static native short KN_DeviceCapability_cameraDetailCount_get(long jarg1, KN_DeviceCapability jarg1_);
  public final static native void KN_DeviceCapability_cameraDetailCount_set(long jarg1, KN_DeviceCapability jarg1_, short jarg2);
  public final static native long KN_DeviceCapability_cameraDetails_get(long jarg1, KN_DeviceCapability jarg1_);
  public final static native void KN_DeviceCapability_cameraDetails_set(long jarg1, KN_DeviceCapability jarg1_, long jarg2);
  public final static native String KN_DeviceCapability_capabilityType_get(long jarg1, KN_DeviceCapability jarg1_);
  public final static native void KN_DeviceCapability_capabilityType_set(long jarg1, KN_DeviceCapability jarg1_, String jarg2);
  public final static native short KN_DeviceIdentification(long jarg1);
  /**
   * agencyID, officerID and officerName are Strings; KN_DevicePresenceAndCapability embeds this
   * struct as identityDetails.
   */
  public final static native String KN_DeviceIdentityDetails_agencyID_get(long jarg1, KN_DeviceIdentityDetails jarg1_);
  public final static native void KN_DeviceIdentityDetails_agencyID_set(long jarg1, KN_DeviceIdentityDetails jarg1_, String jarg2);
  public final static native String KN_DeviceIdentityDetails_officerID_get(long jarg1, KN_DeviceIdentityDetails jarg1_);
  public final static native void KN_DeviceIdentityDetails_officerID_set(long jarg1, KN_DeviceIdentityDetails jarg1_, String jarg2);
  public final static native String KN_DeviceIdentityDetails_officerName_get(long jarg1, KN_DeviceIdentityDetails jarg1_);
  public final static native void KN_DeviceIdentityDetails_officerName_set(long jarg1, KN_DeviceIdentityDetails jarg1_, String jarg2);
  /**
   * itemCount is an int and list a bare long. The presence notification bridge hands Java a
   * wrapper of this type, or null when its address is zero.
   */
  public final static native int KN_DevicePresenceAndCapabilityList_itemCount_get(long jarg1, KN_DevicePresenceAndCapabilityList jarg1_);
  public final static native void KN_DevicePresenceAndCapabilityList_itemCount_set(long jarg1, KN_DevicePresenceAndCapabilityList jarg1_, int jarg2);
  public final static native long KN_DevicePresenceAndCapabilityList_list_get(long jarg1, KN_DevicePresenceAndCapabilityList jarg1_);
  public final static native void KN_DevicePresenceAndCapabilityList_list_set(long jarg1, KN_DevicePresenceAndCapabilityList jarg1_, long jarg2);
  /**
   * KN_DevicePresenceAndCapability gathers an mdn String, a nested KN_DeviceIdentityDetails and a
   * capability list with its short count; KN_SendDevicePresenceAndCapability takes one such struct
   * by address and wrapper with a trailing long.
   */
  public final static native long KN_DevicePresenceAndCapability_capabilities_get(long jarg1, KN_DevicePresenceAndCapability jarg1_);
  public final static native void KN_DevicePresenceAndCapability_capabilities_set(long jarg1, KN_DevicePresenceAndCapability jarg1_, long jarg2);
  public final static native short KN_DevicePresenceAndCapability_capabilityCount_get(long jarg1, KN_DevicePresenceAndCapability jarg1_);
  public final static native void KN_DevicePresenceAndCapability_capabilityCount_set(long jarg1, KN_DevicePresenceAndCapability jarg1_, short jarg2);
  public final static native long KN_DevicePresenceAndCapability_identityDetails_get(long jarg1, KN_DevicePresenceAndCapability jarg1_);
  public final static native void KN_DevicePresenceAndCapability_identityDetails_set(long jarg1, KN_DevicePresenceAndCapability jarg1_, long jarg2, KN_DeviceIdentityDetails jarg2_);
  public final static native String KN_DevicePresenceAndCapability_mdn_get(long jarg1, KN_DevicePresenceAndCapability jarg1_);
  public final static native void KN_DevicePresenceAndCapability_mdn_set(long jarg1, KN_DevicePresenceAndCapability jarg1_, String jarg2);
  /**
   * batteryAvailability, cellSignalStrength and wifiSignalStrength are ints, batteryCharging a
   * short flag. KN_UserCheckInfo holds four values under i- and b-prefixed names with the same
   * Java types, so copying between the two structs needs no casts.
   */
  public final static native int KN_DeviceStatusInfo_batteryAvailability_get(long jarg1, KN_DeviceStatusInfo jarg1_);
  public final static native void KN_DeviceStatusInfo_batteryAvailability_set(long jarg1, KN_DeviceStatusInfo jarg1_, int jarg2);
  public final static native short KN_DeviceStatusInfo_batteryCharging_get(long jarg1, KN_DeviceStatusInfo jarg1_);
  public final static native void KN_DeviceStatusInfo_batteryCharging_set(long jarg1, KN_DeviceStatusInfo jarg1_, short jarg2);
  public final static native int KN_DeviceStatusInfo_cellSignalStrength_get(long jarg1, KN_DeviceStatusInfo jarg1_);
  public final static native void KN_DeviceStatusInfo_cellSignalStrength_set(long jarg1, KN_DeviceStatusInfo jarg1_, int jarg2);
  public final static native int KN_DeviceStatusInfo_wifiSignalStrength_get(long jarg1, KN_DeviceStatusInfo jarg1_);
  public final static native void KN_DeviceStatusInfo_wifiSignalStrength_set(long jarg1, KN_DeviceStatusInfo jarg1_, int jarg2);
  /**
   * itemCount and telemetryList describe the list that the telemetry notification bridge hands to
   * Java; that bridge also passes an error wrapper, null when its address is zero.
   */
  public final static native int KN_DeviceTelemetryDetailList_itemCount_get(long jarg1, KN_DeviceTelemetryDetailList jarg1_);
  public final static native void KN_DeviceTelemetryDetailList_itemCount_set(long jarg1, KN_DeviceTelemetryDetailList jarg1_, int jarg2);
  public final static native long KN_DeviceTelemetryDetailList_telemetryList_get(long jarg1, KN_DeviceTelemetryDetailList jarg1_);
  public final static native void KN_DeviceTelemetryDetailList_telemetryList_set(long jarg1, KN_DeviceTelemetryDetailList jarg1_, long jarg2);
  /**
   * mdn is a String; telemetryInfoCount is a short and telemetryInfo an address, the pair
   * described by the setters that follow.
   */
  public final static native String KN_DeviceTelemetryDetails_mdn_get(long jarg1, KN_DeviceTelemetryDetails jarg1_);
  public final static native void KN_DeviceTelemetryDetails_mdn_set(long jarg1, KN_DeviceTelemetryDetails jarg1_, String jarg2);
  public final static native short KN_DeviceTelemetryDetails_telemetryInfoCount_get(long jarg1, KN_DeviceTelemetryDetails jarg1_);



    /**
     * The setter's parameters spell out the layout: the struct's address, the wrapper, then the
     * count as a short, so at most 32767 entries can be described.
     */
    public final static native void KN_DeviceTelemetryDetails_telemetryInfoCount_set(long lKN_DeviceTelemetryDetails, KN_DeviceTelemetryDetails _this, short telemetryInfoCount);
    public final static native long KN_DeviceTelemetryDetails_telemetryInfo_get(long lKN_DeviceTelemetryDetails, KN_DeviceTelemetryDetails _this);
    /**
     * The parameter name shows what is expected: the long returned by KN_TelemetryInfo_Array_cast.
     * Entries are built in a KN_TelemetryInfo_Array first, e.g. new_KN_TelemetryInfo_Array(2) with
     * setitem at 0 and 1, and telemetryInfoCount is set to 2 to match.
     */
    public final static native void KN_DeviceTelemetryDetails_telemetryInfo_set(long lKN_DeviceTelemetryDetails, KN_DeviceTelemetryDetails _this, long lKN_DeviceTelemetryInfo_Array_cast);
    /**
     * The save path crosses as a long address, not a String, so a Java path String cannot be
     * passed here directly. The attachment is given by its KN_MIAttachmentInfo address and
     * wrapper, and the attachment download status bridge carries a status constant, a
     * KN_MIFileInfo and an error constant.
     */
    public final static native short KN_DownloadAttachment(long lKN_MIAttachmentInfo, KN_MIAttachmentInfo KN_MIAttachmentInfo1, long lchSavePath, long userData);
    /**
     * enable is a short used as a switch, followed by the trailing userData long;
     * KN_EnableStatsForVideoCall uses the same short-then-long pair.
     */
    public final static native short KN_DualAudioForSameTalker(short enable, long userData);
    /**
     * KN_EmergencyAlertInfo is taken by KN_SendEmergencyAlert and wrapped for Java by the
     * emergency alert received bridge. alertType, cancelReason, emrgTargetType and updateReason
     * are ints; alertDeliveryInd and isAlertAck are short flags; auId, emrgTarget, userInEmrg and
     * userNameInEmrg are Strings.
     */
    public final static native short KN_EmergencyAlertInfo_alertDeliveryInd_get(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this);
    public final static native void KN_EmergencyAlertInfo_alertDeliveryInd_set(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this, short alertInd);
    public final static native int KN_EmergencyAlertInfo_alertType_get(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this);
    public final static native void KN_EmergencyAlertInfo_alertType_set(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this, int i);
    public final static native String KN_EmergencyAlertInfo_auId_get(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this);
    public final static native void KN_EmergencyAlertInfo_auId_set(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this, String auId);
    public final static native int KN_EmergencyAlertInfo_cancelReason_get(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this);
    public final static native void KN_EmergencyAlertInfo_cancelReason_set(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this, int i);
    public final static native int KN_EmergencyAlertInfo_emrgTargetType_get(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this);
    public final static native void KN_EmergencyAlertInfo_emrgTargetType_set(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this, int i);
    public final static native String KN_EmergencyAlertInfo_emrgTarget_get(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this);
    public final static native void KN_EmergencyAlertInfo_emrgTarget_set(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this, String emrgTarget);
    public final static native short KN_EmergencyAlertInfo_isAlertAck_get(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this);
    public final static native void KN_EmergencyAlertInfo_isAlertAck_set(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this, short isAlertAck);
    /**
     * sDeviceStatusInfo and sEmrgOrgLocation are nested structs of the same types as in
     * KN_CallSupplInfo, so status and location read from a call can be set into an alert through
     * their address and wrapper.
     */
    public final static native long KN_EmergencyAlertInfo_sDeviceStatusInfo_get(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this);
    public final static native void KN_EmergencyAlertInfo_sDeviceStatusInfo_set(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this, long lKN_DeviceStatusInfo, KN_DeviceStatusInfo KN_DeviceStatusInfo1);
    public final static native long KN_EmergencyAlertInfo_sEmrgOrgLocation_get(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this);
    public final static native void KN_EmergencyAlertInfo_sEmrgOrgLocation_set(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this, long lKN_LocationInfo, KN_LocationInfo KN_LocationInfo1);
    public final static native int KN_EmergencyAlertInfo_updateReason_get(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this);
    public final static native void KN_EmergencyAlertInfo_updateReason_set(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this, int i);
    public final static native String KN_EmergencyAlertInfo_userInEmrg_get(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this);
    public final static native void KN_EmergencyAlertInfo_userInEmrg_set(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this, String userInEmrg);
    public final static native String KN_EmergencyAlertInfo_userNameInEmrg_get(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this);
    public final static native void KN_EmergencyAlertInfo_userNameInEmrg_set(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this, String userNameInEmrg);
    /**
     * changeBitSet is a long, so it holds up to 64 bits and masks must be long too: (changeBitSet
     * & (1L << 40)) != 0 tests bit 40, whereas the int expression 1 << 40 shifts by 40 & 31 = 8
     * and tests bit 8. What each bit stands for is decided natively.
     */
    public final static native long KN_EmergencyConfigInfo_changeBitSet_get(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this);
    public final static native void KN_EmergencyConfigInfo_changeBitSet_set(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this, long changeBitSet);
    public final static native long KN_EmergencyConfigInfo_emrLocTimer_get(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this);
    public final static native void KN_EmergencyConfigInfo_emrLocTimer_set(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this, long emrLocTimer);
    /**
     * emrgCallMode, emrgDstType, emrgHardPTTMode and emrgTalkGrpSteeringMode are ints, as are
     * incomingEmrgAlertConfig and outgoingEmrgAlertConfig; emrgCancelReaonPopup,
     * selfEmrgCancelFlag and selfEmrgStartFlag are short flags. Each accessor reads or writes one
     * field only.
     */
    public final static native int KN_EmergencyConfigInfo_emrgCallMode_get(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this);
    public final static native void KN_EmergencyConfigInfo_emrgCallMode_set(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this, int emrgCallMode);
    public final static native short KN_EmergencyConfigInfo_emrgCancelReaonPopup_get(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this);
    public final static native void KN_EmergencyConfigInfo_emrgCancelReaonPopup_set(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this, short emrgCancelReaonPopup);
    /**
     * emrgDstNodeList takes the long from KN_EmergencyDestinationNode_Array_cast, as its parameter
     * name shows, so the destination nodes are built in that array helper before this setter is
     * called.
     */
    public final static native long KN_EmergencyConfigInfo_emrgDstNodeList_get(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this);
    public final static native void KN_EmergencyConfigInfo_emrgDstNodeList_set(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this, long lKN_EmergencyDestinationNode_Array_cast);
    public final static native int KN_EmergencyConfigInfo_emrgDstType_get(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this);
    public final static native void KN_EmergencyConfigInfo_emrgDstType_set(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this, int emrgDstType);
    public final static native int KN_EmergencyConfigInfo_emrgHardPTTMode_get(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this);
    public final static native void KN_EmergencyConfigInfo_emrgHardPTTMode_set(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this, int emrgHardPTTMode);
    public final static native int KN_EmergencyConfigInfo_emrgTalkGrpSteeringMode_get(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this);
    public final static native void KN_EmergencyConfigInfo_emrgTalkGrpSteeringMode_set(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this, int emrgTalkGrpSteeringMode);
    public final static native int KN_EmergencyConfigInfo_incomingEmrgAlertConfig_get(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this);
    public final static native void KN_EmergencyConfigInfo_incomingEmrgAlertConfig_set(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this, int i);
    public final static native int KN_EmergencyConfigInfo_outgoingEmrgAlertConfig_get(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this);
    public final static native void KN_EmergencyConfigInfo_outgoingEmrgAlertConfig_set(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this, int i);
    public final static native short KN_EmergencyConfigInfo_selfEmrgCancelFlag_get(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this);
    public final static native void KN_EmergencyConfigInfo_selfEmrgCancelFlag_set(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this, short selfEmrgCancelFlag);
    public final static native short KN_EmergencyConfigInfo_selfEmrgStartFlag_get(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this);
    public final static native void KN_EmergencyConfigInfo_selfEmrgStartFlag_set(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this, short selfEmrgStartFlag);
    /**
     * Array helper for destination nodes. frompointer is the reverse of cast: given an address
     * read back through emrgDstNodeList_get, it lets getitem step through the nodes by index.
     */
    public final static native long KN_EmergencyDestinationNode_Array_cast(long lKN_EmergencyDestinationNode_Array, KN_EmergencyDestinationNode_Array _this);
    public final static native long KN_EmergencyDestinationNode_Array_frompointer(long lKN_EmergencyDestinationNode_Array);
    public final static native long KN_EmergencyDestinationNode_Array_getitem(long lKN_EmergencyDestinationNode_Array, KN_EmergencyDestinationNode_Array _this, int index);
    public final static native void KN_EmergencyDestinationNode_Array_setitem(long lKN_EmergencyDestinationNode_Array, KN_EmergencyDestinationNode_Array _this, int index, long lKN_EmergencyDestinationNode, KN_EmergencyDestinationNode KN_EmergencyDestinationNode1);
    /**
     * entryPriority and entryType are ints and entryUri a String; each node is one element of the
     * destination list above.
     */
    public final static native int KN_EmergencyDestinationNode_entryPriority_get(long lKN_EmergencyDestinationNode, KN_EmergencyDestinationNode _this);
    public final static native void KN_EmergencyDestinationNode_entryPriority_set(long lKN_EmergencyDestinationNode, KN_EmergencyDestinationNode _this, int i);
    public final static native int KN_EmergencyDestinationNode_entryType_get(long lKN_EmergencyDestinationNode, KN_EmergencyDestinationNode _this);
    public final static native void KN_EmergencyDestinationNode_entryType_set(long lKN_EmergencyDestinationNode, KN_EmergencyDestinationNode _this, int i);
    public final static native String KN_EmergencyDestinationNode_entryUri_get(long lKN_EmergencyDestinationNode, KN_EmergencyDestinationNode _this);
    public final static native void KN_EmergencyDestinationNode_entryUri_set(long lKN_EmergencyDestinationNode, KN_EmergencyDestinationNode _this, String entryUri);
    /**
     * The emergency rejoin bridge wraps its argument as this type. isUserInEmrg is a short flag,
     * and emrgTargetType with emrgTarget matches the same-named pair in KN_EmergencyAlertInfo.
     */
    public final static native int KN_EmergencyRejoinInfo_emrgTargetType_get(long lKN_EmergencyRejoinInfo, KN_EmergencyRejoinInfo _this);
    public final static native void KN_EmergencyRejoinInfo_emrgTargetType_set(long lKN_EmergencyRejoinInfo, KN_EmergencyRejoinInfo _this, int emrgTargetType);
    public final static native String KN_EmergencyRejoinInfo_emrgTarget_get(long lKN_EmergencyRejoinInfo, KN_EmergencyRejoinInfo _this);
    public final static native void KN_EmergencyRejoinInfo_emrgTarget_set(long lKN_EmergencyRejoinInfo, KN_EmergencyRejoinInfo _this, String emrgTarget);
    public final static native short KN_EmergencyRejoinInfo_isUserInEmrg_get(long lKN_EmergencyRejoinInfo, KN_EmergencyRejoinInfo _this);
    public final static native void KN_EmergencyRejoinInfo_isUserInEmrg_set(long lKN_EmergencyRejoinInfo, KN_EmergencyRejoinInfo _this, short i);
    public final static native short KN_EnableStatsForVideoCall(short enable, long userData);
    /**
     * KN_EndCall takes a KN_CallDetail, while KN_EndMediaTransmissionReq and KN_EndVideoCall take
     * a bare long call id; the call ids that the call bridges pass through are longs as well.
     */
    public final static native short KN_EndCall(long lKN_CallDetail, KN_CallDetail KN_CallDetail1, long userData);
    public final static native short KN_EndMediaTransmissionReq(long callId, long userData);
    public final static native short KN_EndVideoCall(long videoCallId, short flag, long userData);
    /**
     * Four String fields. Version parts are text, so numeric comparison needs Integer.parseInt,
     * which throws NumberFormatException on input such as "2a", and comparing the Strings directly
     * orders "10" before "9".
     */
    public final static native String KN_EngineBuildInfo_buildDate_get(long lKN_EngineBuildInfo, KN_EngineBuildInfo _this);
    public final static native void KN_EngineBuildInfo_buildDate_set(long lKN_EngineBuildInfo, KN_EngineBuildInfo _this, String buildDate);
    public final static native String KN_EngineBuildInfo_majorVersion_get(long lKN_EngineBuildInfo, KN_EngineBuildInfo _this);
    public final static native void KN_EngineBuildInfo_majorVersion_set(long lKN_EngineBuildInfo, KN_EngineBuildInfo _this, String majorVersion);
    public final static native String KN_EngineBuildInfo_minorVersion_get(long lKN_EngineBuildInfo, KN_EngineBuildInfo _this);
    public final static native void KN_EngineBuildInfo_minorVersion_set(long lKN_EngineBuildInfo, KN_EngineBuildInfo _this, String minorVersion);
    public final static native String KN_EngineBuildInfo_patchNum_get(long lKN_EngineBuildInfo, KN_EngineBuildInfo _this);
    public final static native void KN_EngineBuildInfo_patchNum_set(long lKN_EngineBuildInfo, KN_EngineBuildInfo _this, String patchNum);
    /**
     * eExtAppIDType is an int, pExtAppIDContent a String and uiContentLen an int written
     * separately from the content.
     */
    public final static native int KN_ExtApplicationID_eExtAppIDType_get(long lKN_ExtApplicationID, KN_ExtApplicationID _this);
    public final static native void KN_ExtApplicationID_eExtAppIDType_set(long lKN_ExtApplicationID, KN_ExtApplicationID _this, int i);
    public final static native String KN_ExtApplicationID_pExtAppIDContent_get(long lKN_ExtApplicationID, KN_ExtApplicationID _this);
    public final static native void KN_ExtApplicationID_pExtAppIDContent_set(long lKN_ExtApplicationID, KN_ExtApplicationID _this, String pExtAppIDContent);
    public final static native int KN_ExtApplicationID_uiContentLen_get(long lKN_ExtApplicationID, KN_ExtApplicationID _this);
    public final static native void KN_ExtApplicationID_uiContentLen_set(long lKN_ExtApplicationID, KN_ExtApplicationID _this, int i);
    /**
     * Both size limits are longs, so values above 2147483647 fit without going negative.
     */
    public final static native long KN_FD_Config_Info_maxAutoDownloadFDFileSize_get(long lKN_FD_Config_Info, KN_FD_Config_Info _this);
    public final static native void KN_FD_Config_Info_maxAutoDownloadFDFileSize_set(long lKN_FD_Config_Info, KN_FD_Config_Info _this, long j);
    public final static native long KN_FD_Config_Info_maxFDFileSize_get(long lKN_FD_Config_Info, KN_FD_Config_Info _this);
    public final static native void KN_FD_Config_Info_maxFDFileSize_set(long lKN_FD_Config_Info, KN_FD_Config_Info _this, long j);
    /**
     * Array helper for favorites. KN_AddToFavorites takes one KN_FavoriteEntry by address and
     * wrapper, while KN_RemoveFromFavorites and KN_IsFavorite take a String id instead.
     */
    public final static native long KN_FavoriteEntry_Array_cast(long lKN_FavoriteEntry_Array, KN_FavoriteEntry_Array _this);
    public final static native long KN_FavoriteEntry_Array_frompointer(long lKN_FavoriteEntry_Array);
    public final static native long KN_FavoriteEntry_Array_getitem(long lKN_FavoriteEntry_Array, KN_FavoriteEntry_Array _this, int index);
    public final static native void KN_FavoriteEntry_Array_setitem(long lKN_FavoriteEntry_Array, KN_FavoriteEntry_Array _this, int index, long lKN_FavoriteEntry, KN_FavoriteEntry KN_FavoriteEntry1);
    public final static native String KN_FavoriteEntry_entryId_get(long lKN_FavoriteEntry, KN_FavoriteEntry _this);
    public final static native void KN_FavoriteEntry_entryId_set(long lKN_FavoriteEntry, KN_FavoriteEntry _this, String entryId);
    public final static native int KN_FavoriteEntry_entryType_get(long lKN_FavoriteEntry, KN_FavoriteEntry _this);
    public final static native void KN_FavoriteEntry_entryType_set(long lKN_FavoriteEntry, KN_FavoriteEntry _this, int i);
    /**
     * KN_FetchAuthorizedUsers and KN_FetchUserProfiles take only the userData long; nothing else
     * is passed.
     */
    public final static native short KN_FetchAuthorizedUsers(long userData);
    /**
     * dataId and i1 are ints and dataDataPtr an address; KN_UpdateGenericData has the same int,
     * int, long, long shape.
     */
    public final static native short KN_FetchGenericData(int dataId, int i1, long dataDataPtr, long userData);
    public final static native short KN_FetchUserProfiles(long userData);
    /**
     * Metadata for file distribution. chFileCreationDate, chFileModifiedDate, chFileReadDate and
     * chFileAvailableUntil are Strings, so any date parsing falls to the caller; chContentDuration
     * and uiFileSize are longs and bAutoDownload a short flag.
     */
    public final static native short KN_FileMetadataInfo_bAutoDownload_get(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this);
    public final static native void KN_FileMetadataInfo_bAutoDownload_set(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this, short i);
    public final static native long KN_FileMetadataInfo_chContentDuration_get(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this);
    public final static native void KN_FileMetadataInfo_chContentDuration_set(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this, long i);
    public final static native String KN_FileMetadataInfo_chFileAvailableUntil_get(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this);
    public final static native void KN_FileMetadataInfo_chFileAvailableUntil_set(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this, String i);
    public final static native String KN_FileMetadataInfo_chFileCreationDate_get(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this);
    public final static native void KN_FileMetadataInfo_chFileCreationDate_set(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this, String i);
    public final static native String KN_FileMetadataInfo_chFileHash_get(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this);
    public final static native void KN_FileMetadataInfo_chFileHash_set(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this, String i);
    public final static native String KN_FileMetadataInfo_chFileModifiedDate_get(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this);
    public final static native void KN_FileMetadataInfo_chFileModifiedDate_set(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this, String i);
    public final static native String KN_FileMetadataInfo_chFileName_get(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this);
    public final static native void KN_FileMetadataInfo_chFileName_set(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this, String i);
    public final static native String KN_FileMetadataInfo_chFilePath_get(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this);
    public final static native void KN_FileMetadataInfo_chFilePath_set(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this, String i);
    public final static native String KN_FileMetadataInfo_chFileReadDate_get(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this);
    public final static native void KN_FileMetadataInfo_chFileReadDate_set(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this, String i);
    public final static native String KN_FileMetadataInfo_chFileType_get(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this);
    public final static native void KN_FileMetadataInfo_chFileType_set(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this, String i);
    public final static native String KN_FileMetadataInfo_sDownloadURL_get(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this);
    public final static native void KN_FileMetadataInfo_sDownloadURL_set(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this, String sDownloadURL);
    public final static native long KN_FileMetadataInfo_uiFileSize_get(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this);
    public final static native void KN_FileMetadataInfo_uiFileSize_set(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this, long i);
    /**
     * The phone number goes in as a String and the alias as a byte[] with an int beside it;
     * outputPtr is an address, not a Java object, and userData comes last.
     */
    public final static native short KN_Format_PhoneNumber(String phoneNumber, int i1, byte[] aliasName, int i2, long outputPtr, long userData);
    /**
     * latitude and longitude are read as Strings; KN_LocationInfo and KN_Location_Info keep
     * coordinates as text too, so values read here can be written to those structs without
     * parsing.
     */
    public final static native String KN_GPS_Info_latitude_get(long lKN_GPS_Info, KN_GPS_Info _this);
    public final static native void KN_GPS_Info_latitude_set(long lKN_GPS_Info, KN_GPS_Info _this, long latitude);
    public final static native String KN_GPS_Info_longitude_get(long lKN_GPS_Info, KN_GPS_Info _this);
    public final static native void KN_GPS_Info_longitude_set(long lKN_GPS_Info, KN_GPS_Info _this, long longitude);
    /**
     * Array helper for generic argument structs; each element has an int dataType, a data field
     * held as a bare address, and an int genericStringArrayLen.
     */
    public final static native long KN_GenericArgStructure_Array_cast(long lKN_GenericArgStructure_Array, KN_GenericArgStructure_Array _this);
    public final static native long KN_GenericArgStructure_Array_frompointer(long lKN_GenericArgStructure_Array);
    public final static native long KN_GenericArgStructure_Array_getitem(long lKN_GenericArgStructure_Array, KN_GenericArgStructure_Array _this, int index);
    public final static native void KN_GenericArgStructure_Array_setitem(long lKN_GenericArgStructure_Array, KN_GenericArgStructure_Array _this, int index, long lKN_GenericArgStructure, KN_GenericArgStructure KN_GenericArgStructure1);
    public final static native int KN_GenericArgStructure_dataType_get(long lKN_GenericArgStructure, KN_GenericArgStructure _this);
    public final static native void KN_GenericArgStructure_dataType_set(long lKN_GenericArgStructure, KN_GenericArgStructure _this, int i);
    public final static native long KN_GenericArgStructure_data_get(long lKN_GenericArgStructure, KN_GenericArgStructure _this);
    public final static native void KN_GenericArgStructure_data_set(long lKN_GenericArgStructure, KN_GenericArgStructure _this, long data);
    public final static native int KN_GenericArgStructure_genericStringArrayLen_get(long lKN_GenericArgStructure, KN_GenericArgStructure _this);
    public final static native void KN_GenericArgStructure_genericStringArrayLen_set(long lKN_GenericArgStructure, KN_GenericArgStructure _this, int genericStringArrayLen);
    /**
     * eventID is an int and jsonDataLen a long. The generic info bridge wraps its first argument
     * as this type and its second as an error pointer wrapper, passing null for either when the
     * address is zero.
     */
    public final static native int KN_GenericEventInfo_eventID_get(long lKN_GenericEventInfo, KN_GenericEventInfo _this);
    public final static native void KN_GenericEventInfo_eventID_set(long lKN_GenericEventInfo, KN_GenericEventInfo _this, int i);
    public final static native long KN_GenericEventInfo_jsonDataLen_get(long lKN_GenericEventInfo, KN_GenericEventInfo _this);
    public final static native void KN_GenericEventInfo_jsonDataLen_set(long lKN_GenericEventInfo, KN_GenericEventInfo _this, long jsonDataLen);
    /**
     * jsonData is a String; parsing the JSON is left to the caller, and jsonDataLen is written
     * separately.
     */
    public final static native String KN_GenericEventInfo_jsonData_get(long lKN_GenericEventInfo, KN_GenericEventInfo _this);
    public final static native void KN_GenericEventInfo_jsonData_set(long lKN_GenericEventInfo, KN_GenericEventInfo _this, String jsonString);
    /**
     * Array helper for KN_GenericString, the text holder used by KN_Map_Provider_Info_Ex,
     * KN_SM_TEXT and KN_StatusMessageText fields.
     */
    public final static native long KN_GenericString_Array_cast(long lKN_GenericString_Array, KN_GenericString_Array _this);
    public final static native long KN_GenericString_Array_frompointer(long lKN_GenericString_Array);
    public final static native long KN_GenericString_Array_getitem(long lKN_GenericString_Array, KN_GenericString_Array _this, int index);
    public final static native void KN_GenericString_Array_setitem(long lKN_GenericString_Array, KN_GenericString_Array _this, int index, long lKN_GenericString, KN_GenericString KN_GenericString1);
    /**
     * bufLen and bufSize are separate ints beside the pbuf String, and the accessors derive
     * neither from pbuf, so a caller writing text through pbuf_set updates them itself if they are
     * to match the text.
     */
    public final static native int KN_GenericString_bufLen_get(long lKN_GenericString, KN_GenericString _this);
    public final static native void KN_GenericString_bufLen_set(long lKN_GenericString, KN_GenericString _this, int i);
    public final static native int KN_GenericString_bufSize_get(long lKN_GenericString, KN_GenericString _this);
    public final static native void KN_GenericString_bufSize_set(long lKN_GenericString, KN_GenericString _this, int i);
    public final static native String KN_GenericString_pbuf_get(long lKN_GenericString, KN_GenericString _this);
    public final static native void KN_GenericString_pbuf_set(long lKN_GenericString, KN_GenericString _this, String pbuf);
    /**
     * Get calls of this kind take a long output address, here listPtr, plus userData. The pointer
     * helpers near the end of the class supply such addresses: new_intp() allocates one int,
     * intp_cast gives the address to pass, intp_value reads it back, and delete_intp frees it.
     */
    public final static native short KN_GetActiveBearerType(long listPtr, long userData);
    /**
     * featureSet is a byte[] and outputPtr an address; KN_GetEngineActiveFeatureSet takes the same
     * byte[] and address but has no trailing userData.
     */
    public final static native short KN_GetActiveFeatureSet(byte[] featureSet, long outputPtr, long userData);
    public final static native short KN_GetActiveTGScListId(byte[] chDefaultTgscListId, long chDefaultTgscListIdPtr, long userData);
    public final static native short KN_GetAllCallHistThreads(int callType, long chNextIndicator, long userData);
    public final static native short KN_GetAllContactsInfo(int i, long id, long userData);
    public final static native short KN_GetAllFavoritesInfo(int callType, int id, long sEntryId, long userData);
    public final static native short KN_GetAllGroupsInfo(int roomType, int groupsCount, long chGroupID, long userData);
    public final static native short KN_GetAllTGScLists(long chNextIndicator, long listPtr, long userData);
    public final static native short KN_GetAutoLoginState(long loginEnabled, long userData);
    /**
     * Three identical triples of byte[], int and long come before the final address. Because every
     * triple has the same types, swapping two whole triples still compiles, so the order of the
     * buffers is checked by nothing but the native result.
     */
    public final static native short KN_GetCDEDialPlan(byte[] i1, int i2, long i3, byte[] i4, int i5, long i6, byte[] i7, int i8, long i9, long idDataDataPtr);
    public final static native short KN_GetCallHistRecDetails(long usSearchIndex, long recordId, KN_CallHistRecDetails KN_CallHistRecDetails1, long userData);
    public final static native short KN_GetCallHistThreadParticipants(String callId, long usSearchIndex, KN_CallHistCallParticipants KN_CallHistCallParticipants1, long userData);
    public final static native short KN_GetCallHistThreadedCallRecs(String callId, int callType, long usSearchIndex, long userData);
    /**
     * KN_GetCallInfo takes a search index and an id address, then a KN_CallInfo wrapper and
     * userData; the id crosses as an address, not as a value.
     */
    public final static native short KN_GetCallInfo(long usSearchIndex, long lpbChId, KN_CallInfo KN_CallInfo1, long userData);
    public final static native short KN_GetCampInfo(long lMaxReceivedReports, KN_CampInfo KN_CampInfo1, long userData);
    /**
     * id is an int, chCallID a byte[], and lpsOngoingCallInfo a bare address rather than a
     * KN_CallInfo wrapper, so no Java object accompanies it.
     */
    public final static native short KN_GetCampedGroupId(int id, byte[] chCallID, long usSearchIndex, long lpsOngoingCallInfo);
    public final static native short KN_GetCampingState(long campingState, long userData);
    public final static native short KN_GetCarrierType(long listPtr, long userData);
    /**
     * pCount is an address, so any count produced lands in that memory rather than in the short
     * result.
     */
    public final static native short KN_GetChannelGroupCount(long pCount, long userData);
    public final static native short KN_GetChannelGroupList(long chNextIndicator, long listPtr, long userData);
    public final static native short KN_GetClientType(long clientType, long userData);
    public final static native short KN_GetConfigInfo(int feature, long id, long userData);
    public final static native short KN_GetDeliveryReport(String msgId, long usSearchIndex, long lMaxReceivedReports, KN_Delivery_Report Delivery_Report_Input, long userData);
    public final static native short KN_GetDeviceActState(long deviceActState, long userData);
    public final static native short KN_GetDeviceLoginType(long deviceLoginType, long userData);
    public final static native short KN_GetDiscreteListeningServiceState(String chServiceNumber, long discreteListeningServiceUserState, long userData);
    /**
     * KN_GetEngineActiveFeatureSet has no userData argument, unlike KN_GetActiveFeatureSet, which
     * takes the same byte[] and address plus a trailing long.
     */
    public final static native short KN_GetEngineActiveFeatureSet(byte[] featureSet, long activeFeatureSetPtr);
    public final static native short KN_GetEngineBuildInfo(long majorVersion, KN_EngineBuildInfo KN_EngineBuildInfo1, long userData);
    public final static native short KN_GetFavoritesCount(int callType, long featureSetPtr, long userData);
    public final static native short KN_GetFloorStatus(long lcResponsee, long feeatureId, long userData);
    /**
     * chGroupId is a String and the KN_GroupInfo wrapper follows a long alias address; size is an
     * int, and the draft group id and callId are both longs, so their order is not checked by the
     * compiler.
     */
    public final static native short KN_GetGroupInfo(String chGroupId, long sAliasName, KN_GroupInfo KN_GroupInfo1, int size, long chDraftOrConfGrpId, long callId);


  public final static native short KN_GetGroupName(String jarg1, short jarg2, byte[] jarg3, long jarg4, long jarg5);
  public final static native short KN_GetGroupStatus(String jarg1, long jarg2, long jarg3);
  public final static native short KN_GetGroupStatusMessageValues(String jarg1, int jarg2, long jarg3, long jarg4);
  public final static native short KN_GetGroupType(String jarg1, long jarg2, long jarg3);
  public final static native short KN_GetIdOfContactGroup(int jarg1, String jarg2, long jarg3, long jarg4);
  public final static native short KN_GetKUIDPrefix(byte[] jarg1, long jarg2, long jarg3);
  public final static native short KN_GetLocationPublishInterval(long jarg1, long jarg2);
  /**
   * The only call here taking no arguments and returning an int rather than a short; the int is
   * returned as is.
   */
  public final static native int KN_GetMaxAdhocGrpSizeValue();
  public final static native short KN_GetMaxFavoriteCount(int jarg1, long jarg2, long jarg3);
  public final static native short KN_GetMaxGroupMembersLimit(int jarg1, long jarg2, long jarg3);
  public final static native short KN_GetMaxGroupsLimit(int jarg1, long jarg2, long jarg3);
  public final static native short KN_GetMaxNumOfContacts(long jarg1, long jarg2);
  public final static native short KN_GetMemberInfo(String jarg1, String jarg2, long jarg3, KN_MemberInfo jarg4, long jarg5);
  public final static native short KN_GetMemberName(String jarg1, String jarg2, short jarg3, byte[] jarg4, long jarg5, long jarg6);
  public final static native short KN_GetMemberPresenceStatus(String jarg1, long jarg2, long jarg3);
  public final static native short KN_GetNoOfGroupsInTGScList(String jarg1, long jarg2, long jarg3);
  public final static native short KN_GetNoOfTGScLists(long jarg1, long jarg2);
  public final static native short KN_GetNumOfCallHistThreadedCallRecs(String jarg1, long jarg2, long jarg3);
  public final static native short KN_GetNumOfCallHistThreads(long jarg1, long jarg2);
  public final static native short KN_GetNumOfContactByType(long jarg1, long jarg2, long jarg3);
  public final static native short KN_GetNumOfContactMembers(long jarg1, long jarg2);
  public final static native short KN_GetNumOfGroupMembers(String jarg1, long jarg2, long jarg3);
  public final static native short KN_GetNumOfGroupStatusMessages(String jarg1, long jarg2, long jarg3);
  /**
   * KN_GetNumOfGroups takes an int type, then an address for the result and userData;
   * KN_GetNumOfGroupMembers and KN_GetNumOfGroupStatusMessages take a group id String in place of
   * the int.
   */
  public final static native short KN_GetNumOfGroups(int jarg1, long jarg2, long jarg3);
  public final static native short KN_GetProfileMDN(byte[] jarg1, long jarg2, long jarg3);
  /**
   * KN_GetSelectedProfile and KN_SetSelectedProfile both take a KN_UserProfile by address and
   * wrapper plus userData, so the same struct type serves reading and writing the selection.
   */
  public final static native short KN_GetSelectedProfile(long jarg1, KN_UserProfile jarg2, long jarg3);
  public final static native short KN_GetSelfMobileNumber(byte[] jarg1, long jarg2, long jarg3);
  public final static native short KN_GetSelfNameBlockingStatus(long jarg1);
  /**
   * Takes the group id String, a KN_CallPermissionInfo by address and wrapper, an int and
   * userData; the three permission ints are read through the KN_CallPermissionInfo accessors.
   */
  public final static native short KN_GetSubscriberGroupCallPermission(String jarg1, long jarg2, KN_CallPermissionInfo jarg3, int jarg4, long jarg5);
  public final static native short KN_GetSubscriberName(byte[] jarg1, int jarg2, long jarg3, long jarg4);
  public final static native short KN_GetSubscriberPresenceStatus(long jarg1, long jarg2);
  public final static native short KN_GetSubscriptionStatus(long jarg1, long jarg2);
  public final static native short KN_GetSubscriptionType(long jarg1, long jarg2);
  /**
   * KN_GetSupportedSourcesForVideoCall takes a KN_VideoSourceList. The types allow walking its
   * entries with KN_VideoSource_Array: frompointer on the sources address, then getitem for
   * indexes below count.
   */
  public final static native short KN_GetSupportedSourcesForVideoCall(long jarg1, KN_VideoSourceList jarg2, long jarg3);
  /**
   * KN_GetTGScList takes the list id String, a KN_TGSc_List_Info wrapper and three longs, two
   * before the wrapper and two after.
   */
  public final static native short KN_GetTGScList(String jarg1, long jarg2, KN_TGSc_List_Info jarg3, long jarg4, long jarg5, long jarg6);
  public final static native short KN_GetTGScMode(long jarg1);
  public final static native short KN_GetTUSMSAddress(byte[] jarg1, long jarg2, long jarg3);
  /**
   * KN_GetTalkerInfo takes two longs, a KN_TalkerInfo wrapper and userData; pCurrentTalker in
   * KN_TalkerInfo is a nested KN_MemberIdentity.
   */
  public final static native short KN_GetTalkerInfo(long jarg1, long jarg2, KN_TalkerInfo jarg3, long jarg4);
  public final static native short KN_GetTargetUserServiceState(String jarg1, long jarg2, long jarg3);
  /**
   * changeBit is read as an int but written as a Java char, an unsigned 16-bit type, so a value
   * from the getter needs a cast to be written back: (char) 65 is 'A', and a negative int such as
   * -1 becomes 65535.
   */
  public final static native int KN_GroupDataFromServer_changeBit_get(long jarg1, KN_GroupDataFromServer jarg2);
  public final static native void KN_GroupDataFromServer_changeBit_set(long jarg1, KN_GroupDataFromServer jarg2, char jarg3);
  /**
   * mCallPermInfo is a nested KN_CallPermissionInfo; mClientType, mContactType and mIsLocWatcher
   * are ints, mName and mUri Strings.
   */
  public final static native long KN_GroupDataFromServer_mCallPermInfo_get(long jarg1, KN_GroupDataFromServer jarg2);
  public final static native void KN_GroupDataFromServer_mCallPermInfo_set(long jarg1, KN_GroupDataFromServer jarg2, long jarg3, KN_CallPermissionInfo jarg4);
  public final static native int KN_GroupDataFromServer_mClientType_get(long jarg1, KN_GroupDataFromServer jarg2);
  public final static native void KN_GroupDataFromServer_mClientType_set(long jarg1, KN_GroupDataFromServer jarg2, int jarg3);
  public final static native int KN_GroupDataFromServer_mContactType_get(long jarg1, KN_GroupDataFromServer jarg2);
  public final static native void KN_GroupDataFromServer_mContactType_set(long jarg1, KN_GroupDataFromServer jarg2, int jarg3);
  public final static native int KN_GroupDataFromServer_mIsLocWatcher_get(long jarg1, KN_GroupDataFromServer jarg2);
  public final static native void KN_GroupDataFromServer_mIsLocWatcher_set(long jarg1, KN_GroupDataFromServer jarg2, int jarg3);
  public final static native String KN_GroupDataFromServer_mName_get(long jarg1, KN_GroupDataFromServer jarg2);
  public final static native void KN_GroupDataFromServer_mName_set(long jarg1, KN_GroupDataFromServer jarg2, String jarg3);
  /**
   * mSupervisor follows the same int-read, char-write form as changeBit, so the same cast applies
   * when copying a read value back.
   */
  public final static native int KN_GroupDataFromServer_mSupervisor_get(long jarg1, KN_GroupDataFromServer jarg2);
  public final static native void KN_GroupDataFromServer_mSupervisor_set(long jarg1, KN_GroupDataFromServer jarg2, char jarg3);
  public final static native String KN_GroupDataFromServer_mUri_get(long jarg1, KN_GroupDataFromServer jarg2);
  public final static native void KN_GroupDataFromServer_mUri_set(long jarg1, KN_GroupDataFromServer jarg2, String jarg3);
  /**
   * ChangeType is also read as an int and written as a char; NumberOfElemet, spelled as here, and
   * deltaList are separate fields written by separate calls.
   */
  public final static native int KN_GroupDeltaInfo_ChangeType_get(long jarg1, KN_GroupDeltaInfo jarg2);
  public final static native void KN_GroupDeltaInfo_ChangeType_set(long jarg1, KN_GroupDeltaInfo jarg2, char jarg3);
  public final static native int KN_GroupDeltaInfo_NumberOfElemet_get(long jarg1, KN_GroupDeltaInfo jarg2);
  public final static native void KN_GroupDeltaInfo_NumberOfElemet_set(long jarg1, KN_GroupDeltaInfo jarg2, int jarg3);
  public final static native int KN_GroupDeltaInfo_SizeOfDeltaStruct_get(long jarg1, KN_GroupDeltaInfo jarg2);
  public final static native long KN_GroupDeltaInfo_deltaList_get(long jarg1, KN_GroupDeltaInfo jarg2);
  public final static native void KN_GroupDeltaInfo_deltaList_set(long jarg1, KN_GroupDeltaInfo jarg2, long jarg3);
  public final static native String KN_GroupDeltaInfo_groupId_get(long jarg1, KN_GroupDeltaInfo jarg2);
  public final static native void KN_GroupDeltaInfo_groupId_set(long jarg1, KN_GroupDeltaInfo jarg2, String jarg3);
  public final static native int KN_GroupDeltaInfo_groupMemberCount_get(long jarg1, KN_GroupDeltaInfo jarg2);
  public final static native void KN_GroupDeltaInfo_groupMemberCount_set(long jarg1, KN_GroupDeltaInfo jarg2, int jarg3);
  public final static native String KN_GroupDeltaInfo_groupName_get(long jarg1, KN_GroupDeltaInfo jarg2);
  public final static native void KN_GroupDeltaInfo_groupName_set(long jarg1, KN_GroupDeltaInfo jarg2, String jarg3);
  /**
   * groupprivilegeBitSet is read as an int but written as a long. An int widens to long by sign
   * extension, so -1 becomes -1L and 0x80000000 becomes 0xFFFFFFFF80000000L; a value read and
   * written straight back keeps its low 32 bits.
   */
  public final static native int KN_GroupDeltaInfo_groupprivilegeBitSet_get(long jarg1, KN_GroupDeltaInfo jarg2);
  public final static native void KN_GroupDeltaInfo_groupprivilegeBitSet_set(long jarg1, KN_GroupDeltaInfo jarg2, long jarg3);
  public final static native int KN_GroupDeltaInfo_grpAttr_get(long jarg1, KN_GroupDeltaInfo jarg2);
  public final static native void KN_GroupDeltaInfo_grpAttr_set(long jarg1, KN_GroupDeltaInfo jarg2, int jarg3);
  /**
   * privilegeBitSet is a long in both directions, unlike groupprivilegeBitSet beside it.
   */
  public final static native long KN_GroupDeltaInfo_privilegeBitSet_get(long jarg1, KN_GroupDeltaInfo jarg2);
  public final static native void KN_GroupDeltaInfo_privilegeBitSet_set(long jarg1, KN_GroupDeltaInfo jarg2, long jarg3);
  /**
   * KN_GetGroupInfo takes a struct of this type by address and wrapper, and KN_GroupInfo_Array
   * holds several. ABDGOwnerUri, groupId and groupName are Strings; MCXGroupValue, attrType,
   * groupStatus and groupType are ints.
   */
  public final static native String KN_GroupInfo_ABDGOwnerUri_get(long jarg1, KN_GroupInfo jarg2);
  public final static native void KN_GroupInfo_ABDGOwnerUri_set(long jarg1, KN_GroupInfo jarg2, String jarg3);
  public final static native long KN_GroupInfo_Array_cast(long jarg1, KN_GroupInfo_Array jarg2);
  public final static native long KN_GroupInfo_Array_frompointer(long jarg1);
  public final static native long KN_GroupInfo_Array_getitem(long jarg1, KN_GroupInfo_Array jarg2, int jarg3);
  public final static native void KN_GroupInfo_Array_setitem(long jarg1, KN_GroupInfo_Array jarg2, int jarg3, long jarg4, KN_GroupInfo jarg5);
  public final static native int KN_GroupInfo_MCXGroupValue_get(long jarg1, KN_GroupInfo jarg2);
  public final static native void KN_GroupInfo_MCXGroupValue_set(long jarg1, KN_GroupInfo jarg2, int jarg3);
  public final static native int KN_GroupInfo_attrType_get(long jarg1, KN_GroupInfo jarg2);
  public final static native void KN_GroupInfo_attrType_set(long jarg1, KN_GroupInfo jarg2, int jarg3);
  /**
   * availableMembers and totalGroupMembers are shorts, so each holds at most 32767; nothing here
   * checks that availableMembers stays at or below totalGroupMembers.
   */
  public final static native short KN_GroupInfo_availableMembers_get(long jarg1, KN_GroupInfo jarg2);
  public final static native void KN_GroupInfo_availableMembers_set(long jarg1, KN_GroupInfo jarg2, short jarg3);
  /**
   * bIsExtCorpGroup, bIsLocWatcher, bStatusMessageAllowed and isFavorite are short flags, tested
   * with != 0.
   */
  public final static native short KN_GroupInfo_bIsExtCorpGroup_get(long jarg1, KN_GroupInfo jarg2);
  public final static native void KN_GroupInfo_bIsExtCorpGroup_set(long jarg1, KN_GroupInfo jarg2, short jarg3);
  public final static native short KN_GroupInfo_bIsLocWatcher_get(long jarg1, KN_GroupInfo jarg2);
  public final static native void KN_GroupInfo_bIsLocWatcher_set(long jarg1, KN_GroupInfo jarg2, short jarg3);
  public final static native short KN_GroupInfo_bStatusMessageAllowed_get(long jarg1, KN_GroupInfo jarg2);
  public final static native void KN_GroupInfo_bStatusMessageAllowed_set(long jarg1, KN_GroupInfo jarg2, short jarg3);
  public final static native String KN_GroupInfo_groupId_get(long jarg1, KN_GroupInfo jarg2);
  public final static native void KN_GroupInfo_groupId_set(long jarg1, KN_GroupInfo jarg2, String jarg3);
  public final static native String KN_GroupInfo_groupName_get(long jarg1, KN_GroupInfo jarg2);
  public final static native void KN_GroupInfo_groupName_set(long jarg1, KN_GroupInfo jarg2, String jarg3);
  /**
   * groupPrivilegeBitSet has the same int-read, long-write form as in KN_GroupDeltaInfo;
   * sCallPermInfo is a nested KN_CallPermissionInfo.
   */
  public final static native int KN_GroupInfo_groupPrivilegeBitSet_get(long jarg1, KN_GroupInfo jarg2);
  public final static native void KN_GroupInfo_groupPrivilegeBitSet_set(long jarg1, KN_GroupInfo jarg2, long jarg3);
  public final static native int KN_GroupInfo_groupStatus_get(long jarg1, KN_GroupInfo jarg2);
  public final static native void KN_GroupInfo_groupStatus_set(long jarg1, KN_GroupInfo jarg2, int jarg3);
  public final static native int KN_GroupInfo_groupType_get(long jarg1, KN_GroupInfo jarg2);
  public final static native void KN_GroupInfo_groupType_set(long jarg1, KN_GroupInfo jarg2, int jarg3);
  public final static native short KN_GroupInfo_isFavorite_get(long jarg1, KN_GroupInfo jarg2);
  public final static native void KN_GroupInfo_isFavorite_set(long jarg1, KN_GroupInfo jarg2, short jarg3);
  public final static native long KN_GroupInfo_sCallPermInfo_get(long jarg1, KN_GroupInfo jarg2);
  public final static native void KN_GroupInfo_sCallPermInfo_set(long jarg1, KN_GroupInfo jarg2, long jarg3, KN_CallPermissionInfo jarg4);
  public final static native short KN_GroupInfo_totalGroupMembers_get(long jarg1, KN_GroupInfo jarg2);
  public final static native void KN_GroupInfo_totalGroupMembers_set(long jarg1, KN_GroupInfo jarg2, short jarg3);
  /**
   * eConcludedIpPref and eFallbackIpPref are ints; sAvailNwkInfo is a nested KN_NWK_INFO with its
   * own int fields.
   */
  public final static native int KN_IP_PREF_INFO_eConcludedIpPref_get(long jarg1, KN_IP_PREF_INFO jarg2);
  public final static native void KN_IP_PREF_INFO_eConcludedIpPref_set(long jarg1, KN_IP_PREF_INFO jarg2, int jarg3);
  public final static native int KN_IP_PREF_INFO_eFallbackIpPref_get(long jarg1, KN_IP_PREF_INFO jarg2);
  public final static native void KN_IP_PREF_INFO_eFallbackIpPref_set(long jarg1, KN_IP_PREF_INFO jarg2, int jarg3);
  public final static native long KN_IP_PREF_INFO_sAvailNwkInfo_get(long jarg1, KN_IP_PREF_INFO jarg2);
  public final static native void KN_IP_PREF_INFO_sAvailNwkInfo_set(long jarg1, KN_IP_PREF_INFO jarg2, long jarg3, KN_NWK_INFO jarg4);
  /**
   * KN_InCallDTMF takes a long, the digits as a String and userData; KN_MemberIdentity also has a
   * dtmf String.
   */
  public final static native short KN_InCallDTMF(long jarg1, String jarg2, long jarg3);
  public final static native short KN_InitAlarmEngine(short jarg1, long jarg2);
  /**
   * KN_InitEngine belongs with KN_StartEngine, KN_StopEngine and KN_ShutdownEngine; the init
   * complete bridge hands Java a KN_STATUS and a KN_ERROR constant. This class puts no guard
   * between these calls, so calling them out of order is caught, if at all, on the native side.
   */
  public final static native short KN_InitEngine(long jarg1);
  public final static native short KN_IsFavorite(String jarg1, long jarg2);
  /**
   * KN_KAPBtSendMsgResp and KN_KAPBtSendMsgWithParam take an int first, the second with an extra
   * address before userData; incoming messages come through the KapBt message bridge as an event
   * constant and two untyped pointers.
   */
  public final static native short KN_KAPBtSendMsgResp(int jarg1, long jarg2);
  public final static native short KN_KAPBtSendMsgWithParam(int jarg1, long jarg2, long jarg3);
  /**
   * countList is an int, isSub a short flag, subList a bare long and subType an int;
   * KN_SubscribeLocation takes a wrapper of this struct, a long and a String[].
   */
  public final static native int KN_LOC_SUB_T_countList_get(long jarg1, KN_LOC_SUB_T jarg2);
  public final static native void KN_LOC_SUB_T_countList_set(long jarg1, KN_LOC_SUB_T jarg2, int jarg3);
  public final static native short KN_LOC_SUB_T_isSub_get(long jarg1, KN_LOC_SUB_T jarg2);
  public final static native void KN_LOC_SUB_T_isSub_set(long jarg1, KN_LOC_SUB_T jarg2, short jarg3);
  public final static native long KN_LOC_SUB_T_subList_get(long jarg1, KN_LOC_SUB_T jarg2);
  public final static native void KN_LOC_SUB_T_subList_set(long jarg1, KN_LOC_SUB_T jarg2, long jarg3);
  public final static native int KN_LOC_SUB_T_subType_get(long jarg1, KN_LOC_SUB_T jarg2);
  public final static native void KN_LOC_SUB_T_subType_set(long jarg1, KN_LOC_SUB_T jarg2, int jarg3);
  /**
   * Every KN_LocationInfo field is a String, numeric ones included, so Double.parseDouble("12.5")
   * gives 12.5 but an empty string throws NumberFormatException; code doing arithmetic on latitude
   * or accuracy checks for empty text first.
   */
  public final static native String KN_LocationInfo_cellId_get(long jarg1, KN_LocationInfo jarg2);
  public final static native void KN_LocationInfo_cellId_set(long jarg1, KN_LocationInfo jarg2, String jarg3);
  public final static native String KN_LocationInfo_horiztlAccuracy_get(long jarg1, KN_LocationInfo jarg2);
  public final static native void KN_LocationInfo_horiztlAccuracy_set(long jarg1, KN_LocationInfo jarg2, String jarg3);
  public final static native String KN_LocationInfo_lac_get(long jarg1, KN_LocationInfo jarg2);
  public final static native void KN_LocationInfo_lac_set(long jarg1, KN_LocationInfo jarg2, String jarg3);
  public final static native String KN_LocationInfo_latitude_get(long jarg1, KN_LocationInfo jarg2);
  public final static native void KN_LocationInfo_latitude_set(long jarg1, KN_LocationInfo jarg2, String jarg3);
  public final static native String KN_LocationInfo_longitude_get(long jarg1, KN_LocationInfo jarg2);
  public final static native void KN_LocationInfo_longitude_set(long jarg1, KN_LocationInfo jarg2, String jarg3);
  public final static native String KN_LocationInfo_mcc_get(long jarg1, KN_LocationInfo jarg2);
  public final static native void KN_LocationInfo_mcc_set(long jarg1, KN_LocationInfo jarg2, String jarg3);
  public final static native String KN_LocationInfo_mnc_get(long jarg1, KN_LocationInfo jarg2);
  public final static native void KN_LocationInfo_mnc_set(long jarg1, KN_LocationInfo jarg2, String jarg3);
  public final static native String KN_LocationInfo_timeStamp_get(long jarg1, KN_LocationInfo jarg2);
  public final static native void KN_LocationInfo_timeStamp_set(long jarg1, KN_LocationInfo jarg2, String jarg3);
  /**
   * emerConfig and nonEmerConfig are two KN_Location_ConfigParams structs, read by address and
   * wrapped. The location config bridge gives Java a wrapper of this type, or null for address
   * zero.
   */
  public final static native long KN_Location_ConfigInfo_emerConfig_get(long jarg1, KN_Location_ConfigInfo jarg2);
  public final static native void KN_Location_ConfigInfo_emerConfig_set(long jarg1, KN_Location_ConfigInfo jarg2, long jarg3, KN_Location_ConfigParams jarg4);
  public final static native long KN_Location_ConfigInfo_maxGpsTimeout_get(long jarg1, KN_Location_ConfigInfo jarg2);
  public final static native void KN_Location_ConfigInfo_maxGpsTimeout_set(long jarg1, KN_Location_ConfigInfo jarg2, long jarg3);
  public final static native long KN_Location_ConfigInfo_maxStalenessTime_get(long jarg1, KN_Location_ConfigInfo jarg2);
  public final static native void KN_Location_ConfigInfo_maxStalenessTime_set(long jarg1, KN_Location_ConfigInfo jarg2, long jarg3);
  public final static native long KN_Location_ConfigInfo_nonEmerConfig_get(long jarg1, KN_Location_ConfigInfo jarg2);
  public final static native void KN_Location_ConfigInfo_nonEmerConfig_set(long jarg1, KN_Location_ConfigInfo jarg2, long jarg3, KN_Location_ConfigParams jarg4);
  public final static native long KN_Location_ConfigInfo_triggerCriterias_get(long jarg1, KN_Location_ConfigInfo jarg2);
  public final static native void KN_Location_ConfigInfo_triggerCriterias_set(long jarg1, KN_Location_ConfigInfo jarg2, long jarg3);
  /**
   * isApplicable is a short flag and the six limits are longs. Each is written on its own, and
   * nothing here enforces any relation between them, such as minIntvl being at most periodicIntvl.
   */
  public final static native short KN_Location_ConfigParams_isApplicable_get(long jarg1, KN_Location_ConfigParams jarg2);
  public final static native void KN_Location_ConfigParams_isApplicable_set(long jarg1, KN_Location_ConfigParams jarg2, short jarg3);
  public final static native long KN_Location_ConfigParams_lowBatteryPercentage_get(long jarg1, KN_Location_ConfigParams jarg2);
  public final static native void KN_Location_ConfigParams_lowBatteryPercentage_set(long jarg1, KN_Location_ConfigParams jarg2, long jarg3);
  public final static native long KN_Location_ConfigParams_maxGpsTimeout_get(long jarg1, KN_Location_ConfigParams jarg2);
  public final static native void KN_Location_ConfigParams_maxGpsTimeout_set(long jarg1, KN_Location_ConfigParams jarg2, long jarg3);
  public final static native long KN_Location_ConfigParams_maxStalenessTime_get(long jarg1, KN_Location_ConfigParams jarg2);
  public final static native void KN_Location_ConfigParams_maxStalenessTime_set(long jarg1, KN_Location_ConfigParams jarg2, long jarg3);
  public final static native long KN_Location_ConfigParams_minIntvl_get(long jarg1, KN_Location_ConfigParams jarg2);
  public final static native void KN_Location_ConfigParams_minIntvl_set(long jarg1, KN_Location_ConfigParams jarg2, long jarg3);
  public final static native long KN_Location_ConfigParams_periodicIntvl_get(long jarg1, KN_Location_ConfigParams jarg2);
  public final static native void KN_Location_ConfigParams_periodicIntvl_set(long jarg1, KN_Location_ConfigParams jarg2, long jarg3);
  public final static native long KN_Location_ConfigParams_travelledDistance_get(long jarg1, KN_Location_ConfigParams jarg2);
  public final static native void KN_Location_ConfigParams_travelledDistance_set(long jarg1, KN_Location_ConfigParams jarg2, long jarg3);
  /**
   * KN_Location_Info keeps every reading, satellite counts and battery included, as a String; only
   * dataInfo is an address. Integer.parseInt("7") gives 7 for noOfUsedSatellites, while text like
   * "7.0" throws NumberFormatException.
   */
  public final static native String KN_Location_Info_accuracy_get(long jarg1, KN_Location_Info jarg2);
  public final static native void KN_Location_Info_accuracy_set(long jarg1, KN_Location_Info jarg2, String jarg3);
  public final static native String KN_Location_Info_altitude_get(long jarg1, KN_Location_Info jarg2);
  public final static native void KN_Location_Info_altitude_set(long jarg1, KN_Location_Info jarg2, String jarg3);
  public final static native String KN_Location_Info_avgVelocity_get(long jarg1, KN_Location_Info jarg2);
  public final static native void KN_Location_Info_avgVelocity_set(long jarg1, KN_Location_Info jarg2, String jarg3);
  public final static native String KN_Location_Info_battery_get(long jarg1, KN_Location_Info jarg2);
  public final static native void KN_Location_Info_battery_set(long jarg1, KN_Location_Info jarg2, String jarg3);
  public final static native String KN_Location_Info_confidence_get(long jarg1, KN_Location_Info jarg2);
  public final static native void KN_Location_Info_confidence_set(long jarg1, KN_Location_Info jarg2, String jarg3);
  public final static native String KN_Location_Info_ctonDensity_get(long jarg1, KN_Location_Info jarg2);
  public final static native void KN_Location_Info_ctonDensity_set(long jarg1, KN_Location_Info jarg2, String jarg3);
  public final static native long KN_Location_Info_dataInfo_get(long jarg1, KN_Location_Info jarg2);
  public final static native void KN_Location_Info_dataInfo_set(long jarg1, KN_Location_Info jarg2, long jarg3);
  public final static native String KN_Location_Info_deviceType_get(long jarg1, KN_Location_Info jarg2);
  public final static native void KN_Location_Info_deviceType_set(long jarg1, KN_Location_Info jarg2, String jarg3);
  public final static native String KN_Location_Info_distFromLastFix_get(long jarg1, KN_Location_Info jarg2);
  public final static native void KN_Location_Info_distFromLastFix_set(long jarg1, KN_Location_Info jarg2, String jarg3);
  public final static native String KN_Location_Info_dop_get(long jarg1, KN_Location_Info jarg2);
  public final static native void KN_Location_Info_dop_set(long jarg1, KN_Location_Info jarg2, String jarg3);
  public final static native String KN_Location_Info_gpsStatus_get(long jarg1, KN_Location_Info jarg2);
  public final static native void KN_Location_Info_gpsStatus_set(long jarg1, KN_Location_Info jarg2, String jarg3);
  public final static native String KN_Location_Info_gpsTSFromLastFix_get(long jarg1, KN_Location_Info jarg2);
  public final static native void KN_Location_Info_gpsTSFromLastFix_set(long jarg1, KN_Location_Info jarg2, String jarg3);
  public final static native String KN_Location_Info_hDirection_get(long jarg1, KN_Location_Info jarg2);
  public final static native void KN_Location_Info_hDirection_set(long jarg1, KN_Location_Info jarg2, String jarg3);
  public final static native String KN_Location_Info_hSpeed_get(long jarg1, KN_Location_Info jarg2);
  public final static native void KN_Location_Info_hSpeed_set(long jarg1, KN_Location_Info jarg2, String jarg3);
  public final static native String KN_Location_Info_locationType_get(long jarg1, KN_Location_Info jarg2);
  public final static native void KN_Location_Info_locationType_set(long jarg1, KN_Location_Info jarg2, String jarg3);
  public final static native String KN_Location_Info_noOfUsedSatellites_get(long jarg1, KN_Location_Info jarg2);
  public final static native void KN_Location_Info_noOfUsedSatellites_set(long jarg1, KN_Location_Info jarg2, String jarg3);
  public final static native String KN_Location_Info_noOfVisibleSatellites_get(long jarg1, KN_Location_Info jarg2);
  public final static native void KN_Location_Info_noOfVisibleSatellites_set(long jarg1, KN_Location_Info jarg2, String jarg3);
  public final static native String KN_Location_Info_timeStamp_get(long jarg1, KN_Location_Info jarg2);
  public final static native void KN_Location_Info_timeStamp_set(long jarg1, KN_Location_Info jarg2, String jarg3);
  public final static native String KN_Location_Info_vAccuracy_get(long jarg1, KN_Location_Info jarg2);


  public final static native void KN_Location_Info_vAccuracy_set(long jarg1, KN_Location_Info jarg1_, String jarg2);

  public final static native short KN_Login(long jarg1);

  /**
   * Here cellId, lac, mcc and mnc are longs, while KN_LocationInfo keeps them as Strings and
   * KN_NetworkInfo as ints. Converting text to a number drops leading zeros: Long.parseLong("05")
   * is 5, and turning it back gives "5", so a round trip between these structs can change the
   * text.
   */
  public final static native long KN_MCC_MNC_Info_cellId_get(long jarg1, KN_MCC_MNC_Info jarg1_);

  public final static native void KN_MCC_MNC_Info_cellId_set(long jarg1, KN_MCC_MNC_Info jarg1_, long jarg2);

  public final static native long KN_MCC_MNC_Info_lac_get(long jarg1, KN_MCC_MNC_Info jarg1_);

  public final static native void KN_MCC_MNC_Info_lac_set(long jarg1, KN_MCC_MNC_Info jarg1_, long jarg2);

  public final static native long KN_MCC_MNC_Info_mcc_get(long jarg1, KN_MCC_MNC_Info jarg1_);

  public final static native void KN_MCC_MNC_Info_mcc_set(long jarg1, KN_MCC_MNC_Info jarg1_, long jarg2);

  public final static native long KN_MCC_MNC_Info_mnc_get(long jarg1, KN_MCC_MNC_Info jarg1_);

  public final static native void KN_MCC_MNC_Info_mnc_set(long jarg1, KN_MCC_MNC_Info jarg1_, long jarg2);

  /**
   * state, reason, transStatus, userType_e and VideoCallDissConnectReason are ints, channel_id is
   * a long and talkerInfo a nested KN_VideoTalkerInfo; each is read or written through its own
   * accessor.
   */
  public final static native int KN_MCVideoCallStatusChangeInfo_VideoCallDissConnectReason_get(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_);

  public final static native void KN_MCVideoCallStatusChangeInfo_VideoCallDissConnectReason_set(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_, int jarg2);

  public final static native long KN_MCVideoCallStatusChangeInfo_channel_id_get(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_);

  public final static native void KN_MCVideoCallStatusChangeInfo_channel_id_set(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_, long jarg2);

  public final static native int KN_MCVideoCallStatusChangeInfo_reason_get(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_);

  public final static native void KN_MCVideoCallStatusChangeInfo_reason_set(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_, int jarg2);

  public final static native int KN_MCVideoCallStatusChangeInfo_state_get(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_);

  public final static native void KN_MCVideoCallStatusChangeInfo_state_set(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_, int jarg2);

  public final static native long KN_MCVideoCallStatusChangeInfo_talkerInfo_get(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_);

  public final static native void KN_MCVideoCallStatusChangeInfo_talkerInfo_set(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_, long jarg2, KN_VideoTalkerInfo jarg2_);

  public final static native int KN_MCVideoCallStatusChangeInfo_transStatus_get(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_);

  public final static native void KN_MCVideoCallStatusChangeInfo_transStatus_set(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_, int jarg2);

  public final static native int KN_MCVideoCallStatusChangeInfo_userType_e_get(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_);

  public final static native void KN_MCVideoCallStatusChangeInfo_userType_e_set(long jarg1, KN_MCVideoCallStatusChangeInfo jarg1_, int jarg2);

  /**
   * callInfo is a nested KN_CallInfo, read by address; isAlreadyAccepted is a short flag and mode
   * an int.
   */
  public final static native long KN_MCVideoIncomingCallInfo_callInfo_get(long jarg1, KN_MCVideoIncomingCallInfo jarg1_);

  public final static native void KN_MCVideoIncomingCallInfo_callInfo_set(long jarg1, KN_MCVideoIncomingCallInfo jarg1_, long jarg2, KN_CallInfo jarg2_);

  public final static native long KN_MCVideoIncomingCallInfo_channel_id_get(long jarg1, KN_MCVideoIncomingCallInfo jarg1_);

  public final static native void KN_MCVideoIncomingCallInfo_channel_id_set(long jarg1, KN_MCVideoIncomingCallInfo jarg1_, long jarg2);

  public final static native short KN_MCVideoIncomingCallInfo_isAlreadyAccepted_get(long jarg1, KN_MCVideoIncomingCallInfo jarg1_);

  public final static native void KN_MCVideoIncomingCallInfo_isAlreadyAccepted_set(long jarg1, KN_MCVideoIncomingCallInfo jarg1_, short jarg2);

  public final static native int KN_MCVideoIncomingCallInfo_mode_get(long jarg1, KN_MCVideoIncomingCallInfo jarg1_);

  public final static native void KN_MCVideoIncomingCallInfo_mode_set(long jarg1, KN_MCVideoIncomingCallInfo jarg1_, int jarg2);

  /**
   * chFileName, chFileType, sDownloadURL and sMessageID are Strings and uiFileSize a long;
   * KN_DownloadAttachment takes this struct by address and wrapper.
   */
  public final static native String KN_MIAttachmentInfo_chFileName_get(long jarg1, KN_MIAttachmentInfo jarg1_);

  public final static native void KN_MIAttachmentInfo_chFileName_set(long jarg1, KN_MIAttachmentInfo jarg1_, String jarg2);

  public final static native String KN_MIAttachmentInfo_chFileType_get(long jarg1, KN_MIAttachmentInfo jarg1_);

  public final static native void KN_MIAttachmentInfo_chFileType_set(long jarg1, KN_MIAttachmentInfo jarg1_, String jarg2);

  public final static native String KN_MIAttachmentInfo_sDownloadURL_get(long jarg1, KN_MIAttachmentInfo jarg1_);

  public final static native void KN_MIAttachmentInfo_sDownloadURL_set(long jarg1, KN_MIAttachmentInfo jarg1_, String jarg2);

  public final static native String KN_MIAttachmentInfo_sMessageID_get(long jarg1, KN_MIAttachmentInfo jarg1_);

  public final static native void KN_MIAttachmentInfo_sMessageID_set(long jarg1, KN_MIAttachmentInfo jarg1_, String jarg2);

  public final static native long KN_MIAttachmentInfo_uiFileSize_get(long jarg1, KN_MIAttachmentInfo jarg1_);

  public final static native void KN_MIAttachmentInfo_uiFileSize_set(long jarg1, KN_MIAttachmentInfo jarg1_, long jarg2);

  /**
   * The attachment download status bridge wraps its file argument as this type, together with a
   * long id, a KN_MI_FILE_DOWNLOAD_STATUS constant and a KN_ERROR constant.
   */
  public final static native String KN_MIFileInfo_chFileName_get(long jarg1, KN_MIFileInfo jarg1_);

  public final static native void KN_MIFileInfo_chFileName_set(long jarg1, KN_MIFileInfo jarg1_, String jarg2);

  public final static native String KN_MIFileInfo_pFilePath_get(long jarg1, KN_MIFileInfo jarg1_);

  public final static native void KN_MIFileInfo_pFilePath_set(long jarg1, KN_MIFileInfo jarg1_, String jarg2);

  public final static native String KN_MIFileInfo_sDownloadURL_get(long jarg1, KN_MIFileInfo jarg1_);

  public final static native void KN_MIFileInfo_sDownloadURL_set(long jarg1, KN_MIFileInfo jarg1_, String jarg2);

  /**
   * sConversationID, sMessageID and sObjectID are Strings. KN_DeleteInboxMessage and
   * KN_UpdateInboxMessageFlags both take this struct by address and wrapper.
   */
  public final static native String KN_MIMessageSessionInfo_sConversationID_get(long jarg1, KN_MIMessageSessionInfo jarg1_);

  public final static native void KN_MIMessageSessionInfo_sConversationID_set(long jarg1, KN_MIMessageSessionInfo jarg1_, String jarg2);

  public final static native String KN_MIMessageSessionInfo_sMessageID_get(long jarg1, KN_MIMessageSessionInfo jarg1_);

  public final static native void KN_MIMessageSessionInfo_sMessageID_set(long jarg1, KN_MIMessageSessionInfo jarg1_, String jarg2);

  public final static native String KN_MIMessageSessionInfo_sObjectID_get(long jarg1, KN_MIMessageSessionInfo jarg1_);

  public final static native void KN_MIMessageSessionInfo_sObjectID_set(long jarg1, KN_MIMessageSessionInfo jarg1_, String jarg2);

  /**
   * jsonDataLen is an int and pJsonData a String; the sync data bridge hands Java a wrapper of
   * this type, or null for address zero.
   */
  public final static native int KN_MIString_jsonDataLen_get(long jarg1, KN_MIString jarg1_);

  public final static native void KN_MIString_jsonDataLen_set(long jarg1, KN_MIString jarg1_, int jarg2);

  public final static native String KN_MIString_pJsonData_get(long jarg1, KN_MIString jarg1_);

  public final static native void KN_MIString_pJsonData_set(long jarg1, KN_MIString jarg1_, String jarg2);

  /**
   * autoDownload is a short flag; objSearchInput is a bare long, which a KN_ObjSearchInput_Array
   * can supply through cast. KN_StartMessageInboxSync takes the whole struct by address and
   * wrapper.
   */
  public final static native short KN_MISyncInput_autoDownload_get(long jarg1, KN_MISyncInput jarg1_);

  public final static native void KN_MISyncInput_autoDownload_set(long jarg1, KN_MISyncInput jarg1_, short jarg2);

  public final static native long KN_MISyncInput_objSearchInput_get(long jarg1, KN_MISyncInput jarg1_);

  public final static native void KN_MISyncInput_objSearchInput_set(long jarg1, KN_MISyncInput jarg1_, long jarg2);

  /**
   * maxSimulFdTxns and maxSimulSdsTxns are longs, each with its own getter and setter.
   */
  public final static native long KN_MI_Config_Info_maxSimulFdTxns_get(long jarg1, KN_MI_Config_Info jarg1_);

  public final static native void KN_MI_Config_Info_maxSimulFdTxns_set(long jarg1, KN_MI_Config_Info jarg1_, long jarg2);

  public final static native long KN_MI_Config_Info_maxSimulSdsTxns_get(long jarg1, KN_MI_Config_Info jarg1_);

  public final static native void KN_MI_Config_Info_maxSimulSdsTxns_set(long jarg1, KN_MI_Config_Info jarg1_, long jarg2);

  /**
   * Only a getter is declared for aAuthKey, so Java reads it without being able to change it; the
   * other fields of this struct have setters too.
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
   * KN_MakeCall takes a KN_CallInfo by address and wrapper, two longs, an int and userData. The
   * two middle longs are not told apart by type, so passing them in the wrong order gives no
   * compile error.
   */
  public final static native short KN_MakeCall(long jarg1, KN_CallInfo jarg1_, long jarg2, long jarg3, int jarg4, long jarg5);

  /**
   * KN_MakeVideoCall takes the same KN_CallInfo pair, one long, an int and userData;
   * KN_EndVideoCall takes a long id and a short flag.
   */
  public final static native short KN_MakeVideoCall(long jarg1, KN_CallInfo jarg1_, long jarg2, int jarg3, long jarg4);

  /**
   * mdnCount and numOfMapApiCall are longs, numOfViewsSupervisor and numOfViewsUser ints, and
   * pLocatedMdnList a bare address. KN_SetMapStatsInfo takes this struct together with a separate
   * String[], and KN_UpdateMapStats takes a short and userData.
   */
  public final static native long KN_MapStatsParams_mdnCount_get(long jarg1, KN_MapStatsParams jarg1_);

  public final static native void KN_MapStatsParams_mdnCount_set(long jarg1, KN_MapStatsParams jarg1_, long jarg2);

  public final static native long KN_MapStatsParams_numOfMapApiCall_get(long jarg1, KN_MapStatsParams jarg1_);

  public final static native void KN_MapStatsParams_numOfMapApiCall_set(long jarg1, KN_MapStatsParams jarg1_, long jarg2);

  public final static native int KN_MapStatsParams_numOfViewsSupervisor_get(long jarg1, KN_MapStatsParams jarg1_);

  public final static native void KN_MapStatsParams_numOfViewsSupervisor_set(long jarg1, KN_MapStatsParams jarg1_, int jarg2);

  public final static native int KN_MapStatsParams_numOfViewsUser_get(long jarg1, KN_MapStatsParams jarg1_);

  public final static native void KN_MapStatsParams_numOfViewsUser_set(long jarg1, KN_MapStatsParams jarg1_, int jarg2);

  public final static native long KN_MapStatsParams_pLocatedMdnList_get(long jarg1, KN_MapStatsParams jarg1_);

  public final static native void KN_MapStatsParams_pLocatedMdnList_set(long jarg1, KN_MapStatsParams jarg1_, long jarg2);

  /**
   * KN_Map_Provider_Info_Ex keeps most values as nested KN_GenericString structs read by address,
   * while aGoogleMapsAPIKey, client_id and secret_key are plain Strings; authType and
   * iMapProviderId are ints and tokenRefreshTime a long.
   */
  public final static native String KN_Map_Provider_Info_Ex_aGoogleMapsAPIKey_get(long jarg1, KN_Map_Provider_Info_Ex jarg1_);

  public final static native void KN_Map_Provider_Info_Ex_aGoogleMapsAPIKey_set(long jarg1, KN_Map_Provider_Info_Ex jarg1_, String jarg2);

  public final static native int KN_Map_Provider_Info_Ex_authType_get(long jarg1, KN_Map_Provider_Info_Ex jarg1_);

  public final static native void KN_Map_Provider_Info_Ex_authType_set(long jarg1, KN_Map_Provider_Info_Ex jarg1_, int jarg2);

  /**
   * Each KN_GenericString-valued setter takes the source's address and wrapper, so a text value is
   * placed here by building a KN_GenericString, writing pbuf and its lengths, and then passing it
   * to the setter.
   */
  public final static native long KN_Map_Provider_Info_Ex_baseUrl_get(long jarg1, KN_Map_Provider_Info_Ex jarg1_);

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

  public final static native long KN_Map_Provider_Info_Ex_tokenRefreshTime_get(long jarg1, KN_Map_Provider_Info_Ex jarg1_);

  public final static native void KN_Map_Provider_Info_Ex_tokenRefreshTime_set(long jarg1, KN_Map_Provider_Info_Ex jarg1_, long jarg2);

  public final static native long KN_Map_Provider_Info_Ex_token_get(long jarg1, KN_Map_Provider_Info_Ex jarg1_);

  public final static native void KN_Map_Provider_Info_Ex_token_set(long jarg1, KN_Map_Provider_Info_Ex jarg1_, long jarg2, KN_GenericString jarg2_);

  public final static native long KN_Map_Provider_Info_Ex_version_get(long jarg1, KN_Map_Provider_Info_Ex jarg1_);

  public final static native void KN_Map_Provider_Info_Ex_version_set(long jarg1, KN_Map_Provider_Info_Ex jarg1_, long jarg2, KN_GenericString jarg2_);

  /**
   * This struct keeps every value as a plain String, including the geo and pri URIs in _cell_ and
   * _wifi_ variants; KN_PTX_Config_Info embeds it as sMapProviderInfo.
   */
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
   * Array helper over KN_MemberIdentity elements; KN_MemberIdentity_Struct_Array below covers the
   * same element type, but its frompointer also takes a KN_MemberIdentity wrapper.
   */
  public final static native long KN_MemberIdentity_Array_cast(long jarg1, KN_MemberIdentity_Array jarg1_);

  public final static native long KN_MemberIdentity_Array_frompointer(long jarg1);

  public final static native long KN_MemberIdentity_Array_getitem(long jarg1, KN_MemberIdentity_Array jarg1_, int jarg2);

  public final static native void KN_MemberIdentity_Array_setitem(long jarg1, KN_MemberIdentity_Array jarg1_, int jarg2, long jarg3, KN_MemberIdentity jarg3_);

  public final static native long KN_MemberIdentity_Struct_Array_cast(long jarg1, KN_MemberIdentity_Struct_Array jarg1_);

  /**
   * Unlike the other frompointer calls here, this one takes a wrapper as well as the address, so
   * it starts from an existing KN_MemberIdentity object.
   */
  public final static native long KN_MemberIdentity_Struct_Array_frompointer(long jarg1, KN_MemberIdentity jarg1_);

  public final static native long KN_MemberIdentity_Struct_Array_getitem(long jarg1, KN_MemberIdentity_Struct_Array jarg1_, int jarg2);

  public final static native void KN_MemberIdentity_Struct_Array_setitem(long jarg1, KN_MemberIdentity_Struct_Array jarg1_, int jarg2, long jarg3, KN_MemberIdentity jarg3_);

  /**
   * dtmf, name, phoneNumber and uri are Strings. This identity type is nested in calls, data
   * messages, status messages and member info, and the IPA received bridge hands it to Java
   * directly.
   */
  public final static native String KN_MemberIdentity_dtmf_get(long jarg1, KN_MemberIdentity jarg1_);

  public final static native void KN_MemberIdentity_dtmf_set(long jarg1, KN_MemberIdentity jarg1_, String jarg2);

  public final static native String KN_MemberIdentity_name_get(long jarg1, KN_MemberIdentity jarg1_);

  public final static native void KN_MemberIdentity_name_set(long jarg1, KN_MemberIdentity jarg1_, String jarg2);

  public final static native String KN_MemberIdentity_phoneNumber_get(long jarg1, KN_MemberIdentity jarg1_);

  public final static native void KN_MemberIdentity_phoneNumber_set(long jarg1, KN_MemberIdentity jarg1_, String jarg2);

  public final static native String KN_MemberIdentity_uri_get(long jarg1, KN_MemberIdentity jarg1_);

  public final static native void KN_MemberIdentity_uri_set(long jarg1, KN_MemberIdentity jarg1_, String jarg2);

  /**
   * Array helper over KN_MemberInfo, the record KN_GetMemberInfo takes by wrapper.
   */
  public final static native long KN_MemberInfo_Array_cast(long jarg1, KN_MemberInfo_Array jarg1_);

  public final static native long KN_MemberInfo_Array_frompointer(long jarg1);

  public final static native long KN_MemberInfo_Array_getitem(long jarg1, KN_MemberInfo_Array jarg1_, int jarg2);

  public final static native void KN_MemberInfo_Array_setitem(long jarg1, KN_MemberInfo_Array jarg1_, int jarg2, long jarg3, KN_MemberInfo jarg3_);

  /**
   * cameraType, clientType, mPrivilege, memberCorp, membericontype and membertype are ints;
   * isAuthorizedUser, isDiscreteListeningEnabled, isFavorite, isPBXContact and isServiceEnabled
   * are short flags.
   */
  public final static native int KN_MemberInfo_cameraType_get(long jarg1, KN_MemberInfo jarg1_);

  public final static native void KN_MemberInfo_cameraType_set(long jarg1, KN_MemberInfo jarg1_, int jarg2);

  public final static native int KN_MemberInfo_clientType_get(long jarg1, KN_MemberInfo jarg1_);

  public final static native void KN_MemberInfo_clientType_set(long jarg1, KN_MemberInfo jarg1_, int jarg2);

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

  public final static native int KN_MemberInfo_mPrivilege_get(long jarg1, KN_MemberInfo jarg1_);

  public final static native void KN_MemberInfo_mPrivilege_set(long jarg1, KN_MemberInfo jarg1_, int jarg2);

  public final static native int KN_MemberInfo_memberCorp_get(long jarg1, KN_MemberInfo jarg1_);

  public final static native void KN_MemberInfo_memberCorp_set(long jarg1, KN_MemberInfo jarg1_, int jarg2);




  /**
   * memberIdentity and remoteOperationPerms are nested structs, read by address and wrapped as
   * KN_MemberIdentity and KN_RemoteOperationPerms; memberUA is a String.
   */
  public final static native long KN_MemberInfo_memberIdentity_get(long jarg1, KN_MemberInfo jarg1_);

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
   * KN_MidCallAdd takes a KN_CallInfo pair and three longs; the compiler cannot tell the three
   * longs apart.
   */
  public final static native short KN_MidCallAdd(long jarg1, KN_CallInfo jarg1_, long jarg2, long jarg3, long jarg4);

  /**
   * KN_MuteMicForVideo takes a long, a short switch and userData; KN_PauseSpeakerForVideo has the
   * same long, short, long shape.
   */
  public final static native short KN_MuteMicForVideo(long jarg1, short jarg2, long jarg3);

  /**
   * eAvailIpfamily and eBearerType are ints; KN_IP_PREF_INFO embeds this struct as sAvailNwkInfo.
   */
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
   * Array helper over KN_New_Loc_Info elements; KN_Notify_Location pairs an int count with a bare
   * locInfo address for such a list.
   */
  public final static native long KN_New_Loc_Info_Array_cast(long jarg1, KN_New_Loc_Info_Array jarg1_);

  public final static native long KN_New_Loc_Info_Array_frompointer(long jarg1);

  public final static native long KN_New_Loc_Info_Array_getitem(long jarg1, KN_New_Loc_Info_Array jarg1_, int jarg2);

  public final static native void KN_New_Loc_Info_Array_setitem(long jarg1, KN_New_Loc_Info_Array jarg1_, int jarg2, long jarg3, KN_New_Loc_Info jarg3_);

  /**
   * gpsInfo is a nested KN_GPS_Info and locInfo a nested KN_Location_Info. groupIDList comes back
   * as a String[] but is written as an address, and groupIDCount is an int written separately.
   */
  public final static native long KN_New_Loc_Info_gpsInfo_get(long jarg1, KN_New_Loc_Info jarg1_);

  public final static native void KN_New_Loc_Info_gpsInfo_set(long jarg1, KN_New_Loc_Info jarg1_, long jarg2, KN_GPS_Info jarg2_);

  public final static native int KN_New_Loc_Info_groupIDCount_get(long jarg1, KN_New_Loc_Info jarg1_);

  public final static native void KN_New_Loc_Info_groupIDCount_set(long jarg1, KN_New_Loc_Info jarg1_, int jarg2);

  public final static native String[] KN_New_Loc_Info_groupIDList_get(long jarg1, KN_New_Loc_Info jarg1_);

  public final static native void KN_New_Loc_Info_groupIDList_set(long jarg1, KN_New_Loc_Info jarg1_, long jarg2);

  public final static native long KN_New_Loc_Info_locInfo_get(long jarg1, KN_New_Loc_Info jarg1_);

  public final static native void KN_New_Loc_Info_locInfo_set(long jarg1, KN_New_Loc_Info jarg1_, long jarg2, KN_Location_Info jarg2_);

  public final static native String KN_New_Loc_Info_name_get(long jarg1, KN_New_Loc_Info jarg1_);

  public final static native void KN_New_Loc_Info_name_set(long jarg1, KN_New_Loc_Info jarg1_, String jarg2);

  public final static native long KN_New_Loc_Info_reportType_get(long jarg1, KN_New_Loc_Info jarg1_);

  public final static native void KN_New_Loc_Info_reportType_set(long jarg1, KN_New_Loc_Info jarg1_, long jarg2);

  public final static native long KN_New_Loc_Info_triggerInfo_get(long jarg1, KN_New_Loc_Info jarg1_);

  public final static native void KN_New_Loc_Info_triggerInfo_set(long jarg1, KN_New_Loc_Info jarg1_, long jarg2);

  public final static native String KN_New_Loc_Info_uri_get(long jarg1, KN_New_Loc_Info jarg1_);

  public final static native void KN_New_Loc_Info_uri_set(long jarg1, KN_New_Loc_Info jarg1_, String jarg2);

  public final static native int KN_Notify_Location_count_get(long jarg1, KN_Notify_Location jarg1_);

  public final static native void KN_Notify_Location_count_set(long jarg1, KN_Notify_Location jarg1_, int jarg2);

  public final static native long KN_Notify_Location_locInfo_get(long jarg1, KN_Notify_Location jarg1_);

  public final static native void KN_Notify_Location_locInfo_set(long jarg1, KN_Notify_Location jarg1_, long jarg2);

  /**
   * Array helper over KN_ObjSearchInput; each element holds objectType as an int and globalChkpnt,
   * intermediateChkpnt and lastSyncTime as Strings.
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

  public final static native int KN_ObjSearchInput_objectType_get(long jarg1, KN_ObjSearchInput jarg1_);

  public final static native void KN_ObjSearchInput_objectType_set(long jarg1, KN_ObjSearchInput jarg1_, int jarg2);

  /**
   * isPDSEnabled is a short flag, maxPageSize a long and minCharForPDS an int.
   */
  public final static native short KN_PDS_ConfigInfo_isPDSEnabled_get(long jarg1, KN_PDS_ConfigInfo jarg1_);

  public final static native void KN_PDS_ConfigInfo_isPDSEnabled_set(long jarg1, KN_PDS_ConfigInfo jarg1_, short jarg2);

  public final static native long KN_PDS_ConfigInfo_maxPageSize_get(long jarg1, KN_PDS_ConfigInfo jarg1_);

  public final static native void KN_PDS_ConfigInfo_maxPageSize_set(long jarg1, KN_PDS_ConfigInfo jarg1_, long jarg2);

  public final static native int KN_PDS_ConfigInfo_minCharForPDS_get(long jarg1, KN_PDS_ConfigInfo jarg1_);

  public final static native void KN_PDS_ConfigInfo_minCharForPDS_set(long jarg1, KN_PDS_ConfigInfo jarg1_, int jarg2);

  /**
   * errorCode is an int, searchResponseStrLen and searchTxnId longs.
   */
  public final static native int KN_PDS_ResultInfo_errorCode_get(long jarg1, KN_PDS_ResultInfo jarg1_);

  public final static native void KN_PDS_ResultInfo_errorCode_set(long jarg1, KN_PDS_ResultInfo jarg1_, int jarg2);

  public final static native long KN_PDS_ResultInfo_searchResponseStrLen_get(long jarg1, KN_PDS_ResultInfo jarg1_);

  public final static native void KN_PDS_ResultInfo_searchResponseStrLen_set(long jarg1, KN_PDS_ResultInfo jarg1_, long jarg2);

  public final static native long KN_PDS_ResultInfo_searchTxnId_get(long jarg1, KN_PDS_ResultInfo jarg1_);

  public final static native void KN_PDS_ResultInfo_searchTxnId_set(long jarg1, KN_PDS_ResultInfo jarg1_, long jarg2);

  /**
   * iBufLen is a long beside the pAccessTokenBuf String; the two are written separately, so a
   * caller that changes the token also writes the length if they must agree.
   */
  public final static native long KN_PLT_ACCESS_TOK_INFO_iBufLen_get(long jarg1, KN_PLT_ACCESS_TOK_INFO jarg1_);

  public final static native void KN_PLT_ACCESS_TOK_INFO_iBufLen_set(long jarg1, KN_PLT_ACCESS_TOK_INFO jarg1_, long jarg2);

  public final static native String KN_PLT_ACCESS_TOK_INFO_pAccessTokenBuf_get(long jarg1, KN_PLT_ACCESS_TOK_INFO jarg1_);

  public final static native void KN_PLT_ACCESS_TOK_INFO_pAccessTokenBuf_set(long jarg1, KN_PLT_ACCESS_TOK_INFO jarg1_, String jarg2);

  public final static native String KN_PLT_IP_INFO_DataIpAddress_get(long jarg1, KN_PLT_IP_INFO jarg1_);

  public final static native void KN_PLT_IP_INFO_DataIpAddress_set(long jarg1, KN_PLT_IP_INFO jarg1_, long jarg2);

  public final static native int KN_PLT_IP_INFO_address_family_get(long jarg1, KN_PLT_IP_INFO jarg1_);

  public final static native void KN_PLT_IP_INFO_address_family_set(long jarg1, KN_PLT_IP_INFO jarg1_, int jarg2);

  /**
   * data_get returns the address of a nested KN_POC_GRP_DATA_T_data, whose memberUri and newGrpId
   * are Strings; grpId is a String of the outer struct.
   */
  public final static native long KN_POC_GRP_DATA_T_data_get(long jarg1, KN_POC_GRP_DATA_T jarg1_);

  public final static native String KN_POC_GRP_DATA_T_data_memberUri_get(long jarg1, KN_POC_GRP_DATA_T_data jarg1_);

  public final static native void KN_POC_GRP_DATA_T_data_memberUri_set(long jarg1, KN_POC_GRP_DATA_T_data jarg1_, String jarg2);

  public final static native String KN_POC_GRP_DATA_T_data_newGrpId_get(long jarg1, KN_POC_GRP_DATA_T_data jarg1_);

  public final static native void KN_POC_GRP_DATA_T_data_newGrpId_set(long jarg1, KN_POC_GRP_DATA_T_data jarg1_, String jarg2);

  public final static native String KN_POC_GRP_DATA_T_grpId_get(long jarg1, KN_POC_GRP_DATA_T jarg1_);

  public final static native void KN_POC_GRP_DATA_T_grpId_set(long jarg1, KN_POC_GRP_DATA_T jarg1_, String jarg2);

  /**
   * notificationMessage is a nested KN_PushNotificationMessage, notificationType an int and
   * ptxMetaDocID a String. The PTX notification bridge wraps its argument as this type.
   */
  public final static native long KN_PTXNotificationInfo_notificationMessage_get(long jarg1, KN_PTXNotificationInfo jarg1_);

  public final static native void KN_PTXNotificationInfo_notificationMessage_set(long jarg1, KN_PTXNotificationInfo jarg1_, long jarg2, KN_PushNotificationMessage jarg2_);

  public final static native int KN_PTXNotificationInfo_notificationType_get(long jarg1, KN_PTXNotificationInfo jarg1_);

  public final static native void KN_PTXNotificationInfo_notificationType_set(long jarg1, KN_PTXNotificationInfo jarg1_, int jarg2);

  public final static native String KN_PTXNotificationInfo_ptxMetaDocID_get(long jarg1, KN_PTXNotificationInfo jarg1_);

  public final static native void KN_PTXNotificationInfo_ptxMetaDocID_set(long jarg1, KN_PTXNotificationInfo jarg1_, String jarg2);

  /**
   * KN_PTX_Config_Info groups many settings: String URLs, ids and keys, short flags, int limits
   * and intervals, and nested structs for buckets, URL sets, interval ranges and the map provider.
   * Each accessor handles one field, so reading a complete configuration takes one call per field.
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

  public final static native short KN_PTX_Config_Info_bIsOnCallLocUpdateEnabled_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_bIsOnCallLocUpdateEnabled_set(long jarg1, KN_PTX_Config_Info jarg1_, short jarg2);

  public final static native short KN_PTX_Config_Info_bIsPTX_Msg_DRecp_Enabled_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_bIsPTX_Msg_DRecp_Enabled_set(long jarg1, KN_PTX_Config_Info jarg1_, short jarg2);

  public final static native short KN_PTX_Config_Info_bIsPTX_Msg_FMem_GTag_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_bIsPTX_Msg_FMem_GTag_set(long jarg1, KN_PTX_Config_Info jarg1_, short jarg2);

  public final static native short KN_PTX_Config_Info_bIsPTX_Msg_RRecp_Enabled_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_bIsPTX_Msg_RRecp_Enabled_set(long jarg1, KN_PTX_Config_Info jarg1_, short jarg2);

  /**
   * iBucketListCount is an int and sBucketListInfo a nested KN_CB_Bucket_Info; the count matches
   * the list only if whoever writes them keeps the two in step.
   */
  public final static native int KN_PTX_Config_Info_iBucketListCount_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_iBucketListCount_set(long jarg1, KN_PTX_Config_Info jarg1_, int jarg2);

  public final static native int KN_PTX_Config_Info_iGeoFence_Dist_MUnit_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_iGeoFence_Dist_MUnit_set(long jarg1, KN_PTX_Config_Info jarg1_, int jarg2);

  public final static native int KN_PTX_Config_Info_iMapProviderId_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_iMapProviderId_set(long jarg1, KN_PTX_Config_Info jarg1_, int jarg2);

  public final static native int KN_PTX_Config_Info_iMapStatsReportIntrvl_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_iMapStatsReportIntrvl_set(long jarg1, KN_PTX_Config_Info jarg1_, int jarg2);

  /**
   * The size and length limits are ints, so none can exceed 2147483647.
   */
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

  public final static native long KN_PTX_Config_Info_sBucketListInfo_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_sBucketListInfo_set(long jarg1, KN_PTX_Config_Info jarg1_, long jarg2, KN_CB_Bucket_Info jarg2_);

  public final static native long KN_PTX_Config_Info_sCBL_URL_Info_get(long jarg1, KN_PTX_Config_Info jarg1_);

  public final static native void KN_PTX_Config_Info_sCBL_URL_Info_set(long jarg1, KN_PTX_Config_Info jarg1_, long jarg2, KN_CBL_Config_Info jarg2_);

  /**
   * Five settings share the KN_PTX_Intrvl_Conf type, each with default, max and min ints, and each
   * is set from its own KN_PTX_Intrvl_Conf by address and wrapper.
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
   * iDefault_Val, iMax_Val and iMin_Val are written one at a time and nothing here checks their
   * order; with min 5 and max 60, these setters accept a default of 90 just as they accept 30.
   */
  public final static native int KN_PTX_Intrvl_Conf_iDefault_Val_get(long jarg1, KN_PTX_Intrvl_Conf jarg1_);

  public final static native void KN_PTX_Intrvl_Conf_iDefault_Val_set(long jarg1, KN_PTX_Intrvl_Conf jarg1_, int jarg2);

  public final static native int KN_PTX_Intrvl_Conf_iMax_Val_get(long jarg1, KN_PTX_Intrvl_Conf jarg1_);

  public final static native void KN_PTX_Intrvl_Conf_iMax_Val_set(long jarg1, KN_PTX_Intrvl_Conf jarg1_, int jarg2);

  public final static native int KN_PTX_Intrvl_Conf_iMin_Val_get(long jarg1, KN_PTX_Intrvl_Conf jarg1_);

  public final static native void KN_PTX_Intrvl_Conf_iMin_Val_set(long jarg1, KN_PTX_Intrvl_Conf jarg1_, int jarg2);

  /**
   * messageContent and pSenderId are Strings; the pager mode bridge hands Java a wrapper of this
   * type, or null for address zero.
   */
  public final static native String KN_PagerMsgInfo_messageContent_get(long jarg1, KN_PagerMsgInfo jarg1_);

  public final static native void KN_PagerMsgInfo_messageContent_set(long jarg1, KN_PagerMsgInfo jarg1_, String jarg2);

  public final static native String KN_PagerMsgInfo_pSenderId_get(long jarg1, KN_PagerMsgInfo jarg1_);

  public final static native void KN_PagerMsgInfo_pSenderId_set(long jarg1, KN_PagerMsgInfo jarg1_, String jarg2);

  /**
   * contactID and groupID are Strings; KN_StatusMessageInfo embeds this struct as
   * smParticipantInfo, with the int smParticipantType beside it.
   */
  public final static native String KN_ParticipantInfo_contactID_get(long jarg1, KN_ParticipantInfo jarg1_);

  public final static native void KN_ParticipantInfo_contactID_set(long jarg1, KN_ParticipantInfo jarg1_, String jarg2);

  public final static native String KN_ParticipantInfo_groupID_get(long jarg1, KN_ParticipantInfo jarg1_);

  public final static native void KN_ParticipantInfo_groupID_set(long jarg1, KN_ParticipantInfo jarg1_, String jarg2);


	
	/**
	 * KN_PauseSpeakerForVideo returns a short, while KN_PauseVideoOnAppBG and
	 * KN_ResumeVideoOnAppFG take a single int and return nothing, so no result comes back from
	 * those two.
	 */
	public final static native short KN_PauseSpeakerForVideo(long jarg1, short jarg2, long jarg3);
	public final static native void KN_PauseVideoOnAppBG(int jarg1);
	
	
	/**
	 * The setitem of this array takes a KN_Presentity_Info element, spelled differently from the
	 * array type KN_PresentityInfo_Array; KN_Presentity_List pairs a long count with a bare
	 * presentityList address for such a block.
	 */
	public final static native long KN_PresentityInfo_Array_cast(long jarg1, KN_PresentityInfo_Array jarg1_);
	public final static native long KN_PresentityInfo_Array_frompointer(long jarg1);
	public final static native long KN_PresentityInfo_Array_getitem(long jarg1, KN_PresentityInfo_Array jarg1_,
			int jarg2);

	public final static native void KN_PresentityInfo_Array_setitem(long jarg1, KN_PresentityInfo_Array jarg1_,
			int jarg2, long jarg3, KN_Presentity_Info jarg3_);
	/**
	 * gps_Info and mcc_mnc_Info are nested KN_GPS_Info and KN_MCC_MNC_Info; presenceStatus is an
	 * int, timeStamp and uri Strings.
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
	 * count is a long and defaultPresenceStatus an int; presentityList is a bare address.
	 */
	public final static native long KN_Presentity_List_count_get(long jarg1, KN_Presentity_List jarg1_);

	public final static native void KN_Presentity_List_count_set(long jarg1, KN_Presentity_List jarg1_,
			long jarg2);

	public final static native int KN_Presentity_List_defaultPresenceStatus_get(long jarg1,
			KN_Presentity_List jarg1_);

	public final static native void KN_Presentity_List_defaultPresenceStatus_set(long jarg1,
			KN_Presentity_List jarg1_, int jarg2);

	public final static native long KN_Presentity_List_presentityList_get(long jarg1, KN_Presentity_List jarg1_);

	public final static native void KN_Presentity_List_presentityList_set(long jarg1, KN_Presentity_List jarg1_,
			long jarg2);
	/**
	 * KN_ProcessPushNotificationMsg takes a KN_PushNotificationMessage pair, a byte[] and three
	 * longs; the message's JSON text and its int length are fields of that struct, written through
	 * the accessors that follow.
	 */
	public final static native short KN_ProcessPushNotificationMsg(long jarg1, KN_PushNotificationMessage jarg1_,
			byte[] jarg2, long jarg3, long jarg4, long jarg5);
	/**
	 * iJsonMsgLen is an int written separately from pJsonMsg. A String's length() counts chars,
	 * which differs from its UTF-8 byte count once non-ASCII text appears: "€" is 1 char and 3
	 * bytes.
	 */
	public final static native int KN_PushNotificationMessage_iJsonMsgLen_get(long jarg1,
			KN_PushNotificationMessage jarg1_);

	public final static native void KN_PushNotificationMessage_iJsonMsgLen_set(long jarg1,
			KN_PushNotificationMessage jarg1_, int jarg2);

	public final static native String KN_PushNotificationMessage_pJsonMsg_get(long jarg1,
			KN_PushNotificationMessage jarg1_);

	public final static native void KN_PushNotificationMessage_pJsonMsg_set(long jarg1,
			KN_PushNotificationMessage jarg1_, String jarg2);
	/**
	 * notifyInterval is an int and uri a String.
	 */
	public final static native int KN_REQ_ODL_T_notifyInterval_get(long jarg1, KN_REQ_ODL_T jarg1_);

	public final static native void KN_REQ_ODL_T_notifyInterval_set(long jarg1, KN_REQ_ODL_T jarg1_,
			int jarg2);

	public final static native String KN_REQ_ODL_T_uri_get(long jarg1, KN_REQ_ODL_T jarg1_);

	public final static native void KN_REQ_ODL_T_uri_set(long jarg1, KN_REQ_ODL_T jarg1_,
			String jarg2);
	/**
	 * KN_ReConnect takes one long; the four calls after it take an id and userData as plain longs.
	 * KN_AcceptCall and KN_RejectCall, and KN_AcquireFloor and KN_ReleaseFloor, pair up by name
	 * with matching two-long shapes.
	 */
	public final static native short KN_ReConnect(long jarg1);
	public final static native short KN_ReceiveMediaTransmission(long jarg1, long jarg2);
	public final static native short KN_RejectCall(long jarg1, long jarg2);
	public final static native short KN_RejectVideoCall(long jarg1, long jarg2);
	public final static native short KN_ReleaseFloor(long jarg1, long jarg2);
	/**
	 * Five short permission flags; KN_MemberInfo embeds this struct as remoteOperationPerms.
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
	 * KN_RemoveCampedGroup and KN_SetCampedGroup both take a group id String and userData.
	 */
	public final static native short KN_RemoveCampedGroup(String jarg1, long jarg2);
	public final static native short KN_RemoveFromFavorites(String jarg1, long jarg2);
	/**
	 * Unlike KN_AddGroupsToTGScList, which takes the groups as an address, this call takes them as
	 * a String[] after a long, so Java can pass the ids directly.
	 */
	public final static native short KN_RemoveGroupsFromTGScList(String jarg1, long jarg2, String[] jarg3,
			long jarg4);
	
	public final static native void KN_ResumeVideoOnAppFG(int jarg1);
	
	/**
	 * Here callOriginator is a String, whereas KN_CallInfo keeps it as a nested KN_MemberIdentity;
	 * calltype is an int and isFullDuplexCall a short. The ringing bridge wraps this type for
	 * Java.
	 */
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
	/**
	 * bIsAllowedToTransmitData is a short flag and maxPayloadSizeCplane an int.
	 */
	public final static native short KN_SDS_Config_Info_bIsAllowedToTransmitData_get(long jarg1,
			KN_SDS_Config_Info jarg1_);

	public final static native void KN_SDS_Config_Info_bIsAllowedToTransmitData_set(long jarg1,
			KN_SDS_Config_Info jarg1_, short jarg2);

	public final static native int KN_SDS_Config_Info_maxPayloadSizeCplane_get(long jarg1,
			KN_SDS_Config_Info jarg1_);

	public final static native void KN_SDS_Config_Info_maxPayloadSizeCplane_set(long jarg1,
			KN_SDS_Config_Info jarg1_, int jarg2);

	/**
	 * maxDataSizeSingleReq, maxDataSize and tReadDeliveredDispNotifTimerVal are ints written one
	 * by one; nothing here checks that maxDataSizeSingleReq stays at or below maxDataSize.
	 */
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
	/**
	 * alias_id is a String and alias_type an int.
	 */
	public final static native String KN_SELF_ALIAS_INFO_alias_id_get(long jarg1, KN_SELF_ALIAS_INFO jarg1_);

	public final static native void KN_SELF_ALIAS_INFO_alias_id_set(long jarg1, KN_SELF_ALIAS_INFO jarg1_,
			String jarg2);

	public final static native int KN_SELF_ALIAS_INFO_alias_type_get(long jarg1, KN_SELF_ALIAS_INFO jarg1_);

	public final static native void KN_SELF_ALIAS_INFO_alias_type_set(long jarg1, KN_SELF_ALIAS_INFO jarg1_,
			int jarg2);
	/**
	 * All five limits are longs, each with its own getter and setter.
	 */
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
	/**
	 * originator is a nested KN_MemberIdentity, statusMsgDestinationInfo a nested
	 * KN_CallAlert_ParticipantInfo and statusMsgText a nested KN_SM_TEXT; statusMsgType is an int.
	 */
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
	/**
	 * statusMsgData is a nested KN_GenericString and statusMsgID a bare long.
	 */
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
	 * KN_SendEmergencyAlert takes a String, a long, a KN_EmergencyAlertInfo pair and userData. The
	 * emergency alert delivery status bridge carries an alert type constant, a long id, a short
	 * and a KN_ERROR constant.
	 */
	public final static native short KN_SendEmergencyAlert(String jarg1, long jarg2, long jarg3,
			KN_EmergencyAlertInfo jarg3_, long jarg4);
	/**
	 * Two overloads share this name, one with an int before userData and one without; Java picks
	 * by argument count, so callers reach the four-argument native entry simply by passing the
	 * int.
	 */
	public final static native short KN_SendInstantPersonalAlert(String jarg1, long jarg2, int jarg3,
			long jarg4);

	public final static native short KN_SendInstantPersonalAlert(String jarg1, long jarg2, long jarg3);
	public final static native short KN_SendPrivacyOptStatus(int jarg1, long jarg2);
	/**
	 * KN_SendShortDataMessage takes a KN_DataMessageInfo pair, a KN_DataMessagePayloadContents
	 * pair, an int and three longs, so both structs exist before the call. The short data status
	 * bridge carries a long id, a short and a KN_ERROR constant.
	 */
	public final static native short KN_SendShortDataMessage(long jarg1, KN_DataMessageInfo jarg1_, long jarg2,
			KN_DataMessagePayloadContents jarg2_, int jarg3, long jarg4, long jarg5, long jarg6);
	public final static native short KN_SendShortDataReceiptRespMessage(long jarg1, KN_DataMessageInfo jarg1_,
			int jarg2, long jarg3, long jarg4);
	/**
	 * KN_SendStatusMessage takes a KN_StatusMessageInfo pair, an int and two longs; the status
	 * message delivery bridge carries a long id, a short and a KN_ERROR constant.
	 */
	public final static native short KN_SendStatusMessage(long jarg1, KN_StatusMessageInfo jarg1_, int jarg2,
			long jarg3, long jarg4);
	public final static native short KN_SendSwitchCameraRequest(int jarg1, String jarg2, long jarg3);
	/**
	 * KN_SendUserCheckAlert takes a String, a long, a KN_UserCheckInfo pair and userData.
	 */
	public final static native short KN_SendUserCheckAlert(String jarg1, long jarg2, long jarg3,
			KN_UserCheckInfo jarg3_, long jarg4);
	public final static native short KN_SetActivationKey(String jarg1, long jarg2);
	public final static native short KN_SetActiveTGScList(String jarg1, long jarg2);
	/**
	 * KN_SetAutoLoginState takes the state as an int, and KN_GetAutoLoginState takes an address
	 * instead. The types allow allocating that cell with new_KN_AUTOLOGIN_STATE and reading it
	 * with get_enum_KN_AUTOLOGIN_STATE.
	 */
	public final static native short KN_SetAutoLoginState(int jarg1, long jarg2);
	public final static native short KN_SetCallHistRecFlags(long jarg1, int jarg2, long jarg3);
	public final static native short KN_SetCampInfo(long jarg1, KN_CampInfo jarg1_, long jarg2);
	public final static native short KN_SetCampedGroup(String jarg1, long jarg2);
	public final static native short KN_SetCampingState(int jarg1, long jarg2);
	public final static native short KN_SetClientFeatureSet(String jarg1, long jarg2);
	/**
	 * KN_SetDeltaChangeFlag and KN_SetDynamicTonePlayMode take a short switch and userData.
	 */
	public final static native short KN_SetDeltaChangeFlag(short jarg1, long jarg2);
	public final static native short KN_SetDeviceLoginType(int jarg1, long jarg2);
	public final static native short KN_SetDiscreteListeningState(String jarg1, int jarg2, long jarg3);
	public final static native short KN_SetDynamicTonePlayMode(short jarg1, long jarg2);
	/**
	 * KN_SetMapStatsInfo takes a KN_MapStatsParams pair, a long and a String[]; the String[]
	 * carries its own length, separate from mdnCount inside the struct.
	 */
	public final static native short KN_SetMapStatsInfo(long jarg1, KN_MapStatsParams jarg1_, long jarg2,
			String[] jarg3);

	public final static native short KN_SetMemberName(String jarg1, String jarg2, String jarg3, long jarg4);
	public final static native short KN_SetPreEmergencyStatus(int jarg1, long jarg2);
	public final static native short KN_SetSelectedProfile(long jarg1, KN_UserProfile jarg1_, long jarg2);
	/**
	 * KN_SetSettingInfo takes three longs; a block from new_KN_SettingInfo_Array passed through
	 * cast is one address of a fitting form.
	 */
	public final static native short KN_SetSettingInfo(long jarg1, long jarg2, long jarg3);
	public final static native short KN_SetSubscriberAvailabilityStatus(int jarg1, long jarg2);
	public final static native short KN_SetSubscriberName(String jarg1, long jarg2);
	public final static native short KN_SetTGScMode(short jarg1, long jarg2);
	public final static native short KN_SetTabInfo(long jarg1, long jarg2);
	public final static native short KN_SetTargetUserServiceState(String jarg1, int jarg2, long jarg3);
	/**
	 * KN_SetTokenInfo takes a KN_TokenInfo pair and userData; the token's String, length and
	 * expiry are fields of that struct.
	 */
	public final static native short KN_SetTokenInfo(long jarg1, KN_TokenInfo jarg1_, long jarg2);
	public final static native short KN_SetWifiOnlyClient(long jarg1);
	/**
	 * Array helper over KN_SettingInfo, each element with a long count and an int settingType.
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
	 * KN_ShutdownEngine takes a long and an int; the shutdown complete bridge gives Java a
	 * KN_SHUTDOWN_REASON constant.
	 */
	public final static native short KN_ShutdownEngine(long jarg1, int jarg2);
	public final static native short KN_StartEngine(long jarg1);
	/**
	 * The longest call here: a KN_DataMessageInfo pair, a KN_FileMetadataInfo pair, an int, three
	 * longs, a KN_DataMessagePayloadContents pair and a final long. Each wrapper follows its
	 * address, so dropping or reordering one shifts everything after it; the compiler catches such
	 * slips only where the wrapper types differ.
	 */
	public final static native short KN_StartFileDistribution(long jarg1, KN_DataMessageInfo jarg1_, long jarg2,
			KN_FileMetadataInfo jarg2_, int jarg3, long jarg4, long jarg5, long jarg6,
			KN_DataMessagePayloadContents jarg6_, long jarg7);
	/**
	 * KN_StartMediaTransmissionReq and KN_EndMediaTransmissionReq take a call id and userData;
	 * KN_StartMessageInboxSync takes a KN_MISyncInput pair and userData.
	 */
	public final static native short KN_StartMediaTransmissionReq(long jarg1, long jarg2);
	public final static native short KN_StartMessageInboxSync(long jarg1, KN_MISyncInput jarg1_, long jarg2);
	/**
	 * The ids go in as a String[] with an int beside it; if the int is a count, passing ids.length
	 * keeps them equal. KN_StopMonitoringDeviceTelemetryDetails takes only userData.
	 */
	public final static native short KN_StartMonitoringDeviceTelemetryDetails(String[] jarg1, int jarg2,
			long jarg3);
	/**
	 * conversationID, inReplyToMessageID and messageID are Strings; KN_CallHistRec and
	 * KN_StatusMessageInfo embed this struct.
	 */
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
	 * event_timeStamp is a long; originator, smID, smLocationInfo, smParticipantInfo and smValue
	 * are nested structs, each read by address and set from its source's address and wrapper. The
	 * status message received bridge gives Java this type along with a
	 * KN_STATUS_MESSAGE_ALERT_TYPE constant.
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

	public final static native long KN_StatusMessageInfo_smValue_get(long jarg1, KN_StatusMessageInfo jarg1_);

	public final static native void KN_StatusMessageInfo_smValue_set(long jarg1, KN_StatusMessageInfo jarg1_,
			long jarg2, KN_StatusMessageValue jarg2_);
	/**
	 * formText, longDescText and shortDescText are nested KN_GenericString values.
	 */
	public final static native long KN_StatusMessageText_formText_get(long jarg1, KN_StatusMessageText jarg1_);
	public final static native void KN_StatusMessageText_formText_set(long jarg1, KN_StatusMessageText jarg1_,
			long jarg2, KN_GenericString jarg2_);
	public final static native long KN_StatusMessageText_longDescText_get(long jarg1, KN_StatusMessageText jarg1_);
	public final static native void KN_StatusMessageText_longDescText_set(long jarg1, KN_StatusMessageText jarg1_,
			long jarg2, KN_GenericString jarg2_);
	public final static native long KN_StatusMessageText_shortDescText_get(long jarg1, KN_StatusMessageText jarg1_);
	public final static native void KN_StatusMessageText_shortDescText_set(long jarg1, KN_StatusMessageText jarg1_,
			long jarg2, KN_GenericString jarg2_);
	/**
	 * Array helper over KN_StatusMessageValue; each value has int orderID, statusMsgID and
	 * statusMsgType and a nested KN_StatusMessageText.
	 */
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
	public final static native short KN_SubscribeLocation(long jarg1, KN_LOC_SUB_T jarg2, long jarg3,
			String[] jarg4);

	/**
	 * configInfoType is an int and data a bare address; the subscriber config change bridge hands
	 * Java a pointer-to-pointer wrapper of this type plus a long.
	 */
	public final static native int KN_SubscriberConfigInfo_configInfoType_get(long jarg1,
			KN_SubscriberConfigInfo jarg1_);

	public final static native void KN_SubscriberConfigInfo_configInfoType_set(long jarg1,
			KN_SubscriberConfigInfo jarg1_, int jarg2);

	public final static native long KN_SubscriberConfigInfo_data_get(long jarg1, KN_SubscriberConfigInfo jarg1_);

	public final static native void KN_SubscriberConfigInfo_data_set(long jarg1, KN_SubscriberConfigInfo jarg1_,
			long jarg2);

	/**
	 * The setitem of this helper takes KN_SubscriberConfigInfo elements even though the helper is
	 * named KN_SubscriberInfo_Array.
	 */
	public final static native long KN_SubscriberInfo_Array_cast(long jarg1, KN_SubscriberInfo_Array jarg1_);
	public final static native long KN_SubscriberInfo_Array_frompointer(long jarg1);
	public final static native long KN_SubscriberInfo_Array_getitem(long jarg1, KN_SubscriberInfo_Array jarg1_,
			int jarg2);
	public final static native void KN_SubscriberInfo_Array_setitem(long jarg1, KN_SubscriberInfo_Array jarg1_,
			int jarg2, long jarg3, KN_SubscriberConfigInfo jarg3_);
	/**
	 * KN_SwitchCamera takes two ints and returns a short; KN_SendSwitchCameraRequest takes an int,
	 * a String and userData.
	 */
	public final static native short KN_SwitchCamera(int jarg1, int jarg2);
	/**
	 * groupDefaultPriority is read here and written by its setter declared a little further on;
	 * maxNoScanLists, maxNoChannels, maxNoGrpsInScanList and maxPriority are longs, and
	 * isEditEnable and modeChangeCapability short flags.
	 */
	public final static native long KN_TGSC_Config_Info_groupDefaultPriority_get(long jarg1,
			KN_TGSC_Config_Info jarg1_);
	


  public final static native long KN_TGSC_Config_Info_maxNoScanLists_get(long jarg1, KN_TGSC_Config_Info jarg1_);
  public final static native void KN_TGSC_Config_Info_maxNoScanLists_set(long jarg1, KN_TGSC_Config_Info jarg1_, long jarg2);
  public final static native long KN_TGSC_Config_Info_maxNoChannels_get(long jarg1, KN_TGSC_Config_Info jarg1_);
  public final static native void KN_TGSC_Config_Info_maxNoChannels_set(long jarg1, KN_TGSC_Config_Info jarg1_, long jarg2);
  public final static native short KN_TGSC_Config_Info_isEditEnable_get(long jarg1, KN_TGSC_Config_Info jarg1_);
  public final static native void KN_TGSC_Config_Info_isEditEnable_set(long jarg1, KN_TGSC_Config_Info jarg1_, short jarg2);
  public final static native short KN_TGSC_Config_Info_modeChangeCapability_get(long jarg1, KN_TGSC_Config_Info jarg1_);
  public final static native void KN_TGSC_Config_Info_modeChangeCapability_set(long jarg1, KN_TGSC_Config_Info jarg1_, short jarg2);
  public final static native long KN_TGSC_Config_Info_maxNoGrpsInScanList_get(long jarg1, KN_TGSC_Config_Info jarg1_);
  public final static native void KN_TGSC_Config_Info_maxNoGrpsInScanList_set(long jarg1, KN_TGSC_Config_Info jarg1_, long jarg2);
  public final static native void KN_TGSC_Config_Info_groupDefaultPriority_set(long jarg1, KN_TGSC_Config_Info jarg1_, long jarg2);
  public final static native long KN_TGSC_Config_Info_maxPriority_get(long jarg1, KN_TGSC_Config_Info jarg1_);
  public final static native void KN_TGSC_Config_Info_maxPriority_set(long jarg1, KN_TGSC_Config_Info jarg1_, long jarg2);
  /**
   * pScanListId is a String[] in both directions, unlike other list fields here whose setters take
   * an address; noOfLists is a long written separately.
   */
  public final static native long KN_TGSC_LIST_Change_Info_noOfLists_get(long jarg1, KN_TGSC_LIST_Change_Info jarg1_);
  public final static native void KN_TGSC_LIST_Change_Info_noOfLists_set(long jarg1, KN_TGSC_LIST_Change_Info jarg1_, long jarg2);
  public final static native String[] KN_TGSC_LIST_Change_Info_pScanListId_get(long jarg1, KN_TGSC_LIST_Change_Info jarg1_);
  public final static native void KN_TGSC_LIST_Change_Info_pScanListId_set(long jarg1, KN_TGSC_LIST_Change_Info jarg1_, String[] jarg2);
  /**
   * grpID is a String and priority a long; KN_TGSc_Group_Info_Array holds several of these.
   */
  public final static native String KN_TGSc_Group_Info_grpID_get(long jarg1, KN_TGSc_Group_Info jarg1_);
  public final static native void KN_TGSc_Group_Info_grpID_set(long jarg1, KN_TGSc_Group_Info jarg1_, String jarg2);
  public final static native long KN_TGSc_Group_Info_priority_get(long jarg1, KN_TGSc_Group_Info jarg1_);
  public final static native void KN_TGSc_Group_Info_priority_set(long jarg1, KN_TGSc_Group_Info jarg1_, long jarg2);
  public final static native long KN_TGSc_Group_Info_Array_getitem(long jarg1, KN_TGSc_Group_Info_Array jarg1_, int jarg2);
  public final static native void KN_TGSc_Group_Info_Array_setitem(long jarg1, KN_TGSc_Group_Info_Array jarg1_, int jarg2, long jarg3, KN_TGSc_Group_Info jarg3_);
  public final static native long KN_TGSc_Group_Info_Array_cast(long jarg1, KN_TGSc_Group_Info_Array jarg1_);
  public final static native long KN_TGSc_Group_Info_Array_frompointer(long jarg1);
  /**
   * scanListId and scanListName are Strings, noOfGroups a long and isActive a short flag.
   */
  public final static native String KN_TGSc_List_Info_scanListId_get(long jarg1, KN_TGSc_List_Info jarg1_);
  public final static native void KN_TGSc_List_Info_scanListId_set(long jarg1, KN_TGSc_List_Info jarg1_, String jarg2);
  public final static native long KN_TGSc_List_Info_noOfGroups_get(long jarg1, KN_TGSc_List_Info jarg1_);
  public final static native void KN_TGSc_List_Info_noOfGroups_set(long jarg1, KN_TGSc_List_Info jarg1_, long jarg2);
  public final static native String KN_TGSc_List_Info_scanListName_get(long jarg1, KN_TGSc_List_Info jarg1_);
  public final static native void KN_TGSc_List_Info_scanListName_set(long jarg1, KN_TGSc_List_Info jarg1_, String jarg2);
  public final static native short KN_TGSc_List_Info_isActive_get(long jarg1, KN_TGSc_List_Info jarg1_);
  public final static native void KN_TGSc_List_Info_isActive_set(long jarg1, KN_TGSc_List_Info jarg1_, short jarg2);
  public final static native long KN_TGSc_List_Info_Array_getitem(long jarg1, KN_TGSc_List_Info_Array jarg1_, int jarg2);
  public final static native void KN_TGSc_List_Info_Array_setitem(long jarg1, KN_TGSc_List_Info_Array jarg1_, int jarg2, long jarg3, KN_TGSc_List_Info jarg3_);
  public final static native long KN_TGSc_List_Info_Array_cast(long jarg1, KN_TGSc_List_Info_Array jarg1_);
  public final static native long KN_TGSc_List_Info_Array_frompointer(long jarg1);
  /**
   * maxChannels and channelsPerZone are longs.
   */
  public final static native long KN_TalkGroups_Config_Info_maxChannels_get(long jarg1, KN_TalkGroups_Config_Info jarg1_);
  public final static native void KN_TalkGroups_Config_Info_maxChannels_set(long jarg1, KN_TalkGroups_Config_Info jarg1_, long jarg2);
  public final static native long KN_TalkGroups_Config_Info_channelsPerZone_get(long jarg1, KN_TalkGroups_Config_Info jarg1_);
  public final static native void KN_TalkGroups_Config_Info_channelsPerZone_set(long jarg1, KN_TalkGroups_Config_Info jarg1_, long jarg2);
  /**
   * clientType is an int and pCurrentTalker a nested KN_MemberIdentity; the call info change
   * bridge wraps this type for Java, or passes null for address zero.
   */
  public final static native int KN_TalkerInfo_clientType_get(long jarg1, KN_TalkerInfo jarg1_);
  public final static native void KN_TalkerInfo_clientType_set(long jarg1, KN_TalkerInfo jarg1_, int jarg2);
  public final static native long KN_TalkerInfo_pCurrentTalker_get(long jarg1, KN_TalkerInfo jarg1_);
  public final static native void KN_TalkerInfo_pCurrentTalker_set(long jarg1, KN_TalkerInfo jarg1_, long jarg2, KN_MemberIdentity jarg2_);
  /**
   * type is an int, sourceID a String, and encTelemetryData a nested struct with
   * KN_BWC_TelemetryInfo and KN_4RE_TelemetryInfo members, each read by address.
   */
  public final static native int KN_TelemetryInfo_type_get(long jarg1, KN_TelemetryInfo jarg1_);
  public final static native void KN_TelemetryInfo_type_set(long jarg1, KN_TelemetryInfo jarg1_, int jarg2);
  public final static native String KN_TelemetryInfo_sourceID_get(long jarg1, KN_TelemetryInfo jarg1_);
  public final static native void KN_TelemetryInfo_sourceID_set(long jarg1, KN_TelemetryInfo jarg1_, String jarg2);
  public final static native long KN_TelemetryInfo_encTelemetryData_telemetryBWC_get(long jarg1, KN_TelemetryInfo_encTelemetryData jarg1_);
  public final static native void KN_TelemetryInfo_encTelemetryData_telemetryBWC_set(long jarg1, KN_TelemetryInfo_encTelemetryData jarg1_, long jarg2, KN_BWC_TelemetryInfo jarg2_);
  public final static native long KN_TelemetryInfo_encTelemetryData_telemetry4RE_get(long jarg1, KN_TelemetryInfo_encTelemetryData jarg1_);
  public final static native void KN_TelemetryInfo_encTelemetryData_telemetry4RE_set(long jarg1, KN_TelemetryInfo_encTelemetryData jarg1_, long jarg2, KN_4RE_TelemetryInfo jarg2_);
  public final static native long KN_TelemetryInfo_encTelemetryData_get(long jarg1, KN_TelemetryInfo jarg1_);
  public final static native long KN_TelemetryInfo_Array_getitem(long jarg1, KN_TelemetryInfo_Array jarg1_, int jarg2);
  public final static native void KN_TelemetryInfo_Array_setitem(long jarg1, KN_TelemetryInfo_Array jarg1_, int jarg2, long jarg3, KN_TelemetryInfo jarg3_);
  public final static native long KN_TelemetryInfo_Array_cast(long jarg1, KN_TelemetryInfo_Array jarg1_);
  public final static native long KN_TelemetryInfo_Array_frompointer(long jarg1);
  /**
   * iTokenExpiry and iTokenLength are ints beside the pToken String; the length is written on its
   * own, so it matches the token only if the caller writes both.
   */
  public final static native int KN_TokenInfo_iTokenExpiry_get(long jarg1, KN_TokenInfo jarg1_);
  public final static native void KN_TokenInfo_iTokenExpiry_set(long jarg1, KN_TokenInfo jarg1_, int jarg2);
  public final static native int KN_TokenInfo_iTokenLength_get(long jarg1, KN_TokenInfo jarg1_);
  public final static native void KN_TokenInfo_iTokenLength_set(long jarg1, KN_TokenInfo jarg1_, int jarg2);
  public final static native String KN_TokenInfo_pToken_get(long jarg1, KN_TokenInfo jarg1_);
  public final static native void KN_TokenInfo_pToken_set(long jarg1, KN_TokenInfo jarg1_, String jarg2);
  /**
   * KN_TrackAppEvent and KN_TrackUserAction take codes as ints; the _CQI variant adds a
   * KN_CQIReqInfo pair before userData.
   */
  public final static native short KN_TrackAppEvent(int jarg1, long jarg2);
  public final static native short KN_TrackUserAction(int jarg1, int jarg2, long jarg3);
  public final static native short KN_TrackUserAction_CQI(int jarg1, int jarg2, long jarg3, long jarg4, KN_CQIReqInfo jarg4_);
  /**
   * KN_UpdateCall takes a call id, a KN_CallSupplInfo pair and userData; KN_UpdateGenericData
   * mirrors the int, int, long, long shape of KN_FetchGenericData.
   */
  public final static native short KN_UpdateCall(long jarg1, long jarg2, KN_CallSupplInfo jarg2_, long jarg3);
  public final static native short KN_UpdateGenericData(int jarg1, int jarg2, long jarg3, long jarg4);
  /**
   * KN_UpdateGroup takes two Strings, an int and two longs; KN_UpdateMember takes a String, a
   * KN_MemberIdentity pair and userData.
   */
  public final static native short KN_UpdateGroup(String jarg1, String jarg2, int jarg3, long jarg4, long jarg5);
  public final static native short KN_UpdateGroupsInTGScList(String jarg1, long jarg2, long jarg3, long jarg4);
  public final static native short KN_UpdateInboxMessageFlags(long jarg1, KN_MIMessageSessionInfo jarg1_, long jarg2, long jarg3, long jarg4);
  public final static native short KN_UpdateMapStats(short jarg1, long jarg2);
  public final static native short KN_UpdateMember(String jarg1, long jarg2, KN_MemberIdentity jarg2_, long jarg3);
  public final static native short KN_UpdateTGScList(String jarg1, long jarg2, long jarg3, String jarg4, short jarg5, long jarg6);
  /**
   * KN_UploadCompressedLog takes a KN_UploadLogDetails pair, a long and a String[]; the log upload
   * completed bridge gives Java a wrapper of that struct type and a short.
   */
  public final static native short KN_UploadCompressedLog(long jarg1, KN_UploadLogDetails jarg1_, long jarg2, String[] jarg3);
  public final static native String KN_UploadLogDetails_fileName_get(long jarg1, KN_UploadLogDetails jarg1_);
  public final static native void KN_UploadLogDetails_fileName_set(long jarg1, KN_UploadLogDetails jarg1_, long jarg2);
  public final static native String KN_UploadLogDetails_pFilePath_get(long jarg1, KN_UploadLogDetails jarg1_);
  public final static native void KN_UploadLogDetails_pFilePath_set(long jarg1, KN_UploadLogDetails jarg1_, String jarg2);
  /**
   * uiUCThrottleIntvl is a long.
   */
  public final static native long KN_UserCheckConfigInfo_uiUCThrottleIntvl_get(long jarg1, KN_UserCheckConfigInfo jarg1_);
  public final static native void KN_UserCheckConfigInfo_uiUCThrottleIntvl_set(long jarg1, KN_UserCheckConfigInfo jarg1_, long jarg2);
  /**
   * eUserCheckType and reqInfoBit are ints, bEmergencyStatus and bBatteryCharging short flags, and
   * stLocationInfo a nested KN_LocationInfo. As an int, reqInfoBit can be tested with masks such
   * as (reqInfoBit & 2) != 0.
   */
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
  /**
   * numberOfProfiles is a long and userProfiles a bare address; the types allow reading entries
   * through KN_UserProfile_Array once frompointer has taken that address.
   */
  public final static native long KN_UserProfileList_numberOfProfiles_get(long jarg1, KN_UserProfileList jarg1_);
  public final static native void KN_UserProfileList_numberOfProfiles_set(long jarg1, KN_UserProfileList jarg1_, long jarg2);
  public final static native long KN_UserProfileList_userProfiles_get(long jarg1, KN_UserProfileList jarg1_);
  public final static native void KN_UserProfileList_userProfiles_set(long jarg1, KN_UserProfileList jarg1_, long jarg2);
  /**
   * profileName is a String; isDefault and isSelected are short flags.
   */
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
  /**
   * KN_VideoCallSetTXOrientation takes two ints and returns nothing.
   */
  public final static native void KN_VideoCallSetTXOrientation(int jarg1, int jarg2);
  /**
   * count is a long and sources a bare address; each KN_VideoSource has a long index, an int
   * position, an int sorceType, spelled as here, and a String name.
   */
  public final static native long KN_VideoSourceList_count_get(long jarg1, KN_VideoSourceList jarg1_);
  public final static native void KN_VideoSourceList_count_set(long jarg1, KN_VideoSourceList jarg1_, long jarg2);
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
   * KN_setVideoWindow takes two ints and a WindowHandle pair; WindowHandle_setWindow takes a plain
   * Java Object, so the window object crosses without a static type.
   */
  public final static native short KN_setVideoWindow(int jarg1, int jarg2, long jarg3, WindowHandle jarg3_);
  /**
   * cameraID and talkerURI are Strings and camSwitchStatus an int; KN_MCVideoCallStatusChangeInfo
   * and the video call status bridge both use this type.
   */
  public final static native String KN_VideoTalkerInfo_cameraID_get(long jarg1, KN_VideoTalkerInfo jarg1_);
  public final static native void KN_VideoTalkerInfo_cameraID_set(long jarg1, KN_VideoTalkerInfo jarg1_, String jarg2);
  public final static native String KN_VideoTalkerInfo_talkerURI_get(long jarg1, KN_VideoTalkerInfo jarg1_);
  public final static native void KN_VideoTalkerInfo_talkerURI_set(long jarg1, KN_VideoTalkerInfo jarg1_, String jarg2);
  public final static native int KN_VideoTalkerInfo_camSwitchStatus_get(long jarg1, KN_VideoTalkerInfo jarg1_);
  public final static native void KN_VideoTalkerInfo_camSwitchStatus_set(long jarg1, KN_VideoTalkerInfo jarg1_, int jarg2);

  /**
   * Each SwigDirector_ method receives one event as raw values, turns ints into enum constants
   * with swigToEnum and nonzero addresses into wrappers, then calls the same-named method on
   * jself. Here the single int reason becomes a KN_AMB_CALL_RELEASE_REASON constant. Nothing is
   * caught, so an exception thrown by the Java handler propagates out of this method as well.
   */
  public static void SwigDirector_Callback_KN_OnAmbientCallDisconnectInfoCB(Callback jself,  int reason) {
    jself.KN_OnAmbientCallDisconnectInfoCB(KN_AMB_CALL_RELEASE_REASON.swigToEnum(reason));
  }

  /**
   * A zero address becomes null rather than a wrapper, so the Java handler must accept null. The
   * wrapper is built with false as its second argument, which in this constructor form marks the
   * memory as not owned by Java, so dropping the wrapper frees nothing.
   */
  public static void SwigDirector_Callback_KN_OnCallAlertRecievedCB(Callback jself,  long infoPtr) {
    jself.KN_OnCallAlertRecievedCB((infoPtr == 0) ? null : new KN_CallAlertInfo(infoPtr, false));
  }

  /**
   * callId and eventType pass through as longs and isOnhook as a short, unchanged; only info is
   * wrapped, as a KN_CallInfo, or replaced by null when zero.
   */
  public static void SwigDirector_Callback_KN_OnCallIncomingCB(Callback jself,  long callId,  long eventType,  long info,  short isOnhook) {
    jself.KN_OnCallIncomingCB(callId,  eventType, (info == 0) ? null : new KN_CallInfo(info, false),  isOnhook);
  }

  /**
   * Two optional structs arrive here, and either may be null on its own, so a handler needs
   * separate null checks for talkerInfo and supplInfo.
   */
  public static void SwigDirector_Callback_KN_OnCallInfoChangeCB(Callback jself,  long callId,  long talkerInfo,  long supplInfo) {
    jself.KN_OnCallInfoChangeCB(callId,  (talkerInfo == 0) ? null : new KN_TalkerInfo(talkerInfo, false), (supplInfo == 0 ? null : new KN_CallSupplInfo(supplInfo, false)));
  }

  public static void SwigDirector_Callback_KN_OnCallRingingCB(Callback jself,  long callId,  long info) {
    jself.KN_OnCallRingingCB(callId,  (info == 0) ? null : new KN_RingingInfo(info, false));
  }

  /**
   * Four of the seven values are enum conversions: callStatus, floorStatus, floorReason, and
   * callType, which becomes a KN_USER_TYPE constant. bUpdate stays a short and info becomes a
   * KN_CallSupplInfo or null.
   */
  public static void SwigDirector_Callback_KN_OnCallStatusChangeCB(Callback jself,  long callId,  int callStatus,  int floorStatus,  int floorReason,  int callType,  long info,  short bUpdate) {
    jself.KN_OnCallStatusChangeCB(callId,  KN_CALL_STATUS.swigToEnum(callStatus),  KN_FLOOR_STATUS.swigToEnum(floorStatus),  KN_FLOOR_STATUS_REASON.swigToEnum(floorReason),  KN_USER_TYPE.swigToEnum(callType), (info == 0) ? null : new KN_CallSupplInfo(info, false),  bUpdate);
  }

  public static void SwigDirector_Callback_KN_OnDataSessionStatusChangeCB(Callback jself,  int statusId) {
    jself.KN_OnDataSessionStatusChangeCB(KN_DATA_SESSION_STATUS.swigToEnum(statusId));
  }

  /**
   * alertType becomes a KN_ALERT_TYPE constant; the call information is wrapped as KN_CallInfo,
   * the same type the incoming call bridge uses.
   */
  public static void SwigDirector_Callback_KN_OnDisplayMissedCallAlertCB(Callback jself,  int alertType,  long callInfo) {
    jself.KN_OnDisplayMissedCallAlertCB(KN_ALERT_TYPE.swigToEnum(alertType),  (callInfo == 0) ? null : new KN_CallInfo(callInfo, false));
  }

  /**
   * alertId becomes a KN_EMERGENCY_ALERT_TYPE constant and status a KN_ERROR constant, while
   * alertCallId and isGps pass through as long and short.
   */
  public static void SwigDirector_Callback_KN_OnEmergencyAlertDeliveryStatusCB(Callback jself,  int alertId,  long alertCallId,  short isGps,  int status) {
    jself.KN_OnEmergencyAlertDeliveryStatusCB(KN_EMERGENCY_ALERT_TYPE.swigToEnum(alertId),  alertCallId,  isGps,  KN_ERROR.swigToEnum(status));
  }

  public static void SwigDirector_Callback_KN_OnEmergencyAlertRecievedCB(Callback jself,  long info) {
    jself.KN_OnEmergencyAlertRecievedCB((info == 0) ? null : new KN_EmergencyAlertInfo(info, false));
  }

  public static void SwigDirector_Callback_KN_OnEmergencyRejoinCB(Callback jself,  long rejoinInfo) {
    jself.KN_OnEmergencyRejoinCB((rejoinInfo == 0) ? null : new KN_EmergencyRejoinInfo(rejoinInfo, false));
  }

  /**
   * bFlag passes straight through as a long, with no conversion or wrapping.
   */
  public static void SwigDirector_Callback_KN_OnEnableLoggingCB(Callback jself,  long bFlag) {
    jself.KN_OnEnableLoggingCB(bFlag);
  }

  /**
   * Three of the five values are addresses, each turned into its own wrapper type or null:
   * KN_DataMessageInfo, KN_FileMetadataInfo and KN_DataMessagePayloadContents. inboxMsgId stays a
   * long and receiptType becomes a KN_DATA_MSG_RECEIPT_TYPE constant.
   */
  public static void SwigDirector_Callback_KN_OnFileDistributionSessionRequestRcvdCB(Callback jself,  long inboxMsgId,  long inboxMsgInfo,  long dataMsgInfo,  int receiptType,  long payload) {
    jself.KN_OnFileDistributionSessionRequestRcvdCB(inboxMsgId, (inboxMsgInfo == 0) ? null : new KN_DataMessageInfo(inboxMsgInfo, false), (dataMsgInfo == 0) ? null : new KN_FileMetadataInfo(dataMsgInfo, false), KN_DATA_MSG_RECEIPT_TYPE.swigToEnum(receiptType), (payload == 0) ? null : new KN_DataMessagePayloadContents(payload, false));
  }

  /**
   * opType and respType become KN_OPERATION_TYPE and KN_SERVER_RESPONSE_CODE constants and
   * statusType passes through. sessionInfo is always wrapped, with true as the second constructor
   * argument, where the other wrapped arguments here use false; payload becomes null when zero.
   */
  public static void SwigDirector_Callback_KN_OnFileDistributionStatusCB(Callback jself,  int opType,  int respType,  long statusType,  long sessionInfo,  long payload) {
    jself.KN_OnFileDistributionStatusCB(KN_OPERATION_TYPE.swigToEnum(opType),  KN_SERVER_RESPONSE_CODE.swigToEnum(respType),  statusType, new KN_DataMessageSessionInfo(sessionInfo, true),  (payload == 0) ? null : new KN_DataMessagePayloadContents(payload, false));
  }

  /**
   * The error argument is wrapped as SWIGTYPE_p__KN_ERROR, an opaque pointer wrapper, rather than
   * converted with KN_ERROR.swigToEnum, and both arguments may be null.
   */
  public static void SwigDirector_Callback_KN_OnGenericInfoCB(Callback jself,  long genericEventInfo,  long error) {
    jself.KN_OnGenericInfoCB((genericEventInfo == 0) ? null : new KN_GenericEventInfo(genericEventInfo, false),  (error == 0 ? null : new SWIGTYPE_p__KN_ERROR(error, false)));
  }

  /**
   * status becomes a KN_DB_STATUS constant, and groupMgmt is handed on as SWIGTYPE_p_void, an
   * untyped pointer wrapper, so the type of what it points at is not stated in this signature.
   */
  public static void SwigDirector_Callback_KN_OnGroupMgmtInfoChangeCB(Callback jself,  int status,  long groupMgmt) {
    jself.KN_OnGroupMgmtInfoChangeCB(KN_DB_STATUS.swigToEnum(status),  (groupMgmt == 0) ? null : new SWIGTYPE_p_void(groupMgmt, false));
  }

  public static void SwigDirector_Callback_KN_OnInboxMessageDeleteCallBack(Callback jself,  long inboxMsgId,  int status,  int reason) {
    jself.KN_OnInboxMessageDeleteCallBack(inboxMsgId, KN_MI_MSG_DELETE_STATUS.swigToEnum(status), KN_ERROR.swigToEnum(reason));
  }

  /**
   * Status and reason both arrive as ints and leave as KN_STATUS and KN_ERROR constants; no
   * addresses are involved.
   */
  public static void SwigDirector_Callback_KN_OnInitCompleteCB(Callback jself,  int status,  int reason) {
    jself.KN_OnInitCompleteCB(KN_STATUS.swigToEnum(status), KN_ERROR.swigToEnum(reason));
  }

  public static void SwigDirector_Callback_KN_OnIpaRecievedCB(Callback jself,  long info) {
    jself.KN_OnIpaRecievedCB((info == 0) ? null : new KN_MemberIdentity(info, false));
  }

  /**
   * message and userData are both passed on as untyped pointer wrappers, each null when zero, with
   * the event converted to a kn_kap_bt_incoming_acc_event_enum constant.
   */
  public static void SwigDirector_Callback_KN_OnKapBtMsgReceivedCB(Callback jself,  int event,  long message,  long userData) {
    jself.KN_OnKapBtMsgReceivedCB(kn_kap_bt_incoming_acc_event_enum.swigToEnum(event), (message == 0) ? null : new SWIGTYPE_p_void(message, false), (userData == 0 ? null : new SWIGTYPE_p_void(userData, false)));
  }



  public static void SwigDirector_Callback_KN_OnLocConfigReceivedCB(Callback jself, long jarg1) {
    jself.KN_OnLocConfigReceivedCB((jarg1 == 0) ? null : new KN_Location_ConfigInfo(jarg1, false));
  }

  public static void SwigDirector_Callback_KN_OnLogUploadCompletedCB(Callback jself, long jarg1, short jarg2) {
    jself.KN_OnLogUploadCompletedCB((jarg1 == 0) ? null : new KN_UploadLogDetails(jarg1, false), jarg2);
  }

  /**
   * Besides the file info wrapper, two ints become enum constants, the download status and the
   * error; the leading long id passes through unchanged.
   */
  public static void SwigDirector_Callback_KN_OnMIDownloadAttStatusCallback(Callback jself, long jarg1, int jarg2, long jarg3, int jarg4) {
    jself.KN_OnMIDownloadAttStatusCallback(jarg1, KN_MI_FILE_DOWNLOAD_STATUS.swigToEnum(jarg2), (jarg3 == 0) ? null : new KN_MIFileInfo(jarg3, false), KN_ERROR.swigToEnum(jarg4));
  }

  public static void SwigDirector_Callback_KN_OnMISyncDataCallback(Callback jself, long jarg1) {
    jself.KN_OnMISyncDataCallback((jarg1 == 0) ? null : new KN_MIString(jarg1, false));
  }

  /**
   * Sync status and error both become enum constants; sync data arrives separately through the
   * sync data bridge as a KN_MIString.
   */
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

  /**
   * The presence value is not converted to an enum here but wrapped as
   * SWIGTYPE_p_KN_PRESENCE_STATUS, a pointer wrapper, or null when zero.
   */
  public static void SwigDirector_Callback_KN_OnSelfPresenceChangeCB(Callback jself, long jarg1) {
    jself.KN_OnSelfPresenceChangeCB((jarg1 == 0) ? null : new SWIGTYPE_p_KN_PRESENCE_STATUS(jarg1, false));
  }

  public static void SwigDirector_Callback_KN_OnServerRequestSendingCB(Callback jself, int jarg1) {
    jself.KN_OnServerRequestSendingCB(KN_OPERATION_TYPE.swigToEnum(jarg1));
  }

  /**
   * Operation type and response code become enum constants, and the response data is an untyped
   * pointer wrapper, null when zero; the request sending bridge above carries only the operation
   * type.
   */
  public static void SwigDirector_Callback_KN_OnServerResponseRecievedCB(Callback jself, int jarg1, int jarg2, long jarg3) {
    jself.KN_OnServerResponseRecievedCB(KN_OPERATION_TYPE.swigToEnum(jarg1), KN_SERVER_RESPONSE_CODE.swigToEnum(jarg2), (jarg3 == 0) ? null : new SWIGTYPE_p_void(jarg3, false));
  }

  public static void SwigDirector_Callback_KN_OnShortDataRcvdCB(Callback jself, long jarg1, long jarg2, int jarg3) {
    jself.KN_OnShortDataRcvdCB((jarg1 == 0) ? null : new KN_DataMessageInfo(jarg1, false), (jarg2 == 0) ? null : new KN_DataMessagePayloadContents(jarg2, false), KN_DATA_MSG_RECEIPT_TYPE.swigToEnum(jarg3));
  }

  public static void SwigDirector_Callback_KN_OnShortDataReceiptMessageRcvdCB(Callback jself, long jarg1, int jarg2) {
    jself.KN_OnShortDataReceiptMessageRcvdCB((jarg1 == 0) ? null : new KN_DataMessageInfo(jarg1, false), KN_DATA_MSG_RECEIPT_TYPE.swigToEnum(jarg2));
  }

  /**
   * The message id stays a long, the short passes through and the int becomes a KN_ERROR constant;
   * the status message, user check and IPA delivery bridges use the same long, short, error shape.
   */
  public static void SwigDirector_Callback_KN_OnShortDataStatusCB(Callback jself, long jarg1, short jarg2, int jarg3) {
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

  /**
   * The config list arrives as SWIGTYPE_p_p_KN_SubscriberConfigInfo, a pointer-to-pointer wrapper,
   * with a long beside it that passes through unchanged.
   */
  public static void SwigDirector_Callback_KN_OnSubscriberConfigInfoChangeCB(Callback jself, long jarg1, long jarg2) {
    jself.KN_OnSubscriberConfigInfoChangeCB((jarg1 == 0) ? null : new SWIGTYPE_p_p_KN_SubscriberConfigInfo(jarg1, false), jarg2);
  }

  public static void SwigDirector_Callback_KN_OnSyncStatusChangeCB(Callback jself, int jarg1, long jarg2) {
    jself.KN_OnSyncStatusChangeCB(KN_SYNC_STATUS.swigToEnum(jarg1), (jarg2 == 0) ? null : new SWIGTYPE_p_void(jarg2, false));
  }

  /**
   * Both arguments are optional: the detail list becomes a KN_DeviceTelemetryDetailList or null,
   * and the error pointer an opaque wrapper or null; the presence notification bridge has the same
   * two-part shape.
   */
  public static void SwigDirector_Callback_KN_OnTelemetryNotifyReceivedCB(Callback jself, long jarg1, long jarg2) {
    jself.KN_OnTelemetryNotifyReceivedCB((jarg1 == 0) ? null : new KN_DeviceTelemetryDetailList(jarg1, false), (jarg2 == 0) ? null : new SWIGTYPE_p__KN_ERROR(jarg2, false));
  }

  public static void SwigDirector_Callback_KN_OnUserCheckAlertDeliveryStatusCB(Callback jself, long jarg1, short jarg2, int jarg3) {
    jself.KN_OnUserCheckAlertDeliveryStatusCB(jarg1, jarg2, KN_ERROR.swigToEnum(jarg3));
  }

  /**
   * jarg1 arrives already as a Java String, and jarg2 is wrapped as KN_UserCheckInfo with no zero
   * check and with true as its second constructor argument, unlike the false used by most bridges
   * here.
   */
  public static void SwigDirector_Callback_KN_OnUserCheckAlertRecievedCB(Callback jself, String jarg1, long jarg2) {
    jself.KN_OnUserCheckAlertRecievedCB(jarg1, new KN_UserCheckInfo(jarg2, true));
  }

  /**
   * The video call's details reuse KN_CallInfo; jarg3 stays a short and jarg4 becomes a
   * KN_MCVDEO_PRIV_ANSWER_MODE constant, the same conversion the video pull request bridge
   * applies.
   */
  public static void SwigDirector_Callback_KN_OnVideoCallIncomingCB(Callback jself, long jarg1, long jarg2, short jarg3, int jarg4) {
    jself.KN_OnVideoCallIncomingCB(jarg1, (jarg2 == 0) ? null : new KN_CallInfo(jarg2, false), jarg3, KN_MCVDEO_PRIV_ANSWER_MODE.swigToEnum(jarg4));
  }

  /**
   * The Extd bridges for incoming video calls, video status changes and pull requests pass their
   * second value only as an untyped pointer wrapper, so the handler gets no field accessors for
   * it.
   */
  public static void SwigDirector_Callback_KN_OnVideoCallIncomingExtdCB(Callback jself, long jarg1, long jarg2) {
    jself.KN_OnVideoCallIncomingExtdCB(jarg1, (jarg2 == 0) ? null : new SWIGTYPE_p_void(jarg2, false));
  }

  /**
   * The stats text arrives as a String and one int passes through unchanged, while the last int
   * becomes a VIDEO_STAT_INTO_TYPE_E constant, spelled as here.
   */
  public static void SwigDirector_Callback_KN_OnVideoCallStatsChangeCB(Callback jself, long jarg1, String jarg2, int jarg3, int jarg4) {
    jself.KN_OnVideoCallStatsChangeCB(jarg1, jarg2, jarg3, VIDEO_STAT_INTO_TYPE_E.swigToEnum(jarg4));
  }

  /**
   * Seven values: a long id, four enum conversions, one int passed as is, and a KN_VideoTalkerInfo
   * wrapper, null when zero. jarg5 becomes a KN_USER_TYPE constant, the same enum the call status
   * bridge uses for its callType argument.
   */
  public static void SwigDirector_Callback_KN_OnVideoCallStatusChangeCB(Callback jself, long jarg1, int jarg2, int jarg3, int jarg4, int jarg5, int jarg6, long jarg7) {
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

  /**
   * Both Strings pass straight to the handler with no conversion.
   */
  public static void SwigDirector_Callback_KN_PLTUpdateSecureKeyInfoCB(Callback jself, String jarg1, String jarg2) {
    jself.KN_PLTUpdateSecureKeyInfoCB(jarg1, jarg2);
  }

  public static void SwigDirector_Callback_KN_PltPutClientFSForCC(Callback jself, String jarg1) {
    jself.KN_PltPutClientFSForCC(jarg1);
  }

  public static void SwigDirector_Callback_KN_PltStartGetSubConfigCB(Callback jself, long jarg1) {
    jself.KN_PltStartGetSubConfigCB(jarg1);
  }

  /**
   * The value kind becomes a KN_PLTUPDATE_VAL_T constant and the value itself stays an untyped
   * pointer wrapper, null when zero.
   */
  public static void SwigDirector_Callback_KN_PltUpdateValueCB(Callback jself, int jarg1, long jarg2) {
    jself.KN_PltUpdateValueCB(KN_PLTUPDATE_VAL_T.swigToEnum(jarg1), (jarg2 == 0) ? null : new SWIGTYPE_p_void(jarg2, false));
  }

  /**
   * The action becomes an app_action_type_enum constant; like the init and shutdown bridges, this
   * one carries no address at all.
   */
  public static void SwigDirector_Callback_KN_WatchDogActionCB(Callback jself, int jarg1) {
    jself.KN_WatchDogActionCB(app_action_type_enum.swigToEnum(jarg1));
  }

  public static void SwigDirector_Callback_KN_onIpaDeliveryStatusCb(Callback jself, long jarg1, short jarg2, int jarg3) {
    jself.KN_onIpaDeliveryStatusCb(jarg1, jarg2, KN_ERROR.swigToEnum(jarg3));
  }

  public static void SwigDirector_Callback_KN_onPagerModeMsgReceivedCb(Callback jself, long jarg1) {
    jself.KN_onPagerModeMsgReceivedCb((jarg1 == 0) ? null : new KN_PagerMsgInfo(jarg1, false));
  }

  /**
   * The VendorCallback bridges differ from the Callback ones by returning the handler's short
   * result to their caller, so the Java override's return value is what comes back. The alarm
   * interface struct is wrapped as kn_vendor_alarm_interface, or null when zero.
   */
  public static short SwigDirector_VendorCallback_kn_plt_vendor_alarm_funcs(VendorCallback jself, long jarg1) {
    return jself.kn_plt_vendor_alarm_funcs((jarg1 == 0) ? null : new kn_vendor_alarm_interface(jarg1, false));
  }

  /**
   * Two structs are wrapped, a kn_plt_platform_interface and a kn_plt_audio_device_interface, each
   * null when its address is zero; their members are read and written as longs through the
   * accessors further down.
   */
  public static short SwigDirector_VendorCallback_kn_plt_vendor_getFactoryImpls(VendorCallback jself, long jarg1, long jarg2) {
    return jself.kn_plt_vendor_getFactoryImpls((jarg1 == 0) ? null : new kn_plt_platform_interface(jarg1, false), (jarg2 == 0) ? null : new kn_plt_audio_device_interface(jarg2, false));
  }

  public static short SwigDirector_VendorCallback_kn_plt_vendor_getHookImpls(VendorCallback jself, long jarg1) {
    return jself.kn_plt_vendor_getHookImpls((jarg1 == 0) ? null : new kn_plt_vendor_hook_funcs(jarg1, false));
  }

  public static short SwigDirector_VendorCallback_kn_plt_vendor_getKapBtImpls(VendorCallback jself, long jarg1) {
    return jself.kn_plt_vendor_getKapBtImpls((jarg1 == 0) ? null : new kn_plt_kap_bt_interface(jarg1, false));
  }

  /**
   * Five String fields, each with its own getter and setter.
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
   * delCallback and delVendorCallback take no arguments; setCallback and setVendorCallback, their
   * counterparts by name, take the handler's address and wrapper.
   */
  public final static native void delCallback();
  public final static native void delVendorCallback();
  public final static native void VendorCallback_change_ownership(VendorCallback jarg1, long jarg2, boolean jarg3);
  public final static native void VendorCallback_director_connect(VendorCallback obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native short VendorCallback_kn_plt_vendor_alarm_funcs(long jarg1, VendorCallback jarg1_, long jarg2, kn_vendor_alarm_interface jarg2_);
  public final static native short VendorCallback_kn_plt_vendor_alarm_funcsSwigExplicitVendorCallback(long jarg1, VendorCallback jarg1_, long jarg2, kn_vendor_alarm_interface jarg2_);
  public final static native short VendorCallback_kn_plt_vendor_getFactoryImpls(long jarg1, VendorCallback jarg1_, long jarg2, kn_plt_platform_interface jarg2_, long jarg3, kn_plt_audio_device_interface jarg3_);
  public final static native short VendorCallback_kn_plt_vendor_getFactoryImplsSwigExplicitVendorCallback(long jarg1, VendorCallback jarg1_, long jarg2, kn_plt_platform_interface jarg2_, long jarg3, kn_plt_audio_device_interface jarg3_);
  public final static native short VendorCallback_kn_plt_vendor_getHookImpls(long jarg1, VendorCallback jarg1_, long jarg2, kn_plt_vendor_hook_funcs jarg2_);
  public final static native short VendorCallback_kn_plt_vendor_getHookImplsSwigExplicitVendorCallback(long jarg1, VendorCallback jarg1_, long jarg2, kn_plt_vendor_hook_funcs jarg2_);
  public final static native short VendorCallback_kn_plt_vendor_getKapBtImpls(long jarg1, VendorCallback jarg1_, long jarg2, kn_plt_kap_bt_interface jarg2_);
  public final static native short VendorCallback_kn_plt_vendor_getKapBtImplsSwigExplicitVendorCallback(long jarg1, VendorCallback jarg1_, long jarg2, kn_plt_kap_bt_interface jarg2_);
  public final static native void WindowHandle_window_set(long jarg1, WindowHandle jarg1_, long jarg2);
  public final static native long WindowHandle_window_get(long jarg1, WindowHandle jarg1_);
  public final static native void WindowHandle_setWindow(long jarg1, WindowHandle jarg1_, Object jarg2);
  public final static native long _kn_plt_send_authcode_req_info_redirectUri_get(long jarg1, _kn_plt_send_authcode_req_info jarg1_);
  public final static native void _kn_plt_send_authcode_req_info_redirectUri_set(long jarg1, _kn_plt_send_authcode_req_info jarg1_, long jarg2);
  public final static native long _kn_plt_send_authcode_req_info_reqUriString_get(long jarg1, _kn_plt_send_authcode_req_info jarg1_);
  public final static native void _kn_plt_send_authcode_req_info_reqUriString_set(long jarg1, _kn_plt_send_authcode_req_info jarg1_, long jarg2);
  public final static native long cqiInfo_Array_getitem(long jarg1, cqiInfo_Array jarg1_, int jarg2);
  public final static native void cqiInfo_Array_setitem(long jarg1, cqiInfo_Array jarg1_, int jarg2, long jarg3, cqiInfo jarg3_);
  public final static native long cqiInfo_Array_cast(long jarg1, cqiInfo_Array jarg1_);
  public final static native long cqiInfo_Array_frompointer(long jarg1);
  public final static native int cqiInfo_cqiCatagory_get(long jarg1, cqiInfo jarg1_);
  public final static native void cqiInfo_cqiCatagory_set(long jarg1, cqiInfo jarg1_, int jarg2);
  public final static native String cqiInfo_requestedMDN_get(long jarg1, cqiInfo jarg1_);
  public final static native void cqiInfo_requestedMDN_set(long jarg1, cqiInfo jarg1_, String jarg2);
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

  /**
   * JNI bridge declaring native methods that release native objects, read and
   * write fields of native structs, and access pointer-backed arrays and integer
   * wrappers.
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

	public final static native int get_enum_kap_bt_accessory_type_enum(long jarg1);

	public final static native int get_enum_KN_MCVDEO_TX_ORIENTATION(long jarg1);

	public final static native void kn_plt_audio_device_interface_init_set(long jarg1,
			kn_plt_audio_device_interface jarg1_, long jarg2);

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

	public final static native void kn_plt_app_config_info_dbFilesDirPath_set(long jarg1,
			kn_plt_app_config_info jarg1_, long jarg2);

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

	public final static native void kap_bt_param_info_value_set(long jarg1, kap_bt_param_info jarg1_, long jarg2,
			kap_bt_param_info_value jarg2_);

	public final static native long kap_bt_param_info_value_get(long jarg1, kap_bt_param_info jarg1_);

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

	public final static native void kap_bt_call_setup_param_info_paramInfo_set(long jarg1,
			kap_bt_call_setup_param_info jarg1_, long jarg2, kap_bt_param_info jarg2_);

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

	public final static native void kap_bt_accessory_info_eAccType_set(long jarg1, kap_bt_accessory_info jarg1_,
			int jarg2);

	public final static native int kap_bt_accessory_info_eAccType_get(long jarg1, kap_bt_accessory_info jarg1_);

	public final static native void delete_KN_SDS_Config_Info(long jarg1);

	public final static native int get_enum_KN_STATUSMESSAGE_PARTICIPANT_TYPE(long jarg1);

	public final static native int get_enum_KN_STATUS_MESSAGE_ALERT_TYPE(long jarg1);

	public final static native int get_enum_KN_STATUSMESSAGE_TYPE(long jarg1);

	public final static native long int_Array_cast(long jarg1, int_Array jarg1_);

	public final static native long int_Array_frompointer(long jarg1);

	public final static native int int_Array_getitem(long jarg1, int_Array jarg1_, int jarg2);

	public final static native void int_Array_setitem(long jarg1, int_Array jarg1_, int jarg2, int jarg3);

	public final static native void delete_int_Array(long jarg1);

	public final static native long intp_cast(long jarg1, intp jarg1_);

	public final static native long intp_frompointer(long jarg1);

	public final static native void delete_intp(long jarg1);

	public final static native void intp_assign(long jarg1, intp jarg1_, int jarg2);

	public final static native int intp_value(long jarg1, intp jarg1_);

	public final static native void delete_KN_StatusMessageIDs(long jarg1);

	public final static native void delete_KN_PushNotificationMessage(long jarg1);

	public final static native void delete_KN_StatusMessageInfo(long jarg1);

	public final static native void delete_KN_StatusMessageValue(long jarg1);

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

	public final static native void delete_unsigned_intp(long jarg1);

	public final static native void delete_unsigned_shortp(long jarg1);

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

  public final static native long kn_plt_audio_device_interface_start_get(long jarg1, kn_plt_audio_device_interface jarg1_);
  public final static native void kn_plt_audio_device_interface_start_set(long jarg1, kn_plt_audio_device_interface jarg1_, long jarg2);
  public final static native long kn_plt_audio_device_interface_stop_get(long jarg1, kn_plt_audio_device_interface jarg1_);
  public final static native void kn_plt_audio_device_interface_stop_set(long jarg1, kn_plt_audio_device_interface jarg1_, long jarg2);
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
  public final static native void kn_plt_set_log_to_console(short jarg1);
  public final static native void kn_plt_set_log_to_file(short jarg1);
  public final static native String kn_plt_user_credentials_password_get(long jarg1, kn_plt_user_credentials jarg1_);
  public final static native void kn_plt_user_credentials_password_set(long jarg1, kn_plt_user_credentials jarg1_, String jarg2);
  public final static native String kn_plt_user_credentials_user_id_get(long jarg1, kn_plt_user_credentials jarg1_);
  public final static native void kn_plt_user_credentials_user_id_set(long jarg1, kn_plt_user_credentials jarg1_, String jarg2);
  public final static native short kn_plt_vendor_alarm_funcs(long jarg1, kn_vendor_alarm_interface jarg1_);
  public final static native long kn_plt_vendor_callbacks_kn_plt_vendor_alarm_funcs_get(long jarg1, kn_plt_vendor_callbacks jarg1_);
  public final static native void kn_plt_vendor_callbacks_kn_plt_vendor_alarm_funcs_set(long jarg1, kn_plt_vendor_callbacks jarg1_, long jarg2);
  public final static native long kn_plt_vendor_callbacks_kn_plt_vendor_getFactoryImpls_get(long jarg1, kn_plt_vendor_callbacks jarg1_);
  public final static native void kn_plt_vendor_callbacks_kn_plt_vendor_getFactoryImpls_set(long jarg1, kn_plt_vendor_callbacks jarg1_, long jarg2);
  public final static native long kn_plt_vendor_callbacks_kn_plt_vendor_getHookImpls_get(long jarg1, kn_plt_vendor_callbacks jarg1_);
  public final static native void kn_plt_vendor_callbacks_kn_plt_vendor_getHookImpls_set(long jarg1, kn_plt_vendor_callbacks jarg1_, long jarg2);
  public final static native long kn_plt_vendor_callbacks_kn_plt_vendor_getKapBtImpls_get(long jarg1, kn_plt_vendor_callbacks jarg1_);
  public final static native void kn_plt_vendor_callbacks_kn_plt_vendor_getKapBtImpls_set(long jarg1, kn_plt_vendor_callbacks jarg1_, long jarg2);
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
  public final static native void setCallback(long jarg1, Callback jarg1_);
  public final static native void setVendorCallback(long jarg1, VendorCallback jarg1_);
  private final static native void swig_module_init();
  static {
    swig_module_init();
  }
  public final static native void unsigned_intp_assign(long jarg1, unsigned_intp jarg1_, long jarg2);
  public final static native long unsigned_intp_cast(long jarg1, unsigned_intp jarg1_);
  public final static native long unsigned_intp_frompointer(long jarg1);
  public final static native long unsigned_intp_value(long jarg1, unsigned_intp jarg1_);
  public final static native void unsigned_shortp_assign(long jarg1, unsigned_shortp jarg1_, int jarg2);
  public final static native long unsigned_shortp_cast(long jarg1, unsigned_shortp jarg1_);
  public final static native long unsigned_shortp_frompointer(long jarg1);
  public final static native int unsigned_shortp_value(long jarg1, unsigned_shortp jarg1_);
  public final static native short unsigned_shortp_valueconvert(long jarg1, long jarg2, unsigned_shortp jarg2_);

  /**
   * Callback methods dispatched through the native object. The plain entry reaches a Java override
   * through the director; the SwigExplicitCallback entry runs the native base implementation.
   */
  public final static native void Callback_KN_OnAmbientCallDisconnectInfoCB(long jarg1, Callback jarg1_, int jarg2);
  public final static native void Callback_KN_OnAmbientCallDisconnectInfoCBSwigExplicitCallback(long jarg1, Callback jarg1_, int jarg2);
  public final static native void Callback_KN_OnCallAlertRecievedCB(long jarg1, Callback jarg1_, long jarg2, KN_CallAlertInfo jarg2_);
  public final static native void Callback_KN_OnCallAlertRecievedCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, KN_CallAlertInfo jarg2_);
  public final static native void Callback_KN_OnCallIncomingCB(long jarg1, Callback jarg1_, long jarg2, long jarg3, long jarg4, KN_CallInfo jarg4_, short jarg5);
  public final static native void Callback_KN_OnCallIncomingCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, long jarg3, long jarg4, KN_CallInfo jarg4_, short jarg5);
  public final static native void Callback_KN_OnCallInfoChangeCB(long jarg1, Callback jarg1_, long jarg2, long jarg3, KN_TalkerInfo jarg3_, long jarg4, KN_CallSupplInfo jarg4_);
  public final static native void Callback_KN_OnCallInfoChangeCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, long jarg3, KN_TalkerInfo jarg3_, long jarg4, KN_CallSupplInfo jarg4_);
  public final static native void Callback_KN_OnCallRingingCB(long jarg1, Callback jarg1_, long jarg2, long jarg3, KN_RingingInfo jarg3_);
  public final static native void Callback_KN_OnCallRingingCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, long jarg3, KN_RingingInfo jarg3_);
  public final static native void Callback_KN_OnCallStatusChangeCB(long jarg1, Callback jarg1_, long jarg2, int jarg3, int jarg4, int jarg5, int jarg6, long jarg7, KN_CallSupplInfo jarg7_, short jarg8);
  public final static native void Callback_KN_OnCallStatusChangeCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, int jarg3, int jarg4, int jarg5, int jarg6, long jarg7, KN_CallSupplInfo jarg7_, short jarg8);
  public final static native void Callback_KN_OnDataSessionStatusChangeCB(long jarg1, Callback jarg1_, int jarg2);
  public final static native void Callback_KN_OnDataSessionStatusChangeCBSwigExplicitCallback(long jarg1, Callback jarg1_, int jarg2);
  public final static native void Callback_KN_OnDisplayMissedCallAlertCB(long jarg1, Callback jarg1_, int jarg2, long jarg3, KN_CallInfo jarg3_);
  public final static native void Callback_KN_OnDisplayMissedCallAlertCBSwigExplicitCallback(long jarg1, Callback jarg1_, int jarg2, long jarg3, KN_CallInfo jarg3_);
  public final static native void Callback_KN_OnEmergencyAlertDeliveryStatusCB(long jarg1, Callback jarg1_, int jarg2, long jarg3, short jarg4, int jarg5);
  public final static native void Callback_KN_OnEmergencyAlertDeliveryStatusCBSwigExplicitCallback(long jarg1, Callback jarg1_, int jarg2, long jarg3, short jarg4, int jarg5);
  public final static native void Callback_KN_OnEmergencyAlertRecievedCB(long jarg1, Callback jarg1_, long jarg2, KN_EmergencyAlertInfo jarg2_);
  public final static native void Callback_KN_OnEmergencyAlertRecievedCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, KN_EmergencyAlertInfo jarg2_);
  public final static native void Callback_KN_OnEmergencyRejoinCB(long jarg1, Callback jarg1_, long jarg2, KN_EmergencyRejoinInfo jarg2_);
  public final static native void Callback_KN_OnEmergencyRejoinCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, KN_EmergencyRejoinInfo jarg2_);
  public final static native void Callback_KN_OnEnableLoggingCB(long jarg1, Callback jarg1_, long jarg2);
  public final static native void Callback_KN_OnEnableLoggingCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2);
  public final static native void Callback_KN_OnFileDistributionSessionRequestRcvdCB(long jarg1, Callback jarg1_, long jarg2, long jarg3, KN_DataMessageInfo jarg3_, long jarg4, KN_FileMetadataInfo jarg4_, int jarg5, long jarg6, KN_DataMessagePayloadContents jarg6_);
  public final static native void Callback_KN_OnFileDistributionSessionRequestRcvdCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, long jarg3, KN_DataMessageInfo jarg3_, long jarg4, KN_FileMetadataInfo jarg4_, int jarg5, long jarg6, KN_DataMessagePayloadContents jarg6_);
  public final static native void Callback_KN_OnFileDistributionStatusCB(long jarg1, Callback jarg1_, int jarg2, int jarg3, long jarg4, long jarg5, KN_DataMessageSessionInfo jarg5_, long jarg6, KN_DataMessagePayloadContents jarg6_);
  public final static native void Callback_KN_OnFileDistributionStatusCBSwigExplicitCallback(long jarg1, Callback jarg1_, int jarg2, int jarg3, long jarg4, long jarg5, KN_DataMessageSessionInfo jarg5_, long jarg6, KN_DataMessagePayloadContents jarg6_);
  public final static native void Callback_KN_OnGenericInfoCB(long jarg1, Callback jarg1_, long jarg2, KN_GenericEventInfo jarg2_, long jarg3);
  public final static native void Callback_KN_OnGenericInfoCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, KN_GenericEventInfo jarg2_, long jarg3);
  public final static native void Callback_KN_OnGroupMgmtInfoChangeCB(long jarg1, Callback jarg1_, int jarg2, long jarg3);
  public final static native void Callback_KN_OnGroupMgmtInfoChangeCBSwigExplicitCallback(long jarg1, Callback jarg1_, int jarg2, long jarg3);
  public final static native void Callback_KN_OnInboxMessageDeleteCallBack(long jarg1, Callback jarg1_, long jarg2, int jarg3, int jarg4);
  public final static native void Callback_KN_OnInboxMessageDeleteCallBackSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, int jarg3, int jarg4);
  public final static native void Callback_KN_OnInitCompleteCB(long jarg1, Callback jarg1_, int jarg2, int jarg3);
  public final static native void Callback_KN_OnInitCompleteCBSwigExplicitCallback(long jarg1, Callback jarg1_, int jarg2, int jarg3);
  public final static native void Callback_KN_OnIpaRecievedCB(long jarg1, Callback jarg1_, long jarg2, KN_MemberIdentity jarg2_);
  public final static native void Callback_KN_OnIpaRecievedCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, KN_MemberIdentity jarg2_);
  public final static native void Callback_KN_OnKapBtMsgReceivedCB(long jarg1, Callback jarg1_, int jarg2, long jarg3, long jarg4);
  public final static native void Callback_KN_OnKapBtMsgReceivedCBSwigExplicitCallback(long jarg1, Callback jarg1_, int jarg2, long jarg3, long jarg4);
  public final static native void Callback_KN_OnLocConfigReceivedCB(long jarg1, Callback jarg1_, long jarg2, KN_Location_ConfigInfo jarg2_);
  public final static native void Callback_KN_OnLocConfigReceivedCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, KN_Location_ConfigInfo jarg2_);
  public final static native void Callback_KN_OnLogUploadCompletedCB(long jarg1, Callback jarg1_, long jarg2, KN_UploadLogDetails jarg2_, short jarg3);
  public final static native void Callback_KN_OnLogUploadCompletedCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, KN_UploadLogDetails jarg2_, short jarg3);
  public final static native void Callback_KN_OnMIDownloadAttStatusCallback(long jarg1, Callback jarg1_, long jarg2, int jarg3, long jarg4, KN_MIFileInfo jarg4_, int jarg5);
  public final static native void Callback_KN_OnMIDownloadAttStatusCallbackSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, int jarg3, long jarg4, KN_MIFileInfo jarg4_, int jarg5);
  public final static native void Callback_KN_OnMISyncDataCallback(long jarg1, Callback jarg1_, long jarg2, KN_MIString jarg2_);
  public final static native void Callback_KN_OnMISyncDataCallbackSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, KN_MIString jarg2_);
  public final static native void Callback_KN_OnMISyncStatusCallback(long jarg1, Callback jarg1_, int jarg2, int jarg3);
  public final static native void Callback_KN_OnMISyncStatusCallbackSwigExplicitCallback(long jarg1, Callback jarg1_, int jarg2, int jarg3);
  public final static native void Callback_KN_OnMIUpdateFlagsCallback(long jarg1, Callback jarg1_, long jarg2, int jarg3, int jarg4);
  public final static native void Callback_KN_OnMIUpdateFlagsCallbackSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, int jarg3, int jarg4);
  public final static native void Callback_KN_OnPTXNotificationReceivedCB(long jarg1, Callback jarg1_, long jarg2, KN_PTXNotificationInfo jarg2_);
  public final static native void Callback_KN_OnPTXNotificationReceivedCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, KN_PTXNotificationInfo jarg2_);
  public final static native void Callback_KN_OnReConnectRequestCB(long jarg1, Callback jarg1_, int jarg2);
  public final static native void Callback_KN_OnReConnectRequestCBSwigExplicitCallback(long jarg1, Callback jarg1_, int jarg2);
  public final static native void Callback_KN_OnSelfPresenceChangeCB(long jarg1, Callback jarg1_, long jarg2);
  public final static native void Callback_KN_OnSelfPresenceChangeCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2);
  public final static native void Callback_KN_OnServerRequestSendingCB(long jarg1, Callback jarg1_, int jarg2);
  public final static native void Callback_KN_OnServerRequestSendingCBSwigExplicitCallback(long jarg1, Callback jarg1_, int jarg2);
  public final static native void Callback_KN_OnServerResponseRecievedCB(long jarg1, Callback jarg1_, int jarg2, int jarg3, long jarg4);
  public final static native void Callback_KN_OnServerResponseRecievedCBSwigExplicitCallback(long jarg1, Callback jarg1_, int jarg2, int jarg3, long jarg4);
  public final static native void Callback_KN_OnShortDataRcvdCB(long jarg1, Callback jarg1_, long jarg2, KN_DataMessageInfo jarg2_, long jarg3, KN_DataMessagePayloadContents jarg3_, int jarg4);
  public final static native void Callback_KN_OnShortDataRcvdCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, KN_DataMessageInfo jarg2_, long jarg3, KN_DataMessagePayloadContents jarg3_, int jarg4);
  public final static native void Callback_KN_OnShortDataReceiptMessageRcvdCB(long jarg1, Callback jarg1_, long jarg2, KN_DataMessageInfo jarg2_, int jarg3);
  public final static native void Callback_KN_OnShortDataReceiptMessageRcvdCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, KN_DataMessageInfo jarg2_, int jarg3);
  public final static native void Callback_KN_OnShortDataStatusCB(long jarg1, Callback jarg1_, long jarg2, short jarg3, int jarg4);
  public final static native void Callback_KN_OnShortDataStatusCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, short jarg3, int jarg4);
  public final static native void Callback_KN_OnShutDownCompleteCB(long jarg1, Callback jarg1_, int jarg2);
  public final static native void Callback_KN_OnShutDownCompleteCBSwigExplicitCallback(long jarg1, Callback jarg1_, int jarg2);
  public final static native void Callback_KN_OnStatusMessageDeliveryStatusCB(long jarg1, Callback jarg1_, long jarg2, short jarg3, int jarg4);
  public final static native void Callback_KN_OnStatusMessageDeliveryStatusCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, short jarg3, int jarg4);
  public final static native void Callback_KN_OnStatusMessageRecievedCB(long jarg1, Callback jarg1_, int jarg2, long jarg3, KN_StatusMessageInfo jarg3_);
  public final static native void Callback_KN_OnStatusMessageRecievedCBSwigExplicitCallback(long jarg1, Callback jarg1_, int jarg2, long jarg3, KN_StatusMessageInfo jarg3_);
  public final static native void Callback_KN_OnSubscriberConfigInfoChangeCB(long jarg1, Callback jarg1_, long jarg2, long jarg3);
  public final static native void Callback_KN_OnSubscriberConfigInfoChangeCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, long jarg3);
  public final static native void Callback_KN_OnSyncStatusChangeCB(long jarg1, Callback jarg1_, int jarg2, long jarg3);
  public final static native void Callback_KN_OnSyncStatusChangeCBSwigExplicitCallback(long jarg1, Callback jarg1_, int jarg2, long jarg3);
  public final static native void Callback_KN_OnTelemetryNotifyReceivedCB(long jarg1, Callback jarg1_, long jarg2, KN_DeviceTelemetryDetailList jarg2_, long jarg3);
  public final static native void Callback_KN_OnTelemetryNotifyReceivedCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, KN_DeviceTelemetryDetailList jarg2_, long jarg3);
  public final static native void Callback_KN_OnUserCheckAlertDeliveryStatusCB(long jarg1, Callback jarg1_, long jarg2, short jarg3, int jarg4);
  public final static native void Callback_KN_OnUserCheckAlertDeliveryStatusCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, short jarg3, int jarg4);
  public final static native void Callback_KN_OnUserCheckAlertRecievedCB(long jarg1, Callback jarg1_, String jarg2, long jarg3, KN_UserCheckInfo jarg3_);
  public final static native void Callback_KN_OnUserCheckAlertRecievedCBSwigExplicitCallback(long jarg1, Callback jarg1_, String jarg2, long jarg3, KN_UserCheckInfo jarg3_);
  public final static native void Callback_KN_OnVideoCallIncomingCB(long jarg1, Callback jarg1_, long jarg2, long jarg3, KN_CallInfo jarg3_, short jarg4, int jarg5);
  public final static native void Callback_KN_OnVideoCallIncomingCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, long jarg3, KN_CallInfo jarg3_, short jarg4, int jarg5);
  public final static native void Callback_KN_OnVideoCallIncomingExtdCB(long jarg1, Callback jarg1_, long jarg2, long jarg3);
  public final static native void Callback_KN_OnVideoCallIncomingExtdCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, long jarg3);
  public final static native void Callback_KN_OnVideoCallStatsChangeCB(long jarg1, Callback jarg1_, long jarg2, String jarg3, int jarg4, int jarg5);
  public final static native void Callback_KN_OnVideoCallStatsChangeCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, String jarg3, int jarg4, int jarg5);
  public final static native void Callback_KN_OnVideoCallStatusChangeCB(long jarg1, Callback jarg1_, long jarg2, int jarg3, int jarg4, int jarg5, int jarg6, int jarg7, long jarg8, KN_VideoTalkerInfo jarg8_);
  public final static native void Callback_KN_OnVideoCallStatusChangeCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, int jarg3, int jarg4, int jarg5, int jarg6, int jarg7, long jarg8, KN_VideoTalkerInfo jarg8_);
  public final static native void Callback_KN_OnVideoCallStatusChangeExtdCB(long jarg1, Callback jarg1_, long jarg2, long jarg3);
  public final static native void Callback_KN_OnVideoCallStatusChangeExtdCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, long jarg3);
  public final static native void Callback_KN_OnVideoPullRequestIncomingCB(long jarg1, Callback jarg1_, long jarg2, long jarg3, KN_CallInfo jarg3_, int jarg4);
  public final static native void Callback_KN_OnVideoPullRequestIncomingCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, long jarg3, KN_CallInfo jarg3_, int jarg4);
  public final static native void Callback_KN_OnVideoPullRequestIncomingExtdCB(long jarg1, Callback jarg1_, long jarg2, long jarg3);
  public final static native void Callback_KN_OnVideoPullRequestIncomingExtdCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, long jarg3);
  public final static native void Callback_KN_OnioPresenceNotifyReceivedCB(long jarg1, Callback jarg1_, long jarg2, KN_DevicePresenceAndCapabilityList jarg2_, long jarg3);
  public final static native void Callback_KN_OnioPresenceNotifyReceivedCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, KN_DevicePresenceAndCapabilityList jarg2_, long jarg3);
  public final static native void Callback_KN_PLTUpdateSecureKeyInfoCB(long jarg1, Callback jarg1_, String jarg2, String jarg3);
  public final static native void Callback_KN_PLTUpdateSecureKeyInfoCBSwigExplicitCallback(long jarg1, Callback jarg1_, String jarg2, String jarg3);
  public final static native void Callback_KN_PltPutClientFSForCC(long jarg1, Callback jarg1_, String jarg2);
  public final static native void Callback_KN_PltPutClientFSForCCSwigExplicitCallback(long jarg1, Callback jarg1_, String jarg2);
  public final static native void Callback_KN_PltStartGetSubConfigCB(long jarg1, Callback jarg1_, long jarg2);
  public final static native void Callback_KN_PltStartGetSubConfigCBSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2);
  public final static native void Callback_KN_PltUpdateValueCB(long jarg1, Callback jarg1_, int jarg2, long jarg3);
  public final static native void Callback_KN_PltUpdateValueCBSwigExplicitCallback(long jarg1, Callback jarg1_, int jarg2, long jarg3);
  public final static native void Callback_KN_WatchDogActionCB(long jarg1, Callback jarg1_, int jarg2);
  public final static native void Callback_KN_WatchDogActionCBSwigExplicitCallback(long jarg1, Callback jarg1_, int jarg2);
  public final static native void Callback_KN_onIpaDeliveryStatusCb(long jarg1, Callback jarg1_, long jarg2, short jarg3, int jarg4);
  public final static native void Callback_KN_onIpaDeliveryStatusCbSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, short jarg3, int jarg4);
  public final static native void Callback_KN_onPagerModeMsgReceivedCb(long jarg1, Callback jarg1_, long jarg2, KN_PagerMsgInfo jarg2_);
  public final static native void Callback_KN_onPagerModeMsgReceivedCbSwigExplicitCallback(long jarg1, Callback jarg1_, long jarg2, KN_PagerMsgInfo jarg2_);
  public final static native void Callback_change_ownership(Callback jarg1, long jarg2, boolean jarg3);
  public final static native void Callback_director_connect(Callback obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native long ClientLCMSInfo_deny_info_get(long jarg1, ClientLCMSInfo jarg1_);
  public final static native long ClientLCMSInfo_deviceDetails_get(long jarg1, ClientLCMSInfo jarg1_);
  public final static native int ClientLCMSInfo_status_get(long jarg1, ClientLCMSInfo jarg1_);
  public final static native long ClientLCMSInfo_upgrade_info_get(long jarg1, ClientLCMSInfo jarg1_);
  public final static native String DenyStatusInfo_start_date_get(long jarg1, DenyStatusInfo jarg1_);
  public final static native int DenyStatusInfo_status_code_get(long jarg1, DenyStatusInfo jarg1_);
  public final static native String DenyStatusInfo_status_txt_get(long jarg1, DenyStatusInfo jarg1_);
  public final static native String DenyStatusInfo_status_url_get(long jarg1, DenyStatusInfo jarg1_);
  public final static native int DenyStatusInfo_user_notify_mand_get(long jarg1, DenyStatusInfo jarg1_);
  public final static native long KN_ABDG_Config_Info_maxABDG_get(long jarg1, KN_ABDG_Config_Info jarg1_);
  public final static native long KN_ABDG_Config_Info_maxLargeABDGInCorp_get(long jarg1, KN_ABDG_Config_Info jarg1_);
  public final static native long KN_ABDG_Config_Info_maxUsersInLargeABDG_get(long jarg1, KN_ABDG_Config_Info jarg1_);
  public final static native short KN_AcceptCall(long jarg1, long jarg2);
  public final static native short KN_AcceptVideoCall(long jarg1, long jarg2, short jarg3);
  public final static native short KN_AcquireFloor(long jarg1, long jarg2);
  public final static native short KN_AcquireHotMic(long jarg1, long jarg2);
  public final static native short KN_ActivateService(long jarg1);
  public final static native short KN_AddGroupsToTGScList(String jarg1, long jarg2, long jarg3, long jarg4);
  public final static native short KN_AddMembers(String jarg1, int jarg2, long jarg3, long jarg4);
  public final static native short KN_AddToFavorites(long jarg1, KN_FavoriteEntry jarg1_, long jarg2);
}
