/*
 * Wraps a native array of channel-group records. The int constructor allocates nelements records
 * and owns them, while frompointer views an existing array without owning it and cast hands the
 * array back as the pointer type. getitem and setitem move single elements by index.
 */
package com.kn.jni;

public class KN_Channel_Group_Info_Array {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_Channel_Group_Info_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static KN_Channel_Group_Info_Array frompointer(SWIGTYPE_p_p_KN_Channel_Group_Info t) {
    long cPtr = CdeApiJNI.KN_Channel_Group_Info_Array_frompointer(SWIGTYPE_p_p_KN_Channel_Group_Info.getCPtr(t));
    // A null result means the native side returned 0; the wrapper has ownership false, so its
    // delete() never frees the viewed array.
    return (cPtr == 0) ? null : new KN_Channel_Group_Info_Array(cPtr, false);
  }

  public SWIGTYPE_p_p_KN_Channel_Group_Info cast() {
    long cPtr = CdeApiJNI.KN_Channel_Group_Info_Array_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_KN_Channel_Group_Info(cPtr, false);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_Channel_Group_Info_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_Channel_Group_Info getitem(int index) {
    // index goes straight to native code with no Java bounds check.
    long cPtr = CdeApiJNI.KN_Channel_Group_Info_Array_getitem(swigCPtr, this, index);
    // Ownership false here, so deleting the returned wrapper leaves the array's element intact.
    return (cPtr == 0) ? null : new KN_Channel_Group_Info(cPtr, false);
  }

  public KN_Channel_Group_Info_Array(int nelements) {
    this(CdeApiJNI.new_KN_Channel_Group_Info_Array(nelements), true);
  }

  public static long getCPtr(KN_Channel_Group_Info_Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public void setitem(int index, KN_Channel_Group_Info value) {
    // A null value sends address 0 through getCPtr.
    CdeApiJNI.KN_Channel_Group_Info_Array_setitem(swigCPtr, this, index, KN_Channel_Group_Info.getCPtr(value), value);
  }

}
