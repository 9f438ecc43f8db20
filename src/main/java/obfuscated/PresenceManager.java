package obfuscated;

/**
 * Singleton that PTTApplicationService creates early, with the other managers, when the service
 * starts.
 */
public class PresenceManager {
    public static PresenceManager instance;

    /**
     * Created lazily; synchronized, so concurrent first calls share one instance.
     */
    public static synchronized PresenceManager getInstance() {
        if (instance == null) {
            instance = new PresenceManager();
        }
        return instance;
    }
}
