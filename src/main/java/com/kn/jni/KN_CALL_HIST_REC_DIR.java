/*
 * Maps call-history record directions to native integers, with incoming as 1 and outgoing as 2.
 * swigToEnum() reverses the mapping and throws for any other value.
 */
package com.kn.jni;

public enum KN_CALL_HIST_REC_DIR {
  KN_CALL_HIST_REC_CALL_DIR_IN(1),
  /**
   * Both constants give their values explicitly, so neither depends on the counter.
   */
  KN_CALL_HIST_REC_CALL_DIR_OUT(2);

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CALL_HIST_REC_DIR swigToEnum(int swigValue) {
    KN_CALL_HIST_REC_DIR[] swigValues = KN_CALL_HIST_REC_DIR.class.getEnumConstants();
    // swigToEnum(1) checks index 1, which holds OUT with value 2, so the scan returns IN;
    // swigToEnum(2) fails the bounds check, and the scan returns OUT.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CALL_HIST_REC_DIR swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached for 0, for example, since neither direction uses it.
    throw new IllegalArgumentException("No enum " + KN_CALL_HIST_REC_DIR.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CALL_HIST_REC_DIR() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CALL_HIST_REC_DIR(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CALL_HIST_REC_DIR(KN_CALL_HIST_REC_DIR swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
