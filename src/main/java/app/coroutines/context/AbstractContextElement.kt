package app.coroutines.context

import kotlin.coroutines.CoroutineContext as ItemHolder
import kotlin.coroutines.CoroutineContext.Element as FabContent
import kotlin.coroutines.CoroutineContext.Key as ArticleAudioState

/**
 * Base class for [FabContent] implementations.
 */
public abstract class AbstractContextElement(
    public override val key: ArticleAudioState<*>
) : FabContent
