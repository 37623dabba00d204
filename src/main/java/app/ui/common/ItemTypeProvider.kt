package app.ui.common

/** A lazy list's key: the key that keyOf gives the item at the index. */
class ItemTypeProvider(
    private val keyOf: (Any?) -> Any?,
    private val items: List<*>,
    private val kind: Int,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])!!
}
