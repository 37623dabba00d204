package app.util

/** Small number helpers of the players. */
object MathUtils {
    /** A player's duration in ms; an unknown (negative) duration counts as 0. */
    fun normalizeDuration(durationMs: Long): Long = durationMs.coerceAtLeast(0L)

    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
