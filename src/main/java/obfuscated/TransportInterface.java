package obfuscated;

/** The link to a KAP accessory: acks to its commands and requests (events) sent to it. */
public interface TransportInterface {
    /**
     * Answers an accessory command with the event type it acknowledges and its status.
     */
    void sendAck(EventType2 eventType, EventStatus eventStatus);

    void sendEvent(CallEvent3 request);
}
