/*
 * Maps parameter value-type constants to integers and back. INVALID is 0, URI is 1, and INDEX
 * takes the next number, 2, from the shared counter.
 */
package com.kn.jni;

public enum kap_bt_param_info_enum {
	KAP_BT_PARAM_INVALID(0),
	KAP_BT_PARAM_URI(1),
	KAP_BT_PARAM_INDEX;

	@SuppressWarnings("unused")
	public static class SwigNext {
		private static int next = 0;

		private SwigNext() {}
	}
	public static kap_bt_param_info_enum swigToEnum(int swigValue) {
		kap_bt_param_info_enum[] swigValues = kap_bt_param_info_enum.class.getEnumConstants();
		// Here each position equals its value, so 1 hits the shortcut at index 1 and returns URI
		// without the loop. Values such as -1 or 3 skip the shortcut, match nothing in the loop,
		// and throw.
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (kap_bt_param_info_enum swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + kap_bt_param_info_enum.class + " with value " + swigValue);
	}

	@SuppressWarnings("unused")
	private kap_bt_param_info_enum() {
		this.swigValue = SwigNext.next++;
	}
	@SuppressWarnings("unused")
	private kap_bt_param_info_enum(int swigValue) {
		this.swigValue = swigValue;
		// Moves the counter so that the next constant without a number gets swigValue+1, as INDEX
		// does after URI.
		SwigNext.next = swigValue+1;
	}
	@SuppressWarnings("unused")
	private kap_bt_param_info_enum(kap_bt_param_info_enum swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue+1;
	}
	public final int swigValue() {
		return swigValue;
	}

	private final int swigValue;
}
