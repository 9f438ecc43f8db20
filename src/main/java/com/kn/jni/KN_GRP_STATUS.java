/*
 * Group record states, from final through in-progress create, delete and member changes, numbered
 * 0 to 5 in declaration order with INVALID last at 5. Inserting a constant in the middle would
 * renumber every constant after it.
 */
package com.kn.jni;

public enum KN_GRP_STATUS {
  KN_GRP_RECORD_FINAL,
  KN_GRP_CREATE_IN_PROGRESS,
  KN_GRP_DELETE_IN_PROGRESS,
  KN_GRP_MEMBER_DELETE_IN_PROGRESS,
  KN_GRP_MEMBER_ADD_IN_PROGRESS,
  KN_INVALID_GRP_STATUS;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_GRP_STATUS swigToEnum(int swigValue) {
    KN_GRP_STATUS[] swigValues = KN_GRP_STATUS.class.getEnumConstants();
    // Values 0 to 5 hit the index shortcut. Anything else fails the scan and throws
    // IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_GRP_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_GRP_STATUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_GRP_STATUS() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_GRP_STATUS(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_GRP_STATUS(KN_GRP_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
