/*
 * Reads and writes the application's settings in one shared-preferences file, named after the
 * package plus "_preferences_new", through a process-wide instance whose context must be set by
 * initialize or setContext before use. Many methods are a getter and setter pair for one key:
 * getters fall back to a default constant and swallow exceptions, and setters commit synchronously
 * and log whether the commit succeeded. setDefaultSettings, resetClientSpecificSettings and
 * setUserLevelDefaultSettings write whole groups of defaults chosen by device model, feature flags
 * and app state. buildSettingsData gathers stored values, engine configuration and camera
 * capabilities into one JSON object for the UI, and saveSettings maps such an object back through
 * SETTINGS_KEYS. Some setters also push changes onward, to the audio route, network tone refresh,
 * speaker settings or native bridge, and the methods near the end mostly forward under other
 * names.
 */
package obfuscated;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.kn.jni.CdeApi;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_VideoSource;
import com.kn.jni.KN_VideoSourceList;
import com.kn.jni.KN_VideoSource_Array;
import com.kn.jni.MC_VIDEO_SOURCE_POSITION;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.SWIGTYPE_p_p__KN_VideoSource;
import com.fenmezo.jni.JNIBridge;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
    Application settings manager: reads and writes the settings kept in the shared preferences.
*/
public class SettingsManager2 {
    /**
     * Holds what the audio_profile key contained just before the most recent setAudioProfile call,
     * read back before the new value is written; it is null when the key was unset or could not be
     * read.
     */
    public static String previousAudioProfile;
    /**
     * Assigned by setAudioProfile before the preference is written, so it changes even if the
     * commit that follows fails.
     */
    public static String audioProfile;
    /**
     * Lazily created by getInstance; because it is public and not final, whatever is assigned here
     * is what getInstance returns from then on.
     */
    public static SettingsManager2 instance;
    /**
     * Used to open the preferences file. While it is null, getters that don't check it throw
     * inside their try block and return their fallback value, and setters that do check it
     * silently do nothing.
     */
    public Context context = null;
    /**
     * Reported to the UI by buildSettingsData under avatarfileextension.
     */
    public final String avatarFileExtension = ".png";

    // Defaults written by setDefaultSettings and used when a preference is unset.
    public static final boolean AUDIBLE_ALERT_DEFAULT = true;
    public static final boolean AUTO_ANSWER_VIDEO_DEFAULT = false;
    public static final boolean AUTO_DOWNLOAD_DEFAULT = true;
    public static final boolean AUTO_START_DEFAULT = true;
    public static final boolean BACKGROUND_CALL_MODE_DEFAULT = false;
    public static final boolean BATTERY_SAVER_DEFAULT = false;
    public static final boolean BGC_DIALOG_DEFAULT = true;
    public static final boolean BLUETOOTH_CONTROL_DEFAULT = false;
    public static final boolean CALL_RECONNECT_TONE_DEFAULT = true;
    public static final boolean ERROR_BUSY_TONE_DEFAULT = true;
    public static final boolean FREE_TONE_DEFAULT = true;
    public static final boolean GEOFENCE_AUDIO_ALERT_DEFAULT = true;
    public static final boolean GRANT_ACQUIRED_TONE_DEFAULT = true;
    public static final boolean GROUP_COLOR_DEFAULT = true;
    public static final boolean GROUP_ICON_DEFAULT = true;
    public static final boolean HIDE_OFFLINE_CONTACT_DEFAULT = false;
    public static final boolean INCOMING_TONE_DEFAULT = true;
    public static final boolean IPA_NOTIFICATION_DEFAULT = true;
    public static final boolean LOCK_SCREEN_STATE_DEFAULT = false;
    public static final boolean MESSAGE_AUDIO_ALERT_DEFAULT = true;
    public static final boolean MISSED_CALL_ALERT_DEFAULT = true;
    public static final boolean QUICK_CONTACT_TOGGLE_DEFAULT = false;
    public static final boolean RELEASE_TONE_DEFAULT = true;
    public static final boolean REMEMBER_LAST_CALL_DEFAULT = false;
    public static final boolean SCAN_TALKBACK_DEFAULT = false;
    public static final boolean SCREEN_LOCK_DEFAULT = false;
    public static final boolean SPEAKER_STATE_DEFAULT = true;
    public static final boolean TONE_PLAY_DEFAULT = true;
    public static final boolean UNCONFIRMED_VIDEO_PULL_DEFAULT = false;
    public static final boolean USE_WIFI_DEFAULT = true;
    public static final boolean VIBRATE_CALL_DEFAULT = true;
    public static final boolean VIBRATE_DEFAULT = true;
    public static final boolean VMF_SUPPORT_DEFAULT = false;
    public static final boolean VMF_TONE_PLAY_DEFAULT = true;
    public static final boolean VOL_KEY_AS_PTT_KEY_DEFAULT = false;
    public static final int ACTIVE_USER_DEFAULT = 0;
    public static final int AUDIO_ENHANCE_MODE_DEFAULT = 0;
    public static final int AUDIO_INTERACTION_MODE_DEFAULT = 0;
    /**
     * Boxed Integer, so callers unwrap it with intValue() before passing it to getInt.
     */
    public static final Integer SM_ALERT_MODE_DEFAULT = 0;
    public static final Integer SM_DISPLAY_TYPE_DEFAULT = 0;
    public static final String ACCESSORY_COMPATIBILITY_DEFAULT = "0";
    public static final String ALERT_REPEAT_DEFAULT = "0";
    public static final String ALERT_TONE_DEFAULT = "0";
    public static final String AUDIO_PROFILE_DEFAULT = "0";
    public static final String BWC_SELECTION_DEFAULT = "0";
    public static final String CALL_AUDIO_CHANNEL_DEFAULT = "0";
    public static final String CALL_PRIORITY_DEFAULT = "0";
    /**
     * Call priority fallback used instead of CALL_PRIORITY_DEFAULT when the radio reports type 3
     * or type 1.
     */
    public static final String CALL_PRIORITY_GSM_DEFAULT = "1";
    public static final String CHANNEL_ANNOUNCEMENT_DEFAULT = "3";
    /**
     * Written by setDefaultSettings as the channel announcement mode when the API agent reports
     * capability 13; otherwise CHANNEL_ANNOUNCEMENT_DEFAULT is written.
     */
    public static final String CHANNEL_ANNOUNCEMENT_CAPABILITY_DEFAULT = "0";
    public static final String CONTACT_SORTING_DEFAULT = "0";
    public static final String CURRENT_LANGUAGE_DEFAULT = "en";
    public static final String DISCRETE_MDN_DEFAULT = "0";
    public static final String EMERGENCY_ALERT_TEL_URI_DEFAULT = "";
    public static final String EMERGENCY_TONE_PLAY_MODE_DEFAULT = "0";
    public static final String GEOFENCE_TONE_DEFAULT = "0";
    public static final String HISTORY_SORTING_DEFAULT = "0";
    /**
     * History sort value written and used as fallback when the extended-settings flag is off.
     */
    public static final String HISTORY_SORTING_FALLBACK_DEFAULT = "1";
    public static final String IPA_TONE_PLAY_MODE_DEFAULT = "0";
    public static final String MCA_TONE_PLAY_MODE_DEFAULT = "0";
    public static final String MESSAGE_TONE_DEFAULT = "0";
    public static final String NETWORK_TONES_DEFAULT = "1";
    /**
     * An index into the table in getNetworkLossTimer, where "1" maps to 10.
     */
    public static final String NETWORK_TONES_TIMER_DEFAULT = "1";
    /**
     * Used as the privacymode fallback only when the device configuration says to; otherwise
     * getPrivacyMode falls back to "0".
     */
    public static final String PRIVACY_MODE_DEFAULT = "1";
    public static final String PTT_KEY_USER_ASSIGN_DEFAULT = "0";
    public static final String REMEMBER_LAST_CALL_DATA_DEFAULT = "";
    public static final String SCAN_MODE_GROUP_ID_DEFAULT = "";
    public static final String STATUS_MESSAGE_PREFERENCE_DEFAULT = "0";
    public static final String STATUS_MESSAGE_RECIPIENT_DEFAULT = "";

    /**
     * Public, so separate instances can be created; each has its own context field, which starts
     * null until initialize or setContext sets it.
     */
    public SettingsManager2() {}

    /**
     * Synchronized lazy creation, so concurrent first calls still create one instance. Some
     * methods call getInstance() internally, so they act on the shared instance rather than on the
     * object they were called on.
     */
    public static synchronized SettingsManager2 getInstance() {
        if(instance == null) {
            instance = new SettingsManager2();
        }
        return instance;
    }

    /**
     * Has to run before any preference access; calling it again re-reads the same context.
     */
    public void initialize(Context context){
    	// always uses the application-wide context
    	this.context = DroidApiManager.getContext();
    }

    /**
     * Collects speed dial codes stored under plain numeric keys "0" through capacity, inclusive,
     * and returns them as {speed_dial_code, speed_dial_teluri} objects; these are the keys
     * setSpeedDialKeyCodes writes. Returns null when context is null, and after an exception
     * returns whatever was collected so far. With capacity 9 and stored keys "3" and "12", only
     * "3" is returned. The order follows the map returned by getAll, not the numeric code.
     */
    public JSONArray getSpeedDialEntries(){
        JSONArray speedDialEntriesArray = null;
        try {
            if(context != null) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "entering getSDEntries");

                speedDialEntriesArray = new JSONArray();
                SharedPreferences sharedPrefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
                AppState appState = AppState.getInstance();
                int capacity = appState.getSpeedDialCapacity();

                Map<String, ?> keys = sharedPrefs.getAll();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", keys.toString());
                for (Map.Entry<String, ?> entry : keys.entrySet()) {
                    // Every stored key is compared against every code, so the work is entries
                    // times (capacity + 1); a key can match at most one i.
                    for(int i=0;i<=capacity;i++) {
                        if (entry.getKey().equals("" + i)){
                            PocLogger.logVerbose("Speed dial values",entry.getKey() + ": " +
                                    entry.getValue().toString());
                            // An empty-string value counts as unassigned and is left out of the
                            // result.
                            if(entry.getValue() != null && !entry.getValue().equals("")){
                                JSONObject json = new JSONObject();
                                json.put("speed_dial_code", entry.getKey());
                                json.put("speed_dial_teluri", entry.getValue());
                                speedDialEntriesArray.put(json);
                            }
                        }
                    }
                }
            }
        }
        catch(Exception ex){
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----------Exception in getSDEntries(): " + ex.getMessage());
        }

        return speedDialEntriesArray;
    }

    /**
     * Reads the nine named slot keys in fixed order and returns one {channelIndex, teluri} object
     * per non-empty slot, the same shape setDefaultSpeedial accepts. Unlike getSpeedDialEntries it
     * never returns null: with a missing context the read throws inside the try and an empty array
     * comes back.
     */
    public JSONArray getSpeedDialData() {
        JSONArray speedDialArray = new JSONArray();
        try {
            SharedPreferences preferences = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            String[] channelKeys = {"speedDialOne", "speedDialTwo", "speedDialThree", "speedDialFour",
                    "speedDialFive", "speedDialSix", "speedDialSeven", "speedDialEight", "speedDialNine"};
            for (String channelKey : channelKeys) {
                String teluri = preferences.getString(channelKey, "");
                if (!teluri.equals("")) {
                    JSONObject json = new JSONObject();
                    json.put("channelIndex", channelKey);
                    json.put("teluri", teluri);
                    speedDialArray.put(json);
                }
            }
        } catch (Exception e) {
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "Exception while fetching getSpeedDialData");
            e.printStackTrace();
        }
        return speedDialArray;
    }

    /**
     * The unset fallback is "1" on touch-screen devices and "0" otherwise, matching what
     * setDefaultSettings writes; if the read fails the result is "0" whatever the device.
     */
    public synchronized String getSearchBy() {
        String setSearchBy = "0";
        String searchByDefault = DeviceSpecificConfiguration.isTouchScreenSupported() ? "1" : "0";
        try {
            SharedPreferences preferences = PrefsUtil.getPreferences(
                    context, context.getPackageName() + "_preferences_new");
            setSearchBy = preferences.getString("setSearchBy", searchByDefault);
        } catch (Exception e) {
            PocLogger.logDebug("com.fenmezo.ui.util.SettingsMgr","-----------getSearchBy(): Error in reading shared preference",e.getMessage());
        }
        return setSearchBy;
    }

    /**
     * Stores the raw string without checking it; getChannelAnnouncementMode later maps anything
     * outside 0 to 3 to 0.
     */
    public void saveChannelAnnouncementMode(String toBeSaved) {
        try {
            PocLogger.logVerbose("TAG", "channel announcement mode:" + toBeSaved);
            SharedPreferences.Editor editor = PrefsUtil.
                    getPreferences(context, context.getPackageName() + "_preferences_new").edit();
            editor.putString("channelAnnouncement_mode", toBeSaved);
            editor.commit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when context is null; failures are only logged, so the caller cannot tell
     * whether the value was stored.
     */
    public void setHistorySortType(String sortType) {
        if(context != null) {
            try {
                SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit().putString("historyssorting", sortType).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setContactSortType : -------- set Value is---------- " + sortType + "Comment is " + isCommitSuccess);
            } catch (Exception e) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setContactSortType Failed -----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false both for an unset key and for a failed read; the model-specific fallback of
     * true that buildSettingsData uses for one device model is not applied here.
     */
    public boolean isBackgroundCallMode(){
        boolean isBackgroundCallMode = false;
        try {
            SharedPreferences preferences = PrefsUtil.
                    getPreferences(context, context.getPackageName() + "_preferences_new");
            isBackgroundCallMode = preferences.getBoolean("backgroundCallMode", BACKGROUND_CALL_MODE_DEFAULT);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "....getBackgroundCallMode.." + isBackgroundCallMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isBackgroundCallMode;
    }
    /**
     * Stores the flag read by isBackgroundCallMode; the commit result is logged, not returned, and
     * a null context makes this a no-op.
     */
    public void setBackgroundCallMode(boolean isEnabled) {
        if(context != null) {
            try {
                SharedPreferences preference = PrefsUtil.getPreferences(context,
                                context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit().putBoolean("backgroundCallMode", isEnabled).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setBackgroundCallMode >> Is enabled = " + isEnabled + "; Is commit success = " + isCommitSuccess);
            } catch (Exception ex) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "------------ setBackgroundCallMode Failed-----");
                ex.printStackTrace();
            }
        }
    }

    /**
     * A failed read, for example with a null context, returns true, the same as the unset default.
     */
    public boolean isTonePlayEnabled() {
        boolean isTonePlayMode = true;
        try {
            SharedPreferences preferences = PrefsUtil.
                    getPreferences(context, context.getPackageName() + "_preferences_new");
            isTonePlayMode = preferences.getBoolean("toneplayenabled", TONE_PLAY_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "-----------Is Tone Play enabled: " + isTonePlayMode + "-----------");
        return isTonePlayMode;
    }

    /**
     * Writes notifmissedcall, the key isMissCallAlertEnabled reads and buildSettingsData reports
     * as misscallalertenabled.
     */
    public void setMissCallAlertEnabled(boolean isMiscallAlertEnabled) {
        if(context != null) {
            try {
                SharedPreferences preference = PrefsUtil.getPreferences(context,
                        context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit().
                        putBoolean("notifmissedcall", isMiscallAlertEnabled).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setMissCallAlertEnabled : -------- set Value is---------- "+ isMiscallAlertEnabled + "Comment is " + isCommitSuccess);
            } catch (Exception ex) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setMissCallAlertEnabled failed -----");
                ex.printStackTrace();
            }
        }
    }

    /**
     * Asks the engine interface from the service registry on each call instead of reading
     * preferences; any failure, including a missing interface, yields an empty string.
     */
    public synchronized String getDisplayName() {
        String displayName = "";
        try {
            CdeInterface cde = (CdeInterface)
            ServiceRegistry.getInstance().getInterface(
                            InterfaceType.ENUM_CDE_INTERFACE);
            displayName = cde.getDisplayName();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return displayName;
    }
    /**
     * A null or empty name returns ENUM_NULL_POINTER at once without contacting the engine;
     * otherwise the calling thread blocks until the worker has the engine's answer.
     */
    public ErrorCode setDisplayName(final String displayName) {
        if (displayName != null && displayName.length() > 0) {
            // A one-element array lets the anonymous thread write a result the enclosing method
            // reads. It starts as ENUM_FAILURE, which is what comes back if the engine call
            // throws.
            final ErrorCode[] result = {
                    ErrorCode.ENUM_FAILURE
            };
            // Single-count latch: the worker's one countDown releases the waiting caller.
            CountDownLatch responseSignal = new CountDownLatch(1);

            // the name is set on a worker thread while the caller waits for the result
            new Thread() {
                @Override
                public void run() {
                    Thread.currentThread().setName("setDisplayName Thread");
                    try {
                        CdeInterface cde = (CdeInterface) ServiceRegistry.getInstance().
                                getInterface( InterfaceType.ENUM_CDE_INTERFACE);
                        result[0] = cde.setDisplayName(displayName);
                        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setDisplayName errorCode :: " + String.valueOf(result[0]));
                    } finally {
                        responseSignal.countDown();
                    }
                    // The failure notification runs after countDown, so the caller may already
                    // have returned the result before the UI is told.
                    if(result[0] != ErrorCode.ENUM_SUCCESS) {
                        UIController.getInstance().notifyOperationResult(ServiceEventType.ENUM_OPERATION_SELF_NAME_UPDATED, ErrorCode.ENUM_FAILURE);
                    }
                }
            }.start();

            try {
                // Blocks the caller until the worker counts down, which it does even if it
                // throws. If the wait is interrupted, whatever result[0]
                // holds at that moment is returned.
                responseSignal.await();
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            }
            return result[0];
        } else {
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setDisplayName errorCode :: ENUM_NULL_POINTER");
            return ErrorCode.ENUM_NULL_POINTER;
        }
    }

    /*****************Restore to the defaults procedure*********/
	public boolean setDefaultSettings() {
        // The result is the success of the final commit; it stays false when context is null or
        // any step throws. Some writes fall outside that result: privacymode is committed on its
        // own first, and resetEmergencyAlertEntries and resetSpeedDialEntries commit through their
        // own editors midway, so an exception after them leaves those changes applied while the
        // defaults still pending in this editor are never stored.
        boolean defaultSetreturnValue = false;
		SharedPreferences.Editor editor = null;
		PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "--- SettingsMgr SetDefaultSettings start ---");
        // This brace-less if guards the whole try/catch that follows; its else branch below only
        // logs.
        if (context != null)
		try {
			editor = PrefsUtil.
					getPreferences(context, context.getPackageName() + "_preferences_new").edit();
			editor.putString("privacymode",PRIVACY_MODE_DEFAULT);
			// Committed immediately, apart from the other defaults; the same editor keeps
			// collecting changes afterwards and is committed again at the end.
			editor.commit();
			editor.putBoolean("bluetoothcontrolkey",BLUETOOTH_CONTROL_DEFAULT);
			editor.putBoolean("vibrate",VIBRATE_DEFAULT);
			editor.putBoolean("bgcdialogenabled",BGC_DIALOG_DEFAULT);
			editor.putBoolean("vmfsupportenabled",VMF_SUPPORT_DEFAULT);
			editor.putBoolean("audiblealert",AUDIBLE_ALERT_DEFAULT);
			editor.putString("alertrepeat",ALERT_REPEAT_DEFAULT);
			editor.putString("ipa_toneplay_mode",IPA_TONE_PLAY_MODE_DEFAULT);
			editor.putString("emrg_alert_toneplay_mode",EMERGENCY_TONE_PLAY_MODE_DEFAULT);
			editor.putString("mca_toneplay_mode",MCA_TONE_PLAY_MODE_DEFAULT);
			editor.putBoolean("notificationipa",IPA_NOTIFICATION_DEFAULT);
			editor.putBoolean("notifmissedcall",MISSED_CALL_ALERT_DEFAULT);
			editor.putBoolean("groupicon",GROUP_ICON_DEFAULT);
			editor.putBoolean("groupcolor",GROUP_COLOR_DEFAULT);
			// Two device models get auto-start off by default; buildSettingsData and
			// isAutoStartEnabled apply the same model test to their fallback.
			if(Build.MODEL.equals("sq80x")|| Build.MODEL.contains("VanGogh")){
				editor.putBoolean("autostart", false);
			}else{
				editor.putBoolean("autostart", AUTO_START_DEFAULT);
			}
			editor.putBoolean("autodownload", AUTO_DOWNLOAD_DEFAULT);

			// The per-tone in-call switches are reset only when the in-call tones flag is on;
			// otherwise any stored values stay as they are.
			if(FeatureFlags2.inCallTonesSupported){
			editor.putBoolean("incoming",INCOMING_TONE_DEFAULT);
			editor.putBoolean("grantAcquired",GRANT_ACQUIRED_TONE_DEFAULT);
			editor.putBoolean("free",FREE_TONE_DEFAULT);
			editor.putBoolean("release",RELEASE_TONE_DEFAULT);
			editor.putBoolean("errorbusy",ERROR_BUSY_TONE_DEFAULT);
			editor.putBoolean("vmfTonePlay",VMF_TONE_PLAY_DEFAULT);
			}

			// Preset mode forces "1". Otherwise an app state that marks network tones as
			// default-off gets "0", and everything else gets NETWORK_TONES_DEFAULT ("1").
			// buildSettingsData and getNetworkTonesEnabled use the same "0" fallback for that
			// app-state case.
			if (AppInitManager.presetMode) {
				editor.putString("networkTones", "1");
			}
			else{
			AppState appState =AppState.getInstance();
			if(appState.isNetworkToneDefault()){
				editor.putString("networkTones", "0");
			}else{
				editor.putString("networkTones",NETWORK_TONES_DEFAULT);
			}
			}
			editor.putString("networkTonesTimer",NETWORK_TONES_TIMER_DEFAULT);

			AppState appState =AppState.getInstance();
			// The extra speaker is reset to on when the speaker is overridden or its state is not
			// retained; otherwise the current value from SpeakerSettingsManager is kept.
			if (appState.isSpeakerOverridden() || !appState.isSpeakerStateRetained()) {
			editor.putBoolean("extraspeakerstate", true);
			}else{
			editor.putBoolean("extraspeakerstate", SpeakerSettingsManager.getInstance().getExtraSpeakerState());
			}

			appState =AppState.getInstance();
			DroidApiManager droidApiObject = DroidApiManager.getInstance();

		    // The speaker is stored off whenever audio goes to the earpiece or a Bluetooth or
		    // wired headset is connected, whatever the retained state.
		    if(appState.isEarpieceMode() || droidApiObject.getBluetoothHeadsetState() == BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED || droidApiObject.getWiredHeadsetState() == WiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED) {
			editor.putBoolean("speakerstate", false);
			}else {
		    	appState =AppState.getInstance();
		    	// When overridden or not retained, the stored value is SPEAKER_STATE_DEFAULT
		    	// (true) while the live speaker flag in AppState is switched off.
		    	if (appState.isSpeakerOverridden() || !appState.isSpeakerStateRetained()) {
			        editor.putBoolean("speakerstate", SPEAKER_STATE_DEFAULT);
			        appState.setSpeakerOn(false);
		        } else {
			        editor.putBoolean("speakerstate", SpeakerSettingsManager.getInstance().getSpeakerState());
		    	}
			}

			editor.putBoolean("isVolKeyAsPttKeyEnable",VOL_KEY_AS_PTT_KEY_DEFAULT);
			editor.putString("contactssorting",CONTACT_SORTING_DEFAULT);
			editor.putString("historyssorting",HISTORY_SORTING_DEFAULT);
			if(FeatureFlags2.extendedSettingsSupported){
			editor.putString("historyssorting",HISTORY_SORTING_DEFAULT);
			}else{
			editor.putString("historyssorting",HISTORY_SORTING_FALLBACK_DEFAULT);
			}
			editor.putBoolean("isHideOfflineContact", HIDE_OFFLINE_CONTACT_DEFAULT);
			editor.putBoolean("call_reconnect_tone", CALL_RECONNECT_TONE_DEFAULT);
			editor.putString("str_alert_tone_sel_key",ALERT_TONE_DEFAULT);
			editor.putString("selectedRingPath", "NA");
			editor.putString("selectedRingPathMsg", "NA");
			// The message and geofence alert defaults are written only with the extended-settings
			// flag; buildSettingsData reports those keys under the same flag.
			if(FeatureFlags2.extendedSettingsSupported){
				editor.putBoolean("messageAudioAlertEnabled", MESSAGE_AUDIO_ALERT_DEFAULT);
				editor.putString("str_msg_tone_sel_key", MESSAGE_TONE_DEFAULT);
				editor.putBoolean("geoFenceAudioAlertEnabled", GEOFENCE_AUDIO_ALERT_DEFAULT);
				editor.putString("str_geofence_tone_sel_key", GEOFENCE_TONE_DEFAULT);
			}
			// Commits through its own editor right away, before this method's final commit.
			if (FeatureFlags2.emergencyAlertSupported) {
				resetEmergencyAlertEntries();
			}
			// With lock-screen support on a device that is not a fake one,
			// LOCK_SCREEN_STATE_DEFAULT (false) is stored when the SUI flag is on and true
			// otherwise; one device model stores true; every other case stores false.
			if (AppInitManager.getInstance().isLockScreenSupported() && !DeviceSpecificConfiguration.isFakeDrxDevice()) {
				if(FeatureFlags2.suiSupported){
				editor.putBoolean("lock_screen_state", LOCK_SCREEN_STATE_DEFAULT);
				}else{
				editor.putBoolean("lock_screen_state", true);
				}
			} else if (Build.MODEL.equals("EVOLVE")) {
				editor.putBoolean("lock_screen_state", true);
			}
			else {
				editor.putBoolean("lock_screen_state", LOCK_SCREEN_STATE_DEFAULT);
			}
			editor.putBoolean("isVibrateCall", VIBRATE_CALL_DEFAULT);

			// Seeds the three PTT key slots as JSON strings under ptt_key_db_id_1 to
			// ptt_key_db_id_3, for example {"slotId":2,"selectedAction":"5","uri":"2"}. The action
			// is "5" except for one specific package name on a device without a touch screen,
			// which gets "6"; the fixed-default flag forces "5".
			if (DroidApiManager.getInstance().isPttKeySlotSupported()) {
				for (int loopCntr = 1; loopCntr <= 3; loopCntr++) {
					JSONObject obj = new JSONObject();
					obj.put("slotId", loopCntr);
					if(FeatureFlags2.pttSlotDefaultFixed){
						obj.put("selectedAction", "5");
					}else if (context.getPackageName().equals("com.example.radioptt")) {
						if(DeviceSpecificConfiguration.isTouchScreenSupported()){
							obj.put("selectedAction", "5");
						}else{
							obj.put("selectedAction", "6");
						}
					}else{
						obj.put("selectedAction", "5");
					}
				 obj.put("uri", "2");
				 editor.putString("ptt_key_db_id_" + loopCntr, obj.toString());
				}
			}

			// The quick contact slot starts with action "0" and uri "NA"; its toggle is reset only
			// together with it.
			if(FeatureFlags2.quickContactSupported){
				JSONObject obj = new JSONObject();
				obj.put("slotId", 1);
				obj.put("selectedAction", "0");
				obj.put("uri", "NA");
				editor.putString("quick_key_db_id", obj.toString());
				editor.putBoolean("quickCntToggleEnabled", QUICK_CONTACT_TOGGLE_DEFAULT);
			}

			if(FeatureFlags2.callPrioritySupported){
				// Radio types 3 and 1 take CALL_PRIORITY_GSM_DEFAULT ("1") and others
				// CALL_PRIORITY_DEFAULT ("0"); getCallPriorityValue and getGsmCallPriority split
				// their fallback the same way.
				if(DroidApiManager.getInstance().isRadioType(3) || DroidApiManager.getInstance().isRadioType(1)) {
					editor.putString("call_priority",CALL_PRIORITY_GSM_DEFAULT);
				}else{
					editor.putString("call_priority",CALL_PRIORITY_DEFAULT);
				}
			}
			if(FeatureFlags2.pttKeyAssignSupported){
			// The assignment is reset to "2" here, while buildSettingsData falls back to
			// PTT_KEY_USER_ASSIGN_DEFAULT ("0") and getPttKeyUserAssign to null when the key is
			// unset.
			editor.putString("ptt_key_user_assign","2");
			editor.putBoolean("camerasupported", DeviceSpecificConfiguration.isCameraKeyAvailable());
			}
			if(FeatureFlags2.audioProfileSupported){
			// A retained user audio profile is left alone; only otherwise is it reset to
			// AUDIO_PROFILE_DEFAULT.
			if(!AppState.userSettingsRetained)
			 editor.putString("audio_profile", AUDIO_PROFILE_DEFAULT);
			}

			if(FeatureFlags2.accessoryCompatibilitySupported){
			editor.putString("accessory_compatibility",ACCESSORY_COMPATIBILITY_DEFAULT);
			}
			// One device model defaults background call mode to on; buildSettingsData applies the
			// same model rule to its fallback.
			if(Build.MODEL.equals("EVOLVE")){
				editor.putBoolean("backgroundCallMode", true);
			}else{
				editor.putBoolean("backgroundCallMode",BACKGROUND_CALL_MODE_DEFAULT);
			}
			if(FeatureFlags2.suiSupported){
				editor.putBoolean("toneplayenabled", TONE_PLAY_DEFAULT);
				editor.putBoolean("screenlockenabled", SCREEN_LOCK_DEFAULT);
			}
			// Removes the numeric speed dial keys and pushes the resulting list to the UI handler,
			// committing independently of this editor.
			if(FeatureFlags2.speedDialSupported){
				PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "Speed dial reseting");
				resetSpeedDialEntries();
			}
			if(AudioLoudnessManager.getInstance().isEnhanceAudioSupported()){
				editor.putInt("audioEnhanceMode", AUDIO_ENHANCE_MODE_DEFAULT);
			}
			editor.putBoolean("scantalkbackMode", SCAN_TALKBACK_DEFAULT);
			// Same rule as getSearchBy's fallback: "1" on touch screens, "0" otherwise.
			String searchByDefault = DeviceSpecificConfiguration.isTouchScreenSupported() ? "1" : "0";
			editor.putString("setSearchBy", searchByDefault);

            editor.putString("statusMessageRecipient",
                    STATUS_MESSAGE_RECIPIENT_DEFAULT);

            editor.putString("statusMessagePreference",
                    STATUS_MESSAGE_PREFERENCE_DEFAULT);

			// the channel announcement default depends on capability 13
			if (APIAgent.getInstance().hasCapability(13)) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "Channel Announcement Mode reset to 0");
                editor.putString("channelAnnouncement_mode",
                        CHANNEL_ANNOUNCEMENT_CAPABILITY_DEFAULT);
            } else {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "Channel Announcement Mode reset to 3");
                editor.putString("channelAnnouncement_mode",
                        CHANNEL_ANNOUNCEMENT_DEFAULT);
            }

            editor.putBoolean("rememberLastCallEnable",REMEMBER_LAST_CALL_DEFAULT);
            editor.putInt("smAlertMode", SM_ALERT_MODE_DEFAULT);
            editor.putInt("smDisplayType", SM_DISPLAY_TYPE_DEFAULT);
            editor.putBoolean("autoanswervideo", AUTO_ANSWER_VIDEO_DEFAULT);
            editor.putInt("audiointeractionmode", AUDIO_INTERACTION_MODE_DEFAULT);
            editor.putBoolean("unconfirmedVideoPull", UNCONFIRMED_VIDEO_PULL_DEFAULT);

            // One commit for everything put since the early privacymode commit; its success is
            // what the method returns.
            defaultSetreturnValue = editor.commit();
            PocLogger
                    .logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setDefaultSettings End : " + defaultSetreturnValue);
		} catch (Exception ex) {
			PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setDefaultSettings Failed ---- ");
			ex.printStackTrace();
		}
		else
			PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "--- SettingsMgr mContext is NULL ---");

			return defaultSetreturnValue;
	}

    /**
     * Resets a narrower set of defaults than setDefaultSettings in one commit whose result is
     * returned; false when context is null or a step throws. The channel announcement mode is
     * reset to CHANNEL_ANNOUNCEMENT_DEFAULT without the capability check setDefaultSettings makes,
     * and the PTT slots follow the same action rule as there.
     */
    public boolean resetClientSpecificSettings() {
        boolean result = false;
        SharedPreferences.Editor editor = null;
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "--- SettingsMgr resetClientSpecificSettings start ---");
        if (context != null) {
            try {
                editor = PrefsUtil.
                        getPreferences(context, context.getPackageName() + "_preferences_new").edit();

                editor.putString("mca_toneplay_mode",MCA_TONE_PLAY_MODE_DEFAULT);
                editor.putBoolean("notifmissedcall",MISSED_CALL_ALERT_DEFAULT);
                editor.putBoolean("groupicon",GROUP_ICON_DEFAULT);
                editor.putBoolean("groupcolor",GROUP_COLOR_DEFAULT);
                if(FeatureFlags2.suiSupported){
                    editor.putBoolean("toneplayenabled", TONE_PLAY_DEFAULT);
                    editor.putBoolean("screenlockenabled", SCREEN_LOCK_DEFAULT);
                }
                if (DroidApiManager.getInstance().isPttKeySlotSupported()) {
                    for (int loopCntr = 1; loopCntr <= 3; loopCntr++) {
                        JSONObject obj = new JSONObject();
                        obj.put("slotId", loopCntr);
                        if(FeatureFlags2.pttSlotDefaultFixed){
                            obj.put("selectedAction", "5");
                        }else if (context.getPackageName().equals("com.example.radioptt")) {
                            if(DeviceSpecificConfiguration.isTouchScreenSupported()){
                                obj.put("selectedAction", "5");
                            }else{
                                obj.put("selectedAction", "6");
                            }
                        }else{
                            obj.put("selectedAction", "5");
                        }
                        obj.put("uri", "2");
                        editor.putString("ptt_key_db_id_" + loopCntr, obj.toString());
                    }
                }

                if(FeatureFlags2.quickContactSupported){
                    JSONObject obj = new JSONObject();
                    obj.put("slotId", 1);
                    obj.put("selectedAction", "0");
                    obj.put("uri", "NA");
                    editor.putString("quick_key_db_id", obj.toString());
                }

                editor.putBoolean("scantalkbackMode", SCAN_TALKBACK_DEFAULT);
                // Here lock_screen_state takes the value of the SUI flag itself, and it is left
                // untouched when lock screen is unsupported or the device is a fake one.
                if (AppInitManager.getInstance().isLockScreenSupported() && !DeviceSpecificConfiguration.isFakeDrxDevice()) {
                    editor.putBoolean("lock_screen_state", FeatureFlags2.suiSupported);
                }
                editor.putString("channelAnnouncement_mode",CHANNEL_ANNOUNCEMENT_DEFAULT);
                editor.putInt("smAlertMode", SM_ALERT_MODE_DEFAULT);
                editor.putInt("smDisplayType", SM_DISPLAY_TYPE_DEFAULT);

                result = editor.commit();

                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- resetClientSpecificSettings End : " + result);
            } catch (Exception ex) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- resetClientSpecificSettings Failed ---- ");
                ex.printStackTrace();
            }
        }else
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "--- resetClientSpecificSettings mContext is NULL ---");
        return result;
    }

    /**
     * Only the Wi-Fi preference is reset here. When AppState says user settings are retained
     * nothing is put, but the empty commit still runs and its result is returned.
     */
    public boolean setUserLevelDefaultSettings() {
        boolean defaultSetreturnValue = false;
        SharedPreferences.Editor editor = null;
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "--- SettingsMgr SetUserLevelDefaultSettings start ---");
        if (context != null) {
            try {
                editor = PrefsUtil.
                        getPreferences(context, context.getPackageName() + "_preferences_new").edit();
                if(!AppState.userSettingsRetained){
                    // On builds where the Wi-Fi setting is restricted and the device's
                    // manufacturer check returns false, the stored value follows
                    // wifiSettingEnabled; in every other case USE_WIFI_DEFAULT (true) is stored.
                    if(FeatureFlags2.wifiSettingRestricted && !DeviceSpecificConfiguration.isNotSamsungManufacturer()){
                        if(FeatureFlags2.wifiSettingEnabled)
                            editor.putBoolean("usewifikey", USE_WIFI_DEFAULT);
                        else
                            editor.putBoolean("usewifikey", false);
                    }else{
                        editor.putBoolean("usewifikey", USE_WIFI_DEFAULT);
                    }
                }
                defaultSetreturnValue = editor.commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- userLevelDefaultSettings End : " + defaultSetreturnValue);
            } catch (Exception ex) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setUserLevelDefaultSettings Failed ---- ");
                ex.printStackTrace();
            }
        } else
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "--- SettingsMgr mContext is NULL ---");
        return defaultSetreturnValue;
    }

    /**
     * Returns true once commit has been called, whatever commit itself reports; false only when
     * something throws, for example with a null context.
     */
    public boolean setSearchByValue(String input) {
        try {
            PocLogger.logVerbose("TAG", "setSearchBy:" + input);
            SharedPreferences.Editor editor = PrefsUtil
                    .getPreferences(context,
                            context.getPackageName() + "_preferences_new")
                    .edit();
            editor.putString("setSearchBy", input);
            editor.commit();
            return true;
        } catch (Exception ex) {
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "Exception in setSearchBy:" + ex.getMessage());
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Trims and parses the stored string and accepts only 0 to 3: " 2 " gives 2, "7" gives 0, and
     * a non-number throws and leaves 0. An unset key yields 3 through
     * CHANNEL_ANNOUNCEMENT_DEFAULT.
     */
    public int getChannelAnnouncementMode() {
        String x;
        int channelAnnouncementMode = 0;
        try {
            SharedPreferences prefs = PrefsUtil
                    .getPreferences(context,
                            context.getPackageName() + "_preferences_new");
            x = prefs.getString("channelAnnouncement_mode", CHANNEL_ANNOUNCEMENT_DEFAULT);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----------- channel announcement value : " + x + "-----------");

            if (x == null) {
                return 0;
            } else {
                int intTmp = Integer.parseInt(x.trim());
                if (intTmp == 0 || intTmp == 1 || intTmp == 2 || intTmp == 3)
                    channelAnnouncementMode = intTmp;
                else
                    channelAnnouncementMode = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelAnnouncementMode;
    }

    /**
     * Builds the one settings object the UI reads, wrapped in a one-element array, from stored
     * preferences, engine queries and device facts. It also has side effects: it may update
     * AppState.landingPage from the first PTT slot, registers back and front cameras with
     * APIAgent, starts a thread that applies the video audio mode and quality, and marks settings
     * data as sent. An exception aborts the build and returns the array as it stands, which is
     * empty unless the failure came after the object was added.
     */
    public JSONArray buildSettingsData() {
		JSONArray jsonArray = new JSONArray();
		JSONObject obj = new JSONObject();
		try {
			SharedPreferences preferences = PrefsUtil
					.getPreferences(context,
							context.getPackageName() + "_preferences_new");
            obj.put("bluetoothenabled", preferences.getBoolean(
                    "bluetoothcontrolkey",
                    BLUETOOTH_CONTROL_DEFAULT));
			obj.put("vibratealertenabled",
					preferences.getBoolean("vibrate", VIBRATE_DEFAULT));
            obj.put("audioalertenabled",
                    preferences.getBoolean("audiblealert",
                            AUDIBLE_ALERT_DEFAULT));

            obj.put("alertrepeattype", preferences.getString("alertrepeat", ALERT_REPEAT_DEFAULT));
            obj.put("IpaTonePlayMode", preferences.getString("ipa_toneplay_mode", IPA_TONE_PLAY_MODE_DEFAULT));
            obj.put("EmrgTonePlayMode", preferences.getString("emrg_alert_toneplay_mode", EMERGENCY_TONE_PLAY_MODE_DEFAULT));
            obj.put("currentLanguage",
                    preferences.getString("set_Current_Language", CURRENT_LANGUAGE_DEFAULT));
            obj.put("McaTonePlayMode", preferences.getString("mca_toneplay_mode", MCA_TONE_PLAY_MODE_DEFAULT));
            obj.put("BwcOption",getBwcSelection());
            obj.put("ipaenabled",
                    preferences.getBoolean("notificationipa", IPA_NOTIFICATION_DEFAULT));


            obj.put("scanModeSelectedGroupId", preferences.getString("scanModeSelectedGroupId", SCAN_MODE_GROUP_ID_DEFAULT));
            obj.put("misscallalertenabled",
                    preferences.getBoolean("notifmissedcall",
                            MISSED_CALL_ALERT_DEFAULT));
            obj.put("avatarenabled",
                    preferences.getBoolean("groupicon",
                            GROUP_ICON_DEFAULT));
            obj.put("colorenabled",
                    preferences.getBoolean("groupcolor",
                            GROUP_COLOR_DEFAULT));

            // Same model test as setDefaultSettings: two device models fall back to auto-start
            // off.
            String defaValue = Build.MODEL;
            Boolean defa = true;
            if (defaValue.equals("sq80x") || defaValue.contains("VanGogh")) {
                defa = false;
            } else {
                defa = AUTO_START_DEFAULT;
            }
            obj.put("autostartenabled",
                    preferences.getBoolean("autostart", defa));
            obj.put("speakerenabled", preferences.getBoolean(
                    "speakerstate",
                    SPEAKER_STATE_DEFAULT));

            obj.put("volkeyaspptkeyenabled",
                    preferences.getBoolean("isVolKeyAsPttKeyEnable",
                            VOL_KEY_AS_PTT_KEY_DEFAULT));
            // The engine interface is fetched once and reused below for the active feature set and
            // the status message and config fills; if it is missing, the first use throws and the
            // whole build stops.
            CdeInterface cde = (CdeInterface) ServiceRegistry
                    .getInstance().getInterface(
                            InterfaceType.ENUM_CDE_INTERFACE);
            obj.put("displayname", cde.getDisplayName());
            obj.put("contactsorttype", preferences.getString("contactssorting", CONTACT_SORTING_DEFAULT));

            // getSearchBy locks this instance while buildSettingsData itself does not.
            obj.put("setSearchBy", getSearchBy());
            if(FeatureFlags2.inCallTonesSupported) {
                obj.put("incoming", preferences.getBoolean("incoming",INCOMING_TONE_DEFAULT));
                obj.put("grantAcquired", preferences.getBoolean("grantAcquired",GRANT_ACQUIRED_TONE_DEFAULT));
                obj.put("free", preferences.getBoolean("free",FREE_TONE_DEFAULT));
                obj.put("release", preferences.getBoolean("release",RELEASE_TONE_DEFAULT));
                obj.put("errorbusy", preferences.getBoolean("errorbusy",ERROR_BUSY_TONE_DEFAULT));
                obj.put("vmfToneMode", isVmfTonePlayMode());
            }
            obj.put("bgcdialogenabled", preferences.getBoolean("bgcdialogenabled", BGC_DIALOG_DEFAULT));
            obj.put("vmfsupportenabled",
                    preferences.getBoolean("vmfsupportenabled", VMF_SUPPORT_DEFAULT));
            // The fallback mirrors the default setDefaultSettings writes: "0" when app state marks
            // network tones default-off, otherwise "1".
            if(!AppState.getInstance().isNetworkToneDefault()){
                obj.put("networkTones", preferences.getString("networkTones", NETWORK_TONES_DEFAULT));
            }else{
                obj.put("networkTones", preferences.getString("networkTones", "0"));
            }
            obj.put("networkTonesTimer", preferences.getString("networkTonesTimer", NETWORK_TONES_TIMER_DEFAULT));

            if(FeatureFlags2.extendedSettingsSupported) {
                obj.put("historysorttype", preferences.getString("historyssorting",HISTORY_SORTING_DEFAULT));
            }else{
                obj.put("historysorttype", preferences.getString("historyssorting",HISTORY_SORTING_FALLBACK_DEFAULT));
            }
            obj.put("hideofflinecontactenabled", preferences
                    .getBoolean("isHideOfflineContact", HIDE_OFFLINE_CONTACT_DEFAULT));
            // The fallback is true when the Wi-Fi setting is restricted but enabled, or
            // unrestricted for one specific package name; otherwise it is false. A stored value is
            // used whenever one exists.
            if(FeatureFlags2.wifiSettingRestricted && FeatureFlags2.wifiSettingEnabled) {
                obj.put("usewifienabled", preferences.getBoolean("usewifikey", USE_WIFI_DEFAULT));
            } else if(FeatureFlags2.wifiSettingRestricted == false && context.getPackageName().equals("com.example.carrierptt")) {
                obj.put("usewifienabled", preferences.getBoolean("usewifikey", USE_WIFI_DEFAULT));
            }else {
                obj.put("usewifienabled", preferences.getBoolean("usewifikey",false));
            }

            obj.put("privacymode", preferences.getString("privacymode", PRIVACY_MODE_DEFAULT));
            obj.put("activefs1",cde.getActiveFeatureSet());
            obj.put("clientType",AppState.getInstance().getClientType().getValue());
            obj.put("avatarprivatepath",AppState.getInstance().getAvatarPrivatePath());
            obj.put("avatarfileextension",avatarFileExtension);
            obj.put("selectedTone", preferences.getString("str_alert_tone_sel_key", ALERT_TONE_DEFAULT));
            if(FeatureFlags2.extendedSettingsSupported != false) {
                obj.put("messageAudioAlertEnabled", preferences.getBoolean("messageAudioAlertEnabled", MESSAGE_AUDIO_ALERT_DEFAULT));
                obj.put("messageSelectedTone", preferences.getString("str_msg_tone_sel_key", MESSAGE_TONE_DEFAULT));
                obj.put("geoFenceAudioAlertEnabled", preferences.getBoolean("geoFenceAudioAlertEnabled", GEOFENCE_AUDIO_ALERT_DEFAULT));
                obj.put("geoFenceSelectedTone", preferences.getString("str_geofence_tone_sel_key", GEOFENCE_TONE_DEFAULT));
            }
            obj.put("callVibrate",preferences.getBoolean("isVibrateCall", VIBRATE_CALL_DEFAULT));
            boolean lockScreenAction;
            // With lock-screen support on a device that is not a fake one, the stored value is
            // read with a false fallback under the SUI flag and true otherwise. Without support,
            // preset mode reports true without reading; otherwise one device model falls back to
            // true and others to false.
            if (AppInitManager.getInstance().isLockScreenSupported() && !DeviceSpecificConfiguration.isFakeDrxDevice()) {
                if(FeatureFlags2.suiSupported){
                    lockScreenAction = preferences.getBoolean("lock_screen_state", LOCK_SCREEN_STATE_DEFAULT);
                }else
                lockScreenAction = preferences.getBoolean("lock_screen_state", true);

            } else if (AppInitManager.presetMode) {
                lockScreenAction = true;
            } else {
                boolean lockScreenDefault = LOCK_SCREEN_STATE_DEFAULT;
                if (defaValue.equals("EVOLVE")) {
                    PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "Setting default lock screen state as true for Evolve");
                    lockScreenDefault = true;
                }
                lockScreenAction = preferences.getBoolean("lock_screen_state", lockScreenDefault);
            }
            obj.put("lockScreenAction", lockScreenAction);

            // Builds slotData from the three stored PTT slot strings, each with a hand-built
            // default JSON as fallback. A slot that fails to parse is skipped, so the array can
            // hold fewer than three entries and the later ones shift to lower indexes.
            if (DroidApiManager.getInstance().isPttKeySlotSupported()) {
                JSONArray jsonArr = new JSONArray();
                for (int index = 1; index <= 3; index++) {
                    try {
                        String defaultJson = null;
                        if(FeatureFlags2.pttSlotDefaultFixed){
                            defaultJson =  "{\"selectedAction\": \"5\"," + "\"slotId\": " + index + "," + "\"uri\": \"2\"}";
                        }else if (context.getPackageName().equals("com.example.radioptt") && !DeviceSpecificConfiguration.isTouchScreenSupported()) {
                            defaultJson =  "{\"selectedAction\": \"6\"," + "\"slotId\": " + index + "," + "\"uri\": \"NA\"}";
                        }else{
                            defaultJson =  "{\"selectedAction\": \"5\"," + "\"slotId\": " + index + "," + "\"uri\": \"2\"}";
                        }
                        JSONObject jsonObject = new JSONObject(
                                preferences.getString("ptt_key_db_id_" + index,
                                        defaultJson));

                        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "OTC json Object  "
                                + jsonObject.toString());
                        if(FeatureFlags2.pttSlotDefaultFixed && !AppState.currentActionType.equals(
                                    ActionType.ENUM_ACTION_NORMAL)) {
                            if (jsonObject.getString("selectedAction").equals("5")) {
                                jsonObject.put("selectedAction", "5");
                            }
                            jsonArr.put(jsonObject);
                        }else{
                            jsonArr.put(jsonObject);}
                        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "OTC json Array " + jsonArr.toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // The first entry decides the landing page: if its action equals the landing-page
                // action value, its uri selects a page, 1 to 6 as listed; "3", for example,
                // selects the group page. Any other uri leaves AppState.landingPage unchanged, and
                // a non-numeric uri such as "NA" throws and is ignored.
                if(FeatureFlags2.landingPageSupported){
                    try {
                        if (Integer.parseInt(jsonArr.getJSONObject(0).getString("selectedAction")) == ActionType.ENUM_ACTION_LANDING_PAGE.getValue()) {
                            int uri = Integer.parseInt(jsonArr.getJSONObject(0).getString("uri"));
                            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---------selected Action uri =" + uri);
                            switch (uri) {

                                case 1:
                                    AppState.landingPage = LandingPage.ENUM_LANDINGPAGE_HISTORY;
                                    break;
                                case 2:
                                    AppState.landingPage = LandingPage.ENUM_LANDINGPAGE_CONTACT;
                                    break;

                                case 3:
                                    AppState.landingPage = LandingPage.ENUM_LANDINGPAGE_GROUP;
                                    break;

                                case 4:
                                    AppState.landingPage = LandingPage.ENUM_LANDINGPAGE_FAV_CNT;
                                    break;

                                case 5:
                                    AppState.landingPage = LandingPage.ENUM_LANDINGPAGE_FAV_GRP;
                                    break;

                                case 6:
                                    AppState.landingPage = LandingPage.ENUM_LANDINGPAGE_MAP;
                                    break;
                                default:
                                    break;
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                obj.put("slotData",jsonArr);
            }



            // Quick contact data is reported only on the handset types the device configuration
            // names; a stored slot replaces the default object when present.
            if (DeviceSpecificConfiguration.isPttRadioHandsetOrCrossCarrierUv350()) {

                JSONArray jsonArr = new JSONArray();
                try {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("slotId", 1);
                    jsonObject1.put("selectedAction", "0");
                    jsonObject1.put("uri", "NA");

                    // The default object's string form is passed as fallback, so an absent key
                    // still yields the default slot.
                    jsonObject1 = new JSONObject(preferences.getString("quick_key_db_id", jsonObject1.toString()));
                    jsonArr.put(jsonObject1);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                obj.put("quickContactSlotData", jsonArr);
                obj.put("quickCntToggleEnabled", preferences.getBoolean("quickCntToggleEnabled", QUICK_CONTACT_TOGGLE_DEFAULT));
            }

            // Without XCAP the web access policy endpoints are reported; with XCAP the engine
            // fills its PTX configuration further down instead.
            if(FeatureFlags2.extendedSettingsSupported){
                if(!AppState.getInstance().isXcapEnabled()){
                    WebAccessPolicy policy = WebAccessPolicy.getInstance();
                    obj.put("cbPttUrl", policy.getPttUrl());
                    obj.put("cbPtxUrl", policy.getPtxUrl());
                    obj.put("cbPttDb", policy.getPttDb());
                    obj.put("cbPtxDb", policy.getPtxDb());
                    obj.put("cbPassword", "CB_PASSWORD_PLACEHOLDER");
                }
            }

            obj.put("cbPassword", "CB_PASSWORD_PLACEHOLDER");

            obj.put("autodownload", preferences.getBoolean("autodownload", AUTO_DOWNLOAD_DEFAULT));

            if(FeatureFlags2.callPrioritySupported){
                if (DroidApiManager.getInstance().isRadioType(3)
                        || DroidApiManager.getInstance().isRadioType(1)) {
                    obj.put("callpriority", preferences.getString("call_priority",CALL_PRIORITY_GSM_DEFAULT));
                } else {
                    obj.put("callpriority", preferences.getString("call_priority",CALL_PRIORITY_DEFAULT));
                }
            }
            if(FeatureFlags2.emergencyAlertSupported){
            obj.put("emergencyAlertTelUri",
                    PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new").getString(
                            "emergencyalertteluri", EMERGENCY_ALERT_TEL_URI_DEFAULT));
            }
            if(FeatureFlags2.pttKeyAssignSupported){
            obj.put("pttkeyuserassign",preferences.getString("ptt_key_user_assign", PTT_KEY_USER_ASSIGN_DEFAULT));
            obj.put("camerasupported", DeviceSpecificConfiguration.isCameraKeyAvailable());
            }
            if(FeatureFlags2.audioProfileSupported){
            // The fallback comes from getAudioProfile, which reads the same key with a null
            // default, so an unset key gives null here. Null, the literal "null" in any case and
            // empty strings are all reported as "0".
            String profile = preferences.getString("audio_profile",
                    SettingsManager2.getInstance().getAudioProfile());
            if (profile != null && !profile.equalsIgnoreCase("null")
                    && !TextUtils.isEmpty(profile)) {
                obj.put("audioprofile", profile);
            } else {
                obj.put("audioprofile", "0");
            }
            }

            if(FeatureFlags2.accessoryCompatibilitySupported)
            obj.put("accessorycompatibility", preferences.getString("accessory_compatibility", ACCESSORY_COMPATIBILITY_DEFAULT));


            // One device model falls back to background call mode on, matching setDefaultSettings.
            String backgroundCallMode = Build.MODEL;
            if (backgroundCallMode.equals("EVOLVE")) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "Setting default background mode as true for Evolve");
                obj.put("backgroundcallmode", preferences.getBoolean("backgroundCallMode", true));
            } else {
                obj.put("backgroundcallmode", preferences.getBoolean("backgroundCallMode", BACKGROUND_CALL_MODE_DEFAULT));
            }

            if(FeatureFlags2.suiSupported) {
                obj.put("SUITonePlay", isTonePlayEnabled());
                obj.put("SUILockScreen", isScreenLockEnabled());
            }

            obj.put("talkbackVersion",AppInitManager.talkbackVersion);
            if(FeatureFlags2.speedDialSupported){
            obj.put("speed_dial_capacity",AppState.getInstance().getSpeedDialCapacity());
            }

            if(AudioLoudnessManager.getInstance().isEnhanceAudioSupported()){
                obj.put("enhancedLoudness",getAudioEnhanceMode());
            }
            if(FeatureFlags2.extendedSettingsSupported) {
                if (AppState.getInstance().isXcapEnabled()) {
                    ((CdeInterface) ServiceRegistry
                            .getInstance().getInterface(
                                    InterfaceType.ENUM_CDE_INTERFACE)).fillPtxConfigInfo(obj);
                    // upgradestatus is the inverse of the stored XCAP activation flag.
                    obj.put("upgradestatus", !getXcapActivationStatus());
                    obj.put("StoredVersionNumberToUI", AppState.storedVersionNumber);
                    obj.put("CurrentVersionNumberToUI", String.valueOf(DroidApiManager.getInstance().getCurrentVersion()));
                    obj.put("sellLocationDisplacement", AppState.getInstance().getSellLocationDisplacement());
                    obj.put("backgroundSyncSupport",FeatureFlags2.backgroundSyncSupported);
                    obj.put("ptxQosSupported",FeatureFlags2.ptxQosSupported);
                }
            }

            obj.put("scantalkback", getScanTalkBackMode());
            obj.put("chnlAnnouncement", getChannelAnnouncementMode());
            obj.put("rockerSupportedDevice",DeviceSpecificConfiguration.isPttRockerIntentSupported());
            cde.fillStatusMessageConfig(obj);

            if(FeatureFlags2.discreteMdnSupported) {
            obj.put("discreteMdn",getDiscreteMdn());
            }

            boolean autoAnswerVideo = preferences.getBoolean("autoanswervideo", AUTO_ANSWER_VIDEO_DEFAULT);
            final int audioInteractionMode = preferences.getInt("audiointeractionmode", AUDIO_INTERACTION_MODE_DEFAULT);
            // Applies the stored dual-audio mode and the app state's video quality on a separate
            // thread, so the build does not wait on the video handler; failures there are only
            // printed.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        VideoCallHandler.getInstance().setDualAudioMode(audioInteractionMode);
                        VideoCallHandler.getInstance().setVideoQuality(AppState.getInstance().getVideoQuality());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }).start();
            boolean unconfirmedVideoPull = preferences.getBoolean("unconfirmedVideoPull", UNCONFIRMED_VIDEO_PULL_DEFAULT);
            obj.put("autoAnswerVideoCall", autoAnswerVideo);
            obj.put("audioInteractionPTTVideo", audioInteractionMode);
            obj.put("incomingVideoDisplayTimer", AppState.getInstance().getIncomingVideoDisplayTimer());
            obj.put("unconfirmedVideoPull", unconfirmedVideoPull);

            JSONObject cameraCapabilities = new JSONObject();
            // Preallocates eight native video source structures and hands their pointer array to a
            // source list for the native query to fill; the list's count then says how many were
            // filled.
            KN_VideoSource_Array videoArray = new KN_VideoSource_Array(
                    8);
            for (int i = 0; i < 8; i++) {
                videoArray.setitem(i, new KN_VideoSource());
            }
            SWIGTYPE_p_p__KN_VideoSource sources = videoArray
                    .cast();
            KN_VideoSourceList list = new KN_VideoSourceList();

            list.setSources(sources);

            SWIGTYPE_p__KN_ERROR p_KN_ERROR = CdeApi.new_KN_ERROR();
            // The native call reports its status through the error object allocated on the line
            // above, which is read back as an enum next.
            CdeApi.KN_GetSupportedSourcesForVideoCall(list, p_KN_ERROR);

            KN_ERROR enum_KN_ERROR = KN_ERROR.swigToEnum(CdeApi.get_enum_KN_ERROR(p_KN_ERROR));
            if (enum_KN_ERROR == KN_ERROR.KN_SUCCESS) {
                KN_VideoSource_Array kNVideoSourceArray = KN_VideoSource_Array
                        .frompointer(list.getSources());

                // This isCameraAvailable, nested in cameraCapabilities, is 1 when the query
                // returned at least one source; it is separate from the top-level
                // isCameraAvailable set later from the device configuration.
                if (list.getCount() > 0) {
                    cameraCapabilities.put("isCameraAvailable", 1);
                } else {
                    cameraCapabilities.put("isCameraAvailable", 0);
                }
                int backCam = 0;
                int frontCam = 0;
                for (int cntr = 0; cntr < list.getCount(); cntr++) {

                    KN_VideoSource videosource = kNVideoSourceArray
                            .getitem(cntr);
                    videosource.getName();
                    MC_VIDEO_SOURCE_POSITION position = videosource
                            .getPosition();
                    videosource.getSorceType();
                    // Each back or front source also marks that camera available on APIAgent;
                    // several sources at the same position still give just 1.
                    if (position.equals(MC_VIDEO_SOURCE_POSITION.MC_VIDEO_SOURCE_POSITION_BACK)) {
                        APIAgent.getInstance().setBackCameraAvailable();
                        backCam = 1;
                    }
                    if (position.equals(MC_VIDEO_SOURCE_POSITION.MC_VIDEO_SOURCE_POSITION_FRONT)) {
                        APIAgent.getInstance().setFrontCameraAvailable();
                        frontCam = 1;
                    }
                }
                cameraCapabilities.put("isBackCamAvailable", backCam);
                cameraCapabilities.put("isFrontCamAvailable", frontCam);
            } else {
                cameraCapabilities.put("isCameraAvailable", 0);
            }
            obj.put("cameraCapabilities",cameraCapabilities);

            // The engine adds its extra configuration only when video calls are supported.
            if (AppState.videoCallSupported) {
                cde.fillAbdgConfigInfo(obj);
            }

            obj.put("statusMessageRecipient",preferences.getString("statusMessageRecipient", STATUS_MESSAGE_RECIPIENT_DEFAULT));
            obj.put("statusMessagePreference",preferences.getString("statusMessagePreference", STATUS_MESSAGE_PREFERENCE_DEFAULT));

            obj.put("isCameraAvailable", DeviceSpecificConfiguration.hasCamera(context));
            obj.put("rememberLastCallEnable",isRememberLastCallEnabled());
            obj.put("rememberLastCallData",getRememberLastCallData());
            // Read through getIntSetting, which returns -1 rather than the default if context is
            // null.
            obj.put("smAlertMode", getIntSetting("smAlertMode",
                    SM_ALERT_MODE_DEFAULT.intValue()));
            obj.put("smDisplayType", getIntSetting("smDisplayType",
                    SM_DISPLAY_TYPE_DEFAULT.intValue()));
            obj.put("userprofile",AppState.getInstance().getUserProfile());

            obj.put("selectedChannelId",getSelectedChannelId());
            obj.put("selectedZoneId",getSelectedZoneId());
            jsonArray.put(obj);

            // the password is left out of the logged copy
            JSONObject jsonOb = new JSONObject(obj.toString());
            jsonOb.remove("cbPassword");

            JSONArray jArry = new JSONArray();
            jArry.put(jsonOb);
            // Set only after the object is complete, so an exception earlier in the build leaves
            // the flag untouched.
            AppState.getInstance().setSettingsDataSent(true);

            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "SettingsData: " + JsonSanitizer.toLogString(jArry));
            return jsonArray;

        } catch (Exception excep) {
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "Exception while fetching settingsData" + excep.getMessage());
            excep.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * Reports configured limits from the engine, group and calls interfaces as one object in a
     * one-element array; any failure, such as a missing interface, returns an empty array. The
     * first element of getMaxContactCounts is the public contact limit and the second the
     * corporate one.
     */
    public JSONArray getUsageInfo() {
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "getUSageInfo ");
        JSONArray usageArray = new JSONArray();
        JSONObject usage = new JSONObject();
        try {
            OperationResult subscriptionType = AppState.getInstance().getSubscriptionType();
            CdeInterface cde = (CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);
            int[] contactCounts = cde.getMaxContactCounts();
            int maxPublicContacts = contactCounts[0];
            int maxCorpContacts = contactCounts[1];
            int maxPublicGroups = cde.getMaxGroupCount(OperationResult.ENUM_SUBCRIPTION_TYPE_PUBLIC);
            int maxCorpGroups = cde.getMaxGroupCount(OperationResult.ENUM_SUBCRIPTION_TYPE_CORPORATE);
            int maxFavContacts = cde.getMaxFavouriteCount(FavouriteType.ENUM_FAVOURITE_CONTACT);
            int maxFavGroups = cde.getMaxFavouriteCount(FavouriteType.ENUM_FAVOURITE_GROUP);
            int maxPublicGroupMembers = ((GroupsInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_GROUPS_INTERFACE)).getMaxMembersLimit();
            int maxAdhocMembers = ((CallsInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CALLS_INTERFACE)).getMaxAdhocMembers();
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----------getUsageInfo()::MAX_CONFIGURED_DEVICE_CONTACTS: " + maxPublicContacts);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr",
                    "----------getUsageInfo()::MAX_CONFIGURED_CORPORATE_CONTACTS: " + maxCorpContacts);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----------getUsageInfo()::MAX_CONFIGURED_DEVICE_GROUPS: " + maxPublicGroups);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----------getUsageInfo()::MAX_CONFIGURED_CORPORATE_GROUPS: " + maxCorpGroups);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----------getUsageInfo()::MAX_CONFIGURED_FAV_CONTACTS: " + maxFavContacts);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----------getUsageInfo()::MAX_CONFIGURED_FAV_GROUPS: " + maxFavGroups);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr",
                    "----------getUsageInfo()::MAX_CONFIGURED_PUBLIC_GROUP_MEMBERS = " + maxPublicGroupMembers);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----------getUsageInfo()::MAX_CONFIGURED_ADHOC_MEMBERS = " + maxAdhocMembers);
            usage.put("subscriptiontype", subscriptionType.getValue());
            usage.put("maxpubliccontacts", maxPublicContacts);
            usage.put("maxcorpcontacts", maxCorpContacts);
            usage.put("maxpublicgroups", maxPublicGroups);
            usage.put("maxcorpgroups", maxCorpGroups);
            usage.put("maxfavcontacts", maxFavContacts);
            usage.put("maxfavgroups", maxFavGroups);
            usage.put("maxpublicgroupmembers", maxPublicGroupMembers);
            usage.put("maxadhocgroupmembers", maxAdhocMembers);
            usageArray.put(usage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return usageArray;
    }

    /**
     * Stored as an int; buildSettingsData reads it back, reports it as audioInteractionPTTVideo
     * and applies it to the video handler on a background thread.
     */
    public void setAudioInteractionType(int audiointeractionmode){
        if(context != null) {
            try {
                SharedPreferences preference = PrefsUtil.getPreferences(context,
                        context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit()
                        .putInt("audiointeractionmode", audiointeractionmode).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setAudioInteractionType : -------- set Value is---------- "+audiointeractionmode + "Comment is "+ isCommitSuccess);
            }catch (Exception e) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "-------- setAudioInteractionType failed ------");
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes autoanswervideo, reported by buildSettingsData as autoAnswerVideoCall; a null context
     * makes this a no-op.
     */
    public void setAutoAnswerVideoEnabled(boolean isPtxVideoCallAutoAnsEnable){
        if(context != null){
        try{
        SharedPreferences preference = PrefsUtil.getPreferences(context,
                context.getPackageName() + "_preferences_new");
        boolean isCommitSuccess = preference.edit()
                .putBoolean("autoanswervideo", isPtxVideoCallAutoAnsEnable).commit();
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setAutoAnswerVideoEnabled : -------- set Value is---------- "+isPtxVideoCallAutoAnsEnable + "Comment is "+ isCommitSuccess);
         } catch (Exception e) {
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "-------- setPtxAutoAnswerVideoEnabled failed ------");
        e.printStackTrace();
        }
        }
        }

    /**
     * Writes the unconfirmedVideoPull flag, which buildSettingsData reports under the same name.
     */
    public void setUnconfirmedVideoPull(boolean isUnconfirmedEnable){
        if(context != null){
        try{
        SharedPreferences preference = PrefsUtil.getPreferences(context,
                context.getPackageName() + "_preferences_new");
        boolean isCommitSuccess = preference.edit()
                .putBoolean("unconfirmedVideoPull", isUnconfirmedEnable).commit();
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setUnconfirmedVideoPull : -------- set Value is---------- "+isUnconfirmedEnable + "Comment is "+ isCommitSuccess);
         } catch (Exception e) {
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "-------- setUnconfirmedVideoPull failed ------");
        e.printStackTrace();
        }
        }
        }

    /**
     * Writes autodownload, whose unset default is AUTO_DOWNLOAD_DEFAULT (true).
     */
    public void setPtxAutoDownloadEnabled(boolean isEnabled) {
        if(context != null) {
            try {
                SharedPreferences preference = PrefsUtil.getPreferences(context,
                        context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit()
                        .putBoolean("autodownload", isEnabled).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setPtxAutoDownloadEnabled : -------- set Value is---------- " + isEnabled + "Comment is " + isCommitSuccess);
            } catch (Exception e) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "-------- setPtxAutoDownloadEnabled failed ------");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the raw stored timer index, 1 when unset, and 0 on a parse failure or missing
     * context; getNetworkLossTimer converts the same index into a duration.
     */
    public int getNetworkLossTimerId2() {
        int id =0;
        try {
            SharedPreferences prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            String errorKey = prefs.getString("networkTonesTimer", NETWORK_TONES_TIMER_DEFAULT);
            id = Integer.parseInt(errorKey);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "....getNetworkLossTimerId().." + id);
        }catch (Exception e) {
            e.printStackTrace();
        }

        return id;
    }

    /**
     * Combines the system ringer mode with the vibration and audible alert preferences. Context is
     * not checked and nothing is caught here, so a missing context throws to the caller.
     */
    public boolean isRingerAudible() {
        AudioManager manager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);

        int nativeRingerMode = manager.getRingerMode();
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "nativeRingerMode : " + nativeRingerMode);

        switch (nativeRingerMode) {
            // Silent mode reports false whatever the preferences say.
            case AudioManager.RINGER_MODE_SILENT:
                return false;
            case AudioManager.RINGER_MODE_VIBRATE:
                if (isAlertVibrationEnabled())
                    return true;
                return isAlertAudioEnabled();
            case AudioManager.RINGER_MODE_NORMAL:
                return isAlertVibrationEnabled();
        }

        // Ringer modes not listed above fall through to true.
        return true;
    }

    /**
     * Checks whether the alert audio may be played.
     */
    public boolean isAlertAudioPlayable() {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        int nativeRingerMode = manager.getRingerMode();
        AppState.getInstance();
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---------GlobalSettingsAgent.getSingletonObject().isPlayPreviewTone---------" + AppState.playPreviewTone);

        // Blocked when audible alerts are off or the ringer is not in normal mode, unless a
        // preview tone is being played; vibrate mode with the preview flag set still returns true.
        if (!isAlertAudioEnabled() || nativeRingerMode != AudioManager.RINGER_MODE_NORMAL) {
            AppState.getInstance();
            if(!AppState.playPreviewTone)
            {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---------Do not play alert audio---------");
                return false;
            }
        }
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---------Play alert audio---------");
        return true;
    }

    /**
     * Falls back to true on a failed read, the same as the unset default.
     */
    public synchronized boolean isAlertVibrationEnabled() {
        boolean enabled = true;
        try {
            SharedPreferences preferences = PrefsUtil.
                    getPreferences(context, context.getPackageName() + "_preferences_new");
            enabled = preferences.getBoolean("vibrate", VIBRATE_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "-----------Is alert vibration enabled: " + enabled + "-----------");
        return enabled;
    }

    /**
     * Writes vibrate, the key isAlertVibrationEnabled reads and buildSettingsData reports as
     * vibratealertenabled.
     */
    public void setVibrateAlertEnabled(boolean isEnabled) {
        if(context != null) {
            try {
                SharedPreferences preference = PrefsUtil.getPreferences(context,
                        context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit().putBoolean("vibrate", isEnabled).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setVibrateAlertEnabled : -------- set Value is---------- " + isEnabled + "Comment is " + isCommitSuccess);
            } catch (Exception e) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setVibrateAlertEnabled Failes --------");
                e.printStackTrace();
            }
        }
    }

    /**
     * Falls back to true on a failed read, the same as AUDIBLE_ALERT_DEFAULT.
     */
    public synchronized boolean isAlertAudioEnabled() {
        boolean enabled = true;
        try {
            SharedPreferences preferences = PrefsUtil.
                    getPreferences(context, context.getPackageName() + "_preferences_new");
            enabled = preferences.getBoolean("audiblealert", AUDIBLE_ALERT_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "-----------Is alert audio enabled: " + enabled + "-----------");
        return enabled;
    }

    /**
     * Writes audiblealert, the key isAlertAudioEnabled and isAlertAudioPlayable depend on.
     */
    public void setAudioAlertEnabled(boolean isEnabled) {
        if(context != null) {
            try {
                SharedPreferences preference = PrefsUtil.getPreferences(context,
                        context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit().putBoolean("audiblealert", isEnabled).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setAudioAlertEnabled : -------- set Value is---------- " + isEnabled + "Comment is " + isCommitSuccess);
            } catch (Exception e) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setAudioAlertEnabled Failed --------");
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses alertrepeat as an int; a non-numeric stored value or a missing context gives 0.
     */
    public synchronized int getAlertRepeat() {
        int id =0;
        try {
            SharedPreferences prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            String errorKey = prefs.getString("alertrepeat", ALERT_REPEAT_DEFAULT);
            id = Integer.parseInt(errorKey);
        }catch (Exception e) {
            e.printStackTrace();
        }

        return id;
    }

    /**
     * Decides whether a tone code plays: a fixed set of codes always plays, 17 and 20 follow the
     * incoming switch, 16 the free switch, 5 error/busy, 32 release and 9 grant acquired; any
     * other code returns false. A null tone throws before the try and reaches the caller.
     */
    public boolean isInCallTonesEnabled(Long tone){
        Integer tones = tone.intValue();
        boolean inCallTonesSettings = false;
        try {
            SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            switch (tones) {
                case 4:
                case 39:
                case 40:
                case 41:
                case 51:
                case 52:
                case 55:
                case 56:
                case 57:
                case 64:
                case 65:
                     inCallTonesSettings = true;
                    break;
                case 17:
                case 20:
                    inCallTonesSettings = preference.getBoolean("incoming",INCOMING_TONE_DEFAULT);
                    break;
                case 16:
                    inCallTonesSettings = preference.getBoolean("free", FREE_TONE_DEFAULT);
                    break;
                case 5:
                    inCallTonesSettings = preference.getBoolean("errorbusy",ERROR_BUSY_TONE_DEFAULT);
                    break;
                case 32:
                    inCallTonesSettings = preference.getBoolean("release",RELEASE_TONE_DEFAULT);
                    break;
                case 9:
                    inCallTonesSettings = preference.getBoolean("grantAcquired",GRANT_ACQUIRED_TONE_DEFAULT);
                    break;

            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "-----------getInCallTonesSettings() : " + inCallTonesSettings + "-----------");
        return inCallTonesSettings;

    }

    /**
     * Stores a boolean under whatever key the caller names, so the key must be one
     * isInCallTonesEnabled reads (incoming, free, errorbusy, release, grantAcquired) to change any
     * tone. Returns the commit result, false on failure.
     */
    public synchronized boolean setInCallTonesSettings(String calltone,boolean callToneValue) {
        boolean isSetInCallTones = false;
        try {

            SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            isSetInCallTones = preference.edit().putBoolean(calltone, callToneValue).commit();

        } catch (Exception e) {
            PocLogger.logDebug("com.fenmezo.ui.util.SettingsMgr","-----------SetInCallTonesSettings(): Error in reading shared preference", e);
        }
        return isSetInCallTones;
    }

    /**
     * Decides whether a network tone code plays from the stored network tone state, whose unset
     * fallback is "0" when app state marks network tones default-off and "1" otherwise. A null
     * tone throws before the try; a non-numeric stored state is caught and gives false.
     */
    public boolean getNetworkTonesEnabled(Long tone){
        Integer tones = tone.intValue();
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "-----------getNetworkTones() tone: " + tones + "-----------");
        boolean inCallTonesSettings = false;
        try {
            SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            int networkStateInfo;
            if(AppState.getInstance().isNetworkToneDefault()) {
                networkStateInfo = Integer.parseInt(preference.getString("networkTones", "0"));
            }else{
                networkStateInfo = Integer.parseInt(preference.getString("networkTones", NETWORK_TONES_DEFAULT));
            }
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "-----------getNetworkTones() networkStateInfo: " + networkStateInfo + "-----------");
            // Codes 53 and 33 play only in state 1; code 4 plays in states 0 and 1, and in state 2
            // only when the device disallows the network loss tone; code 22 plays in states 0 and
            // 1; every other code returns false.
            switch (tones) {
                case 53:
                    if(networkStateInfo == 1){
                        inCallTonesSettings = true;
                    }
                    break;
                case 33:
                    if(networkStateInfo == 1){
                        inCallTonesSettings = true;
                    }
                    break;
                case 4:
                    if(networkStateInfo == 0 || networkStateInfo == 1)
                        inCallTonesSettings = true;
                    else {
                        if (networkStateInfo == 2) {
                            if (!DroidApiManager.getInstance().isNetworkLossToneAllowed())
                                inCallTonesSettings = true;
                        }
                    }
                    break;
                case 22:
                    if(networkStateInfo == 0 || networkStateInfo == 1){
                        inCallTonesSettings = true;
                    }
                    break;
            }
        }catch (Exception ex){
            ex.printStackTrace();
            inCallTonesSettings = false;
        }
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "-----------getInCallTonesSettings() : " + inCallTonesSettings + "-----------");
        return inCallTonesSettings;
    }


    /**
     * Stores the network tone state string. When refreshStatus is false it also asks APIAgent to
     * refresh network tones, so pass true to store without a refresh. Returns the commit result.
     */
    public synchronized boolean setNetworkInfo(String type,boolean refreshStatus) {
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "-----------setNetworkInfo():---Value---" + type);
        boolean isSetNetworkInfo = false;
        try {

            SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            isSetNetworkInfo = preference.edit().putString("networkTones", type).commit();
            if (!refreshStatus)
                APIAgent.getInstance().refreshNetworkTones();
        } catch (Exception e) {
            PocLogger.logDebug("com.fenmezo.ui.util.SettingsMgr","-----------setNetworkInfo(): Error in reading shared preference", e);
        }
        return isSetNetworkInfo;
    }

    public int getCurrentNetworkTone(){
        // 2 is returned when the value cannot be read or parsed. getNetworkTonesState uses 3 for
        // the same failure, so the two methods give different values when the read fails.
        int currentNetworkInfo = 2;
        try{
            SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            String networkStateInfo = preference.getString("networkTones", NETWORK_TONES_DEFAULT);

            currentNetworkInfo = Integer.parseInt(networkStateInfo);
        }catch (Exception e) {
            PocLogger.logDebug("com.fenmezo.ui.util.SettingsMgr", "-----------getCurrentNetworkTone(): Error in reading shared preference", e);
            currentNetworkInfo = 2;
        }
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "-----------getCurrentNetworkTone() : " + currentNetworkInfo + "-----------");
        return currentNetworkInfo;
    }
    /**
     * Unlike getNetworkTonesEnabled, the unset fallback here is always NETWORK_TONES_DEFAULT, not
     * the app-state "0".
     */
    public int getNetworkTonesState(){
        int networkStateInfo = 3;
        try{
            SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            networkStateInfo = Integer.parseInt(preference.getString("networkTones", NETWORK_TONES_DEFAULT));
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "-----------getNetworkTonesState() networkStateInfo: " + networkStateInfo + "-----------");
        }catch (Exception e) {
            e.printStackTrace();
        }
        return networkStateInfo;
    }

    /**
     * Maps the stored index through a table, 0 to 0, 1 to 10, 2 to 30 and 3 to 60; any other
     * integer passes through unchanged, so "45" gives 45. A non-numeric value or missing context
     * leaves 0.
     */
    public int getNetworkLossTimer() {
        int milliSeconds = 0;
        try {
            SharedPreferences prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            String timer = prefs.getString("networkTonesTimer", NETWORK_TONES_TIMER_DEFAULT);
            int id = Integer.parseInt(timer);
            switch (id) {
                case 0:
                    milliSeconds = 0;
                    break;
                case 1:
                    milliSeconds = 10;
                    break;
                case 2:
                    milliSeconds = 30;
                    break;
                case 3:
                    milliSeconds = 60;
                    break;
                default:
                    milliSeconds = id;
                    break;
            }
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "....getNetworkLossTimer().." + milliSeconds);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return milliSeconds;
    }

    /**
     * Same refresh rule as setNetworkInfo: false triggers a network tone refresh after storing;
     * returns the commit result.
     */
    public synchronized boolean setNetworkLossTimer(String value,boolean refreshTag) {
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "-----------setNetworkLossTimer():---Value---" + value);
        boolean isSetNwLossTimesupported = false;
        try {
            SharedPreferences pref = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            isSetNwLossTimesupported = pref.edit().putString("networkTonesTimer", value).commit();
            if(!refreshTag)
                APIAgent.getInstance().refreshNetworkTones();
        } catch (Exception e) {
            PocLogger.logDebug("com.fenmezo.ui.util.SettingsMgr","-----------setNetworkLossTimer(): Error in reading shared preference", e);
        }

        return isSetNwLossTimesupported;
    }

     /**
      * Parses contactssorting as an int; an unparsable value or missing context gives 0.
      */
     public synchronized int getContactSortType() {
        int sortOrder =0;
        try {
            SharedPreferences prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            String errorKey = prefs.getString("contactssorting", CONTACT_SORTING_DEFAULT);
            sortOrder = Integer.parseInt(errorKey);
        }catch (Exception e) {
            e.printStackTrace();
        }

        return sortOrder;
    }

    /**
     * Stores the sort type as given; getContactSortType parses it later, so a non-numeric value
     * reads back as 0.
     */
    public void setContactSortType(String sortType) {
        if(context != null) {
        try {
        SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
        boolean isCommitSuccess = preference.edit().putString("contactssorting", sortType).commit();
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setContactSortType : -------- set Value is---------- " + sortType + "Comment is " + isCommitSuccess);
	} catch (Exception e) {
		PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setContactSortType Failed -----");
		e.printStackTrace();
            }
        }
    }


    /**
     * This function is to check whether BGC dialog to be shown or not on
     * reference of preference in settings Ui
     *
     * @return displayEnabled
     */
    public synchronized boolean isBgcDialogEnabled() {
        // A failed read returns true, matching BGC_DIALOG_DEFAULT.
        boolean displayEnabled = true;
        try {
            SharedPreferences pref = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            displayEnabled = pref.getBoolean("bgcdialogenabled", BGC_DIALOG_DEFAULT);
        }catch(Exception e) {
            e.printStackTrace();
        }
        return displayEnabled;
    }
    /**
     * Writes bgcdialogenabled, which setBGCConfirmPopup reads back to confirm the change.
     */
    public void setBgcDialogEnabled(boolean isEnabled) {
        if(context != null) {
        try {
        SharedPreferences preference = PrefsUtil
                .getPreferences(context,
                        context.getPackageName() + "_preferences_new");
        boolean isCommitSuccess = preference.edit()
                .putBoolean("bgcdialogenabled", isEnabled).commit();
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- isSetBgcenableSupport : -------- set Value is---------- "
                + isEnabled + "Comment is " + isCommitSuccess);
    } catch (Exception e) {
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- isSetBgcEnableSupport Failed -----");
        e.printStackTrace();
          }
        }
    }

    /**
     * Stores whether PTX VMF is on or off.
     *
     * @param isEnabled
     */
    public void setVmfSupportEnabled(boolean isEnabled) {
        if(context != null) {
            try {
            SharedPreferences preference = PrefsUtil.getPreferences(context,
                    context.getPackageName() + "_preferences_new");
            // Written as vmfsupportenabled, the key isVmfSupportEnabled and setVMFConfirmPopup
            // read back.
            boolean isCommitSuccess = preference.edit()
                    .putBoolean("vmfsupportenabled", isEnabled).commit();
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- isSetVmfEnabledSupport : -------- set Value is---------- "+ isEnabled + "Comment is " + isCommitSuccess);
        } catch (Exception e) {
		PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- isSetVmfEnaledSupport Failed -----");
		e.printStackTrace();
            }
        }
    }

    /**
     * Reported by buildSettingsData as vmfToneMode when in-call tones are supported; a failed read
     * gives false although the unset default is true.
     */
    public boolean isVmfTonePlayMode(){
        boolean isTonePlay = false;
        try {
            SharedPreferences preferences = PrefsUtil.
                    getPreferences(context, context.getPackageName() + "_preferences_new");
            isTonePlay = preferences.getBoolean("vmfTonePlay", VMF_TONE_PLAY_DEFAULT);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "....getVMFTonePlayMode.." + isTonePlay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTonePlay;
    }

    /**
     * Writes vmfTonePlay, which setDefaultSettings resets only when in-call tones are supported.
     */
    public void setVmfTonePlayMode(boolean tonePlay) {
        if(context != null) {
        try {
        SharedPreferences preference = PrefsUtil
                .getPreferences(context,
                        context.getPackageName() + "_preferences_new");
        boolean isCommitSuccess = preference.edit()
                .putBoolean("vmfTonePlay", tonePlay).commit();
			PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setVMFTonePlayMode >> Is enabled = " + tonePlay
                + "; Is commit success = " + isCommitSuccess);
                 }catch (Exception ex) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "------------ setVMFTonePlayMode Failed-----");
                ex.printStackTrace();
              }
            }
    }

	/**
	 * Returns an empty string both when the key is unset and when reading fails.
	 */
	public String getLoggerPath() {
		String loggerPath = "";
		try {
			SharedPreferences prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
			loggerPath = prefs.getString("logger_path", "");
			PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----- getLoggerPath(). loggerPath = " + loggerPath);
		} catch (Exception e) {
			PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "Exception in getLoggerPath:" + e.getMessage());
		}
		return loggerPath;
	}

    /**
     * Parses the emergency alert tone play mode; an unparsable value or missing context gives 0.
     */
    public synchronized int getEmergencyTonePlayMode() {
        int tonePlay = 0;
        try {
            SharedPreferences prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            String tonePlayMode =prefs.getString("emrg_alert_toneplay_mode", EMERGENCY_TONE_PLAY_MODE_DEFAULT);
            tonePlay =Integer.parseInt(tonePlayMode) ;
        }catch (Exception e) {
            e.printStackTrace();
        }
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "Emergency tone play mode : " + tonePlay);
        return tonePlay;
    }

    /**
     * Stores the mode string unvalidated; getEmergencyTonePlayMode parses it, so a non-number
     * reads back as 0.
     */
    public void setEmrgTonePlayMode(String mode) {
        if(context != null) {
            try {
            SharedPreferences pref = PrefsUtil.getPreferences(context,
                    context.getPackageName() + "_preferences_new");
            boolean isCommitSuccess = pref.edit()
                    .putString("emrg_alert_toneplay_mode", mode).commit();
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- isSetEmrgTonePlayModeSet : -------- set Value is---------- "+ mode + "Comment is "+ isCommitSuccess);
        }catch (Exception e){
		PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- isSetEmrgTonePlayModeSet Failed -----");
		e.printStackTrace();
              }
            }
    }

    /**
     * Same parsing rule as the emergency mode: 0 when unset-default "0", unparsable or unreadable.
     */
    public synchronized int getMcaTonePlayMode() {
        int tonePlay =0;
        try {

            SharedPreferences prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            String tonePlayMode = prefs.getString("mca_toneplay_mode",MCA_TONE_PLAY_MODE_DEFAULT);
            tonePlay =Integer.parseInt(tonePlayMode) ;

        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

        return tonePlay;
    }

    /**
     * A failure here is logged without a stack trace.
     */
    public void setMcaTonePlayMode(String mode) {
        if(context != null) {
            try {
                SharedPreferences pref = PrefsUtil.getPreferences(
                        context,
                        context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = pref.edit()
                        .putString("mca_toneplay_mode", mode).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- isSetMcaTonePlayModeSet : -------- set Value is---------- "+ mode + "Comment is "+ isCommitSuccess);
            }catch (Exception e){
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- isSetMcaTonePlayModeSet Failed -----");
            }
        }
    }

    /**
     * Parses ipa_toneplay_mode; 0 when the value cannot be parsed or read.
     */
    public synchronized int getIpaTonePlayMode() {
        int tonePlay=0;

        try {

            SharedPreferences prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            String tonePlayMode =prefs.getString("ipa_toneplay_mode", IPA_TONE_PLAY_MODE_DEFAULT);
            tonePlay =Integer.parseInt(tonePlayMode) ;

        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

        return tonePlay;
    }

    public void setIpaTonePlayMode(String mode) {
        if(context != null) {
            try {
                SharedPreferences prefs = PrefsUtil.getPreferences(
                        context,
                        context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = prefs.edit()
                        .putString("ipa_toneplay_mode", mode).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- isSetIpaTonePlayModeSet : -------- set Value is---------- "+ mode + "Comment is "+ isCommitSuccess);
            }catch (Exception e){
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- isSetIpaTonePlayModeSet Failed -----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the key is unset, while buildSettingsData falls back to
     * ACCESSORY_COMPATIBILITY_DEFAULT for the same key.
     */
    public String getAccessoryCompatibility() {

        String accessoryCompatibility = null;
        try {
            SharedPreferences pref = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            accessoryCompatibility = pref.getString("accessory_compatibility", null);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----------- ACCESSOTY_COMPATIBILITY : " + accessoryCompatibility + "-----------");
        }catch (Exception e) {
            e.printStackTrace();
        }
        return accessoryCompatibility;
    }

    public void setAccessoryCompatibility(String mode) {
        try {
            PocLogger.logVerbose("TAG", "Accessory compatibility mode:" + mode);
            SharedPreferences.Editor editor = PrefsUtil.getPreferences(context,
                    context.getPackageName() + "_preferences_new").edit();
            editor.putString("accessory_compatibility", mode);
            editor.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes any string under any caller-chosen key in the shared file, so it can overwrite keys
     * that other methods here own.
     */
    public void putStringSetting(String key, String value) {
        try {
            PocLogger.logVerbose("TAG", "Accessory compatibility mode:" + value);
            PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new").edit().putString(key, value).commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Derives a three-step volume class from the current stream volume, using the Bluetooth SCO
     * stream when audio is routed to Bluetooth and the Bluetooth setting is on, else the device's
     * default stream. The percentage uses integer division; up to 40 gives 3, up to 70 gives 2,
     * above gives 1. For 7 of 15 the percentage is 46, so 2 is returned. A zero maximum or any
     * other failure leaves -1.
     */
    public final int getDefaultVolumeFromNonLex(){
        int percent = -1;
        int volumeType = -1;
        try {
            int streamType = -1;
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (AudioRouteController.getInstance(context).getActiveRoutingDevice().equals(AudioRouteController.AudioRoute.ENUM_ROUTE_TO_BT) && getInstance().isBluetoothEnabled()) {
                streamType = AudioManager.STREAM_BLUETOOTH_SCO;
            } else {
                streamType = DeviceSpecificConfiguration.getDefaultAudioStream();
            }
            int streamMaxValue = audio.getStreamMaxVolume(streamType);
            int streamValue = audio.getStreamVolume(streamType);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "getDefaultVolumeFromNonLex()"
                    + " streamType " + streamType
                    + " streamMaxValue " + streamMaxValue
                    + " streamValue " + streamValue);
            percent = (streamValue * 100) / streamMaxValue;
            if (percent <= 40) {
                volumeType = 3;
            } else if (percent <= 70) {
                volumeType = 2;
            } else {
                volumeType = 1;
            }
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "getDefaultVolumeFromNonLex()"
                    + " volumeType " + volumeType
                    + " value " + percent
                    + " IN_CAL_TONE_VALUE_NON_LEX " + AppState.inCallToneValueNonLex);
        } catch (Exception e) {
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----- getDefaultVolumeFromNonLex() >> Error! " + e.getMessage());
            e.printStackTrace();
        }
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----- getDefaultVolumeFromNonLex() >> volumeType = " + volumeType + "-----");
        return volumeType;
    }

    /**
     * Reads the int stored under count, 0 when unset or unreadable.
     */
    public int getCallCount() {
        int countValue=0;
        try {
        SharedPreferences preference = PrefsUtil
                .getPreferences(context,
                        context.getPackageName() + "_preferences_new");
        countValue= preference.getInt("count", 0);
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----Getcount : -------- getcount---------- "+ countValue);
    } catch (Exception ex) {
        ex.printStackTrace();
    }
        return countValue;
    }

    /**
     * Tablets read the level from a global system setting found by reflection; other devices use
     * the stored level, or one derived from the current stream volume.
     */
    public int getInCalToneVolumeLevel(){
        if(DeviceSpecificConfiguration.isTablet())
            return getLexInCalToneVolumeLevel();
        else
            return getNonLexInCalToneVolumeLevel();
    }

    /**
     * The derived level is computed first even when a stored level exists, because it is the
     * getInt fallback; with a null context the derivation itself fails and -1 comes back.
     */
    public final int getNonLexInCalToneVolumeLevel(){
        int level = getDefaultVolumeFromNonLex();
        if (context != null) {
            try {
                SharedPreferences pref = PrefsUtil.getPreferences(context,
                        context.getPackageName() + "_preferences_new");
                level = pref.getInt("ictVolumeLevel", level);
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----- getNonLexInCalToneVolumeLevel() level = " + level);
            } catch (Exception e) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----- getNonLexInCalToneVolumeLevel(). Error => -----" + e.getMessage());
                e.printStackTrace();
            }
        }
        return level;
    }
    /**
     * Tablets adjust the system stream step by step instead of storing; other devices store
     * ictVolumeLevel, which getNonLexInCalToneVolumeLevel prefers over the derived value.
     */
    public void setInCalToneVolumeLevel(int level) {
        if (context != null) {
            try {
                if(DeviceSpecificConfiguration.isTablet())
                    setLexInCalToneVolumeLevel(level);
                else {
                    SharedPreferences pref = PrefsUtil.getPreferences(context,
                            context.getPackageName() + "_preferences_new");
                    boolean isCommitSuccess = pref.edit().putInt("ictVolumeLevel", level).commit();
                    PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr","----- setInCalToneVolumeLevel() level = " + level + ", isCommitSuccess = " + isCommitSuccess);
                }
            } catch (Exception e) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----- setInCalToneVolumeLevel(). Failed -----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Finds a STREAM_MCT constant on AudioManager by reflection, compares the requested level with
     * getLexInCalToneVolumeLevel and issues one stream adjustment per level of difference,
     * sleeping 100 ms after each. A difference of 3 blocks the caller about 300 ms while holding
     * this instance's lock; equal levels do nothing. Where the field is absent, reflection throws
     * and nothing is adjusted.
     */
    public final synchronized void setLexInCalToneVolumeLevel(int usrvolumeLevel){
        try {
            AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            Field f_MCT = mAudioManager.getClass().getDeclaredField("STREAM_MCT");
            // Field.get ignores its argument for a static field, so passing the class object here
            // is enough.
            Integer streamType = (Integer) f_MCT.get(mAudioManager.getClass());
            SettingsManager2 settingsManager2 = getInstance();
            int  originalLevel = settingsManager2.getLexInCalToneVolumeLevel();
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr","setLexInCalToneVolumeLevel()"
                    + " STREAM_MCT streamType value " + streamType
                    + " usrvolumeLevel " + usrvolumeLevel
                    + " originalLevel " + originalLevel);
            if (usrvolumeLevel > originalLevel){
                int numberOfTimes = usrvolumeLevel - originalLevel;
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr","setLexInCalToneVolumeLevel numberOfTimes " + numberOfTimes);
                while(numberOfTimes > 0){
                    mAudioManager.adjustSuggestedStreamVolume(AudioManager.ADJUST_LOWER,
                            streamType, 0);
                    PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "setLexInCalToneVolumeLevel ADJUST_LOWER called");
                    Thread.sleep(100);
                    numberOfTimes--;
                }
            } else if (usrvolumeLevel < originalLevel){
                int numberOfTimes = originalLevel - usrvolumeLevel;
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "setLexInCalToneVolumeLevel numberOfTimes " + numberOfTimes);
                while(numberOfTimes > 0){
                    mAudioManager.adjustSuggestedStreamVolume(AudioManager.ADJUST_RAISE,
                            streamType, 0);
                    PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "setLexInCalToneVolumeLevel ADJUST_RAISE called");
                    Thread.sleep(100);
                    numberOfTimes--;
                }
            }
        } catch (Exception e){
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----- setLexInCalToneVolumeLevel() >> Error! "
                    + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * The setting's name is itself read by reflection from a MISSION_CRITICAL_TONE field on
     * Settings.Global. A missing field or an unset setting both give -1. Only reflection failures
     * are caught, so a null context throws to the caller.
     */
    public final int getLexInCalToneVolumeLevel(){
        int volumeLevel = -1;
        String streamName = null;
        try {
            Field f_MISSION_CRITICAL_TONE = Settings.Global.class.getDeclaredField("MISSION_CRITICAL_TONE");
            streamName = (String) f_MISSION_CRITICAL_TONE.get(Settings.Global.class);
            volumeLevel = Settings.Global.getInt(context.getContentResolver(), streamName, -1);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "getLexInCalToneVolumeLevel() volumeLevel "
                    + volumeLevel
                    + " streamName " + streamName);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "getLexInCalToneVolumeLevel() " + e.getMessage());
            e.printStackTrace();
        }
        return volumeLevel;
    }

    /**
     * Returns "NA" when unset, the same marker setDefaultSettings writes, and null when reading
     * fails.
     */
    public String getSelectedRingPath(){
        String ringerName = null;

        try {

            SharedPreferences prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            ringerName = prefs.getString("selectedRingPath","NA");

        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

        return ringerName;
    }

    /**
     * Same as getSelectedRingPath for the message ring path: "NA" when unset, null on failure.
     */
    public String getSelectedRingPathMsg(){
        String ringerName = null;

        try {

            SharedPreferences prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            ringerName = prefs.getString("selectedRingPathMsg","NA");

        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

        return ringerName;
    }

    /**
     * Stores the ring path string, which setDefaultSettings later resets to "NA".
     */
    public void setSelectedRingPath(String name) {
        try {

            SharedPreferences prefs = PrefsUtil.getPreferences(
                    context,
                    context.getPackageName() + "_preferences_new");
            prefs.edit().putString("selectedRingPath",name).commit();

        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setSelectedRingPathMsg(String name) {
        try {

            SharedPreferences prefs = PrefsUtil.getPreferences(
                    context,
                    context.getPackageName() + "_preferences_new");
            prefs.edit().putString("selectedRingPathMsg",name).commit();

        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns "0" both when unset, through ALERT_TONE_DEFAULT, and when reading fails.
     */
    public String getSelectedAlertTone() {
        String toneName;
        try {
            SharedPreferences prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            toneName = prefs.getString("str_alert_tone_sel_key", ALERT_TONE_DEFAULT);
        } catch (Exception ex) {
            ex.printStackTrace();
            toneName = "0";
        }
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----------- alert selected : " + toneName + "-----------");
        return toneName;
    }

    public void setSelectedAlertTone(String name) {
        try {
            SharedPreferences prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            prefs.edit().putString("str_alert_tone_sel_key", name).commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes scanModeSelectedGroupId, reported unchanged in buildSettingsData and accepted back by
     * saveSettings.
     */
    public void setScanModeSelectedGroupId(String value){
        if(context !=null){
            try {
                SharedPreferences preference = PrefsUtil
                        .getPreferences(context,
                                context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit()
                        .putString("scanModeSelectedGroupId",value).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- scanModeSelectedGroupId() : -------- set Value is---------- "+ value + "Comment is "+ isCommitSuccess);
            }catch (Exception e){
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- scanModeSelectedGroupId() Failed -----");
                e.printStackTrace();
            }
        }
    }

    /**
     * The flag lives in preferences, so it persists across restarts of the app.
     */
    public boolean isRotaryDataSentToUi() {
        boolean isScanModeGroupSet = false;
        try {
            SharedPreferences preferences = PrefsUtil.
                    getPreferences(context, context.getPackageName() + "_preferences_new");
            isScanModeGroupSet = preferences.getBoolean("is_rotary_knobData_sent", false);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "....isRotaryDataSentToUI.." + isScanModeGroupSet);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isScanModeGroupSet;
    }

    public void setRotaryDataSentToUi(boolean value) {
        if(context !=null){
            try {
                SharedPreferences preference = PrefsUtil
                        .getPreferences(context,
                                context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit()
                        .putBoolean("is_rotary_knobData_sent", value).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setRotaryDataSentToUI >> Is = " + isCommitSuccess);
            }catch (Exception e){
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "------------ setRotaryDataSentToUI save Failed-----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Availability comes from AppState, not from preferences; isAutoStartEnabled gives the stored
     * choice.
     */
    public synchronized boolean isAutoStartAvailable() {
        return AppState.getInstance().isAutoStartAvailable();
    }

    /**
     * Uses the same model-based fallback as setDefaultSettings; false when reading fails.
     */
    public synchronized boolean isAutoStartEnabled() {
        boolean enabled = false;
        try {
            SharedPreferences preferences = PrefsUtil.
                    getPreferences(context, context.getPackageName() + "_preferences_new");
            boolean defaultValue = AUTO_START_DEFAULT;
            String defVal = Build.MODEL;

            enabled = preferences.getBoolean("autostart",
                    defVal.equals("sq80x") || defVal.contains("VanGogh") ? false : defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enabled;
    }

    public void setAutoStart(boolean value){
        if(context !=null){
            try {
                SharedPreferences preference = PrefsUtil
                        .getPreferences(context,
                                context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit()
                        .putBoolean("autostart", value).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setAutoStart : -------- set Value is---------- "+ value + "Comment is "+ isCommitSuccess);
            }catch (Exception e){
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "-------- setAutoStart failed ------");
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns -1 without a context. The unset fallback is PRIVACY_MODE_DEFAULT ("1") only when the
     * device configuration asks for it and "0" otherwise; a non-numeric stored value yields 1.
     */
    public synchronized int getPrivacyMode() {
        if (context == null) {
            return -1;
        }
        int privacyMode;
        try {
            SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            privacyMode = !DeviceSpecificConfiguration.usesPrivacyModeDefault() ? Integer.parseInt(preference.getString("privacymode", "0"))
                    : Integer.parseInt(preference.getString("privacymode", PRIVACY_MODE_DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            privacyMode = 1;
        }
        return privacyMode;
    }

    /**
     * Besides storing, a value without "1" resets the speaker preference, the sound player resyncs
     * native volume to the UI, a value containing "2" raises AppState.privacyModeChanged, and
     * during an active call with the SUI flag on and the audio route unlocked the route is
     * re-applied. These are substring tests, so "12" counts as containing both. A null value
     * throws after the commit and skips the rest.
     */
    public void setPrivacyMode(String value) {
        if(context !=null){
            try {
                SharedPreferences preference = PrefsUtil
                        .getPreferences(context, context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit().putString("privacymode", value).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "setPrivacyMode() >> set Value = "+ value + "; Is commit success? " + isCommitSuccess);
                if(!(value.contains("1"))){
                    SpeakerSettingsManager.getInstance().resetSpeakerPref();
                }
                SoundPlayer.getInstance(context).updateNativeVolumeToUi();
                if(value.contains("2")){
                    AppState.privacyModeChanged = true;
                }
                if (FeatureFlags2.suiSupported && !APIAgent.isAudioRouteLocked() && AppState.callActive) {
                    AudioRouteController.getInstance(context).setRouteAudio();
                }
            }catch(Exception e){
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "setPrivacyMode() >> Failed! " + e.getMessage());
                e.printStackTrace();
            }
        } else
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "setPrivacyMode() >> Failure! Application context is null...");
    }

    /**
     * Returns "en" when unset and an empty string when reading fails.
     */
    public synchronized String getCurrentLanguage() {
        String defaultCurrentLanguage = "";
        try {
            SharedPreferences preference = PrefsUtil
                    .getPreferences(context,
                            context.getPackageName() + "_preferences_new");
            defaultCurrentLanguage = preference.getString("set_Current_Language", "en");
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setCurrentLanguage defaultCurrentLanguage -----" + defaultCurrentLanguage);
        } catch (Exception e2) {
            e2.printStackTrace();
            defaultCurrentLanguage = "";
        }
        return defaultCurrentLanguage;
    }

    public void setCurrentLanguage(String value) {
        if(context !=null){
            try {
                SharedPreferences preference = PrefsUtil
                        .getPreferences(context,
                                context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit()
                        .putString("set_Current_Language", value).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setCurrentLanguage : -------- set Value is---------- "+ value + "Comment is "+ isCommitSuccess);
            }catch (Exception e){
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setCurrentLanguage Failed -----");
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns false both when unset and when reading fails.
     */
    public synchronized boolean isBluetoothEnabled() {
        boolean isBtEnabled = false;
        try {
            SharedPreferences preferences = PrefsUtil.getPreferences(context,context.getPackageName() + "_preferences_new");
            isBtEnabled = preferences.getBoolean("bluetoothcontrolkey", BLUETOOTH_CONTROL_DEFAULT);
        } catch (Exception e) {
            PocLogger.logDebug("com.fenmezo.ui.util.SettingsMgr","-----------isBTEnabled(): Error in reading shared preference",e);

        }

        return isBtEnabled;
    }

    /**
     * Speaker settings are told only when the commit succeeded; the audio route is re-applied
     * under the same conditions as in setPrivacyMode, whether or not the commit succeeded.
     */
    public void setBluetoothEnabled(boolean isEnabled) {
        if (context != null) {
            try {
                SharedPreferences preference = PrefsUtil.getPreferences(context,
                        context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit()
                        .putBoolean("bluetoothcontrolkey", isEnabled).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr","---- setBluetoothEnabled() >> Is Bt enabled = " + isEnabled + "; Is comment success = "+ isCommitSuccess);
                if (isCommitSuccess) {
                    SpeakerSettingsManager.getInstance().onBtSettingChanged();
                }
                if (FeatureFlags2.suiSupported && !APIAgent.isAudioRouteLocked() && AppState.callActive) {
                    AudioRouteController.getInstance(context).setRouteAudio();
                }
            } catch (Exception ex) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "------------ setBluetoothEnabled Failed-----");
                ex.printStackTrace();
            }
        }
    }

    /**
     * Stored under a dotted key name; getBwcDeviceAddress reads it back.
     */
    public void setBwcDeviceAddress(String address) {
        if (context != null) {
            try {
                SharedPreferences preference = PrefsUtil.getPreferences(context,
                        context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit()
                        .putString("com.fenmezo.bwc.DEVICE_ADDRESS", address).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setBwcDeviceAddress : -------- set Value is---------- " + address + "Comment is " + isCommitSuccess);
            } catch (Exception e) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setBwcDeviceAddress failed -----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns an empty string both when unset and on failure.
     */
    public synchronized String getBwcDeviceAddress() {
        String address;
        try {
            SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            address = preference.getString("com.fenmezo.bwc.DEVICE_ADDRESS", "");
        } catch (Exception e) {
            e.printStackTrace();
            address = "";
        }
        return address;
    }

    public void setBwcHotspotBssid(String bssid) {
        if (context != null) {
            try {
                SharedPreferences preference = PrefsUtil.getPreferences(context,
                        context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit()
                        .putString("com.fenmezo.bwc.HOTSPOT_BSSID", bssid).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setBwcHotspotBssid : -------- set Value is---------- " + bssid + "Comment is " + isCommitSuccess);
            } catch (Exception e) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setBwcHotspotBssid failed -----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns an empty string both when unset and on failure.
     */
    public synchronized String getBwcHotspotBssid() {
        String bssid;
        try {
            SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            bssid = preference.getString("com.fenmezo.bwc.HOTSPOT_BSSID", "");
        } catch (Exception e) {
            e.printStackTrace();
            bssid = "";
        }
        return bssid;
    }

    /**
     * Stores the selection string unvalidated; getBwcSelection parses it as an int.
     */
    public void setBwcSelection(String selection) {
        if (context != null) {
            try {
                SharedPreferences preference = PrefsUtil.getPreferences(context,
                        context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit().putString("bwc_selection", selection).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setBwcSelection : -------- set Value is---------- " + selection + "Comment is " + isCommitSuccess);
            } catch (Exception e) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setBwcSelection failed -----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Parsed as an int, 0 on failure; buildSettingsData reports it as BwcOption, which
     * saveSettings passes back through setBwcSelection.
     */
    public synchronized int getBwcSelection() {
        int selection;
        try {
            SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            selection = Integer.parseInt(preference.getString("bwc_selection", BWC_SELECTION_DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            selection = 0;
        }
        return selection;
    }

    /**
     * Not wrapped in a try, so a read failure propagates to the caller; false when context is
     * null.
     */
    public boolean getXcapActivationStatus() {
        boolean isSetupInProgess = false;
        if(context != null)
            isSetupInProgess = PrefsUtil.getPreferences(context,context.getPackageName() + "_preferences_new").getBoolean("xcap.activation.status",false);
        else
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "getXCAPCouchActivationStatus. Context is null");
        return isSetupInProgess;
    }

    /**
     * No try here either: a failure while writing reaches the caller, and a null context only
     * logs.
     */
    public void setXcapActivationStatus(boolean status) {
        if (context != null) {
            PrefsUtil
                    .getPreferences(context,
                            context.getPackageName() + "_preferences_new")
                    .edit().putBoolean("xcap.activation.status", status)
                    .commit();
        } else
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "setXCAPCouchActivationStatus. Context is null");
    }

    /**
     * Returns -1 without a context, not the supplied default; a stored value of another type makes
     * getInt throw ClassCastException, which is caught and also gives -1.
     */
    public int getIntSetting(String key, int defaultValue) {
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- getIntSetting." + key);
        int result = -1;
        if (context != null)
            try {
                SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
                result = preference.getInt(key, defaultValue);
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- getIntSetting = " + result);
            } catch (Exception e) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "------------ getIntSetting Failed-----");
                e.printStackTrace();
            }
        return result;
    }

    /**
     * Returns the commit result, and false when context is null or the write throws.
     */
    public boolean setIntSetting(String key, int value) {
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setIntSetting." + key + ": " + value);
        boolean result = false;
        if (context != null)
            try {
                SharedPreferences preference = PrefsUtil
                        .getPreferences(context, context.getPackageName() + "_preferences_new");
                result = preference.edit().putInt(key, value).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setIntSetting = " + result);
            } catch (Exception e) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "------------ setIntSetting Failed-----");
                e.printStackTrace();
            }
        return result;
    }

    /**
     * Returns 0 when unset, without a context and on failure.
     */
    public int getAudioEnhanceMode() {
        int isEnhanceAuEnabled = 0;
        try {
            if(context !=null) {
                SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
                isEnhanceAuEnabled = preference.getInt("audioEnhanceMode", AUDIO_ENHANCE_MODE_DEFAULT);
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "-----------getAudioEnhanceMode():---Value---" + isEnhanceAuEnabled);
            }else{
                PocLogger.logDebug("com.fenmezo.ui.util.SettingsMgr", "-----------getAudioEnhanceMode(): mContext is null");
            }
        }catch (Exception e){
            PocLogger.logDebug("com.fenmezo.ui.util.SettingsMgr","-----------getAudioEnhanceMode(): Error while reading shared preference",e.getMessage());
        }
        return isEnhanceAuEnabled;
    }

    /**
     * The live loudness level in AudioLoudnessManager is always updated first. With fromInit 1 the
     * value is also stored and not applied; with any other value it is applied at once, but only
     * while a call or audio is active, and is not stored.
     */
    public void setAudioEnhanceMode(int fromInit,int isEnabled){
        try {
            if(context !=null){
                PocLogger.logDebug("com.fenmezo.ui.util.SettingsMgr", "-----------setAudioEnhanceMode() called with fromScreen:- "+ fromInit +"isAudioEnhanceMode:- "+isEnabled);
                AudioLoudnessManager.enhanceLoudnessLevel =  isEnabled;
                if(fromInit == 1) {
                    SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
                    boolean commitStatus = preference.edit().putInt("audioEnhanceMode", isEnabled).commit();
                    PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "-----------setAudioEnhanceMode():---Value---" + isEnabled +"Commit success ? "+ commitStatus );
                } else if(AppState.callActive || DroidApiManager.getInstance().isAudioActive()){
                    AudioLoudnessManager.getInstance().setEnhanceLoudness();
                }
            }else{
                PocLogger.logDebug("com.fenmezo.ui.util.SettingsMgr", "-----------setAudioEnhanceMode(): mContext is null");
            }
        }catch (Exception e){
            PocLogger.logDebug("com.fenmezo.ui.util.SettingsMgr","-----------setAudioEnhanceMode(): Error while commiting in shared preference",e.getMessage());
        }
    }

    /**
     * Stores the value unvalidated; getCallPriorityValue maps anything outside 0 to 2 to 0.
     */
    public void setCallPriority(String value) {
        try {
            PocLogger.logVerbose("TAG", "Accessory compatibility mode:" + value);
            SharedPreferences.Editor editor = PrefsUtil.getPreferences(context,
                    context.getPackageName() + "_preferences_new").edit();
            editor.putString("call_priority", value);
            editor.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The fallback depends on radio type: 3 or 1 give "1", others "0". The trimmed value must be
     * 0, 1 or 2, so "2 " gives 2 and "5" gives 0; a parse failure or missing context gives 0.
     */
    public int getCallPriorityValue() {
        String val;
        int callPriority = 0;
        try {
            SharedPreferences preferences = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            if (DroidApiManager.getInstance().isRadioType(3) || DroidApiManager.getInstance().isRadioType(1)) {
                val = preferences.getString("call_priority", CALL_PRIORITY_GSM_DEFAULT);
            } else {
                val = preferences.getString("call_priority", CALL_PRIORITY_DEFAULT);
            }
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----------- GSM_CALL_AS_PRIORITY : " + val + "-----------");
            if (val == null) {
                return 0;
            } else {
                int intTmp = Integer.parseInt(val.trim());
                if (intTmp == 0 || intTmp == 1 || intTmp == 2)
                    callPriority = intTmp;
                else
                    callPriority = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            callPriority = 0;
        }

        return callPriority;

    }

    /**
     * Returns the raw string without range checks and opens preferences through DroidApiManager's
     * context rather than this instance's context field; "0" on failure.
     */
    public String getGsmCallPriority() {
        String val = "0";
        try {
            SharedPreferences preferences = PrefsUtil.getPreferences(DroidApiManager.getContext(),DroidApiManager.getContext().getPackageName() + "_preferences_new");
            if(DroidApiManager.getInstance().isRadioType(3) || DroidApiManager.getInstance().isRadioType(1)) {
                val = preferences.getString("call_priority", CALL_PRIORITY_GSM_DEFAULT);
            } else {
                val = preferences.getString("call_priority", CALL_PRIORITY_DEFAULT);
            }
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----------- GSM_CALL_AS_PRIORITY : " + val + "-----------");
        } catch (Exception ex) {
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "isGSMCallSetAsPriority() > Exception------ " + ex.getMessage());
            ex.printStackTrace();
            val = "0";
        }
        return val;
    }

    /**
     * Returns null both when the key is unset and when reading fails.
     */
    public String getAudioProfile() {
        try {
            SharedPreferences preferences = PrefsUtil.
                    getPreferences(context, context.getPackageName() + "_preferences_new");
            String val = preferences.getString("audio_profile", null);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----------- AUDIO_PROFILE : " + val + "-----------");
            return val;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setAudioProfile(String val) {
        try {
                previousAudioProfile = getInstance().getAudioProfile();
                audioProfile = val;
                PocLogger.logVerbose("TAG", "Audio profile selected:" + audioProfile);
                SharedPreferences.Editor editor = PrefsUtil.
                        getPreferences(context, context.getPackageName() + "_preferences_new").edit();
                editor.putString("audio_profile", audioProfile);
                editor.commit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed read returns true, although the unset default is false.
     */
    public synchronized boolean isVmfSupportEnabled() {
        boolean displayEnabled = true;
        try {

                SharedPreferences pref = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
                displayEnabled = pref.getBoolean("vmfsupportenabled", VMF_SUPPORT_DEFAULT);

        } catch (Exception e) {
            e.printStackTrace();
            displayEnabled = true;
        }
        return displayEnabled;
    }

    /**
     * Falls back to false, unlike buildSettingsData, whose fallback for this key depends on device
     * support and model.
     */
    public boolean isLockScreenEnabled() {
        boolean value = false;
        try {
            SharedPreferences preferences = PrefsUtil.
                    getPreferences(context, context.getPackageName() + "_preferences_new");
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----------- Lock screen state : " + preferences.getBoolean("lock_screen_state", LOCK_SCREEN_STATE_DEFAULT) + "-----------");
            value = preferences.getBoolean("lock_screen_state", LOCK_SCREEN_STATE_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            value = false;
        }
        return value;
    }

    /**
     * Writes lock_screen_state, the key reported as lockScreenAction.
     */
    public void setLockScreenState(boolean value) {
        try {
            PocLogger.logVerbose("TAG", "lockscreen state:" + value);
            SharedPreferences.Editor editor = PrefsUtil.
                    getPreferences(context, context.getPackageName() + "_preferences_new").edit();
            editor.putBoolean("lock_screen_state", value);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes lockScreenOptEnabled, a key separate from lock_screen_state and screenlockenabled.
     */
    public void setLockScreenOption(boolean isEnabled) {
        try {
            SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            boolean isCommitSuccess = preference.edit().putBoolean("lockScreenOptEnabled", isEnabled).commit();
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----setLockScreenOption >> Is enabled = " + isEnabled + "; Is commit success = " + isCommitSuccess);
        } catch (Exception e) {
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "------------ setLockScreenOption Failed-----");
            e.printStackTrace();
        }
    }

    /**
     * Reads screenlockenabled, reported by buildSettingsData as SUILockScreen when the SUI flag is
     * on; false on failure.
     */
    public boolean isScreenLockEnabled() {
        boolean value = false;
        try {
            SharedPreferences preferences = PrefsUtil.
                    getPreferences(context, context.getPackageName() + "_preferences_new");
            value = preferences.getBoolean("screenlockenabled", SCREEN_LOCK_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "-----------Is Screen lock enabled: " + value + "-----------");
        return value;
    }

    /**
     * Writes screenlockenabled, not lock_screen_state.
     */
    public void setLockScreenEnabled(boolean isEnabled){
        if(context !=null){
            try {
                SharedPreferences preference = PrefsUtil
                        .getPreferences(context,
                                context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit()
                        .putBoolean("screenlockenabled", isEnabled).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setLockScreenEnabled : -------- set Value is----------" + isEnabled + "Success ?" + isCommitSuccess);
            }catch (Exception e){
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setLockScreenEnabled Failure --------");
                e.printStackTrace();
            }
        }
    }

    /**
     * The speaker state comes from SpeakerSettingsManager, not from this class's speakerstate key.
     */
    public synchronized boolean isSpeakerEnabled(){
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----------isSpeakerEnabled()---------");
        return SpeakerSettingsManager.getInstance().getSpeakerState();
    }

    /**
     * Delegates to SpeakerSettingsManager; nothing is written to speakerstate here.
     */
    public void setSpeakerEnabled(boolean value) {
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "-------- setSpeakerEnabled() ------");
        SpeakerSettingsManager.getInstance().setSpeakerState(value);
    }

    /**
     * A swipe switches to Wi-Fi; otherwise mobile data is selected and a MobileDataIpTimer is
     * started with 10000 and 1000 as arguments. Nothing happens without a context.
     */
    public void applyCallAudioRoute(boolean isAudioSwipe) {
        if (context != null) {
            if (isAudioSwipe) {
                DroidApiManager.getInstance().switchToWifi(true);
            } else {
                DroidApiManager.getInstance().switchToMobileData(true);
                new MobileDataIpTimer(10000L, 1000L).start();
            }
        }
    }

    /**
     * Nothing happens while the device configuration blocks retries. Without Wi-Fi calling
     * support, choosing Wi-Fi acts only if Wi-Fi is connected: the network handler refreshes, PTX
     * may be moved to the default network, and a reconnect is attempted; choosing mobile data
     * switches with userInitiated false and starts the timer. With Wi-Fi calling support the
     * switch passes the caller's userInitiated flag.
     */
    public void applyUseWifi(boolean useWifi, boolean userInitiated) {
        if (!DeviceSpecificConfiguration.isRetryBlocked()) {
            CdeInterface cde = (CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr",
                    "---- retryButtonMsg , bearerType is----------" + String.valueOf(cde != null ? cde.getBearerType() : null));
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- useWifiValue is----------" + useWifi);
            if (!DroidApiManager.getInstance().isWifiCallingSupported()) {
                if (useWifi) {
                    if (DroidApiManager.getInstance().isWifiConnected()) {
                        UIController.getInstance().getNetworkHandler().refresh();
                        AppState.getInstance();
                        if (AppState.ptxOverDefaultNetwork && !AppState.getInstance().ptxNetworkSelected) {
                            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "Send PTX over Default Network...");
                            DroidApiManager.getInstance().selectPtxNetwork(null);
                            APIAgent.getInstance().setPtxOverDefaultNetwork(true);
                        }
                        try {
                            AppInitManager.getInstance().reconnect();
                        } catch (Exception e) {
                            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----" + e.getMessage());
                        }
                    }
                } else {
                    DroidApiManager.getInstance().switchToMobileData(false);
                    new MobileDataIpTimer(10000L, 1000L).start();
                }
                return;
            }
            if (useWifi) {
                DroidApiManager.getInstance().switchToWifi(userInitiated);
            } else {
                DroidApiManager.getInstance().switchToMobileData(userInitiated);
                new MobileDataIpTimer(10000L, 1000L).start();
            }
        }
    }

    /**
     * Only the message and geofence alert keys are handled; any other SettingsKey does nothing.
     */
    public void setGcmAudioAlertEnabled(SettingsKey key, boolean isEnabled) {
        if (context != null) {
            try {
                if (key == SettingsKey.ENUM_SETTINGS_MESSAGE_ALERT) {
                    SharedPreferences preference = PrefsUtil.getPreferences(context,
                            context.getPackageName() + "_preferences_new");
                    boolean isCommitSuccess = preference.edit()
                            .putBoolean("messageAudioAlertEnabled", isEnabled).commit();
                    PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr","---- ENUM_SETTINGS_MESSAGE_ALERT : -------- set Value is---------- "
                                    + isEnabled + "Comment is " + isCommitSuccess);
                } else if (key == SettingsKey.ENUM_SETTINGS_GEOFENCE_ALERT) {
                    SharedPreferences preference = PrefsUtil
                            .getPreferences(context, context.getPackageName() + "_preferences_new");
                    boolean isCommitSuccess = preference.edit()
                            .putBoolean("geoFenceAudioAlertEnabled", isEnabled).commit();
                    PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- ENUM_SETTINGS_GEOFENCE_ALERT : -------- set Value is---------- "
                                    + isEnabled + "Comment is " + isCommitSuccess);
                }
            } catch (Exception ex) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setGCMAudioAlertEnabled Failed --------");
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns true for any other key and when reading fails.
     */
    public synchronized boolean isGcmAudioAlertEnabled(SettingsKey
                                                               key) {
        boolean gcmAlertEnabled = true;
        try {
            if (key == SettingsKey.ENUM_SETTINGS_MESSAGE_ALERT) {
                    SharedPreferences preferences = PrefsUtil
                            .getPreferences(context, context.getPackageName()
                                    + "_preferences_new");
                    gcmAlertEnabled = preferences.getBoolean("messageAudioAlertEnabled", MESSAGE_AUDIO_ALERT_DEFAULT);

            } else if (key == SettingsKey.ENUM_SETTINGS_GEOFENCE_ALERT) {
                    SharedPreferences preferences = PrefsUtil
                            .getPreferences(context, context.getPackageName()
                                    + "_preferences_new");
                    gcmAlertEnabled = preferences.getBoolean("geoFenceAudioAlertEnabled", GEOFENCE_AUDIO_ALERT_DEFAULT);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            gcmAlertEnabled = true;
        }
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "-----------isGCMAudioAlertEnabled: " + gcmAlertEnabled + "-----------");
        return gcmAlertEnabled;

    }

    /**
     * Other SettingsKey values are ignored and nothing is written.
     */
    public void setGcmAlertTone(SettingsKey key, String ringerName) {
        try {
            if (key == SettingsKey.ENUM_SETTINGS_MESSAGE_ALERT) {

                SharedPreferences prefs = PrefsUtil
                        .getPreferences(context, context.getPackageName() + "_preferences_new");
                prefs.edit().putString("str_msg_tone_sel_key", ringerName)
                        .commit();
            } else if (key == SettingsKey.ENUM_SETTINGS_GEOFENCE_ALERT) {
                SharedPreferences prefs = PrefsUtil
                        .getPreferences(context, context.getPackageName() + "_preferences_new");
                prefs.edit().putString("str_geofence_tone_sel_key", ringerName)
                        .commit();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Returns "0" for other keys and on failure, the same as both tone defaults.
     */
    public String getUserSelectedGcmTone(SettingsKey key){
        String ringerName = "0";
        try {
            if (key == SettingsKey.ENUM_SETTINGS_MESSAGE_ALERT) {
                    SharedPreferences prefs = PrefsUtil
                            .getPreferences(context, context.getPackageName()
                                    + "_preferences_new");
                    ringerName = prefs.getString("str_msg_tone_sel_key", MESSAGE_TONE_DEFAULT);
            } else if (key == SettingsKey.ENUM_SETTINGS_GEOFENCE_ALERT) {
                    SharedPreferences prefs = PrefsUtil
                            .getPreferences(context, context.getPackageName()
                                    + "_preferences_new");
                    ringerName = prefs.getString("str_geofence_tone_sel_key", GEOFENCE_TONE_DEFAULT);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
                ringerName = "0";
        }
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----------- getUserSelectedGCMTone : " + ringerName + "-----------");
        return ringerName;
    }

    /**
     * Returns false on failure although the unset default is true.
     */
    public synchronized boolean isMissCallAlertEnabled() {
        boolean enabled = false;
        try {
            SharedPreferences preference = PrefsUtil
                    .getPreferences(context, context.getPackageName() + "_preferences_new");
            enabled = preference.getBoolean("notifmissedcall",
                    MISSED_CALL_ALERT_DEFAULT);
        } catch (Exception ex) {
            ex.printStackTrace();
            enabled = false;
        }

        return enabled;
    }

    /**
     * Writes groupicon, the key isAvatarEnabled reads and buildSettingsData reports as
     * avatarenabled.
     */
    public void setAvatarEnabled(boolean value) {
        if(context !=null){
            try {
                SharedPreferences preference = PrefsUtil
                        .getPreferences(context,
                                context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit()
                        .putBoolean("groupicon", value).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setAvatarEnabled : -------- set Value is---------- "+ value + "Comment is "+ isCommitSuccess);
            }catch (Exception e){
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setAvatarEnabled Failed --------");
                e.printStackTrace();
            }
        }

    }
    /**
     * Returns false on failure although GROUP_ICON_DEFAULT is true.
     */
    public synchronized boolean isAvatarEnabled() {
        boolean isAvatarEnabled = false;
        try {
            SharedPreferences preference = PrefsUtil
                    .getPreferences(context, context.getPackageName() + "_preferences_new");
            isAvatarEnabled = preference.getBoolean("groupicon",
                    GROUP_ICON_DEFAULT);
        } catch (Exception ex) {
            ex.printStackTrace();
            isAvatarEnabled = false;
        }
        return isAvatarEnabled;
    }

    /**
     * Writes groupcolor, reported by buildSettingsData as colorenabled.
     */
    public void setGroupColorEnabled(boolean isEnabled) {
        if(context !=null){
            try {
                SharedPreferences preference = PrefsUtil
                        .getPreferences(context,
                                context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit()
                        .putBoolean("groupcolor", isEnabled).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setGrpCntColorEnabled : -------- set Value is---------- "+ isEnabled + "Comment is "+ isCommitSuccess);
            }catch (Exception e){
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setGrpCntColorEnabled Failed ------");
                e.printStackTrace();
            }
        }

    }
    /**
     * Returns false on failure although GROUP_COLOR_DEFAULT is true.
     */
    public synchronized boolean isGroupColorEnabled() {
        boolean isGroupColorEnabled = false;
        try {
            SharedPreferences preference = PrefsUtil
                    .getPreferences(context, context.getPackageName() + "_preferences_new");
            isGroupColorEnabled = preference.getBoolean("groupcolor",
                    GROUP_COLOR_DEFAULT);
        } catch (Exception ex) {
            ex.printStackTrace();
            isGroupColorEnabled = false;
        }
        return isGroupColorEnabled;
    }


    /**
     * Writes notificationipa, reported by buildSettingsData as ipaenabled.
     */
    public void setIpaEnabled(boolean value){
        if(context != null){
            try {
                SharedPreferences preference = PrefsUtil
                        .getPreferences(context,
                                context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit()
                        .putBoolean("notificationipa", value).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setIPAEnabled : -------- set Value is---------- "+ value + "Comment is "+ isCommitSuccess);
            }catch (Exception e){
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setIPAEnabled Failed ------");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false on failure although IPA_NOTIFICATION_DEFAULT is true.
     */
    public synchronized boolean isIpaEnabled() {
        boolean isIpaEnabledValue = false;
        try {
            SharedPreferences preference = PrefsUtil
                    .getPreferences(context, context.getPackageName() + "_preferences_new");
            isIpaEnabledValue = preference.getBoolean("notificationipa",
                    IPA_NOTIFICATION_DEFAULT);
        } catch (Exception ex) {
            ex.printStackTrace();
            isIpaEnabledValue = false;
        }
        return isIpaEnabledValue;
    }


    /**
     * Stores the type string unvalidated; getAlertRepeat parses it, so a non-number reads back as
     * 0.
     */
    public void setAlertRepeatType(String type){
        if(context !=null){
            try {
                SharedPreferences preference = PrefsUtil
                        .getPreferences(context,
                                context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit()
                        .putString("alertrepeat", type).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setAlertRepeatType : -------- set Value is---------- "+ type + "Comment is "+ isCommitSuccess);
            }catch (Exception e){
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setAlertRepeatType Failed -----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes batterysaver, which setBatterySaverOn reads back through isBatterySaverMode to
     * confirm the change.
     */
    public void setBatterySaverRevertValue(boolean isEnabled) {
        if(context != null) {
            try {
                SharedPreferences preference = PrefsUtil.getPreferences(context,
                        context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit()
                        .putBoolean("batterysaver", isEnabled).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setBatterySaverRevertValue >> Is enabled = " + isEnabled
                        + "; Is comment success = " + isCommitSuccess);
            }catch (Exception ex) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "------------ setBatterySaverRevertValue Failed-----");
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns false both when unset and when reading fails.
     */
    public boolean isBatterySaverMode() {
        boolean isBatterySaverOn = false;
        try {
            SharedPreferences preferences = PrefsUtil.
                    getPreferences(context, context.getPackageName() + "_preferences_new");
            isBatterySaverOn = preferences.getBoolean("batterysaver", BATTERY_SAVER_DEFAULT);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "....getBatterySaverMode.." + isBatterySaverOn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isBatterySaverOn;
    }

    /**
     * Writes isVibrateCall, reported by buildSettingsData as callVibrate.
     */
    public void setVibrateCallOn(boolean isEnabled) {
        if(context != null) {
            try {
                SharedPreferences preference = PrefsUtil.getPreferences(context,
                        context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit()
                        .putBoolean("isVibrateCall", isEnabled).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setsetVibrateCallOn >> Is enabled = " + isEnabled
                        + "; Is comment success = " + isCommitSuccess);
            }catch (Exception ex) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "------------ setVibrateCallOn Failed-----");
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns false on failure although VIBRATE_CALL_DEFAULT is true.
     */
    public boolean isVibrateCallOn() {
        boolean vibrateCallOn = false;
        try {
            SharedPreferences preferences = PrefsUtil.
                    getPreferences(context, context.getPackageName() + "_preferences_new");
            vibrateCallOn = preferences.getBoolean("isVibrateCall", VIBRATE_CALL_DEFAULT);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "....isVibrateCallOn.." + vibrateCallOn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vibrateCallOn;
    }

    /**
     * Writes toneplayenabled, the key isTonePlayEnabled reads.
     */
    public void setToneEnabled(boolean value){
        if(context != null) {
            try {
                SharedPreferences preference = PrefsUtil
                        .getPreferences(context, context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit()
                        .putBoolean("toneplayenabled", value).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setToneEnabled : -------- set Value is---------- "+ value + "Success ?" +isCommitSuccess);
            }catch (Exception e){
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setToneEnabled Failure --------");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null both when unset and when reading fails.
     */
    public String getWebviewVersion(){
        try{
            SharedPreferences prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            String wvVersion = prefs.getString("webview_version",null);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "getWebviewVersion " + wvVersion);
            return wvVersion;
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }

    public void setWebviewVersion(String value){
        try {
            PocLogger.logVerbose("TAG", "setWebviewVerison" + value);
            SharedPreferences.Editor editor = PrefsUtil.
                    getPreferences(context, context.getPackageName() + "_preferences_new").edit();
            editor.putString("webview_version", value);
            editor.commit();
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns 0 when unset through ACTIVE_USER_DEFAULT, and 1 when reading fails.
     */
    public int getCurrentActiveUser() {
        int activeUser = 1;
        try {
            SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            activeUser = preference.getInt("activeUser", ACTIVE_USER_DEFAULT);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----- getCurrentActiveUser(). CurrentActiveUSer = " + activeUser);
        } catch (Exception e) {
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "Exception in getCurrentActiveUser:" + e.getMessage());
        }
        return activeUser;
    }

    public void setCurrentActiveUser(int activeUser) {
        if (context != null) {
            try {
                SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit().putInt("activeUser", activeUser).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----- setCurrentActiveUser(). CurrentActiveUSer = " + activeUser + ", isCommitSuccess = " + isCommitSuccess);
            } catch (Exception e) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----- setCurrentActiveUser(). Failed -----" + e.getMessage());
            }
        }
    }

    /**
     * Returns true without a context or on failure, although the unset default is false.
     */
    public final boolean getScanTalkBackMode() {
        boolean scanTalkBack = true;
        try {
            if (context != null) {
                SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
                scanTalkBack = preference.getBoolean("scantalkbackMode", SCAN_TALKBACK_DEFAULT);
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "....getTalkBackMode.." + scanTalkBack);
            } else {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "getTalkBackMode mContext is null");
            }
        } catch (Exception e) {
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "Exception in getTalkBackMode" + e.getMessage());
        }
        return scanTalkBack;
    }

    public void setScanTalkBackMode(boolean isEnabled) {
        try {
            if (context != null) {
                SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit().putBoolean("scantalkbackMode", isEnabled).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setScanTalkBackMode >> Is enabled = " + isEnabled + "; Is commit success = " + isCommitSuccess);
            }
        } catch (Exception e) {
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "------------ setScanTalkBackMode Failed-----" + e.getMessage());
        }
    }

    /**
     * Writes quickCntToggleEnabled, reported by buildSettingsData alongside the quick contact
     * slot.
     */
    public void setQuickContactCallingToggle(boolean isEnabled) {
        if (context != null) {
            try {
                SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit().putBoolean("quickCntToggleEnabled", isEnabled).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setQCCallingToggle >> Is enabled = " + isEnabled + "; Is commit success = " + isCommitSuccess);
            } catch (Exception e) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "------------ setQCCallingToggle Failed-----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true when reading fails, the same as the unset default.
     */
    public boolean isCallReconnectToneEnabled() {
        try {
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "------isCallReconnectToneEnabled()-----");
            return PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new").getBoolean("call_reconnect_tone", CALL_RECONNECT_TONE_DEFAULT);
        } catch (Exception e) {
            PocLogger.logException("com.fenmezo.ui.util.SettingsMgr", e);
            return true;
        }
    }

    /**
     * Returns the commit result directly, false when anything throws.
     */
    public synchronized boolean setCallReconnectToneEnabled(boolean isEnabled) {
        try {
            SharedPreferences.Editor editor = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new").edit();
            editor.putBoolean("call_reconnect_tone", isEnabled);
            if (editor.commit()) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr",
                        "------setCallReconnectToneEnable(): Call reconnect tone preference successfully set to " + isEnabled
                        + " -----");
                return true;
            }
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr",
                    "------setCallReconnectToneEnable(): Setting call reconnect tone preference failed  -----");
            return false;
        } catch (Exception e) {
            PocLogger.logException("com.fenmezo.ui.util.SettingsMgr", e);
            return false;
        }
    }

    /**
     * Stores the assignment string; buildSettingsData reports it as pttkeyuserassign when that
     * feature flag is on.
     */
    public void setPttKeyUserAssign(String value) {
        try {
            PocLogger.logVerbose("TAG", "PTT Key selected:" + value);
            PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new").edit().putString("ptt_key_user_assign", value).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null both when unset and on failure.
     */
    public String getPttKeyUserAssign() {
        try {
            SharedPreferences prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            String pttKey = prefs.getString("ptt_key_user_assign", null);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----------- PTT_KEY : " + pttKey + "-----------");
            return pttKey;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes rememberLastCallEnable; the data itself is kept separately under
     * rememberLastCallData.
     */
    public void setRememberLastCallEnable(boolean isEnabled) {
        if (context != null) {
            try {
                SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit().putBoolean("rememberLastCallEnable", isEnabled).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----- setRememberLastCallEnable(). isEnabled = " + isEnabled + ", isCommitSuccess = " + isCommitSuccess);
            } catch (Exception e) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----- setRememberLastCallEnable(). Failed -----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false both when unset and when reading fails.
     */
    public boolean isRememberLastCallEnabled() {
        boolean isRememberLastCall = false;
        try {
            SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            isRememberLastCall = preference.getBoolean("rememberLastCallEnable", REMEMBER_LAST_CALL_DEFAULT);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----- getRememberLastCallEnable(). isRememberLastCall = " + isRememberLastCall);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isRememberLastCall;
    }

    public void setRememberLastCallData(String lastCallData) {
        if (context != null) {
            try {
                SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit().putString("rememberLastCallData", lastCallData).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----- setRememberLastCallData(). lastCallData = " + lastCallData + ", isCommitSuccess = " + isCommitSuccess);
            } catch (Exception e) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----- setRememberLastCallData(). Failed -----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns an empty string both when unset and when reading fails.
     */
    public String getRememberLastCallData() {
        String lastCallData = "";
        try {
            SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            lastCallData = preference.getString("rememberLastCallData", REMEMBER_LAST_CALL_DATA_DEFAULT);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----- getRememberLastCallData(). lastCallData = " + lastCallData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastCallData;
    }

    /**
     * Both writes, the dialog flag and the status code, happen as side effects of building the log
     * message, each with its own commit; removing or changing the log call removes the writes.
     */
    public void setClientUpgradeShowDialogValue(int statusCode, boolean showDialog) {
        if (context != null) {
            try {
                SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr",
                        "---- setClientUpgradeShowDialogVal : -------- set Value is ?---------- " + showDialog
                        + "for statusCode :- " + statusCode + "commitSuccess ?"
                        + preference.edit().putBoolean("client.upgrade.dialog.value", showDialog).commit()
                        + "commitStatuscodeSuccess ? " + preference.edit().putInt("client.upgrade.status", statusCode).commit());
            } catch (Exception e) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "-------- setClientUpgradeShowDialogVal failed ------");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns "0" when unset and null when reading fails.
     */
    public String getDiscreteMdn() {
        String discreteMdn = null;
        try {
            SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            discreteMdn = preference.getString("discrete_mdn", DISCRETE_MDN_DEFAULT);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----------- getDiscreteMDN: " + discreteMdn + "-----------");
        } catch (Exception e) {
            PocLogger.logVerbose("TAG", "Exception in getDiscreteMDN" + e.getMessage());
        }
        return discreteMdn;
    }

    public void setDiscreteMdn(String value) {
        try {
            PocLogger.logVerbose("TAG", "setDiscreteMDN:" + value);
            PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new").edit().putString("discrete_mdn", value).commit();
        } catch (Exception e) {
            PocLogger.logVerbose("TAG", "Exception in setDiscreteMDN" + e.getMessage());
        }
    }

    /**
     * Stored as a long under geolocationinterval.
     */
    public void setGeoLocationInterval(long interval) {
        if (context != null) {
            try {
                SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit().putLong("geolocationinterval", interval).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setGeoLocationInterval : -------- set Value is---------- " + interval + "Comment is " + isCommitSuccess);
            } catch (Exception e) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setGeoLocationInterval Failes --------");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns 0 both when unset and on failure.
     */
    public synchronized long getGeoLocationInterval() {
        long interval = 0L;
        try {
            SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            interval = preference.getLong("geolocationinterval", 0L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "-----------getGeoLocationInterval value: " + interval);
        return interval;
    }

    /**
     * Stores the band string unvalidated; sendPreferredAudioInfo reads it back.
     */
    public void setCallAudioBand(String value) {
        try {
            PocLogger.logVerbose("TAG", "CALL_AUDIO_BAND selected:" + value);
            SharedPreferences.Editor editor = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new").edit();
            editor.putString("call_audio_band", value);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "48000" when unset and null on failure.
     */
    public String getCallAudioBand() {
        try {
            SharedPreferences prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            String band = prefs.getString("call_audio_band", "48000");
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----------- CALL_AUDIO_BAND : " + band + "-----------");
            return band;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setCallAudioChannel(String value) {
        try {
            PocLogger.logVerbose("TAG", "CALL_AUDIO_CHANNEL selected:" + value);
            SharedPreferences.Editor editor = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new").edit();
            editor.putString("call_audio_channel", value);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "0" when unset through CALL_AUDIO_CHANNEL_DEFAULT, and null on failure.
     */
    public String getCallAudioChannel() {
        try {
            SharedPreferences prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            String channel = prefs.getString("call_audio_channel", CALL_AUDIO_CHANNEL_DEFAULT);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----------- CALL_AUDIO_CHANNEL : " + channel + "-----------");
            return channel;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Joins band and channel as "band;channel", for example "48000;0" when nothing is stored, and
     * hands it to the native bridge as event 42. A failed read contributes the text "null" to the
     * string.
     */
    public void sendPreferredAudioInfo() {
        String audioInfo = getCallAudioBand() + ";" + getCallAudioChannel();
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "setPreferredAudioInfo: " + audioInfo);
        JNIBridge.receivedEventString(42, audioInfo, "", -1L);
    }

    /**
     * Writes isExplicitLink, read back by isExplicitLinkCalled.
     */
    public void setExplicitLinkCalled(boolean isCalled) {
        if (context != null) {
            try {
                SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit().putBoolean("isExplicitLink", isCalled).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- isExplicitLinkCalledResult = " + isCommitSuccess);
            } catch (Exception e) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "------------ setExplicitLoginCalled Failed-----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false both when unset and when reading fails.
     */
    public synchronized boolean isExplicitLinkCalled() {
        boolean isCalled = false;
        try {
            SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            isCalled = preference.getBoolean("isExplicitLink", false);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- isExplicitLinkResult = " + isCalled);
        } catch (Exception e) {
            PocLogger.logDebug("com.fenmezo.ui.util.SettingsMgr",
                    "-----------isExplicitLoginCalled(): Error in reading shared preference", e);
        }
        return isCalled;
    }

    /**
     * Returns false both when unset and when reading fails.
     */
    public synchronized boolean isVolKeyAsPttKeyEnabled() {
        boolean isEnabled;
        try {
            SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            isEnabled = preference.getBoolean("isVolKeyAsPttKeyEnable", VOL_KEY_AS_PTT_KEY_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            isEnabled = false;
        }
        return isEnabled;
    }

    public void setVolKeyAsPttKeyEnabled(boolean isEnabled) {
        if (context != null) {
            try {
                SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit().putBoolean("isVolKeyAsPttKeyEnable", isEnabled).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setVolKeyAsPttKeyEnabled : -------- set Value is---------- " + isEnabled + "Comment is " + isCommitSuccess);
            } catch (Exception e) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setVolKeyAsPttKeyEnabled Failed ----");
                e.printStackTrace();
            }
        }
    }

    public void setHideOfflineContactEnabled(boolean isEnabled) {
        if (context != null) {
            try {
                SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit().putBoolean("isHideOfflineContact", isEnabled).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setHideOfflineContactEnabled : -------- set Value is---------- " + isEnabled + "Comment is " + isCommitSuccess);
            } catch (Exception e) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setHideOfflineContactEnabled Failed ----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false both when unset and when reading fails.
     */
    public synchronized boolean isHideOfflineContactEnabled() {
        boolean isEnabled;
        try {
            SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            isEnabled = preference.getBoolean("isHideOfflineContact", HIDE_OFFLINE_CONTACT_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            isEnabled = false;
        }
        return isEnabled;
    }

    /**
     * The unset fallback comes from AppState.mLockerDefault; a failed read returns true.
     */
    public synchronized boolean isMLockerSupportEnabled() {
        boolean isEnabled;
        try {
            SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            isEnabled = preference.getBoolean("mlockerenable", AppState.mLockerDefault);
        } catch (Exception e) {
            e.printStackTrace();
            isEnabled = true;
        }
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "-----------isMLockerSupportEnable: " + isEnabled + "-----------");
        return isEnabled;
    }

    /**
     * The commit result is ignored; a null context makes this a no-op.
     */
    public void setMLockerSupportEnabled(boolean isEnabled) {
        if (context != null) {
            try {
                SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
                preference.edit().putBoolean("mlockerenable", isEnabled).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setMLockerSupportEnable : -------- set Value is---------- " + isEnabled);
            } catch (Exception e) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setMLockerSupportEnable Failed --------");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null both when unset and when reading fails.
     */
    public String getSelectedZoneId() {
        try {
            SharedPreferences prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            String zoneId = prefs.getString("selectedZoneId", null);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "getZoneId " + zoneId);
            return zoneId;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null both when unset and when reading fails.
     */
    public String getSelectedChannelId() {
        try {
            SharedPreferences prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            String channelId = prefs.getString("selectedChannelId", null);
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "getChannelId " + channelId);
            return channelId;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stores the uri under the caller's key, normally one of the named slot keys getSpeedDialData
     * reads; a null uri removes the key, as Editor.putString does with null. If toasts are
     * supported, the caller asked for one and the commit succeeded, the UI listener hears of an
     * assignment for a non-empty uri and an unassignment otherwise. Without a registered listener
     * nothing is notified.
     */
    public void setSpeedDial(String teluri, String key, Boolean showToast) {
        if (context != null) {
            try {
                SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
                boolean isCommitSuccess = preference.edit().putString(key, teluri).commit();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr",
                        "---- setSpeedial :retrieved value" + preference.getString(key, "0"));
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr",
                        "---- setSpeedial : -------- set Value is---------- " + teluri + " Comment is " + isCommitSuccess);
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setSpeedial : -------- showToast Value is ----" + showToast);
                if (FeatureFlags2.speedDialToastSupported && showToast && isCommitSuccess) {
                    SpeedDialListener listener = null;
                    if (UIController.getInstance().getSpeedDialListener() != null) {
                        listener = UIController.getInstance().getSpeedDialListener();
                    }
                    if (teluri != null && !teluri.equals("")) {
                        if (listener != null) {
                            listener.onNotification(CallEvent.ENUM_SPEED_DIAL_ASSIGNED);
                        }
                    } else if (listener != null) {
                        listener.onNotification(CallEvent.ENUM_SPEED_DIAL_UNASSIGNED);
                    }
                }
            } catch (Exception e) {
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- setSpeedial Failed -----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Each array element gives an integer code and a uri; the code is stored as its decimal
     * string, the form getSpeedDialEntries looks up. An empty uri removes that code's key instead
     * of storing it.
     */
    public void setSpeedDialKeyCodes(JSONArray array) {
        try {
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----Entering setSDKeyCode----");
            if (context != null) {
                SharedPreferences.Editor editor = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new").edit();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    if (jsonObject != null) {
                        int speedDialCode = jsonObject.getInt("speed_dial_code");
                        String teluri = jsonObject.getString("speed_dial_teluri");
                        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", speedDialCode + teluri);
                        if (teluri != null && !teluri.equals("")) {
                            // Each entry commits on its own, so a failure midway keeps the entries
                            // already processed and skips the rest.
                            editor.putString(String.valueOf(speedDialCode), teluri).commit();
                        } else {
                            editor.remove(String.valueOf(speedDialCode)).commit();
                        }
                    }
                }
            }
        } catch (Exception e) {
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----------Exception in setSDKeyCode(): " + e.getMessage());
        }
    }

    /**
     * Removes the keys "0" through capacity, inclusive, then rebuilds the list with
     * getSpeedDialEntries, now without those codes, and pushes it to the UI speed dial handler.
     * Any failure, including a missing handler, is only logged.
     */
    public final void resetSpeedDialEntries() {
        try {
            if (context != null) {
                SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
                int capacity = AppState.getInstance().getSpeedDialCapacity();
                PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "" + capacity);
                for (int i = 0; i <= capacity; i++) {
                    if (preference.contains("" + i)) {
                        preference.edit().remove("" + i).commit();
                        PocLogger.logVerbose("clear Speed dial values", preference.getString("" + i, ""));
                    }
                }
                JSONArray array = getInstance().getSpeedDialEntries();
                UIController.getInstance().getSpeedDialHandler().updateSpeedDials(array);
            }
        } catch (Exception e) {
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----------Exception in resetSDEntires(): " + e.getMessage());
        }
    }

    /**
     * Every element overwrites the same key, so the last element wins; an empty uri stores
     * EMERGENCY_ALERT_TEL_URI_DEFAULT. An element without emergencyAlertTelUri throws and stops
     * the loop, keeping earlier writes.
     */
    public void setEmergencyAlert(JSONArray array) {
        try {
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----Entering setEmergencyAlert----");
            if (context != null) {
                SharedPreferences preference = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
                preference.edit();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    if (jsonObject != null) {
                        String telUri = jsonObject.getString("emergencyAlertTelUri");
                        if (telUri != null && !telUri.equals("")) {
                            preference.edit().putString("emergencyalertteluri", telUri).commit();
                        } else {
                            preference.edit().putString("emergencyalertteluri", EMERGENCY_ALERT_TEL_URI_DEFAULT).commit();
                        }
                    }
                }
            }
        } catch (Exception e) {
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "----------Exception in setEmergencyAlert(): " + e.getMessage());
        }
    }

    /**
     * Commits immediately through its own editor, which is why setDefaultSettings' final result
     * does not cover it.
     */
    public final void resetEmergencyAlertEntries() {
        try {
            if (context != null) {
                PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new").edit()
                        .putString("emergencyalertteluri", EMERGENCY_ALERT_TEL_URI_DEFAULT).commit();
            }
        } catch (Exception e) {
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr",
                    "----------Exception in resetEmergencyAlertEntires(): " + e.getMessage());
        }
    }

    /**
     * The object is logged before the try, so a null object throws to the caller; it is stored as
     * a whole under quick_key_db_id.
     */
    public void setQuickKeyData(JSONObject object) {
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", object.toString());
        try {
            PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new").edit().putString("quick_key_db_id", object.toString())
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The slot key is built from the object's slotId, so slotId 2 writes ptt_key_db_id_2. Only
     * JSONException is caught; other runtime exceptions reach the caller.
     */
    public void setPttKeyData(JSONObject object) {
        PocLogger.logVerbose("TAG", object.toString());
        try {
            PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new").edit()
                    .putString("ptt_key_db_id_" + object.getString("slotId"), object.toString()).commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The settings object the UI sends and buildSettingsData returns: UI key, value type and the
     * preference key it is stored under.
     */
    public static final String[][] SETTINGS_KEYS = {
            {"EmrgTonePlayMode", "String", "emrg_alert_toneplay_mode"},
            {"IpaTonePlayMode", "String", "ipa_toneplay_mode"},
            {"McaTonePlayMode", "String", "mca_toneplay_mode"},
            {"accessorycompatibility", "String", "accessory_compatibility"},
            {"alertrepeattype", "String", "alertrepeat"},
            {"audioalertenabled", "Boolean", "audiblealert"},
            {"autodownload", "Boolean", "autodownload"},
            {"autostartenabled", "Boolean", "autostart"},
            {"avatarenabled", "Boolean", "groupicon"},
            {"backgroundcallmode", "Boolean", "backgroundCallMode"},
            {"bgcdialogenabled", "Boolean", "bgcdialogenabled"},
            {"bluetoothenabled", "Boolean", "bluetoothcontrolkey"},
            {"callVibrate", "Boolean", "isVibrateCall"},
            {"callpriority", "String", "call_priority"},
            {"colorenabled", "Boolean", "groupcolor"},
            {"contactsorttype", "String", "contactssorting"},
            {"currentLanguage", "String", "set_Current_Language"},
            {"errorbusy", "Boolean", "errorbusy"},
            {"free", "Boolean", "free"},
            {"geoFenceAudioAlertEnabled", "Boolean", "geoFenceAudioAlertEnabled"},
            {"geoFenceSelectedTone", "String", "str_geofence_tone_sel_key"},
            {"grantAcquired", "Boolean", "grantAcquired"},
            {"hideofflinecontactenabled", "Boolean", "isHideOfflineContact"},
            {"historysorttype", "String", "historyssorting"},
            {"incoming", "Boolean", "incoming"},
            {"ipaenabled", "Boolean", "notificationipa"},
            {"messageAudioAlertEnabled", "Boolean", "messageAudioAlertEnabled"},
            {"messageSelectedTone", "String", "str_msg_tone_sel_key"},
            {"misscallalertenabled", "Boolean", "notifmissedcall"},
            {"networkTones", "String", "networkTones"},
            {"networkTonesTimer", "String", "networkTonesTimer"},
            {"privacymode", "String", "privacymode"},
            {"pttkeyuserassign", "String", "ptt_key_user_assign"},
            {"quickCntToggleEnabled", "Boolean", "quickCntToggleEnabled"},
            {"release", "Boolean", "release"},
            {"scanModeSelectedGroupId", "String", "scanModeSelectedGroupId"},
            {"selectedTone", "String", "str_alert_tone_sel_key"},
            {"speakerenabled", "Boolean", "speakerstate"},
            {"statusMessagePreference", "String", "statusMessagePreference"},
            {"statusMessageRecipient", "String", "statusMessageRecipient"},
            {"usewifienabled", "Boolean", "usewifikey"},
            {"vibratealertenabled", "Boolean", "vibrate"},
            {"vmfsupportenabled", "Boolean", "vmfsupportenabled"},
            {"volkeyaspptkeyenabled", "Boolean", "isVolKeyAsPttKeyEnable"}
    };

    /**
     * Stores every known key of the UI's settings object under its preference key; other keys
     * are ignored.
     */
    public void saveSettings(JSONObject settingsObj) {
        // Nothing happens without a context or an object.
        if (context == null || settingsObj == null) {
            return;
        }
        try {
            SharedPreferences.Editor editor = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new").edit();
            for (String[] key : SETTINGS_KEYS) {
                // Keys missing from the object keep their stored values. A present key of the
                // wrong type throws, and because the commit comes after the loop, none of this
                // call's puts are stored then.
                if (!settingsObj.has(key[0])) {
                    continue;
                }
                if (key[1].equals("Boolean")) {
                    editor.putBoolean(key[2], settingsObj.getBoolean(key[0]));
                } else {
                    editor.putString(key[2], settingsObj.getString(key[0]));
                }
            }
            // Commits the mapped values together, before the BWC selection, which commits through
            // its own setter.
            editor.commit();
            // The external camera selection (0 none, 1 Edesix, 2 WatchGuard), under the key of the
            // settings data the page reads (getSettingsData).
            if (settingsObj.has("BwcOption")) {
                setBwcSelection(settingsObj.getString("BwcOption"));
            }
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- saveSettings done ----");
        } catch (Exception e) {
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "Exception in saveSettings:" + e.getMessage());
        }
    }

    /**
     * Builds a fresh settings object on each call, with all of buildSettingsData's side effects.
     */
    public JSONArray getSettingsData() {
        return buildSettingsData();
    }

    /**
     * Returns the result of the final commit in setDefaultSettings.
     */
    public boolean restoreSettings() {
        return setDefaultSettings();
    }

    /**
     * Same reset as restoreSettings, with the commit result discarded.
     */
    public void resetSettings() {
        setDefaultSettings();
    }

    // Names the facades use for the members above.
    public boolean isExplicitLink() {
        return isExplicitLinkCalled();
    }

    public void setExplicitLoginCalled(boolean isCalled) {
        setExplicitLinkCalled(isCalled);
    }

    public int getInCalToneVolume() {
        return getInCalToneVolumeLevel();
    }

    public void setNetworkTones(String type, boolean refreshStatus) {
        setNetworkInfo(type, refreshStatus);
    }

    public void setPTTKey(String value) {
        setPttKeyUserAssign(value);
    }

    public void setPreferredAudioInfo() {
        sendPreferredAudioInfo();
    }

    public void setPtxAutoAnswerVideoEnabled(boolean isEnabled) {
        setAutoAnswerVideoEnabled(isEnabled);
    }

    public boolean setSearchBy(String input) {
        return setSearchByValue(input);
    }

    public void setSpeedDailCode(JSONArray buttonCodes) {
        setSpeedDialKeyCodes(buttonCodes);
    }

    public boolean isAudioAlertEnabled() {
        return isAlertAudioEnabled();
    }

    public boolean isVibrateEnabled() {
        return isAlertVibrationEnabled();
    }

    public boolean isBTEnabled() {
        return isBluetoothEnabled();
    }

    public boolean isColorEnabled() {
        return isGroupColorEnabled();
    }

    public void setVMFTonePlayMode(boolean tonePlay) {
        setVmfTonePlayMode(tonePlay);
    }

    public boolean isIPANotificationEnabled() {
        return isIpaEnabled();
    }

    public boolean isMissedCallNotificationEnabled() {
        return isMissCallAlertEnabled();
    }

    /**
     * Unlike most readers this checks context and has no try: true without a context, and a stored
     * value of another type throws to the caller.
     */
    public boolean isUseWiFiEnabled() {
        if (context == null) {
            return USE_WIFI_DEFAULT;
        }
        return PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new").getBoolean("usewifikey", USE_WIFI_DEFAULT);
    }

    /**
     * A no-op without a context; the commit result is not reported.
     */
    public void setUseWifiPref(boolean useWifi) {
        if (context != null) {
            PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new").edit().putBoolean("usewifikey", useWifi).commit();
        }
    }

    /**
     * The user's choice from the Wi-Fi dialog: stored, then the bearer follows it.
     */
    public void setUseWifiFromDialog(boolean useWifi) {
        setUseWifiPref(useWifi);
        // userInitiated is true here, so on devices with Wi-Fi calling the switch is made as a
        // user action.
        applyUseWifi(useWifi, true);
    }

    public void setAccessoryCompatibilityMode(String mode) {
        setAccessoryCompatibility(mode);
    }

    public void setAnnouncementType(String value) {
        saveChannelAnnouncementMode(value);
    }

    /**
     * The setter reports nothing, so success is judged by reading the value back and comparing it
     * with the request.
     */
    public boolean setBatterySaverOn(boolean isEnabled) {
        setBatterySaverRevertValue(isEnabled);
        return isBatterySaverMode() == isEnabled;
    }

    /**
     * Same read-back check as setBatterySaverOn, for the BGC dialog flag.
     */
    public boolean setBGCConfirmPopup(boolean isEnabled) {
        setBgcDialogEnabled(isEnabled);
        return isBgcDialogEnabled() == isEnabled;
    }

    /**
     * Same read-back check, for vmfsupportenabled.
     */
    public boolean setVMFConfirmPopup(boolean isEnabled) {
        setVmfSupportEnabled(isEnabled);
        return isVmfSupportEnabled() == isEnabled;
    }

    public boolean setCallReconnectToneEnable(boolean isEnabled) {
        return setCallReconnectToneEnabled(isEnabled);
    }

    public void setDiscreteMDN(String value) {
        setDiscreteMdn(value);
    }

    public void setGsmCallAsPriority(String value) {
        setCallPriority(value);
    }

    public int getAlertRepeatMode() {
        return getAlertRepeat();
    }

    public String getAlertToneSelection() {
        return getSelectedAlertTone();
    }

    /**
     * The long is boxed to Long and narrowed to int inside getNetworkTonesEnabled.
     */
    public boolean isToneEnabled(long tone) {
        return getNetworkTonesEnabled(tone);
    }

    /**
     * Forwards to the in-call tone check; a code outside the listed ones returns false there.
     */
    public boolean isInCallToneEnabled(long tone) {
        return isInCallTonesEnabled(tone);
    }

    /**
     * A UI timer: the alarm action carries the timer id; the interval is in seconds.
     */
    public void startAlarm(int alarmType, int interval) {
        // The interval is in seconds, so alarmType 3 with interval 5 sets "ui.timer.3" for 5000
        // ms; multiplying by a long keeps large intervals from overflowing int.
        APIAgent.getInstance().setAlarm("ui.timer." + alarmType, interval * 1000L);
    }

    public void cancelAlarm(int alarmType) {
        // Uses the same action name as startAlarm, so it cancels the alarm set for that type.
        APIAgent.getInstance().cancelAlarm("ui.timer." + alarmType);
    }

    /**
     * Push (GCM) information is available once the sender id is known.
     */
    public boolean getGCMInfo() {
        // True only for a non-null, non-empty sender id.
        String senderId = AppState.getInstance().gcmSenderId;
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- getGCMInfo senderId set: " + (senderId != null && !senderId.isEmpty()));
        return senderId != null && !senderId.isEmpty();
    }

    /**
     * Pushes the current settings to the UI listener (the UI asks for them without a callback).
     */
    public void getModifiedSettingsData() {
        // Does nothing when no listener is registered; otherwise the full settings object is
        // rebuilt on each call.
        EventListener2 listener = UIController.getInstance().getEventState();
        if (listener != null) {
            listener.setModifiedSettingsData(buildSettingsData());
        }
    }

    /**
     * The network location fix time, or null while there is none.
     */
    public JSONArray getNetworkTimeStamp() {
        long timestamp = AppState.getInstance().timestamp;
        // Zero means no fix yet and is returned as null rather than as an empty array.
        if (timestamp == 0L) {
            return null;
        }
        JSONArray array = new JSONArray();
        array.put(timestamp);
        return array;
    }

    /**
     * The native address book photo of the contact becomes the avatar image.
     */
    public void getNativeContactAvatar(String contactId) {
        // A null path leaves the previous avatar path as it was.
        String path = NativeContactsReader.getInstance().getImagePath(contactId);
        PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "---- getNativeContactAvatar path: " + path);
        if (path != null) {
            AppInitManager.getInstance().avatarImagePath = path;
        }
    }

    /**
     * 1 opens the camera, 2 the gallery (the request codes their results come back with).
     */
    public void selectAvatarImageFrom(int type) {
        // Any value other than 1 or 2 does nothing.
        if (type == 1) {
            AppInitManager.getInstance().openCameraForCrop();
        } else if (type == 2) {
            AppInitManager.getInstance().pickImageFromGallery();
        }
    }

    public void clearTempAvatar(String value) {
        AppInitManager.getInstance().clearTempAvatarImage();
    }

    /**
     * Reads the status message display type ("smDisplayType") or alert mode ("smAlertMode");
     * -1 on failure.
     */
    public int getOSMDisplayType(String code) {
        try {
            SharedPreferences preferences = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
            // Unknown codes return -1; a null code throws inside the try and also gives -1.
            if (code.equals("smAlertMode")) {
                return preferences.getInt("smAlertMode", SM_ALERT_MODE_DEFAULT.intValue());
            }
            if (code.equals("smDisplayType")) {
                return preferences.getInt("smDisplayType", SM_DISPLAY_TYPE_DEFAULT.intValue());
            }
        } catch (Exception e) {
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "Exception in getOSMDisplayType:" + e.getMessage());
        }
        return -1;
    }

    /**
     * Locks the engineering menu again: it has to be unlocked anew.
     */
    public void hideEngMenu() {
        // Clears the shown flag, the unlock state and the counter together, so unlocking starts
        // over from zero.
        AppState.engMenuShown = false;
        SdkFacade.setEngMenuUnlocked(false);
        AppState.setEngMenuCounter(0);
    }

    public void showTutorialScreen(String link) {
        openLink(link);
    }

    public void upgradeRequest(String downloadUrl) {
        openLink(downloadUrl);
    }

    public void openLink(String link) {
        // Ignores a null or empty link and a missing context.
        if (context == null || link == null || link.isEmpty()) {
            return;
        }
        try {
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link));
            // The context here is not an activity, and starting an activity from such a context
            // requires NEW_TASK; without it startActivity throws.
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "Exception in openLink:" + e.getMessage());
        }
    }

    /**
     * The settings screen usage statistics the UI reports go to the audit log.
     */
    public void sendSettingsInfo(JSONArray settingsArr) {
        // The array is written as its string form, so null is logged as "null".
        PocLogger.logAudit("[SETTINGSUISTAT]", String.valueOf(settingsArr));
    }

    public void setDualAudioModeForSameTalker(int mode) {
        VideoCallHandler.getInstance().setDualAudioMode(mode);
    }

    public int getRingVolume() {
        // Returns 0 without a context; otherwise the ring stream's current index, not a
        // percentage.
        if (context == null) {
            return 0;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_RING);
    }

    /**
     * The action the PTT key performs now (the UI's "selectedAction" code) and its target uri.
     */
    public boolean setPTTKeyCurrentAction(String selectedAction, String uri) {
        if (context == null) {
            return false;
        }
        try {
            // The PTT key's current mode (GlobalSettingsAgent.PTT_KEY_CURRENTMODE) the key handlers read
            for (ActionType type : ActionType.values()) {
                if (String.valueOf(type.getValue()).equals(selectedAction)) {
                    AppState.pttKeyCurrentMode = type;
                    AppState.currentActionType = type;
                    AppState.pttAction = AppState.pttKeyAction = AppState.actionType = AppState.lastAction = AppState.currentAction = type;
                }
            }
            JSONObject object = new JSONObject();
            object.put("selectedAction", selectedAction);
            object.put("uri", uri);
            // Returns the commit result; the JSON goes under ptt_key_current_action, separate from
            // the per-slot keys.
            return PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new").edit()
                    .putString("ptt_key_current_action", object.toString()).commit();
        } catch (Exception e) {
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "Exception in setPTTKeyCurrentAction:" + e.getMessage());
            return false;
        }
    }

    /**
     * The talk group the UI selected ("talk_group_id", as GroupJsonParser reports it back).
     */
    public void updateTalkGroup(JSONObject talkData) {
        // Objects without talk_group_id, and null, leave the stored group id unchanged.
        if (talkData != null && talkData.has("talk_group_id")) {
            AppState.getInstance().talkGroupId = talkData.optString("talk_group_id");
        }
    }

    public void setBleTonePlayState(boolean state) {
        if (context != null) {
            // A no-op without a context; bleToneplay is not read anywhere in this class.
            PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new").edit().putBoolean("bleToneplay", state).commit();
        }
    }

    /**
     * A speed dial entry as getSpeedDialData reports it: {"channelIndex": key, "teluri": uri}.
     */
    public void setDefaultSpeedial(String value) {
        try {
            // Input that is not JSON, or lacks either field, is logged and ignored; otherwise it
            // goes to setSpeedDial without a toast.
            JSONObject entry = new JSONObject(value);
            setSpeedDial(entry.getString("teluri"), entry.getString("channelIndex"), false);
        } catch (JSONException e) {
            PocLogger.logVerbose("com.fenmezo.ui.util.SettingsMgr", "Exception in setDefaultSpeedial:" + e.getMessage());
        }
    }

    public void setClientUpgradeDialog(int statusCode, boolean showDialog) {
        setClientUpgradeShowDialogValue(statusCode, showDialog);
    }

    // Names AppInitManager, AppComponents, KapAccessoryCommandReceiver and PlatformApiDelegator use.
    public void setContext(Context context) {
        // Unlike initialize, stores the given context as it is.
        this.context = context;
    }

    public String getCallPriority() {
        return getGsmCallPriority();
    }

    public int getIpaAlertMode() {
        return getIpaTonePlayMode();
    }

    public int getMcaAlertMode() {
        return getMcaTonePlayMode();
    }

    public int getRepeatAlertMode() {
        return getAlertRepeat();
    }

    public boolean isMLockerEnabled() {
        return isMLockerSupportEnabled();
    }

    public void setMLockerSupportEnable(boolean isEnabled) {
        setMLockerSupportEnabled(isEnabled);
    }

    public void setAlertTone(String name) {
        setSelectedAlertTone(name);
    }

    /** Auto-start is the "autostart" setting (provisioned as "autostartenabled"). */
    public boolean isAutoStartDisabled() {
        // Simply the negation, so a failed read, which makes isAutoStartEnabled return false,
        // reports auto-start as disabled.
        return !isAutoStartEnabled();
    }

    /**
     * The mobile data state LifecyclePlugin.applyDataState reports, kept with the settings.
     */
    public void setDataEnabled(boolean isEnabled) {
        if (context != null) {
            // A no-op without a context; the commit result is not reported.
            PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new").edit().putBoolean("dataEnabled", isEnabled).commit();
        }
    }
}
