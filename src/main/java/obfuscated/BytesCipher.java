/*
 * Contract for reversible byte-array encryption, where decrypt undoes encrypt and either call may
 * throw GeneralSecurityException.
 */
package obfuscated;

import java.security.GeneralSecurityException;

public interface BytesCipher {

    byte[] encrypt(final byte[] plaintext) throws GeneralSecurityException;

    byte[] decrypt(final byte[] ciphertext) throws GeneralSecurityException;
}
