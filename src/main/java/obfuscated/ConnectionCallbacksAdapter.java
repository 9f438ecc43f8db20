package obfuscated;

import android.os.Bundle;

/**
 * Forwards connection events from ServiceClient to the dispatcher unchanged.
 */
public final class ConnectionCallbacksAdapter implements ServiceClient.ConnectionListener  {


	public final ApiCallbacks.ConnectionDispatcher dispatcher;

	public ConnectionCallbacksAdapter(
			final ApiCallbacks.ConnectionDispatcher connectdispatcher) {
		this.dispatcher = connectdispatcher;
	}

	@Override
	public final void onConnectionSuspended(final int i) {
		dispatcher.onConnectionSuspended(i);
	}

	@Override
	public final void onConnected(final Bundle bundle) {
		dispatcher.onConnected(bundle);
	}

}
