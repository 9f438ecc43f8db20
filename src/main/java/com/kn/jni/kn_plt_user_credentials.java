/*
 * Java handle to a native struct holding user_id and password strings; every accessor passes the
 * struct address to CdeApiJNI, which reads or writes the field.
 */
package com.kn.jni;

public class kn_plt_user_credentials {
  /**
   * The transient fields keep the native address and ownership flag out of Java serialization,
   * because an address has no meaning in another process.
   */
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public kn_plt_user_credentials(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(kn_plt_user_credentials obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * The struct is freed only when owned, and the address is zeroed afterwards either way.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kn_plt_user_credentials(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setUser_id(String value) {
    CdeApiJNI.kn_plt_user_credentials_user_id_set(swigCPtr, this, value);
  }

  public String getUser_id() {
    return CdeApiJNI.kn_plt_user_credentials_user_id_get(swigCPtr, this);
  }

  public void setPassword(String value) {
    CdeApiJNI.kn_plt_user_credentials_password_set(swigCPtr, this, value);
  }

  public String getPassword() {
    return CdeApiJNI.kn_plt_user_credentials_password_get(swigCPtr, this);
  }

  public kn_plt_user_credentials() {
    // Allocates a new native struct owned by this wrapper.
    this(CdeApiJNI.new_kn_plt_user_credentials(), true);
  }

}
