package obfuscated;

/**
 * UI floor control; AppInitManager asks it for the floor when an alert brings the app to the background.
 * Registered in UIController.
 */
public interface FloorRequestListener {

    /**
     * The reason is a plain int whose values come from the callers.
     */
    void requestFloor(int reason);
}
