package app.ui.challenge

/** One choice of how strongly a symptom showed on a challenge day; label is the localization key shown. */
data class SeverityOption(val label: String)
