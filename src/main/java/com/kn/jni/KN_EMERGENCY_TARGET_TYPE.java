/*
 * Converts native emergency target type codes to Java constants and back, each constant holding
 * its int code.
 */
package com.kn.jni;

public enum KN_EMERGENCY_TARGET_TYPE {
	KN_ET_TYPE_INVALID(0),
	/**
	 * These explicit codes match their positions, and MAX takes 3 from the counter left by
	 * CORP_GROUP.
	 */
	KN_ET_TYPE_CORP_CONTACT(1),		/* individual */
	KN_ET_TYPE_CORP_GROUP(2),
	KN_ET_TYPE_MAX;

	public final int swigValue() {
		return swigValue;
	}

	public static KN_EMERGENCY_TARGET_TYPE swigToEnum(int swigValue) {
		KN_EMERGENCY_TARGET_TYPE[] swigValues = KN_EMERGENCY_TARGET_TYPE.class.getEnumConstants();
		// Checking the bound before indexing stops a negative or too-large code from throwing
		// ArrayIndexOutOfBoundsException; such codes fall through to the scan instead.
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (KN_EMERGENCY_TARGET_TYPE swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + KN_EMERGENCY_TARGET_TYPE.class + " with value " + swigValue);
	}

	@SuppressWarnings("unused")
	private KN_EMERGENCY_TARGET_TYPE() {
		this.swigValue = SwigNext.next++;
	}

	@SuppressWarnings("unused")
	private KN_EMERGENCY_TARGET_TYPE(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}

	@SuppressWarnings("unused")
	private KN_EMERGENCY_TARGET_TYPE(KN_EMERGENCY_TARGET_TYPE swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue+1;
	}

	private final int swigValue;

	/**
	 * Each enum has its own nested counter, so numbering here is independent of the other code
	 * enums.
	 */
	public static class SwigNext {
		private static int next = 0;

		private SwigNext() {}
	}
}
