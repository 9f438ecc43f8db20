/*
 * Maps tab identifiers to Java enum constants, each carrying an integer used by the native layer.
 * Constants declared without arguments take consecutive values from SwigNext, so the four here
 * become 0 to 3.
 */
package com.kn.jni;

public enum KN_TAB_INFO {
  KN_APP_TAB_HOME,
  KN_APP_TAB_CONTACT,
  KN_APP_TAB_GROUP,
  KN_APP_TAB_FAVOURITE;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_TAB_INFO swigToEnum(int swigValue) {
    KN_TAB_INFO[] swigValues = KN_TAB_INFO.class.getEnumConstants();
    // The fast path treats the value as an index, e.g. 2 gives KN_APP_TAB_GROUP; an out-of-range
    // value such as 7 skips it, finds no match in the scan, and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_TAB_INFO swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_TAB_INFO.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_TAB_INFO() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_TAB_INFO(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_TAB_INFO(KN_TAB_INFO swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Holds the counter outside the enum because an enum constructor may not read the enum's own
   * non-constant static fields.
   */
  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {
    }
  }
}
