/*
 * Maps each alert kind to a fixed integer code from 1 to 9; getCode and getValue return that same
 * code.
 */
package obfuscated;

public enum AlertType {
  ENUM_INSTANT_PERSONAL_ALERT(1),
  ENUM_MISSED_CALL_ALERT(2),
  ENUM_CALL_ALERT_TYPE_MISSED(3),
  ENUM_PAGER_MSG_ALERT(4),
  ENUM_CALL_ALERT_TYPE_END(5),
  ENUM_PTX_MSG(6),
  ENUM_ALERT_TYPE_EMERGENCY(7),
  ENUM_ALERT_TYPE_SM(8),
  ENUM_CALL_ALERT_TYPE_MCVIDEO(9);

  public int code;

  AlertType(int c) {
    code = c;
  }

  public int getCode() {
    return code;
  }

  public int getValue() {
    return code;
  }
}
