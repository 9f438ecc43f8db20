/*
 * Wraps one native unsigned int cell. value() and assign() carry it as a Java long, which can hold
 * the whole unsigned 32-bit range that an int cannot. frompointer() and cast() convert between
 * this wrapper and the raw pointer type without taking ownership, so only instances from the
 * no-argument constructor free their cell on delete().
 */
package com.kn.jni;

public class unsigned_intp {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public unsigned_intp(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(unsigned_intp obj) {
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
        CdeApiJNI.delete_unsigned_intp(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void assign(long value) {
    CdeApiJNI.unsigned_intp_assign(swigCPtr, this, value);
  }

  public long value() {
    return CdeApiJNI.unsigned_intp_value(swigCPtr, this);
  }

  public static unsigned_intp frompointer(SWIGTYPE_p_unsigned_int t) {
    long cPtr = CdeApiJNI.unsigned_intp_frompointer(SWIGTYPE_p_unsigned_int.getCPtr(t));
    // A null pointer argument gives getCPtr 0. If the native call returns 0, the result is null.
    return (cPtr == 0) ? null : new unsigned_intp(cPtr, false);
  }

  public SWIGTYPE_p_unsigned_int cast() {
    long cPtr = CdeApiJNI.unsigned_intp_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_int(cPtr, false);
  }

  public unsigned_intp() {
    this(CdeApiJNI.new_unsigned_intp(), true);
  }

}
