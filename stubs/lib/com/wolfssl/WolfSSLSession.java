/*
 * Replacement of com.wolfssl.WolfSSLSession (wolfSSL JNI) over the JDK's TLS: an SSLSocket layered on
 * the connected plain socket given to setFd, with wolfSSL's return codes (SSL_SUCCESS, or a value
 * <= 0 whose cause getError gives). Reads and writes block; setUsingNonblock is recorded only.
 */
package com.wolfssl;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SNIHostName;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public class WolfSSLSession {

    public final WolfSSLContext context;
    public Socket plainSocket = null;
    public SSLSocket sslSocket = null;
    public String sniHost = null;
    public String domainName = null;
    public int nonblock = 0;
    public int lastError = 0;
    public List<String> pendingAltNames = null;

    public WolfSSLSession(WolfSSLContext context) {
        if (context == null) {
            throw new IllegalArgumentException("no WolfSSLContext");
        }
        this.context = context;
    }

    public int useSNI(String host) {
        sniHost = host;
        return WolfSSL.SSL_SUCCESS;
    }

    /** The host name the peer's certificate must match, checked at connect. */
    public int checkDomainName(String dn) {
        domainName = dn;
        return WolfSSL.SSL_SUCCESS;
    }

    public int setFd(Socket socket) {
        if (socket == null || !socket.isConnected()) {
            lastError = WolfSSL.SSL_FATAL_ERROR;
            return WolfSSL.SSL_FAILURE;
        }
        plainSocket = socket;
        return WolfSSL.SSL_SUCCESS;
    }

    public void setUsingNonblock(int nonblock) {
        this.nonblock = nonblock;
    }

    /** Runs the client handshake over the plain socket. */
    public int connect() {
        try {
            String host = domainName != null ? domainName : sniHost != null ? sniHost : plainSocket.getInetAddress().getHostAddress();
            SSLSocket socket = (SSLSocket) context.getSslContext().getSocketFactory()
                    .createSocket(plainSocket, host, plainSocket.getPort(), false);
            socket.setUseClientMode(true);
            SSLParameters params = socket.getSSLParameters();
            if (domainName != null) {
                params.setEndpointIdentificationAlgorithm("HTTPS");
            }
            List<String> supported = Arrays.asList(socket.getSupportedCipherSuites());
            List<String> suites = new ArrayList<String>();
            for (String suite : context.cipherSuites) {
                if (supported.contains(suite)) {
                    suites.add(suite);
                }
            }
            if (!suites.isEmpty()) {
                params.setCipherSuites(suites.toArray(new String[0]));
            }
            params.setProtocols(new String[]{context.getProtocol().equals("TLS") ? "TLSv1.3" : context.getProtocol()});
            if (sniHost != null) {
                try {
                    params.setServerNames(Collections.singletonList(new SNIHostName(sniHost)));
                } catch (IllegalArgumentException notAHostName) {
                    // an address literal carries no SNI
                }
            }
            socket.setSSLParameters(params);
            socket.startHandshake();
            sslSocket = socket;
            lastError = 0;
            return WolfSSL.SSL_SUCCESS;
        } catch (Exception e) {
            lastError = WolfSSL.SSL_ERROR_SSL;
            return WolfSSL.SSL_FATAL_ERROR;
        }
    }

    public int getError(int ret) {
        return ret > 0 ? 0 : lastError;
    }

    public int read(byte[] data, int size) {
        if (sslSocket == null) {
            lastError = WolfSSL.SSL_FATAL_ERROR;
            return WolfSSL.SSL_FATAL_ERROR;
        }
        try {
            int n = sslSocket.getInputStream().read(data, 0, size);
            if (n < 0) {
                lastError = WolfSSL.SSL_ERROR_ZERO_RETURN;
                return 0;
            }
            return n;
        } catch (SocketTimeoutException e) {
            lastError = WolfSSL.SSL_ERROR_WANT_READ;
            return WolfSSL.SSL_FATAL_ERROR;
        } catch (IOException e) {
            lastError = WolfSSL.SSL_FATAL_ERROR;
            return WolfSSL.SSL_FATAL_ERROR;
        }
    }

    public int write(byte[] data, int size) {
        if (sslSocket == null) {
            lastError = WolfSSL.SSL_FATAL_ERROR;
            return WolfSSL.SSL_FATAL_ERROR;
        }
        try {
            sslSocket.getOutputStream().write(data, 0, size);
            sslSocket.getOutputStream().flush();
            return size;
        } catch (IOException e) {
            lastError = WolfSSL.SSL_FATAL_ERROR;
            return WolfSSL.SSL_FATAL_ERROR;
        }
    }

    /** Sends close_notify; the plain socket stays open for its owner to close. */
    public int shutdownSSL() {
        if (sslSocket != null) {
            try {
                sslSocket.close();
            } catch (IOException e) {
                lastError = WolfSSL.SSL_FATAL_ERROR;
                return WolfSSL.SSL_FATAL_ERROR;
            }
        }
        return WolfSSL.SSL_SUCCESS;
    }

    public void freeSSL() {
        sslSocket = null;
        plainSocket = null;
        pendingAltNames = null;
    }

    public X509Certificate peer() throws WolfSSLJNIException {
        if (sslSocket == null) {
            throw new WolfSSLJNIException("no TLS connection");
        }
        try {
            Certificate[] chain = sslSocket.getSession().getPeerCertificates();
            return chain.length > 0 && chain[0] instanceof X509Certificate ? (X509Certificate) chain[0] : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** 1 when the peer sent a certificate (it is read with the getPeerX509* calls), else 0. */
    public long getPeerCertificate() throws WolfSSLJNIException {
        X509Certificate cert = peer();
        pendingAltNames = null;
        return cert != null ? 1L : 0L;
    }

    public String getPeerX509Issuer(long x509) throws WolfSSLJNIException {
        X509Certificate cert = peer();
        return cert != null ? cert.getIssuerX500Principal().getName() : null;
    }

    public String getPeerX509Subject(long x509) throws WolfSSLJNIException {
        X509Certificate cert = peer();
        return cert != null ? cert.getSubjectX500Principal().getName() : null;
    }

    /** The next subject alternative name on each call; null when none remain. */
    public String getPeerX509AltName(long x509) throws WolfSSLJNIException {
        if (pendingAltNames == null) {
            pendingAltNames = new ArrayList<String>();
            X509Certificate cert = peer();
            try {
                Collection<List<?>> names = cert != null ? cert.getSubjectAlternativeNames() : null;
                if (names != null) {
                    for (List<?> name : names) {
                        pendingAltNames.add(String.valueOf(name.get(1)));
                    }
                }
            } catch (Exception e) {
                // no names
            }
        }
        return pendingAltNames.isEmpty() ? null : pendingAltNames.remove(0);
    }

    public String getVersion() throws WolfSSLJNIException {
        return sslSocket != null ? sslSocket.getSession().getProtocol() : null;
    }

    public String cipherGetName() throws WolfSSLJNIException {
        return sslSocket != null ? sslSocket.getSession().getCipherSuite() : null;
    }
}
