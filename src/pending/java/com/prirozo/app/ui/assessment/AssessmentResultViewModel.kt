package com.prirozo.app.ui.assessment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.repository.AssessmentRepository
import com.prirozo.app.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads the latest assessment and its history once at creation, and keeps the subtype fields in
 * step with the subtyping result and the cached user.
 */
@HiltViewModel
class AssessmentResultViewModel @Inject constructor(
    private val assessmentRepository: AssessmentRepository,
    private val authRepository: AuthRepository
) : ViewModel() {
    private val _state = MutableStateFlow(AssessmentResultUiState())
    val state: StateFlow<AssessmentResultUiState> = _state
    // 持续监听用户画像中的 IBS 亚型
    val ibsSubtype = authRepository.symptomReminderFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2_000), "")

    init {
        // 加载评估结果
        viewModelScope.launch {
            try {
                val latest = assessmentRepository.getLatestAssessment()
                latest.onSuccess { assessment ->
                    if (assessment != null) {
                        // A "{}" or "null" payload becomes null, so the screen treats an empty
                        // mindmap or rule map the same as a missing one.
                        _state.update {
                            it.copy(
                                bsrsScore = assessment.score,
                                bsrsSeverity = assessment.severity,
                                mindmapData = assessment.mindmapData?.takeIf { data ->
                                    data != "{}" && data != "null"
                                },
                                ruleScores = assessment.ruleScores?.takeIf { data ->
                                    data != "{}" && data != "null"
                                },
                                hasData = true,
                                loading = false
                            )
                        }
                    } else {
                        // A successful call with no assessment still ends loading, with hasData
                        // false.
                        _state.update { it.copy(hasData = false, loading = false) }
                    }
                }.onFailure {
                    _state.update { s -> s.copy(hasData = false, loading = false) }
                }
                // History loads after the latest result, whatever that result was; a failed or
                // empty history leaves the earlier list in place.
                val history = assessmentRepository.getAssessmentHistory().getOrNull()
                if (!history.isNullOrEmpty()) {
                    _state.update { it.copy(history = history) }
                }
            } catch (e: Exception) {
                // Only thrown exceptions land here, and hasData keeps whatever value it had.
                _state.update { it.copy(loading = false) }
            }
        }

        viewModelScope.launch {
            // combine emits only once both flows have emitted, then again on every change of
            // either.
            combine(
                authRepository.getSubtypingResult(),
                authRepository.getCachedUser()
            ) { result, user ->
                result to user?.ibs.orEmpty()
            }.collect { (result, ibsSubtype) ->
                val profileSubtype = ibsSubtype.takeIf {
                    // Any other cached ibs value, including null, gives an empty profile subtype.
                    it == "狐A(色藕连枷)" || it == "狐B(色单连筋)" || it == "狐C(色串两丸)"
                }.orEmpty()
                _state.update {
                    it.copy(
                        ibsSubtype = result?.subtype,
                        ibsConfidence = result?.confidence,
                        profileIbsSubtype = profileSubtype
                    )
                }
            }
        }
    }
}
