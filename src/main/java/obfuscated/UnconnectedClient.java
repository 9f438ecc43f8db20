/*
 * Connection handler for the state before the client has connected. connect starts connecting on
 * the shared ApiClientState, running a task fails, disconnect reports success, and the connected,
 * suspended and failure callbacks do nothing. When the connection is lost, it disconnects each
 * client in the clients map and clears the owner's scopes.
 */
package obfuscated;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.Collections;

public final class UnconnectedClient implements ConnectionHandler {

    public final ApiClientState apiClient;

    public UnconnectedClient(ApiClientState apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public final void connect() {
        apiClient.startConnecting();
    }

    @Override
    public final void onLost() {
        for (ApiKey.Client client : apiClient.clients.values()) {
            client.disconnect();
        }
        // Replaced with an immutable empty set, so scopes read afterwards contain nothing.
        apiClient.owner.scopes = Collections.emptySet();
    }

    @Override
    public final <A extends ApiKey.BaseClient, T extends com.google.android.gms.common.api.internal.a<? extends Result, A>> T execute(T task) {
        // Tasks are refused in this state rather than queued, so callers must wait for a connected
        // handler.
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public final boolean disconnect() {
        return true;
    }

    @Override
    public final void onConnected(Bundle bundle) {
    }

    @Override
    public final void onSuspended(int cause) {
    }

    @Override
    public final void onFailure(ConnectionResult connectionResult, ApiKey<?> api, boolean z) {
    }
}
