/*
 * Adds a HashMap index over the nodes of BaseLruCache, so findNode and contains resolve keys by
 * hash lookup. put never replaces an entry: for a key already present it returns the existing
 * value and keeps it, otherwise it stores a new node from createNode and returns null. remove
 * clears the key from both the base structure and the index.
 */
package obfuscated;

import java.util.HashMap;
import java.util.Map;

public class LruEntryCache<K, V> extends BaseLruCache<K, V> {

    public HashMap<K, LruNode<K, V>> entries = new HashMap<>();

    @Override
    public V put(K k, V v) {
        LruNode<K, V> findNode = findNode(k);
        if (findNode != null) {
            return findNode.value;
        }
        entries.put(k, createNode(k, v));
        return null;
    }

    @Override
    public V remove(K k) {
        V remove = super.remove(k);
        entries.remove(k);
        return remove;
    }

    public Map.Entry<K, V> getEntry(K k) {
        if (contains(k)) {
            return entries.get(k).entry;
        }
        return null;
    }

    @Override
    public LruNode<K, V> findNode(K k) {
        return entries.get(k);
    }

    public boolean contains(K k) {
        return entries.containsKey(k);
    }
}
