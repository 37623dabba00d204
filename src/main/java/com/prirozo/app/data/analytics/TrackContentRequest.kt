/*
 * Serializable body holding a batch of tracking events, with platform defaulting to "android".
 */
package com.prirozo.app.data.analytics

import app.analytics.TrackEventDto
import kotlinx.serialization.Serializable

@Serializable
data class TrackContentRequest(
    val platform: String = "android",
    val events: List<TrackEventDto>
)
