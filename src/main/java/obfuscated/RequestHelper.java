/*
 * Static helpers that pass map statistics JSON to the CDE interface taken from ServiceRegistry,
 * and register an AudioPlayer with CouchBaseLiteManager; AudioPlayer.stopRecording later clears
 * that registration with null.
 */
package obfuscated;

import org.json.JSONObject;

public class RequestHelper {

    public RequestHelper() {

    }

    public static class InstanceHolder {

        public static final RequestHelper INSTANCE = new RequestHelper();

        public static RequestHelper getInstance() {

            return INSTANCE;
        }
    }

    public static void sendCdeMessage(JSONObject mapRequest) {
        ((CdeLifecycleManager) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE)).setMapStatsInfo(mapRequest);
    }

    public static void setAudioPlayer(AudioPlayer audioPlayer) {
        CouchBaseLiteManager.getInstance().setAudioRecorder(audioPlayer);
    }
}
