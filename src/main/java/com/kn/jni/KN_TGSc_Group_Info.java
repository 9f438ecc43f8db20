/*
 * Wraps a native group entry with a string id and a numeric priority, each read and written
 * through CdeApiJNI with the stored pointer and this. Entries obtained from
 * KN_TGSc_Group_Info_Array.getitem do not own their memory, so their delete clears only the Java
 * handle.
 */
package com.kn.jni;

public class KN_TGSc_Group_Info {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_TGSc_Group_Info(long cPtr, boolean cMemoryOwn) {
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
        CdeApiJNI.delete_KN_TGSc_Group_Info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setGrpID(String value) {
    CdeApiJNI.KN_TGSc_Group_Info_grpID_set(swigCPtr, this, value);
  }

  public String getGrpID() {
    return CdeApiJNI.KN_TGSc_Group_Info_grpID_get(swigCPtr, this);
  }

  public void setPriority(long value) {
    CdeApiJNI.KN_TGSc_Group_Info_priority_set(swigCPtr, this, value);
  }

  public long getPriority() {
    return CdeApiJNI.KN_TGSc_Group_Info_priority_get(swigCPtr, this);
  }

  /**
   * Allocates a new native entry and owns it, so delete or finalize frees it.
   */
  public KN_TGSc_Group_Info() {
    this(CdeApiJNI.new_KN_TGSc_Group_Info(), true);
  }

  public static long getCPtr(KN_TGSc_Group_Info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
