/*
 * Proxy for a native record of three string identifiers: conversation ID, message ID and
 * in-reply-to message ID. Each is read or written through CdeApiJNI on every call. The handle
 * fields are transient, so Java serialization never carries the native address. The no-argument
 * constructor owns its memory, while wrappers built with cMemoryOwn false leave freeing to whoever
 * owns the native record.
 */
package com.kn.jni;

public class KN_StatusMessageIDs {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_StatusMessageIDs(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_StatusMessageIDs obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Synchronized so that two threads cannot both see the owned flag set and free the same memory
    // twice.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_StatusMessageIDs(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getConversationID() {
    // Each getter goes back to native memory, so it reflects the record's current state; after
    // delete it passes a zero address.
    return CdeApiJNI.KN_StatusMessageIDs_conversationID_get(swigCPtr, this);
  }

  public String getInReplyToMessageID() {
    return CdeApiJNI.KN_StatusMessageIDs_inReplyToMessageID_get(swigCPtr, this);
  }

  public String getMessageID() {
    return CdeApiJNI.KN_StatusMessageIDs_messageID_get(swigCPtr, this);
  }

  public void setConversationID(String value) {
    CdeApiJNI.KN_StatusMessageIDs_conversationID_set(swigCPtr, this, value);
  }

  public void setInReplyToMessageID(String value) {
    CdeApiJNI.KN_StatusMessageIDs_inReplyToMessageID_set(swigCPtr, this, value);
  }

  public void setMessageID(String value) {
    CdeApiJNI.KN_StatusMessageIDs_messageID_set(swigCPtr, this, value);
  }

  public KN_StatusMessageIDs() {
    this(CdeApiJNI.new_KN_StatusMessageIDs(), true);
  }

}
