// Stand-in for Couchbase Lite's native SQLite (not SQLite itself): shadow of SQLiteDatabase's native.
package com.couchbase.lite.internal.database.sqlite;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * STAND-IN for the native part of Couchbase Lite 1.4.1 for Android (see ShadowSQLiteConnection,
 * which stands in for its SQLCipher build): answers that the native library takes encryption keys,
 * as libcbljavasqlcipher does. The stand-in's SQLite does not encrypt (see ShadowSQLiteConnection).
 */
@Implements(className = "com.couchbase.lite.internal.database.sqlite.SQLiteDatabase", callNativeMethodsByDefault = true, isInAndroidSdk = false)
public class ShadowSQLiteDatabase {

  @Implementation
  protected static boolean nativeSupportEncryption() {
    return true;
  }
}
