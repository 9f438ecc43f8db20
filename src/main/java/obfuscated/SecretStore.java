/*
 * Stores and retrieves byte-array values under byte-array keys, and either call may throw
 * GeneralSecurityException.
 */
package obfuscated;

import java.security.GeneralSecurityException;

public interface SecretStore {

    void put(final byte[] key, final byte[] value) throws GeneralSecurityException;

    byte[] get(final byte[] key) throws GeneralSecurityException;

}
