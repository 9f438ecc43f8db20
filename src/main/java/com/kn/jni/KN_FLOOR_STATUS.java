/*
 * Lists floor states whose int codes come from the declaration-order counter, and converts codes
 * back to constants.
 */
package com.kn.jni;

public enum KN_FLOOR_STATUS {
  /**
   * Only the first state is given a code; its constructor sets the counter to 1, so
   * KN_FLOOR_RELEASED gets 1 and each later constant one more, ending with KN_FLOOR_REQUEST_FAILED
   * at 8.
   */
  KN_FLOOR_REQUESTED(0),
  KN_FLOOR_RELEASED,
  KN_FLOOR_REVOKED,
  KN_FLOOR_GRANTED,
  KN_FLOOR_DENIED,
  KN_FLOOR_TAKEN,
  KN_FLOOR_IDLE,
  KN_FLOOR_REVOKE_WARNING,
  KN_FLOOR_REQUEST_FAILED;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Because every code equals its position, each valid code is found by the direct index check
   * without a scan; codes outside 0 to 8 throw.
   */
  public static KN_FLOOR_STATUS swigToEnum(int swigValue) {
    KN_FLOOR_STATUS[] swigValues = KN_FLOOR_STATUS.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_FLOOR_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_FLOOR_STATUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_FLOOR_STATUS() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_FLOOR_STATUS(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_FLOOR_STATUS(KN_FLOOR_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
