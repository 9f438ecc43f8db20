/*
 * Handles a playback error for a tone by clearing the tone-in-progress flag and unmuting the
 * microphone if it is muted; routing, focus and the other shared flags are left alone.
 */
package obfuscated;

import android.media.AudioManager;
import android.media.MediaPlayer;

public class ToneErrorListener implements MediaPlayer.OnErrorListener{
	
	
	public final PlayToneTask playToneTask;
	public final AudioManager audioManager;
	

	public ToneErrorListener(PlayToneTask playToneTask, AudioManager audioManager){
		
		this.playToneTask = playToneTask;
		this.audioManager = audioManager;
	}


	/**
	 * called when an error occurs while playing a file
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		
		PocLogger.logVerboseFormat("com.fenmezo.platform.APIAgent", "playToneTask thread onError isGCMTonePlayInprogress: " +APIAgent.gcmTonePlayInProgress);
		AppState.toneInProgress = false; 
		if(audioManager.isMicrophoneMute()){
			PocLogger.logVerboseFormat("com.fenmezo.platform.APIAgent", "Microphone is unmuted..");
			audioManager.setMicrophoneMute(false);
		}
		
		// Returning false marks the error as unhandled, so MediaPlayer then calls the completion
		// listener as well.
		return false;
	}

}
