package obfuscated;

/**
 * Declaration order fixes ordinal() and values(), so new events belong at the end if either is
 * relied on.
 */
public enum CallEvent3 {

    /**
     * Successful registration.
     */
    ENUM_EVENT_REGISTER_SUCCESS_REQ,
    /**
     * Registration failure.
     */
    ENUM_EVENT_REGISTER_FAILED_REQ,
    /**
     * Incoming call request.
     */
    ENUM_EVENT_INCOMING_CALL_REQ,

    ENUM_EVENT_IPA_RECEIVED_REQ,
    /**
     * User granted permission to talk.
     */
    ENUM_EVENT_TALK_PERMITTED_REQ,
    /**
     * First audio packet.
     */
    ENUM_EVENT_FIRST_AUDIO_PACKET_REQ,
    /**
     * Talk burst ended.
     */
    ENUM_EVENT_TALK_BURST_ENDED_REQ,
    /**
     * Call ended.
     */
    ENUM_EVENT_CALL_ENDED_REQ,

    ENUM_EVENT_VOLUME_UP_REQ,

    ENUM_EVENT_VOLUME_DOWN_REQ,

    ENUM_EVENT_WAKEUP_REQ,

    ENUM_EVENT_SLEEP_REQ,

    ENUM_EVENT_ACCESSORY_QUERY_REQ;
}
