package obfuscated;

/**
 * UI activity the engine records for usage statistics; it is also what ActivityBridge hands to
 * UIController as the background-state event.
 */
public enum ActivityEvent implements BackgroundState {
    /**
     * Order fixes ordinals. Implementing BackgroundState lets these values be passed wherever a
     * background state is taken.
     */
    ENUM_TAB_TRAVERSAL,
    ENUM_CALLABLE_SCREEN_TRAVERSAL,
    ENUM_CALLABLE_CONTACT_SELECTED
}
