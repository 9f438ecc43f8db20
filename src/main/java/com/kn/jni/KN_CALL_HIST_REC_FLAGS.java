/*
 * Maps call-history record flag constants to the int codes 0, 1, 2, 4 and 8 and back again.
 * swigValue() gives a constant's code, and swigToEnum turns a code into its constant or throws
 * when no constant matches. Each constructor also advances the shared counter in SwigNext.
 */
package com.kn.jni;

public enum KN_CALL_HIST_REC_FLAGS {
  KN_CALL_HIST_REC_CALL_RECVD(0),
  KN_CALL_HIST_REC_CALL_MISSED(0x1),
  KN_CALL_HIST_REC_CALL_MADE(0x2),
  KN_CALL_HIST_REC_READ_STATUS(0x4),
  KN_CALL_HIST_REC_BGC_STATS_RECVD(0x8);

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CALL_HIST_REC_FLAGS swigToEnum(int swigValue) {
    KN_CALL_HIST_REC_FLAGS[] swigValues = KN_CALL_HIST_REC_FLAGS.class.getEnumConstants();
    // The index fast path only hits for codes 0 to 2. Code 4 sits at index 3, so it falls through
    // to the scan. A combined code such as 5 matches no constant and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CALL_HIST_REC_FLAGS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CALL_HIST_REC_FLAGS.class + " with value " + swigValue);
  }

  private KN_CALL_HIST_REC_FLAGS() {
    this.swigValue = SwigNext.next++;
  }

  private KN_CALL_HIST_REC_FLAGS(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private KN_CALL_HIST_REC_FLAGS(KN_CALL_HIST_REC_FLAGS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
