/*
 * Wraps a native record with two numeric limits, a channel maximum and a per-zone channel count,
 * read and written through CdeApiJNI on the stored pointer. The no-argument constructor allocates
 * the record and owns it. delete frees only memory it owns, then zeroes the pointer so the next
 * call does nothing.
 */
package com.kn.jni;

public class KN_TalkGroups_Config_Info {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_TalkGroups_Config_Info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_TalkGroups_Config_Info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setMaxChannels(long value) {
    CdeApiJNI.KN_TalkGroups_Config_Info_maxChannels_set(swigCPtr, this, value);
  }

  public long getMaxChannels() {
    return CdeApiJNI.KN_TalkGroups_Config_Info_maxChannels_get(swigCPtr, this);
  }

  public void setChannelsPerZone(long value) {
    CdeApiJNI.KN_TalkGroups_Config_Info_channelsPerZone_set(swigCPtr, this, value);
  }

  public long getChannelsPerZone() {
    return CdeApiJNI.KN_TalkGroups_Config_Info_channelsPerZone_get(swigCPtr, this);
  }

  public KN_TalkGroups_Config_Info() {
    this(CdeApiJNI.new_KN_TalkGroups_Config_Info(), true);
  }

  /**
   * Null maps to 0 for native calls that take the record by pointer.
   */
  public static long getCPtr(KN_TalkGroups_Config_Info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
