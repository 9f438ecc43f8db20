/*
 * Java handle for a native CQI result record holding a result-parameter pointer and a remote
 * count. Each accessor reads or writes the field through CdeApiJNI at the stored address. The
 * result getter returns a non-owning wrapper, or null for a zero pointer, so the pointed data
 * stays owned by the native side.
 */
package com.kn.jni;

public class KN_CQIResInfo {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public KN_CQIResInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(KN_CQIResInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Synchronized so two threads cannot both free the record; ownership is cleared first.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CQIResInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void finalize() {
    delete();
  }
  
  public SWIGTYPE_p_p_cqiInfo getCqiResultParam() {
    long cPtr = CdeApiJNI.KN_CQIResInfo_cqiResultParam_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_cqiInfo(cPtr, false);
  }
  
  public short getRemoteCount() {
    // The count is a Java short, so native values above 32767 cannot be represented without
    // wrapping.
    return CdeApiJNI.KN_CQIResInfo_remoteCount_get(swigCPtr, this);
  }
  
  public void setCqiResultParam(SWIGTYPE_p_p_cqiInfo value) {
    CdeApiJNI.KN_CQIResInfo_cqiResultParam_set(swigCPtr, this, SWIGTYPE_p_p_cqiInfo.getCPtr(value));
  }
  
  public void setRemoteCount(short value) {
    CdeApiJNI.KN_CQIResInfo_remoteCount_set(swigCPtr, this, value);
  }
  
  public KN_CQIResInfo() {
    this(CdeApiJNI.new_KN_CQIResInfo(), true);
  }
  
}
