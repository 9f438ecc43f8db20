/*
 * Mirrors a native enumeration of database change events. GROUP_CREATED is set to 0 and the
 * constants after it count up to TARGET_USER_SERVICE_UPDATED at 35; LOCATION_UPDATE then jumps to
 * 39, making SELECTED_GROUP_CHANGE_BY_AU 40 and KN_INVALID_DB_STATUS 41, so no constant carries
 * 36, 37 or 38. swigValue() and swigToEnum convert between constants and native ints.
 */
package com.kn.jni;

public enum KN_DB_STATUS {
  KN_DB_GROUP_CREATED(0),
  KN_DB_GROUP_MODIFIED,
  KN_DB_GROUP_DELETED,
  KN_DB_CONTACT_PRESENCE_CHANGE,
  KN_DB_MEMBER_NAME_CHANGED,
  KN_DB_GROUP_MEMBER_ADDED,
  KN_DB_GROUP_MEMBER_DELETED,
  KN_DB_GROUP_NAME_CHANGED,
  KN_DB_GROUP_LIST_UPDATED,
  KN_DB_GROUP_ID_CHANGED,
  KN_DB_CONTACT_ADDED,
  KN_DB_CONTACT_DELETED,
  KN_DB_CONTACT_RENAMED,
  KN_DB_CONTACT_LIST_UPDATED,
  KN_DB_CONTACT_UPDATED,
  KN_DB_GROUP_UPDATED,
  KN_DB_SUBSCRIBER_NAME_UPDATED,
  KN_DB_FAVORITE_LIST_UPDATED,
  KN_DB_CALL_HISTORY_UPDATED,
  KN_DB_SUBSCRIBER_TYPE_UPDATED,
  KN_DB_CONTACT_LOCATION_CHANGE,
  KN_DB_CONTACT_PRESENCE_N_LOCATION_CHANGE,
  KN_DB_CAMPED_GROUP_UPDATED,
  KN_DB_TGSC_LIST_CREATED,
  KN_DB_TGSC_LIST_DELETED,
  KN_DB_TGSC_LIST_UPDATED,
  KN_DB_TGSC_LIST_GROUP_ADDED,
  KN_DB_TGSC_LIST_GROUP_DELETED,
  KN_DB_TGSC_LIST_GROUP_UPDATED,
  KN_DB_TGSC_LIST_MODE_UPDATED,
  KN_DB_TGSC_LIST_ACTIVE_STATUS_UPDATED,
  KN_DB_CHANNEL_LIST_UPDATED,
  KN_DB_CAMP_SETTING_UPDATED,
  KN_DB_GROUP_CALL_PERMISSION_UPDATED,
  KN_DB_GROUP_LOCATION_WATCHER_UPDATED,
  KN_DB_TARGET_USER_SERVICE_UPDATED,
  KN_DB_LOCATION_UPDATE(39),
  KN_DB_SELECTED_GROUP_CHANGE_BY_AU,
  KN_INVALID_DB_STATUS;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Values 0 to 35 hit the index shortcut. The array has 39 entries, so 39, 40 and 41 fail the
   * length check and are found by the loop. 36 to 38 fail both, since index 36 holds
   * LOCATION_UPDATE with value 39, and throw IllegalArgumentException.
   */
  public static KN_DB_STATUS swigToEnum(int swigValue) {
    KN_DB_STATUS[] swigValues = KN_DB_STATUS.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_DB_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_DB_STATUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_DB_STATUS() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_DB_STATUS(int swigValue) {
    // Used by GROUP_CREATED(0) and LOCATION_UPDATE(39); the latter sets next to 40, so the two
    // constants after it get 40 and 41.
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_DB_STATUS(KN_DB_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
