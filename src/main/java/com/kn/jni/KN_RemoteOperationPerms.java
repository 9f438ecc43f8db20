/*
 * Wraps a record of five permission flags stored as shorts. Each flag has a get/set pair that
 * reads or writes the record through CdeApiJNI on every call, and no value is kept in Java. Any
 * short passes through unchanged. The handle and the ownership flag are transient, so Java
 * serialization leaves them out.
 */
package com.kn.jni;

public class KN_RemoteOperationPerms {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_RemoteOperationPerms(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * For an owning wrapper, the first call clears ownership, frees the record and sets the handle
   * to 0. A second call, or a finalize afterwards, sees 0 and returns at once. A non-owning
   * wrapper only zeroes its handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_RemoteOperationPerms(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_RemoteOperationPerms() {
    this(CdeApiJNI.new_KN_RemoteOperationPerms(), true);
  }

  public static long getCPtr(KN_RemoteOperationPerms objReference) {
    return (objReference == null)?0: objReference.swigCPtr;
  }

  /**
   * Runs only when the garbage collector reaches the object, so calling delete directly frees the
   * record sooner.
   */
  @Override
  public void finalize() {
    delete();
  }

  public short getBAmbientListeningAllowed() {
    return CdeApiJNI.KN_RemoteOperationPerms_bAmbientListeningAllowed_get(swigCPtr, this);
  }

  public short getBDiscreteListeningAllowed() {
    return CdeApiJNI.KN_RemoteOperationPerms_bDiscreteListeningAllowed_get(swigCPtr, this);
  }

  public short getBIsEmrgOprAllowed() {
    return CdeApiJNI.KN_RemoteOperationPerms_bIsEmrgOprAllowed_get(swigCPtr, this);
  }

  public short getBServiceChangeAllowed() {
    return CdeApiJNI.KN_RemoteOperationPerms_bServiceChangeAllowed_get(swigCPtr, this);
  }

  public short getBUserCheckAllowed() {
    return CdeApiJNI.KN_RemoteOperationPerms_bUserCheckAllowed_get(swigCPtr, this);
  }

  public void setBAmbientListeningAllowed(short bAmbientListeningAllowed) {
    CdeApiJNI.KN_RemoteOperationPerms_bAmbientListeningAllowed_set(swigCPtr, this, bAmbientListeningAllowed);
  }

  public void setBDiscreteListeningAllowed(short bDiscreteListeningAllowed) {
    CdeApiJNI.KN_RemoteOperationPerms_bDiscreteListeningAllowed_set(swigCPtr, this, bDiscreteListeningAllowed);
  }

  public void setBIsEmrgOprAllowed(short bIsEmrgOprAllowed) {
    CdeApiJNI.KN_RemoteOperationPerms_bIsEmrgOprAllowed_set(swigCPtr, this, bIsEmrgOprAllowed);
  }

  public void setBServiceChangeAllowed(short bServiceChangeAllowed) {
    CdeApiJNI.KN_RemoteOperationPerms_bServiceChangeAllowed_set(swigCPtr, this, bServiceChangeAllowed);
  }

  public void setBUserCheckAllowed(short bUserCheckAllowed) {
    CdeApiJNI.KN_RemoteOperationPerms_bUserCheckAllowed_set(swigCPtr, this, bUserCheckAllowed);
  }

}
