package motion

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween

/**
 * Timing of the navigation transitions: route slides, tab fades, the submit-state scale fade
 * and the plain crossfade.
 */
object AnimationSpecs {
    fun <T> slideSpec(): FiniteAnimationSpec<T> = tween(durationMillis = 300, easing = FastOutSlowInEasing)

    fun <T> tabFadeSpec(): FiniteAnimationSpec<T> = tween(durationMillis = 180)

    fun <T> scaleFadeSpec(): FiniteAnimationSpec<T> = tween(durationMillis = 220, easing = FastOutSlowInEasing)

    fun <T> crossfadeSpec(): FiniteAnimationSpec<T> = tween(durationMillis = 250)
}
