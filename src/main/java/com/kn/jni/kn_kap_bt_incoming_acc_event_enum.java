/*
 * Maps native integer event codes to Java constants and back. Explicit arguments fix a code, and
 * each constant without one counts on from the previous code. swigToEnum resolves a code or throws
 * IllegalArgumentException for one no constant carries.
 */
package com.kn.jni;

public enum kn_kap_bt_incoming_acc_event_enum {
  /**
   * 0xffffffff is the int -1 in Java, so INVALID is -1 and the next two constants are 0 and 1.
   */
  KN_KAP_BT_INCOMING_ACC_EVENT_INVALID(0xffffffff),
  KN_KAP_BT_INCOMING_ACC_EVENT_DISCONNECTED((0xffffffff)+1),
  KN_KAP_BT_INCOMING_ACC_EVENT_CONNECTED((0xffffffff)+2),
  /**
   * Counting restarts at 100, so PTT_CALL_SETUP is 101 and the run continues up to BT_SCO at 118.
   */
  KN_KAP_BT_INCOMING_ACC_EVENT_INIT(100),
  KN_KAP_BT_INCOMING_ACC_EVENT_PTT_CALL_SETUP,
  KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_DOWN,
  KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_UP,
  KN_KAP_BT_INCOMING_ACC_EVENT_PTT_END_CALL,
  KN_KAP_BT_INCOMING_ACC_EVENT_SEND_IPA,
  KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DIAL_UP,
  KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DIAL_DOWN,
  KN_KAP_BT_INCOMING_ACC_EVENT_EMERGENCY,
  KN_KAP_BT_INCOMING_ACC_EVENT_SPEAKER_ON,
  KN_KAP_BT_INCOMING_ACC_EVENT_SPEAKER_OFF,
  KN_KAP_BT_INCOMING_ACC_EVENT_PRESENCE_DND,
  KN_KAP_BT_INCOMING_ACC_EVENT_PRESENCE_AVAILABLE,
  KN_KAP_BT_INCOMING_ACC_EVENT_LOGOUT,
  KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DIAL_RIGHT,
  KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DIAL_LEFT,
  KN_KAP_BT_INCOMING_ACC_EVENT_EMERGENCY_KEY_DOWN,
  KN_KAP_BT_INCOMING_ACC_EVENT_EMERGENCY_KEY_UP,
  KN_KAP_BT_INCOMING_ACC_EVENT_BT_SCO,
  /**
   * Jumps to 120, leaving 119 without a constant; the following constants run 121 to 140, which
   * puts OUTGOING_ACC_EVENT_RECEIVE_MESSAGE at 140 in this enum.
   */
  KN_KAP_BT_INCOMING_ACC_EVENT_PROGRAMMABLE_KEY_DOWN(120),
  KN_KAP_BT_INCOMING_ACC_EVENT_PROGRAMMABLE_KEY_UP,
  KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_FUN_ASSGN_PREV_KEY,
  KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_FUN_ASSGN_NEXT_KEY,
  KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_HOT_FUN_ASSGN_KEY,
  KN_KAP_BT_INCOMING_ACC_EVENT_JOG_UP_KEY_PRESS,
  KN_KAP_BT_INCOMING_ACC_EVENT_JOG_UP_KEY_RELEASE,
  KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DOWN_KEY_PRESS,
  KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DOWN_KEY_RELEASE,
  KN_KAP_BT_INCOMING_ACC_EVENT_JOG_RIGHT_KEY_PRESS,
  KN_KAP_BT_INCOMING_ACC_EVENT_JOG_RIGHT_KEY_RELEASE,
  KN_KAP_BT_INCOMING_ACC_EVENT_JOG_LEFT_KEY_PRESS,
  KN_KAP_BT_INCOMING_ACC_EVENT_JOG_LEFT_KEY_RELEASE,
  KN_KAP_BT_ACCEPT_PTT_CALL,
  KN_KAP_BT_REJECT_PTT_CALL,
  KN_KAP_BT_ACCEPT_VIDEO_CALL,
  KN_KAP_BT_REJECT_VIDEO_CALL,
  KN_KAP_BT_SELECTED_TALKGROUP,
  KN_KAP_BT_QUERY_OSM,
  KN_KAP_BT_INCOMING_ACC_EVENT_SEND_MESSAGE,
  KN_KAP_BT_OUTGOING_ACC_EVENT_RECEIVE_MESSAGE,
  /**
   * 142 leaves 141 without a constant; the next explicit code, 140+3+8, is 151, so
   * CHANGE_SCAN_MODE through CANCEL_EMERGENCY take 152 to 157.
   */
  KN_KAP_BT_INCOMING_ACC_EVENT_SEND_OSM(140+2),
  KN_KAP_BT_INCOMING_ACC_EVENT_SELECT_TALKGROUP(140+3+8),
  KN_KAP_BT_INCOMING_ACC_EVENT_CHANGE_SCAN_MODE,
  KN_KAP_BT_INCOMING_ACC_EVENT_VOLUME_UP,
  KN_KAP_BT_INCOMING_ACC_EVENT_VOLUME_DOWN,
  KN_KAP_BT_GET_EMERGENCY_STATE,
  KN_KAP_BT_DECLARE_EMERGENCY,
  KN_KAP_BT_CANCEL_EMERGENCY;

  public final int swigValue() {
    return swigValue;
  }

  public static kn_kap_bt_incoming_acc_event_enum swigToEnum(int swigValue) {
    kn_kap_bt_incoming_acc_event_enum[] swigValues = kn_kap_bt_incoming_acc_event_enum.class.getEnumConstants();
    // The shortcut needs a code equal to its index, which no constant here has (index 0 holds -1,
    // index 3 holds 100), so every lookup falls through to the scan below.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (kn_kap_bt_incoming_acc_event_enum swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + kn_kap_bt_incoming_acc_event_enum.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private kn_kap_bt_incoming_acc_event_enum() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private kn_kap_bt_incoming_acc_event_enum(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private kn_kap_bt_incoming_acc_event_enum(kn_kap_bt_incoming_acc_event_enum swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter sits in a nested class because an enum constructor may not read the enum's own
   * non-constant static fields; next starts at 0 when first used.
   */
  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
