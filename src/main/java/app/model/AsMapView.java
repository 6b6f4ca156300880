/*
 * Presents a RecognitionState as a map from each key to its value collection, reading through
 * backingMap and handing out values wrapped by the multimap's wrapCollection. Every path that
 * drops a key subtracts that key's value count from the multimap's shared totalSize and clears the
 * collection, so the total stays in step with the map. Key sets come from the multimap, while
 * equality, hashing, size and toString defer to the backing map.
 */
package app.model;

import checks.Preconditions;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Map view from each key of a {@link RecognitionState} to its value collection.
 */
public final class AsMapView extends AbstractMapView {
  /**
   * The map this view reads and writes; clear checks by identity whether it is the multimap's own
   * map.
   */
  public final transient Map backingMap;
  public final RecognitionState multimap;

  public AsMapView(final RecognitionState owner, final Map sink) {
    this.multimap = owner;
    this.backingMap = sink;
  }

  @Override
  public final void clear() {
    Collection entries;
    // On the multimap's own map, every value collection is emptied, the map is cleared in one call
    // and totalSize is reset to zero, with no per-key arithmetic.
    if (this.backingMap == this.multimap.map) {
      entries = this.multimap.map.values(); 
      final Iterator collection = entries.iterator();
      while (collection.hasNext()) {
        ((Collection) collection.next()).clear();
      }
      this.multimap.map.clear(); 
      multimap.totalSize = 0;
    } else {
      Map.Entry entry;
      java.util.Iterator iterator;

      // Otherwise each entry is removed through the iterator, and its value count is subtracted
      // from totalSize before the collection is cleared, since clearing first would subtract zero.
      iterator = this.backingMap.entrySet().iterator();
      while (iterator.hasNext()) {
        Collection collection;

        entry = (Map.Entry) iterator.next();
        collection = (Collection) entry.getValue();
        this.multimap.wrapCollection(entry.getKey(), (Collection) entry.getValue());
        Preconditions.checkState(collection != null, "no calls to next() since the last call to remove()");
        iterator.remove();
        this.multimap.totalSize -= collection.size();
        collection.clear();
      }
    }
  }

  @Override
  public final boolean containsKey(final Object obj) {
    final Map map = this.backingMap;
    boolean contains;

    Objects.requireNonNull(map);
    contains = false;
    try {
      contains = map.containsKey(obj);
    } catch (ClassCastException | NullPointerException e) {
      // Keys the backing map rejects are treated as absent.
    }
    return contains;
  }

  @Override
  public final boolean equals(final Object obj) {
    return Boolean.valueOf((this == obj) || this.backingMap.equals(obj));
  }

  @Override
  public final Object get(final Object key) {
    final Map map = this.backingMap;
    Object found;
    final Collection collection;

    Objects.requireNonNull(map);
    found = null;
    try {
      found = map.get(key);
    } catch (ClassCastException | NullPointerException e) {
      // Keys the backing map rejects are treated as absent.
    }
    collection = (Collection) found;
    // A missing key, or one the backing map rejects, yields null; a present key yields its
    // collection wrapped for that key.
    if (collection == null) {
      return null;
    }
    return this.multimap.wrapCollection(key, collection);
  }

  @Override
  public final int hashCode() {
    return this.backingMap.hashCode();
  }

  @Override
  public final Set keySet() {
    return this.multimap.createKeySet();
  }

  @Override
  public final Object remove(final Object obj) {
    Collection collection, copy;
    int size;

    // Returns a fresh collection holding the removed values; a key with 3 values while totalSize
    // is 10 leaves totalSize at 7, and the original collection is emptied.
    collection = (Collection) this.backingMap.remove(obj);
    if (collection == null) {
      return null;
    }
    copy = this.multimap.createCollection();
    ((ArrayList) copy).addAll(collection);
    size = collection.size();
    this.multimap.totalSize -= size;
    collection.clear();
    return copy;
  }

  @Override
  public final int size() {
    // Counts keys, not values.
    return this.backingMap.size();
  }

  @Override
  public final String toString() {
    return this.backingMap.toString();
  }
}
