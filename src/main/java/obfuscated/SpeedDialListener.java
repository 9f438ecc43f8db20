package obfuscated;

/**
 * Told when a speed dial key gets or loses a number (SettingsManager2.setSpeedDial).
 */
public interface SpeedDialListener {
    /**
     * This is called both when a number is set and when one is cleared.
     */
    void onNotification(CallEvent event);
}
