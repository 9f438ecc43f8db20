/*
 * Maps availability statuses to native integers 0 to 2 in declaration order, and swigToEnum()
 * reverses the mapping. KN_AVAILABLE is pinned at 0, so the two constants after it count on from
 * there.
 */
package com.kn.jni;

public enum KN_AVAILABILITY_STATUS {
  KN_AVAILABLE(0),
  KN_DND,
  KN_INVALID_AVAIL_STS;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_AVAILABILITY_STATUS swigToEnum(int swigValue) {
    KN_AVAILABILITY_STATUS[] swigValues = KN_AVAILABILITY_STATUS.class.getEnumConstants();
    // Index matches value for all three constants, so any valid input returns here and anything
    // else falls through to the exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_AVAILABILITY_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_AVAILABILITY_STATUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_AVAILABILITY_STATUS() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Sets the counter to one past the given value; after KN_AVAILABLE(0), KN_DND gets 1 and
   * KN_INVALID_AVAIL_STS gets 2.
   */
  @SuppressWarnings("unused")
  private KN_AVAILABILITY_STATUS(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_AVAILABILITY_STATUS(KN_AVAILABILITY_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
