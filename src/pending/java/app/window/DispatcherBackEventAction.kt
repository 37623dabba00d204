package app.window

class DispatcherBackEventAction(
    val dispatcher: OnBackPressedDispatcher,
    val kind: Int,
) : (BackEvent) -> Unit {
    override fun invoke(backEvent: BackEvent) {
        // Kind 0 handles back progress, and any other value handles back start.
        when (kind) {
            0 -> {
                val previousCallback = dispatcher.currentCallback
                val dispatchCallback = previousCallback
                    ?: dispatcher.onBackPressedCallbacks.lastOrNull { it.isEnabled }
                // A callback that is already current stays current for the rest of the gesture;
                // otherwise the last enabled callback becomes current.
                dispatcher.currentCallback = dispatchCallback
                dispatchCallback?.onBackProgressed(backEvent)
                Unit
            }
            else -> {
                // The current callback is preferred, with the last enabled one as fallback. If
                // neither exists, nothing runs.
                val dispatchCallback = dispatcher.currentCallback
                    ?: dispatcher.onBackPressedCallbacks.lastOrNull { it.isEnabled }
                dispatchCallback?.onBackStarted(backEvent)
                Unit
            }
        }
    }
}
