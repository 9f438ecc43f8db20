/*
 * Wraps a status-message text record held by a raw pointer, and each accessor forwards to a
 * CdeApiJNI native call. The no-argument constructor creates an owned record. delete, which
 * finalize also runs, passes the pointer to CdeApiJNI.delete_KN_SM_TEXT only when owned, then
 * zeroes it so that repeat calls do nothing.
 */
package com.kn.jni;

public class KN_SM_TEXT {

  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_SM_TEXT(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_SM_TEXT Obj) {
    return (Obj == null) ? 0 : Obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_SM_TEXT(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setStatusMsgID(long value) {
    CdeApiJNI.KN_SM_TEXT_statusMsgID_set(swigCPtr, this, value);
  }

  public long getStatusMsgID() {
    return CdeApiJNI.KN_SM_TEXT_statusMsgID_get(swigCPtr, this);
  }

  public void setStatusMsgData(KN_GenericString value) {
    CdeApiJNI.KN_SM_TEXT_statusMsgData_set(swigCPtr, this, KN_GenericString.getCPtr(value), value);
  }

  public KN_GenericString getStatusMsgData() {
    long cPtr = CdeApiJNI.KN_SM_TEXT_statusMsgData_get(swigCPtr, this);
    // The wrapper is built with ownership false, so deleting it never releases memory that belongs
    // to this record.
    return (cPtr == 0) ? null : new KN_GenericString(cPtr, false);
  }

  public KN_SM_TEXT() {
    this(CdeApiJNI.new_KN_SM_TEXT(), true);
  }

}
