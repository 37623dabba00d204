/*
 * Holds one immutable snapshot of the article audio player's state; the defaults describe a
 * loading player with no resource, zero position and duration, and no error.
 */
package app.ui.knowledge

import com.prirozo.app.data.remote.ArticleAudioResource

data class ArticleAudioState(
    val resource: ArticleAudioResource? = null,
    val loading: Boolean = true,
    val unavailable: Boolean = false,
    val connecting: Boolean = false,
    val opened: Boolean = false,
    val playing: Boolean = false,
    val ready: Boolean = false,
    val positionMs: Long = 0L,
    val durationMs: Long = 0L,
    val error: MembershipPromptAction? = null,
    val endedSignal: Int = 0,
    val reminding: Boolean = false,
)
