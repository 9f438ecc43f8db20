/*
 * Wraps a native parameter record holding a value-type tag and a nested value record. The tag
 * crosses the bridge as the integer from swigValue and comes back through swigToEnum. The value is
 * passed by native pointer and returned as a wrapper that does not own it. Other records' getters
 * return this class built with ownership false.
 */
package com.kn.jni;

public class kap_bt_param_info {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public kap_bt_param_info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(kap_bt_param_info obj) {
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
        CdeApiJNI.delete_kap_bt_param_info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setEValueType(kap_bt_param_info_enum value) {
    CdeApiJNI.kap_bt_param_info_eValueType_set(swigCPtr, this, value.swigValue());
  }
  
  public kap_bt_param_info_enum getEValueType() {
    // An unknown native tag throws IllegalArgumentException instead of returning a constant.
    return kap_bt_param_info_enum.swigToEnum(CdeApiJNI.kap_bt_param_info_eValueType_get(swigCPtr, this));
  }
  
  public void setValue(kap_bt_param_info_value value) {
    CdeApiJNI.kap_bt_param_info_value_set(swigCPtr, this, kap_bt_param_info_value.getCPtr(value), value);
  }
  
  public kap_bt_param_info_value getValue() {
    long cPtr = CdeApiJNI.kap_bt_param_info_value_get(swigCPtr, this);
    return (cPtr == 0) ? null : new kap_bt_param_info_value(cPtr, false);
  }
  
  public kap_bt_param_info() {
    this(CdeApiJNI.new_kap_bt_param_info(), true);
  }
  
}
