package obfuscated;

/**
 * Ends the active call from a soft key.
 * Registered in UIController; its getCallEndListener() gives it to the callers.
 */
public interface CallEndListener {

    void endCall();
}
