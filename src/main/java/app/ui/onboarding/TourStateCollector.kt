/*
 * Emits whether the current user has seen the feature tour. The user id is read only once, so a
 * later change of user is not followed; with no user, a single false is emitted.
 */
package app.ui.onboarding

import androidx.datastore.preferences.core.booleanPreferencesKey
import com.prirozo.app.ui.onboarding.FeatureTourViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

public fun FeatureTourViewModel.collectTourState(): Flow<Boolean> = flow {
    val uid = authRepository.userIdFlow.first()
    if (uid == null) {
        emit(false)
    } else {
        emitAll(context.featureTourStore.data.map { prefs -> prefs[booleanPreferencesKey("seen_tour_$uid")] ?: false })
    }
}
