/*
 * Wraps a native member-identity array whose frompointer and cast convert to and from a single
 * member-identity proxy rather than a pointer-to-pointer. Elements are read and written by index
 * through CdeApiJNI. The nelements constructor owns and frees the array, while frompointer gives a
 * non-owning view.
 */
package com.kn.jni;

public class KN_MemberIdentity_Struct_Array {
   private long swigCPtr;
   public boolean swigCMemOwn;

   public KN_MemberIdentity_Struct_Array(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   /**
    * Passes both t's address and t itself. A 0 result becomes null, and a non-null result never
    * owns the array.
    */
   public static KN_MemberIdentity_Struct_Array frompointer(KN_MemberIdentity t) {
      long cPtr = CdeApiJNI.KN_MemberIdentity_Struct_Array_frompointer(KN_MemberIdentity.getCPtr(t), t);
      return cPtr == 0L?null:new KN_MemberIdentity_Struct_Array(cPtr, false);
   }

   public KN_MemberIdentity cast() {
      long cPtr = CdeApiJNI.KN_MemberIdentity_Struct_Array_cast(this.swigCPtr, this);
      return cPtr == 0L?null:new KN_MemberIdentity(cPtr, false);
   }

   @Override
   public void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            CdeApiJNI.delete_KN_MemberIdentity_Struct_Array(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public void setitem(int index, KN_MemberIdentity value) {
      CdeApiJNI.KN_MemberIdentity_Struct_Array_setitem(this.swigCPtr, this, index, KN_MemberIdentity.getCPtr(value), value);
   }

   public KN_MemberIdentity getitem(int index) {
      // Unlike the pointer array's getitem, this does no 0 check, and the returned proxy owns its
      // address. Its delete() or finalize therefore frees what native returned, and each call
      // yields a separate owner.
      return new KN_MemberIdentity(CdeApiJNI.KN_MemberIdentity_Struct_Array_getitem(this.swigCPtr, this, index), true);
   }

   public KN_MemberIdentity_Struct_Array(int nelements) {
      // Ownership true: this proxy releases the array it allocates.
      this(CdeApiJNI.new_KN_MemberIdentity_Struct_Array(nelements), true);
   }

   public static long getCPtr(KN_MemberIdentity_Struct_Array obj) {
      return obj == null?0L:obj.swigCPtr;
   }
}
