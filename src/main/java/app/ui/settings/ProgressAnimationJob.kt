package app.ui.settings

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.i18n.Localizer

// Animates the progress to 0.42, then marks the stage as done and shows the finished label.
private suspend fun progressAnimationJob(
    progress: Animatable<Float, AnimationVector1D>,
    stage: MutableState<RunState>,
    label: MutableState<String>
) {
    // Suspends for the 600 ms tween. If the job is cancelled here, stage and label stay unchanged.
    progress.animateTo(0.42f, tween(durationMillis = 600, easing = EaseOut))
    stage.value = RunState.DONE
    label.value = Localizer.localize("完成 🎉")
}
