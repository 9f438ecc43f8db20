/*
 * Stores session details for a data message behind a handle: a short application ID, three strings
 * (conversation, reply-to and message ID) and a nested KN_ExtApplicationID, each read or written
 * by a CdeApiJNI call keyed by that handle. The no-argument constructor creates a record and owns
 * it. The two-argument constructor adopts a handle with whatever ownership the caller gives.
 * delete, which finalize also calls, frees an owned record at most once and then zeroes the
 * handle.
 */
package com.kn.jni;

public class KN_DataMessageSessionInfo {
  /**
   * A value of 0 means there is no record. The field is transient, so Java serialization skips it.
   */
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_DataMessageSessionInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * The method is synchronized, and ownership is cleared before the free call. A second or
   * concurrent delete therefore does nothing.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_DataMessageSessionInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public short getApplicationID() {
    return CdeApiJNI.KN_DataMessageSessionInfo_ApplicationID_get(swigCPtr, this);
  }

  public String getSConversationID() {
    return CdeApiJNI.KN_DataMessageSessionInfo_sConversationID_get(swigCPtr, this);
  }

  public String getSInReplyToMessageID() {
    return CdeApiJNI.KN_DataMessageSessionInfo_sInReplyToMessageID_get(swigCPtr, this);
  }

  public String getSMessageID() {
    return CdeApiJNI.KN_DataMessageSessionInfo_sMessageID_get(swigCPtr, this);
  }

  /**
   * The returned wrapper does not own the nested value, so dropping it never frees anything; a 0
   * handle gives null.
   */
  public KN_ExtApplicationID getSExtApplicationID() {
    long cPtr = CdeApiJNI.KN_DataMessageSessionInfo_sExtApplicationID_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_ExtApplicationID(cPtr, false);
  }
  
  public KN_DataMessageSessionInfo() {
    this(CdeApiJNI.new_KN_DataMessageSessionInfo(), true);
  }

  public void setApplicationID(short value) {
    CdeApiJNI.KN_DataMessageSessionInfo_ApplicationID_set(swigCPtr, this, value);
  }

  public void setSConversationID(String value) {
    CdeApiJNI.KN_DataMessageSessionInfo_sConversationID_set(swigCPtr, this, value);
  }

  public void setSInReplyToMessageID(String value) {
    CdeApiJNI.KN_DataMessageSessionInfo_sInReplyToMessageID_set(swigCPtr, this, value);
  }

  public void setSMessageID(String value) {
    CdeApiJNI.KN_DataMessageSessionInfo_sMessageID_set(swigCPtr, this, value);
  }

  public void setSExtApplicationID(KN_ExtApplicationID value) {
    CdeApiJNI.KN_DataMessageSessionInfo_sExtApplicationID_set(swigCPtr, this, KN_ExtApplicationID.getCPtr(value), value);
  }

  public static long getCPtr(KN_DataMessageSessionInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

}
