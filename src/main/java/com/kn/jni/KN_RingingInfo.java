/*
 * Wraps a ringing record: call originator, display name, call type and a full-duplex flag held as
 * a short. The strings and the flag cross CdeApiJNI unchanged. The call type goes out as its
 * integer swigValue and returns through KN_CALL_TYPE.swigToEnum.
 */
package com.kn.jni;

public class KN_RingingInfo {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_RingingInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_RingingInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_RingingInfo() {
    this(CdeApiJNI.new_KN_RingingInfo(), true);
  }

  /**
   * Gives 0 for null so callers can hand CdeApiJNI an absent record.
   */
  public static long getCPtr(KN_RingingInfo objReference) {
    return (objReference == null)?0: objReference.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public String getCallOriginator() {
    return CdeApiJNI.KN_RingingInfo_callOriginator_get(swigCPtr, this);
  }

  /**
   * Throws IllegalArgumentException if the stored integer matches no KN_CALL_TYPE constant.
   */
  public KN_CALL_TYPE getCalltype() {
    return KN_CALL_TYPE.swigToEnum(CdeApiJNI.KN_RingingInfo_calltype_get(swigCPtr, this));
  }

  public String getDisplayName() {
    return CdeApiJNI.KN_RingingInfo_displayName_get(swigCPtr, this);
  }

  public short getIsFullDuplexCall() {
    return CdeApiJNI.KN_RingingInfo_isFullDuplexCall_get(swigCPtr, this);
  }

  public void setCallOriginator(String callOriginator) {
    CdeApiJNI.KN_RingingInfo_callOriginator_set(swigCPtr, this, callOriginator);
  }

  /**
   * A null calltype throws NullPointerException before CdeApiJNI is reached.
   */
  public void setCalltype(KN_CALL_TYPE calltype) {
    CdeApiJNI.KN_RingingInfo_calltype_set(swigCPtr, this, calltype.swigValue());
  }

  public void setDisplayName(String displayName) {
    CdeApiJNI.KN_RingingInfo_displayName_set(swigCPtr, this, displayName);
  }

  public void setIsFullDuplexCall(short isFullDuplexCall) {
    CdeApiJNI.KN_RingingInfo_isFullDuplexCall_set(swigCPtr, this, isFullDuplexCall);
  }

}
