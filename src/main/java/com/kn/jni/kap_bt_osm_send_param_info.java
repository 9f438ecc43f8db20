/*
 * Wraps a native record carrying a nested parameter record, an integer status code, and short and
 * long description strings. Every setter and getter passes the native pointer, together with this
 * object, to the bridge class. Objects from the no-argument constructor own their record. Delete
 * frees it once, whether it is called directly or from finalize, and leaves the pointer at 0.
 */
package com.kn.jni;

public class kap_bt_osm_send_param_info {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public kap_bt_osm_send_param_info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(kap_bt_osm_send_param_info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kap_bt_osm_send_param_info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setParamInfo(kap_bt_param_info value) {
    // The value object is passed along with its pointer, which keeps it reachable until the native
    // call returns.
    CdeApiJNI.kap_bt_osm_send_param_info_paramInfo_set(swigCPtr, this, kap_bt_param_info.getCPtr(value), value);
  }
  
  public kap_bt_param_info getParamInfo() {
    long cPtr = CdeApiJNI.kap_bt_osm_send_param_info_paramInfo_get(swigCPtr, this);
    // The wrapper is built with ownership false, so its delete or finalize never frees the nested
    // record.
    return (cPtr == 0) ? null : new kap_bt_param_info(cPtr, false);
  }
  
  public void setStatusCode(int value) {
    CdeApiJNI.kap_bt_osm_send_param_info_statusCode_set(swigCPtr, this, value);
  }
  
  public int getStatusCode() {
    return CdeApiJNI.kap_bt_osm_send_param_info_statusCode_get(swigCPtr, this);
  }
  
  public void setPShortDescTxt(String value) {
    CdeApiJNI.kap_bt_osm_send_param_info_pShortDescTxt_set(swigCPtr, this, value);
  }
  
  public String getPShortDescTxt() {
    return CdeApiJNI.kap_bt_osm_send_param_info_pShortDescTxt_get(swigCPtr, this);
  }
  
  public void setPLongDescTxt(String value) {
    CdeApiJNI.kap_bt_osm_send_param_info_pLongDescTxt_set(swigCPtr, this, value);
  }
  
  public String getPLongDescTxt() {
    return CdeApiJNI.kap_bt_osm_send_param_info_pLongDescTxt_get(swigCPtr, this);
  }
  
  public kap_bt_osm_send_param_info() {
    this(CdeApiJNI.new_kap_bt_osm_send_param_info(), true);
  }
  
}
