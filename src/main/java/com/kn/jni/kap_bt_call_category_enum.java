/*
 * Maps native call category integers to constants. Only INVALID has an explicit value, and each
 * later constant takes the counter's next number. swigToEnum finds the constant for a value and
 * throws IllegalArgumentException when none matches.
 */
package com.kn.jni;

public enum kap_bt_call_category_enum {
	KAP_BT_CALL_CATEGORY_INVALID(-1),
	KAP_BT_CALL_CATEGORY_PTT_CALL,
	KAP_BT_CALL_CATEGORY_FD_CALL,
	KAP_BT_CALL_CATEGORY_VIDEO_CALL,
	KAP_BT_CALL_CATEGORY_VIDEO_PULL,
	
	KAP_BT_CALL_CATEGORY_AMBIENT_CALL_TU,
	KAP_BT_CALL_CATEGORY_AMBIENT_CALL_AU,
	KAP_BT_CALL_CATEGORY_DISCREET_CALL_AU;
	
	  @SuppressWarnings("unchecked")
	public static kap_bt_call_category_enum swigToEnum(int swigValue) {
	    kap_bt_call_category_enum[] swigValues = kap_bt_call_category_enum.class.getEnumConstants();
	    // Each value sits one position after its own number in this array (PTT_CALL has value 0
	    // and sits at position 1), so the fast check never matches and every lookup goes through
	    // the loop.
	    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
	      return swigValues[swigValue];
	    for (kap_bt_call_category_enum swigEnum : swigValues)
	      if (swigEnum.swigValue == swigValue)
	        return swigEnum;
	    throw new IllegalArgumentException("No enum " + kap_bt_call_category_enum.class + " with value " + swigValue);
	  }
	  
	  @SuppressWarnings("unused")
	private kap_bt_call_category_enum() {
	    // INVALID(-1) resets the counter to 0, so PTT_CALL gets 0, FD_CALL gets 1, and so on up to
	    // DISCREET_CALL_AU at 6.
	    this.swigValue = SwigNext.next++;
	  }
	  
	  @SuppressWarnings("unused")
	private kap_bt_call_category_enum(int swigValue) {
	    this.swigValue = swigValue;
	    SwigNext.next = swigValue+1;
	  }
	  
	  @SuppressWarnings("unused")
	private kap_bt_call_category_enum(kap_bt_call_category_enum swigEnum) {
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
