/*
 * Maps native favorite-entry type codes to Java constants. The SwigNext counter assigns the
 * values, so CONTACT is 0, GROUP is 1 and INVALID is 2. swigToEnum first tries the code as an
 * array index, then scans.
 */
package com.kn.jni;

public enum KN_FAVORITE_TYPE {
	KN_FAVORITE_TYPE_CONTACT(0),	// contact
	KN_FAVORITE_TYPE_GROUP,		// group
	KN_FAVORITE_TYPE_INVALID;

	public final int swigValue() {
		return swigValue;
	}

	public static KN_FAVORITE_TYPE swigToEnum(int swigValue) {
		KN_FAVORITE_TYPE[] swigValues = KN_FAVORITE_TYPE.class.getEnumConstants();
		// The code doubles as the array index when it is in range and matches, so 1 returns
		// KN_FAVORITE_TYPE_GROUP directly.
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (KN_FAVORITE_TYPE swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		// Thrown for unknown codes such as 3.
		throw new IllegalArgumentException("No enum " + KN_FAVORITE_TYPE.class + " with value " + swigValue);
	}

	@SuppressWarnings("unused")
	private KN_FAVORITE_TYPE() {
		// Takes the counter value, then increments it for the following constant.
		this.swigValue = SwigNext.next++;
	}

	@SuppressWarnings("unused")
	private KN_FAVORITE_TYPE(int swigValue) {
		this.swigValue = swigValue;
		// An explicit value restarts the sequence at value plus one.
		SwigNext.next = swigValue+1;
	}

	@SuppressWarnings("unused")
	private KN_FAVORITE_TYPE(KN_FAVORITE_TYPE swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue+1;
	}

	private final int swigValue;

	public static class SwigNext {
		private static int next = 0;

		private SwigNext() {}
	}
}
