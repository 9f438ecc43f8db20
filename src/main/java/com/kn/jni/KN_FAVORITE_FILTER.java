/*
 * Maps native favorite-list filter codes to Java constants. The first constant is fixed at 0, and
 * each later one takes the next value from the SwigNext counter, so CONTACT is 0, GROUP is 1, ALL
 * is 2 and INVALID is 3. swigValue hands a code to native calls, and swigToEnum turns a native
 * code back into a constant.
 */
package com.kn.jni;

public enum KN_FAVORITE_FILTER {
	KN_FAVORITE_FILTER_CONTACT(0),	// list contacts only
	KN_FAVORITE_FILTER_GROUP,	// list groups (talk groups or chat groups) only
	KN_FAVORITE_FILTER_ALL,	// list both contacts/groups with corresponding type
	KN_FAVORITE_FILTER_INVALID;

	public final int swigValue() {
		return swigValue;
	}

	public static KN_FAVORITE_FILTER swigToEnum(int swigValue) {
		KN_FAVORITE_FILTER[] swigValues = KN_FAVORITE_FILTER.class.getEnumConstants();
		// Fast path for when codes match declaration order: the code is used directly as an array
		// index, so 2 returns KN_FAVORITE_FILTER_ALL.
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		// A linear scan handles codes that do not equal their position.
		for (KN_FAVORITE_FILTER swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		// Reached for any code outside the defined set, such as -1 or 4.
		throw new IllegalArgumentException("No enum " + KN_FAVORITE_FILTER.class + " with value " + swigValue);
	}

	@SuppressWarnings("unused")
	private KN_FAVORITE_FILTER() {
		// An unnumbered constant takes the running counter, then advances it.
		this.swigValue = SwigNext.next++;
	}

	@SuppressWarnings("unused")
	private KN_FAVORITE_FILTER(int swigValue) {
		this.swigValue = swigValue;
		// Resets the counter so that the next unnumbered constant follows this one.
		SwigNext.next = swigValue+1;
	}

	@SuppressWarnings("unused")
	private KN_FAVORITE_FILTER(KN_FAVORITE_FILTER swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue+1;
	}

	private final int swigValue;

	/**
	 * Holds the counter shared by the constructors during enum initialization. Enum constructors
	 * cannot read the enum's own non-constant static fields, which is why it sits in a nested
	 * class.
	 */
	public static class SwigNext {
		private static int next = 0;

		private SwigNext() {}
	}
}
