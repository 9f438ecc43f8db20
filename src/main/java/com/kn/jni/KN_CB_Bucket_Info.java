/*
 * Java handle for a native record that holds a bucket name and a KN_CB_BUCKET_LIST value. Each
 * accessor reads or writes the native field through CdeApiJNI at the stored address. The
 * no-argument constructor allocates the record and owns it, so delete, or finalize, frees it.
 */
package com.kn.jni;

public class KN_CB_Bucket_Info {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public KN_CB_Bucket_Info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(KN_CB_Bucket_Info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    // The address and ownership flag are cleared, so a second call does nothing; a handle that
    // does not own the record only forgets the address.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CB_Bucket_Info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void finalize() {
    delete();
  }
  
  public String getABucketName() {
    return CdeApiJNI.KN_CB_Bucket_Info_aBucketName_get(swigCPtr, this);
  }
  
  public KN_CB_BUCKET_LIST getEBucket() {
    // A native code with no matching constant makes swigToEnum throw IllegalArgumentException.
    return KN_CB_BUCKET_LIST.swigToEnum(CdeApiJNI.KN_CB_Bucket_Info_eBucket_get(swigCPtr, this));
  }
  
  public void setABucketName(String value) {
    CdeApiJNI.KN_CB_Bucket_Info_aBucketName_set(swigCPtr, this, value);
  }
  
  public void setEBucket(KN_CB_BUCKET_LIST value) {
    CdeApiJNI.KN_CB_Bucket_Info_eBucket_set(swigCPtr, this, value.swigValue());
  }
  
  public KN_CB_Bucket_Info() {
    this(CdeApiJNI.new_KN_CB_Bucket_Info(), true);
  }
  
}
