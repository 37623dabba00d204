package animation

/**
 * Time helpers of the membership success animation.
 */
object AnimationSpecs {
    /**
     * Where [time] lies between [start] and [end], as a fraction clamped to 0..1.
     */
    @JvmStatic
    fun progress(time: Double, start: Double, end: Double): Double = ((time - start) / (end - start)).coerceIn(0.0, 1.0)
}
