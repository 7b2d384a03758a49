/*
 * Copies a collection into an array. It sizes the result from size but trusts the iterator: if
 * fewer elements arrive, the result is trimmed, and if more arrive, the array grows by about half
 * again. The second overload fills the caller's array when it is big enough and otherwise
 * allocates a new array of the same component type.
 */
package app.util.collections

/**
 * A single zero-length array shared by every empty result.
 */
@PublishedApi
internal val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

fun Collection<*>.toArray(): Array<Any?> {
    val thisSize: Int = size
    if (thisSize == 0) return EMPTY_ARRAY

    val iterator = iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY

    var dest = arrayOfNulls<Any?>(thisSize)
    var index = 0
    while (true) {
        dest[index++] = iterator.next()
        if (index >= dest.size) {
            if (!iterator.hasNext()) return dest
            // The collection grew while iterating: enlarge by about 1.5x
            val newSize =
                (index * 3 + 1).ushr(1).let { newCapacity ->
                    newCapacity.takeIf { it > index } ?: if (index < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
                }
            // For example, index 10 grows the array to (10*3+1) ushr 1 = 15; if that does not
            // exceed index, the size becomes Int.MAX_VALUE - 2.
            dest = dest.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // Fewer elements arrived than size reported, so the copy keeps only the index slots
            // that were written.
            return dest.copyOf(index)
        }
    }
}

fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
    val thisSize: Int = size
    val destSize: Int = array.size
    var index = 0

    if (thisSize == 0) {
        if (destSize > 0) array[0] = null
        return array
    } else {
        val iterator = iterator()
        if (!iterator.hasNext()) {
            if (destSize > 0) array[0] = null
            return array
        } else {
            @Suppress("UNCHECKED_CAST")
            var dest = if (thisSize <= destSize) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, thisSize) as Array<Any?>
            while (true) {
                dest[index++] = iterator.next()
                if (index >= dest.size) {
                    if (!iterator.hasNext()) return dest
                    // The collection grew while iterating: enlarge by about 1.5x
                    val newSize =
                        (index * 3 + 1).ushr(1).let { newCapacity ->
                            newCapacity.takeIf { it > index } ?: if (index < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
                        }
                    dest = dest.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    return if (dest === array) {
                        // A null just past the last element marks the end in a larger caller
                        // array; for example, 3 elements in a size-5 array set array[3] to null.
                        array[index] = null
                        array
                    } else {
                        dest.copyOf(index)
                    }
                }
            }
        }
    }
}
