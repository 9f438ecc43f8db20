/*
 * Wraps a native union nested in a call-alert record, exposing a participant block and a group
 * block as non-owning wrappers. Nothing here tracks which member holds data; each getter simply
 * asks the native side for that member's address.
 */
package com.kn.jni;

public class KN_CallAlertInfo_u {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_CallAlertInfo_u(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_CallAlertInfo_u obj) {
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
        CdeApiJNI.delete_KN_CallAlertInfo_u(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_CallAlertInfo_u() {
    // Allocates a standalone union that this wrapper owns and frees in delete().
    this(CdeApiJNI.new_KN_CallAlertInfo_u(), true);
  }

  public KN_CallAlert_ParticipantInfo getParticipantsInfo() {
    long cPtr = CdeApiJNI.KN_CallAlertInfo_u_participantsInfo_get(swigCPtr, this);
    // Ownership false: the participant block stays with whoever owns this union.
    return (cPtr == 0) ? null : new KN_CallAlert_ParticipantInfo(cPtr, false);
  }

  public void setParticipantsInfo(KN_CallAlert_ParticipantInfo value) {
    // A null value passes address 0 together with a null wrapper.
    CdeApiJNI.KN_CallAlertInfo_u_participantsInfo_set(swigCPtr, this, KN_CallAlert_ParticipantInfo.getCPtr(value), value);
  }

  public KN_CallAlert_GroupInfo getGroupInfo() {
    long cPtr = CdeApiJNI.KN_CallAlertInfo_u_groupInfo_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_CallAlert_GroupInfo(cPtr, false);
  }

  public void setGroupInfo(KN_CallAlert_GroupInfo value) {
    CdeApiJNI.KN_CallAlertInfo_u_groupInfo_set(swigCPtr, this, KN_CallAlert_GroupInfo.getCPtr(value), value);
  }

}
