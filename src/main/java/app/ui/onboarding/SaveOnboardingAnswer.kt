/*
 * Saves one onboarding answer as a profile setting. A null or blank answer fails require, so the
 * error path runs and onComplete is skipped; either way isSaving is cleared.
 */
package app.ui.onboarding

import com.prirozo.app.ui.onboarding.OnboardingViewModel
import app.i18n.Localizer
import kotlinx.coroutines.flow.update

suspend fun OnboardingViewModel.saveAnswer(step: String, answer: String?, onComplete: () -> Unit) {
    runCatching {
        require(!answer.isNullOrBlank())
        authRepository.updateProfileSetting(step, answer)
    }.onSuccess {
        _state.update { it.copy(isSaving = false) }
        onComplete()
    }.onFailure {
        _state.update { it.copy(isSaving = false, error = Localizer.localize("保存失败，请重试")) }
    }
}
