package app.ui.settings

/** A load's outcome; Error (ErrorState2.kt) is its failed case. */
sealed class LoadState
