/*
 * Serializable payload for one tracking event, whose serial name is fixed to the given string
 * rather than this class's own name.
 */
package app.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prirozo.app.data.analytics.TrackEventDto")
data class TrackEventDto(
    val type: String,
    val contentId: String,
    val title: String? = null,
    val kind: String? = null,
    val progress: Float? = null,
)
