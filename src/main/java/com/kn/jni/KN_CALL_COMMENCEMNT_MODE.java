/*
 * Maps call commencement modes to and from native integers. KN_CALL_MODE_INVALID is -1, and AUTO,
 * MANUAL and MIXED follow as 0, 1 and 2.
 */
package com.kn.jni;

public enum KN_CALL_COMMENCEMNT_MODE {
  /**
   * After this explicit -1, the counter resumes at 0, so KN_CALL_MODE_AUTO is 0.
   */
  KN_CALL_MODE_INVALID(-1),
  KN_CALL_MODE_AUTO,
  KN_CALL_MODE_MANUAL,
  KN_CALL_MODE_MIXED;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CALL_COMMENCEMNT_MODE swigToEnum(int swigValue) {
    KN_CALL_COMMENCEMNT_MODE[] swigValues = KN_CALL_COMMENCEMNT_MODE.class.getEnumConstants();
    // Values are offset by one from indexes, so every lookup goes through the scan; for example, 2
    // returns KN_CALL_MODE_MIXED there.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CALL_COMMENCEMNT_MODE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CALL_COMMENCEMNT_MODE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CALL_COMMENCEMNT_MODE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CALL_COMMENCEMNT_MODE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  /**
   * An alias built this way would share its source's value, and the scan returns whichever
   * constant with that value is declared first.
   */
  @SuppressWarnings("unused")
  private KN_CALL_COMMENCEMNT_MODE(KN_CALL_COMMENCEMNT_MODE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
