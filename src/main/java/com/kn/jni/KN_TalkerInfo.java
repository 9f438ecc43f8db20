/*
 * Wraps a native record naming the current talker and the client type. The talker is a nested
 * KN_MemberIdentity passed by pointer. The client type crosses as the integer from swigValue and
 * is mapped back with swigToEnum.
 */
package com.kn.jni;

public class KN_TalkerInfo {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_TalkerInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_TalkerInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPCurrentTalker(KN_MemberIdentity value) {
    CdeApiJNI.KN_TalkerInfo_pCurrentTalker_set(swigCPtr, this, KN_MemberIdentity.getCPtr(value), value);
  }

  public KN_MemberIdentity getPCurrentTalker() {
    long cPtr = CdeApiJNI.KN_TalkerInfo_pCurrentTalker_get(swigCPtr, this);
    // The returned wrapper does not own the talker, so deleting it leaves the native record
    // intact.
    return (cPtr == 0) ? null : new KN_MemberIdentity(cPtr, false);
  }

  public void setClientType(KN_CLIENT_TYPE value) {
    // A null value throws NullPointerException here, before any native call.
    CdeApiJNI.KN_TalkerInfo_clientType_set(swigCPtr, this, value.swigValue());
  }

  public KN_CLIENT_TYPE getClientType() {
    return KN_CLIENT_TYPE.swigToEnum(CdeApiJNI.KN_TalkerInfo_clientType_get(swigCPtr, this));
  }

  public KN_TalkerInfo() {
    this(CdeApiJNI.new_KN_TalkerInfo(), true);
  }

  public static long getCPtr(KN_TalkerInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
