/*
 * Drives an alpha value from a visibility flag. Showing snaps alpha to 1; hiding fades it to 0
 * over 200 ms, or snaps it when animators are off. wasVisible records whether a fade-out is still
 * owed.
 */
package app.ui.components

import android.animation.ValueAnimator
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

suspend fun VisibilityAnimationSuspend(
    visible: Boolean,
    alpha: Animatable<Float, AnimationVector1D>,
    wasVisible: MutableState<Boolean>,
) {
    if (visible) {
        wasVisible.value = true
        alpha.snapTo(1f)
    } else {
        // Hiding something never shown does nothing, so alpha keeps its value.
        if (wasVisible.value) {
            // Fade out only when system animations are enabled.
            if (ValueAnimator.areAnimatorsEnabled()) {
                alpha.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(200),
                )
            } else {
                alpha.snapTo(0f)
            }
            // If the fade is cancelled, this line is skipped and wasVisible stays true.
            wasVisible.value = false
        }
    }
}
