/*
 * Wraps one native scan list record: an active marker, a group count, an id and a name, all kept
 * in native memory and reached through CdeApiJNI accessors that take both the pointer and this.
 * Ownership comes from the constructor: the no-argument one allocates and owns the record, and the
 * other uses the given flag. delete frees only an owned record, then zeroes the pointer.
 */
package com.kn.jni;

public class KN_TGSc_List_Info {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_TGSc_List_Info(long cPtr, boolean cMemoryOwn) {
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
        CdeApiJNI.delete_KN_TGSc_List_Info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setIsActive(short value) {
    CdeApiJNI.KN_TGSc_List_Info_isActive_set(swigCPtr, this, value);
  }

  public short getIsActive() {
    return CdeApiJNI.KN_TGSc_List_Info_isActive_get(swigCPtr, this);
  }

  /**
   * The group count is stored as given and is not compared with any group array here.
   */
  public void setNoOfGroups(long value) {
    CdeApiJNI.KN_TGSc_List_Info_noOfGroups_set(swigCPtr, this, value);
  }

  public long getNoOfGroups() {
    return CdeApiJNI.KN_TGSc_List_Info_noOfGroups_get(swigCPtr, this);
  }

  public void setScanListId(String value) {
    CdeApiJNI.KN_TGSc_List_Info_scanListId_set(swigCPtr, this, value);
  }

  public String getScanListId() {
    return CdeApiJNI.KN_TGSc_List_Info_scanListId_get(swigCPtr, this);
  }

  public void setScanListName(String value) {
    CdeApiJNI.KN_TGSc_List_Info_scanListName_set(swigCPtr, this, value);
  }

  public String getScanListName() {
    return CdeApiJNI.KN_TGSc_List_Info_scanListName_get(swigCPtr, this);
  }

  public KN_TGSc_List_Info() {
    this(CdeApiJNI.new_KN_TGSc_List_Info(), true);
  }

  public static long getCPtr(KN_TGSc_List_Info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
