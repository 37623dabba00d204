/*
 * Adapts a no-argument suspend block into a collector that ignores each string value.
 */
package app.i18n

class SuspendBlock(private val block: suspend () -> Unit) : suspend (String) -> Unit {
    override suspend fun invoke(value: String) {
        (block)()
    }
}
