package com.prirozo.app.ui.assessment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.repository.AssessmentRepository
import com.prirozo.app.data.repository.AuthRepository
import app.ui.assessment.AssessmentResultUiState
import app.ui.assessment.IbsSubtypeCollector
import app.ui.assessment.ResultLoader
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads the baseline and the latest assessment once at creation, then keeps the subtype field in
 * step with the stored profile subtype.
 */
@HiltViewModel
class AssessmentResultViewModel @Inject constructor(
    internal val assessmentRepository: AssessmentRepository,
    internal val authRepository: AuthRepository
) : ViewModel() {
    internal val _state = MutableStateFlow(AssessmentResultUiState())
    val state: StateFlow<AssessmentResultUiState> = _state
    // 持续监听用户画像中的 IBS 亚型
    val ibsSubtype = authRepository.ibsSubtype.map { it.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2_000), "")

    init {
        viewModelScope.launch {
            ResultLoader(this@AssessmentResultViewModel).load()
            // ResultLoader replaces the whole state, so the subtype is applied after it.
            IbsSubtypeCollector(this@AssessmentResultViewModel).run()
        }
    }
}
