/*
 * Enumerates call types, each carrying a fixed integer code from 0 to 4 in its public value field.
 */
package obfuscated;

public enum CallType2 {
    ENUM_INVALID_CALL_TYPE(0),
    ENUM_CALL_PRIVATE(1),
    ENUM_CALL_GROUP(2),
    ENUM_CALL_ADHOC_GROUP(3),
    ENUM_CALL_BROADCAST_GROUP(4);

    public int value;

    CallType2(int value) {
        this.value = value;
    }
}
