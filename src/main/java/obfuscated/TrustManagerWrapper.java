/*
 * Wraps an X509TrustManager by delegating to the current TrustPlatform singleton's factory method.
 */
package obfuscated;

import javax.net.ssl.X509TrustManager;

public abstract class TrustManagerWrapper
{
    public static TrustManagerWrapper wrap(final X509TrustManager x509TrustManager) {
        return TrustPlatform.getInstance().createTrustManagerWrapper(x509TrustManager);
    }
}
