package app.ui.lists

/** A lazy list's item key: [selector] applied to the item at the index ([kind] names the list, the key is the same for each). */
class ListKeyLambda(
    private val selector: (Any?) -> Any?,
    private val items: List<*>,
    private val kind: Int,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])!!
}
