// Stand-in for Couchbase Lite's native SQLite (not SQLite itself): shadow of SQLiteQueryCursor's natives over sqlite-jdbc.
package com.couchbase.lite.internal.database.sqlite;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * STAND-IN for the native part of Couchbase Lite 1.4.1 for Android (see ShadowSQLiteConnection):
 * Robolectric shadow of SQLiteQueryCursor's natives, which step a prepared statement and read the
 * columns of its current row (0-based), here from the statement's JDBC result.
 */
@Implements(className = "com.couchbase.lite.internal.database.sqlite.SQLiteQueryCursor", callNativeMethodsByDefault = true, isInAndroidSdk = false)
public class ShadowSQLiteQueryCursor {

  private static ResultSet row(long statementPtr) {
    ResultSet rows = ShadowSQLiteConnection.statement(statementPtr).rows;
    if (rows == null) {
      throw new com.couchbase.lite.internal.database.sqlite.exception.SQLiteException("no current row");
    }
    return rows;
  }

  @Implementation
  protected static boolean nativeMoveToNext(long statementPtr) {
    ShadowSQLiteConnection.Stmt stmt = ShadowSQLiteConnection.statement(statementPtr);
    try {
      if (!stmt.stepped) {
        return ShadowSQLiteConnection.step(statementPtr) != null;
      }
      if (stmt.rows != null && !stmt.rows.next()) {
        stmt.rows.close();
        stmt.rows = null;
      }
      return stmt.rows != null;
    } catch (SQLException e) {
      throw ShadowSQLiteConnection.fail(e);
    }
  }

  @Implementation
  protected static String nativeGetString(long statementPtr, int columnIndex) {
    try {
      return row(statementPtr).getString(columnIndex + 1);
    } catch (SQLException e) {
      throw ShadowSQLiteConnection.fail(e);
    }
  }

  @Implementation
  protected static int nativeGetInt(long statementPtr, int columnIndex) {
    try {
      return row(statementPtr).getInt(columnIndex + 1);
    } catch (SQLException e) {
      throw ShadowSQLiteConnection.fail(e);
    }
  }

  @Implementation
  protected static long nativeGetLong(long statementPtr, int columnIndex) {
    try {
      return row(statementPtr).getLong(columnIndex + 1);
    } catch (SQLException e) {
      throw ShadowSQLiteConnection.fail(e);
    }
  }

  @Implementation
  protected static double nativeGetDouble(long statementPtr, int columnIndex) {
    try {
      return row(statementPtr).getDouble(columnIndex + 1);
    } catch (SQLException e) {
      throw ShadowSQLiteConnection.fail(e);
    }
  }

  @Implementation
  protected static byte[] nativeGetBlob(long statementPtr, int columnIndex) {
    try {
      return row(statementPtr).getBytes(columnIndex + 1);
    } catch (SQLException e) {
      throw ShadowSQLiteConnection.fail(e);
    }
  }

  @Implementation
  protected static boolean nativeIsNull(long statementPtr, int columnIndex) {
    try {
      return row(statementPtr).getObject(columnIndex + 1) == null;
    } catch (SQLException e) {
      throw ShadowSQLiteConnection.fail(e);
    }
  }
}
