package obfuscated;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps track of pending results and result listeners so that they can be finished with a status.
 */
public final class PendingResultTracker {
    /**
     * Weak keys let results that have been garbage-collected drop out. The Boolean records whether
     * cancelTracked should finish that entry.
     */
    public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap());
    public final Map<ResultListener<?>, Boolean> pendingCallbacks = Collections.synchronizedMap(new WeakHashMap());

    /**
     * @param result The result to track.
     * @param callback Whether the result is also finished by {@link #cancelTracked()}.
     */
    public final void track(BasePendingResult<? extends Result> result, boolean callback) {
      pendingResults.put(result, callback);
        // Registers a remover, so a result leaves the map once it completes.
        result.b(
                new PendingResultRemover(this, result));
    }

    /**
     * Works on snapshots so that finishing results, which can remove entries, does not modify the
     * maps while they are being iterated. When errorCallbackPromptly is true, every entry is
     * finished; otherwise only those flagged true are.
     */
    public final void finishAll(boolean errorCallbackPromptly, Status status) {
        Map<BasePendingResult<?>, Boolean> pending;
        synchronized (pendingResults) {
            pending = new HashMap<>(pendingResults);
        }

        Map<ResultListener<?>, Boolean> pendingCb;
        synchronized (pendingCallbacks) {
            pendingCb = new HashMap<>(pendingCallbacks);
        }

        for (Map.Entry<BasePendingResult<?>, Boolean> entry : pending.entrySet()) {
            if (errorCallbackPromptly || entry.getValue()) {
                entry.getKey().n(status);
            }
        }

        for (Map.Entry<ResultListener<?>, Boolean> entry : pendingCb.entrySet()) {
            if (errorCallbackPromptly || entry.getValue()) {
                entry.getKey().onResult(new StatusResult(status));
            }
        }
    }

    /** Whether any result or callback is still tracked. */
    public final boolean hasPending() {
        return !pendingResults.isEmpty() || !pendingCallbacks.isEmpty();
    }

    /**
     * Cancels only the entries that were tracked with callback set to true.
     */
    public final void cancelTracked() {
        finishAll(false, CommonStatus.CANCELED);
    }

    /**
     * Finishes every tracked result and callback, whatever flag it was tracked with.
     */
    public final void forceCancelAll() {
        finishAll(true, DefaultStatuses.FORCED_CANCEL);
    }

}
