/*
 * Commits a pending answer immediately, ending any in-flight switch first.
 */
package app.ui.onboarding

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/** Stops a running answer switch, commits the pending value and restores full visibility. */
internal suspend fun resetAnswerSuspendLambda(
    reduceMotion: Boolean,
    alpha: Animatable<Float, AnimationVector1D>,
    pendingIndex: MutableState<Int?>,
    pendingResult: MutableState<Job?>,
    committedValue: MutableIntState,
    busy: MutableState<Boolean>,
) {
    // With reduced motion the whole reset is skipped and all state stays as it is.
    if (reduceMotion) return
    // Captured before cancelAndJoin, which suspends until the cancelled job has finished its
    // cleanup, so the writes below come after it.
    val selected = pendingIndex.value
    pendingResult.value?.cancelAndJoin()
    if (selected != null) committedValue.intValue = selected
    pendingIndex.value = null
    alpha.snapTo(1f)
    busy.value = false
}
