/*
 * Refreshes session-bound data in a fixed order, but only once a stored access token exists: first
 * the audio keys, then the membership status, then the config. The two membership calls get the
 * token as a "Bearer <token>" value. The calls run one after another, so an exception stops the
 * later ones.
 */
package com.prirozo.app

import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.GutBrainAudioRepository
import com.prirozo.app.data.repository.MembershipRepository
import kotlinx.coroutines.flow.first

class AuthSyncCoroutine(
    private val authRepository: AuthRepository,
    private val gutBrainAudioRepository: GutBrainAudioRepository,
    private val membershipRepository: MembershipRepository,
) {
    suspend fun run() {
        // first() suspends until the flow emits, then takes that one value; a null token means
        // nothing is refreshed.
        val authToken = authRepository.accessToken.first()
        if (authToken != null) {
            val bearer = "Bearer $authToken"
            gutBrainAudioRepository.refreshAudioKeys()
            membershipRepository.refreshStatus(authorization = bearer)
            membershipRepository.refreshConfig(bearer)
        }
    }
}
