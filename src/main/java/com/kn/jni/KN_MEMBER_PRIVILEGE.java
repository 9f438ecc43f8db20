/*
 * Maps native member privilege codes to Java constants and back; swigValue gives the code passed
 * to native calls.
 */
package com.kn.jni;

public enum KN_MEMBER_PRIVILEGE {
  /**
   * Explicit 0 sets the counter to 1, giving SUPERVISOR 1, DISPATCHER 2, INTER_OP 3 and INVALID 4.
   */
  KN_MEMBER_PRI_NORMAL(0),
  KN_MEMBER_PRI_SUPERVISOR,
  KN_MEMBER_PRI_DISPATCHER,
  KN_MEMBER_PRI_INTER_OP,
  KN_MEMBER_PRI_INVALID;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_MEMBER_PRIVILEGE swigToEnum(int swigValue) {
    KN_MEMBER_PRIVILEGE[] swigValues = KN_MEMBER_PRIVILEGE.class.getEnumConstants();
    // The bounds checks come first so a negative or too-large code skips the index and reaches the
    // loop, which throws IllegalArgumentException if nothing matches, as for 5.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_MEMBER_PRIVILEGE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_MEMBER_PRIVILEGE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_MEMBER_PRIVILEGE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_MEMBER_PRIVILEGE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_MEMBER_PRIVILEGE(KN_MEMBER_PRIVILEGE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
