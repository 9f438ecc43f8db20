/*
 * Maps native scan mode integers to constants: INVALID is -1 and OFF is 0, and ON is 1, taken from
 * the counter that OFF(0) set to 1. swigToEnum looks values up and throws IllegalArgumentException
 * for any other value, such as 2.
 */
package com.kn.jni;

public enum kap_bt_change_ScanMode_enum {
	KAP_BT_SCAN_MODE_INVALID(-1),
	KAP_BT_SCAN_MODE_OFF(0),
	KAP_BT_SCAN_MODE_ON;
	
	  @SuppressWarnings("unchecked")
	public static kap_bt_change_ScanMode_enum swigToEnum(int swigValue) {
	    kap_bt_change_ScanMode_enum[] swigValues = kap_bt_change_ScanMode_enum.class.getEnumConstants();
	    // Each value is one below its position, so the fast check never succeeds; for
	    // swigToEnum(1), position 1 holds OFF, the check misses, and the loop returns ON.
	    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
	      return swigValues[swigValue];
	    for (kap_bt_change_ScanMode_enum swigEnum : swigValues)
	      if (swigEnum.swigValue == swigValue)
	        return swigEnum;
	    throw new IllegalArgumentException("No enum " + kap_bt_change_ScanMode_enum.class + " with value " + swigValue);
	  }
	  
	  @SuppressWarnings("unused")
	private kap_bt_change_ScanMode_enum() {
	    this.swigValue = SwigNext.next++;
	  }
	  
	  @SuppressWarnings("unused")
	private kap_bt_change_ScanMode_enum(int swigValue) {
	    this.swigValue = swigValue;
	    SwigNext.next = swigValue+1;
	  }
	  
	  @SuppressWarnings("unused")
	private kap_bt_change_ScanMode_enum(kap_bt_change_ScanMode_enum swigEnum) {
	    this.swigValue = swigEnum.swigValue;
	    SwigNext.next = this.swigValue+1;
	  }
	  
	  public final int swigValue() {
	    return swigValue;
	  }
	  
	  public static class SwigNext {
	    private static int next = 0;
	    
	    private SwigNext() {}
	  }
	  
	  private final int swigValue;
}
