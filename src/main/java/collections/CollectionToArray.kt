package collections

import java.util.Arrays

@JvmField
val EMPTY = arrayOfNulls<Any>(0)

public fun <T> Collection<T>.toArray(): Array<Any?> {
    /* Returns a new array holding the elements of this collection in iteration order.
     *
     * The array is sized to the number of elements the iterator actually returned, which may differ
     * from [size] if the collection changes while it is copied.
     *
     * No reference to the returned array is kept by this collection, so the caller is free to modify it.
     * An empty collection yields a shared empty array.
     */
    val thisSize = size
    if (thisSize == 0) return EMPTY

    val iterator = iterator()
    // The iterator is checked too, because the collection may have emptied since size was read.
    if (!iterator.hasNext()) return EMPTY

    var result = arrayOfNulls<Any>(thisSize)
    var index  = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            // The array is exactly full and the iterator is done, so it is returned without a
            // copy.
            if (!iterator.hasNext()) return result
            /* expand storage by about 1.5 times;
               if that overflows, use Int.MAX_VALUE - 2, or throw OOM when already that large
             */
            var newLength = (index * 3 + 1) ushr 1

            // Past that point the product wraps around, and the length no longer grows.
            if(!(newLength > index)) { // overflow
                if (index >= Int.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }
                newLength = Int.MAX_VALUE - 2
            }

            result = Arrays.copyOf(result, newLength)
        } else if (!iterator.hasNext()) {
            break
        }
    }
     // Trims the unused tail when the iterator yielded fewer elements than size.
     return Arrays.copyOf(result, index)
    }

@Suppress("UNCHECKED_CAST")
public fun <T> Collection<T>.toArray(array: Array<T?>): Array<T?> {
    val thisSize = size
    when {
        thisSize == 0 -> {
            // fit_in_empty
            if (array.isNotEmpty()) array[0] = null
            return array
        }
        else -> {
            val iterator = iterator()
            if (!iterator.hasNext()) {
                // fit_in_empty_iterator
                if (array.isNotEmpty()) array[0] = null
                return array
            }
            // The caller's array is reused when it is large enough; otherwise a new array with the
            // same component type is made.
            var listOfSet: Array<T?> = if (thisSize <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, thisSize) as Array<T?>
            var index  = 0
            while (true) {
                listOfSet[index++] = iterator.next()
                if (index >= listOfSet.size) {
                    if (!iterator.hasNext()) return listOfSet
                    /* expand storage by about 1.5 times;
                       if that overflows, use Int.MAX_VALUE - 2, or throw OOM when already that large
                     */
                    var newLength = (index * 3 + 1) ushr 1

                    if(!(newLength > index)) { // overflow
                            if (index >= Int.MAX_VALUE - 2) {
                                throw OutOfMemoryError()
                            }
                            newLength = Int.MAX_VALUE - 2
                            }
                        listOfSet = Arrays.copyOf(listOfSet, newLength)
                } else if (!iterator.hasNext()) {
                    break
                }
            }

            // fit_to_size
            return when {
                listOfSet === array -> { // filled the given array: mark the end with null
                    // Here index is below array.size, since a full array has already returned
                    // above.
                    array[index] = null
                    array
                }
                else -> {
                    Arrays.copyOf(listOfSet, index)
                }
            }
        }
    }
 }
