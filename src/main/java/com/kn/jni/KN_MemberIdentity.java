/*
 * Wraps one native member-identity struct in a Java proxy that holds its address and whether it
 * owns it. Four string fields are read and written through CdeApiJNI calls that take both the
 * address and this proxy. The no-argument constructor owns the struct. The address constructor
 * owns it only when told to. Both delete() and finalize free an owned struct once and then zero
 * the address.
 */
package com.kn.jni;

public class KN_MemberIdentity {
   private long swigCPtr;
   public boolean swigCMemOwn;

   public KN_MemberIdentity(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   @Override
   public void finalize() {
      this.delete();
   }

   /**
    * Synchronized and idempotent. Ownership is cleared before the native free, so a later call
    * from finalize sees false and frees nothing again. Accessors called afterwards pass address 0.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            CdeApiJNI.delete_KN_MemberIdentity(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public void setUri(String value) {
      CdeApiJNI.KN_MemberIdentity_uri_set(this.swigCPtr, this, value);
   }

   public String getUri() {
      return CdeApiJNI.KN_MemberIdentity_uri_get(this.swigCPtr, this);
   }

   public void setDtmf(String value) {
      CdeApiJNI.KN_MemberIdentity_dtmf_set(this.swigCPtr, this, value);
   }

   public String getDtmf() {
      return CdeApiJNI.KN_MemberIdentity_dtmf_get(this.swigCPtr, this);
   }

   public void setName(String value) {
      CdeApiJNI.KN_MemberIdentity_name_set(this.swigCPtr, this, value);
   }

   public String getName() {
      return CdeApiJNI.KN_MemberIdentity_name_get(this.swigCPtr, this);
   }

   public void setPhoneNumber(String value) {
      CdeApiJNI.KN_MemberIdentity_phoneNumber_set(this.swigCPtr, this, value);
   }

   public String getPhoneNumber() {
      return CdeApiJNI.KN_MemberIdentity_phoneNumber_get(this.swigCPtr, this);
   }

   public KN_MemberIdentity() {
      // Passes true, so this proxy owns the struct it just allocated and delete() frees it.
      this(CdeApiJNI.new_KN_MemberIdentity(), true);
   }

   /**
    * Returns 0 for a null proxy, so other proxies can pass an absent identity to native.
    */
   public static long getCPtr(KN_MemberIdentity obj) {
      return obj == null?0L:obj.swigCPtr;
   }
}
