/*
 * Stores the first emitted user id in the view model, using "local" when it is null. Failures are
 * logged and leave _userId unchanged.
 */
package app.ui.logging

import android.util.Log
import com.prirozo.app.ui.logging.LoggingViewModel
import kotlinx.coroutines.flow.first

class UserIdLoader(val viewModel: LoggingViewModel) {

    suspend fun load() {
        try {
            val state = viewModel.authRepo.userId.first() ?: "local"
            viewModel._userId = state
        } catch (e: Exception) {
            Log.e("LoggingVM", "userId load: ${e.message}")
        }
    }
}
