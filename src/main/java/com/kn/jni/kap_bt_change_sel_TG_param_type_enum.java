/*
 * Maps native selection type integers to constants, each given an explicit value from -1 to 3.
 * swigToEnum returns the matching constant or throws IllegalArgumentException.
 */
package com.kn.jni;

public enum kap_bt_change_sel_TG_param_type_enum
{
	KAP_BT_CHANGE_SEL_TG_INVALID_TYPE(-1),
	KAP_BT_CHANGE_SEL_TG_GROUPURI(0),
	KAP_BT_CHANGE_SEL_TG_ZONE_ID(1),
	KAP_BT_CHANGE_SEL_TG_CHANNEL_ID(2),
	KAP_BT_CHANGE_SEL_TG_ZONE_CHANNEL_ID(3);

	public static kap_bt_change_sel_TG_param_type_enum swigToEnum(int swigValue) {
	    kap_bt_change_sel_TG_param_type_enum[] swigValues = kap_bt_change_sel_TG_param_type_enum.class.getEnumConstants();
	    // Each of 0 to 3 sits one position after its own number (GROUPURI has value 0 and sits at
	    // position 1), so the fast check fails and the loop does the lookup; swigToEnum(4) throws.
	    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
	      return swigValues[swigValue];
	    for (kap_bt_change_sel_TG_param_type_enum swigEnum : swigValues)
	      if (swigEnum.swigValue == swigValue)
	        return swigEnum;
	    throw new IllegalArgumentException("No enum " + kap_bt_change_sel_TG_param_type_enum.class + " with value " + swigValue);
	  }
	  
	  @SuppressWarnings("unused")
	private kap_bt_change_sel_TG_param_type_enum() {
	    this.swigValue = SwigNext.next++;
	  }
	  
	  @SuppressWarnings("unused")
	private kap_bt_change_sel_TG_param_type_enum(int swigValue) {
	    this.swigValue = swigValue;
	    SwigNext.next = swigValue+1;
	  }
	  
	  @SuppressWarnings("unused")
	private kap_bt_change_sel_TG_param_type_enum(kap_bt_change_sel_TG_param_type_enum swigEnum) {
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
	  
	  /**
	   * Holds the native integer, which unlike the ordinal can be negative, as with -1 for
	   * INVALID_TYPE.
	   */
	  private final int swigValue;
}
