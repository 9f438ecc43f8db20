package obfuscated;

/**
 * Call session state as the app start-up and flip handling see it. Created early by
 * PTTApplicationService.
 */
public class SessionManager {
    public static SessionManager instance;

    /**
     * Synchronized so that concurrent first callers share one instance.
     */
    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /**
     * True while a call is active.
     */
    public boolean hasActiveSession() {
        // Asked of PocMisc on every call, because this class keeps no session state of its own.
        return PocMisc.getInstance().isActiveCall();
    }
}
