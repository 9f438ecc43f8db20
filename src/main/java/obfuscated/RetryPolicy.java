package obfuscated;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.security.cert.CertificateException;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import okhttp3.Route;

/**
 * Decides whether a failed connection attempt over the given routes may be retried.
 */
public final class RetryPolicy {

    private final List<Route> routes;

    private int attemptCount = 0;

    private boolean restart;

    private boolean failed;

    public RetryPolicy(List<Route> routes) {
        this.routes = routes;
    }

    /**
     * Marks the attempt as failed and tells whether the given exception allows a retry.
     */
	public boolean shouldRetry(IOException e) {
        // Set before any check, so every call records a failure even when no retry follows.
        failed = true;
        // A retry is possible while another of the routes is left to try.
        restart = ++attemptCount < routes.size();

        if (!restart) {
            return false; // Without a restart no retry is attempted.
        }

        if (e instanceof ProtocolException) {
            return false;
        }

        if (e instanceof InterruptedIOException) {
            return false;
        }

        // A handshake failure caused by a certificate problem is final; a retry would meet the
        // same certificate.
        if (e instanceof SSLHandshakeException && e.getCause() instanceof CertificateException) {
            return false;
        }

        if (e instanceof SSLPeerUnverifiedException) {
            return false;
        }

        // Other SSL handshake or protocol errors may be retried; everything not listed falls
        // through to false.
        if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException) {
            return true;
        }

        return false;
    }

}
