/*
 * Keeps a record of three strings (codec, make/model and resolution) behind a handle, with each
 * one got or set by a CdeApiJNI call keyed by that handle. The no-argument constructor creates and
 * owns a new record, and the other constructor adopts a handle. delete, also called from finalize,
 * frees an owned record once and zeroes the handle.
 */
package com.kn.jni;

public class KN_DeviceAdditionalCapability {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_DeviceAdditionalCapability(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps null to 0, so a caller can pass an absent value by handle.
   */
  public static long getCPtr(KN_DeviceAdditionalCapability obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      CdeApiJNI.delete_KN_DeviceAdditionalCapability(swigCPtr);
    }
    swigCPtr = 0;
  }

  @Override
  public void finalize() {
    delete();
  }

  public String getCodec() {
    return CdeApiJNI.KN_DeviceAdditionalCapability_codec_get(swigCPtr, this);
  }

  public String getMakeModel() {
    return CdeApiJNI.KN_DeviceAdditionalCapability_makeModel_get(swigCPtr, this);
  }

  public String getResolution() {
    return CdeApiJNI.KN_DeviceAdditionalCapability_resolution_get(swigCPtr, this);
  }

  public void setCodec(String value) {
    CdeApiJNI.KN_DeviceAdditionalCapability_codec_set(swigCPtr, this, value);
  }

  public void setMakeModel(String value) {
    CdeApiJNI.KN_DeviceAdditionalCapability_makeModel_set(swigCPtr, this, value);
  }

  public void setResolution(String value) {
    CdeApiJNI.KN_DeviceAdditionalCapability_resolution_set(swigCPtr, this, value);
  }

  public KN_DeviceAdditionalCapability() {
    this(CdeApiJNI.new_KN_DeviceAdditionalCapability(), true);
  }

}
