package obfuscated;

/**
 * Told by WiredHeadsetplugReciever when the wired headset (earpiece) state changes.
 */
public interface EarPieceStateObserver {
    /**
     * Gets only the new state; the observer must track any earlier state itself.
     */
    void onStateChanged(WiredHeadsetState wiredHeadsetState);
}
