/*
 * Treats a native block of KN_ObjSearchInput structures as an indexable array. The int constructor
 * allocates a block of arraySize elements that this wrapper owns. frompointer wraps an existing
 * pointer-to-pointer without ownership, and cast returns the block's pointer in that same form.
 */
package com.kn.jni;

public class KN_ObjSearchInput_Array {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public KN_ObjSearchInput_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_ObjSearchInput_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public KN_ObjSearchInput getitem(int index) {
    long cPtr = CdeApiJNI.KN_ObjSearchInput_Array_getitem(swigCPtr, this, index);
    // The element wrapper is built with ownership false, so deleting it leaves the array's storage
    // alone.
    return (cPtr == 0) ? null : new KN_ObjSearchInput(cPtr, false);
  }
  
  public void setitem(int index, KN_ObjSearchInput value) {
    // Passes both the raw pointer and the Java object. getCPtr turns a null value into a zero
    // pointer, and no bounds check on index is made on the Java side.
    CdeApiJNI.KN_ObjSearchInput_Array_setitem(swigCPtr, this, index, KN_ObjSearchInput.getCPtr(value), value);
  }
  
  public SWIGTYPE_p_p_KN_ObjSearchInput cast() {
    long cPtr = CdeApiJNI.KN_ObjSearchInput_Array_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_KN_ObjSearchInput(cPtr, false);
  }
  
  public static KN_ObjSearchInput_Array frompointer(SWIGTYPE_p_p_KN_ObjSearchInput t) {
    long cPtr = CdeApiJNI.KN_ObjSearchInput_Array_frompointer(SWIGTYPE_p_p_KN_ObjSearchInput.getCPtr(t));
    // Wrappers made by frompointer never own memory, so delete() on them only clears the pointer.
    return (cPtr == 0) ? null : new KN_ObjSearchInput_Array(cPtr, false);
  }
  
  public KN_ObjSearchInput_Array(int arraySize) {
    this(CdeApiJNI.new_KN_ObjSearchInput_Array(arraySize), true);
  }
  
  public static long getCPtr(KN_ObjSearchInput_Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
}
