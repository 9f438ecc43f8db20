package obfuscated;

/**
 * Told when the app is launched from a key.
 * Registered in UIController; its getLaunchListener() gives it to the callers.
 */
public interface LaunchListener {

    void onLaunch(int source);
}
