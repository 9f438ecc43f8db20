package obfuscated;

public abstract class GuardedTask {
    public final ConnectionHandler owner;

    public GuardedTask(ConnectionHandler owner) {
        this.owner = owner;
    }

    public abstract void execute();

    // Runs the task under the manager's lock, only while this task's handler is still the active one.
    public final void runIfCurrent(ClientStateManager manager) {
        // The lock is taken before the handler check so the active handler cannot change between
        // the check and execute().
        ClientStateManager.getLock(manager).lock();
        try {
            // This is an identity comparison. A task made for a replaced handler becomes a silent
            // no-op.
            if (ClientStateManager.getActiveHandler(manager) != owner) {
                return;
            }
            execute();
        } finally {
            // Unlocking in finally releases the lock even when execute() throws.
            ClientStateManager.getLock(manager).unlock();
        }
    }
}
