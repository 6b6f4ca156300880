package app.coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A coroutine context made of a [left] context with one more [element] on its right.
 */
class CombinedContext(
  val left: CoroutineContext,
  val element: CoroutineContext.Element
) : CoroutineContext, Serializable {
  /**
   * Returns the element with the given [key], searching from the rightmost element, or `null`.
   */
  override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
    // Iterates leftward instead of recursing, so long chains keep a flat stack; the rightmost
    // match wins.
    var cur = this
    while (true) {
      cur.element[key]?.let { return it }
      val next = cur.left
      if (next is CombinedContext) {
        cur = next
      } else {
        return next[key]
      }
    }
  }

  private fun contains(element: CoroutineContext.Element): Boolean = get(element.key) == element

  /**
   * Number of elements in this combined context.
   */
  fun size(): Int {
    var cur = this
    // Counts this element plus the non-combined innermost left as one, e.g.
    // CombinedContext(CombinedContext(a, b), c) gives 3.
    var size = 2
    while (true) {
      cur = cur.left as? CombinedContext ?: return size
      size++
    }
  }

  /**
   * Compares current [CombinedContext] with another one for structural equality
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CombinedContext) return false
    // Equal sizes plus every element of this found in other means both hold the same elements,
    // since a key appears at most once.
    if (other.size() != size()) return false
    var cur = this
    while (true) {
      if (!other.contains(cur.element)) return false
      val next = cur.left
      if (next is CombinedContext) {
        cur = next
      } else {
        // The innermost left must be a single element; otherwise the cast throws
        // ClassCastException.
        next as CoroutineContext.Element // assert instance
        return other.contains(next)
      }
    }
  }

  /**
   * Sums element hashes, so contexts holding the same elements in any order hash alike.
   */
  override fun hashCode(): Int = left.hashCode() + element.hashCode()

  override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
    operation(left.fold(initial, operation), element)

  override fun minusKey(k: CoroutineContext.Key<*>): CoroutineContext {
    // When the rightmost element has the key, dropping it leaves exactly left.
    element[k]?.let { return left }
    val newLeft = left.minusKey(k)
    return when {
      // Returns the same instance when the key was absent.
      newLeft === left -> this
      newLeft === EmptyCoroutineContext -> element
      else -> CombinedContext(newLeft, element)
    }
  }

  override fun plus(context: CoroutineContext): CoroutineContext =
    if (context === EmptyCoroutineContext) this else context.fold(
      this,
      ::plusRight
    )

  private fun plusRight(enclosing: CoroutineContext, end: CoroutineContext.Element): CoroutineContext =
    enclosing.minusKey(end.key).let { if (it === EmptyCoroutineContext) end else CombinedContext(it, end) }

  /**
   * Formats the elements as a comma-separated list in brackets
   */
  override fun toString(): String =
    "[" +
      fold("") { acc, element ->
        if (acc.isEmpty() )
          element.toString()
        else
          "$acc, $element"
      } +
      "]"
}
