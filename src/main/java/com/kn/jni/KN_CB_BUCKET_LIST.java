/*
 * Converts between the native integer codes for the four bucket kinds and Java constants. A
 * constant without an argument takes one more than the constant before it, so the values run 0 to
 * 3, and swigToEnum maps a native code back to its constant.
 */
package com.kn.jni;

public enum KN_CB_BUCKET_LIST {
  KN_PTX_BUCKET(0),
  KN_PTT_BUCKET,
  KN_PTT_PTX_BUCKET,
  KN_MAX_BUCKET;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CB_BUCKET_LIST swigToEnum(int swigValue) {
    KN_CB_BUCKET_LIST[] swigValues = KN_CB_BUCKET_LIST.class.getEnumConstants();
    // When codes match array positions, the constant is found by index, e.g. 2 gives
    // KN_PTT_PTX_BUCKET; otherwise a scan runs, and an unmatched code such as 7 throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CB_BUCKET_LIST swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CB_BUCKET_LIST.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CB_BUCKET_LIST() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CB_BUCKET_LIST(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CB_BUCKET_LIST(KN_CB_BUCKET_LIST swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
