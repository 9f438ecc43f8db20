/*
 * Migrates app preferences into one encrypted preferences file and offers a SHA-256 hex helper.
 * copyAllPreviousPrefs opens each listed preference file and passes it, with a shared editor, to
 * copyPreferences, which writes every entry with a type chosen by the key lists below. It applies
 * the edits, then deletes the other files in shared_prefs except the encrypted one and two named
 * files. The key lists are read at each call, so changing them changes how later copies convert
 * values.
 */
package obfuscated;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class SecurityUtil {
	private static final String TAG = "SecurityUtil";

	/**
	 * Keys copied as String; their values are cast, so a non-String value under one of these keys
	 * is dropped. Repeated names are harmless, since a lookup only tests membership.
	 */
	public static String[] stringKeys = { "imsi",
			"tgsc.mode.state",
			"last_latitude",
			"last_latitude_degrees",
			"last_longitude",
			"last_longitude_degrees", "SHUTDOWN_CODE",
			"EULA_VERSION", "mcc", "mnc",
			"lac", "cell_id",
			"autoLogPublish", "home.mcc",
			"home.mnc", "home.sid",
			"home.nid", "device_Type",
			"root.detect.macro",
			"screenshot.not.allowed.macro",
			"secretCode",
			"newDomainValue",
			"com.fenmezo.encrypted.db.key",
			"active_client",
			"com.fenmezo.ui.autolog.publisher.email.address",
			"com.fenmezo.ui.autolog.publisher.email.password",
			"autoLogPublish",
			"userprofile",
			"ipv4startrange",
			"com.fenmezo.activefs",
			"subsciber.type", "msisdn",
			"com.fenmezo.sso.idmType", "com.fenmezo.sso.authStatus",
			"com.fenmezo.sso.lastConfigHashVal",
			"generic_settings",
			"fingerprintdetails",
			"alertrepeat", "scanModeSelectedGroupId",
			"contactssorting", "privacymode",
			ConfigProperty.STRING_PREF_KEY, "ipa_toneplay_mode",
			"emrg_alert_toneplay_mode",
			"mca_toneplay_mode",
			"networkTones",
			"networkTonesTimer",
			"historyssorting",
			"str_alert_tone_sel_key",
			"selectedRingPath",
			"selectedRingPathMsg",
			"str_msg_tone_sel_key",
			"str_geofence_tone_sel_key",
			"ptt_key_db_id_1",
			"ptt_key_db_id_2",
			"ptt_key_db_id_3",
			"ptt_key_db_id_4",
			"ptt_key_db_id_5",
			"ptt_key_db_id_6", "quick_key_db_id",
			"call_priority", "ptt_key_user_assign",
			"call_audio_band",
			"call_audio_channel", "audio_profile",
			"accessory_compatibility",
			"setSearchBy",
			"statusMessageRecipient",
			"statusMessagePreference",
			"channelAnnouncement_mode",
			"quick_key_db_id",
			"setSearchBy",
			"emergencyalertteluri",
			"accessory_compatibility",
			"webview_version",
			"bwc_selection",
			"com.fenmezo.bwc.DEVICE_ADDRESS",
			"com.fenmezo.bwc.HOTSPOT_BSSID", "set_Current_Language",
			"defaultSpeedDial", "discrete_mdn",
			"rememberLastCallData", "logger_path",
			"selectedChannelId",
			"selectedZoneId" };

	/**
	 * Keys copied as int: a String value is parsed, so "3" becomes 3, and any other value must
	 * already be an Integer; a value that fails either way is skipped.
	 */
	public static String[] intKeys = {
			"ntpdiff",
			"ptt_calls_notification_channel",
			"count",
			"bg_volume_level",
			"app_speaker_volume",
			"app_earpeice_volume",
			"battery_status",
			"application.version.number",
			"PT", "log.level",
			"audio.mode ",
			"audio.source",
			"audio.stream",
			"engMapType",
			"application.client.type",
			"ims.restriction.enabled", "wifi.activation.allowed",
			"sdCapacity", "user.optIn",
			"logintype", "audiointeractionmode", "count",
			"audioEnhanceMode",
			"smAlertMode", "smDisplayType",
			"audiointeractionmode",
			"smAlertMode", "smDisplayType",
			"client.upgrade.status","audioEnhanceMode",
			"smAlertMode", "smDisplayType",
			"activeUser","ictVolumeLevel",
			"acra.lastVersionNr"};

	/**
	 * Keys copied as float, parsed from a String or cast from a Float; a value stored as any other
	 * type is skipped.
	 */
	public static String[] floatKeys = {
			"application.version.name",
			"last_accuracy" };

	/**
	 * Keys copied as boolean; a String value goes through Boolean.parseBoolean, so only "true" in
	 * any letter case gives true, and "yes" gives false.
	 */
	public static String[] booleanKeys = {
			"isLocationPermissionDenied",
			"isLocationPermissionDenied",
			"logger.enable",
			"console.enable","LAUNCHED",
			"AppLaunchUsingLauncherApk", "speakerstate",
			"extraspeakerstate",
			"IS_CUSTOM_FILE_ENCRYPTED",
			"app_init",
			"android.bluetooth.headset.extra.STATE",
			"bluetoothA2DPkey", "MANUAL_LOGOUT", "MANUAL_LOGIN",
			"client_deactivated",
			"client.upgrade.dialog.value",
			"fakelte", "EnableDisableLauncherApk", "fake.roaming",
			"audio.debug", "cstd.tool.preference",
			"fake.crosscarrier", "web.content.debug",
			"video.debug.info",
			"profiledonotshow",
			"com.fenmezo.couch.db.key",
			"com.fenmezo.use.asym.key",
			"com.fenmezo.use.asym.key.status",
			"com.fenmezo.ptt.KEY_IS_SUBSCRIPTION_ENABLED",
			"com.fenmezo.ptt.KEY_IS_SUBSCRIPTION_DEAVTIVATED",
			"usewifikey", "tutorial.launched",
			"ISAVATARDESIGNCHANGED", "OCACTIVATED",
			"CFSSTATEFLAG", "drxfs_on_fwupgrade","isPrivateUserLogin",
			"isNetworkRequestRequired",
			"mcpttuserbit",
			"is_generic_settings_changed",
			"isLocationDialogShown",
			"mlockerenable", "bluetoothcontrolkey",
			"vibrate", "audiblealert",
			"messageAudioAlertEnabled",
			"geoFenceAudioAlertEnabled",
			"notifmissedcall",
			"groupicon",
			"groupcolor",
			"autostart", "autodownload",
			"autoanswervideo",
			"unconfirmedVideoPull",
			"isVolKeyAsPttKeyEnable",
			"notificationipa",
			"incoming", "grantAcquired",
			"free",
			"release",
			"errorbusy",
			"isHideOfflineContact",
			"call_reconnect_tone",
			"lock_screen_state",
			"batterysaver",
			"isVibrateCall",
			"quickCntToggleEnabled",
			"camerasupported","ble_disconnect_play_state",
			"scantalkbackMode","usewifikey","screenlockenabled",
			"keyistgsenabled",
			"xcap.activation.status", "backgroundCallMode",
			"toneplayenabled",
			"bgcdialogenabled",
			"vmfsupportenabled",
			"vmfTonePlay","isExplicitLink",
			"is_rotary_knobData_sent","rememberLastCallEnable",
			"isShiftManagerLoggedOut","cfgdatastate","certdatastate" };

	/**
	 * Keys copied as long, parsed from a String or cast from a Long.
	 */
	public static String[] longKeys = { "last_latlng_time",
			"updatedtime",
			"geolocationinterval",
			"keyisactivefs1enabled" };

	/**
	 * Writes every entry of pref into editor and returns the same editor without applying it, so
	 * the caller must apply or commit. The lists are checked in the order string, int, long,
	 * float, boolean, so a key in several lists takes the first matching branch.
	 */
	public static SharedPreferences.Editor copyPreferences(
			SharedPreferences pref, SharedPreferences.Editor editor) {
		PocLogger.logVerboseFormat(TAG,"<------Entry Copy sharedpreference------>");
		// Copied into ArrayLists for contains lookups; each lookup is a linear scan of its list.
		ArrayList<String> inStringList = new ArrayList<String>(Arrays.asList(stringKeys));
		
		ArrayList<String> inIntList = new ArrayList<String>(Arrays.asList(intKeys));
		
		ArrayList<String> inLongList = new ArrayList<String>(Arrays.asList(longKeys));
		
		ArrayList<String> inFloatList = new ArrayList<String>(Arrays.asList(floatKeys));
		
		ArrayList<String> inBooleanList = new ArrayList<String>(Arrays.asList(booleanKeys));
		// Counts the entries visited, including those whose put failed and was silently skipped.
		int i = 0;
		try {
			// A failure outside the per-entry try blocks, such as one from getAll, stops the copy;
			// entries already put stay in the editor.
			Map<String, ?> allEntries = pref.getAll();
			
			for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
				Object val = entry.getValue();
				String key = entry.getKey();
				if (inStringList.contains(key)) {
					try {
						editor.putString(key, (String) val);
					} catch (Exception e) {}
					PocLogger.logVerboseFormat(TAG, "instance string");
				} else if (inIntList.contains(key)) {
					try {
						if (val instanceof String) {
							editor.putInt(key, Integer.parseInt((String) val));
						} else {
							editor.putInt(key, (Integer) val);
						}
					} catch (Exception e) {
					}
				} else if (inLongList.contains(key)) {
					try {
						if (val instanceof String) {
							editor.putLong(key, Long.parseLong((String) val));
						} else {
							editor.putLong(key, (Long) val);
						}
					} catch (Exception e) {
					}

				} else if (inFloatList.contains(key)) {
					try {
						if (val instanceof String) {
							editor.putFloat(key, Float.parseFloat((String) val));
						} else {
							editor.putFloat(key, (Float) val);
						}
					} catch (Exception e) {
					}

				} else if (inBooleanList.contains(key)) {
					try {
						if (val instanceof String) {
							editor.putBoolean(key,
									Boolean.parseBoolean((String) val));
						} else {
							editor.putBoolean(key, (Boolean) val);
						}
					} catch (Exception e) {
					}

				} else {
					// A key in no list is kept only if its value is a String; an int or boolean
					// value under an unlisted key is dropped by the failed cast.
					try {
						editor.putString(key, (String) val);
					} catch (Exception e) {
					}
				}
				// Values may hold keys and passwords, so only the key is logged
				PocLogger.logVerboseFormat(TAG,"key being copied "+key);
				i++;
			}
		} catch (Exception e) {
		}
		PocLogger.logVerboseFormat(TAG,"<---------Exit Copy sharedpreference------>total elements copied:"+i);
		return editor;
	}

	/**
	 * Returns the lowercase hex SHA-256 of the message's UTF-8 bytes, always 64 characters long; a
	 * null message throws from getBytes.
	 */
	public static String hashString(String message)
			throws UnsupportedEncodingException, NoSuchAlgorithmException {
		MessageDigest md = MessageDigest.getInstance("SHA-256");
		md.reset();
		byte[] buffer = message.getBytes("UTF-8");
		md.update(buffer);
		byte[] digest = md.digest();
		StringBuffer hexStr = new StringBuffer();
		for (int i = 0; i < digest.length; i++) {
			// Masking with 0xff turns a negative byte into 0 to 255 before formatting; for example
			// byte -1 gives "ff", not "ffffffff".
			String hex = Integer.toHexString(0xff & digest[i]);
			// Single-digit values get a leading zero so each byte uses two characters: 0x0a gives
			// "a", which is written as "0a".
			if (hex.length() == 1)
				hexStr.append('0');
			hexStr.append(hex);
		}
		String result = hexStr.toString();
		PocLogger.logVerboseFormat(TAG,"Hashed String ="+result);

		return result;

	}

	/**
	 * Files later in the list overwrite keys written by earlier ones, since all of them share one
	 * editor; a name listed twice is simply copied again.
	 */
	public static void copyAllPreviousPrefs(Context context) {
		PocLogger.logVerboseFormat(TAG, "<------Copying all the previous Sharedpreference into new one----->");
		
		/*
		 * list of sharedpreference which are copied to new shared
		 * preference
		 */
		String[] sharedpref = { "MANUAL_LOGOUT",
				"MANUAL_LOGIN",
				"LAUNCHED",
				"SECRET",
				"bluetoothcontrolkey",
				"com.fenmezo.ptt.KEY_IS_SUBSCRIPTION_ENABLED",
				"imsi",
				"IS_CUSTOM_FILE_ENCRYPTED",
				"ISAVATARDESIGNCHANGED",
				"sd.shared.pref",
				"drxfs_on_fwupgrade",
				"SETTINGS",
				"ISAVATARDESIGNCHANGED", "TUTORIAL",
				"auto_start_on_power_on",
				"sdCapacity",
				"ipv4startrange",
				"ipv4endrange", "TUTORIAL",
				"client.upgrade.data",
				"client.upgrade.data",
				context.getPackageName() + "_preferences",
				context.getPackageName() + "_preferences_new"

		};

		int count = sharedpref.length;
		String shareprefEncrypted = context.getPackageName()
				+ "_encrypted_pref";
		SharedPreferences.Editor editor = PreferenceStore.getEncryptedPreferences(context,
				shareprefEncrypted).edit();
		/*
		 * we are copying all the sharedpreference entries into this new
		 * sharedpreference
		 */
		for (int i = 0; i < count; i++) {
			// The package's _preferences_new file is opened through PreferenceStore with true as
			// the third argument. Every other name goes through getSharedPreferences, which yields
			// an empty preferences object for a file that does not exist.
			SharedPreferences pref = sharedpref[i]
					.equalsIgnoreCase(context.getPackageName()
							+ "_preferences_new") ? PreferenceStore.getPreferences(context,
					sharedpref[i], true) : context
					.getSharedPreferences(sharedpref[i],
							Context.MODE_PRIVATE);
			editor = copyPreferences(pref, editor);
			// apply() writes asynchronously, and the same editor is reused for the next file.
			editor.apply();
		}

		// Keeps the encrypted file plus the two named files; this must run after the copy loop,
		// since it deletes the sources that the loop reads.
		clearUnrequiredPrefs(context, shareprefEncrypted,
				"stub.app.shared.pref", "com.google.android.gms.appid");
		
		// Lists shared_prefs only to log how many files remain after clearing.
		File fileShared = new File(context.getFilesDir().getParent()
				+ "/shared_prefs/");
		String[] fileSharedChild = fileShared.list();
		if (fileSharedChild != null) {
			PocLogger.logVerboseFormat("afterClearAllPref", "Child length" + fileSharedChild.length);
		}

		Map<String, ?> allEntries = PreferenceStore.getEncryptedPreferences(context,
				shareprefEncrypted).getAll();
		for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
			Object val = entry.getValue();
			String key = entry.getKey();
			
		}
	}

	/**
	 * Deletes every shared preference file except the three given ones.
	 */
	public static void clearUnrequiredPrefs(Context context, String keepFirst, String keepSecond, String keepThird) {
		try {
			File shared = new File(context.getFilesDir().getParent()+ "/shared_prefs/");
			// list() returns null if the directory is missing or unreadable; the loop then throws
			// a NullPointerException, which the catch logs, so nothing is deleted.
			String[] sharedChild = shared.list();
			PocLogger.logVerboseFormat(TAG,"<------Clearing not required Sharedpreference----->");
			for (int i = 0; i < sharedChild.length; i++) {
				// Matches are exact and case-sensitive against each kept name plus .xml, so
				// passing "a" keeps only a.xml.
				if(sharedChild[i].equals(keepFirst+ ".xml")||sharedChild[i].equals(keepSecond+ ".xml")||sharedChild[i].equals(keepThird+ ".xml"))
					continue; 
				// A failed delete returns false and is not reported, so the loop continues.
				new File(shared, sharedChild[i]).delete();
			}
		} catch (Exception e) {
				PocLogger.logVerboseFormat(TAG, "Exception" + e.getMessage());
		}

	}

}
