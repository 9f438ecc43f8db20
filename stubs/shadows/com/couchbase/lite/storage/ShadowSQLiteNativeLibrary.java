// Stand-in for Couchbase Lite's native SQLite (not SQLite itself): shadow of SQLiteNativeLibrary.load.
package com.couchbase.lite.storage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.sqlite.SQLiteJDBCLoader;

/**
 * STAND-IN for the native part of Couchbase Lite 1.4.1 for Android (see ShadowSQLiteConnection):
 * load() loads the native libraries of the SQLite build; here it loads the JVM SQLite of
 * sqlite-jdbc that the stand-in's natives run on, in place of the Android-only libraries.
 */
@Implements(className = "com.couchbase.lite.storage.SQLiteNativeLibrary", isInAndroidSdk = false)
public class ShadowSQLiteNativeLibrary {

  @Implementation
  protected static void load() {
    try {
      SQLiteJDBCLoader.initialize();
    } catch (Exception e) {
      throw new UnsatisfiedLinkError("sqlite-jdbc: " + e);
    }
  }
}
