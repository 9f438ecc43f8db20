/*
 * Describes one device entry through a handle: an mdn string, a capabilities pointer-to-pointer
 * with its short count, and a nested KN_DeviceIdentityDetails, all accessed through CdeApiJNI.
 * Getters for the pointer and the nested record return non-owning wrappers, or null for a 0
 * handle. Setters pass the other object's handle, which is 0 when that object is null. The entry
 * is created and owned by the no-argument constructor or adopted from a handle, and it is freed
 * once by delete or finalize.
 */
package com.kn.jni;

public class KN_DevicePresenceAndCapability {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_DevicePresenceAndCapability(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_DevicePresenceAndCapability obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      CdeApiJNI.delete_KN_DevicePresenceAndCapability(swigCPtr);
    }
    swigCPtr = 0;
  }

  @Override
  public void finalize() {
    delete();
  }

  public SWIGTYPE_p_p_KN_DeviceCapability getCapabilities() {
    long cPtr = CdeApiJNI.KN_DevicePresenceAndCapability_capabilities_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_KN_DeviceCapability(cPtr, false);
  }

  public short getCapabilityCount() {
    return CdeApiJNI.KN_DevicePresenceAndCapability_capabilityCount_get(swigCPtr, this);
  }

  public String getMdn() {
    return CdeApiJNI.KN_DevicePresenceAndCapability_mdn_get(swigCPtr, this);
  }

  /**
   * Only the pointer is stored here; the count is a separate field that setCapabilityCount sets.
   */
  public void setCapabilities(SWIGTYPE_p_p_KN_DeviceCapability value) {
    CdeApiJNI.KN_DevicePresenceAndCapability_capabilities_set(swigCPtr, this, SWIGTYPE_p_p_KN_DeviceCapability.getCPtr(value));
  }

  public void setCapabilityCount(short value) {
    CdeApiJNI.KN_DevicePresenceAndCapability_capabilityCount_set(swigCPtr, this, value);
  }

  public void setMdn(String value) {
    CdeApiJNI.KN_DevicePresenceAndCapability_mdn_set(swigCPtr, this, value);
  }

  public KN_DeviceIdentityDetails getIdentityDetails() {
    long cPtr = CdeApiJNI.KN_DevicePresenceAndCapability_identityDetails_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_DeviceIdentityDetails(cPtr, false);
  }

  /**
   * Passes both the handle and the wrapper, which keeps value reachable during the call.
   */
  public void setIdentityDetails(KN_DeviceIdentityDetails value) {
    CdeApiJNI.KN_DevicePresenceAndCapability_identityDetails_set(swigCPtr, this, KN_DeviceIdentityDetails.getCPtr(value), value);
  }

  public KN_DevicePresenceAndCapability() {
    this(CdeApiJNI.new_KN_DevicePresenceAndCapability(), true);
  }

}
