package obfuscated;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Creates and reads the keys EncryptionUtils keeps in the Android key store: an RSA key pair that
 * wraps the database key, and an AES key. Each is made once under its alias and then reused.
 */
public final class EncryptionKeyGenerator {

    public static final String TAG = "com.fenmezo.keystore.EncryptionKeyGenerator";
    public static final String ASYMMETRIC_ALIAS = "com.fenmezo.keystore.asymmetric";
    public static final String SYMMETRIC_ALIAS = "com.fenmezo.keystore.symmetric";

    /**
     * Returns at once if the alias already exists, so an existing pair is never replaced. With a
     * null store the pair is generated without that check.
     */
    public static void generateAsymmetricKeyPair(final Context context, final KeyStore store) throws Exception {
        if (store != null && store.containsAlias(ASYMMETRIC_ALIAS)) {
            return;
        }
        // The AndroidKeyStore provider keeps the new pair under the alias, so the returned pair is
        // not needed; it is read back by alias.
        KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
        // The code that wraps and unwraps the database key must use the same PKCS1 padding, or
        // decryption fails.
        generator.initialize(new KeyGenParameterSpec.Builder(ASYMMETRIC_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .setKeySize(2048)
                .build());
        generator.generateKeyPair();
    }

    /**
     * The key pair under the asymmetric alias, made first when missing; null when the key store
     * cannot give it.
     */
    public static KeyWrapper getAsymmetricKeyPair(final Context context, final KeyStore store) {
        try {
            generateAsymmetricKeyPair(context, store);
            // An AndroidKeyStore key takes no password, hence null. A null store throws here; that
            // is caught and gives null.
            PrivateKey privateKey = (PrivateKey) store.getKey(ASYMMETRIC_ALIAS, null);
            // The public half comes from the certificate the key store attaches to the pair.
            PublicKey publicKey = store.getCertificate(ASYMMETRIC_ALIAS).getPublicKey();
            return new KeyWrapper(new KeyPair(publicKey, privateKey));
        } catch (Exception e) {
            PocLogger.log(TAG, "getAsymmetricKeyPair()----> From exception" + e.getMessage());
            return null;
        }
    }

    /**
     * The AES key under the symmetric alias, made first when missing; null when the key store
     * cannot give it. KeyWrapper uses a fixed GCM nonce, so randomized encryption is not required.
     */
    public static KeyWrapper getSymmetricKey(final KeyStore store) {
        try {
            // The key is made only once; later calls reuse it, so data encrypted earlier still
            // decrypts.
            if (!store.containsAlias(SYMMETRIC_ALIAS)) {
                KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                // GCM is a stream mode, so no padding is used.
                generator.init(new KeyGenParameterSpec.Builder(SYMMETRIC_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setRandomizedEncryptionRequired(false)
                        .build());
                generator.generateKey();
            }
            // The key material stays in the key store; this is only a handle to it.
            return new KeyWrapper((SecretKey) store.getKey(SYMMETRIC_ALIAS, null));
        } catch (Exception e) {
            // Any failure, a null store included, is logged and becomes null, so callers must
            // check for null.
            PocLogger.log(TAG, "getSymmetricKey()----> From exception" + e.getMessage());
            return null;
        }
    }
}
