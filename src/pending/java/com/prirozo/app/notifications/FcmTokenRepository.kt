package com.prirozo.app.notifications

import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.repository.AuthRepository
import javax.inject.Inject

class FcmTokenRepository @Inject constructor(
    authRepository: AuthRepository,
    private val api: ApiService
) {

    suspend fun uploadFcmToken() {
    }
}
