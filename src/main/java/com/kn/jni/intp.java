/*
 * Wraps one native int cell by its address: the no-argument constructor creates a cell it owns,
 * assign writes the cell and value reads it back, all through CdeApiJNI.
 */
package com.kn.jni;

public class intp {
	  private long swigCPtr;
	  public boolean swigCMemOwn;
	  
	  public intp(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }
	  
	  public static long getCPtr(intp obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }
	  
	  @Override
	  public void finalize() {
	    delete();
	  }
	  
	  public static intp frompointer(SWIGTYPE_p_int t) {
	    long cPtr = CdeApiJNI.intp_frompointer(SWIGTYPE_p_int.getCPtr(t));
	    // A wrapper made from an existing pointer does not own it, so its delete only zeroes the
	    // address.
	    return (cPtr == 0) ? null : new intp(cPtr, false);
	  }
	  
	  public SWIGTYPE_p_int cast() {
	    long cPtr = CdeApiJNI.intp_cast(swigCPtr, this);
	    return (cPtr == 0) ? null : new SWIGTYPE_p_int(cPtr, false);
	  }
	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        // Ownership is cleared before the native delete, so a second delete or a later
	        // finalize cannot pass the same cell to delete_intp again.
	        swigCMemOwn = false;
	        CdeApiJNI.delete_intp(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }
	  
	  public intp() {
	    this(CdeApiJNI.new_intp(), true);
	  }
	  
	  public void assign(int value) {
	    CdeApiJNI.intp_assign(swigCPtr, this, value);
	  }
	  
	  public int value() {
	    return CdeApiJNI.intp_value(swigCPtr, this);
	  }
	}
