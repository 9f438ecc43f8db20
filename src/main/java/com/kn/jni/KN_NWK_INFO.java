/*
 * Proxies a native network-info struct with two enum fields, bearer type and available IP family.
 * Each crosses CdeApiJNI as its swigValue integer and comes back through swigToEnum. The
 * no-argument constructor owns the struct, and delete() frees it once.
 */
package com.kn.jni;

public class KN_NWK_INFO {
   private long swigCPtr;
   public boolean swigCMemOwn;

   public KN_NWK_INFO(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   @Override
   public void finalize() {
      this.delete();
   }

   /**
    * Ownership is cleared before freeing, so finalize after an explicit delete() frees nothing.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            CdeApiJNI.delete_KN_NWK_INFO(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   /**
    * A null value throws NullPointerException at swigValue() before native is reached.
    */
   public void setEBearerType(KN_BEARER_TYPE value) {
      CdeApiJNI.KN_NWK_INFO_eBearerType_set(this.swigCPtr, this, value.swigValue());
   }

   public KN_BEARER_TYPE getEBearerType() {
      return KN_BEARER_TYPE.swigToEnum(CdeApiJNI.KN_NWK_INFO_eBearerType_get(this.swigCPtr, this));
   }

   public void setEAvailIpfamily(KN_IP_FAMLY_E value) {
      CdeApiJNI.KN_NWK_INFO_eAvailIpfamily_set(this.swigCPtr, this, value.swigValue());
   }

   public KN_IP_FAMLY_E getEAvailIpfamily() {
      return KN_IP_FAMLY_E.swigToEnum(CdeApiJNI.KN_NWK_INFO_eAvailIpfamily_get(this.swigCPtr, this));
   }

   /**
    * Ownership true, so this proxy frees the struct it allocates.
    */
   public KN_NWK_INFO() {
      this(CdeApiJNI.new_KN_NWK_INFO(), true);
   }

   public static long getCPtr(KN_NWK_INFO obj) {
      return obj == null?0L:obj.swigCPtr;
   }
}
