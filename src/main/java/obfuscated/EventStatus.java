/*
 * Outcome codes for an event: success, failure, manual input, UI not ready, or not applicable.
 */
package obfuscated;

public enum EventStatus {
    ENUM_EVENT_SUCCESS,

    ENUM_EVENT_FAILURE,

    ENUM_MANUAL_INPUT,

    ENUM_UI_NOT_READY,

    ENUM_NOT_APPLICABLE
}
