/*
 * Lists the acknowledgement event kinds, with ENUM_EVENT_INVALID declared first so it has ordinal
 * 0, before the call, key, dial, speaker, presence and logout acknowledgements.
 */
package obfuscated;

public enum EventType2 {
    ENUM_EVENT_INVALID,
    ENUM_EVENT_INIT_ACK,
    ENUM_EVENT_PTT_CALL_SETUP_ACK,
    ENUM_EVENT_PTT_KEY_DOWN_ACK,
    ENUM_EVENT_PTT_KEY_UP_ACK,
    ENUM_EVENT_PTT_END_CALL_ACK,
    ENUM_EVENT_SEND_IPA_ACK,
    ENUM_EVENT_JOG_DIAL_UP_ACK,
    ENUM_EVENT_JOG_DIAL_DOWN_ACK,
    ENUM_EVENT_EMERGENCY_ACK,
    ENUM_EVENT_SPEAKER_ON_ACK,
    ENUM_EVENT_SPEAKER_OFF_ACK,
    ENUM_EVENT_PRESENCE_DND_ACK,
    ENUM_EVENT_PRESENCE_AVAILABLE_ACK,
    ENUM_EVENT_LOGOUT_ACK;
}
