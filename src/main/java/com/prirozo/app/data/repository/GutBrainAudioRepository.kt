/*
 * Holds the key set of the server's gut-brain audio map in a state flow, which stays null until a
 * refresh succeeds. A refresh without an access token returns at once.
 */
package com.prirozo.app.data.repository

import com.prirozo.app.data.remote.ApiService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull

/**
 * 音频白名单以服务端返回的音频映射为准。
 */
@Singleton
class GutBrainAudioRepository @Inject constructor(
    val apiService: ApiService,
    val authRepository: AuthRepository,
) {
    val keysState = MutableStateFlow<Set<String>?>(null)
    val keysFlow: StateFlow<Set<String>?> = keysState

    suspend fun refreshAudioKeys() {
        val token = authRepository.accessTokenFlow.firstOrNull() ?: return
        // A failed request or parse is swallowed, and the previous key set is kept.
        runCatching {
            val map = apiService.gutBrainAudioMap(bearer = "Bearer $token")
            keysState.value = map.keys
        }
    }
}
