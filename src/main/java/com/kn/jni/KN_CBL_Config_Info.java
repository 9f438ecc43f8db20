/*
 * Wraps a handle to a record of URI settings and reads or writes each entry through a CdeApiJNI
 * call that takes the handle. The entries are auth, map and sgw-root, each in a cell and a wifi
 * form, plus gcell and gwifi map entries. When the wrapper owns the handle, delete() releases it
 * at most once, whether called directly or from finalize(), and leaves the handle at 0.
 */
package com.kn.jni;

public class KN_CBL_Config_Info {
  /**
   * Handle passed to every CdeApiJNI call, and 0 once delete() has run. Being transient keeps it
   * out of Java serialization.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper must release the handle. It is public, so code outside the class can
   * clear it and keep delete() from releasing the handle.
   */
  public transient boolean swigCMemOwn;

  public KN_CBL_Config_Info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public KN_CBL_Config_Info() {
    // Creates a new record through CdeApiJNI and takes ownership of it, so delete() will release
    // it.
    this(CdeApiJNI.new_KN_CBL_Config_Info(), true);
  }

  public static long getCPtr(KN_CBL_Config_Info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared and the handle zeroed, so a later delete(), such as the one from
        // finalize after an explicit call, skips the release.
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CBL_Config_Info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setAuth_cell_uri(String value) {
    // Passing this alongside the handle keeps the wrapper reachable until the call returns, so
    // finalize cannot release the handle mid-call.
    CdeApiJNI.KN_CBL_Config_Info_auth_cell_uri_set(swigCPtr, this, value);
  }

  public String getAuth_cell_uri() {
    return CdeApiJNI.KN_CBL_Config_Info_auth_cell_uri_get(swigCPtr, this);
  }

  public void setAuth_wifi_uri(String value) {
    CdeApiJNI.KN_CBL_Config_Info_auth_wifi_uri_set(swigCPtr, this, value);
  }

  public String getAuth_wifi_uri() {
    return CdeApiJNI.KN_CBL_Config_Info_auth_wifi_uri_get(swigCPtr, this);
  }

  public void setMap_cell_uri(String value) {
    CdeApiJNI.KN_CBL_Config_Info_map_cell_uri_set(swigCPtr, this, value);
  }

  public String getMap_cell_uri() {
    return CdeApiJNI.KN_CBL_Config_Info_map_cell_uri_get(swigCPtr, this);
  }

  public void setMap_wifi_uri(String value) {
    CdeApiJNI.KN_CBL_Config_Info_map_wifi_uri_set(swigCPtr, this, value);
  }

  public String getMap_wifi_uri() {
    return CdeApiJNI.KN_CBL_Config_Info_map_wifi_uri_get(swigCPtr, this);
  }

  public void setSgw_root_cell_uri(String value) {
    CdeApiJNI.KN_CBL_Config_Info_sgw_root_cell_uri_set(swigCPtr, this, value);
  }

  public String getSgw_root_cell_uri() {
    return CdeApiJNI.KN_CBL_Config_Info_sgw_root_cell_uri_get(swigCPtr, this);
  }

  public void setSgw_root_wifi_uri(String value) {
    CdeApiJNI.KN_CBL_Config_Info_sgw_root_wifi_uri_set(swigCPtr, this, value);
  }

  public String getSgw_root_wifi_uri() {
    return CdeApiJNI.KN_CBL_Config_Info_sgw_root_wifi_uri_get(swigCPtr, this);
  }

  public void setMap_gcell_uri(String value) {
    CdeApiJNI.KN_CBL_Config_Info_map_gcell_uri_set(swigCPtr, this, value);
  }

  public String getMap_gcell_uri() {
    return CdeApiJNI.KN_CBL_Config_Info_map_gcell_uri_get(swigCPtr, this);
  }

  public void setMap_gwifi_uri(String value) {
    CdeApiJNI.KN_CBL_Config_Info_map_gwifi_uri_set(swigCPtr, this, value);
  }

  public String getMap_gwifi_uri() {
    return CdeApiJNI.KN_CBL_Config_Info_map_gwifi_uri_get(swigCPtr, this);
  }

}
