package obfuscated;

/**
 * SSO/IDM module reached through ServiceRegistry with InterfaceType.ENUM_SSO_INTERFACE.
 */
public interface SsoInterface {

    /**
     * SsoState has only two values, and both are read and written through here.
     */
    SsoState getState();

    void setState(SsoState state);

    void notifyTokenReady();

    void notifySessionExpired();
}
