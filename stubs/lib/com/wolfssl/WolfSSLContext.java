/*
 * Replacement of com.wolfssl.WolfSSLContext (wolfSSL JNI) over the JDK's TLS: holds the protocol, the
 * cipher list (OpenSSL names mapped to JDK suite names), the CA certificates to verify the peer with
 * and the verify mode, and builds the javax.net.ssl.SSLContext the sessions use.
 */
package com.wolfssl;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class WolfSSLContext {

    public final long method;
    public final List<String> cipherSuites = new ArrayList<String>();
    public KeyStore trustStore = null;
    public PrivateKey privateKey = null;
    public int verifyMode = WolfSSL.SSL_VERIFY_PEER;
    public SSLContext sslContext = null;

    public WolfSSLContext(long method) {
        this.method = method;
    }

    public String getProtocol() {
        return method == WolfSSL.TLSV1_2_CLIENT_METHOD ? "TLSv1.2" : "TLS";
    }

    /** OpenSSL cipher names, ':'-separated; names without a JDK suite are left out. */
    public int setCipherList(String list) {
        cipherSuites.clear();
        for (String name : list.split(":")) {
            String suite = toJdkSuite(name.trim());
            if (suite != null) {
                cipherSuites.add(suite);
            }
        }
        return cipherSuites.isEmpty() ? WolfSSL.SSL_FAILURE : WolfSSL.SSL_SUCCESS;
    }

    public static String toJdkSuite(String openSslName) {
        switch (openSslName) {
            case "AES128-SHA": return "TLS_RSA_WITH_AES_128_CBC_SHA";
            case "AES256-SHA": return "TLS_RSA_WITH_AES_256_CBC_SHA";
            case "AES128-SHA256": return "TLS_RSA_WITH_AES_128_CBC_SHA256";
            case "AES256-SHA256": return "TLS_RSA_WITH_AES_256_CBC_SHA256";
            case "AES128-GCM-SHA256": return "TLS_RSA_WITH_AES_128_GCM_SHA256";
            case "AES256-GCM-SHA384": return "TLS_RSA_WITH_AES_256_GCM_SHA384";
            case "ECDHE-RSA-AES128-GCM-SHA256": return "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256";
            case "ECDHE-RSA-AES256-GCM-SHA384": return "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384";
            default: return null;
        }
    }

    /** Loads the PEM CA certificates of file (dir is not read) to verify the peer with. */
    public int loadVerifyLocations(String file, String dir) {
        if (file == null) {
            return WolfSSL.SSL_FAILURE;
        }
        try (InputStream in = new FileInputStream(file)) {
            Collection<? extends Certificate> certs = CertificateFactory.getInstance("X.509").generateCertificates(in);
            if (certs.isEmpty()) {
                return WolfSSL.SSL_FAILURE;
            }
            KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
            store.load(null, null);
            int i = 0;
            for (Certificate cert : certs) {
                store.setCertificateEntry("ca" + (i++), cert);
            }
            trustStore = store;
            sslContext = null;
            return WolfSSL.SSL_SUCCESS;
        } catch (Exception e) {
            return WolfSSL.SSL_FAILURE;
        }
    }

    /**
     * Reads a PKCS#8 PEM private key (RSA or EC). The JDK presents a client key only with its
     * certificate chain, which no caller loads, so the key is kept but not sent.
     */
    public int usePrivateKeyFile(String file, int format) {
        // format is ignored and the file always read as PEM; wolfSSL also takes SSL_FILETYPE_ASN1
        // (DER).
        try {
            String pem = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.US_ASCII);
            String body = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.getDecoder().decode(body));
            try {
                privateKey = KeyFactory.getInstance("RSA").generatePrivate(spec);
            } catch (Exception notRsa) {
                privateKey = KeyFactory.getInstance("EC").generatePrivate(spec);
            }
            return WolfSSL.SSL_SUCCESS;
        } catch (Exception e) {
            return WolfSSL.SSL_FAILURE;
        }
    }

    public void setVerify(int mode, Object callback) {
        // The mode is kept but never given to the JDK context, so the peer is checked even with
        // SSL_VERIFY_NONE, and the callback is dropped; wolfSSL honors both.
        verifyMode = mode;
    }

    /** The JDK context: the loaded CA certificates when there are any, else the platform's. */
    public synchronized SSLContext getSslContext() throws Exception {
        if (sslContext == null) {
            SSLContext context = SSLContext.getInstance(getProtocol());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trustStore);
            context.init(null, tmf.getTrustManagers(), null);
            sslContext = context;
        }
        return sslContext;
    }
}
