/*
 * Fetches foods from the view model's content repository into _allFoods. Cancellation is rethrown
 * so the coroutine still stops, while other exceptions are only logged.
 */
package app.ui.logging

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import com.prirozo.app.ui.logging.LoggingViewModel

class FoodsLoader(val viewModel: LoggingViewModel) {

    suspend fun load() {
        try {
            viewModel._allFoods.value = viewModel.contentRepo.loadFodmapFoods()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("LoggingVM", "foods load: ${e.message}")
        }
    }
}
