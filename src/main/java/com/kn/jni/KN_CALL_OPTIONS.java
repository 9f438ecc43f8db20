/*
 * Maps call-list filter options to the codes 0 to 3. ALL_CALLS is set to 0 and the three later
 * constants count on from it through SwigNext. swigToEnum resolves each of these codes by index on
 * the fast path and throws for any other int, including negatives.
 */
package com.kn.jni;

public enum KN_CALL_OPTIONS {
  KN_ALL_CALLS(0),
  KN_INCOMING_CALL_ONLY,
  KN_OUTGOING_CALL_ONLY,
  KN_MISSED_CALL_ONLY;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CALL_OPTIONS swigToEnum(int swigValue) {
    KN_CALL_OPTIONS[] swigValues = KN_CALL_OPTIONS.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CALL_OPTIONS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CALL_OPTIONS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CALL_OPTIONS() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CALL_OPTIONS(int swigValue) {
    this.swigValue = swigValue;
    // Seeding next with the code plus one lets the following constant's no-argument constructor
    // continue the sequence. Here 0 gives INCOMING_CALL_ONLY the code 1.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CALL_OPTIONS(KN_CALL_OPTIONS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
