package obfuscated;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDoneException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.nio.ByteBuffer;

/**
 * Keeps one table of rows keyed by id, each with a color and an avatar value, at schema version 1.
 */
public class ImageColorDb extends SQLiteOpenHelper {
  public static ImageColorDb instance = null;
  private final static String DB_NAME = "poc_images_colors.db";
  private final static String TABLE_NAME = "imagescolors";
  private final static String SQL_CREATE_TABLE =
          "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (id varchar not null, color long, avatar long)";
  public static Context appContext;
  public SQLiteDatabase db = null;

  public static void setAppContext(Context context) {
    appContext = context;
  }

  public ImageColorDb(Context c) {
    // The database is opened in the constructor. If that fails, db stays null and is logged.
    // dropTable, createTable and deleteEntry check for null; the other methods rely on their
    // catch blocks.
    super(c, ImageColorDb.DB_NAME, null, 1);
    try {
      db = this.getWritableDatabase();
      PocLogger.logDebug("com.fenmezo.ui.db.ImageColorDBHelper", "mDBHandle: " + db);
    } catch (Exception ex) {
      PocLogger.logDebug("com.fenmezo.ui.db.ImageColorDBHelper", "getWritableDatabase exception " + ex.getMessage());
    }
  }

  /**
   * setAppContext must have been called before the first call here, because the context is read
   * only when the instance is first built.
   */
  public synchronized static ImageColorDb getInstance() {
    if (instance == null) {
      instance = new ImageColorDb(appContext);
    }
    return instance;
  }

  public synchronized void dropTable() {
    try {
      if (db != null) {
        PocLogger.logDebug(getClass().getName(), "-----Entering dropImagesColorsTable() -------");
        SQLiteStatement sqliteStatement;
        sqliteStatement = db.compileStatement("drop table if exists " + TABLE_NAME);
        sqliteStatement.execute();
        PocLogger.logDebug(getClass().getName(), "-----Exiting dropImagesColorsTable() -------");
      } else {
        PocLogger.logDebug(getClass().getName(), "-----mDBHandle Null) -------");
      }
    } catch (Exception ex) {
      PocLogger.logThrowable("com.fenmezo.ui.db.ImageColorDBHelper", ex);
    }
  }

  /**
   * Returns the stored avatar long as 8 big-endian bytes (ByteBuffer's default order), so 1
   * becomes 00 00 00 00 00 00 00 01. Returns null when no row matches, because the exception from
   * simpleQueryForLong is caught.
   */
  public byte[] getAvatarBytes(String alias) {
    byte[] avatarData = null;
    try {
      SQLiteStatement sqliteStatement;
      sqliteStatement = db.compileStatement("select avatar from " + TABLE_NAME + " where id=?");
      sqliteStatement.bindString(1, alias);
      ByteBuffer buf = ByteBuffer.allocate(8);
      buf.putLong(sqliteStatement.simpleQueryForLong());
      avatarData = buf.array();
    } catch (Exception ex) {
      PocLogger.logThrowable("com.fenmezo.ui.db.ImageColorDBHelper", ex);
    }
    return avatarData;
  }

  /**
   * Returns the color in decimal, so 255 becomes "255". Returns null when no row matches or the
   * query fails.
   */
  public String getColorAsString(String alias) {
    String color = null;
    try {
      SQLiteStatement sqliteStatement;
      sqliteStatement = db.compileStatement("select color from " + TABLE_NAME + " where id=?");
      sqliteStatement.bindString(1, alias);
      color = Long.toString(sqliteStatement.simpleQueryForLong());
    } catch (Exception ex) {
      PocLogger.logThrowable("com.fenmezo.ui.db.ImageColorDBHelper", ex);
    }
    return color;
  }

  public boolean tableExists(String tableName) {
    boolean tableExists = false;
    // The name is bound as a parameter. Any matching sqlite_master entry counts as existing.
    String tableSearchQuery = "select DISTINCT tbl_name from sqlite_master where tbl_name = ?";
    try {
      Cursor cursor = db.rawQuery(tableSearchQuery, new String[] {tableName});
      try {
        if (cursor != null) {
          tableExists = cursor.getCount() > 0;
        }
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    } catch (Exception ex) {
      PocLogger.logDebug("com.fenmezo.ui.db.ImageColorDBHelper", "EXCEPTION in isTableExists" + ex);
    }
    return tableExists;
  }

  /**
   * Has the same effect as onCreate but runs on the open handle, so it can recreate the table
   * after dropTable.
   */
  public void createTable() {
    try {
      if (db != null) {
        SQLiteStatement sqliteStatement;
        sqliteStatement = db.compileStatement(SQL_CREATE_TABLE);
        sqliteStatement.execute();
        PocLogger.logDebug("com.fenmezo.ui.db.ImageColorDBHelper", "----------------createTable()----");
      }
    } catch (SQLiteException ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Removes every row with this id, because id is not unique. The logged count may be 0 or more
   * than 1.
   */
  public void deleteEntry(String alias) {
    SQLiteStatement sqliteStatement;
    long none;
    if (tableExists(TABLE_NAME)) {
      if (db != null && alias != null) {
        try {
          sqliteStatement = db.compileStatement("delete from " + TABLE_NAME + " where id=?");
          sqliteStatement.bindString(1, alias);
          none = sqliteStatement.executeUpdateDelete();
          PocLogger.logDebug("com.fenmezo.ui.db.ImageColorDBHelper", "----------------deleteImageColorEntry ----" + none);
        } catch (Exception ex) {
          PocLogger.logThrowable("com.fenmezo.ui.db.ImageColorDBHelper", ex);
        }
      }
    } else {
      PocLogger.logDebug("com.fenmezo.ui.db.ImageColorDBHelper", "Imagescolors Table does not exist to delete the idl ");
    }
  }

  /**
   * A null alias is ignored. Nothing stops duplicate ids, so repeated inserts add extra rows, and
   * the single-value reads return just one of them.
   */
  public void insertEntry(String alias, long avatar, int color) {
    SQLiteStatement sqliteStatement;
    if (alias == null) {
      return;
    }
    try {
      // insert entry into the DB
      sqliteStatement = db.compileStatement("INSERT INTO " + TABLE_NAME + " (id, color, avatar) VALUES (?, ?, ?)");
      sqliteStatement.bindString(1, alias);
      // The int color widens to a long here. getColor casts it back, so the value round-trips.
      sqliteStatement.bindLong(2, color);
      sqliteStatement.bindLong(3, avatar);
      long id = sqliteStatement.executeInsert();
      PocLogger.logDebug("com.fenmezo.ui.db.ImageColorDBHelper", "----------------Insert rowId is ----" + id);
    } catch (Exception ex) {
      PocLogger.logThrowable("com.fenmezo.ui.db.ImageColorDBHelper", ex);
    }
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    try {
      PocLogger.logDebug("com.fenmezo.ui.db.ImageColorDBHelper", "------------Entering----onCreate()----");
      SQLiteStatement sqliteStatement;
      sqliteStatement = db.compileStatement(SQL_CREATE_TABLE);
      sqliteStatement.execute();
      PocLogger.logDebug("com.fenmezo.ui.db.ImageColorDBHelper", "------------Exiting----onCreate()----");
    } catch (Exception ex) {
      PocLogger.logThrowable("com.fenmezo.ui.db.ImageColorDBHelper", ex);
    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    try {
      PocLogger.logDebug("com.fenmezo.ui.db.ImageColorDBHelper", "------------Entering()----onUpgrade()----");
      SQLiteStatement sqliteStatement;
      sqliteStatement = db.compileStatement(SQL_CREATE_TABLE);
      sqliteStatement.execute();
      PocLogger.logDebug("com.fenmezo.ui.db.ImageColorDBHelper", "------------Exiting()----onUpgrade()----");
    } catch (Exception ex) {
      PocLogger.logThrowable("com.fenmezo.ui.db.ImageColorDBHelper", ex);
    }
  }

  /**
   * Returns 0 when the table is missing, alias is null or no row matches. Callers cannot tell
   * these cases apart from a stored 0.
   */
  public long getAvatar(String alias) {
    long avatar = 0;

    if (tableExists(TABLE_NAME)) {
      try {
        if (alias != null) {
          SQLiteStatement sqliteStatement;
          sqliteStatement = db.compileStatement("select avatar from " + TABLE_NAME + " where id=?");
          sqliteStatement.bindString(1, alias);
          avatar = sqliteStatement.simpleQueryForLong();
        }
      } catch (SQLiteDoneException sde) {
        // no row for this id
      } catch (Exception ex) {
        PocLogger.logThrowable("com.fenmezo.ui.db.ImageColorDBHelper", ex);
      }
    } else {
      PocLogger.logDebug("com.fenmezo.ui.db.ImageColorDBHelper", "Imagescolors Table does not exist  ");
    }

    return avatar;
  }

  /**
   * Returns 0 in the same cases as getAvatar. The cast keeps only the low 32 bits of the stored
   * long.
   */
  public int getColor(String alias) {
    int color = 0;

    if (tableExists(TABLE_NAME)) {
      try {
        SQLiteStatement sqliteStatement;
        sqliteStatement = db.compileStatement("select color from " + TABLE_NAME + " where id=?");
        if (alias != null) {
          sqliteStatement.bindString(1, alias);
          color = (int) sqliteStatement.simpleQueryForLong();
        }
      } catch (SQLiteDoneException sde) {
        // no row for this id
      } catch (Exception ex) {
        PocLogger.logThrowable("com.fenmezo.ui.db.ImageColorDBHelper", ex);
      }
    } else {
      PocLogger.logDebug("com.fenmezo.ui.db.ImageColorDBHelper", "Imagescolors Table does not exist  ");
    }

    return color;
  }
}
