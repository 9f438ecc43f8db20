package obfuscated;

/**
 * Floor state of a video call, as handed to FloorControl and kept in PocMisc.
 */
public enum FloorState {
    ENUM_UNKNOWN,
    ENUM_FLOOR_GRANTED,
    ENUM_FLOOR_TAKEN,
    ENUM_FLOOR_IDLE
}
