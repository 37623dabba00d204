package com.prirozo.app.ui.components

import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.components.CoachTooltipModel
import app.ui.components.HomeCoachmarkStep
import app.ui.components.homeCoachStore
import app.ui.components.persistCoachmarkSeen
import com.prirozo.app.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Drives the home-screen first-run coachmark ("首页首次引导"), one step at a time.
 * Once finished or skipped, the per-user flag `seen_v2_<uid>` is persisted.
 */
@HiltViewModel
class HomeCoachmarkViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    internal val authRepository: AuthRepository,
) : ViewModel() {

    internal val _currentStep = kotlinx.coroutines.flow.MutableStateFlow<CoachTooltipModel?>(null)
    val currentStep: kotlinx.coroutines.flow.StateFlow<CoachTooltipModel?> = _currentStep

    /**
     * Screen bounds of each step's anchor, keyed by step. The UI sets them while an anchor is laid
     * out and clears them when it leaves.
     */
    val anchors = mutableStateMapOf<CoachTooltipModel, androidx.compose.ui.geometry.Rect>()

    /**
     * The user the tour was started for; the same uid isn't started twice here.
     */
    internal var startedForUid: String? = null

    fun key(uid: String): Preferences.Key<Boolean> =
        booleanPreferencesKey("seen_v2_$uid")

    fun advance() {
        val cur = _currentStep.value ?: return
        // Steps run in enum declaration order. Advancing past the last entry (for example from
        // ordinal 2 of 3) finishes the tour.
        val next = CoachTooltipModel.entries.getOrNull(cur.ordinal + 1)
        if (next == null) finish() else {
            _currentStep.value = next
        }
    }

    fun clearAnchor(step: CoachTooltipModel) { anchors.remove(step) }

    fun setAnchor(step: CoachTooltipModel, rect: androidx.compose.ui.geometry.Rect) { anchors[step] = rect }

    fun skip() = finish()

    fun startIfNeeded() {
        // Returns if a step is already showing.
        if (_currentStep.value != null) return
        viewModelScope.launch {
            val uid = authRepository.userIdFlow.first()
            // A blank uid means nobody is signed in, so nothing is shown.
            if (uid.isNullOrBlank() || uid == startedForUid) return@launch
            val seen = context.homeCoachStore.data.first()[key(uid)] == true
            if (!seen) HomeCoachmarkStep(this@HomeCoachmarkViewModel).run()
        }
    }

    /**
     * The step is cleared at once so the tooltip hides before the flag is written for the signed-in
     * user.
     */
    private fun finish() {
        _currentStep.value = null
        viewModelScope.launch { persistCoachmarkSeen(this@HomeCoachmarkViewModel) }
    }
}
