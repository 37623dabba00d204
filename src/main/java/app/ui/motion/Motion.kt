package app.ui.motion

import android.animation.ValueAnimator
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

/**
 * False when the system has animators turned off (developer options or battery saver).
 */
@Composable
fun animationsEnabled(): Boolean = ValueAnimator.areAnimatorsEnabled()

/**
 * The spec of the staggered list reveals.
 */
fun <T> motionSpec(): FiniteAnimationSpec<T> = tween(durationMillis = 320, easing = FastOutSlowInEasing)
