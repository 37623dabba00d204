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
class InviteFriendsViewModel @Inject constructor(
    private val apiService: ApiService,
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Stays Initial until the first loader coroutine updates it.
     */
    private val _state = MutableStateFlow<InviteLoadingState>(InviteLoadingState.Initial)
    val state: StateFlow<InviteLoadingState> = _state.asStateFlow()

    init {
        load()
    }

    /**
     * Each call launches a separate coroutine. Overlapping calls are not cancelled or merged, so
     * several loads can run at once.
     */
    fun load(refreshing: Boolean = false) {
        viewModelScope.launch { InviteInfoLoader(this@InviteFriendsViewModel, refreshing) }
    }
}
