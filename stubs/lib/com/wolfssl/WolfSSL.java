/*
 * Replacement of the wolfSSL JNI class com.wolfssl.WolfSSL (no wolfssljni package is served by Maven
 * Central): the constants and static calls WolfSslManager uses, over the JDK's TLS (see WolfSSLSession).
 */
package com.wolfssl;

public class WolfSSL {

    public static final int SSL_SUCCESS = 1;
    public static final int SSL_FAILURE = 0;
    public static final int SSL_FATAL_ERROR = -1;
    public static final int SSL_ERROR_WANT_READ = 2;
    public static final int SSL_ERROR_WANT_WRITE = 3;
    public static final int SSL_ERROR_ZERO_RETURN = 6;
    public static final int SSL_ERROR_SSL = 85;
    public static final int SSL_VERIFY_NONE = 0;
    public static final int SSL_VERIFY_PEER = 1;
    public static final int SSL_FILETYPE_PEM = 1;
    public static final int SSL_FILETYPE_ASN1 = 2;

    /** Method id of TLS 1.2 client contexts (the only method WolfSslManager creates). */
    public static final long TLSV1_2_CLIENT_METHOD = 12L;

    public static boolean debugging = false;

    public WolfSSL() {
    }

    /**
     * A fixed id, where wolfSSL JNI returns a native method pointer.
     */
    public static long TLSv1_2_ClientMethod() {
        return TLSV1_2_CLIENT_METHOD;
    }

    public static int debuggingON() {
        debugging = true;
        return SSL_SUCCESS;
    }

    public static String getErrorString(long err) {
        switch ((int) err) {
            case SSL_ERROR_WANT_READ:
                return "non-blocking socket wants data to be read";
            case SSL_ERROR_WANT_WRITE:
                return "non-blocking socket write buffer full";
            case SSL_ERROR_ZERO_RETURN:
                return "peer closed the connection";
            case SSL_ERROR_SSL:
                return "TLS handshake or record error";
            case SSL_FATAL_ERROR:
                return "fatal error";
            default:
                return "error " + err;
        }
    }
}
