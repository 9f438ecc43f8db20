/*
 * Maps native emergency alert type codes to Java constants and back; each constant stores its int
 * code, swigValue() reads it and swigToEnum finds the constant for a code.
 */
package com.kn.jni;

public enum KN_EMERGENCY_ALERT_TYPE
{
	/**
	 * Only the first constant names its code; the rest count up from it, giving 0 through 6 with
	 * KN_EA_TYPE_MAX at 6.
	 */
	KN_EA_TYPE_INVALID(0), KN_EA_TYPE_EMERGENCY_START, KN_EA_TYPE_EMERGENCY_CANCEL, KN_EA_TYPE_EMERGENCY_UPDATE, KN_EA_TYPE_REMOTE_EMERGENCY_START, KN_EA_TYPE_REMOTE_EMERGENCY_CANCEL, KN_EA_TYPE_MAX;

	public final int swigValue()
	{
		return this.swigValue;
	}

	public static KN_EMERGENCY_ALERT_TYPE swigToEnum(int swigValue)
	{
		KN_EMERGENCY_ALERT_TYPE[] swigValues = KN_EMERGENCY_ALERT_TYPE.class.getEnumConstants();
		// When a code equals its constant's position, as all seven do here, the array index finds
		// it at once; other codes fall to the scan, and unknown ones throw.
		if( swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue )
			return swigValues[swigValue];
		for( KN_EMERGENCY_ALERT_TYPE swigEnum : swigValues )
			if( swigEnum.swigValue == swigValue )
				return swigEnum;
		throw new IllegalArgumentException("No enum " + KN_EMERGENCY_ALERT_TYPE.class + " with value " + swigValue);
	}

	@SuppressWarnings("unused")
	private KN_EMERGENCY_ALERT_TYPE()
	{
		this.swigValue = SwigNext.next++;
	}

	@SuppressWarnings("unused")
	private KN_EMERGENCY_ALERT_TYPE(int swigValue)
	{
		this.swigValue = swigValue;
		SwigNext.next = swigValue + 1;
	}

	@SuppressWarnings("unused")
	private KN_EMERGENCY_ALERT_TYPE(KN_EMERGENCY_ALERT_TYPE swigEnum)
	{
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue + 1;
	}

	private final int swigValue;

	/**
	 * The counter lives in a nested class because enum constructors may not read the enum's own
	 * non-constant static fields.
	 */
	public static class SwigNext
	{
		private static int next = 0;

		private SwigNext() {}
	}
}
