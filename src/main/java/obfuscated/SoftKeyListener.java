package obfuscated;

/**
 * Receives the soft keys of the sub LCD.
 * Registered in UIController; its getSubLcdManager() gives it to the callers.
 */
public interface SoftKeyListener {

    /**
     * keyCode identifies the sub LCD soft key that was pressed.
     */
    void onSoftKeyPressed(int keyCode);
}
