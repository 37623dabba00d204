package app.ui.achievements

// Looks up the item at the given index and yields no value.
class IndexedItemAction(
    val kind: Int,
    val items: ArrayList<*>
) : (Any?) -> Any? {
    constructor(kind: Int, items: List<*>) : this(kind, ArrayList(items))

    override fun invoke(arg: Any?): Any? {
        // Every kind indexes the same way; a non-Number or out-of-range argument throws.
        when (kind) {
            0 -> items[(arg as Number).toInt()]
            1 -> items[(arg as Number).toInt()]
            2 -> items[(arg as Number).toInt()]
            3 -> items[(arg as Number).toInt()]
            else -> items[(arg as Number).toInt()]
        }
        return null
    }
}
