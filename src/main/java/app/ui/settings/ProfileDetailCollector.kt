/*
 * Mirrors the signed-in user's microbiota evaluation into view model state. flatMapLatest drops
 * the previous user's stream, and sign-out publishes null.
 */
package app.ui.settings

import com.prirozo.app.ui.settings.ProfileDetailViewModel
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class ProfileDetailCollector(
    private val viewModel: ProfileDetailViewModel,
) {
    suspend fun run() {
        viewModel.authRepository.userIdFlow
            .flatMapLatest { uid ->
                if (uid == null) flowOf(null)
                else viewModel.dormeToDao.observeSince(uid, 0L)
            }
            .collect { evaluation -> viewModel._evaluation.value = evaluation }
    }
}
