/*
 * Combines a group of AEAD ciphers into one AeadCipher. Encryption always uses the group's primary
 * entry and puts that entry's identifier in front of its ciphertext. Decryption treats the first
 * five bytes as a prefix and tries each entry that matches it on the remaining bytes. If none
 * succeeds, it tries every raw entry on the whole input. wrap builds this wrapper around a given
 * group, and registerFactory adds a new factory instance to CryptoRegistry.
 */
package obfuscated;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.logging.Logger;

/**
 * Wrapping up our primitive set with our prefix wrapper implementation.
 */
public class AeadWrapperFactory implements SetWrapper<AeadCipher, AeadCipher> {

    /**
     * Logger.
     */
    public static final Logger logger = Logger.getLogger(AeadWrapperFactory.class.getName());

    /**
     * Getter for logger.
     *
     * @return the logger
     */
    public static Logger getLogger() {
        return logger;
    }


    /**
     * Holds only a reference to the group and looks up the primary and prefix matches on each
     * call, so every call uses what the group returns at that time.
     */
    public static class PrefixedAeadWrapper implements AeadCipher {
        public final PrimitiveGroup<AeadCipher> primitives;

        public PrefixedAeadWrapper(PrimitiveGroup<AeadCipher> primitives) {
            this.primitives = primitives;
        }

        @Override
        public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
            // The output is the primary identifier followed by the primary cipher's ciphertext,
            // and decrypt splits it back apart at byte five.
            return ByteUtils.concat(primitives.getPrimary().getIdentifier(),
                    primitives.getPrimary().getPrimitive().encrypt(plaintext, associatedData));
        }

        @Override
        public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
            // Ciphertexts may start with a 5-byte key prefix.
            if (ciphertext.length > 5) {
                // Example: a 30-byte input gives a 5-byte prefix (bytes 0 to 4) and a 25-byte body
                // (bytes 5 to 29). Inputs of five bytes or fewer skip this block and go straight
                // to the raw entries.
                byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
                byte[] ctNoPrefix =
                        Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
                for (PrimitiveGroup.Entry<AeadCipher> entry : primitives.getByPrefix(prefix)) {
                    try {
                        // The first matching entry whose cipher accepts the body wins. A failure
                        // is logged and the next match is tried, so two keys sharing a prefix do
                        // not block decryption.
                        return entry.getPrimitive().decrypt(ctNoPrefix, associatedData);
                    } catch (GeneralSecurityException e) {
                        logger.info("ciphertext prefix matches a key, but cannot decrypt: "
                                + e.toString());
                        continue;
                    }
                }
            }
            // Let's try all RAW keys.
            for (PrimitiveGroup.Entry<AeadCipher> entry : primitives.getRawEntries()) {
                try {
                    // Raw entries receive the full input, first five bytes included, because their
                    // ciphertexts carry no prefix. Failures here are not logged.
                    return entry.getPrimitive().decrypt(ciphertext, associatedData);
                } catch (GeneralSecurityException e) {
                    continue;
                }
            }
            // Reached when no prefixed or raw entry decrypts the input, which includes the case of
            // a group with no entries.
            throw new GeneralSecurityException("decryption failed");
        }
    }

    @Override
    public Class<AeadCipher> getPrimitiveClass() {
        // The input and output primitive types are both AeadCipher, so wrapping does not change
        // the type that callers see.
        return AeadCipher.class;
    }

    @Override
    public Class<AeadCipher> getInputPrimitiveClass() {
        return AeadCipher.class;
    }

    @Override
    public AeadCipher wrap(PrimitiveGroup<AeadCipher> primitives) {
        return new PrefixedAeadWrapper(primitives);
    }

    /**
     * Registers this primitive set wrapper for AEAD in the registry.
     *
     * @throws GeneralSecurityException in case of registration error
     */
    public static void registerFactory() throws GeneralSecurityException {
        CryptoRegistry.registerWrapper(new AeadWrapperFactory());
    }
}
