/*
 * Pairs a pointer-to-pointer of KN_DevicePresenceAndCapability entries with an int item count,
 * both held in a record behind a handle and accessed through CdeApiJNI. getList returns a
 * non-owning wrapper, or null when the pointer is 0. The record is created and owned by the
 * no-argument constructor or adopted from a handle. delete, also run from finalize, frees an owned
 * record once.
 */
package com.kn.jni;

public class KN_DevicePresenceAndCapabilityList {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_DevicePresenceAndCapabilityList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_DevicePresenceAndCapabilityList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      CdeApiJNI.delete_KN_DevicePresenceAndCapabilityList(swigCPtr);
    }
    swigCPtr = 0;
  }

  @Override
  public void finalize() {
    delete();
  }

  public SWIGTYPE_p_p_KN_DevicePresenceAndCapability getList() {
    long cPtr = CdeApiJNI.KN_DevicePresenceAndCapabilityList_list_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_KN_DevicePresenceAndCapability(cPtr, false);
  }

  public int getItemCount() {
    return CdeApiJNI.KN_DevicePresenceAndCapabilityList_itemCount_get(swigCPtr, this);
  }

  /**
   * A null value stores handle 0.
   */
  public void setList(SWIGTYPE_p_p_KN_DevicePresenceAndCapability value) {
    CdeApiJNI.KN_DevicePresenceAndCapabilityList_list_set(swigCPtr, this, SWIGTYPE_p_p_KN_DevicePresenceAndCapability.getCPtr(value));
  }

  public void setItemCount(int value) {
    CdeApiJNI.KN_DevicePresenceAndCapabilityList_itemCount_set(swigCPtr, this, value);
  }

  public KN_DevicePresenceAndCapabilityList() {
    this(CdeApiJNI.new_KN_DevicePresenceAndCapabilityList(), true);
  }

}
