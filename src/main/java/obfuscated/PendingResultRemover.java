/*
 * Completion listener that removes its BasePendingResult from the owning PendingResultTracker's
 * pendingResults, whatever status is reported, so finished results stop being tracked.
 */
package obfuscated;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultRemover implements StatusNotifier.Listener {
    public final PendingResultTracker outer;
    public final BasePendingResult result;

    public PendingResultRemover(PendingResultTracker outer, BasePendingResult result) {
        super();
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void onComplete(Status status) {
        this.outer.pendingResults.remove(this.result);
    }
}
