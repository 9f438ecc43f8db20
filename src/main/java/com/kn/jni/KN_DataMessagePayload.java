/*
 * Wraps one native payload record that holds a type code, a data pointer and a length. The data
 * can be read as an opaque SWIGTYPE_p_void or as a String, and written as an opaque pointer or as
 * a byte array with an explicit length. Ownership and release follow the same delete and finalize
 * rules as the other wrappers.
 */
package com.kn.jni;

public class KN_DataMessagePayload {
	public transient boolean swigCMemOwn;
	private transient long swigCPtr;

	public KN_DataMessagePayload(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				CdeApiJNI.delete_KN_DataMessagePayload(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public SWIGTYPE_p_void getPData() {
		long cPtr = CdeApiJNI.KN_DataMessagePayload_pData_get(swigCPtr, this);
		// Returns a non-owning opaque handle, or null when the data pointer is 0.
		return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
	}

	public KN_DataMessagePayload() {
		this(CdeApiJNI.new_KN_DataMessagePayload(), true);
	}

	public static long getCPtr(KN_DataMessagePayload obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void finalize() {
		delete();
	}

	public KN_DATA_MSG_PAYLOAD_TYPE getEType() {
		return KN_DATA_MSG_PAYLOAD_TYPE.swigToEnum(CdeApiJNI.KN_DataMessagePayload_eType_get(swigCPtr, this));
	}

	public String getPData1() {
		// Reads the same data field through a separate native call that returns it as a Java
		// String, rather than as an opaque handle.
		return CdeApiJNI.KN_DataMessagePayload_pData_getString(swigCPtr, this);
	}

	public long getUiLength() {
		return CdeApiJNI.KN_DataMessagePayload_uiLength_get(swigCPtr, this);
	}

	public void setEType(KN_DATA_MSG_PAYLOAD_TYPE value) {
		CdeApiJNI.KN_DataMessagePayload_eType_set(swigCPtr, this, value.swigValue());
	}

	public void setPData(SWIGTYPE_p_void value) {
		CdeApiJNI.KN_DataMessagePayload_pData_set(swigCPtr, this, SWIGTYPE_p_void.getCPtr(value));
	}

	/**
	 * The Java side does not tie length to value.length; both go to the native call exactly as
	 * given.
	 */
	public void setStringPData(byte[] value, int length) {
		CdeApiJNI.KN_DataMessagePayload_pData_set_string(swigCPtr, this, value, length);
	}

	public void setUiLength(long value) {
		CdeApiJNI.KN_DataMessagePayload_uiLength_set(swigCPtr, this, value);
	}

}
