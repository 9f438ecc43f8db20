/*
 * Mirrors a native status code as Java constants, each carrying an int swigValue that is passed to
 * and read back from native calls. Every constant here uses the no-argument constructor, so the
 * values run from 0 through 8 in declaration order and match the ordinal.
 */
package com.kn.jni;

public enum KN_PRESENCE_STATUS {
  KN_ICON_OFFLINE,
  KN_ICON_AVAILABLE,
  KN_ICON_DND,
  KN_ICON_SILENT,
  KN_ICON_UNREACHABLE,
  KN_ICON_PENDING,
  KN_ICON_IGNORE,
  KN_ICON_UNKNOWN,
  KN_INVALID_ICON_TYPE;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the index lookup first and a linear scan second. For example, 3 yields KN_ICON_SILENT at
   * once, while 9 fails both and throws.
   */
  public static KN_PRESENCE_STATUS swigToEnum(int swigValue) {
    KN_PRESENCE_STATUS[] swigValues = KN_PRESENCE_STATUS.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_PRESENCE_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_PRESENCE_STATUS.class + " with value " + swigValue);
  }

  private KN_PRESENCE_STATUS() {
    this.swigValue = SwigNext.next++;
  }

  private KN_PRESENCE_STATUS(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private KN_PRESENCE_STATUS(KN_PRESENCE_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Keeps the counter outside the enum because Java forbids enum constructors from reading the
   * enum's own non-constant static fields.
   */
  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
