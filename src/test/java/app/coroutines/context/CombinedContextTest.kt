/*
 * Checks CombinedContext, a coroutine context that stacks one newer element on top of an older
 * context. It checks lookup by key, fold order, key removal, equality and printing against the
 * CoroutineContext contract. The shared fixture nests three elements: context holds newer over
 * inner, and inner holds dispatcher over older. No test changes these fields.
 */
package app.coroutines.context

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

class CombinedContextTest {
    /**
     * Tag is a minimal element with its own key, giving the fixture a third key apart from
     * CoroutineName and ContinuationInterceptor; its toString feeds the expected text of the
     * printing test.
     */
    class Tag(private val name: String) : AbstractCoroutineContextElement(Tag) {
        companion object Key : CoroutineContext.Key<Tag>
        override fun toString() = "Tag($name)"
    }

    private val older = CoroutineName("a")
    private val dispatcher = Dispatchers.Unconfined
    private val newer = Tag("b")
    private val inner = CombinedContext(dispatcher, older)
    private val context = CombinedContext(newer, inner)

    @Test
    fun getFindsTheNewestElementOfAKey() {
        val shadow = CoroutineName("c")
        // The first constructor argument is the newest element, so shadow hides older, which
        // shares its key further in.
        assertSame(shadow, CombinedContext(shadow, inner)[CoroutineName])
        assertSame(older, context[CoroutineName])
        assertSame(dispatcher, context[ContinuationInterceptor])
        assertNull(context[Job])
    }

    @Test
    fun foldVisitsOldestFirst() {
        // Starting from an empty list, each visited element is appended, so list order is visit
        // order.
        val names = context.fold(listOf<CoroutineContext.Element>()) { acc, e -> acc + e }
        assertEquals(listOf(older, dispatcher, newer), names)
    }

    @Test
    fun minusKeyDropsOnlyThatKey() {
        assertSame(inner, context.minusKey(Tag))
        // Removing a key that is absent gives back the same instance, not a copy.
        assertSame(context, context.minusKey(Job))
        // When removal leaves a single element, the result is that element itself rather than a
        // wrapper around it.
        assertSame(older, inner.minusKey(ContinuationInterceptor))
        // Removing the middle key rebuilds the chain as newer over older, a new object, so it is
        // compared by value.
        assertEquals(CombinedContext(newer, older), context.minusKey(ContinuationInterceptor))
    }

    @Test
    fun equalsIgnoresOrderButNotContent() {
        val reordered = CombinedContext(older, dispatcher)
        // Equality compares the elements held, not how they are stacked, and equal contexts must
        // hash alike.
        assertEquals(inner, reordered)
        assertEquals(inner.hashCode(), reordered.hashCode())
        assertNotEquals(inner, CombinedContext(dispatcher, newer))
        // context holds a third element, so it differs from inner.
        assertNotEquals(inner, context)
    }

    @Test
    fun toStringListsElementsOldestFirst() {
        assertEquals("[CoroutineName(a), Dispatchers.Unconfined, Tag(b)]", context.toString())
    }
}
