/*
 * Encrypts and decrypts byte arrays bound to associated data; decrypt takes the ciphertext
 * together with its tag.
 */
package obfuscated;

import java.security.GeneralSecurityException;

public interface ByteCipher
{
    byte[] encrypt(byte[] plaintext, byte[] aad)
            throws GeneralSecurityException;
    byte[] decrypt(byte[] ciphertextAndTag, byte[] aad)
            throws GeneralSecurityException;
}
