package obfuscated;

/**
 * Receives key presses for the UI.
 * Registered in UIController; its getKeyEventHandler() gives it to the callers.
 */
public interface KeyEventListener {

    void onKeyDown(int keyCode);

    void onKeyUp(int keyCode);

    Object getKeyListener();

    void setKeyMode(int mode);
}
