package obfuscated;

/**
 * How the user logs in: the default (device) login or through command central (SSO).
 */
public enum LoginType2 {
    ENUM_LOGIN_TYPE_DEFAULT,
    /**
     * SSO login through command central, as opposed to the default device login.
     */
    ENUM_LOGIN_TYPE_COMMAND_CENTRAL
}
