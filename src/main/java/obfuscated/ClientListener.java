package obfuscated;

/**
 * Client listener the UI registers through LifecyclePlugin.registerListener; it is handed on to UIController.
 */
public interface ClientListener {
}
