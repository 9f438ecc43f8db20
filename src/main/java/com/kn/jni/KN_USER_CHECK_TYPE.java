/*
 * Converts between native integer codes and user-check kinds, using swigValue outward and
 * swigToEnum inward.
 */
package com.kn.jni;

public enum KN_USER_CHECK_TYPE {
  /**
   * INVALID is fixed at 0 and moves the counter to 1, so REQ becomes 1 and INFO becomes 2,
   * matching their ordinals.
   */
  KN_USER_CHECK_TYPE_INVALID(0),
  KN_USER_CHECK_TYPE_REQ,
  KN_USER_CHECK_TYPE_INFO;

  public final int swigValue() {
    return swigValue;
  }

  @SuppressWarnings("unused")
  public static KN_USER_CHECK_TYPE swigToEnum(int swigValue) {
    // Codes 0 to 2 pass the index check at once. Code 3 or -1 skips it, finds nothing in the scan,
    // and throws IllegalArgumentException.
    KN_USER_CHECK_TYPE[] swigValues = KN_USER_CHECK_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_USER_CHECK_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_USER_CHECK_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_USER_CHECK_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_USER_CHECK_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_USER_CHECK_TYPE(KN_USER_CHECK_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
