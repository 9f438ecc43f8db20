// Stand-in for Couchbase Lite's native SQLite (not SQLite itself): shadow of SQLiteJsonCollator's natives.
package com.couchbase.lite.storage;

import com.couchbase.lite.internal.database.sqlite.ShadowSQLiteConnection;

import java.sql.SQLException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.sqlite.Collation;

/**
 * STAND-IN for the native part of Couchbase Lite 1.4.1 for Android (see ShadowSQLiteConnection):
 * registers on a connection the JSON collations the view index uses ("JSON", "JSON_RAW",
 * "JSON_ASCII"), a Java rendering of the native CollateJSON: two JSON values compare in CouchDB
 * order, null < false < true < numbers < strings < arrays < objects (RAW: numbers < false < null <
 * true < objects < arrays < strings), numbers by value, strings with escapes decoded, by the
 * library's compareStringsUnicode (JSON) or by character code (RAW, ASCII), arrays and objects
 * item by item.
 */
@Implements(className = "com.couchbase.lite.storage.SQLiteJsonCollator", callNativeMethodsByDefault = true, isInAndroidSdk = false)
public class ShadowSQLiteJsonCollator {

  static final int UNICODE = 0, RAW = 1, ASCII = 2;
  // Token kinds, in the order the native collator ranks them.
  static final int END_ARRAY = 0, END_OBJECT = 1, COMMA = 2, COLON = 3, NULL = 4, FALSE = 5, TRUE = 6,
      NUMBER = 7, STRING = 8, ARRAY = 9, OBJECT = 10, ILLEGAL = 11;
  static final int[] RAW_ORDER = {-4, -3, -2, -1, 2, 1, 3, 0, 6, 5, 4, 7};

  @Implementation
  protected static void nativeRegister(long connectionPtr, String locale, String icuDataPath) {
    String[] names = {"JSON", "JSON_RAW", "JSON_ASCII"};
    try {
      for (int mode = UNICODE; mode <= ASCII; mode++) {
        final int m = mode;
        Collation.create(ShadowSQLiteConnection.connection(connectionPtr), names[mode], new Collation() {
          @Override
          protected int xCompare(String a, String b) {
            return collate(m, a, b);
          }
        });
      }
    } catch (SQLException e) {
      throw new com.couchbase.lite.internal.database.sqlite.exception.SQLiteException(e.getMessage(), e);
    }
  }

  static int kind(String s, int i) {
    if (i >= s.length()) {
      return ILLEGAL;
    }
    char c = s.charAt(i);
    switch (c) {
      case 'n': return NULL;
      case 'f': return FALSE;
      case 't': return TRUE;
      case '"': return STRING;
      case ']': return END_ARRAY;
      case '}': return END_OBJECT;
      case ',': return COMMA;
      case ':': return COLON;
      case '[': return ARRAY;
      case '{': return OBJECT;
      default: return c == '-' || (c >= '0' && c <= '9') ? NUMBER : ILLEGAL;
    }
  }

  static int cmp(double a, double b) {
    return a < b ? -1 : (a > b ? 1 : 0);
  }

  static int numberEnd(String s, int i) {
    while (i < s.length() && "0123456789+-.eE".indexOf(s.charAt(i)) >= 0) {
      i++;
    }
    return i;
  }

  /** The index just past the closing quote of the string starting at i. */
  static int stringEnd(String s, int i) {
    for (i++; i < s.length() && s.charAt(i) != '"'; i++) {
      if (s.charAt(i) == '\\') {
        i++;
      }
    }
    return i + 1;
  }

  static String unescape(String s, int start, int end) {
    StringBuilder out = new StringBuilder();
    for (int i = start + 1; i < end - 1; i++) {
      char c = s.charAt(i);
      if (c == '\\' && i + 1 < end - 1) {
        c = s.charAt(++i);
        switch (c) {
          case 'b': c = '\b'; break;
          case 'f': c = '\f'; break;
          case 'n': c = '\n'; break;
          case 'r': c = '\r'; break;
          case 't': c = '\t'; break;
          case 'u':
            c = (char) Integer.parseInt(s.substring(i + 1, Math.min(i + 5, end - 1)), 16);
            i += 4;
            break;
          default: break;
        }
      }
      out.append(c);
    }
    return out.toString();
  }

  static int collate(int mode, String s1, String s2) {
    int i1 = 0, i2 = 0, depth = 0;
    do {
      int k1 = kind(s1, i1), k2 = kind(s2, i2);
      if (k1 != k2) {
        return mode == RAW ? Integer.compare(RAW_ORDER[k1], RAW_ORDER[k2]) : Integer.compare(k1, k2);
      }
      switch (k1) {
        case NULL: case TRUE: i1 += 4; i2 += 4; break;
        case FALSE: i1 += 5; i2 += 5; break;
        case NUMBER: {
          int e1 = numberEnd(s1, i1), e2 = numberEnd(s2, i2);
          int d = cmp(Double.parseDouble(s1.substring(i1, e1)), Double.parseDouble(s2.substring(i2, e2)));
          if (d != 0) {
            return d;
          }
          i1 = e1;
          i2 = e2;
          break;
        }
        case STRING: {
          int e1 = stringEnd(s1, i1), e2 = stringEnd(s2, i2);
          String a = unescape(s1, i1, e1), b = unescape(s2, i2, e2);
          int d = Integer.signum(mode == UNICODE ? SQLiteJsonCollator.compareStringsUnicode(a, b) : a.compareTo(b));
          if (d != 0) {
            return d;
          }
          i1 = e1;
          i2 = e2;
          break;
        }
        case ARRAY: case OBJECT: i1++; i2++; depth++; break;
        case END_ARRAY: case END_OBJECT: i1++; i2++; depth--; break;
        case COMMA: case COLON: i1++; i2++; break;
        default: return 0;
      }
    } while (depth > 0);
    return 0;
  }
}
