/*
 * Eagerly created singleton whose constructor stores the RequestHelper singleton in a static
 * field. Its methods only forward an audio player and a CDE JSON message to static RequestHelper
 * calls.
 */
package obfuscated;

import org.json.JSONObject;

public class SettingsSingleton {

    public static SettingsSingleton instance = new SettingsSingleton();
    public static RequestHelper sharedStore;

    public SettingsSingleton() {
        sharedStore = RequestHelper.InstanceHolder.getInstance();
    }

    public static synchronized SettingsSingleton getInstance() {
        // instance is set when the class loads, so this branch runs only after the public field
        // has been set to null.
        if (instance == null)
            instance = new SettingsSingleton();
        return instance;
    }

    public void applyUpdate(AudioPlayer audioPlayer) {
        RequestHelper.setAudioPlayer(audioPlayer);
    }

    public static void updateMapsStats(JSONObject cdeJson) {
        RequestHelper.sendCdeMessage(cdeJson);
    }
}
