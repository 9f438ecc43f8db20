/*
 * Builds an SSLSocketFactory whose certificate checks come from CustomTrustManagerDelegate over an
 * AssetsCertificatesLoader built with the stored context. It separately captures the platform's
 * default X509 trust manager. Both steps swallow exceptions, leaving a null field or returning a
 * null factory.
 */
package obfuscated;

import android.content.Context;

import com.fenmezo.mcvideo.wgv300.AssetsCertificatesLoader;
import com.fenmezo.mcvideo.wgv300.CustomTrustManagerDelegate;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslSocketFactoryProvider {

    public Context context;
    public X509TrustManager systemTrustManager;
    public CustomTrustManagerDelegate trustDelegate;

    public SslSocketFactoryProvider(Context context) {
        this.context = context;
        try {
            String algorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(algorithm);
            // A null KeyStore makes the factory use the platform's default CA store; the first
            // manager returned is cast to X509TrustManager.
            tmf.init((KeyStore) null);
            TrustManager[] trustManagers = tmf.getTrustManagers();
            systemTrustManager = (X509TrustManager)trustManagers[0];
        } catch (Exception e) {
        }
    }

    public SSLSocketFactory createSocketFactory() {
        SSLSocketFactory socketFactory = null;
        try {
            // Each call builds a new context and delegate, replacing trustDelegate; no key
            // managers are given, so no client certificate is offered, and the null random source
            // selects the default. Callers must handle a null return.
            SSLContext ctx = SSLContext.getInstance("SSL");

            AssetsCertificatesLoader loader = new AssetsCertificatesLoader(context);
            trustDelegate = new CustomTrustManagerDelegate(loader);

            TrustManager[] trustManagers = trustDelegate.getTrustManager();
            ctx.init(null, trustManagers, null);
            socketFactory = ctx.getSocketFactory();
        } catch (Exception e) {
        }
        return socketFactory;
    }
}
