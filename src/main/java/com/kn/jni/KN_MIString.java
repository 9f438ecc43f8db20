/*
 * Mirrors a native record holding a JSON string and a length field, each read and written through
 * CdeApiJNI with the stored address.
 */
package com.kn.jni;

public class KN_MIString {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_MIString(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_MIString obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Called by the collector before reclaiming the wrapper, releasing an owned record not already
   * deleted.
   */
  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if (swigCMemOwn) { 
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_MIString(swigCPtr);
      }
      swigCPtr = 0; 
    }
  }

  public void setPJsonData(String value) {
    CdeApiJNI.KN_MIString_pJsonData_set(swigCPtr, this, value);
  }

  public String getPJsonData() {
    return CdeApiJNI.KN_MIString_pJsonData_get(swigCPtr, this);
  }

  public void setJsonDataLen(int value) {
    CdeApiJNI.KN_MIString_jsonDataLen_set(swigCPtr, this, value);
  }

  public int getJsonDataLen() {
    return CdeApiJNI.KN_MIString_jsonDataLen_get(swigCPtr, this);
  }

  /**
   * Allocates an owned record, so delete or finalize frees it.
   */
  public KN_MIString() {
    this(CdeApiJNI.new_KN_MIString(), true);
  }

}
