/*
 * Creates a new meal entry when entryId is null and updates the existing one otherwise. Progress
 * and outcome are reported through the view model's _state, and the widget is refreshed after
 * either kind of successful save.
 */
package app.ui.logging

import com.prirozo.app.ui.logging.LoggingViewModel
import com.prirozo.app.ui.widget.WidgetUpdateWorker
import kotlinx.coroutines.flow.update

// 保存（新建或更新）膳食日志，成功后刷新 Widget
internal suspend fun LoggingViewModel.SaveMealLogAction(
    entryId: String?,
    mealType: String,
    timestampMillis: Long,
    foods: List<String>,
    brand: String?,
    portionSize: String?,
    notes: String?
) {
    _state.update { it.copy(isLoading = true, saved = false, error = null) }
    runCatching {
        // A null id creates the entry through upsertMealLog with no id and the current user, while
        // a non-null id goes to updateMealLog, which takes no user id. Blank brand and portion
        // size become null; notes are passed as given.
        if (entryId == null) {
            repo.upsertMealLog(null, userId, mealType, timestampMillis, foods, brand.takeUnless { it.isNullOrBlank() }, portionSize.takeUnless { it.isNullOrBlank() }, notes)
        } else {
            repo.updateMealLog(entryId, mealType, timestampMillis, foods, brand.takeUnless { it.isNullOrBlank() }, portionSize.takeUnless { it.isNullOrBlank() }, notes)
        }
    }.onSuccess {
        _state.update { it.copy(isLoading = false, saved = true, error = null) }
        // Only creations increase the review log count, so editing an entry repeatedly does not
        // raise it. Updates still refresh the widget.
        if (entryId == null) reviewManager.incrementLogCount()
        // 通知小组件同步更新
        WidgetUpdateWorker.enqueue(appContext)
    }.onFailure { handleSaveFailure(it) }
}
