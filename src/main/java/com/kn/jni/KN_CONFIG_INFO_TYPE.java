/*
 * Maps the native codes that identify configuration info categories to Java constants and back.
 * The first constant is fixed at 0, and each following one takes the next counter value, so
 * KN_CQI_CONFIG_INFO is 9 and KN_INVALID_CONFIG_TYPE is the last, at 29. Because codes come from
 * position, a new constant must go in the same place as on the native side, or later codes no
 * longer match.
 */
package com.kn.jni;

public enum KN_CONFIG_INFO_TYPE {
  KN_DISPATCH_SW_UPGRADE_INFO(0),
  KN_NETWORK_DOWN_WAIT_TIMER_INFO,
  KN_ON_DMND_LOCATION_CONFIG_INFO,
  KN_TGSC_CONFIG_INFO,
  KN_DISP_LIST_RETR_INT,
  KN_MSYNC_AND_PTX_CONFIG_INFO,
  KN_IPA_ALERT_TIMER_CONFIG_INFO,
  KN_PTX_CONFIG_INFO,
  KN_CLIENT_CONFIG_INFO,
  KN_CQI_CONFIG_INFO,
  KN_IP_CAP_PREF_CONFIG_INFO,
  KN_SELF_UFMI,
  KN_UFMI_STATUS,
  KN_CONFIG_INFO_TYPE_USER_CHECK,
  KN_TALKGROUPS_CONFIG_INFO,
  KN_ABDG_CONFIG_INFO,
  KN_EMERGENCY_CONFIG_INFO,
  KN_CONFIG_INFO_TYPE_INTERNAL_CORP_ID,
  KN_CONFIG_INFO_TYPE_SM,
  KN_CONFIG_INFO_XCAP_URI,
  KN_SIMULTANEOUS_SESSION_CONFIG_INFO,
  KN_PDS_CONFIG_INFO,
  KN_SDS_CONFIG_INFO,
  KN_SDS_ONE_TO_ONE_CONFIG_INFO,
  KN_SUB_TYPE_ENH_FEATURES,
  KN_CONFIG_TRAFFIC_SEGREGATION_INFO,
  KN_CONFIG_HOOK_SIGNALLING_INFO,
  KN_CONFIG_INFO_TYPE_FD,
  KN_CONFIG_INFO_TYPE_MESSAGE_INBOX,
  KN_INVALID_CONFIG_TYPE;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CONFIG_INFO_TYPE swigToEnum(int swigValue) {
    KN_CONFIG_INFO_TYPE[] swigValues = KN_CONFIG_INFO_TYPE.class.getEnumConstants();
    // A code from 0 to 29 is found by index; the loop below matters only if explicit values ever
    // leave gaps, and anything still unmatched throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CONFIG_INFO_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CONFIG_INFO_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CONFIG_INFO_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CONFIG_INFO_TYPE(int swigValue) {
    this.swigValue = swigValue;
    // Setting the counter to one past this value is what lets the constants without arguments
    // follow on from 0.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CONFIG_INFO_TYPE(KN_CONFIG_INFO_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    /**
     * Starts at 0 and is raised as each constant is built during enum initialization.
     */
    private static int next = 0;

    private SwigNext() {}
  }
}
