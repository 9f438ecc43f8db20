/*
 * Wraps one native channel-group record: strings for avatar, channel index, group name, group id,
 * zone id and zone name plus a long priority, each reached by a CdeApiJNI getter or setter keyed
 * by swigCPtr. Instances come from the no-argument constructor, which owns the record, or from
 * KN_Channel_Group_Info_Array.getitem, which wraps an element with ownership false so delete()
 * only clears the address and leaves the array's storage alone.
 */
package com.kn.jni;

public class KN_Channel_Group_Info {
  /**
   * Zero after delete(); later getter or setter calls then pass address 0 to the native layer.
   */
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_Channel_Group_Info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Synchronized so concurrent delete() and finalize() calls cannot both see the ownership flag
   * true and free the record twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_Channel_Group_Info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_Channel_Group_Info() {
    // The ownership flag is true here, so delete() and finalize() free the native object built by
    // this constructor.
    this(CdeApiJNI.new_KN_Channel_Group_Info(), true);
  }

  /**
   * Static so it accepts null; KN_Channel_Group_Info_Array.setitem relies on this to send address
   * 0 for a null value.
   */
  public static long getCPtr(KN_Channel_Group_Info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public String getAvatarID() {
    return CdeApiJNI.KN_Channel_Group_Info_avatarID_get(swigCPtr, this);
  }

  public String getChannelIndex() {
    return CdeApiJNI.KN_Channel_Group_Info_channelIndex_get(swigCPtr, this);
  }

  public String getGroupName() {
    return CdeApiJNI.KN_Channel_Group_Info_groupName_get(swigCPtr, this);
  }

  public String getGrpID() {
    return CdeApiJNI.KN_Channel_Group_Info_grpID_get(swigCPtr, this);
  }

  public long getPriority() {
    return CdeApiJNI.KN_Channel_Group_Info_priority_get(swigCPtr, this);
  }

  public String getZoneID() {
    return CdeApiJNI.KN_Channel_Group_Info_zoneID_get(swigCPtr, this);
  }

  public String getZoneName() {
    return CdeApiJNI.KN_Channel_Group_Info_zoneName_get(swigCPtr, this);
  }

  public void setAvatarID(String value) {
    CdeApiJNI.KN_Channel_Group_Info_avatarID_set(swigCPtr, this, value);
  }

  public void setChannelIndex(String value) {
    CdeApiJNI.KN_Channel_Group_Info_channelIndex_set(swigCPtr, this, value);
  }

  public void setGroupName(String value) {
    CdeApiJNI.KN_Channel_Group_Info_groupName_set(swigCPtr, this, value);
  }

  public void setGrpID(String value) {
    CdeApiJNI.KN_Channel_Group_Info_grpID_set(swigCPtr, this, value);
  }

  public void setPriority(long value) {
    CdeApiJNI.KN_Channel_Group_Info_priority_set(swigCPtr, this, value);
  }

  public void setZoneID(String value) {
    CdeApiJNI.KN_Channel_Group_Info_zoneID_set(swigCPtr, this, value);
  }

  public void setZoneName(String value) {
    CdeApiJNI.KN_Channel_Group_Info_zoneName_set(swigCPtr, this, value);
  }

}
