/*
 * Exposes the native engine's functions to Java as static methods, each of which converts its Java
 * arguments to native form, forwards them to the CdeApiJNI method of the same name and returns
 * that method's result unchanged. Handle objects become raw addresses through getCPtr, Java enums
 * become integers through swigValue, and strings, byte buffers, String arrays and numbers pass
 * through as they are. A common round trip is to allocate a holder with one of the new_ factories,
 * pass it as an out argument to a KN_ call, then read the stored value back with the matching
 * get_enum_ method; the error holder made by new_KN_ERROR follows that same path and is the
 * argument most calls share. The class keeps no state of its own, so whatever call order the
 * engine needs, such as registering callbacks or starting the engine before placing calls, is
 * checked, if at all, on the native side.
 */
package com.kn.jni;

/**
 * Implements CdeApiConstants so the constants declared there can be referenced through this class;
 * it declares no fields and no constructor, so every member is static and an instance carries
 * nothing.
 */
public class CdeApi implements CdeApiConstants {
  /**
   * Sends the alert without a screen value, reaching a three-argument CdeApiJNI overload that
   * differs from the four-argument one used by the variant further down. outRequestID and errInfo
   * are handed over as raw addresses rather than values, so the native side can write into the
   * storage they wrap; the short result is the native status.
   */
  public static short KN_SendInstantPersonalAlert(String to, SWIGTYPE_p_unsigned_int outRequestID, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_SendInstantPersonalAlert(to, SWIGTYPE_p_unsigned_int.getCPtr(outRequestID), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Asks the native layer to allocate one KN_AUTOLOGIN_STATE and wraps the returned address. The
   * holder is meant for KN_GetAutoLoginState to fill and get_enum_KN_AUTOLOGIN_STATE to read, in
   * that order.
   */
  public static SWIGTYPE_p_KN_AUTOLOGIN_STATE new_KN_AUTOLOGIN_STATE() {
    long cPtr = CdeApiJNI.new_KN_AUTOLOGIN_STATE();
    // A zero address comes back as null instead of a wrapper around address zero, so callers must
    // null-check the result before passing it on; every factory below follows this same rule.
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_AUTOLOGIN_STATE(cPtr, false);
  }

  /**
   * Allocates a KN_AVAILABILITY_STATUS holder; within this class only
   * get_enum_KN_AVAILABILITY_STATUS takes it, since KN_SetSubscriberAvailabilityStatus accepts the
   * Java enum instead.
   */
  public static SWIGTYPE_p_KN_AVAILABILITY_STATUS new_KN_AVAILABILITY_STATUS() {
    long cPtr = CdeApiJNI.new_KN_AVAILABILITY_STATUS();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_AVAILABILITY_STATUS(cPtr, false);
  }

  /**
   * Allocates the holder that KN_GetActiveBearerType fills and get_enum_KN_BEARER_TYPE reads back
   * as an int.
   */
  public static SWIGTYPE_p_KN_BEARER_TYPE new_KN_BEARER_TYPE() {
    long cPtr = CdeApiJNI.new_KN_BEARER_TYPE();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_BEARER_TYPE(cPtr, false);
  }

  /**
   * Allocates a KN_CALL_OPR_PERMISSION holder; within this class it is consumed only by
   * get_enum_KN_CALL_OPR_PERMISSION.
   */
  public static SWIGTYPE_p__KN_CALL_OPR_PERMISSION new_KN_CALL_OPR_PERMISSION() {
    long cPtr = CdeApiJNI.new_KN_CALL_OPR_PERMISSION();
    return (cPtr == 0) ? null : new SWIGTYPE_p__KN_CALL_OPR_PERMISSION(cPtr, false);
  }

  /**
   * Allocates a KN_CALL_PERMISSION_TYPE holder; within this class it is read only by
   * get_enum_KN_CALL_PERMISSION_TYPE.
   */
  public static SWIGTYPE_p__KN_CALL_PERMISSION_TYPE new_KN_CALL_PERMISSION_TYPE() {
    long cPtr = CdeApiJNI.new_KN_CALL_PERMISSION_TYPE();
    return (cPtr == 0) ? null : new SWIGTYPE_p__KN_CALL_PERMISSION_TYPE(cPtr, false);
  }

  /**
   * Allocates the holder passed to KN_GetCampingState; KN_SetCampingState takes the Java enum
   * rather than this holder.
   */
  public static SWIGTYPE_p_KN_CAMPING_STATE new_KN_CAMPING_STATE() {
    long cPtr = CdeApiJNI.new_KN_CAMPING_STATE();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_CAMPING_STATE(cPtr, false);
  }

  /**
   * Allocates the holder that KN_GetCarrierType writes into, to be read with
   * get_enum_KN_CARRIER_TYPE.
   */
  public static SWIGTYPE_p_KN_CARRIER_TYPE new_KN_CARRIER_TYPE() {
    long cPtr = CdeApiJNI.new_KN_CARRIER_TYPE();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_CARRIER_TYPE(cPtr, false);
  }

  /**
   * Allocates a KN_CLIENT_MODE_UPDATE holder; only get_enum_KN_CLIENT_MODE_UPDATE accepts it in
   * this class.
   */
  public static SWIGTYPE_p_KN_CLIENT_MODE_UPDATE new_KN_CLIENT_MODE_UPDATE() {
    long cPtr = CdeApiJNI.new_KN_CLIENT_MODE_UPDATE();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_CLIENT_MODE_UPDATE(cPtr, false);
  }

  /**
   * Allocates the holder for KN_GetClientType, whose stored value get_enum_KN_CLIENT_TYPE returns
   * as an int.
   */
  public static SWIGTYPE_p_KN_CLIENT_TYPE new_KN_CLIENT_TYPE() {
    long cPtr = CdeApiJNI.new_KN_CLIENT_TYPE();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_CLIENT_TYPE(cPtr, false);
  }

  /**
   * Allocates the holder that KN_GetDeviceActState fills.
   */
  public static SWIGTYPE_p_KN_DEV_ACT_STATE new_KN_DEV_ACT_STATE() {
    long cPtr = CdeApiJNI.new_KN_DEV_ACT_STATE();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_DEV_ACT_STATE(cPtr, false);
  }

  /**
   * Allocates the holder for KN_GetDeviceLoginType; the setter KN_SetDeviceLoginType takes a Java
   * enum, not this pointer.
   */
  public static SWIGTYPE_p_KN_DEV_LOGIN_TYPE new_KN_DEV_LOGIN_TYPE() {
    long cPtr = CdeApiJNI.new_KN_DEV_LOGIN_TYPE();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_DEV_LOGIN_TYPE(cPtr, false);
  }

  /**
   * Allocates a KN_EMERGENCY_KEY_STATUS holder, read only through
   * get_enum_KN_EMERGENCY_KEY_STATUS; KN_SetPreEmergencyStatus takes the Java enum.
   */
  public static SWIGTYPE_p_KN_EMERGENCY_KEY_STATUS new_KN_EMERGENCY_KEY_STATUS() {
    long cPtr = CdeApiJNI.new_KN_EMERGENCY_KEY_STATUS();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_EMERGENCY_KEY_STATUS(cPtr, false);
  }

  /**
   * Allocates a KN_EMERGENCY_UPDATE_REASON holder; get_enum_KN_EMERGENCY_UPDATE_REASON is its only
   * consumer here.
   */
  public static SWIGTYPE_p_KN_EMERGENCY_UPDATE_REASON new_KN_EMERGENCY_UPDATE_REASON() {
    long cPtr = CdeApiJNI.new_KN_EMERGENCY_UPDATE_REASON();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_EMERGENCY_UPDATE_REASON(cPtr, false);
  }

  /**
   * Allocates the error holder that nearly every KN_ method takes as errInfo; one holder can be
   * passed to a call and then read with get_enum_KN_ERROR to see what the native side stored.
   */
  public static SWIGTYPE_p__KN_ERROR new_KN_ERROR() {
    long cPtr = CdeApiJNI.new_KN_ERROR();
    return (cPtr == 0) ? null : new SWIGTYPE_p__KN_ERROR(cPtr, false);
  }

  /**
   * Allocates the holder that KN_GetGroupStatus fills for a given group identity.
   */
  public static SWIGTYPE_p_KN_GRP_STATUS new_KN_GRP_STATUS() {
    long cPtr = CdeApiJNI.new_KN_GRP_STATUS();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_GRP_STATUS(cPtr, false);
  }

  /**
   * Allocates a KN_INCALL_PERMISSION holder; only get_enum_KN_INCALL_PERMISSION reads it in this
   * class.
   */
  public static SWIGTYPE_p__KN_INCALL_PERMISSION new_KN_INCALL_PERMISSION() {
    long cPtr = CdeApiJNI.new_KN_INCALL_PERMISSION();
    return (cPtr == 0) ? null : new SWIGTYPE_p__KN_INCALL_PERMISSION(cPtr, false);
  }

  /**
   * Allocates a KN_MCVDEO_TX_ORIENTATION holder; KN_VideoCallSetTXOrientation takes the Java enum,
   * so within this class only get_enum_KN_MCVDEO_TX_ORIENTATION uses the holder.
   */
  public static SWIGTYPE_p_KN_MCVDEO_TX_ORIENTATION new_KN_MCVDEO_TX_ORIENTATION() {
    long cPtr = CdeApiJNI.new_KN_MCVDEO_TX_ORIENTATION();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_MCVDEO_TX_ORIENTATION(cPtr, false);
  }

  /**
   * Allocates the holder passed as enPnType to KN_ProcessPushNotificationMsg.
   */
  public static SWIGTYPE_p_KN_PNS_TYPE new_KN_PNS_TYPE() {
    long cPtr = CdeApiJNI.new_KN_PNS_TYPE();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_PNS_TYPE(cPtr, false);
  }

  /**
   * Allocates the holder shared by KN_GetMemberPresenceStatus and KN_GetSubscriberPresenceStatus;
   * either may fill it before get_enum_KN_PRESENCE_STATUS reads it.
   */
  public static SWIGTYPE_p_KN_PRESENCE_STATUS new_KN_PRESENCE_STATUS() {
    long cPtr = CdeApiJNI.new_KN_PRESENCE_STATUS();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_PRESENCE_STATUS(cPtr, false);
  }

  /**
   * Allocates a KN_STATUSMESSAGE_PARTICIPANT_TYPE holder, read only via
   * get_enum_KN_STATUSMESSAGE_PARTICIPANT_TYPE.
   */
  public static SWIGTYPE_p__KN_STATUSMESSAGE_PARTICIPANT_TYPE new_KN_STATUSMESSAGE_PARTICIPANT_TYPE() {
    long cPtr = CdeApiJNI.new_KN_STATUSMESSAGE_PARTICIPANT_TYPE();
    return (cPtr == 0) ? null : new SWIGTYPE_p__KN_STATUSMESSAGE_PARTICIPANT_TYPE(cPtr, false);
  }

  /**
   * Allocates a KN_STATUSMESSAGE_TYPE holder, consumed here only by
   * get_enum_KN_STATUSMESSAGE_TYPE.
   */
  public static SWIGTYPE_p__KN_STATUSMESSAGE_TYPE new_KN_STATUSMESSAGE_TYPE() {
    long cPtr = CdeApiJNI.new_KN_STATUSMESSAGE_TYPE();
    return (cPtr == 0) ? null : new SWIGTYPE_p__KN_STATUSMESSAGE_TYPE(cPtr, false);
  }

  /**
   * Allocates a KN_STATUS_MESSAGE_ALERT_TYPE holder; KN_SendStatusMessage takes the Java enum, so
   * only the get_enum_ reader uses this.
   */
  public static SWIGTYPE_p__KN_STATUS_MESSAGE_ALERT_TYPE new_KN_STATUS_MESSAGE_ALERT_TYPE() {
    long cPtr = CdeApiJNI.new_KN_STATUS_MESSAGE_ALERT_TYPE();
    return (cPtr == 0) ? null : new SWIGTYPE_p__KN_STATUS_MESSAGE_ALERT_TYPE(cPtr, false);
  }

  /**
   * Allocates the holder that KN_GetSubscriptionStatus writes through eStatus.
   */
  public static SWIGTYPE_p_KN_SUBSCRIPTION_STATUS new_KN_SUBSCRIPTION_STATUS() {
    long cPtr = CdeApiJNI.new_KN_SUBSCRIPTION_STATUS();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_SUBSCRIPTION_STATUS(cPtr, false);
  }

  /**
   * Allocates the holder that KN_GetSubscriptionType writes through eSubType.
   */
  public static SWIGTYPE_p_KN_SUBSCRIPTION_TYPE new_KN_SUBSCRIPTION_TYPE() {
    long cPtr = CdeApiJNI.new_KN_SUBSCRIPTION_TYPE();
    return (cPtr == 0) ? null : new SWIGTYPE_p_KN_SUBSCRIPTION_TYPE(cPtr, false);
  }

  /**
   * Allocates the holder shared by KN_GetDiscreteListeningServiceState and
   * KN_GetTargetUserServiceState, both of which take it as Status.
   */
  public static SWIGTYPE_p__KN_SUPPL_SERVICE_STATE new_KN_SUPPL_SERVICE_STATE() {
    long cPtr = CdeApiJNI.new_KN_SUPPL_SERVICE_STATE();
    return (cPtr == 0) ? null : new SWIGTYPE_p__KN_SUPPL_SERVICE_STATE(cPtr, false);
  }

  /**
   * Allocates a kap_bt_accessory_type_enum holder, read only with
   * get_enum_kap_bt_accessory_type_enum.
   */
  public static SWIGTYPE_p__kap_bt_accessory_type_enum new_kap_bt_accessory_type_enum() {
    long cPtr = CdeApiJNI.new_kap_bt_accessory_type_enum();
    return (cPtr == 0) ? null : new SWIGTYPE_p__kap_bt_accessory_type_enum(cPtr, false);
  }

  /**
   * Allocates a kap_bt_call_category_enum holder, read only with
   * get_enum_kap_bt_call_category_enum.
   */
  public static SWIGTYPE_p__kap_bt_call_category_enum new_kap_bt_call_category_enum() {
    long cPtr = CdeApiJNI.new_kap_bt_call_category_enum();
    return (cPtr == 0) ? null : new SWIGTYPE_p__kap_bt_call_category_enum(cPtr, false);
  }

  /**
   * Same alert with an explicit screen value, converted by swigValue before the native call; a
   * null RPTTOCubie throws NullPointerException in Java and nothing reaches the native side, which
   * the overload above avoids by not taking the argument.
   */
  public static short KN_SendInstantPersonalAlert(String to, SWIGTYPE_p_unsigned_int outRequestID, KN_UI_CALL_SCREEN RPTTOCubie, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_SendInstantPersonalAlert(to, SWIGTYPE_p_unsigned_int.getCPtr(outRequestID), RPTTOCubie.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Passes the call id as a Java long together with the error holder address; the short result is
   * the native status of accepting that call.
   */
  public static short KN_AcceptCall(long dwCallId, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_AcceptCall(dwCallId, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Unlike most methods, errInfo is not the last argument here: bHoldMediaStreamsForRX follows it
   * and is forwarded as a plain short, so the caller encodes the flag as a number.
   */
  public static short KN_AcceptVideoCall(long dwCallId, SWIGTYPE_p__KN_ERROR errInfo, short bHoldMediaStreamsForRX) {
    return CdeApiJNI.KN_AcceptVideoCall(dwCallId, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo), bHoldMediaStreamsForRX);
  }

  /**
   * Forwards only the call id and error holder; whether the floor is granted is decided natively
   * and reported through the returned short and errInfo.
   */
  public static short KN_AcquireFloor(long dwCallId, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_AcquireFloor(dwCallId, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Same shape as KN_AcquireFloor, a call id plus error holder, but reaches the native hot-mic
   * function instead.
   */
  public static short KN_AcquireHotMic(long dwCallId, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_AcquireHotMic(dwCallId, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Takes nothing but the error holder, so the service to activate is whatever the engine already
   * holds.
   */
  public static short KN_ActivateService(SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_ActivateService(SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * GroupInfo is a pointer-to-pointer handle sent as one address, and no count accompanies it, so
   * how many group entries are read is settled by the native side rather than here.
   */
  public static short KN_AddGroupsToTGScList(String szListRequestID, long ListID, SWIGTYPE_p_p_KN_TGSc_Group_Info GroupInfo, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_AddGroupsToTGScList(szListRequestID, ListID, SWIGTYPE_p_p_KN_TGSc_Group_Info.getCPtr(GroupInfo), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * dwNumOfNewMembers travels separately from the MemberIdentity array handle; nothing in this
   * method checks that the count matches what the handle points to.
   */
  public static short KN_AddMembers(String szGroupIdentity, int dwNumOfNewMembers, SWIGTYPE_p_p__KN_MemberIdentity MemberIdentity, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_AddMembers(szGroupIdentity, dwNumOfNewMembers, SWIGTYPE_p_p__KN_MemberIdentity.getCPtr(MemberIdentity), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The entry is sent both as its raw address and as the Java object itself; handing over the
   * object keeps the wrapper reachable while native code uses its memory, and the other
   * struct-taking methods below do the same.
   */
  public static short KN_AddToFavorites(KN_FavoriteEntry stFavEntry, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_AddToFavorites(KN_FavoriteEntry.getCPtr(stFavEntry), stFavEntry, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Takes only the error holder; any credentials used come from engine state set by earlier calls,
   * not from this method.
   */
  public static short KN_AuthenticateUser(SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_AuthenticateUser(SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_CancelUserProfileSelection(SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_CancelUserProfileSelection(SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * enState is converted to its native integer with swigValue, so a null state throws
   * NullPointerException before the call id is ever sent.
   */
  public static short KN_ChangeCallState(long dwCallID, KN_CALL_STATE enState, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_ChangeCallState(dwCallID, enState.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * szFilter is forwarded as a Java String; the request id for the clear operation is written
   * through outRequestID.
   */
  public static short KN_ClearAllCallHistRecs(String szFilter, SWIGTYPE_p_unsigned_int outRequestID, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_ClearAllCallHistRecs(szFilter, SWIGTYPE_p_unsigned_int.getCPtr(outRequestID), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * szGroupID is a caller-owned byte array handed over directly for the native side to fill, and
   * no capacity for it is forwarded, unlike KN_Format_PhoneNumber which sends dwOutMaxLen with its
   * output buffer; size the array before calling.
   */
  public static short KN_CreateGroup(KN_GRP_TYPE EnumGroupType, String szGroupName, int dwNumOfMembers, SWIGTYPE_p_p__KN_MemberIdentity MemberIdentity, byte[] szGroupID, SWIGTYPE_p_int outNumOfSenders, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_CreateGroup(EnumGroupType.swigValue(), szGroupName, dwNumOfMembers, SWIGTYPE_p_p__KN_MemberIdentity.getCPtr(MemberIdentity), szGroupID, SWIGTYPE_p_int.getCPtr(outNumOfSenders), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Mirrors KN_CreateGroup: the new list group id lands in szListGroupID, a length in
   * outNumOfSenders, and TGScMode is a plain short flag.
   */
  public static short KN_CreateNewTGScList(String szListRequestID, long ListID, SWIGTYPE_p_p_KN_TGSc_Group_Info GroupInfo, byte[] szListGroupID, SWIGTYPE_p_int outNumOfSenders, short TGScMode, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_CreateNewTGScList(szListRequestID, ListID, SWIGTYPE_p_p_KN_TGSc_Group_Info.getCPtr(GroupInfo), szListGroupID, SWIGTYPE_p_int.getCPtr(outNumOfSenders), TGScMode, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Reports the application state to the engine as the integer behind the KN_APP_STATE constant.
   */
  public static short KN_CurrentAppState(KN_APP_STATE enState, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_CurrentAppState(enState.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_DeleteGroup(String szGroupIdentity, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_DeleteGroup(szGroupIdentity, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The session descriptor is passed as address plus object, as with KN_AddToFavorites, and the
   * delete request id comes back through outRequestID.
   */
  public static short KN_DeleteInboxMessage(KN_MIMessageSessionInfo pstSession, SWIGTYPE_p_unsigned_int outRequestID, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_DeleteInboxMessage(KN_MIMessageSessionInfo.getCPtr(pstSession), pstSession, SWIGTYPE_p_unsigned_int.getCPtr(outRequestID), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The member numbers go over as a Java String array and dwNumOfMembers separately; both arrive
   * unchanged, so an array of 3 with a count of 2 reaches the native side exactly that way.
   */
  public static short KN_DeleteMembers(String szGroupIdentity, int dwNumOfMembers, String[] szMemberNumber, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_DeleteMembers(szGroupIdentity, dwNumOfMembers, szMemberNumber, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Identifies the list only by its request id string.
   */
  public static short KN_DeleteTGScList(String szListRequestID, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_DeleteTGScList(szListRequestID, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_DeviceIdentification(SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_DeviceIdentification(SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The attachment descriptor is passed as address and object; the download request id is written
   * to outRequestID.
   */
  public static short KN_DownloadAttachment(KN_MIAttachmentInfo stAttachment, SWIGTYPE_p_unsigned_int outRequestID, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_DownloadAttachment(KN_MIAttachmentInfo.getCPtr(stAttachment), stAttachment, SWIGTYPE_p_unsigned_int.getCPtr(outRequestID), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * dualAudio is a short flag passed straight through.
   */
  public static short KN_DualAudioForSameTalker(short dualAudio, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_DualAudioForSameTalker(dualAudio, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * enable is a short flag passed straight through; no call id is given, so it applies to whatever
   * the native side tracks.
   */
  public static short KN_EnableStatsForVideoCall(short enable, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_EnableStatsForVideoCall(enable, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Ends a call described by a full KN_CallDetail structure rather than by id, unlike
   * KN_RejectCall and KN_EndVideoCall which take dwCallId.
   */
  public static short KN_EndCall(KN_CallDetail pstCallDetails, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_EndCall(KN_CallDetail.getCPtr(pstCallDetails), pstCallDetails, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_EndMediaTransmissionReq(long dwCallId, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_EndMediaTransmissionReq(dwCallId, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * SetTxRxMode is forwarded as a short alongside the call id.
   */
  public static short KN_EndVideoCall(long dwCallId, short SetTxRxMode, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_EndVideoCall(dwCallId, SetTxRxMode, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_FetchAuthorizedUsers(SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_FetchAuthorizedUsers(SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * dataType and dwNoOfArgs are plain ints and GenericArg is a pointer-to-pointer handle;
   * KN_UpdateGenericData takes the identical argument shape.
   */
  public static short KN_FetchGenericData(int dataType, int dwNoOfArgs, SWIGTYPE_p_p_KN_GenericArgStructure GenericArg, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_FetchGenericData(dataType, dwNoOfArgs, SWIGTYPE_p_p_KN_GenericArgStructure.getCPtr(GenericArg), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_FetchUserProfiles(SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_FetchUserProfiles(SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Input and output lengths are explicit here: dwSrcLen for szSrc and dwOutMaxLen for szOut, e.g.
   * a byte[32] buffer with 32 as its maximum, and the formatted length is written through
   * outPhoneNumberLen; passing a maximum larger than szOut.length is not caught in Java.
   */
  public static short KN_Format_PhoneNumber(String szSrc, int dwSrcLen, byte[] szOut, int dwOutMaxLen, SWIGTYPE_p_int outPhoneNumberLen, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_Format_PhoneNumber(szSrc, dwSrcLen, szOut, dwOutMaxLen, SWIGTYPE_p_int.getCPtr(outPhoneNumberLen), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * BearerType must be a holder from new_KN_BEARER_TYPE; its address is what gets filled.
   */
  public static short KN_GetActiveBearerType(SWIGTYPE_p_KN_BEARER_TYPE BearerType, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetActiveBearerType(SWIGTYPE_p_KN_BEARER_TYPE.getCPtr(BearerType), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * szFeatureSet receives the text and outNumOfSenders receives a count despite its name; no
   * buffer capacity is forwarded.
   */
  public static short KN_GetActiveFeatureSet(byte[] szFeatureSet, SWIGTYPE_p_int outNumOfSenders, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetActiveFeatureSet(szFeatureSet, SWIGTYPE_p_int.getCPtr(outNumOfSenders), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Same buffer-plus-length pattern as KN_GetActiveFeatureSet, here for the active list id.
   */
  public static short KN_GetActiveTGScListId(byte[] szTGScListId, SWIGTYPE_p_int outNumOfSenders, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetActiveTGScListId(szTGScListId, SWIGTYPE_p_int.getCPtr(outNumOfSenders), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * NumOfRecords tells the native side how many records to place behind the CallHistRec handle;
   * the handle must already refer to storage for that many.
   */
  public static short KN_GetAllCallHistThreads(int NumOfRecords, SWIGTYPE_p_p__KN_CallHistRecDetails CallHistRec, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetAllCallHistThreads(NumOfRecords, SWIGTYPE_p_p__KN_CallHistRecDetails.getCPtr(CallHistRec), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * NumOfContacts and the MemberInfo handle follow the same count-and-array pattern as
   * KN_GetAllCallHistThreads.
   */
  public static short KN_GetAllContactsInfo(int NumOfContacts, SWIGTYPE_p_p__KN_MemberInfo MemberInfo, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetAllContactsInfo(NumOfContacts, SWIGTYPE_p_p__KN_MemberInfo.getCPtr(MemberInfo), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * enFilter is converted with swigValue before the count and the favorites array handle are
   * forwarded.
   */
  public static short KN_GetAllFavoritesInfo(KN_FAVORITE_FILTER enFilter, int NumOfContacts, SWIGTYPE_p_p_KN_FavoriteEntry Favorite, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetAllFavoritesInfo(enFilter.swigValue(), NumOfContacts, SWIGTYPE_p_p_KN_FavoriteEntry.getCPtr(Favorite), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * eGrpFilterType selects which groups are listed, and NoOfGroups bounds how many entries go
   * behind Groups.
   */
  public static short KN_GetAllGroupsInfo(KN_GRP_FILTER_TYPE eGrpFilterType, int NoOfGroups, SWIGTYPE_p_p__KN_GroupInfo Groups, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetAllGroupsInfo(eGrpFilterType.swigValue(), NoOfGroups, SWIGTYPE_p_p__KN_GroupInfo.getCPtr(Groups), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * NumOfTGScLists is a Java long here, while most other counts in this class are ints.
   */
  public static short KN_GetAllTGScLists(long NumOfTGScLists, SWIGTYPE_p_p_KN_TGSc_List_Info ListInfo, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetAllTGScLists(NumOfTGScLists, SWIGTYPE_p_p_KN_TGSc_List_Info.getCPtr(ListInfo), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Typical sequence: new_KN_AUTOLOGIN_STATE, then this call, then get_enum_KN_AUTOLOGIN_STATE on
   * the same holder to read the state as an int.
   */
  public static short KN_GetAutoLoginState(SWIGTYPE_p_KN_AUTOLOGIN_STATE enState, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_GetAutoLoginState(SWIGTYPE_p_KN_AUTOLOGIN_STATE.getCPtr(enState), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Three identical triples, each a buffer, its maximum length and an out length, for the short,
   * medium and long plans in that order; the nine values plus errInfo are forwarded positionally,
   * so swapping any two triples silently mixes up the plans.
   */
  public static short KN_GetCDEDialPlan(byte[] szShortDialPlan, int dwShortDialPlanMaxLength, SWIGTYPE_p_int outShortDialPlanLength, byte[] szMediumDialPlan, int dwMediumDialPlanMaxLength, SWIGTYPE_p_int outMediumDialPlanLength, byte[] szLongDialPlan, int dwLongDialPlanMaxLength, SWIGTYPE_p_int outLongDialPlanLength, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetCDEDialPlan(szShortDialPlan, dwShortDialPlanMaxLength, SWIGTYPE_p_int.getCPtr(outShortDialPlanLength), szMediumDialPlan, dwMediumDialPlanMaxLength, SWIGTYPE_p_int.getCPtr(outMediumDialPlanLength), szLongDialPlan, dwLongDialPlanMaxLength, SWIGTYPE_p_int.getCPtr(outLongDialPlanLength), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The record id is a long and CallHistRec is an existing structure passed as address and object
   * for the native side to populate.
   */
  public static short KN_GetCallHistRecDetails(long dwRecId, KN_CallHistRecDetails CallHistRec, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetCallHistRecDetails(dwRecId, KN_CallHistRecDetails.getCPtr(CallHistRec), CallHistRec, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Recipients is a structure the native side fills for the thread named by szCallHistThreadId.
   */
  public static short KN_GetCallHistThreadParticipants(String szCallHistThreadId, KN_CallHistCallParticipants Recipients, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetCallHistThreadParticipants(szCallHistThreadId, KN_CallHistCallParticipants.getCPtr(Recipients), Recipients, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * NumOfRecords bounds how many records are placed behind the Records handle for the given
   * thread.
   */
  public static short KN_GetCallHistThreadedCallRecs(String szCallHistThreadId, int NumOfRecords, SWIGTYPE_p_p__KN_CallHistRec Records, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetCallHistThreadedCallRecs(szCallHistThreadId, NumOfRecords, SWIGTYPE_p_p__KN_CallHistRec.getCPtr(Records), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * pstCallInfo is filled for dwCallId; it is the same structure type KN_MakeCall takes as input.
   */
  public static short KN_GetCallInfo(long dwCallId, KN_CallInfo pstCallInfo, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_GetCallInfo(dwCallId, KN_CallInfo.getCPtr(pstCallInfo), pstCallInfo, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Reads into the same structure type that KN_SetCampInfo writes from.
   */
  public static short KN_GetCampInfo(KN_CampInfo pstCampInfo, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_GetCampInfo(KN_CampInfo.getCPtr(pstCampInfo), pstCampInfo, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Here the maximum length comes before the buffer, the reverse of KN_GetSubscriberName where the
   * buffer comes first; keep the argument order straight when switching between them.
   */
  public static short KN_GetCampedGroupId(int dwMaxLen, byte[] szCampedGroupID, SWIGTYPE_p_int outNumOfSenders, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetCampedGroupId(dwMaxLen, szCampedGroupID, SWIGTYPE_p_int.getCPtr(outNumOfSenders), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_GetCampingState(SWIGTYPE_p_KN_CAMPING_STATE enState, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_GetCampingState(SWIGTYPE_p_KN_CAMPING_STATE.getCPtr(enState), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_GetCarrierType(SWIGTYPE_p_KN_CARRIER_TYPE CarrierType, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetCarrierType(SWIGTYPE_p_KN_CARRIER_TYPE.getCPtr(CarrierType), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The count arrives through an unsigned int holder, unlike the signed int holders most other
   * count getters use.
   */
  public static short KN_GetChannelGroupCount(SWIGTYPE_p_unsigned_int outNumOfSenders, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetChannelGroupCount(SWIGTYPE_p_unsigned_int.getCPtr(outNumOfSenders), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The list handle comes first and ChannelGrpCount after it, the reverse of the count-then-array
   * order used by KN_GetAllContactsInfo and similar.
   */
  public static short KN_GetChannelGroupList(SWIGTYPE_p_p_KN_Channel_Group_Info ChannelGrpInfo, long ChannelGrpCount, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetChannelGroupList(SWIGTYPE_p_p_KN_Channel_Group_Info.getCPtr(ChannelGrpInfo), ChannelGrpCount, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_GetClientType(SWIGTYPE_p_KN_CLIENT_TYPE ClientType, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetClientType(SWIGTYPE_p_KN_CLIENT_TYPE.getCPtr(ClientType), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * pConfigurationData is an untyped address; nConfigType is the only thing telling the native
   * side how to interpret it, so the two must be chosen together.
   */
  public static short KN_GetConfigInfo(KN_CONFIG_INFO_TYPE nConfigType, SWIGTYPE_p_void pConfigurationData, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetConfigInfo(nConfigType.swigValue(), SWIGTYPE_p_void.getCPtr(pConfigurationData), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Looks up a report by both a request id string and a record id, filling DeliveryReport.
   */
  public static short KN_GetDeliveryReport(String szReqId, long dwRecId, KN_Delivery_Report DeliveryReport, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetDeliveryReport(szReqId, dwRecId, KN_Delivery_Report.getCPtr(DeliveryReport), DeliveryReport, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_GetDeviceActState(SWIGTYPE_p_KN_DEV_ACT_STATE enState, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetDeviceActState(SWIGTYPE_p_KN_DEV_ACT_STATE.getCPtr(enState), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_GetDeviceLoginType(SWIGTYPE_p_KN_DEV_LOGIN_TYPE DevLoginType, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetDeviceLoginType(SWIGTYPE_p_KN_DEV_LOGIN_TYPE.getCPtr(DevLoginType), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Status must be a holder from new_KN_SUPPL_SERVICE_STATE; szSubscriberId picks whose state is
   * read.
   */
  public static short KN_GetDiscreteListeningServiceState(String szSubscriberId, SWIGTYPE_p__KN_SUPPL_SERVICE_STATE Status, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetDiscreteListeningServiceState(szSubscriberId, SWIGTYPE_p__KN_SUPPL_SERVICE_STATE.getCPtr(Status), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Only the buffer is passed, with no capacity and no out length.
   */
  public static short KN_GetEngineActiveFeatureSet(byte[] szCurrentFeatureSet, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetEngineActiveFeatureSet(szCurrentFeatureSet, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Fills the build-info structure passed as address and object.
   */
  public static short KN_GetEngineBuildInfo(KN_EngineBuildInfo stEngineBuildInfo, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetEngineBuildInfo(KN_EngineBuildInfo.getCPtr(stEngineBuildInfo), stEngineBuildInfo, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * enFilter narrows what is counted; the count is written through outNumOfSenders.
   */
  public static short KN_GetFavoritesCount(KN_FAVORITE_FILTER enFilter, SWIGTYPE_p_int outNumOfSenders, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetFavoritesCount(enFilter.swigValue(), SWIGTYPE_p_int.getCPtr(outNumOfSenders), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * enStatus is a holder type for which this class offers no factory; its address is filled for
   * dwCallID.
   */
  public static short KN_GetFloorStatus(long dwCallID, SWIGTYPE_p__KN_FLOOR_STATUS enStatus, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetFloorStatus(dwCallID, SWIGTYPE_p__KN_FLOOR_STATUS.getCPtr(enStatus), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Fills stGroupInfo and, through GroupParticipants, up to armGroupParticipants member entries;
   * the int count and the handle travel separately.
   */
  public static short KN_GetGroupInfo(String szGroupIdentity, KN_GroupInfo stGroupInfo, int armGroupParticipants, SWIGTYPE_p_p__KN_MemberInfo GroupParticipants, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetGroupInfo(szGroupIdentity, KN_GroupInfo.getCPtr(stGroupInfo), stGroupInfo, armGroupParticipants, SWIGTYPE_p_p__KN_MemberInfo.getCPtr(GroupParticipants), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * bIsAlphaId is a short flag forwarded with the group identity; the name goes into
   * szGroupDisplayName and its length into outNumOfSenders.
   */
  public static short KN_GetGroupName(String szGroupIdentity, short bIsAlphaId, byte[] szGroupDisplayName, SWIGTYPE_p_int outNumOfSenders, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetGroupName(szGroupIdentity, bIsAlphaId, szGroupDisplayName, SWIGTYPE_p_int.getCPtr(outNumOfSenders), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_GetGroupStatus(String szGroupIdentity, SWIGTYPE_p_KN_GRP_STATUS enStatus, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetGroupStatus(szGroupIdentity, SWIGTYPE_p_KN_GRP_STATUS.getCPtr(enStatus), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * numOfMessages bounds how many values are placed behind outStatusMessages;
   * KN_GetNumOfGroupStatusMessages reports a count for the same group.
   */
  public static short KN_GetGroupStatusMessageValues(String szGroupIdentity, int numOfMessages, SWIGTYPE_p_p__KN_StatusMessageValue outStatusMessages, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetGroupStatusMessageValues(szGroupIdentity, numOfMessages, SWIGTYPE_p_p__KN_StatusMessageValue.getCPtr(outStatusMessages), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_GetGroupType(String szGroupIdentity, SWIGTYPE_p__KN_GRP_TYPE enGroupType, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetGroupType(szGroupIdentity, SWIGTYPE_p__KN_GRP_TYPE.getCPtr(enGroupType), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The search length is passed before the search string and is not derived from
   * szSearchFieldValue.length(), so the caller keeps the two consistent.
   */
  public static short KN_GetIdOfContactGroup(int dwSearchFieldLength, String szSearchFieldValue, SWIGTYPE_p_int outNumOfGroups, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetIdOfContactGroup(dwSearchFieldLength, szSearchFieldValue, SWIGTYPE_p_int.getCPtr(outNumOfGroups), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_GetKUIDPrefix(byte[] szKuidPrefix, SWIGTYPE_p_int outNumOfSenders, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetKUIDPrefix(szKuidPrefix, SWIGTYPE_p_int.getCPtr(outNumOfSenders), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The interval is written through an int holder named dwInterval, even though the dw prefix
   * elsewhere marks input values.
   */
  public static short KN_GetLocationPublishInterval(SWIGTYPE_p_int dwInterval, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_GetLocationPublishInterval(SWIGTYPE_p_int.getCPtr(dwInterval), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The only query here that returns its value directly as an int, with no error holder and no out
   * argument.
   */
  public static int KN_GetMaxAdhocGrpSizeValue() {
    return CdeApiJNI.KN_GetMaxAdhocGrpSizeValue();
  }

  /**
   * enType is converted with swigValue; the maximum is written to outNumOfSenders.
   */
  public static short KN_GetMaxFavoriteCount(KN_FAVORITE_TYPE enType, SWIGTYPE_p_int outNumOfSenders, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetMaxFavoriteCount(enType.swigValue(), SWIGTYPE_p_int.getCPtr(outNumOfSenders), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * enGrpType selects the group kind whose member limit is written to outMaxGrpMembersLimit.
   */
  public static short KN_GetMaxGroupMembersLimit(KN_GRP_TYPE enGrpType, SWIGTYPE_p_int outMaxGrpMembersLimit, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetMaxGroupMembersLimit(enGrpType.swigValue(), SWIGTYPE_p_int.getCPtr(outMaxGrpMembersLimit), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Same shape as KN_GetMaxGroupMembersLimit, but reports how many groups of that kind are
   * allowed.
   */
  public static short KN_GetMaxGroupsLimit(KN_GRP_TYPE enGrpType, SWIGTYPE_p_int outMaxGrpLimit, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetMaxGroupsLimit(enGrpType.swigValue(), SWIGTYPE_p_int.getCPtr(outMaxGrpLimit), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_GetMaxNumOfContacts(SWIGTYPE_p_int outMaxContactsLimit, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetMaxNumOfContacts(SWIGTYPE_p_int.getCPtr(outMaxContactsLimit), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Both the group and member identities are strings; stMemberInfo is filled.
   */
  public static short KN_GetMemberInfo(String szGroupIdentity, String szMemberIdentity, KN_MemberInfo stMemberInfo, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetMemberInfo(szGroupIdentity, szMemberIdentity, KN_MemberInfo.getCPtr(stMemberInfo), stMemberInfo, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Like KN_GetGroupName but keyed by group and member, writing into szMemberDisplayName.
   */
  public static short KN_GetMemberName(String szGroupIdentity, String szMemberIdentity, short bIsAlphaId, byte[] szMemberDisplayName, SWIGTYPE_p_int outNumOfSenders, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetMemberName(szGroupIdentity, szMemberIdentity, bIsAlphaId, szMemberDisplayName, SWIGTYPE_p_int.getCPtr(outNumOfSenders), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The presence of the member identified by szKUID is written into enStatus.
   */
  public static short KN_GetMemberPresenceStatus(String szKUID, SWIGTYPE_p_KN_PRESENCE_STATUS enStatus, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetMemberPresenceStatus(szKUID, SWIGTYPE_p_KN_PRESENCE_STATUS.getCPtr(enStatus), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The number of groups in the named list is written through an unsigned int holder.
   */
  public static short KN_GetNoOfGroupsInTGScList(String szListRequestID, SWIGTYPE_p_unsigned_int outNumberOfGrps, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetNoOfGroupsInTGScList(szListRequestID, SWIGTYPE_p_unsigned_int.getCPtr(outNumberOfGrps), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_GetNoOfTGScLists(SWIGTYPE_p_unsigned_int outNumberOfLists, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetNoOfTGScLists(SWIGTYPE_p_unsigned_int.getCPtr(outNumberOfLists), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Counts the records within one thread, while KN_GetNumOfCallHistThreads counts threads.
   */
  public static short KN_GetNumOfCallHistThreadedCallRecs(String szCallHistThreadId, SWIGTYPE_p_int outNumOfSenders, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetNumOfCallHistThreadedCallRecs(szCallHistThreadId, SWIGTYPE_p_int.getCPtr(outNumOfSenders), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_GetNumOfCallHistThreads(SWIGTYPE_p_int outNumOfSenders, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetNumOfCallHistThreads(SWIGTYPE_p_int.getCPtr(outNumOfSenders), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Two separate out holders receive two counts in one call, outContactCount first and
   * outGroupCount second.
   */
  public static short KN_GetNumOfContactByType(SWIGTYPE_p_int outContactCount, SWIGTYPE_p_int outGroupCount, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetNumOfContactByType(SWIGTYPE_p_int.getCPtr(outContactCount), SWIGTYPE_p_int.getCPtr(outGroupCount), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_GetNumOfContactMembers(SWIGTYPE_p_int outNumOfSenders, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetNumOfContactMembers(SWIGTYPE_p_int.getCPtr(outNumOfSenders), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_GetNumOfGroupMembers(String szGroupIdentity, SWIGTYPE_p_int outNumOfSenders, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetNumOfGroupMembers(szGroupIdentity, SWIGTYPE_p_int.getCPtr(outNumOfSenders), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Writes the count through an unsigned int holder rather than a signed one.
   */
  public static short KN_GetNumOfGroupStatusMessages(String szGroupIdentity, SWIGTYPE_p_unsigned_int outNumOfMsgs, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetNumOfGroupStatusMessages(szGroupIdentity, SWIGTYPE_p_unsigned_int.getCPtr(outNumOfMsgs), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Counts groups under the same filter enum that KN_GetAllGroupsInfo takes.
   */
  public static short KN_GetNumOfGroups(KN_GRP_FILTER_TYPE eGrpFilterType, SWIGTYPE_p_int outNumOfSenders, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetNumOfGroups(eGrpFilterType.swigValue(), SWIGTYPE_p_int.getCPtr(outNumOfSenders), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Buffer-plus-length pattern; the length lands in outNumOfSenders.
   */
  public static short KN_GetProfileMDN(byte[] szProfileMDN, SWIGTYPE_p_int outNumOfSenders, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetProfileMDN(szProfileMDN, SWIGTYPE_p_int.getCPtr(outNumOfSenders), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Reads the chosen profile into the structure; KN_SetSelectedProfile takes the same type to set
   * it.
   */
  public static short KN_GetSelectedProfile(KN_UserProfile UserProfile, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_GetSelectedProfile(KN_UserProfile.getCPtr(UserProfile), UserProfile, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The number is written into the buffer parameter named szEsn and its length into
   * outNumOfSenders.
   */
  public static short KN_GetSelfMobileNumber(byte[] szEsn, SWIGTYPE_p_int outNumOfSenders, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetSelfMobileNumber(szEsn, SWIGTYPE_p_int.getCPtr(outNumOfSenders), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Carries no out argument, so the result is only the returned short and whatever errInfo holds.
   */
  public static short KN_GetSelfNameBlockingStatus(SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_GetSelfNameBlockingStatus(SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * dwActPermLen is forwarded as a plain int after the permission structure it accompanies.
   */
  public static short KN_GetSubscriberGroupCallPermission(String szGroup, KN_CallPermissionInfo CallPermissionInfo, int dwActPermLen, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetSubscriberGroupCallPermission(szGroup, KN_CallPermissionInfo.getCPtr(CallPermissionInfo), CallPermissionInfo, dwActPermLen, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The display name is written into the buffer, bounded by dwMaxLen, with its length through
   * outUserProfileDisplayNameLen.
   */
  public static short KN_GetSubscriberName(byte[] szUserProfileDisplayName, int dwMaxLen, SWIGTYPE_p_int outUserProfileDisplayNameLen, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetSubscriberName(szUserProfileDisplayName, dwMaxLen, SWIGTYPE_p_int.getCPtr(outUserProfileDisplayNameLen), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_GetSubscriberPresenceStatus(SWIGTYPE_p_KN_PRESENCE_STATUS enStatus, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetSubscriberPresenceStatus(SWIGTYPE_p_KN_PRESENCE_STATUS.getCPtr(enStatus), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_GetSubscriptionStatus(SWIGTYPE_p_KN_SUBSCRIPTION_STATUS eStatus, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetSubscriptionStatus(SWIGTYPE_p_KN_SUBSCRIPTION_STATUS.getCPtr(eStatus), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_GetSubscriptionType(SWIGTYPE_p_KN_SUBSCRIPTION_TYPE eSubType, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetSubscriptionType(SWIGTYPE_p_KN_SUBSCRIPTION_TYPE.getCPtr(eSubType), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The caller's source list structure is filled in place.
   */
  public static short KN_GetSupportedSourcesForVideoCall(KN_VideoSourceList stSourceList, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetSupportedSourcesForVideoCall(KN_VideoSourceList.getCPtr(stSourceList), stSourceList, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Fills ListInfo for the named list and places up to NumOfGroups group entries behind GroupInfo.
   */
  public static short KN_GetTGScList(String szListRequestID, KN_TGSc_List_Info ListInfo, SWIGTYPE_p_p_KN_TGSc_Group_Info GroupInfo, long NumOfGroups, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetTGScList(szListRequestID, KN_TGSc_List_Info.getCPtr(ListInfo), ListInfo, SWIGTYPE_p_p_KN_TGSc_Group_Info.getCPtr(GroupInfo), NumOfGroups, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * No out argument; the mode is conveyed only through the returned short.
   */
  public static short KN_GetTGScMode(SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_GetTGScMode(SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * pnEsnLength is an int holder receiving the length of what lands in szEsn.
   */
  public static short KN_GetTUSMSAddress(byte[] szEsn, SWIGTYPE_p_int pnEsnLength, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetTUSMSAddress(szEsn, SWIGTYPE_p_int.getCPtr(pnEsnLength), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Fills stTalkerInfo for dwCallID.
   */
  public static short KN_GetTalkerInfo(long dwCallID, KN_TalkerInfo stTalkerInfo, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetTalkerInfo(dwCallID, KN_TalkerInfo.getCPtr(stTalkerInfo), stTalkerInfo, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The service state of szTargetUserId is written into a SUPPL_SERVICE_STATE holder.
   */
  public static short KN_GetTargetUserServiceState(String szTargetUserId, SWIGTYPE_p__KN_SUPPL_SERVICE_STATE Status, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_GetTargetUserServiceState(szTargetUserId, SWIGTYPE_p__KN_SUPPL_SERVICE_STATE.getCPtr(Status), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The DTMF digits go over as a Java String together with the call id.
   */
  public static short KN_InCallDTMF(long dwCallID, String szDTMF, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_InCallDTMF(dwCallID, szDTMF, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * bInitAlarmsOnly is a short flag forwarded unchanged.
   */
  public static short KN_InitAlarmEngine(short bInitAlarmsOnly, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_InitAlarmEngine(bInitAlarmsOnly, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Only the error holder is passed; KN_StartEngine, KN_StopEngine and KN_ShutdownEngine are
   * separate calls with their own native entry points.
   */
  public static short KN_InitEngine(SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_InitEngine(SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_IsFavorite(String szId, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_IsFavorite(szId, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Takes no error holder, so failure shows only in the returned short; param is an untyped
   * address whose meaning follows from the response enum.
   */
  public static short KN_KAPBtSendMsgResp(kap_bt_event_resp_enum bt_event_resp_info, SWIGTYPE_p_void param
  ) {
    return CdeApiJNI.KN_KAPBtSendMsgResp(bt_event_resp_info.swigValue(), SWIGTYPE_p_void.getCPtr(param));
  }

  /**
   * The event enum is converted with swigValue and param is an untyped address; unlike
   * KN_KAPBtSendMsgResp, this one also takes errInfo.
   */
  public static short KN_KAPBtSendMsgWithParam(kn_kap_bt_outgoing_acc_event_enum event, SWIGTYPE_p_void param, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_KAPBtSendMsgWithParam(event.swigValue(), SWIGTYPE_p_void.getCPtr(param), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_Login(SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_Login(SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * stCallInfo goes as address and object; two unsigned int holders receive the record id and the
   * call id, and RPTTOCubie is converted with swigValue, so a null screen value fails in Java
   * first.
   */
  public static short KN_MakeCall(KN_CallInfo stCallInfo, SWIGTYPE_p_unsigned_int outRecordID, SWIGTYPE_p_unsigned_int outCallID, KN_UI_CALL_SCREEN RPTTOCubie, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_MakeCall(KN_CallInfo.getCPtr(stCallInfo), stCallInfo, SWIGTYPE_p_unsigned_int.getCPtr(outRecordID), SWIGTYPE_p_unsigned_int.getCPtr(outCallID), RPTTOCubie.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Like KN_MakeCall but with no record id out argument; only outCallID is written.
   */
  public static short KN_MakeVideoCall(KN_CallInfo stCallInfo, SWIGTYPE_p_unsigned_int outCallID, KN_UI_CALL_SCREEN RPTTOCubie, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_MakeVideoCall(KN_CallInfo.getCPtr(stCallInfo), stCallInfo, SWIGTYPE_p_unsigned_int.getCPtr(outCallID), RPTTOCubie.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Takes the same inputs and outputs as KN_MakeCall except that no screen value is passed.
   */
  public static short KN_MidCallAdd(KN_CallInfo stCallInfo, SWIGTYPE_p_unsigned_int outRecordID, SWIGTYPE_p_unsigned_int outCallID, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_MidCallAdd(KN_CallInfo.getCPtr(stCallInfo), stCallInfo, SWIGTYPE_p_unsigned_int.getCPtr(outRecordID), SWIGTYPE_p_unsigned_int.getCPtr(outCallID), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * bMute is a short flag for the given call.
   */
  public static short KN_MuteMicForVideo(long dwCallId, short bMute, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_MuteMicForVideo(dwCallId, bMute, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * bPause is a short flag for the given call.
   */
  public static short KN_PauseSpeakerForVideo(long dwCallId, short bPause, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_PauseSpeakerForVideo(dwCallId, bPause, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Returns nothing, so no status or error is reported back to Java; callTreatment is a plain int.
   */
  public static void KN_PauseVideoOnAppBG(int callTreatment) {
    CdeApiJNI.KN_PauseVideoOnAppBG(callTreatment);
  }

  /**
   * The push message goes as address and object; szCallerId receives a caller id, outUnsigned a
   * number, and enPnType a holder from new_KN_PNS_TYPE.
   */
  public static short KN_ProcessPushNotificationMsg(KN_PushNotificationMessage stPushMsg, byte[] szCallerId, SWIGTYPE_p_int outUnsigned, SWIGTYPE_p_KN_PNS_TYPE enPnType, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_ProcessPushNotificationMsg(KN_PushNotificationMessage.getCPtr(stPushMsg), stPushMsg, szCallerId, SWIGTYPE_p_int.getCPtr(outUnsigned), SWIGTYPE_p_KN_PNS_TYPE.getCPtr(enPnType), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Only the error holder is passed; the reconnection target is engine state.
   */
  public static short KN_ReConnect(SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_ReConnect(SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_ReceiveMediaTransmission(long dwCallId, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_ReceiveMediaTransmission(dwCallId, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Takes the call id only, unlike KN_EndCall which needs a full KN_CallDetail.
   */
  public static short KN_RejectCall(long dwCallId, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_RejectCall(dwCallId, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_RejectVideoCall(long dwCallId, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_RejectVideoCall(dwCallId, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_ReleaseFloor(long dwCallId, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_ReleaseFloor(dwCallId, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Removes the camped group named by the string id, the counterpart of KN_SetCampedGroup's
   * argument.
   */
  public static short KN_RemoveCampedGroup(String szCampedGroupID, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_RemoveCampedGroup(szCampedGroupID, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_RemoveFromFavorites(String szFavoriteID, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_RemoveFromFavorites(szFavoriteID, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * GroupIdentity is a String array with NumOfGroups as a separate long; both arrive unchanged and
   * are not cross-checked here.
   */
  public static short KN_RemoveGroupsFromTGScList(String szListRequestID, long NumOfGroups, String[] GroupIdentity, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_RemoveGroupsFromTGScList(szListRequestID, NumOfGroups, GroupIdentity, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Void and without an error holder, like KN_PauseVideoOnAppBG, which takes the same int
   * argument.
   */
  public static void KN_ResumeVideoOnAppFG(int callTreatment) {
    CdeApiJNI.KN_ResumeVideoOnAppFG(callTreatment);
  }

  /**
   * The presence structure is passed as address and object.
   */
  public static short KN_SendDevicePresenceAndCapability(KN_DevicePresenceAndCapability stDevicePresence, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_SendDevicePresenceAndCapability(KN_DevicePresenceAndCapability.getCPtr(stDevicePresence), stDevicePresence, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_SendDeviceTelemetryDetails(KN_DeviceTelemetryDetails DeviceTelemetryDetails, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_SendDeviceTelemetryDetails(KN_DeviceTelemetryDetails.getCPtr(DeviceTelemetryDetails), DeviceTelemetryDetails, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The group id is a string; the alert details structure is passed as address and object and the
   * request id is written to outRequestID.
   */
  public static short KN_SendEmergencyAlert(String szGroupID, SWIGTYPE_p_unsigned_int outRequestID, KN_EmergencyAlertInfo stEmergencyAlertInfo, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_SendEmergencyAlert(szGroupID, SWIGTYPE_p_unsigned_int.getCPtr(outRequestID), KN_EmergencyAlertInfo.getCPtr(stEmergencyAlertInfo), stEmergencyAlertInfo, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The privacy status enum is converted with swigValue before sending.
   */
  public static short KN_SendPrivacyOptStatus(KN_SUB_PRIVACY_OPT_STAUS enStatus, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_SendPrivacyOptStatus(enStatus.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * errInfo sits before PayLoad here, so the error holder is not the final argument; stReserved is
   * passed as address and object like the message info.
   */
  public static short KN_SendShortDataMessage(KN_DataMessageInfo stDataMsgInfo, KN_DataMessagePayloadContents stReserved, KN_DATA_MSG_RECEIPT_TYPE enReceiptType, SWIGTYPE_p_unsigned_int outRequestID, SWIGTYPE_p__KN_ERROR errInfo, SWIGTYPE_p_p_KN_DataMessagePayload PayLoad
  ) {
    return CdeApiJNI.KN_SendShortDataMessage(KN_DataMessageInfo.getCPtr(stDataMsgInfo), stDataMsgInfo, KN_DataMessagePayloadContents.getCPtr(stReserved), stReserved, enReceiptType.swigValue(), SWIGTYPE_p_unsigned_int.getCPtr(outRequestID), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo), SWIGTYPE_p_p_KN_DataMessagePayload.getCPtr(PayLoad));
  }

  /**
   * Sends a receipt for a received message described by stDataMsgInfo; enReceiptType is converted
   * with swigValue.
   */
  public static short KN_SendShortDataReceiptRespMessage(KN_DataMessageInfo stDataMsgInfo, KN_DATA_MSG_RECEIPT_TYPE enReceiptType, SWIGTYPE_p_unsigned_int outRequestID, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_SendShortDataReceiptRespMessage(KN_DataMessageInfo.getCPtr(stDataMsgInfo), stDataMsgInfo, enReceiptType.swigValue(), SWIGTYPE_p_unsigned_int.getCPtr(outRequestID), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The alert type is a Java enum here, not the holder from new_KN_STATUS_MESSAGE_ALERT_TYPE.
   */
  public static short KN_SendStatusMessage(KN_StatusMessageInfo stStatusMsgInfo, KN_STATUS_MESSAGE_ALERT_TYPE enAlertType, SWIGTYPE_p_unsigned_int outRequestID, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_SendStatusMessage(KN_StatusMessageInfo.getCPtr(stStatusMsgInfo), stStatusMsgInfo, enAlertType.swigValue(), SWIGTYPE_p_unsigned_int.getCPtr(outRequestID), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * dwMediaType is an int and szCameraID a string, unlike KN_SwitchCamera which takes the camera
   * as an int and no error holder.
   */
  public static short KN_SendSwitchCameraRequest(int dwMediaType, String szCameraID, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_SendSwitchCameraRequest(dwMediaType, szCameraID, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Targets one user by szKUID; the check details go as address and object and the request id
   * comes back through outRequestID.
   */
  public static short KN_SendUserCheckAlert(String szKUID, SWIGTYPE_p_unsigned_int outRequestID, KN_UserCheckInfo stAlertInfo, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_SendUserCheckAlert(szKUID, SWIGTYPE_p_unsigned_int.getCPtr(outRequestID), KN_UserCheckInfo.getCPtr(stAlertInfo), stAlertInfo, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The activation key is forwarded as a Java String.
   */
  public static short KN_SetActivationKey(String szActKey, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_SetActivationKey(szActKey, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_SetActiveTGScList(String szListRequestID, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_SetActiveTGScList(szListRequestID, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Takes the Java enum; reading back uses the pointer holder from new_KN_AUTOLOGIN_STATE instead.
   */
  public static short KN_SetAutoLoginState(KN_AUTOLOGIN_STATE enState, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_SetAutoLoginState(enState.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * enOperation selects which flag change is applied to record dwRecId.
   */
  public static short KN_SetCallHistRecFlags(long dwRecId, KN_CALL_HIST_REC_FLAGS enOperation, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_SetCallHistRecFlags(dwRecId, enOperation.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_SetCampInfo(KN_CampInfo pstCampInfo, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_SetCampInfo(KN_CampInfo.getCPtr(pstCampInfo), pstCampInfo, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_SetCampedGroup(String szCampedGroupID, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_SetCampedGroup(szCampedGroupID, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Sets from a Java enum; KN_GetCampingState reads back through a pointer holder.
   */
  public static short KN_SetCampingState(KN_CAMPING_STATE enState, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_SetCampingState(enState.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_SetClientFeatureSet(String szClientFeatureSet, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_SetClientFeatureSet(szClientFeatureSet, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * bEnable is a short flag.
   */
  public static short KN_SetDeltaChangeFlag(short bEnable, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_SetDeltaChangeFlag(bEnable, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_SetDeviceLoginType(KN_DEV_LOGIN_TYPE DevLoginType, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_SetDeviceLoginType(DevLoginType.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Status is a Java enum here, while the matching getter uses a SUPPL_SERVICE_STATE holder.
   */
  public static short KN_SetDiscreteListeningState(String szSubscriberId, KN_SUPPL_SERVICE_STATE Status, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_SetDiscreteListeningState(szSubscriberId, Status.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_SetDynamicTonePlayMode(short bEnable, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_SetDynamicTonePlayMode(bEnable, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The host list is a String array passed last, after the error holder.
   */
  public static short KN_SetMapStatsInfo(KN_MapStatsParams stParams, SWIGTYPE_p__KN_ERROR errInfo, String[] HostIpOrName
  ) {
    return CdeApiJNI.KN_SetMapStatsInfo(KN_MapStatsParams.getCPtr(stParams), stParams, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo), HostIpOrName);
  }

  public static short KN_SetMemberName(String szGroupIdentity, String szMemberIdentity, String szMemberDisplayName, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_SetMemberName(szGroupIdentity, szMemberIdentity, szMemberDisplayName, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The emergency key status is converted with swigValue before sending.
   */
  public static short KN_SetPreEmergencyStatus(KN_EMERGENCY_KEY_STATUS EmergencyKeyStatus, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_SetPreEmergencyStatus(EmergencyKeyStatus.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_SetSelectedProfile(KN_UserProfile stSubscriber, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_SetSelectedProfile(KN_UserProfile.getCPtr(stSubscriber), stSubscriber, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The settings array handle comes before its count, which is a long.
   */
  public static short KN_SetSettingInfo(SWIGTYPE_p_p_KN_SettingInfo Settings, long NumOfSettings, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_SetSettingInfo(SWIGTYPE_p_p_KN_SettingInfo.getCPtr(Settings), NumOfSettings, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_SetSubscriberAvailabilityStatus(KN_AVAILABILITY_STATUS enStatus, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_SetSubscriberAvailabilityStatus(enStatus.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_SetSubscriberName(String szUserProfileDisplayName, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_SetSubscriberName(szUserProfileDisplayName, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * bEnable is a short flag; KN_GetTGScMode reports the mode only through its return value.
   */
  public static short KN_SetTGScMode(short bEnable, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_SetTGScMode(bEnable, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_SetTabInfo(KN_TAB_INFO enTabInfo, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_SetTabInfo(enTabInfo.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Same pairing as KN_SetDiscreteListeningState: a Java enum in, while the getter uses a holder.
   */
  public static short KN_SetTargetUserServiceState(String szTargetUserId, KN_SUPPL_SERVICE_STATE Status, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_SetTargetUserServiceState(szTargetUserId, Status.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The token structure is passed as address and object.
   */
  public static short KN_SetTokenInfo(KN_TokenInfo stTokenParams, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_SetTokenInfo(KN_TokenInfo.getCPtr(stTokenParams), stTokenParams, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_SetWifiOnlyClient(SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_SetWifiOnlyClient(SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Argument order is reversed from the usual: errInfo first, then the reason enum, which
   * swigValue converts; a null reason throws NullPointerException before the native call.
   */
  public static short KN_ShutdownEngine(SWIGTYPE_p__KN_ERROR errInfo, KN_SHUTDOWN_REASON shutdownReason) {
    return CdeApiJNI.KN_ShutdownEngine(SWIGTYPE_p__KN_ERROR.getCPtr(errInfo), shutdownReason.swigValue());
  }

  public static short KN_StartEngine(SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_StartEngine(SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Seven Java arguments expand to ten native ones because both structure types and stReserved are
   * sent as address plus object; errInfo again precedes the remaining structures.
   */
  public static short KN_StartFileDistribution(KN_DataMessageInfo stEDMDataPayLoad, KN_FileMetadataInfo stMetadata, KN_DATA_MSG_RECEIPT_TYPE enDeliveryNotify, SWIGTYPE_p_unsigned_int outRequestID, SWIGTYPE_p__KN_ERROR errInfo, KN_DataMessagePayloadContents stReserved, SWIGTYPE_p_p_KN_DataMessagePayload PayLoad
  ) {
    return CdeApiJNI.KN_StartFileDistribution(KN_DataMessageInfo.getCPtr(stEDMDataPayLoad), stEDMDataPayLoad, KN_FileMetadataInfo.getCPtr(stMetadata), stMetadata, enDeliveryNotify.swigValue(), SWIGTYPE_p_unsigned_int.getCPtr(outRequestID), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo), KN_DataMessagePayloadContents.getCPtr(stReserved), stReserved, SWIGTYPE_p_p_KN_DataMessagePayload.getCPtr(PayLoad));
  }

  public static short KN_StartMediaTransmissionReq(long dwCallId, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_StartMediaTransmissionReq(dwCallId, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The sync request structure is passed as address and object.
   */
  public static short KN_StartMessageInboxSync(KN_MISyncInput stRequest, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_StartMessageInboxSync(KN_MISyncInput.getCPtr(stRequest), stRequest, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The detail names are a String array with count given separately as an int; they are not
   * cross-checked here.
   */
  public static short KN_StartMonitoringDeviceTelemetryDetails(String[] deviceTelemetryDetails, int count, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_StartMonitoringDeviceTelemetryDetails(deviceTelemetryDetails, count, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_StopEngine(SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_StopEngine(SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_StopMonitoringDeviceTelemetryDetails(SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_StopMonitoringDeviceTelemetryDetails(SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The location event id array is passed last, after the error holder.
   */
  public static short KN_SubscribeLocation(KN_LOC_SUB_T stRequestInfo, SWIGTYPE_p__KN_ERROR errInfo, String[] szLocationEventId
  ) {
    return CdeApiJNI.KN_SubscribeLocation(KN_LOC_SUB_T.getCPtr(stRequestInfo), stRequestInfo, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo), szLocationEventId);
  }

  /**
   * Takes neither an error holder nor a call id; both the media type and the camera are ints, and
   * the short result is the only status.
   */
  public static short KN_SwitchCamera(int dwMediaType, int dwCameraID) {
    return CdeApiJNI.KN_SwitchCamera(dwMediaType, dwCameraID);
  }

  /**
   * The event enum is converted with swigValue.
   */
  public static short KN_TrackAppEvent(KN_APP_EVENT enAppEvent, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_TrackAppEvent(enAppEvent.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Both the component and the event enums are converted with swigValue, so either being null
   * fails before the native call.
   */
  public static short KN_TrackUserAction(KN_UI_COMPONENT enUIComponent, KN_UI_EVENT enUIEvent, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_TrackUserAction(enUIComponent.swigValue(), enUIEvent.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Like KN_TrackUserAction plus a request structure passed last, after the error holder, as
   * address and object.
   */
  public static short KN_TrackUserAction_CQI(KN_UI_COMPONENT enUIComponent, KN_UI_EVENT enUIEvent, SWIGTYPE_p__KN_ERROR errInfo, KN_CQIReqInfo pReqInfo
  ) {
    return CdeApiJNI.KN_TrackUserAction_CQI(enUIComponent.swigValue(), enUIEvent.swigValue(), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo), KN_CQIReqInfo.getCPtr(pReqInfo), pReqInfo);
  }

  /**
   * The supplementary info is passed as address and object for the given call.
   */
  public static short KN_UpdateCall(long dwCallId, KN_CallSupplInfo stCallInfo, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_UpdateCall(dwCallId, KN_CallSupplInfo.getCPtr(stCallInfo), stCallInfo, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_UpdateGenericData(int dataType, int dwNoOfArgs, SWIGTYPE_p_p_KN_GenericArgStructure GenericArg, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_UpdateGenericData(dataType, dwNoOfArgs, SWIGTYPE_p_p_KN_GenericArgStructure.getCPtr(GenericArg), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The new name and the new member array with its count are sent together for the group identity.
   */
  public static short KN_UpdateGroup(String szGroupIdentity, String szGroupName, int dwNewMembers, SWIGTYPE_p_p__KN_MemberIdentity NewMemberIdentity, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_UpdateGroup(szGroupIdentity, szGroupName, dwNewMembers, SWIGTYPE_p_p__KN_MemberIdentity.getCPtr(NewMemberIdentity), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * NumOfGroups is a long and the group info array handle follows it.
   */
  public static short KN_UpdateGroupsInTGScList(String szListRequestID, long NumOfGroups, SWIGTYPE_p_p_KN_TGSc_Group_Info GroupInfo, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_UpdateGroupsInTGScList(szListRequestID, NumOfGroups, SWIGTYPE_p_p_KN_TGSc_Group_Info.getCPtr(GroupInfo), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * dwNewFlags is a long replacing the session's flags; the request id comes back through
   * outRequestID.
   */
  public static short KN_UpdateInboxMessageFlags(KN_MIMessageSessionInfo pstUpdateFlags, long dwNewFlags, SWIGTYPE_p_unsigned_int outRequestID, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_UpdateInboxMessageFlags(KN_MIMessageSessionInfo.getCPtr(pstUpdateFlags), pstUpdateFlags, dwNewFlags, SWIGTYPE_p_unsigned_int.getCPtr(outRequestID), SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  public static short KN_UpdateMapStats(short enabled, SWIGTYPE_p__KN_ERROR errInfo) {
    return CdeApiJNI.KN_UpdateMapStats(enabled, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The member structure is passed as address and object with the szKUID that identifies the
   * member.
   */
  public static short KN_UpdateMember(String szKUID, KN_MemberIdentity stMemberIdentity, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_UpdateMember(szKUID, KN_MemberIdentity.getCPtr(stMemberIdentity), stMemberIdentity, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * Takes a list name string and a short TGScMode in addition to the groups.
   */
  public static short KN_UpdateTGScList(String szListRequestID, long NumOfGroups, SWIGTYPE_p_p_KN_TGSc_Group_Info GroupInfo, String pListName, short TGScMode, SWIGTYPE_p__KN_ERROR errInfo
  ) {
    return CdeApiJNI.KN_UpdateTGScList(szListRequestID, NumOfGroups, SWIGTYPE_p_p_KN_TGSc_Group_Info.getCPtr(GroupInfo), pListName, TGScMode, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo));
  }

  /**
   * The file names are a String array passed last, after the error holder.
   */
  public static short KN_UploadCompressedLog(KN_UploadLogDetails UploadLogDetails, SWIGTYPE_p__KN_ERROR errInfo, String[] fileName
  ) {
    return CdeApiJNI.KN_UploadCompressedLog(KN_UploadLogDetails.getCPtr(UploadLogDetails), UploadLogDetails, SWIGTYPE_p__KN_ERROR.getCPtr(errInfo), fileName);
  }

  /**
   * The call id is an int here although most methods take call ids as long; the method returns
   * nothing, so no status reaches Java.
   */
  public static void KN_VideoCallSetTXOrientation(int dwCallId, KN_MCVDEO_TX_ORIENTATION enOrientation) {
    CdeApiJNI.KN_VideoCallSetTXOrientation(dwCallId, enOrientation.swigValue());
  }

  /**
   * The window handle structure is passed as address and object; the call id is an int as in
   * KN_VideoCallSetTXOrientation.
   */
  public static short KN_setVideoWindow(int dwCallId, KN_VIDEO_WINDOW_TYPE enVidWinType, WindowHandle stVideoWnd) {
    return CdeApiJNI.KN_setVideoWindow(dwCallId, enVidWinType.swigValue(), WindowHandle.getCPtr(stVideoWnd), stVideoWnd);
  }

  /**
   * Takes no argument, so what it clears is decided entirely on the native side.
   */
  public static void delCallback() {
    CdeApiJNI.delCallback();
  }

  public static void delVendorCallback() {
    CdeApiJNI.delVendorCallback();
  }

  /**
   * Releases the memory at the address wrapped by thisobj; the wrapper itself is left unchanged,
   * so it must not be used again afterwards.
   */
  public static void free(SWIGTYPE_p_void thisobj) {
    CdeApiJNI.free(SWIGTYPE_p_void.getCPtr(thisobj));
  }

  /**
   * Returns the value stored in the holder as a plain int, not as a Java enum; the holder is
   * typically one from new_KN_AUTOLOGIN_STATE after KN_GetAutoLoginState has filled it.
   */
  public static int get_enum_KN_AUTOLOGIN_STATE(SWIGTYPE_p_KN_AUTOLOGIN_STATE self) {
    return CdeApiJNI.get_enum_KN_AUTOLOGIN_STATE(SWIGTYPE_p_KN_AUTOLOGIN_STATE.getCPtr(self));
  }

  public static int get_enum_KN_AVAILABILITY_STATUS(SWIGTYPE_p_KN_AVAILABILITY_STATUS self) {
    return CdeApiJNI.get_enum_KN_AVAILABILITY_STATUS(SWIGTYPE_p_KN_AVAILABILITY_STATUS.getCPtr(self));
  }

  public static int get_enum_KN_BEARER_TYPE(SWIGTYPE_p_KN_BEARER_TYPE self) {
    return CdeApiJNI.get_enum_KN_BEARER_TYPE(SWIGTYPE_p_KN_BEARER_TYPE.getCPtr(self));
  }

  public static int get_enum_KN_CALL_OPR_PERMISSION(SWIGTYPE_p__KN_CALL_OPR_PERMISSION self) {
    return CdeApiJNI.get_enum_KN_CALL_OPR_PERMISSION(SWIGTYPE_p__KN_CALL_OPR_PERMISSION.getCPtr(self));
  }

  public static int get_enum_KN_CALL_PERMISSION_TYPE(SWIGTYPE_p__KN_CALL_PERMISSION_TYPE self) {
    return CdeApiJNI.get_enum_KN_CALL_PERMISSION_TYPE(SWIGTYPE_p__KN_CALL_PERMISSION_TYPE.getCPtr(self));
  }

  public static int get_enum_KN_CAMPING_STATE(SWIGTYPE_p_KN_CAMPING_STATE self) {
    return CdeApiJNI.get_enum_KN_CAMPING_STATE(SWIGTYPE_p_KN_CAMPING_STATE.getCPtr(self));
  }

  public static int get_enum_KN_CARRIER_TYPE(SWIGTYPE_p_KN_CARRIER_TYPE self) {
    return CdeApiJNI.get_enum_KN_CARRIER_TYPE(SWIGTYPE_p_KN_CARRIER_TYPE.getCPtr(self));
  }

  public static int get_enum_KN_CLIENT_MODE_UPDATE(SWIGTYPE_p_KN_CLIENT_MODE_UPDATE self) {
    return CdeApiJNI.get_enum_KN_CLIENT_MODE_UPDATE(SWIGTYPE_p_KN_CLIENT_MODE_UPDATE.getCPtr(self));
  }

  public static int get_enum_KN_CLIENT_TYPE(SWIGTYPE_p_KN_CLIENT_TYPE self) {
    return CdeApiJNI.get_enum_KN_CLIENT_TYPE(SWIGTYPE_p_KN_CLIENT_TYPE.getCPtr(self));
  }

  public static int get_enum_KN_DEV_ACT_STATE(SWIGTYPE_p_KN_DEV_ACT_STATE self) {
    return CdeApiJNI.get_enum_KN_DEV_ACT_STATE(SWIGTYPE_p_KN_DEV_ACT_STATE.getCPtr(self));
  }

  public static int get_enum_KN_DEV_LOGIN_TYPE(SWIGTYPE_p_KN_DEV_LOGIN_TYPE self) {
    return CdeApiJNI.get_enum_KN_DEV_LOGIN_TYPE(SWIGTYPE_p_KN_DEV_LOGIN_TYPE.getCPtr(self));
  }

  public static int get_enum_KN_EMERGENCY_KEY_STATUS(SWIGTYPE_p_KN_EMERGENCY_KEY_STATUS self) {
    return CdeApiJNI.get_enum_KN_EMERGENCY_KEY_STATUS(SWIGTYPE_p_KN_EMERGENCY_KEY_STATUS.getCPtr(self));
  }

  public static int get_enum_KN_EMERGENCY_UPDATE_REASON(SWIGTYPE_p_KN_EMERGENCY_UPDATE_REASON self) {
    return CdeApiJNI.get_enum_KN_EMERGENCY_UPDATE_REASON(SWIGTYPE_p_KN_EMERGENCY_UPDATE_REASON.getCPtr(self));
  }

  /**
   * Reads the error holder after a call as an int; one holder can be reused across calls, and it
   * then reflects whatever the most recent call left there.
   */
  public static int get_enum_KN_ERROR(SWIGTYPE_p__KN_ERROR self) {
    return CdeApiJNI.get_enum_KN_ERROR(SWIGTYPE_p__KN_ERROR.getCPtr(self));
  }

  public static int get_enum_KN_GRP_STATUS(SWIGTYPE_p_KN_GRP_STATUS self) {
    return CdeApiJNI.get_enum_KN_GRP_STATUS(SWIGTYPE_p_KN_GRP_STATUS.getCPtr(self));
  }

  public static int get_enum_KN_INCALL_PERMISSION(SWIGTYPE_p__KN_INCALL_PERMISSION self) {
    return CdeApiJNI.get_enum_KN_INCALL_PERMISSION(SWIGTYPE_p__KN_INCALL_PERMISSION.getCPtr(self));
  }

  public static int get_enum_KN_MCVDEO_TX_ORIENTATION(SWIGTYPE_p_KN_MCVDEO_TX_ORIENTATION self) {
    return CdeApiJNI.get_enum_KN_MCVDEO_TX_ORIENTATION(SWIGTYPE_p_KN_MCVDEO_TX_ORIENTATION.getCPtr(self));
  }

  public static int get_enum_KN_PNS_TYPE(SWIGTYPE_p_KN_PNS_TYPE self) {
    return CdeApiJNI.get_enum_KN_PNS_TYPE(SWIGTYPE_p_KN_PNS_TYPE.getCPtr(self));
  }

  public static int get_enum_KN_PRESENCE_STATUS(SWIGTYPE_p_KN_PRESENCE_STATUS self) {
    return CdeApiJNI.get_enum_KN_PRESENCE_STATUS(SWIGTYPE_p_KN_PRESENCE_STATUS.getCPtr(self));
  }

  public static int get_enum_KN_STATUSMESSAGE_PARTICIPANT_TYPE(SWIGTYPE_p__KN_STATUSMESSAGE_PARTICIPANT_TYPE self) {
    return CdeApiJNI.get_enum_KN_STATUSMESSAGE_PARTICIPANT_TYPE(SWIGTYPE_p__KN_STATUSMESSAGE_PARTICIPANT_TYPE.getCPtr(self));
  }

  public static int get_enum_KN_STATUSMESSAGE_TYPE(SWIGTYPE_p__KN_STATUSMESSAGE_TYPE self) {
    return CdeApiJNI.get_enum_KN_STATUSMESSAGE_TYPE(SWIGTYPE_p__KN_STATUSMESSAGE_TYPE.getCPtr(self));
  }

  public static int get_enum_KN_STATUS_MESSAGE_ALERT_TYPE(SWIGTYPE_p__KN_STATUS_MESSAGE_ALERT_TYPE self) {
    return CdeApiJNI.get_enum_KN_STATUS_MESSAGE_ALERT_TYPE(SWIGTYPE_p__KN_STATUS_MESSAGE_ALERT_TYPE.getCPtr(self));
  }

  public static int get_enum_KN_SUBSCRIPTION_STATUS(SWIGTYPE_p_KN_SUBSCRIPTION_STATUS self) {
    return CdeApiJNI.get_enum_KN_SUBSCRIPTION_STATUS(SWIGTYPE_p_KN_SUBSCRIPTION_STATUS.getCPtr(self));
  }

  public static int get_enum_KN_SUBSCRIPTION_TYPE(SWIGTYPE_p_KN_SUBSCRIPTION_TYPE self) {
    return CdeApiJNI.get_enum_KN_SUBSCRIPTION_TYPE(SWIGTYPE_p_KN_SUBSCRIPTION_TYPE.getCPtr(self));
  }

  public static int get_enum_KN_SUPPL_SERVICE_STATE(SWIGTYPE_p__KN_SUPPL_SERVICE_STATE self) {
    return CdeApiJNI.get_enum_KN_SUPPL_SERVICE_STATE(SWIGTYPE_p__KN_SUPPL_SERVICE_STATE.getCPtr(self));
  }

  public static int get_enum_kap_bt_accessory_type_enum(SWIGTYPE_p__kap_bt_accessory_type_enum self) {
    return CdeApiJNI.get_enum_kap_bt_accessory_type_enum(SWIGTYPE_p__kap_bt_accessory_type_enum.getCPtr(self));
  }

  public static int get_enum_kap_bt_call_category_enum(SWIGTYPE_p__kap_bt_call_category_enum self) {
    return CdeApiJNI.get_enum_kap_bt_call_category_enum(SWIGTYPE_p__kap_bt_call_category_enum.getCPtr(self));
  }

  /**
   * enable is a short flag; this and kn_plt_set_log_to_file return nothing.
   */
  public static void kn_plt_set_log_to_console(short enable) {
    CdeApiJNI.kn_plt_set_log_to_console(enable);
  }

  public static void kn_plt_set_log_to_file(short enable) {
    CdeApiJNI.kn_plt_set_log_to_file(enable);
  }

  /**
   * The alarm interface is passed as address and object; the returned short is the native status.
   */
  public static short kn_plt_vendor_alarm_funcs(kn_vendor_alarm_interface alarm_funcs) {
    return CdeApiJNI.kn_plt_vendor_alarm_funcs(kn_vendor_alarm_interface.getCPtr(alarm_funcs), alarm_funcs);
  }

  /**
   * Both interface structures are passed as address and object, four native arguments in all.
   */
  public static short kn_plt_vendor_getFactoryImpls(kn_plt_platform_interface plat_funcs, kn_plt_audio_device_interface audioFuncs) {
    return CdeApiJNI.kn_plt_vendor_getFactoryImpls(kn_plt_platform_interface.getCPtr(plat_funcs), plat_funcs, kn_plt_audio_device_interface.getCPtr(audioFuncs), audioFuncs);
  }

  public static short kn_plt_vendor_getHookImpls(kn_plt_vendor_hook_funcs engineHooks) {
    return CdeApiJNI.kn_plt_vendor_getHookImpls(kn_plt_vendor_hook_funcs.getCPtr(engineHooks), engineHooks);
  }

  public static short kn_plt_vendor_getKapBtImpls(kn_plt_kap_bt_interface kap_bt_funcs) {
    return CdeApiJNI.kn_plt_vendor_getKapBtImpls(kn_plt_kap_bt_interface.getCPtr(kap_bt_funcs), kap_bt_funcs);
  }

  /**
   * Passes the callback as address and object, so the Java object stays reachable while the native
   * side holds it.
   */
  public static void setCallback(Callback callback) {
    CdeApiJNI.setCallback(Callback.getCPtr(callback), callback);
  }

  /**
   * Registers the vendor callback the same way setCallback registers the main one.
   */
  public static void setVendorCallback(VendorCallback vendor_callback) {
    CdeApiJNI.setVendorCallback(VendorCallback.getCPtr(vendor_callback), vendor_callback);
  }

}
