/*
 * Shows a thank-you snackbar only while the observed feedback state is Submitted; any other state
 * returns at once without calling onDismiss.
 */
package app.ui.settings

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import i18n.localize
import ui.FeedbackState

/**
 * 反馈提交成功后弹出感谢提示，随后调用 onDismiss。
 */
internal class FeedbackSnackbarAction(
    private val snackbarHostState: SnackbarHostState,
    private val onDismiss: () -> Unit,
    private val uiState: State<FeedbackState>,
) {
    suspend operator fun invoke() {
        if (uiState.value !is FeedbackState.Submitted) return
        snackbarHostState.showSnackbar(localize("感谢你的反馈，我们会认真阅读 💚"))
        // Runs only after showSnackbar resumes, once the snackbar has gone.
        onDismiss()
    }
}
