package obfuscated;

/**
 * The optional crash-report module (com.fenmezo.acra.AcraEventHandler), found by reflection and kept
 * in ServiceRegistry under ENUM_ACRA_INTERFACE.
 */
public interface AcraInterface {
    /**
     * This is the module's only entry point. The module is optional, so its registry lookup can
     * come back empty.
     */
    void setup();
}
