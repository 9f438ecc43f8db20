/*
 * Wraps a native record that pairs a pointer-to-pointer payload list with its count, uiNumPayload.
 * getStPayload returns the list as a non-owning opaque handle, or null when it is unset, and
 * KN_DataMessagePayloadPtr_Array.frompointer can turn that handle into indexed access.
 * setStPayload stores an address such as one obtained from KN_DataMessagePayloadPtr_Array.cast.
 */
package com.kn.jni;

public class KN_DataMessagePayloadContents {
	public transient boolean swigCMemOwn;
	private transient long swigCPtr;

	public KN_DataMessagePayloadContents(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				CdeApiJNI.delete_KN_DataMessagePayloadContents(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public SWIGTYPE_p_p_KN_DataMessagePayload getStPayload() {
		long cPtr = CdeApiJNI.KN_DataMessagePayloadContents_stPayload_get(swigCPtr, this);
		return (cPtr == 0) ? null : new SWIGTYPE_p_p_KN_DataMessagePayload(cPtr, false);
	}

	public KN_DataMessagePayloadContents() {
		this(CdeApiJNI.new_KN_DataMessagePayloadContents(), true);
	}

	public static long getCPtr(KN_DataMessagePayloadContents obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void finalize() {
		delete();
	}

	public int getUiNumPayload() {
		return CdeApiJNI.KN_DataMessagePayloadContents_uiNumPayload_get(swigCPtr, this);
	}

	public void setStPayload(SWIGTYPE_p_p_KN_DataMessagePayload value) {
		CdeApiJNI.KN_DataMessagePayloadContents_stPayload_set(swigCPtr, this, SWIGTYPE_p_p_KN_DataMessagePayload.getCPtr(value));
	}

	/**
	 * The count is stored independently of the list, so keep it equal to the number of entries the
	 * list actually holds.
	 */
	public void setUiNumPayload(int value) {
		CdeApiJNI.KN_DataMessagePayloadContents_uiNumPayload_set(swigCPtr, this, value);
	}

}
