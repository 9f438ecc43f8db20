package obfuscated;

/**
 * Singleton that PTTApplicationService creates early, with the other managers, when the service
 * starts.
 */
public class MessagingManager {
    public static MessagingManager instance;

    /**
     * Created on first use. Synchronized so that concurrent first calls still create only one
     * instance.
     */
    public static synchronized MessagingManager getInstance() {
        if (instance == null) {
            instance = new MessagingManager();
        }
        return instance;
    }
}
