package obfuscated;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.util.Arrays;
import java.util.Collections;

import javax.net.SocketFactory;
import javax.net.ssl.SSLProtocolException;

import okhttp3.Address;
import okhttp3.Authenticator;
import okhttp3.ConnectionSpec;
import okhttp3.Dns;
import okhttp3.Protocol;
import okhttp3.Route;

import org.junit.Test;

/**
 * RetryPolicy.shouldRetry after a failed connection attempt: a retryable failure is retried while
 * another route is left, and no longer once the routes are used up.
 */
public class RetryPolicyTest {

    private static Route route(int port) {
        Address address = new Address("localhost", port, Dns.SYSTEM, SocketFactory.getDefault(), null, null, null,
                Authenticator.NONE, null, Collections.singletonList(Protocol.HTTP_1_1),
                Collections.singletonList(ConnectionSpec.CLEARTEXT), ProxySelector.getDefault());
        return new Route(address, Proxy.NO_PROXY, InetSocketAddress.createUnresolved("localhost", port));
    }

    @Test
    public void sslProtocolErrorIsRetriedOnTheNextRouteUntilTheRoutesAreUsedUp() {
        RetryPolicy policy = new RetryPolicy(Arrays.asList(route(443), route(8443)));
        assertTrue(policy.shouldRetry(new SSLProtocolException("handshake alert")));
        assertFalse(policy.shouldRetry(new SSLProtocolException("handshake alert")));
    }
}
