/*
 * Wraps a native record with one string index field, read and written as a Java String through the
 * bridge class. The no-argument constructor allocates the record and owns it, so delete or
 * finalize frees it once and then zeroes the pointer.
 */
package com.kn.jni;

public class kap_bt_osm_param_info {
  private long swigCPtr;
  public boolean swigCMemOwn;
  
  public kap_bt_osm_param_info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(kap_bt_osm_param_info obj) {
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
        CdeApiJNI.delete_kap_bt_osm_param_info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setPOsmIndex(String value) {
    CdeApiJNI.kap_bt_osm_param_info_pOsmIndex_set(swigCPtr, this, value);
  }
  
  public String getPOsmIndex() {
    return CdeApiJNI.kap_bt_osm_param_info_pOsmIndex_get(swigCPtr, this);
  }
  
  public kap_bt_osm_param_info() {
    this(CdeApiJNI.new_kap_bt_osm_param_info(), true);
  }
  
}
