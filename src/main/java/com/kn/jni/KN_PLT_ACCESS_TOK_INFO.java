/*
 * Wraps a native structure that pairs a buffer length with an access-token string, both read and
 * written through CdeApiJNI on the stored pointer. Ownership and release work as in the other
 * wrappers: the no-argument constructor owns its structure, and delete frees it once.
 */
package com.kn.jni;

public class KN_PLT_ACCESS_TOK_INFO {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public KN_PLT_ACCESS_TOK_INFO(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_PLT_ACCESS_TOK_INFO(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * The length is a separate field. setPAccessTokenBuf makes no call to set it, so callers must
   * keep the two consistent themselves.
   */
  public void setIBufLen(long value) {
    CdeApiJNI.KN_PLT_ACCESS_TOK_INFO_iBufLen_set(swigCPtr, this, value);
  }
  
  public long getIBufLen() {
    return CdeApiJNI.KN_PLT_ACCESS_TOK_INFO_iBufLen_get(swigCPtr, this);
  }
  
  public void setPAccessTokenBuf(String value) {
    CdeApiJNI.KN_PLT_ACCESS_TOK_INFO_pAccessTokenBuf_set(swigCPtr, this, value);
  }
  
  public String getPAccessTokenBuf() {
    return CdeApiJNI.KN_PLT_ACCESS_TOK_INFO_pAccessTokenBuf_get(swigCPtr, this);
  }
  
  public KN_PLT_ACCESS_TOK_INFO() {
    this(CdeApiJNI.new_KN_PLT_ACCESS_TOK_INFO(), true);
  }
  
  public static long getCPtr(KN_PLT_ACCESS_TOK_INFO obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
}
