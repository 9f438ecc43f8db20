package obfuscated;

/**
 * Copies the logs and is told when the shared logs are ready or failed.
 * Registered in UIController; its getLogHandler() gives it to the callers.
 */
public interface LogShareListener {

    /**
     * Starts the copy. The outcome arrives through one of the two callbacks below.
     */
    void copyLogs();

    void onShareLogFailed();

    void onShareLogReady();
}
