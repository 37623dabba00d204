package com.prirozo.app.notifications

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.firebase.messaging.FirebaseMessagingService
import com.prirozo.app.PriroZoApp
import com.prirozo.app.data.repository.dataStore
import kotlinx.coroutines.runBlocking

/** Receives Firebase's push token: stores it under fcm_token and hands it to [FcmTokenRepository] for the server. */
class PriroZoMessagingService : FirebaseMessagingService() {
    // Firebase calls this on its own background thread.
    override fun onNewToken(token: String) = runBlocking {
        val app = application as PriroZoApp
        app.dataStore.edit { it[stringPreferencesKey("fcm_token")] = token }
        app.fcmTokenRepository.uploadFcmToken()
    }
}
