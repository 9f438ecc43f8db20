/*
 * Wraps a native favorite entry through a pointer plus an ownership flag, and reads and writes its
 * id and type fields through CdeApiJNI. delete or finalize releases the entry only when this
 * wrapper owns it.
 */
package com.kn.jni;

public class KN_FavoriteEntry {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_FavoriteEntry(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Clears the ownership flag before the native delete and zeroes the pointer after it, so
   * repeated or concurrent calls release the entry at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_FavoriteEntry(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_FavoriteEntry() {
    this(CdeApiJNI.new_KN_FavoriteEntry(), true);
  }

  public static long getCPtr(KN_FavoriteEntry obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public String getEntryId() {
    return CdeApiJNI.KN_FavoriteEntry_entryId_get(swigCPtr, this);
  }

  public KN_FAVORITE_TYPE getEntryType() {
    return KN_FAVORITE_TYPE.swigToEnum(CdeApiJNI.KN_FavoriteEntry_entryType_get(swigCPtr, this));
  }

  public void setEntryId(String entryId) {
    CdeApiJNI.KN_FavoriteEntry_entryId_set(swigCPtr, this, entryId);
  }

  public void setEntryType(KN_FAVORITE_TYPE entryType) {
    CdeApiJNI.KN_FavoriteEntry_entryType_set(swigCPtr, this, entryType.swigValue());
  }

}
