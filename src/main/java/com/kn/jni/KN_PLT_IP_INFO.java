/*
 * Wraps a native IP-information structure with an address family and a data IP address. Its
 * pointer and ownership fields are not transient, unlike the other wrappers here. Ownership works
 * the same way: an object built with no arguments owns its structure, and delete frees it once.
 */
package com.kn.jni;

public class KN_PLT_IP_INFO {
  private long swigCPtr;
  public boolean swigCMemOwn;
  
  public KN_PLT_IP_INFO(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_PLT_IP_INFO(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setAddress_family(IP_family_e value) {
    // value.swigValue() is evaluated first, so a null family throws NullPointerException before
    // any native call.
    CdeApiJNI.KN_PLT_IP_INFO_address_family_set(swigCPtr, this, value.swigValue());
  }
  
  public IP_family_e getAddress_family() {
    return IP_family_e.swigToEnum(CdeApiJNI.KN_PLT_IP_INFO_address_family_get(swigCPtr, this));
  }
  
  /**
   * The setter takes a raw unsigned-char pointer wrapper, but the getter returns a String. A value
   * that has been read cannot be passed straight back to the setter.
   */
  public void setDataIpAddress(SWIGTYPE_p_unsigned_char value) {
    CdeApiJNI.KN_PLT_IP_INFO_DataIpAddress_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }
  
  public String getDataIpAddress() {
    return CdeApiJNI.KN_PLT_IP_INFO_DataIpAddress_get(swigCPtr, this);
  }
  
  public KN_PLT_IP_INFO() {
    this(CdeApiJNI.new_KN_PLT_IP_INFO(), true);
  }
  
  public static long getCPtr(KN_PLT_IP_INFO obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
}
