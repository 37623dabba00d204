package com.prirozo.app.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.local.dao.MealLogDao
import com.prirozo.app.data.local.dao.DormeToDao
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.MembershipRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileDetailViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val membershipRepository: MembershipRepository,
    private val mealLogDao: MealLogDao,
    private val dormeToDao: DormeToDao,
    private val challengeRepository: ChallengeRepository
) : ViewModel() {

    /**
     * Placeholder values shown until the loaders replace them. Numbers start at 0, except one that
     * starts at 1, and the mode string starts as "elimination".
     */
    private val _uiState = MutableStateFlow(
        ProfileUiState("", "", false, null, 0, 0, 0, "", 1, "elimination", 0.0, 0.0, 0.0, 0, 0)
    )
    val uiState: StateFlow<ProfileUiState> = _uiState

    /**
     * These three coroutines run independently with no ordering after their first suspension. All
     * are cancelled together with viewModelScope.
     */
    init {
        viewModelScope.launch { ProfileDetailLoader(this@ProfileDetailViewModel) }
        viewModelScope.launch { ChallengeFlowCollector(this@ProfileDetailViewModel) }
        viewModelScope.launch { ProfileDetailCollector(this@ProfileDetailViewModel) }
    }

    fun saveDisplayName(newName: String) {
        // Empty or whitespace-only names are ignored without any feedback. Other names are passed
        // on exactly as typed, untrimmed.
        if (newName.isBlank()) return
        viewModelScope.launch {
            ProfileSaveCoroutine(this@ProfileDetailViewModel, newName)
        }
    }
}
