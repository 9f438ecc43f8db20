/*
 * Wraps a presentity list record: an entry count, a default presence status and a pointer to the
 * entries. To read the entries, pass the result of getPresentityList to
 * KN_PresentityInfo_Array.frompointer and call getitem by index.
 */
package com.kn.jni;

public class KN_Presentity_List {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_Presentity_List(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_Presentity_List(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Yields null for handle 0; otherwise it yields a non-owning pointer wrapper.
   */
  public SWIGTYPE_p_p_KN_Presentity_Info getPresentityList() {
    long cPtr = CdeApiJNI.KN_Presentity_List_presentityList_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_KN_Presentity_Info(cPtr, false);
  }

  public KN_Presentity_List() {
    this(CdeApiJNI.new_KN_Presentity_List(), true);
  }

  public static long getCPtr(KN_Presentity_List objReference) {
    return (objReference == null)?0: objReference.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * The count is read and written separately from presentityList, and no method here updates one
   * when the other changes.
   */
  public long getCount() {
    return CdeApiJNI.KN_Presentity_List_count_get(swigCPtr, this);
  }

  public KN_PRESENCE_STATUS getDefaultPresenceStatus() {
    return KN_PRESENCE_STATUS.swigToEnum(CdeApiJNI.KN_Presentity_List_defaultPresenceStatus_get(swigCPtr, this));
  }

  public void setCount(long count) {
    CdeApiJNI.KN_Presentity_List_count_set(swigCPtr, this, count);
  }

  public void setDefaultPresenceStatus(KN_PRESENCE_STATUS defaultPresenceStatus) {
    CdeApiJNI.KN_Presentity_List_defaultPresenceStatus_set(swigCPtr, this, defaultPresenceStatus.swigValue());
  }

  /**
   * A null value is passed as handle 0.
   */
  public void setPresentityList(SWIGTYPE_p_p_KN_Presentity_Info value) {
    CdeApiJNI.KN_Presentity_List_presentityList_set(swigCPtr, this, SWIGTYPE_p_p_KN_Presentity_Info.getCPtr(value));
  }

}
