/*
 * Converts native emergency hard key mode codes to Java constants and back, each constant storing
 * its int code.
 */
package com.kn.jni;

public enum KN_EMERGENCY_HARD_KEY_MODE {
	/**
	 * DECALRE_ONLY is 0 and the other three count up from it, so MAX is 3 and swigToEnum(3)
	 * returns it like any other constant.
	 */
	KN_HARD_KEY_DECALRE_ONLY(0), KN_HARD_KEY_DECLARE_CANCEL, KN_HARD_KEY_CANCEL_ONLY, KN_HARD_KEY_MAX;
	

	public final int swigValue() {
	return swigValue;
	}

	public static KN_EMERGENCY_HARD_KEY_MODE swigToEnum(int swigValue) {
		KN_EMERGENCY_HARD_KEY_MODE[] swigValues = KN_EMERGENCY_HARD_KEY_MODE.class.getEnumConstants();
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
		return swigValues[swigValue];
		for (KN_EMERGENCY_HARD_KEY_MODE swigEnum : swigValues)
		if (swigEnum.swigValue == swigValue)
		return swigEnum;
		// Any code with no constant, such as 4 or -1, ends here.
		throw new IllegalArgumentException("No enum " + KN_EMERGENCY_HARD_KEY_MODE.class + " with value " + swigValue);
	}

	@SuppressWarnings("unused")
	private KN_EMERGENCY_HARD_KEY_MODE() {
		this.swigValue = SwigNext.next++;
	}

	@SuppressWarnings("unused")
	private KN_EMERGENCY_HARD_KEY_MODE(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}

	@SuppressWarnings("unused")
	private KN_EMERGENCY_HARD_KEY_MODE(KN_EMERGENCY_HARD_KEY_MODE swigEnum) {
		// Copies another constant's code and sets the counter just past it; no constant here calls
		// it.
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue+1;
	}

	private final int swigValue;

	public static class SwigNext {
		private static int next = 0;

		private SwigNext() {}
	}
}
