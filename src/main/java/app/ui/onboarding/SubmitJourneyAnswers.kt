package app.ui.onboarding

import app.i18n.localize
import com.prirozo.app.ui.onboarding.OnboardingViewModel
import kotlinx.coroutines.flow.update

/**
 * Runs one save of the onboarding answers. onSuccess is called only after the stored session
 * accepts the update, and every failure ends in the same saving error.
 */
internal class SubmitJourneyAnswers(
    private val selectedOptions: List<Int>,
    private val viewModel: OnboardingViewModel,
    private val userId: String?,
    private val note: String,
    private val questionIndex: Int,
    private val onSuccess: () -> Unit
) {
    suspend fun submit() {
        runCatching {
            // Exactly seven answers are expected. Any other count fails before the session is
            // read.
            require(selectedOptions.size == 7)
            // Each answer is an option index from 0 to 10.
            require(selectedOptions.all { index -> index in 0..10 })
            val session = viewModel.authRepository.getStoredSession()
                ?: throw IllegalStateException(localize("登录状态已失效，请重新登录"))
            // The session must still belong to the user captured when this object was built. A
            // later sign-in therefore fails the save instead of writing under a newer session.
            check(session.userId == userId) { localize("登录状态已失效，请重新登录") }
            // The store applies the assessment only if the session is still unchanged. A false
            // result throws here and takes the failure path.
            check(
                viewModel.authRepository.sessionSnapshotFlow.withSession(session) {
                    viewModel.saveAssessment(session, note, selectedOptions, questionIndex)
                }
            ) { localize("登录状态已失效，请重新登录") }
        }.onSuccess {
            viewModel._state.update { state -> state.copy(isSaving = false) }
            onSuccess()
        }.onFailure {
            // Thrown messages, including the localized session ones, are dropped, so the user
            // always sees the generic save error.
            viewModel._state.update { state ->
                state.copy(
                    isSaving = false,
                    error = localize("保存失败，请重试")
                )
            }
        }
    }
}
