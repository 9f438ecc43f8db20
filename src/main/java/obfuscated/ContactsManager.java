package obfuscated;

/**
 * The host's alert handler CallHandlerPlugin.setAlertClearListener registers in UIController; its alerts are
 * cleared through AlertClearListener.
 */
public interface ContactsManager extends AlertClearListener {
}
