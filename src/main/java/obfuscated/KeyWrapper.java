/*
 * Holds either a secret key or an RSA key pair, depending on the constructor used, and turns
 * string tokens into Base64 ciphertext and back. The RSA methods get a fresh cipher from
 * getRsaCipher, which picks the public key for encryption and the private key otherwise;
 * encryptAesToken gets one from getAesCipher using the secret key. Only the field set by the
 * chosen constructor is non-null. Calling an RSA method on a wrapper built from a secret key
 * therefore throws NullPointerException from getRsaCipher, which the catch blocks do not handle.
 */
package obfuscated;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class KeyWrapper {
    public SecretKey secretKey;
    public KeyPair keyPair;

    public KeyWrapper(SecretKey secretKey){
        this.secretKey = secretKey;
    }

    public KeyWrapper(KeyPair keyPair){
        this.keyPair = keyPair;
    }

    /**
     *
     * @param stringToken -- String token(encrypt string) which is to be decrypted with private key
     * @return -- DecryptedStringToken
     */
    public String decryptStringToken(String stringToken) {
        PocLogger.log("com.fenmezo.keystore.SecurityKey", "decryptStringToken()----> Start decrypt String token using private key");
        String decryptedStringToken =  null;
        if (stringToken != null) {
            try {
                Cipher cipher = getRsaCipher(Cipher.DECRYPT_MODE);
                byte[] encryptedData = Base64.decode(stringToken, Base64.DEFAULT);
                byte[] decodedData = cipher.doFinal(encryptedData);
                decryptedStringToken = new String(decodedData);
            } catch (GeneralSecurityException e) {
                decryptedStringToken = "";
                PocLogger.log("com.fenmezo.keystore.SecurityKey", "decryptStringToken()----> From exception" + e.getMessage());
                e.printStackTrace();
            }
        }
        return decryptedStringToken;
    }

    public final Cipher getAesCipher(int operationMode) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The tag length is 128 bits, and a new cipher is built and initialized on every call.
        GCMParameterSpec gcmParams = new GCMParameterSpec(128, "AES/GCM/NoPadding".getBytes(), 0, 12);
        cipher.init(operationMode, this.secretKey, gcmParams);
        return cipher;
    }

    /**
     * Null input and a cryptographic failure both return null. URL_SAFE swaps + and / for - and _
     * but still pads and wraps lines.
     */
    public String encryptAesToken(String stringToken) {
        String encryptedStringToken =  null;
        if (stringToken != null) {
            try {
                Cipher cipher = getAesCipher(Cipher.ENCRYPT_MODE);
                byte[] encodedData = cipher.doFinal(stringToken.getBytes());
                encryptedStringToken = Base64.encodeToString(encodedData, Base64.URL_SAFE);
            } catch (GeneralSecurityException e) {
                PocLogger.logException("", e);
            }
        }
        return encryptedStringToken;
    }

    /**
     * Only ENCRYPT_MODE selects the public key; decrypt and any other mode select the private key.
     */
    public final Cipher getRsaCipher(int operationMode) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        Key key;
        if(operationMode == Cipher.ENCRYPT_MODE){
            key = keyPair.getPublic();
        }else{
            key = keyPair.getPrivate();
        }
        cipher.init(operationMode, key);
        return cipher;
    }


    /**
     *
     * @param stringToken - String token which is to be encrypted with public key
     * @return -- EncryptedStringToken
     */
    public String encryptStringToken(String stringToken) {
        PocLogger.log("com.fenmezo.keystore.SecurityKey", "encryptStringToken()----> Start encrypt String token using private key");
        String encryptedStringToken = null;
        if (stringToken != null) {
            try {
                Cipher cipher = getRsaCipher(Cipher.ENCRYPT_MODE);
                byte [] encodedBytes = cipher.doFinal(stringToken.getBytes());
                // DEFAULT inserts line breaks, which the DEFAULT decode in decryptStringToken
                // accepts.
                encryptedStringToken = Base64.encodeToString(encodedBytes, Base64.DEFAULT);
            } catch (GeneralSecurityException e) {
                PocLogger.log("com.fenmezo.keystore.SecurityKey", "encryptStringToken()----> From exception" + e.getMessage());
            }
        }
        return encryptedStringToken;
    }
}
