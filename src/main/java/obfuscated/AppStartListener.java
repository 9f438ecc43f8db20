package obfuscated;

/**
 * Told when the app has started.
 * Registered in UIController; its getAppStartListener() gives it to the callers.
 */
public interface AppStartListener {

    void onAppStarted();
}
