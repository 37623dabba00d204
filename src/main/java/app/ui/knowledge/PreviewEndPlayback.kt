/*
 * Waits half a second, then swaps the controller's ended preview for a bundled reminder clip in
 * the scope's language. It stops if the session changed or the reminder was dropped. It marks
 * reminderSourceStarted before loading the clip, so the listener can tell the clip's own end from
 * the preview's.
 */
package app.ui.knowledge

import androidx.media3.common.Player
import androidx.media3.session.MediaController
import com.prirozo.app.data.remote.ArticleAudioScope
import com.prirozo.app.ui.knowledge.ArticleAudioViewModel
import kotlinx.coroutines.delay

suspend fun ArticleAudioViewModel.PreviewEndPlayback(
    generation: Int,
    scope: ArticleAudioScope,
    sessionToken: String?,
    controller: MediaController,
) {
    delay(500L)
    if (!isCurrent(generation, scope, sessionToken) ||
        player !== controller ||
        !_state.value.reminding
    ) {
        return
    }
    // A paused or suppressed controller dismisses the reminder instead of playing it.
    if (!controller.playWhenReady || controller.playbackSuppressionReason != Player.PLAYBACK_SUPPRESSION_REASON_NONE) {
        dismissReminder()
        return
    }
    // Both Traditional Chinese tags share one clip; any other language falls back to English.
    val language = when (scope.audioLanguage) {
        "zh-Hans" -> "asset:///article_audio/article_preview_end_zh-Hans.m4a"
        "zh-Hant",
        "zh-Hant-TW" -> "asset:///article_audio/article_preview_end_zh-Hant.m4a"
        else -> "asset:///article_audio/article_preview_end_en.m4a"
    }
    reminderSourceStarted = true
    controller.setMediaItem(mediaItem(language, generation))
    controller.prepare()
    controller.play()
}
