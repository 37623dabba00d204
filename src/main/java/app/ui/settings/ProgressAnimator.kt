package app.ui.settings

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.i18n.Localizer

/** Animates the progress to 0.42, then shows the ready message and returns to idle. */
class ProgressAnimator(
    private val progress: Animatable<Float, *>,
    private val message: MutableState<String>,
    private val state: MutableState<RunState>,
) {
    /**
     * Suspends for about 600 ms. If cancelled mid-animation, the message and IDLE state are never
     * set.
     */
    suspend fun animate() {
        progress.animateTo(0.42f, tween(600, easing = EaseOut))
        message.value = Localizer.localize("准备好了吗")
        state.value = RunState.IDLE
    }
}
