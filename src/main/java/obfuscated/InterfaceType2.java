/*
 * Enumerates three interface kinds: BT, IPC, and an invalid marker.
 */
package obfuscated;

public enum InterfaceType2 {
    ENUM_BT_INTERFACE,
    ENUM_IPC_INTERFACE,
    ENUM_INVALID_INTERFACE;
}
