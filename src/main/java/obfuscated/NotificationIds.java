package obfuscated;

/**
 * Preference keys under which PocMisc keeps whether the location and the read-phone-state
 * permission dialogs were shown (in the app's "_preferences_new" file).
 */
public final class NotificationIds {

    public static final String LOCATION_DIALOG_KEY = "location_user_dialog_shown";
    public static final String READ_PHONE_STATE_DIALOG_KEY = "read_phone_state_dialog_shown";

    public static String getLocationDialogKey() {
        return LOCATION_DIALOG_KEY;
    }

    public static String getReadPhoneStateDialogKey() {
        return READ_PHONE_STATE_DIALOG_KEY;
    }
}
