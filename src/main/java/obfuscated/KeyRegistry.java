/*
 * Declares named-key lookup: a presence check and retrieval of its AeadCipher.
 */
package obfuscated;

import java.security.GeneralSecurityException;

public interface KeyRegistry {

  boolean hasKey(final String keyName);

  AeadCipher getKeyManager(final String keyName) throws GeneralSecurityException;
}
