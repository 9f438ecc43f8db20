/*
 * Presents a native array of payload pointers as an indexable Java object. new
 * KN_DataMessagePayloadPtr_Array(size) allocates an owned array of size slots, while frompointer
 * wraps an existing pointer-to-pointer without taking ownership. cast hands the address back as
 * that pointer type, for example to pass to setStPayload, and getitem and setitem read and write
 * single slots.
 */
package com.kn.jni;

public class KN_DataMessagePayloadPtr_Array {
	public transient boolean swigCMemOwn;
	private transient long swigCPtr;

	public KN_DataMessagePayloadPtr_Array(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static KN_DataMessagePayloadPtr_Array frompointer(SWIGTYPE_p_p_KN_DataMessagePayload t) {
		long cPtr = CdeApiJNI.KN_DataMessagePayloadPtr_Array_frompointer(SWIGTYPE_p_p_KN_DataMessagePayload.getCPtr(t));
		// The result is non-owning, so calling delete on it never frees the array it views.
		return (cPtr == 0) ? null : new KN_DataMessagePayloadPtr_Array(cPtr, false);
	}

	public SWIGTYPE_p_p_KN_DataMessagePayload cast() {
		long cPtr = CdeApiJNI.KN_DataMessagePayloadPtr_Array_cast(swigCPtr, this);
		return (cPtr == 0) ? null : new SWIGTYPE_p_p_KN_DataMessagePayload(cPtr, false);
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				CdeApiJNI.delete_KN_DataMessagePayloadPtr_Array(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public KN_DataMessagePayload getitem(int index) {
		long cPtr = CdeApiJNI.KN_DataMessagePayloadPtr_Array_getitem(swigCPtr, this, index);
		// A slot holding 0 gives null. Otherwise the payload wrapper does not own the record, so
		// deleting it leaves the payload in place.
		return (cPtr == 0) ? null : new KN_DataMessagePayload(cPtr, false);
	}

	public KN_DataMessagePayloadPtr_Array(int size) {
		this(CdeApiJNI.new_KN_DataMessagePayloadPtr_Array(size), true);
	}

	public static long getCPtr(KN_DataMessagePayloadPtr_Array obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void finalize() {
		delete();
	}

	public void setitem(int index, KN_DataMessagePayload value) {
		// Stores only the payload's address, with 0 for null. The Java payload keeps its own
		// swigCMemOwn flag, so if it owns the record, its delete or finalize can still free what
		// this slot points at.
		CdeApiJNI.KN_DataMessagePayloadPtr_Array_setitem(swigCPtr, this, index, KN_DataMessagePayload.getCPtr(value), value);
	}

}
