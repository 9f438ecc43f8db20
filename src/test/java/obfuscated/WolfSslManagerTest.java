package obfuscated;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.wolfssl.WolfSSLSession;

import java.io.File;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyStore;
import java.security.Security;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * WolfSslManager.startSession over a connected socket: the server's certificate must be issued by
 * the loaded authority and name the host the socket was opened to. The test certificates
 * (src/test/resources/tls) come from one test authority: one for localhost, one for other.invalid.
 */
public class WolfSslManagerTest {

    @BeforeClass
    public static void allowTheAppsCipherSuites() {
        // The app's cipher list (AES128-SHA:AES256-SHA256) uses RSA key exchange, which the JDK
        // disables by default; wolfSSL on the device offers it.
        Security.setProperty("jdk.tls.disabledAlgorithms", "SSLv3, TLSv1, TLSv1.1, RC4, DES, NULL, anon");
    }

    @Test
    public void serverWithACertificateForTheConnectedHostIsAccepted() throws Exception {
        assertNotNull(connect("localhost.p12"));
    }

    @Test
    public void serverWithACertificateForAnotherHostIsRefused() throws Exception {
        assertNull(connect("other.invalid.p12"));
    }

    /** Serves one handshake with the given key store and connects to it as the app does. */
    private static WolfSSLSession connect(String serverKeyStore) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = WolfSslManagerTest.class.getResourceAsStream("/tls/" + serverKeyStore)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext serverContext = SSLContext.getInstance("TLSv1.2");
        serverContext.init(kmf.getKeyManagers(), null, null);
        final SSLServerSocket server = (SSLServerSocket) serverContext.getServerSocketFactory().createServerSocket(0);
        Thread serverThread = new Thread(() -> {
            try (SSLSocket accepted = (SSLSocket) server.accept()) {
                accepted.startHandshake();
                accepted.getInputStream().read();
            } catch (Exception e) {
                // the client refused the handshake
            }
        });
        serverThread.start();
        try (Socket socket = new Socket("localhost", server.getLocalPort())) {
            WolfSslManager manager = new WolfSslManager();
            manager.loadCertificates(new File(WolfSslManagerTest.class.getResource("/tls/ca.pem").toURI()).getPath(), null);
            WolfSSLSession session = manager.startSession(socket);
            if (session != null) {
                session.shutdownSSL();
            }
            return session;
        } finally {
            server.close();
            serverThread.join(5000);
        }
    }
}
