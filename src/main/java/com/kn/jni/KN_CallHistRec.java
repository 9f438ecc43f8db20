/*
 * Wraps a native call-history record: direction, caller name and party ID, duration, timestamp,
 * record ID, flags, thread ID, record type and two nested status-message blocks. Scalars and
 * strings come back as Java values that do not change when the native field is set later. The two
 * nested blocks come back as wrappers that do not own their memory. An owned record is freed once,
 * by delete() or finalize(), and afterwards the accessors pass address 0 to native code.
 */
package com.kn.jni;

public class KN_CallHistRec {
  /**
   * Native record address, 0 once delete() has run.
   */
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_CallHistRec(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_CallHistRec obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The ownership flag is cleared before the native free, so a repeated or concurrent call
    // cannot free twice.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CallHistRec(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_CallHistRec() {
    // This constructor takes ownership, so delete() and finalization free the allocated struct.
    this(CdeApiJNI.new_KN_CallHistRec(), true);
  }

  public KN_CALL_HIST_REC_DIR getCallDir() {
    // The native int becomes a KN_CALL_HIST_REC_DIR constant through swigToEnum.
    return KN_CALL_HIST_REC_DIR.swigToEnum(CdeApiJNI.KN_CallHistRec_callDir_get(swigCPtr, this));
  }

  public void setCallDir(KN_CALL_HIST_REC_DIR value) {
    // A null direction throws NullPointerException from swigValue() before the native call.
    CdeApiJNI.KN_CallHistRec_callDir_set(swigCPtr, this, value.swigValue());
  }

  public String getCallerName() {
    return CdeApiJNI.KN_CallHistRec_callerName_get(swigCPtr, this);
  }

  public void setCallerName(String value) {
    CdeApiJNI.KN_CallHistRec_callerName_set(swigCPtr, this, value);
  }

  public String getCallingPartyId() {
    return CdeApiJNI.KN_CallHistRec_callingPartyId_get(swigCPtr, this);
  }

  public void setCallingPartyId(String value) {
    CdeApiJNI.KN_CallHistRec_callingPartyId_set(swigCPtr, this, value);
  }

  public long getDurationInSecs() {
    // Read fresh from native memory on each call; nothing is cached in this wrapper.
    return CdeApiJNI.KN_CallHistRec_durationInSecs_get(swigCPtr, this);
  }

  public void setDurationInSecs(long value) {
    CdeApiJNI.KN_CallHistRec_durationInSecs_set(swigCPtr, this, value);
  }

  public long getTimeStamp() {
    return CdeApiJNI.KN_CallHistRec_timeStamp_get(swigCPtr, this);
  }

  public void setTimeStamp(long value) {
    CdeApiJNI.KN_CallHistRec_timeStamp_set(swigCPtr, this, value);
  }

  public long getId() {
    return CdeApiJNI.KN_CallHistRec_id_get(swigCPtr, this);
  }

  public void setId(long value) {
    CdeApiJNI.KN_CallHistRec_id_set(swigCPtr, this, value);
  }

  public KN_CALL_HIST_REC_FLAGS getFlags() {
    // The native int becomes one KN_CALL_HIST_REC_FLAGS constant through swigToEnum.
    return KN_CALL_HIST_REC_FLAGS.swigToEnum(CdeApiJNI.KN_CallHistRec_flags_get(swigCPtr, this));
  }

  public void setFlags(KN_CALL_HIST_REC_FLAGS value) {
    // A null flags value throws NullPointerException before the native call.
    CdeApiJNI.KN_CallHistRec_flags_set(swigCPtr, this, value.swigValue());
  }

  public String getThreadId() {
    return CdeApiJNI.KN_CallHistRec_threadId_get(swigCPtr, this);
  }

  public void setThreadId(String value) {
    CdeApiJNI.KN_CallHistRec_threadId_set(swigCPtr, this, value);
  }

  public KN_CALL_HIST_REC_TYPE getRecordType() {
    return KN_CALL_HIST_REC_TYPE.swigToEnum(CdeApiJNI.KN_CallHistRec_recordType_get(swigCPtr, this));
  }

  public void setRecordType(KN_CALL_HIST_REC_TYPE value) {
    CdeApiJNI.KN_CallHistRec_recordType_set(swigCPtr, this, value.swigValue());
  }

  public KN_StatusMessageValue getStatusMessageValue() {
    long cPtr = CdeApiJNI.KN_CallHistRec_statusMessageValue_get(swigCPtr, this);
    // Non-owning view into this record; a 0 address yields null.
    return (cPtr == 0) ? null : new KN_StatusMessageValue(cPtr, false);
  }

  public void setStatusMessageValue(KN_StatusMessageValue value) {
    // Passes the block's address and the wrapper itself; null passes address 0.
    CdeApiJNI.KN_CallHistRec_statusMessageValue_set(swigCPtr, this, KN_StatusMessageValue.getCPtr(value), value);
  }

  public KN_StatusMessageIDs getStatusMessageID() {
    long cPtr = CdeApiJNI.KN_CallHistRec_statusMessageID_get(swigCPtr, this);
    // Non-owning as well, so deleting the returned wrapper frees nothing.
    return (cPtr == 0) ? null : new KN_StatusMessageIDs(cPtr, false);
  }

  public void setStatusMessageID(KN_StatusMessageIDs value) {
    CdeApiJNI.KN_CallHistRec_statusMessageID_set(swigCPtr, this, KN_StatusMessageIDs.getCPtr(value), value);
  }

}
