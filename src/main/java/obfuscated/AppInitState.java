/*
 * Keeps a process-wide flag, persisted in shared preferences, that records whether app
 * initialisation has happened. It also maps accessory action strings to the acknowledgement events
 * that answer them. setContext must run before saveAppInitState or loadAppInitState, because both
 * build the preferences file name from the stored context's package name. The in-memory flag
 * starts false and is refreshed only by loadAppInitState.
 */
package obfuscated;

import android.content.Context;
import android.content.SharedPreferences;

public class AppInitState {
    /**
     * Used only as the log tag for the preference save messages.
     */
    private static final String TAG = "com.fenmezo.kap.accessory.AccessoryUtils";
    /**
     * Created lazily on the first getInstance call, then shared by every caller.
     */
    public static AppInitState instance;
    /**
     * Must be set through setContext before save or load; a null context fails at getPackageName.
     */
    public Context context;
    public SharedPreferences preferences;
    /**
     * Starts FALSE and doubles as the default for loadAppInitState when nothing is stored yet.
     */
    public Boolean appInitFlag;

    public static AppInitState getInstance() {
        if (instance == null) {
            instance = new AppInitState();
        }
        return instance;
    }

    public AppInitState() {
        this.preferences = null;
        this.appInitFlag = Boolean.FALSE;
    }

    /**
     * Compares the action against each known string in turn and returns the matching
     * acknowledgement event. Any unmatched string falls back to ENUM_EVENT_INIT_ACK:
     * "poc.kap.action.logout" gives ENUM_EVENT_LOGOUT_ACK, and an unknown action gives
     * ENUM_EVENT_INIT_ACK. A null action throws, because equals is called on it.
     */
    public EventType2 eventForAction(String action) {
        EventType2 event;

        if (action.equals("poc.kap.action.Init")) {
            event = EventType2.ENUM_EVENT_INIT_ACK;
        } else if (action.equals("poc.kap.action.ptt_call_setup")) {
            event = EventType2.ENUM_EVENT_PTT_CALL_SETUP_ACK;
        } else if (action.equals("poc.kap.action.ptt_end_call")) {
            event = EventType2.ENUM_EVENT_PTT_END_CALL_ACK;
        } else if (action.equals("poc.kap.action.ptt_key_down")) {
            event = EventType2.ENUM_EVENT_PTT_KEY_DOWN_ACK;
        } else if (action.equals("poc.kap.action.ptt_key_up")) {
            event = EventType2.ENUM_EVENT_PTT_KEY_UP_ACK;
        } else if (action.equals("poc.kap.action.send_ipa")) {
            event = EventType2.ENUM_EVENT_SEND_IPA_ACK;
        } else if (action.equals("poc.kap.action.ptt_jog_dial_up")) {
            event = EventType2.ENUM_EVENT_JOG_DIAL_UP_ACK;
        } else if (action.equals("poc.kap.action.ptt_jog_dial_down")) {
            event = EventType2.ENUM_EVENT_JOG_DIAL_DOWN_ACK;
        } else if (action.equals("poc.kap.action.ptt_emergency")) {
            event = EventType2.ENUM_EVENT_EMERGENCY_ACK;
        } else if (action.equals("poc.kap.action.speaker_on")) {
            event = EventType2.ENUM_EVENT_SPEAKER_ON_ACK;
        } else if (action.equals("poc.kap.action.speaker_off")) {
            event = EventType2.ENUM_EVENT_SPEAKER_OFF_ACK;
        } else if (action.equals("poc.kap.action.presence_dnd")) {
            event = EventType2.ENUM_EVENT_PRESENCE_DND_ACK;
        } else if (action.equals("poc.kap.action.presence_available")) {
            event = EventType2.ENUM_EVENT_PRESENCE_AVAILABLE_ACK;
        } else if (action.equals("poc.kap.action.logout")) {
            event = EventType2.ENUM_EVENT_LOGOUT_ACK;
        } else {
            event = EventType2.ENUM_EVENT_INIT_ACK;
        }

        return event;
    }

    public void saveAppInitState(boolean flag) {
        // The preferences name is the package name plus a suffix, so package "a.b" reads and
        // writes "a.b_preferences_new". Save and load therefore share the same file.
        this.preferences = PreferenceStore.getPreferences(this.context, this.context.getPackageName() + "_preferences_new");
        SharedPreferences.Editor editor = this.preferences.edit();

        editor.putBoolean("app_init", flag);

        // commit writes synchronously and reports success. The result is only logged, so the
        // caller never learns whether the flag was stored.
        boolean success = editor.commit();
        if (success) {
            PocLogger.log(TAG, "------------BT IPC APP INIT STATE successfully added to Shared preference------------");
        } else {
            PocLogger.log(TAG, "------------Shared preference failed to add EBT IPC APP INIT STATE-----------");
        }
    }

    public boolean loadAppInitState() {
        this.preferences = PreferenceStore.getPreferences(this.context, this.context.getPackageName() + "_preferences_new");
        // The current in-memory value is the default. If the key is absent, the result is the last
        // loaded value, which is false before any load.
        this.appInitFlag = this.preferences.getBoolean("app_init", this.appInitFlag);

        return this.appInitFlag.booleanValue();
    }

    public void setContext(Context context) {
        this.context = context;
    }

}
