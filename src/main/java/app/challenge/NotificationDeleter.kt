package app.challenge

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.prirozo.app.data.repository.NotificationRepository

class NotificationDeleter(private val notificationRepository: NotificationRepository, private val notificationId: String) {
    suspend fun delete() {
        if (notificationId.startsWith("srv_")) {
            val dataStore: DataStore<Preferences> = notificationRepository.dataStore
            dataStore.edit { preferences ->
                preferences[DELETED_IDS_KEY] = preferences[DELETED_IDS_KEY].orEmpty() + notificationId
            }
        }
        notificationRepository.notificationDao.deleteById(notificationId)
    }

    private companion object {
        val DELETED_IDS_KEY = stringSetPreferencesKey("deleted_server_ids")
    }
}
