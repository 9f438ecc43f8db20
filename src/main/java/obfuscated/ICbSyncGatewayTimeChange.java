package obfuscated;

/**
 * Listener of the PTX database's sync gateway events (SyncGatewayTime.setCbtimeChangeListner).
 */
public interface ICbSyncGatewayTimeChange {

    /** The local database was reset; error is the reason. */
    void cblReset(String error);

    /** The sync gateway's time (its HTTP Date) was read from a reply. */
    void onCbSyncGatewayTimeChange(String lastSyncTime);
}
