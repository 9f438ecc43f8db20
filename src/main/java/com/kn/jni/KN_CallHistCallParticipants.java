/*
 * Wraps a native call-history participants record: a type enum, a display name, an ad hoc
 * participant count and a nested union of identifiers. getU() ties these together by reading the
 * count first and passing it to the union wrapper. The union wrapper uses that count to size the
 * ID array it returns.
 */
package com.kn.jni;

public class KN_CallHistCallParticipants {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_CallHistCallParticipants(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_CallHistCallParticipants obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CallHistCallParticipants(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_CallHistCallParticipants() {
    this(CdeApiJNI.new_KN_CallHistCallParticipants(), true);
  }

  public KN_CallHistCallParticipants_u getU() {
    long cPtr = CdeApiJNI.KN_CallHistCallParticipants_u_get(swigCPtr, this);
    // The count is read now and stored in the union wrapper. For example, with 3 ad hoc
    // participants the wrapper later asks for 3 IDs, and a later setNumOfAdhocParticipants does
    // not change wrappers already returned.
    return (cPtr == 0) ? null : new KN_CallHistCallParticipants_u(cPtr, getNumOfAdhocParticipants(), false);
  }

  public KN_CALL_HIST_CALL_PARTICIPANTS_TYPE getType() {
    // The native int becomes a KN_CALL_HIST_CALL_PARTICIPANTS_TYPE constant through swigToEnum.
    return KN_CALL_HIST_CALL_PARTICIPANTS_TYPE.swigToEnum(CdeApiJNI.KN_CallHistCallParticipants_type_get(swigCPtr, this));
  }

  public void setType(KN_CALL_HIST_CALL_PARTICIPANTS_TYPE value) {
    CdeApiJNI.KN_CallHistCallParticipants_type_set(swigCPtr, this, value.swigValue());
  }

  public long getNumOfAdhocParticipants() {
    return CdeApiJNI.KN_CallHistCallParticipants_numOfAdhocParticipants_get(swigCPtr, this);
  }

  public void setNumOfAdhocParticipants(long value) {
    // Changing the count affects only union wrappers obtained from getU() after this call.
    CdeApiJNI.KN_CallHistCallParticipants_numOfAdhocParticipants_set(swigCPtr, this, value);
  }

  public String getDisplayName() {
    return CdeApiJNI.KN_CallHistCallParticipants_displayName_get(swigCPtr, this);
  }

  public void setDisplayName(String value) {
    CdeApiJNI.KN_CallHistCallParticipants_displayName_set(swigCPtr, this, value);
  }

}
