/*
 * Suspends for the life of the calling coroutine, starting pollCustomerSupport each time the
 * owner's lifecycle reaches RESUMED and cancelling it whenever the lifecycle drops below RESUMED,
 * so polling runs only while the screen is in front.
 */
package app.ui.settings

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.prirozo.app.ui.settings.CustomerSupportViewModel

internal suspend fun CustomerSupportStateCollector(
    lifecycleOwner: LifecycleOwner,
    viewModel: CustomerSupportViewModel,
    supportState: State<SupportState>
) {
    val lifecycle = lifecycleOwner.lifecycle
    val state = Lifecycle.State.RESUMED
    lifecycle.repeatOnLifecycle(state) {
        pollCustomerSupport(viewModel, supportState)
    }
}
