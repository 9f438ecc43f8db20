package obfuscated;

/**
 * Listener for the app's background state, registered in the UIController hub
 * (UIController.setBackgroundState).
 */
public interface BackgroundState {
}
