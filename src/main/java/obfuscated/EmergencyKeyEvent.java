/*
 * Lists emergency key status events: press start, press abort and press end.
 */
package obfuscated;

public enum EmergencyKeyEvent {
    ENUM_EVENT_EMERGENCY_KEY_STATUS_PRESS_START,
    ENUM_EVENT_EMERGENCY_KEY_STATUS_PRESS_ABORT,
    ENUM_EVENT_KN_EMERGENCY_KEY_STATUS_PRESS_END
}
