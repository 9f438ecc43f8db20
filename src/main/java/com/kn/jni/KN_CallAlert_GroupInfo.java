/*
 * Wraps a native group block of a call alert; its group name and group ID are read and written as
 * Java strings through CdeApiJNI. Instances from getGroupInfo() do not own memory, while the
 * no-argument constructor allocates a block that delete() or finalize() frees at most once.
 */
package com.kn.jni;

public class KN_CallAlert_GroupInfo {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_CallAlert_GroupInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_CallAlert_GroupInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * Zeroes the address after any free, so a second call does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CallAlert_GroupInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_CallAlert_GroupInfo() {
    this(CdeApiJNI.new_KN_CallAlert_GroupInfo(), true);
  }

  public String getGroupName() {
    return CdeApiJNI.KN_CallAlert_GroupInfo_groupName_get(swigCPtr, this);
  }

  public void setGroupName(String value) {
    CdeApiJNI.KN_CallAlert_GroupInfo_groupName_set(swigCPtr, this, value);
  }

  public String getGroupID() {
    return CdeApiJNI.KN_CallAlert_GroupInfo_groupID_get(swigCPtr, this);
  }

  public void setGroupID(String value) {
    CdeApiJNI.KN_CallAlert_GroupInfo_groupID_set(swigCPtr, this, value);
  }

}
