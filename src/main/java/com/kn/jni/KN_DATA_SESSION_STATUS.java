/*
 * Mirrors a native session status enumeration: DOWN is given 0 explicitly and the int constructor
 * sets SwigNext.next to 1, so UP, RESET and WAIT_TIMER_EXPIRY follow as 1, 2 and 3. swigToEnum
 * therefore resolves 0 to 3 by the index shortcut and throws IllegalArgumentException for anything
 * else.
 */
package com.kn.jni;

public enum KN_DATA_SESSION_STATUS {
  KN_DATA_SESSION_DOWN(0),
  KN_DATA_SESSION_UP,
  KN_DATA_SESSION_RESET,
  KN_DATA_SESSION_WAIT_TIMER_EXPIRY;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_DATA_SESSION_STATUS swigToEnum(int swigValue) {
    KN_DATA_SESSION_STATUS[] swigValues = KN_DATA_SESSION_STATUS.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_DATA_SESSION_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_DATA_SESSION_STATUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_DATA_SESSION_STATUS() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_DATA_SESSION_STATUS(int swigValue) {
    // Fixes this constant's value and moves the counter past it, so the next no-argument constant
    // gets swigValue+1.
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_DATA_SESSION_STATUS(KN_DATA_SESSION_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
