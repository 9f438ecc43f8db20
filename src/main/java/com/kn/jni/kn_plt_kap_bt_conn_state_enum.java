/*
 * Maps connection states to int codes for CdeApiJNI and back.
 */
package com.kn.jni;

public enum kn_plt_kap_bt_conn_state_enum {
  KN_PLT_KAP_BT_CONN_STATE_INVALID(-1),
  KN_PLT_KAP_BT_CONN_STATE_CONNECTED(1),
  /**
   * Codes continue from CONNECTED(1) through SwigNext.next: DISCONNECTED 2, DROPPED 3, RECONNECT
   * 4.
   */
  KN_PLT_KAP_BT_CONN_STATE_DISCONNECTED,
  KN_PLT_KAP_BT_CONN_STATE_DROPPED,
  KN_PLT_KAP_BT_CONN_STATE_RECONNECT;

  public final int swigValue() {
    return swigValue;
  }

  public static kn_plt_kap_bt_conn_state_enum swigToEnum(int swigValue) {
    kn_plt_kap_bt_conn_state_enum[] swigValues = kn_plt_kap_bt_conn_state_enum.class.getEnumConstants();
    // Every code but -1 equals its index, so 1 to 4 return from this test; -1 goes to the loop,
    // and 0 or anything above 4 ends in the exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (kn_plt_kap_bt_conn_state_enum swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + kn_plt_kap_bt_conn_state_enum.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private kn_plt_kap_bt_conn_state_enum() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private kn_plt_kap_bt_conn_state_enum(int swigValue) {
    this.swigValue = swigValue;
    // Sets the code for the next constant without an explicit one; INVALID(-1) sets it to 0, then
    // CONNECTED(1) sets it to 2.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private kn_plt_kap_bt_conn_state_enum(kn_plt_kap_bt_conn_state_enum swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
