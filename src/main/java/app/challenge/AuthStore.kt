/*
 * Holds one preferencesDataStore delegate for the "auth" file, so getDataStore2 and the
 * authDataStore extension both return the same process-wide DataStore instance.
 */
package app.challenge

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal object AuthStore {

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "auth")

    fun getDataStore2(context: Context): DataStore<Preferences> = context.dataStore
}

/** The "auth" store, for callers outside AuthRepository. */
val Context.authDataStore: DataStore<Preferences> get() = AuthStore.getDataStore2(this)
