package obfuscated;

/**
 * Avatar colours as the server names them; the name (toString) is what the image and colour
 * database stores for a contact or group.
 */
public enum ColorCode {
    /**
     * Stored by name, so renaming a constant orphans stored entries; reordering does not.
     */
    ENUM_BLACK,
    ENUM_BLUE,
    ENUM_BROWN,
    ENUM_GREEN,
    ENUM_PURPLE
}
