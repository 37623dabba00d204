package app.ui.onboarding

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import android.content.Context
import com.prirozo.app.ui.onboarding.JourneyReminderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import session.UserSession

/*
 * The reminder step's callbacks that JourneyReminderScreen builds and the first commit does not
 * hold, written from its calls.
 */

/** Back press on the reminder step: ignored while the caller or this screen is saving. */
class FeedbackUriBuilder(
    private val busy: Boolean,
    private val onBack: () -> Unit,
    private val isSaving: MutableState<Boolean>,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        if (!busy && !isSaving.value) onBack()
    }
}

/**
 * The notification permission's answer: the session and mode that saveReminderCoroutine held back
 * are applied, as "off" when the permission was refused (no reminder could be shown).
 */
class PermissionResultHandler(
    private val pending: MutableState<Pair<UserSession, String>?>,
    private val scope: CoroutineScope,
    private val onFinish: () -> Unit,
    private val model: JourneyReminderViewModel,
    private val times: List<Pair<Int, Int>>,
    private val isSaving: MutableState<Boolean>,
    private val saveFailed: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        val (session, mode) = pending.value ?: return
        pending.value = null
        scope.launch { applyReminderCoroutine(onFinish, model, session, if (granted) mode else "off", times, isSaving, saveFailed) }
    }
}

/** The enable button: starts saving the selected mode (startSave). */
class StartSaveAction(
    private val context: Context,
    private val isSaving: MutableState<Boolean>,
    private val saveFailed: MutableState<Boolean>,
    private val pending: MutableState<Pair<UserSession, String>?>,
    private val model: JourneyReminderViewModel,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
    private val onFinish: () -> Unit,
    private val mode: String,
    private val reminderId: String?,
    private val times: List<Pair<Int, Int>>,
    private val scope: CoroutineScope,
    private val busy: Boolean,
) : () -> Unit {
    override fun invoke() = startSave(context, isSaving, saveFailed, pending, model, launcher, onFinish, mode, reminderId, times, scope, busy)
}
