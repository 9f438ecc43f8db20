/*
 * Wraps the SDS configuration record behind a long handle: a transmit-permission flag held as a
 * short and maxPayloadSizeCplane held as an int. Each getter and setter crosses CdeApiJNI on every
 * call, so no value is kept in Java.
 */
package com.kn.jni;

/**
 * Struct to hold SDS Configuration Info
 *
 */
public class KN_SDS_Config_Info {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_SDS_Config_Info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Frees the record only if this wrapper owns it, then zeroes the handle so a repeated call or a
   * finalize does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_SDS_Config_Info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_SDS_Config_Info() {
    this(CdeApiJNI.new_KN_SDS_Config_Info(), true);
  }

  public static long getCPtr(KN_SDS_Config_Info objReference) {
    return (objReference == null)?0: objReference.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public short getBIsAllowedToTransmitData() {
    return CdeApiJNI.KN_SDS_Config_Info_bIsAllowedToTransmitData_get(swigCPtr, this);
  }

  public int getMaxPayloadSizeCplane() {
    return CdeApiJNI.KN_SDS_Config_Info_maxPayloadSizeCplane_get(swigCPtr, this);
  }

  public void setBIsAllowedToTransmitData(short bIsAllowedToTransmitData) {
    CdeApiJNI.KN_SDS_Config_Info_bIsAllowedToTransmitData_set(swigCPtr, this, bIsAllowedToTransmitData);
  }

  /**
   * The int goes to CdeApiJNI as given, with no range check on the Java side.
   */
  public void setMaxPayloadSizeCplane(int maxPayloadSizeCplane) {
    CdeApiJNI.KN_SDS_Config_Info_maxPayloadSizeCplane_set(swigCPtr, this, maxPayloadSizeCplane);
  }

}
