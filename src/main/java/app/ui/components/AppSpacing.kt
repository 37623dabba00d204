package app.ui.components

/**
 * Timing of the loading skeleton and the staggered list reveal, in milliseconds.
 */
internal object AppSpacing {
    /** Loading that ends sooner shows no skeleton at all. */
    const val skeletonDelayMs = 250L
    const val sectionReveal = 60L
    const val microReveal = 45L
}
