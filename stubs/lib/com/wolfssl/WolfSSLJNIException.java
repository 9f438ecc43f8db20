/*
 * Replacement of com.wolfssl.WolfSSLJNIException (wolfSSL JNI): thrown by the session's peer
 * certificate calls.
 */
package com.wolfssl;

public class WolfSSLJNIException extends Exception {

    public WolfSSLJNIException(String message) {
        super(message);
    }
}
