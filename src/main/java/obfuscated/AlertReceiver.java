package obfuscated;

/**
 * Receives alerts to queue.
 */
public interface AlertReceiver {
    /**
     * Alerts use the CallRecord type, the same type as call entries.
     */
    void onReceive(CallRecord alert);
}
