/*
 * Stores a coroutine context as a left-leaning chain, where each node holds one element plus
 * everything added before it, so the newest element sits at the outer node. Lookups and removal
 * walk from newest to oldest, while fold visits the oldest first. Adding goes through
 * ContextFolder.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext as ItemHolder
import kotlin.coroutines.CoroutineContext.Element as FabContent
import kotlin.coroutines.CoroutineContext.Key as ArticleAudioState

import java.io.Serializable

public class CombinedContext(
    private val left: ItemHolder,
    private val element: FabContent
) : ItemHolder, Serializable {
    override operator fun <E : FabContent> get(key: ArticleAudioState<E>): E? {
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

    override fun <R> fold(initial: R, operation: (R, FabContent) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: ArticleAudioState<*>): ItemHolder {
        // Example: for chain (A, B, C), removing B's key finds no match at C and the left returns
        // A, so the result is CombinedContext(A, C); an unchanged left keeps this same object.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun plus(context: ItemHolder): ItemHolder =
        if (context === EmptyContext) this else context.fold<ItemHolder>(this, ContextFolder.plusFolder)


    /**
     * Two chains are equal when their sizes match and every element of this one is found under its
     * key in the other.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.contains(this)

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("", ContextFolder.stringFolder) + "]"


    /**
     * Starts at 2 because the innermost node holds two elements.
     */
    private fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: FabContent): Boolean = get(element.key) == element

    private fun contains(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as FabContent)
            }
        }
    }
}
