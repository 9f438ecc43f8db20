/*
 * Numbers group privilege levels for native calls. NORMAL is fixed at 0 and the rest follow
 * through the shared counter, giving SUPERVISOR 1, DISPATCHER 2, INTER_OP 3 and INVALID 4.
 */
package com.kn.jni;

public enum KN_GROUP_PRIVILEGE {
  KN_GRP_PRI_NORMAL(0),
  KN_GRP_PRI_SUPERVISOR,
  KN_GRP_PRI_DISPATCHER,
  KN_GRP_PRI_INTER_OP,
  KN_GRP_PRI_INVALID;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_GROUP_PRIVILEGE swigToEnum(int swigValue) {
    KN_GROUP_PRIVILEGE[] swigValues = KN_GROUP_PRIVILEGE.class.getEnumConstants();
    // Since values match ordinals, 0 to 4 resolve by direct index. Any other number misses the
    // scan and throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_GROUP_PRIVILEGE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_GROUP_PRIVILEGE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_GROUP_PRIVILEGE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_GROUP_PRIVILEGE(int swigValue) {
    this.swigValue = swigValue;
    // Sets the counter to one past the explicit value, so NORMAL(0) starts the implicit run at 1.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_GROUP_PRIVILEGE(KN_GROUP_PRIVILEGE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
