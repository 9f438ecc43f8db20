/*
 * Maps integer codes to 35 constants. None has an explicit value, so each takes SwigNext.next in
 * turn: SUB_STATUS is 0, SUB_TYPE is 1, and the last, KN_INVALID_CONFIG_INFO_TYPE, is 34.
 */
package com.kn.jni;

public enum KN_SUB_CONFIG_INFO_TYPE {
  /**
   * Position decides each value here, so inserting or moving a constant renumbers every constant
   * after it.
   */
  KN_CONFIG_INFO_TYPE_SUB_STATUS,
  KN_CONFIG_INFO_TYPE_SUB_TYPE,
  KN_CONFIG_INFO_TYPE_SUB_NAME,
  KN_CONFIG_INFO_TYPE_ACTIVE_FEATURE_SET,
  KN_CONFIG_SW_UPDATE_INFO,
  KN_CONFIG_LOC_PUBLISH_TIMER,
  KN_CONFIG_INFO_TYPE_CAMP_GROUP,
  KN_CONFIG_INFO_TYPE_ON_DMND_LOC_REQ,
  KN_CONFIG_INFO_TYPE_SUB_NAME_BLOCKING_STATUS,
  KN_CONFIG_INFO_TYPE_TGSC_INFO,
  KN_CONFIG_INFO_INTERNATIONAL_ROAMING,
  KN_CONFIG_INFO_IPA_ALERT_TIMER,
  KN_CONFIG_INFO_CLIENT_MODE_CHANGE,
  KN_CONFIG_INFO_TYPE_CQI_INFO,
  KN_CONFIG_INFO_USER_CHECK_TIMER,
  KN_CONFIG_INFO_TYPE_TALKGROUPS_INFO,
  KN_CONFIG_INFO_TYPE_EMRG_CONFIG,
  KN_CONFIG_INFO_TYPE_SM_INFO,
  KN_CONFIG_INFO_TYPE_SIMUL_SESSION_CONFIG,
  KN_CONFIG_INFO_TYPE_MAP_PROVIDER_INFO,
  KN_CONFIG_INFO_TYPE_PDS_CONFIG,
  KN_CONFIG_INFO_TYPE_SUB_ENH_CONFIG,
  KN_CONFIG_INFO_TYPE_PRIV_OPT_IN_NEEDED,
  KN_CONFIG_INFO_TYPE_SDS_CONFIG_INFO,
  KN_CONFIG_INFO_TYPE_SDS_ONE_TO_ONE_CONFIG_INFO,
  KN_CONFIG_INFO_SELECTED_USER_PROFILE_FETCHED,
  KN_CONFIG_INFO_SELECTED_USER_PROFILE_DELETED,
  KN_CONFIG_INFO_SELECTED_USER_PROFILE_CHANGED,
  KN_CONFIG_INFO_HOOK_SIGNALLING,
  KN_CONFIG_INFO_TYPE_FD_CONFIG_INFO,
  KN_CONFIG_INFO_TYPE_MI_CONFIG_INFO,
  KN_CONFIG_INFO_TYPE_MI_URL_CONFIG_STATUS,
  KN_CONFIG_INFO_TYPE_VIDEOFS_DISABLED,
  KN_CONFIG_INFO_TYPE_RECORDING_STATUS,
  KN_INVALID_CONFIG_INFO_TYPE;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Because values match positions, any value from 0 to 34 is returned by the index check without
   * scanning; for 17 it returns KN_CONFIG_INFO_TYPE_SM_INFO. Values outside that range fail the
   * check, the scan finds nothing, and IllegalArgumentException is thrown, so a new code needs a
   * constant here first.
   */
  public static KN_SUB_CONFIG_INFO_TYPE swigToEnum(int swigValue) {
    KN_SUB_CONFIG_INFO_TYPE[] swigValues = KN_SUB_CONFIG_INFO_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_SUB_CONFIG_INFO_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_SUB_CONFIG_INFO_TYPE.class + " with value " + swigValue);
  }

  /**
   * Used by all 35 constants, since none of them passes a value.
   */
  @SuppressWarnings("unused")
  private KN_SUB_CONFIG_INFO_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_SUB_CONFIG_INFO_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_SUB_CONFIG_INFO_TYPE(KN_SUB_CONFIG_INFO_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
