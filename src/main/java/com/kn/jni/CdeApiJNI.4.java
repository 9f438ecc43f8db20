package com.kn.jni;

/**
 * Package-private table of native entry points, reached only through wrappers in this package.
 * Every method is static and native, so the shared library that defines these symbols must be
 * loaded before the first call, or the JVM throws UnsatisfiedLinkError. Renaming a method or
 * changing any parameter type changes the symbol the JVM looks for, so the native side has to
 * change with it.
 */
class CdeApiJNI {
  /**
   * Most lookups return a short and take one or more long arguments. Outputs come back through a
   * byte[] buffer, a wrapper object, or a long that carries a native address. The short result is
   * the only value handed straight back, so callers have to read the buffer or object afterwards.
   */
  public final static native short KN_GetGroupName(String jarg1, short jarg2, byte[] jarg3, long jarg4, long jarg5);
  public final static native short KN_GetGroupStatus(String jarg1, long jarg2, long jarg3);
  public final static native short KN_GetGroupStatusMessageValues(String jarg1, int jarg2, long jarg3, long jarg4);
  public final static native short KN_GetGroupType(String jarg1, long jarg2, long jarg3);
  public final static native short KN_GetIdOfContactGroup(int jarg1, String jarg2, long jarg3, long jarg4);
  public final static native short KN_GetKUIDPrefix(byte[] jarg1, long jarg2, long jarg3);
  public final static native short KN_GetLocationPublishInterval(long jarg1, long jarg2);
  /**
   * One of the few lookups that takes no arguments and returns an int, so there is no output
   * buffer or address to pass.
   */
  public final static native int KN_GetMaxAdhocGrpSizeValue();
  public final static native short KN_GetMaxFavoriteCount(int jarg1, long jarg2, long jarg3);
  public final static native short KN_GetMaxGroupMembersLimit(int jarg1, long jarg2, long jarg3);
  public final static native short KN_GetMaxGroupsLimit(int jarg1, long jarg2, long jarg3);
  public final static native short KN_GetMaxNumOfContacts(long jarg1, long jarg2);
  /**
   * The wrapper object KN_MemberInfo is passed beside a long in the same call; keep each long
   * matched to the object it belongs to.
   */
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
  public final static native short KN_GetNumOfGroups(int jarg1, long jarg2, long jarg3);
  public final static native short KN_GetProfileMDN(byte[] jarg1, long jarg2, long jarg3);
  /**
   * The profile is written through a KN_UserProfile wrapper rather than a byte buffer.
   */
  public final static native short KN_GetSelectedProfile(long jarg1, KN_UserProfile jarg2, long jarg3);
  public final static native short KN_GetSelfMobileNumber(byte[] jarg1, long jarg2, long jarg3);
  public final static native short KN_GetSelfNameBlockingStatus(long jarg1);
  public final static native short KN_GetSubscriberGroupCallPermission(String jarg1, long jarg2, KN_CallPermissionInfo jarg3, int jarg4, long jarg5);
  public final static native short KN_GetSubscriberName(byte[] jarg1, int jarg2, long jarg3, long jarg4);
  public final static native short KN_GetSubscriberPresenceStatus(long jarg1, long jarg2);
  public final static native short KN_GetSubscriptionStatus(long jarg1, long jarg2);
  public final static native short KN_GetSubscriptionType(long jarg1, long jarg2);
  public final static native short KN_GetSupportedSourcesForVideoCall(long jarg1, KN_VideoSourceList jarg2, long jarg3);
  /**
   * This call takes several long arguments around one KN_TGSc_List_Info; their order is fixed by
   * the native symbol and must not be swapped.
   */
  public final static native short KN_GetTGScList(String jarg1, long jarg2, KN_TGSc_List_Info jarg3, long jarg4, long jarg5, long jarg6);
  public final static native short KN_GetTGScMode(long jarg1);
  public final static native short KN_GetTUSMSAddress(byte[] jarg1, long jarg2, long jarg3);
  public final static native short KN_GetTalkerInfo(long jarg1, long jarg2, KN_TalkerInfo jarg3, long jarg4);
  public final static native short KN_GetTargetUserServiceState(String jarg1, long jarg2, long jarg3);
  /**
   * Field accessors from here on take a long first and then the Java wrapper of the same struct.
   * The long is the native address that is read or written. Passing the wrapper in the same call
   * keeps that object reachable while the native code uses the address, so a wrapper freed too
   * early cannot release the memory mid-call.
   */
  public final static native int KN_GroupDataFromServer_changeBit_get(long jarg1, KN_GroupDataFromServer jarg2);
  /**
   * The setter takes a char while the getter returns an int. A value written here comes back
   * widened, so callers should compare it as a number, not as a Java char.
   */
  public final static native void KN_GroupDataFromServer_changeBit_set(long jarg1, KN_GroupDataFromServer jarg2, char jarg3);
  /**
   * Struct-valued fields are returned as a bare long address, not as a Java object. The caller
   * wraps it, and the result points into the parent struct, so it is only valid while the parent
   * is alive.
   */
  public final static native long KN_GroupDataFromServer_mCallPermInfo_get(long jarg1, KN_GroupDataFromServer jarg2);
  /**
   * Struct-valued setters take both the address and the wrapper of the value being stored, so the
   * source struct stays reachable until the copy is made.
   */
  public final static native void KN_GroupDataFromServer_mCallPermInfo_set(long jarg1, KN_GroupDataFromServer jarg2, long jarg3, KN_CallPermissionInfo jarg4);
  public final static native int KN_GroupDataFromServer_mClientType_get(long jarg1, KN_GroupDataFromServer jarg2);
  public final static native void KN_GroupDataFromServer_mClientType_set(long jarg1, KN_GroupDataFromServer jarg2, int jarg3);
  public final static native int KN_GroupDataFromServer_mContactType_get(long jarg1, KN_GroupDataFromServer jarg2);
  public final static native void KN_GroupDataFromServer_mContactType_set(long jarg1, KN_GroupDataFromServer jarg2, int jarg3);
  public final static native int KN_GroupDataFromServer_mIsLocWatcher_get(long jarg1, KN_GroupDataFromServer jarg2);
  public final static native void KN_GroupDataFromServer_mIsLocWatcher_set(long jarg1, KN_GroupDataFromServer jarg2, int jarg3);
  /**
   * String fields are passed as Java Strings. How each value is converted and stored in the native
   * struct is decided on the native side.
   */
  public final static native String KN_GroupDataFromServer_mName_get(long jarg1, KN_GroupDataFromServer jarg2);
  public final static native void KN_GroupDataFromServer_mName_set(long jarg1, KN_GroupDataFromServer jarg2, String jarg3);
  public final static native int KN_GroupDataFromServer_mSupervisor_get(long jarg1, KN_GroupDataFromServer jarg2);
  /**
   * Like changeBit, this field is set from a char and read back as an int.
   */
  public final static native void KN_GroupDataFromServer_mSupervisor_set(long jarg1, KN_GroupDataFromServer jarg2, char jarg3);
  public final static native String KN_GroupDataFromServer_mUri_get(long jarg1, KN_GroupDataFromServer jarg2);
  public final static native void KN_GroupDataFromServer_mUri_set(long jarg1, KN_GroupDataFromServer jarg2, String jarg3);
  public final static native int KN_GroupDeltaInfo_ChangeType_get(long jarg1, KN_GroupDeltaInfo jarg2);
  /**
   * ChangeType follows the same char-in, int-out pattern.
   */
  public final static native void KN_GroupDeltaInfo_ChangeType_set(long jarg1, KN_GroupDeltaInfo jarg2, char jarg3);
  public final static native int KN_GroupDeltaInfo_NumberOfElemet_get(long jarg1, KN_GroupDeltaInfo jarg2);
  public final static native void KN_GroupDeltaInfo_NumberOfElemet_set(long jarg1, KN_GroupDeltaInfo jarg2, int jarg3);
  /**
   * SizeOfDeltaStruct has a getter but no setter, so Java code can read this value but never write
   * it.
   */
  public final static native int KN_GroupDeltaInfo_SizeOfDeltaStruct_get(long jarg1, KN_GroupDeltaInfo jarg2);
  /**
   * deltaList is a raw address with no element type on the Java side. To walk it safely, callers
   * need the element count from NumberOfElemet and the element size from SizeOfDeltaStruct.
   */
  public final static native long KN_GroupDeltaInfo_deltaList_get(long jarg1, KN_GroupDeltaInfo jarg2);
  public final static native void KN_GroupDeltaInfo_deltaList_set(long jarg1, KN_GroupDeltaInfo jarg2, long jarg3);
  public final static native String KN_GroupDeltaInfo_groupId_get(long jarg1, KN_GroupDeltaInfo jarg2);
  public final static native void KN_GroupDeltaInfo_groupId_set(long jarg1, KN_GroupDeltaInfo jarg2, String jarg3);
  public final static native int KN_GroupDeltaInfo_groupMemberCount_get(long jarg1, KN_GroupDeltaInfo jarg2);
  public final static native void KN_GroupDeltaInfo_groupMemberCount_set(long jarg1, KN_GroupDeltaInfo jarg2, int jarg3);
  public final static native String KN_GroupDeltaInfo_groupName_get(long jarg1, KN_GroupDeltaInfo jarg2);
  public final static native void KN_GroupDeltaInfo_groupName_set(long jarg1, KN_GroupDeltaInfo jarg2, String jarg3);
  /**
   * This getter returns an int while its setter takes a long. Values written through the setter
   * may not read back the same, so do not rely on the round trip when passing wide values.
   */
  public final static native int KN_GroupDeltaInfo_groupprivilegeBitSet_get(long jarg1, KN_GroupDeltaInfo jarg2);
  public final static native void KN_GroupDeltaInfo_groupprivilegeBitSet_set(long jarg1, KN_GroupDeltaInfo jarg2, long jarg3);
  public final static native int KN_GroupDeltaInfo_grpAttr_get(long jarg1, KN_GroupDeltaInfo jarg2);
  public final static native void KN_GroupDeltaInfo_grpAttr_set(long jarg1, KN_GroupDeltaInfo jarg2, int jarg3);
  public final static native long KN_GroupDeltaInfo_privilegeBitSet_get(long jarg1, KN_GroupDeltaInfo jarg2);
  public final static native void KN_GroupDeltaInfo_privilegeBitSet_set(long jarg1, KN_GroupDeltaInfo jarg2, long jarg3);
  public final static native String KN_GroupInfo_ABDGOwnerUri_get(long jarg1, KN_GroupInfo jarg2);
  public final static native void KN_GroupInfo_ABDGOwnerUri_set(long jarg1, KN_GroupInfo jarg2, String jarg3);
  /**
   * The KN_GroupInfo_Array methods expose a native array of KN_GroupInfo. frompointer wraps an
   * existing address, and cast returns the address of the first element. Neither call records a
   * length, so the caller must supply bounds.
   */
  public final static native long KN_GroupInfo_Array_cast(long jarg1, KN_GroupInfo_Array jarg2);
  public final static native long KN_GroupInfo_Array_frompointer(long jarg1);
  /**
   * The index is passed to native code without any check on the Java side. An index outside the
   * real array length reads memory that does not belong to the array.
   */
  public final static native long KN_GroupInfo_Array_getitem(long jarg1, KN_GroupInfo_Array jarg2, int jarg3);
  /**
   * setitem takes the element's address and its wrapper so the source stays reachable until it is
   * copied in.
   */
  public final static native void KN_GroupInfo_Array_setitem(long jarg1, KN_GroupInfo_Array jarg2, int jarg3, long jarg4, KN_GroupInfo jarg5);
  public final static native int KN_GroupInfo_MCXGroupValue_get(long jarg1, KN_GroupInfo jarg2);
  public final static native void KN_GroupInfo_MCXGroupValue_set(long jarg1, KN_GroupInfo jarg2, int jarg3);
  public final static native int KN_GroupInfo_attrType_get(long jarg1, KN_GroupInfo jarg2);
  public final static native void KN_GroupInfo_attrType_set(long jarg1, KN_GroupInfo jarg2, int jarg3);
  public final static native short KN_GroupInfo_availableMembers_get(long jarg1, KN_GroupInfo jarg2);
  public final static native void KN_GroupInfo_availableMembers_set(long jarg1, KN_GroupInfo jarg2, short jarg3);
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
   * Same int-getter, long-setter pairing as groupprivilegeBitSet above.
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
   * The KN_IP_PREF_INFO preference fields are plain ints, while sAvailNwkInfo is an embedded
   * KN_NWK_INFO reached through its address.
   */
  public final static native int KN_IP_PREF_INFO_eConcludedIpPref_get(long jarg1, KN_IP_PREF_INFO jarg2);
  public final static native void KN_IP_PREF_INFO_eConcludedIpPref_set(long jarg1, KN_IP_PREF_INFO jarg2, int jarg3);
  public final static native int KN_IP_PREF_INFO_eFallbackIpPref_get(long jarg1, KN_IP_PREF_INFO jarg2);
  public final static native void KN_IP_PREF_INFO_eFallbackIpPref_set(long jarg1, KN_IP_PREF_INFO jarg2, int jarg3);
  public final static native long KN_IP_PREF_INFO_sAvailNwkInfo_get(long jarg1, KN_IP_PREF_INFO jarg2);
  public final static native void KN_IP_PREF_INFO_sAvailNwkInfo_set(long jarg1, KN_IP_PREF_INFO jarg2, long jarg3, KN_NWK_INFO jarg4);
  /**
   * The DTMF input is passed as a String together with two longs.
   */
  public final static native short KN_InCallDTMF(long jarg1, String jarg2, long jarg3);
  /**
   * Engine setup entry points. Both return a short, and InitAlarmEngine takes an extra short ahead
   * of the long.
   */
  public final static native short KN_InitAlarmEngine(short jarg1, long jarg2);
  public final static native short KN_InitEngine(long jarg1);
  public final static native short KN_IsFavorite(String jarg1, long jarg2);
  public final static native short KN_KAPBtSendMsgResp(int jarg1, long jarg2);
  public final static native short KN_KAPBtSendMsgWithParam(int jarg1, long jarg2, long jarg3);
  /**
   * countList is stored separately from subList. Nothing here ties the two together, so whoever
   * writes subList must keep countList consistent with it.
   */
  public final static native int KN_LOC_SUB_T_countList_get(long jarg1, KN_LOC_SUB_T jarg2);
  public final static native void KN_LOC_SUB_T_countList_set(long jarg1, KN_LOC_SUB_T jarg2, int jarg3);
  public final static native short KN_LOC_SUB_T_isSub_get(long jarg1, KN_LOC_SUB_T jarg2);
  public final static native void KN_LOC_SUB_T_isSub_set(long jarg1, KN_LOC_SUB_T jarg2, short jarg3);
  /**
   * subList is a bare native address. Setting it stores only the address, so the memory it points
   * to must outlive this struct.
   */
  public final static native long KN_LOC_SUB_T_subList_get(long jarg1, KN_LOC_SUB_T jarg2);
  public final static native void KN_LOC_SUB_T_subList_set(long jarg1, KN_LOC_SUB_T jarg2, long jarg3);
  public final static native int KN_LOC_SUB_T_subType_get(long jarg1, KN_LOC_SUB_T jarg2);
  public final static native void KN_LOC_SUB_T_subType_set(long jarg1, KN_LOC_SUB_T jarg2, int jarg3);
  /**
   * Every KN_LocationInfo field, including the coordinates and the timestamp, is carried as a
   * String. Any number parsing happens in the caller.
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
   * emerConfig and nonEmerConfig are embedded KN_Location_ConfigParams structs. Their getters
   * return addresses into this struct, not independent copies.
   */
  public final static native long KN_Location_ConfigInfo_emerConfig_get(long jarg1, KN_Location_ConfigInfo jarg2);
  public final static native void KN_Location_ConfigInfo_emerConfig_set(long jarg1, KN_Location_ConfigInfo jarg2, long jarg3, KN_Location_ConfigParams jarg4);
  /**
   * Numeric configuration fields are carried as Java long, so unsigned native values that fit in a
   * long arrive without turning negative.
   */
  public final static native long KN_Location_ConfigInfo_maxGpsTimeout_get(long jarg1, KN_Location_ConfigInfo jarg2);
  public final static native void KN_Location_ConfigInfo_maxGpsTimeout_set(long jarg1, KN_Location_ConfigInfo jarg2, long jarg3);
  public final static native long KN_Location_ConfigInfo_maxStalenessTime_get(long jarg1, KN_Location_ConfigInfo jarg2);
  public final static native void KN_Location_ConfigInfo_maxStalenessTime_set(long jarg1, KN_Location_ConfigInfo jarg2, long jarg3);
  public final static native long KN_Location_ConfigInfo_nonEmerConfig_get(long jarg1, KN_Location_ConfigInfo jarg2);
  public final static native void KN_Location_ConfigInfo_nonEmerConfig_set(long jarg1, KN_Location_ConfigInfo jarg2, long jarg3, KN_Location_ConfigParams jarg4);
  /**
   * triggerCriterias is exposed only as an address. Its layout is not described on the Java side.
   */
  public final static native long KN_Location_ConfigInfo_triggerCriterias_get(long jarg1, KN_Location_ConfigInfo jarg2);
  public final static native void KN_Location_ConfigInfo_triggerCriterias_set(long jarg1, KN_Location_ConfigInfo jarg2, long jarg3);
  /**
   * isApplicable is a short flag, and the remaining parameters are longs.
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
   * KN_Location_Info carries its measurements, such as accuracy, altitude, speed and satellite
   * counts, as Strings. Any conversion to numbers is up to the caller.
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
  /**
   * dataInfo is the only non-String field in this struct and is exposed as a raw address.
   */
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
  /**
   * vAccuracy is the last accessor listed here, and it has only a getter.
   */
  public final static native String KN_Location_Info_vAccuracy_get(long jarg1, KN_Location_Info jarg2);
}
