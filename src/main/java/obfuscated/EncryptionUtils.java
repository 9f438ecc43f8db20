/*
 * Manages the key that protects the database. It loads the Android key store, gets an asymmetric
 * key pair or a symmetric key wrapped in KeyWrapper from EncryptionKeyGenerator, and uses them on
 * string tokens. storeEncryptedKey encrypts a fresh random string with the key pair, saves it in
 * shared preferences and records the outcome in AppState. getDecryptedKey later reads that entry
 * and decrypts it. getDbKeys packs the result into JSON, adding the symmetric key and a device
 * identifier when AppState's asymmetric-key flag is off. Each call reopens the key store through
 * getKeyStore instead of keeping one.
 */
package obfuscated;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;

import org.json.JSONObject;

public class EncryptionUtils {

    private static final String TAG = "com.fenmezo.keystore.EncryptionUtils";
    public static EncryptionUtils instance;

    /**
     * Creates the shared instance lazily, and the lock on the class object stops two threads from
     * each building one.
     */
    public static EncryptionUtils getInstance() {
        synchronized (EncryptionUtils.class) {
            if (instance == null) {
                instance = new EncryptionUtils();
            }
            return instance;
        }
    }

    /**
     * Returns the loaded Android key store, or null if it cannot be obtained.
     */
    public static KeyStore getKeyStore() {
        KeyStore keyStore = null;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            try {
                // load(null) initialises the Android key store, which takes no stream or password;
                // a load failure is only logged, so the store object is still returned.
                keyStore.load(null);
            } catch (CertificateException ce) {
                PocLogger.log("", ce.toString());
            } catch (NoSuchAlgorithmException nsae) {
                PocLogger.log("", nsae.toString());
            } catch (IOException io) {
                PocLogger.log("", io.toString());
            }
        } catch (KeyStoreException kse) {
            PocLogger.log("", kse.toString());
        }
        // Null comes back only when KeyStore.getInstance itself throws.
        return keyStore;
    }

    public static String getPublicKey(final Context context) {
        PocLogger.log(TAG, "getPubicKey()--->Start fetching public key from key store");
        return new String();
    }

    /**
     * Encrypts dbKey with the symmetric key from getCipher and keeps only the first 31 characters
     * of the result; with no cipher it returns "".
     */
    public String encryptDbKey(final Context context, String dbKey) {
        PocLogger.log(TAG, "Start encripting gradle android dbkey");
        String encryptedDbKey = "";
        KeyWrapper mCipher = getCipher(context);
        if (mCipher != null) {
            encryptedDbKey = mCipher.encryptAesToken(dbKey).substring(0, 31);
        }
        return encryptedDbKey;
    }

    public static String doDecyptStringToken(final Context context, final String token) {
        PocLogger.log(TAG, "doDecyptStringToken");
        String response = new String();

        KeyStore store = getKeyStore();
        EncryptionKeyGenerator.getAsymmetricKeyPair(context, store);

        return response;
    }

    /**
     * Has EncryptionKeyGenerator create the asymmetric key pair in the key store; any exception is
     * logged and swallowed, so the caller gets no signal either way.
     */
    public void generateKeystoreKeys(final Context context) {
        try {
            PocLogger.log(TAG, "generateKeystoreKeys()--->Start Generating Keystore  Keys");
            KeyStore store = getKeyStore();
            EncryptionKeyGenerator.generateAsymmetricKeyPair(context, store);
        } catch (Exception exe) {
            PocLogger.log(TAG, "generateKeystoreKeys()--->From exception" + exe.getMessage());
        }
    }

    /**
     * Whatever getKeyStore returns, null included, is passed straight on to
     * EncryptionKeyGenerator.
     */
    public static KeyWrapper getCipher(final Context context) {
        KeyStore store = getKeyStore();
        return EncryptionKeyGenerator.getSymmetricKey(store);
    }

    /**
     * Generates a random database key, encrypts it with the key store key pair
     * and saves it in the shared preferences.
     */
    public void storeEncryptedKey(final Context context) {
        try {
            PocLogger.log(TAG, "storeEncryptedKey()--->Start Generating 32 byte Secure Random string");
            KeyStore store = getKeyStore();
            KeyWrapper mCipher = EncryptionKeyGenerator.getAsymmetricKeyPair(context, store);
            // 32 random bytes from generateRandomString become the plaintext of the database key.
            String rnd = generateRandomString(32);
            String encryptedKey = mCipher.encryptStringToken(rnd);
            // getDecryptedKey reads the same file (package name plus "_preferences_new") and the
            // same entry name, so both methods must change together.
            SharedPreferences sp = PreferenceStore.getSharedPreferences(DroidApiManager.getContext(), DroidApiManager.getContext().getPackageName() + "_preferences_new");
            SharedPreferences.Editor ed = sp.edit();
            ed.putString("com.fenmezo.encrypted.db.key", encryptedKey);
            // commit writes synchronously, so the key is saved before the AppState flags below
            // change.
            ed.commit();

            // The flags change only after a successful write; any exception, including a null
            // mCipher, sets the stored flag to false instead.
            AppState.getInstance().setEncryptedDbKeyStored(true);
            AppState.getInstance().setKeyUpgradePending(false);
        } catch (Exception exe) {
            AppState.getInstance().setEncryptedDbKeyStored(false);
            PocLogger.log(TAG, "storeEncryptedKey()--->From exception" + exe.getMessage());
            exe.printStackTrace();
        }
    }

    public String getDecryptedKey(final Context context) {
        String decryptedKey = "";
        try {
            String encDbKey = "";
            PocLogger.log(TAG, "-----------getDecryptedKey()----");
            // Without AppState's availability flag nothing is read, and "" is returned.
            if (AppState.getInstance().isEncryptedDbKeyAvailable()) {
                PocLogger.log(TAG, "getDecryptedKey()----> Read key from SharedPreferences");
                SharedPreferences sp = PreferenceStore.getSharedPreferences(DroidApiManager.getContext(), DroidApiManager.getContext().getPackageName() + "_preferences_new");
                // A missing entry yields "", which still goes to decryptStringToken.
                encDbKey = sp.getString("com.fenmezo.encrypted.db.key", "");
                PocLogger.log(TAG, "getDecryptedKey()----> Read key from SharedPreferences length" + encDbKey.length());

                KeyStore store = getKeyStore();
                KeyWrapper mCipher = EncryptionKeyGenerator.getAsymmetricKeyPair(context, store);
                // Any failure in this block is caught below and leaves decryptedKey as "".
                decryptedKey = mCipher.decryptStringToken(encDbKey);
            }
        } catch (Exception exe) {
            PocLogger.log(TAG, "getDecryptedKey()----> From exception" + exe.getMessage());
            exe.printStackTrace();
        }
        return decryptedKey;
    }

    /**
     * All three entries start as empty strings; an exception before the puts at the end leaves the
     * returned object empty.
     */
    public JSONObject getDbKeys(final Context context) {
        PocLogger.log(TAG, "-------getDbKeys()----");
        JSONObject jsonObject = new JSONObject();
        String asymKey = new String();
        String symKey = new String();
        String imeiKey = new String();
        try {
            // When the flag is set only asymmetricKey gets a value; otherwise the symmetric key
            // from AppState and a device identifier are filled in too.
            boolean isAsymKey = AppState.getInstance().isUseDBAsymmetricKey();
            PocLogger.log(TAG, "getDbKeys()--->isUseDBAsymmetricKey:" + isAsymKey);
            if (isAsymKey) {
                PocLogger.log(TAG, "getDbKeys()--->Fresh activation OR after upgrade to Asymmetric Key");
                asymKey = getDecryptedKey(context);
            } else {
                PocLogger.log(TAG, "getDbKeys()--->Upgrade to Asymmetric Key");
                asymKey = getDecryptedKey(context);
                symKey = AppState.getInstance().getDbSymmetricKey();
                // On devices that DeviceSpecificConfiguration picks out, the identifier comes from
                // getDeviceIdentifier; on the rest it comes from getImei.
                if (DeviceSpecificConfiguration.isLexL11Device()) {
                    PocLogger.log(TAG, "getValueOf() KEY_IMEI for" + Build.MODEL);
                    imeiKey = DroidApiManager.getInstance().getDeviceIdentifier();
                } else {
                    PocLogger.log(TAG, "getValueOf() KEY_IMEI for" + Build.MODEL);
                    imeiKey = DroidApiManager.getInstance().getImei();
                }
            }
            // In org.json, put with a null value removes the name, so a null symmetric key or
            // identifier leaves that entry out of the result.
            jsonObject.put("asymmetricKey", asymKey);
            jsonObject.put("symmetricKey", symKey);
            jsonObject.put("imeiKey", imeiKey);
        } catch (Exception exe) {
            PocLogger.log(TAG, "getDbKeys()--->From exception" + exe.getMessage());
            exe.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Fills size bytes from SecureRandom and decodes them with the platform's default charset, so
     * for size 32 the String's length need not be 32; it returns null if anything throws.
     */
    public static String generateRandomString(int size) {
        PocLogger.log(TAG, "getRandomString()--->Start generating 32 byte secure random string");
        String random = null;
        try {
            SecureRandom sr = new SecureRandom();
            byte[] rbyte = new byte[size];
            sr.nextBytes(rbyte);
            random = new String(rbyte);
        } catch (Exception exe) {
            PocLogger.log(TAG, "getRandomString()--->From exception" + exe.getMessage());
            random = null;
        }
        return random;
    }

    /**
     * Decrypts a token that was encrypted with the key store key pair; "" when it cannot.
     */
    public static String decryptStringToken(final Context context, final String token) {
        KeyWrapper keyPair = EncryptionKeyGenerator.getAsymmetricKeyPair(context, getKeyStore());
        // A missing key pair and a null decryption result both end up as "".
        String decrypted = keyPair == null ? null : keyPair.decryptStringToken(token);
        return decrypted == null ? "" : decrypted;
    }
}
