/*
 * Maps native integer codes for group record states to Java constants and back. The first constant
 * is pinned to 0 and each later one takes the next number from SwigNext, which gives codes 0
 * through 4 in declaration order. swigValue() yields the code sent to native calls, and swigToEnum
 * turns a received code back into a constant.
 */
package com.kn.jni;

public enum KN_DB_TGSc_GROUP_STATUS {
	KN_DB_TGSc_GROUP_RECORD_FINAL(0),
	KN_DB_TGSc_GROUP_DELETE_IN_PROGRESS,
	KN_DB_TGSc_GROUP_ADD_IN_PROGRESS,
	KN_DB_TGSc_GROUP_UPDATE_IN_PROGRESS,
	KN_DB_TGSc_GROUP_INVALID_STATUS;

	public final int swigValue() {
		return swigValue;
	}

	public static KN_DB_TGSc_GROUP_STATUS swigToEnum(int swigValue) {
		KN_DB_TGSc_GROUP_STATUS[] swigValues = KN_DB_TGSc_GROUP_STATUS.class.getEnumConstants();
		// This is the fast path for when codes equal ordinals, as they do here: code 2 picks index
		// 2 directly. Any other code goes to the linear scan, and an unknown code such as 7 ends
		// in the exception.
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (KN_DB_TGSc_GROUP_STATUS swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + KN_DB_TGSc_GROUP_STATUS.class + " with value " + swigValue);
	}

	@SuppressWarnings("unused")
	private KN_DB_TGSc_GROUP_STATUS() {
		this.swigValue = SwigNext.next++;
	}

	@SuppressWarnings("unused")
	private KN_DB_TGSc_GROUP_STATUS(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}

	@SuppressWarnings("unused")
	private KN_DB_TGSc_GROUP_STATUS(KN_DB_TGSc_GROUP_STATUS swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue+1;
	}

	private final int swigValue;

	/**
	 * The running counter sits in a nested class because an enum constructor may not read the
	 * enum's own non-constant static fields.
	 */
	public static class SwigNext {
		private static int next = 0;

		private SwigNext() {}
	}
}
