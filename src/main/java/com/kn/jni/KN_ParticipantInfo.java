/*
 * Wraps a participant record holding a contact id and a group id, each read or written through
 * CdeApiJNI on every call rather than cached in Java.
 */
package com.kn.jni;

public class KN_ParticipantInfo {
  /**
   * Transient keeps the handle and the ownership flag out of Java serialization.
   */
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_ParticipantInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Ownership is cleared before the free call and the handle is zeroed after it, so a repeated
   * delete or a later finalize skips the free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_ParticipantInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_ParticipantInfo() {
    this(CdeApiJNI.new_KN_ParticipantInfo(), true);
  }

  public static long getCPtr(KN_ParticipantInfo objReference) {
    return (objReference == null)?0: objReference.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public String getContactID() {
    return CdeApiJNI.KN_ParticipantInfo_contactID_get(swigCPtr, this);
  }

  public String getGroupID() {
    return CdeApiJNI.KN_ParticipantInfo_groupID_get(swigCPtr, this);
  }

  public void setContactID(String contactID) {
    CdeApiJNI.KN_ParticipantInfo_contactID_set(swigCPtr, this, contactID);
  }

  public void setGroupID(String groupID) {
    CdeApiJNI.KN_ParticipantInfo_groupID_set(swigCPtr, this, groupID);
  }

}
