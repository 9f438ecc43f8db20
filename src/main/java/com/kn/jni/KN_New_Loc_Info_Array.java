/*
 * Wraps a native array of location-info pointers, read and written by index through CdeApiJNI.
 * frompointer and cast wrap raw pointer-to-pointer addresses without taking ownership. The
 * nelements constructor owns its array and delete() frees it. Address and ownership are transient,
 * so serialized copies never own anything.
 */
package com.kn.jni;

public class KN_New_Loc_Info_Array {
   private transient long swigCPtr;
   public transient boolean swigCMemOwn;

   public KN_New_Loc_Info_Array(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   public static KN_New_Loc_Info_Array frompointer(SWIGTYPE_p_p_KN_New_Loc_Info t) {
      long cPtr = CdeApiJNI.KN_New_Loc_Info_Array_frompointer(SWIGTYPE_p_p_KN_New_Loc_Info.getCPtr(t));
      return cPtr == 0L?null:new KN_New_Loc_Info_Array(cPtr, false);
   }

   /**
    * The result has ownership false, so deleting it never frees this array.
    */
   public SWIGTYPE_p_p_KN_New_Loc_Info cast() {
      long cPtr = CdeApiJNI.KN_New_Loc_Info_Array_cast(this.swigCPtr, this);
      return cPtr == 0L?null:new SWIGTYPE_p_p_KN_New_Loc_Info(cPtr, false);
   }

   @Override
   public void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            CdeApiJNI.delete_KN_New_Loc_Info_Array(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   /**
    * The element's proxy travels with its address. A null value sends address 0.
    */
   public void setitem(int index, KN_New_Loc_Info value) {
      CdeApiJNI.KN_New_Loc_Info_Array_setitem(this.swigCPtr, this, index, KN_New_Loc_Info.getCPtr(value), value);
   }

   /**
    * A 0 address maps to null. Elements are wrapped with ownership false, so deleting one leaves
    * this array's slot untouched.
    */
   public KN_New_Loc_Info getitem(int index) {
      long cPtr = CdeApiJNI.KN_New_Loc_Info_Array_getitem(this.swigCPtr, this, index);
      return cPtr == 0L?null:new KN_New_Loc_Info(cPtr, false);
   }

   /**
    * Ownership true: delete() or finalize frees the nelements-slot array.
    */
   public KN_New_Loc_Info_Array(int nelements) {
      this(CdeApiJNI.new_KN_New_Loc_Info_Array(nelements), true);
   }

   public static long getCPtr(KN_New_Loc_Info_Array obj) {
      return obj == null?0L:obj.swigCPtr;
   }
}
