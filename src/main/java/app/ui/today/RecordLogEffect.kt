/*
 * Passes tag as the session id and message as the meal id to the logging repository's
 * updateMealNote, swallowing any exception it throws.
 */
package app.ui.today

import com.prirozo.app.ui.today.TodayViewModel

suspend fun RecordLogEffect(viewModel: TodayViewModel, tag: String, message: String) {
    val sessionId = tag
    val mealId = message
    try {
        viewModel.loggingRepository.updateMealNote(sessionId, mealId)
    } catch (e: Exception) {
        // Failures are ignored.
    }
}
