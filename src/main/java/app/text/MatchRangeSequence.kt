/*
 * Lazily splits input into the index ranges lying between matches, starting from start clamped
 * into the input. getNextMatch takes the input and a search position and returns a match's index
 * and length, or null when none remain, which ends the sequence with a range to the end of input.
 * Each iterator computes one range on demand, and hasNext and next share a three-state flag so
 * hasNext can be called repeatedly before next.
 */
package app.text

internal class MatchRangeSequence(
    private val input: CharSequence,
    private val start: Int,
    private val limit: Int,
    private val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override operator fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        // -1: next range not computed yet, 0: no more ranges, 1: next range ready
        var nextState: Int = -1
        var rangeStart: Int = start.coerceIn(0, input.length)
        var searchIndex: Int = rangeStart
        var nextRange: IntRange? = null
        var count: Int = 0

        fun computeNext() {
            if (searchIndex < 0) {
                nextState = 0
                nextRange = null
            } else {
                // A positive limit caps the ranges: with limit 2, the second call skips matching
                // and returns rangeStart to the end as the last range.
                if (limit > 0 && ++count >= limit || searchIndex > input.length) {
                    nextRange = rangeStart..input.lastIndex
                    searchIndex = -1
                } else {
                    val match = getNextMatch(input, searchIndex)
                    if (match == null) {
                        nextRange = rangeStart..input.lastIndex
                        searchIndex = -1
                    } else {
                        val (index, length) = match
                        nextRange = rangeStart until index
                        rangeStart = index + length
                        // an empty match must still advance the search
                        searchIndex = rangeStart + if (length == 0) 1 else 0
                    }
                }
                nextState = 1
            }
        }

        override fun hasNext(): Boolean {
            if (nextState == -1) {
                computeNext()
            }
            return nextState == 1
        }

        override fun next(): IntRange {
            if (nextState == -1) {
                computeNext()
            }
            if (nextState == 0) {
                throw NoSuchElementException()
            }
            val result = nextRange as IntRange
            nextRange = null
            nextState = -1
            return result
        }
    }
}
