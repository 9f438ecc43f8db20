/*
 * Mirrors a native event record whose fields are read and written through CdeApiJNI calls that
 * take the stored native address plus this object. eventID crosses as an int converted by
 * KN_GENERIC_INFO_CB_EVENT_ID. jsonDataLen and jsonData are separate native fields, so setting one
 * here does not change the other. The native record is freed only when swigCMemOwn is true.
 */
package com.kn.jni;

public class KN_GenericEventInfo {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_GenericEventInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_GenericEventInfo obj) {
    // A null wrapper maps to address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Synchronized, and it zeroes the address after the first call, so a later finalize() or second
   * delete() does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_GenericEventInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setEventID(KN_GENERIC_INFO_CB_EVENT_ID value) {
    CdeApiJNI.KN_GenericEventInfo_eventID_set(swigCPtr, this, value.swigValue());
  }

  public KN_GENERIC_INFO_CB_EVENT_ID getEventID() {
    return KN_GENERIC_INFO_CB_EVENT_ID.swigToEnum(CdeApiJNI.KN_GenericEventInfo_eventID_get(swigCPtr, this));
  }

  public void setJsonDataLen(long value) {
    CdeApiJNI.KN_GenericEventInfo_jsonDataLen_set(swigCPtr, this, value);
  }

  public long getJsonDataLen() {
    return CdeApiJNI.KN_GenericEventInfo_jsonDataLen_get(swigCPtr, this);
  }

  public void setJsonData(String value) {
    CdeApiJNI.KN_GenericEventInfo_jsonData_set(swigCPtr, this, value);
  }

  public String getJsonData() {
    return CdeApiJNI.KN_GenericEventInfo_jsonData_get(swigCPtr, this);
  }

  public KN_GenericEventInfo() {
    this(CdeApiJNI.new_KN_GenericEventInfo(), true);
  }

}
