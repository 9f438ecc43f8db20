/*
 * Mirrors a native record describing a change to a group. It holds a change type, an attribute
 * kind, an id and a name, privilege bits, a member count, and a delta list kept as an untyped
 * pointer with its element count and a per-element struct size. Each accessor forwards to
 * CdeApiJNI with the stored native address. Ownership follows the same rule as the other wrappers:
 * only an owning instance frees its record in delete().
 */
package com.kn.jni;

public class KN_GroupDeltaInfo {
  private long swigCPtr;
  public boolean swigCMemOwn;
  
  public KN_GroupDeltaInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_GroupDeltaInfo obj) {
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
        CdeApiJNI.delete_KN_GroupDeltaInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Takes a char, but getChangeType returns an int.
   */
  public void setChangeType(char value) {
    CdeApiJNI.KN_GroupDeltaInfo_ChangeType_set(swigCPtr, this, value);
  }

  public int getChangeType() {
    return CdeApiJNI.KN_GroupDeltaInfo_ChangeType_get(swigCPtr, this);
  }

  public void setGrpAttr(KN_GRP_ATTR_TYPE value) {
    CdeApiJNI.KN_GroupDeltaInfo_grpAttr_set(swigCPtr, this, value.swigValue());
  }

  public KN_GRP_ATTR_TYPE getGrpAttr() {
    return KN_GRP_ATTR_TYPE.swigToEnum(CdeApiJNI.KN_GroupDeltaInfo_grpAttr_get(swigCPtr, this));
  }

  public void setGroupId(String value) {
    CdeApiJNI.KN_GroupDeltaInfo_groupId_set(swigCPtr, this, value);
  }

  public String getGroupId() {
    return CdeApiJNI.KN_GroupDeltaInfo_groupId_get(swigCPtr, this);
  }

  public void setGroupName(String value) {
    CdeApiJNI.KN_GroupDeltaInfo_groupName_set(swigCPtr, this, value);
  }

  public String getGroupName() {
    return CdeApiJNI.KN_GroupDeltaInfo_groupName_get(swigCPtr, this);
  }

  /**
   * setGroupPriviledge and setPrivilegeBitSet both write the native groupprivilegeBitSet field,
   * one as a char and one as a long, so whichever runs last determines the stored value.
   */
  public void setGroupPriviledge(char value) {
    CdeApiJNI.KN_GroupDeltaInfo_groupprivilegeBitSet_set(swigCPtr, this, value);
  }

  /**
   * Reads the same field as getPrivilegeBitSet, returned as an int instead of a long.
   */
  public int getGroupPriviledge() {
    return CdeApiJNI.KN_GroupDeltaInfo_groupprivilegeBitSet_get(swigCPtr, this);
  }

  public void setPrivilegeBitSet(long value) {
    CdeApiJNI.KN_GroupDeltaInfo_groupprivilegeBitSet_set(swigCPtr, this, value);
  }

  public long getPrivilegeBitSet() {
    return CdeApiJNI.KN_GroupDeltaInfo_groupprivilegeBitSet_get(swigCPtr, this);
  }

  public void setGroupMemberCount(int value) {
    CdeApiJNI.KN_GroupDeltaInfo_groupMemberCount_set(swigCPtr, this, value);
  }

  public int getGroupMemberCount() {
    return CdeApiJNI.KN_GroupDeltaInfo_groupMemberCount_get(swigCPtr, this);
  }

  /**
   * Only the raw address crosses, and a null wrapper stores 0. NumberOfElemet is a separate field,
   * and this setter leaves it unchanged.
   */
  public void setDeltaList(SWIGTYPE_p_void value) {
    CdeApiJNI.KN_GroupDeltaInfo_deltaList_set(swigCPtr, this, SWIGTYPE_p_void.getCPtr(value));
  }

  /**
   * Address 0 yields null. Otherwise the result is a non-owning opaque wrapper whose element type
   * is not known at this layer.
   */
  public SWIGTYPE_p_void getDeltaList() {
    long cPtr = CdeApiJNI.KN_GroupDeltaInfo_deltaList_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  public void setNumberOfElemet(int value) {
    CdeApiJNI.KN_GroupDeltaInfo_NumberOfElemet_set(swigCPtr, this, value);
  }

  public int getNumberOfElemet() {
    return CdeApiJNI.KN_GroupDeltaInfo_NumberOfElemet_get(swigCPtr, this);
  }

  /**
   * Read-only: this class has no setter for the per-element struct size.
   */
  public int getSizeOfDeltaInfoStruct() {
    return CdeApiJNI.KN_GroupDeltaInfo_SizeOfDeltaStruct_get(swigCPtr, this);
  }

  public KN_GroupDeltaInfo() {
    this(CdeApiJNI.new_KN_GroupDeltaInfo(), true);
  }

}
