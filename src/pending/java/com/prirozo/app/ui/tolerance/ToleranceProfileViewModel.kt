package com.prirozo.app.ui.tolerance

import W1.A_2
import W1.z_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.ContentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import l2.a_2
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
     * Collectors of state see this initial value until a new one is assigned to _state.
     */
    val _state = MutableStateFlow(
        ToleranceProfileState(A_2.b, z_2.b, true)
    )
    /**
     * Read-only view of _state; an assigned value equal to the current one is not re-emitted.
     */
    val state: StateFlow<ToleranceProfileState> = _state.asStateFlow()

    init {
        a_2.y(viewModelScope) {
        }
    }
}
