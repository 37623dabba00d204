/*
 * Fetches article-audio metadata for one scope and writes the outcome into the view model's state:
 * unavailable, a validated resource, or an error. The access token read here is stored on the view
 * model and passed to isCurrent, so a result is kept only while generation, scope and token still
 * match.
 */
package app.ui.knowledge

import com.prirozo.app.data.remote.ArticleAudioScope
import com.prirozo.app.ui.knowledge.ArticleAudioViewModel
import kotlinx.coroutines.flow.first
import java.util.concurrent.CancellationException

suspend fun ArticleAudioViewModel.loadAudio(scope: ArticleAudioScope, generation: Int) {
    try {
        val token = auth.accessTokenFlow.first()
        accountToken = token
        val authorization = token?.let { "Bearer $it" }
        val resource = api.articleAudioMetadata(authorization, scope.articleId, scope.audioLanguage)
        // Drop the result if another load or scope took over meanwhile.
        if (!isCurrent(generation, scope, token)) return
        if (!resource.available) {
            _state.value = ArticleAudioState(loading = false, unavailable = true)
            return
        }
        resource.validate(scope, requiresURL = false)
        _state.value = ArticleAudioState(resource = resource, loading = false)
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (error: Exception) {
        // This path checks only generation and active, not scope or token.
        if (this.generation == generation && active) setError(error, metadata = true)
    }
}
