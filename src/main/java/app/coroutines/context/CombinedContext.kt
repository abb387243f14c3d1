/*
 * Keeps a coroutine context as a chain of nodes, each holding one element and the context to its
 * left, ending in a non-combined context. get walks the chain from the newest element back, fold
 * visits elements oldest first, and minusKey rebuilds only the nodes that change.
 */
package app.coroutines.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A combined context consisting of an element and the context to its left.
 */
class CombinedContext internal constructor(
        private val element: Element,
        private val left: CoroutineContext
) : CoroutineContext, Serializable {
    override operator fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            // The newest element is checked first, so a key held twice resolves to the rightmost
            // one.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // This node is dropped by returning its left side, without searching further.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // Gives the bare element instead of wrapping it together with an empty context.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    private fun size(): Int {
        var cur = this
        // Starts at 2 because the last left counts as one element, so three nodes give 4.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: Element): Boolean = this[element.key] == element

    // True when every element of the given chain is also held by this context.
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

    /**
     * Element order does not matter: equal sizes, and every element of this is found in the other.
     */
    override fun equals(other: Any?): Boolean = this === other || other is CombinedContext
            && other.size() == size()
            && other.containsAll(this)

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String = "[" + fold("", ContextStringifier) + "]"

}
