/*
 * Maps native file download status codes to Java constants and back, numbering them from an
 * explicit 0 through the SwigNext counter.
 */
package com.kn.jni;

public enum KN_MI_FILE_DOWNLOAD_STATUS {
  /**
   * INVALID is 0, so the constants after it run INPROGRESS 1, FAILED 2, SUCCESS 3 and NOT_DOWNLOAD
   * 4.
   */
  MI_SERV_FDS_FILE_DOWNLOAD_INVALID(0),
  MI_SERV_FDS_FILE_DOWNLOAD_INPROGRESS,
  MI_SERV_FDS_FILE_DOWNLOAD_FAILED,
  MI_SERV_FDS_FILE_DOWNLOAD_SUCCESS,
  MI_SERV_FDS_FILE_NOT_DOWNLOAD;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_MI_FILE_DOWNLOAD_STATUS swigToEnum(int swigValue) {
    KN_MI_FILE_DOWNLOAD_STATUS[] swigValues = KN_MI_FILE_DOWNLOAD_STATUS.class.getEnumConstants();
    // A code from 0 to 4 returns by index, such as 3 for SUCCESS; anything else makes the loop
    // fail and IllegalArgumentException carries the code.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_MI_FILE_DOWNLOAD_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_MI_FILE_DOWNLOAD_STATUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_MI_FILE_DOWNLOAD_STATUS() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_MI_FILE_DOWNLOAD_STATUS(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_MI_FILE_DOWNLOAD_STATUS(KN_MI_FILE_DOWNLOAD_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
