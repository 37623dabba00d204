/*
 * Runs an entrance animation of a Float Animatable up to 1, suspending until it ends. With
 * reduceMotion it jumps straight to 1; otherwise it uses either a keyframed ramp or a tween with
 * GateEasing.
 */
package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween

internal suspend fun Animatable<Float, AnimationVector1D>.gateEntrance(
    durationMillis: Int = 300,
    delayMillis: Int = 0,
    reduceMotion: Boolean = false,
    keyframed: Boolean = false
) {
    if (reduceMotion) {
        snapTo(1f)
        return
    }

    if (keyframed) {
        animateTo(
            targetValue = 1f,
            animationSpec = keyframes {
                this.durationMillis = durationMillis
                this.delayMillis = delayMillis
                0f at 0
                // For 300 ms the value reaches 1 at 51 ms and holds there until 300 ms, a quick
                // rise followed by a hold.
                1f at (durationMillis * 0.17f).toInt()
                1f at durationMillis
            }
        )
    } else {
        animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis, delayMillis, GateEasing)
        )
    }
}

/**
 * Decelerating curve of the gate entrances.
 */
internal val GateEasing = CubicBezierEasing(0.2f, 0f, 0f, 1f)
