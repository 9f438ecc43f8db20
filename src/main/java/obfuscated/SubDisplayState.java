package obfuscated;

/**
 * State of the sub-display (the flip phone's outer screen) that AppInitManager reads on flip
 * events: whether the sub-display overlay is showing and whether a call waits on it.
 */
public class SubDisplayState {

    /**
     * Both flags start false: no overlay and no waiting call until a flip event sets them.
     */
    public static boolean overlayActive = false;

    public static boolean callPending = false;
}
