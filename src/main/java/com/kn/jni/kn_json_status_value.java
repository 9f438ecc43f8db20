/*
 * Maps native status codes to Java constants and back: each constant keeps its integer code,
 * swigValue() returns it and swigToEnum finds the constant for a code.
 */
package com.kn.jni;

public enum kn_json_status_value {
  /**
   * Codes come out as ok 0, notify_deny 1, notify_upgrd 2 and max 3, since a constant without an
   * argument takes the counter left by the one before it.
   */
  kn_json_status_ok(0),
  kn_json_status_notify_deny,
  kn_json_status_notify_upgrd,
  kn_json_status_max;

  public final int swigValue() {
    return swigValue;
  }

  public static kn_json_status_value swigToEnum(int swigValue) {
    kn_json_status_value[] swigValues = kn_json_status_value.class.getEnumConstants();
    // Here each code equals its position, so 0 to 3 hit this index shortcut; any other value, such
    // as 4 or -1, scans and then throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (kn_json_status_value swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + kn_json_status_value.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private kn_json_status_value() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private kn_json_status_value(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private kn_json_status_value(kn_json_status_value swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
