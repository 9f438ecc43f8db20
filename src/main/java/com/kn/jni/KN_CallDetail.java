/*
 * Wraps a native call-detail record with a call ID, a release value read as a short, and an
 * end-call reason enum. The no-argument constructor owns the record, and delete() frees it at most
 * once.
 */
package com.kn.jni;

public class KN_CallDetail {
  /**
   * transient keeps the native address and ownership flag out of Java serialization, where an
   * address would mean nothing in another process.
   */
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_CallDetail(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_CallDetail obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CallDetail(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_CallDetail() {
    this(CdeApiJNI.new_KN_CallDetail(), true);
  }

  public long getCall_id() {
    // Read fresh from native memory on each call; nothing is cached in this wrapper.
    return CdeApiJNI.KN_CallDetail_call_id_get(swigCPtr, this);
  }

  public void setCall_id(long value) {
    CdeApiJNI.KN_CallDetail_call_id_set(swigCPtr, this, value);
  }

  public short getReleaseCall() {
    // Returned as a short exactly as the native side reports it; no mapping to boolean is done
    // here.
    return CdeApiJNI.KN_CallDetail_releaseCall_get(swigCPtr, this);
  }

  public void setReleaseCall(short value) {
    CdeApiJNI.KN_CallDetail_releaseCall_set(swigCPtr, this, value);
  }

  public KN_END_CALL_REASON_E getEndCallReason() {
    return KN_END_CALL_REASON_E.swigToEnum(CdeApiJNI.KN_CallDetail_endCallReason_get(swigCPtr, this));
  }

  public void setEndCallReason(KN_END_CALL_REASON_E value) {
    // A null reason throws NullPointerException from swigValue() before reaching native code.
    CdeApiJNI.KN_CallDetail_endCallReason_set(swigCPtr, this, value.swigValue());
  }

}
