package obfuscated;

/**
 * Told whether the tone was played.
 * Registered in UIController; its getToneController() gives it to the callers.
 */
public interface TonePlayedListener {

    /**
     * True when an alert tone starts; false when the alert is dismissed.
     */
    void setTonePlayed(boolean played);
}
