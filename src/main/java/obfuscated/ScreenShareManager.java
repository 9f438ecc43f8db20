package obfuscated;

/**
 * Whether the screen is being shared (shown as an overlay, see SdkFacade.isOverlayActive).
 */
public class ScreenShareManager {

    private static ScreenShareManager instance;

    private boolean sharing = false;

    /**
     * Synchronized so that concurrent first callers all get the one instance.
     */
    public static synchronized ScreenShareManager getInstance() {
        if (instance == null) {
            instance = new ScreenShareManager();
        }
        return instance;
    }

    public boolean isSharing() {
        return sharing;
    }

}
