package obfuscated;

/**
 * Told when a contact sync has finished.
 */
public interface ContactSyncCallback {
    /**
     * Carries no result, so a listener learns only that the sync ended.
     */
    void onSyncDone();
}
