/*
 * Wraps the native union of call-history participant identifiers: a contact ID, a group ID, or an
 * array of ad hoc participant IDs. The array length comes from outside this union: the wrapper
 * keeps it in its own size field, filled in by KN_CallHistCallParticipants.getU().
 */
package com.kn.jni;

public class KN_CallHistCallParticipants_u {
  private long swigCPtr;
  public boolean swigCMemOwn;
  /**
   * Number of ad hoc IDs to read; 0 when built by the no-argument constructor.
   */
  private long size;

  public KN_CallHistCallParticipants_u(long cPtr, long _size, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
    size = _size;
  }

  public static long getCPtr(KN_CallHistCallParticipants_u obj) {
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
        CdeApiJNI.delete_KN_CallHistCallParticipants_u(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_CallHistCallParticipants_u() {
    // Size 0 here, so getAdhocCallParticipantIds asks for no entries unless the wrapper came from
    // getU().
    this(CdeApiJNI.new_KN_CallHistCallParticipants_u(), 0, true);

  }

  public String getContactId() {
    return CdeApiJNI.KN_CallHistCallParticipants_u_contactId_get(swigCPtr, this);
  }

  public void setContactId(String value) {
    CdeApiJNI.KN_CallHistCallParticipants_u_contactId_set(swigCPtr, this, value);
  }

  public String getGroupId() {
    return CdeApiJNI.KN_CallHistCallParticipants_u_groupId_get(swigCPtr, this);
  }

  public void setGroupId(String value) {
    CdeApiJNI.KN_CallHistCallParticipants_u_groupId_set(swigCPtr, this, value);
  }

  public String[] getAdhocCallParticipantIds() {
    // size is narrowed to int for the native call; with size 3 the native side is asked for 3 IDs.
    return CdeApiJNI.KN_CallHistCallParticipants_u_adhocCallParticipantIds_get(swigCPtr, (int)size,this);
  }

  public void setAdhocCallParticipantIds(SWIGTYPE_p_a_100__char value) {
    // Takes an opaque array pointer rather than a String[], and leaves size unchanged.
    CdeApiJNI.KN_CallHistCallParticipants_u_adhocCallParticipantIds_set(swigCPtr, this, SWIGTYPE_p_a_100__char.getCPtr(value));
  }

}
