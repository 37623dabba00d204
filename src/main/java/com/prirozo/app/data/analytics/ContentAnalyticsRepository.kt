/*
 * Sends content analytics events without blocking the caller: trackContent drops blank ids and
 * launches each send on a scope owned by the repository that runs on the IO dispatcher.
 * trackAudioPlay is shorthand for the "audio_play" type with no progress.
 */
package com.prirozo.app.data.analytics

import app.analytics.TrackContentCoroutine

import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.repository.AuthRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ContentAnalyticsRepository(
    val api: ApiService,
    val authRepository: AuthRepository
) {
    /**
     * With a SupervisorJob, one failed send does not cancel the scope or the sends that come after
     * it.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun trackAudioPlay(contentId: String, title: String?, kind: String) {
        trackContent("audio_play", contentId, title, kind, null)
    }

    fun trackContent(
        type: String,
        contentId: String,
        title: String?,
        kind: String,
        progress: Float?
    ) {
        // Whitespace-only ids count as blank too, so nothing is launched for them.
        if (contentId.isBlank()) return

        // The event is sent from a coroutine on the repository's own scope.
        scope.launch { TrackContentCoroutine(this@ContentAnalyticsRepository, type, contentId, title, kind, progress).run() }
    }
}
