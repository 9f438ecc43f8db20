/*
 * Wraps a push notification record that carries a JSON message string and an integer length field.
 * Both are read and written through CdeApiJNI on each call.
 */
package com.kn.jni;

public class KN_PushNotificationMessage {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_PushNotificationMessage(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * For an owning wrapper this frees the record once; every later call sees handle 0 and returns.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_PushNotificationMessage(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_PushNotificationMessage() {
    this(CdeApiJNI.new_KN_PushNotificationMessage(), true);
  }

  public static long getCPtr(KN_PushNotificationMessage objReference) {
    return (objReference == null)?0: objReference.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * The length is a separate stored field, and setPJsonMsg leaves it untouched on the Java side.
   */
  public int getIJsonMsgLen() {
    return CdeApiJNI.KN_PushNotificationMessage_iJsonMsgLen_get(swigCPtr, this);
  }

  public String getPJsonMsg() {
    return CdeApiJNI.KN_PushNotificationMessage_pJsonMsg_get(swigCPtr, this);
  }

  public void setIJsonMsgLen(int iJsonMsgLen) {
    CdeApiJNI.KN_PushNotificationMessage_iJsonMsgLen_set(swigCPtr, this, iJsonMsgLen);
  }

  public void setPJsonMsg(String pJsonMsg) {
    CdeApiJNI.KN_PushNotificationMessage_pJsonMsg_set(swigCPtr, this, pJsonMsg);
  }

}
