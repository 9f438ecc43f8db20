package obfuscated;

/**
 * UI activity the engine records for usage statistics.
 */
public enum ActivityEvent {
    ENUM_TAB_TRAVERSAL,
    ENUM_CALLABLE_SCREEN_TRAVERSAL,
    ENUM_CALLABLE_CONTACT_SELECTED
}
