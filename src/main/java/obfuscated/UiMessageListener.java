package obfuscated;

/**
 * Receives messages for the UI.
 * Registered in UIController; its getMessageController() gives it to the callers.
 */
public interface UiMessageListener {

    /**
     * The message arrives as a plain String. This interface gives it no further structure.
     */
    void handleMessage(String message);
}
