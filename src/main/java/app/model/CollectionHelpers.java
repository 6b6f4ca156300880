package app.model;

import app.transport.Messages;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Static helpers for sets, strings and compact hash tables.
 */
public final class CollectionHelpers {
  /**
   * Removes every element of {@code c} from {@code set}.
   *
   * @param set the set to remove from.
   * @param c the elements to remove.
   * @return false if the 'set' was not altered.
   */
  public static
  boolean removeAllFrom(Set<?> set, Collection<?> c) {
    // A null c throws NullPointerException even when set is empty.
    Objects.requireNonNull(c);
    // An ElementSetView is swapped for its elementSet() before the size test and the iteration.
    c = c instanceof ElementSetView ? ((ElementSetView) c).elementSet() : c;

    // when c is a larger set, iterate over the smaller one and ask c
    if (c instanceof Set && c.size() > set.size()) {
      boolean modified = false;
      for (final Iterator<?> i = set.iterator(); i.hasNext(); ) {
        if (c.contains(i.next())) {
          // Removing through the iterator avoids ConcurrentModificationException during the loop.
          i.remove();
          modified = true;
        }
      }
      return modified;
    }
    return removeAllFromIterator(set, c.iterator());
  }

  /**
   * Removes every element the iterator yields from {@code set}.
   *
   * @param iterator provides the elements to remove.
   * @param set the set to remove from.
   * @return false when {@code set} was never altered.
   */
  public static
  boolean removeAllFromIterator(Set<?> set, Iterator<?> iterator) {
    boolean modified = false;
    while (iterator.hasNext()) {
      // The |= keeps the result true once any removal succeeds. A duplicate element simply removes
      // nothing the second time.
      modified |= set.remove(iterator.next());
    }
    return modified;
  }

  /**
   * @param string the string to check.
   * @return true if it's null or empty.
   */
  public static boolean isEmptyOrNull(String string) {

    int require = LogConstants.DEFAULT_FLAGS;
    return string == null || string.isEmpty();
  }

  /**
   * Reads an unsigned value from a byte, short or int table.
   *
   * @param table the table to read from.
   * @param entry the index to read.
   */
  public static int readEntry(Object table, int entry) {
    if (table instanceof byte[]) {
      // Masking undoes sign extension, so a stored byte of -1 reads back as 255 and a stored short
      // of -1 as 65535.
      return ((byte[]) table)[entry] & 0xFF;
    } else if (table instanceof short[]) {
      return ((short[]) table)[entry] & 0xFFFF;
    } else {
      // Int entries come back exactly as stored, without masking.
      return ((int[]) table)[entry];
    }
  }

  /**
   * Creates a table of the given power-of-two size, using the smallest element type that fits.
   */
  public static Object newTable(int size) {
    // Only powers of two from 2 to 2^30 are accepted. 1 << 30 is the largest positive power of two
    // an int can hold.
    if (size >= 2
        && size <= (1 << (Integer.SIZE - 2))
        && Integer.highestOneBit(size) == size) {
      // Up to 256 entries use byte[] and up to 65536 use short[]. For example, size 512 gets a
      // short[] and size 131072 an int[].
      return size <= (1 << (Byte.SIZE)) ? new byte[size] : size <= (1 << (Short.SIZE)) ? new short[size] : new int[size];
    }
    throw new IllegalArgumentException(
        Messages.join(52, "must be power of 2 between 2^1 and 2^30: ", size));
  }

  /**
   * Writes a value into a byte, short or int table.
   *
   * @param table the table to write to.
   * @param entry the index to write.
   * @param value the value to write.
   */
  public static void writeEntry(Object table, int entry, int value) {
    // Values are truncated to the table's width. readEntry restores them as unsigned, so a byte
    // table round-trips 0 to 255.
    if (table instanceof byte[]) {
      ((byte[]) table)[entry] = (byte) value;
    } else if (table instanceof short[]) {
      ((short[]) table)[entry] = (short) value;
    } else {
      ((int[]) table)[entry] = value;
    }
  }

   /**
   * Finds the entry matching the key (and the value, if values are given) in its bucket chain
   * and unlinks it from the chain.
   *
   * @param key the key to look for.
   * @param value the value to look for, when {@code value1} is given.
   * @param mask the mask selecting the bucket and next-entry bits.
   * @param table the bucket table.
   * @param next the entries holding hash prefix and next-entry link.
   * @param key1 the keys by entry index.
   * @param value1 the values by entry index, or null.
   * @return the index found or -1 if not found.
   */
   public static int findEntryIndex(
       @NullableDecl Object key,
       @NullableDecl Object value,
       int mask,
       Object table,
       int[] next,
       Object[] key1,
       @NullableDecl Object[] value1) {
     // The low bits of the smeared hash select the bucket, and the high bits are kept as a prefix.
     final int hash = HashUtils.smearHash(key);
     final int tableIndex = hash & mask;
     int newEntryIndex = readEntry(table, tableIndex);
 
     // Stored entry numbers are 1-based and 0 marks an empty bucket, so index 0 of the arrays is
     // stored as 1.
     if (newEntryIndex == 0) {
       return -1;
     }
     // Comparing the hash prefix kept in next[] rejects most mismatches without calling equals.
     // With mask 0xFF and hash 0x1234, the bucket is 0x34 and the prefix is 0x1200.
     final int hashPrefix = hash & ~mask;
     int lastEntryIndex = -1;
     for (; ; ) {
       final int entry = newEntryIndex - 1;
       final int nextEntry = next[entry];
       if ((nextEntry & ~mask) == hashPrefix
            && HashUtils.equalsNullSafe(key, key1[entry])
            && (value1 == null || HashUtils.equalsNullSafe(value, value1[entry]))) {
         // The low bits of next[] hold the successor, which is also 1-based with 0 ending the
         // chain. mask must therefore cover the largest entry number.
         final int successor = nextEntry & mask;
         if (lastEntryIndex == -1) {
           // we are at the head of this list
           writeEntry(table, tableIndex, successor);
         } else {
           // we are past the head of the list; link the previous entry to the successor
           next[lastEntryIndex] = (successor & mask) | (next[lastEntryIndex] & ~mask);
         }
         return entry;
       }
       newEntryIndex = nextEntry & mask;
       if (newEntryIndex == 0) {
         // reached the end of the list without a match
         return -1;
       }
       lastEntryIndex = entry;
     }
   }
 

   /**
   * Replaces each {@code %s} in the pattern with the next argument; arguments left over are
   * appended in square brackets.
   *
   * @param pattern used to format the string
   * @param args the values to substitute
   */
   public static String lenientFormat(String pattern, Object... args) {
    // Each argument is replaced in place by its string form, so the caller's array is modified.
    for (int i = 0; i < args.length; i++) {
      Object arg = args[i];
      if (arg == null) {
        arg = "null";
      } else {
        try {
          arg = arg.toString();
        } catch (Exception e) {
          String objectToString =
              arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
          Logger.getLogger("com.google.common.base.Strings")
              .logp(
                  Level.WARNING,
                  "com.google.common.base.Strings",
                  "lenientToString",
                  "Exception during lenientFormat for " + objectToString,
                  e);
          arg = "<" + objectToString + " threw " + e.getClass().getName() + ">";
        }
      }
      args[i] = arg;
    }

    // start substituting the arguments into the '%s' placeholders
    StringBuilder builder = new StringBuilder(pattern.length() + 16 * args.length);
    int templateStart = 0;
    int i = 0;
    for (; i < args.length; ) {
      // For example, "a %s b" with arguments 1 and 2 yields "a 1 b [2]".
      int placeholderStart = pattern.indexOf("%s", templateStart);
      if (placeholderStart == -1) {
        break;
      }
      builder.append(pattern, templateStart, placeholderStart);
      builder.append(args[i++]);
      templateStart = placeholderStart + 2;
    }
    // Text after the last substituted placeholder is copied as is, so any surplus "%s" stays
    // literal.
    builder.append(pattern, templateStart, pattern.length());

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.length) {
      builder.append(" [");
      builder.append(args[i++]);
      while (i < args.length) {
        builder.append(", ");
        builder.append(args[i++]);
      }
      builder.append(']');
    }

    return builder.toString();
  }
}
