package com.prirozo.app.ui.assessment

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.repository.AssessmentRepository
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ChallengeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class WeeklyAssessmentViewModel @Inject constructor(
    private val assessmentRepo: AssessmentRepository,
    private val authRepo: AuthRepository,
    private val challengeRepo: ChallengeRepository
) : ViewModel() {
    /**
     * Every keyword starts at 0, so the score sum covers all dimensions even before the user
     * touches any of them.
     */
    private val _state = MutableStateFlow(
        WeeklyAssessmentUiState(
            scores = SymptomKeywords.symptomKeywords.associateWith { 0 }
        )
    )
    val state: StateFlow<WeeklyAssessmentUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // 尝试加载已有记录恢复草稿
            val result = assessmentRepo.getWeeklyAssessments()
            // The draft comes from the first item in the list. A failure or an empty list keeps
            // the zeroed defaults, and the scores map is never overwritten here.
            result.onSuccess { assessments ->
                if (assessments.isNotEmpty()) {
                    val latest = assessments.first()
                    _state.update {
                        it.copy(
                            bsrsScores = latest.bsrsScores,
                            riskDimensions = latest.riskDimensions,
                            mentalSocialScores = latest.mentalSocialScores
                        )
                    }
                }
            }
        }
    }

    fun updateScore(dimensionId: String, value: Int) {
        _state.update {
            // Values are clamped to 0..10, so 14 becomes 10 and -3 becomes 0. An unknown
            // dimensionId is added as a new key and then counts in the sum.
            it.copy(scores = it.scores + (dimensionId to value.coerceIn(0, 10)))
        }
    }

    fun save() {
        viewModelScope.launch {
            _state.update { it.copy(saving = true, error = null) }

            try {
                // 保存周固定计划评估
                if (_state.value.selectedForm >= AssessmentForm.WEEKLY) {
                    val profileResult = assessmentRepo.getAssessmentProfile()
                    profileResult.onSuccess { profile ->
                        val plan = profile.plans.find { it.type == "weekly" }
                        if (plan != null) {
                            // A failed profile lookup or a missing "weekly" plan skips the save
                            // without an exception, so the flow still ends with saved = true.
                            assessmentRepo.saveWeeklyAssessment(
                                planId = plan.id,
                                score = _state.value.scores.values.sum(),
                                severity = HealthCheck.classifySeverity(
                                    _state.value.scores.values.sum(), "bsrs5"
                                ),
                                ruleScores = _state.value.scores
                            )
                        }
                    }
                }
                // 保存附加分析（心理社会能力）
                if (_state.value.selectedForm == AssessmentForm.MENTAL_SOCIAL) {
                    val profileResult = assessmentRepo.getAssessmentProfile()
                    profileResult.onSuccess { profile ->
                        val plan = profile.plans.find { it.type == "mental_social" }
                        if (plan != null) {
                            assessmentRepo.saveWeeklyAssessment(
                                planId = plan.id,
                                score = _state.value.scores.values.sum(),
                                severity = "normal",
                                ruleScores = _state.value.scores
                            )
                        }
                    }
                }

                // 更新挑战分
                challengeRepo.updateChallengeStandards(
                    retentionRate = 100, medicationRate = 100, assessmentRate = 100
                )

                // Reached only when nothing above threw; the challenge rates are always sent as
                // 100.
                _state.update { it.copy(saving = false, saved = true) }

            } catch (e: Exception) {
                Log.e("WeeklyAssessment", "保存失败", e)
                // A null exception message falls back to a generic text, so error is never set to
                // null on failure.
                _state.update { it.copy(saving = false, error = "保存失败: ${e.message ?: "未知错误"}") }
            }
        }
    }
}
