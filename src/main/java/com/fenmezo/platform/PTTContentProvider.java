/*
 * Exposes three SQLite tables (contacts, groups and users keyed by mdn) through the Android
 * content provider interface. onCreate must run first: it opens the database through DbHelper and
 * stores it in the database field that every other method reads. Each request's Uri goes through
 * the shared uriMatcher, whose codes 1, 2 and 3 pick the table, and that table name is passed
 * straight to the SQLiteDatabase call. Insert, update and delete catch every exception, log it
 * through PocLogger and return null or 0, while query and getType let an unknown Uri throw.
 */
package com.fenmezo.platform;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;

import obfuscated.PocLogger;

/**
 * The authority literal repeated in the three Uris, in the authority field and in uriMatcher must
 * stay identical, because matching compares a request's authority against the one registered in
 * uriMatcher.
 */
public class PTTContentProvider extends ContentProvider
{
  
  /**Static constants**/
  public static final Uri contactsUri = Uri.parse("content://com.fenmezo.platform." 
      + "PTTContentProvider/poccontacts");
  
  /**
   * Like contactsUri, groupsUri and usersUri serve only as the base of the Uri that insert
   * returns, with the new row id appended.
   */
  public static final Uri groupsUri = Uri.parse("content://com.fenmezo.platform." 
      + "PTTContentProvider/pocgroups");

  public static final Uri usersUri = Uri.parse("content://com.fenmezo.platform." 
      + "PTTContentProvider/pocusers");
  /**
   * Column map handed to SQLiteQueryBuilder in query; being static, one map serves contacts,
   * groups and users alike.
   */
  public static HashMap<String,String> projectionMap;  

  /**
   * Set by onCreate from getContext(); being static, it holds the context of the last provider
   * instance created.
   */
  public static Context appContext;
  public static String authority = "com.fenmezo.platform.PTTContentProvider";  
  /**
   * Opened in onCreate and shared by query, insert, update and delete; before onCreate runs it is
   * null.
   */
  public SQLiteDatabase database;

  /**Opens the provider's database and creates its tables**/
  public static class DbHelper extends SQLiteOpenHelper
  {
    public DbHelper(Context context) {
      // Database file POCDB at schema version 1; raising this number makes SQLiteOpenHelper call
      // onUpgrade on an existing database.
      super(context,"POCDB",null,1);
    }

    /**
     * Runs once, when POCDB does not yet exist. mdn and groupid are TEXT primary keys, so rows
     * still get SQLite's implicit integer rowid, which is the value insert reports.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
      /** FOR CONTACTS TABLE ADDITION **/
      db.execSQL( " CREATE TABLE poccontacts (mdn TEXT PRIMARY KEY , "
          + " name TEXT NOT NULL, "
          + " contacturi TEXT NOT NULL, "
          + " presence TEXT NOT NULL)"
      );  

      /** FOR GROUP TABLE ADDITION **/
      db.execSQL( " CREATE TABLE pocgroups (groupid TEXT PRIMARY KEY , "
          + " groupname TEXT NOT NULL, "
          + " zoneid int NOT NULL, "
          + " channelindex int NOT NULL)"
      );
      /** FOR USER TABLE ADDITION **/
      db.execSQL( " CREATE TABLE pocusers (mdn TEXT PRIMARY KEY , "
          + " clienttype int NOT NULL, "
          + " tgscmode boolean NOT NULL)"
      );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db,int oldVersion,int newVersion)
    {
      // Drops all three tables and rebuilds them empty, so any version change discards every
      // stored contact, group and user instead of migrating them.
      db.execSQL("DROP TABLE IF EXISTS poccontacts");
      db.execSQL("DROP TABLE IF EXISTS pocgroups");
      db.execSQL("DROP TABLE IF EXISTS pocusers");
      onCreate(db);
    }
  }

  /**Static constants**/
  public static final UriMatcher uriMatcher;
  static{
    // Only these exact bare paths match; a Uri with a row id appended returns NO_MATCH and reaches
    // the default branch of each method.
    uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    uriMatcher.addURI("com.fenmezo.platform.PTTContentProvider","poccontacts",1);
    uriMatcher.addURI("com.fenmezo.platform.PTTContentProvider","pocgroups",2);
    uriMatcher.addURI("com.fenmezo.platform.PTTContentProvider","pocusers",3);
  }

  public Uri pendingUri;
  public ContentValues pendingValues;

  /**Override from content provider**/
  @Override
  public int update(Uri uri, ContentValues values, String selection,
      String[] selectionArgs)
  {
    PocLogger.logVerboseFormat(authority, "update Start: URI "+uri);
    // Stays 0 when the Uri is unknown or the update throws, since the exception is caught below; a
    // caller sees the same result as zero matched rows.
    int i = 0;

    try
    {
      
      // The IllegalArgumentException from the default branch is caught by the surrounding catch,
      // so an unknown Uri yields 0 instead of propagating.
      switch (uriMatcher.match(uri))
      {
        case 1 : {
          i = this.database.update("poccontacts", values, selection, selectionArgs);
          PocLogger.logVerboseFormat(authority,"Contact Table entry updation Successful");
          break;
        } 

        case 2 : {
          i = this.database.update("pocgroups", values, selection, selectionArgs);
          PocLogger.logVerboseFormat(authority,"Group Table entry updation Successful");
          break;
        } 

        case 3 : {
          i = this.database.update("pocusers", values, selection, selectionArgs);
          PocLogger.logVerboseFormat(authority,"Users Table entry updation Successful");
          break;
        } 
        
        default :{
          throw new IllegalArgumentException("UnKnown URI " +uri);
        }
      }
    }
    
    catch(Exception e)
    {
      PocLogger.logVerboseFormat(authority,"Exception"+e.getMessage());
    }
    
    PocLogger.logVerboseFormat(authority, "update End: ");
    return i;
  }

  @Override
  public String getType(Uri uri)
  {
    PocLogger.logVerboseFormat(authority, "getType: URI "+uri);
    // The switch only rejects unknown Uris; all three tables report the same directory MIME type.
    switch (uriMatcher.match(uri))
    {
      case 1: {
        break;
      } 

      case 2 : {
        break;
      } 

      case 3 : {
        break;
      } 

      default : {
        throw new IllegalArgumentException("UnSupported URI: "+uri);
      }
    }

    return "vnd.android.cursor.dir/users";
  }

  @Override
  public Uri insert(Uri uri, ContentValues values)
  {
    this.pendingUri = uri;
    this.pendingValues = values;

    Uri uri1 = null;
    
    PocLogger.logVerboseFormat(authority, "insert Start: URI "+uri);

    try
    {
      long l;
      
      // SQLiteDatabase.insert returns the new rowid or -1 on failure; l <= 0 counts as failure,
      // and the thrown SQLiteException is caught below, so the method returns null.
      switch (uriMatcher.match(uri))
      {
        case 1 : {
          l = this.database.insert("poccontacts", "", values);
          System.out.println(l);

          if (l <= 0) {
            throw new SQLiteException("Failed to add a record into " + uri);
          }

          // Example: the first contact row gets rowid 1, so the result is contactsUri followed by
          // /1; the id is the rowid, not the mdn key.
          uri1 = ContentUris.withAppendedId(contactsUri, l);
          PocLogger.logVerboseFormat(authority,"Contact Insertion Successful: URI "+uri);
          break;
        } 

        case 2 : {
          l = this.database.insert("pocgroups", "", values);
          System.out.println(l);

          if (l <= 0) {
            throw new SQLiteException("Failed to add a record into " + uri);
          }

          uri1 = ContentUris.withAppendedId(groupsUri, l);
          PocLogger.logVerboseFormat(authority, "Group Insertion Successful: URI "+uri);
          break;
        } 

        case 3 : {
          l = this.database.insert("pocusers", "", values);
          System.out.println(l);

          if (l <= 0) {
            throw new SQLiteException("Failed to add a record into " + uri);
          }

          uri1 = ContentUris.withAppendedId(usersUri, l);
          PocLogger.logVerboseFormat(authority, "User Insertion Successful: URI "+uri);
          break;
        } 

        default : {
          throw new IllegalArgumentException("UnSupported URI: " + uri);
        }
      } 

    } catch(Exception e){
      PocLogger.logVerboseFormat(authority,"Exception"+e.getMessage());
    }

    // null when the Uri was unknown or the insert failed.
    return uri1;
  }

  @Override
  public boolean onCreate()
  {
    Log.d(authority, "onCreate Start: ");

    appContext = getContext();
    
    DbHelper dbHelper = new DbHelper(appContext); 
    // On first open this creates the three tables through DbHelper.onCreate.
    database = dbHelper.getWritableDatabase();
    
    // Returning false tells the system the provider failed to load.
    if(database != null)
    {
      Log.d(authority, "onCreate End: ");
      return true;
    }
    
    return false;
  }

  @Override
  public Cursor query(Uri uri, String[] project,String selection,String[] selectionArgs,	String sortOrder)
  {
    PocLogger.logVerboseFormat(authority, "query Start: URI "+uri);

    SQLiteQueryBuilder sqliteQueryBuilder = new SQLiteQueryBuilder();
    // Strict mode has SQLiteQueryBuilder check the selection and requested columns more tightly
    // before the query runs.
    sqliteQueryBuilder.setStrict(true);
    HashMap<String,String> map = projectionMap;

    // Unlike insert, update and delete, this switch has no try around it, so an unknown Uri throws
    // to the caller.
    switch (uriMatcher.match(uri))
    {
      case 1 : {
        sqliteQueryBuilder.setTables("poccontacts");
        sqliteQueryBuilder.setProjectionMap(map);
        break;
      } 

      case 2 : {
        sqliteQueryBuilder.setTables("pocgroups");
        sqliteQueryBuilder.setProjectionMap(map);
        break;
      } 

      case 3 : {
        sqliteQueryBuilder.setTables("pocusers");
        sqliteQueryBuilder.setProjectionMap(map);
        break;
      } 

      default :{
        throw new IllegalArgumentException("Unknown URI "+uri);
      }
    }

    Cursor cursor = sqliteQueryBuilder.query(this.database, project, selection, selectionArgs, null, null, sortOrder);
    // Registers the cursor for change notifications on the request Uri, so observers of that Uri
    // are told when to requery.
    cursor.setNotificationUri(getContext().getContentResolver(), uri);
    PocLogger.logVerboseFormat(authority, "query End: ");

    return cursor;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs)
  {
    PocLogger.logVerboseFormat(authority, "delete Start: URI "+uri);
    int i = 0;

    try
    {
      // A null selection deletes every row of the chosen table, and i then holds that row count.
      switch (uriMatcher.match(uri))
      {
        case 1 : {
          i = this.database.delete("poccontacts", selection, selectionArgs);
          PocLogger.logVerboseFormat(authority,"Contact Table entry deletion Successful");
          break;
        } 

        case 2 : {
          i = this.database.delete("pocgroups", selection, selectionArgs);
          PocLogger.logVerboseFormat(authority,"Groups Table entry deletion Successful");
          break;
        } 

        case 3 : {
          i = this.database.delete("pocusers", selection, selectionArgs);
          PocLogger.logVerboseFormat(authority,"Users Table entry deletion Successful");
          break;
        } 

        default : {
          throw new IllegalArgumentException("UnKnown URI " + uri);
        }
      }
    }
    
    catch(Exception e)
    {
      PocLogger.logVerboseFormat(authority,"Exception"+e.getMessage());
    }
    
    PocLogger.logVerboseFormat(authority,"delete End ");
    // 0 when nothing matched, the Uri was unknown, or the delete threw.
    return i;
  }
  
}
