/*
 * Runnable that hands a stored TaskResult to the handler's current listener. The listener is read
 * and called while the handler's lock is held. With no listener set, the result is dropped.
 */
package obfuscated;

public final class ResultDispatcher implements Runnable {
    public final TaskResult result;
    public final TaskCompletionHandler handler;

    public ResultDispatcher(TaskCompletionHandler handler, TaskResult result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public final void run() {
        Object lock = TaskCompletionHandler.getLock(this.handler);
        synchronized (lock) {
            if (TaskCompletionHandler.getListener(this.handler) != null) {
                TaskCompletionHandler.getListener(this.handler).onComplete(this.result);
            }
            return;
        }
    }
}
