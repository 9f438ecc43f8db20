package obfuscated;

/**
 * State of the SSO/IDM module.
 */
public enum SsoState {
    /**
     * Only these two states are declared for the module.
     */
    ENUM_SSO_STATE_UNINITIALIZED,
    ENUM_SSO_STATE_INITIALIZATION_IN_PROGRESS
}
