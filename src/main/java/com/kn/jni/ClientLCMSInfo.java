package com.kn.jni;

/**
 * Handle to the native answer to a client upgrade query (KN_OPTYPE_CLIENT_UPGRADE_QUERY): the
 * status, the upgrade and deny parts and the device details text.
 */
public class ClientLCMSInfo {
  /**
   * Address of the native struct; it is 0 once deleted.
   */
  private transient long swigCPtr;
  /**
   * True only when this wrapper allocated the struct and must free it. Views returned by getters
   * hold false.
   */
  public transient boolean swigCMemOwn;

  public ClientLCMSInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ClientLCMSInfo obj) {
    // A null wrapper is passed to native code as address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees owned memory if delete() was never called; when this runs is up to the garbage
   * collector.
   */
  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native free so that a later delete() or finalize() cannot free the
        // struct twice.
        swigCMemOwn = false;
        CdeApiJNI.delete_ClientLCMSInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public kn_json_status_value getStatus() {
    return kn_json_status_value.swigToEnum(CdeApiJNI.ClientLCMSInfo_status_get(swigCPtr, this));
  }

  public UpgradeStatusInfo getUpgrade_info() {
    long cPtr = CdeApiJNI.ClientLCMSInfo_upgrade_info_get(swigCPtr, this);
    // The returned view does not own its memory and is valid only while this struct lives. Address
    // 0 maps to null.
    return (cPtr == 0) ? null : new UpgradeStatusInfo(cPtr, false);
  }

  public DenyStatusInfo getDeny_info() {
    long cPtr = CdeApiJNI.ClientLCMSInfo_deny_info_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DenyStatusInfo(cPtr, false);
  }

  public SWIGTYPE_p_void getDeviceDetails() {
    long cPtr = CdeApiJNI.ClientLCMSInfo_deviceDetails_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  public ClientLCMSInfo() {
    // Allocates a new native struct owned by this wrapper.
    this(CdeApiJNI.new_ClientLCMSInfo(), true);
  }

}
