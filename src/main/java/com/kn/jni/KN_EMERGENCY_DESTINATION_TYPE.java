/*
 * Maps native emergency destination type codes to Java constants and back, each constant carrying
 * its int code.
 */
package com.kn.jni;

public enum KN_EMERGENCY_DESTINATION_TYPE {
	KN_ED_TYPE_INVALID(0),
	KN_ED_TYPE_USER_SELECTED,
	KN_ED_TYPE_PRE_DEFINED,
	KN_ED_TYPE_MAX;

	public final int swigValue() {
		return swigValue;
	}

	public static KN_EMERGENCY_DESTINATION_TYPE swigToEnum(int swigValue) {
		KN_EMERGENCY_DESTINATION_TYPE[] swigValues = KN_EMERGENCY_DESTINATION_TYPE.class.getEnumConstants();
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (KN_EMERGENCY_DESTINATION_TYPE swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + KN_EMERGENCY_DESTINATION_TYPE.class + " with value " + swigValue);
	}

	@SuppressWarnings("unused")
	private KN_EMERGENCY_DESTINATION_TYPE() {
		// An implicit constant takes the counter's current value and advances it, so USER_SELECTED
		// gets 1 after INVALID's explicit 0 left the counter at 1, and MAX ends at 3.
		this.swigValue = SwigNext.next++;
	}

	@SuppressWarnings("unused")
	private KN_EMERGENCY_DESTINATION_TYPE(int swigValue) {
		this.swigValue = swigValue;
		// Pointing the counter one past an explicit code keeps any implicit constants after it
		// consecutive.
		SwigNext.next = swigValue+1;
	}

	@SuppressWarnings("unused")
	private KN_EMERGENCY_DESTINATION_TYPE(KN_EMERGENCY_DESTINATION_TYPE swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue+1;
	}

	private final int swigValue;

	public static class SwigNext {
		private static int next = 0;

		private SwigNext() {}
	}
}
