package com.fenmezo.mcvideo.wgv300;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import com.evdaro.sdcplus.R;

public class AssetsCertificatesLoader implements CertificatesLoader {
    private final Context context;

    public AssetsCertificatesLoader(Context context) {
        this.context = context;
    }

    /**
     * Read certificates from resource folder
     * @return list of certificates in resource folder
     */

    @Override
    public List<X509Certificate> getCertificates() {
        List<X509Certificate> certs = new ArrayList<>();
        // if you have several certificates, store them in
        // subfolder raw, and read them here
        // R.raw exists only once raw resources are added, so it is looked up by name.
        Field[] fields;
        try {
            fields = Class.forName(R.class.getName() + "$raw").getFields();
        } catch (ClassNotFoundException e) {
            return certs;
        }
        // The factory is created once for all resources; without X.509 support nothing can be
        // parsed, so an empty list is returned.
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X.509");
        } catch (CertificateException e) {
            return certs;
        }
        // Every public static field of R.raw is taken as a raw resource id, in whatever
        // order reflection reports them.
        for (Field field: fields){
            try {
                // Static fields are read with a null receiver; a non-int field fails the cast and
                // is skipped by the catch below.
                int id = (Integer) field.get(null);
                InputStream caInput = context.getResources().openRawResource(id);
                // Only the first certificate in each resource is parsed; an unparseable resource
                // is dropped without stopping the loop.
                X509Certificate ca = (X509Certificate) cf.generateCertificate(new BufferedInputStream(caInput));
                certs.add(ca);
            } catch (Exception e){
                // skip resources that are not readable certificates
            }
        }
        // May be empty if no resource parses; callers get a new list on each call.
        return certs;
    }
}
