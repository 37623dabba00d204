package app.ui.logging

import com.prirozo.app.data.repository.LoggingRepository
import com.prirozo.app.ui.logging.LoggingViewModel
import kotlinx.coroutines.flow.update

internal class DormeToTodayLoader(
    private val viewModel: LoggingViewModel
) {
    suspend operator fun invoke() {
        // The form's first composition can come before the init's id load: the signed-in id is read first.
        UserIdLoader(viewModel).load()
        val uid = viewModel.userId
        // Only the start of today's range is passed; getLatestToday gets no upper bound.
        val (from, _) = LoggingRepository.getDayRange(System.currentTimeMillis())
        val entity = viewModel.repo.symptomDao.getLatestToday(uid, from)
        viewModel._state.update { it.copy(prefillSymptom = entity) }
    }
}
