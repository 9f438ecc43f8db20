package obfuscated;

/**
 * Singleton that PTTApplicationService creates early, with the other managers, when the service
 * starts.
 */
public class LocationTracker {
    public static LocationTracker instance;

    /**
     * Created on first use. Synchronized so that concurrent first calls still create only one
     * instance.
     */
    public static synchronized LocationTracker getInstance() {
        if (instance == null) {
            instance = new LocationTracker();
        }
        return instance;
    }
}
