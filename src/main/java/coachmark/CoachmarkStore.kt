package coachmark

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Seen flags of the coachmarks: CoachmarkViewModel's id set and HomeCoachmarkViewModel's
 * per-user seen_v2_<uid> keys share this store.
 */
val Context.coachmarkStore: DataStore<Preferences> by preferencesDataStore(name = "coachmark")
