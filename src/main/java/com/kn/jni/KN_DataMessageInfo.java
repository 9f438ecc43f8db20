/*
 * Wraps one native data-message record by its address and exposes each field as a get/set pair
 * that calls CdeApiJNI with that address. The no-argument constructor allocates the record and
 * owns it, while the (long, boolean) constructor adopts an address with the given ownership.
 * Pointer fields come back as non-owning KN_MemberIdentity or KN_DataMessageSessionInfo wrappers,
 * enum fields pass through swigValue and swigToEnum, and delete or finalize releases an owned
 * record.
 */
package com.kn.jni;

public class KN_DataMessageInfo {
	/**
	 * True only when this wrapper must free the native record. It is public, so ownership can be
	 * switched from outside before delete runs.
	 */
	public transient boolean swigCMemOwn;
	/**
	 * Holds the native address of the record; delete sets it to 0.
	 */
	private transient long swigCPtr;

	public KN_DataMessageInfo(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * The flag is cleared before the native free and the address is zeroed after it, so a second
	 * call, or finalize after an explicit delete, frees nothing twice. A non-owning wrapper only
	 * drops the address.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				CdeApiJNI.delete_KN_DataMessageInfo(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public KN_MemberIdentity getPMemberIdentities() {
		// A zero address means the field is unset and gives null. Otherwise the returned wrapper
		// does not own the memory, so deleting it leaves the record intact.
		long cPtr = CdeApiJNI.KN_DataMessageInfo_pMemberIdentities_get(swigCPtr, this);
		return (cPtr == 0) ? null : new KN_MemberIdentity(cPtr, false);
	}

	public KN_MemberIdentity getPOriginator() {
		long cPtr = CdeApiJNI.KN_DataMessageInfo_pOriginator_get(swigCPtr, this);
		return (cPtr == 0) ? null : new KN_MemberIdentity(cPtr, false);
	}

	public KN_DataMessageSessionInfo getStSessionInfo() {
		long cPtr = CdeApiJNI.KN_DataMessageInfo_stSessionInfo_get(swigCPtr, this);
		return (cPtr == 0) ? null : new KN_DataMessageSessionInfo(cPtr, false);
	}

	public KN_DataMessageInfo() {
		this(CdeApiJNI.new_KN_DataMessageInfo(), true);
	}

	public static long getCPtr(KN_DataMessageInfo obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void finalize() {
		delete();
	}

	public String getCallingGroupNAME() {
		return CdeApiJNI.KN_DataMessageInfo_callingGroupNAME_get(swigCPtr, this);
	}

	public String getDisplayName() {
		return CdeApiJNI.KN_DataMessageInfo_displayName_get(swigCPtr, this);
	}

	public KN_DATA_MSG_COMM_TYPE getEDataMsgCommType() {
		// A native code with no matching constant makes swigToEnum throw IllegalArgumentException.
		return KN_DATA_MSG_COMM_TYPE.swigToEnum(CdeApiJNI.KN_DataMessageInfo_eDataMsgCommType_get(swigCPtr, this));
	}

	public int getMemIdCount() {
		return CdeApiJNI.KN_DataMessageInfo_memIdCount_get(swigCPtr, this);
	}

	public short getPIsDgroup() {
		return CdeApiJNI.KN_DataMessageInfo_pIsDgroup_get(swigCPtr, this);
	}

	public String getPTerminatorPartyId() {
		return CdeApiJNI.KN_DataMessageInfo_pTerminatorPartyId_get(swigCPtr, this);
	}

	public String getSubject() {
		return CdeApiJNI.KN_DataMessageInfo_subject_get(swigCPtr, this);
	}

	public long getUiTimeStamp() {
		return CdeApiJNI.KN_DataMessageInfo_uiTimeStamp_get(swigCPtr, this);
	}

	public void setCallingGroupNAME(String value) {
		CdeApiJNI.KN_DataMessageInfo_callingGroupNAME_set(swigCPtr, this, value);
	}

	public void setDisplayName(String value) {
		CdeApiJNI.KN_DataMessageInfo_displayName_set(swigCPtr, this, value);
	}

	public void setEDataMsgCommType(KN_DATA_MSG_COMM_TYPE value) {
		// A null value throws NullPointerException at the swigValue() call, before the native call
		// is reached.
		CdeApiJNI.KN_DataMessageInfo_eDataMsgCommType_set(swigCPtr, this, value.swigValue());
	}

	public void setMemIdCount(int value) {
		CdeApiJNI.KN_DataMessageInfo_memIdCount_set(swigCPtr, this, value);
	}

	public void setPIsDgroup(short value) {
		CdeApiJNI.KN_DataMessageInfo_pIsDgroup_set(swigCPtr, this, value);
	}

	public void setPMemberIdentities(KN_MemberIdentity value) {
		// The Java object is passed along with its address, and a null value passes address 0.
		CdeApiJNI.KN_DataMessageInfo_pMemberIdentities_set(swigCPtr, this, KN_MemberIdentity.getCPtr(value), value);
	}

	public void setPOriginator(KN_MemberIdentity value) {
		CdeApiJNI.KN_DataMessageInfo_pOriginator_set(swigCPtr, this, KN_MemberIdentity.getCPtr(value), value);
	}

	public void setPTerminatorPartyId(String value) {
		CdeApiJNI.KN_DataMessageInfo_pTerminatorPartyId_set(swigCPtr, this, value);
	}

	public void setStSessionInfo(KN_DataMessageSessionInfo value) {
		CdeApiJNI.KN_DataMessageInfo_stSessionInfo_set(swigCPtr, this, KN_DataMessageSessionInfo.getCPtr(value), value);
	}

	public void setSubject(String value) {
		CdeApiJNI.KN_DataMessageInfo_subject_set(swigCPtr, this, value);
	}

	public void setUiTimeStamp(long value) {
		CdeApiJNI.KN_DataMessageInfo_uiTimeStamp_set(swigCPtr, this, value);
	}

}
