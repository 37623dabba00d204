/*
 * Maps a numeric kind to a dispatcher call: 1 dispatches a back press, while 0 and any other value
 * refresh the enabled callbacks.
 */
package app.window

class DispatcherCallbackAction(
    val dispatcher: OnBackPressedDispatcher,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> dispatcher.updateEnabledCallbacks()
            1 -> dispatcher.onBackPressed()
            else -> dispatcher.updateEnabledCallbacks()
        }
    }
}
