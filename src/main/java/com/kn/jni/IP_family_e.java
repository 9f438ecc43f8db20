package com.kn.jni;

/**
 * Address family of the data IP address the engine reports in KN_PLT_IP_INFO.
 */
public enum IP_family_e {
  IPV4_CLASS,
  IPV6_CLASS;

  public final int swigValue() {
    return swigValue;
  }

  public static IP_family_e swigToEnum(int swigValue) {
    IP_family_e[] swigValues = IP_family_e.class.getEnumConstants();
    // Fast path: the constants take values 0 and 1 in declaration order, so an index lookup finds
    // them. The loop handles explicitly numbered constants.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (IP_family_e swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Thrown for any undeclared value, e.g. 2 or -1.
    throw new IllegalArgumentException("No enum " + IP_family_e.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private IP_family_e() {
    // Numbers constants consecutively from the shared counter: IPV4_CLASS is 0 and IPV6_CLASS is
    // 1.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private IP_family_e(int swigValue) {
    this.swigValue = swigValue;
    // An explicit value resets the counter, so the constants after it continue from value + 1.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private IP_family_e(IP_family_e swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
