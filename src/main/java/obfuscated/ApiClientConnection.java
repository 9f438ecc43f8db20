/*
 * Runs API tasks against a ClientStateManager's client table and keeps one flag that links
 * disconnect to connect. When operations are pending, disconnect cancels them, sets the flag and
 * returns false; a later connect clears the flag and posts a ConnectTask. With nothing pending,
 * disconnect completes the connection at once. onSuspended also completes the connection and
 * passes the flag on.
 */
package obfuscated;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public final class ApiClientConnection implements ConnectionHandler {
  public final ClientStateManager client;
  /**
   * Set only by disconnect after it cancels pending operations; connect acts only while it is
   * true, and onSuspended forwards it to the suspension callback.
   */
  public boolean connecting = false;

  public ApiClientConnection(ClientStateManager stateManager) {
    this.client = stateManager;
  }

  public static ClientStateManager getClient(ApiClientConnection apiClientConnection) {
    return apiClientConnection.client;
  }

  @Override
  public final void connect() {
    if (connecting) {
      connecting = false;
      client.post(new ConnectTask(this, this));
    }
  }

  @Override
  public final <A extends ApiKey.BaseClient, T extends com.google.android.gms.common.api.internal.a<? extends Result, A>> T execute(T task) {
    try {
      // The task is registered before any lookup, so the tracker holds it on every path, the
      // DeadObjectException one included.
      this.client.apiClient.taskTracker.register(task);
      ApiClientImpl apiClient = this.client.apiClient;
      ApiKey.ClientKey key = task.t();
      ApiKey.ConnectableClient connectableClient = apiClient.clients.get(key);
      ApiKey.BaseClient baseClient = connectableClient;
      Checks.checkNotNull(baseClient, "Appropriate Api was not requested.");
      // A connected client always runs the task. A disconnected one runs it too, unless a
      // connection failure is recorded for the task's key, in which case the task is given Status
      // 17. A ClientAdapter is unwrapped to its inner client first.
      if (connectableClient.isConnected() || !this.client.connectionFailures.containsKey(task.t())) {
        task.v(baseClient instanceof ClientAdapter ? ((ClientAdapter) baseClient).getClient() : baseClient);
      } else {
        task.x(new Status(17));
      }
    } catch (DeadObjectException unused) {
      // A dead remote binder posts an ActionTask on the manager instead of failing, and the task
      // is still returned.
      this.client.post(new ActionTask(this, this));
    }
    return task;
  }

  @Override
  public final boolean disconnect() {
    // A repeat call while the flag is set returns false without cancelling again.
    if (connecting) {
      return false;
    } else if (this.client.apiClient.hasPendingOperations()) {
      this.connecting = true;
      for (PendingOperation operation : this.client.apiClient.pendingOperations) {
        operation.cancel();
      }
      return false;
    } else {
      this.client.completeConnection(null);
      return true;
    }
  }

  @Override
  public final void onConnected(Bundle bundle) {
  }

  @Override
  public final void onSuspended(int i) {
    this.client.completeConnection(null);
    this.client.callbacks.onConnectionSuspended(i, this.connecting);
  }

  @Override
  public final void onFailure(ConnectionResult connectionResult, ApiKey<?> apiKey, boolean bl) {
  }

  @Override
  public final void onLost() {
  }

}
