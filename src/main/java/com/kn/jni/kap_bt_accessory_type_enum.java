/*
 * Maps native accessory type integers to constants, and a constant with no listed value takes the
 * number after the one before it. swigToEnum first tries the value as an array index and, if that
 * fails, scans all constants.
 */
package com.kn.jni;

public enum kap_bt_accessory_type_enum
{
	KAP_BT_ACCESSORY_TYPE_INVALID(-1),
	KAP_BT_ACCESSORY_TYPE_CASE(1),
	KAP_BT_ACCESSORY_TYPE_TOOLS,
	
	KAP_BT_ACCESSORY_TYPE_RSM,
	KAP_APP_TO_APP;
	  @SuppressWarnings("unchecked")
	  public static kap_bt_accessory_type_enum swigToEnum(int swigValue) {
	    kap_bt_accessory_type_enum[] swigValues = kap_bt_accessory_type_enum.class.getEnumConstants();
	    // The fast path hits for 1 through 4, whose array position equals their value; -1 fails
	    // the range check, so the loop finds it.
	    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
	      return swigValues[swigValue];
	    for (kap_bt_accessory_type_enum swigEnum : swigValues)
	      if (swigEnum.swigValue == swigValue)
	        return swigEnum;
	    throw new IllegalArgumentException("No enum " + kap_bt_accessory_type_enum.class + " with value " + swigValue);
	  }
	  
	  @SuppressWarnings("unused")
	private kap_bt_accessory_type_enum() {
	    // CASE(1) sets the counter to 2, so TOOLS gets 2, RSM gets 3 and KAP_APP_TO_APP gets 4.
	    this.swigValue = SwigNext.next++;
	  }
	  
	  @SuppressWarnings("unused")
	private kap_bt_accessory_type_enum(int swigValue) {
	    this.swigValue = swigValue;
	    SwigNext.next = swigValue+1;
	  }
	  
	  @SuppressWarnings("unused")
	private kap_bt_accessory_type_enum(kap_bt_accessory_type_enum swigEnum) {
	    this.swigValue = swigEnum.swigValue;
	    SwigNext.next = this.swigValue+1;
	  }
	  
	  public final int swigValue() {
	    return swigValue;
	  }
	  
	  public static class SwigNext {
	    /**
	     * The counter lives in a nested class because an enum constructor may not read the enum's
	     * own non-constant static fields.
	     */
	    private static int next = 0;
	    
	    private SwigNext() {}
	  }
	  
	  private final int swigValue;
	}
