/*
 * A factory keyed through its base class at construction; createPrimitive builds a ChaCha20Cipher
 * from the given key and initial counter.
 */
package obfuscated;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class KeyPrimitiveFactory extends KeyedCipherFactoryBase {

    public KeyPrimitiveFactory(byte[] key) throws GeneralSecurityException {
        super(key);
    }

    @Override
    public ChaCha20Base createPrimitive(byte[] key, int counterInitial) throws InvalidKeyException {
        return new ChaCha20Cipher(key, counterInitial);
    }
}
