/*
 * Wraps a request record made of a uri and an integer notify interval, each read or written
 * through CdeApiJNI on every call. Wrappers from the no-argument constructor own the record;
 * wrappers built from a handle with cMemoryOwn false never free it.
 */
package com.kn.jni;

public class KN_REQ_ODL_T {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_REQ_ODL_T(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_REQ_ODL_T(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_REQ_ODL_T() {
    this(CdeApiJNI.new_KN_REQ_ODL_T(), true);
  }

  /**
   * Returns 0 for null, so an absent record can be passed on as a zero handle.
   */
  public static long getCPtr(KN_REQ_ODL_T objReference) {
    return (objReference == null)?0: objReference.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public int getNotifyInterval() {
    return CdeApiJNI.KN_REQ_ODL_T_notifyInterval_get(swigCPtr, this);
  }

  public String getUri() {
    return CdeApiJNI.KN_REQ_ODL_T_uri_get(swigCPtr, this);
  }

  public void setNotifyInterval(int notifyInterval) {
    CdeApiJNI.KN_REQ_ODL_T_notifyInterval_set(swigCPtr, this, notifyInterval);
  }

  public void setUri(String uri) {
    CdeApiJNI.KN_REQ_ODL_T_uri_set(swigCPtr, this, uri);
  }

}
