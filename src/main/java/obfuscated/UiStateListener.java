package obfuscated;

/**
 * UI host state callbacks (flip closed, unlocked, overlay permission changed, LCMS start).
 * Registered in UIController.
 */
public interface UiStateListener {

    /**
     * Called when LCMS starts, one of the host states listed for this interface.
     */
    void initialize();

    void onOverlayStateChanged();

    void setFlipClosed(boolean closed);

    void setUnlocked(boolean unlocked);
}
