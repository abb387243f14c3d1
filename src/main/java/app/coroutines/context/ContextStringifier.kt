/*
 * Folding elements A then B from "" gives "A" first, because an empty accumulator adds no comma,
 * and then "A, B".
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext.Element

/**
 * Joins the elements folded from a context with ", ", oldest first.
 */
object ContextStringifier : (String, Element) -> String {
    override fun invoke(acc: String, element: Element): String =
            if (acc.isEmpty()) element.toString() else "$acc, $element"
}
