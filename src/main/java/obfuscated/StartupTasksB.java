package obfuscated;

/**
 * Start-up step of PocApplication: creates the audio-event bridge to the web UI, which registers
 * itself with CallEndManager, like the other bridges created next to it.
 */
public class StartupTasksB {
    public static void init() {
        // Called only for its side effect, because creating the bridge registers it.
        JsCallbackBridge2.getInstance();
    }
}
