/*
 * Wraps a native user-profile record with a name string and two short flags, default and selected,
 * read and written through CdeApiJNI using the held pointer.
 */
package com.kn.jni;

public class KN_UserProfile {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_UserProfile(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_UserProfile obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Frees the record only when this wrapper owns it, then zeroes the pointer so that repeated
   * calls and the later finalize do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_UserProfile(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setProfileName(String value) {
    CdeApiJNI.KN_UserProfile_profileName_set(swigCPtr, this, value);
  }

  public String getProfileName() {
    return CdeApiJNI.KN_UserProfile_profileName_get(swigCPtr, this);
  }

  public void setIsDefault(short value) {
    CdeApiJNI.KN_UserProfile_isDefault_set(swigCPtr, this, value);
  }

  public short getIsDefault() {
    return CdeApiJNI.KN_UserProfile_isDefault_get(swigCPtr, this);
  }

  public void setIsSelected(short value) {
    CdeApiJNI.KN_UserProfile_isSelected_set(swigCPtr, this, value);
  }

  public short getIsSelected() {
    return CdeApiJNI.KN_UserProfile_isSelected_get(swigCPtr, this);
  }

  /**
   * Allocates an owned record; finalize releases it if delete is never called.
   */
  public KN_UserProfile() {
    this(CdeApiJNI.new_KN_UserProfile(), true);
  }

}
