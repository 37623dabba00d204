/*
 * Holds the invite-friends screen state, which starts as InviteLoadingState and is exposed
 * read-only. Each load launches an InviteInfoLoader in viewModelScope with this view model and the
 * refreshing flag. The API service, auth repository and _state are internal so that loader can
 * read and update them. Calling load again starts another coroutine without cancelling earlier
 * ones, so their updates may interleave.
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
import app.ui.settings.InviteInfoLoader
import app.ui.settings.InviteLoadingState
import app.ui.settings.InviteUiState

@HiltViewModel
class InviteFriendsViewModel @Inject constructor(
    internal val apiService: ApiService,
    internal val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Stays loading until the first loader coroutine updates it.
     */
    internal val _state = MutableStateFlow<InviteUiState>(InviteLoadingState)
    val state: StateFlow<InviteUiState> = _state.asStateFlow()

    init {
        // The first load runs with refreshing false.
        load()
    }

    fun load(refreshing: Boolean = false) {
        // The loader gets the launched coroutine's scope as well as this view model.
        viewModelScope.launch { InviteInfoLoader(this@InviteFriendsViewModel, refreshing).load(this) }
    }
}
