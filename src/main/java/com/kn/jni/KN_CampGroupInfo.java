/*
 * Mirrors a native record pairing a group id string with a camping state, read and written through
 * CdeApiJNI calls on this record's address; the no-argument constructor allocates an owned record
 * that delete or finalize frees.
 */
package com.kn.jni;

public class KN_CampGroupInfo {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_CampGroupInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_CampGroupInfo obj) {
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
        CdeApiJNI.delete_KN_CampGroupInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getGroupID() {
    return CdeApiJNI.KN_CampGroupInfo_groupID_get(swigCPtr, this);
  }

  public KN_CAMPING_STATE getCampState() {
    return KN_CAMPING_STATE.swigToEnum(CdeApiJNI.KN_CampGroupInfo_campState_get(swigCPtr, this));
  }

  public void setGroupID(String groupID) {
    CdeApiJNI.KN_CampGroupInfo_groupID_set(swigCPtr, this, groupID);
  }

  public void setCampState(KN_CAMPING_STATE campState) {
    // campState.swigValue() is evaluated in Java, so null throws NullPointerException before the
    // native setter runs.
    CdeApiJNI.KN_CampGroupInfo_campState_set(swigCPtr, this, campState.swigValue());
  }

  public KN_CampGroupInfo() {
    this(CdeApiJNI.new_KN_CampGroupInfo(), true);
  }

}
