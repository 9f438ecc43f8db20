/*
 * Wraps a native array of favorite entries. An array made with a size is owned and released by
 * delete, while frompointer, cast and getitem return wrappers that never release what they point
 * to.
 */
package com.kn.jni;

public class KN_FavoriteEntry_Array {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_FavoriteEntry_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static KN_FavoriteEntry_Array frompointer(SWIGTYPE_p_p_KN_FavoriteEntry t) {
    long cPtr = CdeApiJNI.KN_FavoriteEntry_Array_frompointer(SWIGTYPE_p_p_KN_FavoriteEntry.getCPtr(t));
    // A zero pointer becomes null rather than a wrapper around address 0.
    return (cPtr == 0) ? null : new KN_FavoriteEntry_Array(cPtr, false);
  }

  public SWIGTYPE_p_p_KN_FavoriteEntry cast() {
    long cPtr = CdeApiJNI.KN_FavoriteEntry_Array_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_KN_FavoriteEntry(cPtr, false);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_FavoriteEntry_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_FavoriteEntry getitem(int index) {
    long cPtr = CdeApiJNI.KN_FavoriteEntry_Array_getitem(swigCPtr, this, index);
    // The element wrapper does not own its pointer, so dropping it frees nothing.
    return (cPtr == 0) ? null : new KN_FavoriteEntry(cPtr, false);
  }

  public KN_FavoriteEntry_Array(int nelements) {
    this(CdeApiJNI.new_KN_FavoriteEntry_Array(nelements), true);
  }

  public static long getCPtr(KN_FavoriteEntry_Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public void setitem(int index, KN_FavoriteEntry value) {
    // A null value is sent as pointer 0, because getCPtr maps null to 0.
    CdeApiJNI.KN_FavoriteEntry_Array_setitem(swigCPtr, this, index, KN_FavoriteEntry.getCPtr(value), value);
  }

}
