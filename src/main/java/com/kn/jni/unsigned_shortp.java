/*
 * Wraps one native unsigned short cell. value() and assign() use a Java int, because a Java short
 * cannot hold values above 32767. frompointer() and cast() move between this wrapper and the raw
 * pointer type without ownership, while the no-argument constructor allocates a cell that delete()
 * or finalize() frees.
 */
package com.kn.jni;

public class unsigned_shortp {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public unsigned_shortp(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(unsigned_shortp obj) {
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
        CdeApiJNI.delete_unsigned_shortp(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void assign(int value) {
    CdeApiJNI.unsigned_shortp_assign(swigCPtr, this, value);
  }

  public int value() {
    return CdeApiJNI.unsigned_shortp_value(swigCPtr, this);
  }

  public short valueconvert(long command) {
    // The command is passed to native code together with the cell pointer, and the native result
    // is returned as a Java short.
    return CdeApiJNI.unsigned_shortp_valueconvert(swigCPtr, command, this);
  }

  public static unsigned_shortp frompointer(SWIGTYPE_p_unsigned_short t) {
    long cPtr = CdeApiJNI.unsigned_shortp_frompointer(SWIGTYPE_p_unsigned_short.getCPtr(t));
    return (cPtr == 0) ? null : new unsigned_shortp(cPtr, false);
  }

  public SWIGTYPE_p_unsigned_short cast() {
    long cPtr = CdeApiJNI.unsigned_shortp_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_short(cPtr, false);
  }

  public unsigned_shortp() {
    this(CdeApiJNI.new_unsigned_shortp(), true);
  }

}
