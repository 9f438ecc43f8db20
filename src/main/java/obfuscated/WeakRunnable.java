/*
 * Holds its ReleasableTarget only weakly, so a pending action does not keep the target alive.
 * execute releases the target through ReleasableTarget.release only if it has not been collected,
 * and otherwise does nothing.
 */
package obfuscated;

import java.lang.ref.WeakReference;

public final class WeakRunnable extends Action {
    public WeakReference<ReleasableTarget> ref;

    public WeakRunnable(ReleasableTarget releasableTarget) {
        this.ref = new WeakReference<>(releasableTarget);
    }

    @Override
    public final void execute() {
        ReleasableTarget releasableTarget = ref.get();
        if (releasableTarget != null) {
            ReleasableTarget.release(releasableTarget);
        }
    }
}
