/*
 * Singleton that passes JSON arrays to the shared TonePlayer's playTone and stops playback through
 * stopTone. getInstance creates the single instance lazily, passing true to SettingsInitializer.
 * The synchronized method and its inner block both lock the class object, so at most one instance
 * is created.
 */
package obfuscated;

import org.json.JSONArray;

public class JsonMessageSender extends SettingsInitializer
{
    public static JsonMessageSender instance;
    public TonePlayer syncHandler;
    
    public JsonMessageSender(final boolean b) {
        super(b);
        this.syncHandler = null;
        this.syncHandler = TonePlayer.SingletonHolder.getInstance();
    }
    
    public static synchronized JsonMessageSender getInstance() {
        synchronized (JsonMessageSender.class) {
            if (JsonMessageSender.instance == null) {
                JsonMessageSender.instance = new JsonMessageSender(true);
            }
            return JsonMessageSender.instance;
        }
    }
    
    public void flush() {
        this.syncHandler.stopTone();
    }
    
    public void sendJsonArray(final JSONArray jsonArray) {
        this.syncHandler.playTone(jsonArray);
    }
}
