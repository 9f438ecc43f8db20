package obfuscated;

/**
 * External body-worn camera type the user selected for video calls.
 */
public enum ClientBootstrap {
    Undefined,
    None,
    Edesix,
    WatchGuard;

    /**
     * Applies the stored body-worn camera selection (0 none, 1 Edesix, 2 WatchGuard) to video
     * calls; VideoCallHandler updates the feature set when the camera comes or goes.
     */
    public static void setBwcClientBit(int selection) {
        ClientBootstrap[] types = values();
        // Shifted by one so Undefined is never chosen: 0 gives None, and 1 and 2 give the two
        // camera types after it. A negative value, or 3 and above, gives None.
        ClientBootstrap type = (selection >= 0 && selection + 1 < types.length) ? types[selection + 1] : None;
        VideoCallHandler.getInstance().setUserSelectedExtCam(type);
    }
}
