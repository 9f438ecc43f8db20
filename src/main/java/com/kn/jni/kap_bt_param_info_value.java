/*
 * Wraps the address of a native struct with two string fields, a contact index and a contact URI,
 * and reads or writes each through static CdeApiJNI calls. The ownership flag decides whether
 * delete, called directly or from finalize, frees that struct.
 */
package com.kn.jni;

public class kap_bt_param_info_value {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public kap_bt_param_info_value(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(kap_bt_param_info_value obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Clears the flag before freeing and zeroes the address afterwards, so a second delete or a
   * later finalize does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kap_bt_param_info_value(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPContactIndex(String value) {
    // Passes this along with the raw address, so the wrapper stays reachable while the native call
    // runs.
    CdeApiJNI.kap_bt_param_info_value_pContactIndex_set(swigCPtr, this, value);
  }

  public String getPContactIndex() {
    return CdeApiJNI.kap_bt_param_info_value_pContactIndex_get(swigCPtr, this);
  }

  public void setPContactURI(String value) {
    CdeApiJNI.kap_bt_param_info_value_pContactURI_set(swigCPtr, this, value);
  }

  public String getPContactURI() {
    return CdeApiJNI.kap_bt_param_info_value_pContactURI_get(swigCPtr, this);
  }

  public kap_bt_param_info_value() {
    this(CdeApiJNI.new_kap_bt_param_info_value(), true);
  }

}
