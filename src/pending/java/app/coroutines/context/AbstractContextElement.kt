package app.coroutines.context

/**
 * Base class for [FabContent] implementations.
 */
public abstract class AbstractContextElement(
    public override val key: ArticleAudioState<*>
) : FabContent
