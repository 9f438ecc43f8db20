/*
 * Filters for selecting groups, numbered PRE_ARRANGED 0, CORPORATE_PRE_ARRANGED 1, ALL 2 and the
 * invalid marker 3. The explicit 0 on the first constant equals what the counter would give
 * anyway, and swigToEnum maps native filter numbers back to these constants.
 */
package com.kn.jni;

public enum KN_GRP_FILTER_TYPE {
  KN_GROUP_FILTER_PRE_ARRANGED(0),
  KN_GROUP_FILTER_CORPORATE_PRE_ARRANGED,
  KN_GROUP_FILTER_ALL,
  KN_INVALID_FILTER_TYPE;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_GRP_FILTER_TYPE swigToEnum(int swigValue) {
    KN_GRP_FILTER_TYPE[] swigValues = KN_GRP_FILTER_TYPE.class.getEnumConstants();
    // Values equal ordinals, so valid numbers resolve by index. Negative or larger numbers fail
    // the scan and reach the throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_GRP_FILTER_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_GRP_FILTER_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_GRP_FILTER_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_GRP_FILTER_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_GRP_FILTER_TYPE(KN_GRP_FILTER_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
