/*
 * Enumerates the two values for a wired headset's connected or disconnected state.
 */
package obfuscated;

public enum WiredHeadsetState {
    ENUM_WIRED_HEADSET_CONNECTED,
    ENUM_WIRED_HEADSET_DISCONNECTED
}
