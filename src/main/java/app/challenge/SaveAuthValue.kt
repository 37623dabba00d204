package app.challenge

import androidx.datastore.preferences.core.edit
import com.prirozo.app.data.repository.AuthRepository

public suspend fun saveAuthValue(repository: AuthRepository, tokens: String) {
        val context = repository.context
        // Overwrites any previously stored value under the push token key.
        AuthStore.getDataStore2(context).edit { it[AuthRepository._pushToken] = tokens }
    }
