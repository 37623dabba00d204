package app.challenge

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import auth.UserSession
import com.prirozo.app.data.local.dao.NotificationDao
import com.prirozo.app.data.repository.NotificationRepository
import kotlinx.coroutines.flow.first

class NotificationPruner(private val notificationRepository: NotificationRepository, private val account: UserSession) {
    suspend fun prune() {
        val dao: NotificationDao = notificationRepository.notificationDao
        val ids = dao.observeAll().first().map { notification -> notification.id }
        val serverIds = ids.filter { id -> NotificationRepository.belongsTo(id, account.userId) }
        val serverDeleteIds = serverIds.filter { id -> id.startsWith("srv_") }
        if (serverDeleteIds.isNotEmpty()) {
            val dataStore: DataStore<Preferences> = notificationRepository.dataStore
            dataStore.edit { preferences ->
                preferences[DELETED_IDS_KEY] = preferences[DELETED_IDS_KEY].orEmpty() + serverDeleteIds
            }
        }
        val idChunks = serverIds.chunked(500)
        for (chunk in idChunks) {
            notificationRepository.notificationDao.deleteIds(chunk)
        }
    }

    private companion object {
        val DELETED_IDS_KEY = stringSetPreferencesKey("deleted_server_ids")
    }
}
