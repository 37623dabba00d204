/*
 * Holds the tolerance profile screen state and starts one load when the view model is created,
 * handing ToleranceProfileLoader the view model and with it both repositories and the mutable
 * state.
 */
package com.prirozo.app.ui.tolerance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.ContentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.tolerance.ToleranceProfileLoader
import ui.tolerance.ToleranceProfileState

/**
 * 耐受画像 ViewModel
 */
@HiltViewModel
class ToleranceProfileViewModel @Inject constructor(
    val challengeRepo: ChallengeRepository,
    val contentRepo: ContentRepository,
) : ViewModel() {

    /**
     * Public and mutable so code holding the view model can write it; it starts from an empty map,
     * an empty list and true.
     */
    val _state = MutableStateFlow(
        ToleranceProfileState(emptyMap(), emptyList(), true)
    )
    val state: StateFlow<ToleranceProfileState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            ToleranceProfileLoader(this@ToleranceProfileViewModel).load()
        }
    }
}
