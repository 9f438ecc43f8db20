package obfuscated;

/**
 * Subscription type of this user (public, corporate or both), as the engine reports it. The values
 * follow the app's numbering of subscription types (public 0, corporate 1, both 2).
 */
public enum OperationResult {
    ENUM_SUBCRIPTION_TYPE_PUBLIC(0),
    ENUM_SUBCRIPTION_TYPE_CORPORATE(1),
    ENUM_SUBCRIPTION_TYPE_CORPORATE_PUBLIC(2);

    /**
     * value is the number the engine uses. Declaration order matches it, so ordinal() equals value
     * too.
     */
    public final int value;

    OperationResult(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
