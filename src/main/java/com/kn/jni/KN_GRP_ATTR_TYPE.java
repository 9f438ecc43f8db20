/*
 * Group attribute kinds with a gap in their numbering. NORMAL 0 and BROADCAST 1 come from the
 * counter, ABDG is fixed at 100, and INVALID follows at 101.
 */
package com.kn.jni;

public enum KN_GRP_ATTR_TYPE {
  KN_GRP_ATTR_NORMAL,
  KN_GRP_ATTR_BROADCAST,
  KN_GRP_ATTR_ABDG(100),
  KN_GRP_ATTR_INVALID;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_GRP_ATTR_TYPE swigToEnum(int swigValue) {
    KN_GRP_ATTR_TYPE[] swigValues = KN_GRP_ATTR_TYPE.class.getEnumConstants();
    // The index shortcut only serves 0 and 1. For example, 2 finds ABDG's 100 at index 2, matches
    // nothing in the scan and throws, while 100 and 101 are reached through the scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_GRP_ATTR_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_GRP_ATTR_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_GRP_ATTR_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_GRP_ATTR_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_GRP_ATTR_TYPE(KN_GRP_ATTR_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
