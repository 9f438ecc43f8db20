package obfuscated;

/**
 * Which key acts as the PTT key. The device's own source is set from the model
 * (PttDeviceRegistry, accessory flag false); a connected accessory (wired headset, Bluetooth RSM)
 * overrides it while connected (flag true), and its removal returns to the device's source.
 */
public class PttKeyManager {
    private static final String TAG = "com.fenmezo.platform.PttKeyManager";
    private static PttKeyManager instance = null;

    private PttKeySource deviceSource = PttKeySource.ENUM_PTT_KEY_NONE;
    /**
     * Null means no accessory is connected, so deviceSource applies.
     */
    private PttKeySource accessorySource = null;

    public static synchronized PttKeyManager getInstance() {
        if (instance == null) {
            instance = new PttKeyManager();
        }
        return instance;
    }

    /** Sets the source: an accessory source when isAccessory, else the device's own source. */
    public synchronized void setPttKeySource(PttKeySource source, boolean isAccessory) {
        PocLogger.logDebug(TAG, "setPttKeySource " + source + " accessory " + isAccessory);
        // An accessory never overwrites the device source, so removing the accessory falls back to
        // the device's source.
        if (isAccessory) {
            accessorySource = source;
        } else {
            deviceSource = source;
        }
    }

    /**
     * Same as setPttKeySource, under the enable/disable naming.
     */
    public void enableKey(PttKeySource source, boolean isAccessory) {
        setPttKeySource(source, isAccessory);
    }

    /** The accessory key is gone: the device's own source applies again. */
    public synchronized void disableKey(PttKeySource source, boolean isAccessory) {
        PocLogger.logDebug(TAG, "disableKey " + source);
        // Clears only when the removed source is the accessory source in force, so a stale removal
        // leaves a newer accessory in place; isAccessory is not read.
        if (accessorySource == source) {
            accessorySource = null;
        }
    }

    public void onKeySourceAdded(PttKeySource source, boolean isAccessory) {
        enableKey(source, isAccessory);
    }

    public void onKeySourceRemoved(PttKeySource source, boolean isAccessory) {
        disableKey(source, isAccessory);
    }

    /** The source in force: the connected accessory's, else the device's. */
    public synchronized PttKeySource getPttKeySource() {
        return accessorySource != null ? accessorySource : deviceSource;
    }
}
