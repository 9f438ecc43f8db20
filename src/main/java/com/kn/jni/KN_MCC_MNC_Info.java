/*
 * Wraps a native record of four cell-network fields, each held as a pointer to unsigned char
 * rather than as a Java value. Getters wrap the returned address in a SWIGTYPE_p_unsigned_char
 * created with the ownership flag false, and setters pass the address held by the one given. The
 * record itself goes to the native delete only when this wrapper owns it.
 */
package com.kn.jni;

public class KN_MCC_MNC_Info {
  public boolean swigCMemOwn;
  
  private long swigCPtr;
  
  public KN_MCC_MNC_Info(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        CdeApiJNI.delete_KN_MCC_MNC_Info(this.swigCPtr);
      } 
      this.swigCPtr = 0L;
    } 
  }
  
  /**
   * Returns null when the native pointer is 0; otherwise the new wrapper is built from the address
   * alone, so it holds no reference to this object and does not keep it from being finalized.
   */
  public SWIGTYPE_p_unsigned_char getCellId() {
    long cPtr = CdeApiJNI.KN_MCC_MNC_Info_cellId_get(this.swigCPtr, this);
    return (cPtr == 0L) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }
  
  public SWIGTYPE_p_unsigned_char getLac() {
    long cPtr = CdeApiJNI.KN_MCC_MNC_Info_lac_get(this.swigCPtr, this);
    return (cPtr == 0L) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }
  
  public SWIGTYPE_p_unsigned_char getMcc() {
    long cPtr = CdeApiJNI.KN_MCC_MNC_Info_mcc_get(this.swigCPtr, this);
    return (cPtr == 0L) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }
  
  public SWIGTYPE_p_unsigned_char getMnc() {
    long cPtr = CdeApiJNI.KN_MCC_MNC_Info_mnc_get(this.swigCPtr, this);
    return (cPtr == 0L) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }
  
  public KN_MCC_MNC_Info() {
    this(CdeApiJNI.new_KN_MCC_MNC_Info(), true);
  }
  
  public static long getCPtr(KN_MCC_MNC_Info obj) {
    return (obj == null) ? 0L : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  /**
   * A null value is sent as address 0 through getCPtr.
   */
  public void setCellId(SWIGTYPE_p_unsigned_char value) {
    CdeApiJNI.KN_MCC_MNC_Info_cellId_set(this.swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }
  
  public void setLac(SWIGTYPE_p_unsigned_char value) {
    CdeApiJNI.KN_MCC_MNC_Info_lac_set(this.swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }
  
  public void setMcc(SWIGTYPE_p_unsigned_char value) {
    CdeApiJNI.KN_MCC_MNC_Info_mcc_set(this.swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }
  
  public void setMnc(SWIGTYPE_p_unsigned_char value) {
    CdeApiJNI.KN_MCC_MNC_Info_mnc_set(this.swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }
}
