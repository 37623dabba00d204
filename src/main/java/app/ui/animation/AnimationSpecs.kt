package app.ui.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween

/**
 * The fade used when content switches in place.
 */
object AnimationSpecs {
    fun <T> fadeSpec(): FiniteAnimationSpec<T> = tween(durationMillis = 250)
}
