package obfuscated;

/**
 * Preference keys under which PocMisc keeps whether the location and the read-phone-state
 * permission dialogs were shown (in the app's "_preferences_new" file), and the extra of its
 * launch intent.
 */
public final class NotificationIds {

    /**
     * Renaming a key loses the value already saved under the old key.
     */
    public static final String LOCATION_DIALOG_KEY = "location_user_dialog_shown";
    public static final String READ_PHONE_STATE_DIALOG_KEY = "read_phone_state_dialog_shown";
    /** Extra of the launch intent that brings the app to the foreground from a mobile API event. */
    public static final String LAUNCH_EXTRA = "launch_from_mobile_api";

    /** Tone played when the sub-LCD shows that no group is assigned: the error tone (error.wav, PlayToneTask). */
    public static final long NO_GROUP_TONE = 3L;

    /**
     * Returns NO_GROUP_TONE, a tone number (3), not a notification id.
     */
    public static long getNoGroupId() {
        return NO_GROUP_TONE;
    }

    public static String getLocationDialogKey() {
        return LOCATION_DIALOG_KEY;
    }

    public static String getReadPhoneStateDialogKey() {
        return READ_PHONE_STATE_DIALOG_KEY;
    }

    public static String getLaunchExtra() {
        return LAUNCH_EXTRA;
    }
}
