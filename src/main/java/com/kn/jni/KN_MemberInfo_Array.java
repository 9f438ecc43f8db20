/*
 * Wraps a native array of member-info pointers, read and written by index through CdeApiJNI.
 * frompointer and cast wrap raw pointer-to-pointer addresses without ownership. Only the nelements
 * constructor creates an array that delete() frees, and no element proxy from getitem owns its
 * address.
 */
package com.kn.jni;

public class KN_MemberInfo_Array {
   private long swigCPtr;
   public boolean swigCMemOwn;

   public KN_MemberInfo_Array(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   public static KN_MemberInfo_Array frompointer(SWIGTYPE_p_p__KN_MemberInfo t) {
      long cPtr = CdeApiJNI.KN_MemberInfo_Array_frompointer(SWIGTYPE_p_p__KN_MemberInfo.getCPtr(t));
      return cPtr == 0L?null:new KN_MemberInfo_Array(cPtr, false);
   }

   /**
    * Ownership false on the result, so deleting it leaves this array allocated.
    */
   public SWIGTYPE_p_p__KN_MemberInfo cast() {
      long cPtr = CdeApiJNI.KN_MemberInfo_Array_cast(this.swigCPtr, this);
      return cPtr == 0L?null:new SWIGTYPE_p_p__KN_MemberInfo(cPtr, false);
   }

   @Override
   public void finalize() {
      this.delete();
   }

   /**
    * Ownership is cleared before freeing, which makes repeated calls and the later finalize
    * harmless.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            CdeApiJNI.delete_KN_MemberInfo_Array(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public void setitem(int index, KN_MemberInfo value) {
      CdeApiJNI.KN_MemberInfo_Array_setitem(this.swigCPtr, this, index, KN_MemberInfo.getCPtr(value), value);
   }

   /**
    * A 0 address becomes null. A non-null element is wrapped without ownership.
    */
   public KN_MemberInfo getitem(int index) {
      long cPtr = CdeApiJNI.KN_MemberInfo_Array_getitem(this.swigCPtr, this, index);
      return cPtr == 0L?null:new KN_MemberInfo(cPtr, false);
   }

   /**
    * Ownership true: delete() or finalize frees the array allocated for nelements slots.
    */
   public KN_MemberInfo_Array(int nelements) {
      this(CdeApiJNI.new_KN_MemberInfo_Array(nelements), true);
   }

   public static long getCPtr(KN_MemberInfo_Array obj) {
      return obj == null?0L:obj.swigCPtr;
   }
}
