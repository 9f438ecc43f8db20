/*
 * Data message payload kinds whose typeId comes from Counter in declaration order when the enum
 * initializes: INVALID gets 0, TEXT 1, and so on up to MAX at 6; reordering the constants changes
 * the ids.
 */
package obfuscated;

public enum DataPayloadType {

    // Data Msg Types
    DATA_MSG_PAYLOAD_INVALID,
    DATA_MSG_PAYLOAD_TEXT,
    DATA_MSG_PAYLOAD_BINARY,
    DATA_MSG_PAYLOAD_HYPERLINKS,
    DATA_MSG_PAYLOAD_LOCATION,
    DATA_MSG_PAYLOAD_ENHANCED_STATUS,
    DATA_MSG_PAYLOAD_MAX;

    public final int typeId;

    private DataPayloadType()
    {
        this.typeId = DataPayloadType.Counter.next();
    }
    public static class Counter
    {
        public static int nextId = 0;
        public static int next()
        {
            return DataPayloadType.Counter.nextId++;
        }
    }
}
