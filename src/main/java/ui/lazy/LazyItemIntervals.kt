/*
 * Stores start/end index pairs in a Compose mutable vector and reports the smallest start and the
 * largest end among them. Interval checks its bounds when built and compares by value.
 */
package ui.lazy

import androidx.compose.runtime.collection.mutableVectorOf
import java.util.NoSuchElementException

class LazyItemIntervals {
    val intervals = mutableVectorOf<Interval>()

    class Interval(val start: Int, val end: Int) {
        init {
            // end may equal start, so Interval(3, 3) is valid, while Interval(4, 3) or a negative
            // start throws IllegalArgumentException.
            require(start >= 0)
            require(end >= start)
        }

        override fun toString() = "Interval(start=$start, end=$end)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Interval) return false

            if (start != other.start) return false
            if (end != other.end) return false

            return true
        }

        override fun hashCode(): Int {
            var result = start.hashCode()
            result = 31 * result + end.hashCode()
            return result
        }
    }

    val minStart: Int
        get() {
            // Both getters throw NoSuchElementException on an empty vector. The fold is seeded
            // with element 0, so starts 5, 2 and 7 give 2.
            if (intervals.isEmpty()) throw NoSuchElementException("MutableVector is empty.")
            val content = intervals
            return (0 until intervals.size).fold(content[0]!!.start) { min, index ->
                minOf(min, content[index]!!.start)
            }.also { require(it >= 0) }
        }

    val maxEnd: Int
        get() {
            if (intervals.isEmpty()) throw NoSuchElementException("MutableVector is empty.")
            val content = intervals
            return (0 until intervals.size).fold(content[0]!!.end) { max, index ->
                maxOf(max, content[index]!!.end)
            }
        }
}
