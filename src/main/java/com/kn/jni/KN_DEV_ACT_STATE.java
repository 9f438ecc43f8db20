/*
 * Maps native device activation-state codes to constants and back. NOT_ACTIVATED is pinned to 0
 * and the other four follow as 1 through 4; swigToEnum reverses swigValue().
 */
package com.kn.jni;

public enum KN_DEV_ACT_STATE {
	KN_DEV_STATE_NOT_ACTIVATED(0),
	KN_DEV_STATE_ACTIVATED,
	KN_DEV_STATE_SIM_SWAP,
	KN_DEV_STATE_DATA_RESET,
	KN_INVALID_DEV_ACT_STATE;

	public final int swigValue() {
		return swigValue;
	}

	public static KN_DEV_ACT_STATE swigToEnum(int swigValue) {
		KN_DEV_ACT_STATE[] swigValues = KN_DEV_ACT_STATE.class.getEnumConstants();
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (KN_DEV_ACT_STATE swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		// A code outside 0 to 4 reaches this line, so a caller reading a native value must expect
		// IllegalArgumentException.
		throw new IllegalArgumentException("No enum " + KN_DEV_ACT_STATE.class + " with value " + swigValue);
	}

	@SuppressWarnings("unused")
	private KN_DEV_ACT_STATE() {
		this.swigValue = SwigNext.next++;
	}

	@SuppressWarnings("unused")
	private KN_DEV_ACT_STATE(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}

	@SuppressWarnings("unused")
	private KN_DEV_ACT_STATE(KN_DEV_ACT_STATE swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue+1;
	}

	private final int swigValue;

	public static class SwigNext {
		private static int next = 0;

		private SwigNext() {}
	}
}
