/*
 * Wraps a native record that holds a value type, a group URI string, and zone and channel numbers,
 * each forwarded to CdeApiJNI with the stored address. The type enum has constants for a group
 * URI, a zone, a channel, and a zone with a channel.
 */
package com.kn.jni;

public class kap_bt_change_sel_TG_param_info {
	  private transient long swigCPtr;
	  public transient boolean swigCMemOwn;
	  
	  public kap_bt_change_sel_TG_param_info(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }
	  
	  public static long getCPtr(kap_bt_change_sel_TG_param_info obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }
	  
	  @Override
	  public void finalize() {
	    delete();
	  }
	  
	  public synchronized void delete() {
	    // A zero address means nothing is held, so after the first release, delete and finalize do
	    // nothing.
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        CdeApiJNI.delete_kap_bt_change_sel_TG_param_info(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }
	  
	  public void setEValueType(kap_bt_change_sel_TG_param_type_enum value) {
	    // A null value throws NullPointerException, and getEValueType throws
	    // IllegalArgumentException for a stored integer outside -1 to 3.
	    CdeApiJNI.kap_bt_change_sel_TG_param_info_eValueType_set(swigCPtr, this, value.swigValue());
	  }
	  
	  public kap_bt_change_sel_TG_param_type_enum getEValueType() {
	    return kap_bt_change_sel_TG_param_type_enum.swigToEnum(CdeApiJNI.kap_bt_change_sel_TG_param_info_eValueType_get(swigCPtr, this));
	  }
	  
	  public void setPGroupUri(String value) {
	    CdeApiJNI.kap_bt_change_sel_TG_param_info_pGroupUri_set(swigCPtr, this, value);
	  }
	  
	  public String getPGroupUri() {
	    return CdeApiJNI.kap_bt_change_sel_TG_param_info_pGroupUri_get(swigCPtr, this);
	  }
	  
	  public void setIZoneId(int value) {
	    // Zone and channel ids are plain ints, and nothing on this side checks their range.
	    CdeApiJNI.kap_bt_change_sel_TG_param_info_iZoneId_set(swigCPtr, this, value);
	  }
	  
	  public int getIZoneId() {
	    return CdeApiJNI.kap_bt_change_sel_TG_param_info_iZoneId_get(swigCPtr, this);
	  }
	  
	  public void setIChannelId(int value) {
	    CdeApiJNI.kap_bt_change_sel_TG_param_info_iChannelId_set(swigCPtr, this, value);
	  }
	  
	  public int getIChannelId() {
	    return CdeApiJNI.kap_bt_change_sel_TG_param_info_iChannelId_get(swigCPtr, this);
	  }
	  
	  public kap_bt_change_sel_TG_param_info() {
	    // Creates a fresh native record and owns it; delete later passes its address to
	    // delete_kap_bt_change_sel_TG_param_info.
	    this(CdeApiJNI.new_kap_bt_change_sel_TG_param_info(), true);
	  }
	  
	}
