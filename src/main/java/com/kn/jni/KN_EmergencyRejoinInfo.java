/*
 * Holds native rejoin data for an emergency call: an in-emergency flag, the target string and the
 * target type. Each getter reads the current value from the native struct through CdeApiJNI rather
 * than from a Java copy.
 */
package com.kn.jni;

/**
 * if there is an on-going emergency call, get the target Uri and type
 */
public class KN_EmergencyRejoinInfo {
	private transient long swigCPtr;
	public transient boolean swigCMemOwn;

	public KN_EmergencyRejoinInfo(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(KN_EmergencyRejoinInfo obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	public void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				CdeApiJNI.delete_KN_EmergencyRejoinInfo(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * The flag is exposed as a short rather than a boolean, so callers compare it numerically.
	 */
	public void setIsUserInEmrg(short value) {
		CdeApiJNI.KN_EmergencyRejoinInfo_isUserInEmrg_set(swigCPtr, this, value);
	}

	public short getIsUserInEmrg() {
		return CdeApiJNI.KN_EmergencyRejoinInfo_isUserInEmrg_get(swigCPtr, this);
	}

	/**
	 * The string is handed to native code with no check on the Java side.
	 */
	public void setEmrgTarget(String value) {
		CdeApiJNI.KN_EmergencyRejoinInfo_emrgTarget_set(swigCPtr, this, value);
	}

	public String getEmrgTarget() {
		return CdeApiJNI.KN_EmergencyRejoinInfo_emrgTarget_get(swigCPtr, this);
	}

	public void setEmrgTargetType(KN_EMERGENCY_TARGET_TYPE value) {
		CdeApiJNI.KN_EmergencyRejoinInfo_emrgTargetType_set(swigCPtr, this, value.swigValue());
	}

	/**
	 * Converts the native int to KN_EMERGENCY_TARGET_TYPE, throwing IllegalArgumentException when
	 * no constant matches.
	 */
	public KN_EMERGENCY_TARGET_TYPE getEmrgTargetType() {
		return KN_EMERGENCY_TARGET_TYPE.swigToEnum(CdeApiJNI.KN_EmergencyRejoinInfo_emrgTargetType_get(swigCPtr, this));
	}

	/**
	 * Owning constructor: the new native struct is freed by delete or finalize.
	 */
	public KN_EmergencyRejoinInfo() {
		this(CdeApiJNI.new_KN_EmergencyRejoinInfo(), true);
	}

}
