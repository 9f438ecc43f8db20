/*
 * Wraps a native call setup record that holds a call type, a call category and a nested
 * kap_bt_param_info, each read and written through CdeApiJNI with the stored address. A record
 * made by the no-argument constructor is owned, and its address goes to
 * delete_kap_bt_call_setup_param_info once, on delete or finalize.
 */
package com.kn.jni;

public class kap_bt_call_setup_param_info {
	  private long swigCPtr;
	  public boolean swigCMemOwn;
	  
	  public kap_bt_call_setup_param_info(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }
	  
	  public static long getCPtr(kap_bt_call_setup_param_info obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }
	  
	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      // Ownership is cleared first, so a later delete or finalize skips the native delete.
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        CdeApiJNI.delete_kap_bt_call_setup_param_info(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }
	  
	  public void setECallType(kap_bt_call_type_enum value) {
	    // Passing null throws NullPointerException from swigValue() before the native call.
	    CdeApiJNI.kap_bt_call_setup_param_info_eCallType_set(swigCPtr, this, value.swigValue());
	  }
	  
	  public kap_bt_call_type_enum getECallType() {
	    return kap_bt_call_type_enum.swigToEnum(CdeApiJNI.kap_bt_call_setup_param_info_eCallType_get(swigCPtr, this));
	  }
	  
	  public void setECallcategory(kap_bt_call_category_enum value) {
	    CdeApiJNI.kap_bt_call_setup_param_info_eCallcategory_set(swigCPtr, this, value.swigValue());
	  }
	  
	  public kap_bt_call_category_enum getECallcategory() {
	    // Throws IllegalArgumentException when the stored integer is outside -1 to 6.
	    return kap_bt_call_category_enum.swigToEnum(CdeApiJNI.kap_bt_call_setup_param_info_eCallcategory_get(swigCPtr, this));
	  }
	  
	  public void setParamInfo(kap_bt_param_info value) {
	    CdeApiJNI.kap_bt_call_setup_param_info_paramInfo_set(swigCPtr, this, kap_bt_param_info.getCPtr(value), value);
	  }
	  
	  public kap_bt_param_info getParamInfo() {
	    long cPtr = CdeApiJNI.kap_bt_call_setup_param_info_paramInfo_get(swigCPtr, this);
	    // The returned wrapper is built with cMemoryOwn set to false, and a zero address gives
	    // null.
	    return (cPtr == 0) ? null : new kap_bt_param_info(cPtr, false);
	  }
	  
	  public kap_bt_call_setup_param_info() {
	    this(CdeApiJNI.new_kap_bt_call_setup_param_info(), true);
	  }
	  
	  @Override
	  public void finalize() {
	    delete();
	  }
}
