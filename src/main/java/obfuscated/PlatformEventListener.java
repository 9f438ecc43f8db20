package obfuscated;

/**
 * Listener for the platform events APIAgent reports (network up and down, contact sync, ...);
 * DroidApiManager registers one and forwards the events to the engine.
 */
public interface PlatformEventListener {

    /**
     * id names the event, and data carries its single numeric argument.
     */
    void onEvent(int id, long data);
}
