/*
 * Wraps a native record that holds a member URI and a new group id, each read and written through
 * CdeApiJNI on every call with nothing cached in Java. Instances from the no-argument constructor
 * own their memory. Those built with cMemoryOwn false, as KN_POC_GRP_DATA_T.getData builds them,
 * never free it.
 */
package com.kn.jni;

public class KN_POC_GRP_DATA_T_data {
	private long swigCPtr;
	public boolean swigCMemOwn;

	public KN_POC_GRP_DATA_T_data(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(KN_POC_GRP_DATA_T_data obj) {
		return obj == null ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (this.swigCPtr != 0) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				CdeApiJNI.delete_KN_POC_GRP_DATA_T_data(this.swigCPtr);
			}
			this.swigCPtr = 0;
		}
	}

	public KN_POC_GRP_DATA_T_data() {
		this(CdeApiJNI.new_KN_POC_GRP_DATA_T_data(), true);
	}

	public void finalize() {
		delete();
	}

	public void setMemberUri(String value) {
		CdeApiJNI.KN_POC_GRP_DATA_T_data_memberUri_set(this.swigCPtr, this, value);
	}

	public String getMemberUri() {
		return CdeApiJNI.KN_POC_GRP_DATA_T_data_memberUri_get(this.swigCPtr, this);
	}

	public void setNewGrpId( String value ) {
		CdeApiJNI.KN_POC_GRP_DATA_T_data_newGrpId_set(this.swigCPtr, this, value);
	}

	public String getNewGrpId() {
		return CdeApiJNI.KN_POC_GRP_DATA_T_data_newGrpId_get(this.swigCPtr, this);
	}
}
