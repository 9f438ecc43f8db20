/*
 * Wraps a native configuration record with a single throttle-interval value, read and written
 * through CdeApiJNI using the held pointer.
 */
package com.kn.jni;

public class KN_UserCheckConfigInfo {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_UserCheckConfigInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_UserCheckConfigInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Frees the record only when this wrapper owns it, then zeroes the pointer so that finalize
   * after an explicit delete does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_UserCheckConfigInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setUiUCThrottleIntvl(long value) {
    CdeApiJNI.KN_UserCheckConfigInfo_uiUCThrottleIntvl_set(swigCPtr, this, value);
  }

  public long getUiUCThrottleIntvl() {
    return CdeApiJNI.KN_UserCheckConfigInfo_uiUCThrottleIntvl_get(swigCPtr, this);
  }

  public KN_UserCheckConfigInfo() {
    this(CdeApiJNI.new_KN_UserCheckConfigInfo(), true);
  }

}
