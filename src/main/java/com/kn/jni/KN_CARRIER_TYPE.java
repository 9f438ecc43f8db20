/*
 * Maps carrier types to codes: OFF_CARRIER is 0, ON_CARRIER is 1 and INVALID_CARRIER is 2, the
 * last two from the counter. swigToEnum resolves these three codes by index and throws for any
 * other.
 */
package com.kn.jni;

public enum KN_CARRIER_TYPE {
  KN_OFF_CARRIER(0),
  KN_ON_CARRIER,
  KN_INVALID_CARRIER;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CARRIER_TYPE swigToEnum(int swigValue) {
    KN_CARRIER_TYPE[] swigValues = KN_CARRIER_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CARRIER_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CARRIER_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CARRIER_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CARRIER_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CARRIER_TYPE(KN_CARRIER_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    /**
     * Written only by the constructors while the constants are built, which happens once when the
     * enum class is initialised. Only the no-argument constructor reads it.
     */
    private static int next = 0;

    private SwigNext() {}
  }
}
