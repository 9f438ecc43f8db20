/*
 * Group types: pre-arranged variants numbered 0 to 4, chat variants 5 to 8, and INVALID at 9. The
 * first value is explicit and the rest come from the shared counter, and swigToEnum converts
 * native type numbers back.
 */
package com.kn.jni;

public enum KN_GRP_TYPE {
  KN_SELF_CREATED_PRE_ARRANGED_GROUP(0),
  KN_CORPORATE_PRE_ARRANGED_GROUP,
  KN_DOWLOADED_PRE_ARRANGED_GROUP,
  KN_ADVERTISED_PRE_ARRANGED_GROUP,
  KN_PRE_ARRANGED_GROUP,
  KN_SELF_CREATED_CHAT_GROUP,
  KN_DOWNLOADED_CHAT_GROUP,
  KN_ADVERTISED_CHAT_GROUP,
  KN_CHAT_GROUP,
  KN_INVALID_GROUP_TYPE;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_GRP_TYPE swigToEnum(int swigValue) {
    KN_GRP_TYPE[] swigValues = KN_GRP_TYPE.class.getEnumConstants();
    // Values equal ordinals, so swigToEnum(6), for example, returns KN_DOWNLOADED_CHAT_GROUP
    // straight from the array. Values of 10 or -1 skip the shortcut, miss the scan and throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_GRP_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_GRP_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_GRP_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_GRP_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_GRP_TYPE(KN_GRP_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
