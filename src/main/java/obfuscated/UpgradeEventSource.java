package obfuscated;

/**
 * Call listener the service hands to CallController.setCallListener; CallHandlerPlugin keeps it in
 * UIController.
 */
public interface UpgradeEventSource {
}
