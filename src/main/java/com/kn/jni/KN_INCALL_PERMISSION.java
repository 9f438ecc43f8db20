/*
 * Maps call-permission codes between native ints and Java constants. Constants without an explicit
 * value take the next integer from the SwigNext counter, which gives TALK_LISTEN 0, LISTEN_ONLY 1
 * and MAX 2.
 */
package com.kn.jni;

public enum KN_INCALL_PERMISSION {
  KN_INCALL_PERMISSION_TALK_LISTEN(0),
  KN_INCALL_PERMISSION_LISTEN_ONLY,
  KN_INCALL_PERMISSION_MAX;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_INCALL_PERMISSION swigToEnum(int swigValue) {
    KN_INCALL_PERMISSION[] swigValues = KN_INCALL_PERMISSION.class.getEnumConstants();
    // Fast path: when a constant's value equals its declaration index, the value is used directly
    // as an array index. Otherwise a linear scan runs, and an unmatched value such as 5 throws
    // IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_INCALL_PERMISSION swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_INCALL_PERMISSION.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_INCALL_PERMISSION() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_INCALL_PERMISSION(int swigValue) {
    this.swigValue = swigValue;
    // Resets the counter so the next implicit constant gets value+1. Here 0 makes LISTEN_ONLY
    // equal 1.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_INCALL_PERMISSION(KN_INCALL_PERMISSION swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    /**
     * Lives in a nested class because enum constructors cannot access the enum's own non-constant
     * static fields.
     */
    private static int next = 0;

    private SwigNext() {}
  }
}
