/*
 * Walks the entries of an AsMapView's backing map, returning each key paired with its value
 * collection wrapped by the owning multimap. remove deletes the last returned entry and takes its
 * values out of the multimap's totalSize.
 */
package app.model;

import checks.Preconditions;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {
  public final AsMapView owner;
  /**
   * Raw collection of the last entry returned by next; it is null after remove, which is how a
   * second remove without a next is caught.
   */
  public Collection currentValues;
  public final Iterator<java.util.Map.Entry> entryIterator;

  public EntryIterator(final AsMapView value) {
    this.owner = value;
    this.entryIterator = value.backingMap.entrySet().iterator();
  }

  @Override
  public final boolean hasNext() {
    return this.entryIterator.hasNext();
  }

  @Override
  public final Object next() {
    
    Map.Entry<java.lang.Object, java.util.Collection>  entry;
    Object key;
    entry = (java.util.Map.Entry<java.lang.Object, java.util.Collection>) this.entryIterator.next();
    this.currentValues = (Collection) entry.getValue();
    key = entry.getKey();
    return new MapEntry<Object, Collection>(key, this.owner.multimap.wrapCollection(key, (Collection) entry.getValue()));
  }

  @Override
  public final void remove() {
    Preconditions.checkState(this.currentValues != null, "no calls to next() since the last call to remove()");
    this.entryIterator.remove();
    // Subtracts before clearing, or the size would already be zero.
    this.owner.multimap.totalSize -= this.currentValues.size();
    this.currentValues.clear();
    this.currentValues = null;
  }
}
