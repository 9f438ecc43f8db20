/*
 * Adapts a ConnectionCallbacks object to BaseGmsClient's connection callback interface by
 * forwarding onConnected and onConnectionSuspended unchanged, with the bundle and cause code
 * included.
 */
package obfuscated;

import android.os.Bundle;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class ConnectionCallbacksAdapter implements BaseGmsClient.BaseConnectionCallbacks  {


	/**
	 * Receives every forwarded call and is never reassigned after construction.
	 */
	public final ConnectionCallbacks dispatcher;

	public ConnectionCallbacksAdapter(
			final ConnectionCallbacks connectdispatcher) {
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
