package app.model;

import java.util.List;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Hashing, equality and list helpers.
 */
public final class HashUtils {
  /**
   * Mixes the key's hash code (0 for null) by multiplying and rotating.
   *
   * @param key the object to hash, may be null.
   * @return the mixed hash.
   */
  public static int smearHash(@NullableDecl Object key) {
    final int h = key == null ? 0 : key.hashCode();
    // The multiplications run in long and are truncated to int, which matches 32-bit wrapping
    // arithmetic. A null key hashes to 0 and smears to 0.
    return (int) (Integer.rotateLeft((int) (h * (long) 0xcc9e2d51), 15) * (long) 0x1b873593);
  }

  /**
   * Null-safe equality check.
   *
   * @return {@code true} if both are the same or {@code a} equals {@code b}, false otherwise
   */
  public static boolean equalsNullSafe(Object a, Object b) {
    final boolean a_b = a == b;
    // A null a equals only a null b, and equals is never called on null.
    return a_b || (a != null && a.equals(b));
  }

  /**
   * Returns a view of the list with each element passed through the transformer.
   *
   * @param proxyObject the source list
   * @param transformer applied to each element
   * @param <B> the return type of the transformer
   * @param <T> the type of the elements in the source list
   */
  public static
  <T, B> List<B> transformList(
      final List<T> proxyObject,
      final Transformer<? super T, ? extends B> transformer) {
    // RandomAccess lists get a view type that keeps indexed access, and other lists get the
    // general view.
    return (proxyObject instanceof RandomAccess)
      ? new RandomAccessTransformedList<T, B>(proxyObject, transformer)
      : new TransformedList<T, B>(proxyObject, transformer);
  }

}
