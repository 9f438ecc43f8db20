/*
 * Proxies a native member-info record. Its fields are a nested identity, nested remote-operation
 * permissions, enum attributes and short flags, each read or written by a CdeApiJNI call taking
 * the record address and this proxy. Enums cross as swigValue integers and return through
 * swigToEnum. Nested structs come back as non-owning proxies. The no-argument constructor owns the
 * record, and the address constructor owns it only when told to.
 */
package com.kn.jni;

public class KN_MemberInfo {
   private long swigCPtr;
   public boolean swigCMemOwn;

   public KN_MemberInfo(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   /**
    * When the proxy is collected this frees an owned record that was never deleted; after an
    * explicit delete() it does nothing.
    */
   @Override
   public void finalize() {
      this.delete();
   }

   /**
    * Clears ownership before the native free, so a repeat call or finalize cannot free twice. The
    * address is then zeroed even for a non-owning view.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            CdeApiJNI.delete_KN_MemberInfo(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   /**
    * Sends the identity's address along with its proxy. A null value sends address 0.
    */
   public void setMemberIdentity(KN_MemberIdentity value) {
      CdeApiJNI.KN_MemberInfo_memberIdentity_set(this.swigCPtr, this, KN_MemberIdentity.getCPtr(value), value);
   }

   /**
    * A 0 address yields null. Otherwise the proxy has ownership false, so deleting it frees
    * nothing in this record.
    */
   public KN_MemberIdentity getMemberIdentity() {
      long cPtr = CdeApiJNI.KN_MemberInfo_memberIdentity_get(this.swigCPtr, this);
      return cPtr == 0L?null:new KN_MemberIdentity(cPtr, false);
   }

   /**
    * swigValue() runs before the native call, so a null enum throws NullPointerException and the
    * field is left unchanged. The same holds for every enum setter below.
    */
   public void setMembertype(KN_MEMBER_TYPE value) {
      CdeApiJNI.KN_MemberInfo_membertype_set(this.swigCPtr, this, value.swigValue());
   }

   /**
    * swigToEnum maps the stored integer back to a constant. The other enum getters here make the
    * same round trip.
    */
   public KN_MEMBER_TYPE getMembertype() {
      return KN_MEMBER_TYPE.swigToEnum(CdeApiJNI.KN_MemberInfo_membertype_get(this.swigCPtr, this));
   }

   public void setMemberUA(String value) {
      CdeApiJNI.KN_MemberInfo_memberUA_set(this.swigCPtr, this, value);
   }

   public String getMemberUA() {
      return CdeApiJNI.KN_MemberInfo_memberUA_get(this.swigCPtr, this);
   }

   public void setMembericontype(KN_PRESENCE_STATUS value) {
      CdeApiJNI.KN_MemberInfo_membericontype_set(this.swigCPtr, this, value.swigValue());
   }

   public KN_PRESENCE_STATUS getMembericontype() {
      return KN_PRESENCE_STATUS.swigToEnum(CdeApiJNI.KN_MemberInfo_membericontype_get(this.swigCPtr, this));
   }

   /**
    * This flag and the other is-prefixed fields cross JNI as short, not boolean, so callers test
    * numeric values.
    */
   public void setIsPBXContact(short value) {
      CdeApiJNI.KN_MemberInfo_isPBXContact_set(this.swigCPtr, this, value);
   }

   public short getIsPBXContact() {
      return CdeApiJNI.KN_MemberInfo_isPBXContact_get(this.swigCPtr, this);
   }

   public void setIsFavorite(short value) {
      CdeApiJNI.KN_MemberInfo_isFavorite_set(this.swigCPtr, this, value);
   }

   public short getIsFavorite() {
      return CdeApiJNI.KN_MemberInfo_isFavorite_get(this.swigCPtr, this);
   }

   public void setCameraType(KN_CAMERA_TYPE value) {
      CdeApiJNI.KN_MemberInfo_cameraType_set(this.swigCPtr, this, value.swigValue());
   }

   public KN_CAMERA_TYPE getCameraType() {
      return KN_CAMERA_TYPE.swigToEnum(CdeApiJNI.KN_MemberInfo_cameraType_get(this.swigCPtr, this));
   }

   public void setClientType(KN_CLIENT_TYPE value) {
      CdeApiJNI.KN_MemberInfo_clientType_set(this.swigCPtr, this, value.swigValue());
   }

   public KN_CLIENT_TYPE getClientType() {
      return KN_CLIENT_TYPE.swigToEnum(CdeApiJNI.KN_MemberInfo_clientType_get(this.swigCPtr, this));
   }

   public void setIsAuthorizedUser(short value) {
      CdeApiJNI.KN_MemberInfo_isAuthorizedUser_set(this.swigCPtr, this, value);
   }

   public short getIsAuthorizedUser() {
      return CdeApiJNI.KN_MemberInfo_isAuthorizedUser_get(this.swigCPtr, this);
   }

   /**
    * Same pattern as setMemberIdentity: address plus proxy, with null sending 0.
    */
   public void setRemoteOperationPerms(KN_RemoteOperationPerms value) {
      CdeApiJNI.KN_MemberInfo_remoteOperationPerms_set(this.swigCPtr, this, KN_RemoteOperationPerms.getCPtr(value), value);
   }

   /**
    * Non-owning result, or null when native returns address 0.
    */
   public KN_RemoteOperationPerms getRemoteOperationPerms() {
      long cPtr = CdeApiJNI.KN_MemberInfo_remoteOperationPerms_get(this.swigCPtr, this);
      return cPtr == 0L?null:new KN_RemoteOperationPerms(cPtr, false);
   }

   public void setIsDiscreteListeningEnabled(short value) {
      CdeApiJNI.KN_MemberInfo_isDiscreteListeningEnabled_set(this.swigCPtr, this, value);
   }

   public short getIsDiscreteListeningEnabled() {
      return CdeApiJNI.KN_MemberInfo_isDiscreteListeningEnabled_get(this.swigCPtr, this);
   }

   public void setIsServiceEnabled(short value) {
      CdeApiJNI.KN_MemberInfo_isServiceEnabled_set(this.swigCPtr, this, value);
   }

   public short getIsServiceEnabled() {
      return CdeApiJNI.KN_MemberInfo_isServiceEnabled_get(this.swigCPtr, this);
   }

   public void setMemberCorp(KN_MEMBER_CORP value) {
      CdeApiJNI.KN_MemberInfo_memberCorp_set(this.swigCPtr, this, value.swigValue());
   }

   public KN_MEMBER_CORP getMemberCorp() {
      return KN_MEMBER_CORP.swigToEnum(CdeApiJNI.KN_MemberInfo_memberCorp_get(this.swigCPtr, this));
   }

   public void setMPrivilege(KN_MEMBER_PRIVILEGE value) {
      CdeApiJNI.KN_MemberInfo_mPrivilege_set(this.swigCPtr, this, value.swigValue());
   }

   public KN_MEMBER_PRIVILEGE getMPrivilege() {
      return KN_MEMBER_PRIVILEGE.swigToEnum(CdeApiJNI.KN_MemberInfo_mPrivilege_get(this.swigCPtr, this));
   }

   public KN_MemberInfo() {
      // Ownership true, so this proxy frees the struct it allocates on delete or finalize.
      this(CdeApiJNI.new_KN_MemberInfo(), true);
   }

   /**
    * Returns 0 for null so a missing record can be handed to native calls.
    */
   public static long getCPtr(KN_MemberInfo obj) {
      return obj == null?0L:obj.swigCPtr;
   }
}
