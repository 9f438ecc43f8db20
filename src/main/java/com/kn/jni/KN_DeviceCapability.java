/*
 * Represents one capability entry through a handle: a type string, a pointer-to-pointer of camera
 * details and a short count of them, all read and written through CdeApiJNI. A record is either
 * created and owned by the no-argument constructor or adopted from a handle. delete, also run from
 * finalize, frees an owned record once.
 */
package com.kn.jni;

public class KN_DeviceCapability {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_DeviceCapability(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_DeviceCapability obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      CdeApiJNI.delete_KN_DeviceCapability(swigCPtr);
    }
    swigCPtr = 0;
  }

  @Override
  public void finalize() {
    delete();
  }

  public short getCameraDetailCount() {
    return CdeApiJNI.KN_DeviceCapability_cameraDetailCount_get(swigCPtr, this);
  }

  /**
   * Returns a non-owning wrapper, or null when the stored pointer is 0. getCameraDetailCount is
   * the only length information kept alongside this pointer.
   */
  public SWIGTYPE_p_p_KN_CameraDetails getCameraDetails() {
    long cPtr = CdeApiJNI.KN_DeviceCapability_cameraDetails_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_KN_CameraDetails(cPtr, false);
  }

  public String getCapabilityType() {
    return CdeApiJNI.KN_DeviceCapability_capabilityType_get(swigCPtr, this);
  }

  public void setCameraDetailCount(short value) {
    CdeApiJNI.KN_DeviceCapability_cameraDetailCount_set(swigCPtr, this, value);
  }

  public void setCameraDetails(SWIGTYPE_p_p_KN_CameraDetails value) {
    CdeApiJNI.KN_DeviceCapability_cameraDetails_set(swigCPtr, this, SWIGTYPE_p_p_KN_CameraDetails.getCPtr(value));
  }

  public void setCapabilityType(String value) {
    CdeApiJNI.KN_DeviceCapability_capabilityType_set(swigCPtr, this, value);
  }

  public KN_DeviceCapability() {
    this(CdeApiJNI.new_KN_DeviceCapability(), true);
  }

}
