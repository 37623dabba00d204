package app.ui.knowledge

/**
 * Preview-end tracking for one playthrough: [loading] once normal playback has really started,
 * [refreshing] once the end has been handled, [ended] when a seek went to the very end.
 */
class ArticleLoadFlags(
    var loading: Boolean = false,
    var refreshing: Boolean = false,
    var ended: Boolean = false,
)
