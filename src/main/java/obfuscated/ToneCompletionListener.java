/*
 * Runs the cleanup after a tone finishes playing through a MediaPlayer. It restores the audio
 * mode, microphone mute and audio routing, and clears the shared static busy and in-progress flags
 * on APIAgent and AppState. Then it decides what plays next. The PlayToneTask supplies the tone
 * id, its open asset file and the APIAgent, whose handler, queued channel list and pending alarm
 * tone id are read and changed here. Steps run in a fixed order: flags are cleared, the file is
 * closed and the pending alarm id is reset before a queued or pending tone is played.
 */
package obfuscated;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;

import java.io.IOException;

public class ToneCompletionListener implements MediaPlayer.OnCompletionListener{
	
	public final PlayToneTask playToneTask;
	public final AudioManager audioManager;
	public final int toneType;
	/**
	 * Headset state captured when the listener was built; the Bluetooth teardown near the end
	 * checks this value, while the routing decision further up asks DroidApiManager for the
	 * current state.
	 */
	public final BluetoothHeadsetState headsetState;
	
	
	/**
	 * All four values are kept as given, and each completion callback reads them.
	 */
	public ToneCompletionListener(PlayToneTask playToneTask, AudioManager audioManager, int toneType, BluetoothHeadsetState headsetState){
		
		this.playToneTask = playToneTask;
		this.audioManager = audioManager;
		this.toneType = toneType;
		this.headsetState = headsetState;
	}
	

	/**
	 * called when a media file is complete playing
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		PocLogger.logVerboseFormat("com.fenmezo.platform.APIAgent", "playToneTask thread setOnCompletionListener Start isGCMTonePlayInprogress: " +APIAgent.gcmTonePlayInProgress);
		PocLogger.logVerboseFormat("com.fenmezo.platform.APIAgent", "----- onCompletion -----id = "+playToneTask.toneId);
		PocLogger.logSignal(PocLogger.cpltTag, "com.fenmezo.platform.APIAgent", PocLogger.signalTag,  "----- onCompletion -----id = "+playToneTask.toneId);

		
		// alert tones routed to the earpiece are taken back from the speaker
		if((playToneTask.toneId== 38L || playToneTask.toneId== 66L || playToneTask.toneId== 54L) && 
				AudioRouteController.getInstance(APIAgent.getContext(playToneTask.apiAgent)).getActiveRoutingDevice().equals(AudioRouteController.AudioRoute.ENUM_ROUTE_TO_EARPICE)){
			AudioRouteController.getInstance(APIAgent.getContext(playToneTask.apiAgent)).routeAlertAudioToSpeaker(false);
		}
		
		// The mode is forced back to normal only for that device configuration, and only when it
		// is not already normal, so the call is skipped when nothing needs to change.
		if(DeviceSpecificConfiguration.isLexL11Device() && audioManager.getMode() != AudioManager.MODE_NORMAL){
			audioManager.setMode(AudioManager.MODE_NORMAL);
			PocLogger.logVerboseFormat("com.fenmezo.platform.APIAgent", "setMode MODE_NORMAL completed" );
		}

		AppState.toneInProgress = false;
		// For these two model groups the mute is not cleared here; instead the emergency hard-key
		// runnable is rescheduled. Removing it first keeps at most one pending run, delayed 200 ms
		// here and 150 ms in the next branch.
		if(audioManager.isMicrophoneMute()){
			String deviceModel = Build.MODEL;
			if(deviceModel.contains("RG220") ||  deviceModel.contains("RG500")){
				playToneTask.apiAgent.handler.removeCallbacks(APIAgent.getEmrgHardKeyRunnable(playToneTask.apiAgent));
				playToneTask.apiAgent.handler.postDelayed(APIAgent.getEmrgHardKeyRunnable(playToneTask.apiAgent), 200);
				PocLogger.logVerboseFormat("com.fenmezo.platform.APIAgent",  "----- unMuteMicrophone() >> Microphone unmuted -----");
				PocLogger.logSignal(PocLogger.cpltTag, "com.fenmezo.platform.APIAgent", PocLogger.signalTag,  "----- unMuteMicrophone() >> Microphone unmuted -----");
				
			} else if(deviceModel.contains("LG-H850") || deviceModel.contains("LG-V520")){
				playToneTask.apiAgent.handler.removeCallbacks(APIAgent.getEmrgHardKeyRunnable(playToneTask.apiAgent));
				playToneTask.apiAgent.handler.postDelayed(APIAgent.getEmrgHardKeyRunnable(playToneTask.apiAgent), 150);
				PocLogger.logVerboseFormat("com.fenmezo.platform.APIAgent",  "----- unMuteMicrophone() >> Microphone unmuted -----");
				PocLogger.logSignal(PocLogger.cpltTag, "com.fenmezo.platform.APIAgent", PocLogger.signalTag,  "----- unMuteMicrophone() >> Microphone unmuted -----");
				
			} else{
				// When the id is 66 the middle test reduces to isTonePlayEnabled(). For example,
				// tone 66 with tone play enabled and two queued entries makes the inner expression
				// true, so the microphone stays muted; any other tone id always unmutes.
				if(!(playToneTask.toneId== 66L && (playToneTask.toneId != 66L || SettingsManager2.getInstance().isTonePlayEnabled()) && playToneTask.apiAgent.channelList.size() > 0)){

					audioManager.setMicrophoneMute(false);    
					PocLogger.logVerboseFormat("com.fenmezo.platform.APIAgent",  "----- unMuteMicrophone() >> Microphone unmuted -----");
					PocLogger.logSignal(PocLogger.cpltTag, "com.fenmezo.platform.APIAgent", PocLogger.signalTag,  "----- unMuteMicrophone() >> Microphone unmuted -----");

				} else{
					PocLogger.logVerboseFormat("com.fenmezo.platform.APIAgent",  "----- unMuteMicrophone() >> Microphone not unmuted -----");
					PocLogger.logSignal(PocLogger.cpltTag, "com.fenmezo.platform.APIAgent", PocLogger.signalTag,  "----- unMuteMicrophone() >> Microphone not unmuted -----");
				}

			}
		}
		
		// In the background, routing is reset and audio focus abandoned unless tone 21 ends with a
		// Bluetooth headset connected, or tone 38, 66 or 54 ends during a GSM or video call. Even
		// in those cases the reset still happens when VMF is not supported.
		if(!APIAgent.isStaticForeground()){
			if((playToneTask.toneId == 21L && (DroidApiManager.getInstance().getBluetoothHeadsetState() == BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED))
					|| ((playToneTask.toneId== 38L || playToneTask.toneId== 66L || playToneTask.toneId== 54L) && (AppState.gsmCallActive || PocMisc.getInstance().isVideoCallActive()))){
				if(AppState.getSettings().isVmfSupported()){
					PocLogger.logVerboseFormat("com.fenmezo.platform.APIAgent", "---------------Not doing audio reset for VMF ------------------");
				}
				else{
					PocLogger.logVerboseFormat("com.fenmezo.platform.APIAgent", "---------------Reset audio routing ------------------");
					AudioRouteController.getInstance(APIAgent.getContext(playToneTask.apiAgent)).resetAudioRouting();
					audioManager.abandonAudioFocus(null);	
				}
			}
			else{
				PocLogger.logVerboseFormat("com.fenmezo.platform.APIAgent", "---------------Reset audio routing ------------------");
				AudioRouteController.getInstance(APIAgent.getContext(playToneTask.apiAgent)).resetAudioRouting();
				audioManager.abandonAudioFocus(null);	

			}
		} else{
			PocLogger.logVerboseFormat("com.fenmezo.platform.APIAgent", "---------------Not Resetting audio routing as set mode is called------------------");
		}





		// These flags are cleared before any follow-up tone is started below, so the next tone
		// does not see this one as still running.
		APIAgent.callActive = false;
		APIAgent.gcmTonePlayInProgress = false;
		PocLogger.logVerboseFormat("com.fenmezo.platform.APIAgent", "--------------- isGCMTonePlayInprogress after completion ------------------"+APIAgent.gcmTonePlayInProgress);

		if(PocMisc.getInstance().isAmbientCallActive()){
			// During an ambient call, a type 2 tone that is not a floor tone undoes its speaker
			// routing, and the flag is cleared so later tones do not see a stale speaker route.
			if(this.toneType == 2 && (!playToneTask.apiAgent.isFloorToneEvent(playToneTask.toneId) && APIAgent.isSpeakerRouted(playToneTask.apiAgent))){
				AudioRouteController.getInstance(APIAgent.getContext(playToneTask.apiAgent)).routeAlertAudioToSpeaker(false);
				APIAgent.setSpeakerRouted(playToneTask.apiAgent, false);
			}
		}



		// The asset descriptor is closed and dropped so a later completion of the same task does
		// not close it twice.
		try {
			AssetFileDescriptor toneFile = playToneTask.toneFile;
			if(toneFile != null){
				toneFile.close();
				playToneTask.toneFile = null;
			}
		} catch (IOException e) {
			APIAgent.emergencyTonePlayInProgress = false;
			APIAgent.callActive = false;
			e.printStackTrace();

		}

		// For tones 22 and 53 the SIM state is refreshed after playback.
		if(playToneTask.toneId == 22L || playToneTask.toneId == 53L){
			PocLogger.logVerboseFormat("com.fenmezo.platform.APIAgent","-----Set alarm aftert N/w down and connect ----");  
			playToneTask.apiAgent.refreshSimState();
		}

		APIAgent.busy = false;


		PocLogger.logVerboseFormat("com.fenmezo.platform.APIAgent", "Tone id: " +playToneTask.toneId);

		// The alarm is set only while a call is active, because getActiveCallId() returning -1
		// skips it. These four tone ids take priority. Otherwise a nonzero pending alarm tone id
		// is used.
		if((AppState.getSettings().isMobileHighPriorityUp() || AppState.getSettings().isLiteClient())&& (playToneTask.toneId == 55L ||
				playToneTask.toneId == 56L ||  playToneTask.toneId== 57L  || playToneTask.toneId == 64L) &&
				AppState.isAlarmAllowed()){
			long alarmId = CallsHandler.getInstance().getActiveCallId();
			if (alarmId != -1){
				PocLogger.logVerboseFormat("com.fenmezo.platform.APIAgent", "-----Set alarm for Dialing or Ringing tone ----" +alarmId);  
				playToneTask.apiAgent.setToneAlarm(playToneTask.toneId);
			}
		} else if(APIAgent.getPendingAlarmToneId(playToneTask.apiAgent) !=0 && AppState.isAlarmAllowed()){
			long alarmId = CallsHandler.getInstance().getActiveCallId();
			if (alarmId != -1){ //If There is any alarm active for the call Id
				PocLogger.logVerboseFormat("com.fenmezo.platform.APIAgent", "-----Set alarm for Dialing or Ringing tone ----" +alarmId);  
				playToneTask.apiAgent.setToneAlarm(APIAgent.getPendingAlarmToneId(playToneTask.apiAgent));
			}
		}
		// Always reset here, whether or not an alarm was set, so a pending tone id is used at most
		// once.
		APIAgent.setPendingAlarmToneId(playToneTask.apiAgent, 0);


		PocLogger.logVerboseFormat("com.fenmezo.platform.APIAgent", "hotMicTonesQueue.size() "+ playToneTask.apiAgent.channelList.size());
		// Guards get(0), which would throw on an empty list.
		if(playToneTask.apiAgent.channelList.size() > 0)
			PocLogger.logVerboseFormat("com.fenmezo.platform.APIAgent", "first element is " +playToneTask.apiAgent.channelList.get(0));
		PocLogger.logVerboseFormat("com.fenmezo.platform.APIAgent", "hotMicTonesQueue isEmpty?? " +playToneTask.apiAgent.channelList.isEmpty());

		// play the first queued tone and drop the rest
		if(!playToneTask.apiAgent.channelList.isEmpty()){
			APIAgent.emergencyTonePlayInProgress = false;

			AudioRouteController.getInstance(APIAgent.getContext(playToneTask.apiAgent)).establishAudioChannel(audioManager,false);
			DroidApiManager.getInstance().playIncallTone(playToneTask.apiAgent.channelList.firstElement().intValue());
			playToneTask.apiAgent.channelList.clear();
		}else if(AppState.getSettings().isNetworkReady() && AppState.vmfEnabled){
			APIAgent.emergencyTonePlayInProgress = false;

			AudioRouteController.getInstance(APIAgent.getContext(playToneTask.apiAgent)).establishAudioChannel(audioManager,false);
		}





		// Cleared on every path, including when neither branch above ran.
		APIAgent.emergencyTonePlayInProgress = false;

		// The pending tone plays only after tone 38, 66 or 54 ends. There must be no emergency and
		// either no active call or only an ambient one, no video or GSM call, and pendingTone set.
		// The flag is then cleared so it plays once.
		if(((playToneTask.toneId== 38L) || (playToneTask.toneId== 66L) || ( playToneTask.toneId== 54L)) && 
				!EmrgCallsManager.emrgState&&(PocMisc.getInstance().isActiveCall() == false ||
				(PocMisc.getInstance().isActiveCall() == true && PocMisc.getInstance().isAmbientCallActive() == true)) && !PocMisc.getInstance().isVideoCallActive() && !PocMisc.getInstance().isDeviceOnGsmCall()&& AppState.pendingTone){
			DroidApiManager.getInstance().playTone(1);
			AppState.pendingTone = false;
		}

		AppState.getSettings();
		PocLogger.logVerboseFormat("com.fenmezo.platform.APIAgent", "Checking isSpeaking() after IPA tone play--" +AppState.textToSpeech.isSpeaking() );    

		// Bluetooth SCO is stopped only when the listener was built with the headset connected,
		// VMF is supported, and text-to-speech is not speaking, so ongoing speech keeps its route.
		if(!APIAgent.isStaticForeground()){
			if(headsetState.equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED) && AppState.getSettings().isVmfSupported()){
				AppState.getSettings();
				if(!AppState.textToSpeech.isSpeaking()){	
					PocLogger.logVerboseFormat("com.fenmezo.platform.APIAgent", "---playToneTask :: onCompletion()---Turn OFF BT SCO.");    
					AudioRouteController.getInstance(APIAgent.getContext(playToneTask.apiAgent)).stopBluetoothRouting();
					AudioRouteController.getInstance(APIAgent.getContext(playToneTask.apiAgent)).resetAudioRouting();
				}
			}
		}
		PocLogger.logVerboseFormat("com.fenmezo.platform.APIAgent", "playToneTask thread setOnCompletionListener End isGCMTonePlayInprogress: " +APIAgent.gcmTonePlayInProgress);

	}

}
