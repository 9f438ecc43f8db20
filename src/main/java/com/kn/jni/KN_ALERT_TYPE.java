package com.kn.jni;

/**
 * Kind of call alert the engine asks the client to display (KN_OnDisplayMissedCallAlertCB).
 */
public enum KN_ALERT_TYPE {
  /**
   * The only constant, with value 0; swigToEnum throws for any other number.
   */
  KN_ALERT_TYPE_MISSED_CALL;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_ALERT_TYPE swigToEnum(int swigValue) {
    KN_ALERT_TYPE[] swigValues = KN_ALERT_TYPE.class.getEnumConstants();
    // An index lookup finds the constant when its value equals its position, here 0.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_ALERT_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached for any value other than 0.
    throw new IllegalArgumentException("No enum " + KN_ALERT_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_ALERT_TYPE() {
    // Takes the next number from the counter, starting at 0.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_ALERT_TYPE(int swigValue) {
    this.swigValue = swigValue;
    // Constants declared after an explicit value continue numbering from it.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_ALERT_TYPE(KN_ALERT_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
