/*
 * Gathers one connection result per API key and settles a single task once every key has reported.
 * Each recordResult call stores the result and message and lowers the pending count. At zero, the
 * task fails with the full result map if any result failed, and otherwise succeeds with the
 * message map.
 */
package obfuscated;

import com.google.android.gms.common.ConnectionResult;

import java.util.Map;
import java.util.Set;

public final class ConnectionTracker {
  public final ArrayBackedMap<ApiKey<?>, String> errorMessages = new ArrayBackedMap<>();
  public final ResultListener<Map<ApiKey<?>, String>> resultSource = new ResultListener<>();
  public boolean hasFailure = false;
  public final ArrayBackedMap<ApiKey<?>, ConnectionResult> results = new ArrayBackedMap<>();
  public int pendingCount;

  public ConnectionTracker(Iterable<? extends ApiInstance<?>> apis) {
    for (ApiInstance<?> api: apis) {
      this.results.put(api.getApiKey(), null);
    }

    // Counts distinct keys, so an API key repeated in apis is awaited only once.
    this.pendingCount = this.results.keySet().size();
  }

  public final void recordResult(ApiKey<?> client, ConnectionResult result, String message) {
    this.results.put(client, result);
    this.errorMessages.put(client, message);
    this.pendingCount--;
    // One failed result marks the whole batch failed, and nothing clears the flag.
    if (!result.E()) {
      this.hasFailure = true;
    }

    if (this.pendingCount == 0) {
      if (this.hasFailure) {
        this.resultSource.setFailure(new ConnectionFailures(this.results));
      } else {
        this.resultSource.setResult(this.errorMessages);
      }
    }

  }

  public final ResultTask<Map<ApiKey<?>, String>> getTask() {
    return this.resultSource.getTask();
  }

  public final Set<ApiKey<?>> getClients() {
    return this.results.keySet();
  }
}
