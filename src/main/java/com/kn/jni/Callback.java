/*
 * Java peer for a native callback object. Each event method forwards to native code through
 * CdeApiJNI, keyed by the native address held in swigCPtr. The no-argument constructor creates the
 * native object and then connects it to this Java instance, so subclasses can override the KN_
 * methods to receive events. Each forwarding method calls the plain native entry when the object
 * is exactly Callback, and the ...SwigExplicitCallback entry for subclasses. delete, finalize,
 * swigDirectorDisconnect and the two ownership methods share swigCPtr and swigCMemOwn, and delete
 * is the only place here that frees native memory.
 */
package com.kn.jni;

public class Callback {
   /**
    * Native address of the peer object. 0 means there is no peer, either because none was given or
    * because delete has already run. Every forwarding method passes this value without checking
    * it.
    */
   private long swigCPtr;
   /**
    * True while this Java object is responsible for freeing the native peer. delete calls
    * delete_Callback only while this is set; the ownership methods and swigDirectorDisconnect
    * change it.
    */
   public boolean swigCMemOwn;
   
   /**
    * Wraps an existing native address without creating anything. With cMemoryOwn true, delete will
    * free that address, so two wrappers that both own one address would each call delete_Callback
    * on it.
    */
   public Callback(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
   }
   
   /**
    * Gives other wrappers a way to get the raw address. A null argument yields 0 instead of
    * throwing, so a missing Callback reaches native code as address 0.
    */
   public static long getCPtr(Callback obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
   }

   /**
    * Runs delete when the garbage collector finalizes the object, so an owned peer is freed even
    * without an explicit delete. Because delete zeroes swigCPtr, a finalize after an explicit
    * delete does nothing.
    */
   @Override
   public void finalize() {
      delete();
   }
   
   /**
    * Synchronized so that an explicit delete and finalize on different threads cannot both see a
    * non-zero address and free it twice.
    */
   public synchronized void delete() {
      if (swigCPtr != 0)
          {
          // Only an owning wrapper frees the peer; a non-owning wrapper just forgets the address
          // in the step below.
          if (swigCMemOwn)
              {
              // The flag is cleared before the native delete, so it never claims a peer that is
              // already being destroyed.
              swigCMemOwn = false;
              com.kn.jni.CdeApiJNI.delete_Callback(swigCPtr);
              }
          // Zeroing happens in both branches, so a second delete is a no-op. Forwarding methods
          // called after this pass 0 as the receiver address.
          swigCPtr=0;
          }
   }
   
   /**
    * Clears ownership first, so the following delete only zeroes swigCPtr and leaves the native
    * object in place instead of calling delete_Callback.
    */
   public void swigDirectorDisconnect() {
      swigCMemOwn = false;
      delete();
   }

   /**
    * Stops delete from freeing the peer and reports the change to native code. That call receives
    * this Java instance, the address and false, and swigCPtr is passed without a zero check.
    */
   public void swigReleaseOwnership() {
      swigCMemOwn = false;
      com.kn.jni.CdeApiJNI.Callback_change_ownership(this, swigCPtr, false);
   }

   /**
    * Reverse of swigReleaseOwnership: delete will free the peer again, and native code is told
    * with true. As before, the address goes out even if it is already 0.
    */
   public void swigTakeOwnership() {
      swigCMemOwn = true;
      com.kn.jni.CdeApiJNI.Callback_change_ownership(this, swigCPtr, true);
   }
   
   /**
    * Creates a native peer owned by this object, then connects it to this instance. The connect
    * call must come after this(...), because it reads the swigCPtr and swigCMemOwn that the
    * delegated constructor stores.
    */
   public Callback() {
      this(com.kn.jni.CdeApiJNI.new_Callback(), true);
      com.kn.jni.CdeApiJNI.Callback_director_connect(this, swigCPtr, swigCMemOwn, false);
   }

   public void KN_OnAmbientCallDisconnectInfoCB(KN_AMB_CALL_RELEASE_REASON pambCallDisconnectInfo) {
      // The exact-class check picks the route. A plain Callback uses the normal native entry. A
      // subclass uses the explicit entry, which runs the native base implementation directly, so
      // an override that calls super reaches native code without being dispatched back to itself.
      // The enum is sent as its swigValue() integer, so a null reason throws NullPointerException
      // before any native call.
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnAmbientCallDisconnectInfoCB(swigCPtr, this, pambCallDisconnectInfo.swigValue()); else com.kn.jni.CdeApiJNI.Callback_KN_OnAmbientCallDisconnectInfoCBSwigExplicitCallback(swigCPtr, this, pambCallDisconnectInfo.swigValue());
   }

   /**
    * Structure arguments travel twice: as the address from getCPtr and as the Java object itself.
    * A null calltype therefore reaches native code as address 0 instead of failing here.
    */
   public void KN_OnCallAlertRecievedCB(KN_CallAlertInfo calltype) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnCallAlertRecievedCB(swigCPtr, this, KN_CallAlertInfo.getCPtr(calltype), calltype); else com.kn.jni.CdeApiJNI.Callback_KN_OnCallAlertRecievedCBSwigExplicitCallback(swigCPtr, this, KN_CallAlertInfo.getCPtr(calltype), calltype);
   }

   /**
    * reqId, eRequestType and numDest are forwarded unchanged, with no range check and no check of
    * numDest against pCallInfo. A null pCallInfo becomes address 0.
    */
   public void KN_OnCallIncomingCB(long reqId, long eRequestType, KN_CallInfo pCallInfo, short numDest) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnCallIncomingCB(swigCPtr, this, reqId, eRequestType, KN_CallInfo.getCPtr(pCallInfo), pCallInfo, numDest); else com.kn.jni.CdeApiJNI.Callback_KN_OnCallIncomingCBSwigExplicitCallback(swigCPtr, this, reqId, eRequestType, KN_CallInfo.getCPtr(pCallInfo), pCallInfo, numDest);
   }

   /**
    * The two structure arguments are converted independently, so either may be null and arrive as
    * address 0 while the other is still passed normally.
    */
   public void KN_OnCallInfoChangeCB(long callId, KN_TalkerInfo pSrcInfo, KN_CallSupplInfo pDestInfo) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnCallInfoChangeCB(swigCPtr, this, callId, KN_TalkerInfo.getCPtr(pSrcInfo), pSrcInfo, KN_CallSupplInfo.getCPtr(pDestInfo), pDestInfo); else com.kn.jni.CdeApiJNI.Callback_KN_OnCallInfoChangeCBSwigExplicitCallback(swigCPtr, this, callId, KN_TalkerInfo.getCPtr(pSrcInfo), pSrcInfo, KN_CallSupplInfo.getCPtr(pDestInfo), pDestInfo);
   }

   /**
    * reqId is forwarded unchanged next to the ringing info's address and object. The same
    * address-plus-object pairing holds in both branches.
    */
   public void KN_OnCallRingingCB(long reqId, KN_RingingInfo pRingingInfo) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnCallRingingCB(swigCPtr, this, reqId, KN_RingingInfo.getCPtr(pRingingInfo), pRingingInfo); else com.kn.jni.CdeApiJNI.Callback_KN_OnCallRingingCBSwigExplicitCallback(swigCPtr, this, reqId, KN_RingingInfo.getCPtr(pRingingInfo), pRingingInfo);
   }

   /**
    * Four enum arguments are each converted with swigValue() inside the call expression. If any of
    * them is null, the call throws before native code runs, while a null pDestInfo is passed as 0.
    * numDest is sent separately and is not compared with pDestInfo.
    */
   public void KN_OnCallStatusChangeCB(long calluId, KN_CALL_STATUS statusCode, KN_FLOOR_STATUS floorStatus, KN_FLOOR_STATUS_REASON reasonCode, KN_USER_TYPE eUserType, KN_CallSupplInfo pDestInfo, short numDest) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnCallStatusChangeCB(swigCPtr, this, calluId, statusCode.swigValue(), floorStatus.swigValue(), reasonCode.swigValue(), eUserType.swigValue(), KN_CallSupplInfo.getCPtr(pDestInfo), pDestInfo, numDest); else com.kn.jni.CdeApiJNI.Callback_KN_OnCallStatusChangeCBSwigExplicitCallback(swigCPtr, this, calluId, statusCode.swigValue(), floorStatus.swigValue(), reasonCode.swigValue(), eUserType.swigValue(), KN_CallSupplInfo.getCPtr(pDestInfo), pDestInfo, numDest);
   }

   /**
    * The integer from swigValue() is all native code receives for the status, and a null
    * statusCode throws here.
    */
   public void KN_OnDataSessionStatusChangeCB(KN_DATA_SESSION_STATUS statusCode) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnDataSessionStatusChangeCB(swigCPtr, this, statusCode.swigValue()); else com.kn.jni.CdeApiJNI.Callback_KN_OnDataSessionStatusChangeCBSwigExplicitCallback(swigCPtr, this, statusCode.swigValue());
   }

   /**
    * alertType goes as an integer, followed by pInfo as both an address and an object. The
    * argument order matches the Java signature in both branches.
    */
   public void KN_OnDisplayMissedCallAlertCB(KN_ALERT_TYPE alertType, KN_CallInfo pInfo) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnDisplayMissedCallAlertCB(swigCPtr, this, alertType.swigValue(), KN_CallInfo.getCPtr(pInfo), pInfo); else com.kn.jni.CdeApiJNI.Callback_KN_OnDisplayMissedCallAlertCBSwigExplicitCallback(swigCPtr, this, alertType.swigValue(), KN_CallInfo.getCPtr(pInfo), pInfo);
   }

   /**
    * Here status is a KN_ERROR enum, sent as its integer value, unlike the pointer-typed error
    * arguments elsewhere in this class. A null status throws before the native call; msgId and
    * idDest pass unchanged.
    */
   public void KN_OnEmergencyAlertDeliveryStatusCB(KN_EMERGENCY_ALERT_TYPE eAlertType, long msgId, short idDest, KN_ERROR status) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnEmergencyAlertDeliveryStatusCB(swigCPtr, this, eAlertType.swigValue(), msgId, idDest, status.swigValue()); else com.kn.jni.CdeApiJNI.Callback_KN_OnEmergencyAlertDeliveryStatusCBSwigExplicitCallback(swigCPtr, this, eAlertType.swigValue(), msgId, idDest, status.swigValue());
   }

   /**
    * One structure argument, converted with the same address-plus-object pairing, so a null
    * alertInfo becomes address 0.
    */
   public void KN_OnEmergencyAlertRecievedCB(KN_EmergencyAlertInfo alertInfo) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnEmergencyAlertRecievedCB(swigCPtr, this, KN_EmergencyAlertInfo.getCPtr(alertInfo), alertInfo); else com.kn.jni.CdeApiJNI.Callback_KN_OnEmergencyAlertRecievedCBSwigExplicitCallback(swigCPtr, this, KN_EmergencyAlertInfo.getCPtr(alertInfo), alertInfo);
   }

   /**
    * Same single-structure shape as the emergency alert method; a null pEmerRejoinInfo reaches
    * native code as address 0.
    */
   public void KN_OnEmergencyRejoinCB(KN_EmergencyRejoinInfo pEmerRejoinInfo) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnEmergencyRejoinCB(swigCPtr, this, KN_EmergencyRejoinInfo.getCPtr(pEmerRejoinInfo), pEmerRejoinInfo); else com.kn.jni.CdeApiJNI.Callback_KN_OnEmergencyRejoinCBSwigExplicitCallback(swigCPtr, this, KN_EmergencyRejoinInfo.getCPtr(pEmerRejoinInfo), pEmerRejoinInfo);
   }

   /**
    * Only reqID accompanies the receiver address and this instance; there is nothing to convert,
    * so no argument can throw here.
    */
   public void KN_OnEnableLoggingCB(long reqID) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnEnableLoggingCB(swigCPtr, this, reqID); else com.kn.jni.CdeApiJNI.Callback_KN_OnEnableLoggingCBSwigExplicitCallback(swigCPtr, this, reqID);
   }

   /**
    * Each structure becomes an address immediately followed by its object, and messageType stays
    * in its Java position as an integer. Three structures are passed this way, and each may
    * independently be null and become 0.
    */
   public void KN_OnFileDistributionSessionRequestRcvdCB(long requestID, KN_DataMessageInfo pDataMsgInfo, KN_FileMetadataInfo pFileMetadata, KN_DATA_MSG_RECEIPT_TYPE messageType, KN_DataMessagePayloadContents pPayloadData) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnFileDistributionSessionRequestRcvdCB(swigCPtr, this, requestID, KN_DataMessageInfo.getCPtr(pDataMsgInfo), pDataMsgInfo, KN_FileMetadataInfo.getCPtr(pFileMetadata), pFileMetadata, messageType.swigValue(), KN_DataMessagePayloadContents.getCPtr(pPayloadData), pPayloadData); else com.kn.jni.CdeApiJNI.Callback_KN_OnFileDistributionSessionRequestRcvdCBSwigExplicitCallback(swigCPtr, this, requestID, KN_DataMessageInfo.getCPtr(pDataMsgInfo), pDataMsgInfo, KN_FileMetadataInfo.getCPtr(pFileMetadata), pFileMetadata, messageType.swigValue(), KN_DataMessagePayloadContents.getCPtr(pPayloadData), pPayloadData);
   }

   /**
    * eOperType and responseCode precede reqID as integers. Both structure arguments follow as
    * address-object pairs, so a null session info or payload arrives as 0.
    */
   public void KN_OnFileDistributionStatusCB(KN_OPERATION_TYPE eOperType, KN_SERVER_RESPONSE_CODE responseCode, long reqID, KN_DataMessageSessionInfo pMsgSessionInfo, KN_DataMessagePayloadContents pResponseData) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnFileDistributionStatusCB(swigCPtr, this, eOperType.swigValue(), responseCode.swigValue(), reqID, KN_DataMessageSessionInfo.getCPtr(pMsgSessionInfo), pMsgSessionInfo, KN_DataMessagePayloadContents.getCPtr(pResponseData), pResponseData); else com.kn.jni.CdeApiJNI.Callback_KN_OnFileDistributionStatusCBSwigExplicitCallback(swigCPtr, this, eOperType.swigValue(), responseCode.swigValue(), reqID, KN_DataMessageSessionInfo.getCPtr(pMsgSessionInfo), pMsgSessionInfo, KN_DataMessagePayloadContents.getCPtr(pResponseData), pResponseData);
   }

   /**
    * eCode is a pointer wrapper, not an enum, so only its address is sent, 0 when null. Unlike
    * pGenInfo, no Java object accompanies it.
    */
   public void KN_OnGenericInfoCB(KN_GenericEventInfo pGenInfo, SWIGTYPE_p__KN_ERROR eCode) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnGenericInfoCB(swigCPtr, this, KN_GenericEventInfo.getCPtr(pGenInfo), pGenInfo, SWIGTYPE_p__KN_ERROR.getCPtr(eCode)); else com.kn.jni.CdeApiJNI.Callback_KN_OnGenericInfoCBSwigExplicitCallback(swigCPtr, this, KN_GenericEventInfo.getCPtr(pGenInfo), pGenInfo, SWIGTYPE_p__KN_ERROR.getCPtr(eCode));
   }

   /**
    * pContext is an opaque pointer wrapper, so only its address reaches native code. eChange must
    * be non-null because swigValue() is called on it.
    */
   public void KN_OnGroupMgmtInfoChangeCB(KN_DB_STATUS eChange, SWIGTYPE_p_void pContext) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnGroupMgmtInfoChangeCB(swigCPtr, this, eChange.swigValue(), SWIGTYPE_p_void.getCPtr(pContext)); else com.kn.jni.CdeApiJNI.Callback_KN_OnGroupMgmtInfoChangeCBSwigExplicitCallback(swigCPtr, this, eChange.swigValue(), SWIGTYPE_p_void.getCPtr(pContext));
   }

   /**
    * requestId passes unchanged; both eStatus and eErrorCode are enums, converted with
    * swigValue(), and throw if null.
    */
   public void KN_OnInboxMessageDeleteCallBack(long requestId, KN_MI_MSG_DELETE_STATUS eStatus, KN_ERROR eErrorCode) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnInboxMessageDeleteCallBack(swigCPtr, this, requestId, eStatus.swigValue(), eErrorCode.swigValue()); else com.kn.jni.CdeApiJNI.Callback_KN_OnInboxMessageDeleteCallBackSwigExplicitCallback(swigCPtr, this, requestId, eStatus.swigValue(), eErrorCode.swigValue());
   }

   /**
    * Two enum arguments, each turned into an integer before the branch's native call; a null
    * argument stops the call with an exception.
    */
   public void KN_OnInitCompleteCB(KN_STATUS eProgressCode, KN_ERROR eErrorReason) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnInitCompleteCB(swigCPtr, this, eProgressCode.swigValue(), eErrorReason.swigValue()); else com.kn.jni.CdeApiJNI.Callback_KN_OnInitCompleteCBSwigExplicitCallback(swigCPtr, this, eProgressCode.swigValue(), eErrorReason.swigValue());
   }

   /**
    * senderInfo is passed as both address and object; a null sender becomes address 0.
    */
   public void KN_OnIpaRecievedCB(KN_MemberIdentity senderInfo) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnIpaRecievedCB(swigCPtr, this, KN_MemberIdentity.getCPtr(senderInfo), senderInfo); else com.kn.jni.CdeApiJNI.Callback_KN_OnIpaRecievedCBSwigExplicitCallback(swigCPtr, this, KN_MemberIdentity.getCPtr(senderInfo), senderInfo);
   }

   /**
    * pData and accCbPtr are both opaque pointers and travel as bare addresses with no accompanying
    * objects. Only eEvent is converted through swigValue().
    */
   public void KN_OnKapBtMsgReceivedCB(kn_kap_bt_incoming_acc_event_enum eEvent, SWIGTYPE_p_void pData, SWIGTYPE_p_void accCbPtr) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnKapBtMsgReceivedCB(swigCPtr, this, eEvent.swigValue(), SWIGTYPE_p_void.getCPtr(pData), SWIGTYPE_p_void.getCPtr(accCbPtr)); else com.kn.jni.CdeApiJNI.Callback_KN_OnKapBtMsgReceivedCBSwigExplicitCallback(swigCPtr, this, eEvent.swigValue(), SWIGTYPE_p_void.getCPtr(pData), SWIGTYPE_p_void.getCPtr(accCbPtr));
   }

   /**
    * A single structure argument; a null pLocConfig reaches native code as address 0.
    */
   public void KN_OnLocConfigReceivedCB(KN_Location_ConfigInfo pLocConfig) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnLocConfigReceivedCB(swigCPtr, this, KN_Location_ConfigInfo.getCPtr(pLocConfig), pLocConfig); else com.kn.jni.CdeApiJNI.Callback_KN_OnLocConfigReceivedCBSwigExplicitCallback(swigCPtr, this, KN_Location_ConfigInfo.getCPtr(pLocConfig), pLocConfig);
   }

   /**
    * errorCode is a plain short passed unchanged after the log details' address and object, with
    * no mapping to an error enum on this side.
    */
   public void KN_OnLogUploadCompletedCB(KN_UploadLogDetails pLogDetails, short errorCode) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnLogUploadCompletedCB(swigCPtr, this, KN_UploadLogDetails.getCPtr(pLogDetails), pLogDetails, errorCode); else com.kn.jni.CdeApiJNI.Callback_KN_OnLogUploadCompletedCBSwigExplicitCallback(swigCPtr, this, KN_UploadLogDetails.getCPtr(pLogDetails), pLogDetails, errorCode);
   }

   /**
    * The file info sits between two enums. A null pFileInfo becomes 0, but a null eDownloadStatus
    * or eErrorCode throws.
    */
   public void KN_OnMIDownloadAttStatusCallback(long requestId, KN_MI_FILE_DOWNLOAD_STATUS eDownloadStatus, KN_MIFileInfo pFileInfo, KN_ERROR eErrorCode) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnMIDownloadAttStatusCallback(swigCPtr, this, requestId, eDownloadStatus.swigValue(), KN_MIFileInfo.getCPtr(pFileInfo), pFileInfo, eErrorCode.swigValue()); else com.kn.jni.CdeApiJNI.Callback_KN_OnMIDownloadAttStatusCallbackSwigExplicitCallback(swigCPtr, this, requestId, eDownloadStatus.swigValue(), KN_MIFileInfo.getCPtr(pFileInfo), pFileInfo, eErrorCode.swigValue());
   }

   /**
    * The message string arrives as a KN_MIString structure, not a Java String, so it is passed as
    * an address and object pair.
    */
   public void KN_OnMISyncDataCallback(KN_MIString pMsgInfo) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnMISyncDataCallback(swigCPtr, this, KN_MIString.getCPtr(pMsgInfo), pMsgInfo); else com.kn.jni.CdeApiJNI.Callback_KN_OnMISyncDataCallbackSwigExplicitCallback(swigCPtr, this, KN_MIString.getCPtr(pMsgInfo), pMsgInfo);
   }

   /**
    * Both arguments are enums converted to integers; neither may be null.
    */
   public void KN_OnMISyncStatusCallback(KN_MI_SYNC_STATUS eStatusCode, KN_ERROR eErrorCode) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnMISyncStatusCallback(swigCPtr, this, eStatusCode.swigValue(), eErrorCode.swigValue()); else com.kn.jni.CdeApiJNI.Callback_KN_OnMISyncStatusCallbackSwigExplicitCallback(swigCPtr, this, eStatusCode.swigValue(), eErrorCode.swigValue());
   }

   /**
    * Same shape as the inbox delete method: requestId unchanged, followed by two enum integers.
    */
   public void KN_OnMIUpdateFlagsCallback(long requestId, KN_MI_FLAG_UPDATE_STATUS eStatus, KN_ERROR eErrorCode) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnMIUpdateFlagsCallback(swigCPtr, this, requestId, eStatus.swigValue(), eErrorCode.swigValue()); else com.kn.jni.CdeApiJNI.Callback_KN_OnMIUpdateFlagsCallbackSwigExplicitCallback(swigCPtr, this, requestId, eStatus.swigValue(), eErrorCode.swigValue());
   }

   /**
    * Single structure argument, passed as its address and object.
    */
   public void KN_OnPTXNotificationReceivedCB(KN_PTXNotificationInfo pPTXNotify) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnPTXNotificationReceivedCB(swigCPtr, this, KN_PTXNotificationInfo.getCPtr(pPTXNotify), pPTXNotify); else com.kn.jni.CdeApiJNI.Callback_KN_OnPTXNotificationReceivedCBSwigExplicitCallback(swigCPtr, this, KN_PTXNotificationInfo.getCPtr(pPTXNotify), pPTXNotify);
   }

   /**
    * The only payload is the reconnect reason's integer value.
    */
   public void KN_OnReConnectRequestCB(KN_RECONNECT_REASON reconnectReasonCode) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnReConnectRequestCB(swigCPtr, this, reconnectReasonCode.swigValue()); else com.kn.jni.CdeApiJNI.Callback_KN_OnReConnectRequestCBSwigExplicitCallback(swigCPtr, this, reconnectReasonCode.swigValue());
   }

   /**
    * The presence status is a pointer wrapper rather than an enum, so it goes as an address
    * through getCPtr and not through swigValue().
    */
   public void KN_OnSelfPresenceChangeCB(SWIGTYPE_p_KN_PRESENCE_STATUS ePresenceStatus) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnSelfPresenceChangeCB(swigCPtr, this, SWIGTYPE_p_KN_PRESENCE_STATUS.getCPtr(ePresenceStatus)); else com.kn.jni.CdeApiJNI.Callback_KN_OnSelfPresenceChangeCBSwigExplicitCallback(swigCPtr, this, SWIGTYPE_p_KN_PRESENCE_STATUS.getCPtr(ePresenceStatus));
   }

   /**
    * Only the operation type's integer is forwarded.
    */
   public void KN_OnServerRequestSendingCB(KN_OPERATION_TYPE eOpcode) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnServerRequestSendingCB(swigCPtr, this, eOpcode.swigValue()); else com.kn.jni.CdeApiJNI.Callback_KN_OnServerRequestSendingCBSwigExplicitCallback(swigCPtr, this, eOpcode.swigValue());
   }

   /**
    * pRespMsgDetails is an opaque pointer, so native code receives just its address, 0 for null,
    * after the two enum integers.
    */
   public void KN_OnServerResponseRecievedCB(KN_OPERATION_TYPE eOpcode, KN_SERVER_RESPONSE_CODE eResponse, SWIGTYPE_p_void pRespMsgDetails) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnServerResponseRecievedCB(swigCPtr, this, eOpcode.swigValue(), eResponse.swigValue(), SWIGTYPE_p_void.getCPtr(pRespMsgDetails)); else com.kn.jni.CdeApiJNI.Callback_KN_OnServerResponseRecievedCBSwigExplicitCallback(swigCPtr, this, eOpcode.swigValue(), eResponse.swigValue(), SWIGTYPE_p_void.getCPtr(pRespMsgDetails));
   }

   /**
    * messageType comes last here, after both structure pairs, keeping the Java parameter order in
    * both branches.
    */
   public void KN_OnShortDataRcvdCB(KN_DataMessageInfo pDataMsgInfo, KN_DataMessagePayloadContents pPayloadData, KN_DATA_MSG_RECEIPT_TYPE messageType) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnShortDataRcvdCB(swigCPtr, this, KN_DataMessageInfo.getCPtr(pDataMsgInfo), pDataMsgInfo, KN_DataMessagePayloadContents.getCPtr(pPayloadData), pPayloadData, messageType.swigValue()); else com.kn.jni.CdeApiJNI.Callback_KN_OnShortDataRcvdCBSwigExplicitCallback(swigCPtr, this, KN_DataMessageInfo.getCPtr(pDataMsgInfo), pDataMsgInfo, KN_DataMessagePayloadContents.getCPtr(pPayloadData), pPayloadData, messageType.swigValue());
   }

   /**
    * One structure pair followed by the receipt type's integer value.
    */
   public void KN_OnShortDataReceiptMessageRcvdCB(KN_DataMessageInfo pDataMsgInfo, KN_DATA_MSG_RECEIPT_TYPE messageType) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnShortDataReceiptMessageRcvdCB(swigCPtr, this, KN_DataMessageInfo.getCPtr(pDataMsgInfo), pDataMsgInfo, messageType.swigValue()); else com.kn.jni.CdeApiJNI.Callback_KN_OnShortDataReceiptMessageRcvdCBSwigExplicitCallback(swigCPtr, this, KN_DataMessageInfo.getCPtr(pDataMsgInfo), pDataMsgInfo, messageType.swigValue());
   }

   /**
    * requestId and idDest pass unchanged; status is a KN_ERROR enum sent as an integer.
    */
   public void KN_OnShortDataStatusCB(long requestId, short idDest, KN_ERROR status) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnShortDataStatusCB(swigCPtr, this, requestId, idDest, status.swigValue()); else com.kn.jni.CdeApiJNI.Callback_KN_OnShortDataStatusCBSwigExplicitCallback(swigCPtr, this, requestId, idDest, status.swigValue());
   }

   /**
    * The shutdown reason's integer is the only argument besides the receiver address and this
    * instance.
    */
   public void KN_OnShutDownCompleteCB(KN_SHUTDOWN_REASON eReason) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnShutDownCompleteCB(swigCPtr, this, eReason.swigValue()); else com.kn.jni.CdeApiJNI.Callback_KN_OnShutDownCompleteCBSwigExplicitCallback(swigCPtr, this, eReason.swigValue());
   }

   /**
    * Same shape as KN_OnShortDataStatusCB: a long, a short and an error enum converted with
    * swigValue().
    */
   public void KN_OnStatusMessageDeliveryStatusCB(long requestId, short idDest, KN_ERROR status) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnStatusMessageDeliveryStatusCB(swigCPtr, this, requestId, idDest, status.swigValue()); else com.kn.jni.CdeApiJNI.Callback_KN_OnStatusMessageDeliveryStatusCBSwigExplicitCallback(swigCPtr, this, requestId, idDest, status.swigValue());
   }

   /**
    * The alert type's integer comes before the status message info's address and object.
    */
   public void KN_OnStatusMessageRecievedCB(KN_STATUS_MESSAGE_ALERT_TYPE alertType, KN_StatusMessageInfo pSMSInfo) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnStatusMessageRecievedCB(swigCPtr, this, alertType.swigValue(), KN_StatusMessageInfo.getCPtr(pSMSInfo), pSMSInfo); else com.kn.jni.CdeApiJNI.Callback_KN_OnStatusMessageRecievedCBSwigExplicitCallback(swigCPtr, this, alertType.swigValue(), KN_StatusMessageInfo.getCPtr(pSMSInfo), pSMSInfo);
   }

   /**
    * pStack is a pointer-to-pointer wrapper passed as a bare address. numEle is forwarded
    * separately, and nothing here checks it against what pStack refers to.
    */
   public void KN_OnSubscriberConfigInfoChangeCB(SWIGTYPE_p_p_KN_SubscriberConfigInfo pStack, long numEle) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnSubscriberConfigInfoChangeCB(swigCPtr, this, SWIGTYPE_p_p_KN_SubscriberConfigInfo.getCPtr(pStack), numEle); else com.kn.jni.CdeApiJNI.Callback_KN_OnSubscriberConfigInfoChangeCBSwigExplicitCallback(swigCPtr, this, SWIGTYPE_p_p_KN_SubscriberConfigInfo.getCPtr(pStack), numEle);
   }

   /**
    * Like the group management method, it pairs an enum integer with an opaque context address.
    */
   public void KN_OnSyncStatusChangeCB(KN_SYNC_STATUS syncCode, SWIGTYPE_p_void pContext) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnSyncStatusChangeCB(swigCPtr, this, syncCode.swigValue(), SWIGTYPE_p_void.getCPtr(pContext)); else com.kn.jni.CdeApiJNI.Callback_KN_OnSyncStatusChangeCBSwigExplicitCallback(swigCPtr, this, syncCode.swigValue(), SWIGTYPE_p_void.getCPtr(pContext));
   }

   /**
    * The telemetry list goes as an address and object, while eCode is a pointer wrapper sent as an
    * address only.
    */
   public void KN_OnTelemetryNotifyReceivedCB(KN_DeviceTelemetryDetailList pTelemetryInfo, SWIGTYPE_p__KN_ERROR eCode) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnTelemetryNotifyReceivedCB(swigCPtr, this, KN_DeviceTelemetryDetailList.getCPtr(pTelemetryInfo), pTelemetryInfo, SWIGTYPE_p__KN_ERROR.getCPtr(eCode)); else com.kn.jni.CdeApiJNI.Callback_KN_OnTelemetryNotifyReceivedCBSwigExplicitCallback(swigCPtr, this, KN_DeviceTelemetryDetailList.getCPtr(pTelemetryInfo), pTelemetryInfo, SWIGTYPE_p__KN_ERROR.getCPtr(eCode));
   }

   /**
    * Same argument shape as the other delivery status methods, forwarded unchanged apart from the
    * enum conversion.
    */
   public void KN_OnUserCheckAlertDeliveryStatusCB(long requestId, short idDest, KN_ERROR status) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnUserCheckAlertDeliveryStatusCB(swigCPtr, this, requestId, idDest, status.swigValue()); else com.kn.jni.CdeApiJNI.Callback_KN_OnUserCheckAlertDeliveryStatusCBSwigExplicitCallback(swigCPtr, this, requestId, idDest, status.swigValue());
   }

   /**
    * callAlert is passed as a Java String with no conversion or null check on this side, followed
    * by pInfo's address and object.
    */
   public void KN_OnUserCheckAlertRecievedCB(String callAlert, KN_UserCheckInfo pInfo) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnUserCheckAlertRecievedCB(swigCPtr, this, callAlert, KN_UserCheckInfo.getCPtr(pInfo), pInfo); else com.kn.jni.CdeApiJNI.Callback_KN_OnUserCheckAlertRecievedCBSwigExplicitCallback(swigCPtr, this, callAlert, KN_UserCheckInfo.getCPtr(pInfo), pInfo);
   }

   /**
    * numDest is a short and eCallMode an enum integer, placed after the call info pair in both
    * branches.
    */
   public void KN_OnVideoCallIncomingCB(long reqId, KN_CallInfo pCallInfo, short numDest, KN_MCVDEO_PRIV_ANSWER_MODE eCallMode) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnVideoCallIncomingCB(swigCPtr, this, reqId, KN_CallInfo.getCPtr(pCallInfo), pCallInfo, numDest, eCallMode.swigValue()); else com.kn.jni.CdeApiJNI.Callback_KN_OnVideoCallIncomingCBSwigExplicitCallback(swigCPtr, this, reqId, KN_CallInfo.getCPtr(pCallInfo), pCallInfo, numDest, eCallMode.swigValue());
   }

   /**
    * The extended variant takes the call info as an opaque pointer instead of KN_CallInfo, so no
    * structure object travels with it.
    */
   public void KN_OnVideoCallIncomingExtdCB(long reqId, SWIGTYPE_p_void pCallInfo) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnVideoCallIncomingExtdCB(swigCPtr, this, reqId, SWIGTYPE_p_void.getCPtr(pCallInfo)); else com.kn.jni.CdeApiJNI.Callback_KN_OnVideoCallIncomingExtdCBSwigExplicitCallback(swigCPtr, this, reqId, SWIGTYPE_p_void.getCPtr(pCallInfo));
   }

   /**
    * numOfDest is an int here, unlike the short numDest in the call methods. mCmdataDetails is
    * passed as a Java String unchanged.
    */
   public void KN_OnVideoCallStatsChangeCB(long reqId, String mCmdataDetails, int numOfDest, VIDEO_STAT_INTO_TYPE_E eCalltype) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnVideoCallStatsChangeCB(swigCPtr, this, reqId, mCmdataDetails, numOfDest, eCalltype.swigValue()); else com.kn.jni.CdeApiJNI.Callback_KN_OnVideoCallStatsChangeCBSwigExplicitCallback(swigCPtr, this, reqId, mCmdataDetails, numOfDest, eCalltype.swigValue());
   }

   /**
    * Four enums are converted with swigValue(), so none may be null, while a null videoTalkerInfo
    * becomes address 0. numOfDest is not checked against the talker info.
    */
   public void KN_OnVideoCallStatusChangeCB(long reqId, KN_CALL_STATUS status, KN_VIDEO_TRANSMISSION_STATUS videoStatus, KN_VIDEO_TRANSMISSION_STATUS_REASON videoStatusReason, KN_USER_TYPE eUserType, int numOfDest, KN_VideoTalkerInfo videoTalkerInfo) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnVideoCallStatusChangeCB(swigCPtr, this, reqId, status.swigValue(), videoStatus.swigValue(), videoStatusReason.swigValue(), eUserType.swigValue(), numOfDest, KN_VideoTalkerInfo.getCPtr(videoTalkerInfo), videoTalkerInfo); else com.kn.jni.CdeApiJNI.Callback_KN_OnVideoCallStatusChangeCBSwigExplicitCallback(swigCPtr, this, reqId, status.swigValue(), videoStatus.swigValue(), videoStatusReason.swigValue(), eUserType.swigValue(), numOfDest, KN_VideoTalkerInfo.getCPtr(videoTalkerInfo), videoTalkerInfo);
   }

   /**
    * The extended status arrives only as an opaque address alongside reqId.
    */
   public void KN_OnVideoCallStatusChangeExtdCB(long reqId, SWIGTYPE_p_void videoCallStatus) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnVideoCallStatusChangeExtdCB(swigCPtr, this, reqId, SWIGTYPE_p_void.getCPtr(videoCallStatus)); else com.kn.jni.CdeApiJNI.Callback_KN_OnVideoCallStatusChangeExtdCBSwigExplicitCallback(swigCPtr, this, reqId, SWIGTYPE_p_void.getCPtr(videoCallStatus));
   }

   /**
    * Same as KN_OnVideoCallIncomingCB but without a destination count.
    */
   public void KN_OnVideoPullRequestIncomingCB(long reqId, KN_CallInfo pCallInfo, KN_MCVDEO_PRIV_ANSWER_MODE eCallMode) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnVideoPullRequestIncomingCB(swigCPtr, this, reqId, KN_CallInfo.getCPtr(pCallInfo), pCallInfo, eCallMode.swigValue()); else com.kn.jni.CdeApiJNI.Callback_KN_OnVideoPullRequestIncomingCBSwigExplicitCallback(swigCPtr, this, reqId, KN_CallInfo.getCPtr(pCallInfo), pCallInfo, eCallMode.swigValue());
   }

   /**
    * Extended pull request form: reqId plus an opaque call info address, with no object attached.
    */
   public void KN_OnVideoPullRequestIncomingExtdCB(long reqId, SWIGTYPE_p_void pCallInfo) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnVideoPullRequestIncomingExtdCB(swigCPtr, this, reqId, SWIGTYPE_p_void.getCPtr(pCallInfo)); else com.kn.jni.CdeApiJNI.Callback_KN_OnVideoPullRequestIncomingExtdCBSwigExplicitCallback(swigCPtr, this, reqId, SWIGTYPE_p_void.getCPtr(pCallInfo));
   }

   /**
    * deviceList travels as an address-object pair, and eCode as a pointer-wrapper address only.
    */
   public void KN_OnioPresenceNotifyReceivedCB(KN_DevicePresenceAndCapabilityList deviceList, SWIGTYPE_p__KN_ERROR eCode) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_OnioPresenceNotifyReceivedCB(swigCPtr, this, KN_DevicePresenceAndCapabilityList.getCPtr(deviceList), deviceList, SWIGTYPE_p__KN_ERROR.getCPtr(eCode)); else com.kn.jni.CdeApiJNI.Callback_KN_OnioPresenceNotifyReceivedCBSwigExplicitCallback(swigCPtr, this, KN_DevicePresenceAndCapabilityList.getCPtr(deviceList), deviceList, SWIGTYPE_p__KN_ERROR.getCPtr(eCode));
   }

   /**
    * Both identifiers are Java Strings passed straight to native code.
    */
   public void KN_PLTUpdateSecureKeyInfoCB(String callID, String keyId) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_PLTUpdateSecureKeyInfoCB(swigCPtr, this, callID, keyId); else com.kn.jni.CdeApiJNI.Callback_KN_PLTUpdateSecureKeyInfoCBSwigExplicitCallback(swigCPtr, this, callID, keyId);
   }

   /**
    * The single String argument is forwarded as is in both branches.
    */
   public void KN_PltPutClientFSForCC(String answerMode) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_PltPutClientFSForCC(swigCPtr, this, answerMode); else com.kn.jni.CdeApiJNI.Callback_KN_PltPutClientFSForCCSwigExplicitCallback(swigCPtr, this, answerMode);
   }

   /**
    * Only reqId is forwarded; there is nothing to convert.
    */
   public void KN_PltStartGetSubConfigCB(long reqId) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_PltStartGetSubConfigCB(swigCPtr, this, reqId); else com.kn.jni.CdeApiJNI.Callback_KN_PltStartGetSubConfigCBSwigExplicitCallback(swigCPtr, this, reqId);
   }

   /**
    * Same shape as KN_OnSyncStatusChangeCB: an enum integer and an opaque context address.
    */
   public void KN_PltUpdateValueCB(KN_PLTUPDATE_VAL_T valueCode, SWIGTYPE_p_void pContext) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_PltUpdateValueCB(swigCPtr, this, valueCode.swigValue(), SWIGTYPE_p_void.getCPtr(pContext)); else com.kn.jni.CdeApiJNI.Callback_KN_PltUpdateValueCBSwigExplicitCallback(swigCPtr, this, valueCode.swigValue(), SWIGTYPE_p_void.getCPtr(pContext));
   }

   /**
    * The action code's integer value is the only payload, and a null code throws before native
    * code is reached.
    */
   public void KN_WatchDogActionCB(app_action_type_enum code) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_WatchDogActionCB(swigCPtr, this, code.swigValue()); else com.kn.jni.CdeApiJNI.Callback_KN_WatchDogActionCBSwigExplicitCallback(swigCPtr, this, code.swigValue());
   }

   /**
    * Matches the other delivery status callbacks: requestId and idDest unchanged, status as an
    * enum integer.
    */
   public void KN_onIpaDeliveryStatusCb(long requestId, short idDest, KN_ERROR status) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_onIpaDeliveryStatusCb(swigCPtr, this, requestId, idDest, status.swigValue()); else com.kn.jni.CdeApiJNI.Callback_KN_onIpaDeliveryStatusCbSwigExplicitCallback(swigCPtr, this, requestId, idDest, status.swigValue());
   }

   /**
    * The pager message properties go as an address and object; a null pMsgProp arrives as address
    * 0.
    */
   public void KN_onPagerModeMsgReceivedCb(KN_PagerMsgInfo pMsgProp) {
      if (getClass() == Callback.class) com.kn.jni.CdeApiJNI.Callback_KN_onPagerModeMsgReceivedCb(swigCPtr, this, KN_PagerMsgInfo.getCPtr(pMsgProp), pMsgProp); else com.kn.jni.CdeApiJNI.Callback_KN_onPagerModeMsgReceivedCbSwigExplicitCallback(swigCPtr, this, KN_PagerMsgInfo.getCPtr(pMsgProp), pMsgProp);
   }

}
