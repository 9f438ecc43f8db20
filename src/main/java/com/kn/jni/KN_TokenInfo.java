/*
 * Wraps a native token record with an integer expiry, an integer length and a string token, each
 * read and written directly through CdeApiJNI using the held pointer.
 */
package com.kn.jni;

public class KN_TokenInfo {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_TokenInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_TokenInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Frees the record only when this wrapper owns it, then zeroes the pointer so repeated calls and
   * the later finalize do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_TokenInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setITokenExpiry(int value) {
    CdeApiJNI.KN_TokenInfo_iTokenExpiry_set(swigCPtr, this, value);
  }

  public int getITokenExpiry() {
    return CdeApiJNI.KN_TokenInfo_iTokenExpiry_get(swigCPtr, this);
  }

  public void setITokenLength(int value) {
    CdeApiJNI.KN_TokenInfo_iTokenLength_set(swigCPtr, this, value);
  }

  public int getITokenLength() {
    return CdeApiJNI.KN_TokenInfo_iTokenLength_get(swigCPtr, this);
  }

  public void setPToken(String value) {
    CdeApiJNI.KN_TokenInfo_pToken_set(swigCPtr, this, value);
  }

  public String getPToken() {
    return CdeApiJNI.KN_TokenInfo_pToken_get(swigCPtr, this);
  }

  /**
   * Allocates a new owned record; the (long, boolean) constructor instead wraps a pointer obtained
   * elsewhere, and passing false there leaves freeing to the other owner.
   */
  public KN_TokenInfo() {
    this(CdeApiJNI.new_KN_TokenInfo(), true);
  }

}
