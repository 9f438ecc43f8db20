/*
 * Mirrors a native attachment record holding a download URL, message ID, file size, file name and
 * file type; each accessor passes the stored address and this object to CdeApiJNI for one field.
 * The no-argument constructor allocates an owned record; delete frees it at most once and finalize
 * calls delete when the object is collected.
 */
package com.kn.jni;

public class KN_MIAttachmentInfo {
  /**
   * Address of the native record; getCPtr returns it, or 0 for a null wrapper.
   */
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_MIAttachmentInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_MIAttachmentInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Synchronized so a concurrent delete and finalize cannot both reach the free; zeroing the
   * address marks the wrapper released even when it never owned the memory.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if (swigCMemOwn) { 
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_MIAttachmentInfo(swigCPtr);
      }
      swigCPtr = 0; 
    }
  }

  public void setSDownloadURL(String value) {
    CdeApiJNI.KN_MIAttachmentInfo_sDownloadURL_set(swigCPtr, this, value);
  }

  public String getSDownloadURL() {
    return CdeApiJNI.KN_MIAttachmentInfo_sDownloadURL_get(swigCPtr, this);
  }

  public void setSMessageID(String value) {
    CdeApiJNI.KN_MIAttachmentInfo_sMessageID_set(swigCPtr, this, value);
  }

  public String getSMessageID() {
    return CdeApiJNI.KN_MIAttachmentInfo_sMessageID_get(swigCPtr, this);
  }

  public void setUiFileSize(long value) {
    CdeApiJNI.KN_MIAttachmentInfo_uiFileSize_set(swigCPtr, this, value);
  }

  public long getUiFileSize() {
    return CdeApiJNI.KN_MIAttachmentInfo_uiFileSize_get(swigCPtr, this);
  }

  public void setChFileName(String value) {
    CdeApiJNI.KN_MIAttachmentInfo_chFileName_set(swigCPtr, this, value);
  }

  public String getChFileName() {
    return CdeApiJNI.KN_MIAttachmentInfo_chFileName_get(swigCPtr, this);
  }

  public void setChFileType(String value) {
    CdeApiJNI.KN_MIAttachmentInfo_chFileType_set(swigCPtr, this, value);
  }

  public String getChFileType() {
    return CdeApiJNI.KN_MIAttachmentInfo_chFileType_get(swigCPtr, this);
  }

  public KN_MIAttachmentInfo() {
    this(CdeApiJNI.new_KN_MIAttachmentInfo(), true);
  }

}
