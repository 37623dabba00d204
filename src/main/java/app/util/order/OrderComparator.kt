/*
 * Orders comparable values ascending when direction is 0 and descending for any other value;
 * reversed returns the shared ASCENDING or DESCENDING instance instead of wrapping this
 * comparator.
 */
package app.util.order

class OrderComparator(
    @JvmField val direction: Int
) : Comparator<Comparable<Any?>> {
    override fun compare(
        a: Comparable<Any?>,
        b: Comparable<Any?>
    ): Int = when (direction) {
        MODE_ASCENDING -> a.compareTo(b)
        else -> b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any?>> = when (direction) {
        MODE_ASCENDING -> DESCENDING
        else -> ASCENDING
    }

    companion object {
        private const val MODE_ASCENDING = 0
        private const val MODE_DESCENDING = 1

        @JvmField
        val ASCENDING = OrderComparator(MODE_ASCENDING)

        @JvmField
        val DESCENDING = OrderComparator(MODE_DESCENDING)
    }
}
