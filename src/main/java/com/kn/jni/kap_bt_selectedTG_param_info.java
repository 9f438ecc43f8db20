/*
 * Wraps the address of a native struct holding a group-name string and a kap_bt_param_info member,
 * and forwards every get and set to CdeApiJNI. Only an object made by the no-argument constructor
 * owns its struct, and delete or finalize frees it at most once.
 */
package com.kn.jni;

public class kap_bt_selectedTG_param_info {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public kap_bt_selectedTG_param_info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(kap_bt_selectedTG_param_info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kap_bt_selectedTG_param_info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPGroupName(String value) {
    CdeApiJNI.kap_bt_selectedTG_param_info_pGroupName_set(swigCPtr, this, value);
  }

  public String getPGroupName() {
    return CdeApiJNI.kap_bt_selectedTG_param_info_pGroupName_get(swigCPtr, this);
  }

  public void setParamInfo(kap_bt_param_info value) {
    // Hands over the raw address taken from value and also value itself.
    CdeApiJNI.kap_bt_selectedTG_param_info_paramInfo_set(swigCPtr, this, kap_bt_param_info.getCPtr(value), value);
  }

  public kap_bt_param_info getParamInfo() {
    long cPtr = CdeApiJNI.kap_bt_selectedTG_param_info_paramInfo_get(swigCPtr, this);
    // The returned wrapper gets false as its ownership argument, and an address of 0 gives null
    // instead of a wrapper.
    return (cPtr == 0) ? null : new kap_bt_param_info(cPtr, false);
  }

  public kap_bt_selectedTG_param_info() {
    this(CdeApiJNI.new_kap_bt_selectedTG_param_info(), true);
  }

}
