package work.constraints

import androidx.datastore.preferences.core.Preferences
import app.ui.components.CoachmarkId
import com.prirozo.app.data.remote.MembershipGates
import com.prirozo.app.ui.components.CoachmarkViewModel
import com.prirozo.app.ui.recipes.RecipeDetailViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.ui.settings.ProfileUiState
import com.prirozo.app.ui.settings.ProfileDetailViewModel

/**
 * The map collectors that CombinedFlow hands its source: kind 2 tells whether a coachmark was seen,
 * kind 6 whether the detail's recipe is a favourite, kind 7 the gut-brain course's free preview count.
 * Kind 8 is the profile loader's: it applies each change of the profile state (its first argument is
 * the loader's scope).
 */
@Suppress("UNCHECKED_CAST")
class ConstraintsCollector(val downstream: Any?, val owner: Any?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val downstream = downstream as? FlowCollector<Any?>
        when (kind) {
            8 -> (owner as ProfileDetailViewModel)._uiState.update(value as (ProfileUiState) -> ProfileUiState)
            2 -> downstream!!.emit((value as Preferences)[CoachmarkViewModel.PrefsKeys.SEEN_IDS]?.contains((owner as CoachmarkId).preferenceKey) == true)
            6 -> downstream!!.emit((owner as RecipeDetailViewModel).recipeId in (value as Set<*>))
            else -> {
                val gate = (value as MembershipGates).gutBrainTrainingGate
                downstream!!.emit(if (gate.requiresMember && gate.freePreviewCount != 0) gate.freePreviewCount else Int.MAX_VALUE)
            }
        }
    }
}
