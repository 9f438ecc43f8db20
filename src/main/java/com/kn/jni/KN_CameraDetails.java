/*
 * Mirrors a native camera description with id, name, status, device type and a nested additional
 * capability record, each read or written through a CdeApiJNI call on this record's address. The
 * no-argument constructor allocates and owns the record; getAddInfo returns a wrapper that never
 * frees the nested data.
 */
package com.kn.jni;

public class KN_CameraDetails {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_CameraDetails(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_CameraDetails obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * Both freeing and zeroing run under the object lock, so concurrent delete and finalize calls
   * free the record at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CameraDetails(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getId() {
    return CdeApiJNI.KN_CameraDetails_id_get(swigCPtr, this);
  }

  public String getName() {
    return CdeApiJNI.KN_CameraDetails_name_get(swigCPtr, this);
  }

  public KN_CAMERA_STATUS getStatus() {
    return KN_CAMERA_STATUS.swigToEnum(CdeApiJNI.KN_CameraDetails_status_get(swigCPtr, this));
  }

  public KN_DEVICE_TYPE getType() {
    return KN_DEVICE_TYPE.swigToEnum(CdeApiJNI.KN_CameraDetails_type_get(swigCPtr, this));
  }

  public KN_DeviceAdditionalCapability getAddInfo() {
    long cPtr = CdeApiJNI.KN_CameraDetails_addInfo_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_DeviceAdditionalCapability(cPtr, false);
  }

  public void setId(String id) {
    CdeApiJNI.KN_CameraDetails_id_set(swigCPtr, this, id);
  }

  public void setName(String name) {
    CdeApiJNI.KN_CameraDetails_name_set(swigCPtr, this, name);
  }

  public void setStatus(KN_CAMERA_STATUS status) {
    // A null status throws NullPointerException from swigValue() before the native call.
    CdeApiJNI.KN_CameraDetails_status_set(swigCPtr, this, status.swigValue());
  }

  public void setType(KN_DEVICE_TYPE type) {
    CdeApiJNI.KN_CameraDetails_type_set(swigCPtr, this, type.swigValue());
  }

  public void setAddInfo(KN_DeviceAdditionalCapability addInfo) {
    // A null addInfo reaches native code as address zero, since getCPtr maps null to 0.
    CdeApiJNI.KN_CameraDetails_addInfo_set(swigCPtr, this, KN_DeviceAdditionalCapability.getCPtr(addInfo), addInfo);
  }

  public KN_CameraDetails() {
    this(CdeApiJNI.new_KN_CameraDetails(), true);
  }

}
