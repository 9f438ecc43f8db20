/*
 * Stores speaker, earpiece and volume settings in a SharedPreferences file named from the package
 * name, and works out the speaker state from headset states. getInstance creates the singleton and
 * static context on demand, and each accessor loads prefs on first use. resetSpeakerPref ranks
 * Bluetooth headset, USB headset, wired headset and then the speaker-mode settings, writes the
 * result through setSpeakerSetting (which notifies the UI and can refresh the audio route), and
 * reports a device volume level through onHeadsetConnected. Slider volume is kept under separate
 * speaker and earpiece keys, so reads and writes depend on the current speaker state.
 */
package obfuscated;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;

public class SpeakerSettingsManager {
	/**
	 * Loaded on demand; getInstance does not set it, so every accessor checks for null before use.
	 */
	public SharedPreferences prefs = null;
	public static Context context=null;
	public static SpeakerSettingsManager instance=null;


	/**
	 * Not synchronized; the static context is filled on the first call that finds it null, and the
	 * prefs lookups rely on it.
	 */
	public static SpeakerSettingsManager getInstance() {
		if (instance == null) {
			instance = new SpeakerSettingsManager();
		}
		if(context==null)
		{
			context = DroidApiManager.getContext();
		}
		return instance;
	}

	/**
	 * Returns 1 when the key was never stored or when the read throws.
	 */
	public int getBgVolumeLevel() {
		int currentBGVolumeLevel = 1; // default value of 1
		try {
			if (prefs == null) {
				prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
			}

			currentBGVolumeLevel = prefs.getInt("bg_volume_level", 1);
			PocLogger.logVerbose(LOG_TAG, "getExtraSpeakerPref() >> extra getCurrentBGVolumeLevel : " + currentBGVolumeLevel);

		} catch (Exception ex) {
			PocLogger.logThrowable(LOG_TAG, ex);
		}
		return currentBGVolumeLevel;
	}

	
	/**
	 * Utility methods to seed and retrive sharedpreference for supporting app or MRI level volume
	 * Internally uses speakerState to persist in preferences
	 */
	public int getAppSliderVolume(AudioManager audioManager) {
		if (prefs == null) {
			prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
		}
		// Starts from the device volume of the getAudioProfileAlt stream. With app volume control
		// on, it is replaced by the stored value for the current route, which falls back to the
		// SoundPlayer stream's live volume when nothing is saved.
		int appSliderVolumeLevel =  audioManager.getStreamVolume(DeviceSpecificConfiguration.getAudioProfileAlt());
		if (FeatureFlags2.appVolumeControlEnabled) {
			if (isSpeakerOn()) {
				appSliderVolumeLevel = prefs.getInt("app_speaker_volume", audioManager.getStreamVolume(SoundPlayer.getInstance(context).getStreamType()));
				PocLogger.logVerbose(LOG_TAG, "getAppSliderVolumeLevel speakers : " + appSliderVolumeLevel);
			} else {
				appSliderVolumeLevel = prefs.getInt("app_earpeice_volume",audioManager.getStreamVolume(SoundPlayer.getInstance(context).getStreamType()));
				PocLogger.logVerbose(LOG_TAG, "getAppSliderVolumeLevel earpeice : " + appSliderVolumeLevel);
			}
		}
		return appSliderVolumeLevel;
	}

	/**
	 * Thin entry point; the ordering rules live in setSpeakerState.
	 */
	public void onSpeakerSettingChanged(boolean isEnabled) {
		PocLogger.logVerbose(LOG_TAG,"onSpeakerSettingChanged() >> Is enabled = "+isEnabled+"----");
		setSpeakerState(isEnabled);
	}

	/**
	 * commit() writes synchronously; its false result is ignored, and only exceptions are logged.
	 */
	public void setBgVolumeLevel(int bgVolumeLevel) {
		try {
			if (prefs == null) {
				prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
			}
			SharedPreferences.Editor preferenceEditor = prefs.edit();
			preferenceEditor.putInt("bg_volume_level", bgVolumeLevel);
			preferenceEditor.commit();
		} catch (Exception ex) {
			PocLogger.logThrowable(LOG_TAG, ex);
		}
	}



	public final void setExtraSpeakerState(boolean state) {
		try {
			if (prefs == null) {
				prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
			}

			SharedPreferences.Editor preferenceEditor = prefs.edit();
			preferenceEditor.putBoolean("extraspeakerstate", state);

			if (preferenceEditor.commit()) {
				PocLogger.logVerbose(LOG_TAG, "setExtraSpeakerStatePref() >> Extra Speaker state :" + state + " successfully added to Shared preference");
			} else {
				PocLogger.logVerbose(LOG_TAG, "setExtraSpeakerStatePref() >> Shared preference failed to add Extra Speaker state");
			}
		} catch (Exception ex) {
			PocLogger.logThrowable(LOG_TAG, ex);
		}
	}

	/**
	 * Defaults to true both when the key is absent and when the read throws.
	 */
	public  boolean getExtraSpeakerState() {
		boolean currentExtraSpeakerState = true; // default value of true if not able to retrieve for some i.e. Platform issues
		try {
			if (prefs == null) {
				prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
			}

			currentExtraSpeakerState = prefs.getBoolean("extraspeakerstate", true);
			PocLogger.logVerbose(LOG_TAG, "getExtraSpeakerPref() >> extra speakerstate : " + currentExtraSpeakerState);

		} catch (Exception ex) {
			PocLogger.logThrowable(LOG_TAG, ex);
		}
		return currentExtraSpeakerState;
	}
	
	public void updateAppSliderVolume(int volume) {
		/**
		 * This API updates the volume setting in shared preference based on the actual volume level
		 * @param volume actual call volume level retrieved from Audiomanager
		 */
		 
		try {
			AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			PocLogger.logVerbose(LOG_TAG,"updateAppSliderVolumeLevel: actual volume level retrieved is => "+volume);
			
			// When the user did not change the volume, nothing is stored if the earpiece route is
			// in use, Bluetooth SCO or A2DP is on, Bluetooth is enabled in settings and the
			// package name matches the one given. volumeChangedByUser is not reset here.
			if(!AppState.volumeChangedByUser) {
                if(!getInstance().isSpeakerOn()  && (audio.isBluetoothScoOn() || audio.isBluetoothA2dpOn()) &&
                   (SettingsManager2.getInstance().isBluetoothEnabled() ) && context.getPackageName().equals("com.bell.ptt")) {
                    PocLogger.logVerbose(LOG_TAG,"updateAppSliderVolumeLevel: returned for acme  => "+volume);
                    return;
                }
			}
			PocLogger.logVerbose(LOG_TAG,"updateAppSliderVolumeLevel: Continued for non acme  => "+volume);
			
			// On stream type 0, the voice-call stream, a level of 0 is stored as 1; for example,
			// updateAppSliderVolume(0) saves 1.
			if(SoundPlayer.getInstance(context).getStreamType()==0 && volume == 0){
				volume=1;
				PocLogger.logVerbose(LOG_TAG,"updateAppSliderVolumeLevel: modified volume level is=> "+1);
			}
			
			if(prefs==null)
				prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
			SharedPreferences.Editor preferenceEditor = prefs.edit();
			// The current speaker state picks which key is written, so the same level lands under
			// a different key after a route change.
			if(isSpeakerOn()){
				preferenceEditor.putInt("app_speaker_volume", volume);
				preferenceEditor.commit();
			}
			else{
				preferenceEditor.putInt("app_earpeice_volume", volume);
				preferenceEditor.commit();
			}
			

		} catch (Exception ex) {
			PocLogger.logThrowable(LOG_TAG, ex);
		}
	}
	
	public void setSpeakerSetting(boolean state) {
		try {

			// Returns early when the state is unchanged, so the UI callback and route refresh fire
			// only on a real change; the route refresh still runs if commit fails.
			if(getSpeakerState() == state) {
				//No State Change, return
				return;
			}

			if (prefs == null) {
				prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
			}

			SharedPreferences.Editor preferenceEditor = prefs.edit();
			preferenceEditor.putBoolean("speakerstate", state);

			if (preferenceEditor.commit()) {
				PocLogger.logVerbose(LOG_TAG, "setSpeakerSettingPref() >> Speaker state " + state + " successfully added to Shared preference");
				updateSpeakerOptionIcon(state);
			} else {
				PocLogger.logVerbose(LOG_TAG, "setSpeakerSettingPref() >> Shared preference failed to add Speaker state");
			}
			
			if(FeatureFlags2.appVolumeControlEnabled){
				SoundPlayer.getInstance(context).updateAudioRoute();
			}

		} catch (Exception ex) {
			PocLogger.logThrowable(LOG_TAG, ex);
		}
	}
	
	//  Function will return the active device volume level ...
	public int getDeviceVolumeLevel() {
		if (prefs == null) {
			prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
		}
		// Falls back to DEFAULT_VOLUME_LEVEL_OFF_HOOK (3) when nothing is stored.
		return prefs.getInt("device_volume_level", DEFAULT_VOLUME_LEVEL_OFF_HOOK);
	}




    /**
     * Synchronized like the other state-changing methods; a failing UI callback is logged and does
     * not undo the stored state.
     */
    public final synchronized void updateSpeakerOptionIcon(boolean state) {
		PocLogger.logVerbose(LOG_TAG,"updateSpeakerOptionIcon() >> speakerState = " +state);
		try {
			UIController.getInstance().getEventController().onToggleSpeakerSuccess(state);
		} catch (Exception e) {
	        PocLogger.logVerbose(LOG_TAG,"Error:"+e.getMessage());
        }
	}


	public  boolean getSpeakerState() {// retreive the speaker setting current state
		// Defaults to true both when the key is absent and when the read throws.
		boolean currentSpeakerState = true; // default value of true if not able to retrieve for some i.e. Platform issues
		try {
			if (prefs == null) {
				prefs = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
			}

			currentSpeakerState = prefs.getBoolean("speakerstate", true);
			PocLogger.logVerbose(LOG_TAG, "get speaker state " + currentSpeakerState);

		} catch (Exception ex) {
			PocLogger.logThrowable(LOG_TAG, ex);
		}
		return currentSpeakerState;
	}



	public void onVolumeChanged(int volumeLevel) {
		/**
		 * This code snippet takes care of updating the caller state: speakerstate or earpiece state and to determine the same reset speaker and extra speaker state 
		 * based on volume level == 2 or == -1 applicable only in case of IS_HEADSET_MODE_ENABLED setting
		 */ 
		
		if (AppState.getSettings().isHeadsetModeEnabled()) {
			// With headset mode on, levels -1 and 2 trigger a reset only when Bluetooth is
			// disconnected, while any other level always resets; on the matched model without a
			// connected Bluetooth headset, the extra speaker state is first forced to true.
			// Without headset mode, a reset happens only when Bluetooth is disconnected.
			if (volumeLevel == -1 || volumeLevel == 2) {
				if (DroidApiManager.getInstance().getBluetoothHeadsetState().equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_DISCONNECTED)) {
						resetSpeakerPref();					
				}
			} else {
				if(Build.MODEL.contains("MSLB-MKZ") && !DroidApiManager.getInstance().getBluetoothHeadsetState().equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED))// when BT headset is not connected, always go on speaker
					setExtraSpeakerState(true);				
				resetSpeakerPref();

			}
		} else {
			if (DroidApiManager.getInstance().getBluetoothHeadsetState().equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_DISCONNECTED)) {			
				resetSpeakerPref();								
			}
		}
	}

	
	public final synchronized void setSpeakerState(boolean speakerMode) {
		/**
		 * To change speaker state, first change extra speaker state preference value and then the speaker preference
		 */

		if(!AppState.getSettings().isSpeakerModeEnabled()){

			// The XOR is true only when the stored value differs from speakerMode. The extra
			// speaker pref is written first, and only when speaker mode is disabled, because
			// resetSpeakerPref's last branch reads it.
			if (getExtraSpeakerState() ^ speakerMode) {
				setExtraSpeakerState(speakerMode);
			} else {
				PocLogger.logVerbose(LOG_TAG, "setSpeakerState() >> ExtraSpeakerStatePref is already set to "+speakerMode);
			}
		}

		if (getSpeakerState() ^ speakerMode) {
			setSpeakerSetting(speakerMode);
		} else {
			PocLogger.logVerbose(LOG_TAG, "setSpeakerState() >> No change in speaker state; Not updating UI; speakerState = "+speakerMode);
		}
		
	}
	
	// when bluetooth setting  changing  we need to recalculate speaker state.
	public void onBtSettingChanged() {
		PocLogger.logVerbose(LOG_TAG, "onBtSettingChanged()");
		// Recalculates only while a Bluetooth headset is connected; a disconnected headset leaves
		// the stored state as is.
		if (DroidApiManager.getInstance().getBluetoothHeadsetState().equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED)) {
				resetSpeakerPref();
		}
	}

	public void onBtHeadsetChanged() {
		resetSpeakerPref();
	}
	
	public void onAudioRouteChanged() {
		resetSpeakerPref();

	}

	/*
	 * Reset the speaker state calculated from the hierarchical headset states.
	 */
	public synchronized void resetSpeakerPref() {
		// Synchronized with setSpeakerState and updateSpeakerOptionIcon, so these cannot
		// interleave on this instance.
		PocLogger.logVerbose(LOG_TAG, "resetSpeakerPref()");
		// For the matched models and build id, an earpiece state with headset mode on and a
		// connected Bluetooth headset is left untouched, and no volume level is reported.
		if( (DeviceSpecificConfiguration.getModel().contains("XP3900") || DeviceSpecificConfiguration.getModel().contains("XP5900") || DeviceSpecificConfiguration.getModel().contains("XP9900") ) &&
				AppState.deviceBuildId.contains("APTT301526") && !getSpeakerState() &&
				AppState.getSettings().isHeadsetModeEnabled() &&
				DroidApiManager.getInstance().getBluetoothHeadsetState().equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED)){
			PocLogger.logVerbose(LOG_TAG, "resetSpeakerPref() not done");
			return;
		} else {


			// Reported level: 2 for a Bluetooth headset in headset mode, 1 for a USB or wired
			// headset, otherwise 0, raised to 1 below while audio is active.
			int deviceVolumeLevel = 0;
			if (AppState.getSettings().isHeadsetModeEnabled()
					&& DroidApiManager.getInstance().getBluetoothHeadsetState().equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED)) {
				setSpeakerSetting(false);
				deviceVolumeLevel = 2;
			} else if (DroidApiManager.getInstance().getUsbHeadsetState().equals(UsbHeadsetEvent.ENUM_USB_HEADSET_CONNECTED)) {
				setSpeakerSetting(false);
				deviceVolumeLevel = 1;
			} else if (DroidApiManager.getInstance().getWiredHeadsetState().equals(WiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED)) {
				setSpeakerSetting(false);
				deviceVolumeLevel = 1;
			} else {
				// Speaker mode 1 with ear/PC mode gives earpiece, mode 0 gives speaker, and no
				// ear/PC mode gives speaker; otherwise the extra speaker pref decides. Reaching
				// the last test rules out a connected Bluetooth headset in headset mode, so that
				// test always passes when evaluated.
				if (AppState.getSettings().isSpeakerModeEnabled()
						&& AppState.getSettings().getSpeakerMode() == 1 && DeviceSpecificConfiguration.isEarPcModeEnabled()) {
					setSpeakerSetting(false);
				} else if (AppState.getSettings().isSpeakerModeEnabled()
						&& AppState.getSettings().getSpeakerMode() == 0) {
					setSpeakerSetting(true);
				} else if (!DeviceSpecificConfiguration.isEarPcModeEnabled()) {
					setSpeakerSetting(true);
				} else if (!(DroidApiManager.getInstance().getBluetoothHeadsetState().equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED))
						|| !AppState.getSettings().isHeadsetModeEnabled() || !AppState.getSettings().isSpeakerModeEnabled()) {
					setSpeakerSetting(getExtraSpeakerState());
				}
			}
			if (deviceVolumeLevel == 0 && DroidApiManager.getInstance().isAudioActive()) {
				deviceVolumeLevel = 1;
			}

			// Runs on every path except the early return, including when the speaker state did not
			// change.
			UIController.getInstance().getEventController().onHeadsetConnected(deviceVolumeLevel);
		}
	}
	
	 /**
	  * Alias for the stored preference, not the live audio route.
	  */
	 public boolean isSpeakerOn(){
		return getSpeakerState();
		}
	private static final String LOG_TAG = "com.fenmezo.audio.AudioChannelModeController";
	/**
	 * Fallback for getDeviceVolumeLevel when no level has been stored.
	 */
	private static final int DEFAULT_VOLUME_LEVEL_OFF_HOOK = 3;

}
