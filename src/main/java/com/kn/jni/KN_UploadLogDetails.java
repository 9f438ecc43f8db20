/*
 * Wraps a native log-upload record with a file name and a file path, accessed through CdeApiJNI
 * with the held pointer. The no-argument constructor allocates an owned record that delete or
 * finalize frees once.
 */
package com.kn.jni;

public class KN_UploadLogDetails {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_UploadLogDetails(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_UploadLogDetails obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_UploadLogDetails(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The getter returns a String, but this setter takes an opaque pointer wrapper and passes its
   * native address, which is 0 for null.
   */
  public void setFileName(SWIGTYPE_p_a_60__char value) {
    CdeApiJNI.KN_UploadLogDetails_fileName_set(swigCPtr, this, SWIGTYPE_p_a_60__char.getCPtr(value));
  }

  public String getFileName() {
    return CdeApiJNI.KN_UploadLogDetails_fileName_get(swigCPtr, this);
  }

  public void setPFilePath(String value) {
    CdeApiJNI.KN_UploadLogDetails_pFilePath_set(swigCPtr, this, value);
  }

  public String getPFilePath() {
    return CdeApiJNI.KN_UploadLogDetails_pFilePath_get(swigCPtr, this);
  }

  public KN_UploadLogDetails() {
    this(CdeApiJNI.new_KN_UploadLogDetails(), true);
  }

}
