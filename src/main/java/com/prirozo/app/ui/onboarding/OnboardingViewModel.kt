/*
 * Drives the onboarding submission steps behind a single isSaving flag exposed through a read-only
 * state flow. saveAssessment and completeOnboarding each refuse to start while another save is
 * running, set the flag and clear any old error before launching. Each resets the flag in a
 * finally block once the work ends, so the next submission is accepted again.
 */
package com.prirozo.app.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.onboarding.SubmitJourneyAnswers
import app.ui.onboarding.UiState
import app.ui.onboarding.saveAnswer
import com.prirozo.app.data.repository.AssessmentRepository
import com.prirozo.app.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    internal val authRepository: AuthRepository,
    internal val assessmentRepository: AssessmentRepository,
) : ViewModel() {

    internal val _state = MutableStateFlow(UiState())
    /**
     * Screens observe this read-only view, and only this class changes _state.
     */
    val state: StateFlow<UiState> = _state.asStateFlow()

    val userId = authRepository.userIdFlow

    fun saveAssessment(
        id: String,
        scores: List<Int>,
        featureMatch: Int,
        expectedUserId: String?,
        onSaved: () -> Unit,
    ) {
        // A second tap while saving is dropped silently, and its onSaved is never called.
        if (_state.value.isSaving) return
        // Clears the previous error so a stale message doesn't outlive the new attempt.
        _state.update { it.copy(isSaving = true, error = null) }
        viewModelScope.launch {
            try {
                // SubmitJourneyAnswers calls onSaved only once the answers are stored for
                // expectedUserId's still-current session.
                SubmitJourneyAnswers(scores, this@OnboardingViewModel, expectedUserId, id, featureMatch, onSaved).submit()
            } finally {
                // Runs even if the submit throws or the scope is cancelled, so isSaving can't stay
                // stuck at true.
                _state.value = _state.value.copy(isSaving = false)
            }
        }
    }

    fun completeOnboarding(
        subtype: String,
        expectedUserId: String?,
        onComplete: () -> Unit,
    ) {
        // Shares the isSaving flag with saveAssessment, so neither can start while the other runs.
        if (_state.value.isSaving) return
        _state.update { it.copy(isSaving = true, error = null) }
        viewModelScope.launch {
            try {
                saveAnswer(subtype, expectedUserId, onComplete)
            } finally {
                // Resets the flag on failure or cancellation, the same as in saveAssessment.
                _state.value = _state.value.copy(isSaving = false)
            }
        }
    }

    fun clearError() {
        _state.update { it.copy(error = null) }
    }
}
