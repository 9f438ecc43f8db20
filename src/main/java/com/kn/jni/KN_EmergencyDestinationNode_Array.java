/*
 * Gives a Java view over a native array of emergency destination nodes. An array comes either from
 * the int constructor, which owns it, or from frompointer over an existing pointer-to-pointer,
 * which does not own it. setitem and getitem access slots by index through CdeApiJNI. cast
 * converts the array back into the pointer-to-pointer type that
 * KN_EmergencyConfigInfo.setEmrgDstNodeList accepts.
 */
package com.kn.jni;

public class KN_EmergencyDestinationNode_Array {
	private transient long swigCPtr;
	public transient boolean swigCMemOwn;

	public KN_EmergencyDestinationNode_Array(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(KN_EmergencyDestinationNode_Array obj) {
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
				CdeApiJNI.delete_KN_EmergencyDestinationNode_Array(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * index is passed to native code unchecked. The node is sent both as its raw address and as
	 * the Java object.
	 */
	public void setitem(int index, KN_EmergencyDestinationNode value) {
		CdeApiJNI.KN_EmergencyDestinationNode_Array_setitem(swigCPtr, this, index, KN_EmergencyDestinationNode.getCPtr(value), value);
	}

	public KN_EmergencyDestinationNode getitem(int index) {
		long cPtr = CdeApiJNI.KN_EmergencyDestinationNode_Array_getitem(swigCPtr, this, index);
		// The element wrapper is non-owning, so calling delete on it does not invoke the native
		// node delete.
		return (cPtr == 0) ? null : new KN_EmergencyDestinationNode(cPtr, false);
	}

	/**
	 * Yields a non-owning wrapper over the same storage, or null when native code returns 0.
	 */
	public SWIGTYPE_p_p__KN_EmergencyDestinationNode cast() {
		long cPtr = CdeApiJNI.KN_EmergencyDestinationNode_Array_cast(swigCPtr, this);
		return (cPtr == 0) ? null : new SWIGTYPE_p_p__KN_EmergencyDestinationNode(cPtr, false);
	}

	/**
	 * Wraps existing memory without ownership, so delete on the result does not free the
	 * pointed-to storage.
	 */
	public static KN_EmergencyDestinationNode_Array frompointer(SWIGTYPE_p_p__KN_EmergencyDestinationNode t) {
		long cPtr = CdeApiJNI.KN_EmergencyDestinationNode_Array_frompointer(SWIGTYPE_p_p__KN_EmergencyDestinationNode.getCPtr(t));
		return (cPtr == 0) ? null : new KN_EmergencyDestinationNode_Array(cPtr, false);
	}

	/**
	 * nelements is the slot count requested from native code; the resulting wrapper owns that
	 * allocation.
	 */
	public KN_EmergencyDestinationNode_Array(int nelements) {
		this(CdeApiJNI.new_KN_EmergencyDestinationNode_Array(nelements), true);
	}

}
