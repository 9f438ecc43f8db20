package obfuscated;

import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * Base for certificate data whose hash is fixed at construction. Equality is checked against any
 * CertData by hash first, then by its unwrapped bytes.
 */
public abstract class CertificateHash extends CertDataBase {
    public int hashValue;

    public CertificateHash(byte[] bytes) {
        // The certificate data must be exactly 25 bytes long.
        Checks.checkArgument(bytes.length == 25);
        // Computed once. hashCode and getHashValue return this cached value, so
        // getCertificateBytes should return these same bytes or equal certificates fail the hash
        // check.
        this.hashValue = Arrays.hashCode(bytes);
    }

    /**
     * Converts a string to its byte array representation according to the ISO-8859-1 encoding.
     *
     * @param text the input string
     * @return the byte array representation of the input string
     */
    public static byte[] stringToBytes(String text) {
        try {
            // Every Java platform must support ISO-8859-1, so the catch is unreachable. Characters
            // above U+00FF have no byte here and become '?'.
            return text.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException ex) {
            throw new AssertionError(ex);
        }
    }

    /**
     * Compares this object with the specified object for equality.
     *
     * @param other The object to be compared with this object.
     * @return true if the specified object is equal to this object, false otherwise.
     */
    @Override
    public boolean equals(final Object other) {
        if (other != null && other instanceof CertData) {
            try {
                final CertData certData = (CertData) other;
                // The cheap hash comparison runs before fetching and unwrapping the other side's
                // bytes.
                if (certData.getHashValue() != this.hashCode()) {
                    return false;
                }
                final ObjectWrapper wrappedCertificate = certData.getWrappedCertificate();
                if (wrappedCertificate == null) {
                    return false;
                }
                final byte[] array = (byte[]) WrapperUtils.unwrap(wrappedCertificate);
                return Arrays.equals(this.getCertificateBytes(), array);
            } catch (RemoteException ex) {
                final String tag = "GoogleCertificates";
                final String msg = "Failed to get Google certificates from remote";
                Log.e(tag, msg, ex);
                return false;
            }
        }
        return false;
    }

    @Override
    public final int getHashValue() {
        return this.hashCode();
    }

    public abstract byte[] getCertificateBytes();

    @Override
    public int hashCode() {
        return this.hashValue;
    }

    @Override
    public final ObjectWrapper getWrappedCertificate() {
        return WrapperUtils.wrap(this.getCertificateBytes());
    }
}
