/*
 * Checks that a usable session matches the reminder and that notification permission is available,
 * then starts the save. A session that is missing or does not match shows the error dialog
 * instead. When permission is missing, the session and mode are stored in `pendingTime` and the
 * system permission request is launched.
 */
package app.ui.onboarding

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.prirozo.app.ui.onboarding.JourneyReminderViewModel
import session.UserSession

internal suspend fun saveReminderCoroutine(
    viewModel: JourneyReminderViewModel,
    reminderId: String,
    reminderMode: String,
    context: Context,
    requestPermission: ActivityResultLauncher<String>,
    showProgress: MutableState<Boolean>,
    showDialog: MutableState<Boolean>,
    pendingTime: MutableState<Pair<UserSession, String>?>,
    scope: CoroutineScope,
    onDone: () -> Unit,
    timeLabels: List<Pair<Int, Int>>
) {
    val config = viewModel.session()
    // Both a non-null session and a matching user id are required. Otherwise control falls through
    // to the error path at the end.
    if (config != null && config.userId == reminderId) {
        // The runtime notification permission is checked only on API 33 and above, and never for
        // mode "off", since that schedules nothing. In this branch `showProgress` is left
        // unchanged.
        if (
            reminderMode != "off" &&
            Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(
                context,
                "android.permission.POST_NOTIFICATIONS"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            pendingTime.value = Pair(config, reminderMode)
            requestPermission.launch("android.permission.POST_NOTIFICATIONS")
            return
        }
        // The save runs in a new coroutine on `scope`, so this function returns before the result
        // is known. The launched coroutine handles the progress flag and the dialog.
        scope.launch {
            applyReminderCoroutine(
                onDone,
                viewModel,
                config,
                reminderMode,
                timeLabels,
                showProgress,
                showDialog
            )
        }
        return
    }
    showProgress.value = false
    showDialog.value = true
}
