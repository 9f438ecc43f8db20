/*
 * Wraps a native config struct holding file content as a string and its length as an int, with
 * getters and setters forwarded to CdeApiJNI through swigCPtr. Nothing in this wrapper ties the
 * two fields together, so setting one leaves the other as it was.
 */
package com.kn.jni;

public class KN_ClientConfigInfo {
  /**
   * transient keeps the native address and ownership flag out of Java serialization, where an
   * address from this process would mean nothing.
   */
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_ClientConfigInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_ClientConfigInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_ClientConfigInfo() {
    this(CdeApiJNI.new_KN_ClientConfigInfo(), true);
  }

  public static long getCPtr(KN_ClientConfigInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public int getFileLen() {
    return CdeApiJNI.KN_ClientConfigInfo_fileLen_get(swigCPtr, this);
  }

  public String getPFileContent() {
    return CdeApiJNI.KN_ClientConfigInfo_pFileContent_get(swigCPtr, this);
  }

  public void setFileLen(int value) {
    CdeApiJNI.KN_ClientConfigInfo_fileLen_set(swigCPtr, this, value);
  }

  public void setPFileContent(String value) {
    CdeApiJNI.KN_ClientConfigInfo_pFileContent_set(swigCPtr, this, value);
  }

}
