/*
 * Translates native generic API identifiers between integers and Java constants. Each constant's
 * number is fixed during class initialization by constructors that share a running counter in
 * SwigNext, so declaration order sets every implicit value. swigValue() gives the number for
 * native calls, and swigToEnum maps a native number back to a constant.
 */
package com.kn.jni;

public enum KN_GENERIC_API_ID {
  /**
   * Value -1 at ordinal 0 leaves each ordinal from 1 to 48 holding its index minus one. As a
   * result, swigToEnum's index shortcut never matches here and every lookup goes through the scan.
   */
  KN_GENERIC_API_ID_INVALID(-1),
  KN_GENERIC_API_ID_UPDATE_PTX_QOS(0),
  KN_GENERIC_API_ID_UPDATE_VOLUME_BOOST,
  KN_GENERIC_API_ID_FETCH_VOLUME_BOOST,
  KN_GENERIC_API_ID_UPDATE_EMERGENCY_QOS,
  KN_GENERIC_API_ID_UPDATE_AUDIO_ONSPEAKER,
  KN_GENERIC_API_ID_FETCH_INTERNAL_KEY,
  KN_GENERIC_API_ID_UPDATE_RECORDSTATE,
  KN_GENERIC_API_ID_UPDATE_PLAYBACKSTATE,
  KN_GENERIC_API_ID_APN_FRAMEWORK,
  KN_GENERIC_API_ID_UPGRADE_DETECTED,
  KN_GENERIC_API_ID_ENABLE_SHARED_MODE,
  KN_GENERIC_API_ID_UPDATE_BUILDNUM,
  KN_GENERIC_API_ID_START_PDS,
  KN_GENERIC_API_ID_STOP_PDS,
  KN_GENERIC_API_ID_PDS_RESULT,
  KN_GENERIC_API_ID_PCM_DUMP,
  KN_GENERIC_API_ID_JITTER_LOGS,
  KN_GENERIC_API_ID_JITTER_PREFETCH_COUNT,
  KN_GENERIC_API_ID_MEDIA_FRAMEPP_COUNT,
  KN_GENERIC_API_ID_PCM_SAMPLING_RATE,
  KN_GENERIC_API_ID_PCM_CHANNEL_COUNT,
  KN_GENERIC_API_ID_SUB_ENH,
  KN_GENERIC_API_ID_LOC_TRIGGER_INDICATION,
  KN_GENERIC_API_ID_GET_PREV_LOCATION,
  KN_GENERIC_API_ID_REESTABLISH_AMBIENT_CALL,
  KN_GENERIC_API_ID_FETCH_INTERNAL_PREV_KEY,
  KN_GENERIC_API_ID_DEC_DB,
  KN_GENERIC_API_ID_FETCH_CORP_INFO,
  KN_GENERIC_API_ID_CALL_SWITCH,
  KN_GENERIC_API_ID_DEV_POWEROFF_INDICATION,
  KN_GENERIC_API_ID_APN_SWITCH_STATUS,
  KN_GENERIC_API_ID_EXTERNAL_IDM_CLI,
  KN_GENERIC_API_ID_PTT_FUNCTIONS_OFF,
  KN_GENERIC_API_ID_FETCH_MAP_PROVIDER_CONFIG_INFO,
  KN_GENERIC_API_ID_FETCH_MAP_PROVIDER_TOKEN,
  KN_GENERIC_API_ID_SEND_GSM_DONE,
  KN_GENERIC_API_ID_CONTACT_SELECTION_CANCEL,
  KN_GENERIC_API_ID_DEV_LOCATIONDENY_INDICATION,
  KN_GENERIC_API_ID_KPI_LOGS,
  KN_GENERIC_API_ID_GEN_ENCRYPTION_KEY,
  KN_GENERIC_API_IDM_IDENTIFICATION,
  KN_GENERIC_API_ID_FETCH_RECORDING_STATUS_CONFIG,
  KN_GENERIC_API_ID_LOCATION_PUBLISH,
  KN_GENERIC_API_ID_UPDATE_VOICE_FLAG_STATUS,
  KN_GENERIC_API_ID_FETCH_ACCESSTOKEN_LENGTH,
  KN_GENERIC_API_ID_FETCH_ACCESSTOKEN,
  KN_GENERIC_API_ID_UPDATE_ENGG_MENU_SETTINGS_INFO,
  KN_GENERIC_API_ID_UPDATE_MID_CALL_LOCATION,
  /**
   * Explicit 128, placed after the last implicit value, 47, on UPDATE_MID_CALL_LOCATION.
   */
  KN_GENERIC_API_ID_MAX(0x80);

  public final int swigValue() {
    return swigValue;
  }

  public static KN_GENERIC_API_ID swigToEnum(int swigValue) {
    KN_GENERIC_API_ID[] swigValues = KN_GENERIC_API_ID.class.getEnumConstants();
    // Example: swigToEnum(5) finds value 4 at index 5, falls through to the scan and returns
    // FETCH_INTERNAL_KEY. A value of 48 matches nothing and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_GENERIC_API_ID swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_GENERIC_API_ID.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_GENERIC_API_ID() {
    // Takes the counter and then advances it, so it gives the right value only while constants are
    // built in declaration order.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_GENERIC_API_ID(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_GENERIC_API_ID(KN_GENERIC_API_ID swigEnum) {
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
