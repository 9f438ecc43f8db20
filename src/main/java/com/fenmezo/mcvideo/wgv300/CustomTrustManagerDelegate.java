/*
 * Builds one X509TrustManager that accepts a server chain only when its first certificate is
 * within its validity period and signed by a loaded anchor whose subject equals that certificate's
 * issuer. Every client chain is rejected. Anchors come from the CertificatesLoader. They are
 * loaded on the first getTrustManager call that finds the list empty, and reloadCerts replaces the
 * whole list.
 */
package com.fenmezo.mcvideo.wgv300;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class CustomTrustManagerDelegate {
    /**
     * The returned manager reads this field at each check, so a later reloadCerts changes what
     * managers already handed out will accept.
     */
    private List<X509Certificate> trustAnchors = new ArrayList<>();
    private final CertificatesLoader certificatesLoader;

    public CustomTrustManagerDelegate(CertificatesLoader certificatesLoader) {
        this.certificatesLoader = certificatesLoader;
    }

    public TrustManager[] getTrustManager() {
        // If the loader returns an empty list, the next call asks it again; until anchors exist,
        // every server chain fails.
        if (trustAnchors.isEmpty()) {
            reloadCerts();
        }
        return new TrustManager[] {
                new X509TrustManager() {

                    @Override
                    public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType)
                            throws CertificateException {
                        throw new CertificateException("Client cert not trusted");
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType)
                            throws CertificateException {
                        if (chain == null || chain.length == 0) {
                            throw new CertificateException("Server cert chain is empty");
                        }
                        // Only the leaf certificate is examined; the remaining entries of the
                        // chain play no part in the decision.
                        X509Certificate serverCert = chain[0];
                        // The server cert must be within its validity period
                        serverCert.checkValidity();
                        // Accept the server cert only if one of the trust anchors issued and signed it
                        for (int i = 0; i < trustAnchors.size(); i++) {
                            X509Certificate c =trustAnchors.get(i);
                            // The first anchor whose subject matches decides the outcome. A
                            // passing verify returns at once, and a failed signature check throws
                            // without trying later anchors. A CertificateException from verify
                            // propagates unchanged.
                            if (c.getSubjectDN().equals(serverCert.getIssuerDN())) {
                                try {
                                    serverCert.verify(c.getPublicKey());
                                    return;
                                } catch (InvalidKeyException | NoSuchProviderException | NoSuchAlgorithmException | SignatureException ignore) {
                                    throw new CertificateException(String.format("Server cert %s not trusted by %s", serverCert.getSubjectDN(), c.getSubjectDN()));
                                }
                            }
                        }
                        throw new CertificateException("Server cert not trusted");
                    }

                    @Override
                    public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                        // Hands out a fresh array, so callers cannot alter the anchor list through
                        // it.
                        return trustAnchors.toArray(new X509Certificate[0]);
                    }
                }
        };
    }

    public void reloadCerts() {
        trustAnchors = certificatesLoader.getCertificates();
    }
}
