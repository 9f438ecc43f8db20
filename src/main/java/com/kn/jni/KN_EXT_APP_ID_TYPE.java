/*
 * Maps app-ID type constants to the integer codes used by native code and back. Each constant
 * takes its code from the shared counter in SwigNext when it is built, so the four argument-free
 * constants get 0 through 3 in declaration order.
 */
package com.kn.jni;

public enum KN_EXT_APP_ID_TYPE {
  KN_EXT_APP_ID_TYPE_INVALID,
  KN_EXT_APP_ID_TYPE_TEXT,
  KN_EXT_APP_ID_TYPE_URI,
  KN_EXT_APP_ID_TYPE_MAX;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_EXT_APP_ID_TYPE swigToEnum(int swigValue) {
    KN_EXT_APP_ID_TYPE[] swigValues = KN_EXT_APP_ID_TYPE.class.getEnumConstants();
    // Fast path: the code doubles as an array index when the constant at that position carries it,
    // e.g. 2 returns KN_EXT_APP_ID_TYPE_URI.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_EXT_APP_ID_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Any code with no matching constant, such as -1 or 4, ends here.
    throw new IllegalArgumentException("No enum " + KN_EXT_APP_ID_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_EXT_APP_ID_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_EXT_APP_ID_TYPE(int swigValue) {
    this.swigValue = swigValue;
    // Moves the counter one past an explicit code so that later argument-free constants continue
    // from it.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_EXT_APP_ID_TYPE(KN_EXT_APP_ID_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
