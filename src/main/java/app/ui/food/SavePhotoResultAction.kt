/*
 * Saves a photo analysis result as today's meal log for the given meal type, on the view model's
 * scope. If a log of that type already exists today, the new text is appended to it and the higher
 * risk level is kept; otherwise a new log is created. Exceptions are caught by runCatching, and
 * only StateFailureException raises the recording-limit flag.
 */
package app.ui.food

import androidx.lifecycle.viewModelScope
import app.challenge.StateFailureException
import com.prirozo.app.data.remote.FoodPhotoResult
import com.prirozo.app.data.repository.LoggingRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.prirozo.app.ui.food.FoodPhotoViewModel

fun FoodPhotoViewModel.savePhotoResult(result: FoodPhotoResult, mealType: String) {
    viewModelScope.launch {
        val failure = runCatching {
            // With no signed-in user, this returns from the whole launch block, so nothing is
            // saved and no flag is set.
            val uid = authRepository.userIdFlow.first() ?: return@launch
            val now = System.currentTimeMillis()
            val freeText = buildSaveFreeText(result)
            val riskLevel = result.overallRisk.takeIf { it.isNotBlank() }?.let {
                // "moderate" maps to "mid", a blank risk becomes "low", and any other value passes
                // through unchanged, e.g. "high".
                if (it == "moderate") "mid" else it
            } ?: "low"

            // Look up an already logged meal of this type for today.
            val (dayStart, dayEnd) = LoggingRepository.getDayRange(System.currentTimeMillis())
            val existing = loggingRepository.mealDao.getForDayMealType(uid, mealType, dayStart, dayEnd)
            if (existing == null) {
                loggingRepository.upsertMealLog(null, uid, mealType, now, emptyList(), freeText, null, riskLevel)
            } else {
                val mergedText = buildString {
                    if (!existing.freeText.isNullOrBlank()) append(existing.freeText).append("\n")
                    append(freeText)
                }
                val levelOrder = mapOf("low" to 0, "mid" to 1, "high" to 2)
                val existingLevel = existing.quickLevel ?: ""
                // Example: a new "mid" (1) against an existing "high" (2) keeps "high". A null
                // existing level becomes "" and ranks -1, so the new level wins. An unrecognised
                // new level ranks 0, so it never replaces "low".
                val mergedLevel = if ((levelOrder[riskLevel] ?: 0) > (levelOrder[existingLevel] ?: -1)) riskLevel else existingLevel
                loggingRepository.upsertMealLog(null, uid, mealType, now,
                    existing.foodIds.split(",").filter { it.isNotBlank() }, mergedText,
                    existing.portionNote, mergedLevel)
            }

            // This is reached only when the save completed without throwing.
            _addedMealType.value = mealType
        }.exceptionOrNull()
        if (failure is StateFailureException) {
            _recordingLimitReached.value = true
        }
    }
}
