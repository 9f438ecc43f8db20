/*
 * Wraps a native array of member-identity pointers that is sized at construction, with elements
 * read and written by index through CdeApiJNI. frompointer and cast convert between this proxy and
 * a raw pointer-to-pointer proxy without taking ownership. Only an array built by the nelements
 * constructor is freed by delete().
 */
package com.kn.jni;

public class KN_MemberIdentity_Array {
   private long swigCPtr;
   public boolean swigCMemOwn;

   public KN_MemberIdentity_Array(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   /**
    * Wraps t's address with ownership false. A null t sends address 0, and a 0 result comes back
    * as null.
    */
   public static KN_MemberIdentity_Array frompointer(SWIGTYPE_p_p__KN_MemberIdentity t) {
      long cPtr = CdeApiJNI.KN_MemberIdentity_Array_frompointer(SWIGTYPE_p_p__KN_MemberIdentity.getCPtr(t));
      return cPtr == 0L?null:new KN_MemberIdentity_Array(cPtr, false);
   }

   /**
    * The returned proxy has ownership false, so deleting it never frees this array.
    */
   public SWIGTYPE_p_p__KN_MemberIdentity cast() {
      long cPtr = CdeApiJNI.KN_MemberIdentity_Array_cast(this.swigCPtr, this);
      return cPtr == 0L?null:new SWIGTYPE_p_p__KN_MemberIdentity(cPtr, false);
   }

   @Override
   public void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            CdeApiJNI.delete_KN_MemberIdentity_Array(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   /**
    * The element proxy travels with its address so it stays reachable during the call. A null
    * value sends address 0.
    */
   public void setitem(int index, KN_MemberIdentity value) {
      CdeApiJNI.KN_MemberIdentity_Array_setitem(this.swigCPtr, this, index, KN_MemberIdentity.getCPtr(value), value);
   }

   /**
    * A 0 address maps to null. Otherwise the element proxy does not own its address, so its
    * delete() frees nothing.
    */
   public KN_MemberIdentity getitem(int index) {
      long cPtr = CdeApiJNI.KN_MemberIdentity_Array_getitem(this.swigCPtr, this, index);
      return cPtr == 0L?null:new KN_MemberIdentity(cPtr, false);
   }

   public KN_MemberIdentity_Array(int nelements) {
      // Created with ownership true, so delete() or finalize releases this allocation.
      this(CdeApiJNI.new_KN_MemberIdentity_Array(nelements), true);
   }

   public static long getCPtr(KN_MemberIdentity_Array obj) {
      return obj == null?0L:obj.swigCPtr;
   }
}
