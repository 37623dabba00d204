/*
 * Opens the auth DataStore given by AuthStore.getDataStore2 for the repository's context and
 * applies a SaveUserPrefs transform built from the token and the user.
 */
package app.challenge

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.prirozo.app.data.model.ServerUser
import com.prirozo.app.data.repository.AuthRepository

/**
 * 把 [token] 与 [user] 写入登录数据存储。
 */
class SaveUserEdit(
    private val repository: AuthRepository,
    private val token: String,
    private val user: ServerUser,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val prefs = AuthStore.getDataStore2(repository.context)
        prefs.edit(SaveUserPrefs(token, user, null) as suspend (MutablePreferences) -> Unit)
    }
}
