/*
 * Mirrors a native file record with file name, file path and download URL, reading and writing
 * each field through CdeApiJNI with the stored address. Records built with the no-argument
 * constructor are owned and freed by delete.
 */
package com.kn.jni;

public class KN_MIFileInfo {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  /**
   * Wraps an existing address; pass cMemoryOwn true only when this wrapper should free it on
   * delete.
   */
  public KN_MIFileInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_MIFileInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if (swigCMemOwn) { 
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_MIFileInfo(swigCPtr);
      }
      // Cleared even without ownership, so getCPtr then returns 0.
      swigCPtr = 0; 
    }
  }

  public void setChFileName(String value) {
    CdeApiJNI.KN_MIFileInfo_chFileName_set(swigCPtr, this, value);
  }

  public String getChFileName() {
    return CdeApiJNI.KN_MIFileInfo_chFileName_get(swigCPtr, this);
  }

  public void setPFilePath(String value) {
    CdeApiJNI.KN_MIFileInfo_pFilePath_set(swigCPtr, this, value);
  }

  public String getPFilePath() {
    return CdeApiJNI.KN_MIFileInfo_pFilePath_get(swigCPtr, this);
  }

  public void setSDownloadURL(String value) {
    CdeApiJNI.KN_MIFileInfo_sDownloadURL_set(swigCPtr, this, value);
  }

  public String getSDownloadURL() {
    return CdeApiJNI.KN_MIFileInfo_sDownloadURL_get(swigCPtr, this);
  }

  public KN_MIFileInfo() {
    this(CdeApiJNI.new_KN_MIFileInfo(), true);
  }

}
