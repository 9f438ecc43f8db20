/*
 * Wraps a native record with one scan mode field, which is written and read as the enum's integer
 * through CdeApiJNI. The no-argument constructor owns its record, and an adopted address is owned
 * only when cMemoryOwn is true.
 */
package com.kn.jni;

public class kap_bt_change_ScanMode_param_info {
	  private transient long swigCPtr;
	  public transient boolean swigCMemOwn;
	  
	  public kap_bt_change_ScanMode_param_info(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }
	  
	  public static long getCPtr(kap_bt_change_ScanMode_param_info obj) {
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
	        CdeApiJNI.delete_kap_bt_change_ScanMode_param_info(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }
	  
	  public void setEScanMode(kap_bt_change_ScanMode_enum value) {
	    // A null value throws NullPointerException before any native call.
	    CdeApiJNI.kap_bt_change_ScanMode_param_info_eScanMode_set(swigCPtr, this, value.swigValue());
	  }
	  
	  public kap_bt_change_ScanMode_enum getEScanMode() {
	    // Throws IllegalArgumentException when the stored integer is not -1, 0 or 1.
	    return kap_bt_change_ScanMode_enum.swigToEnum(CdeApiJNI.kap_bt_change_ScanMode_param_info_eScanMode_get(swigCPtr, this));
	  }
	  
	  public kap_bt_change_ScanMode_param_info() {
	    this(CdeApiJNI.new_kap_bt_change_ScanMode_param_info(), true);
	  }
	  
	}
