package app.ui.today

import app.challenge.StateFailureException
import kotlinx.coroutines.flow.first

suspend fun recordSymptomEntry(viewModel: TodayViewModel, category: String, detail: String) {
        try {
            val userId = viewModel.authRepository.getUserIdFlow().first()
            if (userId == null) return
            // The category goes in the time field and the detail in aiAdvice, with no items.
            viewModel.loggingRepository.upsertMealLog(
                userId = userId,
                time = category,
                date = System.currentTimeMillis(),
                items = listOf(),
                photoPath = null,
                notes = null,
                aiAdvice = detail
            )
        } catch (e: Exception) {
            // Any other failure is ignored without notice.
            if (e is StateFailureException) {
                viewModel._recordingLimitReached.value = true
            }
        }
    }
