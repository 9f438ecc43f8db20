/*
 * Lazily created singleton that forwards emergency-mode requests to a delegate from
 * EmergencyModeHandler.Provider, logging a signal before each forwarded call. Each constructor
 * fetches the delegate once, and the boolean constructor argument is not read.
 */
package obfuscated;

public class EmergencyModeController {
    /**
     * Set on the first getInstance call and reused afterwards, though the public constructors can
     * still create separate instances.
     */
    public static EmergencyModeController instance;
    public EmergencyModeHandler delegate = null;

    public static synchronized EmergencyModeController getInstance() {
        EmergencyModeController emergencyModeController;
        // The synchronized static method already holds this class lock, so this block re-enters
        // the same monitor.
        synchronized (EmergencyModeController.class) {
            if (instance == null) {
                instance = new EmergencyModeController();
            }
            emergencyModeController = instance;
        }
        return emergencyModeController;
    }

    public EmergencyModeController() {
        this.delegate = EmergencyModeHandler.Provider.get();
    }

    public EmergencyModeController(boolean flag) {
        this.delegate = EmergencyModeHandler.Provider.get();
    }

    public void setDeviceEmergencyMode(boolean state) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setDeviceEmergencyMode");
        this.delegate.setDeviceEmergencyMode(state);
    }

    public void setGenericCallbackListener(JsonCallback callback) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setGenericCallbackListener");
        this.delegate.setGenericCallbackListener(callback);
    }
}
