/*
 * Adapts a keyed set of ByteCipher primitives into one ByteCipher. Encryption always uses the
 * primary entry and puts its identifier in front of the result. Decryption tries entries found by
 * the first five bytes, then the raw entries on the whole input, and fails only when all of them
 * fail. register() hands one manager to CipherRegistry so that wrap() can be applied to a set.
 */
package obfuscated;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.logging.Logger;

/**
 * Wraps a set of {@code ByteCipher} primitives into one: encryption uses the
 * primary entry and prepends its identifier, decryption tries the entries whose
 * 5-byte prefix matches and then the unprefixed entries.
 */
public class AeadKeyManager implements CipherWrapper<ByteCipher, ByteCipher> {

    private static final Logger logger = Logger.getLogger(AeadKeyManager.class.getName());

	private static class AeadPrimitiveWrapper implements ByteCipher {

    	/**
    	 * The primary is looked up from this set on every encrypt call rather than cached here.
    	 */
    	private KeyedPrimitiveSet<ByteCipher> primitiveSet;

    	public AeadPrimitiveWrapper(KeyedPrimitiveSet<ByteCipher> primitiveSet) {
    		this.primitiveSet = primitiveSet;
    	}

    	@Override
    	public byte[] encrypt(byte[] plaintext, byte[] associatedData)
    			throws GeneralSecurityException {
    		return ByteUtils.concat(
    				primitiveSet.getPrimary().getIdentifier(),
    				primitiveSet.getPrimary().getPrimitive().encrypt(plaintext, associatedData));
    	}

    	@Override
    	public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
    		// An input of five bytes or fewer cannot hold a prefix plus a body, so it goes
    		// straight to the raw entries; e.g. a 20-byte input splits into a 5-byte prefix and a
    		// 15-byte body.
    		if (ciphertext.length > 5) {
    			byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
    			byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
    			for (KeyedPrimitiveSet.Entry<ByteCipher> entry : primitiveSet.getPrimitivesByPrefix(prefix)) {
    				try {
    					// The first successful decryption wins; a failure is logged and the next
    					// matching entry is tried.
    					return entry.getPrimitive().decrypt(ciphertextNoPrefix, associatedData);
    				} catch (GeneralSecurityException e) {
    					logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
    				}
    			}
    		}
    		// Try the whole ciphertext with the unprefixed entries.
    		for (KeyedPrimitiveSet.Entry<ByteCipher> entry : primitiveSet.getRawPrimitives()) {
    			try {
    				// Raw entries get the full input, prefix bytes included, and their failures
    				// are dropped without logging.
    				return entry.getPrimitive().decrypt(ciphertext, associatedData);
    			} catch (GeneralSecurityException e) {}
    		}
    		throw new GeneralSecurityException("decryption failed");
    	}
    }

    @Override
    public Class<ByteCipher> getPrimitiveClass() {
      return ByteCipher.class;
    }

    @Override
    public Class<ByteCipher> getInputPrimitiveClass() {
      return ByteCipher.class;
    }

    @Override
    public ByteCipher wrap(final KeyedPrimitiveSet<ByteCipher> primitives) {
      return new AeadPrimitiveWrapper(primitives);
    }

    /** Registers an instance of this manager for AEAD keys. */
    public static void register() throws GeneralSecurityException {
      CipherRegistry.registerWrapper(new AeadKeyManager());
    }

	

}
