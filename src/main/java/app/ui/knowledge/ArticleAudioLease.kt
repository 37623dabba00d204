package app.ui.knowledge

/** A signed audio URL obtained at [startedAtMs] (elapsed realtime) and valid for [expiresInSeconds]. */
class ArticleAudioLease(
    private val startedAtMs: Long,
    private val expiresInSeconds: Int,
) {
    fun isValidAt(nowMs: Long): Boolean = nowMs < startedAtMs + expiresInSeconds * 1000L
}
