/*
 * Proxy for a native status-message record. The record combines an originator identity, message
 * IDs, location, participant info and type, a message value and an event timestamp. Nested struct
 * getters wrap the native sub-object address without ownership, or return null when that address
 * is zero. Setters pass both the nested object's address and the Java object to CdeApiJNI. Enum
 * fields cross as ints through swigValue and swigToEnum. KN_StatusMessageIDs and
 * KN_StatusMessageValue, defined alongside, are two of the nested types.
 */
package com.kn.jni;

public class KN_StatusMessageInfo {
  /**
   * The handle is transient, so it is dropped by Java serialization.
   */
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_StatusMessageInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_StatusMessageInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Freeing is limited to owned memory, and nested wrappers handed out by the getters never free
    // anything themselves.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_StatusMessageInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long getEvent_timeStamp() {
    // The timestamp is returned as the raw long from native code, with no conversion here.
    return CdeApiJNI.KN_StatusMessageInfo_event_timeStamp_get(swigCPtr, this);
  }

  public KN_MemberIdentity getOriginator() {
    long cPtr = CdeApiJNI.KN_StatusMessageInfo_originator_get(swigCPtr, this);
    // The wrapper is created with ownership false, so its delete or finalize never frees the
    // native originator.
    return (cPtr == 0) ? null : new KN_MemberIdentity(cPtr, false);
  }

  public KN_StatusMessageIDs getSmID() {
    long cPtr = CdeApiJNI.KN_StatusMessageInfo_smID_get(swigCPtr, this);
    // The same non-owning rule applies; a zero address yields null rather than an empty wrapper.
    return (cPtr == 0) ? null : new KN_StatusMessageIDs(cPtr, false);
  }

  public KN_LocationInfo getSmLocationInfo() {
    long cPtr = CdeApiJNI.KN_StatusMessageInfo_smLocationInfo_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_LocationInfo(cPtr, false);
  }

  public KN_ParticipantInfo getSmParticipantInfo() {
    long cPtr = CdeApiJNI.KN_StatusMessageInfo_smParticipantInfo_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_ParticipantInfo(cPtr, false);
  }

  public KN_STATUSMESSAGE_PARTICIPANT_TYPE getSmParticipantType() {
    // swigToEnum throws IllegalArgumentException for a native code with no matching
    // participant-type constant.
    return KN_STATUSMESSAGE_PARTICIPANT_TYPE.swigToEnum(CdeApiJNI.KN_StatusMessageInfo_smParticipantType_get(swigCPtr, this));
  }

  public KN_StatusMessageValue getSmValue() {
    long cPtr = CdeApiJNI.KN_StatusMessageInfo_smValue_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_StatusMessageValue(cPtr, false);
  }

  public void setEvent_timeStamp(long value) {
    CdeApiJNI.KN_StatusMessageInfo_event_timeStamp_set(swigCPtr, this, value);
  }

  public void setOriginator(KN_MemberIdentity value) {
    // A null value is sent as address 0. The Java object is passed alongside so the native side
    // receives the wrapper too.
    CdeApiJNI.KN_StatusMessageInfo_originator_set(swigCPtr, this, KN_MemberIdentity.getCPtr(value), value);
  }

  public void setSmID(KN_StatusMessageIDs value) {
    CdeApiJNI.KN_StatusMessageInfo_smID_set(swigCPtr, this, KN_StatusMessageIDs.getCPtr(value), value);
  }

  public void setSmLocationInfo(KN_LocationInfo value) {
    CdeApiJNI.KN_StatusMessageInfo_smLocationInfo_set(swigCPtr, this, KN_LocationInfo.getCPtr(value), value);
  }

  public void setSmParticipantInfo(KN_ParticipantInfo value) {
    CdeApiJNI.KN_StatusMessageInfo_smParticipantInfo_set(swigCPtr, this, KN_ParticipantInfo.getCPtr(value), value);
  }

  public void setSmParticipantType(KN_STATUSMESSAGE_PARTICIPANT_TYPE value) {
    // A null enum throws NullPointerException here before any native call.
    CdeApiJNI.KN_StatusMessageInfo_smParticipantType_set(swigCPtr, this, value.swigValue());
  }

  public void setSmValue(KN_StatusMessageValue value) {
    // Like the other struct setters, this hands over the address of a KN_StatusMessageValue, which
    // may itself be an element obtained from a KN_StatusMessageValue_Array.
    CdeApiJNI.KN_StatusMessageInfo_smValue_set(swigCPtr, this, KN_StatusMessageValue.getCPtr(value), value);
  }

  public KN_StatusMessageInfo() {
    // This allocates a fresh native record that this proxy owns and frees on delete.
    this(CdeApiJNI.new_KN_StatusMessageInfo(), true);
  }

}
