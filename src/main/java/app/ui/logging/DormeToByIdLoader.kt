package app.ui.logging

import com.prirozo.app.ui.logging.LoggingViewModel
import kotlinx.coroutines.flow.update

internal class DormeToByIdLoader(
    private val viewModel: LoggingViewModel,
    private val id: String
) {
    suspend operator fun invoke() {
        val e = viewModel.repo.symptomDao.getById(id)
        // Shares prefillSymptom with DormeToTodayLoader; whichever update runs last wins.
        viewModel._state.update { it.copy(prefillSymptom = e) }
    }
}
