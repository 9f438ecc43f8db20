/*
 * Mirrors a native group record: name, id, type, status, privilege bits, several short-valued
 * fields, an embedded call-permission record, an owner URI, member counts and an attribute kind.
 * Each field is read and written through CdeApiJNI using the stored native address. Enum fields
 * cross as ints via swigValue and swigToEnum. The privilege field has two Java views, an enum one
 * and a raw long one, which share a single native field. Borrowed wrappers (cMemoryOwn false)
 * never free the record.
 */
package com.kn.jni;

public class KN_GroupInfo {
  private long swigCPtr;
  public boolean swigCMemOwn;
  
  public KN_GroupInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_GroupInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_GroupInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setGroupName(String value) {
    CdeApiJNI.KN_GroupInfo_groupName_set(swigCPtr, this, value);
  }

  public String getGroupName() {
    return CdeApiJNI.KN_GroupInfo_groupName_get(swigCPtr, this);
  }

  public void setGroupId(String value) {
    CdeApiJNI.KN_GroupInfo_groupId_set(swigCPtr, this, value);
  }

  public String getGroupId() {
    return CdeApiJNI.KN_GroupInfo_groupId_get(swigCPtr, this);
  }

  public void setGroupType(KN_GRP_TYPE value) {
    CdeApiJNI.KN_GroupInfo_groupType_set(swigCPtr, this, value.swigValue());
  }

  public KN_GRP_TYPE getGroupType() {
    return KN_GRP_TYPE.swigToEnum(CdeApiJNI.KN_GroupInfo_groupType_get(swigCPtr, this));
  }

  /**
   * Stores one enum constant's int value into the same native field that setPrivilegeBitSet
   * writes.
   */
  public void setGroupPrivilegeBitSet(KN_GROUP_PRIVILEGE value) {
    CdeApiJNI.KN_GroupInfo_groupPrivilegeBitSet_set(swigCPtr, this, value.swigValue());
  }

  /**
   * Converts the stored int back to a constant. getPrivilegeBitSet returns the same field as a raw
   * long.
   */
  public KN_GROUP_PRIVILEGE getGroupPrivilegeBitSet() {
    return KN_GROUP_PRIVILEGE.swigToEnum(CdeApiJNI.KN_GroupInfo_groupPrivilegeBitSet_get(swigCPtr, this));
  }

  public void setGroupStatus(KN_GRP_STATUS value) {
    CdeApiJNI.KN_GroupInfo_groupStatus_set(swigCPtr, this, value.swigValue());
  }

  public KN_GRP_STATUS getGroupStatus() {
    return KN_GRP_STATUS.swigToEnum(CdeApiJNI.KN_GroupInfo_groupStatus_get(swigCPtr, this));
  }

  /**
   * Raw long view of groupPrivilegeBitSet. A value written here is also what
   * getGroupPrivilegeBitSet later converts.
   */
  public void setPrivilegeBitSet(long value) {
    CdeApiJNI.KN_GroupInfo_groupPrivilegeBitSet_set(swigCPtr, this, value);
  }

  public long getPrivilegeBitSet() {
    return CdeApiJNI.KN_GroupInfo_groupPrivilegeBitSet_get(swigCPtr, this);
  }

  /**
   * These fields travel as short, not boolean, and the wrapper applies no range check to them.
   */
  public void setBIsExtCorpGroup(short value) {
    CdeApiJNI.KN_GroupInfo_bIsExtCorpGroup_set(swigCPtr, this, value);
  }

  public short getBIsExtCorpGroup() {
    return CdeApiJNI.KN_GroupInfo_bIsExtCorpGroup_get(swigCPtr, this);
  }

  public void setBIsLocWatcher(short value) {
    CdeApiJNI.KN_GroupInfo_bIsLocWatcher_set(swigCPtr, this, value);
  }

  public short getBIsLocWatcher() {
    return CdeApiJNI.KN_GroupInfo_bIsLocWatcher_get(swigCPtr, this);
  }

  public void setBStatusMessageAllowed(short value) {
    CdeApiJNI.KN_GroupInfo_bStatusMessageAllowed_set(swigCPtr, this, value);
  }

  public short getBStatusMessageAllowed() {
    return CdeApiJNI.KN_GroupInfo_bStatusMessageAllowed_get(swigCPtr, this);
  }

  /**
   * Passes the record's address together with the wrapper. A null value passes address 0.
   */
  public void setSCallPermInfo(KN_CallPermissionInfo value) {
    CdeApiJNI.KN_GroupInfo_sCallPermInfo_set(swigCPtr, this, KN_CallPermissionInfo.getCPtr(value), value);
  }

  /**
   * Builds a new non-owning wrapper on each call, or returns null for address 0. Deleting it
   * leaves the group record's memory untouched.
   */
  public KN_CallPermissionInfo getSCallPermInfo() {
    long cPtr = CdeApiJNI.KN_GroupInfo_sCallPermInfo_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_CallPermissionInfo(cPtr, false);
  }

  public void setABDGOwnerUri(String value) {
    CdeApiJNI.KN_GroupInfo_ABDGOwnerUri_set(swigCPtr, this, value);
  }

  public String getABDGOwnerUri() {
    return CdeApiJNI.KN_GroupInfo_ABDGOwnerUri_get(swigCPtr, this);
  }

  public void setMCXGroupValue(int value) {
    CdeApiJNI.KN_GroupInfo_MCXGroupValue_set(swigCPtr, this, value);
  }

  public int getMCXGroupValue() {
    return CdeApiJNI.KN_GroupInfo_MCXGroupValue_get(swigCPtr, this);
  }

  public void setIsFavorite(short value) {
    CdeApiJNI.KN_GroupInfo_isFavorite_set(swigCPtr, this, value);
  }

  public short getIsFavorite() {
    return CdeApiJNI.KN_GroupInfo_isFavorite_get(swigCPtr, this);
  }

  public void setAttrType(KN_GRP_ATTR_TYPE value) {
    CdeApiJNI.KN_GroupInfo_attrType_set(swigCPtr, this, value.swigValue());
  }

  public KN_GRP_ATTR_TYPE getAttrType() {
    return KN_GRP_ATTR_TYPE.swigToEnum(CdeApiJNI.KN_GroupInfo_attrType_get(swigCPtr, this));
  }

  /**
   * totalGroupMembers and availableMembers are shorts, so counts above 32767 cannot be passed from
   * Java.
   */
  public void setTotalGroupMembers(short value) {
    CdeApiJNI.KN_GroupInfo_totalGroupMembers_set(swigCPtr, this, value);
  }

  public short getTotalGroupMembers() {
    return CdeApiJNI.KN_GroupInfo_totalGroupMembers_get(swigCPtr, this);
  }

  public void setAvailableMembers(short value) {
    CdeApiJNI.KN_GroupInfo_availableMembers_set(swigCPtr, this, value);
  }

  public short getAvailableMembers() {
    return CdeApiJNI.KN_GroupInfo_availableMembers_get(swigCPtr, this);
  }

  /**
   * Passes true for ownership, so delete() and finalize() call delete_KN_GroupInfo on this
   * allocation.
   */
  public KN_GroupInfo() {
    this(CdeApiJNI.new_KN_GroupInfo(), true);
  }

}
