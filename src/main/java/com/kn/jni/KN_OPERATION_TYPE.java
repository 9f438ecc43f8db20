/*
 * Lists the kinds of operation passed between Java and native code as integers. No constant
 * declares a value, so each takes the SwigNext counter in declaration order.
 * KN_OPTYPE_CREATE_GROUP is 0, KN_OPTYPE_LOGIN is 3, and KN_OPTYPE_UNKNOWN, the last of 63
 * constants, is 62. swigValue() hands a constant to native code, and swigToEnum turns a native
 * integer back into a constant.
 */
package com.kn.jni;

public enum KN_OPERATION_TYPE {
  /**
   * Declaration order fixes each integer. Inserting or reordering constants here shifts the value
   * of every later constant exchanged with native code.
   */
  KN_OPTYPE_CREATE_GROUP,
  KN_OPTYPE_DELETE_GROUP,
  KN_OPTYPE_GROUP_MODIFY,
  KN_OPTYPE_LOGIN,
  KN_OPTYPE_LOGOUT,
  KN_OPTYPE_ADD_CONTACT,
  KN_OPTYPE_DELETE_CONTACT,
  KN_OPTYPE_RENAME_CONTACT,
  KN_OPTYPE_ADD_MEMBERS,
  KN_OPTYPE_DEL_MEMBERS,
  KN_OPTYPE_UPDATE_GRP_NAME,
  KN_OPTYPE_UPDATE_MEMBER_NAME,
  KN_OPTYPE_UPDATE_SUBSCRIBER_NAME,
  KN_OPTYPE_UPDATE_GROUP,
  KN_OPTYPE_ACTIVATION,
  KN_OPTYPE_MSISDN_CHANGE_ACTIVATION,
  KN_OPTYPE_UPDATE_SELF_PRESENCE,
  KN_OPTYPE_ALL_REG_SUCCESS,
  KN_OPTYPE_UPDATE_FEATURE_SET,
  KN_OPTYPE_TRANSPORT,
  KN_OPTYPE_CAMPED_GROUP_UPDATE,
  KN_OPTYPE_ON_DMND_LOC_REQUEST,
  KN_OPTYPE_CREATE_TGSC_LIST,
  KN_OPTYPE_DELETE_TGSC_LIST,
  KN_OPTYPE_UPDATE_TGSC_LIST,
  KN_OPTYPE_ADD_GRP_TGSC_LIST,
  KN_OPTYPE_DEL_GRP_TGSC_LIST,
  KN_OPTYPE_UPDATE_GRP_TGSC_LIST,
  KN_OPTYPE_UPDATE_TGSC_LIST_NAME,
  KN_OPTYPE_UPDATE_TGSC_MODE,
  KN_OPTYPE_CLIENT_UPGRADE_QUERY,
  KN_OPTYPE_CQI_RESPONSE,
  KN_OPTYPE_MULTIDISP_RESPONSE,
  KN_OPTYPE_UPDATE_CAMP_SETTINGS,
  KN_OPTYPE_DEV_IDENTIFICATION_RESPONSE,
  KN_OPTYPE_USER_AUTHENTICATION_RESPONSE,
  KN_OPTYPE_ACCESS_TOKEN_RESPONSE,
  KN_OPTYPE_UPDATE_TARGET_USER_SERVICE_STATE,
  KN_OPTYPE_UPDATE_DISCRETE_LISTENING_STATE,
  KN_OPTYPE_EMERGENCY_UPDATE_CALL_RESPONSE,
  KN_OPTYPE_GROUP_ENABLE_SIMUL_SESSION_STATE,
  KN_OPTYPE_GROUP_DISABLE_SIMUL_SESSION_STATE,
  KN_OPTYPE_MS_SESSION_MODIFY,
  KN_OPTYPE_AFFILIATION_REQUEST,
  KN_OPTYPE_PDS,
  KN_OPTYPE_CALL_NOTIFICATION,
  KN_OPTYPE_SEND_PRIVACY_OPT_STATUS,
  KN_OPTYPE_FILEDISTRIBUTION_SERVICE,
  KN_OPTYPE_REMOTE_AFFILIATION_REQUEST,
  KN_OPTYPE_USER_PROFILE_FETCH_REQUEST,
  KN_OPTYPE_USER_PROFILE_LIST_FETCH_REQUEST,
  KN_OPTYPE_LOCATION_SUBSCRIPTION_REQUEST,
  KN_OPTYPE_LOCATION_UPDATE,
  KN_OPTYPE_SELF_AFFILIATION_PUBLISH,
  KN_OPTYPE_AUTORIZED_USERS_FETCH_REQUEST,
  KN_OPTYPE_MAP_CONFIG_INFO_FETCH_REQUEST,
  KN_OPTYPE_MAP_TOKEN_FETCH_REQUEST,
  KN_OPTYPE_VOICECALL_FLAG,
  KN_OPTYPE_DEVECE_PRESENCE_SEND_REQUEST,
  KN_OPTYPE_DEVECE_TELEMETRY_SEND_REQUEST,
  KN_OPTYPE_DEVECE_TELEMETRY_SUBSCRIBE,
  KN_OPTYPE_MID_CALL_ADD,
  KN_OPTYPE_UNKNOWN;
  
  public final int swigValue() {
    return swigValue;
  }
  
  public static KN_OPERATION_TYPE swigToEnum(int swigValue) {
    KN_OPERATION_TYPE[] swigValues = KN_OPERATION_TYPE.class.getEnumConstants();
    // Values equal positions here, so any value from 0 to 62 is found by direct index; for
    // example, 21 gives KN_OPTYPE_ON_DMND_LOC_REQUEST. A negative or larger value falls through
    // the scan and throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_OPERATION_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_OPERATION_TYPE.class + " with value " + swigValue);
  }
  
  @SuppressWarnings("unused")
  private KN_OPERATION_TYPE() {
    // Takes the current counter and then increments it. The counter starts at 0, so the first
    // constant gets 0.
    this.swigValue = SwigNext.next++;
  }
  
  @SuppressWarnings("unused")
  private KN_OPERATION_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }
  
  @SuppressWarnings("unused")
  private KN_OPERATION_TYPE(KN_OPERATION_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }
  
  private final int swigValue;
  
  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
