package com.prirozo.app.data.analytics

import A2.e_2

import app.analytics.TrackContentCoroutine

import android.support.v4.media.session.b_2

import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.repository.AuthRepository

import app.base.n_2

import v2.F_2
import v2.O_2

class ContentAnalyticsRepository(
    val api: ApiService,
    val authRepository: AuthRepository
) {
    val scope: e_2 = F_2.c(b_2.R(F_2.e(), O_2.b))

    /**
     * Audio plays are sent without a progress value.
     */
    fun trackAudioPlay(contentId: String, title: String, kind: String) {
        trackContent("audio_play", contentId, title, kind, null)
    }

    /**
     * Returns at once. Sending happens later in a coroutine, so callers never see a result or a
     * failure.
     */
    fun trackContent(
        type: String,
        contentId: String,
        title: String,
        kind: String,
        progress: Float?
    ) {
        if (n_2.N0(contentId)) return

        // The event is sent from a coroutine on the repository's own scope.
        F_2.w(scope, null, null, TrackContentCoroutine(this, type, contentId, title, kind, progress, null), 3)
    }
}
