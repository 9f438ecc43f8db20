/*
 * Wraps a native notification record that holds a type code, a nested push message and a document
 * id string, each read or written through CdeApiJNI on every call. Ownership follows swigCMemOwn:
 * a wrapper from the no-argument constructor frees the record on delete or finalize, and wrappers
 * built with false do not.
 */
package com.kn.jni;

public class KN_PTXNotificationInfo {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_PTXNotificationInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_PTXNotificationInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_PTXNotificationInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * value.swigValue() runs before the native call, so a null type throws NullPointerException in
   * Java.
   */
  public void setNotificationType(KN_PTX_NOTIFICATION_TYPE value) {
    CdeApiJNI.KN_PTXNotificationInfo_notificationType_set(swigCPtr, this, value.swigValue());
  }

  public KN_PTX_NOTIFICATION_TYPE getNotificationType() {
    return KN_PTX_NOTIFICATION_TYPE.swigToEnum(CdeApiJNI.KN_PTXNotificationInfo_notificationType_get(swigCPtr, this));
  }

  /**
   * A null message is sent as address zero through getCPtr.
   */
  public void setNotificationMessage(KN_PushNotificationMessage value) {
    CdeApiJNI.KN_PTXNotificationInfo_notificationMessage_set(swigCPtr, this, KN_PushNotificationMessage.getCPtr(value), value);
  }

  /**
   * Returns null for address zero, and otherwise a new non-owning wrapper, so deleting it frees
   * nothing.
   */
  public KN_PushNotificationMessage getNotificationMessage() {
    long cPtr = CdeApiJNI.KN_PTXNotificationInfo_notificationMessage_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_PushNotificationMessage(cPtr, false);
  }

  public void setPtxMetaDocID(String value) {
    CdeApiJNI.KN_PTXNotificationInfo_ptxMetaDocID_set(swigCPtr, this, value);
  }

  public String getPtxMetaDocID() {
    return CdeApiJNI.KN_PTXNotificationInfo_ptxMetaDocID_get(swigCPtr, this);
  }

  public KN_PTXNotificationInfo() {
    this(CdeApiJNI.new_KN_PTXNotificationInfo(), true);
  }

  public void finalize() {
    delete();
  }
}
