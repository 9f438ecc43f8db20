/*
 * Where a dial came from, each constant carrying a fixed integer code from 0 to 3.
 */
package obfuscated;

public enum DialSource {

    INVALID(0),
    MANUAL_DIAL(1),
    NATIVE_DIAL(2),
    MESSAGE_BOX_TAP(3);

    public int value;

    DialSource(int i) {
        value = i;
    }
    public int getValue()
    {
        return value;
    }
}
