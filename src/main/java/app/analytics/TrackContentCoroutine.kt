/*
 * Sends one content-tracking event: run reads the current access token, wraps the constructor
 * values in a single-element event list and posts it through the repository's API, ignoring any
 * exception.
 */
package app.analytics

import com.prirozo.app.data.analytics.ContentAnalyticsRepository
import com.prirozo.app.data.analytics.TrackContentRequest
import kotlinx.coroutines.flow.first

class TrackContentCoroutine(
    private val repository: ContentAnalyticsRepository,
    private val type: String,
    private val contentId: String,
    private val title: String?,
    private val kind: String?,
    private val progress: Float?,
) {
    suspend fun run() {
        try {
            // first() waits for the token flow's first emission and takes only that value.
            val token = repository.authRepository.accessTokenFlow.first()
            // A null token is passed as null instead of a "Bearer" string.
            repository.api.trackContent(
                token?.let { "Bearer $it" },
                TrackContentRequest(
                    events = listOf(
                        TrackEventDto(
                            type = type,
                            contentId = contentId,
                            title = title,
                            kind = kind,
                            progress = progress,
                        ),
                    ),
                ),
            )
        } catch (_: Exception) {
            // Tracking failures are ignored.
        }
    }
}
