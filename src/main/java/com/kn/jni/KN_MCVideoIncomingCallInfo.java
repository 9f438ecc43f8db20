/*
 * Mirrors a native incoming video call record: the object keeps the record's address and an
 * ownership flag, and every getter or setter passes that address with this object to CdeApiJNI for
 * one field. The no-argument constructor allocates an owned record that delete, or finalize at
 * collection, releases once.
 */
package com.kn.jni;

public class KN_MCVideoIncomingCallInfo {
  private transient long swigCPtr;
  /**
   * When true, delete frees the record; it is cleared before the free so later calls skip it.
   */
  public transient boolean swigCMemOwn;

  public KN_MCVideoIncomingCallInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_MCVideoIncomingCallInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if (swigCMemOwn) { 
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_MCVideoIncomingCallInfo(swigCPtr);
      }
      swigCPtr = 0; 
    }
  }

  public void setCallInfo(KN_CallInfo value) {
    CdeApiJNI.KN_MCVideoIncomingCallInfo_callInfo_set(swigCPtr, this, KN_CallInfo.getCPtr(value), value);
  }

  public KN_CallInfo getCallInfo() {
    long cPtr = CdeApiJNI.KN_MCVideoIncomingCallInfo_callInfo_get(swigCPtr, this);
    // A fresh wrapper with ownership false is built on each call, so releasing it never frees that
    // memory; address 0 yields null.
    return (cPtr == 0) ? null : new KN_CallInfo(cPtr, false);
  }

  public void setChannel_id(long value) {
    CdeApiJNI.KN_MCVideoIncomingCallInfo_channel_id_set(swigCPtr, this, value);
  }

  public long getChannel_id() {
    return CdeApiJNI.KN_MCVideoIncomingCallInfo_channel_id_get(swigCPtr, this);
  }

  public void setIsAlreadyAccepted(short value) {
    CdeApiJNI.KN_MCVideoIncomingCallInfo_isAlreadyAccepted_set(swigCPtr, this, value);
  }

  public short getIsAlreadyAccepted() {
    return CdeApiJNI.KN_MCVideoIncomingCallInfo_isAlreadyAccepted_get(swigCPtr, this);
  }

  public void setMode(KN_MCVDEO_PRIV_ANSWER_MODE value) {
    CdeApiJNI.KN_MCVideoIncomingCallInfo_mode_set(swigCPtr, this, value.swigValue());
  }

  public KN_MCVDEO_PRIV_ANSWER_MODE getMode() {
    return KN_MCVDEO_PRIV_ANSWER_MODE.swigToEnum(CdeApiJNI.KN_MCVideoIncomingCallInfo_mode_get(swigCPtr, this));
  }

  public KN_MCVideoIncomingCallInfo() {
    this(CdeApiJNI.new_KN_MCVideoIncomingCallInfo(), true);
  }

}
