/*
 * Gives indexed access to a native array of profile entries. The int constructor allocates an
 * array that this wrapper owns. frompointer instead wraps an existing array, such as the one from
 * KN_UserProfileList.getUserProfiles, without taking ownership, and cast hands back the raw
 * pointer type. getitem and setitem move single elements through CdeApiJNI, and delete frees the
 * array only when it is owned.
 */
package com.kn.jni;

public class KN_UserProfile_Array {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_UserProfile_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static KN_UserProfile_Array frompointer(SWIGTYPE_p_p__KN_UserProfile t) {
    long cPtr = CdeApiJNI.KN_UserProfile_Array_frompointer(SWIGTYPE_p_p__KN_UserProfile.getCPtr(t));
    // Because ownership is false, deleting this wrapper leaves the wrapped array in place. A 0
    // result maps to null.
    return (cPtr == 0) ? null : new KN_UserProfile_Array(cPtr, false);
  }

  public SWIGTYPE_p_p__KN_UserProfile cast() {
    long cPtr = CdeApiJNI.KN_UserProfile_Array_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p__KN_UserProfile(cPtr, false);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_UserProfile_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The index goes to the native call as given, with no check on the Java side.
   */
  public KN_UserProfile getitem(int index) {
    long cPtr = CdeApiJNI.KN_UserProfile_Array_getitem(swigCPtr, this, index);
    // The element wrapper is created non-owning, so it never frees the element's native memory.
    return (cPtr == 0) ? null : new KN_UserProfile(cPtr, false);
  }

  public KN_UserProfile_Array(int nelements) {
    this(CdeApiJNI.new_KN_UserProfile_Array(nelements), true);
  }

  public static long getCPtr(KN_UserProfile_Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public void setitem(int index, KN_UserProfile value) {
    // Both the element's address and the element object are passed. A null value is sent as
    // address 0.
    CdeApiJNI.KN_UserProfile_Array_setitem(swigCPtr, this, index, KN_UserProfile.getCPtr(value), value);
  }

}
