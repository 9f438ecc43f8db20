/*
 * Java proxy for a native setting record holding a count and a setting type. Each getter and
 * setter reads or writes the native field through CdeApiJNI using the held address. The
 * no-argument constructor allocates native memory that this object owns, and delete or finalize
 * frees it.
 */
package com.kn.jni;

public class KN_SettingInfo {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_SettingInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_SettingInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Native memory is freed only when owned. Zeroing the address afterwards makes a second delete
    // do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_SettingInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long getCount() {
    return CdeApiJNI.KN_SettingInfo_count_get(swigCPtr, this);
  }

  public KN_SETTING_TYPE getSettingType() {
    // The native int is converted by swigToEnum, which throws on an unrecognized code.
    return KN_SETTING_TYPE.swigToEnum(CdeApiJNI.KN_SettingInfo_settingType_get(swigCPtr, this));
  }

  public void setCount(long value) {
    CdeApiJNI.KN_SettingInfo_count_set(swigCPtr, this, value);
  }

  public void setSettingType(KN_SETTING_TYPE value) {
    // A null value throws NullPointerException before the native call.
    CdeApiJNI.KN_SettingInfo_settingType_set(swigCPtr, this, value.swigValue());
  }

  public KN_SettingInfo() {
    this(CdeApiJNI.new_KN_SettingInfo(), true);
  }

}
