/*
 * Wraps the address of a native struct with five directory-path fields (database files, default
 * config files, logs, security certificates, tones), each reached through a CdeApiJNI get and set
 * pair. Paths cross as opaque byte-pointer wrappers rather than Java strings, so the Java side
 * only moves addresses. Ownership works as in the other wrappers: the no-argument constructor owns
 * a fresh struct that delete or finalize frees once.
 */
package com.kn.jni;

public class kn_plt_app_config_info {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public kn_plt_app_config_info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(kn_plt_app_config_info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Synchronized, so an explicit delete and a finalize on another thread cannot both reach the
   * native free; the flag is cleared first and the address zeroed after.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kn_plt_app_config_info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setDbFilesDirPath(SWIGTYPE_p_unsigned_char value) {
    // Passes only the address taken from value, not the value wrapper itself.
    CdeApiJNI.kn_plt_app_config_info_dbFilesDirPath_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_unsigned_char getDbFilesDirPath() {
    long cPtr = CdeApiJNI.kn_plt_app_config_info_dbFilesDirPath_get(swigCPtr, this);
    // The result wraps the stored address with false as its ownership argument, and an address of
    // 0 gives null.
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public void setDefaultConfigFileDirPath(SWIGTYPE_p_unsigned_char value) {
    CdeApiJNI.kn_plt_app_config_info_defaultConfigFileDirPath_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_unsigned_char getDefaultConfigFileDirPath() {
    long cPtr = CdeApiJNI.kn_plt_app_config_info_defaultConfigFileDirPath_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public void setLogFilesDirPath(SWIGTYPE_p_unsigned_char value) {
    CdeApiJNI.kn_plt_app_config_info_logFilesDirPath_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_unsigned_char getLogFilesDirPath() {
    long cPtr = CdeApiJNI.kn_plt_app_config_info_logFilesDirPath_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public void setSecurityCertFilesDirPath(SWIGTYPE_p_unsigned_char value) {
    CdeApiJNI.kn_plt_app_config_info_securityCertFilesDirPath_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_unsigned_char getSecurityCertFilesDirPath() {
    long cPtr = CdeApiJNI.kn_plt_app_config_info_securityCertFilesDirPath_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public void setToneFilesDirPath(SWIGTYPE_p_unsigned_char value) {
    CdeApiJNI.kn_plt_app_config_info_toneFilesDirPath_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_unsigned_char getToneFilesDirPath() {
    long cPtr = CdeApiJNI.kn_plt_app_config_info_toneFilesDirPath_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public kn_plt_app_config_info() {
    this(CdeApiJNI.new_kn_plt_app_config_info(), true);
  }

}
