package com.kn.jni;

/**
 * Handle to the native upgrade part of a client upgrade query answer (ClientLCMSInfo):
 * download and release notes addresses, level, type and version of the offered build.
 */
public class UpgradeStatusInfo {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public UpgradeStatusInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(UpgradeStatusInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The finalizer only frees the native struct when this peer owns it; delete makes a later
   * finalize harmless.
   */
  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is cleared before the native free, so a repeated delete or finalize cannot free
      // twice.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_UpgradeStatusInfo(swigCPtr);
      }
      // Zeroed even without ownership, so later accessors pass address 0 to native code.
      swigCPtr = 0;
    }
  }

  public void setDwnld_url(String value) {
    CdeApiJNI.UpgradeStatusInfo_dwnld_url_set(swigCPtr, this, value);
  }

  public String getDwnld_url() {
    return CdeApiJNI.UpgradeStatusInfo_dwnld_url_get(swigCPtr, this);
  }

  public void setLevel(String value) {
    CdeApiJNI.UpgradeStatusInfo_level_set(swigCPtr, this, value);
  }

  public String getLevel() {
    return CdeApiJNI.UpgradeStatusInfo_level_get(swigCPtr, this);
  }

  public void setRelnotes_url(String value) {
    CdeApiJNI.UpgradeStatusInfo_relnotes_url_set(swigCPtr, this, value);
  }

  public String getRelnotes_url() {
    return CdeApiJNI.UpgradeStatusInfo_relnotes_url_get(swigCPtr, this);
  }

  public void setType(String value) {
    CdeApiJNI.UpgradeStatusInfo_type_set(swigCPtr, this, value);
  }

  public String getType() {
    return CdeApiJNI.UpgradeStatusInfo_type_get(swigCPtr, this);
  }

  public void setVersion(String value) {
    CdeApiJNI.UpgradeStatusInfo_version_set(swigCPtr, this, value);
  }

  public String getVersion() {
    return CdeApiJNI.UpgradeStatusInfo_version_get(swigCPtr, this);
  }

  /**
   * Allocates a fresh native struct and owns it, so delete or the finalizer frees it.
   */
  public UpgradeStatusInfo() {
    this(CdeApiJNI.new_UpgradeStatusInfo(), true);
  }

}
