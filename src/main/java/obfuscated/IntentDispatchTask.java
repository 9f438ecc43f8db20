/*
 * Pending task that, when sent, passes its stored intent and request code to a dispatcher.
 */
package obfuscated;

import android.content.Intent;

public final class IntentDispatchTask extends PendingTask {
    public final IntentDispatcher broadcaster;
    public final int requestCode;
    public final Intent intent;

    public IntentDispatchTask(Intent intent, IntentDispatcher broadcaster, int requestCode) {
        this.intent = intent;
        this.broadcaster = broadcaster;
        this.requestCode = requestCode;
    }

    @Override
    public final void send() {
        // A null intent makes send do nothing, so the dispatcher is never given a null intent.
        if (intent != null) {
            broadcaster.dispatch(intent, requestCode);
        }
    }
}
