/*
 * Each public constructor packs its arguments into the same six private slots with a fixed kind,
 * and invoke casts the untyped slots back according to that kind. What each slot means depends on
 * the kind, so the casts in invoke must stay in step with each constructor's argument order; a
 * mismatch only fails at runtime.
 */
package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.i18n.Localizer
import app.ui.assessment.ScreenContentLambda
import app.ui.challenge.ChallengeActionCallback
import app.ui.components.ColorUtils
import com.prirozo.app.data.local.entity.NotificationEntity as Notification
import com.prirozo.app.ui.settings.NotificationCenterViewModel

/**
 * Two composable bodies sharing one class: the notification center top bar (kind 0)
 * and the confirm button of the plan progress adjustment dialog (kind 1).
 */
class SettingsComposableLambda private constructor(
    private val kind: Int,
    private val number: Int,
    private val callback: Function<*>,
    private val first: Any,
    private val second: Any,
    private val third: Any,
) {
    /**
     * Kind 0 stores the unread count in number, onBack in callback, onAction in first, the view
     * model in second and the notification state in third.
     */
    constructor(
        unreadCount: Int,
        onBack: () -> Unit,
        onAction: () -> Unit,
        viewModel: NotificationCenterViewModel,
        notifications: State<List<Notification>>,
    ) : this(0, unreadCount, onBack, onAction, viewModel, notifications)

    /**
     * Kind 1 keeps the initial progress in number and the initial note in third, so invoke can
     * compare the current values with them.
     */
    constructor(
        onConfirm: (Int, String) -> Unit,
        progress: MutableState<Int>,
        note: MutableState<String>,
        initialProgress: Int,
        initialNote: String,
    ) : this(1, initialProgress, onConfirm, progress, note, initialNote)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        if (kind == 0) {
            val count = number
            // With a count of 3 the placeholder becomes （3）. With zero or a negative count it is
            // empty.
            val title = Localizer.localize("通知中心{0}", if (count > 0) "（$count）" else "")
            val notifications = third as State<List<Notification>>
            val viewModel = second as NotificationCenterViewModel
            val onAction = first as () -> Unit
            ColorUtils.ScreenTopBar(
                title,
                callback as () -> Unit,
                ScreenContentLambda(onAction, viewModel, notifications, 8)
            )
        } else {
            val onConfirm = callback as (Int, String) -> Unit
            val progress = first as MutableState<Int>
            val note = second as MutableState<String>
            // Keyed on all three inputs, so the same click callback survives recompositions until
            // one of them changes.
            val onClick = remember(onConfirm, progress, note) {
                ChallengeActionCallback(onConfirm, progress, note, 16)
            }
            // Enabled only when the selection differs from the initial values
            TextButton(
                onClick = onClick,
                enabled = !(progress.value == number && note.value == third as String),
                content = ComposableBlock3<RowScope>(ComposableLambdas.lambda1) as @Composable RowScope.() -> Unit,
            )
        }
    }
}
