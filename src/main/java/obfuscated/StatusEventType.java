/*
 * Status event kinds, each with a fixed integer code that fromCode maps back to its constant.
 */
package obfuscated;

public enum StatusEventType {
    UNKNOWN(-1),
    CONNECT(1),
    CONNECTED(2),
    OPERATOR_CHANGED(5),
    DEVICE_STATUS_CHANGED(0x14),
    BATTERY_STATUS_CHANGED(0x19),
    RECORDING_STATUS_CHANGED(0x1E),
    SET_NETWORK_CONNECTION_STATUS(50),
    NETWORK_STATUS_CHANGED(51),
    REQUEST_HTTP_TOKEN(60);

    public final int code;

    private StatusEventType(int code) {
        this.code = code;
    }

    /**
     * A linear scan over values(); an unmatched code such as 3 yields UNKNOWN, and -1 also yields
     * UNKNOWN.
     */
    public static StatusEventType fromCode(int code) {
        StatusEventType[] statuses = values();
        for (StatusEventType status : statuses) {
            if (status.code == code) return status;
        }
        return UNKNOWN;
    }
}
