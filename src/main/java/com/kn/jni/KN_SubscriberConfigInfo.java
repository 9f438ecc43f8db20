/*
 * Proxy for a native subscriber configuration record that pairs a type tag with an untyped data
 * pointer. The type crosses as an int code. The data crosses as an opaque SWIGTYPE_p_void, and
 * nothing in Java interprets it. Construction and delete follow the same ownership rule as the
 * other proxies.
 */
package com.kn.jni;

public class KN_SubscriberConfigInfo {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_SubscriberConfigInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_SubscriberConfigInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_SubscriberConfigInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_SUB_CONFIG_INFO_TYPE getConfigInfoType() {
    // swigToEnum throws if native holds a code with no constant.
    return KN_SUB_CONFIG_INFO_TYPE.swigToEnum(CdeApiJNI.KN_SubscriberConfigInfo_configInfoType_get(swigCPtr, this));
  }

  public SWIGTYPE_p_void getData() {
    long cPtr = CdeApiJNI.KN_SubscriberConfigInfo_data_get(swigCPtr, this);
    // The data wrapper never owns the pointed-to memory, and a zero pointer gives null.
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  public void setConfigInfoType(KN_SUB_CONFIG_INFO_TYPE value) {
    CdeApiJNI.KN_SubscriberConfigInfo_configInfoType_set(swigCPtr, this, value.swigValue());
  }

  public void setData(SWIGTYPE_p_void value) {
    // Unlike the struct setters, only the address is passed and no Java object is sent with it. A
    // null value stores 0.
    CdeApiJNI.KN_SubscriberConfigInfo_data_set(swigCPtr, this, SWIGTYPE_p_void.getCPtr(value));
  }

  public KN_SubscriberConfigInfo() {
    this(CdeApiJNI.new_KN_SubscriberConfigInfo(), true);
  }

}
