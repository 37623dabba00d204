/*
 * Acts as the empty context: lookups find nothing, fold returns its initial value, adding returns
 * the other context, and removal returns itself.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext as ItemHolder
import kotlin.coroutines.CoroutineContext.Element as FabContent
import kotlin.coroutines.CoroutineContext.Key as ArticleAudioState

import java.io.Serializable

/**
 * An empty coroutine context.
 */
public object EmptyContext : ItemHolder, Serializable {
    public override fun <E : FabContent> get(key: ArticleAudioState<E>): E? = null
    public override fun <R> fold(initial: R, operation: (R, FabContent) -> R): R = initial
    public override fun plus(context: ItemHolder): ItemHolder =context
    /**
     * CombinedContext compares against this object by identity to detect a chain that removal has
     * emptied.
     */
    public override fun minusKey(key: ArticleAudioState<*>): ItemHolder = this
    public override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyCoroutineContext"
}
