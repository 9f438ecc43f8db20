/*
 * Maps native outgoing event codes to Java constants and back in the same way as the incoming
 * enum: explicit arguments fix codes, later constants count on, and swigToEnum resolves a code or
 * throws IllegalArgumentException.
 */
package com.kn.jni;

public enum kn_kap_bt_outgoing_acc_event_enum {
  /**
   * 0xffffffff is -1 as a Java int; the codes jump to 250, skip 251, then run 252 to 255, and
   * VOLUME_DOWN, having no argument, becomes 256.
   */
  KN_KAP_BT_OUTGOING_ACC_EVENT_INVALID(0xffffffff),
  KN_KAP_BT_OUTGOING_ACC_EVENT_VOLUME_UP(250),
  KN_KAP_BT_OUTGOING_ACC_EVENT_SELECTED_TALKGROUP_NOTIFICATION(252),
  KN_KAP_BT_OUTGOING_ACC_EVENT_RECEIVE_MESSAGE(253),
  KN_KAP_BT_OUTGOING_ACC_EVENT_OSM_LIST_COUNT(254),
  KN_KAP_BT_OUTGOING_ACC_EVENT_OSM_LIST(255),
  KN_KAP_BT_OUTGOING_ACC_EVENT_VOLUME_DOWN;

  public final int swigValue() {
    return swigValue;
  }

  public static kn_kap_bt_outgoing_acc_event_enum swigToEnum(int swigValue) {
    kn_kap_bt_outgoing_acc_event_enum[] swigValues = kn_kap_bt_outgoing_acc_event_enum.class.getEnumConstants();
    // No code here equals its index from 0 to 6, so this shortcut never matches and each lookup
    // scans all seven constants.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (kn_kap_bt_outgoing_acc_event_enum swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + kn_kap_bt_outgoing_acc_event_enum.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private kn_kap_bt_outgoing_acc_event_enum() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private kn_kap_bt_outgoing_acc_event_enum(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private kn_kap_bt_outgoing_acc_event_enum(kn_kap_bt_outgoing_acc_event_enum swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
