/*
 * Maps connection modes to int codes for CdeApiJNI and back.
 */
package com.kn.jni;

public enum kn_plt_kap_bt_conn_mode_enum {
  KN_PLT_KAP_BT_CONN_MODE_INVALID(-1),
  KN_PLT_KAP_BT_CONN_MODE_SERVER(1),
  /**
   * No explicit code: SERVER(1) left SwigNext.next at 2, so CLIENT gets 2.
   */
  KN_PLT_KAP_BT_CONN_MODE_CLIENT;

  public final int swigValue() {
    return swigValue;
  }

  public static kn_plt_kap_bt_conn_mode_enum swigToEnum(int swigValue) {
    kn_plt_kap_bt_conn_mode_enum[] swigValues = kn_plt_kap_bt_conn_mode_enum.class.getEnumConstants();
    // Worked cases: 2 passes the index test because CLIENT sits at index 2 with code 2; -1 fails
    // the bounds test and the loop finds INVALID; 0 indexes INVALID, whose code is -1, so the loop
    // runs, finds nothing and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (kn_plt_kap_bt_conn_mode_enum swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + kn_plt_kap_bt_conn_mode_enum.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private kn_plt_kap_bt_conn_mode_enum() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private kn_plt_kap_bt_conn_mode_enum(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private kn_plt_kap_bt_conn_mode_enum(kn_plt_kap_bt_conn_mode_enum swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
