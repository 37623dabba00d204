package app.motion

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/**
 * The shared spec of small state changes (selection colours and scales).
 */
object AnimationSpecs {
    fun <T> defaultSpec(): AnimationSpec<T> = tween(durationMillis = 250, easing = FastOutSlowInEasing)
}
