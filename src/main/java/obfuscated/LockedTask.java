/*
 * Runnable that calls execute while holding the owning SignInManager's lock, skips execute if the
 * thread was interrupted, and passes any RuntimeException to the owner's error handler.
 */
package obfuscated;

public abstract class LockedTask
implements Runnable {
    public final SignInManager owner;

    public LockedTask(SignInManager signInManager) {
        this.owner = signInManager;
    }

    public abstract void execute();

    @Override
    public void run() {
        SignInManager.getLock(this.owner).lock();
        try {
            // Thread.interrupted also clears the interrupt flag, so after a task is skipped the
            // thread is no longer marked interrupted.
            if (!Thread.interrupted()) {
                this.execute();
            }
            return;
        }
        catch (RuntimeException runtimeException) {
            SignInManager.getErrorHandler(this.owner).handleError(runtimeException);
            return;
        }
        finally {
            SignInManager.getLock(this.owner).unlock();
        }
    }
}
