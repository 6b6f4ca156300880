package util.collections;

import java.util.HashMap;

/**
 * A safe iterable map that backs its entries with a {@link HashMap}
 * for fast (amortised O(1)) key lookups while preserving the
 * iteration-order contract of {@link SafeIterableMap}.
 *
 * @param <K> the map key type
 * @param <V>  the map value type
 */
public class IndexedSafeMap<K, V> extends SafeIterableMap<K, V> {

    /** Fast O(1) key-to-node lookup backed by a HashMap. */
    public HashMap<K, SafeIterableMap.Node<K, V>> entries;

    public IndexedSafeMap() {
        this.entries = new HashMap<>();
    }

    /**
     * Tests whether the given key is present in this map.
     *
     * @param key  the key to look up
     * @return {@code true} if the map contains the key
     */
    public boolean contains(K key) {
        // Only putIfAbsent adds to this index. A node added by calling append directly is in the
        // list but not found here.
        return this.entries.containsKey(key);
    }

    /**
     * Looks up the node for the given key using the HashMap index
     * instead of a linear scan.
     *
     * @param key  the key to look up
     * @return the matching node, or {@code null}
     */
    @Override
    public SafeIterableMap.Node<K, V> find(K key) {
        return this.entries.get(key);
    }

    /**
     * Appends a new entry if the key does not already exist.
     * Stores the new node in the backing HashMap for fast lookups.
     *
     * @param key the key to insert
     * @param value the value to associate
     * @return the existing value if present, or {@code null} if a new entry was added
     */
    @Override
    public V putIfAbsent(K key, V value) {
        SafeIterableMap.Node<K, V> current = this.entries.get(key);
        if (current != null) {
            return current.value;
        }
        // The node is appended first and then indexed, so find returns the same node object the
        // iterators walk.
        SafeIterableMap.Node<K, V> added = this.append(key, value);
        this.entries.put(key, added);
        return null;
    }

    /**
     * Removes the mapping for the given key from both the HashMap index
     * and the linked list.
     *
     * @param key the key to remove
     * @return the previous value, or {@code null}
     */
    @Override
    public V remove(K key) {
        // super.remove locates the node through find, which reads this index. The index entry must
        // still be present, so it is dropped only afterwards; reversing the order would make
        // removal find nothing.
        V old = super.remove(key);
        this.entries.remove(key);
        return old;
    }
}
