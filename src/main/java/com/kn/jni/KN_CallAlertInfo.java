/*
 * Holds a native call-alert record behind a long address and reads or writes each field through
 * static native methods in CdeApiJNI. Enum fields cross as ints, converted with swigToEnum and
 * swigValue. Strings cross as Java strings. Nested structures come back as new wrappers that do
 * not own their memory. The no-argument constructor allocates a record that this object owns, and
 * delete() frees it; finalize() also calls delete(). After delete(), every accessor passes address
 * 0 to the native side.
 */
package com.kn.jni;

public class KN_CallAlertInfo {
  /**
   * Address of the native record; 0 means none, either never set or cleared by delete().
   */
  private long swigCPtr;
  /**
   * True when this wrapper must free the native record; delete() clears it before freeing, so the
   * free happens at most once.
   */
  public boolean swigCMemOwn;

  public KN_CallAlertInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so setters given null hand address 0 to the native side.
   */
  public static long getCPtr(KN_CallAlertInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * Idempotent: the first call frees an owned record and zeroes the address, and later calls see 0
   * and do nothing. A non-owning wrapper only has its address zeroed. Synchronized so that
   * finalize() and an explicit call cannot both free the record.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CallAlertInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_CallAlertInfo() {
    this(CdeApiJNI.new_KN_CallAlertInfo(), true);
  }

  public KN_CALL_ALERT_TYPE getCallAlertType() {
    // The native int is mapped back to a KN_CALL_ALERT_TYPE constant by swigToEnum.
    return KN_CALL_ALERT_TYPE.swigToEnum(CdeApiJNI.KN_CallAlertInfo_callAlertType_get(swigCPtr, this));
  }

  public void setCallAlertType(KN_CALL_ALERT_TYPE value) {
    // The arguments are evaluated before the native call, so a null value throws
    // NullPointerException from swigValue() without touching native memory.
    CdeApiJNI.KN_CallAlertInfo_callAlertType_set(swigCPtr, this, value.swigValue());
  }

  public KN_CALL_TYPE getCallType() {
    return KN_CALL_TYPE.swigToEnum(CdeApiJNI.KN_CallAlertInfo_callType_get(swigCPtr, this));
  }

  public void setCallType(KN_CALL_TYPE value) {
    CdeApiJNI.KN_CallAlertInfo_callType_set(swigCPtr, this, value.swigValue());
  }

  public String getSessionId() {
    return CdeApiJNI.KN_CallAlertInfo_sessionId_get(swigCPtr, this);
  }

  public void setSessionId(String value) {
    CdeApiJNI.KN_CallAlertInfo_sessionId_set(swigCPtr, this, value);
  }

  public KN_MemberIdentity getCallOriginator() {
    long cPtr = CdeApiJNI.KN_CallAlertInfo_callOriginator_get(swigCPtr, this);
    // Built with ownership false, so this wrapper never frees the originator; a 0 address yields
    // null.
    return (cPtr == 0) ? null : new KN_MemberIdentity(cPtr, false);
  }

  public void setCallOriginator(KN_MemberIdentity value) {
    // Passes both the address from getCPtr and the wrapper itself; a null value becomes address 0.
    CdeApiJNI.KN_CallAlertInfo_callOriginator_set(swigCPtr, this, KN_MemberIdentity.getCPtr(value), value);
  }

  public KN_CallAlertInfo_u getU() {
    long cPtr = CdeApiJNI.KN_CallAlertInfo_u_get(swigCPtr, this);
    // Returns a non-owning view of the nested union; its delete() only zeroes its own address and
    // leaves the memory to this record's owner.
    return (cPtr == 0) ? null : new KN_CallAlertInfo_u(cPtr, false);
  }

  public SWIGTYPE_p_unsigned_char getReason() {
    long cPtr = CdeApiJNI.KN_CallAlertInfo_reason_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public void setReason(SWIGTYPE_p_unsigned_char value) {
    // Unlike the struct setters, this passes only the raw address, not the wrapper object.
    CdeApiJNI.KN_CallAlertInfo_reason_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_unsigned_char getStart_timeSTamp() {
    long cPtr = CdeApiJNI.KN_CallAlertInfo_start_timeSTamp_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public void setStart_timeSTamp(SWIGTYPE_p_unsigned_char value) {
    CdeApiJNI.KN_CallAlertInfo_start_timeSTamp_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_unsigned_char getEvent_timeStamp() {
    long cPtr = CdeApiJNI.KN_CallAlertInfo_event_timeStamp_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public void setEvent_timeStamp(SWIGTYPE_p_unsigned_char value) {
    CdeApiJNI.KN_CallAlertInfo_event_timeStamp_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

}
