// Stand-in for the native CDE engine (not the engine): the "native memory" behind the SWIG structs.
package com.kn.jni;

import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN, NOT THE ENGINE. Part of the stand-in for the native CDE engine behind CdeApiJNI (whose
 * library is absent); it holds the "native memory" the SWIG wrappers address by raw pointers.
 *
 * <p>An address is a number handed out by a counter. Each address holds a block: a map from field
 * name to value, written by the Struct_field_set natives and read back by Struct_field_get. A
 * struct member that is itself a struct reads as a stable sub-address of its own block, so nested
 * sets round-trip. Pointer cells (new_KN_ERROR, intp, unsigned_intp, ...) keep their value under
 * "[0]"; pointer arrays (KN_X_Array, int_Array) keep element i under "[i]"; contiguous struct
 * arrays (KN_X_Struct_Array) hold element i at base + i * STRIDE. Address 0 is NULL: reading or
 * writing through it throws NullPointerException, as dereferencing NULL would crash the engine.
 */
public final class NativeHeap {

  /** Address distance between the elements of a contiguous struct array. */
  static final long STRIDE = 0x100;

  private static long next = 0x10000;
  private static final Map<Long, Map<String, Object>> blocks = new HashMap<>();

  private NativeHeap() {}

  /** Allocates {@code count} elements of {@code type} (at least one) and returns the base address. */
  public static synchronized long alloc(String type, int count) {
    long base = next;
    int n = Math.max(count, 1);
    next += n * STRIDE;
    Map<String, Object> b = block(base);
    b.put("#type", type);
    b.put("#count", n);
    return base;
  }

  /** Frees the block at {@code address} (delete_X / free); freeing NULL does nothing. */
  public static synchronized void free(long address) {
    if (address == 0) {
      return;
    }
    Object count = blocks.containsKey(address) ? blocks.get(address).get("#count") : null;
    int n = count instanceof Integer ? (Integer) count : 1;
    for (int i = 0; i < n; i++) {
      blocks.remove(address + i * STRIDE);
    }
  }

  /** True while {@code address} holds a block that was written or allocated and not freed. */
  public static synchronized boolean isLive(long address) {
    return blocks.containsKey(address);
  }

  static synchronized Map<String, Object> block(long address) {
    if (address == 0) {
      throw new NullPointerException("native NULL pointer dereferenced");
    }
    Map<String, Object> b = blocks.get(address);
    // Any non-NULL address, even one never allocated or already freed, gets a new empty block
    // here, so its fields read as 0, false or null; in native memory, reading through such a
    // pointer is undefined behavior.
    if (b == null) {
      b = new HashMap<>();
      blocks.put(address, b);
    }
    return b;
  }

  // ---- plain fields

  public static synchronized void set(long address, String field, Object value) {
    block(address).put(field, value);
  }

  public static synchronized Object get(long address, String field) {
    return block(address).get(field);
  }

  private static long number(Object v) {
    if (v instanceof Number) {
      return ((Number) v).longValue();
    }
    if (v instanceof Character) {
      return (Character) v;
    }
    if (v instanceof Boolean) {
      return ((Boolean) v) ? 1 : 0;
    }
    return 0;
  }

  public static long getLong(long address, String field) {
    return number(get(address, field));
  }

  public static int getInt(long address, String field) {
    return (int) getLong(address, field);
  }

  public static short getShort(long address, String field) {
    return (short) getLong(address, field);
  }

  public static byte getByte(long address, String field) {
    return (byte) getLong(address, field);
  }

  public static char getChar(long address, String field) {
    return (char) getLong(address, field);
  }

  public static boolean getBoolean(long address, String field) {
    return getLong(address, field) != 0;
  }

  public static float getFloat(long address, String field) {
    Object v = get(address, field);
    return v instanceof Number ? ((Number) v).floatValue() : 0f;
  }

  public static double getDouble(long address, String field) {
    Object v = get(address, field);
    return v instanceof Number ? ((Number) v).doubleValue() : 0d;
  }

  public static String getString(long address, String field) {
    Object v = get(address, field);
    return v instanceof String ? (String) v : null;
  }

  public static String[] getStrings(long address, String field) {
    Object v = get(address, field);
    return v instanceof String[] ? (String[]) v : null;
  }

  // ---- struct members and pointers

  /**
   * Reads a struct-typed member: the pointer stored by the setter, or else a sub-struct of
   * {@code type} allocated on first read and kept, so that sets through it are read back.
   */
  public static synchronized long getStruct(long address, String field, String type) {
    Map<String, Object> b = block(address);
    Object v = b.get(field);
    if (v instanceof Number && ((Number) v).longValue() != 0) {
      return ((Number) v).longValue();
    }
    long sub = alloc(type, 1);
    b.put(field, sub);
    return sub;
  }

  /**
   * Stores a pointer member. {@code keep} is the Java proxy of the target: it is held with the
   * block so that the collector does not finalize (and so delete) what this block points at.
   */
  public static synchronized void setPointer(long address, String field, long value, Object keep) {
    Map<String, Object> b = block(address);
    b.put(field, value);
    b.put("#keep:" + field, keep);
  }

  /** Copies the fields of the block at {@code from} into the block at {@code to} (struct assignment). */
  public static synchronized void copy(long from, long to) {
    Map<String, Object> src = block(from);
    Map<String, Object> dst = block(to);
    Object type = dst.get("#type");
    Object count = dst.get("#count");
    dst.clear();
    for (Map.Entry<String, Object> e : src.entrySet()) {
      if (!e.getKey().startsWith("#")) {
        dst.put(e.getKey(), e.getValue());
      }
    }
    if (type != null) {
      dst.put("#type", type);
    }
    if (count != null) {
      dst.put("#count", count);
    }
  }

  /** Allocates a fresh struct holding a copy of the one at {@code from} (a struct returned by value). */
  public static synchronized long duplicate(long from, String type) {
    long a = alloc(type, 1);
    copy(from, a);
    return a;
  }

  // ---- arrays and pointer cells

  public static String item(int index) {
    return "[" + index + "]";
  }

  /** Element {@code index} of a pointer or value array (the slot the engine reads as array[index]). */
  public static long getItemLong(long array, int index) {
    return getLong(array, item(index));
  }

  public static void setItem(long array, int index, Object value) {
    set(array, item(index), value);
  }

  /** Stores element {@code index} of a pointer array, keeping the element's proxy reachable. */
  public static void setItemPointer(long array, int index, long value, Object keep) {
    setPointer(array, item(index), value, keep);
  }

  /** Address of element {@code index} of a contiguous struct array starting at {@code base}. */
  public static long element(long base, int index) {
    return base + index * STRIDE;
  }
}
