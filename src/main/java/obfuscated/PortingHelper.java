package obfuscated;

/**
 * Number porting state for the non-LCMS path of AppInitManager's feature setup (the LCMS path reads
 * LcmsDeviceSpecificConfiguration.getIsDevAlreadyPorted()).
 */
public class PortingHelper {

    /** Set once the device's number has been ported in. */
    public static boolean alreadyPorted = false;

    /** Cleared when porting is not offered for this device. */
    public static boolean portingAvailable = true;

    public static boolean isAlreadyPorted() {
        // Both flags are plain statics, so they start as false and true on each process start.
        return alreadyPorted;
    }

    public static boolean isPortingAvailable() {
        return portingAvailable;
    }
}
