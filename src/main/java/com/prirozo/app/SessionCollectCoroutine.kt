/*
 * Listens to session events for as long as the calling coroutine runs. On Expired, it clears the
 * locally stored auth and then sets sheetVisible to true.
 */
package com.prirozo.app

import androidx.compose.runtime.MutableState
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.SessionManager

class SessionCollectCoroutine(
    private val sessionManager: SessionManager,
    private val authRepository: AuthRepository,
    private val sheetVisible: MutableState<Boolean>,
) {
    suspend fun run() {
        // collect suspends for as long as the flow stays active. Events other than Expired fall
        // through the when and are ignored.
        sessionManager.readonlySessionEvents.collect {
            when (it) {
                is com.prirozo.app.data.repository.SessionEvent.Expired -> {
                    authRepository.clearLocalAuth()
                    sheetVisible.value = true
                }
            }
        }
    }
}
