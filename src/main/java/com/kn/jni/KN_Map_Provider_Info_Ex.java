/*
 * Wraps an extended map provider record at the address in swigCPtr, exposing plain string and
 * numeric fields and ten KN_GenericString fields through CdeApiJNI calls. String, int and long
 * fields pass by value, while each KN_GenericString getter returns a fresh wrapper around an
 * address the record supplies, and each setter passes both the address and the wrapper. The
 * no-argument constructor allocates an owned record; delete, called directly or by finalize, frees
 * it once and zeroes the address.
 */
package com.kn.jni;

public class KN_Map_Provider_Info_Ex {
  /**
   * Set by the constructor; delete frees the record only while this is true and clears it before
   * freeing, so a repeated call skips the free.
   */
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  /**
   * Adopts an existing address; pass true only if this wrapper should free it on delete.
   */
  public KN_Map_Provider_Info_Ex(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    // The synchronized check on the address lets concurrent delete calls, including one from
    // finalize, run the free at most once.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_Map_Provider_Info_Ex(swigCPtr);
      }
      // Cleared whether or not the record was owned, so a non-owning wrapper also stops using the
      // address.
      swigCPtr = 0;
    }
  }

  public KN_GenericString getBaseUrl() {
    long cPtr = CdeApiJNI.KN_Map_Provider_Info_Ex_baseUrl_get(swigCPtr, this);
    // A zero address gives null; otherwise each call builds a new wrapper with its ownership flag
    // false, so repeated calls return distinct objects for the same address.
    return (cPtr == 0) ? null : new KN_GenericString(cPtr, false);
  }

  public KN_GenericString getCdnScriptPath() {
    long cPtr = CdeApiJNI.KN_Map_Provider_Info_Ex_cdnScriptPath_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_GenericString(cPtr, false);
  }

  public KN_GenericString getCdnStyleSheetPath() {
    long cPtr = CdeApiJNI.KN_Map_Provider_Info_Ex_cdnStyleSheetPath_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_GenericString(cPtr, false);
  }

  public KN_GenericString getFeatureMapContext() {
    long cPtr = CdeApiJNI.KN_Map_Provider_Info_Ex_featureMapContext_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_GenericString(cPtr, false);
  }

  public KN_GenericString getGeocodeContext() {
    long cPtr = CdeApiJNI.KN_Map_Provider_Info_Ex_geocodeContext_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_GenericString(cPtr, false);
  }

  public KN_GenericString getGeoprocessingContext() {
    long cPtr = CdeApiJNI.KN_Map_Provider_Info_Ex_geoprocessingContext_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_GenericString(cPtr, false);
  }

  public KN_GenericString getImageContext() {
    long cPtr = CdeApiJNI.KN_Map_Provider_Info_Ex_imageContext_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_GenericString(cPtr, false);
  }

  public KN_GenericString getMapLayerContext() {
    long cPtr = CdeApiJNI.KN_Map_Provider_Info_Ex_mapLayerContext_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_GenericString(cPtr, false);
  }

  public KN_GenericString getToken() {
    long cPtr = CdeApiJNI.KN_Map_Provider_Info_Ex_token_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_GenericString(cPtr, false);
  }

  public KN_GenericString getVersion() {
    long cPtr = CdeApiJNI.KN_Map_Provider_Info_Ex_version_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_GenericString(cPtr, false);
  }

  public KN_Map_Provider_Info_Ex() {
    // Allocates a record and owns it, so this wrapper is responsible for freeing it.
    this(CdeApiJNI.new_KN_Map_Provider_Info_Ex(), true);
  }

  public static long getCPtr(KN_Map_Provider_Info_Ex obj) {
    // Returns 0 for null, which is also what a deleted wrapper reports.
    return(obj == null) ?0:obj.swigCPtr;
  }

  public void finalize() {
    // Frees an owned record that was never deleted explicitly; after delete it does nothing.
    delete();
  }

  public String getAGoogleMapsAPIKey() {
    // String fields are passed by value, unlike the KN_GenericString fields, whose getters return
    // wrappers.
    return CdeApiJNI.KN_Map_Provider_Info_Ex_aGoogleMapsAPIKey_get(swigCPtr, this);
  }

  public int getAuthType() {
    return CdeApiJNI.KN_Map_Provider_Info_Ex_authType_get(swigCPtr, this);
  }

  public String getClient_id() {
    return CdeApiJNI.KN_Map_Provider_Info_Ex_client_id_get(swigCPtr, this);
  }

  public int getIMapProviderId() {
    return CdeApiJNI.KN_Map_Provider_Info_Ex_iMapProviderId_get(swigCPtr, this);
  }

  public String getSecret_key() {
    return CdeApiJNI.KN_Map_Provider_Info_Ex_secret_key_get(swigCPtr, this);
  }

  public long getTokenRefreshTime() {
    return CdeApiJNI.KN_Map_Provider_Info_Ex_tokenRefreshTime_get(swigCPtr, this);
  }

  public void setAGoogleMapsAPIKey(String value) {
    CdeApiJNI.KN_Map_Provider_Info_Ex_aGoogleMapsAPIKey_set(swigCPtr, this, value);
  }

  public void setAuthType(int value) {
    CdeApiJNI.KN_Map_Provider_Info_Ex_authType_set(swigCPtr, this, value);
  }

  public void setBaseUrl(KN_GenericString value) {
    // Hands over both the address from KN_GenericString.getCPtr and the wrapper itself; reading
    // the field back through getBaseUrl yields a new wrapper.
    CdeApiJNI.KN_Map_Provider_Info_Ex_baseUrl_set(swigCPtr, this, KN_GenericString.getCPtr(value), value);
  }

  public void setCdnScriptPath(KN_GenericString value) {
    CdeApiJNI.KN_Map_Provider_Info_Ex_cdnScriptPath_set(swigCPtr, this, KN_GenericString.getCPtr(value), value);
  }

  public void setCdnStyleSheetPath(KN_GenericString value) {
    CdeApiJNI.KN_Map_Provider_Info_Ex_cdnStyleSheetPath_set(swigCPtr, this, KN_GenericString.getCPtr(value), value);
  }

  public void setClient_id(String value) {
    CdeApiJNI.KN_Map_Provider_Info_Ex_client_id_set(swigCPtr, this, value);
  }

  public void setFeatureMapContext(KN_GenericString value) {
    CdeApiJNI.KN_Map_Provider_Info_Ex_featureMapContext_set(swigCPtr, this, KN_GenericString.getCPtr(value), value);
  }

  public void setGeocodeContext(KN_GenericString value) {
    CdeApiJNI.KN_Map_Provider_Info_Ex_geocodeContext_set(swigCPtr, this, KN_GenericString.getCPtr(value), value);
  }

  public void setGeoprocessingContext(KN_GenericString value) {
    CdeApiJNI.KN_Map_Provider_Info_Ex_geoprocessingContext_set(swigCPtr, this, KN_GenericString.getCPtr(value), value);
  }

  public void setIMapProviderId(int value) {
    CdeApiJNI.KN_Map_Provider_Info_Ex_iMapProviderId_set(swigCPtr, this, value);
  }

  public void setImageContext(KN_GenericString value) {
    CdeApiJNI.KN_Map_Provider_Info_Ex_imageContext_set(swigCPtr, this, KN_GenericString.getCPtr(value), value);
  }

  public void setMapLayerContext(KN_GenericString value) {
    CdeApiJNI.KN_Map_Provider_Info_Ex_mapLayerContext_set(swigCPtr, this, KN_GenericString.getCPtr(value), value);
  }

  public void setSecret_key(String value) {
    CdeApiJNI.KN_Map_Provider_Info_Ex_secret_key_set(swigCPtr, this, value);
  }

  public void setToken(KN_GenericString value) {
    CdeApiJNI.KN_Map_Provider_Info_Ex_token_set(swigCPtr, this, KN_GenericString.getCPtr(value), value);
  }

  public void setTokenRefreshTime(long value) {
    // Takes a Java long and passes it straight through without checks in this method.
    CdeApiJNI.KN_Map_Provider_Info_Ex_tokenRefreshTime_set(swigCPtr, this, value);
  }

  public void setVersion(KN_GenericString value) {
    CdeApiJNI.KN_Map_Provider_Info_Ex_version_set(swigCPtr, this, KN_GenericString.getCPtr(value), value);
  }

}
