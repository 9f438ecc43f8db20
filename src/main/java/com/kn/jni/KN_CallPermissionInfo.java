/*
 * Mirrors a native record of three call permission values, each stored natively as an integer and
 * converted to and from Java enums with swigToEnum and swigValue. The no-argument constructor
 * allocates an owned record; wrappers built from an existing address with ownership false leave
 * freeing to whoever owns it.
 */
package com.kn.jni;

public class KN_CallPermissionInfo {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_CallPermissionInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_CallPermissionInfo obj) {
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
        CdeApiJNI.delete_KN_CallPermissionInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_INCALL_PERMISSION getEInCallPermVal() {
    return KN_INCALL_PERMISSION.swigToEnum(CdeApiJNI.KN_CallPermissionInfo_eInCallPermVal_get(swigCPtr, this));
  }

  public KN_CALL_OPR_PERMISSION getECallInitiatePermVal() {
    return KN_CALL_OPR_PERMISSION.swigToEnum(CdeApiJNI.KN_CallPermissionInfo_eCallInitiatePermVal_get(swigCPtr, this));
  }

  public KN_CALL_OPR_PERMISSION getECallReceivePermVal() {
    return KN_CALL_OPR_PERMISSION.swigToEnum(CdeApiJNI.KN_CallPermissionInfo_eCallReceivePermVal_get(swigCPtr, this));
  }

  public void setEInCallPermVal(KN_INCALL_PERMISSION eInCallPermVal) {
    // A null enum throws NullPointerException from swigValue() before native memory is touched.
    CdeApiJNI.KN_CallPermissionInfo_eInCallPermVal_set(swigCPtr, this, eInCallPermVal.swigValue());
  }

  public void setECallInitiatePermVal(KN_CALL_OPR_PERMISSION eCallInitiatePermVal) {
    // Initiate and receive permissions share the KN_CALL_OPR_PERMISSION type, so the two setters
    // accept the same constants and differ only in the native field they write.
    CdeApiJNI.KN_CallPermissionInfo_eCallInitiatePermVal_set(swigCPtr, this, eCallInitiatePermVal.swigValue());
  }

  public void setECallReceivePermVal(KN_CALL_OPR_PERMISSION eCallReceivePermVal) {
    CdeApiJNI.KN_CallPermissionInfo_eCallReceivePermVal_set(swigCPtr, this, eCallReceivePermVal.swigValue());
  }

  public KN_CallPermissionInfo() {
    this(CdeApiJNI.new_KN_CallPermissionInfo(), true);
  }

}
