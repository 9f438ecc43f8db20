/*
 * Enumerates the two values for a Bluetooth headset's connected or disconnected state.
 */
package obfuscated;

public enum BluetoothHeadsetState {
    ENUM_BLUETOOTH_HEADSET_CONNECTED,
    ENUM_BLUETOOTH_HEADSET_DISCONNECTED
}
