/*
 * Mirrors a native string buffer record with three fields: pbuf text, bufSize and bufLen, each
 * read and written through CdeApiJNI using the stored native address. The native record is
 * released only when this wrapper owns it, as with the no-argument constructor. A wrapper built
 * with false only borrows an address.
 */
package com.kn.jni;

public class KN_GenericString {
  private long swigCPtr;
  public boolean swigCMemOwn;
  
  public KN_GenericString(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_GenericString obj) {
    // Returns 0 for a null wrapper, and that 0 is what array setters pass to native code for a
    // missing element.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free, so a second delete() cannot free the same
        // address again.
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_GenericString(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPbuf(String value) {
    CdeApiJNI.KN_GenericString_pbuf_set(swigCPtr, this, value);
  }

  public String getPbuf() {
    return CdeApiJNI.KN_GenericString_pbuf_get(swigCPtr, this);
  }

  public void setBufSize(int value) {
    CdeApiJNI.KN_GenericString_bufSize_set(swigCPtr, this, value);
  }

  public int getBufSize() {
    return CdeApiJNI.KN_GenericString_bufSize_get(swigCPtr, this);
  }

  public void setBufLen(int value) {
    CdeApiJNI.KN_GenericString_bufLen_set(swigCPtr, this, value);
  }

  public int getBufLen() {
    return CdeApiJNI.KN_GenericString_bufLen_get(swigCPtr, this);
  }

  /**
   * Passes true for ownership, so delete() and finalize() call
   * delete_KN_GenericString on this allocation.
   */
  public KN_GenericString() {
    this(CdeApiJNI.new_KN_GenericString(), true);
  }

}
