/*
 * Wraps the getInstance lookups of the Java crypto API behind one generic factory interface. A
 * nested implementation covers each engine type: key agreement, key factory, signature, message
 * digest, key-pair generator, MAC and cipher. Each create call uses the provider-preference lookup
 * when provider is null and asks the given provider otherwise, so callers can pin a provider or
 * let the installed ones decide. Only the cipher factory can throw NoSuchPaddingException; the
 * others declare just NoSuchAlgorithmException, and every lookup failure propagates to the caller
 * unchanged.
 */
package obfuscated;

import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

public interface CryptoProviderFactory<T> {
    /**
     * @param algorithm The requested algorithm
     * @param provider Optional Provider to provide the algorithm
     * @return T instance corresponding to the requested algorithm
     * @throws
     *   NoSuchAlgorithmException if no Provider supports a T implementation for the specified algorithm
     *   NoSuchPaddingException if the requested padding scheme is not available
     */
    T create(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;

    class KeyAgreementFactory implements CryptoProviderFactory<KeyAgreement> {
        @Override
        public KeyAgreement create(String algorithm, Provider provider)
                throws NoSuchAlgorithmException {
            // A null provider means the first installed provider, in preference order, that
            // supports the algorithm. With a provider given, that provider alone is asked, and a
            // missing algorithm throws NoSuchAlgorithmException even if another provider has it.
            if (provider == null) {
                return KeyAgreement.getInstance(algorithm);
            } else {
                return KeyAgreement.getInstance(algorithm, provider);
            }
        }
    }

    class KeyFactoryFactory implements CryptoProviderFactory<KeyFactory> {
        @Override
        public KeyFactory create(String algorithm, Provider provider)
                throws NoSuchAlgorithmException {
            if (provider == null) {
                return KeyFactory.getInstance(algorithm);
            } else {
                return KeyFactory.getInstance(algorithm, provider);
            }
        }
    }

    class SignatureFactory implements CryptoProviderFactory<Signature> {
        @Override
        public Signature create(String algorithm, Provider provider)
                throws NoSuchAlgorithmException {
            if (provider == null) {
                return Signature.getInstance(algorithm);
            } else {
                return Signature.getInstance(algorithm, provider);
            }
        }
    }

    class MessageDigestFactory implements CryptoProviderFactory<MessageDigest> {
        @Override
        public MessageDigest create(String algorithm, Provider provider)
                throws NoSuchAlgorithmException {
            if (provider == null) {
                return MessageDigest.getInstance(algorithm);
            } else {
                return MessageDigest.getInstance(algorithm, provider);
            }
        }
    }

    class KeyPairGeneratorFactory implements CryptoProviderFactory<KeyPairGenerator> {
        @Override
        public KeyPairGenerator create(String algorithm, Provider provider)
                throws NoSuchAlgorithmException {
            if (provider == null) {
                return KeyPairGenerator.getInstance(algorithm);
            } else {
                return KeyPairGenerator.getInstance(algorithm, provider);
            }
        }
    }

    class MacFactory implements CryptoProviderFactory<Mac> {
        @Override
        public Mac create(String algorithm, Provider provider)
                throws NoSuchAlgorithmException {
            if (provider == null) {
                return Mac.getInstance(algorithm);
            } else {
                return Mac.getInstance(algorithm, provider);
            }
        }
    }

    class CipherFactory implements CryptoProviderFactory<Cipher> {
        @Override
        public Cipher create(String algorithm, Provider provider)
                throws NoSuchAlgorithmException, NoSuchPaddingException {
            // The transformation string may carry mode and padding, for example
            // "AES/GCM/NoPadding". An unknown padding throws NoSuchPaddingException, and an
            // unknown algorithm or mode throws NoSuchAlgorithmException.
            if (provider == null) {
                return Cipher.getInstance(algorithm);
            } else {
                return Cipher.getInstance(algorithm, provider);
            }
        }
    }
}
