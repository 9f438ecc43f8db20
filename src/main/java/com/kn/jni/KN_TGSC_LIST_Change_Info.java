/*
 * Wraps a native record that holds a count of scan lists and an array of their ids, read through
 * CdeApiJNI with the stored pointer. Ownership depends on the constructor: the no-argument form
 * allocates and owns the record, and the pointer form owns it only when told to.
 */
package com.kn.jni;

public class KN_TGSC_LIST_Change_Info {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_TGSC_LIST_Change_Info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_TGSC_LIST_Change_Info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String[] getPScanListId() {
    // Returns the ids as a String array whose length is not checked against getNoOfLists here.
    return CdeApiJNI.KN_TGSC_LIST_Change_Info_pScanListId_get(swigCPtr, this);
  }

  public void setNoOfLists(long value) {
    CdeApiJNI.KN_TGSC_LIST_Change_Info_noOfLists_set(swigCPtr, this, value);
  }

  public long getNoOfLists() {
    return CdeApiJNI.KN_TGSC_LIST_Change_Info_noOfLists_get(swigCPtr, this);
  }

  public KN_TGSC_LIST_Change_Info() {
    this(CdeApiJNI.new_KN_TGSC_LIST_Change_Info(), true);
  }

  public static long getCPtr(KN_TGSC_LIST_Change_Info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
