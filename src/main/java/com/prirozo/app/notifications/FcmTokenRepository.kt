package com.prirozo.app.notifications

import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.model.RegisterFcmTokenRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class FcmTokenRepository @Inject constructor(
    private val authRepository: AuthRepository,
    private val api: ApiService
) {

    /** Sends the stored push token to the server; without a token or a signed-in user nothing is sent. */
    suspend fun uploadFcmToken() {
        val token = authRepository.pushToken.first()?.takeIf { it.isNotBlank() } ?: return
        val authorization = authRepository.getAuthHeader().ifEmpty { return }
        runCatching { api.registerFcmToken(authorization, RegisterFcmTokenRequest(token = token)) }
    }
}
