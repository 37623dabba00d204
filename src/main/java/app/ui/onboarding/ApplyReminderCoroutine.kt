/*
 * Runs the reminder save through the view model, hides the progress indicator, then either
 * finishes or shows the error dialog, depending on the result.
 */
package app.ui.onboarding

import androidx.compose.runtime.MutableState
import com.prirozo.app.ui.onboarding.JourneyReminderViewModel
import session.UserSession

internal suspend fun applyReminderCoroutine(
    onDone: () -> Unit,
    viewModel: JourneyReminderViewModel,
    config: UserSession,
    reminderMode: String,
    timeLabels: List<Pair<Int, Int>>,
    showProgress: MutableState<Boolean>,
    showDialog: MutableState<Boolean>
) {
    // If `apply` throws an exception, that counts as a failed save rather than propagating, so the
    // caller always gets one of the two outcomes.
    val ok = runCatching {
        viewModel.apply(config, reminderMode, timeLabels)
    }.getOrDefault(false)
    // The progress indicator is cleared before branching, so it is hidden on success and on
    // failure.
    showProgress.value = false
    if (ok) {
        onDone()
    } else {
        showDialog.value = true
    }
}
