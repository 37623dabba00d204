/*
 * Marks the feature tour as seen under the per-user key that collectTourState reads; with no
 * signed-in user, nothing is written.
 */
package app.ui.onboarding

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.prirozo.app.ui.onboarding.FeatureTourViewModel
import kotlinx.coroutines.flow.first

public suspend fun FeatureTourViewModel.saveFeatureTourSeen() {
    val uid = authRepository.userIdFlow.first() ?: return
    context.featureTourStore.edit { prefs -> prefs[booleanPreferencesKey("seen_tour_$uid")] = true }
}
