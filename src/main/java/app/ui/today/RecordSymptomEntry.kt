/*
 * Saves a symptom entry for the signed-in user as a meal-log record with no foods, using the
 * category as the meal type and the detail as the quick level.
 */
package app.ui.today

import app.challenge.StateFailureException
import com.prirozo.app.ui.today.TodayViewModel
import kotlinx.coroutines.flow.first

suspend fun recordSymptomEntry(viewModel: TodayViewModel, category: String, detail: String) {
        try {
            val userId = viewModel.authRepository.userId.first()
            // With no signed-in user, nothing is saved.
            if (userId == null) return
            viewModel.loggingRepository.upsertMealLog(
                editId = null,
                userId = userId,
                mealType = category,
                dateMs = System.currentTimeMillis(),
                foodIds = listOf(),
                freeText = null,
                portionNote = null,
                quickLevel = detail
            )
        } catch (e: Exception) {
            // Only StateFailureException raises the recording-limit flag; any other exception ends
            // the call with no effect.
            if (e is StateFailureException) {
                viewModel._recordingLimitReached.value = true
            }
        }
    }
