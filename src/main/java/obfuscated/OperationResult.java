package obfuscated;

/**
 * Subscription type of this user (public, corporate or both), as the engine reports it.
 */
public enum OperationResult {
    ENUM_SUBCRIPTION_TYPE_PUBLIC,
    ENUM_SUBCRIPTION_TYPE_CORPORATE,
    ENUM_SUBCRIPTION_TYPE_CORPORATE_PUBLIC
}
