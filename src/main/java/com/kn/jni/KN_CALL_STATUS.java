/*
 * Maps call progress states, from UNKNOWN through RECONNECTED, to the codes 0 to 16 and back. Only
 * UNKNOWN has an explicit code and each later constant takes the next counter value, so a
 * constant's code equals its position. Inserting a constant in the middle shifts the codes of all
 * that follow it.
 */
package com.kn.jni;

public enum KN_CALL_STATUS {
  KN_UNKNOWN(0),
  KN_DIALING,
  KN_RINGING,
  KN_BUSY,
  KN_ANSWERING,
  KN_CONNECTED,
  KN_HANGINGUP,
  KN_DISCONNECTED,
  KN_HOLD,
  KN_UNHOLD,
  KN_FLOOR_CHANGE,
  KN_RECONNECTING_CALL,
  KN_RECONNECTING_CALL_PARTICIPANT,
  KN_RECONNECTING_CALL_PARTICIPANT_COMPLETED,
  KN_CONNECTION_RESTORED,
  KN_CALL_ERROR,
  KN_CALL_RECONNECTED;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CALL_STATUS swigToEnum(int swigValue) {
    KN_CALL_STATUS[] swigValues = KN_CALL_STATUS.class.getEnumConstants();
    // Since codes match positions, any code from 0 to 16 returns here directly; for example, 5
    // gives CONNECTED. The loop below only runs for codes outside that range.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CALL_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CALL_STATUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CALL_STATUS() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CALL_STATUS(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CALL_STATUS(KN_CALL_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
