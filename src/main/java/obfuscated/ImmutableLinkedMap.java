/*
 * A LinkedHashMap that keeps insertion order, passes each key and value given to put or putAll
 * through FieldUtil.checkNotNull, and can be frozen: after makeImmutable clears the mutable flag,
 * put, putAll, remove, clear and addAllIfNotEmpty throw UnsupportedOperationException. equals and
 * hashCode go through static helpers that compare and hash byte[] values by content rather than
 * identity. EMPTY is one shared frozen instance, returned by empty().
 */
package obfuscated;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap<K, V> extends LinkedHashMap<K, V> {
   /**
    * Raw-typed so one instance can serve every K and V; the static block below freezes it after
    * construction.
    */
   public static final ImmutableLinkedMap EMPTY = new ImmutableLinkedMap();
   /**
    * Starts true for each new instance, copies included; only makeImmutable sets it false, and
    * nothing here sets it back.
    */
   public boolean mutable = true;

   public ImmutableLinkedMap() {
   }

   public ImmutableLinkedMap(Map<K, V> source) {
      super(source);
   }

   /**
    * Hands out the shared frozen instance, so a caller must copy() it before adding entries.
    */
   public static <K, V> ImmutableLinkedMap<K, V> empty() {
      return EMPTY;
   }

   /**
    * Sums hashOf(key) XOR hashOf(value) over the entries, so iteration order does not matter:
    * {"a"=1} gives 97 ^ 1 = 96, and an empty map gives 0.
    */
   public static <K, V> int computeHash(Map<K, V> map) {
      int hash = 0;

      Map.Entry<K, V> entry;
      for(Iterator<Map.Entry<K, V>> iterator = map.entrySet().iterator(); iterator.hasNext(); hash += hashOf(entry.getKey()) ^ hashOf(entry.getValue())) {
         entry = iterator.next();
      }

      return hash;
   }

   /**
    * Hashing byte[] by content through FieldUtil.hashBytes keeps equal arrays hashing alike,
    * matching valuesEqual; FieldUtil.EnumValue values are refused.
    */
   public static int hashOf(Object value) {
      int hash;
      if(value instanceof byte[]) {
         hash = FieldUtil.hashBytes((byte[])value);
      } else {
         if(value instanceof FieldUtil.EnumValue) {
            throw new UnsupportedOperationException();
         }

         hash = value.hashCode();
      }

      return hash;
   }

   /**
    * Runs before super.putAll, so every key and its value are checked before any entry is copied
    * into this map.
    */
   public static void checkNoNulls(Map<?, ?> map) {
      Iterator<?> iterator = map.keySet().iterator();

      Object key;
      while(iterator.hasNext()) {
         key = iterator.next();
         FieldUtil.checkNotNull(key);
         FieldUtil.checkNotNull(map.get(key));
      }

   }

   /**
    * Arrays are compared element by element; everything else uses first.equals, so first must not
    * be null.
    */
   public static boolean valuesEqual(Object first, Object second) {
      boolean result;
      if(first instanceof byte[] && second instanceof byte[]) {
         result = Arrays.equals((byte[])first, (byte[])second);
      } else {
         result = first.equals(second);
      }

      return result;
   }

   /**
    * Same object gives true and a size mismatch gives false; otherwise it walks this map's entries
    * and stops at the first key missing from other or mapped to an unequal value. result becomes
    * true only when the iterator runs out, and the final check turns any early stop into false.
    */
   public static <K, V> boolean mapsEqual(Map<K, V> map, Map<K, V> other) {
      boolean result = true;
      if(map != other) {
         if(map.size() != other.size()) {
            result = false;
         } else {
            Iterator<Map.Entry<K, V>> iterator = map.entrySet().iterator();

            Map.Entry<K, V> entry;
            result = false;
            do {
               if(!iterator.hasNext()) {
                  result = true;
                  break;
               }

               entry = iterator.next();
            } while(other.containsKey(entry.getKey()) && valuesEqual(entry.getValue(), other.get(entry.getKey())));

            if(iterator.hasNext() || !result) {
               result = false;
            }
         }
      }

      return result;
   }

   public final void checkMutable() {
      if(!this.isMutable()) {
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public void clear() {
      this.checkMutable();
      super.clear();
   }

   @Override
   public Set<Map.Entry<K, V>> entrySet() {
      Set<Map.Entry<K, V>> entries;
      // An empty map returns the immutable Collections.emptySet() rather than the LinkedHashMap
      // view.
      if(this.isEmpty()) {
         entries = Collections.emptySet();
      } else {
         entries = super.entrySet();
      }

      return entries;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      // Any Map with equal contents counts as equal, not only this class.
      if(other instanceof Map && mapsEqual(this, (Map)other)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return computeHash(this);
   }

   public boolean isMutable() {
      return this.mutable;
   }

   public void makeImmutable() {
      this.mutable = false;
   }

   /**
    * Both branches build a new, mutable map even when this one is frozen, which is how a caller
    * gets an editable version of EMPTY.
    */
   public ImmutableLinkedMap<K, V> copy() {
      ImmutableLinkedMap<K, V> copy;
      if(this.isEmpty()) {
         copy = new ImmutableLinkedMap<>();
      } else {
         copy = new ImmutableLinkedMap<>(this);
      }

      return copy;
   }

   /**
    * The mutability check comes first, so a frozen map throws even when other is empty.
    */
   public void addAllIfNotEmpty(ImmutableLinkedMap<K, V> other) {
      this.checkMutable();
      if(!other.isEmpty()) {
         this.putAll(other);
      }

   }

   @Override
   public V put(K key, V value) {
      this.checkMutable();
      FieldUtil.checkNotNull(key);
      FieldUtil.checkNotNull(value);
      return super.put(key, value);
   }

   @Override
   public void putAll(Map<? extends K, ? extends V> map) {
      this.checkMutable();
      checkNoNulls(map);
      super.putAll(map);
   }

   @Override
   public V remove(Object key) {
      this.checkMutable();
      return super.remove(key);
   }

   static {
      // Runs after EMPTY's initializer, so the shared instance is frozen before empty() can hand
      // it out.
      EMPTY.makeImmutable();
   }
}
