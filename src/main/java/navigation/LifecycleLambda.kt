package navigation

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.lazy.LazyInvoker

/**
 * A screen's lifecycle observer (UiLambda kinds 15 and 19): kind 1 hands every resume to the
 * auto-renewal view model (LazyInvoker kind 11: after a WeChat signing it polls the contract, else
 * it refreshes); kind 2 keeps the owner's current lifecycle state in the captured state.
 */
class LifecycleLambda(private val target: Any, private val kind: Int) : LifecycleEventObserver {
    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (kind == 1) {
            if (event == Lifecycle.Event.ON_RESUME) LazyInvoker(target, 11)()
        } else {
            (target as MutableState<Lifecycle.State>).value = source.lifecycle.currentState
        }
    }
}
