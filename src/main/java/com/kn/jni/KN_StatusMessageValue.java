/*
 * Proxy for a native status-message value holding an order ID, a status message ID, a text record
 * and a message type. It is returned by KN_StatusMessageInfo.getSmValue and stored as elements of
 * KN_StatusMessageValue_Array. The int fields cross directly; the text is wrapped without
 * ownership, and the type crosses as an int code.
 */
package com.kn.jni;

public class KN_StatusMessageValue {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_StatusMessageValue(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_StatusMessageValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Only owned memory is freed. Values obtained from an info record or an array are non-owning,
    // so delete on them just clears the handle.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_StatusMessageValue(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int getOrderID() {
    // Plain int fields are read from native memory on each call.
    return CdeApiJNI.KN_StatusMessageValue_orderID_get(swigCPtr, this);
  }

  public int getStatusMsgID() {
    return CdeApiJNI.KN_StatusMessageValue_statusMsgID_get(swigCPtr, this);
  }

  public KN_StatusMessageText getStatusMsgText() {
    long cPtr = CdeApiJNI.KN_StatusMessageValue_statusMsgText_get(swigCPtr, this);
    // A non-owning wrapper over the nested text record, or null when native reports address 0.
    return (cPtr == 0) ? null : new KN_StatusMessageText(cPtr, false);
  }

  public KN_STATUSMESSAGE_TYPE getStatusMsgType() {
    // swigToEnum throws on a type code with no constant.
    return KN_STATUSMESSAGE_TYPE.swigToEnum(CdeApiJNI.KN_StatusMessageValue_statusMsgType_get(swigCPtr, this));
  }

  public void setOrderID(int value) {
    CdeApiJNI.KN_StatusMessageValue_orderID_set(swigCPtr, this, value);
  }

  public void setStatusMsgID(int value) {
    CdeApiJNI.KN_StatusMessageValue_statusMsgID_set(swigCPtr, this, value);
  }

  public void setStatusMsgText(KN_StatusMessageText value) {
    CdeApiJNI.KN_StatusMessageValue_statusMsgText_set(swigCPtr, this, KN_StatusMessageText.getCPtr(value), value);
  }

  public void setStatusMsgType(KN_STATUSMESSAGE_TYPE value) {
    // A null value throws NullPointerException before reaching native code.
    CdeApiJNI.KN_StatusMessageValue_statusMsgType_set(swigCPtr, this, value.swigValue());
  }

  public KN_StatusMessageValue() {
    // This allocates a new native value that this proxy owns.
    this(CdeApiJNI.new_KN_StatusMessageValue(), true);
  }

}
