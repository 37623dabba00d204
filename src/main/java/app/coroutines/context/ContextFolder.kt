/*
 * Supplies the two fold steps CombinedContext uses for printing and adding.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext as ItemHolder
import kotlin.coroutines.CoroutineContext.Element as FabContent
import kotlin.coroutines.CoroutineContext.Key as ArticleAudioState
import kotlin.coroutines.ContinuationInterceptor

/**
 * Fold operations used by [CombinedContext].
 */
public object ContextFolder {

    /**
     * Joins elements with commas, so a chain of A and B prints as "[A, B]".
     */
    val stringFolder: (String, FabContent) -> String = { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" }


    /**
     * Removes any element with the same key and then appends, moving an interceptor back to the
     * end, where get checks first. Example: [A, I] plus B gives [A, B, I].
     */
    val plusFolder: (ItemHolder, FabContent) -> ItemHolder = { acc, element ->
        val minusKeyed = acc.minusKey(element.key)
        if (minusKeyed === EmptyContext) {
            element
        } else {
            // Keeps the interceptor last in the chain
            val interceptor = minusKeyed[ContinuationInterceptor]
            if (interceptor == null) CombinedContext(minusKeyed, element)
            else {
                val left = minusKeyed.minusKey(ContinuationInterceptor)
                if (left === EmptyContext) CombinedContext(element, interceptor)
                else CombinedContext(CombinedContext(left, element), interceptor)
            }
        }
    }
}
