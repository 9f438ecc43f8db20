/*
 * Contract for a client connection: connect and disconnect steer it, execute runs an API task and
 * returns it, and the on methods receive connection events.
 */
package obfuscated;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionHandler {
  public abstract void connect();

  public abstract <A extends ApiKey.BaseClient, T extends com.google.android.gms.common.api.internal.a<? extends Result, A>> T execute(T task);

  public abstract boolean disconnect();

  public abstract void onConnected(Bundle bundle);

  public abstract void onFailure(ConnectionResult connectionResult, ApiKey<?> apiKey, boolean b);

  public abstract void onLost();

  public abstract void onSuspended(int i);

}
