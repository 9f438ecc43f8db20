/*
 * Wraps a native group record whose address sits in swigCPtr, with swigCMemOwn deciding whether
 * delete or finalize frees it. The no-argument constructor allocates and owns the record, while
 * getData returns a non-owning wrapper for the data member, or null when its address is zero.
 */
package com.kn.jni;

public class KN_POC_GRP_DATA_T {
	private long swigCPtr;
	public boolean swigCMemOwn;

	public KN_POC_GRP_DATA_T(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(KN_POC_GRP_DATA_T obj) {
		return obj == null ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (this.swigCPtr != 0) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				CdeApiJNI.delete_KN_POC_GRP_DATA_T(this.swigCPtr);
			}
			this.swigCPtr = 0;
		}
	}

	public KN_POC_GRP_DATA_T_data getData() {
		long cPtr = CdeApiJNI.KN_POC_GRP_DATA_T_data_get(this.swigCPtr, this);
		return cPtr == 0 ? null : new KN_POC_GRP_DATA_T_data(cPtr, false);
	}

	public KN_POC_GRP_DATA_T() {
		this(CdeApiJNI.new_KN_POC_GRP_DATA_T(), true);
	}

	public void finalize() {
		delete();
	}

	public void setGrpId(String value) {
		CdeApiJNI.KN_POC_GRP_DATA_T_grpId_set(this.swigCPtr, this, value);
	}

	public String getGrpId() {
		return CdeApiJNI.KN_POC_GRP_DATA_T_grpId_get(this.swigCPtr, this);
	}
}
