/*
 * Suspends until the auth repository's user id flow yields a value, then emits that first value
 * once to the given collector.
 */
package app.ui.today

import com.prirozo.app.ui.today.TodayViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class LoadAuthDataCollector(
    private val viewModel: TodayViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val userId = viewModel.authRepository.userId.first()
        collector.emit(userId)
    }
}
