/*
 * Saves a bowel entry for the current user through the view model's repository. Loading, success
 * and failure are published through _state, and a success also counts the log and queues a widget
 * refresh.
 */
package app.ui.logging

import com.prirozo.app.ui.logging.LoggingViewModel
import com.prirozo.app.ui.widget.WidgetUpdateWorker
import kotlinx.coroutines.flow.update

// 保存（新建或更新）肠道日志，成功后刷新 Widget
internal suspend fun LoggingViewModel.SaveBowelLogAction(
    entryId: String,
    timestampMillis: Long,
    bristolScale: Int,
    urgency: Int,
    straining: Int,
    painLevel: Int,
    volume: Int,
    notes: String?
) {
    // Clearing saved and error before the call keeps a previous outcome from showing while this
    // save runs.
    _state.update { it.copy(isLoading = true, saved = false, error = null) }
    runCatching {
        // Null or blank notes are stored as null. Any exception thrown here is captured by
        // runCatching and passed to handleSaveFailure instead of propagating.
        repo.upsertDormeTo(entryId, userId, timestampMillis, bristolScale, urgency, straining, painLevel, volume, notes.takeUnless { it.isNullOrBlank() })
    }.onSuccess {
        _state.update { it.copy(isLoading = false, saved = true, error = null) }
        reviewManager.incrementLogCount()
        // 通知小组件同步更新
        WidgetUpdateWorker.enqueue(appContext)
    }.onFailure { handleSaveFailure(it) }
}
