/*
 * Reads a version string and creates two deprecated KeysetManager instances when the class loads,
 * then runs init, which delegates to registerAll. A GeneralSecurityException is wrapped in
 * ExceptionInInitializerError, so class loading fails.
 */
package obfuscated;

import java.security.GeneralSecurityException;

public final class CryptoRegistry {
    public static final String version;
    @Deprecated
    public static final KeysetManager legacyRegistry;
    @Deprecated
    public static final KeysetManager legacyConfig;

    static {
        version = new ConfigReader().readVersion();
        legacyRegistry = KeysetManager.create();
        legacyConfig = KeysetManager.create();
        try {
            CryptoRegistry.init();
        }
        catch(GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void registerAll() throws GeneralSecurityException {
        AeadKeyManager.register();
        // AeadKeyManager is always registered; ConfigReader.setEnabled(true) runs only when
        // FeatureChecker reports false.
        if(FeatureChecker.isEnabled()) {
            return;
        }

        ConfigReader.setEnabled(true);
    }

    @Deprecated
    public static void init() throws GeneralSecurityException {
        CryptoRegistry.registerAll();
    }
}
