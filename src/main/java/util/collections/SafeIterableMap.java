package util.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * An insertion-ordered map backed by a doubly-linked list, designed so that
 * modifications during iteration are safe (previous iterators still work
 * after structural changes like removals).
 * <p>
 * Each node keeps strong references to its {@code prev} and {@code next}
 * links; removed nodes have their prev/next pointers nulled out so they
 * can be garbage collected.
 *
 * @param <K> the map key type
 * @param <V>  the map value type
 */
public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /** Weak-listener registry that is notified of node removals for iterator pruning. */
    public WeakHashMap<SafeIterableMap.Listener<K, V>, Boolean> listeners;

    /** First node in the double-linked chain, or {@code null} if the map is empty. */
    public SafeIterableMap.Node<K, V> head;

    /** Number of currently-active entries. */
    public int size;

    /** Last node in the double-linked chain, or {@code null} if the map is empty. */
    public SafeIterableMap.Node<K, V> tail;

    public SafeIterableMap() {
        // Weak keys let iterators that callers abandon drop out once collected, because nothing
        // else unregisters them. Only the keys matter here; the Boolean values are never read.
        this.listeners = new WeakHashMap<>();
        this.size = 0;
    }

    /**
     * Compares this map with another object for equality.
     * Two {@code SafeIterableMap} instances are equal if they have the same
     * size and pairwise-equal keys/values in the same iteration order.
     *
     * @param that  the object to compare against
     * @return {@code true} if this map and {@code that} are equal
     */
    @Override
    public boolean equals(Object that) {
        if (that == this) return true;
        if (!(that instanceof SafeIterableMap)) return false;
        SafeIterableMap<?, ?> other = (SafeIterableMap<?, ?>) that;
        // Unequal sizes exit early without iterating.
        if (this.size != other.size) return false;

        // Each call registers two more iterators as weak listeners, one in each map.
        Iterator<Map.Entry<K, V>> thisIter = this.iterator();
        Iterator<Map.Entry<K, Object>> thatIter = (Iterator<Map.Entry<K, Object>>)(Iterator) other.iterator();

        while (thisIter.hasNext() && thatIter.hasNext()) {
            Map.Entry<K, V> thisEntry = thisIter.next();
            Map.Entry<K, Object> thatEntry = thatIter.next();
            if (!(this.equals(thisEntry, thatEntry))) {
                return false;
            }
        }
        // Both sides must be exhausted together.
        return !thisIter.hasNext() && !thatIter.hasNext();
    }

    /**
     * Checks whether two {@link Map.Entry} nodes are equal (both key and value).
     * Uses {@code ==} check first as a reference-equality shortcut.
     *
     * @param thisEntry  entry from this map
     * @param thatEntry  entry from the other map
     * @return {@code true} if both entries have equal keys and values
     */
    private boolean equals(Map.Entry<K, V> thisEntry, Map.Entry<K, ? extends Object> thatEntry) {
        if (thisEntry == thatEntry) return true;
        if (thisEntry == null && thatEntry != null) return false;
        if (thisEntry != null && !thisEntry.equals(thatEntry)) return false;
        return true;
    }

    /**
     * Looks up a node for the given key.
     * In the base class this is a linear scan; subclasses may override with
     * a more efficient strategy.
     *
     * @param key  the key to find
     * @return the node for the key, or {@code null}
     */
    public SafeIterableMap.Node<K, V> find(K key) {
        SafeIterableMap.Node<K, V> current = this.head;
        // Stored keys must be non-null because equals is called on them. A null lookup key simply
        // matches nothing.
        while (current != null && !current.key.equals(key)) {
            current = current.next;
        }
        return current;
    }

    /**
     * Computes the hash code of this map as the sum of all entry hash codes.
     *
     * @return hash code
     */
    @Override
    public int hashCode() {
        // A sum does not depend on order, so maps that are equal under the order-sensitive equals
        // still hash alike. Entries 1=2 and 3=4 with Integer keys and values give (1^2)+(3^4) =
        // 3+7 = 10.
        int hash = 0;
        Iterator<Map.Entry<K, V>> iter = this.iterator();
        while (iter.hasNext()) {
            hash += iter.next().hashCode();
        }
        return hash;
    }

    /** {@inheritDoc} */
    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // The window is fixed to the current head and tail, so entries appended later are not
        // visited. Registering the iterator lets remove shrink or advance that window.
        WithinIterator<K, V> withinIter = new WithinIterator<>(this.head, this.tail);
        this.listeners.put(withinIter, false);
        return withinIter;
    }

    /**
     * Returns an iterator that traverses from {@link #head} towards {@link #tail}
     * and also reaches entries appended while iterating.
     *
     * @return a {@link ForwardIterator}
     */
    public SafeIterableMap<K, V>.ForwardIterator forwardIterator() {
        // Unlike iterator(), this one reads head and next links live, so it reaches entries
        // appended during iteration.
        SafeIterableMap<K, V>.ForwardIterator forwardIter = new ForwardIterator();
        this.listeners.put(forwardIter, false);
        return forwardIter;
    }

    // ── Nodes linked list helpers ─────────────────────────────────────────────

    /**
     * Appends a new entry to the tail of the linked list.
     *
     * @param key  the new entry's key
     * @param value the new entry's value
     * @return the newly created node
     */
    public SafeIterableMap.Node<K, V> append(K key, V value) {
        SafeIterableMap.Node<K, V> newNode = new SafeIterableMap.Node<>(key, value);
        this.size += 1;
        // An empty map has head and tail both null, so checking tail alone is enough.
        if (this.tail == null) {
            this.head = newNode;
            this.tail = this.head;
        } else {
            this.tail.next = newNode;
            newNode.prev = this.tail;
            this.tail = newNode;
        }
        return newNode;
    }

    /**
     * Inserts if the key is absent; returns the existing value if present.
     *
     * @param key  the key to insert
     * @param value the value to associate
     * @return the existing value if the key was already present, or {@code null}
     */
    public V putIfAbsent(K key, V value) {
        // For a duplicate key the stored value is kept and returned, and the new value is
        // discarded.
        SafeIterableMap.Node<K, V> current = this.find(key);
        if (current != null) {
            return current.value;
        }
        this.append(key, value);
        return null;
    }

    /**
     * Removes the mapping for the given key and returns the previous value.
     * Notifies all registered listeners so that active iterators can prune
     * the removed node from their traversal window.
     *
     * @param key  the key to remove
     * @return the previous value, or {@code null} if the key was not present
     */
    public V remove(K key) {
        SafeIterableMap.Node<K, V> current = this.find(key);
        if (current == null) {
            return null;
        }
        // Only reached when a node was found, so size never goes negative.
        this.size -= 1;

        // tell all iterators that this node was removed and should be pruned
        if (!this.listeners.isEmpty()) {
            java.util.Set<SafeIterableMap.Listener<K,V>> keys = this.listeners.keySet();
            for (SafeIterableMap.Listener<K, V> iterator : keys) {
                iterator.onRemoved(current);
            }
        }

        // Unlink the node from its neighbours
        SafeIterableMap.Node<K, V> prev = current.prev;
        if (prev != null) {
            prev.next = current.next;
        } else {
            // The removed node was the head, so its successor becomes the head.
            this.head = current.next;
        }

        SafeIterableMap.Node<K, V> next = current.next;
        if (next != null) {
            next.prev = prev;
        } else {
            // The removed node was the tail, so its predecessor becomes the tail. Removing the
            // only node leaves head and tail both null.
            this.tail = prev;
        }
        // The detached node keeps no references into the list.
        current.next = null;
        current.prev = null;
        return current.value;
    }

    /**
     * Returns a string representation of the map as a comma-separated
     * list of key=value pairs enclosed in square brackets.
     *
     * @return string representation
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator<Map.Entry<K, V>> iter = this.iterator();
        while (iter.hasNext()) {
            sb.append(iter.next().toString());
            if (iter.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    // ── Inner classes ──

    /**
     * A node in the doubly-linked list, holding a (key, value) pair.
     *
     * @param <K> key type
     * @param <V>  value type
     */
    public static class Node<K, V> implements Map.Entry<K, V> {

        /**
         * Key and value are final and setValue throws. Changing a value means remove followed by
         * putIfAbsent.
         */
        public final K key;
        public final V value;
        public SafeIterableMap.Node<K, V> next;
        public SafeIterableMap.Node<K, V> prev;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Two nodes are equal if they have equal keys and equal values.
         *
         * @param that  the other Node
         * @return {@code true} if both key and value are equal
         */
        @Override
        public boolean equals(Object that) {
            if (that == this) return true;
            if (!(that instanceof SafeIterableMap.Node)) return false;
            SafeIterableMap.Node<?, ?> other = (SafeIterableMap.Node<?, ?>) that;
            // Both key and value must be non-null, because each is dereferenced here and in
            // hashCode.
            if (!this.key.equals(other.key) || !this.value.equals(other.value)) return false;
            return true;
        }

        @Override
        public K getKey() {
            return this.key;
        }

        @Override
        public V getValue() {
            return this.value;
        }

        @Override
        public int hashCode() {
            // Matches the Map.Entry hash rule of key hash XOR value hash; key 1 with value 2 gives
            // 3.
            int h = this.key.hashCode() ^ this.value.hashCode();
            return h;
        }

        @Override
        public V setValue(V newValue) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(this.key).append("=").append(this.value);
            return sb.toString();
        }
    }

    /**
     * Listener interface for iterators to be notified when a node is
     * removed from the map during iteration. This allows the iterator
     * to advance past the removed node gracefully.
     *
     * @param <K> key type
     * @param <V>  value type
     */
    public interface Listener<K, V> {
        void onRemoved(SafeIterableMap.Node<K, V> node);
    }

    /**
     * An iterator that wraps an {@link SafeIterableMap} traversal window
     * between two nodes, advancing via the supplied step functions.
     * Supports modifications during iteration by pruning removed nodes
     * from the current traversal window via {@link SafeIterableMap.Listener}.
     *
     * @param <K> key type
     * @param <V>  value type
     */
    public abstract static class BaseIterator<K, V> implements Iterator<Map.Entry<K, V>>, SafeIterableMap.Listener<K, V> {

        /** Current position in the traversal; {@code null} means iteration is complete. */
        public SafeIterableMap.Node<K, V> nextNode;

        /** The last node to visit (inclusive). */
        public SafeIterableMap.Node<K, V> endNode;

        /**
         * start is the first node visited and end is the last, inclusive. For an empty map both
         * are null, so hasNext is false at once. A descending traversal takes tail as start and
         * head as end.
         */
        public BaseIterator(SafeIterableMap.Node<K, V> start, SafeIterableMap.Node<K, V> end) {
            this.endNode = end;
            this.nextNode = start;
        }

        /**
         * Steps from the given node against the traversal direction.
         * Subclasses implement this to define their traversal direction.
         *
         * @param node  the current node
         * @return the neighbouring node, or {@code null}
         */
        public abstract SafeIterableMap.Node<K, V> stepBack(SafeIterableMap.Node<K, V> node);

        /**
         * Steps from the given node along the traversal direction.
         * Subclasses implement this to define their traversal direction.
         *
         * @param node  the current node
         * @return the neighbouring node, or {@code null}
         */
        public abstract SafeIterableMap.Node<K, V> stepForward(SafeIterableMap.Node<K, V> node);

        /**
         * Removes a node from the traversal window when it is removed
         * from the underlying map. This prevents the iterator from
         * getting stuck when the map is modified during iteration.
         * When the removed node is both the current position and the end,
         * the window collapses to {@code null, null} (no more iterations).
         *
         * @param node  the node that was removed from the map
         */
        @Override
        public void onRemoved(SafeIterableMap.Node<K, V> node) {
            // The removed node is the only one left in the window, so the window closes.
            if (this.endNode == node && node == this.nextNode) {
                this.nextNode = null;
                this.endNode = null;
            }
            // The end moves one step against the direction. This runs before the nextNode check so
            // that check compares against the updated end.
            if (this.endNode == node) {
                this.endNode = this.stepBack(this.endNode);
            }
            // Example: for list A,B,C with nextNode at B and end at C, removing B makes nextNode
            // C. If nothing lies beyond the end, iteration stops.
            if (this.nextNode == node) {
                this.nextNode = this.nextNode != this.endNode && this.endNode != null ? this.stepForward(this.nextNode) : null;
            }
        }

        /** {@inheritDoc} */
        @Override
        public boolean hasNext() {
            return this.nextNode != null;
        }

        /** {@inheritDoc} */
        @Override
        public Map.Entry<K, V> next() {
            SafeIterableMap.Node<K, V> result = this.nextNode;
            // After the end node is returned, nextNode becomes null and iteration ends. A null end
            // also ends it.
            this.nextNode = this.nextNode != this.endNode && this.endNode != null ? this.stepForward(this.nextNode) : null;
            return result;
        }
    }

    /**
     * A {@link BaseIterator} that traverses from {@code head} to {@code tail}
     * (forward direction).
     *
     * @param <K> key type
     * @param <V>  value type
     */
    public static class WithinIterator<K, V> extends SafeIterableMap.BaseIterator<K, V> {

        public WithinIterator(SafeIterableMap.Node<K, V> start, SafeIterableMap.Node<K, V> end) {
            super(start, end);
        }

        @Override
        public SafeIterableMap.Node<K, V> stepBack(SafeIterableMap.Node<K, V> node) {
            return node.prev;
        }

        @Override
        public SafeIterableMap.Node<K, V> stepForward(SafeIterableMap.Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * A {@link BaseIterator} that traverses from {@code tail} to {@code head}
     * (backward direction). Note the reversed step functions compared to
     * {@link WithinIterator}.
     *
     * @param <K> key type
     * @param <V>  value type
     */
    public static class DescendingIterator<K, V> extends SafeIterableMap.BaseIterator<K, V> {

        public DescendingIterator(SafeIterableMap.Node<K, V> start, SafeIterableMap.Node<K, V> end) {
            super(start, end);
        }

        /** In a descending iterator, stepping "back" means moving forward (toward next). */
        @Override
        public SafeIterableMap.Node<K, V> stepBack(SafeIterableMap.Node<K, V> node) {
            return node.next;
        }

        /** In a descending iterator, stepping "forward" means moving backward (toward prev). */
        @Override
        public SafeIterableMap.Node<K, V> stepForward(SafeIterableMap.Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * An iterator that traverses from {@code head} towards {@code tail},
     * also reaching entries appended while iterating.
     */
    public class ForwardIterator implements Iterator<Map.Entry<K, V>>, SafeIterableMap.Listener<K, V> {
        public SafeIterableMap.Node<K, V> current;
        /**
         * True until the first next(), and again after the current head is removed, so the next
         * call reads the new head.
         */
        public boolean atStart = true;

        @Override
        public boolean hasNext() {
            // head is re-read on every call, so entries added before the first next() are seen.
            if (this.atStart) {
                return SafeIterableMap.this.head != null;
            }
            // The link is read live, so nodes appended after iteration began are still visited.
            return this.current != null && this.current.next != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            if (this.atStart) {
                this.atStart = false;
                this.current = SafeIterableMap.this.head;
            } else {
                // Once current is null, further calls keep returning null.
                this.current = this.current != null ? this.current.next : null;
            }
            return this.current;
        }

        @Override
        public void onRemoved(SafeIterableMap.Node<K, V> entry) {
            // Stepping back to the predecessor makes the next call continue at the removed node's
            // successor. This relies on remove notifying before it clears prev.
            if (entry == this.current) {
                this.current = this.current.prev;
                this.atStart = this.current == null;
            }
        }
    }
}
