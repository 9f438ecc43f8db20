/*
 * Maps native disconnect-reason codes to constants and back. NORMAL is pinned to 0, the later
 * reasons count up in declaration order, and swigToEnum rejects any code that is not among them.
 */
package com.kn.jni;

public enum KN_DISCONNECT_REASON {
	KN_DISCONNECT_REASON_NORMAL(0),
	KN_DISCONNECT_REASON_USER_NOT_FOUND,
	KN_DISCONNECT_REASON_USER_DND,
	KN_DISCONNECT_REASON_USER_TEMPORARY_UNAVAILABLE,
	KN_DISCONNECT_REASON_USER_BUSY,
	KN_DISCONNECT_REASON_CALL_TO_A_ZERO_MEMBER_GROUP,
	KN_DISCONNECT_REASON_TEMPORARY_FAILURE,
	KN_DISCONNECT_REASON_UNKNOWN;

	public final int swigValue() {
		return swigValue;
	}

	public static KN_DISCONNECT_REASON swigToEnum(int swigValue) {
		KN_DISCONNECT_REASON[] swigValues = KN_DISCONNECT_REASON.class.getEnumConstants();
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (KN_DISCONNECT_REASON swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + KN_DISCONNECT_REASON.class + " with value " + swigValue);
	}

	@SuppressWarnings("unused")
	private KN_DISCONNECT_REASON() {
		// Post-increment hands out the current counter and then advances it. The constant after
		// NORMAL reads 1 and leaves next at 2, and so on, so UNKNOWN ends at 7.
		this.swigValue = SwigNext.next++;
	}

	@SuppressWarnings("unused")
	private KN_DISCONNECT_REASON(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}

	@SuppressWarnings("unused")
	private KN_DISCONNECT_REASON(KN_DISCONNECT_REASON swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue+1;
	}

	private final int swigValue;

	public static class SwigNext {
		private static int next = 0;

		private SwigNext() {}
	}
}
