/*
 * Maps native integer codes for list record states to Java constants and back. The first constant
 * is pinned to 0 and the rest count up through SwigNext, so the codes run 0 through 4. swigToEnum
 * reverses swigValue().
 */
package com.kn.jni;

public enum KN_DB_TGSc_LIST_STATUS {
	KN_DB_TGSc_LIST_RECORD_FINAL(0),
	KN_DB_TGSc_LIST_DELETE_IN_PROGRESS,
	KN_DB_TGSc_LIST_ADD_IN_PROGRESS,
	KN_DB_TGSc_LIST_UPDATE_IN_PROGRESS,
	KN_DB_TGSc_LIST_INVALID_STATUS;

	public final int swigValue() {
		return swigValue;
	}

	public static KN_DB_TGSc_LIST_STATUS swigToEnum(int swigValue) {
		KN_DB_TGSc_LIST_STATUS[] swigValues = KN_DB_TGSc_LIST_STATUS.class.getEnumConstants();
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (KN_DB_TGSc_LIST_STATUS swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + KN_DB_TGSc_LIST_STATUS.class + " with value " + swigValue);
	}

	@SuppressWarnings("unused")
	private KN_DB_TGSc_LIST_STATUS() {
		this.swigValue = SwigNext.next++;
	}

	@SuppressWarnings("unused")
	private KN_DB_TGSc_LIST_STATUS(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}

	@SuppressWarnings("unused")
	private KN_DB_TGSc_LIST_STATUS(KN_DB_TGSc_LIST_STATUS swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue+1;
	}

	private final int swigValue;

	public static class SwigNext {
		private static int next = 0;

		private SwigNext() {}
	}
}
