/*
 * Mirrors a native message session record of conversation, message and object IDs; each string
 * accessor hands the stored address with this object to CdeApiJNI. The no-argument constructor
 * allocates an owned record and delete frees it once, after which the address is 0.
 */
package com.kn.jni;

public class KN_MIMessageSessionInfo {
  private transient long swigCPtr;
  /**
   * Public and writable: if it is false when delete runs, delete only zeroes the address and frees
   * nothing.
   */
  public transient boolean swigCMemOwn;

  public KN_MIMessageSessionInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_MIMessageSessionInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Checking the address first makes repeat calls do nothing.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if (swigCMemOwn) { 
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_MIMessageSessionInfo(swigCPtr);
      }
      swigCPtr = 0; 
    }
  }

  public void setSConversationID(String value) {
    CdeApiJNI.KN_MIMessageSessionInfo_sConversationID_set(swigCPtr, this, value);
  }

  public String getSConversationID() {
    return CdeApiJNI.KN_MIMessageSessionInfo_sConversationID_get(swigCPtr, this);
  }

  public void setSMessageID(String value) {
    CdeApiJNI.KN_MIMessageSessionInfo_sMessageID_set(swigCPtr, this, value);
  }

  public String getSMessageID() {
    return CdeApiJNI.KN_MIMessageSessionInfo_sMessageID_get(swigCPtr, this);
  }

  public void setSObjectID(String value) {
    CdeApiJNI.KN_MIMessageSessionInfo_sObjectID_set(swigCPtr, this, value);
  }

  public String getSObjectID() {
    return CdeApiJNI.KN_MIMessageSessionInfo_sObjectID_get(swigCPtr, this);
  }

  public KN_MIMessageSessionInfo() {
    this(CdeApiJNI.new_KN_MIMessageSessionInfo(), true);
  }

}
