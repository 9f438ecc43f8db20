package obfuscated;

import android.content.Context;
import android.os.Looper;

public final class CallClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // This always throws, so the builder never returns a client.
        throw new NoSuchMethodError();
    }
}
