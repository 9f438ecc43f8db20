/*
 * Mirrors a native call description record, reading and writing each field through a matching
 * native getter or setter in CdeApiJNI that takes the record's address. Scalar and string fields
 * come back as plain Java values, while nested records such as member identities and supplementary
 * info come back as wrappers built with ownership false, so they never free memory. The
 * no-argument constructor allocates a record this object owns; the address constructor wraps one
 * owned elsewhere.
 */
package com.kn.jni;

public class KN_CallInfo {
  /**
   * Marked transient so the raw native address is left out of any serialized form.
   */
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_CallInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_CallInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * Freeing happens at most once: the owner flag is cleared before the native delete and the
   * address set to zero afterwards, so later calls, including the one from finalize, skip both
   * steps.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CallInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_CALL_TYPE getCalltype() {
    // Passing this along with the address keeps the wrapper reachable during the native call, so
    // finalize cannot free the record mid-call.
    return KN_CALL_TYPE.swigToEnum(CdeApiJNI.KN_CallInfo_calltype_get(swigCPtr, this));
  }

  public short getIsFullDuplexCall() {
    return CdeApiJNI.KN_CallInfo_isFullDuplexCall_get(swigCPtr, this);
  }

  public String getSessionId() {
    return CdeApiJNI.KN_CallInfo_sessionId_get(swigCPtr, this);
  }

  public String getPCalledPartyId() {
    return CdeApiJNI.KN_CallInfo_pCalledPartyId_get(swigCPtr, this);
  }

  public String getPActualCalledPartyId() {
    return CdeApiJNI.KN_CallInfo_pActualCalledPartyId_get(swigCPtr, this);
  }

  public KN_MemberIdentity getCallOriginator() {
    long cPtr = CdeApiJNI.KN_CallInfo_callOriginator_get(swigCPtr, this);
    // Zero becomes null; otherwise the wrapper is a non-owning view, and calling delete on it only
    // clears its own address.
    return (cPtr == 0) ? null : new KN_MemberIdentity(cPtr, false);
  }

  public int getPMemCount() {
    return CdeApiJNI.KN_CallInfo_pMemCount_get(swigCPtr, this);
  }

  public KN_MemberIdentity getPMemberIdentity() {
    long cPtr = CdeApiJNI.KN_CallInfo_pMemberIdentity_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_MemberIdentity(cPtr, false);
  }

  public String getCameraID() {
    return CdeApiJNI.KN_CallInfo_cameraID_get(swigCPtr, this);
  }

  public String getCameraName() {
    return CdeApiJNI.KN_CallInfo_cameraName_get(swigCPtr, this);
  }

  public String getDisplayName() {
    return CdeApiJNI.KN_CallInfo_displayName_get(swigCPtr, this);
  }

  public KN_CallSupplInfo getPCallSupplInfo() {
    long cPtr = CdeApiJNI.KN_CallInfo_pCallSupplInfo_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_CallSupplInfo(cPtr, false);
  }

  public void setCalltype(KN_CALL_TYPE calltype) {
    // calltype.swigValue() is called in Java, so a null argument throws NullPointerException
    // before any native call.
    CdeApiJNI.KN_CallInfo_calltype_set(swigCPtr, this, calltype.swigValue());
  }

  public void setIsFullDuplexCall(short isFullDuplexCall) {
    CdeApiJNI.KN_CallInfo_isFullDuplexCall_set(swigCPtr, this, isFullDuplexCall);
  }

  public void setSessionId(String sessionId) {
    CdeApiJNI.KN_CallInfo_sessionId_set(swigCPtr, this, sessionId);
  }

  public void setPCalledPartyId(String pCalledPartyId) {
    CdeApiJNI.KN_CallInfo_pCalledPartyId_set(swigCPtr, this, pCalledPartyId);
  }

  public void setPActualCalledPartyId(String pActualCalledPartyId) {
    CdeApiJNI.KN_CallInfo_pActualCalledPartyId_set(swigCPtr, this, pActualCalledPartyId);
  }

  public void setCallOriginator(KN_MemberIdentity callOriginator) {
    // getCPtr turns a null argument into address zero, which is what the native setter receives.
    CdeApiJNI.KN_CallInfo_callOriginator_set(swigCPtr, this, KN_MemberIdentity.getCPtr(callOriginator), callOriginator);
  }

  public void setPMemCount(int pMemCount) {
    CdeApiJNI.KN_CallInfo_pMemCount_set(swigCPtr, this, pMemCount);
  }

  public void setPMemberIdentity(KN_MemberIdentity pMemberIdentity) {
    CdeApiJNI.KN_CallInfo_pMemberIdentity_set(swigCPtr, this, KN_MemberIdentity.getCPtr(pMemberIdentity), pMemberIdentity);
  }

  public void setUseExternalCamera(boolean useExternalCamera) {
    CdeApiJNI.KN_CallInfo_useExternalCamera_set(swigCPtr, this, useExternalCamera);
  }

  public void setCameraID(String cameraID) {
    CdeApiJNI.KN_CallInfo_cameraID_set(swigCPtr, this, cameraID);
  }

  public void setCameraName(String cameraName) {
    CdeApiJNI.KN_CallInfo_cameraName_set(swigCPtr, this, cameraName);
  }

  public void setDisplayName(String displayName) {
    CdeApiJNI.KN_CallInfo_displayName_set(swigCPtr, this, displayName);
  }

  public void setPCallSupplInfo(KN_CallSupplInfo pCallSupplInfo) {
    CdeApiJNI.KN_CallInfo_pCallSupplInfo_set(swigCPtr, this, KN_CallSupplInfo.getCPtr(pCallSupplInfo), pCallSupplInfo);
  }

  public KN_CallInfo() {
    this(CdeApiJNI.new_KN_CallInfo(), true);
  }

}
