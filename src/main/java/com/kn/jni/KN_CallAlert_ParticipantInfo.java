/*
 * Wraps a native participant block that holds a list of member identities and a separate count.
 * The list comes back only as an opaque pointer wrapper with no element access. The two setters
 * are independent, so keeping list and count consistent is up to the caller.
 */
package com.kn.jni;

public class KN_CallAlert_ParticipantInfo {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_CallAlert_ParticipantInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_CallAlert_ParticipantInfo obj) {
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
        CdeApiJNI.delete_KN_CallAlert_ParticipantInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_CallAlert_ParticipantInfo() {
    this(CdeApiJNI.new_KN_CallAlert_ParticipantInfo(), true);
  }

  public SWIGTYPE_p_p__KN_MemberIdentity getParticipantList() {
    // The opaque wrapper is non-owning; a 0 list address yields null.
    long cPtr = CdeApiJNI.KN_CallAlert_ParticipantInfo_participantList_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p__KN_MemberIdentity(cPtr, false);
  }

  public void setParticipantList(SWIGTYPE_p_p__KN_MemberIdentity value) {
    // Only the address is stored; the count field is not updated to match.
    CdeApiJNI.KN_CallAlert_ParticipantInfo_participantList_set(swigCPtr, this, SWIGTYPE_p_p__KN_MemberIdentity.getCPtr(value));
  }

  public int getNumOfParticipants() {
    // Returned as an int straight from the native field, with no check against the list.
    return CdeApiJNI.KN_CallAlert_ParticipantInfo_numOfParticipants_get(swigCPtr, this);
  }

  public void setNumOfParticipants(int value) {
    CdeApiJNI.KN_CallAlert_ParticipantInfo_numOfParticipants_set(swigCPtr, this, value);
  }

}
