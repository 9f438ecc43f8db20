/*
 * Wraps a native accessory record by its address, and each getter and setter forwards one field to
 * CdeApiJNI together with that address. The no-argument constructor creates a record it owns, and
 * the long/boolean constructor adopts an existing address. Only an owning wrapper passes its
 * address to delete_kap_bt_accessory_info, and it does so once, when delete or finalize first
 * runs.
 */
package com.kn.jni;

public class kap_bt_accessory_info {
	  private long swigCPtr;
	  public boolean swigCMemOwn;
	  
	  public kap_bt_accessory_info(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }
	  
	  public static long getCPtr(kap_bt_accessory_info obj) {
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
	        CdeApiJNI.delete_kap_bt_accessory_info(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }
	  
	  public void setEAccType(kap_bt_accessory_type_enum value) {
	    // A null value throws NullPointerException here, before any native call, because
	    // swigValue() is read first.
	    CdeApiJNI.kap_bt_accessory_info_eAccType_set(swigCPtr, this, value.swigValue());
	  }
	  
	  public kap_bt_accessory_type_enum getEAccType() {
	    // swigToEnum throws IllegalArgumentException if the stored int matches no constant; 0 is
	    // one such value, since no accessory type carries it.
	    return kap_bt_accessory_type_enum.swigToEnum(CdeApiJNI.kap_bt_accessory_info_eAccType_get(swigCPtr, this));
	  }
	  
	  public void setChModelName(String value) {
	    CdeApiJNI.kap_bt_accessory_info_chModelName_set(swigCPtr, this, value);
	  }
	  
	  public String getChModelName() {
	    return CdeApiJNI.kap_bt_accessory_info_chModelName_get(swigCPtr, this);
	  }
	  
	  /**
	   * The capability flags travel as short values, and nothing on this side limits them to 0 or
	   * 1.
	   */
	  public void setIsBtScoCapable(short value) {
	    CdeApiJNI.kap_bt_accessory_info_isBtScoCapable_set(swigCPtr, this, value);
	  }
	  
	  public short getIsBtScoCapable() {
	    return CdeApiJNI.kap_bt_accessory_info_isBtScoCapable_get(swigCPtr, this);
	  }
	  
	  public void setIsMultifuncCapable(short value) {
	    CdeApiJNI.kap_bt_accessory_info_isMultifuncCapable_set(swigCPtr, this, value);
	  }
	  
	  public short getIsMultifuncCapable() {
	    return CdeApiJNI.kap_bt_accessory_info_isMultifuncCapable_get(swigCPtr, this);
	  }
	  
	  public void setIsOSMCapable(short value) {
	    CdeApiJNI.kap_bt_accessory_info_isOSMCapable_set(swigCPtr, this, value);
	  }
	  
	  public short getIsOSMCapable() {
	    return CdeApiJNI.kap_bt_accessory_info_isOSMCapable_get(swigCPtr, this);
	  }
	  
	  public kap_bt_accessory_info() {
	    this(CdeApiJNI.new_kap_bt_accessory_info(), true);
	  }
	  
	}
