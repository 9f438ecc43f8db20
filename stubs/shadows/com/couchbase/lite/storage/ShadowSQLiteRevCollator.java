// Stand-in for Couchbase Lite's native SQLite (not SQLite itself): shadow of SQLiteRevCollator's natives.
package com.couchbase.lite.storage;

import com.couchbase.lite.internal.database.sqlite.ShadowSQLiteConnection;

import java.sql.SQLException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.sqlite.Collation;

/**
 * STAND-IN for the native part of Couchbase Lite 1.4.1 for Android (see ShadowSQLiteConnection):
 * registers on a connection the "REVID" collation of the revs and localdocs tables, a Java
 * rendering of the native CollateRevIDs: revision ids "generation-suffix" compare by generation
 * number, then by suffix; ids without a proper generation (or both of one digit) as plain text.
 */
@Implements(className = "com.couchbase.lite.storage.SQLiteRevCollator", callNativeMethodsByDefault = true, isInAndroidSdk = false)
public class ShadowSQLiteRevCollator {

  @Implementation
  protected static void nativeRegister(long connectionPtr) {
    try {
      Collation.create(ShadowSQLiteConnection.connection(connectionPtr), "REVID", new Collation() {
        @Override
        protected int xCompare(String a, String b) {
          return collate(a, b);
        }
      });
    } catch (SQLException e) {
      throw new com.couchbase.lite.internal.database.sqlite.exception.SQLiteException(e.getMessage(), e);
    }
  }

  static int generation(String rev, int dash) {
    int result = 0;
    for (int i = 0; i < dash; i++) {
      char c = rev.charAt(i);
      if (c < '0' || c > '9') {
        return 0;
      }
      result = 10 * result + (c - '0');
    }
    return result;
  }

  static int collate(String rev1, String rev2) {
    int dash1 = rev1.indexOf('-'), dash2 = rev2.indexOf('-');
    if ((dash1 == 1 && dash2 == 1) || dash1 > 8 || dash2 > 8 || dash1 < 0 || dash2 < 0) {
      // The native collation compares the UTF-8 bytes SQLite hands it; String.compareTo compares
      // UTF-16 units, so non-ASCII ids may order differently here.
      return Integer.signum(rev1.compareTo(rev2));
    }
    int gen1 = generation(rev1, dash1), gen2 = generation(rev2, dash2);
    if (gen1 == 0 || gen2 == 0) {
      return Integer.signum(rev1.compareTo(rev2));
    }
    if (gen1 != gen2) {
      return Integer.compare(gen1, gen2);
    }
    return Integer.signum(rev1.substring(dash1 + 1).compareTo(rev2.substring(dash2 + 1)));
  }
}
