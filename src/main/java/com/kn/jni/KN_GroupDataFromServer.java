/*
 * Mirrors a native record holding a name, a URI, a contact type, a client type, a supervisor
 * value, a change-bit value and an embedded call-permission record. Each field is accessed through
 * CdeApiJNI using the stored native address. Enum fields travel as ints through swigValue and
 * swigToEnum. The native record is freed by delete() only when this wrapper owns it, as after the
 * no-argument constructor.
 */
package com.kn.jni;

public class KN_GroupDataFromServer {
  private long swigCPtr;
  public boolean swigCMemOwn;
  
  public KN_GroupDataFromServer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_GroupDataFromServer obj) {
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
        CdeApiJNI.delete_KN_GroupDataFromServer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The setter takes a char but getChangeBit returns an int, so callers read the value back as a
   * number, not as a char.
   */
  public void setChangeBit(char value) {
    CdeApiJNI.KN_GroupDataFromServer_changeBit_set(swigCPtr, this, value);
  }

  public int getChangeBit() {
    return CdeApiJNI.KN_GroupDataFromServer_changeBit_get(swigCPtr, this);
  }

  /**
   * Passes both the record's address and the wrapper object. A null value passes address 0.
   */
  public void setMCallPermInfo(KN_CallPermissionInfo value) {
    CdeApiJNI.KN_GroupDataFromServer_mCallPermInfo_set(swigCPtr, this, KN_CallPermissionInfo.getCPtr(value), value);
  }

  /**
   * Builds a new non-owning wrapper on each call, or returns null for address 0. Deleting the
   * result never frees the embedded native record.
   */
  public KN_CallPermissionInfo getMCallPermInfo() {
    long cPtr = CdeApiJNI.KN_GroupDataFromServer_mCallPermInfo_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_CallPermissionInfo(cPtr, false);
  }

  public void setMName(String value) {
    CdeApiJNI.KN_GroupDataFromServer_mName_set(swigCPtr, this, value);
  }

  public String getMName() {
    return CdeApiJNI.KN_GroupDataFromServer_mName_get(swigCPtr, this);
  }

  public void setMContactType(KN_MEMBER_CORP value) {
    CdeApiJNI.KN_GroupDataFromServer_mContactType_set(swigCPtr, this, value.swigValue());
  }

  public KN_MEMBER_CORP getMContactType() {
    return KN_MEMBER_CORP.swigToEnum(CdeApiJNI.KN_GroupDataFromServer_mContactType_get(swigCPtr, this));
  }

  public void setMUri(String value) {
    CdeApiJNI.KN_GroupDataFromServer_mUri_set(swigCPtr, this, value);
  }

  public String getMUri() {
    return CdeApiJNI.KN_GroupDataFromServer_mUri_get(swigCPtr, this);
  }

  /**
   * Same char-in, int-out pairing as changeBit.
   */
  public void setMSupervisor(char value) {
    CdeApiJNI.KN_GroupDataFromServer_mSupervisor_set(swigCPtr, this, value);
  }

  public int getMSupervisor() {
    return CdeApiJNI.KN_GroupDataFromServer_mSupervisor_get(swigCPtr, this);
  }

  public void setMClientType(KN_CLIENT_TYPE value) {
    CdeApiJNI.KN_GroupDataFromServer_mClientType_set(swigCPtr, this, value.swigValue());
  }

  public KN_CLIENT_TYPE getMClientType() {
    return KN_CLIENT_TYPE.swigToEnum(CdeApiJNI.KN_GroupDataFromServer_mClientType_get(swigCPtr, this));
  }

  public KN_GroupDataFromServer() {
    this(CdeApiJNI.new_KN_GroupDataFromServer(), true);
  }

}
