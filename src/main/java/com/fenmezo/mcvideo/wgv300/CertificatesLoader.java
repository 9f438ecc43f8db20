/*
 * Supplies the X.509 certificates used as trust anchors for stream connections.
 */
package com.fenmezo.mcvideo.wgv300;

import java.security.cert.X509Certificate;
import java.util.List;

public interface CertificatesLoader {
    List<X509Certificate> getCertificates();
}
