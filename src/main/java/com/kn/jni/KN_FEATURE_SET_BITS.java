/*
 * Maps each named feature to a fixed int code and back: swigValue() reads a constant's code, and
 * swigToEnum() turns a code received as a plain int into its constant. Every constant here passes
 * its code explicitly, so the codes have gaps (8, 11 to 13 and 20 to 21 are absent, among others).
 * Because of those gaps, a constant's array position stops matching its code after the first gap.
 * The nested SwigNext counter would number any constant declared without a code, continuing from
 * the previous constant.
 */
package com.kn.jni;

public enum KN_FEATURE_SET_BITS {
  FEATURE_PREDICTIVE_WAKEUP(0),
  FEATURE_MISSED_CALL_ALERT(1),
  FEATURE_CALL_ENDED_ALERT(2),
  FEATURE_LOCATION_SUBSCRIPTION(3),
  FEATURE_SUPERVISORY_OVERRIDE(4),
  FEATURE_BROADCAST_GROUP(5),
  FEATURE_3G_MEDIA_RECONNECT(6),
  FEATURE_QOS_PTX(7),
  FEATURE_STATUS_MESSAGE(9),
  FEATURE_SIP_PUSH_NOTIFICATION(10),
  FEATURE_PRESENCE_ROBUSTNESS(14),
  FEATURE_XCAP_DIFF(15),
  FEATURE_WIFI_SUPPORT(16),
  FEATURE_HTTPS_SUPPORT(17),
  FEATURE_SMPP_SUPPORT(18),
  FEATURE_SERVER_TRIGGERED_RELOGIN(19),
  FEATURE_JITTER_STATS_REPORTING(22),
  FEATURE_DECOUPLE_PRES_SUPPORT(24),
  FEATURE_PERIODIC_STATISTICS(25),
  FEATURE_ON_DEMAND_LOGS(26),
  FEATURE_LOCATION_PUBLISH(27),
  FEATURE_SCAN_LIST_SUPPORT(28),
  FEATURE_UI_STATISTICS(30),
  FEATURE_CAMP_GROUP_SUPPORT(31),
  FEATURE_PRE_CALL_CQI_SUPPORT(32),
  FEATURE_PTX_TEXT(33),
  FEATURE_PTX_MULTIMEDIA(34),
  FEATURE_PTX_LOCATION(35),
  FEATURE_PTX_URGENT_MESSAGE(36),
  FEATURE_CBMS(37),
  FEATURE_GROUP_MEMBER_LOCATION(38),
  FEATURE_GEO_FENCE(39),
  FEATURE_PUSH_NOTIFICATION(40),
  FEATURE_IN_CALL_CQI_SUPPORT(41),
  FEATURE_RADIO_CLIENT(44),
  FEATURE_XCAP_CGP(45),
  FEATURE_VMF(46),
  FEATURE_INSTADRX_SUPPORT(50),
  FEATURE_AMBIENT_LISTENING(54),
  FEATURE_REM_DISCRETE_LISTENING(55),
  FEATURE_REM_USER_CHECK(56),
  FEATURE_REM_USER_SERVICE_CHANGE(57),
  FEATURE_EMRG_CALLS_ALERTS(58),
  FEATURE_ABDG_SUPPORT(59),
  FEATURE_ABDG_EDIT_SUPPORT(60),
  FEATURE_QOS_CALL(62),
  FEATURE_PRESENCE_OVER_BG_FG(63),
  FEATURE_MCDATA_SDS(64),
  FEATURE_MCDATA_FD(65),
  FEATURE_ENHANCED_STATUS_MESSAGE(66),
  FEATURE_MC_VIDEO_TX_SUPPORT(67),
  FEATURE_MC_VIDEO_RX_SUPPORT(68),
  FEATURE_MC_VIDEO_GRP_RX_SUPPORT(69),
  FEATURE_MC_VIDEO_CONFIRMED_VIDEO_PULL_SUPPORT(70),
  FEATURE_MC_VIDEO_UNCONFIRMED_VIDEO_PULL_SUPPORT(71),
  FEATURE_RESTRICT_TO_4GLTE_ONLY(72),
  FEATURE_USER_PROFILE_MANAGMENT(76),
  FEATURE_MCPTT_USER(81),
  FEATURE_POC_CALL_CONTROL_VIA_GATEWAY(82),
  FEATURE_MCPTT_LOCATION_TRIGGER_VIA_GATEWAY(83),
  FEATURE_USERLESS_MODE_SUPPORT(84),
  FEATURE_HOOK_SIGNALLING(85),
  FEATURE_FULL_DUPLEX(87),
  FEATURE_MESSAGE_ONLY(98),
  FEATURE_DUAL_MODE_SUPPORT(99),
  FEATURE_EXTERNAL_CAM_CAPABLE(101),
  FEATURE_TELEMETRY_PUBLISH(102),
  FEATURE_TELEMETRY_SUBSCRIBE(103),
  FEATURE_IO_PRESENCE_PUBLISH(104),
  FEATURE_IO_PRESENCE_SUBSCRIBE(105),
  KN_MAX_CLIENT_FS_LEN(1023);

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the array slot equal to the code first, which hits while codes still match positions
   * (code 3 sits at index 3), then scans every constant. Code 9 misses the fast path because index
   * 9 holds code 10, and the scan finds it at index 8. A code that matches no constant, such as 8,
   * throws IllegalArgumentException.
   */
  public static KN_FEATURE_SET_BITS swigToEnum(int swigValue) {
    KN_FEATURE_SET_BITS[] swigValues = KN_FEATURE_SET_BITS.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_FEATURE_SET_BITS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_FEATURE_SET_BITS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_FEATURE_SET_BITS() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Records the explicit code and moves the shared counter past it, so a following constant
   * declared without a code would get this code plus one.
   */
  @SuppressWarnings("unused")
  private KN_FEATURE_SET_BITS(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_FEATURE_SET_BITS(KN_FEATURE_SET_BITS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives in a nested class because an enum constructor may not read the enum's own
   * non-constant static fields.
   */
  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
