/*
 * Maps call kinds (private, group, ad hoc, broadcast and video variants) to the codes 0 to 11 and
 * back. INVALID_CALL_TYPE is pinned at 0 and the rest are numbered by the SwigNext counter in
 * declaration order.
 */
package com.kn.jni;

public enum KN_CALL_TYPE {
  KN_INVALID_CALL_TYPE(0),
  KN_ONE_TO_ONE_PRIVATE_CALL,
  KN_PRE_ARRANGED_GROUP_CALL,
  KN_ADHOC_GROUP_CALL,
  KN_CHAT_GROUP_CALL,
  KN_CONFERENCE_CALL,
  KN_PRE_ARRANGED_MANY_TO_ONE_CALL,
  KN_BROADCAST_GROUP_CALL,
  KN_ONE_TO_ONE_PRIVATE_VIDEO_CALL,
  KN_PRE_ARRANGED_GROUP_VIDEO_CALL,
  KN_ADHOC_GROUP_VIDOE_CALL,
  KN_GROUP_VIDEO_CALL;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CALL_TYPE swigToEnum(int swigValue) {
    KN_CALL_TYPE[] swigValues = KN_CALL_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CALL_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CALL_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CALL_TYPE() {
    // Takes the current counter value, then bumps it. After INVALID_CALL_TYPE sets next to 1,
    // ONE_TO_ONE_PRIVATE_CALL gets 1 and PRE_ARRANGED_GROUP_CALL gets 2.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CALL_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CALL_TYPE(KN_CALL_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
