/*
 * Maps integer codes to constants and back. Only the first constant has an explicit value, so the
 * numbering runs INVALID 0, ONE_TO_ONE 1, GROUP 2 and MAX 3.
 */
package com.kn.jni;

public enum KN_STATUSMESSAGE_PARTICIPANT_TYPE {
  KN_STATUSMESSAGE_PARTICIPANT_TYPE_INVALID(0),
  KN_STATUSMESSAGE_PARTICIPANT_TYPE_ONE_TO_ONE,
  KN_STATUSMESSAGE_PARTICIPANT_TYPE_GROUP,
  KN_STATUSMESSAGE_PARTICIPANT_TYPE_MAX;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * A negative or out-of-range value skips the index check, the scan finds nothing, and
   * IllegalArgumentException is thrown, so callers must pass a value from 0 to 3.
   */
  public static KN_STATUSMESSAGE_PARTICIPANT_TYPE swigToEnum(int swigValue) {
    KN_STATUSMESSAGE_PARTICIPANT_TYPE[] swigValues = KN_STATUSMESSAGE_PARTICIPANT_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_STATUSMESSAGE_PARTICIPANT_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_STATUSMESSAGE_PARTICIPANT_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_STATUSMESSAGE_PARTICIPANT_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Resets the counter so that constants declared after this one continue from this value plus
   * one.
   */
  @SuppressWarnings("unused")
  private KN_STATUSMESSAGE_PARTICIPANT_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_STATUSMESSAGE_PARTICIPANT_TYPE(KN_STATUSMESSAGE_PARTICIPANT_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
