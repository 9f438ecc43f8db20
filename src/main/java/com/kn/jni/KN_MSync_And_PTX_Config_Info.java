/*
 * Wraps a configuration record by holding its address in swigCPtr and reading or writing each
 * string field through CdeApiJNI calls. The no-argument constructor allocates a record that this
 * wrapper owns, while the two-argument one adopts an existing address with the given ownership.
 * delete, called directly or from finalize, frees an owned record once and zeroes the address.
 */
package com.kn.jni;

public class KN_MSync_And_PTX_Config_Info {
  /**
   * True only while this wrapper must free the record; delete clears it before freeing so a second
   * call cannot free again.
   */
  public boolean swigCMemOwn;
  private long swigCPtr;

  public KN_MSync_And_PTX_Config_Info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_MSync_And_PTX_Config_Info(swigCPtr);
      }
      // Zeroed even for records this wrapper does not own, so later accessor calls pass address 0.
      swigCPtr = 0;
    }
  }

  public KN_MSync_And_PTX_Config_Info() {
    this(CdeApiJNI.new_KN_MSync_And_PTX_Config_Info(), true);
  }

  public static long getCPtr(KN_MSync_And_PTX_Config_Info obj) {
    // A null wrapper yields address 0.
    return(obj == null) ?0:obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public String getAAuthKey() {
    return CdeApiJNI.KN_MSync_And_PTX_Config_Info_aAuthKey_get(swigCPtr, this);
  }

  public String getAAuthURI() {
    return CdeApiJNI.KN_MSync_And_PTX_Config_Info_aAuthURI_get(swigCPtr, this);
  }

  public String getAPTT_Data_URI() {
    return CdeApiJNI.KN_MSync_And_PTX_Config_Info_aPTT_Data_URI_get(swigCPtr, this);
  }

  public String getAPTX_URI() {
    return CdeApiJNI.KN_MSync_And_PTX_Config_Info_aPTX_URI_get(swigCPtr, this);
  }

  public String getAPV() {
    return CdeApiJNI.KN_MSync_And_PTX_Config_Info_aPV_get(swigCPtr, this);
  }

  public String getAUserID() {
    return CdeApiJNI.KN_MSync_And_PTX_Config_Info_aUserID_get(swigCPtr, this);
  }

  public void setAAuthURI(String value) {
    CdeApiJNI.KN_MSync_And_PTX_Config_Info_aAuthURI_set(swigCPtr, this, value);
  }

  public void setAPTT_Data_URI(String value) {
    CdeApiJNI.KN_MSync_And_PTX_Config_Info_aPTT_Data_URI_set(swigCPtr, this, value);
  }

  public void setAPTX_URI(String value) {
    CdeApiJNI.KN_MSync_And_PTX_Config_Info_aPTX_URI_set(swigCPtr, this, value);
  }

  public void setAPV(String value) {
    CdeApiJNI.KN_MSync_And_PTX_Config_Info_aPV_set(swigCPtr, this, value);
  }

  public void setAUserID(String value) {
    CdeApiJNI.KN_MSync_And_PTX_Config_Info_aUserID_set(swigCPtr, this, value);
  }

}
