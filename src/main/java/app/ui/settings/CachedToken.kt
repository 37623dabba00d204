package app.ui.settings

/** A fetched audio URL and the wall-clock time (ms) after which it is fetched again. */
data class CachedToken(val url: String, val expiresAtMs: Long)
