/*
 * Java handle for a native CQI request record: an originator identity, a member count and a member
 * identity pointer. Accessors go through CdeApiJNI with the stored address. Identity getters wrap
 * the native field without taking ownership, so the returned KN_MemberIdentity must not outlive
 * this record; only the no-argument constructor creates an owning handle that delete frees.
 */
package com.kn.jni;

public class KN_CQIReqInfo {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public KN_CQIReqInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(KN_CQIReqInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    // Ownership is dropped before the native free, and the address is zeroed in every case, so
    // repeated calls are no-ops.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CQIReqInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void finalize() {
    delete();
  }
  
  public KN_MemberIdentity getCallOriginator() {
    long cPtr = CdeApiJNI.KN_CQIReqInfo_callOriginator_get(swigCPtr, this);
    // A zero address becomes null; otherwise the wrapper is non-owning, so deleting it never frees
    // memory inside this record.
    return (cPtr == 0) ? null : new KN_MemberIdentity(cPtr, false);
  }
  
  public int getPMemCount() {
    return CdeApiJNI.KN_CQIReqInfo_pMemCount_get(swigCPtr, this);
  }
  
  public KN_MemberIdentity getPMemberIdentity() {
    long cPtr = CdeApiJNI.KN_CQIReqInfo_pMemberIdentity_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_MemberIdentity(cPtr, false);
  }
  
  public void setCallOriginator(KN_MemberIdentity value) {
    // getCPtr yields 0 for a null argument, so the native setter receives address 0.
    CdeApiJNI.KN_CQIReqInfo_callOriginator_set(swigCPtr, this, KN_MemberIdentity.getCPtr(value), value);
  }
  
  public void setPMemCount(int value) {
    CdeApiJNI.KN_CQIReqInfo_pMemCount_set(swigCPtr, this, value);
  }
  
  public void setPMemberIdentity(KN_MemberIdentity value) {
    CdeApiJNI.KN_CQIReqInfo_pMemberIdentity_set(swigCPtr, this, KN_MemberIdentity.getCPtr(value), value);
  }
  
  public KN_CQIReqInfo() {
    this(CdeApiJNI.new_KN_CQIReqInfo(), true);
  }
  
}
