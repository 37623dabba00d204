package app.ui.recipes

/** Text of the AI recipe entry card: title, body and call to action. */
data class AiEntryCopy(
    val bannerTitle: String,
    val bannerBody: String,
    val primaryCta: String,
)
