/*
 * Wraps a map provider record, holding its address in swigCPtr and reading or writing six string
 * fields (client id, secret key and four location URIs) through CdeApiJNI calls. Each getter and
 * setter acts on the record directly, so no field value is kept in Java. delete frees the record
 * only when this wrapper owns it.
 */
package com.kn.jni;

public class KN_Map_Provider_Info {
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public KN_Map_Provider_Info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_Map_Provider_Info(swigCPtr);
      }
      // After this, getCPtr returns 0 and accessors pass address 0.
      swigCPtr = 0;
    }
  }

  public KN_Map_Provider_Info() {
    // Allocates a new record and takes ownership of it, so delete or finalize will free it.
    this(CdeApiJNI.new_KN_Map_Provider_Info(), true);
  }

  public static long getCPtr(KN_Map_Provider_Info obj) {
    return(obj == null) ?0:obj.swigCPtr;
  }

  public void finalize() {
    // Lets garbage collection free an owned record that was never deleted explicitly; calling
    // delete first makes this do nothing.
    delete();
  }

  public String getClient_id() {
    return CdeApiJNI.KN_Map_Provider_Info_client_id_get(swigCPtr, this);
  }

  public String getGeo_cell_uri() {
    return CdeApiJNI.KN_Map_Provider_Info_geo_cell_uri_get(swigCPtr, this);
  }

  public String getGeo_wifi_uri() {
    return CdeApiJNI.KN_Map_Provider_Info_geo_wifi_uri_get(swigCPtr, this);
  }

  public String getPri_cell_uri() {
    return CdeApiJNI.KN_Map_Provider_Info_pri_cell_uri_get(swigCPtr, this);
  }

  public String getPri_wifi_uri() {
    return CdeApiJNI.KN_Map_Provider_Info_pri_wifi_uri_get(swigCPtr, this);
  }

  public String getSecret_key() {
    return CdeApiJNI.KN_Map_Provider_Info_secret_key_get(swigCPtr, this);
  }

  public void setClient_id(String value) {
    CdeApiJNI.KN_Map_Provider_Info_client_id_set(swigCPtr, this, value);
  }

  public void setGeo_cell_uri(String value) {
    CdeApiJNI.KN_Map_Provider_Info_geo_cell_uri_set(swigCPtr, this, value);
  }

  public void setGeo_wifi_uri(String value) {
    CdeApiJNI.KN_Map_Provider_Info_geo_wifi_uri_set(swigCPtr, this, value);
  }

  public void setPri_cell_uri(String value) {
    CdeApiJNI.KN_Map_Provider_Info_pri_cell_uri_set(swigCPtr, this, value);
  }

  public void setPri_wifi_uri(String value) {
    CdeApiJNI.KN_Map_Provider_Info_pri_wifi_uri_set(swigCPtr, this, value);
  }

  public void setSecret_key(String value) {
    CdeApiJNI.KN_Map_Provider_Info_secret_key_set(swigCPtr, this, value);
  }

}
