/*
 * Wraps a native record of three ints, a minimum, a maximum and a default, which serves as the
 * type of the geofence settings in KN_PTX_Config_Info. Each accessor goes straight to native
 * memory through CdeApiJNI.
 */
package com.kn.jni;

public class KN_PTX_Intrvl_Conf {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_PTX_Intrvl_Conf(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_PTX_Intrvl_Conf obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_PTX_Intrvl_Conf(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The three values are set independently, and the Java side applies no ordering or range rule to
   * them.
   */
  public void setIMin_Val(int value) {
    CdeApiJNI.KN_PTX_Intrvl_Conf_iMin_Val_set(swigCPtr, this, value);
  }

  public int getIMin_Val() {
    return CdeApiJNI.KN_PTX_Intrvl_Conf_iMin_Val_get(swigCPtr, this);
  }

  public void setIMax_Val(int value) {
    CdeApiJNI.KN_PTX_Intrvl_Conf_iMax_Val_set(swigCPtr, this, value);
  }

  public int getIMax_Val() {
    return CdeApiJNI.KN_PTX_Intrvl_Conf_iMax_Val_get(swigCPtr, this);
  }

  public void setIDefault_Val(int value) {
    CdeApiJNI.KN_PTX_Intrvl_Conf_iDefault_Val_set(swigCPtr, this, value);
  }

  public int getIDefault_Val() {
    return CdeApiJNI.KN_PTX_Intrvl_Conf_iDefault_Val_get(swigCPtr, this);
  }

  /**
   * Owns its record, unlike the wrappers returned by KN_PTX_Config_Info getters, which free
   * nothing.
   */
  public KN_PTX_Intrvl_Conf() {
    this(CdeApiJNI.new_KN_PTX_Intrvl_Conf(), true);
  }

  public void finalize() {
    delete();
  }

}
