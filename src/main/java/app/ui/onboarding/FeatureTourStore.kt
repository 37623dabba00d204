/*
 * Exposes the preferences DataStore named feature_tour, where the tour code keeps each user's seen
 * flag.
 */
package app.ui.onboarding

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.featureTourStore: DataStore<Preferences> by preferencesDataStore(name = "feature_tour")
