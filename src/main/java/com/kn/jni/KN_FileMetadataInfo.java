/*
 * Holds the metadata of one native file record: name, path, type, hash, dates, size, duration,
 * download URL and an auto-download flag. Nothing is copied on the Java side. Each getter reads
 * the native field on every call, and each setter writes straight into it, both through CdeApiJNI
 * with the pointer and this wrapper. The wrapper owns the record when built with the no-argument
 * constructor or with cMemoryOwn true. Only then does delete or finalize pass the record to the
 * native delete.
 */
package com.kn.jni;

public class KN_FileMetadataInfo {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_FileMetadataInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Once delete has run the pointer is 0, and every accessor called afterwards passes that 0 to
   * the native side.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_FileMetadataInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_FileMetadataInfo() {
    this(CdeApiJNI.new_KN_FileMetadataInfo(), true);
  }

  /**
   * Lets other wrappers obtain the raw pointer; a null wrapper yields 0.
   */
  public static long getCPtr(KN_FileMetadataInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete when the garbage collector finalizes the wrapper, so an owned record that was
   * never deleted explicitly is still released at that point.
   */
  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * The auto-download flag is exposed as a short rather than a boolean.
   */
  public short getBAutoDownload() {
    return CdeApiJNI.KN_FileMetadataInfo_bAutoDownload_get(swigCPtr, this);
  }

  public long getChContentDuration() {
    return CdeApiJNI.KN_FileMetadataInfo_chContentDuration_get(swigCPtr, this);
  }

  public String getChFileAvailableUntil() {
    return CdeApiJNI.KN_FileMetadataInfo_chFileAvailableUntil_get(swigCPtr, this);
  }

  public String getChFileCreationDate() {
    return CdeApiJNI.KN_FileMetadataInfo_chFileCreationDate_get(swigCPtr, this);
  }

  public String getChFileHash() {
    return CdeApiJNI.KN_FileMetadataInfo_chFileHash_get(swigCPtr, this);
  }

  public String getChFileModifiedDate() {
    return CdeApiJNI.KN_FileMetadataInfo_chFileModifiedDate_get(swigCPtr, this);
  }

  public String getChFileName() {
    return CdeApiJNI.KN_FileMetadataInfo_chFileName_get(swigCPtr, this);
  }

  public String getChFilePath() {
    return CdeApiJNI.KN_FileMetadataInfo_chFilePath_get(swigCPtr, this);
  }

  public String getChFileReadDate() {
    return CdeApiJNI.KN_FileMetadataInfo_chFileReadDate_get(swigCPtr, this);
  }

  public String getChFileType() {
    return CdeApiJNI.KN_FileMetadataInfo_chFileType_get(swigCPtr, this);
  }

  public String getSDownloadURL() {
    return CdeApiJNI.KN_FileMetadataInfo_sDownloadURL_get(swigCPtr, this);
  }

  /**
   * File size and content duration are handled as long values in both directions.
   */
  public long getUiFileSize() {
    return CdeApiJNI.KN_FileMetadataInfo_uiFileSize_get(swigCPtr, this);
  }

  public void setBAutoDownload(short bAutoDownload) {
    CdeApiJNI.KN_FileMetadataInfo_bAutoDownload_set(swigCPtr, this, bAutoDownload);
  }

  public void setChContentDuration(long chContentDuration) {
    CdeApiJNI.KN_FileMetadataInfo_chContentDuration_set(swigCPtr, this, chContentDuration);
  }

  public void setChFileAvailableUntil(String chFileAvailableUntil) {
    CdeApiJNI.KN_FileMetadataInfo_chFileAvailableUntil_set(swigCPtr, this, chFileAvailableUntil);
  }

  public void setChFileCreationDate(String chFileCreationDate) {
    CdeApiJNI.KN_FileMetadataInfo_chFileCreationDate_set(swigCPtr, this, chFileCreationDate);
  }

  public void setChFileHash(String chFileHash) {
    CdeApiJNI.KN_FileMetadataInfo_chFileHash_set(swigCPtr, this, chFileHash);
  }

  public void setChFileModifiedDate(String chFileModifiedDate) {
    CdeApiJNI.KN_FileMetadataInfo_chFileModifiedDate_set(swigCPtr, this, chFileModifiedDate);
  }

  public void setChFileName(String chFileName) {
    CdeApiJNI.KN_FileMetadataInfo_chFileName_set(swigCPtr, this, chFileName);
  }

  public void setChFilePath(String chFilePath) {
    CdeApiJNI.KN_FileMetadataInfo_chFilePath_set(swigCPtr, this, chFilePath);
  }

  public void setChFileReadDate(String chFileReadDate) {
    CdeApiJNI.KN_FileMetadataInfo_chFileReadDate_set(swigCPtr, this, chFileReadDate);
  }

  public void setChFileType(String chFileType) {
    CdeApiJNI.KN_FileMetadataInfo_chFileType_set(swigCPtr, this, chFileType);
  }

  public void setSDownloadURL(String sDownloadURL) {
    CdeApiJNI.KN_FileMetadataInfo_sDownloadURL_set(swigCPtr, this, sDownloadURL);
  }

  public void setUiFileSize(long uiFileSize) {
    CdeApiJNI.KN_FileMetadataInfo_uiFileSize_set(swigCPtr, this, uiFileSize);
  }

}
