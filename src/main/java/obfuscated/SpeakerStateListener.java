package obfuscated;

/**
 * Told when the speaker is switched on or off.
 * Registered in UIController; its getSpeakerStateNotifier() gives it to the callers.
 */
public interface SpeakerStateListener {

    /**
     * true when the speaker was switched on, false when it was switched off.
     */
    void notifySpeakerState(boolean speakerOn);
}
