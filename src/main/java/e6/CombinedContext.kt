/*
 * Holds a coroutine context as a left-leaning chain, where each node adds one element to the
 * context on its left. get walks the chain iteratively from the newest element to the oldest,
 * while fold recurses into left first and so visits the oldest element first. Equality ignores
 * order: two chains are equal when they have the same size and the same elements.
 */
package e6

import java.io.Serializable

/**
 * Coroutine context that consists of a [left] context and one [element].
 */
internal class CombinedContext(
    private val element: Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The far-left end is a plain context, so the search ends by asking it directly.
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        return operation(left.fold(initial, operation), element)
    }


    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // A chain never keeps EmptyCoroutineContext as its left, so a lone remaining element
            // is returned by itself.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    // number of elements held by this chain of combined contexts
    private fun size(): Int {
        var cur = this
        // Counting starts at 2, for this node's element and the plain context at the far left;
        // CombinedContext(c, CombinedContext(b, a)) gives 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: Element): Boolean = get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as Element)
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String {
        return "[" + fold("", CombineLambda(0)) + "]"
    }
}
