package com.kn.jni;

/**
 * Action the engine watchdog asks of the application (KN_WatchDogActionCB). Both ask for a
 * restart of the application.
 */
public enum app_action_type_enum {
  APP_ACTION_RESTART,
  APP_ACTION_RESTART_ON_BAD_STATE;

  public final int swigValue() {
    return swigValue;
  }

  public static app_action_type_enum swigToEnum(int swigValue) {
    app_action_type_enum[] swigValues = app_action_type_enum.class.getEnumConstants();
    // This is the fast path for values 0, 1, 2... in declaration order, where the value equals the
    // index. Otherwise a linear scan runs, and an unmatched value throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (app_action_type_enum swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + app_action_type_enum.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private app_action_type_enum() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private app_action_type_enum(int swigValue) {
    this.swigValue = swigValue;
    // Later constants without a value continue from here, e.g. value 5 makes the next one 6.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private app_action_type_enum(app_action_type_enum swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
