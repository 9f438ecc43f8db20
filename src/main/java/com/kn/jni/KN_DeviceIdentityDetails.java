/*
 * Holds officer identity data through a handle: agency ID, officer ID and officer name strings,
 * each read or written via a CdeApiJNI call keyed by the handle. The no-argument constructor
 * creates and owns a record, and the two-argument constructor adopts a handle. delete, also run
 * from finalize, frees only an owned record, once, then sets the handle to 0.
 */
package com.kn.jni;

public class KN_DeviceIdentityDetails {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_DeviceIdentityDetails(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_DeviceIdentityDetails obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      CdeApiJNI.delete_KN_DeviceIdentityDetails(swigCPtr);
    }
    swigCPtr = 0;
  }

  @Override
  public void finalize() {
    delete();
  }

  public String getAgencyID() {
    return CdeApiJNI.KN_DeviceIdentityDetails_agencyID_get(swigCPtr, this);
  }

  public String getOfficerID() {
    return CdeApiJNI.KN_DeviceIdentityDetails_officerID_get(swigCPtr, this);
  }

  public String getOfficerName() {
    return CdeApiJNI.KN_DeviceIdentityDetails_officerName_get(swigCPtr, this);
  }

  public void setAgencyID(String value) {
    CdeApiJNI.KN_DeviceIdentityDetails_agencyID_set(swigCPtr, this, value);
  }

  public void setOfficerID(String value) {
    CdeApiJNI.KN_DeviceIdentityDetails_officerID_set(swigCPtr, this, value);
  }

  public void setOfficerName(String value) {
    CdeApiJNI.KN_DeviceIdentityDetails_officerName_set(swigCPtr, this, value);
  }

  public KN_DeviceIdentityDetails() {
    this(CdeApiJNI.new_KN_DeviceIdentityDetails(), true);
  }

}
