package app.ui.onboarding

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/** Animates [alpha] to fully visible when [expanded], otherwise shows it at once. */
internal suspend fun fadeInSuspendLambda(
    expanded: Boolean,
    alpha: Animatable<Float, AnimationVector1D>,
) {
    // Only the expanded case eases in over 280 ms; otherwise alpha jumps to 1 without animating.
    if (expanded) alpha.animateTo(1f, tween(durationMillis = 280, easing = FastOutSlowInEasing))
    else alpha.snapTo(1f)
}
