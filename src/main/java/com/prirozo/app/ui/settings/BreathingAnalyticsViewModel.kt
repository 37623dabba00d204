/*
 * Sends breathing-audio analytics by forwarding play and completion events to
 * ContentAnalyticsRepository, with each event tagged with the "breathing" category.
 */
package com.prirozo.app.ui.settings

import androidx.lifecycle.ViewModel
import com.prirozo.app.data.analytics.ContentAnalyticsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BreathingAnalyticsViewModel @Inject constructor(
    private val contentAnalytics: ContentAnalyticsRepository,
) : ViewModel() {

    fun trackPlay(id: String, title: String?) {
        contentAnalytics.trackAudioPlay(id, title, "breathing")
    }

    fun trackComplete(id: String, title: String?) {
        // Completion goes through the generic trackContent call with the event name
        // "audio_complete" and a fixed value of 1f.
        contentAnalytics.trackContent("audio_complete", id, title, "breathing", 1f)
    }
}
