// Stand-in for Couchbase Lite's native SQLite (not SQLite itself): shadow of SQLiteConnection's natives over sqlite-jdbc.
package com.couchbase.lite.internal.database.sqlite;

import com.couchbase.lite.internal.database.sqlite.exception.SQLiteConstraintException;
import com.couchbase.lite.internal.database.sqlite.exception.SQLiteDatabaseCorruptException;
import com.couchbase.lite.internal.database.sqlite.exception.SQLiteDatabaseLockedException;
import com.couchbase.lite.internal.database.sqlite.exception.SQLiteDoneException;
import com.couchbase.lite.internal.database.sqlite.exception.SQLiteException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.sqlite.Function;
import org.sqlite.SQLiteConfig;
import org.sqlite.SQLiteOpenMode;
import org.sqlite.core.CoreStatement;

/**
 * STAND-IN for the native part of Couchbase Lite 1.4.1 for Android (libcbljavasqlcipher with its
 * SQLCipher build of SQLite), which is built for Android only and does not load on the JVM that
 * Robolectric runs on. Robolectric shadow of SQLiteConnection's natives, each done with the JVM
 * SQLite of org.xerial:sqlite-jdbc (natives for Linux x86_64 and aarch64 in its jar): a connection
 * handle is a JDBC connection, a statement handle a prepared statement with the rows it is
 * stepping (ShadowSQLiteQueryCursor reads them). Errors come as the library's SQLite exceptions,
 * by SQLite result code. SQLCipher's additions are taken as its SQL is written: "PRAGMA key" and
 * "ATTACH ... KEY" go to this SQLite, which has no cipher and ignores the key, so files are stored
 * unencrypted; sqlcipher_export() copies a database into an attached one, as SQLCipher's does.
 * Natives not shadowed here fail (callNativeMethodsByDefault).
 */
@Implements(className = "com.couchbase.lite.internal.database.sqlite.SQLiteConnection", callNativeMethodsByDefault = true, isInAndroidSdk = false)
public class ShadowSQLiteConnection {

  static final class Stmt {
    final Connection connection;
    final PreparedStatement statement;
    final boolean readOnly;
    /** Set once the statement ran (until reset); rows is the open result while it has a row. */
    boolean stepped;
    ResultSet rows;

    Stmt(Connection connection, PreparedStatement statement, boolean readOnly) {
      this.connection = connection;
      this.statement = statement;
      this.readOnly = readOnly;
    }
  }

  private static final AtomicLong handles = new AtomicLong();
  private static final Map<Long, Connection> connections = new ConcurrentHashMap<>();
  private static final Map<Long, Stmt> statements = new ConcurrentHashMap<>();

  public static Connection connection(long handle) {
    return connections.get(handle);
  }

  static Stmt statement(long handle) {
    return statements.get(handle);
  }

  /** The library's exception for a failed SQLite call, chosen by SQLite's primary result code. */
  static SQLiteException fail(SQLException e) {
    int code = e.getErrorCode() & 0xff;
    String message = e.getMessage() + " (code " + code + ")";
    // Only four result codes get their own class; the native maps more, such as a full disk or an
    // I/O error, to their own exceptions.
    switch (code) {
      case 5: return new SQLiteDatabaseLockedException(message);
      case 11: case 26: return new SQLiteDatabaseCorruptException(message);
      case 19: return new SQLiteConstraintException(message);
      default: return new SQLiteException(message, e);
    }
  }

  @Implementation
  protected static long nativeOpen(String path, int openFlags, String label, boolean enableTrace, boolean enableProfile) {
    // label, enableTrace and enableProfile are ignored; the native logs statement traces and
    // timings when the flags are set.
    SQLiteConfig config = new SQLiteConfig();
    if ((openFlags & SQLiteDatabase.OPEN_READONLY) != 0) {
      config.setReadOnly(true);
    } else if ((openFlags & SQLiteDatabase.CREATE_IF_NECESSARY) == 0) {
      config.resetOpenMode(SQLiteOpenMode.CREATE);
    }
    config.setBusyTimeout(2500);
    try {
      final Connection connection = config.createConnection("jdbc:sqlite:" + path);
      Function.create(connection, "sqlcipher_export", new Function() {
        @Override
        protected void xFunc() throws SQLException {
          export(connection, value_text(0));
        }
      });
      long handle = handles.incrementAndGet();
      connections.put(handle, connection);
      return handle;
    } catch (SQLException e) {
      throw fail(e);
    }
  }

  /** SQLCipher's sqlcipher_export(target): main's schema and rows into the attached database. */
  static void export(Connection connection, String target) throws SQLException {
    String t = "\"" + target.replace("\"", "\"\"") + "\".";
    String[] steps = {
        "SELECT 'CREATE TABLE " + t + "' || substr(sql, 14) FROM main.sqlite_master"
            + " WHERE type = 'table' AND name != 'sqlite_sequence' AND rootpage > 0",
        "SELECT 'CREATE INDEX " + t + "' || substr(sql, 14) FROM main.sqlite_master WHERE sql LIKE 'CREATE INDEX %'",
        "SELECT 'CREATE UNIQUE INDEX " + t + "' || substr(sql, 21) FROM main.sqlite_master WHERE sql LIKE 'CREATE UNIQUE INDEX %'",
        "SELECT 'INSERT INTO " + t + "' || quote(name) || ' SELECT * FROM main.' || quote(name) FROM main.sqlite_master"
            + " WHERE type = 'table' AND name != 'sqlite_sequence' AND rootpage > 0",
        "SELECT 'DELETE FROM " + t + "' || quote(name) FROM " + t + "sqlite_master WHERE name = 'sqlite_sequence'",
        "SELECT 'INSERT INTO " + t + "' || quote(name) || ' SELECT * FROM main.' || quote(name) FROM " + t
            + "sqlite_master WHERE name = 'sqlite_sequence'",
    };
    try (Statement statement = connection.createStatement()) {
      for (String step : steps) {
        List<String> sql = new ArrayList<>();
        try (ResultSet rows = statement.executeQuery(step)) {
          while (rows.next()) {
            sql.add(rows.getString(1));
          }
        }
        for (String s : sql) {
          statement.execute(s);
        }
      }
    }
  }

  @Implementation
  protected static void nativeClose(long connectionPtr) {
    try {
      connections.remove(connectionPtr).close();
    } catch (SQLException e) {
      throw fail(e);
    }
  }

  @Implementation
  protected static long nativePrepareStatement(long connectionPtr, String sql) {
    Connection connection = connections.get(connectionPtr);
    try {
      PreparedStatement statement = connection.prepareStatement(sql);
      long handle = handles.incrementAndGet();
      statements.put(handle, new Stmt(connection, statement, readOnly(connection, sql)));
      return handle;
    } catch (SQLException e) {
      throw fail(e);
    }
  }

  /**
   * sqlite3_stmt_readonly, which JDBC does not give: a statement writes when its program opens a
   * write transaction (Transaction with p2 != 0) or changes the journal mode or vacuums.
   */
  static boolean readOnly(Connection connection, String sql) throws SQLException {
    try (Statement statement = connection.createStatement();
         ResultSet ops = statement.executeQuery("EXPLAIN " + sql)) {
      while (ops.next()) {
        String op = ops.getString("opcode");
        if ((op.equals("Transaction") && ops.getInt("p2") != 0) || op.equals("JournalMode") || op.equals("Vacuum")) {
          return false;
        }
      }
    }
    return true;
  }

  @Implementation
  protected static void nativeFinalizeStatement(long connectionPtr, long statementPtr) {
    try {
      statements.remove(statementPtr).statement.close();
    } catch (SQLException e) {
      throw fail(e);
    }
  }

  @Implementation
  protected static int nativeGetParameterCount(long connectionPtr, long statementPtr) {
    try {
      return statements.get(statementPtr).statement.getParameterMetaData().getParameterCount();
    } catch (SQLException e) {
      throw fail(e);
    }
  }

  @Implementation
  protected static boolean nativeIsReadOnly(long connectionPtr, long statementPtr) {
    return statements.get(statementPtr).readOnly;
  }

  @Implementation
  protected static int nativeGetColumnCount(long connectionPtr, long statementPtr) {
    try {
      return ((CoreStatement) statements.get(statementPtr).statement).pointer.safeRunInt((db, ptr) -> db.column_count(ptr));
    } catch (SQLException e) {
      throw fail(e);
    }
  }

  @Implementation
  protected static String nativeGetColumnName(long connectionPtr, long statementPtr, int index) {
    try {
      return ((CoreStatement) statements.get(statementPtr).statement).pointer.safeRun((db, ptr) -> db.column_name(ptr, index));
    } catch (SQLException e) {
      throw fail(e);
    }
  }

  @Implementation
  protected static void nativeBindNull(long connectionPtr, long statementPtr, int index) {
    try {
      statements.get(statementPtr).statement.setNull(index, Types.NULL);
    } catch (SQLException e) {
      throw fail(e);
    }
  }

  @Implementation
  protected static void nativeBindLong(long connectionPtr, long statementPtr, int index, long value) {
    try {
      statements.get(statementPtr).statement.setLong(index, value);
    } catch (SQLException e) {
      throw fail(e);
    }
  }

  @Implementation
  protected static void nativeBindDouble(long connectionPtr, long statementPtr, int index, double value) {
    try {
      statements.get(statementPtr).statement.setDouble(index, value);
    } catch (SQLException e) {
      throw fail(e);
    }
  }

  @Implementation
  protected static void nativeBindString(long connectionPtr, long statementPtr, int index, String value) {
    try {
      statements.get(statementPtr).statement.setString(index, value);
    } catch (SQLException e) {
      throw fail(e);
    }
  }

  @Implementation
  protected static void nativeBindBlob(long connectionPtr, long statementPtr, int index, byte[] value) {
    try {
      statements.get(statementPtr).statement.setBytes(index, value);
    } catch (SQLException e) {
      throw fail(e);
    }
  }

  @Implementation
  protected static void nativeResetStatementAndClearBindings(long connectionPtr, long statementPtr) {
    Stmt stmt = statements.get(statementPtr);
    try {
      if (stmt.rows != null) {
        stmt.rows.close();
        stmt.rows = null;
      }
      stmt.stepped = false;
      stmt.statement.clearParameters();
    } catch (SQLException e) {
      throw fail(e);
    }
  }

  /** Steps the statement once: the first row, or null when it has none. */
  static ResultSet step(long statementPtr) throws SQLException {
    Stmt stmt = statements.get(statementPtr);
    stmt.stepped = true;
    if (!stmt.statement.execute()) {
      return null;
    }
    ResultSet rows = stmt.statement.getResultSet();
    if (rows.next()) {
      stmt.rows = rows;
      return rows;
    }
    rows.close();
    return null;
  }

  @Implementation
  protected static void nativeExecute(long connectionPtr, long statementPtr) {
    try {
      // A statement that yields a row passes here, where the native throws and leaves rows to the
      // query calls.
      step(statementPtr);
    } catch (SQLException e) {
      throw fail(e);
    }
  }

  @Implementation
  protected static long nativeExecuteForLong(long connectionPtr, long statementPtr) {
    try {
      ResultSet row = step(statementPtr);
      if (row == null) {
        throw new SQLiteDoneException();
      }
      return row.getLong(1);
    } catch (SQLException e) {
      throw fail(e);
    }
  }

  @Implementation
  protected static String nativeExecuteForString(long connectionPtr, long statementPtr) {
    try {
      ResultSet row = step(statementPtr);
      if (row == null) {
        throw new SQLiteDoneException();
      }
      return row.getString(1);
    } catch (SQLException e) {
      throw fail(e);
    }
  }

  /** sqlite3_changes of the connection, after the statement ran. */
  static long changes(long statementPtr) throws SQLException {
    step(statementPtr);
    return ((org.sqlite.SQLiteConnection) statements.get(statementPtr).connection).getDatabase().changes();
  }

  @Implementation
  protected static int nativeExecuteForChangedRowCount(long connectionPtr, long statementPtr) {
    try {
      // Changes are read even when a row came back; the native gives -1 unless the statement ran
      // to its end.
      return (int) changes(statementPtr);
    } catch (SQLException e) {
      throw fail(e);
    }
  }

  @Implementation
  protected static long nativeExecuteForLastInsertedRowId(long connectionPtr, long statementPtr) {
    try {
      if (changes(statementPtr) <= 0) {
        return -1;
      }
      try (Statement statement = connections.get(connectionPtr).createStatement();
           ResultSet row = statement.executeQuery("SELECT last_insert_rowid()")) {
        row.next();
        return row.getLong(1);
      }
    } catch (SQLException e) {
      throw fail(e);
    }
  }
}
