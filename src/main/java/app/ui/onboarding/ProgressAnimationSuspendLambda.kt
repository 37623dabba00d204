/*
 * Runs one value switch: fade out, swap the shown number, then reappear instantly.
 */
package app.ui.onboarding

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job

/** Fades out, switches to [target], then shows it again; the busy flags are always cleared. */
internal suspend fun progressAnimationSuspendLambda(
    alpha: Animatable<Float, AnimationVector1D>,
    target: Int,
    displayedValue: MutableIntState,
    pendingIndex: MutableState<Int?>,
    animating: MutableState<Boolean>,
    pendingResult: MutableState<Job?>,
) {
    // The finally block clears animating and pendingResult even when the coroutine is cancelled
    // mid-fade.
    try {
        alpha.animateTo(0f, tween(durationMillis = 150))
        // Reached only after the fade-out completes; a cancellation during the fade leaves
        // displayedValue and pendingIndex unchanged.
        displayedValue.intValue = target
        pendingIndex.value = null
        alpha.snapTo(1f)
    } finally {
        animating.value = false
        pendingResult.value = null
    }
}
