/*
 * Runnable that, when run, looks up the client registered under the target's key and disconnects
 * it.
 */
package obfuscated;

public final class DisconnectTask implements Runnable {
    public final PendingDisconnect target;

    public DisconnectTask(PendingDisconnect pendingDisconnect) {
        this.target = pendingDisconnect;
    }

    @Override
    public final void run() {
        CommonStatus.manager.getClient(this.target.clientKey).disconnect();
    }
}
