/*
 * Proxy for a native status-message text record with three generic-string fields: form text, long
 * description and short description. Each getter wraps the native field address as a non-owning
 * KN_GenericString, or returns null for address 0. Each setter passes a KN_GenericString's address
 * and the object itself to native code. It is reached from KN_StatusMessageValue.getStatusMsgText.
 */
package com.kn.jni;

public class KN_StatusMessageText {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_StatusMessageText(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_StatusMessageText obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A second call finds the address already zero and returns at once.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_StatusMessageText(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_GenericString getFormText() {
    long cPtr = CdeApiJNI.KN_StatusMessageText_formText_get(swigCPtr, this);
    // The wrapper does not own the string, so deleting it leaves the native text in place.
    return (cPtr == 0) ? null : new KN_GenericString(cPtr, false);
  }

  public KN_GenericString getLongDescText() {
    long cPtr = CdeApiJNI.KN_StatusMessageText_longDescText_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_GenericString(cPtr, false);
  }

  public KN_GenericString getShortDescText() {
    long cPtr = CdeApiJNI.KN_StatusMessageText_shortDescText_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_GenericString(cPtr, false);
  }

  public void setFormText(KN_GenericString value) {
    // A null argument is sent as address 0 through getCPtr.
    CdeApiJNI.KN_StatusMessageText_formText_set(swigCPtr, this, KN_GenericString.getCPtr(value), value);
  }

  public void setLongDescText(KN_GenericString value) {
    CdeApiJNI.KN_StatusMessageText_longDescText_set(swigCPtr, this, KN_GenericString.getCPtr(value), value);
  }

  public void setShortDescText(KN_GenericString value) {
    CdeApiJNI.KN_StatusMessageText_shortDescText_set(swigCPtr, this, KN_GenericString.getCPtr(value), value);
  }

  public KN_StatusMessageText() {
    // This allocates and owns a new native text record.
    this(CdeApiJNI.new_KN_StatusMessageText(), true);
  }

}
