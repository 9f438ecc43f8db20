/*
 * Maps native device-type codes to constants and back. INVALID is pinned to 0, and the following
 * constants count up to 1 and 2 through SwigNext; swigValue() and swigToEnum convert in each
 * direction.
 */
package com.kn.jni;

public enum KN_DEVICE_TYPE {
	KN_DEVICE_TYPE_INVALID(0),
	KN_DEVICE_TYPE_4RE_CAMERA,
	KN_DEVICE_TYPE_BWC;

	public final int swigValue() {
		return swigValue;
	}

	public static KN_DEVICE_TYPE swigToEnum(int swigValue) {
		KN_DEVICE_TYPE[] swigValues = KN_DEVICE_TYPE.class.getEnumConstants();
		// Codes 0, 1 and 2 equal the ordinals, so every valid code returns here without running
		// the scan.
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (KN_DEVICE_TYPE swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + KN_DEVICE_TYPE.class + " with value " + swigValue);
	}

	@SuppressWarnings("unused")
	private KN_DEVICE_TYPE() {
		this.swigValue = SwigNext.next++;
	}

	@SuppressWarnings("unused")
	private KN_DEVICE_TYPE(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}

	@SuppressWarnings("unused")
	private KN_DEVICE_TYPE(KN_DEVICE_TYPE swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue+1;
	}

	private final int swigValue;

	public static class SwigNext {
		private static int next = 0;

		private SwigNext() {}
	}
}
