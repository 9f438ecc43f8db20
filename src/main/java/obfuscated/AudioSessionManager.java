package obfuscated;

/**
 * Ends the PTX media capture's audio session once no capture is pending: a voice message
 * recording still running is stopped through the Couchbase Lite interface that owns the recorder.
 */
public class AudioSessionManager {

    public static final String TAG = "AudioSessionManager";
    public static AudioSessionManager instance = null;

    public static synchronized AudioSessionManager getInstance() {
        if (instance == null) {
            instance = new AudioSessionManager();
        }
        return instance;
    }

    public void stopSession() {
        CbLiteBridge cblite = (CbLiteBridge) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CBLITE_INTERFACE);
        PocLogger.log(TAG, "stopSession, recorder owner registered: " + (cblite != null));
        if (cblite != null) {
            cblite.stopAudioRecorder();
        }
    }
}
