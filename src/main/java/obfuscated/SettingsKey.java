package obfuscated;

/**
 * Alerts with their own audio-alert switch and tone selection (SettingsManager2
 * isGcmAudioAlertEnabled/setGcmAudioAlertEnabled/getUserSelectedGcmTone).
 */
public enum SettingsKey {
    /**
     * Each constant selects its own tone preference key in
     * SettingsDelegator.getUserSelectedGcmTone.
     */
    ENUM_SETTINGS_MESSAGE_ALERT,
    ENUM_SETTINGS_GEOFENCE_ALERT
}
