/*
 * Wraps a native configuration record of strings, ints, short flags and nested records, reading
 * and writing each field through CdeApiJNI at the address in swigCPtr. The Java side keeps no
 * copies, so every getter returns the current native value. Nested records travel as addresses:
 * setters send getCPtr of the argument, and getters wrap the returned address without ownership.
 * The instance frees the record only if it owns it, and only once, on delete or finalize.
 */
package com.kn.jni;

public class KN_PTX_Config_Info {
  /**
   * Native address of the record, passed unchanged to every accessor and zero once delete has run.
   * Both fields are transient, so Java serialization would not carry the address.
   */
  private transient long swigCPtr;
  /**
   * True only for a record this wrapper must free. Because the field is public, clearing it from
   * outside stops delete and finalize from freeing the record.
   */
  public transient boolean swigCMemOwn;

  /**
   * Adopts an existing address without copying. A cMemoryOwn of true makes this wrapper
   * responsible for freeing it.
   */
  public KN_PTX_Config_Info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns zero for a null wrapper, which is how the setters below send an absent nested record.
   */
  public static long getCPtr(KN_PTX_Config_Info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized, so concurrent calls, including one from finalize, free the record at most once.
   * The flag is cleared before the native free, and the address is zeroed in every case, so a
   * second call does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_PTX_Config_Info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * String fields go straight to the native call, and Java does no checking or copying of the
   * string first.
   */
  public void setAPV(String value) {
    CdeApiJNI.KN_PTX_Config_Info_aPV_set(swigCPtr, this, value);
  }

  /**
   * Getters make a fresh native read on every call, so a value set through another wrapper of the
   * same address shows up here at once.
   */
  public String getAPV() {
    return CdeApiJNI.KN_PTX_Config_Info_aPV_get(swigCPtr, this);
  }

  public void setACropId(String value) {
    CdeApiJNI.KN_PTX_Config_Info_aCropId_set(swigCPtr, this, value);
  }

  public String getACropId() {
    return CdeApiJNI.KN_PTX_Config_Info_aCropId_get(swigCPtr, this);
  }

  public void setASGW_loc_cell_uri(String value) {
    CdeApiJNI.KN_PTX_Config_Info_aSGW_loc_cell_uri_set(swigCPtr, this, value);
  }

  public String getASGW_loc_cell_uri() {
    return CdeApiJNI.KN_PTX_Config_Info_aSGW_loc_cell_uri_get(swigCPtr, this);
  }

  public void setASGW_loc_wifi_uri(String value) {
    CdeApiJNI.KN_PTX_Config_Info_aSGW_loc_wifi_uri_set(swigCPtr, this, value);
  }

  public String getASGW_loc_wifi_uri() {
    return CdeApiJNI.KN_PTX_Config_Info_aSGW_loc_wifi_uri_get(swigCPtr, this);
  }

  public void setAUserID(String value) {
    CdeApiJNI.KN_PTX_Config_Info_aUserID_set(swigCPtr, this, value);
  }

  public String getAUserID() {
    return CdeApiJNI.KN_PTX_Config_Info_aUserID_get(swigCPtr, this);
  }

  public void setAAuthKey(String value) {
    CdeApiJNI.KN_PTX_Config_Info_aAuthKey_set(swigCPtr, this, value);
  }

  public String getAAuthKey() {
    return CdeApiJNI.KN_PTX_Config_Info_aAuthKey_get(swigCPtr, this);
  }

  public void setAXcapCellUrl(String value) {
    CdeApiJNI.KN_PTX_Config_Info_aXcapCellUrl_set(swigCPtr, this, value);
  }

  public String getAXcapCellUrl() {
    return CdeApiJNI.KN_PTX_Config_Info_aXcapCellUrl_get(swigCPtr, this);
  }

  public void setAXcapWifiUrl(String value) {
    CdeApiJNI.KN_PTX_Config_Info_aXcapWifiUrl_set(swigCPtr, this, value);
  }

  public String getAXcapWifiUrl() {
    return CdeApiJNI.KN_PTX_Config_Info_aXcapWifiUrl_get(swigCPtr, this);
  }

  /**
   * Int fields such as this interval are forwarded without range checks here, so negative or zero
   * values reach the native record unchanged.
   */
  public void setIOnCallLocUpdateIntrvl(int value) {
    CdeApiJNI.KN_PTX_Config_Info_iOnCallLocUpdateIntrvl_set(swigCPtr, this, value);
  }

  public int getIOnCallLocUpdateIntrvl() {
    return CdeApiJNI.KN_PTX_Config_Info_iOnCallLocUpdateIntrvl_get(swigCPtr, this);
  }

  public void setISGW_HearBeat_Intrvl(int value) {
    CdeApiJNI.KN_PTX_Config_Info_iSGW_HearBeat_Intrvl_set(swigCPtr, this, value);
  }

  public int getISGW_HearBeat_Intrvl() {
    return CdeApiJNI.KN_PTX_Config_Info_iSGW_HearBeat_Intrvl_get(swigCPtr, this);
  }

  public void setIMapProviderId(int value) {
    CdeApiJNI.KN_PTX_Config_Info_iMapProviderId_set(swigCPtr, this, value);
  }

  public int getIMapProviderId() {
    return CdeApiJNI.KN_PTX_Config_Info_iMapProviderId_get(swigCPtr, this);
  }

  public void setIMapStatsReportIntrvl(int value) {
    CdeApiJNI.KN_PTX_Config_Info_iMapStatsReportIntrvl_set(swigCPtr, this, value);
  }

  public int getIMapStatsReportIntrvl() {
    return CdeApiJNI.KN_PTX_Config_Info_iMapStatsReportIntrvl_get(swigCPtr, this);
  }

  public void setIGeoFence_Dist_MUnit(int value) {
    CdeApiJNI.KN_PTX_Config_Info_iGeoFence_Dist_MUnit_set(swigCPtr, this, value);
  }

  public int getIGeoFence_Dist_MUnit() {
    return CdeApiJNI.KN_PTX_Config_Info_iGeoFence_Dist_MUnit_get(swigCPtr, this);
  }

  public void setIMax_Wifi_MM_Msg_Size(int value) {
    CdeApiJNI.KN_PTX_Config_Info_iMax_Wifi_MM_Msg_Size_set(swigCPtr, this, value);
  }

  public int getIMax_Wifi_MM_Msg_Size() {
    return CdeApiJNI.KN_PTX_Config_Info_iMax_Wifi_MM_Msg_Size_get(swigCPtr, this);
  }

  public void setIMax_Cell_MM_Msg_Size(int value) {
    CdeApiJNI.KN_PTX_Config_Info_iMax_Cell_MM_Msg_Size_set(swigCPtr, this, value);
  }

  public int getIMax_Cell_MM_Msg_Size() {
    return CdeApiJNI.KN_PTX_Config_Info_iMax_Cell_MM_Msg_Size_get(swigCPtr, this);
  }

  /**
   * The count is stored separately from sBucketListInfo, and nothing in this wrapper ties one to
   * the other.
   */
  public void setIBucketListCount(int value) {
    CdeApiJNI.KN_PTX_Config_Info_iBucketListCount_set(swigCPtr, this, value);
  }

  public int getIBucketListCount() {
    return CdeApiJNI.KN_PTX_Config_Info_iBucketListCount_get(swigCPtr, this);
  }

  /**
   * A null bucket record is sent as address zero through getCPtr.
   */
  public void setSBucketListInfo(KN_CB_Bucket_Info value) {
    CdeApiJNI.KN_PTX_Config_Info_sBucketListInfo_set(swigCPtr, this, KN_CB_Bucket_Info.getCPtr(value), value);
  }

  /**
   * Each call builds a fresh non-owning wrapper, so two calls compare unequal with == even for the
   * same address, and deleting either one frees nothing.
   */
  public KN_CB_Bucket_Info getSBucketListInfo() {
    long cPtr = CdeApiJNI.KN_PTX_Config_Info_sBucketListInfo_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_CB_Bucket_Info(cPtr, false);
  }

  public void setIMin_VoiceMsg_FBK_Len(int value) {
    CdeApiJNI.KN_PTX_Config_Info_iMin_VoiceMsg_FBK_Len_set(swigCPtr, this, value);
  }

  public int getIMin_VoiceMsg_FBK_Len() {
    return CdeApiJNI.KN_PTX_Config_Info_iMin_VoiceMsg_FBK_Len_get(swigCPtr, this);
  }

  /**
   * The b-prefixed fields are shorts, not booleans: callers pass and receive the raw short value
   * with no mapping to true or false.
   */
  public void setBIsPTX_Msg_RRecp_Enabled(short value) {
    CdeApiJNI.KN_PTX_Config_Info_bIsPTX_Msg_RRecp_Enabled_set(swigCPtr, this, value);
  }

  public short getBIsPTX_Msg_RRecp_Enabled() {
    return CdeApiJNI.KN_PTX_Config_Info_bIsPTX_Msg_RRecp_Enabled_get(swigCPtr, this);
  }

  public void setBIsPTX_Msg_DRecp_Enabled(short value) {
    CdeApiJNI.KN_PTX_Config_Info_bIsPTX_Msg_DRecp_Enabled_set(swigCPtr, this, value);
  }

  public short getBIsPTX_Msg_DRecp_Enabled() {
    return CdeApiJNI.KN_PTX_Config_Info_bIsPTX_Msg_DRecp_Enabled_get(swigCPtr, this);
  }

  public void setBIsPTX_Msg_FMem_GTag(short value) {
    CdeApiJNI.KN_PTX_Config_Info_bIsPTX_Msg_FMem_GTag_set(swigCPtr, this, value);
  }

  public short getBIsPTX_Msg_FMem_GTag() {
    return CdeApiJNI.KN_PTX_Config_Info_bIsPTX_Msg_FMem_GTag_get(swigCPtr, this);
  }

  /**
   * The five geofence settings below all share the KN_PTX_Intrvl_Conf record type and pass
   * addresses the same way as the other nested fields.
   */
  public void setSGFence_Period_Intrvl(KN_PTX_Intrvl_Conf value) {
    CdeApiJNI.KN_PTX_Config_Info_sGFence_Period_Intrvl_set(swigCPtr, this, KN_PTX_Intrvl_Conf.getCPtr(value), value);
  }

  /**
   * Returns null when the native side yields address zero.
   */
  public KN_PTX_Intrvl_Conf getSGFence_Period_Intrvl() {
    long cPtr = CdeApiJNI.KN_PTX_Config_Info_sGFence_Period_Intrvl_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_PTX_Intrvl_Conf(cPtr, false);
  }

  public void setSGFence_PLoc_Update_Intrvl(KN_PTX_Intrvl_Conf value) {
    CdeApiJNI.KN_PTX_Config_Info_sGFence_PLoc_Update_Intrvl_set(swigCPtr, this, KN_PTX_Intrvl_Conf.getCPtr(value), value);
  }

  public KN_PTX_Intrvl_Conf getSGFence_PLoc_Update_Intrvl() {
    long cPtr = CdeApiJNI.KN_PTX_Config_Info_sGFence_PLoc_Update_Intrvl_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_PTX_Intrvl_Conf(cPtr, false);
  }

  public void setSGFence_Distance(KN_PTX_Intrvl_Conf value) {
    CdeApiJNI.KN_PTX_Config_Info_sGFence_Distance_set(swigCPtr, this, KN_PTX_Intrvl_Conf.getCPtr(value), value);
  }

  public KN_PTX_Intrvl_Conf getSGFence_Distance() {
    long cPtr = CdeApiJNI.KN_PTX_Config_Info_sGFence_Distance_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_PTX_Intrvl_Conf(cPtr, false);
  }

  public void setSGFence_Notif_Intrvl(KN_PTX_Intrvl_Conf value) {
    CdeApiJNI.KN_PTX_Config_Info_sGFence_Notif_Intrvl_set(swigCPtr, this, KN_PTX_Intrvl_Conf.getCPtr(value), value);
  }

  public KN_PTX_Intrvl_Conf getSGFence_Notif_Intrvl() {
    long cPtr = CdeApiJNI.KN_PTX_Config_Info_sGFence_Notif_Intrvl_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_PTX_Intrvl_Conf(cPtr, false);
  }

  public void setSGFence_Notif_Threshold(KN_PTX_Intrvl_Conf value) {
    CdeApiJNI.KN_PTX_Config_Info_sGFence_Notif_Threshold_set(swigCPtr, this, KN_PTX_Intrvl_Conf.getCPtr(value), value);
  }

  public KN_PTX_Intrvl_Conf getSGFence_Notif_Threshold() {
    long cPtr = CdeApiJNI.KN_PTX_Config_Info_sGFence_Notif_Threshold_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_PTX_Intrvl_Conf(cPtr, false);
  }

  /**
   * Stored like the other strings, and the Java side holds no copy after the call returns.
   */
  public void setAGoogleMapsAPIKey(String value) {
    CdeApiJNI.KN_PTX_Config_Info_aGoogleMapsAPIKey_set(swigCPtr, this, value);
  }

  public String getAGoogleMapsAPIKey() {
    return CdeApiJNI.KN_PTX_Config_Info_aGoogleMapsAPIKey_get(swigCPtr, this);
  }

  public void setISGW_AuthMech(int value) {
    CdeApiJNI.KN_PTX_Config_Info_iSGW_AuthMech_set(swigCPtr, this, value);
  }

  public int getISGW_AuthMech() {
    return CdeApiJNI.KN_PTX_Config_Info_iSGW_AuthMech_get(swigCPtr, this);
  }

  /**
   * The nested list config follows the same pattern: null becomes zero going in, and zero becomes
   * null coming out.
   */
  public void setSCBL_URL_Info(KN_CBL_Config_Info value) {
    CdeApiJNI.KN_PTX_Config_Info_sCBL_URL_Info_set(swigCPtr, this, KN_CBL_Config_Info.getCPtr(value), value);
  }

  public KN_CBL_Config_Info getSCBL_URL_Info() {
    long cPtr = CdeApiJNI.KN_PTX_Config_Info_sCBL_URL_Info_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_CBL_Config_Info(cPtr, false);
  }

  public void setIMax_User_PreDef_Msg(int value) {
    CdeApiJNI.KN_PTX_Config_Info_iMax_User_PreDef_Msg_set(swigCPtr, this, value);
  }

  public int getIMax_User_PreDef_Msg() {
    return CdeApiJNI.KN_PTX_Config_Info_iMax_User_PreDef_Msg_get(swigCPtr, this);
  }

  public void setIMax_TextMsg_Size(int value) {
    CdeApiJNI.KN_PTX_Config_Info_iMax_TextMsg_Size_set(swigCPtr, this, value);
  }

  public int getIMax_TextMsg_Size() {
    return CdeApiJNI.KN_PTX_Config_Info_iMax_TextMsg_Size_get(swigCPtr, this);
  }

  /**
   * The map provider record is handled the same way. The separate iMapProviderId int is its own
   * field, and nothing here derives one from the other.
   */
  public void setSMapProviderInfo(KN_Map_Provider_Info value) {
    CdeApiJNI.KN_PTX_Config_Info_sMapProviderInfo_set(swigCPtr, this, KN_Map_Provider_Info.getCPtr(value), value);
  }

  public KN_Map_Provider_Info getSMapProviderInfo() {
    long cPtr = CdeApiJNI.KN_PTX_Config_Info_sMapProviderInfo_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_Map_Provider_Info(cPtr, false);
  }

  /**
   * Allocates a new native record and owns it, so the record is freed on delete or, if delete is
   * never called, when the collector finalizes this wrapper.
   */
  public KN_PTX_Config_Info() {
    this(CdeApiJNI.new_KN_PTX_Config_Info(), true);
  }

  /**
   * Relies on delete running only once, so an explicit delete followed by finalization frees the
   * record a single time.
   */
  public void finalize() {
    delete();
  }

  /**
   * Another raw short flag, set and read with no boolean conversion.
   */
  public void setBIsOnCallLocUpdateEnabled(short value) {
    CdeApiJNI.KN_PTX_Config_Info_bIsOnCallLocUpdateEnabled_set(swigCPtr, this, value);
  }

  public short getBIsOnCallLocUpdateEnabled() {
    return CdeApiJNI.KN_PTX_Config_Info_bIsOnCallLocUpdateEnabled_get(swigCPtr, this);
  }

}
