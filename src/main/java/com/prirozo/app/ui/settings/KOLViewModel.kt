/*
 * Holds the KOL screen state, which starts as KolContentState.Loading and is exposed read-only.
 * Each load launches the loadProfile extension in viewModelScope with the refreshing flag, and
 * loadProfile writes through the internal _state. Loading starts in init. A repeated call adds a
 * coroutine and does not cancel a running one.
 */
package com.prirozo.app.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.ui.settings.KolContentState
import app.ui.settings.loadProfile

@HiltViewModel
class KOLViewModel @Inject constructor(
    internal val apiService: ApiService,
    internal val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Stays Loading until the first refresh coroutine updates it.
     */
    internal val _state = MutableStateFlow<KolContentState>(KolContentState.Loading)
    val state: StateFlow<KolContentState> = _state.asStateFlow()

    init { load() }

    fun load(refreshing: Boolean = false) {
        // loadProfile runs inside the launched coroutine, so it is cancelled when the view model
        // is cleared.
        viewModelScope.launch { loadProfile(refreshing) }
    }
}
