/*
 * Base for immutable random-access lists: every query here, from contains to equals and hashCode,
 * is built on size() and indexed get(i). Iteration goes through listIterator(position), which
 * gives an ImmutableListItr over this list or, for an empty list, the shared empty iterator.
 * subList returns this list, the shared empty list or a SubList view over a range of this one.
 */
package app.model;

import checks.Preconditions;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Represents an immutable, random-access {@link List}.
 *
 * <p>Expectable...
 * <ul>
 *   <li>...to raise {@link UnsupportedOperationException} on every mutation.</li>
 *   <li>...to answer -1 when asking for the index of <code>null</code>.</li>
 * </ul>
 * @param <E> List class type.
 */
public abstract class ImmutableList<E> extends AbstractImmutableCollection<E> implements
    List<E>, RandomAccess {
  /**
   * Shared iterator over the empty list.
   */
  @SuppressWarnings("unchecked")
  public static final ImmutableListIterator<Object> EMPTY_ITERATOR =
      new ImmutableListItr(EmptyImmutableList.EMPTY, 0);

  @Deprecated
  @Override
  public final void add(final int index, final E element) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final boolean addAll(final int index, final Collection<? extends E> newElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean contains(final Object object) {
    final boolean contains;

    // Delegates to indexOf, so null is never contained.
    contains = (this.indexOf(object) >= 0);
    return contains;
  }

  @Override
  public final boolean equals(final Object other) {
    boolean equal;

    equal = (other == this);
    if (!equal) {
      // Any List may compare equal if it has the same size and pairwise equal elements in order;
      // objects that are not Lists never do.
      if (other instanceof List<?>) {
        final List<?> otherlist;
        int size;

        otherlist = (List<?>) other;
        size = this.size();
        equal = (size == otherlist.size());
        if (equal) {
          // Random-access lists are compared by index; others are walked with both iterators,
          // since indexed access on them may be slow.
          if (otherlist instanceof RandomAccess) {
            for (int i = 0; i < size; ++i) {
              if (!HashUtils.equalsNullSafe(this.get(i), otherlist.get(i))) {
                equal = false;
                break;
              }
            }
          } else {
            final Iterator<E> ours;
            final Iterator<?> others;

            ours = this.iterator();
            others = otherlist.iterator();
            while (ours.hasNext()) {
              if (others.hasNext()) {
                if (!HashUtils.equalsNullSafe(ours.next(), others.next())) {
                  equal = false;
                  break;
                }
              } else {
                equal = false;
                break;
              }
            }
            // Sizes already matched, but elements left in the other iterator still mean unequal.
            if (equal && others.hasNext()) {
              equal = false;
            }
          }
        }
      } else {
        equal = false;
      }
    }
    return equal;
  }

  @Override
  public final int hashCode() {
    int hash, size;

    hash = 1;
    size = this.size();
    for (int i = 0; i < size; ++i) {
      // Same formula as List.hashCode: for the Integers [1, 2], 1*31+1 = 32, then 32*31+2 = 994,
      // so an equal list of another List type hashes alike.
      hash = hash * 31 + this.get(i).hashCode();
    }
    return hash;
  }

  @Override
  public int copyInto(final Object[] array, final int offset) {
    int length;

    // Writes from array index offset, so the array needs at least offset + size() slots; the return
    // value is the position after the last element written.
    length = this.size();
    for (int i = 0; i < length; ++i) {
      array[offset + i] = this.get(i);
    }
    return offset + length;
  }

  @Override
  public final int indexOf(final Object object) {
    int index;

    if (object != null) {
      int size;

      size = this.size();
      index = -1;
      for (int i = 0; i < size; ++i) {
        // First match from the front, tested with object.equals(element).
        if (object.equals(this.get(i))) {
          index = i;
          break;
        }
      }
    } else {
      index = -1;
    }
    return index;
  }

  @Override
  public final Iterator<E> iterator() {
    return this.listIterator(0);
  }

  @Override
  public final int lastIndexOf(final Object object) {
    int index;

    if (object != null) {
      index = -1;
      // Scans from the back so the highest matching index is returned.
      for (int i = (this.size() - 1); i >= 0; --i) {
        if (object.equals(this.get(i))) {
          index = i;
          break;
        }
      }
    } else {
      index = -1;
    }
    return index;
  }

  @Override
  public final ListIterator<E> listIterator() {
    return this.listIterator(0);
  }

  @Deprecated
  @Override
  public final E remove(final int index) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final E set(final int index, final E element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public ImmutableList<E> subList(final int fromIndex, final int toIndex) {
    int size;

    size = this.size();
    // Requires 0 <= fromIndex <= toIndex <= size, otherwise throws.
    Preconditions.checkPositionIndexes(fromIndex, toIndex, size);
    // size now holds the sublist length: on a 5-element list, subList(0, 5) returns this,
    // subList(2, 2) the empty list, and subList(1, 4) a SubList starting at 1 with length 3.
    size = (toIndex - fromIndex);
    if (size == this.size()) {
      return this;
    }
    if (size == 0) {
      return (ImmutableList<E>) EmptyImmutableList.EMPTY;
    }
    return (ImmutableList<E>) new SubList<E>(this, fromIndex, size);
  }

  @Override
  public final ImmutableListIterator<E> listIterator(final int position) {
    ImmutableListIterator<E> iterator;
    int length;

    length = this.size();
    // position may equal the size, which places the iterator after the last element.
    if ((position < 0) || (position > length)) {
      throw new IndexOutOfBoundsException(
          Preconditions.badPositionIndex(position, length, "index"));
    }
    iterator = (ImmutableListIterator<E>) EMPTY_ITERATOR;
    // An empty list passes the check above only with position 0, so the shared empty iterator fits
    // it.
    if (!this.isEmpty()) {
      iterator =
          new ImmutableListItr<E>(this, position);
    }
    return iterator;
  }
}
