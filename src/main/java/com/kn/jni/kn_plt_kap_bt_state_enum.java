/*
 * Maps native kap_bt state codes to Java constants and back; each constant stores its own native
 * number.
 */
package com.kn.jni;

public enum kn_plt_kap_bt_state_enum {
  KN_PLT_KAP_BT_STATE_INVALID(-1),
  KN_PLT_KAP_BT_STATE_CONNECTED(1),
  KN_PLT_KAP_BT_STATE_DISCONNECTED;

  public final int swigValue() {
    return swigValue;
  }

  public static kn_plt_kap_bt_state_enum swigToEnum(int swigValue) {
    kn_plt_kap_bt_state_enum[] swigValues = kn_plt_kap_bt_state_enum.class.getEnumConstants();
    // Fast path treats the value as an array index: 1 and 2 match there, -1 falls through to the
    // scan, and 0 finds INVALID(-1) at index 0, matches nothing in the scan and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (kn_plt_kap_bt_state_enum swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + kn_plt_kap_bt_state_enum.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private kn_plt_kap_bt_state_enum() {
    // Takes the running counter, so DISCONNECTED gets 2, one past CONNECTED(1).
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private kn_plt_kap_bt_state_enum(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private kn_plt_kap_bt_state_enum(kn_plt_kap_bt_state_enum swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    /**
     * Held in a nested class because Java forbids enum constructors from reading the enum's own
     * non-constant static fields.
     */
    private static int next = 0;

    private SwigNext() {}
  }
}
