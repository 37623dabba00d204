/*
 * Submits feedback with compressed image attachments, moving the view model's state from
 * Submitting to Submitted, Idle or Error. The stored session is read once at the start. After
 * compression on the IO dispatcher, and again after the request, sessionSnapshotFlow.withSession
 * with that session gates whether the job proceeds or updates state. If no one was signed in at
 * the start, a later sign-in makes the job give up or leave the state untouched.
 */
package app.ui.settings

import android.os.Build
import com.prirozo.app.data.remote.AdminFeedbackRequest
import app.i18n.Localizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import android.graphics.Bitmap
import com.prirozo.app.ui.settings.FeedbackViewModel
import ui.FeedbackState

internal class FeedbackSubmitJob(
    private val viewModel: FeedbackViewModel,
    private val content: String,
    private val details: String,
    private val attachments: List<Bitmap>,
) {
    suspend fun run() {
        val state = viewModel._state
        state.value = FeedbackState.Submitting
        // If reading the stored session fails, the job ends with an Error before any compression
        // or upload work.
        val session = try {
            viewModel.authRepository.getStoredSession()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            state.value = FeedbackState.Error(Localizer.localize("提交失败，请稍后重试"))
            return
        }
        try {
            // Compression runs on Dispatchers.IO to keep bitmap encoding off the caller's
            // dispatcher.
            val images = withContext(Dispatchers.IO) { CompressImagesToDataUrls(attachments, viewModel) }
            // 登录状态在准备期间发生变化时放弃提交
            if (session != null) {
                // The empty block makes this call purely a check; a false result quietly drops the
                // submission back to Idle.
                val applied = viewModel.authRepository.sessionSnapshotFlow.withSession(session) { }
                if (!applied) {
                    state.value = FeedbackState.Idle
                    return
                }
            } else if (viewModel.authRepository.getStoredSession() != null) {
                state.value = FeedbackState.Idle
                return
            }

            // Authorization is sent only for a signed-in session; anonymous feedback passes null.
            var authorization: String? = null
            if (session != null) {
                authorization = "Bearer ${session.accessToken}"
            }
            // Details are trimmed and capped at 2000 characters, so a 2500-character text sends
            // only its first 2000.
            viewModel.api.submitAdminFeedback(
                AdminFeedbackRequest(
                    type = content,
                    content = details.trim().take(2000),
                    userId = session?.userId,
                    appVersion = "1.0.45",
                    iosVersion = "Android ${Build.VERSION.RELEASE}",
                    deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}",
                    images = images,
                ),
                authorization,
            )
            // For an anonymous submission, Submitted is set only if still no one is signed in;
            // otherwise the state stays Submitting.
            if (session != null) {
                viewModel.authRepository.sessionSnapshotFlow.withSession(session, FeedbackResetStateAction(viewModel, null) as suspend () -> Unit)
            } else if (viewModel.authRepository.getStoredSession() == null) {
                state.value = FeedbackState.Submitted
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // The exception's localizedMessage is shown as is, with a generic message used when it
            // is null.
            val message = error.localizedMessage ?: Localizer.localize("提交失败，请稍后重试")
            // Errors follow the same session rule as success, so an account that signed in
            // meanwhile never sees this error.
            if (session != null) {
                viewModel.authRepository.sessionSnapshotFlow.withSession(session, FeedbackSubmitAction(viewModel, message, null) as suspend () -> Unit)
            } else if (viewModel.authRepository.getStoredSession() == null) {
                state.value = FeedbackState.Error(message)
            }
        }
    }
}
