/*
 * Wraps a native emergency-configuration struct for Java. Each instance holds the struct's native
 * address in swigCPtr. Every getter and setter passes that address, plus this object, to a
 * matching CdeApiJNI native function, so no field values are kept on the Java side. Enum-typed
 * fields cross the boundary as ints through swigValue and swigToEnum. The destination list is
 * exposed only as a pointer-to-pointer wrapper that KN_EmergencyDestinationNode_Array can produce
 * with cast. Native memory is released by delete, which finalize also calls.
 */
package com.kn.jni;

/**
 * emergency call and location related infomation and configuration
 */
public class KN_EmergencyConfigInfo {
	/**
	 * Native address of the wrapped struct; 0 means no struct or an already released one.
	 * transient keeps it out of Java serialization.
	 */
	private transient long swigCPtr;
	/**
	 * True when this wrapper is responsible for freeing the native struct; delete calls the native
	 * free only in that case.
	 */
	public transient boolean swigCMemOwn;

	/**
	 * Adopts an existing native address. Pass cMemoryOwn false for memory owned elsewhere so that
	 * delete will not free it.
	 */
	public KN_EmergencyConfigInfo(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Gives the raw address for passing to native calls, with 0 standing for a null wrapper.
	 */
	public static long getCPtr(KN_EmergencyConfigInfo obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	public void finalize() {
		delete();
	}

	/**
	 * synchronized so that an explicit delete and the one run from finalize cannot both pass the
	 * checks and free the struct twice.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				// Ownership is cleared before the free, so a repeated call skips the native
				// delete.
				swigCMemOwn = false;
				CdeApiJNI.delete_KN_EmergencyConfigInfo(swigCPtr);
			}
			// Zeroed whether or not this wrapper owned the memory, so a borrowed wrapper also
			// stops referring to the address.
			swigCPtr = 0;
		}
	}

	public void setChangeBitSet(long value) {
		CdeApiJNI.KN_EmergencyConfigInfo_changeBitSet_set(swigCPtr, this, value);
	}

	public long getChangeBitSet() {
		return CdeApiJNI.KN_EmergencyConfigInfo_changeBitSet_get(swigCPtr, this);
	}

	public void setEmrLocTimer(long value) {
		CdeApiJNI.KN_EmergencyConfigInfo_emrLocTimer_set(swigCPtr, this, value);
	}

	public long getEmrLocTimer() {
		return CdeApiJNI.KN_EmergencyConfigInfo_emrLocTimer_get(swigCPtr, this);
	}

	public void setEmrgCallMode(KN_EMERGENCY_CALL_MODE value) {
		// The enum is sent to native code as its int swigValue; a null value throws
		// NullPointerException here.
		CdeApiJNI.KN_EmergencyConfigInfo_emrgCallMode_set(swigCPtr, this, value.swigValue());
	}

	public KN_EMERGENCY_CALL_MODE getEmrgCallMode() {
		// swigToEnum throws IllegalArgumentException if the native field holds an int with no
		// matching constant.
		return KN_EMERGENCY_CALL_MODE.swigToEnum(CdeApiJNI.KN_EmergencyConfigInfo_emrgCallMode_get(swigCPtr, this));
	}

	public void setEmrgCancelReaonPopup(short value) {
		CdeApiJNI.KN_EmergencyConfigInfo_emrgCancelReaonPopup_set(swigCPtr, this, value);
	}

	public short getEmrgCancelReaonPopup() {
		return CdeApiJNI.KN_EmergencyConfigInfo_emrgCancelReaonPopup_get(swigCPtr, this);
	}

	/**
	 * Only the pointer value held by the wrapper is stored; a null wrapper is sent as 0.
	 */
	public void setEmrgDstNodeList(SWIGTYPE_p_p__KN_EmergencyDestinationNode value) {
		CdeApiJNI.KN_EmergencyConfigInfo_emrgDstNodeList_set(swigCPtr, this, SWIGTYPE_p_p__KN_EmergencyDestinationNode.getCPtr(value));
	}

	public SWIGTYPE_p_p__KN_EmergencyDestinationNode getEmrgDstNodeList() {
		long cPtr = CdeApiJNI.KN_EmergencyConfigInfo_emrgDstNodeList_get(swigCPtr, this);
		// The returned wrapper is built with ownership false, and a native 0 yields null rather
		// than a wrapper.
		return (cPtr == 0) ? null : new SWIGTYPE_p_p__KN_EmergencyDestinationNode(cPtr, false);
	}

	public void setEmrgDstType(KN_EMERGENCY_DESTINATION_TYPE value) {
		CdeApiJNI.KN_EmergencyConfigInfo_emrgDstType_set(swigCPtr, this, value.swigValue());
	}

	public KN_EMERGENCY_DESTINATION_TYPE getEmrgDstType() {
		return KN_EMERGENCY_DESTINATION_TYPE.swigToEnum(CdeApiJNI.KN_EmergencyConfigInfo_emrgDstType_get(swigCPtr, this));
	}

	public void setEmrgHardPTTMode(KN_EMERGENCY_HARD_KEY_MODE value) {
		CdeApiJNI.KN_EmergencyConfigInfo_emrgHardPTTMode_set(swigCPtr, this, value.swigValue());
	}

	public KN_EMERGENCY_HARD_KEY_MODE getEmrgHardPTTMode() {
		return KN_EMERGENCY_HARD_KEY_MODE.swigToEnum(CdeApiJNI.KN_EmergencyConfigInfo_emrgHardPTTMode_get(swigCPtr, this));
	}

	public void setEmrgTalkGrpSteeringMode(int value) {
		CdeApiJNI.KN_EmergencyConfigInfo_emrgTalkGrpSteeringMode_set(swigCPtr, this, value);
	}

	public int getEmrgTalkGrpSteeringMode() {
		return CdeApiJNI.KN_EmergencyConfigInfo_emrgTalkGrpSteeringMode_get(swigCPtr, this);
	}

	public void setIncomingEmrgAlertConfig(int value) {
		CdeApiJNI.KN_EmergencyConfigInfo_incomingEmrgAlertConfig_set(swigCPtr, this, value);
	}

	public int getIncomingEmrgAlertConfig() {
		return CdeApiJNI.KN_EmergencyConfigInfo_incomingEmrgAlertConfig_get(swigCPtr, this);
	}

	public void setOutgoingEmrgAlertConfig(int value) {
		CdeApiJNI.KN_EmergencyConfigInfo_outgoingEmrgAlertConfig_set(swigCPtr, this, value);
	}

	public int getOutgoingEmrgAlertConfig() {
		return CdeApiJNI.KN_EmergencyConfigInfo_outgoingEmrgAlertConfig_get(swigCPtr, this);
	}

	public void setSelfEmrgCancelFlag(short value) {
		CdeApiJNI.KN_EmergencyConfigInfo_selfEmrgCancelFlag_set(swigCPtr, this, value);
	}

	public short getSelfEmrgCancelFlag() {
		return CdeApiJNI.KN_EmergencyConfigInfo_selfEmrgCancelFlag_get(swigCPtr, this);
	}

	public void setSelfEmrgStartFlag(short value) {
		CdeApiJNI.KN_EmergencyConfigInfo_selfEmrgStartFlag_set(swigCPtr, this, value);
	}

	public short getSelfEmrgStartFlag() {
		return CdeApiJNI.KN_EmergencyConfigInfo_selfEmrgStartFlag_get(swigCPtr, this);
	}

	/**
	 * Allocates a fresh native struct and takes ownership, so delete or finalize frees it.
	 */
	public KN_EmergencyConfigInfo() {
		this(CdeApiJNI.new_KN_EmergencyConfigInfo(), true);
	}

}
