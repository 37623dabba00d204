/*
 * Acts as an index-to-value function for list builders. Every kind branch reads items[index] and
 * then returns null, so kind never changes the result.
 */
package app.ui.challenge

// Reads the item at the given index and assigns it no content type.
class ListIndexLambda(
    val items: List<*>,
    val kind: Int
) : (Int) -> Any? {
    /**
     * Reading items[index] still throws IndexOutOfBoundsException when index is outside 0 until
     * items.size, even though the value is discarded. For items of size 3, index 3 throws before
     * null is returned.
     */
    override fun invoke(index: Int): Any? {
        // The inner return null exits invoke directly, so the when expression never produces a
        // value of its own.
        return when (kind) {
            0 -> {
                items[index]
                return null
            }
            1 -> {
                items[index]
                return null
            }
            2 -> {
                items[index]
                return null
            }
            3 -> {
                items[index]
                return null
            }
            4 -> {
                items[index]
                return null
            }
            5 -> {
                items[index]
                return null
            }
            6 -> {
                items[index]
                return null
            }
            7 -> {
                items[index]
                return null
            }
            8 -> {
                items[index]
                return null
            }
            9 -> {
                items[index]
                return null
            }
            10 -> {
                items[index]
                return null
            }
            11 -> {
                items[index]
                return null
            }
            12 -> {
                items[index]
                return null
            }
            13 -> {
                items[index]
                return null
            }
            14 -> {
                items[index]
                return null
            }
            15 -> {
                items[index]
                return null
            }
            else -> {
                // Kinds outside 0 to 15 behave the same as the listed ones.
                items[index]
                return null
            }
        }
    }
}
