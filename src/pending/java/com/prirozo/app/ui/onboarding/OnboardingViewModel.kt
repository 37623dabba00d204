package com.prirozo.app.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
    private val authRepository: AuthRepository,
    private val assessmentRepository: AssessmentRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    val userId = authRepository.getUserIdFlow()

    fun saveAssessment(
        id: String,
        scores: List<Int>,
        featureMatch: Int,
        expectedUserId: String?,
        onSaved: () -> Unit,
    ) {
        // saveAssessment and completeOnboarding share isSaving, so while either is in flight, any
        // further call to either is dropped.
        if (_state.value.isSaving) return
        // Clears any earlier error so it does not show during the new attempt.
        _state.update { it.copy(isSaving = true, error = null) }
        viewModelScope.launch {
            try {
                // onSaved is handed to the repository, which decides whether and when to call it;
                // it is never invoked here.
                assessmentRepository.assignJourneyAnswers(
                    id = id,
                    expectedUserId = expectedUserId,
                    scores = scores,
                    featureMatch = featureMatch,
                    onComplete = onSaved,
                )
            } finally {
                // Runs on success, exception or cancellation, so the isSaving guard is always
                // released.
                _state.value = _state.value.copy(isSaving = false)
            }
        }
    }

    fun completeOnboarding(
        subtype: String,
        expectedUserId: String?,
        onComplete: () -> Unit,
    ) {
        if (_state.value.isSaving) return
        _state.update { it.copy(isSaving = true, error = null) }
        viewModelScope.launch {
            try {
                assessmentRepository.completeOnboardingEarly(
                    subtype = subtype,
                    expectedUserId = expectedUserId,
                    onComplete = onComplete,
                )
            } finally {
                _state.value = _state.value.copy(isSaving = false)
            }
        }
    }

    fun clearError() {
        _state.update { it.copy(error = null) }
    }
}
