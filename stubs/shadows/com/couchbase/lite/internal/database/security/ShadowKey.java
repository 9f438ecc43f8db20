// Stand-in for Couchbase Lite's native key derivation (libcbljavakey): shadow of Key's native.
package com.couchbase.lite.internal.database.security;

import java.security.GeneralSecurityException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * STAND-IN for libcbljavakey of Couchbase Lite 1.4.1 for Android, built for Android only: derives
 * the 32-byte database key from a password with PBKDF2-HMAC-SHA256 (salt and rounds as given),
 * done with the JDK's PBKDF2WithHmacSHA256.
 */
@Implements(className = "com.couchbase.lite.internal.database.security.Key", callNativeMethodsByDefault = true, isInAndroidSdk = false)
public class ShadowKey {

  @Implementation
  protected static byte[] nativeDerivePBKDF2SHA256Key(String password, byte[] salt, int rounds) {
    try {
      PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, rounds, 256);
      return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
    } catch (GeneralSecurityException e) {
      return null;
    }
  }
}
