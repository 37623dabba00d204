/*
 * Holds the weekly symptom assessment form, starting in a loading state with week 1 and every
 * symptom keyword scored 0. On creation a coroutine hands the ViewModel to BaselineLoader and then
 * clears isLoading. updateScore clamps each edit into the score map. save runs
 * SaveAssessmentAction in its own coroutine and logs any exception it throws.
 */
package com.prirozo.app.ui.assessment

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.repository.AssessmentRepository
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ChallengeRepository
import app.ui.assessment.BaselineLoader
import app.ui.assessment.SaveAssessmentAction
import app.ui.assessment.SymptomKeywords
import app.ui.assessment.WeeklyAssessmentUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class WeeklyAssessmentViewModel @Inject constructor(
    internal val assessmentRepo: AssessmentRepository,
    internal val authRepo: AuthRepository,
    internal val challengeRepo: ChallengeRepository
) : ViewModel() {
    /**
     * The scores map starts with each entry of SymptomKeywords.symptomKeywords mapped to 0, so
     * every dimension has a value before the user moves any control.
     */
    internal val _state = MutableStateFlow(
        WeeklyAssessmentUiState(
            isLoading = true,
            currentWeek = 1,
            isBaseline = false,
            scores = SymptomKeywords.symptomKeywords.associateWith { 0 },
            baselineScores = emptyMap(),
            baselineTotal = null,
            saved = false
        )
    )
    val state: StateFlow<WeeklyAssessmentUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            BaselineLoader(this@WeeklyAssessmentViewModel).load()
            // isLoading is cleared only after load() returns normally; if load() throws, this line
            // is not reached.
            _state.update { it.copy(isLoading = false) }
        }
    }

    fun updateScore(dimensionId: String, value: Int) {
        _state.update {
            // The value is clamped before storing, so 12 is stored as 10 and -3 as 0. The map plus
            // replaces the entry for a known id, and adds an unknown id as a new key.
            it.copy(scores = it.scores + (dimensionId to value.coerceIn(0, 10)))
        }
    }

    fun save() {
        viewModelScope.launch {
            try {
                // The catch block only writes to the log and leaves the state untouched, so saved
                // and isLoading are not changed by a failed save here.
                SaveAssessmentAction(this@WeeklyAssessmentViewModel).save()
            } catch (e: Exception) {
                Log.e("WeeklyAssessment", "保存失败", e)
            }
        }
    }
}
