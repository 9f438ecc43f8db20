/*
 * Enumerates screen density classes with integer codes 0 to 4, read through getValue or the public
 * value field.
 */
package obfuscated;

public enum ScreenDensity {
    ENUM_DENSITY_UNKOWN(0),
    ENUM_DENSITY_LOW(1),
    ENUM_DENSITY_MEDIUM(2),
    ENUM_DENSITY_HIGH(3),
    ENUM_DENSITY_XHIGH(4);

    public int value;

    ScreenDensity(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
