package obfuscated;

/** Device accessory settings: whether the rotary knob is attached. */
public class DeviceSettings {
    private static DeviceSettings instance = null;
    private boolean knobAttached = false;

    /**
     * Created lazily under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized DeviceSettings getInstance() {
        if (instance == null) {
            instance = new DeviceSettings();
        }
        return instance;
    }

    /**
     * The flag is only stored; no one is told of the change.
     */
    public void setKnobAttached(boolean attached) {
        PocLogger.info("DeviceSettings", "setKnobAttached " + attached);
        knobAttached = attached;
    }

}
