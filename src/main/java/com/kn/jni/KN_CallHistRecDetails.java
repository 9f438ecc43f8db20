/*
 * Wraps a native record that pairs one call-history record with its participants record, and is
 * how Java reaches both. Both getters return non-owning wrappers, so deleting them frees nothing;
 * the memory stays with whoever owns this details record.
 */
package com.kn.jni;

public class KN_CallHistRecDetails {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_CallHistRecDetails(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_CallHistRecDetails obj) {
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
        CdeApiJNI.delete_KN_CallHistRecDetails(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_CallHistRecDetails() {
    // This wrapper owns the newly allocated native struct, so delete() frees it.
    this(CdeApiJNI.new_KN_CallHistRecDetails(), true);
  }

  public KN_CallHistRec getCallRec() {
    long cPtr = CdeApiJNI.KN_CallHistRecDetails_callRec_get(swigCPtr, this);
    // For example, getCallRec().delete() only zeroes that view's address, because the view is
    // built with ownership false.
    return (cPtr == 0) ? null : new KN_CallHistRec(cPtr, false);
  }

  public void setCallRec(KN_CallHistRec value) {
    // A null value passes address 0 and a null wrapper.
    CdeApiJNI.KN_CallHistRecDetails_callRec_set(swigCPtr, this, KN_CallHistRec.getCPtr(value), value);
  }

  public KN_CallHistCallParticipants getParticipants() {
    long cPtr = CdeApiJNI.KN_CallHistRecDetails_participants_get(swigCPtr, this);
    // From this participants wrapper, getU() then yields the ID union sized by the ad hoc count.
    return (cPtr == 0) ? null : new KN_CallHistCallParticipants(cPtr, false);
  }

  public void setParticipants(KN_CallHistCallParticipants value) {
    CdeApiJNI.KN_CallHistRecDetails_participants_set(swigCPtr, this, KN_CallHistCallParticipants.getCPtr(value), value);
  }

}
