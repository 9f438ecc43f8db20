/*
 * Converts object-type codes between enum constants and integers starting at -1, so
 * KN_MI_CREATED_OBJECT is 0, KN_MI_VANISHED_OBJECT 1, KN_MI_FLAGIMDN_OBJECT 2 and
 * KN_MI_OBJECT_TYPES_MAX 3.
 */
package com.kn.jni;

public enum KN_MI_OBJECT_TYPES {
  KN_MI_INVALID_OBJECT(-1),
  KN_MI_CREATED_OBJECT,
  KN_MI_VANISHED_OBJECT,
  KN_MI_FLAGIMDN_OBJECT,
  KN_MI_OBJECT_TYPES_MAX;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_MI_OBJECT_TYPES swigToEnum(int swigValue) {
    KN_MI_OBJECT_TYPES[] swigValues = KN_MI_OBJECT_TYPES.class.getEnumConstants();
    // Because numbering starts at -1, no value matches its index: for swigToEnum(0), swigValues[0]
    // holds -1, so this shortcut fails and the scan below finds KN_MI_CREATED_OBJECT.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_MI_OBJECT_TYPES swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_MI_OBJECT_TYPES.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_MI_OBJECT_TYPES() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_MI_OBJECT_TYPES(int swigValue) {
    this.swigValue = swigValue;
    // Sets the counter so the following constant gets swigValue+1.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_MI_OBJECT_TYPES(KN_MI_OBJECT_TYPES swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
