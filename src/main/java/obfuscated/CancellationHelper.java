/*
 * Lets one party cancel an operation once and notifies an optional listener and an optional
 * android.os.CancellationSignal. The flags are read and written under this object's monitor, while
 * the callbacks run outside it so they cannot deadlock against it. A listener registered after
 * cancellation is called at once, and setOnCancelListener blocks until a running cancel() has
 * finished its callbacks.
 */
package obfuscated;

import android.os.CancellationSignal;

public final class CancellationHelper {

	public interface OnCancelListener {
		void onCancel();
	}

	/**
	 * Held as Object and cast only in cancel(), so it must be null or a CancellationSignal.
	 */
	public Object cancellationSignal;

	public boolean cancelInProgress;

	public OnCancelListener onCancelListener;

	public boolean cancelled;

	public void cancel() {
		OnCancelListener listener;
		Object cancellationSignal;
		synchronized (this) {
			if (this.cancelled) {
				return;
			}
			this.cancelled = true;
			this.cancelInProgress = true;
			listener = this.onCancelListener;
			cancellationSignal = this.cancellationSignal;
		}
		try {
			if (listener != null) {
				listener.onCancel();
			}
			if (cancellationSignal != null) {
				((CancellationSignal) cancellationSignal).cancel();
			}
		} finally {
			synchronized (this) {
				this.cancelInProgress = false;
				notifyAll();
			}
		}
	}

	public boolean isCancelled() {
		synchronized (this) {
			return this.cancelled;
		}
	}

	public void setOnCancelListener(
			OnCancelListener onCancelListener) {
		synchronized (this) {
			waitForCancelToFinish();
			if (this.onCancelListener == onCancelListener) {
				return;
			}
			this.onCancelListener = onCancelListener;
			if ((!this.cancelled) || (onCancelListener == null)) {
				return;
			}
		}
		onCancelListener.onCancel();
	}

	// Must be called while holding this object's monitor
	public final void waitForCancelToFinish() {
		while (this.cancelInProgress)
			try {
				wait();
			} catch (InterruptedException ignored) {
			}
	}
}
