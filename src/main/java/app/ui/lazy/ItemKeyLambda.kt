package app.ui.lazy

/** A lazy list's item key: [keySelector] applied to the item at the index (kinds 15 and 16: support conversations, messages). */
class ItemKeyLambda(
    private val keySelector: (Any?) -> Any?,
    private val items: List<*>,
    private val kind: Int,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keySelector(items[index])!!
}
