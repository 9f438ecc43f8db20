/*
 * Wraps a native profile-list struct, keeping its address and whether this wrapper must free it.
 * Accessors read and write the struct's count and profile-pointer fields through CdeApiJNI.
 * getUserProfiles returns a pointer of the type that KN_UserProfile_Array.frompointer accepts,
 * which gives indexed access. delete, called directly or from finalize, frees an owned struct once
 * and then zeroes the address.
 */
package com.kn.jni;

public class KN_UserProfileList {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_UserProfileList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * The flag is cleared before the native free and the address is zeroed afterwards, so any later
   * call, including the one from finalize, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_UserProfileList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SWIGTYPE_p_p__KN_UserProfile getUserProfiles() {
    long cPtr = CdeApiJNI.KN_UserProfileList_userProfiles_get(swigCPtr, this);
    // The returned wrapper is built with ownership false, so deleting it leaves the native array
    // alone. A 0 result becomes null.
    return (cPtr == 0) ? null : new SWIGTYPE_p_p__KN_UserProfile(cPtr, false);
  }

  public KN_UserProfileList() {
    this(CdeApiJNI.new_KN_UserProfileList(), true);
  }

  public static long getCPtr(KN_UserProfileList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public long getNumberOfProfiles() {
    return CdeApiJNI.KN_UserProfileList_numberOfProfiles_get(swigCPtr, this);
  }

  public void setNumberOfProfiles(long value) {
    CdeApiJNI.KN_UserProfileList_numberOfProfiles_set(swigCPtr, this, value);
  }

  public void setUserProfiles(SWIGTYPE_p_p__KN_UserProfile value) {
    // getCPtr turns a null argument into address 0, and that 0 is stored in the native field.
    CdeApiJNI.KN_UserProfileList_userProfiles_set(swigCPtr, this, SWIGTYPE_p_p__KN_UserProfile.getCPtr(value));
  }

}
