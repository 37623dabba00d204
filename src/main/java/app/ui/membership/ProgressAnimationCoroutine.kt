/*
 * Runs a frame-driven clock that adds elapsed seconds to progressState until it reaches 3.1, then
 * sets finishedState, so readers see a time value that stops at 3.1.
 */
package app.ui.membership

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

public class ProgressAnimationCoroutine(
    public val skipAnimation: Boolean,
    public val defaultScale: Float,
    public val finishedState: MutableState<Boolean>,
    public val progressState: MutableDoubleState,
) {
    // Advances the progress frame by frame up to 3.1, scaled by the motion duration scale.
    public suspend operator fun invoke(scope: CoroutineScope) {
        // A skipped or already finished run jumps straight to the end without waiting for any
        // frame.
        if (skipAnimation || finishedState.value) {
            progressState.doubleValue = 3.1
            return
        }
        // The first frame only sets the baseline, so any wait before it is not counted.
        var lastFrameNanos = withFrameNanos { it }
        while (progressState.doubleValue < 3.1) {
            val frameNanos = withFrameNanos { it }
            val scaleFactor = coroutineContext[MotionDurationScale]?.scaleFactor ?: defaultScale
            // A scale of zero or less ends the clock at once.
            if (scaleFactor <= 0f) {
                progressState.doubleValue = 3.1
                finishedState.value = true
                return
            }
            // A 16 ms frame adds 0.016 at scale 1 and 0.008 at scale 2.
            progressState.doubleValue =
                ((frameNanos - lastFrameNanos) / 1e9 / scaleFactor + progressState.doubleValue).coerceAtMost(3.1)
            lastFrameNanos = frameNanos
        }
        finishedState.value = true
    }
}
