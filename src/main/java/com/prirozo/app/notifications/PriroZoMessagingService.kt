package com.prirozo.app.notifications

import app.challenge.saveAuthValue
import com.google.firebase.messaging.FirebaseMessagingService
import com.prirozo.app.PriroZoApp
import kotlinx.coroutines.runBlocking

/** Receives Firebase's push token: stores it under fcm_token and hands it to [FcmTokenRepository] for the server. */
class PriroZoMessagingService : FirebaseMessagingService() {
    // Firebase calls this on its own background thread.
    override fun onNewToken(token: String) = runBlocking {
        val app = application as PriroZoApp
        saveAuthValue(app.authRepository, token)
        app.fcmTokenRepository.uploadFcmToken()
    }
}
