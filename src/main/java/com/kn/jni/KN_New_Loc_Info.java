/*
 * Proxies a native location-info record. It holds strings, two long values, a group ID count and
 * list, and nested GPS and location structs, all accessed through CdeApiJNI. Nested structs return
 * as non-owning proxies. Address and ownership are transient. The no-argument constructor owns the
 * record, and delete() frees it once.
 */
package com.kn.jni;

public class KN_New_Loc_Info {
   /**
    * Java serialization skips transient fields, so a deserialized copy gets address 0 and
    * ownership false. Its delete() frees nothing, and its accessors pass 0.
    */
   private transient long swigCPtr;
   public transient boolean swigCMemOwn;

   public KN_New_Loc_Info(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   @Override
   public void finalize() {
      this.delete();
   }

   /**
    * Ownership is cleared before freeing, so a second call or finalize cannot free the record
    * again.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            CdeApiJNI.delete_KN_New_Loc_Info(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public void setUri(String value) {
      CdeApiJNI.KN_New_Loc_Info_uri_set(this.swigCPtr, this, value);
   }

   public String getUri() {
      return CdeApiJNI.KN_New_Loc_Info_uri_get(this.swigCPtr, this);
   }

   public void setName(String value) {
      CdeApiJNI.KN_New_Loc_Info_name_set(this.swigCPtr, this, value);
   }

   public String getName() {
      return CdeApiJNI.KN_New_Loc_Info_name_get(this.swigCPtr, this);
   }

   /**
    * Report type and trigger info travel as Java long with no conversion here.
    */
   public void setReportType(long value) {
      CdeApiJNI.KN_New_Loc_Info_reportType_set(this.swigCPtr, this, value);
   }

   public long getReportType() {
      return CdeApiJNI.KN_New_Loc_Info_reportType_get(this.swigCPtr, this);
   }

   public void setTriggerInfo(long value) {
      CdeApiJNI.KN_New_Loc_Info_triggerInfo_set(this.swigCPtr, this, value);
   }

   public long getTriggerInfo() {
      return CdeApiJNI.KN_New_Loc_Info_triggerInfo_get(this.swigCPtr, this);
   }

   /**
    * The count and the list are set by separate native calls, and neither setter touches the other
    * field here.
    */
   public void setGroupIDCount(int value) {
      CdeApiJNI.KN_New_Loc_Info_groupIDCount_set(this.swigCPtr, this, value);
   }

   public int getGroupIDCount() {
      return CdeApiJNI.KN_New_Loc_Info_groupIDCount_get(this.swigCPtr, this);
   }

   /**
    * Takes a raw char-pointer-pointer proxy, while getGroupIDList returns a String[]. A list read
    * back therefore cannot be passed here directly.
    */
   public void setGroupIDList(SWIGTYPE_p_p_char value) {
      CdeApiJNI.KN_New_Loc_Info_groupIDList_set(this.swigCPtr, this, SWIGTYPE_p_p_char.getCPtr(value));
   }

   public String[] getGroupIDList() {
      return CdeApiJNI.KN_New_Loc_Info_groupIDList_get(this.swigCPtr, this);
   }

   public void setGpsInfo(KN_GPS_Info value) {
      CdeApiJNI.KN_New_Loc_Info_gpsInfo_set(this.swigCPtr, this, KN_GPS_Info.getCPtr(value), value);
   }

   /**
    * A 0 address gives null. Otherwise the GPS proxy has ownership false, so its delete() frees
    * nothing. getLocInfo behaves the same way.
    */
   public KN_GPS_Info getGpsInfo() {
      long cPtr = CdeApiJNI.KN_New_Loc_Info_gpsInfo_get(this.swigCPtr, this);
      return cPtr == 0L?null:new KN_GPS_Info(cPtr, false);
   }

   public void setLocInfo(KN_Location_Info value) {
      CdeApiJNI.KN_New_Loc_Info_locInfo_set(this.swigCPtr, this, KN_Location_Info.getCPtr(value), value);
   }

   public KN_Location_Info getLocInfo() {
      long cPtr = CdeApiJNI.KN_New_Loc_Info_locInfo_get(this.swigCPtr, this);
      return cPtr == 0L?null:new KN_Location_Info(cPtr, false);
   }

   /**
    * Ownership true: this proxy frees the record it allocates.
    */
   public KN_New_Loc_Info() {
      this(CdeApiJNI.new_KN_New_Loc_Info(), true);
   }

   public static long getCPtr(KN_New_Loc_Info obj) {
      return obj == null?0L:obj.swigCPtr;
   }
}
