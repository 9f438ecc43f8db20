package com.kn.jni;

/**
 * Handle to one native CQI result entry: the number asked about and its category.
 */
public class cqiInfo {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  /**
   * With cMemoryOwn false, delete only clears the pointer and leaves the native entry alone.
   */
  public cqiInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(cqiInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_cqiInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setCqiCatagory(KN_CQI_Catagory_e value) {
    // Stores the enum's swigValue. The getter maps the stored number back with swigToEnum, which
    // throws for a number no constant has.
    CdeApiJNI.cqiInfo_cqiCatagory_set(swigCPtr, this, value.swigValue());
  }

  public KN_CQI_Catagory_e getCqiCatagory() {
    return KN_CQI_Catagory_e.swigToEnum(CdeApiJNI.cqiInfo_cqiCatagory_get(swigCPtr, this));
  }

  public void setRequestedMDN(String value) {
    CdeApiJNI.cqiInfo_requestedMDN_set(swigCPtr, this, value);
  }

  public String getRequestedMDN() {
    return CdeApiJNI.cqiInfo_requestedMDN_get(swigCPtr, this);
  }

  public cqiInfo() {
    this(CdeApiJNI.new_cqiInfo(), true);
  }

}
