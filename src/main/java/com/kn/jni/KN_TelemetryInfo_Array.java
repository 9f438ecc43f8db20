/*
 * Wraps a native array of KN_TelemetryInfo entries, held as a long pointer and reached through
 * CdeApiJNI. The int constructor allocates an array that this wrapper owns, while frompointer
 * adopts an existing one without ownership. getitem and setitem then read and write entries by
 * index, and cast hands back the raw array pointer.
 */
package com.kn.jni;

public class KN_TelemetryInfo_Array {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_TelemetryInfo_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_TelemetryInfo_Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Runs at most once per wrapper: synchronized stops two threads from freeing together, and
   * zeroing the pointer makes a later delete or finalize do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_TelemetryInfo_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_TelemetryInfo_Array(int nelements) {
    this(CdeApiJNI.new_KN_TelemetryInfo_Array(nelements), true);
  }

  /**
   * The result never owns the memory, so deleting it frees nothing; null comes back when the
   * native pointer is 0.
   */
  public static KN_TelemetryInfo_Array frompointer(SWIGTYPE_p_p_KN_TelemetryInfo t) {
    long cPtr = CdeApiJNI.KN_TelemetryInfo_Array_frompointer(SWIGTYPE_p_p_KN_TelemetryInfo.getCPtr(t));
    return (cPtr == 0) ? null : new KN_TelemetryInfo_Array(cPtr, false);
  }

  public SWIGTYPE_p_p_KN_TelemetryInfo cast() {
    long cPtr = CdeApiJNI.KN_TelemetryInfo_Array_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_KN_TelemetryInfo(cPtr, false);
  }

  /**
   * Returns a non-owning view of the entry, or null for a 0 pointer; setitem passes 0 for a null
   * value.
   */
  public KN_TelemetryInfo getitem(int index) {
    long cPtr = CdeApiJNI.KN_TelemetryInfo_Array_getitem(swigCPtr, this, index);
    return (cPtr == 0) ? null : new KN_TelemetryInfo(cPtr, false);
  }

  public void setitem(int index, KN_TelemetryInfo value) {
    CdeApiJNI.KN_TelemetryInfo_Array_setitem(swigCPtr, this, index, KN_TelemetryInfo.getCPtr(value), value);
  }

}
