/*
 * Wraps a pager message record held behind a long handle; its message content and sender id are
 * read or written through CdeApiJNI on every call. A wrapper made with the no-argument constructor
 * owns the record and frees it on delete or finalize.
 */
package com.kn.jni;

public class KN_PagerMsgInfo {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_PagerMsgInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Frees the record only when this wrapper owns it, then zeroes the handle so that later calls,
   * including the one from finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_PagerMsgInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_PagerMsgInfo() {
    this(CdeApiJNI.new_KN_PagerMsgInfo(), true);
  }

  public static long getCPtr(KN_PagerMsgInfo objReference) {
    return (objReference == null)?0: objReference.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public String getMessageContent() {
    return CdeApiJNI.KN_PagerMsgInfo_messageContent_get(swigCPtr, this);
  }

  public String getPSenderId() {
    return CdeApiJNI.KN_PagerMsgInfo_pSenderId_get(swigCPtr, this);
  }

  public void setMessageContent(String messageContent) {
    CdeApiJNI.KN_PagerMsgInfo_messageContent_set(swigCPtr, this, messageContent);
  }

  public void setPSenderId(String pSenderId) {
    CdeApiJNI.KN_PagerMsgInfo_pSenderId_set(swigCPtr, this, pSenderId);
  }

}
