/*
 * Maps native call type integers to constants: INVALID is -1 and ONE2ONE is 0, then GROUPCALL is 1
 * and ONE2MANY is 2, both taken from the running counter. swigToEnum returns the constant for a
 * value or throws IllegalArgumentException.
 */
package com.kn.jni;

public enum kap_bt_call_type_enum {
	KAP_BT_CALL_TYPE_INVALID(-1),
	KAP_BT_CALL_TYPE_URI_ONE2ONE(0),
	KAP_BT_CALL_TYPE_URI_GROUPCALL,
	KAP_BT_CALL_TYPE_URI_ONE2MANY;

	  @SuppressWarnings("unchecked")
	public static kap_bt_call_type_enum swigToEnum(int swigValue) {
	    kap_bt_call_type_enum[] swigValues = kap_bt_call_type_enum.class.getEnumConstants();
	    // Each value sits one position after its own number (ONE2ONE has value 0 and sits at
	    // position 1), so the fast check fails and the loop finds the match.
	    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
	      return swigValues[swigValue];
	    for (kap_bt_call_type_enum swigEnum : swigValues)
	      if (swigEnum.swigValue == swigValue)
	        return swigEnum;
	    throw new IllegalArgumentException("No enum " + kap_bt_call_type_enum.class + " with value " + swigValue);
	  }
	  
	  @SuppressWarnings("unused")
	private kap_bt_call_type_enum() {
	    this.swigValue = SwigNext.next++;
	  }
	  
	  @SuppressWarnings("unused")
	private kap_bt_call_type_enum(int swigValue) {
	    this.swigValue = swigValue;
	    // ONE2ONE(0) leaves the counter at 1, and GROUPCALL then takes that 1.
	    SwigNext.next = swigValue+1;
	  }
	  
	  @SuppressWarnings("unused")
	private kap_bt_call_type_enum(kap_bt_call_type_enum swigEnum) {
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
