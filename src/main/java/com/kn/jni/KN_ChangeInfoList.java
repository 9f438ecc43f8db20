/*
 * Wraps a native list header with an element count, a pointer to KN_ChangeInfo records and a
 * struct-size field, each read or written through CdeApiJNI using swigCPtr. The no-argument
 * constructor owns its struct and delete() or finalize() frees it.
 */
package com.kn.jni;

public class KN_ChangeInfoList {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_ChangeInfoList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_ChangeInfoList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_ChangeInfoList() {
    this(CdeApiJNI.new_KN_ChangeInfoList(), true);
  }

  public static long getCPtr(KN_ChangeInfoList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public int getCount() {
    return CdeApiJNI.KN_ChangeInfoList_count_get(swigCPtr, this);
  }

  public long getPChangeInfo() {
    // Returns the stored pointer as a bare long address, not as a KN_ChangeInfo wrapper.
    return CdeApiJNI.KN_ChangeInfoList_pChangeInfo_get(swigCPtr, this);
  }

  public int getSizeOfDeltaInfoStruct() {
    return CdeApiJNI.KN_ChangeInfoList_SizeOfDeltaStruct_get(swigCPtr, this);
  }

  public void setCount(int value) {
    CdeApiJNI.KN_ChangeInfoList_count_set(swigCPtr, this, value);
  }

  public void setPChangeInfo(KN_ChangeInfo value) {
    // Both the address and the wrapper are passed; a null value sends address 0 because getCPtr
    // maps null to 0.
    CdeApiJNI.KN_ChangeInfoList_pChangeInfo_set(swigCPtr, this, KN_ChangeInfo.getCPtr(value), value);
  }

}
