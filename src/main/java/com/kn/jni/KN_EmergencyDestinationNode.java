/*
 * Wraps one native emergency destination entry, made up of a priority, a target type and a URI.
 * Each field is read or written through CdeApiJNI on every call. Ownership and release follow the
 * same swigCPtr/swigCMemOwn pattern as the other wrappers: delete frees only owned memory, then
 * zeroes the address.
 */
package com.kn.jni;

/**
 * emergency destination config node
 */
public class KN_EmergencyDestinationNode {
	private transient long swigCPtr;
	public transient boolean swigCMemOwn;

	public KN_EmergencyDestinationNode(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(KN_EmergencyDestinationNode obj) {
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
				CdeApiJNI.delete_KN_EmergencyDestinationNode(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void setEntryPriority(int value) {
		CdeApiJNI.KN_EmergencyDestinationNode_entryPriority_set(swigCPtr, this, value);
	}

	public int getEntryPriority() {
		return CdeApiJNI.KN_EmergencyDestinationNode_entryPriority_get(swigCPtr, this);
	}

	public void setEntryType(KN_EMERGENCY_TARGET_TYPE value) {
		// The target type is sent as its int code; a null argument throws NullPointerException
		// before any native call.
		CdeApiJNI.KN_EmergencyDestinationNode_entryType_set(swigCPtr, this, value.swigValue());
	}

	public KN_EMERGENCY_TARGET_TYPE getEntryType() {
		return KN_EMERGENCY_TARGET_TYPE.swigToEnum(CdeApiJNI.KN_EmergencyDestinationNode_entryType_get(swigCPtr, this));
	}

	public void setEntryUri(String value) {
		// The Java string goes straight to the native setter, with no check on the Java side.
		CdeApiJNI.KN_EmergencyDestinationNode_entryUri_set(swigCPtr, this, value);
	}

	public String getEntryUri() {
		return CdeApiJNI.KN_EmergencyDestinationNode_entryUri_get(swigCPtr, this);
	}

	/**
	 * Owning constructor: the new native node is freed by delete or finalize.
	 */
	public KN_EmergencyDestinationNode() {
		this(CdeApiJNI.new_KN_EmergencyDestinationNode(), true);
	}

}
