package com.kn.jni;

/**
 * Handle to the native status part of a client upgrade query answer (ClientLCMSInfo).
 */
public class DenyStatusInfo {
  /**
   * Native address; set to 0 by delete().
   */
  private transient long swigCPtr;
  /**
   * False for views obtained from ClientLCMSInfo.getDeny_info(), which must not free the struct.
   */
  public transient boolean swigCMemOwn;

  public DenyStatusInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DenyStatusInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the free, so repeated delete() calls are harmless.
        swigCMemOwn = false;
        CdeApiJNI.delete_DenyStatusInfo(swigCPtr);
      }
      // Zeroed even for non-owned views, so getters called after delete() pass 0 to native code.
      swigCPtr = 0;
    }
  }

  public int getStatus_code() {
    return CdeApiJNI.DenyStatusInfo_status_code_get(swigCPtr, this);
  }

  public String getStatus_txt() {
    return CdeApiJNI.DenyStatusInfo_status_txt_get(swigCPtr, this);
  }

  public int getUser_notify_mand() {
    return CdeApiJNI.DenyStatusInfo_user_notify_mand_get(swigCPtr, this);
  }

  public String getStart_date() {
    return CdeApiJNI.DenyStatusInfo_start_date_get(swigCPtr, this);
  }

  public String getStatus_url() {
    return CdeApiJNI.DenyStatusInfo_status_url_get(swigCPtr, this);
  }

  public DenyStatusInfo() {
    // Allocates a fresh native struct; this wrapper frees it in delete() or finalize().
    this(CdeApiJNI.new_DenyStatusInfo(), true);
  }

}
