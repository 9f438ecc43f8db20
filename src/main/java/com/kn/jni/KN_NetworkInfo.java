/*
 * Proxies a native struct of three int fields, mcc, lac and mnc, each read and written by a
 * CdeApiJNI call with the struct address and this proxy. The no-argument constructor owns and
 * frees its struct. The address constructor owns it only when told to.
 */
package com.kn.jni;

public class KN_NetworkInfo {
   private long swigCPtr;
   public boolean swigCMemOwn;

   public KN_NetworkInfo(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   @Override
   public void finalize() {
      this.delete();
   }

   /**
    * Ownership drops before the native free, so repeat calls and finalize do nothing more.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            CdeApiJNI.delete_KN_NetworkInfo(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   /**
    * Values pass as Java int with no range check on this side. The same holds for lac and mnc.
    */
   public void setMcc(int value) {
      CdeApiJNI.KN_NetworkInfo_mcc_set(this.swigCPtr, this, value);
   }

   public int getMcc() {
      return CdeApiJNI.KN_NetworkInfo_mcc_get(this.swigCPtr, this);
   }

   public void setLac(int value) {
      CdeApiJNI.KN_NetworkInfo_lac_set(this.swigCPtr, this, value);
   }

   public int getLac() {
      return CdeApiJNI.KN_NetworkInfo_lac_get(this.swigCPtr, this);
   }

   public void setMnc(int value) {
      CdeApiJNI.KN_NetworkInfo_mnc_set(this.swigCPtr, this, value);
   }

   public int getMnc() {
      return CdeApiJNI.KN_NetworkInfo_mnc_get(this.swigCPtr, this);
   }

   /**
    * Ownership true: delete() or finalize frees the struct allocated here.
    */
   public KN_NetworkInfo() {
      this(CdeApiJNI.new_KN_NetworkInfo(), true);
   }

   public static long getCPtr(KN_NetworkInfo obj) {
      return obj == null?0L:obj.swigCPtr;
   }
}
