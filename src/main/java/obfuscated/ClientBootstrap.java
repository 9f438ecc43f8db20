package obfuscated;

/**
 * External body-worn camera type the user selected for video calls.
 */
public enum ClientBootstrap {
    Undefined,
    None,
    Edesix,
    WatchGuard
}
