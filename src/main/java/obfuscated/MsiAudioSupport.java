package obfuscated;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

/**
 * Audio focus for the MSLB-MKZ device, taken with an AudioFocusRequest held until it is abandoned
 * (AudioRouteController uses it when FeatureFlags2.msiAudioFocusEnabled is set on that model).
 */
public class MsiAudioSupport {

    public static class AudioFocusHelper {
        public static final AudioFocusHelper INSTANCE = new AudioFocusHelper();
        /**
         * Set by requestAudioFocus and cleared by abandonAudioFocus; abandoning needs the same
         * request object that was granted.
         */
        public AudioFocusRequest focusRequest = null;

        public static AudioFocusHelper getInstance() {
            return INSTANCE;
        }

        public AudioManager getAudioManager() {
            return (AudioManager) DroidApiManager.getContext().getSystemService(Context.AUDIO_SERVICE);
        }

        public synchronized int requestAudioFocus() {
            // Transient gain: other apps are expected to pause briefly rather than stop.
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).build();
            int result = getAudioManager().requestAudioFocus(focusRequest);
            PocLogger.logVerbose("MsiAudioSupport", "requestAudioFocus result " + result);
            return result;
        }

        public synchronized int abandonAudioFocus() {
            // If nothing was requested or focus was already abandoned, report failure without
            // calling AudioManager.
            if (focusRequest == null) {
                return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
            }
            int result = getAudioManager().abandonAudioFocusRequest(focusRequest);
            focusRequest = null;
            PocLogger.logVerbose("MsiAudioSupport", "abandonAudioFocus result " + result);
            return result;
        }
    }
}
