/*
 * Wraps a native change record holding a change type and a URI, reached through swigCPtr. The
 * record is freed by delete() or finalize() only when ownership is true, as with the no-argument
 * constructor.
 */
package com.kn.jni;

public class KN_ChangeInfo {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_ChangeInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_ChangeInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_ChangeInfo() {
    this(CdeApiJNI.new_KN_ChangeInfo(), true);
  }

  public static long getCPtr(KN_ChangeInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public KN_CDE_CHANGE_TYPE_E getChangeType() {
    // The native side stores a plain int, which is turned back into a constant by
    // KN_CDE_CHANGE_TYPE_E.swigToEnum.
    return KN_CDE_CHANGE_TYPE_E.swigToEnum(CdeApiJNI.KN_ChangeInfo_changeType_get(swigCPtr, this));
  }

  public String getUri() {
    return CdeApiJNI.KN_ChangeInfo_uri_get(swigCPtr, this);
  }

  public void setChangeType(KN_CDE_CHANGE_TYPE_E value) {
    // value must not be null, because value.swigValue() is called on it before the native call.
    CdeApiJNI.KN_ChangeInfo_changeType_set(swigCPtr, this, value.swigValue());
  }

  public void setUri(String value) {
    CdeApiJNI.KN_ChangeInfo_uri_set(swigCPtr, this, value);
  }

}
