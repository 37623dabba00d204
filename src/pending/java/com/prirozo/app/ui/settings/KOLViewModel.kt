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

@HiltViewModel
class KOLViewModel @Inject constructor(
    private val apiService: ApiService,
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Stays Initial until the first refresh coroutine updates it.
     */
    private val _state = MutableStateFlow<KolLoadingState>(KolLoadingState.Initial)
    val state: StateFlow<KolLoadingState> = _state.asStateFlow()

    init { load() }

    /**
     * Each call launches a new coroutine without cancelling earlier ones, so repeated calls can
     * overlap.
     */
    fun load(refreshing: Boolean = false) {
        viewModelScope.launch { KolProfileRefresh(this@KOLViewModel, refreshing) }
    }
}
