/*
 * Wraps a native search-result structure that carries an error code, a search transaction id and
 * the length of the search response string. All are read and written through CdeApiJNI on the
 * stored pointer, and nothing is cached in Java fields. Ownership follows the constructor used:
 * the no-argument form owns and frees its structure, while the pointer form owns it only if told
 * to.
 */
package com.kn.jni;

public class KN_PDS_ResultInfo {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public KN_PDS_ResultInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_PDS_ResultInfo(swigCPtr);
      }
      // The pointer is zeroed even when this object does not own it. Getters and setters called
      // afterward therefore pass a zero pointer to native code.
      swigCPtr = 0;
    }
  }
  
  public void setErrorCode(int value) {
    CdeApiJNI.KN_PDS_ResultInfo_errorCode_set(swigCPtr, this, value);
  }
  
  public int getErrorCode() {
    return CdeApiJNI.KN_PDS_ResultInfo_errorCode_get(swigCPtr, this);
  }
  
  public void setSearchTxnId(long value) {
    CdeApiJNI.KN_PDS_ResultInfo_searchTxnId_set(swigCPtr, this, value);
  }
  
  public long getSearchTxnId() {
    return CdeApiJNI.KN_PDS_ResultInfo_searchTxnId_get(swigCPtr, this);
  }
  
  public void setSearchResponseStrLen(long value) {
    CdeApiJNI.KN_PDS_ResultInfo_searchResponseStrLen_set(swigCPtr, this, value);
  }
  
  public long getSearchResponseStrLen() {
    return CdeApiJNI.KN_PDS_ResultInfo_searchResponseStrLen_get(swigCPtr, this);
  }
  
  public KN_PDS_ResultInfo() {
    // Allocates a native structure marked owned, so delete() or finalize frees it.
    this(CdeApiJNI.new_KN_PDS_ResultInfo(), true);
  }
  
  public static long getCPtr(KN_PDS_ResultInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
}
