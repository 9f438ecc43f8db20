package obfuscated;

/** Status sent with an ack to the MOS Bluetooth accessory. */
public enum MosEventStatus {
    /**
     * The ack to the accessory carries one of these two outcomes.
     */
    MOS_EVENT_SUCCESS,
    MOS_EVENT_FAILURE;
}
