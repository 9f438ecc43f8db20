/*
 * Wraps a native int array by its address, reading and writing elements through static CdeApiJNI
 * calls that take that address. The sized constructor creates an array that this wrapper owns,
 * while frompointer and cast move between it and SWIGTYPE_p_int without taking ownership.
 */
package com.kn.jni;

public class int_Array {
	  private transient long swigCPtr;
	  public transient boolean swigCMemOwn;
	  
	  public int_Array(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }
	  
	  public static long getCPtr(int_Array obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }
	  
	  @Override
	  public void finalize() {
	    delete();
	  }
	  
	  public static int_Array frompointer(SWIGTYPE_p_int t) {
	    long cPtr = CdeApiJNI.int_Array_frompointer(SWIGTYPE_p_int.getCPtr(t));
	    return (cPtr == 0) ? null : new int_Array(cPtr, false);
	  }
	  
	  public SWIGTYPE_p_int cast() {
	    long cPtr = CdeApiJNI.int_Array_cast(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_int(cPtr, false);
	  }
	  public synchronized void delete() {
	    // A zero address means the array was already released or never set, so later calls do
	    // nothing; ownership is cleared before delete_int_Array so that call runs at most once.
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        CdeApiJNI.delete_int_Array(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }
	  
	  public int_Array(int nelements) {
	    this(CdeApiJNI.new_int_Array(nelements), true);
	  }
	  
	  public int getitem(int index) {
	    return CdeApiJNI.int_Array_getitem(swigCPtr, this, index);
	  }
	  
	  public void setitem(int index, int value) {
	    CdeApiJNI.int_Array_setitem(swigCPtr, this, index, value);
	  }
	}
