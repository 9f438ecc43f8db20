/*
 * Builds an ApiClient for the client-builder base type, casting the options argument to
 * ApiOptions.
 */
package obfuscated;

import android.content.Context;
import android.os.Looper;

/**
 * Client builder that creates {@link ApiClient} instances.
 */
public final class ApiClientFactory extends ApiKey.AbstractBuilder<ApiClient, ApiOptions> {

  @Override
  public final ApiKey.Client createClient(Context context, Looper looper, ClientSettings clientSettings,
      Object o, ApiCallbacks.ConnectionDispatcher connectionCallbacks, ApiCallbacks.ConnectionFailureListener connectionFailedListener) {
      ApiOptions options = (ApiOptions)o;
    // A null options object is replaced by ApiOptions.DEFAULT_OPTIONS, so ApiClient never receives
    // null options.
    if (options == null) {
      options = ApiOptions.DEFAULT_OPTIONS;
    }

    return new ApiClient(context, looper, true, clientSettings, options, connectionCallbacks, connectionFailedListener);
  }
}
